/*
 * Loads the first page of e-ticket orders into the list activity. fetchData flags
 * AppConfig.refreshOrders and requests page pageNumber, replacing the activity's tickets with that
 * page's orders; a null page leaves tickets as it was. onSuccess shows a fixed toast when tickets
 * is null or empty. Otherwise it builds a new adapter, adds the load-more footer when at least 10
 * orders came back, and sets the adapter on the list view.
 */
package com.dravenix.mtmovie.ui.more;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.model.ETicketNew;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.ListFooterHelper;

import org.json.JSONException;

final class ElticketListLoadTask extends AbstractNetworkTask {
    final ElticketListActivity activity;

    ElticketListLoadTask(final ElticketListActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void fetchData() throws JSONException {
        AppConfig.refreshOrders = true;
        final ETicketNew page = this.activity.api.getETicketNew(this.activity.pageNumber);
        if (page != null) {
            this.activity.tickets = page.getOrders();
        }
    }

    /**
     * Failure leaves tickets and the list view as they were.
     */
    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess() {
        boolean hasTickets = false;
        if (this.activity.tickets != null && this.activity.tickets.size() > 0) {
            hasTickets = true;
        }
        if (!hasTickets) {
            Toast.makeText(this.activity.context, "\u6ca1\u6709\u7535\u5b50\u5238\u8ba2\u5355\u8bb0\u5f55", Toast.LENGTH_SHORT).show();
        }
        else {
            this.activity.adapter = new ElticketListAdapter(this.activity, this.activity.context);
            // a full page means more orders may follow
            if (this.activity.tickets.size() >= 10) {
                ListFooterHelper.addLoadMoreFooter(this.activity, this.activity.listView, new ElticketListPageLoadListener(this));
            }
            this.activity.listView.setAdapter(this.activity.adapter);
        }
    }
}
