/*
 * Cancel button on the share detail screen; it reaches the activity through the handler and
 * finishes it.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class ShareDetailCloseListener implements View.OnClickListener {
	final ShareDetailHandler handler;

	ShareDetailCloseListener(ShareDetailHandler sharedetailhandler) {
		super();
		handler = sharedetailhandler;
	}

	public final void onClick(View v) {
		handler.activity.finish();
	}

}
