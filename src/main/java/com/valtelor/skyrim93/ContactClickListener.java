package com.valtelor.skyrim93;

import android.view.View;

class ContactClickListener implements View.OnClickListener
{
    final FirstActivity activity;

    ContactClickListener(FirstActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        // Passes AppConfig.emptyUrl rather than a literal link to openUrl.
        FirstActivity.openUrl(activity, AppConfig.emptyUrl);
    }
}
