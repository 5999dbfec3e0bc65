/*
 * Started from a list row's cancel button, it reloads that row's order detail and then begins
 * sub-order status polling through activity.requestOrder. It sets AppConfig.refreshOrders during
 * the fetch. onSuccess leaves the progress dialog from RefundClickListener open, and
 * TicketStatusTask dismisses it on its final statuses. onFailure dismisses it directly.
 */
package com.dravenix.mtmovie.ui.more;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.util.AppConfig;

import org.json.JSONException;

final class OrderCancelTask extends AbstractLoadTask {
    final RefundClickListener clickListener;
    final long orderId;
    
    OrderInfo ticket;
    
    OrderCancelTask(RefundClickListener clickListener, long orderId) {
        super(clickListener.adapter.activity);
        this.clickListener = clickListener;
        this.orderId = orderId;
    }
    
    @Override
    public void fetchData() throws JSONException {
        AppConfig.refreshOrders = true;
        ticket = clickListener.adapter.activity.api.getOnlineTicketDetail(orderId);
    }
    
    @Override
    public void onSuccess() {
        if (ticket != null) {
            // canLoadMore is set and the attempt counter restarted before the recheck starts;
            // TicketStatusTask clears canLoadMore when status 10 opens the ticket.
            clickListener.adapter.activity.canLoadMore = true;
            clickListener.adapter.activity.totalPages = 1;
            // Polling uses the fetched detail's sub-order id, paired with the clicked row's order
            // id, which TicketStatusTask later passes to the ticket screen.
            clickListener.adapter.activity.requestOrder(ticket.getSubOrderId(),
                    ((OrderInfo) clickListener.adapter.activity.orders.get(clickListener.position)).getOrderId());
        }
    }
    
    @Override
    public void onFailure() {
        clickListener.adapter.activity.progressDialog.dismiss();
    }
}
