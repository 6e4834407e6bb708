/*
 * Click handler that starts HomeActivity from SecondActivity with 4 under the "patternkey" extra;
 * it is attached to the fourth category layout.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class OpenCategory4Listener implements View.OnClickListener {


    final SecondActivity activity;

    OpenCategory4Listener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 4));
    }
}
