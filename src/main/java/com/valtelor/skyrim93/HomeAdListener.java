package com.valtelor.skyrim93;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener
{
    final HomeActivity activity;

    HomeAdListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void onAdFailedToLoad(int errorCode)
    {
        super.onAdFailedToLoad(errorCode);
    }

    public void b()
    {
        super.b();
    }

    /**
     * Only onAdClosed does its own work, calling reloadAd; other overrides defer to AdListener.
     */
    public void onAdClosed()
    {
        activity.reloadAd();
    }

    public void d()
    {
        super.d();
    }

    public void a()
    {
        super.a();
    }
}
