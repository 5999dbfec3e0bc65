package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.util.MtimeUtils;

/**
 * Adds the person to the favorites or removes it, after login. Without a favorite id, removing
 * only resets the button image.
 */
final class ActorFavoriteClickListener implements View.OnClickListener {

	final ActorDetailActivity activity;

	ActorFavoriteClickListener(ActorDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (!MtimeUtils.initLoginState()) {
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
			return;
		}
		if (!activity.isFavorite) {
			activity.isFavorite = true;
			new RelationStatusTask(activity).execute(0);
		} else {
			activity.isFavorite = false;
			if (activity.favId != null && !"".equals(activity.favId)) {
				new CancelRequestTask(activity).execute(0);
			} else {
				activity.favButton.setBackgroundResource(R.drawable.colle);
			}
		}
	}
}
