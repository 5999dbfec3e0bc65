/*
 * Opens the change-mobile dialog on the bind-mobile screen when its view is clicked, leaving all
 * the work to the activity.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

final class ChangeMobileClickListener implements android.view.View.OnClickListener {

	ChangeMobileClickListener(BindMobileActivity bindMobileActivity) {
		this.bindMobileActivity = bindMobileActivity;
	}
	
	public final void onClick(View view) {
		bindMobileActivity.showChangeMobileDialog();
	}
	
	final BindMobileActivity bindMobileActivity;
}
