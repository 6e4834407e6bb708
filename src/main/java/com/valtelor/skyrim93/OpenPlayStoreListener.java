/*
 * Click handler that opens this package's store listing through SettingsActivity.openUrl; it is
 * attached to the photo creator row.
 */
package com.valtelor.skyrim93;

import android.view.View;

class OpenPlayStoreListener implements View.OnClickListener {


    final SettingsActivity activity;

    OpenPlayStoreListener(SettingsActivity settingsActivity) {
        activity = settingsActivity;
    }

    public void onClick(View view) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.valtelor.skyrim93");
    }
}
