/*
 * Runs the validate-binding request for the bind-mobile screen. When the server reports success,
 * it brings the screen, the logged-in user model and its cached copy in line with the new number.
 * The response is kept in the activity's shared bindingInfo field, which the send-code and unbind
 * tasks also write. Either outcome dismisses the progress dialog passed in by the caller.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CacheStore;

/**
 * Binds a mobile number. The request sends verifyCode, while the screen, the user model and the
 * cache get newMobile.
 */
final class BindMobileTask extends AbstractLoadTask {

	BindMobileTask(BindMobileActivity bindMobileActivity, String verifyCode, ProgressDialog progressDialog, String newMobile) {
		super(bindMobileActivity);
		this.bindMobileActivity = bindMobileActivity;
		this.verifyCode = verifyCode;
		this.progressDialog = progressDialog;
		this.newMobile = newMobile;
	}

	public void fetchData() throws JSONException {
		bindMobileActivity.bindingInfo = bindMobileActivity.api.validateBindingMobile(verifyCode);
	}

	public void onFailure() {
		progressDialog.dismiss();
	}

	public void onSuccess() {
		progressDialog.dismiss();
		// A null response shows nothing, and an unsuccessful one shows its message as a short
		// toast.
		if(bindMobileActivity.bindingInfo == null || !bindMobileActivity.bindingInfo.isSuccess()) {
			if(bindMobileActivity.bindingInfo != null)
				Toast.makeText(bindMobileActivity.context, bindMobileActivity.bindingInfo.getMsg(), Toast.LENGTH_SHORT).show();
		}
		else {
			bindMobileActivity.mobileView.setText(newMobile);
			// Rewriting the intent extra means later reads of getIntent() on this screen see the
			// new number.
			bindMobileActivity.getIntent().putExtra("mobileNumber", newMobile);
			// The in-memory model is updated first and then saved under "mtime_user", so the cached
			// copy matches it.
			AppConfig.currentUser.setMobile(newMobile);
			CacheStore.saveObject(AppConfig.currentUser, "mtime_user");
			bindMobileActivity.bindButton.setVisibility(View.GONE);
			bindMobileActivity.unbindButton.setVisibility(View.VISIBLE);
			Toast.makeText(bindMobileActivity.context, "手机绑定成功", Toast.LENGTH_SHORT).show();
		}
	}

	final BindMobileActivity bindMobileActivity;
	final String verifyCode;
	final ProgressDialog progressDialog;
	final String newMobile;
}
