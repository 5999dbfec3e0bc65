/*
 * Shows the showtimes of one movie at one cinema for today, tomorrow or the day after, under a
 * card with the cinema's name, address and score, with two buttons that step between the three
 * days. onCreate reads the movie, cinema and starting day from the launching Intent extras, builds
 * the cinema card and starts SessionDataLoadTask. showSelectedDate reads datePos and the three
 * schedule fields, sets the date bar and buttons, and passes the chosen day's sessions to
 * showSessions or, if there are none, calls showNoSessions. When movieTicket is set, only sessions
 * on sale are listed, and openSeatSelection opens MovieTicketSeatingActivity with the chosen
 * session's highest-level provider.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.ShowSession;
import com.dravenix.mtmovie.model.CinemaItem;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.DateUtil;
import com.dravenix.mtmovie.widget.CornerListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MovieSessionDetailActivity extends AbstactDetailActivity {
	
	// 用户购票的影院
	private CornerListView cinemaListView;
    private RelativeLayout contentLayout;
    private ViewFlipper viewFlipper2;
    
    private TextView titleView;
    TextView dateView;	//时间title栏
    ProgressBar progressBar;
    
    CornerListView sessionListView;
	private TicketSeatAdapter sessionAdapter;
    boolean movieTicket;

    /**
     * Sessions bound to the session list right now; with movieTicket set this can be the on-sale
     * subset rather than the day's full list.
     */
    List sessions;
    String movieId;
    String cinemaId;
    double grade;	//影院评分
    String movieName;
    String cinemaName;
    /**
     * Also chooses which of strings, todaySchedule, tomorrowSchedule and dayAfterSchedule
     * showSelectedDate reads; getInt gives 0 (today) when the extra is missing.
     */
    int datePos;	//选择日期的位置(0-today,1-tommorrow,2-dayafterTommorrow)
    private String cinemaAddr;

    /**
     * showSelectedDate dereferences these without checks (only tomorrowSchedule is checked, and
     * only in case 0), so the schedules for the shown day and the day after must be set before it
     * runs.
     */
    Cinema todaySchedule;
    Cinema tomorrowSchedule;
    Cinema dayAfterSchedule;

    InputMethodManager inputMethodManager;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, so index 0 must be Sunday and the array needs seven
     * entries.
     */
    String[] weekDays = AppConfig.weekdayNames;
	
	Button nextDayButton;
	Button prevDayButton;
	
	Dialog dialog4;
	boolean eTicket;
	
	Calendar calendar = Calendar.getInstance();

	/**
	 * Stays empty unless set elsewhere; it is forwarded to the seat page as ticket_phone.
	 */
	String ticketPhone = "";

	private View.OnClickListener buttonClickListener = new CountChangeClickListener(this);

	/**
	 * Three day strings from DateUtil.getNextDays(3), indexed by datePos when the date bar is
	 * built.
	 */
	String[] strings;

    // 在场次的售票渠道中取 getPriority() 最大的一个，打开选座页面
    static void openSeatSelection(MovieSessionDetailActivity activity, ShowSession session) {
        // The list must hold at least one provider, since get(selected) runs even when no level
        // beats the starting value.
        List providers = session.getProviders();
        // Starting at 0 with selected at 0 means the first provider wins when no level is above 0,
        // and a tie keeps the earlier one: levels [2, 5, 5] pick index 1.
        int maxPriority = 0;
        int selected = 0;
        for (int index = 0; index < providers.size(); index++) {
            int priority = ((CinemaItem) providers.get(index)).getLevel();
            if (priority > maxPriority) {
                maxPriority = priority;
                selected = index;
            }
        }
        Intent intent = new Intent();
        intent.putExtra("d_id", ((CinemaItem) providers.get(selected)).getDid());
        intent.putExtra("provider_id", ((CinemaItem) providers.get(selected)).getId());
        intent.putExtra("movie_name", activity.movieName);
        intent.putExtra("ticket_phone", activity.ticketPhone);
        MtimeUtils.startActivityIfOnline(activity, MovieTicketSeatingActivity.class, intent);
    }
    
    /**
     * pos is the day's expired count, so the list scrolls to the first session that has not
     * started yet.
     */
    private void showSessions(List list, int pos) {
    	
		contentLayout.setVisibility(View.VISIBLE);
		// viewFlipper2 stays null until showNoSessions has run once; clearing it removes a
		// no-session view left from an earlier day.
		if (viewFlipper2 != null) {
			viewFlipper2.removeAllViews();
		}
		
        sessions = list;
        if(movieTicket){
        	// filteredPos counts on-sale sessions before pos, so the scroll target stays on the
        	// same session in the shorter list. Example: sale flags [off, on, on, on] with pos 2
        	// give filteredPos 1, which in the three-item list is original index 2.
        	List tempSions = new ArrayList();
        	int filteredPos = 0;
        	int index = 0;
        	for (Object object : list) {
				ShowSession tempSion = (ShowSession)object;
				if (tempSion.isOnSale()) {
					if (index < pos) {
						filteredPos++;
					}
					tempSions.add(tempSion);
				}
				index++;
			}
        	// If nothing is on sale, the full list and the original pos are kept, so the day is
        	// never shown empty here.
        	if (tempSions.size() > 0) {
            	sessions = tempSions;
            	pos = filteredPos;
			}
        }
           
            // A new adapter and click listener are made on every call, so each day switch rebuilds
            // the list.
            sessionAdapter = new TicketSeatAdapter(this, sessions);
            sessionListView.setAdapter(sessionAdapter);
            sessionListView.setSelection(pos);
            sessionListView.setOnItemClickListener(new MovieSessionItemClickListener(this));
    }
     
     final void showNoSessions() {
    	 
    	 // Hiding contentLayout hides the session list so that only the flipper's message shows.
    	 contentLayout.setVisibility(View.GONE);
    	 if (viewFlipper2 == null) {
    		 viewFlipper2 = (ViewFlipper)findViewById(R.id.resultViewFlipper);
    	 }else{
    		 viewFlipper2.removeAllViews();
    	 }
    	 
         View noSession = getLayoutInflater().inflate(R.layout.no_data, null);
         viewFlipper2.addView(noSession);
		viewFlipper2.setVisibility(View.VISIBLE);

    	String text;
		if (movieTicket) {
			 // Any datePos other than 0, including the day after tomorrow, gets the tomorrow text.
			 if (datePos == 0) {
				 text = getString(R.string.no_ticket_session_today);
			 }else{
				 text = getString(R.string.no_ticket_session_tomorrow);
			 }
		}else{
			 text = getString(R.string.no_session);
		}
		TextView noSessionText = (TextView)noSession.findViewById(R.id.noSessionText);
    	noSessionText.setText(text);
       
     }

    // 根据 datePos 更新日期栏、前后切换按钮的状态和场次列表
    static void showSelectedDate(MovieSessionDetailActivity activity) {
        // prevDayButton acts as "previous" and nextDayButton as "next", as their drawables show.
        // "Next" is disabled when the following day has no sessions.
        activity.calendar = Calendar.getInstance();
        switch (activity.datePos) {
            case 0: {
                // Example: on a Wednesday DAY_OF_WEEK is 4, so weekDays[3] is shown between the
                // day word and the formatted strings[0].
                activity.dateView.setText("今天," + activity.weekDays[activity.calendar.get(Calendar.DAY_OF_WEEK) - 1] + ","
                        + DateUtil.formatMonthDay(activity.strings[0]));
                // Today is the first of the three days, so stepping back is disabled.
                activity.prevDayButton.setClickable(false);
                activity.prevDayButton.setBackgroundResource(R.drawable.btn_date_prev_disabled);
                activity.nextDayButton.setClickable(true);
                activity.nextDayButton.setBackgroundResource(R.drawable.btn_date_next);
                List list = activity.todaySchedule.getShowSessions();
                if (activity.tomorrowSchedule != null) {
                    List tomorrowList = activity.tomorrowSchedule.getShowSessions();
                    if (tomorrowList == null || tomorrowList.size() <= 0) {
                        activity.nextDayButton.setClickable(false);
                        activity.nextDayButton.setBackgroundResource(R.drawable.btn_date_next_disabled);
                    }
                }
                if (list == null || list.size() <= 0) {
                    activity.showNoSessions();
                    break;
                }
                // The expired count becomes the scroll position in showSessions.
                activity.showSessions(list, activity.todaySchedule.getExpiredCount());
                break;
            }
            case 1: {
                activity.calendar.add(Calendar.DAY_OF_YEAR, 1);
                activity.dateView.setText("明天," + activity.weekDays[activity.calendar.get(Calendar.DAY_OF_WEEK) - 1] + ","
                        + DateUtil.formatMonthDay(activity.strings[1]));
                // Both buttons are first enabled and then disabled only if the day after has no
                // sessions.
                activity.nextDayButton.setClickable(true);
                activity.prevDayButton.setClickable(true);
                activity.nextDayButton.setBackgroundResource(R.drawable.btn_date_next);
                activity.prevDayButton.setBackgroundResource(R.drawable.btn_date_prev);
                List list = activity.tomorrowSchedule.getShowSessions();
                List dayAfterList = activity.dayAfterSchedule.getShowSessions();
                if (dayAfterList == null || dayAfterList.size() <= 0) {
                    activity.nextDayButton.setClickable(false);
                    activity.nextDayButton.setBackgroundResource(R.drawable.btn_date_next_disabled);
                }
                if (list == null || list.size() <= 0) {
                    activity.showNoSessions();
                    break;
                }
                activity.showSessions(list, activity.tomorrowSchedule.getExpiredCount());
                break;
            }
            case 2: {
                activity.calendar.add(Calendar.DAY_OF_YEAR, 2);
                activity.dateView.setText("后天," + activity.weekDays[activity.calendar.get(Calendar.DAY_OF_WEEK) - 1] + ","
                        + DateUtil.formatMonthDay(activity.strings[2]));
                // There is no day after this one, so "next" is always disabled. prevDayButton
                // keeps whatever state it already had.
                activity.nextDayButton.setClickable(false);
                activity.nextDayButton.setBackgroundResource(R.drawable.btn_date_next_disabled);
                List list = activity.dayAfterSchedule.getShowSessions();
                if (list == null || list.size() <= 0) {
                    activity.showNoSessions();
                    break;
                }
                activity.showSessions(list, activity.dayAfterSchedule.getExpiredCount());
                break;
            }
            default:
                break;
        }
    }
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_showtime_detail);
        
        Bundle extras = getIntent().getExtras();
        // getExtras() must return a bundle, because every read here dereferences it.
        movieId = extras.getString("movieId");
        cinemaId = extras.getString("cinemaId");
        datePos = extras.getInt("datepos");
        cinemaName = extras.getString("cinemaName");
        cinemaAddr = extras.getString("cinemaAddr");
        grade = extras.getDouble("grade");
        movieName = extras.getString("movieName");
        // Both flags are false when their extra is missing, which lists all sessions and leaves
        // out the e-ticket row.
        movieTicket = extras.getBoolean("movieTicket", false);
        eTicket = extras.getBoolean("movieIsEticket", false);
        
        strings = DateUtil.getNextDays(3);
        contentLayout = (RelativeLayout) findViewById(R.id.contentLayout);
        titleView = (TextView) findViewById(R.id.header_bar_title);
        
        dateView = (TextView) findViewById(R.id.scheduleDateView);
        nextDayButton = (Button) findViewById(R.id.button_today);
        prevDayButton = (Button) findViewById(R.id.button_tomorrow);
        
        nextDayButton.setOnClickListener(buttonClickListener);
        prevDayButton.setOnClickListener(buttonClickListener);
        
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        cinemaListView = (CornerListView) findViewById(R.id.cinemaListView);
        sessionListView = (CornerListView) findViewById(R.id.sessionListView);
        // Turning off selection and clicks on the list view itself does not stop showSessions from
        // adding an item click listener later.
        sessionListView.setSelected(false);
        sessionListView.setClickable(false);
        
        titleView.setText(movieName);
        
        // The card list holds the cinema entry at index 0, plus a second entry carrying only the
        // e-ticket label when eTicket is set.
        List<Cinema> cinemas =new ArrayList<Cinema>();
        Cinema movieCinema = new Cinema();
        movieCinema.setName(cinemaName);
        movieCinema.setAddress(cinemaAddr);
        // A negative grade is clamped to 0. The fraction digit is rounded: 7.5
        // gives "7" and ".5", 8.7 gives "8" and ".7".
        movieCinema.setScoreInteger(String.valueOf(Math.round((grade < 0 ? 0 : grade) * 10) / 10));
        movieCinema.setScoreFraction("."+String.valueOf(Math.round(10*(grade < 0 ? 0 : grade)) % 10));
        
        cinemas.add(movieCinema);
        if(eTicket){
        	Cinema eticket = new Cinema();
        	eticket.setName(getString(R.string.support_eticket));
            cinemas.add(eticket);
        }
        
        MovieInfoAdapter adapter = new MovieInfoAdapter(this,cinemas);
        cinemaListView.setAdapter(adapter);
        cinemaListView.setOnItemClickListener(new DetailItemClickListener(this));
        
		// Session loading starts only after the views and the cinema card are ready.
		new SessionDataLoadTask(this).execute(new Void[0]);
    }
    
    
}
