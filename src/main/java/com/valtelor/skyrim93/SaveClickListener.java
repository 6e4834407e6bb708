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
            // API 23 and up ask for permission first; older versions save straight away.
            if (Build.VERSION.SDK_INT > 22)
            {
                activity.requestSavePermission();
            } else
            {
                activity.saveImage();
            }
        } else
        {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(activity, "No internet connection", 0).show();
            Log.d(HomeActivity.TAG,(new StringBuilder()).append(HomeActivity.LOG_PREFIX).append("No internet connection").toString());
        }
    }
}
