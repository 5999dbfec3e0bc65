/*
 * Enforces the 255-character limit on the feedback input and mirrors the input into the activity.
 * beforeTextChanged saves the incoming sequence. afterTextChanged checks that sequence's length,
 * trims the input into feedbackText and updates charCount.
 */
package com.dravenix.mtmovie;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

/**
 * 反馈信息长度和输入监听器
 * 
 */
final class FeedbackTextWatcher implements TextWatcher {

    private FeedbackTextWatcher(FeedBackActivity activity) {
        feedBackActivity = activity;
    }

    /* synthetic */FeedbackTextWatcher(FeedBackActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Both positions are read before any deletion, since the delete range comes from them.
        mSelectionStart = feedBackActivity.feedbackInput.getSelectionStart();
        mSelectionEnd = feedBackActivity.feedbackInput.getSelectionEnd();
        // Past 255 characters, the character before the cursor is removed and the cursor is put
        // where that character was.
        if (text.length() > 255) {
            Toast.makeText(feedBackActivity, "信息文字最多255个。", Toast.LENGTH_SHORT).show();
            editable.delete(mSelectionStart - 1, mSelectionEnd);
            // Example: a cursor at 256 gives delete(255, 256), and the cursor is set back to 255.
            int tempSelection = mSelectionStart - 1;
            feedBackActivity.feedbackInput.setText(editable);
            feedBackActivity.feedbackInput.setSelection(tempSelection);
        }
        // feedbackText holds the trimmed text that FeedbackSubmitTask sends.
        String s = feedBackActivity.feedbackInput.getText().toString().trim();
        feedBackActivity.feedbackText = s;
        // The counter uses the untrimmed length, so 12 characters show 12/255, while feedbackText
        // is trimmed.
        feedBackActivity.charCount.setText((editable.length()) + "/255");
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the reference is kept; afterTextChanged reads its length.
        text = s;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    private CharSequence text;

    private int mSelectionStart;

    private int mSelectionEnd;

    final FeedBackActivity feedBackActivity;
}
