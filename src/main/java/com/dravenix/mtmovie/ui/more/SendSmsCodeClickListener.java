/*
 * Validates the number typed on the bind-mobile screen before asking the activity to request an
 * activation code for it. An empty value, a number that is not 1 followed by ten digits, or the
 * number already bound each sets an error on the input field instead.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SendSmsCodeClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		String mobileNumber = bindMobileActivity.inputField.getText().toString().trim();
		boolean empty = (mobileNumber == null || "".equals(mobileNumber));
		if(empty) {
			bindMobileActivity.inputField.setError("请填写接收短信的手机号码");
		}
		else {
			Pattern pattern = Pattern.compile("^1\\d{10}$");
			Matcher mobileNumberMatcher = pattern.matcher(mobileNumber);
			if(!mobileNumberMatcher.matches()) {
				bindMobileActivity.inputField.setError("请输入正确的手机号码");
			}
			else {
				// Sending a code to the number that is already bound is refused.
				if(bindMobileActivity.mobileNumber.equals(mobileNumber)) {
					bindMobileActivity.inputField.setError("手机号码不能与已绑定的号码相同");
				}
				else {
					bindMobileActivity.requestCode(mobileNumber);
				}
			}
		}
	}
	
	SendSmsCodeClickListener(BindMobileActivity bindMobileActivity) {
		this.bindMobileActivity = bindMobileActivity;
	}
	
	final BindMobileActivity bindMobileActivity;
}
