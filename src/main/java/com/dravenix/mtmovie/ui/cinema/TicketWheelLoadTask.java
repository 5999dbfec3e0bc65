/*
 * Loads the cinema's e-ticket commodities into the activity. It fills the commodity wheel with one
 * label per commodity and the count wheel with the first commodity's quantities. Only then does it
 * attach the two change listeners, so later wheel moves keep the quantities and price in step.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.widget.Toast;

import com.dravenix.mtmovie.AbstractNetworkTask;
import com.dravenix.mtmovie.model.CommodityInfo;
import com.dravenix.mtmovie.widget.ArrayWheelAdapter;

import java.util.ArrayList;

import org.json.JSONException;

final class TicketWheelLoadTask extends AbstractNetworkTask {
	
	final EticketActivity activity;
	
	TicketWheelLoadTask(EticketActivity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	public void fetchData() throws JSONException {
		//获取电子券商品
		this.activity.commodities = this.activity.api.getCommodities(this.activity.cinemaId);
	}

	@Override
	public void onSuccess() {
		// validResult is true when the list is null or empty, so this is the error branch that
		// shows the failure toast.
		boolean validResult = this.activity.commodities == null || this.activity.commodities.size() <= 0;
		if(validResult) Toast.makeText(this.activity.context, "获取电子券商品信息失败", Toast.LENGTH_SHORT).show();
		else {
			this.activity.options = new ArrayList<String>();
			for(int count = 0; count < this.activity.commodities.size(); count++) {
				CommodityInfo commodity = this.activity.commodities.get(count);
				StringBuffer sbf = new StringBuffer();
				// Names longer than seven characters are cut: a ten-character name ABCDEFGHIJ at
				// price 35.0 becomes ABCDEFG...   ￥35.0.
				if(commodity.getName().length() > 7) sbf.append(commodity.getName().substring(0, 7)).append("...");
				else sbf.append(commodity.getName());
				sbf.append("   ￥").append(commodity.getPrice());
				String option = sbf.toString();
				this.activity.options.add(option);
				
				// Only the first commodity sets up the wheels, as it is the one selected at index
				// 0; its first quantity seeds the summary.
				if(count == 0) {
					this.activity.quantities = new ArrayList<Integer>();
					this.activity.fillQuantities(commodity, this.activity.quantities);
					this.activity.commodityWheel.setAdapter(new ArrayWheelAdapter(this.activity.options));
					this.activity.countWheel.setAdapter(new ArrayWheelAdapter(this.activity.quantities));
					this.activity.countWheel.setCurrentItem(0);
					this.activity.updateSummary(commodity, this.activity.quantities.get(0));
				}
			}
			this.activity.commodityWheel.addChangingListener(new TicketWheelChangedListener(this));
			this.activity.countWheel.addChangingListener(new PriceWheelChangedListener(this));
		}
	}

	@Override
	public void onFailure() {
	}

}
