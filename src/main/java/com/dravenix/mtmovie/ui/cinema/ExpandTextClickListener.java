/*
 * Switches a TextView between its full text and a 20-character preview on each click.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

final class ExpandTextClickListener implements View.OnClickListener {
    final CinemaDetailActivity activity;
    final Spanned fullText;
    final TextView textView;

    ExpandTextClickListener(CinemaDetailActivity detailActivity,
            TextView textView, Spanned fullText) {
        activity = detailActivity;
        this.textView = textView;
        this.fullText = fullText;
    }

    // Toggles between the full text and a shortened preview
    public final void onClick(View view) {
        // Equal length marks the full text as showing. A 50-character text collapses to its first
        // 20 characters plus the marker, and the next click restores all 50.
        if (textView.getText().length() == fullText.length())
            textView.setText(fullText.subSequence(0, 20)
                    + "...[点击查看全部]");
        else
            textView.setText(fullText);
    }
}
