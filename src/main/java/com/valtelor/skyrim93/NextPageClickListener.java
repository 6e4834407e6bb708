/*
 * Moves the held HomeActivity's pager forward, asking targetPage for the page one step ahead.
 */
package com.valtelor.skyrim93;

import android.view.View;

class NextPageClickListener implements View.OnClickListener
{
    final HomeActivity activity;

    NextPageClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // The true argument makes the pager animate the change.
        activity.pager.setCurrentItem(HomeActivity.targetPage(activity, 1), true);
    }
}
