/*
 * Shows one movie's details and its showtimes at one cinema for today, tomorrow or the day after.
 * onCreate reads the movie and cinema extras, binds the views and fills the header with name,
 * type, length, grade and poster. It ends by calling updateDate, which turns dayIndex into a
 * label, an entry of dates and a button state, stores that entry in selectedDate and then starts a
 * CinemaDetailInfoLoader thread. openSeatSelection leads from a chosen session to the seat screen.
 * dayIndex, dates and selectedDate are the state these steps share.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.CinemaItem;
import com.dravenix.mtmovie.model.ShowSession;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.DateUtil;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.MtimeUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 影院详细信息
 */
public class CinemaMovieInfoDetailActivity extends AbstactDetailActivity {
	int count;
	List items3;
	ListView listView;
	ProgressBar progressBar;
	String movieId, movieName, movieType, movieLength, movieImage, cinemaId, cinemaName;
	double movieGrade;
	String[] dates;
	/**
	 * Index into dates: 0 is today, 2 is the day after tomorrow, and updateDate treats any other
	 * value as tomorrow.
	 */
	int dayIndex = 0;
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (1) reads entry 0.
	 */
	String[] weekdayNames = AppConfig.weekdayNames;
	Button nextDayButton, prevDayButton;
	TextView cinemaNameView, movieNameView, movieTypeView, dateView, gradeIntView, gradeDecimalView;
	TextView movieLengthView;
	ImageView posterView;
	String selectedDate;
	String ticketPhone;
	ShowSessionListAdapter listAdapter;
	Dialog dialog3;
	InputMethodManager inputMethodManager;
	RelativeLayout cinemaInfoLayout;

	private View.OnClickListener clickListener = new QuantityClickListener(this);
	Handler handler = new CinemaDetailHandler(this);

	// 取排序值最大的供应商,打开选座页面
	static void openSeatSelection(CinemaMovieInfoDetailActivity activity, ShowSession showtime) {
		List providers = showtime.getProviders();
		// Starting at 0 with a strict comparison means the first provider wins ties. Index 0 is
		// kept when no level is above 0. The provider list must not be empty, because bestIndex is
		// read unconditionally.
		int maxRank = 0;
		int bestIndex = 0;
		for (int i = 0; i < providers.size(); i++) {
			int rank = ((CinemaItem) providers.get(i)).getLevel();
			if (rank > maxRank) {
				maxRank = rank;
				bestIndex = i;
			}
		}
		Intent intent = new Intent();
		intent.putExtra("d_id", ((CinemaItem) providers.get(bestIndex)).getDid());
		intent.putExtra("provider_id", ((CinemaItem) providers.get(bestIndex)).getId());
		intent.putExtra("movie_name", activity.movieName);
		intent.putExtra("ticket_phone", activity.ticketPhone);
		MtimeUtils.startActivityIfOnline(activity, MovieTicketSeatingActivity.class, intent);
	}

	// 设置日期
	final void updateDate() {
		// A fresh Calendar for the current moment. The branches add 0, 1 or 2 days so the weekday
		// matches the chosen entry of dates.
		Calendar c = Calendar.getInstance();
		if (dayIndex == 0) {
			dateView.setText("今天" + "," + weekdayNames[c.get(Calendar.DAY_OF_WEEK) - 1] + ","
					+ DateUtil.formatMonthDay(dates[0]));
			// On the first day there is no earlier day, so the previous button is made unclickable
			// and shown with its disabled image.
			prevDayButton.setClickable(false);
			prevDayButton.setBackgroundResource(R.drawable.btn_left_disable);

			selectedDate = dates[0];
		} else if (dayIndex == 2) {
			c.add(Calendar.DAY_OF_YEAR, +2);
			dateView.setText("后天" + "," + weekdayNames[c.get(Calendar.DAY_OF_WEEK) - 1] + ","
					+ DateUtil.formatMonthDay(dates[2]));
			// Likewise, on the last of the three days the next button is disabled.
			nextDayButton.setClickable(false);
			nextDayButton.setBackgroundResource(R.drawable.btn_right_disable);
			selectedDate = dates[2];
		} else {
			c.add(Calendar.DAY_OF_YEAR, +1);
			dateView.setText("明天" + "," + weekdayNames[c.get(Calendar.DAY_OF_WEEK) - 1] + ","
					+ DateUtil.formatMonthDay(dates[1]));
			// The middle day re-enables both buttons, which is how a button disabled at either end
			// becomes usable again after moving back.
			nextDayButton.setClickable(true);
			prevDayButton.setClickable(true);
			nextDayButton.setBackgroundResource(R.drawable.btn_right_selector);
			prevDayButton.setBackgroundResource(R.drawable.btn_left_selector);
			selectedDate = dates[1];
		}

		// selectedDate is assigned above before the loader thread starts, and the progress bar is
		// shown before the thread is launched.
		progressBar.setVisibility(View.VISIBLE);
		CinemaDetailInfoLoader cinemaDetailInfoLoader = new CinemaDetailInfoLoader(this);
		new Thread(cinemaDetailInfoLoader).start();
	}

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_movie_info_detail);

		if (getIntent() != null) {
			// getExtras() is dereferenced directly, so the launching intent must carry an extras
			// bundle.
			cinemaId = getIntent().getExtras().getString("cinemaId");
			movieId = getIntent().getExtras().getString("movieId");
			// The "pos" extra picks the starting day that updateDate shows.
			dayIndex = getIntent().getExtras().getInt("pos");
			movieName = getIntent().getExtras().getString("movieName");
			movieType = getIntent().getExtras().getString("movieType");
			movieLength = getIntent().getExtras().getString("movieLength");
			movieGrade = getIntent().getExtras().getDouble("movieGrade");
			movieImage = getIntent().getExtras().getString("movieImage");
			cinemaName = getIntent().getExtras().getString("cinemaName");
		}

		// Three consecutive date strings starting today; updateDate reads entries 0 to 2.
		dates = DateUtil.getNextDays(3);

		cinemaNameView = (TextView) findViewById(R.id.tv);
		posterView = (ImageView) findViewById(R.id.poster);
		movieNameView = (TextView) findViewById(R.id.movie_name);
		movieTypeView = (TextView) findViewById(R.id.movie_type);
		movieLengthView = (TextView) findViewById(R.id.movie_length);
		dateView = (TextView) findViewById(R.id.date);
		gradeIntView = (TextView) findViewById(R.id.score1);
		gradeDecimalView = (TextView) findViewById(R.id.score2);
		progressBar = (ProgressBar) findViewById(R.id.movieProgress);
		listView = (ListView) findViewById(R.id.cinema_list);
		listView.setSelected(false);
		listView.setClickable(false);

		nextDayButton = (Button) findViewById(R.id.ticket_next_day);
		prevDayButton = (Button) findViewById(R.id.ticket_prev_day);

		cinemaInfoLayout = (RelativeLayout) findViewById(R.id.cinema_info_btn);
		cinemaInfoLayout.setOnClickListener(new MovieDetailClickListener(this));

		nextDayButton.setOnClickListener(clickListener);
		prevDayButton.setOnClickListener(clickListener);

		cinemaNameView.setText(cinemaName);
		movieNameView.setText(movieName);
		movieTypeView.setText("类型:" + movieType);
		// The length line keeps its layout default when the extra is null or empty.
		if (movieLength != null && !"".equals(movieLength))
			movieLengthView.setText("片长:" + movieLength);
		// A grade of 0 or below leaves both grade views at their layout visibility, so an ungraded
		// movie shows no score.
		if (movieGrade > 0) {
			gradeIntView.setVisibility(View.VISIBLE);
			gradeDecimalView.setVisibility(View.VISIBLE);

			double gradeStr = movieGrade;
			// The tenths are rounded. For example, 7.5 shows as "7" and ".5", and 8.7 as "8" and
			// ".7".
			gradeIntView.setText(String.valueOf(Math.round((gradeStr < 0 ? 0.0 : gradeStr) * 10) / 10));

			gradeDecimalView.setText("."
					+ String.valueOf(Math.round((gradeStr < 0 ? 0.0 : gradeStr) * 10) % 10));
		}
		// Falls back to the bundled default poster when the cache returns no drawable for
		// movieImage.
		Drawable image = ImageCache2.getDrawable(movieImage);
		if (image == null) {
			image = getResources().getDrawable(R.drawable.movie_thumb_default);
		}
		posterView.setImageDrawable(image);
		// Runs last because it writes to dateView and the day buttons bound above, and it reads
		// dates.
		updateDate();

	};
}
