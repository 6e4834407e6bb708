/*
 * Click listener that calls showMenu on the held HomeActivity whenever its view is tapped.
 */
package com.valtelor.skyrim93;

import android.view.View;

class MenuClickListener implements View.OnClickListener
{
    final HomeActivity activity;

    MenuClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        activity.showMenu();
    }
}
