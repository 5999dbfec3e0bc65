/*
 * Opens the mobile-binding screen from the center screen, passing the user's current mobile number
 * as the mobileNumber extra.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;

final class BindMobileOpenListener implements android.view.View.OnClickListener {

	public final void onClick(View v) {
		// Nothing happens until the account detail has been loaded into userInfo.
		if(centerActivity.userInfo != null) {
			String mobileNumber = centerActivity.userInfo.getMobile();
			centerActivity.intent = new Intent(centerActivity.context, BindMobileActivity.class);
			centerActivity.intent.putExtra("mobileNumber", mobileNumber);
			centerActivity.context.startActivity(centerActivity.intent);
		}
	}

	BindMobileOpenListener(CenterActivity centerActivity) {
		this.centerActivity = centerActivity;
	}
	
	final CenterActivity centerActivity;
}
