/*
 * Holds the image and text views of one session list row, so the row can be filled without looking
 * its views up again.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.ImageView;
import android.widget.TextView;

final class SessionViewHolder {
	private final MovieSessionActivity activity;
	private SessionViewHolder(final MovieSessionActivity activity) {
		this.activity = activity;
	}

	SessionViewHolder(final MovieSessionActivity activity, final byte unused) {
		this(activity);
	}
	ImageView badgeView;

	TextView timeView;
	TextView priceView;
	ImageView iconView;

	TextView nameView;
	TextView dateView;
	ImageView arrowView;
	TextView seatView;
}
