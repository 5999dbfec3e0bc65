/*
 * Polls the status of a sub-order and reacts on the list activity. fetchData waits for the current
 * attempt's delay, counts the attempt in activity.totalPages, then asks the API for the status.
 * Status 10 closes the dialog and clears canLoadMore. It then opens MovieTicketActivity with the
 * ticket order id and finishes the list screen.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.ui.cinema.MovieTicketActivity;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

final class TicketStatusTask extends AbstractLoadTask {
    final OrderListActivity activity;
    final long orderId;
    final long ticketOrderId;
    
    private int status;
    
    TicketStatusTask(OrderListActivity activity, long orderId, long ticketOrderId) {
        super(activity);
        this.activity = activity;
        this.orderId = orderId;
        this.ticketOrderId = ticketOrderId;
    }
    
    @Override
    public void fetchData() throws JSONException {
        // Wait before each retry, using the delay configured for this attempt
        if (activity.totalPages <= AppConfig.retryDelays.length) {
            try {
                // totalPages starts at 1 from OrderCancelTask, so the first attempt sleeps
                // retryDelays[0]. With 3 delays, the fourth and later attempts skip the sleep and
                // poll at once.
                Thread.sleep(AppConfig.retryDelays[activity.totalPages - 1]);
            } catch (InterruptedException e) {
                // An interrupt only prints the stack trace, and the status request still runs.
                e.printStackTrace();
            }
        }
        
        activity.totalPages++;
        
        // The status is stored for onSuccess, where the switch decides whether polling continues.
        status = activity.api.getSubOrderStatus(orderId).getSubOrderStatus();
    }
    
    @Override
    public void onSuccess() {
        // Statuses -1 and 20 both show the failure toast; 0 polls again through
        // requestOrder; any other value leaves the progress dialog open.
        switch (status) {
            case -1:
                activity.progressDialog.dismiss();
                
                Toast.makeText(activity.context, activity.getString(R.string.buy_ticket_failed), Toast.LENGTH_SHORT).show();
                break;
            
            case 10:
                activity.progressDialog.dismiss();
                activity.canLoadMore = false;
                Intent intent = new Intent();
                intent.putExtra("ticketOrderId", ticketOrderId);
                intent.setClass(activity.context, MovieTicketActivity.class);
                activity.context.startActivity(intent);
                activity.finish();
                break;
            
            case 20:
                activity.progressDialog.dismiss();
                Toast.makeText(activity.context, activity.getString(R.string.buy_ticket_failed), Toast.LENGTH_SHORT).show();
                break;
            
            case 0:
                activity.requestOrder(orderId, ticketOrderId);
                break;
        }
    }
    
    @Override
    public void onFailure() {
        activity.progressDialog.dismiss();
    }
}
