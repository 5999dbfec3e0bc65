/*
 * Click handler for a row's content area. It builds an intent for ElticketDetailActivity that
 * carries the row's order id as the "orderId" extra, and starts it from the list activity's
 * context. The intent is kept in the activity's shared intent field, replacing the one held there
 * before.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.OrderSummary;

final class ElticketItemDetailClickListener implements View.OnClickListener {
    final ElticketListAdapter adapter;
    final int position;

    ElticketItemDetailClickListener(final ElticketListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        this.adapter.activity.intent = new Intent(this.adapter.activity.context, ElticketDetailActivity.class);
        this.adapter.activity.intent.putExtra("orderId", ((OrderSummary)this.adapter.activity.tickets.get(this.position)).getOrderId());
        this.adapter.activity.context.startActivity(this.adapter.activity.intent);
    }
}
