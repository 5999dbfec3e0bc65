/*
 * Click listener that closes the dialog it was constructed with; it stores the activity but
 * onClick never reads it.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.view.View;

final class DialogDismissListener implements android.view.View.OnClickListener {

	final NewsDetailActivity activity;
	final Dialog dialog;

	DialogDismissListener(NewsDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
	}
}
