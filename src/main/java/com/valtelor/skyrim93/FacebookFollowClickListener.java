package com.valtelor.skyrim93;

import android.view.View;

class FacebookFollowClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    FacebookFollowClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Hands the hard-coded page link to the activity's openUrl.
        FirstActivity.openUrl(activity, "https://facebook.example/app-page");
    }
}
