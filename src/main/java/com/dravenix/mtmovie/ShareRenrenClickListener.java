/*
 * Unlike the other share buttons, this one builds its own query from the activity's incoming url
 * extra and its shareTitle, encoding each with Uri.encode. It then opens the resulting share page
 * in ShareDetailActivity.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ShareRenrenClickListener implements View.OnClickListener {
	final ShareActivity activity;
	
	ShareRenrenClickListener(ShareActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		// String.valueOf turns a null shareTitle into the text "null" rather than throwing.
		String tempStr = "link=" +Uri.encode(this.activity.getIntent().getStringExtra("url"))+		
		   				"&title=" + Uri.encode(String.valueOf(this.activity.shareTitle));
		
		String postFix = "http://share.renren.com/share/buttonshare.do?"+tempStr;

		Intent intent = new Intent();
		intent.putExtra("url", postFix);
		intent.putExtra("title", "转发到人人网");
		intent.setClass(this.activity, ShareDetailActivity.class);
		this.activity.startActivity(intent);
	}
}
