/*
 * When the quantity wheel moves, priceView shows the chosen quantity times the unit price of the
 * commodity currently selected on the commodity wheel.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.model.CommodityInfo;
import com.dravenix.mtmovie.widget.OnWheelChangedListener;
import com.dravenix.mtmovie.widget.WheelView;

final class PriceWheelChangedListener implements OnWheelChangedListener {
	
	final TicketWheelLoadTask task;
	
	PriceWheelChangedListener(TicketWheelLoadTask task) {
		this.task = task;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		CommodityInfo commodity = this.task.activity.commodities.get(this.task.activity.commodityWheel.getCurrentItem());
		Integer quantity = this.task.activity.quantities.get(newValue);
		double price = quantity.intValue() * commodity.getPrice();
		// Double.toString keeps the decimal form: quantity 3 at unit price 35 gives 105.0 and the
		// text ￥105.0.
		String priceString = Double.valueOf(price).toString();
		this.task.activity.priceView.setText("￥" + priceString);
	}

}
