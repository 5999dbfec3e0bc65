/*
 * Starts a fresh account detail load for the center screen, showing contentLayout first.
 * CenterRefreshTask hides it again when the load ends either way.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

final class CenterRefreshClickListener implements android.view.View.OnClickListener {

	public final void onClick(View v) {
		centerActivity.contentLayout.setVisibility(View.VISIBLE);
		(new CenterRefreshTask(this)).start();
	}

	CenterRefreshClickListener(CenterActivity centerActivity) {
		this.centerActivity = centerActivity;
	}
	
	final CenterActivity centerActivity;
}
