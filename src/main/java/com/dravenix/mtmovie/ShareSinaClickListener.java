/*
 * Opens a share page in ShareDetailActivity. Fixed appkey and ralateUid parameters come before the
 * activity's shareUrlParams, and the trailing "&" joins them into one query.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class ShareSinaClickListener implements View.OnClickListener {
	final ShareActivity activity;
	
	ShareSinaClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		String postFix = "http://service.t.sina.com.cn/share/share.php?" +
				 "appkey=YOUR_SINA_APP_KEY" +
				 "&ralateUid=YOUR_SINA_UID&" +
		this.activity.shareUrlParams;
		
		Intent intent = new Intent();
		intent.putExtra("url", postFix);
		intent.putExtra("title", "转发到新浪微博");
		intent.setClass(this.activity, ShareDetailActivity.class);
		this.activity.startActivity(intent);
	}
}
