/*
 * User-centre screen showing avatar, nickname, balance and mobile, plus a three-entry order and
 * record menu. onCreate wires the views and listeners and starts CenterLoadTask; refreshUserInfo
 * then fills the views from the userInfo field. onResume picks up a balance left in
 * AppConfig.accountBalance and the mobile number from AppConfig.currentUser. Logging out clears
 * the login flag and three cached objects, then opens LoginActivity.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstractMtimeActivity;
import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CacheStore;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageLoadCallback;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CenterActivity  extends AbstractMtimeActivity implements
		View.OnClickListener {
	private List menuItems;
	private ListView menuList;
	private Button rechargeButton;
	private ImageView avatarView; 
	private TextView nameView;
	private TextView balanceView;
	private TextView mobileView;
	Context context;
	double balance;
	String balanceText;
	Account2 userInfo;
	Intent intent;
	LinearLayout contentLayout;
	/**
	 * The method does nothing while userInfo is null. The recharge button's listener is attached
	 * only here, so it is wired only after user data is present.
	 */
	public final void refreshUserInfo() {
		if (this.userInfo != null) {
			ImageLoadCallback imageLoadCallback = new ImageLoadCallback(
					this.context, this.avatarView, 0);
			ImageCache2.loadDrawable(this.userInfo.getHeadPic(),
					imageLoadCallback, this);
			this.nameView.setText(this.userInfo.getNickname());
			this.balance = userInfo.getBalance();
			// The pattern groups thousands and keeps two decimals. For example, 1234.5 becomes
			// "1,234.50" and 0 becomes "0.00", and the result is placed into the price_format
			// string.
			DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
			this.balanceView.setText(getString(
					R.string.price_format, new Object[] { String
							.valueOf(decimalFormat.format(this.balance)) }));
			String str = this.userInfo.getMobile();
			// A null or empty mobile shows a red "not bound" label.
			if ((str == null) || ("".equals(str))) {
				this.mobileView.setText(Html
						.fromHtml("<font color=\"red\">未绑定</font>"));
			} else {
				this.mobileView.setText(str);
			}
			// balanceText holds the recharge limit from getRechargeMax, not the balance.
			this.balanceText = String.valueOf(this.userInfo.getRechargeMax());
			this.rechargeButton
					.setOnClickListener(new RechargeOpenListener(this));
		}
	}
	public void onClick(View view) {
		switch (view.getId()){
		// Logout resets AppConfig.loggedIn and deletes the "cookies", "mtime_user" and "userInfo"
		// cache entries before returning to the login screen.
		case R.id.btn:
			AppConfig.loggedIn = false;
			CacheStore.deleteObject("cookies");
			CacheStore.deleteObject("mtime_user");
			CacheStore.deleteObject("userInfo");

			this.intent = new Intent();
			this.intent.setClass(CenterActivity.this, LoginActivity.class);
			startActivity(intent);
			Toast.makeText(getApplicationContext(), "成功退出登录",
					Toast.LENGTH_SHORT).show();
			finish();
			break;
		default:
			break;
		}
	}
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.center);
		this.context = this;
		Button logOut = (Button)findViewById(R.id.btn);
		logOut.setOnClickListener(this);
		this.menuList = ((ListView) findViewById(R.id.list));
		// The three menu maps share the key "text", which the adapter binds to R.id.text. Their
		// order fixes list positions 0 to 2: seat orders, e-ticket orders, then balance change
		// records.
		this.menuItems = new ArrayList();
		HashMap seatOrderItem = new HashMap();
		seatOrderItem.put("text", "在线选座订单");
		this.menuItems.add(seatOrderItem);
		HashMap eticketOrderItem = new HashMap();
		eticketOrderItem.put("text", "电子券订单");
		this.menuItems.add(eticketOrderItem);
		HashMap balanceRecordItem = new HashMap();
		balanceRecordItem.put("text", "余额变更记录");
		this.menuItems.add(balanceRecordItem);
		SimpleAdapter menuAdapter = new SimpleAdapter(this,
				this.menuItems, R.layout.center_list_item,
				new String[] { "text" }, new int[] { R.id.text });
		this.menuList.setAdapter(menuAdapter);
		this.menuList.setOnItemClickListener(new CenterListItemClickListener(
				this));
		this.avatarView = ((ImageView) findViewById(R.id.imgIcon));
		this.nameView = ((TextView) findViewById(R.id.nick));
		this.balanceView = ((TextView) findViewById(R.id.balance));
		this.mobileView = ((TextView) findViewById(R.id.textDetail));
		Button refreshButton = (Button) findViewById(R.id.btn_center);
		this.contentLayout = ((LinearLayout) findViewById(R.id.fl));
		refreshButton.setOnClickListener(new CenterRefreshClickListener(this));
		this.rechargeButton = ((Button) findViewById(R.id.btn_save));
		((RelativeLayout) findViewById(R.id.rl))
				.setOnClickListener(new BindMobileOpenListener(this));
		// User data is fetched by CenterLoadTask after all views and listeners are in place.
		new CenterLoadTask(this).start();
	}
	public void onDestroy() {
		// Menu data is cleared on destroy when the list was created.
		if (this.menuItems != null)
			this.menuItems.clear();
		ListView listView = this.menuList;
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
		// A positive AppConfig.accountBalance is shown once and then reset to 0. A zero or
		// negative value leaves the displayed balance as it was.
		if (AppConfig.accountBalance > 0.0D) {
			this.balance = AppConfig.accountBalance;
			DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
			this.balanceView.setText(getString(
					R.string.price_format, new Object[] { String
							.valueOf(decimalFormat.format(this.balance)) }));
			AppConfig.accountBalance = 0.0D;
		}
		// When both user objects exist, the mobile from AppConfig.currentUser updates both the
		// label and userInfo, with an empty string stored when there is no number.
		if ((this.userInfo != null) && (AppConfig.currentUser != null)) {
			String str = AppConfig.currentUser.getMobile();
			if ((str == null) || ("".equals(str))) {
				this.mobileView.setText(Html
						.fromHtml("<font color=\"red\">未绑定</font>"));
				this.userInfo.setMobile("");
			} else {
				this.mobileView.setText(str);
				this.userInfo.setMobile(str);
			}
		}
	}
}
