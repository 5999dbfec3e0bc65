package com.dravenix.mtmovie;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class LoginClickListener implements View.OnClickListener{
    final LoginActivity activity;
    final EditText usernameField;
    final EditText passwordField;
    
    LoginClickListener(LoginActivity loginActivity, EditText usernameField, EditText passwordField) {
        activity = loginActivity;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }
    
    public final void onClick(View view) {
    	activity.account = usernameField.getText().toString();
    	activity.password = passwordField.getText().toString();
        if (activity.password == null || "".equals(activity.password)) {
            Toast.makeText(activity, "请输入登录账号", Toast.LENGTH_SHORT).show();
        } else if (activity.account == null || "".equals(activity.account)) {
            Toast.makeText(activity, "请输入登录密码", Toast.LENGTH_SHORT).show();            
        } else {
            new LoginTask(activity, (byte) 0).execute();
        }
    }
}
