/*
 * Click handler that passes a fixed external page to SettingsActivity.openUrl; SettingsActivity
 * attaches it to the hair style row.
 */
package com.valtelor.skyrim93;

import android.view.View;

class OpenFacebookHairListener implements View.OnClickListener {


    final SettingsActivity activity;

    OpenFacebookHairListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    public void onClick(View view) {
        activity.openUrl("https://www.facebook.com/example-page");
    }
}
