/*
 * Fetches the next page of e-ticket orders and appends it to the list activity's shared tickets
 * list, keeping pageNumber in step. The counter is raised before the request and lowered again on
 * failure, so a failed page is requested again next time. On failure the footer's loading layout
 * is swapped back to its text. On success the page either ends paging by removing the footer, or
 * it is appended and the adapter notified.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstractLoadTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.ETicketNew;

import java.util.List;

import org.json.JSONException;

final class ElticketListPageLoadTask extends AbstractLoadTask {
    final View footerView;
    final LinearLayout loadingLayout;
    final TextView loadingText;
    final ElticketListPageLoadListener owner;
    private List pageItems;

    ElticketListPageLoadTask(final ElticketListPageLoadListener owner, final View footerView, final LinearLayout loadingLayout, final TextView loadingText) {
        super(owner.owner.activity);
        this.owner = owner;
        this.footerView = footerView;
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
    }

    @Override
    public final void fetchData() throws JSONException {
        final ElticketListActivity listActivity = this.owner.owner.activity;
        // Incremented before the request, so page 2 becomes 3 and page 3 is fetched; onFailure
        // undoes the step.
        ++listActivity.pageNumber;
        final ETicketNew page = this.owner.owner.activity.api.getETicketNew(this.owner.owner.activity.pageNumber);
        if (page != null) {
            this.pageItems = page.getOrders();
        }
    }

    @Override
    public final void onFailure() {
        final ElticketListActivity listActivity = this.owner.owner.activity;
        --listActivity.pageNumber;
        this.loadingText.setVisibility(View.VISIBLE);
        this.loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public final void onSuccess() {
        // A null or empty page ends paging. A toast shows the no_more string, and the footer is
        // removed when one was passed in.
        final boolean isEmpty = this.pageItems == null || this.pageItems.size() <= 0;
        if (isEmpty) {
            Toast.makeText(this.owner.owner.activity.context, this.owner.owner.activity.getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            final ListView listView = this.owner.owner.activity.listView;
            final View footerView = this.footerView;
            if (footerView != null) {
                listView.removeFooterView((RelativeLayout) footerView);
            }
        }
        else {
            final ListView listView2 = this.owner.owner.activity.listView;
            final View footerView2 = this.footerView;
            // A short page, such as one with 7 orders, is treated as the last page. The footer is
            // hidden and removed, and those 7 orders are still appended below.
            if (this.pageItems.size() < 10) {
                footerView2.setVisibility(View.GONE);
                if (footerView2 != null) {
                    listView2.removeFooterView((RelativeLayout) footerView2);
                }
            }
            this.owner.owner.activity.tickets.addAll(this.pageItems);
            this.owner.owner.activity.adapter.notifyDataSetChanged();
            this.loadingLayout.setVisibility(View.GONE);
            this.loadingText.setVisibility(View.VISIBLE);
            // addAll has copied the elements into tickets, so clearing pageItems leaves the
            // appended rows in place.
            this.pageItems.clear();
        }
    }
}
