/*
 * Account top-up screen. onCreate shows the nickname and balance taken from intent extras and
 * lists payment methods; a tap on a method goes to RechargeChildClickListener. startRecharge sends
 * a positive amount to AccountRechargeTask, and startPay passes an order string to AlipayManager
 * with RechargeCallbackListener as the result handler. Payment results reach RechargeResultTask
 * either through queryRechargeResult or, for the UnionPay path, through onResume once
 * markPendingPayment has set the flag. One ProgressDialog is created lazily and reused by every
 * step that shows progress.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.R;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.PayListAdapter;
import com.dravenix.mtmovie.util.StringUtils;
import com.dravenix.mtmovie.util.alipay.AlipayManager;
import com.umeng.analytics.MobclickAgent;
import com.unionpay.upomp.bypay.util.UPOMP;

public class AccountRechargeActivity extends AbstactDetailActivity {
	Context context;
	EditText amountInput;
	TextView balanceView;
	private ExpandableListView rechargeList;
	String rechargeMax;
	int payType;
	boolean pendingPayment;
	Dialog rechargeDialog;
	ProgressDialog progressDialog;
	String lastPayment;
	TextView titleView;
	LinearLayout contentLayout;
	InputMethodManager inputMethodManager;
	ImageView headerImage;
	/**
	 * An existing dialog that is hidden is simply shown again. In every other case, including a
	 * dialog already on screen, a new one is inflated and replaces the field and amountInput.
	 */
	void showRechargeDialog() {
		if ((this.rechargeDialog != null) && (!this.rechargeDialog.isShowing())) {
			this.rechargeDialog.show();
		} else {
			this.rechargeDialog = new Dialog(this.context, R.style.dialog);
			this.rechargeDialog.setCanceledOnTouchOutside(true);
			View view = LayoutInflater.from(this.context).inflate(R.layout.center_accouont_recharge_dialog, null);
			this.amountInput = (EditText) view.findViewById(R.id.edit);
			// The hint quotes rechargeMax exactly as it came from the intent extra.
			this.amountInput.setHint("请输入低于" + this.rechargeMax + "的整数金额");
			((Button) view.findViewById(R.id.btn_save))
					.setOnClickListener(new RechargeConfirmListener(this));
			this.rechargeDialog.setContentView(view);
			this.rechargeDialog.show();
		}
	}
	/**
	 * The ProgressDialog is created only once; later calls change its message and show it again.
	 */
	private void showProgressDialog(String message) {
		if (this.progressDialog == null)
			this.progressDialog = new ProgressDialog(this.context);
		this.progressDialog.setMessage(message);
		this.progressDialog.show();
	}
	/**
	 * AlipayManager receives the progressDialog field as it stands when this runs, which is null
	 * if no progress message has been shown yet.
	 */
	void startPay(String order) {
		AlipayManager payHelper = new AlipayManager(this, this.progressDialog);
		// The pay service has to be checked first when it is not ready
		if (!payHelper.isPluginInstalled()) {
			showProgressDialog("正在检测安全支付服务版本");
			// On this path the order is not paid; only the bundled plugin install is started.
			payHelper.installBundledPlugin();
		} else {
			payHelper.pay(order, new RechargeCallbackListener(this));
		}
	}
	void queryRechargeResult(String result) {
		showProgressDialog(getString(R.string.ticketpayInfo));
		new RechargeResultTask(this, result).start();
	}
	/**
	 * Sets the flag that lets onResume consume a UnionPay result; it always returns true.
	 */
	boolean markPendingPayment() {
		this.pendingPayment = true;
		return true;
	}
	void queryBalance() {
		showProgressDialog("正在查询用户可用余额...");
		new BalanceLoadTask(this).start();
	}
	public final void startRecharge(long amount) {
		// A zero or negative amount only shows a toast, and no task is started.
		if (amount <= 0L) {
			Toast.makeText(getApplicationContext(),
					getString(R.string.money_input), 0)
					.show();
		} else {
			showProgressDialog(getString(R.string.ticketpayInfo));
			new AccountRechargeTask(this, amount).start();
		}
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.center_account_recharge);
		
		contentLayout = (LinearLayout)findViewById(R.id.ll_id);
		headerImage = (ImageView)findViewById(R.id.img_id);
		titleView = (TextView)findViewById(R.id.message_id);
		
		this.context = this;
		Intent intent = getIntent();
		String accountNick = intent.getStringExtra("nick");
		String balance = intent.getStringExtra("balance");
		rechargeMax = intent.getStringExtra("rechargeMax");
		TextView nickText = (TextView)findViewById(R.id.nick);
		nickText.setText(accountNick);
		balanceView = (TextView)findViewById(R.id.balance);
		balanceView.setText(balance);
		rechargeList = ((ExpandableListView)findViewById(R.id.list));
		rechargeList.setAdapter(new PayListAdapter(this));
		rechargeList
				.setOnChildClickListener(new RechargeChildClickListener(this));
		// The first payment-method group starts expanded.
		rechargeList.expandGroup(0);
	}
	/**
	 * Open dialogs are dismissed before the window goes away, so none is left attached to a
	 * destroyed activity.
	 */
	public void onDestroy() {
		if (this.rechargeDialog != null)
			this.rechargeDialog.dismiss();
		if (this.progressDialog != null)
			this.progressDialog.dismiss();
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
		String payResult = UPOMP.getPayResult();
		// A result is consumed only after markPendingPayment has set the flag. Clearing the flag
		// first stops a later resume from submitting the same result again.
		if (this.pendingPayment && payResult != null && !"".equals(payResult)) {
			this.pendingPayment = false;
			// The version attribute "1" is rewritten as "1.0" before the result string is passed
			// to RechargeResultTask.
			String str = 
					StringUtils.replaceAll(payResult, "version=\"1\"", "version=\"1.0\"");
			showProgressDialog(getString(R.string.ticketpayInfo));
			new RechargeResultTask(this, str).start();
		}
	}
}
