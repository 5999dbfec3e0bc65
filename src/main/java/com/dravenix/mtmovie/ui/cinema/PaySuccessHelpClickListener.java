package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Help button of the pay result screen: opens the dialer with the service number, as the pay
 * screen's help button does.
 */
final class PaySuccessHelpClickListener implements View.OnClickListener {
	final MoviePaySuccessActivity activity;

	PaySuccessHelpClickListener(MoviePaySuccessActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000")));
	}
}
