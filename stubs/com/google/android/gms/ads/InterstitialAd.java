// Stand-in for the ad SDK's InterstitialAd (an ad service, not served here): a load always succeeds,
// and showing has no ad to show, so the ad closes at once and the listener hears onAdClosed().
// Each load and show is logged under the tag "InterstitialAd".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK needs a unit ID.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Never tells the listener, unlike the SDK's load.
        loaded = true;
        Log.i(TAG, "loaded");
    }

    /** Whether an ad has loaded. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad. */
    public void show() {
        loaded = false;
        Log.i(TAG, "shown and closed");
        listener.onAdClosed();
    }
}
