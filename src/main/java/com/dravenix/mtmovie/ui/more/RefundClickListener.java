/*
 * Handles a row's cancel button by showing the activity's progress dialog, reading the order id at
 * its bound position and starting OrderCancelTask. That task or the polling it starts later closes
 * the dialog.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

import com.dravenix.mtmovie.model.OrderInfo;

final class RefundClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final int position;
    
    RefundClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        adapter.activity.showProgress();
        long orderId = ((OrderInfo) adapter.activity.orders.get(position)).getOrderId();
        new OrderCancelTask(this, orderId).start();
    }
}
