/*
 * Click listener that opens the fixed page link through FirstActivity.openUrl, passing the held
 * activity as the first argument.
 */
package com.valtelor.skyrim93;

import android.view.View;

class FacebookLikeClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    FacebookLikeClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        FirstActivity.openUrl(activity, "https://facebook.example/app-page");
    }
}
