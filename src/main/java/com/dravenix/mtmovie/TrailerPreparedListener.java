/*
 * Once the MediaPlayer has prepared the trailer, both the loading dialog and the progress dialog
 * are dismissed, so both must be non-null when this fires.
 */
package com.dravenix.mtmovie;

import android.media.MediaPlayer;

final class TrailerPreparedListener implements MediaPlayer.OnPreparedListener {

	final MovieTrailerActivity activity;

	TrailerPreparedListener(MovieTrailerActivity activity) {
		this.activity = activity;
	}

	public final void onPrepared(MediaPlayer mp) {

		activity.loadingDialog.dismiss();
		activity.progressDialog.dismiss();
	}

}
