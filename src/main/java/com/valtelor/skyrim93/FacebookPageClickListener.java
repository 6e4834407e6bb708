package com.valtelor.skyrim93;

import android.view.View;

class FacebookPageClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    FacebookPageClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Another button routing the fixed page link through openUrl.
        FirstActivity.openUrl(activity, "https://facebook.example/app-page");
    }
}
