/*
 * Click listener that sends the same fixed page link to FirstActivity.openUrl, with the held
 * activity as context.
 */
package com.valtelor.skyrim93;

import android.view.View;

class FacebookShareClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    FacebookShareClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        FirstActivity.openUrl(activity, "https://facebook.example/app-page");
    }
}
