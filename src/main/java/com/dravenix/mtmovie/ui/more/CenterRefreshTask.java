/*
 * Reloads the account detail for the center screen after a refresh tap. It hides the contentLayout
 * that the click listener showed on both success and failure. Only on success does it redraw the
 * user info from the new userInfo.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;

final class CenterRefreshTask extends AbstractLoadTask {

	CenterRefreshTask(CenterRefreshClickListener refreshListener) {
		super(refreshListener.centerActivity);
		this.refreshListener = refreshListener;
	}

	public void fetchData() throws JSONException {
		refreshListener.centerActivity.userInfo = refreshListener.centerActivity.api.getAccountDetail();
	}

	public void onFailure() {
		refreshListener.centerActivity.contentLayout.setVisibility(View.GONE);
	}

	public void onSuccess() {
		refreshListener.centerActivity.contentLayout.setVisibility(View.GONE);
		refreshListener.centerActivity.refreshUserInfo();
	}

	final CenterRefreshClickListener refreshListener;
}
