/*
 * Updates the word counter after every edit. Within AddCommentActivity.maxLength it shows the
 * plain length. Beyond it, it shows in red how far the text is over the limit, as a negative
 * number.
 */
package com.dravenix.mtmovie;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;

final class CommentLengthWatcher implements TextWatcher {
    final AddCommentActivity activity;

    CommentLengthWatcher(final AddCommentActivity activity) {
        this.activity = activity;
    }

    public final void afterTextChanged(Editable s) {
        if(s.length() > AddCommentActivity.maxLength)
        {
            // maxLength minus length is negative here: a text five characters past the limit shows
            // "-5".
            String htmlL = "<font color=\"#FF0033\">" + String.valueOf(AddCommentActivity.maxLength - s.length()) + "</font>";
            activity.wordCount.setText(Html.fromHtml(htmlL));
        } else
        {
            activity.wordCount.setText((new StringBuilder()).append("").append(s.length()).toString());
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
