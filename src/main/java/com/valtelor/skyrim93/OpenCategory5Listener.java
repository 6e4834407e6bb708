/*
 * Click handler that starts HomeActivity from SecondActivity with 5 under the "patternkey" extra;
 * it is attached to the fifth category layout.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class OpenCategory5Listener implements View.OnClickListener {


    final SecondActivity activity;

    OpenCategory5Listener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 5));
    }
}
