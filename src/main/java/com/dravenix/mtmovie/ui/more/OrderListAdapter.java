/*
 * Adapts the list activity's shared orders list to rows of the center_order_list_item layout. Each
 * row shows the order id, creation time, description and sale price. The order status then picks a
 * remark and which layouts are visible. For an unpaid status-10 order with time left, the row's
 * notice, remark, image and cancel views are handed to the activity and its countdown is started,
 * so TicketCountdown writes straight into that row. Row taps and both buttons get new listeners
 * bound to the row position.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.ui.holder.DetailViewHolder;

import java.text.DecimalFormat;

public final class OrderListAdapter extends BaseAdapter {
    final OrderListActivity activity;
    
    private LayoutInflater inflater;
    
    public OrderListAdapter(OrderListActivity activity, Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }
    
    @Override
    public final int getCount() {
        return activity.orders.size();
    }
    
    @Override
    public final Object getItem(int position) {
        return activity.orders.get(position);
    }
    
    @Override
    public final long getItemId(int position) {
        // Positions serve as ids, so an order's id changes whenever items are inserted before it.
        return position;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DetailViewHolder holder;
        // The first row is always inflated fresh since the activity keeps references to its views
        if (convertView == null || position == 0) {
            holder = new DetailViewHolder();
            // With a null parent, the item's root layout parameters from the XML are not applied.
            convertView = inflater.inflate(R.layout.center_order_list_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.titleView);
            holder.priceView = (TextView) convertView.findViewById(R.id.priceView);
            holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.rowLayout);
            holder.labelView = (TextView) convertView.findViewById(R.id.labelView);
            holder.noteView = (TextView) convertView.findViewById(R.id.noteView);
            holder.remarkView = (TextView) convertView.findViewById(R.id.remarkView);
            holder.cancelButton = (Button) convertView.findViewById(R.id.cancelButton);
            holder.confirmButton = (Button) convertView.findViewById(R.id.confirmButton);
            holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.footerLayout);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.contentLayout);
            // The holder is kept as the tag, so recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (DetailViewHolder) convertView.getTag();
        }
        
        OrderInfo orderInfo = (OrderInfo) activity.orders.get(position);
        holder.titleView.setText(String.valueOf(orderInfo.getOrderId()));
        holder.priceView.setText(orderInfo.getCreateTime());
        holder.labelView.setText(orderInfo.getDescription());
        // Rows show the sale price, while the detail screen's amount line uses the order amount.
        holder.noteView.setText(activity.getString(R.string.amount_label,
                new Object[]{new DecimalFormat("#,##0.00").format(orderInfo.getSalePrice())}));
        
        // Statuses other than 10, 30 and 40 clear the remark and use the compact content
        // layout.
        switch (orderInfo.getOrderStatus()) {
            case 10:
                long time = orderInfo.getPayEndTime();
                // A positive pay-end time marks a payable order, and the same value becomes the
                // countdown's starting time.
                if (time > 0L) {
                    // These activity fields are the views TicketCountdown writes to on each tick
                    // and at time-up.
                    activity.noticeView = (TextView) convertView.findViewById(R.id.noticeView);
                    activity.countView = (TextView) convertView.findViewById(R.id.remarkView);
                    activity.imageView = (ImageView) convertView.findViewById(R.id.imageView);
                    activity.actionButton = (Button) convertView.findViewById(R.id.cancelButton);
                    // startCountdown runs on every bind of such a row, including when it scrolls
                    // back into view.
                    activity.startCountdown(time);
                    holder.remarkView.setText(Html.fromHtml("<font color=\"red\" style=\"font-weight:bold\">(未支付)</font>"));
                    holder.rowLayout.setVisibility(View.VISIBLE);
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.contentLayout.setVisibility(View.GONE);
                } else if (activity.dataLoaded && position == 0) {
                    activity.noticeView = (TextView) convertView.findViewById(R.id.noticeView);
                    activity.countView = (TextView) convertView.findViewById(R.id.remarkView);
                    activity.actionButton = (Button) convertView.findViewById(R.id.cancelButton);
                    activity.countView.setText(Html.fromHtml("<font color=\"#868686\" style=\"font-weight:bold\">(已失效)</font>"));
                    activity.actionButton.setEnabled(false);
                    holder.rowLayout.setVisibility(View.VISIBLE);
                    holder.footerLayout.setVisibility(View.VISIBLE);
                    holder.contentLayout.setVisibility(View.GONE);
                } else {
                    // Other expired unpaid rows use the compact layout, like statuses 30 and 40.
                    holder.remarkView.setText(Html.fromHtml("<font color=\"#868686\" style=\"font-weight:bold\">(已失效)</font>"));
                    holder.rowLayout.setVisibility(View.GONE);
                    holder.footerLayout.setVisibility(View.GONE);
                    holder.contentLayout.setVisibility(View.VISIBLE);
                }
                break;
            
            case 30:
                holder.remarkView.setText(Html.fromHtml("<font color=\"#868686\" style=\"font-weight:bold\">(已支付)</font>"));
                holder.rowLayout.setVisibility(View.GONE);
                holder.footerLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                break;
            case 40:
                holder.remarkView.setText(Html.fromHtml("<font color=\"#868686\" style=\"font-weight:bold\">(已失效)</font>"));
                holder.rowLayout.setVisibility(View.GONE);
                holder.footerLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                break;
            default:
                holder.remarkView.setText("");
                holder.rowLayout.setVisibility(View.GONE);
                holder.footerLayout.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                break;
        }
        
        // Listeners are set again on every bind, so a recycled row never keeps the position of the
        // order it showed before.
        holder.contentLayout.setOnClickListener(new OrderDetailClickListener(this, position));
        holder.confirmButton.setOnClickListener(new OrderDetailOpenListener(this, position));
        holder.cancelButton.setOnClickListener(new RefundClickListener(this, position));
        
        return convertView;
    }
}
