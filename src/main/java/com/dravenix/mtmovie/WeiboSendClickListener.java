/*
 * Send button handler: it trims the edit box text and, if anything is left, starts a
 * WeiboSendTask; otherwise it only shows a toast.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.widget.Toast;

final class WeiboSendClickListener implements View.OnClickListener {

	final ShareToMtimeWeiboActivity activity;

	WeiboSendClickListener(ShareToMtimeWeiboActivity SharetoMtimeWeiboActivity) {
		super();
		activity = SharetoMtimeWeiboActivity;
	}

	public final void onClick(View v) {
		String content = activity.contentEdit.getText().toString().trim();
		// The task sends activity.text, which WeiboTextWatcher keeps in step with this box after
		// each edit.
		boolean isEmpty = content == null || "".equals(content);
		if (isEmpty) {
			Toast.makeText(activity, "\u8bf7\u8f93\u5165\u8f6c\u53d1\u5185\u5bb9", Toast.LENGTH_SHORT).show();
		} else {
			WeiboSendTask weibosendtask = new WeiboSendTask(
					activity);
			weibosendtask.execute();
		}
	}
}
