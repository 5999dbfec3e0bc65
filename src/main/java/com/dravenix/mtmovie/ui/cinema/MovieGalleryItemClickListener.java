/*
 * Handles a tap on a poster in the cinema screen's movie gallery. It first records the tapped
 * position and moves the highlight from the previously selected poster to the tapped one. It then
 * fills the CinemaActivity's title, rating, poster and buy-ticket views from the movie at that
 * position in the activity's movie list. All state is written straight into fields of the activity
 * passed to the constructor, and into static indexes on CinemaActivity and AppConfig. Those fields
 * must already hold the gallery, its adapter, the movie list and the target views before any click
 * arrives.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageLoadCallback;

final class MovieGalleryItemClickListener implements
		AdapterView.OnItemClickListener {
	MovieGalleryItemClickListener(CinemaActivity activity) {
		this.cinemaActivity = activity;

	}

	final CinemaActivity cinemaActivity;

	public final void onItemClick(AdapterView parent,
			View view, int position, long id) {
		// Publishes the tapped position through the shared AppConfig field before any view work
		// happens.
		AppConfig.selectedMovieIndex = position;
		// The view highlighted on the last click loses its background before the tapped view
		// replaces it as bannerView.
		if (this.cinemaActivity.bannerView != null)
			this.cinemaActivity.bannerView
					.setBackgroundColor(this.cinemaActivity.getResources()
							.getColor(android.R.color.transparent));
		this.cinemaActivity.bannerView = ((ImageView) view);
		// Remember the old selection before storing the new one
		CinemaActivity.previousIndex = CinemaActivity.selectedIndex;
		CinemaActivity.selectedIndex = position;
		if (CinemaActivity.previousIndex != CinemaActivity.selectedIndex) {
			// getChildAt counts only visible children, so the absolute position is shifted by the
			// first visible position. For example, previousIndex 7 with first visible position 5
			// gives child 2. An item scrolled out of view yields null, which is checked below.
			ImageView previousView = (ImageView) this.cinemaActivity.movieGallery
					.getChildAt(CinemaActivity.previousIndex
							- this.cinemaActivity.movieGallery
									.getFirstVisiblePosition());
			if (previousView != null) {
				previousView
						.setBackgroundResource(android.R.color.transparent);
				this.cinemaActivity.movieGallery.refreshDrawableState();
			}
			// The tapped poster gets the theater_movieon background as its selection marker.
			if (view != null) {
				((ImageView) view)
						.setBackgroundResource(R.drawable.theater_movieon);
			}
			this.cinemaActivity.movieGallery.refreshDrawableState();
		}
		// Asks the gallery to rebind its items after the selection change.
		if (this.cinemaActivity.galleryAdapter != null) {
			this.cinemaActivity.galleryAdapter.notifyDataSetChanged();
		}
		Movie movie = (Movie) cinemaActivity.movieList.get(position);
		this.cinemaActivity.movieIdString = movie.getId();
		this.cinemaActivity.movieName = movie.getTitle();
		this.cinemaActivity.movieTitleView
				.setText(this.cinemaActivity.movieName);
		// The rating is split into a whole part and one decimal digit. For example, 7.46 rounds to
		// 75 tenths and shows "7" and ".5", while 8.96 rounds to 90 and shows "9" and ".0". A
		// rating of zero or below hides both views.
		double d = movie.getRating();
		if (d <= 0.0D) {
			this.cinemaActivity.ratingIntView.setVisibility(View.GONE);
			this.cinemaActivity.ratingDecimalView.setVisibility(View.GONE);
		} else {
			this.cinemaActivity.ratingIntView.setVisibility(View.VISIBLE);
			this.cinemaActivity.ratingDecimalView.setVisibility(View.VISIBLE);
			int tenths = (int) Math.round(10.0D * d);
			int i = tenths / 10;
			this.cinemaActivity.ratingIntView.setText(i+"");
			this.cinemaActivity.ratingDecimalView.setText("."
					+ (tenths % 10));
		}
		this.cinemaActivity.posterUrl = ((Movie) this.cinemaActivity.movieList
				.get(position)).getImage();
		// The old poster is cleared first so the previous movie's image is not left showing while
		// the new one loads or when there is none.
		this.cinemaActivity.posterView.setBackgroundDrawable(null);
		this.cinemaActivity.posterView.setImageDrawable(null);
		this.cinemaActivity.linkUrl = ((Movie) this.cinemaActivity.movieList
				.get(position)).getUrl();
		// A null or empty poster URL skips loading and hides the loading indicator.
		if ((this.cinemaActivity.posterUrl == null)|| (this.cinemaActivity.posterUrl.equals(""))) {
			this.cinemaActivity.posterView.setBackgroundDrawable(null);
			this.cinemaActivity.posterLoading.setVisibility(View.GONE);
		} else {
			this.cinemaActivity.posterLoading.setVisibility(View.VISIBLE);
			// The callback is bound to the poster view, so the image fetched by ImageCache2 ends
			// up there.
			ImageLoadCallback imageLoadCallback = new ImageLoadCallback(
					this.cinemaActivity.context,
					this.cinemaActivity.posterView, 2);
			ImageCache2.loadDrawable(this.cinemaActivity.posterUrl,
					imageLoadCallback, this.cinemaActivity.context);
		}
		// The button shows only when onlineTicketMovieIds is loaded and holds this movie id.
		if ((this.cinemaActivity.onlineTicketMovieIds != null)&& (this.cinemaActivity.onlineTicketMovieIds.containsKey(Integer.valueOf(this.cinemaActivity.movieIdString)))) {
			// The movie id string is parsed into an Integer key for the lookup. A fresh
			// MovieTicketClickListener bound to this listener is attached on each qualifying
			// selection.
			this.cinemaActivity.buyTicketButton.setVisibility(View.VISIBLE);
			this.cinemaActivity.buyTicketButton
					.setOnClickListener(new MovieTicketClickListener(this));
		} else {
			// The button is hidden when the id map is not loaded or lacks this movie.
			this.cinemaActivity.buyTicketButton.setVisibility(View.GONE);
		}
	}
}
