/*
 * Runs on the UI thread once OrderPollRunnable posts it, and starts an OrderCancelTask for the
 * seating activity's order.
 */
package com.dravenix.mtmovie.ui.cinema;

final class CancelOrderRunnable implements Runnable
{
    final OrderPollRunnable parent;

    CancelOrderRunnable(OrderPollRunnable orderPollRunnable)
    {
        this.parent = orderPollRunnable;
    }

    @Override
    public final void run()
    {
        new OrderCancelTask(parent.parent.activity).execute(parent.parent.activity.ticketOrderId);
    }
}
