/*
 * Validates the login form on click. It copies the password and email text into the activity's
 * loginPassword and loginEmail fields. If either is empty it shows a toast, checking email first;
 * otherwise it starts a LoginTask for the activity.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class LoginClickListener implements View.OnClickListener{
    final LoginActivity activity;
    final EditText passwordField;
    final EditText emailField;
    
    LoginClickListener(LoginActivity loginActivity, EditText passwordField, EditText emailField) {
        activity = loginActivity;
        this.passwordField = passwordField;
        this.emailField = emailField;
    }
    
    public final void onClick(View view) {
    	activity.loginPassword = passwordField.getText().toString();
    	activity.loginEmail = emailField.getText().toString();
        // Only an empty string is rejected, so whitespace-only input still reaches the task.
        if (activity.loginEmail == null || "".equals(activity.loginEmail)) {
            Toast.makeText(activity, "请输入登录账号", Toast.LENGTH_SHORT).show();
        } else if (activity.loginPassword == null || "".equals(activity.loginPassword)) {
            Toast.makeText(activity, "请输入登录密码", Toast.LENGTH_SHORT).show();            
        } else {
            new LoginTask(activity, (byte) 0).execute();
        }
    }
}
