/*
 * Marks a ticket order as finished on the server and, on success, moves to the payment screen.
 * fetchData makes the setOrderFinished call. The AbstractLoadTask base then calls onSuccess or
 * onFailure, and both dismiss activity.progressDialog, so it must be non-null by then.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.util.MtimeUtils;

import org.json.JSONException;

final class PayTicketTask extends AbstractLoadTask{
	private OrderResult result;
	final MovieTicketActivity activity;

	PayTicketTask(MovieTicketActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public final void fetchData() throws JSONException {
		result = activity.api.setOrderFinished(activity.ticketOrderId);
	}

	public final void onSuccess() {
		activity.progressDialog.dismiss();
		// A null or unsuccessful result only shows a retry toast and leaves payInProgress
		// unchanged.
		if ((result != null) && (result.isSuccess())) {
			activity.payInProgress = false;
			Intent i = new Intent();
			i.putExtra("ticketOrderId",activity.ticketOrderId);
			i.putExtra("cinema_name",activity.ticketOrder.getCinemaName());
			i.putExtra("movie_name", activity.ticketOrder.getMovieName());
			i.putExtra("location_id", activity.ticketOrder.getDid());
			i.putExtra("ticket_price", activity.ticketOrder.getPrice());
			i.putExtra("ticket_cprice", activity.ticketOrder.getCPrice());			
			i.putExtra("d_id", activity.cinemaId);
			// movie_name is put twice. An Intent keeps one value per key, so activity.movieName
			// replaces the name taken from ticketOrder.
			i.putExtra("movie_name", activity.movieName);
			i.putExtra("ticket_phone", activity.ticketPhone);
			MtimeUtils.startActivityIfOnline(activity, MoviePayTicketActivity.class, i);
			activity.finish();
		} else {
			Toast.makeText(activity.getApplicationContext(),
					activity.getString(R.string.buy_success_retry),
					Toast.LENGTH_SHORT).show();
		}
	}

	public final void onFailure() {
		activity.progressDialog.dismiss();
	}
}
