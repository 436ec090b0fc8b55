/*
 * Two status checks read from system services. One asks whether an active network exists and is
 * connected; the other asks whether the GPS provider is switched on.
 */
package com.tallevo.trafficevaluate.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CNetworkUtil {

	public static boolean isNetworkEnabled(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isGpsOpen(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// True when the provider is enabled. That says nothing about whether a fix is available.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
	}
}
