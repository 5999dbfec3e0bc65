/*
 * Keeps ratingSecond in step with a five-point bar: a zero is raised to 1, and the rounded value
 * picks a word from ratingLabels and an "N.0" score for scoreTextThird.
 */
package com.dravenix.mtmovie;

import android.util.Log;
import android.widget.RatingBar;

final class FivePointRatingListener implements
		android.widget.RatingBar.OnRatingBarChangeListener {
	final AddCommentActivity activity;

	FivePointRatingListener(AddCommentActivity addcommentactivity) {
		activity = addcommentactivity;
	}

	public void onRatingChanged(RatingBar ratingbar, float f, boolean flag) {
		StringBuilder stringbuilder = (new StringBuilder()).append("");
		Log.i("ratingBar1", stringbuilder.append(f).toString());
		activity.ratingSecond = f;
		// Raising to 1 keeps the label index non-negative; a rating of 0 would give index -1.
		if (f == 0.0F) {
			ratingbar.setRating(1.0F);
			activity.ratingSecond = 1.0F;
			f = 1.0F;
		}
		// Above 5 caps at ratingLabels[4] and "5.0"; otherwise 3.5 rounds to 4, giving
		// ratingLabels[3] and "4.0".
		if (Math.round(f) > 5) {
			activity.ratingLabelSecond.setText(activity.ratingLabels[4]);
			activity.scoreTextThird.setText("5.0");
			return;
		} else {
			activity.ratingLabelSecond
					.setText(activity.ratingLabels[-1 + Math.round(f)]);
			activity.scoreTextThird.setText((new StringBuilder()).append(
					Math.round(f)).append(".0").toString());
			return;
		}
	}
}
