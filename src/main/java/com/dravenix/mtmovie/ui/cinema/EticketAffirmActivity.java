/*
 * Confirms an e-ticket order before payment. onCreate reads ticketOrderId and starts
 * PaymentStatusTask. showOrder renders the order held in the order field, which must be set first.
 * submitOrder shows a progress dialog and starts TicketCheckTask, and startNextActivity and
 * goToPaySuccess pass the order on to a next screen and finish this one.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderDetail;
import com.dravenix.mtmovie.ui.adapter.TicketOrderAdapter;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 电影票订单确认信息
 */
public class EticketAffirmActivity extends AbstactDetailActivity {

	TextView nameView, priceView;
	Button submitButton;
	ProgressDialog progressDialog;
	OrderDetail order;
	long ticketOrderId;
	ListView ticketListView;

	// 显示进度框并提交订单
	static void submitOrder(EticketAffirmActivity activity) {
		String message = activity.getString(R.string.order_submitting);
		// An existing dialog that is not showing is reused. When none exists, or the existing one
		// is already showing, a new one is created with the submitting message.
		if (activity.progressDialog != null && !activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		} else {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setMessage(message);
			activity.progressDialog.show();
		}
		new TicketCheckTask(activity).start();
	}

	// 显示订单信息
	static void showOrder(EticketAffirmActivity activity) {
		activity.nameView.setText(activity.order.getName());
		TextView totalView = activity.priceView;
		double totalPrice = activity.order.getAmount();
		// Always two decimals with thousands grouping, so 1234.5 shows "1,234.50".
		totalView.setText("￥" + new DecimalFormat("#,##0.00").format(totalPrice));
		activity.ticketListView.setAdapter(new TicketOrderAdapter(activity, activity.order.getSubOrders()));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.eticket_affirm_ticket);

		nameView = (TextView) findViewById(R.id.ticket_order_name);
		priceView = (TextView) findViewById(R.id.ticket_order_price);
		submitButton = (Button) findViewById(R.id.ticket_order_pay);
		ticketListView = (ListView) findViewById(R.id.cinema_code_list);
		submitButton.setOnClickListener(new AffirmClickListener(this));
		// The extras bundle must be present. The id is read before the status task starts.
		ticketOrderId = getIntent().getExtras().getLong("ticketOrderId");
		new PaymentStatusTask(this).start();

	}

	@Override
	protected void onDestroy() {
		if (order != null) {
			order = null;
		}
		// Dismissed here so a progress dialog that is still showing does not outlive the activity
		// window.
		Dialog dialog = progressDialog;
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	protected final void startNextActivity(long ticketOrderId, int paytype, double totalMoney, String title, Class class1) {
		Intent intent = new Intent();
		intent.putExtra("ticketOrderId", ticketOrderId);
		// The pay type travels under the "location_id" key; both launch methods use the same keys.
		intent.putExtra("location_id", paytype);
		intent.putExtra("ticket_cprice", totalMoney);
		intent.putExtra("pay_message", title);
		intent.putExtra("show_help", false);
		intent.putExtra("movieIsEticket", true);
		MtimeUtils.startActivityIfOnline(this, class1, intent);
		// finish removes this screen, so Back does not return to an order that was already passed
		// on.
		finish();
	}

	protected final void goToPaySuccess(int paytype, double totalMoney) {
		Intent intent = new Intent();
		// Unlike startNextActivity, this uses the ticketOrderId field rather than a parameter,
		// targets MoviePaySuccessActivity and sets pay_money.
		intent.putExtra("ticketOrderId", ticketOrderId);
		intent.putExtra("location_id", paytype);
		intent.putExtra("ticket_cprice", totalMoney);
		intent.putExtra("pay_money", true);
		String msg = this.getString(R.string.pay_msg_current);
		intent.putExtra("pay_message", msg);
		MtimeUtils.startActivityIfOnline(this, MoviePaySuccessActivity.class, intent);
		finish();
	}
}
