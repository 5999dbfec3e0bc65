/*
 * Checks the comment before posting. Trimmed text that is empty gets a toast, and text longer than
 * AddCommentActivity.maxLength gets a toast naming the limit. Only otherwise is a
 * SubmitCommentTask started.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.widget.Toast;

final class CommentSubmitListener implements View.OnClickListener {
	CommentSubmitListener(AddCommentActivity addcommentactivity) {
		activity = addcommentactivity;
	}

	public void onClick(View view) {
		String s = activity.commentInput.getText().toString().trim();
		String s1 = activity.commentInput.getText().toString().trim();
		boolean flag;
		if (s1 == null || "".equals(s1))
			flag = true;
		else
			flag = false;
		if (flag) {
			Toast.makeText(activity, "发布影评不能为空", Toast.LENGTH_SHORT).show();
		} else if (s.length() > AddCommentActivity.maxLength) {
			Toast.makeText(
					activity,
					(new StringBuilder()).append("信息文字最多").append(
							AddCommentActivity.maxLength).append("个。")
							.toString(), Toast.LENGTH_SHORT).show();
		} else {
			(new SubmitCommentTask(activity)).execute();
		}
	}

	final AddCommentActivity activity;
}
