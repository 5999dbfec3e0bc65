/*
 * Submits the e-ticket order only once the commodity list loaded by TicketWheelLoadTask holds at
 * least one entry; otherwise the click does nothing.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class TicketListClickListener implements View.OnClickListener {
	
	final EticketActivity activity;
	
	TicketListClickListener(EticketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean validResult = this.activity.commodities != null && this.activity.commodities.size() > 0;
		if(validResult) this.activity.submitOrder();
	}
	

}
