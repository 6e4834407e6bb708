/*
 * Receives the media scanner's completion callback and writes a verbose log line with the scanned
 * file path and its content Uri, doing nothing else with the result.
 */
package com.valtelor.skyrim93;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener
{
    final HomeActivity activity;

    MediaScanListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onScanCompleted(String path, Uri uri)
    {
        Log.v(HomeActivity.TAG, "file " + path + " was scanned seccessfully: " + uri);
    }
}
