/*
 * Opens PhotoContentActivity for a tapped grid photo, passing the movie id, the item type and the
 * tapped image's id as the extras id, type and imageId.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.PersonImage;

final class PhotoItemClickListener implements AdapterView.OnItemClickListener {

	final PhotoListActivity activity;

	PhotoItemClickListener(PhotoListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {

		// The position indexes pageIndicator's items, which must be PersonImage objects for the
		// cast.
		final PersonImage currentImage = (PersonImage) activity.pageIndicator.getItem(position);

		final Intent intent = new Intent(activity, PhotoContentActivity.class);
		intent.putExtra("id", activity.movieId);
		intent.putExtra("type", activity.itemType);
		intent.putExtra("imageId", currentImage.getId());
		activity.startActivity(intent);

	}
}
