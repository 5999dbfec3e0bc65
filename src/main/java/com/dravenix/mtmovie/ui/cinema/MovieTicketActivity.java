/*
 * Shows a ticket order that is waiting for payment and lets the user pay for it or cancel it.
 * onCreate binds the views, reads ticketOrderId from the Intent and starts TicketLoadTask;
 * showTicketOrder then copies the loaded ticketOrder into the views and the inherited cinemaId,
 * movieName and ticketPhone fields, stores the payment deadline and calls checkOrderStatus. The
 * order button starts PayTicketTask unless orderSubmitted is already set, in which case
 * showLoadErrorDialog is shown instead.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.AppConfig;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class MovieTicketActivity extends AbstractMovieTicketActivity implements View.OnClickListener {
	
	TextView cinemaNameView;
	TextView movieInfoView;
	TextView detailView;
	TextView hallNameView;
	TextView sessionTimeView;
	TextView quantityView;
	TextView priceView;
	TextView phoneView;
	TextView totalPriceView;
	
	/**
	 * Set before showTicketOrder runs, which reads it with no null check.
	 */
	Movie ticketOrder;
	Button orderButton;

	// 把加载到的订单信息填入各个视图
	static void showTicketOrder(MovieTicketActivity activity) {
		activity.cinemaId = activity.ticketOrder.getDid();
		activity.movieName = activity.ticketOrder.getMovieName();
		activity.ticketPhone = activity.ticketOrder.getTel();
		activity.cinemaNameView.setText(activity.ticketOrder.getCinemaName());
		StringBuffer buffer = new StringBuffer();
		// The slash goes in only when both type and version are non-empty. Example: type "2D",
		// version "IMAX" and length 120 give "2D/IMAX（120分钟）"; an empty version gives "2D（120分钟）".
		String movieType = activity.ticketOrder.getMovieType();
		if (movieType != null && !"".equals(movieType)) {
			buffer.append(activity.ticketOrder.getMovieType());
		}
		String typeForSeparator = activity.ticketOrder.getMovieType();
		if (typeForSeparator != null && !"".equals(typeForSeparator)) {
			String versionForSeparator = activity.ticketOrder.getMovieVersion();
			if (versionForSeparator != null && !"".equals(versionForSeparator)) {
				buffer.append("/");
			}
		}
		String movieVersion = activity.ticketOrder.getMovieVersion();
		if (movieVersion != null && !"".equals(movieVersion)) {
			buffer.append(activity.ticketOrder.getMovieVersion());
		}
		if (activity.ticketOrder.getMovieLength() > 0) {
			buffer.append("（").append(activity.ticketOrder.getMovieLength()).append("分钟）");
		}
		activity.movieInfoView.setText(buffer.toString());
		activity.detailView.setText(activity.ticketOrder.getDetail());
		activity.hallNameView.setText(activity.ticketOrder.getHall() + "  " + activity.ticketOrder.getSateName());
		activity.sessionTimeView.setText(activity.ticketOrder.getDateText());
		activity.quantityView.setText(String.valueOf(activity.ticketOrder.getCount()));
		// The pattern gives two decimals and comma grouping: 1234.5 becomes "￥1,234.50".
		activity.priceView.setText("￥" + new DecimalFormat("#,##0.00").format(activity.ticketOrder.getPrice()));
		activity.phoneView.setText(activity.ticketOrder.getTel());
		activity.totalPriceView.setText("￥" + new DecimalFormat("#,##0.00").format(activity.ticketOrder.getCPrice()));
		// The time left to pay is kept in the global AppConfig.payCountdown for the countdown.
		AppConfig.payCountdown = activity.ticketOrder.getPayEndTime();
		// The flag is set before checkOrderStatus so that the check runs with payment marked as in
		// progress.
		activity.payInProgress = true;
		activity.checkOrderStatus(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MobclickAgent.onError(this);
		
		setContentView(R.layout.movie_ticket);
		titleView = (TextView) findViewById(R.id.title_view);
		posterView = (ImageView) findViewById(R.id.poster);
		cinemaNameView = (TextView) findViewById(R.id.cinemaNameView);
		movieInfoView = (TextView) findViewById(R.id.contentLayout);
		detailView = (TextView) findViewById(R.id.detailView);
		hallNameView = (TextView) findViewById(R.id.hallNameView);
		sessionTimeView = (TextView) findViewById(R.id.sessionTimeView);
		quantityView = (TextView) findViewById(R.id.quantityView);
		priceView = (TextView) findViewById(R.id.priceView);
		phoneView = (TextView) findViewById(R.id.phoneView);
		totalPriceView = (TextView)findViewById(R.id.totalPriceView);
		orderButton = (Button) findViewById(R.id.orderButton);
		orderButton.setOnClickListener(this);
		((Button) findViewById(R.id.cancelButton)).setOnClickListener(this);
		
		// getLong returns 0 when the extra is missing, so a missing id still goes to
		// TicketLoadTask.
		ticketOrderId = getIntent().getExtras().getLong("ticketOrderId");
		
		TicketLoadTask ticketloadTask = new TicketLoadTask(this);
		ticketloadTask.start();
	}
	

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.orderButton:
				// Once an order has been submitted, a further tap shows the error dialog instead
				// of starting another payment.
				if (orderSubmitted) {
					showLoadErrorDialog(this);
				} else {
					showProgress(this, getString(R.string.purchase_process_philm));
					PayTicketTask payTicketTask = new PayTicketTask(this);
					payTicketTask.start();
				}
				break;
			case R.id.cancelButton:
				showCancelOrderDialog();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	
	
	@Override
	protected void onDestroy() {
		if (ticketOrder != null) {
			ticketOrder = null;
		}
		// The progress dialog is dismissed before super.onDestroy so that no dialog window
		// outlives the activity.
		Dialog progressDialog = this.progressDialog;
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		super.onDestroy();
	}
	
	
}
