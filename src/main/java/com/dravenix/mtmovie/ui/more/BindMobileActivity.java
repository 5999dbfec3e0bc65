/*
 * Screen for binding or unbinding a mobile number on the account. On each resume it reads the
 * "mobileNumber" extra and shows either the bind button, when there is no number, or the unbind
 * button. The bind button opens showChangeMobileDialog, whose two buttons go to
 * SendSmsCodeClickListener and BindConfirmClickListener. The unbind button leads to
 * showUnbindConfirm and its UnbindConfirmListener. requestCode, bindMobile and unbindMobile each
 * show a new ProgressDialog and hand it to SendActivationCodeTask, BindMobileTask or
 * UnbindMobileTask.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class BindMobileActivity extends AbstactDetailActivity {
	String mobileNumber;
	OrderResult bindingInfo;
	private Dialog unbindConfirmDialog;
	Button bindButton;
	Button unbindButton;
	EditText inputField;
	Context context;
	TextView mobileView;
	Dialog changeMobileDialog;
	private Button confirmButton;
	/**
	 * The progress dialog is never dismissed here; it is passed to the task along with the number.
	 */
	public final void requestCode(String mobile) {
		ProgressDialog progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage(getString(R.string.send_wait));
		progressDialog.show();
		new SendActivationCodeTask(this, mobile, progressDialog)
				.start();
	}
	/**
	 * The argument order differs from the method: the task takes the code before the dialog, and
	 * the mobile number last.
	 */
	public final void bindMobile(String mobile, String code) {
		ProgressDialog progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage(getString(R.string.send_wait));
		progressDialog.show();
		new BindMobileTask(this, code, progressDialog, mobile)
				.start();
	}
	/**
	 * A new dialog is built on each call, overwriting inputField and confirmButton. The code field
	 * stays local and is captured only by BindConfirmClickListener.
	 */
	public final void showChangeMobileDialog() {
		this.changeMobileDialog = new Dialog(this.context, R.style.dialog);
		this.changeMobileDialog.setCanceledOnTouchOutside(true);
		View view = LayoutInflater.from(this.context).inflate(R.layout.center_bind_mobile_dialog, null);
		this.inputField = ((EditText)view.findViewById(R.id.edit));
		this.confirmButton = ((Button)view.findViewById(R.id.btn_save));
		this.confirmButton.setOnClickListener(new SendSmsCodeClickListener(this));
		EditText codeInput = (EditText)view.findViewById(R.id.editView);
		Button submitButton = (Button)view.findViewById(R.id.btn_cancle);
		submitButton.setOnClickListener(new BindConfirmClickListener(this,
				codeInput));
		this.changeMobileDialog.setContentView(view);
		this.changeMobileDialog.show();
	}
	/**
	 * A hidden cached dialog is reshown; otherwise a new confirm dialog is built and cached, with
	 * the unbind listener on the positive button.
	 */
	public final void showUnbindConfirm() {
		if ((this.unbindConfirmDialog != null)
				&& (!this.unbindConfirmDialog.isShowing())) {
			this.unbindConfirmDialog.show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(
					this.context);
			builder.setTitle(getString(R.string.prompt));
			builder.setMessage("您确定要解绑手机?");
			builder.setPositiveButton("确定", new UnbindConfirmListener(
					this)).setNegativeButton("取消", new UnbindCancelListener(
					this));
			this.unbindConfirmDialog = builder.create();
			this.unbindConfirmDialog.show();
		}
	}
	public final void unbindMobile() {
		ProgressDialog progressDialog = new ProgressDialog(this.context);
		progressDialog.setMessage(getString(R.string.send_wait));
		progressDialog.show();
		// Unbinding sends no number from this method; UnbindMobileTask gets only the activity and
		// the dialog.
		new UnbindMobileTask(this, progressDialog).start();
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.center_bind_mobile);
		this.context = this;
		this.bindButton = ((Button) findViewById(R.id.btn));
		this.unbindButton = ((Button) findViewById(R.id.btn_save));
		this.mobileView = ((TextView) findViewById(R.id.text));
		this.bindButton.setOnClickListener(new ChangeMobileClickListener(this));
		this.unbindButton.setOnClickListener(new UnbindClickListener(this));
	}
	public void onDestroy() {
		super.onDestroy();
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this, AppConfig.umengAppKey,
				AppConfig.umengChannel);
		// The extra is re-read from the activity's intent on every resume, and both buttons are
		// toggled so that exactly one of them is visible.
		this.mobileNumber = getIntent().getStringExtra("mobileNumber");
		// A null or empty number shows a red "not bound" label and offers binding.
		if ((this.mobileNumber == null) || ("".equals(this.mobileNumber))) {
			this.mobileView.setText(Html
					.fromHtml("<font color=\"red\">未绑定</font>"));
			this.bindButton.setVisibility(View.VISIBLE);
			this.unbindButton.setVisibility(View.GONE);
		} else {
			this.mobileView.setText(this.mobileNumber);
			this.bindButton.setVisibility(View.GONE);
			this.unbindButton.setVisibility(View.VISIBLE);
		}
	}
}
