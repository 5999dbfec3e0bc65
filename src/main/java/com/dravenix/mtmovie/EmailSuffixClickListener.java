/*
 * Completes the email field with one suggested domain suffix when its row is tapped, then hides
 * the suggestion list and moves focus to the password field.
 */
package com.dravenix.mtmovie;

import android.view.View;

import com.dravenix.mtmovie.util.AppConfig;

final class EmailSuffixClickListener implements View.OnClickListener {
    final EmailTextWatcher listener;
    final int position;
    
    EmailSuffixClickListener(EmailTextWatcher listener, int position) {
        this.listener = listener;
        this.position = position;
    }
    
    public final void onClick(View view) {
        // The first character of the suffix is dropped before appending; the list only appears
        // once the text ends with an at sign, so a suffix starting with one is not doubled.
        listener.emailField.setText(listener.emailField.getText() + AppConfig.emailSuffixes[position].substring(1));
        listener.activity.scrollView.setVisibility(View.GONE);
        listener.activity.scrollShown = false;
        listener.passField.requestFocus();
    }
}
