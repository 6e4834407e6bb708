package com.valtelor.skyrim93;

import android.view.View;

class FacebookOpenClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    FacebookOpenClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Routes the shared page link through the activity's openUrl.
        FirstActivity.openUrl(activity, "https://facebook.example/app-page");
    }
}
