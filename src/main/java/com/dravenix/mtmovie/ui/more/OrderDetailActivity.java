/*
 * Shows the details of one order and acts on it. onCreate reads orderId from the intent, binds the
 * detail views and five buttons with this activity as their click listener, then starts an
 * OrderDetailLoader thread. onClick ignores every button until the order field is set. After that
 * it opens MtimeMapActivity with the cinema's coordinates, dials the cinema or the hotline, or
 * asks for confirmation before cancelling the order or reissuing the exchange code. Both
 * confirmations share one dialog field that is reused or rebuilt based on the action that built
 * it.
 */
package com.dravenix.mtmovie.ui.more;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderInfo;
import com.umeng.analytics.MobclickAgent;
import com.dravenix.mtmovie.util.AppConfig;

public class OrderDetailActivity extends AbstactDetailActivity implements View.OnClickListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		setContentView(R.layout.center_order_detail);
		context = this;
		intent = this.getIntent();
        // A missing extra gives 0.
        orderId = intent.getLongExtra("orderId", 0);
        orderIdView = (TextView) this.findViewById(R.id.orderId);
        exchangeCodeView = (TextView) this.findViewById(R.id.exchange_code);
        filmView = (TextView) this.findViewById(R.id.film_name);
        dateView = (TextView) this.findViewById(R.id.exchange_date);
        sessionView = (TextView) this.findViewById(R.id.show_time);
        addressView = (TextView) this.findViewById(R.id.cinema_address);
        titleView = (TextView) this.findViewById(R.id.title);
        statusView = (TextView) this.findViewById(R.id.status);
        phoneView = (TextView) this.findViewById(R.id.cinema_phone);
        seatInfoView = (TextView) this.findViewById(R.id.choose_seat_info);
        imageView = (ImageView) this.findViewById(R.id.movie_poster_small);
        tableRow = (TableRow) this.findViewById(R.id.table_row);
        ticketCountView = (TextView) this.findViewById(R.id.ticket_count);
        priceView = (TextView) this.findViewById(R.id.ticket_price);
        showTimeView = (TextView) this.findViewById(R.id.session_time);
        cinemaNameView = (TextView) this.findViewById(R.id.cinema_name);
        movieNameView = (TextView) this.findViewById(R.id.movie_name);
        orderNoView = (TextView) this.findViewById(R.id.order_number);
        
        Button reissueButton = (Button) this.findViewById(R.id.reissue_exchange_code);
        reissueButton.setOnClickListener(this);
        
        Button cinemaLocation = (Button) this.findViewById(R.id.cinema_location);
        cinemaLocation.setOnClickListener(this);
        
        Button callPhone = (Button) this.findViewById(R.id.call_cinema);
        callPhone.setOnClickListener(this);
        
        this.cancelOrderButton = (Button) this.findViewById(R.id.cancel_order);
        this.cancelOrderButton.setOnClickListener(this);
        
        this.hotlineButton = (Button) this.findViewById(R.id.call_hotline);
        this.hotlineButton.setOnClickListener(this);
        
        this.container = (LinearLayout) this.findViewById(R.id.container);
        // The loader thread is started only after every view field has been assigned.
        new OrderDetailLoader(this).start();
	}
	
	@Override
	public void onDestroy() {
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
	}
	
	@Override
	public void onClick(View view) {
		// Clicks that arrive while order is still null do nothing.
		if (this.order != null) {
			switch (view.getId()) {
			case R.id.cinema_location:
				// MtimeMapActivity only centres the map for a latitude above 0; the cinema name
				// passed is the text currently shown in cinemaNameView.
				this.intent = new Intent(this.context, MtimeMapActivity.class);
				this.intent.putExtra("latitude", this.order.getLatitude());
				this.intent.putExtra("longitude", this.order.getLongitude());

				this.intent.putExtra("cinema_name", this.cinemaNameView.getText()
						.toString());
				this.context.startActivity(this.intent);
				break;
			case R.id.call_cinema:
				String nullPhone = this.order.getCinemaTel();
				// Dialling is attempted only for a non-empty cinema number; ACTION_DIAL opens the
				// dialer with the number filled in and does not place the call.
				if (nullPhone != null && !"".equals(nullPhone)) {
					Intent intent = new Intent(
							"android.intent.action.DIAL", Uri.parse("tel:"
									+ this.order.getCinemaTel()));
					startActivity(intent);
				}
				break;
			case R.id.call_hotline:
				// The hotline uses a tel: URI written into the code.
				Intent hotlineIntent = new Intent("android.intent.action.DIAL", Uri
						.parse("tel:4000000000"));
				this.startActivity(hotlineIntent);
				break;
			case R.id.cancel_order:
				// One dialog field serves both cancel and reissue. A built dialog for the same
				// action that is not showing is shown again as it is. Otherwise a new one is built.
				if (this.confirmDialog != null && !this.confirmDialog.isShowing()
						&& this.confirmDialogAction == R.id.cancel_order) {
					this.confirmDialog.show();
				} else {
					// The action is recorded before building, so a later tap on the same button
					// can reuse this dialog. Example: tapping cancel, closing the dialog, then
					// tapping reissue builds a new reissue dialog, and a later tap on cancel
					// builds a cancel dialog again.
					this.confirmDialogAction = R.id.cancel_order;
					AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
					builder.setTitle(this.getString(R.string.prompt));
					builder.setMessage(this.getString(R.string.cancel_order_alert));
					builder.setPositiveButton("取消订单",
							new CancelOrderClickListener(this))
							.setNegativeButton("返回",
									new OrderDetailCancelListener(this));
					this.confirmDialog = builder.create();
					this.confirmDialog.show();
				}

				break;
			case R.id.reissue_exchange_code:
				// Same rule as for cancel. A dialog that is still showing never matches, so
				// another dialog is built and shown.
				if (this.confirmDialog != null && !this.confirmDialog.isShowing()
						&& this.confirmDialogAction == R.id.reissue_exchange_code) {
					this.confirmDialog.show();
				} else {
					this.confirmDialogAction = R.id.reissue_exchange_code;
					AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
					builder.setTitle(this.getString(R.string.prompt));
					builder.setMessage("兑换码只可重发一次，确定重发？");
					// Confirming is handled by ExchangeCodeClickListener and going back by
					// OrderDetailDismissListener.
					builder.setPositiveButton("确定",
							new ExchangeCodeClickListener(this))
							.setNegativeButton("返回",
									new OrderDetailDismissListener(this));
					this.confirmDialog = builder.create();
					this.confirmDialog.show();
				}

				break;
			default:
				break;
			}
		}		
	}

	Context context;
	private Intent intent;
	OrderInfo order;	
	Dialog confirmDialog;
	/**
	 * Holds the id of the button whose dialog confirmDialog holds; it is 0 until either dialog is
	 * first built.
	 */
	private int confirmDialogAction;
	TableRow tableRow;
	ImageView imageView;
	LinearLayout container;
	long orderId;
	ProgressDialog progressDialog;
	TextView ticketCountView;
	TextView priceView;
	TextView showTimeView;
	TextView cinemaNameView;
	TextView movieNameView;
	TextView orderNoView;
	TextView orderIdView;
	TextView exchangeCodeView;
	TextView filmView;
	TextView dateView;
	TextView sessionView;
	TextView addressView;
	TextView titleView;
	TextView statusView;
	TextView seatInfoView;
	TextView phoneView;
	Button cancelOrderButton;
	Button hotlineButton;
}
