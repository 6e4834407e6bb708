/*
 * Dialog button handler that dismisses the dialog and then finishes the FirstActivity it holds, so
 * that screen closes as well.
 */
package com.valtelor.skyrim93;

import android.content.DialogInterface;

class DialogDismissFinishListener implements DialogInterface.OnClickListener {
    final FirstActivity activity;

    DialogDismissFinishListener(FirstActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.finish();
    }
}
