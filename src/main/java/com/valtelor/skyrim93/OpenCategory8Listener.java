/*
 * Click handler that starts HomeActivity from SecondActivity with 8 under the "patternkey" extra;
 * it is attached to the eighth category layout.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class OpenCategory8Listener implements View.OnClickListener {


    final SecondActivity activity;

    OpenCategory8Listener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 8));
    }
}
