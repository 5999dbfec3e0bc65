/*
 * Loads one order's detail by activity.orderId and fills the OrderDetailActivity views from it.
 * fetchData sets AppConfig.refreshOrders and stores the OrderInfo on the activity, where
 * ExchangeCodeTask later reads its sub-order id. onSuccess does nothing when the detail is null.
 * Statuses 10, 30 and 40 choose the status text and which buttons, seat row and extra containers
 * appear; other statuses leave those views as they were. A price line is then built from quantity,
 * sale price and amount.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.util.AppConfig;

import java.text.DecimalFormat;

import org.json.JSONException;

final class OrderDetailLoader extends AbstractNetworkTask {
    final OrderDetailActivity activity;
    
    OrderDetailLoader(OrderDetailActivity activity) {
        super(activity);
        this.activity = activity;
    }
    
    @Override
    public final void fetchData() throws JSONException {
        AppConfig.refreshOrders = true;
        activity.order = activity.api.getOnlineTicketDetail(activity.orderId);
    }

    @Override
    public final void onSuccess() {
        if (activity.order != null) {
            // The total uses grouping and two decimals, so 1234.5 becomes 1,234.50, inserted
            // through the amount_label string.
            activity.orderIdView.setText(activity.getString(R.string.amount_label,
                new Object[]{new DecimalFormat("#,##0.00").format(activity.order.getAmount())}));
            switch (activity.order.getOrderStatus()) {
                case 10:
                    // A positive pay-end time picks the unpaid label, and zero or less the expired
                    // one; the cancel button shows in both cases.
                    if (activity.order.getPayEndTime() > 0L) {
                        activity.cancelOrderButton.setVisibility(View.VISIBLE);
                        activity.exchangeCodeView.setText("未支付");
                    } else {
                        activity.cancelOrderButton.setVisibility(View.VISIBLE);
                        activity.exchangeCodeView.setText("已失效");
                    }
                    break;
                
                case 30:
                    activity.exchangeCodeView.setText("已支付");
                    activity.cancelOrderButton.setVisibility(View.GONE);
                    activity.imageView.setVisibility(View.VISIBLE);
                    
                    boolean visible = true;
                    // A null or empty seat name hides the seat row rather than showing a blank
                    // value.
                    if (activity.order.getSateName() == null || "".equals(activity.order.getSateName())) {
                        visible = false;
                    }
                    if (visible) {
                        activity.tableRow.setVisibility(View.VISIBLE);
                        activity.seatInfoView.setText(activity.order.getSateName());
                    } else {
                        activity.tableRow.setVisibility(View.GONE);
                    }
                    break;
                
                // Status 40 also shows the container and hotline button. It ties imageView to
                // whether a seat name exists, whereas status 30 always shows it.
                case 40:
                    activity.exchangeCodeView.setText("已失效");
                    activity.cancelOrderButton.setVisibility(View.VISIBLE);
                    
                    boolean visible2 = true;
                    if (activity.order.getSateName() == null || "".equals(activity.order.getSateName())) {
                        visible2 = false;
                    }
                    if (visible2) {
                        activity.imageView.setVisibility(View.VISIBLE);
                        activity.tableRow.setVisibility(View.VISIBLE);
                        activity.seatInfoView.setText(activity.order.getSateName());
                    } else {
                        activity.imageView.setVisibility(View.GONE);
                        activity.tableRow.setVisibility(View.GONE);
                    }
                    activity.container.setVisibility(View.VISIBLE);
                    activity.hotlineButton.setVisibility(View.VISIBLE);
                    break;
            }
            
            activity.filmView.setText(activity.order.getCinemaName());
            activity.dateView.setText(activity.order.getDate());
            activity.sessionView.setText(activity.order.getSession());
            activity.addressView.setText(activity.order.getCinemaAddress());
            activity.titleView.setText(activity.order.getTitle());
            
            // Any positive quantity shows the not-redeemed label, and zero or less shows the
            // redeemed one.
            String ticketStatus = activity.order.getQuantity() > 0 ? "未兑换" : "已兑换";
            activity.statusView.setText(ticketStatus);
            
            double totalCharges = activity.order.getQuantity() * activity.order.getSalePrice();
            StringBuffer price = new StringBuffer();
            
            // Comparing whole cents avoids false mismatches from double arithmetic. For example, 3
            // × 0.1 gives 0.30000000000000004, which still rounds to 30 cents like 0.30.
            if (Math.round(activity.order.getAmount() * 100) == Math.round(totalCharges * 100)) {
                price.append(activity.order.getQuantity()).append("×")
                    .append(new DecimalFormat("#,##0.00").format(activity.order.getSalePrice())).append("=")
                    .append(new DecimalFormat("#,##0.00").format(activity.order.getAmount()));
            } else {
                // Any amount above count × unit price is shown as a per-ticket service fee
                double serviceTotal = activity.order.getAmount() - totalCharges;
                if (serviceTotal > 0) {
                    price.append(activity.order.getQuantity()).append("×")
                        .append(new DecimalFormat("#,##0.00").format(activity.order.getSalePrice())).append("+")
                        .append(new DecimalFormat("#,##0.00").format(serviceTotal));
                    
                    // With quantity 2, sale price 35.00 and amount 80.00, serviceTotal is 10.00
                    // and charge is 5.00. The line reads 2×35.00+10.00=80.00 followed by the
                    // 5.00-per-ticket fee note.
                    double charge = serviceTotal / activity.order.getQuantity();
                    price.append("=").append(new DecimalFormat("#,##0.00").format(activity.order.getAmount()))
                        .append("(含服务费" + new DecimalFormat("#,##0.00").format(charge) + "元/张)");
                } else {
                    // When the amount is below quantity × sale price, the line falls back to the
                    // plain form built from getPrice instead of getSalePrice.
                    price.append(activity.order.getQuantity()).append("×")
                        .append(new DecimalFormat("#,##0.00").format(activity.order.getPrice())).append("=")
                        .append(new DecimalFormat("#,##0.00").format(activity.order.getAmount()));
                }
            }
            
            // phoneView receives the price breakdown, and ticketCountView receives the order id.
            activity.phoneView.setText(price.toString());
            activity.ticketCountView.setText(String.valueOf(activity.order.getOrderId()));
            activity.priceView.setText(activity.order.getPriceText());
            activity.showTimeView.setText(activity.order.getShowtime());
            activity.cinemaNameView.setText(activity.order.getCinemaName());
            activity.movieNameView.setText(activity.order.getMovieTitle());
            activity.orderNoView.setText(activity.order.getOrderNo());
        }
    }

    @Override
    public final void onFailure() {}
}
