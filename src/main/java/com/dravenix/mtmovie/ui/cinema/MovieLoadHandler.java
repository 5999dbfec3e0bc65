/*
 * Receives CinemaFavoriteLoader's result: code 3, sent when the cinema detail loaded, calls
 * showCinemaInfo, while 4 and any other code do nothing.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Handler;
import android.os.Message;

final class MovieLoadHandler extends Handler {
	final CinemaMovieInfoActivity activity;

	MovieLoadHandler(CinemaMovieInfoActivity paramCinemaMovieInfoActivity) {
		this.activity = paramCinemaMovieInfoActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default:
			break;
		case 3:
			CinemaMovieInfoActivity.showCinemaInfo(this.activity);
		}
	}
}
