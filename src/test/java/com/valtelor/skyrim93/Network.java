/*
 * Test helper that replaces the simulated ConnectivityManager's Wi-Fi and mobile entries, so app
 * code that checks connectivity sees online exactly when wifi(true) was called.
 */
package com.valtelor.skyrim93;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Gives the test device a Wi-Fi network, connected or not, and a mobile one that is not connected,
 * each named as a device names it (Robolectric's own have no type name).
 */
final class Network {

    static void wifi(boolean connected) {
        set(ConnectivityManager.TYPE_WIFI, "WIFI", connected);
        set(ConnectivityManager.TYPE_MOBILE, "MOBILE", false);
    }

    private static void set(int type, String name, boolean connected) {
        // Null detailed state, subtype 0 and available true; only the connected state changes
        // between calls.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Filled by reflection because NetworkInfo has no setter for its type name.
        ReflectionHelpers.setField(info, "mTypeName", name);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setNetworkInfo(type, info);
    }
}
