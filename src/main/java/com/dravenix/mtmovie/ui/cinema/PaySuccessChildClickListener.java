/*
 * Handles clicks on the pay success screen's expandable list. Only group 0 is acted on. Child 0
 * opens the e-ticket list when isEticket is true and the order list otherwise. Child 1 opens
 * CinemaActivity.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.ui.more.ElticketListActivity;
import com.dravenix.mtmovie.ui.more.OrderListActivity;
import com.dravenix.mtmovie.util.NetworkState;

final class PaySuccessChildClickListener implements
		ExpandableListView.OnChildClickListener {
	private final MoviePaySuccessActivity activity;

	PaySuccessChildClickListener(
			final MoviePaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(final ExpandableListView parent,
			final View v, final int groupPosition,
			final int childPosition, final long id) {
		if (groupPosition == 0) {
			Intent intent = new Intent();
			switch (childPosition) {
			case 0:
				if (activity.isEticket) {
					intent.setClass(activity, ElticketListActivity.class);
				} else {
					intent.setClass(activity, OrderListActivity.class);
				}
				break;
			case 1:
				intent.setClass(activity, CinemaActivity.class);
				// CLEAR_TOP returns to an existing CinemaActivity and closes the screens above it.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				break;
			default:
				break;
			}
			// The network is checked before starting. When offline, a toast is shown and no screen
			// opens.
			NetworkState.checkNetworkState(activity);
			if (!NetworkState.connected) {
				Toast.makeText(
						activity,
						activity.getResources()
								.getString(R.string.network_error),
						Toast.LENGTH_SHORT).show();
			} else {
				activity.startActivity(intent);
			}
			// This screen closes whether or not the next one was started.
			activity.finish();
		}
		// The click is reported as handled for every group and child.
		return true;
	}
}
