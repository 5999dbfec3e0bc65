/*
 * When the commodity wheel moves, rebuilds the quantity list for the newly selected commodity and
 * hands it to countWheel. It then resets that wheel to its first entry and refreshes the summary
 * with that first quantity.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.model.CommodityInfo;
import com.dravenix.mtmovie.widget.ArrayWheelAdapter;
import com.dravenix.mtmovie.widget.OnWheelChangedListener;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.ArrayList;

final class TicketWheelChangedListener implements OnWheelChangedListener {
	
	final TicketWheelLoadTask task;
	
	TicketWheelChangedListener(TicketWheelLoadTask task) {
		this.task = task;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		CommodityInfo commodity = this.task.activity.commodities.get(newValue);
		this.task.activity.quantities = new ArrayList<Integer>();
		this.task.activity.fillQuantities(commodity, this.task.activity.quantities);
		this.task.activity.countWheel.setAdapter(new ArrayWheelAdapter(this.task.activity.quantities));
		this.task.activity.countWheel.setCurrentItem(0);
		// fillQuantities must add at least one value, since the first entry is read here.
		this.task.activity.updateSummary(commodity, this.task.activity.quantities.get(0));
	}

}
