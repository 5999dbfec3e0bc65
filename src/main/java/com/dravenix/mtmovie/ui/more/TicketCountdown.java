/*
 * Drives a payment countdown through views that OrderListAdapter stored on the list activity.
 * Regular ticks write the time text, and warning ticks also switch the image and text color. At
 * time-up it zeros the first order's pay-end time and sets dataLoaded, so the adapter then renders
 * row 0 in its expired full layout.
 */
package com.dravenix.mtmovie.ui.more;

import android.graphics.Color;
import android.text.Html;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.util.CountdownTimer;

final class TicketCountdown extends CountdownTimer {
    final OrderListActivity activity;
    
    TicketCountdown(OrderListActivity activity, long time) {
        super(time);
        this.activity = activity;
    }
    
    @Override
    public final void onTimeUp() {
        boolean orderValid = false;
        // A null or empty orders list skips every time-up change.
        if (activity.orders != null) {
            if (activity.orders.size() > 0) {
                orderValid = true;
            }
        }
        
        if (orderValid) {
            ((OrderInfo) activity.orders.get(0)).setPayEndTime(0L);
            activity.countView.setText(Html.fromHtml("<font color=\"#868686\" style=\"font-weight:bold\">(已失效)</font>"));
            activity.actionButton.setEnabled(false);
            activity.noticeView.setText("0:00");
            activity.dataLoaded = true;
            activity.imageView.setImageResource(R.drawable.order_unpaid);
        }
    }
    
    @Override
    public final void onTimeText(String timeString) {
        activity.noticeView.setText(timeString);
    }
    
    @Override
    public final void onWarningTick(String timeString, boolean blinked) {
        activity.noticeView.setText(timeString);
        
        // blinked true shows the unpaid image with red text, and false shows the clock image with
        // black text.
        if (blinked) {
            activity.imageView.setImageResource(R.drawable.order_unpaid);
            activity.noticeView.setTextColor(Color.RED);
        } else {
            activity.imageView.setImageResource(R.drawable.order_time);
            activity.noticeView.setTextColor(Color.BLACK);
        }
    }
}
