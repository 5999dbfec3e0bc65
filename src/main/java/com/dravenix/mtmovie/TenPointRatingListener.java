/*
 * Keeps ratingFirst in step with a ten-point bar: a zero is raised to 1, and the rounded value
 * picks one of ten scoreLabels for scoreTextFirst and an "N.0" text for scoreTextSecond.
 */
package com.dravenix.mtmovie;

import android.util.Log;
import android.widget.RatingBar;

final class TenPointRatingListener implements
		android.widget.RatingBar.OnRatingBarChangeListener {
	final AddCommentActivity activity;

	TenPointRatingListener(AddCommentActivity addcommentactivity) {
		activity = addcommentactivity;
	}

	public void onRatingChanged(RatingBar ratingbar, float f, boolean flag) {
		StringBuilder stringbuilder = (new StringBuilder()).append("");
		Log.i("ratingBar0", stringbuilder.append(f).toString());
		activity.ratingFirst = f;
		if (f == 0.0F) {
			ratingbar.setRating(1.0F);
			activity.ratingFirst = 1.0F;
			f = 1.0F;
		}
		// Above 10 caps at scoreLabels[9] and "10"; otherwise 7.5 rounds to 8, giving
		// scoreLabels[7] and "8.0".
		if (Math.round(f) > 10) {
			activity.scoreTextFirst.setText(activity.scoreLabels[9]);
			activity.scoreTextSecond.setText("10");
			return;
		} else {
			activity.scoreTextFirst
					.setText(activity.scoreLabels[-1 + Math.round(f)]);
			activity.scoreTextSecond.setText((new StringBuilder()).append(
					Math.round(f)).append(".0").toString());
			return;
		}
	}
}
