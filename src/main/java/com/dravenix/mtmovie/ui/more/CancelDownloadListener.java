/*
 * Handles the negative button of the download confirmation dialog by dismissing that dialog and
 * nothing else.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.DialogInterface;

final class CancelDownloadListener implements android.content.DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	CancelDownloadListener(DownloadConfirmClickListener listener) {
		this.listener = listener;
	}
	
	final DownloadConfirmClickListener listener;
}
