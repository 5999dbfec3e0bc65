/*
 * Fetches the next page of online-ticket orders for the order list and appends it to the
 * activity's shared orders list. fetchData advances the activity's page counter before the
 * request, and onFailure steps it back, so a retry asks for the same page. onSuccess treats a null
 * or empty page as the end and removes the footer. Otherwise it appends the orders, refreshes the
 * adapter and restores the footer's text.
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
import com.dravenix.mtmovie.model.OnlineTicket;

import java.util.List;

import org.json.JSONException;

final class LoadMoreTask extends AbstractLoadTask {
    final LoadMoreCallback callback;
    final View footerView;
    
    final LinearLayout loadingLayout;
    
    final TextView moreText;
    private List moreTickets;
    
    LoadMoreTask(LoadMoreCallback callback, View footerView, LinearLayout loadingLayout, TextView moreText) {
        super(callback.loader.activity);
        this.callback = callback;
        this.footerView = footerView;
        this.loadingLayout = loadingLayout;
        this.moreText = moreText;
    }
    
    @Override
    public void fetchData() throws JSONException {
        callback.loader.activity.page++;
        OnlineTicket ticket = callback.loader.activity.api.getOnlineTicket(callback.loader.activity.page);
        if (ticket != null) {
            moreTickets = ticket.getOrders();
        }
    }
    
    @Override
    public void onSuccess() {
        boolean error = true;
        // error stays true when moreTickets is null, which happens when getOnlineTicket returned
        // null and fetchData left the field unset.
        if (moreTickets != null) {
            if (moreTickets.size() > 0) {
                error = false;
            } else {
                error = true;
            }
        }
        
        if (error) {
            Toast.makeText(callback.loader.activity.context, callback.loader.activity.getString(R.string.no_more), Toast.LENGTH_SHORT).show();
            
            ListView listView = callback.loader.activity.listView;
            if (footerView != null) {
                listView.removeFooterView((RelativeLayout) footerView);
            }
        } else {
            ListView listView = callback.loader.activity.listView;
            View footer = footerView;
            // A short page marks the last one. For example, 7 results hide and remove the footer,
            // while exactly 10 keep it for another load.
            if (moreTickets.size() < 10) {
                footer.setVisibility(View.GONE);
                if (footer != null) {
                    listView.removeFooterView((RelativeLayout) footer);
                }
            }
            callback.loader.activity.orders.addAll(moreTickets);
            callback.loader.activity.adapter.notifyDataSetChanged();
            loadingLayout.setVisibility(View.GONE);
            moreText.setVisibility(View.VISIBLE);
            // The fetched list is cleared only after addAll has copied its items into orders.
            moreTickets.clear();
        }
    }
    
    @Override
    public void onFailure() {
        callback.loader.activity.page--;
        moreText.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }
}
