/*
 * Cancels the seating activity's order off the UI thread with an AsyncTask. doInBackground calls
 * cancelOrder, and onPostExecute receives that result on the UI thread. It then closes the
 * unpaid-order dialog if one exists and shows a toast with the outcome.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderResult;

final class OrderCancelTask extends AsyncTask
{
    final MovieTicketSeatingActivity activity;

    OrderCancelTask(MovieTicketSeatingActivity activity)
    {
        this.activity = activity;
    }

    private OrderResult cancelOrder()
    {
        OrderResult result = null;
        try {
            result = activity.api.cancelOrder2(activity.ticketOrderId);
            Log.d("ye", "cancelOrder(orderId)-----orderId = " + activity.ticketOrderId);
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected final Object doInBackground(Object[] objs)
    {
        return cancelOrder();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        String msg = null;
        // A null result counts as failure, so the status-2 check runs only on a non-null result.
        // Unlike CancelOrderStatusTask, this changes no activity state and does not finish the
        // activity.
        OrderResult result = (OrderResult)obj;
        if(activity.unpaidOrderDialog != null) {
        	activity.unpaidOrderDialog.dismiss();
        }
        // 取消成功
        if(result != null && result.isSuccess()) {
            msg = activity.getString(R.string.ticket_order_finished);
        }
        else {
            msg = activity.getString(R.string.ticket_order_failed);
            if(result != null && result.getStatus() == 2) {
                msg = activity.getString(R.string.ticket_order_pay_success_cancel);
            }
        }
        Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
