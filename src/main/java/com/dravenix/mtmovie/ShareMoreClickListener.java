package com.dravenix.mtmovie;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The SMS share target: opens the messaging app with the share text as the message body.
 */
final class ShareMoreClickListener implements View.OnClickListener {
	final ShareActivity activity;

	ShareMoreClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", this.activity.shareText);
		this.activity.startActivity(intent);
	}
}
