/*
 * Opens the comment screen and then dismisses the activity's dialog. When
 * CommentActivity.showImages is set, the intent brings an existing comment screen to the front
 * instead of stacking a new one.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

final class MoreMenuReviewClickListener implements View.OnClickListener {
	
	MoreMenuReviewClickListener(AbstractMtimeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		
		Intent intent = new Intent();
		intent.setClass(activity, CommentActivity.class);
		if (CommentActivity.showImages) {
			// bring an existing comment screen to the front
			intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		}
		activity.startActivity(intent);
		
		activity.dialog.dismiss();
	}
	
	final AbstractMtimeActivity activity;
}
