package com.dravenix.mtmovie;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

final class SignTextWatcher implements TextWatcher {

	private CharSequence previousText;
	private int selectionEnd;
	private int selectionStart;
	final SignActivity activity;

	SignTextWatcher(SignActivity signactivity) {
		super();
		activity = signactivity;
	}

	public final void afterTextChanged(Editable s) {
		selectionStart = activity.contentEdit.getSelectionStart();
		selectionEnd = activity.contentEdit.getSelectionEnd();
		// Same rule as the weibo box with a 210 cap: the character before the cursor is deleted,
		// the text is reset and the cursor put where that character was.
		if (previousText.length() > 210) {
			Toast.makeText(activity, "\u4FE1\u606F\u6587\u5B57\u6700\u591A210\u4E2A\u3002", Toast.LENGTH_SHORT).show();
			s.delete(selectionStart - 1, selectionEnd);
			int temp = selectionStart - 1;
			activity.contentEdit.setText(s);
			activity.contentEdit.setSelection(temp);
		}
		// The counter shows the untrimmed length, e.g. "15/210".
		activity.countView.setText((new StringBuilder(String.valueOf(s.length())))
				.append("/210").toString());
	}

	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		previousText = s;
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
