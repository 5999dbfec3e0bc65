/*
 * Dialog button handler that closes the dialog and then calls submitOrder on the EticketActivity;
 * which button was pressed is ignored.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.DialogInterface;

final class DismissAndExitListener implements DialogInterface.OnClickListener {
	
	final EticketActivity activity;
	
	DismissAndExitListener(EticketActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		this.activity.submitOrder();
	}

}
