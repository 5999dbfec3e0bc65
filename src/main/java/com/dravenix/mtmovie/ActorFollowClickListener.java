/*
 * Guards following behind login: with no session, per MtimeUtils.initLoginState(), the tap opens
 * LoginActivity; otherwise FollowPersonTask runs against the detail activity.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.util.MtimeUtils;

/**
 * The follow button of the person page: follows or unfollows, after login.
 */
final class ActorFollowClickListener implements View.OnClickListener {

	final ActorDetailActivity activity;

	ActorFollowClickListener(ActorDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		if (!MtimeUtils.initLoginState()) {
			Intent intent = new Intent();
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
			// Nothing is remembered here, so after logging in the user has to tap again.
			return;
		}
		new FollowPersonTask(activity).execute(0);
	}
}
