/*
 * Opens the cinema screen from the activity's menu dialog, then dismisses that dialog.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;

import com.dravenix.mtmovie.ui.cinema.CinemaActivity;

final class CinemaSwitchListener implements View.OnClickListener {

	final AbstractMtimeActivity activity;

	CinemaSwitchListener(AbstractMtimeActivity AbstractMtimeActivity) {
		super();
		activity = AbstractMtimeActivity;
	}

	public final void onClick(View v) {
		Intent intent = new Intent();
        intent.setClass(activity, CinemaActivity.class);
        // When CinemaActivity keeps its views, an existing instance is brought to the front
        // instead of a new one being stacked.
        if(CinemaActivity.reuseViews) intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        activity.dialog.dismiss();
	}
}
