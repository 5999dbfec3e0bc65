/*
 * Chooses between a login form and a signed-in panel each time the screen starts, then attaches
 * the input and button listeners. onStart asks MtimeUtils.initLoginState whether a login is active
 * and, if so, reads the last account name from PrefsHelper. A non-empty name shows the signed-in
 * panel with that name, and anything else shows the form. The email watcher, focus listener and
 * the register, login and logout click listeners are all rebuilt in onStart, so they are replaced
 * on every return to the screen. The back key first closes the scroll view while scrollShown is
 * set, and only otherwise gets the default handling.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.List;

public class LoginActivity extends AbstactDetailActivity {
	
	String loginPassword = "";
	
	String loginEmail = "";
	
	/**
	 * Read again from the "target" intent extra on every onStart; the cast requires that extra to
	 * be a Class or absent.
	 */
	Class targetClass;
	
	LinearLayout loginFormLayout = null;
	
	ScrollView scrollView = null;
	
	boolean formVisible = true;
	
	/**
	 * While true, a back press hides scrollView and clears this flag instead of leaving the
	 * screen.
	 */
	boolean scrollShown = false;
	
	public static List sharedList = null;
	
	EmailTextWatcher emailTextWatcher = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Starts true so that a back press used to close the scroll view is reported as handled.
		boolean flag = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (scrollShown) {
				scrollView.setVisibility(View.GONE);
				scrollShown = false;
			} else {
				flag = super.onKeyDown(keyCode, event);
			}
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		/**
		 * 是否登录？初始化登录状态
		 */
		
		String lastLoginName = null;
		
		// The saved account is read only when a login is active, and element 0 of loadAccount is
		// taken as the user name.
		if (MtimeUtils.initLoginState()) {
			/* 得到上次登录的用户信息，主要为姓名 */
			lastLoginName = PrefsHelper.loadAccount(this)[0];
		}
		
		Intent intent = getIntent();
		
		targetClass = (Class) intent.getSerializableExtra("target");

		/* 表单数据 */
		EditText emailInputView = (EditText) findViewById(R.id.view_IP);
		
		EditText passwordInputView = (EditText) findViewById(R.id.view_pwd);
		
		TextView lastLoginHintView = (TextView) findViewById(R.id.tv_email2);
		
		Button registerButton = (Button) findViewById(R.id.btn_reg);
		
		Button loginButton = (Button) findViewById(R.id.btn_login);
		
		Button logoutButton = (Button) findViewById(R.id.btn_Logout);
		
		loginFormLayout = (LinearLayout) findViewById(R.id.addSuffix);
		
		scrollView = (ScrollView) findViewById(R.id.addSuffixScr);
		
		/* 如何显示 */
		View loginFormView = findViewById(R.id.view_login);
		
		View loginSuccessView = findViewById(R.id.view_loginResult);
		
		/**
		 * 这里是一个判断的，要根据用户是有登录登陆
		 */
		
		if (lastLoginName != null && lastLoginName.length() > 0) {
			// A null or empty name goes to the else branch and shows the form; a name such as
			// "abc" shows the lbl_IP_show string followed by "abc".
			lastLoginHintView.setText(getString(R.string.lbl_IP_show) + lastLoginName);
			loginFormView.setVisibility(View.GONE);
			loginSuccessView.setVisibility(View.VISIBLE);
		} else {
			loginFormView.setVisibility(View.VISIBLE);
			loginSuccessView.setVisibility(View.GONE);
		}
		
		/* 邮箱输入监听 */
		if (emailTextWatcher != null) {
			// onStart can run again after onStop, so the watcher added last time is removed first;
			// otherwise each restart would stack one more watcher on the same field.
			emailInputView.removeTextChangedListener(emailTextWatcher);
		}
		emailTextWatcher = new EmailTextWatcher(this, emailInputView, passwordInputView);
		emailInputView.addTextChangedListener(emailTextWatcher);
		
		/* 邮箱输入框焦点监听 */
		LoginFocusListener loginFocusListener = new LoginFocusListener(this);
		emailInputView.setOnFocusChangeListener(loginFocusListener);
		
		/**
		 * register event listener.
		 */
		RegisterClickListener registerClickListener = new RegisterClickListener(this);
		registerButton.setOnClickListener(registerClickListener);
		
		/**
		 * login event listener.
		 */
		LoginClickListener loginClickListener = new LoginClickListener(this, passwordInputView, emailInputView);
		loginButton.setOnClickListener(loginClickListener);
		
		/**
		 * logout event listener.
		 */
		LogoutClickListener logoutClickListener = new LogoutClickListener(this, emailInputView, passwordInputView, loginFormView, loginSuccessView);
		// The logout listener gets both panels and both fields, which it needs to switch the
		// screen back to the form.
		logoutButton.setOnClickListener(logoutClickListener);
		
	}
}
