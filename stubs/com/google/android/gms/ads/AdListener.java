// Stand-in for the ad SDK's AdListener (an ad service, not served here): the callbacks under the names
// that the app's listeners override. a(), b() and d() carry no meaning here.
package com.google.android.gms.ads;

public class AdListener {

    public void a() {
    }

    public void b() {
    }

    public void onAdClosed() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
