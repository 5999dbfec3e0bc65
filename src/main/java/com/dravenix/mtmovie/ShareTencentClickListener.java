package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

/**
 * Opens a share page in ShareDetailActivity. A fixed appkey parameter is placed ahead of the
 * activity's shareUrlParams, and its trailing "&" joins the two into one query.
 */
final class ShareTencentClickListener implements View.OnClickListener {
	final ShareActivity activity;
	
	ShareTencentClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		String postFix = "http://v.t.qq.com/share/share.php?" +
				"appkey=YOUR_TENCENT_APP_KEY&" +
		this.activity.shareUrlParams;
		
		Intent intent = new Intent();
		intent.putExtra("url", postFix);
		intent.putExtra("title", "转发到腾讯微博");
		intent.setClass(this.activity, ShareDetailActivity.class);
		this.activity.startActivity(intent);
	}
}
