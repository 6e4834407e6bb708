/*
 * Click listener that hands every tap on its view to the held FirstActivity's performAction
 * method.
 */
package com.valtelor.skyrim93;

import android.view.View;

class ActionClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    ActionClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.performAction();
    }
}
