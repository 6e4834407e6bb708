package com.valtelor.skyrim93;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks for SecondActivity's interstitial. onAdClosed() requests another ad through
 * loadInterstitial; the other callbacks only defer to AdListener.
 */
class SecondActivityAdListener extends AdListener {


    final SecondActivity activity;

    SecondActivityAdListener(SecondActivity secondActivity) {
        super();
        activity = secondActivity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitial();
    }

    @Override
    public void d() {
        super.d();
    }
}
