/*
 * Handles a click on the sign screen's movie field. With no movie chosen yet, it opens the picker
 * directly; otherwise it shows a dialog to change, clear or keep the choice, and each button's
 * listener reaches the activity through this object.
 */
package com.dravenix.mtmovie;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class AssociatedMovieClickListener implements View.OnClickListener {

	final SignActivity activity;

	AssociatedMovieClickListener(SignActivity signactivity) {
		super();
		activity = signactivity;
	}

	public final void onClick(View v) {
		if (activity.movieId == null || activity.movieId.equals("")) {
			Intent intent = new Intent(activity,
					AssociatedMovieActivity.class);
			intent.putExtra("id", activity.subId);
			// The layout id is reused as the request code, so the picker's result comes back
			// tagged with R.layout.associated_movie.
			activity.startActivityForResult(intent, R.layout.associated_movie);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);
			builder.setTitle("");
			builder.setPositiveButton(
					R.string.sign_associated_movie_confirm_modify,
					new AssociatedMovieConfirmListener(this));
			builder.setNeutralButton(
					R.string.sign_associated_movie_confirm_clear,
					new ClearAssociatedMovieListener(this));
			builder.setNegativeButton(R.string.cancel,
					new DismissDialogListener(this));
			builder.create().show();
		}
	}

}
