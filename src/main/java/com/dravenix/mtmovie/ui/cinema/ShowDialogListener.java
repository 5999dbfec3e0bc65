/*
 * Opens the activity's managed dialog with id 2 through the deprecated Activity.showDialog, which
 * obtains it from the activity's onCreateDialog.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.view.View;

final class ShowDialogListener implements View.OnClickListener {
	
	final MapCinemaListActivity activity;
	
	ShowDialogListener(MapCinemaListActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		//弹出popup view
		this.activity.showDialog(2);
	}

}
