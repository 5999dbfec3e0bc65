/*
 * Shows a movie's header and its screening sessions for today, tomorrow and the day after.
 * onCreate reads the movie id, poster URL and ticket flag from the intent, takes the city from
 * saved preferences and computes three date strings. It then calls selectDay, which labels the
 * chosen day, enables or disables the day buttons and starts SessionDateLoadTask for that date.
 * showMovieInfo fills the header from movieInfo, the session list keeps at most one group open,
 * and onResume repaints the poster from the image cache.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.MovieInfo;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.DateUtil;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.Calendar;
import java.util.List;

public class MovieSessionActivity extends AbstactDetailActivity implements
    ExpandableListView.OnGroupExpandListener {

  TextView titleView;
  private RelativeLayout posterLayout;
  TextView movieNameView;
  TextView typeView, lengthView;
  private TextView dateView;
  private Button prevDayButton;
  private Button nextDayButton;
  TextView scoreIntView;
  private View.OnClickListener clickListener;
  /**
   * Index into weekDates; selectDay handles only 0, 1 and 2 and does nothing for any other value.
   */
  int selectedDay = 0;
  TextView scoreDecimalView;
  private String[] weekDates;
  private String[] weekNames = AppConfig.weekdayNames;

  ExpandableListView sessionList;

  MovieInfo movieInfo;
  ProgressBar loadingBar;
  String movieId;
  String sessionDate;

  /**
   * Stays 0 when no city is saved.
   */
  int cityId;
  CinemaSessionListAdapter sessionAdapter;
  List sessionGroups;
  List<String> cinemaList;

  private City locationInfo;

  boolean isMovieTicket = false;
  List favoriteCinemas;
  private ImageButton posterButton;
  private String posterUrl;

  public MovieSessionActivity() {
    // Created in the constructor, so the listener already exists when onCreate attaches it to both
    // day buttons.
    clickListener = new TicketCountListener(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_movie_session);

    Intent i = getIntent();
    movieId = i.getStringExtra("selMovieId");
    posterUrl = i.getStringExtra("image");
    isMovieTicket = i.getBooleanExtra("movieTicket", false);
    locationInfo = PrefsHelper.loadCity(this);
    if (locationInfo != null) {
      cityId = locationInfo.getId();
    }

    // Three date strings, indexed by selectedDay, supply the date passed to each load and shown in
    // the label.
    weekDates = DateUtil.getNextDays(3);

    loadingView = findViewById(R.id.detailMenuLayout);
    viewFlipper = ((ViewFlipper) findViewById(R.id.layout_main));

    titleView = (TextView) findViewById(R.id.topTitleView);
    posterLayout = (RelativeLayout) findViewById(R.id.posterLayout);
    posterButton = (ImageButton) findViewById(R.id.posterButton);
    movieNameView = (TextView) findViewById(R.id.movieNameView);
    typeView = (TextView) findViewById(R.id.typeView);
    lengthView = (TextView) findViewById(R.id.lengthView);
    dateView = (TextView) findViewById(R.id.selDateView);
    scoreIntView = (TextView) findViewById(R.id.scoreView);
    scoreDecimalView = (TextView) findViewById(R.id.scoreView2);
    nextDayButton = (Button) findViewById(R.id.nextDayButton);
    prevDayButton = (Button) findViewById(R.id.prevDayButton);
    loadingBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
    sessionList = (ExpandableListView) findViewById(R.id.sessionList);
    sessionList.setOnGroupExpandListener(this);

    nextDayButton.setOnClickListener(clickListener);
    prevDayButton.setOnClickListener(clickListener);
    selectDay();

    posterButton.setOnClickListener(new SessionMovieDetailClickListener(this));
    posterLayout.setOnClickListener(new SessionMovieInfoClickListener(this));
  }

  final void selectDay() {
    Calendar cal = Calendar.getInstance();
    switch (selectedDay) {
    case 0:
      // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives an index from 0 to 6 and
      // weekNames must list Sunday first. For example, a Wednesday (4) reads weekNames[3].
      dateView.setText("今天," + weekNames[cal.get(Calendar.DAY_OF_WEEK) - 1]
          + "," + DateUtil.formatMonthDay(weekDates[0]));
      // Day 0 only disables the previous button; the next button keeps whatever state day 1 or the
      // layout left it in.
      prevDayButton.setClickable(false);
      prevDayButton.setBackgroundResource(R.drawable.btn_date_prev_unable);
      new SessionDateLoadTask(this).execute(new String[] { weekDates[0] });
      break;
    case 1:
      cal.add(Calendar.DAY_OF_YEAR, 1);
      dateView.setText("明天," + weekNames[cal.get(Calendar.DAY_OF_WEEK) - 1]
          + "," + DateUtil.formatMonthDay(weekDates[1]));
      // The middle day enables both buttons, since it can move in either direction.
      nextDayButton.setClickable(true);
      prevDayButton.setClickable(true);
      nextDayButton.setBackgroundResource(R.drawable.btn_date_next_sel);
      prevDayButton.setBackgroundResource(R.drawable.btn_date_prev_sel);
      new SessionDateLoadTask(this).execute(new String[] { weekDates[1] });
      break;
    case 2:
      cal.add(Calendar.DAY_OF_YEAR, 2);
      dateView.setText("后天," + weekNames[cal.get(Calendar.DAY_OF_WEEK) - 1]
          + "," + DateUtil.formatMonthDay(weekDates[2]));
      // Day 2 disables only the next button; the previous button stays as day 1 enabled it.
      nextDayButton.setClickable(false);
      nextDayButton.setBackgroundResource(R.drawable.btn_date_next_unable);
      new SessionDateLoadTask(this).execute(new String[] { weekDates[2] });
      break;

    default:
      break;
    }
  }

  static void showMovieInfo(MovieSessionActivity activity) {
    activity.titleView.setText(activity.movieInfo.getTitle());
    activity.movieNameView.setText(activity.movieInfo.getTitle());
    String type = activity.movieInfo.getType();
    // Type and length are set only when non-empty; otherwise those views keep the text they
    // already had.
    if (type != null && !"".equals(type)) {
      activity.typeView.setText("类型：" + activity.movieInfo.getType());
    }
    String length = activity.movieInfo.getLength();
    if (length != null && !"".equals(length)) {
      activity.lengthView.setText("片长：" + activity.movieInfo.getLength());
    }
    double rating = activity.movieInfo.getRating();
    // A rating of zero or below hides both score views.
    if (rating <= 0.0) {
      activity.scoreIntView.setVisibility(View.GONE);
      activity.scoreDecimalView.setVisibility(View.GONE);
    } else {
      // integer part and first decimal digit are shown in separate views
      int ratingInt = (int) (Math.round(rating * 10.0) / 10);
      // Both parts come from the same rounded tenths, so a carry moves into the integer part: 7.96
      // is 80 tenths and shows "8" and ".0".
      activity.scoreIntView.setText("" + ratingInt);
      // The first decimal is rounded, e.g. 7.6 shows as "7" and ".6".
      activity.scoreDecimalView.setText("." + Math.round(rating * 10.0) % 10);
    }
  }

  @Override
  public void onGroupExpand(int groupPosition) {
    // Collapses every other group, so at most one is open. sessionGroups must be set, and sized
    // like the adapter's groups, before any group can be expanded.
    for (int i = 0; i < sessionGroups.size(); i++) {
      if (i != groupPosition) {
        sessionList.collapseGroup(i);
      }
    }
  }

  @Override
  public void onResume() {
    if (posterButton != null) {
      Drawable picDraw = ImageCache2.getDrawable(posterUrl);
      // Falls back to default_poster when the cache has nothing for posterUrl, so each resume
      // shows either the cached poster or the default.
      if (picDraw == null) {
        picDraw = getResources().getDrawable(R.drawable.default_poster);
      }
      posterButton.setBackgroundDrawable(picDraw);
      posterButton.invalidate();
      posterButton.refreshDrawableState();
    }
    super.onResume();
  }

}
