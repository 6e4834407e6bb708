/*
 * Click handler that starts HomeActivity from SecondActivity with 2 under the "patternkey" extra;
 * it is attached to the second category layout.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class OpenCategory2Listener implements View.OnClickListener {


    final SecondActivity activity;

    OpenCategory2Listener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 2));
    }
}
