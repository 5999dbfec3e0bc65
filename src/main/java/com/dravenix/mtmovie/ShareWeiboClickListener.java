/*
 * Routes the share button by login state. When MtimeUtils.initLoginState() returns true, it opens
 * ShareToMtimeWeiboActivity with the activity's shareType and shareId as mType and mId. Otherwise
 * it opens LoginActivity without extras, so the pending share is not passed along.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.util.MtimeUtils;

final class ShareWeiboClickListener implements View.OnClickListener {
	final ShareActivity activity;
	
	ShareWeiboClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// user logged in already
		if (MtimeUtils.initLoginState()) {
			Intent intent = new Intent();
			intent.putExtra("mType",activity.shareType);
			intent.putExtra("mId", this.activity.shareId);
			intent.setClass(this.activity, ShareToMtimeWeiboActivity.class);
			this.activity.startActivity(intent);
		} else {// user has not logged in yet
			Intent intent = new Intent();
			intent.setClass(this.activity, LoginActivity.class);
			this.activity.startActivity(intent);
		}
	}
}
