/*
 * Validates the mobile number and activation code typed into the change-mobile dialog and, when
 * both pass, closes the dialog and asks the activity to bind the number. The checks run in order
 * and stop at the first failure. A number problem sets an error on inputField and a missing code
 * sets one on codeInput.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class BindConfirmClickListener implements android.view.View.OnClickListener {

	public final void onClick(View v) {
		boolean invalid = true;
		String mobileNumber = bindMobileActivity.inputField.getText().toString().trim();
		String code = codeInput.getText().toString();
		boolean empty = (mobileNumber == null || "".equals(mobileNumber));
		if(empty) {
			bindMobileActivity.inputField.setError("请填写接收短信的手机号码");
		}
		else {
			// The number must be exactly 11 digits starting with 1, for example 13812345678;
			// anything shorter, longer or with other characters is rejected.
			Pattern pattern = Pattern.compile("^1\\d{10}$");
			Matcher mobileNumberMatcher = pattern.matcher(mobileNumber);
			if(!mobileNumberMatcher.matches()) {
				bindMobileActivity.inputField.setError("请输入正确的手机号码");
			}
			else {
				if(code == null || "".equals(code)) {
					invalid = true;
				}
				else
					invalid = false;
				if(invalid) {
					codeInput.setError("请输入激活码");
				}
				else {
					bindMobileActivity.changeMobileDialog.dismiss();
					bindMobileActivity.bindMobile(mobileNumber, code);
				}
			
			}
		}
	
	}

	BindConfirmClickListener(BindMobileActivity bindMobileActivity, EditText codeInput) {
		this.bindMobileActivity = bindMobileActivity;
		this.codeInput = codeInput;
	}
	
	final BindMobileActivity bindMobileActivity;
	final EditText codeInput;
}
