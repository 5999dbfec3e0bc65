/*
 * Polls the lock status of the pending sub-order and turns the returned code into the seating
 * screen's next step. fetchData waits according to the delay table for the current attempt,
 * advances the activity's shared pollAttempt counter and stores the status in statusCode;
 * onSuccess then acts on that field. Because the counter lives on the activity, each new task in a
 * polling round continues the delay schedule where the last one stopped.
 */
package com.dravenix.mtmovie.ui.cinema;

import org.json.JSONException;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.util.AppConfig;

final class SeatLockStatusTask extends AbstractLoadTask
{
    final MovieTicketSeatingActivity activity;

    private int statusCode;

    SeatLockStatusTask(MovieTicketSeatingActivity activity)
    {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void fetchData() throws JSONException
    {
        // 按重试次数等待
        if(activity.pollAttempt <= AppConfig.retryDelays.length) {
            try {
                Thread.sleep(AppConfig.retryDelays[activity.pollAttempt - 1]);
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 计数器
        activity.pollAttempt++;
        statusCode = activity.api.getSubOrderStatus(activity.pendingOrderId).getSubOrderStatus();
    }

    @Override
    public final void onSuccess()
    {
        // -1 and 20 both end in the lock error, 0 polls again, and 10 (seats locked) stops the
        // polling and opens the order. Any other code leaves the UI unchanged.
        switch(statusCode) {
            case -1:
                activity.progressDialog.dismiss();
                MovieTicketSeatingActivity.showErrorDialog(activity);
                break;
            case 0:
                MovieTicketSeatingActivity.startRefresh(activity);
                break;
            case 10:
                activity.progressDialog.dismiss();
                MovieTicketSeatingActivity.stopRefresh(activity);
                MovieTicketSeatingActivity.openTicketOrder(activity);
                break;
            case 20:
                activity.progressDialog.dismiss();
                MovieTicketSeatingActivity.showErrorDialog(activity);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onFailure()
    {
        // Here a failed poll only closes the progress dialog and starts no further poll.
        activity.progressDialog.dismiss();
    }
}
