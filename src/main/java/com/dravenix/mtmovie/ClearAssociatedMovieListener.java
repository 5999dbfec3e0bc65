/*
 * Neutral button of the change-movie dialog: empties the activity's movie id and name, which makes
 * the next field click open the picker directly, and blanks the shown name.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;

final class ClearAssociatedMovieListener implements DialogInterface.OnClickListener {

	final AssociatedMovieClickListener listener;

	ClearAssociatedMovieListener(AssociatedMovieClickListener associatedmovieclicklistener) {
		super();
		listener = associatedmovieclicklistener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		listener.activity.movieId = "";
		listener.activity.movieName = "";
		listener.activity.movieNameView.setText(listener.activity.movieName);
		dialog.dismiss();
	}

}
