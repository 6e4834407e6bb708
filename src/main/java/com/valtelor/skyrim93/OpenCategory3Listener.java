/*
 * Click handler that starts HomeActivity from SecondActivity with 3 under the "patternkey" extra;
 * it is attached to the third category layout.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class OpenCategory3Listener implements View.OnClickListener {


    final SecondActivity activity;

    OpenCategory3Listener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 3));
    }
}
