/*
 * Bound to a row's confirm button, it opens OrderDetailActivity with the row's order id as the
 * orderId extra. It stores the intent on the list activity, the same way the content-area listener
 * does.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.OrderInfo;

final class OrderDetailOpenListener implements View.OnClickListener {
    
    final int position;
    final OrderListAdapter adapter;
    
    OrderDetailOpenListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        adapter.activity.intent = new Intent(adapter.activity.context, OrderDetailActivity.class);
        adapter.activity.intent.putExtra("orderId", ((OrderInfo) adapter.activity.orders.get(position)).getOrderId());
        adapter.activity.context.startActivity(adapter.activity.intent);
    }
}
