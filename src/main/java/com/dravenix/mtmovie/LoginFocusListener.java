/*
 * When the bound field loses focus, hides the email suggestion list and clears scrollShown;
 * gaining focus changes nothing.
 */
package com.dravenix.mtmovie;

import android.view.View;

final class LoginFocusListener implements View.OnFocusChangeListener{
    final LoginActivity activity;
    
    LoginFocusListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }
    
    public final void onFocusChange(View view, boolean flag) {
        if (!flag) {
        	activity.scrollView.setVisibility(View.GONE);
        	activity.scrollShown = false;
        }
    }
}
