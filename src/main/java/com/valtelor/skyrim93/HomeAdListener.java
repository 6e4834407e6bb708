package com.valtelor.skyrim93;

import com.google.android.gms.ads.a_2;

class HomeAdListener extends a_2
{
    final HomeActivity activity;

    HomeAdListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    public void a(int errorCode)
    {
        super.a(errorCode);
    }

    public void b()
    {
        super.b();
    }

    /**
     * Only c does its own work, calling reloadAd; other overrides defer to a_2.
     */
    public void c()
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
