/*
 * Guards the download button: when online it asks HomeActivity for storage permission on newer
 * Android versions or downloads at once on older ones; when offline it only shows a toast and
 * logs.
 */
package com.valtelor.skyrim93;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

class DownloadClickListener implements View.OnClickListener
{
    final HomeActivity activity;

    DownloadClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View view)
    {
        if (AppConfig.isOnline(activity))
        {
            // SDK_INT above LOLLIPOP_MR1 means API 23 or later, where permissions are granted at
            // run time.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1)
            {
                activity.requestDownloadPermission();
            } else
            {
                activity.downloadImage();
            }
        } else
        {
            Toast.makeText(activity, "No internet connection", Toast.LENGTH_SHORT).show();
            Log.d(HomeActivity.TAG, HomeActivity.LOG_PREFIX + "No internet connection");
        }
    }
}
