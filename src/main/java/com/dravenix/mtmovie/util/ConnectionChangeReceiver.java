/*
 * Broadcast receiver that runs NetworkState.checkNetworkState for every broadcast it gets,
 * ignoring the intent's contents.
 */
package com.dravenix.mtmovie.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectionChangeReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		NetworkState.checkNetworkState(context);

	}
}
