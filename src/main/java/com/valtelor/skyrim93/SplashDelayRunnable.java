/*
 * Runnable that starts FirstActivity and then finishes the SplashActivity it holds, removing the
 * splash from the back stack.
 */
package com.valtelor.skyrim93;

import android.content.Intent;

class SplashDelayRunnable implements Runnable {


    final SplashActivity activity;

    SplashDelayRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    public void run() {
        activity.startActivity(new Intent(activity, FirstActivity.class));
        activity.finish();
    }
}
