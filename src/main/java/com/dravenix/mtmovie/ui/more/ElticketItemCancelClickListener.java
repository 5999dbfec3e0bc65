/*
 * Click handler for a ticket row's cancel button. It shows the list activity's payment progress,
 * reads the order id at its captured row position and starts an ElticketCancelTask, which reaches
 * the adapter and position back through this listener.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

import com.dravenix.mtmovie.model.OrderSummary;

final class ElticketItemCancelClickListener implements View.OnClickListener {
    final ElticketListAdapter adapter;
    final int position;

    ElticketItemCancelClickListener(final ElticketListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.activity.showPaymentProgress();
        final long orderId = ((OrderSummary)this.adapter.activity.tickets.get(this.position)).getOrderId();
        new ElticketCancelTask(this, orderId).start();
    }
}
