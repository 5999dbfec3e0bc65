/*
 * Opens a detail screen for a tapped row in the favorites lists. The branch comes from
 * activity.currentTab (0 news, 1 reviews, 2 movies, 3 persons, 4 cinemas). The row is read by
 * position from that tab's item list, which the init and more tasks fill. Its ids are then put
 * into one Intent that is started at the end.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.dravenix.mtmovie.model.CommentItem;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.NewsItem;
import com.dravenix.mtmovie.model.Person;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.ui.cinema.CinemaDetailActivity;
import com.dravenix.mtmovie.ui.news.NewsDetailActivity;
import com.dravenix.mtmovie.ui.news.PhotoNewsActivity;

final class FavoritesItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    final FavoritesActivity activity;

    FavoritesItemClickListener(FavoritesActivity favoritesactivity)
    {
        super();
        activity = favoritesactivity;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        Intent intent;
        intent = new Intent();
        switch(activity.currentTab)
        {
        case 0: // '\0'
            // Positions at or past the end of the list return without starting anything. The
            // footer row added after a full page is one such position.
            if(i >= activity.newsItems.size())
            {
                return;
            }
            // News of type "1" goes to the photo screen with its id under newsId. Any other type,
            // including null, goes to the detail screen under selId.
            if("1".equals(((NewsItem)activity.newsItems.get(i)).getType()))
            {
                intent.putExtra("newsId", ((NewsItem)activity.newsItems.get(i)).getId());
                intent.setClass(activity, PhotoNewsActivity.class);
            } else
            {
                intent.putExtra("selId", ((NewsItem)activity.newsItems.get(i)).getId());
                intent.setClass(activity, NewsDetailActivity.class);
            }
            // Each tab also passes the favorite id from getFid. The key differs per tab:
            // favNewsIdString, favReviewIdString, or favIdString, which movies, persons and
            // cinemas share.
            intent.putExtra("favNewsIdString", ((NewsItem)activity.newsItems.get(i)).getFid());
            break;

        case 1: // '\001'
            if(i >= activity.reviewItems.size())
            {
                return;
            }
            // Reviews pass their id and title as commentId and commentName, which
            // CommentContentActivity receives.
            intent.putExtra("commentId", ((CommentItem)activity.reviewItems.get(i)).getId());
            intent.putExtra("commentName", ((CommentItem)activity.reviewItems.get(i)).getTitle());
            intent.putExtra("favReviewIdString", ((CommentItem)activity.reviewItems.get(i)).getFid());
            intent.setClass(activity, CommentContentActivity.class);
            break;

        case 2: // '\002'
            if(i >= activity.movieItems.size())
            {
                return;
            }
            intent.putExtra("movieId", ((Movie)activity.movieItems.get(i)).getId());
            intent.putExtra("movieName", ((Movie)activity.movieItems.get(i)).getTitle());
            intent.putExtra("favIdString", ((Movie)activity.movieItems.get(i)).getFid());
            intent.setClass(activity, MovieDetailActivity.class);
            break;

        case 3: // '\003'
            if(i >= activity.personItems.size())
            {
                return;
            }
            intent.putExtra("personId", ((Person)activity.personItems.get(i)).getId());
            intent.putExtra("personName", ((Person)activity.personItems.get(i)).getName());
            intent.putExtra("favIdString", ((Person)activity.personItems.get(i)).getFid());
            intent.setClass(activity, ActorDetailActivity.class);
            break;

        case 4: // '\004'
            if(i >= activity.cinemaItems.size())
            {
                return;
            }
            intent.putExtra("cinemaId", ((Cinema)activity.cinemaItems.get(i)).getId());
            intent.putExtra("cinemaName", ((Cinema)activity.cinemaItems.get(i)).getName());
            intent.putExtra("favIdString", ((Cinema)activity.cinemaItems.get(i)).getFid());
            intent.setClass(activity, CinemaDetailActivity.class);
            break;

        default:
            break;
        }
        // Every case that does not return reaches this line after a break, so the intent carries
        // the extras and target class set by that case.
        activity.startActivity(intent);
    }
}
