/*
 * Loads the current page of online-ticket orders into the list activity and attaches the adapter.
 * fetchData sets AppConfig.refreshOrders and replaces activity.orders only when the API returns a
 * ticket, so a null reply keeps the earlier list. onSuccess shows a toast when there are no
 * orders. Otherwise it builds a new adapter and may add a load-more footer whose callback runs
 * LoadMoreTask.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.model.OnlineTicket;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.ListFooterHelper;

import org.json.JSONException;

final class OrderListLoader extends AbstractNetworkTask {
    final OrderListActivity activity;
    
    OrderListLoader(OrderListActivity activity) {
        super(activity);
        this.activity = activity;
    }
    
    @Override
    public final void fetchData() throws JSONException {
        AppConfig.refreshOrders = true;
        OnlineTicket ticket = activity.api.getOnlineTicket(activity.page);
        if (ticket != null) {
            activity.orders = ticket.getOrders();
        }
    }
    
    @Override
    public final void onSuccess() {
        boolean error = true;
        if (activity.orders != null) {
            if (activity.orders.size() > 0) {
                error = false;
            } else {
                error = true;
            }
        }
        if (error) {
            Toast.makeText(activity.getApplicationContext(), "没有在线选座订单记录", Toast.LENGTH_SHORT).show();
        } else {
            activity.adapter = new OrderListAdapter(activity, activity.context);
            
            // A full page suggests more orders may follow
            boolean showLoadMore = true;
            // For example, 9 orders mean no footer, while 10 add one.
            if (activity.orders.size() < 10) {
                showLoadMore = false;
            }
            if (showLoadMore) {
                ListFooterHelper.addLoadMoreFooter(activity, activity.listView, new LoadMoreCallback(this));
            }
            activity.listView.setAdapter(activity.adapter);
        }
    }
    
    @Override
    public final void onFailure() {}
}
