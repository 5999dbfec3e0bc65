/*
 * Checks connectivity and records the result in two shared static flags, which hold their last
 * values until the next call. Wi-Fi is tried first, then mobile data. When neither is both
 * connected and available, a short toast is shown and both flags are cleared.
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

public final class NetworkState {
	
	public static boolean connected = false;
	
	public static boolean wifi = false;
	
	public static void checkNetworkState(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo worldWideWeb = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (worldWideWeb != null && worldWideWeb.isConnected() && worldWideWeb.isAvailable()) {
			Log.i("--Main--", "------网络为WIFI------");
			connected = true;
			wifi = true;
		} else {
			// Reached when the Wi-Fi info is null, disconnected or unavailable.
			NetworkInfo mobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (mobile != null && mobile.isConnected() && mobile.isAvailable()) {
				Log.i("--Main--", "------网络为GPRS------");
				wifi = false;
				connected = true;
			} else {
				Toast.makeText(
				        context, 
				        "没有可用的网络", 
				        Toast.LENGTH_SHORT).show();
				wifi = false;
				connected = false;
			}
		}
	}
}
