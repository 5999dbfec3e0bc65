/*
 * Decides, when a favorites list reaches its end, whether to fetch the next page or drop the
 * loading footer. It reads currentTab to pick the list, and it starts the matching more task,
 * which appends the page and advances the page counter itself. The only signal of whether more
 * pages exist is the list size measured against a page of 20.
 */
package com.dravenix.mtmovie;

import com.dravenix.mtmovie.util.OnLoadMoreListener;

final class FavoritesLoadMoreListener
    implements OnLoadMoreListener
{
    final FavoritesActivity activity;

    FavoritesLoadMoreListener(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

    @Override
    public final void onEndReached()
    {
        switch(activity.currentTab)
        {
        case 0: // '\0'
            // A size above 20 that is not a multiple of 20 means the last page came back short, so
            // the footer goes. Example: 45 removes it, while 40 or 15 starts another fetch.
            if(activity.newsItems.size() % 20 > 0 && activity.newsItems.size() > 20)
            {
                activity.newsListView.removeFooterView(activity.footerView);
                return;
            } else
            {
                (new FavoritesNewsMoreTask(activity, (byte)0)).execute(new Integer[] {
                    Integer.valueOf(0)
                });
                return;
            }

        case 1: // '\001'
            if(activity.reviewItems.size() % 20 > 0 && activity.reviewItems.size() > 20)
            {
                activity.reviewListView.removeFooterView(activity.footerView);
                return;
            } else
            {
                (new FavoritesReviewMoreTask(activity, (byte)0)).execute(new Integer[] {
                    Integer.valueOf(0)
                });
                return;
            }

        case 2: // '\002'
            // The movie tab tests the other way round. It fetches only for a size that is a
            // multiple of 20 and at least 20, so 40 fetches while 0, 15 or 45 removes the footer.
            if(activity.movieItems.size() % 20 <= 0 && activity.movieItems.size() >= 20)
            {
                (new FavoritesMovieMoreTask(activity, (byte)0)).execute(new Integer[] {
                    Integer.valueOf(0)
                });
                return;
            } else
            {
                activity.movieListView.removeFooterView(activity.footerView);
                return;
            }

        case 3: // '\003'
            if(activity.personItems.size() % 20 > 0 && activity.personItems.size() > 20)
            {
                activity.personListView.removeFooterView(activity.footerView);
                return;
            } else
            {
                (new FavoritesPersonMoreTask(activity, (byte)0)).execute(new Integer[] {
                    Integer.valueOf(0)
                });
                return;
            }

        case 4: // '\004'
            if(activity.cinemaItems.size() % 20 > 0 && activity.cinemaItems.size() > 20)
            {
                activity.cinemaListView.removeFooterView(activity.footerView);
                return;
            } else
            {
                (new FavoritesCinemaMoreTask(activity, (byte)0)).execute(new Integer[] {
                    Integer.valueOf(0)
                });
                return;
            }
        }
    }
}
