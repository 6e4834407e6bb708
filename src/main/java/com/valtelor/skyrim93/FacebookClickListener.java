package com.valtelor.skyrim93;

import android.view.View;

class FacebookClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    FacebookClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Passes the fixed page link to openUrl on the activity.
        FirstActivity.openUrl(activity, "https://facebook.example/app-page");
    }
}
