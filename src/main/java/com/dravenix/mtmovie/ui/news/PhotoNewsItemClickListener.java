/*
 * Opens the detail screen for a tapped related item of the loaded news, leaving any open dialog in
 * place.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.ActorDetailActivity;
import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.model.RelatedItem;

final class PhotoNewsItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoNewsActivity activity;

    PhotoNewsItemClickListener(PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view,
            int position, long id) {
        // position indexes newsDetail's relations directly, so the list's adapter must keep them
        // in that order. A null entry makes the tap do nothing.
        RelatedItem related = (RelatedItem) activity.newsDetail.getRelations().get(position);
        if (related != null) {
            // type "1" is a movie, anything else a person
            if (related.getType().equals("1")) {
                Intent intent = new Intent();
                // The extra key differs by target: movieId here, personId for ActorDetailActivity.
                intent.putExtra("movieId", related.getId());
                intent.setClass(activity, MovieDetailActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent();
                intent.putExtra("personId", related.getId());
                intent.setClass(activity, ActorDetailActivity.class);
                activity.startActivity(intent);
            }
        }
    }
}
