/*
 * Locks the chosen seats by creating an order. fetchData joins the values of selectedSeats into
 * one comma-separated string and calls createOrder with the showtime id and ticket phone.
 * onSuccess either records the returned order ids and starts the refresh or shows the error
 * dialog.
 */
package com.dravenix.mtmovie.ui.cinema;

import java.util.Set;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.model.OrderInfo;

final class SeatLockTask extends AbstractLoadTask
{
    final MovieTicketSeatingActivity activity;

    private OrderInfo lockResult;

    SeatLockTask(MovieTicketSeatingActivity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void fetchData() throws JSONException
    {
        StringBuffer buffer = new StringBuffer();
        for(String key : (Set<String>)activity.selectedSeats.keySet()) {
            buffer.append(activity.selectedSeats.get(key)).append(",");
        }
        // Removes the trailing comma, so values A and B give "A,B," and then "A,B". With no
        // selected seats the buffer is empty and deleteCharAt(-1) throws, so at least one seat is
        // required.
        buffer.deleteCharAt(buffer.length() - 1);
        String seats = buffer.toString();
        lockResult = activity.api.createOrder(activity.showtimeId, seats, activity.ticketPhone);
    }

    @Override
    public final void onSuccess()
    {
        // Stores both returned order ids before polling starts. A null or unsuccessful result
        // dismisses progress and shows the lock error.
        if(lockResult != null && lockResult.isSuccess()) {
            activity.ticketOrderId = lockResult.getOrderId();
            activity.pendingOrderId = lockResult.getSubOrderId();
            // The progress dialog stays open on this path; only the error branch and onFailure
            // dismiss it here.
            MovieTicketSeatingActivity.startRefresh(activity);
        }
        else {
            activity.progressDialog.dismiss();
            MovieTicketSeatingActivity.showErrorDialog(activity);
        }
        lockResult = null;
    }

    @Override
    public final void onFailure() {
        activity.progressDialog.dismiss();
    }
}
