/*
 * Positive button of the change-movie dialog: repeats the picker launch from
 * AssociatedMovieClickListener, passing the sub id and the same layout-id request code, then
 * closes the dialog.
 */
package com.dravenix.mtmovie;

import android.content.DialogInterface;
import android.content.Intent;

final class AssociatedMovieConfirmListener implements DialogInterface.OnClickListener {

	final AssociatedMovieClickListener listener;

	AssociatedMovieConfirmListener(
			AssociatedMovieClickListener associatedmovieclicklistener) {
		super();
		listener = associatedmovieclicklistener;
	}

	public final void onClick(DialogInterface dialog, int view) {

		Intent intent = new Intent(listener.activity, AssociatedMovieActivity.class);
		intent.putExtra("id", listener.activity.subId);
		listener.activity.startActivityForResult(intent, R.layout.associated_movie);
		dialog.dismiss();
	}

}
