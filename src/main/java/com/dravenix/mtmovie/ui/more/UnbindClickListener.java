/*
 * Forwards a click on its view to the bind-mobile screen, which shows its unbind confirmation
 * through showUnbindConfirm.
 */
package com.dravenix.mtmovie.ui.more;

import android.view.View;

final class UnbindClickListener implements android.view.View.OnClickListener {

	public final void onClick(View view) {
		bindMobileActivity.showUnbindConfirm();
	}

	UnbindClickListener(BindMobileActivity bindMobileActivity) {
		this.bindMobileActivity = bindMobileActivity;
	}
	
	final BindMobileActivity bindMobileActivity;
}
