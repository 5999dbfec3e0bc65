/*
 * Background job that loads every cinema of selectedCityId and flattens its districts into
 * cinemas2. It then tells the handler what 1 on success, or what 0 when no result came back.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Message;

import com.dravenix.mtmovie.model.CinemaGroup;

import java.util.ArrayList;

import org.json.JSONException;

final class LoadCinemaInfoRunnable implements Runnable {
	
	CinemaGroup cinemaResult;
	
	final MapCinemaListActivity activity;
	
	LoadCinemaInfoRunnable(MapCinemaListActivity activity) {
		this.activity = activity;
		cinemaResult = null;
	}

	@Override
	public void run() {
		// cinemas2 is reset first, so a failed load leaves an empty list rather than the previous
		// contents.
		this.activity.cinemas2 = new ArrayList<>();
		try {
			this.cinemaResult = this.activity.api.getCinemaAll(this.activity.selectedCityId);
		} catch (JSONException e) {
			// The constructor set cinemaResult to null, so after this message the else branch
			// below also sends what 0 to handler.
			this.activity.uiHandler.sendEmptyMessage(0);
		}
		if(this.cinemaResult != null) {
			this.activity.cinemas2 = MapCinemaListActivity.flattenCinemas(this.cinemaResult.getDistricts());
			// If flattenCinemas returns null, no message is sent.
			if(this.activity.cinemas2 != null) {
				Message msg = new Message();
				msg.what = 1;
				this.activity.handler.sendMessage(msg);
			}
		}
		else {
			Message msg = new Message();
			msg.what = 0;
			this.activity.handler.sendMessage(msg);
		}
	}

}
