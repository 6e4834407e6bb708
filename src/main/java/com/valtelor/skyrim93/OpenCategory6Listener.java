/*
 * Click handler that starts HomeActivity from SecondActivity with 6 under the "patternkey" extra;
 * it is attached to the sixth category layout.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class OpenCategory6Listener implements View.OnClickListener {


    final SecondActivity activity;

    OpenCategory6Listener(SecondActivity secondActivity) {
        activity = secondActivity;
    }

    public void onClick(View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class).putExtra("patternkey", 6));
    }
}
