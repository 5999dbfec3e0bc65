/*
 * Implements both scroll callbacks with empty bodies, so scrolling a list this listener is
 * attached to triggers nothing here.
 */
package com.dravenix.mtmovie;

import android.widget.AbsListView;

final class FavoritesScrollListener
    implements android.widget.AbsListView.OnScrollListener
{
    final FavoritesActivity activity;

    FavoritesScrollListener(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }
}
