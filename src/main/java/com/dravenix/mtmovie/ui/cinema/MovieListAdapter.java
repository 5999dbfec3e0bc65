/*
 * Lists the films playing at the cinema on the selected date. MovieListHandler attaches it after
 * MovieListLoader fills showtimes. getView reuses rows through a MovieViewHolder tag and gives
 * each row two listeners: MovieItemClickListener on the film area and ShowtimeClickListener on the
 * show-time area.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.model.CinemaMovie;
import com.dravenix.mtmovie.util.ImageCache2;

/**
 * Adapter over activity.showtimes, read live. Each film row shows poster, grade, info and show times,
 * and has two tap areas.
 */
final class MovieListAdapter extends BaseAdapter {
	final CinemaMovieInfoActivity activity;
	/**
	 * Used only to obtain the inflater; MovieListHandler passes the same activity for both
	 * constructor arguments.
	 */
	Context context;
	LayoutInflater inflater;

	public MovieListAdapter(CinemaMovieInfoActivity activity, Context abstractCinemaMovieActivity) {
		this.activity = activity;
		this.context = abstractCinemaMovieActivity;
		this.inflater = LayoutInflater.from(this.context);
	}

	public final int getCount() {
		// showtimes is dereferenced without a null check; MovieListHandler attaches this adapter
		// only on code 1, which MovieListLoader sends when showtimes is non-empty.
		return activity.showtimes.size();
	}

	public final Object getItem(int paramInt) {
		return activity.showtimes.get(paramInt);
	}

	/**
	 * The row id is simply the position, so ids do not follow a film across reloads.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		MovieViewHolder holder = null;
		// When showtimes is null or empty, no row is built and null is returned.
		if ((this.activity.showtimes != null)
				&& (this.activity.showtimes.size() != 0)) {
			if (convertView == null) {
				// The byte argument only selects the package-visible constructor.
				holder = new MovieViewHolder(this.activity, (byte) 0);
				convertView = this.inflater
						.inflate(R.layout.item_cinema_movie_info, null);
				holder.posterView = ((ImageView) convertView
						.findViewById(R.id.ib_movie_image));
				holder.nameText = ((TextView) convertView
						.findViewById(R.id.tv_movie_name));
				holder.gradeIntText = ((TextView) convertView
						.findViewById(R.id.tv_movie_gradeL));
				holder.gradeDecimalText = ((TextView) convertView
						.findViewById(R.id.tv_movie_gradeR));
				holder.infoText = ((TextView) convertView
						.findViewById(R.id.tv_movie_type));
				holder.genreText = ((TextView) convertView
						.findViewById(R.id.tv_movie_show_time));
				holder.flagIcon = ((ImageView) convertView
						.findViewById(R.id.piao_id));
				// Storing the holder as the tag lets a recycled convertView skip the findViewById
				// lookups.
				convertView.setTag(holder);
			} else {
				holder = (MovieViewHolder) convertView.getTag();
			}

			CinemaMovie cinemaMovie = (CinemaMovie) this.activity.showtimes
					.get(position);

			// Visibility is set in both branches because a recycled row may still carry the
			// previous film's icon state.
			if (cinemaMovie.isTicket()) {
				holder.flagIcon.setVisibility(View.VISIBLE);
			} else {
				holder.flagIcon.setVisibility(View.GONE);
			}

			holder.nameText.setText(cinemaMovie.getName());

			// The grade is split as in cinema rows, the tenths rounded: 7.8 shows "7" and ".8". Zero or
			// less hides both parts.
			if (cinemaMovie.getRating() <= 0) {
				holder.gradeIntText.setVisibility(View.GONE);
				holder.gradeDecimalText.setVisibility(View.GONE);
			} else {
				holder.gradeIntText.setVisibility(View.VISIBLE);
				holder.gradeDecimalText.setVisibility(View.VISIBLE);

				// Math.round on a double returns a long, so dividing by 10 is integer division:
				// 7.8 becomes 78, then 7.
				holder.gradeIntText
						.setText(String.valueOf(Math.round(cinemaMovie.getRating() * 10D) / 10));

				holder.gradeDecimalText
						.setText(".".concat(String
								.valueOf(Math.round(cinemaMovie.getRating() * 10D) % 10)));
			}

			String str1 = cinemaMovie.getLength();

			
			boolean flag = false;

			// Only a non-null, non-empty length gets a dash appended: length "120" and type
			// "Action" give "120-Action", and an empty length gives just "Action".
			if (str1 != null) {
				if (!"".equals(str1)) {
					flag = true;
				}
			}

		    if(flag)
		    {
		      str1 = cinemaMovie.getLength() + "-";
		    }
		    else {
		      str1 = "";
		    }

			str1 = str1 + cinemaMovie.getType();

			holder.infoText.setText(str1);

			// strip the JSON array syntax from the show times
			str1 = cinemaMovie.getTimes();
			// Commas become two spaces: "10:30,14:00" shows "10:30  14:00". Quotes and brackets
			// are stripped too.
			str1 = str1.replace("\"", "");
			str1 = str1.replace(",", "  ");
			str1 = str1.replace("[", "");
			str1 = str1.replace("]", "");
			holder.genreText.setText(str1);
			String image = cinemaMovie.getImage();
			// When ImageCache2 returns null, the bundled post_default image is shown instead.
			Drawable imageDrawable = ImageCache2
					.getDrawable(image);
			if (imageDrawable == null) {
				imageDrawable = this.activity.getResources().getDrawable(
						R.drawable.post_default);
			}
			holder.posterView.setImageDrawable(imageDrawable);

			// The two tap areas are looked up on every bind rather than kept in the holder, and
			// each gets a new listener tied to this position's film.
			RelativeLayout movieBtn = (RelativeLayout) convertView
					.findViewById(R.id.rl_movie);
			movieBtn.setOnClickListener(new MovieItemClickListener(
					MovieListAdapter.this, cinemaMovie));

			String movieId = cinemaMovie.getMovieId();
			RelativeLayout showtimeBtn = (RelativeLayout) convertView
					.findViewById(R.id.rl_movie_show_time);
			// The movie id is passed separately as well as inside the CinemaMovie;
			// ShowtimeClickListener sends the separate copy as "movieId".
			showtimeBtn.setOnClickListener(new ShowtimeClickListener(
					MovieListAdapter.this, movieId, cinemaMovie));
		} else {
			convertView = null;
		}
		return convertView;
	}
	
}
