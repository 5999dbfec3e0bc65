/*
 * Base for the ticket order and payment screens, holding order state such as the cinema, movie
 * name, order id, e-ticket flag and phone, which subclasses fill in. It offers helpers that show
 * progress, open the pay-success screen with the order data as intent extras, show error dialogs
 * that cannot be cancelled, start the payment countdown and confirm cancelling the order. The back
 * key goes through the cancel-order dialog unless the order is an e-ticket. onDestroy dismisses
 * that dialog and clears the pay-in-progress flag.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.MtimeUtils;

public abstract class AbstractMovieTicketActivity extends AbstactDetailActivity
{

	protected String movieName;
	
	protected long ticketOrderId;
	
	protected boolean movieIsEticket;
	
	protected int cinemaId;
	
	/**
	 * Cleared by both pay-success helpers and by onDestroy.
	 */
	protected boolean payInProgress;
	
	/**
	 * Cancel-order dialog kept for reuse by showCancelOrderDialog and dismissed in onDestroy.
	 */
	Dialog orderDialog;
	
	/**
	 * Set by checkOrderStatus so the load-error dialog uses the same context.
	 */
	Context context;
	
	protected String ticketPhone;
	
	protected TextView titleView;
	
	protected ImageView posterView;
	
	protected ProgressDialog progressDialog;
	
	protected boolean orderSubmitted;

	// 返回选座页面并关闭当前页面
	static void backToSeating(AbstractMovieTicketActivity activity)
	{
		Intent intent = new Intent();
		intent.putExtra("d_id", activity.cinemaId);
		intent.putExtra("movie_name", activity.movieName);
		intent.putExtra("ticket_phone", activity.ticketPhone);
		MtimeUtils.startActivityIfOnline(activity,
				MovieTicketSeatingActivity.class, intent);
		activity.finish();
	}

	protected final void showProgress(Context context, String message)
	{
		// The dialog is built once, with the first context passed in, and reused; later calls only
		// change its message, even if they pass another context.
		if (this.progressDialog == null)
			this.progressDialog = new ProgressDialog(context);
		this.progressDialog.setMessage(message);
		this.progressDialog.show();
	}

	protected final void openPaySuccess(Context context, String cinemaName, String movieName,
			int locationId, double price, double cost, String payMessage)
	{
		// The flag is cleared before the launch, so it is false even when startActivityIfOnline
		// does not start the screen.
		this.payInProgress = false;
		Intent intent = new Intent();
		intent.putExtra("ticketOrderId", ticketOrderId);
		intent.putExtra("cinema_name", cinemaName);
		intent.putExtra("movie_name", movieName);
		intent.putExtra("location_id", locationId);
		intent.putExtra("ticket_price", price);
		intent.putExtra("ticket_cprice", cost);
		// pay_money is sent only on this path; the help variant below sends show_help instead.
		intent.putExtra("pay_money", true);
		intent.putExtra("pay_message", payMessage);
		intent.putExtra("movieIsEticket", movieIsEticket);
		MtimeUtils.startActivityIfOnline(context,
				MoviePaySuccessActivity.class, intent);
	}

	protected final void openPaySuccessWithHelp(Context context, String cinemaName,
			String movieName, int locationId, double price, double cost,
			String payMessage, boolean needHelp)
	{
		// Same extras as openPaySuccess except pay_money, which this path leaves out, and
		// show_help, which it adds.
		this.payInProgress = false;
		Intent intent = new Intent();
		intent.putExtra("ticketOrderId", ticketOrderId);
		intent.putExtra("cinema_name", cinemaName);
		intent.putExtra("movie_name", movieName);
		intent.putExtra("location_id", locationId);
		intent.putExtra("ticket_price", price);
		intent.putExtra("ticket_cprice", cost);
		intent.putExtra("pay_message", payMessage);
		intent.putExtra("show_help", needHelp);
		intent.putExtra("movieIsEticket", movieIsEticket);
		MtimeUtils.startActivityIfOnline(context,
				MoviePaySuccessActivity.class, intent);
	}

	protected final void showErrorDialog(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getString(R.string.movie_dialog_title));
		builder.setMessage(message);
		builder.setPositiveButton(getString(R.string.movie_dialog_ok),
				new TicketSeatingRedirectListener(this));
		Dialog dialog = builder.create();
		// Cannot be cancelled, so the back key does not close it; only the OK button and its
		// listener do.
		dialog.setCancelable(false);
		dialog.show();
	}

	protected final void showLoadErrorDialog(Context context)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(getString(R.string.movie_dialog_title));
		builder.setMessage(getString(R.string.movie_pay_failed_msg));
		builder.setPositiveButton(getString(R.string.movie_dialog_ok),
				new ShowRechargeDialogListener(this));
		Dialog dialog = builder.create();
		// Not cancellable, so the user must press OK, whose listener gets this activity.
		dialog.setCancelable(false);
		dialog.show();
	}
	
	// 有剩余时间时启动倒计时，否则直接提示
	protected final void checkOrderStatus(Context context)
	{
		this.context = context;
		// A countdown of zero or less skips the timer and shows the load-error dialog at once; any
		// positive value starts a timer of that length.
		if (AppConfig.payCountdown > 0L)
			new MovieTicketCountdownTimer(this, AppConfig.payCountdown).start();
		else 
			showLoadErrorDialog(this.context);
	}

	protected final void showCancelOrderDialog()
	{
		// The cached dialog is reused only when it exists and is hidden; if it is already showing,
		// the else branch builds a new one and replaces the cached reference.
		if (orderDialog != null && !orderDialog.isShowing())
			orderDialog.show();
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getString(R.string.movie_dialog_title));
			builder.setMessage(getString(R.string.movie_dialog_cancel_money_order));
			builder.setPositiveButton("取消订单",
					new CancelOrderStartListener(this))
					.setNegativeButton("返回", new CancelOrderBackListener(this));
			orderDialog = builder.create();
			orderDialog.show(); 
		}
	}

	@Override
	protected void onDestroy()
	{
		// Dismissing here keeps the dialog window from outliving the destroyed activity.
		if (orderDialog != null)
			orderDialog.dismiss();
		this.payInProgress = false;
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean consumed;
		switch (keyCode)
		{
		case KeyEvent.KEYCODE_BACK:
			// Orders that are not e-tickets ask through the cancel-order dialog and consume the
			// key; e-ticket orders get the default back handling.
			if (!movieIsEticket)
			{
				showCancelOrderDialog();
				consumed = true;
			}
			else 
				consumed = super.onKeyDown(keyCode, event);
			break;
		default:
			consumed = super.onKeyDown(keyCode, event);
			break;
		}
		return consumed;
	}
	
}
