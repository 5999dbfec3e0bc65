/*
 * Opens ShareDetailActivity on an address made of a fixed share prefix followed by the activity's
 * shareUrlParams, which must already be a ready query string.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class ShareMsnClickListener implements View.OnClickListener {
	final ShareActivity activity;
	
	ShareMsnClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		String postFix = "http://profile.live.com/badge/?"  +
		this.activity.shareUrlParams;

		Intent intent = new Intent();
		intent.putExtra("url", postFix);
		intent.putExtra("title", "转发到MSN");
		intent.setClass(this.activity, ShareDetailActivity.class);
		this.activity.startActivity(intent);
	}
}
