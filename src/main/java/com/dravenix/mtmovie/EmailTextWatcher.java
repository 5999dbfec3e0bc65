/*
 * Drives a drop-down of domain suggestions for the login email field. When the text ends with an
 * at sign, it shows the scroll view, first building one clickable row per AppConfig.emailSuffixes
 * entry in the login form if that has not been done yet. Text ending in .com or .cn hides the list
 * again. The activity's scrollShown flag mirrors the visibility, and the suffix click and focus
 * listeners also clear it.
 */
package com.dravenix.mtmovie;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravenix.mtmovie.util.AppConfig;

final class EmailTextWatcher implements android.text.TextWatcher {
    final LoginActivity activity;
    final EditText emailField;
    final EditText passField;
    
    EmailTextWatcher(LoginActivity loginActiviy, EditText editText, EditText passwordField) {
        activity = loginActiviy;
        emailField = editText;
        passField = passwordField;
    }

    public final void afterTextChanged(Editable s) {

    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().endsWith("@")) {	//用户输入了@，弹出联想后缀
            // Rows are built only while formVisible is true, and it is set false after the loop,
            // so later at signs reuse the existing rows instead of adding duplicates.
            if (activity.formVisible) {		//如果邮箱下拉菜单还没有
                for (int i = 0; i < AppConfig.emailSuffixes.length; i++) {
                    View item = activity.getLayoutInflater().inflate(R.layout.item_suffix, null);
                    ((TextView)item.findViewById(R.id.txt_suffix)).setText(AppConfig.emailSuffixes[i]);
                    item.setOnClickListener(new EmailSuffixClickListener(this, i));
                    activity.loginFormLayout.addView(item);
                    // Dividers go only between rows, so n suffixes give n-1 dividers.
                    if (i < AppConfig.emailSuffixes.length - 1) {
                        View divider = activity.getLayoutInflater().inflate(R.layout.shadow, null);
                        activity.loginFormLayout.addView(divider);
                    }
                    
                    // A lone suffix gets the single style and skips the first/last checks. With
                    // three suffixes, row 0 gets the first style, row 2 gets the last, and row 1
                    // keeps its default background.
                    if (AppConfig.emailSuffixes.length == 1) {
                        item.setBackgroundResource(R.drawable.selector_rectangle_single);
                        continue;
                    }
                    if (i == 0) {
                        item.setBackgroundResource(R.drawable.selector_rectangle_first);
                    }
                    if (i == AppConfig.emailSuffixes.length - 1) {
                        item.setBackgroundResource(R.drawable.selector_rectangle_last);
                    }
                } //end for
                activity.formVisible = false;
            }
            activity.scrollView.setVisibility(View.VISIBLE);	//显示邮箱列表下拉层
            activity.scrollShown = true;
        } else if (s.toString().endsWith(".com") || s.toString().endsWith(".cn")) {	//邮箱完整了，隐藏邮箱列表层
        	activity.scrollView.setVisibility(View.GONE);
        	activity.scrollShown = false;
        } //end if text ends with
    }
}
