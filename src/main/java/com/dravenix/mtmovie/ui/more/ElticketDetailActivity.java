/*
 * E-ticket order detail screen. onCreate reads the "orderId" extra, binds the text views and
 * buttons, and starts ElticketDetailLoader. While orderDetail is null every click is ignored.
 * After that, the call button dials the order's phone, btn asks to resend the code, the map button
 * opens MtimeMapActivity at the order's coordinates, and seat_id asks to cancel the order. The
 * resend and cancel dialogs are cached separately, and whichever was shown last is also kept in
 * confirmDialog.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.model.OrderDetail;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

public class ElticketDetailActivity extends AbstactDetailActivity
	implements View.OnClickListener
{
	Context context;
	Dialog confirmDialog;
	private Dialog resendDialog;
	private Dialog cancelOrderDialog;
	ProgressDialog progressDialog;
	private Intent intent;
	OrderDetail orderDetail;
	OrderInfo order;
	long orderId;
	boolean cancelled = false;
	TextView cinemaNameView;
	TextView movieView;
	TextView showtimeView;
	TextView quantityView;
	TextView seatView;
	TextView priceView;
	TextView ticketCodeView;
	TextView headerView;
	Button cancelButton;
	/**
	 * Built once per instance and bound to this activity.
	 */
	View.OnClickListener clickHandler = new ElticketDetailRefreshListener(this);
	/**
	 * A hidden cached resend dialog is reused; otherwise a new one is built with
	 * ElticketRedeemConfirmListener on "确定" and stored in both resendDialog and confirmDialog.
	 */
	final void showCancelConfirm(){
		if ((this.resendDialog != null) && (!this.resendDialog.isShowing())) {
			this.confirmDialog = this.resendDialog;
			this.confirmDialog.show();
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
			builder.setTitle(getString(R.string.prompt));
			builder.setMessage("兑换码只可重发一次，确定重发？");
			builder.setPositiveButton("确定",
					new ElticketRedeemConfirmListener(this)).setNegativeButton("返回",
							new ElticketDetailDismissListener(this));
			this.confirmDialog = builder.create();
			this.resendDialog = this.confirmDialog;
			this.confirmDialog.show();
		}
	}

	/**
	 * Sets cancelled and always returns true.
	 */
	boolean markCancelled() {
		this.cancelled = true;
		return true;
	}

	public void onClick(View view) {
		// With orderDetail null the switch is skipped, so every button does nothing.
		if (this.orderDetail != null)
			switch (view.getId()) {
			default:
				return;
			case R.id.btn_cancle:
				String ticketPhone = this.orderDetail.getTel();
				// Dialing happens only with a non-empty phone number. ACTION_DIAL opens the dialer
				// with the number filled in and does not place the call.
				if ((ticketPhone != null) && (!"".equals(ticketPhone))) {
					Intent dialIntent = new Intent(
							"android.intent.action.DIAL", Uri
									.parse("tel:" + this.orderDetail.getTel()));
					startActivity(dialIntent);
				}
				break;
			case R.id.btn:
				showCancelConfirm();
				break;
			case R.id.btn_save:
				// This branch reads order, not orderDetail, so it depends on order being set as
				// well.
				this.intent = new Intent(this.context, MtimeMapActivity.class);
				this.intent.putExtra("latitude",
						this.order.getLatitude());
				this.intent.putExtra("longitude",
						this.order.getLongitude());
				this.intent.putExtra("cinema_name", this.cinemaNameView
						.getText().toString());
				this.context.startActivity(this.intent);
				break;
			case R.id.seat_id:
				// Same caching rule as the resend dialog, using cancelOrderDialog with
				// ElticketRefundConfirmListener on the positive button.
				if ((this.cancelOrderDialog != null)&& (!this.cancelOrderDialog.isShowing())) {
					this.confirmDialog = this.cancelOrderDialog;
					this.confirmDialog.show();
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
					builder.setTitle(getString(R.string.prompt));
					builder.setMessage(getString(R.string.ticketCancel));
					builder.setPositiveButton("取消订单",
							new ElticketRefundConfirmListener(
									this)).setNegativeButton("返回",
											new ElticketRedeemCancelListener(
													this));
					this.confirmDialog = builder.create();
					this.cancelOrderDialog = this.confirmDialog;
					this.confirmDialog.show();
				}
				break;
			}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.center_eticket_detail);
		this.context = this;
		this.intent = getIntent();
		// A missing extra yields order id 0.
		this.orderId = this.intent.getLongExtra("orderId", 0L);
		this.movieView = (TextView) findViewById(R.id.text);
		this.showtimeView = (TextView) findViewById(R.id.textDetail);
		this.seatView = (TextView) findViewById(R.id.ll_id);
		this.quantityView = (TextView) findViewById(R.id.ticket_id);
		this.priceView = (TextView) findViewById(R.id.movie_id);
		this.cinemaNameView = (TextView) findViewById(R.id.img_id);
		this.ticketCodeView = (TextView) findViewById(R.id.screenings_id);
		this.headerView = ((TextView) findViewById(R.id.nick));
		((Button) findViewById(R.id.btn_save))
				.setOnClickListener(this);
		((Button) findViewById(R.id.btn_cancle))
				.setOnClickListener(this);
		this.cancelButton = ((Button) findViewById(R.id.seat_id));
		this.cancelButton.setOnClickListener(this);
		// The detail fetch starts only after every view field is bound.
		new ElticketDetailLoader(this).start();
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
	}
}
