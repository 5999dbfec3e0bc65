/*
 * Loads the account detail into the center screen's shared userInfo field and, on success, has the
 * screen redraw from it. A failed load changes nothing on screen.
 */
package com.dravenix.mtmovie.ui.more;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractNetworkTask;

final class CenterLoadTask extends AbstractNetworkTask {

	public void fetchData() throws JSONException {
		centerActivity.userInfo = centerActivity.api.getAccountDetail();
	}

	public void onFailure() {
	}

	public void onSuccess() {
		centerActivity.refreshUserInfo();
	}

	CenterLoadTask(CenterActivity centerActivity) {
		super(centerActivity);
		this.centerActivity = centerActivity;
	}
	
	final CenterActivity centerActivity;
}
