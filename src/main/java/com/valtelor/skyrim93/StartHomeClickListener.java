/*
 * Click listener that starts HomeActivity from the held FirstActivity.
 */
package com.valtelor.skyrim93;

import android.content.Intent;
import android.view.View;

class StartHomeClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    StartHomeClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing right after the start removes FirstActivity from the back stack, so Back from
        // HomeActivity does not return here.
        activity.finish();
    }
}
