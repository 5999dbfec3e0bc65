/*
 * Click handler reached through a MovieGalleryItemClickListener. It reads the movie id, poster URL
 * and context from that listener's cinemaActivity and opens MovieSessionActivity with movieTicket
 * true, so the gallery path and the button paths start the same screen.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class MovieTicketClickListener implements View.OnClickListener {

	final MovieGalleryItemClickListener galleryListener;

	MovieTicketClickListener(final MovieGalleryItemClickListener galleryListener) {
		this.galleryListener = galleryListener;
	}

	@Override
	public final void onClick(final View v) {
		Intent intent = new Intent();
		intent.putExtra("selMovieId", galleryListener.cinemaActivity.movieIdString);
		intent.putExtra("image", galleryListener.cinemaActivity.posterUrl);
		intent.putExtra("movieTicket", true);
		Context context = galleryListener.cinemaActivity.context;
		context.startActivity(intent.setClass(context, MovieSessionActivity.class));
	}
}
