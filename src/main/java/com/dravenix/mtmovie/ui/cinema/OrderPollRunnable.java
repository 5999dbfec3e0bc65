/*
 * Polls every 500 ms while the activity's pendingLoad flag stays true. Once ticketOrderId is
 * positive, it clears the pending load and posts CancelOrderRunnable to the UI thread to cancel
 * that order.
 */
package com.dravenix.mtmovie.ui.cinema;

final class OrderPollRunnable implements Runnable
{
    final ConfirmCancelListener parent;

    OrderPollRunnable(ConfirmCancelListener confirmCancelListener)
    {
        this.parent = confirmCancelListener;
    }

    @Override
    public final void run()
    {
        while(parent.activity.pendingLoad) {
            try {
                Thread.sleep(500L);
            }
            catch(InterruptedException e) {
                // An interrupt is only printed, and polling continues.
                e.printStackTrace();
            }
            if(parent.activity.ticketOrderId > 0) {
                MovieTicketSeatingActivity.clearPendingLoad(parent.activity);
                parent.activity.runOnUiThread(new CancelOrderRunnable(this));
            }
        }
    }
}
