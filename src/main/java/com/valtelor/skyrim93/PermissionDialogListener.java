/*
 * Dialog button handler that asks the system, on behalf of HomeActivity, for the permission names
 * held in the list.
 */
package com.valtelor.skyrim93;

import android.content.DialogInterface;

import java.util.List;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    /**
     * Raw list whose elements must all be Strings; copying it into a String array throws
     * ArrayStoreException otherwise.
     */
    final List permissions;

    PermissionDialogListener(HomeActivity activity, List permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Results arrive in onRequestPermissionsResult with HomeActivity.STORAGE_REQUEST.
        this.activity.requestPermissions((String[])this.permissions.toArray(new String[this.permissions.size()]), HomeActivity.STORAGE_REQUEST);
    }
}
