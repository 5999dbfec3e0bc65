/*
 * Share button handler. If AccountManager reports at least one account, it sends the activity's
 * label as subject and its text as body in a plain-text SEND intent through the system chooser;
 * otherwise it only shows a toast.
 */
package com.dravenix.mtmovie;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class ShareChooserListener implements View.OnClickListener {

	final ShareActivity activity;

	ShareChooserListener(ShareActivity shareactivity) {
		super();
		activity = shareactivity;
	}

	public final void onClick(View v) {
		Account anonymousAccounts[] = AccountManager.get(activity)
				.getAccounts();
		// A null array and an empty array both fall through to the toast.
		if (anonymousAccounts != null && anonymousAccounts.length > 0) {
			Intent anonymousIntent = new Intent("android.intent.action.SEND");
			anonymousIntent.setType("text/plain");
			anonymousIntent.putExtra("android.intent.extra.SUBJECT",
					activity.shareLabel);
			anonymousIntent.putExtra("android.intent.extra.TEXT", activity.shareText);
			activity.startActivity(Intent.createChooser(anonymousIntent, ""));
		} else {
			Toast.makeText(activity,
					R.string.social_share_activity_none_new_weibo, Toast.LENGTH_SHORT).show();
		}
	}
}
