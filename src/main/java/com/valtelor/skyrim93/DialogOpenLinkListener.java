/*
 * Dialog button handler that dismisses the dialog and then opens AppConfig.playStoreUrl from the
 * held FirstActivity.
 */
package com.valtelor.skyrim93;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class DialogOpenLinkListener implements android.content.DialogInterface.OnClickListener {
    final FirstActivity activity;

    DialogOpenLinkListener(FirstActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // ACTION_VIEW with a parsed Uri lets the system pick whichever installed app handles this
        // link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.playStoreUrl));
        this.activity.startActivity(intent);
    }
}
