/*
 * Shows the splash layout and posts SplashDelayRunnable to the main thread to run after a fixed
 * delay.
 */
package com.valtelor.skyrim93;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Launcher screen: shows the splash, then SplashDelayRunnable moves on to FirstActivity.
 */
public class SplashActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Milliseconds; the tests run queued tasks to the end, so they never wait this long.
     */
    static final long SPLASH_DELAY_MS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayRunnable(this), SPLASH_DELAY_MS);
    }
}
