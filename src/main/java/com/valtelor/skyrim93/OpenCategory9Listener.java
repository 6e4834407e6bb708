/*
 * Click handler that starts HomeActivity from SecondActivity with 9 under the "patternkey" extra;
 * it is attached to the ninth category layout.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class OpenCategory9Listener implements View.OnClickListener {


    final SecondActivity activity;

    OpenCategory9Listener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 9));
    }
}
