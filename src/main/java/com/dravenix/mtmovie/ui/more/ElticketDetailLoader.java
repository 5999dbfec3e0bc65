/*
 * Fetches one e-ticket order and its sub-orders, then fills ElticketDetailActivity's screen from
 * them. fetchData stores both API results on the activity and onSuccess reads them back, so
 * onSuccess depends on fetchData having run first. The order status picks the cancel button state
 * and the status text, and it may call markCancelled before the sub-order loop reads
 * activity.cancelled to decide whether to reveal each electronic code.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.CinemaOrderItem;
import com.dravenix.mtmovie.util.AppConfig;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONException;

final class ElticketDetailLoader extends AbstractNetworkTask {
	final ElticketDetailActivity activity ;
	
	ElticketDetailLoader(ElticketDetailActivity elticketDetailActivity){
		super(elticketDetailActivity);
		this.activity = elticketDetailActivity;
	}

	@Override
	public final void fetchData() throws JSONException {
		// The flag is raised before either request, so it stays set even when a request throws
		// JSONException.
		AppConfig.refreshOrders = true;
		activity.order = activity.api.getETicketDetail(activity.orderId);
		activity.orderDetail = activity.api.getETicketOrderInfo(activity.orderId);
	}

	@Override
	public final void onSuccess() {
		if (activity.order != null) {
			// Provisional total from the order amount, formatted with grouping and two decimals
			// (1234.5 becomes "1,234.50"); it is overwritten below with the order detail's amount.
			activity.movieView.setText(activity.getString(R.string.common_price, new DecimalFormat("#,##0.00").format(activity.order.getAmount())));
			
			switch (activity.order.getOrderStatus()) {
			// Status 10: a positive pay end time shows "unpaid", otherwise "expired"; the cancel
			// button is visible in both branches.
			case 10:
				if (activity.order.getPayEndTime()>0) {
					activity.cancelButton.setVisibility(View.VISIBLE);
					activity.showtimeView.setText("未支付");
				} else {
					activity.cancelButton.setVisibility(View.VISIBLE);
					activity.showtimeView.setText("已失效");
				}
				break;
			// Status 30 shows "paid", hides cancel and calls markCancelled; statuses other than
			// 10, 30 and 40 leave the button and text unchanged.
			case 30:
				activity.cancelButton.setVisibility(View.GONE);
				activity.showtimeView.setText("已支付");
				activity.markCancelled();
				break;
			case 40:
				activity.cancelButton.setVisibility(View.GONE);
				activity.showtimeView.setText("已失效");
				activity.markCancelled();
			default:
				break;
			}
			LayoutInflater inflater = LayoutInflater.from(activity);
			List<CinemaOrderItem> items = activity.orderDetail.getSubOrders();
			LinearLayout layout = (LinearLayout) activity.findViewById(R.id.ll_suborder_info_container);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 10, 0, 0);
			for (int i = 0; i < items.size(); i++) {
				int quantity;
				String status;
				
				View v = inflater.inflate(R.layout.eticket_detail_suborder_info_item, null);
				TextView priceTypeName = (TextView) v.findViewById(R.id.tv_orderdetail_commodity_name);
				TextView ticketNum = (TextView) v.findViewById(R.id.tv_orderdetail_cinema_name);
				TextView seatNum = (TextView) v.findViewById(R.id.tv_orderdetail_validity);
				TextView exchangeNum = (TextView) v.findViewById(R.id.tv_orderdetail_status);
				TextView priceAndQuantity = (TextView) v.findViewById(R.id.tv_orderdetail_count);
				CinemaOrderItem orderItem = items.get(i);
				// A remaining quantity above zero reads as "not redeemed"; zero or less reads as
				// "redeemed".
				if (orderItem.getQuantity()>0) {
					status = "未兑换";
				} else {
					status = "已兑换";
				}
				priceTypeName.setText(orderItem.getCommodityName());
				ticketNum.setText(orderItem.getCinemaName());
				seatNum.setText(orderItem.getStartTime() + "-" + orderItem.getEndTime());
				exchangeNum.setText(status);
				quantity = orderItem.getQuantity();
				double price = orderItem.getPrice();
				StringBuffer temp = new StringBuffer();
				// Builds "quantity×price=total"; for quantity 2 and price 35.5 the text is
				// "2×35.50=71.00".
				temp.append(quantity).append("×").append(new DecimalFormat("#,##0.00").format(price));
				temp.append("=").append(new DecimalFormat("#,##0.00").format(quantity*price));
				priceAndQuantity.setText(temp);
				// Only when activity.cancelled is set are the code image and code row shown, with
				// the item's electronic code and the shared click handler.
				if (activity.cancelled) {
					ImageView imgCode = (ImageView) v.findViewById(R.id.ticketCodeImg);
					TableRow row = (TableRow) v.findViewById(R.id.tablerow_orderdetail_vcode);
					TextView copy = (TextView) v.findViewById(R.id.tv_orderdetail_vcode);
					Button copyButton = (Button) v.findViewById(R.id.btn_orderdetail_resend);
					imgCode.setVisibility(View.VISIBLE);
					row.setVisibility(View.VISIBLE);
					copy.setText(orderItem.getElectronicCode());
					copyButton.setOnClickListener(activity.clickHandler);
				}
				v.setLayoutParams(layoutParams);
				// Index i + 1 keeps the container's first child in front and the rows in list
				// order: three items land at indices 1, 2 and 3.
				layout.addView(v, i + 1);
			}
			// The final total comes from the order detail, replacing the amount written from the
			// order above.
			activity.movieView.setText(activity.getString(R.string.common_price, new DecimalFormat("#,##0.00").format(activity.orderDetail.getAmount())));
			activity.seatView.setText(String.valueOf(activity.order.getQuantity()));
			activity.quantityView.setText(activity.order.getQuantityText());
			activity.priceView.setText(activity.order.getPriceText());
			activity.cinemaNameView.setText(activity.order.getCinemaName());
			activity.ticketCodeView.setText(activity.order.getElectronicCode());
			activity.headerView.setText(activity.order.getHeaderText());
		}
		
	}

	@Override
	public final void onFailure() {
		
	}

}
