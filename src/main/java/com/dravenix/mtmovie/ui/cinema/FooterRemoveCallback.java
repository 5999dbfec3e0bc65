/*
 * Load-more callback that removes the activity's footer view from the cinema list when
 * onEndReached is called.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.util.OnLoadMoreListener;

final class FooterRemoveCallback implements OnLoadMoreListener {
	final CinemaActivity activity;

	FooterRemoveCallback(final CinemaActivity cinemaActivity) {
		activity = cinemaActivity;
	}

	@Override
	public final void onEndReached() {
		activity.cinemaListView.removeFooterView(activity.footerView);
	}
}
