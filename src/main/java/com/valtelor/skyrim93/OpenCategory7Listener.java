/*
 * Click handler that starts HomeActivity from SecondActivity with 7 under the "patternkey" extra;
 * it is attached to the seventh category layout.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class OpenCategory7Listener implements View.OnClickListener {


    final SecondActivity activity;

    OpenCategory7Listener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 7));
    }
}
