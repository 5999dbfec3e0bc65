/*
 * Handles a tap on a related item of the loaded news. Type 1 opens MovieDetailActivity with
 * movieId, any other type opens ActorDetailActivity with personId, and managed dialog 0 is closed
 * afterwards.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.ActorDetailActivity;
import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.model.RelatedItem;

final class PhotoNewsItemClickDismissListener implements AdapterView.OnItemClickListener
{
    final PhotoNewsActivity activity;

    PhotoNewsItemClickDismissListener(final PhotoNewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        // The list position is used directly as the index into newsDetail's relations, so the
        // adapter must list them in the same order.
        final RelatedItem relatedItem = (RelatedItem) this.activity.newsDetail.getRelations().get(n);
        if (relatedItem != null) {
            if (relatedItem.getType().equals("1")) {
                final Intent intent = new Intent();
                intent.putExtra("movieId", relatedItem.getId());
                intent.setClass(this.activity, MovieDetailActivity.class);
                this.activity.startActivity(intent);
                // The dialog is dismissed after startActivity has been called. dismissDialog(0)
                // requires that dialog 0 was shown through showDialog.
                this.activity.dismissDialog(0);
            }
            else {
                final Intent intent = new Intent();
                intent.putExtra("personId", relatedItem.getId());
                intent.setClass(this.activity, ActorDetailActivity.class);
                this.activity.startActivity(intent);
                this.activity.dismissDialog(0);
            }
        }
    }
}
