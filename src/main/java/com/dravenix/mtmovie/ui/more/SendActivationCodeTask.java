/*
 * Asks the server to send an activation code by SMS to the given number for the bind-mobile
 * screen. The reply is stored in the activity's shared bindingInfo field. onSuccess shows the
 * reply's message as a toast when it failed, or a confirmation toast when it succeeded. Either
 * outcome dismisses the progress dialog.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.widget.Toast;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;

final class SendActivationCodeTask extends AbstractLoadTask {

	SendActivationCodeTask(BindMobileActivity bindMobileActivity, String mobileNumber, ProgressDialog progressDialog) {
		super(bindMobileActivity);
		this.bindMobileActivity = bindMobileActivity;
		this.mobileNumber = mobileNumber;
		this.progressDialog = progressDialog;
	}

	public void fetchData() throws JSONException {
		bindMobileActivity.bindingInfo = bindMobileActivity.api.sendBindingSms(mobileNumber);
	}

	public void onFailure() {
		progressDialog.dismiss();
	}

	public void onSuccess() {
		progressDialog.dismiss();
		// A null reply shows no toast at all.
		if(bindMobileActivity.bindingInfo == null || !bindMobileActivity.bindingInfo.isSuccess()) {
			if(bindMobileActivity.bindingInfo != null) Toast.makeText(bindMobileActivity.context, bindMobileActivity.bindingInfo.getMsg(), Toast.LENGTH_SHORT).show();
		} else
			Toast.makeText(bindMobileActivity.context, "发送激活码成功,请查收", Toast.LENGTH_SHORT).show();
	}
	
	final BindMobileActivity bindMobileActivity;
	final String mobileNumber;
	final ProgressDialog progressDialog;
}
