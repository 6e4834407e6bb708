/*
 * Click listener whose only work is calling FirstActivity.openUrl with the held activity and the
 * fixed page link.
 */
package com.valtelor.skyrim93;

import android.view.View;

class FacebookVisitClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    FacebookVisitClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        FirstActivity.openUrl(activity, "https://facebook.example/app-page");
    }
}
