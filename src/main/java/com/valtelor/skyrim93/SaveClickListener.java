/*
 * Guards the save button like the download button: online it requests storage permission on API 23
 * and later or saves at once on older versions; offline it shows a toast and logs.
 */
package com.valtelor.skyrim93;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener
{
    final HomeActivity activity;

    SaveClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if (AppConfig.isOnline(activity))
        {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                activity.requestSavePermission();
            } else
            {
                activity.saveImage();
            }
        } else
        {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "No internet connection");
        }
    }
}
