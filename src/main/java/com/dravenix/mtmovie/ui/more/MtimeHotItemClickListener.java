/*
 * Item click handler shared by the four hot lists. currentTab selects which item list to read. The
 * clicked movie's id goes into a "movieId" extra on a new intent kept in the activity's intent
 * field, and MovieDetailActivity is started.
 */
package com.dravenix.mtmovie.ui.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.model.Movie;

final class MtimeHotItemClickListener implements AdapterView.OnItemClickListener
{
    final MtimeHotActivity activity;
    
    MtimeHotItemClickListener(final MtimeHotActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        this.activity.intent = new Intent();
        // positions are offset by one for the list header
        switch (this.activity.currentTab) {
            case 0: {
                // Position 1 is the first movie, so a click at position 3 on tab 0 reads
                // nowPlayingItems.get(2).
                this.activity.intent.putExtra("movieId", ((Movie)this.activity.nowPlayingItems.get(n - 1)).getId());
                break;
            }
            case 1: {
                this.activity.intent.putExtra("movieId", ((Movie)this.activity.comingSoonItems.get(n - 1)).getId());
                break;
            }
            case 2: {
                this.activity.intent.putExtra("movieId", ((Movie)this.activity.topRatedItems.get(n - 1)).getId());
                break;
            }
            case 3: {
                this.activity.intent.putExtra("movieId", ((Movie)this.activity.boxOfficeItems.get(n - 1)).getId());
                break;
            }
        }
        // A currentTab outside 0 to 3 adds no movieId extra, but MovieDetailActivity is still
        // started.
        this.activity.intent.setClass(this.activity, MovieDetailActivity.class);
        this.activity.startActivity(this.activity.intent);
    }
}
