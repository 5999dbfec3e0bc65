package com.dravenix.mtmovie.ui.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dravenix.mtmovie.model.RecommendApp;

/**
 * Positive button of the download prompt. It opens the download URL of the recommended app at
 * the stored index.
 */
final class ConfirmDownloadListener implements android.content.DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RecommendApp app = (RecommendApp) listener.settingActivity.menuItems.get(listener.downloadIndex);
		listener.settingActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getUrl())));
	}

	ConfirmDownloadListener(DownloadConfirmClickListener listener) {
		this.listener = listener;
	}

	final DownloadConfirmClickListener listener;
}
