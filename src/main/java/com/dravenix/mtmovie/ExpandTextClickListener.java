/*
 * Toggles a TextView between its full text and a 20-character preview followed by a tap-for-more
 * suffix.
 */
package com.dravenix.mtmovie;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

final class ExpandTextClickListener implements View.OnClickListener {

	final AbstactDetailActivity activity;
	final TextView textView;
	final Spanned fullText;

	ExpandTextClickListener(AbstactDetailActivity activity, TextView textView, Spanned fullText) {
		this.activity = activity;
		this.textView = textView;
		this.fullText = fullText;
	}

	public final void onClick(View v) {
		// Equal lengths mean the full text is showing; for a 120-character text the preview shows
		// characters 0 to 19 plus the suffix. fullText needs at least 20 characters or subSequence
		// throws.
		if (textView.getText().length() == fullText.length()) {
			final CharSequence summary = fullText.subSequence(0, 20) + "...[点击查看全部]";
			textView.setText(summary);
		} else {
			textView.setText(fullText);
		}
	}
}
