/*
 * Gives the gallery one poster ImageView per movie in the activity's movieList. Each view is built
 * once and cached by position. A new view shows a default poster until ImageCache2 loads the movie
 * image. The view at CinemaActivity.selectedIndex gets the highlight background.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageLoadCallback;

final class PosterGalleryAdapter extends BaseAdapter {
    final CinemaActivity activity;
    Context context;
    ImageView[] imageViews;

    public PosterGalleryAdapter(CinemaActivity cinemaActivity,
            Context context) {
        this.activity = cinemaActivity;
        this.context = context;
        // The cache length is fixed here, so movieList must not grow while this adapter is in use,
        // or getView would index past the array.
        imageViews = new ImageView[cinemaActivity.movieList.size()];
    }

    public final int getCount() {
        return activity.movieList.size();
    }

    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View convertView,
            ViewGroup parent) {
        ImageView imageView = imageViews[position];
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setPadding(5, 12, 5, 5);
            imageView.setFocusable(true);
            imageView.setAdjustViewBounds(true);
            // Size scales with density relative to 160. At 240 the width is 10 + 75*240/160 = 122
            // and the height is 17 + 100*240/160 = 167 pixels.
            imageView.setLayoutParams(new Gallery.LayoutParams(10
                    + 75 * activity.screenDensity / 160, 17 + 100
                    * activity.screenDensity / 160));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setClickable(false);
            imageView.setFocusable(false);
            imageView.setImageResource(R.drawable.post_default);
            ImageCache2.loadDrawable(((Movie) activity.movieList.get(
                    position)).getImage(), new ImageLoadCallback(
                    context, imageView, 1), context);
            // The background is chosen only when the view is built, from selectedIndex at that
            // moment.
            if (position == CinemaActivity.selectedIndex)
                imageView.setBackgroundResource(R.drawable.theater_movieon);
            else
                imageView.setBackgroundResource(android.R.color.transparent);
            imageViews[position] = imageView;
        }
        return imageView;
    }
}
