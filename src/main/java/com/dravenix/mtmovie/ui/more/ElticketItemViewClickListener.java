/*
 * Click handler for a row's confirm button. It behaves the same as the content-area handler: it
 * stores a new ElticketDetailActivity intent with the row's "orderId" extra in the activity's
 * intent field, then starts it from the activity's context.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.model.OrderSummary;

final class ElticketItemViewClickListener implements View.OnClickListener {
    final ElticketListAdapter adapter;
    final int position;

    ElticketItemViewClickListener(final ElticketListAdapter adapter, final int position) {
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
