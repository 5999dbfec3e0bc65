/*
 * Background job that asks the API for cinemas near the activity's longitude and latitude within
 * selectedCityId. It reports to the handler with what 2 when any came back, and what 3 otherwise.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Message;

import java.util.ArrayList;

import org.json.JSONException;

final class LoadNearbyCinemasRunnable implements Runnable {
	
	final MapCinemaListActivity activity;
	
	LoadNearbyCinemasRunnable(MapCinemaListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		this.activity.cinemas2 = new ArrayList<>();
    	try {
    		this.activity.cinemas2 =  this.activity.api.getNearbyCinemas(this.activity.selectedCityId, activity.longitude, this.activity.latitude);
    	} catch (JSONException e) {
    		// cinemas2 still holds the empty list set above, so what 3 is sent to handler as well.
    		this.activity.uiHandler.sendEmptyMessage(0);
    	}
    	
    	if(this.activity.cinemas2 == null || this.activity.cinemas2.size() == 0) {
    		Message msg = new Message();
    		msg.what = 3;
    		this.activity.handler.sendMessage(msg);
    	}
    	else {
    		Message msg = new Message();
    		msg.what = 2;
    		this.activity.handler.sendMessage(msg);
    	}
	}

}
