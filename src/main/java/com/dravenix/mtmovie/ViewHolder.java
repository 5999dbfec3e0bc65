/*
 * Holds the six widgets of a favorite review row, so MovieCommentAdapter looks them up once per
 * inflated row and reuses them when the row is recycled.
 */
package com.dravenix.mtmovie;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

    ImageView avatarView;

    ImageView coverView;

    public TextView commentView;

    public TextView scoreView;

    public TextView subtitleView;

    public TextView titleView;

    final FavoritesActivity activity;

    ViewHolder(FavoritesActivity activity) {
        this.activity = activity;
    }
}
