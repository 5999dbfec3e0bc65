/*
 * Enforces a 255-character cap on the share box and mirrors its trimmed text into activity.text,
 * which WeiboSendTask sends. beforeTextChanged stores the sequence it is given, and
 * afterTextChanged checks that sequence's length and updates the counter label.
 */
package com.dravenix.mtmovie;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class WeiboTextWatcher implements TextWatcher {

	private CharSequence previousText;
	private int selectionEnd;
	private int selectionStart;
	final ShareToMtimeWeiboActivity activity;

	WeiboTextWatcher(ShareToMtimeWeiboActivity sharetomtimeweiboactivity) {
		super();
		activity = sharetomtimeweiboactivity;
	}

	public final void afterTextChanged(Editable s) {
		selectionStart = activity.contentEdit.getSelectionStart();
		selectionEnd = activity.contentEdit.getSelectionEnd();
		// Over the cap, the character just before the cursor is removed and the cursor is put
		// where it was. For example, a cursor at 256 removes index 255 and leaves the cursor at
		// 255.
		if (previousText.length() > 255) {
			Toast.makeText(activity, "\u4FE1\u606F\u6587\u5B57\u6700\u591A255\u4E2A\u3002", Toast.LENGTH_SHORT).show();
			s.delete(selectionStart - 1, selectionEnd);
			int temp = selectionStart - 1;
			activity.contentEdit.setText(s);
			activity.contentEdit.setSelection(temp);
		}
		activity.text = activity.contentEdit.getText().toString().trim();
		// The counter uses the untrimmed length, e.g. "120/255".
		activity.countView.setText((new StringBuilder(String.valueOf(s.length())))
				.append("/255").toString());
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousText = s;
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
