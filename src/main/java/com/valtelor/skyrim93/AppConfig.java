/*
 * Holds shared link constants and a connectivity check; SettingsActivity opens playStoreUrl and
 * developerUrl, and SecondActivity calls isOnline before requesting a banner ad.
 */
package com.valtelor.skyrim93;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppConfig {

	public static String playStoreUrl = "https://play.google.com/store/apps/details?id=com.valtelor.skyrim93";
	public static String emptyUrl = "";

	public static String facebookUrl = "https://www.facebook.com/example-page";
	public static String developerUrl = "https://play.google.com/store/apps/developer?id=example+developer";


	/**
	 * Returns true when any listed network whose type name is WIFI or MOBILE (case ignored) is
	 * connected; other type names are skipped, so an empty array or only other types gives false.
	 */
	public static  boolean isOnline(Context context) {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}
}
