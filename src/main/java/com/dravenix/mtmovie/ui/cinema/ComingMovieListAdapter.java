/*
 * Supplies one row per Movie in the given list for the upcoming-movie list view. Each row shows
 * the title, optional director and actor lines formatted through string resources, and a release
 * date split into month and day. The poster is loaded through CinemaActivity.loadGalleryImage. The
 * list is read live on every call, so items changed in that same list object appear after
 * notifyDataSetChanged without a new adapter.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravenix.mtmovie.model.Movie;

import java.util.List;

final class ComingMovieListAdapter extends BaseAdapter {
    final CinemaActivity activity;
    private Context context;
    private List items;
    private LayoutInflater mInflater;

    /**
     * The context is used only to obtain the inflater. The activity supplies the format strings
     * and the image loading.
     */
    public ComingMovieListAdapter(CinemaActivity cinemaActivity,
            Context context, List items) {
        this.activity = cinemaActivity;
        this.items = items;
        this.context = context;
        mInflater = LayoutInflater.from(this.context);
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int position) {
        return items.get(position);
    }

    public final long getItemId(int position) {
        // Ids are plain positions, so they change whenever the list is reordered.
        return position;
    }

    /**
     * Rows are recycled through a ComingMovieViewHolder kept in the view's tag. findViewById runs only
     * when a row is first inflated.
     */
    public final View getView(int position, View convertView,
            ViewGroup parent) {
        ComingMovieViewHolder holder;
        if (convertView == null) {
            holder = new ComingMovieViewHolder(activity,
                    (byte)0);
            convertView = mInflater.inflate(R.layout.item_movie_coming, null);
            holder.poster = ((ImageView) convertView
                    .findViewById(R.id.iv_movie_coming_post));
            holder.title = ((TextView) convertView
                    .findViewById(R.id.tv_movie_coming_name));
            holder.directorView = ((TextView) convertView
                    .findViewById(R.id.tv_movie_coming_type));
            holder.actorView = ((TextView) convertView
                    .findViewById(R.id.tv_movie_coming_duration));
            holder.monthView = ((TextView) convertView
                    .findViewById(R.id.tv_month));
            holder.dayView = ((TextView) convertView
                    .findViewById(R.id.tv_day));
            convertView.setTag(holder);
        }

        else {
            holder = (ComingMovieViewHolder) convertView.getTag();
        }

        Movie movie = (Movie) items.get(position);
        holder.title.setText(movie.getTitle());
        // Every text is cleared first because recycled rows still hold the previous movie's
        // values. Without this, an empty director or actor field would show stale text.
        holder.directorView.setText("");
        holder.actorView.setText("");
        if ((movie.getDirectors() != null)
                && (!"".equals(movie.getDirectors()))) {
            holder.directorView.setText(activity.getString(R.string.movie_type,
                    movie.getDirectors()));
        }
        if ((movie.getActors() != null)
                && (!"".equals(movie.getActors()))) {
            holder.actorView.setText(activity.getString(
                    R.string.movie_director, movie.getActors()));
        }
        String releaseDate = movie.getReleaseDate();
        holder.monthView.setText("");
        holder.dayView.setText("");
        // For 12月25日, monthIndex is 2 and dayIndex is 5, so the month view gets 12月 and the day
        // view gets 25. Without 月 both views stay empty; without 日 only the month is shown.
        if ((releaseDate != null) && (!"".equals(releaseDate))) {
            // Split the date into its month part and its day number
            int monthIndex = releaseDate.indexOf("月");
            int dayIndex = releaseDate.indexOf("日");
            if (monthIndex != -1) {
                holder.monthView.setText(releaseDate.substring(0,
                        monthIndex + 1));
                if (dayIndex != -1)
                    holder.dayView.setText(releaseDate.substring(
                            monthIndex + 1, dayIndex));
                else
                    holder.dayView.setText("");
            }
        }
        // This call runs on every bind, recycled rows included, with the current movie's image.
        CinemaActivity.loadGalleryImage(activity, movie.getImage(),
                holder.poster);
        return convertView;
    }
}
