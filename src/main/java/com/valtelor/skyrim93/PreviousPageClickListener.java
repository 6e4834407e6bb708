/*
 * Moves the held HomeActivity's pager back one page, letting targetPage choose the index and
 * animating the change.
 */
package com.valtelor.skyrim93;

import android.view.View;

class PreviousPageClickListener implements View.OnClickListener
{
    final HomeActivity activity;

    PreviousPageClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Mirrors the next-page button, passing -1 to targetPage.
        activity.pager.setCurrentItem(HomeActivity.targetPage(activity, -1), true);
    }
}
