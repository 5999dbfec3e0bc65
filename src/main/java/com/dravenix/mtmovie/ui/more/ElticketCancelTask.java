/*
 * Task created by a row's cancel button in the e-ticket list. fetchData flags
 * AppConfig.refreshOrders and fetches the e-ticket detail for the row's order id. When that detail
 * is non-null, onSuccess sets canRequest on the list activity, resets its pageSize counter to 1
 * and calls requestTicket. onFailure only dismisses the list activity's progress dialog.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.model.OrderSummary;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

final class ElticketCancelTask extends AbstractLoadTask {
    final long orderId;
    OrderInfo status;
    final ElticketItemCancelClickListener owner;

    ElticketCancelTask(final ElticketItemCancelClickListener owner, final long orderId) {
        super(owner.adapter.activity);
        this.owner = owner;
        this.orderId = orderId;
    }

    @Override
    public final void fetchData() throws JSONException {
        AppConfig.refreshOrders = true;
        this.status = this.owner.adapter.activity.api.getETicketDetail(this.orderId);
    }

    @Override
    public final void onFailure() {
        this.owner.adapter.activity.progressDialog.dismiss();
    }

    @Override
    public final void onSuccess() {
        if (this.status != null) {
            this.owner.adapter.activity.canRequest = true;
            this.owner.adapter.activity.pageSize = 1;
            // The first id comes from the fetched detail. The second is read again from tickets,
            // at the row position captured when the row was bound.
            this.owner.adapter.activity.requestTicket(this.status.getOrderId(), ((OrderSummary)this.owner.adapter.activity.tickets.get(this.owner.position)).getOrderId());
        }
    }
}
