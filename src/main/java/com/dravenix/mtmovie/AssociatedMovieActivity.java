/*
 * Lists the movies a cinema is showing today. onCreate reads the cinema id from the intent, hides
 * the search controls and asks the api for that cinema's movies on the current date. If any come
 * back, it builds one row view per movie into movieViews and then starts AssociatedMovieLoadTask
 * with this activity. The raw lists, row views and result list are package-private fields that
 * same-package helpers handed the activity can reach.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.api.AppDataFactory;
import com.dravenix.mtmovie.model.CinemaMovie;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;
import com.dravenix.mtmovie.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class AssociatedMovieActivity extends AbstactDetailActivity {
	ListView resultList;
	ImageButton searchButton;
	LinearLayout searchPanel;
	AutoCompleteTextView searchInput;
	ProgressBar progressBar;
	TextView titleView;
	Boolean loading = Boolean.valueOf(false);
	List movies = null;
	List relatedMovies = null;
	List movieViews = null;
	AssociatedMovieAdapter resultAdapter = null;
	private String cinemaId = "";

	/**
	 * Requires movieViews to be non-null, since each inflated row is appended to it; a null movies
	 * list adds nothing. The single TextView variable is reused for every field, and name is
	 * reused for the first part of the split rating.
	 */
	final void populateMovieViews(List<CinemaMovie> movies) {
		if (movies != null) {
			LayoutInflater inflater = LayoutInflater.from(this);
			for (int i = 0; i < movies.size(); i++) {
				View linearLayout = inflater.inflate(R.layout.item_assosiated_movie,
						null);
				TextView movieName = (TextView) linearLayout
						.findViewById(R.id.cinemaMovieName);
				String name = movies.get(i).getName().toString();
				movieName.setText(name);
				// splitDecimal breaks the rating string into two parts, shown in movieRatingPrefix
				// and movieRating respectively.
				String[] parts = StringUtils.splitDecimal(movies.get(i).getRating());
				name = parts[0];
				String movieRating = parts[1];
				movieName = (TextView) linearLayout
						.findViewById(R.id.movieRatingPrefix);
				movieName.setText(name);
				movieName = (TextView) linearLayout
						.findViewById(R.id.movieRating);
				movieName.setText(movieRating);
				movieName = (TextView) linearLayout
						.findViewById(R.id.movieUpdate);
				movieName.setVisibility(View.GONE);
				movieName = (TextView) linearLayout
						.findViewById(R.id.movieWTS);
				// Each count is followed by its label text, so a want count of 12 shows as 12
				// followed by the wantToSee string.
				String movieWTS = String.valueOf(movies.get(i).getWantCount()) + getText(R.string.wantToSee);
				movieName.setText(movieWTS);
				movieName = (TextView) linearLayout
						.findViewById(R.id.movieSeen);
				movieWTS = String.valueOf(movies.get(i).getScoreCount()) + getText(R.string.haveSeen);
				movieName.setText(movieWTS);
				movieName = (TextView) linearLayout
						.findViewById(R.id.movieComment);
				movieWTS = String.valueOf(movies.get(i).getCommentCount()) + getText(R.string.comment);
				movieName.setText(movieWTS);
				ImageView movieImage = (ImageView) linearLayout
						.findViewById(R.id.cinemaMovieImage);
				ImageTarget target = new ImageTarget(movieImage);
				ImageCache2.loadDrawable(movies.get(i)
						.getImage(), target,
						this);
				movieViews.add(linearLayout);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.associated_movie);
		Intent intent = getIntent();
		cinemaId = intent.getStringExtra("id");
		// Without a cinema id the method returns right after setting the layout, leaving the views
		// unbound and no data loaded.
		if(cinemaId== null || "".equals(cinemaId)){
			return;
		}
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(R.string.relatedMovie);
		searchButton = (ImageButton) findViewById(R.id.btn_ass);
		searchPanel = (LinearLayout) findViewById(R.id.searchPanel);
		searchInput = (AutoCompleteTextView) findViewById(R.id.searchInput);
		resultList = (ListView) findViewById(R.id.searchResultList);
		progressBar = (ProgressBar) findViewById(R.id.searchLoading);
		titleView.setVisibility(View.VISIBLE);
		// Search stays hidden here, though the button still gets its click listener below.
		searchButton.setVisibility(View.GONE);
		searchPanel.setVisibility(View.GONE);
		api = AppDataFactory.getApi();

		resultList
				.setOnItemClickListener(new AssociatedMovieItemClickListener(this));

		searchButton
				.setOnClickListener(new AssociatedMovieSearchListener(this));

		try {
			movies = new ArrayList<CinemaMovie>();
			movieViews = new ArrayList<View>();
			// The pattern gives a four-digit year, then a two-digit month and day separated by
			// hyphens, used as the date argument of the query.
			final String dateFormat = "yyyy-MM-dd";
			String today = new SimpleDateFormat(dateFormat).format(new Date(
					System.currentTimeMillis()));
			movies = api.getCinemaMovies(cinemaId, today);
			// An empty result shows the responseNull toast and stops before any rows are built or
			// the load task starts.
			if (movies.isEmpty() || movies.size() <= 0) {
				Toast.makeText(this, R.string.responseNull,
						Toast.LENGTH_SHORT).show();
				return;
			} 
			populateMovieViews(movies);
			new AssociatedMovieLoadTask(this)
					.execute();
		} catch (JSONException e) {
			// A parse failure reports message 0 through the inherited messageHandler.
			messageHandler.sendEmptyMessage(0);
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
