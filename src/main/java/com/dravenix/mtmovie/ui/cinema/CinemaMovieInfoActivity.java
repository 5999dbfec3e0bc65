/*
 * Shows one cinema's showtimes for today, tomorrow and the day after. onCreate reads the cinema id
 * and name from the extras and the saved city id, wires the buttons, starts CinemaFavoriteLoader
 * on a thread when an id is present, computes the three dates and calls updateDate. updateDate
 * labels the day chosen by dayOffset, sets selectedDate, resets showtimes and starts
 * MovieListLoader on a new thread. showCinemaInfo fills the header from `cinema`, and loadHandler
 * and listHandler receive the background results.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.DateUtil;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CinemaMovieInfoActivity extends AbstactDetailActivity {

	String cinemaId = null;
	Cinema cinema = null;

	double latitude = 0.0;
	double longitude = 0.0;
	
	TextView cinemaNameView;
	TextView addressView;
	TextView scoreInt;
	TextView scoreDecimal;
	TextView tagText;
	TextView dateView;
	
	ImageView tagIcon;
	
	String[] dates;
	
	List showtimes;
	MovieListAdapter showtimeAdapter;
	
	String cinemaName;
	String cinemaPhone;
	String selectedDate;
	
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday.
	 */
	String[] weekDays = AppConfig.weekdayNames;
	
	Button callButton;
	Button mapButton;
	Button prevDayButton;
	Button nextDayButton;
	Button phoneButton;
	ListView showtimeList;
	ProgressBar loadingBar;
	ImageButton tagButton;

	/**
	 * Selects the shown day: 0 is today, 2 is the day after tomorrow, and any other value is
	 * handled as tomorrow.
	 */
	int dayOffset = 0;
	int cityId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.cinema_movie_info);

		if(this.getIntent().getExtras() != null) {
			cinemaId = this.getIntent().getExtras().getString("cinemaId");
			cinemaName = this.getIntent().getExtras().getString("cinemaName");
		}
		City city = PrefsHelper.loadCity(this);
        if( city != null ) {
    		cityId = city.getId();
    	}
		
		cinemaNameView = (TextView)findViewById(R.id.movie_showtime_cinemaname);
		addressView = (TextView)findViewById(R.id.tv_movie_addr);
		scoreInt = (TextView)findViewById(R.id.movie_cinema_scoreint);
		scoreDecimal = (TextView)findViewById(R.id.movie_cinema_scoredecimal);
		tagText = (TextView)findViewById(R.id.movie_cinema_tag);
		tagIcon = (ImageView)findViewById(R.id.movie_cinema_tagicon);
		tagButton = (ImageButton)findViewById(R.id.movie_cinema_tagbtn);
		dateView = (TextView)findViewById(R.id.movieinfo_date);
		showtimeList = (ListView)findViewById(R.id.lv_cinema_movie_info);
		RelativeLayout ticketInfo = (RelativeLayout)findViewById(R.id.cinemasepeciallayout);
		callButton = (Button)findViewById(R.id.btn_tel);
		mapButton = (Button)findViewById(R.id.btn_cinema_map);
		prevDayButton = (Button)this.findViewById(R.id.btn_time_pre);
		nextDayButton = (Button)this.findViewById(R.id.btn_time_next);
		// Looks up the same view as mapButton, so the show-map listener set below lands on the map
		// button.
		phoneButton = (Button)this.findViewById(R.id.btn_cinema_map);
		loadingBar = (ProgressBar)this.findViewById(R.id.pb_load);
		
		ticketInfo.setOnClickListener(new CinemaDetailClickListener(this));
		callButton.setOnClickListener(new CallClickListener(this));
		nextDayButton.setOnClickListener(dayClickListener);
		prevDayButton.setOnClickListener(dayClickListener);
		tagText.setOnClickListener(new EticketClickListener(this));
		
		phoneButton.setOnClickListener(new ShowMapClickListener(this));
		cinemaNameView.setText(cinemaName);
		
		// The favorite loader runs only when the launching extras carried a cinema id.
		if(cinemaId!=null) {
			new Thread(new CinemaFavoriteLoader(this)).start();
		}
		
		//获取3天内的日期
		dates = DateUtil.getNextDays(3);
		
		//设定日期
		this.updateDate();
		initDisplayMetrics();
	}
	
	
	//更新日期
	final void updateDate() {
		
		// The calendar is advanced by the same offset as the chosen date, so the weekday label
		// matches it. For example, if today is Friday, offset 2 gives Sunday, which is index 0.
		Calendar cal = Calendar.getInstance();
		
		//dayOffset为0标识为今日
		if(dayOffset == 0) {
			dateView.setText("今天,"+weekDays[cal.get(Calendar.DAY_OF_WEEK)-1]+","+DateUtil.formatMonthDay(dates[0]));
			// On today the previous-day button is disabled; on the last day the next-day button is
			// disabled; the middle day enables both and restores their selector backgrounds.
			prevDayButton.setClickable(false);
			prevDayButton.setBackgroundResource(R.drawable.coupon_date_00);
			selectedDate = dates[0];
		}
		else if(dayOffset == 2){
			cal.add(Calendar.DAY_OF_YEAR, 2);
			dateView.setText("后天,"+weekDays[cal.get(Calendar.DAY_OF_WEEK)-1]+","+DateUtil.formatMonthDay(dates[2]));
			nextDayButton.setClickable(false);
			nextDayButton.setBackgroundResource(R.drawable.coupon_date_r);
			selectedDate = dates[2];	
		}
		//dayOffset为1标识为明天
		else
		{
			cal.add(Calendar.DAY_OF_YEAR, 1);
			dateView.setText("明天,"+weekDays[cal.get(Calendar.DAY_OF_WEEK)-1]+","+DateUtil.formatMonthDay(dates[1]));
			nextDayButton.setClickable(true);
			prevDayButton.setClickable(true);
			nextDayButton.setBackgroundResource(R.drawable.coupon_dateafter_selector);
			prevDayButton.setBackgroundResource(R.drawable.coupon_datetoday_selector);
			selectedDate = dates[1];
		}
		
		loadingBar.setVisibility(View.VISIBLE);
		// A fresh list on every day switch keeps rows from the previous day out of the new load.
		showtimes = new ArrayList();
		
		new Thread(new MovieListLoader(this)).start();
	}
	
	// 显示影院信息
	static void showCinemaInfo(CinemaMovieInfoActivity activity) {
		double score = 0.0;
		if (activity.cinema != null) {
			String name = activity.cinemaName;
			// A name passed in the extras takes priority; the loaded name fills the title only
			// when none was given.
			if (name == null || "".equals(name)) {
				activity.cinemaNameView.setText(activity.cinema.getName());
			}
			activity.latitude = activity.cinema.getLatitude();
			activity.longitude = activity.cinema.getLongitude();
			// The map button is shown only when both coordinates are non-zero.
			if (0.0 != activity.latitude && 0.0 != activity.longitude) {
				activity.mapButton.setVisibility(View.VISIBLE);
			}
			((TextView) activity.findViewById(R.id.activity_head_title)).setText(activity.cinema.getName());
			activity.addressView.setText(activity.cinema.getAddress());
			// The rating is split into digits, the tenths rounded: 7.6 shows as "7"
			// and ".6". A rating of zero or less hides both parts.
			if (activity.cinema.getRating() <= 0.0) {
				activity.scoreInt.setVisibility(View.GONE);
				activity.scoreDecimal.setVisibility(View.GONE);
			} else {
				double rating = activity.cinema.getRating();
				// The rating is rounded to tenths, and integer division keeps the whole part. For
				// 7.96, round(79.6) is 80, giving "8" here and ".0" from 80 % 10 below.
				activity.scoreInt.setText(String.valueOf(Math.round((rating < 0.0 ? 0.0 : rating) * 10.0) / 10));
				double decimalRating = activity.cinema.getRating();
				if (!(decimalRating < 0.0)) {
					score = decimalRating;
				}
				activity.scoreDecimal.setText("." + String.valueOf(Math.round(score * 10.0) % 10));
			}
			// A missing phone number hides the call button; otherwise the number itself becomes
			// the button label.
			if (activity.cinema.getTel() == null) {
				activity.callButton.setVisibility(View.GONE);
			} else {
				activity.callButton.setVisibility(View.VISIBLE);
				activity.callButton.setText(activity.cinema.getTel());
			}
			if (activity.cinema.hasTag()) {
				activity.tagIcon.setVisibility(View.VISIBLE);
				activity.tagText.setVisibility(View.VISIBLE);
				activity.tagButton.setVisibility(View.VISIBLE);
			} else {
				activity.tagIcon.setVisibility(View.GONE);
				activity.tagText.setVisibility(View.GONE);
				activity.tagButton.setVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * Field initializers run before onCreate, so this shared listener is ready when both day
	 * buttons are wired.
	 */
	private View.OnClickListener dayClickListener = new DateSwitchClickListener(this);
	
	//向后台取值
	Handler loadHandler = new MovieLoadHandler(this);
	
	/**
	 * Field initializer like loadHandler, created with the activity so it exists before any
	 * background thread starts.
	 */
	Handler listHandler = new MovieListHandler(this);

}
