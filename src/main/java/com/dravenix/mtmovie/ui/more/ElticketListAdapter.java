/*
 * List adapter that draws each order in the list activity's shared tickets list. It reads that
 * list on every call instead of keeping a copy, so adding to tickets and then calling
 * notifyDataSetChanged shows the new rows. getView reuses row views through a DetailViewHolder
 * kept in each view's tag. It fills in the order fields, picks a status remark and chooses which
 * of two layouts is visible. It then attaches new click listeners for the row's position.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.OrderSummary;
import com.dravenix.mtmovie.ui.holder.DetailViewHolder;

import java.text.DecimalFormat;

public final class ElticketListAdapter extends BaseAdapter {
    final ElticketListActivity activity;
    private LayoutInflater inflater;

    public ElticketListAdapter(final ElticketListActivity activity, final Context context) {
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return this.activity.tickets.size();
    }

    @Override
    public final Object getItem(final int n) {
        return this.activity.tickets.get(n);
    }

    @Override
    public final long getItemId(final int n) {
        // Row ids are just positions, so they do not stay stable when the list changes.
        return n;
    }

    @Override
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        DetailViewHolder detailViewHolder;
        // A null view means there is no recycled row. The code inflates one, looks up its child
        // views once and stores them in the tag. A recycled row gets its holder back from the tag.
        if (inflate == null) {
            detailViewHolder = new DetailViewHolder();
            inflate = this.inflater.inflate(R.layout.center_eticket_list_item, null);
            detailViewHolder.titleView = (TextView)inflate.findViewById(R.id.no);
            detailViewHolder.priceView = (TextView)inflate.findViewById(R.id.price);
            detailViewHolder.labelView = (TextView)inflate.findViewById(R.id.movie_text);
            detailViewHolder.noteView = (TextView)inflate.findViewById(R.id.detail_text_buy_date);
            detailViewHolder.remarkView = (TextView)inflate.findViewById(R.id.other_eticket_remark);
            detailViewHolder.cancelButton = (Button)inflate.findViewById(R.id.other_eticket_cancel);
            detailViewHolder.confirmButton = (Button)inflate.findViewById(R.id.other_eticket_confirm);
            detailViewHolder.footerLayout = (LinearLayout)inflate.findViewById(R.id.ll_bottom);
            detailViewHolder.contentLayout = (RelativeLayout)inflate.findViewById(R.id.rl_content);
            inflate.setTag(detailViewHolder);
        }
        else {
            detailViewHolder = (DetailViewHolder)inflate.getTag();
        }
        final OrderSummary orderSummary = (OrderSummary)this.activity.tickets.get(n);
        // titleView receives the order id and priceView the creation time.
        detailViewHolder.titleView.setText(String.valueOf(orderSummary.getOrderId()));
        detailViewHolder.priceView.setText(orderSummary.getCreateTime());
        // Both the ASCII semicolon and the full-width semicolon U+FF1B become line breaks, so a
        // description "A;B" shows as two lines.
        detailViewHolder.labelView.setText(orderSummary.getDescription().replace(';', '\n').replace('\uff1b', '\n'));
        final TextView noteView = detailViewHolder.noteView;
        final ElticketListActivity activity = this.activity;
        final Object[] array = new Object[1];
        final double n2 = orderSummary.getSalesAmount();
        // The sales amount is formatted with thousands grouping and two decimals; under comma
        // grouping, 1234.5 becomes "1,234.50". The result is passed as the only argument of the
        // client_eticket_buy_date string.
        array[0] = new DecimalFormat("#,##0.00").format(n2);
        noteView.setText(activity.getString(R.string.client_eticket_buy_date, array));
        // Status 10 with a positive payEndTime gets a bold red remark, and the footer buttons are
        // shown instead of the content area. Status 10 without it, 30 and 40 get a grey remark,
        // with the content area shown. Any other status changes nothing here, so a recycled row
        // keeps the remark and visibility it was given for its previous order.
        switch (orderSummary.getOrderStatus()) {
            case 10: {
                if (orderSummary.getPayEndTime() > 0L) {
                    detailViewHolder.remarkView.setText(Html.fromHtml("<font color=\"red\" style=\"font-weight:bold\">(\u672a\u652f\u4ed8)</font>"));
                    detailViewHolder.footerLayout.setVisibility(View.VISIBLE);
                    detailViewHolder.contentLayout.setVisibility(View.GONE);
                    break;
                }
                detailViewHolder.remarkView.setText(Html.fromHtml("<font color=\"#868686\" style=\"font-weight:bold\">(\u5df2\u5931\u6548)</font>"));
                detailViewHolder.footerLayout.setVisibility(View.GONE);
                detailViewHolder.contentLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 30: {
                detailViewHolder.remarkView.setText(Html.fromHtml("<font color=\"#868686\" style=\"font-weight:bold\">(\u5df2\u652f\u4ed8)</font>"));
                detailViewHolder.footerLayout.setVisibility(View.GONE);
                detailViewHolder.contentLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 40: {
                detailViewHolder.remarkView.setText(Html.fromHtml("<font color=\"#868686\" style=\"font-weight:bold\">(\u5df2\u5931\u6548)</font>"));
                detailViewHolder.footerLayout.setVisibility(View.GONE);
                detailViewHolder.contentLayout.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Listeners are replaced on every bind, so a recycled view acts on its new position. The
        // content area and the confirm button both open the detail screen; the cancel button
        // starts the cancel flow.
        detailViewHolder.contentLayout.setOnClickListener(new ElticketItemDetailClickListener(this, n));
        detailViewHolder.confirmButton.setOnClickListener(new ElticketItemViewClickListener(this, n));
        detailViewHolder.cancelButton.setOnClickListener(new ElticketItemCancelClickListener(this, n));
        return inflate;
    }
}
