/*
 * Keeps ratingThird in step with a five-point bar: a zero is raised to 1, ratingLabelFirst gets
 * the matching word from ratingLabels, and ratingLabelThird gets the rounded score as "N.0".
 */
package com.dravenix.mtmovie;

import android.util.Log;
import android.widget.RatingBar;

final class ServiceRatingListener implements
		android.widget.RatingBar.OnRatingBarChangeListener {
	final AddCommentActivity activity;

	ServiceRatingListener(AddCommentActivity addcommentactivity) {
		activity = addcommentactivity;
	}

	public void onRatingChanged(RatingBar ratingbar, float f, boolean flag) {
		StringBuilder stringbuilder = (new StringBuilder()).append("");
		Log.i("ratingBar2", stringbuilder.append(f).toString());
		activity.ratingThird = f;
		if (f == 0.0F) {
			ratingbar.setRating(1.0F);
			activity.ratingThird = 1.0F;
			f = 1.0F;
		}
		// Values above 5 cap at ratingLabels[4] and "5.0"; otherwise 2.6 rounds to 3, giving
		// ratingLabels[2] and "3.0".
		if (Math.round(f) > 5) {
			activity.ratingLabelFirst.setText(activity.ratingLabels[4]);
			activity.ratingLabelThird.setText("5.0");
			return;
		} else {
			activity.ratingLabelFirst
					.setText(activity.ratingLabels[-1 + Math.round(f)]);
			activity.ratingLabelThird.setText((new StringBuilder()).append(
					Math.round(f)).append(".0").toString());
			return;
		}
	}
}
