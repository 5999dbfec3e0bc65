/*
 * Lets the user pick an e-ticket product and a quantity, enter a phone number and place the order.
 * onCreate pre-fills the phone from the account, falling back to a number saved in
 * SharedPreferences, and starts TicketWheelLoadTask. fillQuantities builds the count choices from
 * a product's stock rules, and updateSummary shows a product's description, validity and total
 * price. submitOrder reads both wheel positions, checks the phone, saves it when the account has
 * none, and starts TicketOrderTask behind a progress dialog. The active flag gates status polling:
 * onResume sets it, deactivate clears it and startStatusTask checks it.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.CommodityInfo;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.widget.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 电影票信息
 */
public class EticketActivity extends AbstactDetailActivity {

	/**
	 * Products shown on the product wheel. submitOrder indexes this list and quantities by the
	 * wheel positions, and onDestroy clears both.
	 */
	List<CommodityInfo> commodities;
	List options;
	ArrayList<Integer> quantities;
	WheelView commodityWheel, countWheel;
	String cinemaId;
	private String cinemaName;
	private TextView titleView, validityView;
	TextView priceView;
	private Button confirmButton;
	EditText phoneInput;
	private String phone;
	ProgressDialog progressDialog;
	private Dialog orderFailDialog;
	boolean active = true;
	int pollAttempt = 1;
	Context context;

	// 页面处于活动状态时才启动任务
	static void startStatusTask(EticketActivity activity, long first, long second) {
		// A task starts only while active is true. After deactivate, no new task begins until
		// onResume sets the flag again.
		if (activity.active) {
			new EticketStatusTask(activity, first, second).start();
		}
	}

	static boolean deactivate(EticketActivity activity) {
		activity.active = false;
		// Always returns false after clearing the flag.
		return false;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.movie_eticket);
		context = this;
		Intent intent = getIntent();
		cinemaId = getIntent().getStringExtra("cinemaId");
		cinemaName = intent.getStringExtra("cinema_name");
		commodityWheel = (WheelView) findViewById(R.id.ticket_wheel_date);
		commodityWheel.setVisibleItems(5);
		countWheel = (WheelView) findViewById(R.id.ticket_wheel_count);
		countWheel.setVisibleItems(5);
		phoneInput = (EditText) findViewById(R.id.ticket_phone);
		// The account's mobile number takes priority; the saved number is used only when the
		// account has none.
		phone = AppConfig.currentUser.getMobile();
		if (phone == null || "".equals(phone)) {
			// 从保存的文件中读取上次保存的手机号码
			long ticket_phone = getApplicationContext().getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE).getLong("ticket_phone", 0);
			if (ticket_phone > 0) {
				phone = String.valueOf(ticket_phone);
			}
		}
		phoneInput.setText(phone);
		phoneInput.setSelection(phoneInput.getText().length());
		TextView title = (TextView) findViewById(R.id.cinema_name);
		title.setText(cinemaName);

		titleView = (TextView) findViewById(R.id.ticket_title);
		validityView = (TextView) findViewById(R.id.ticket_validity);
		priceView = (TextView) findViewById(R.id.ticket_price);
		confirmButton = (Button) findViewById(R.id.ticket_confirm);
		confirmButton.setOnClickListener(new TicketListClickListener(this));
		new TicketWheelLoadTask(this).start();
	}

	@Override
	public void onDestroy() {
		// Dialogs still showing are dismissed so they do not outlive the activity window.
		if (orderFailDialog != null) {
			orderFailDialog.dismiss();
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}

		if (commodities != null) {
			commodities.clear();
		}
		if (options != null) {
			options.clear();
		}
		if (quantities != null) {
			quantities.clear();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		MobclickAgent.onResume(this, AppConfig.umengAppKey, AppConfig.umengChannel);
		active = true;
	}

	public final void updateSummary(CommodityInfo commodity, int quantity) {
		String text;
		// Without a description, the title keeps whatever it showed before.
		if (commodity.getDesc() != null) {
			titleView.setText(commodity.getDesc());
			titleView.setVisibility(View.VISIBLE);
		}

		StringBuffer buffer = new StringBuffer();
		// Validity modes: 0 is permanent, 1 is a number of days, and 2 is a start and end
		// separated by a comma. Any other mode leaves the text empty but still makes the view
		// visible.
		switch (commodity.getIndateMode()) {
		case 0:
			buffer.append("永久有效");
			break;
		case 1:
			buffer.append(commodity.getIndateDays()).append("天");
			break;
		case 2:
			buffer.append(commodity.getStartTime()).append(",").append(commodity.getEndTime());
			break;
		}
		text = buffer.toString();
		validityView.setText(text);
		validityView.setVisibility(View.VISIBLE);

		// Unit price times quantity, printed by Double.toString, so 35.0 for 2 tickets shows
		// "70.0".
		Double price = commodity.getPrice() * quantity;
		text = price.toString();
		priceView.setText("￥" + text);
	}

	public final void fillQuantities(CommodityInfo commodity, ArrayList list) {
		int maxCount = commodity.getLimitCount();
		int stock = commodity.getQuantity();
		int limitType = commodity.getStockMode();
		// Stock mode 1 caps the choices at the smaller of the purchase limit and the stock. Other
		// modes offer 1 to stock with no limit.
		if (1 == limitType) {
			// Example: a limit of 4 with stock 10 gives 1 to 4, and a limit of 4 with stock 2
			// gives 1 to 2.
			if (stock > maxCount) {
				// A limit of 0 yields a single 0 entry so the wheel is not empty, and ordering is
				// disabled.
				if (maxCount == 0) {
					list.add(Integer.valueOf(maxCount));
					confirmButton.setEnabled(false);
				} else {
					for (int i = 1; i <= maxCount; i++) {
						list.add(Integer.valueOf(i));
					}
				}
			} else {
				// The same applies to an empty stock: one 0 entry and the confirm button disabled.
				if (stock == 0) {
					list.add(Integer.valueOf(stock));
					confirmButton.setEnabled(false);
				} else {
					for (int i = 1; i <= stock; i++)
						list.add(Integer.valueOf(i));
				}
			}
		} else {
			// When stock is 0 or less, this adds nothing and the list stays empty.
			for (int i = 1; i <= stock; i++) {
				list.add(Integer.valueOf(i));
			}
		}

	}

	// 提交预定信息
	public final void submitOrder() {
		Long sessionId;
		// The wheel positions index straight into commodities and quantities.
		CommodityInfo csi = commodities.get(commodityWheel.getCurrentItem());
		sessionId = Long.valueOf(csi.getCommodityId());
		int quantity = quantities.get(countWheel.getCurrentItem()).intValue();
		String mobile = phoneInput.getText().toString();

		Boolean mobileValid = Boolean.valueOf(false);
		if (mobile != null && !"".equals(mobile)) {
			mobileValid = Boolean.valueOf(true);
		}

		if (!mobileValid) {
			phoneInput.setError("请填写接收兑换码的手机号码");
			return;
		}
		// Accepts exactly 11 digits starting with 1, for example 13800000000. Spaces or a "+"
		// prefix fail.
		java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("^1\\d{10}$");
		java.util.regex.Matcher matcher = pattern.matcher(mobile);
		if (!matcher.matches()) {
			phoneInput.setError(getString(R.string.wrong_mobile_number));
			return;
		}
		String accountMobile = AppConfig.currentUser.getMobile();
		// The number is saved only for accounts without a mobile, matching the fallback that
		// onCreate reads.
		if (accountMobile == null || "".equals(accountMobile)) {
			// Parsing cannot fail here: the pattern above allows only 11 digits, well within long
			// range.
			long phone = Long.parseLong(mobile);
			// 保存手机号码
			SharedPreferences settings = getApplicationContext().getSharedPreferences("mtime.mtmovie", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.putLong("ticket_phone", phone);
			editor.commit();
		}
		if (csi != null) {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("正在提交电子券订单,请稍后...");
			progressDialog.show();
			new TicketOrderTask(this, sessionId.longValue(), quantity).start();
			return;
		}
	}

	public final void showOrderError() {
		// A new dialog is built when none exists or when the stored one is showing; otherwise the
		// earlier dialog is shown again.
		if (orderFailDialog == null || orderFailDialog.isShowing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(getString(R.string.dialog_title_error));
			String msg = ("订单生成失败,您可以重新下单");
			builder.setMessage(msg);
			DialogInterface.OnClickListener negative = null;
			DialogInterface.OnClickListener positive = new DismissAndExitListener(this);
			String posText = "重新下单";
			// The negative button has no listener, so it only dismisses the dialog.
			builder.setPositiveButton(posText, positive).setNegativeButton(R.string.menu_settings, negative);
			orderFailDialog = builder.create();
		}

		orderFailDialog.show();
		return;
	}
}
