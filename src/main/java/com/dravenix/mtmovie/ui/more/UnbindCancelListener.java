/*
 * Dismisses the dialog whose button it handles and does nothing else, so the bound number stays as
 * it is.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.DialogInterface;

final class UnbindCancelListener implements android.content.DialogInterface.OnClickListener {

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	UnbindCancelListener(BindMobileActivity bindMobileActivity) {
		this.bindMobileActivity = bindMobileActivity;
	}
	
	final BindMobileActivity bindMobileActivity;

}
