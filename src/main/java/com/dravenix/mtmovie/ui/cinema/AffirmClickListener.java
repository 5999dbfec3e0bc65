/*
 * Forwards any click to EticketAffirmActivity.submitOrder for the activity given at construction;
 * the clicked view is ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class AffirmClickListener implements View.OnClickListener {
	
	final EticketAffirmActivity activity;
	
	AffirmClickListener(EticketAffirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		EticketAffirmActivity.submitOrder(this.activity);
	}

}
