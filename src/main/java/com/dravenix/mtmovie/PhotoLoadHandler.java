/*
 * Appends a loaded page of photos to activity.pendingItems on the main thread, refreshes
 * pageIndicator and hides the progress bar. msg.obj must hold an Integer page number; a null page
 * result changes nothing and leaves the bar visible.
 */
package com.dravenix.mtmovie;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dravenix.mtmovie.model.PersonImage;

import java.util.List;

final class PhotoLoadHandler extends Handler {

	final PhotoListActivity activity;

	PhotoLoadHandler(PhotoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {

		final List<PersonImage> result = activity.getPageItems((Integer)msg.obj);
		if (result != null) {
			activity.pendingItems.addAll(result);
			activity.pageIndicator.notifyDataSetChanged();
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
