/*
 * Logs the user out on click. It clears the saved email in private preferences and deletes the
 * cached cookies and user objects. It then resets the global login state in AppConfig, empties
 * both input fields and swaps the logout panel for the login panel.
 */
package com.dravenix.mtmovie;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CacheStore;

final class LogoutClickListener implements View.OnClickListener {
    final LoginActivity activity;
    final EditText usernameField;
    final EditText passwordField;
    final View loginPanel;
    final View logoutPanel;
    
    LogoutClickListener(LoginActivity loginActivity, EditText editText, EditText editText1, View view, View view1) {
        activity = loginActivity;
        usernameField = editText;
        passwordField = editText1;
        loginPanel = view;
        logoutPanel = view1;
    }
    
    public final void onClick(View view) {
        SharedPreferences.Editor prefsEditor = activity.getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).edit();
        prefsEditor.putString("email", "");
        // commit writes the preference synchronously before the cached objects are deleted.
        prefsEditor.commit();
        CacheStore.deleteObject("cookies");
        CacheStore.deleteObject("mtime_user");
        AppConfig.currentUser = null;
        AppConfig.loggedIn = false;
        usernameField.setText("");
        passwordField.setText("");
        loginPanel.setVisibility(View.VISIBLE);
        logoutPanel.setVisibility(View.GONE);
    }
}
