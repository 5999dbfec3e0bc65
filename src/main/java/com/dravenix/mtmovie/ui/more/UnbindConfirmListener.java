/*
 * Handles a dialog button press by asking the bind-mobile screen to unbind the mobile number. The
 * dialog itself is not dismissed here.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.DialogInterface;

final class UnbindConfirmListener implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int which) {
		bindMobileActivity.unbindMobile();
	}

	UnbindConfirmListener(BindMobileActivity bindMobileActivity) {
		this.bindMobileActivity = bindMobileActivity;
	}

	final BindMobileActivity bindMobileActivity;
}
