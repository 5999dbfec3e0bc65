/*
 * Sends the unbind request for the bind-mobile screen. When the server reports success, it marks
 * the screen as unbound and clears the number from the logged-in user, the launching intent and
 * the cache. The reply is kept in the activity's shared bindingInfo field. A failed reply shows
 * its message, and either outcome dismisses the progress dialog.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.ProgressDialog;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CacheStore;

final class UnbindMobileTask extends AbstractLoadTask {

	UnbindMobileTask(BindMobileActivity bindMobileActivity, ProgressDialog progressDialog) {
		super(bindMobileActivity);
		this.bindMobileActivity = bindMobileActivity;
		this.progressDialog = progressDialog;
	}

	public void fetchData() throws JSONException {
		bindMobileActivity.bindingInfo = bindMobileActivity.api.unbindMobile();
	}

	public void onFailure() {
		progressDialog.dismiss();
	}

	public void onSuccess() {
		progressDialog.dismiss();
		// A null reply shows no toast, and an unsuccessful one shows its message.
		if(bindMobileActivity.bindingInfo == null || !bindMobileActivity.bindingInfo.isSuccess()) {
			if(bindMobileActivity.bindingInfo != null)
				Toast.makeText(bindMobileActivity.context, bindMobileActivity.bindingInfo.getMsg(), Toast.LENGTH_SHORT).show();
		}
		else {
			// The status text is rendered red through Html.fromHtml, and the buttons swap so that
			// only bind is offered.
			bindMobileActivity.mobileView.setText(Html.fromHtml("<font color=\"red\">未绑定</font>"));
			bindMobileActivity.bindButton.setVisibility(View.VISIBLE);
			bindMobileActivity.unbindButton.setVisibility(View.GONE);
			// An empty string marks that no number is bound. It is saved under "mtime_user", as in
			// the bind path.
			AppConfig.currentUser.setMobile("");
			bindMobileActivity.getIntent().putExtra("mobileNumber", "");
			CacheStore.saveObject(AppConfig.currentUser, "mtime_user");
			Toast.makeText(bindMobileActivity.context, "手机解绑成功", Toast.LENGTH_SHORT).show();
		}
	}

	final BindMobileActivity bindMobileActivity;
	final ProgressDialog progressDialog;
}
