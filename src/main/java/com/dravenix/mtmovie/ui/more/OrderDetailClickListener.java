/*
 * Opens OrderDetailActivity for the order at the bound row position and passes its order id as the
 * orderId extra. The intent is kept in the list activity's intent field and started from that
 * activity's context.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.OrderInfo;

final class OrderDetailClickListener implements View.OnClickListener {
    final int position;
    final OrderListAdapter adapter;
    
    OrderDetailClickListener(OrderListAdapter adapter, int position) {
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
