/*
 * Shows one cinema's details and a paged list of user comments. onCreate reads the cinema id and
 * favorite id from the launching extras, binds the views, starts CinemaDetailLoader and reads the
 * saved city id. onClick ignores every click until `cinema` is set. After that, the buttons open
 * other screens, dial the cinema, toggle the favorite state through request tasks, or fetch
 * another comment page on a new thread. Whatever page sits in commentPage is rendered by
 * appendComments, which also advances pageIndex and clears loadingComments so that another page
 * can be requested.
 */
package com.dravenix.mtmovie.ui.cinema;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.AddCommentActivity;
import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.SignActivity;
import com.dravenix.mtmovie.SpecialOffersActivity;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaCoupon;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.Comment;
import com.dravenix.mtmovie.model.CommentPage;
import com.dravenix.mtmovie.util.ImageViewCallback;
import com.dravenix.mtmovie.util.ImageLoadCallback;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public class CinemaDetailActivity extends AbstactDetailActivity implements View.OnClickListener {
	
	/**
	 * While this is null, onClick returns without doing anything, so no button works before the
	 * cinema is known.
	 */
	Cinema cinema;
	/**
	 * Read only by the special-offers click, which passes its content on to SpecialOffersActivity.
	 */
	CinemaCoupon cinemaCoupon; 
	String cinemaId = "";
	TextView loadingText;
	CommentPage commentPage;
	Button eticketButton;
	View specialOffersView;
	Dialog dialog;
	private Intent mapIntent;
	int cityId;
	
	ImageView cinemaImage;
	TextView nameView;
	TextView addressView;
	TextView phoneView;
	RatingBar ratingBar;
	RatingBar userRatingBar;
	TextView scoreView;
	TextView userScoreView;
	TextView distanceView;
	TextView tagView;
	TextView hallView;
	TextView facilitiesView;
	TextView descriptionView;
	TextView commentCountView;
	TextView scoreIntView, scoreDecimalView, locationView, busLineView, parkingView;
	ProgressBar loadingBar;
	
	LinearLayout commentContainer;
	
	/**
	 * Starts as true only when the launching extras carry a non-empty favId. The favorite click
	 * flips it before its request task runs.
	 */
	private Boolean favorited = false;
	/**
	 * A non-empty value means the cinema was already a favorite when the screen opened. It also
	 * decides whether un-favoriting sends a cancel request or only resets the icon.
	 */
	String favId = "";
	ImageButton favButton = null;
	
	/**
	 * Raw list that collects every comment appended so far, across all pages.
	 */
	List comments = new ArrayList();
	
	/**
	 * One-based number of the next comment page. appendComments increments it only after a
	 * non-empty page, and sets the comment-count header only while it is still 1.
	 */
	int pageIndex = 1;
	
	/**
	 * True while a comment page fetch is running, cleared when appendComments handles its result.
	 */
	boolean loadingComments = false;
	
	Handler dataHandler = new DetailMoreHandler(this);
	Handler favHandler = new DialogDismissHandler(this);
	Handler resultHandler = new DialogDismissAltHandler(this);
	
	// 追加一页网友点评
	static void appendComments(CinemaDetailActivity activity) {
		// Cleared first so the load-more click works again, even when this page turns out to be
		// empty.
		activity.loadingComments = false;
		// A null or empty page is treated as the end. The toast is shown and loadingText is
		// hidden, so the user cannot request further pages.
		if (activity.commentPage != null && activity.commentPage.getList().size() != 0) {
			List list = activity.commentPage.getList();
			if (activity.pageIndex == 1) {
				activity.commentCountView.setText("网友点评（共" + activity.commentPage.getCount() + "条）");
			}
			activity.comments.addAll(list);
			activity.pageIndex++;
			for (int i = 0; i < list.size(); i++) {
				Comment comment = (Comment) list.get(i);
				View layout = activity.getLayoutInflater().inflate(R.layout.item_movie_comment, null);
				TextView score = (TextView) layout.findViewById(R.id.tv_ratingScore);
				// Ratings above zero are doubled onto a ten-point scale, so 3.5 shows "7.0".
				// Ratings of 5 or more show a flat "10". Zero or less hides both the score and its
				// label.
				if (comment.getRating() > 0.0) {
					if (comment.getRating() >= 5.0) {
						score.setText("10");
					} else {
						score.setText(String.valueOf(comment.getRating() * 2.0));
					}
				} else {
					score.setVisibility(View.GONE);
					layout.findViewById(R.id.tv_lable).setVisibility(View.GONE);
				}
				TextView content = (TextView) layout.findViewById(R.id.tv_comment);
				Spanned spanned = Html.fromHtml(comment.getContent());
				// Text under 30 characters is shown whole. Longer text shows its first 20
				// characters plus a "see all" suffix, and the row becomes clickable to expand to
				// the full spanned text. Concatenating with a String turns the preview into plain
				// text without spans.
				if (spanned.length() < 30) {
					content.setText(spanned);
				} else {
					content.setText(spanned.subSequence(0, 20) + "...[点击查看全部]");
					content.setOnClickListener(new ExpandTextClickListener(activity, content, spanned));
				}
				((TextView) layout.findViewById(R.id.tv_commentAuthor)).setText(comment.getNickname());
				ImageView portrait = (ImageView) layout.findViewById(R.id.icon);
				ImageCache2.loadDrawable(comment.getUserImage(), new ImageLoadCallback(activity, portrait, 0), activity);
				// Rows are appended after those from earlier pages, so the container grows in page
				// order.
				activity.commentContainer.addView(layout);
			}
		} else {
			Toast.makeText(activity, "已经是最后一页了！", Toast.LENGTH_LONG).show();
			activity.loadingText.setVisibility(View.GONE);
		}
	}
	
	static void loadViewBackground(CinemaDetailActivity activity, View view, String url) {
		// The image is fetched through ImageCache2, and ImageViewCallback applies it to the given
		// view.
		ImageCache2.loadDrawable(url, new ImageViewCallback(view), activity);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cinema_detail);
		
		// Without extras the cinema id falls back to "1471" and favId keeps its empty default.
		// With extras, a missing key yields null, which the favId check below tolerates.
		Bundle bundle = this.getIntent().getExtras();
		if(bundle!=null) {
			cinemaId = bundle.getString("cinemaId");
			favId = bundle.getString("favIdString");
		} else {
			cinemaId = "1471";
		}
		
		TextView headTitle = (TextView)findViewById(R.id.activity_head_title);
		headTitle.setText("影院资料");
		
		loadingBar = (ProgressBar)findViewById(R.id.detail_loading);
		
		Button specialOfferButton = (Button)findViewById(R.id.specialofferbtn);
		specialOfferButton.setVisibility(View.GONE);
		
		cinemaImage = (ImageView)findViewById(R.id.cinema_icon);
		
		nameView = (TextView)findViewById(R.id.tv_deteil_cinemaName);
		addressView = (TextView)findViewById(R.id.txt_address);
		phoneView = (TextView)findViewById(R.id.txt_tel);
		ratingBar = (RatingBar)findViewById(R.id.rt_rating_bar1);
		scoreView = (TextView)findViewById(R.id.tv_rating_score1);
		userScoreView = (TextView)findViewById(R.id.tv_rating_score2);
		userRatingBar = (RatingBar)findViewById(R.id.rt_rating_bar2);
		distanceView = (TextView)findViewById(R.id.cinema_distanceText);
		Button pathBtn = (Button)findViewById(R.id.btn_map);
		pathBtn.setOnClickListener(this);
		tagView = (TextView)findViewById(R.id.cinema_taglabel);
		Button phoneBtn = (Button)findViewById(R.id.btn_call);
		phoneBtn.setOnClickListener(this);
		specialOffersView = findViewById(R.id.cinema_specialoffers);
		specialOffersView.setOnClickListener(this);
		hallView = (TextView)findViewById(R.id.cinema_halltitle);
		facilitiesView = (TextView)findViewById(R.id.cinema_facilitiestitle);
		descriptionView = (TextView)findViewById(R.id.cinema_detail_intro);
		scoreIntView = (TextView)findViewById(R.id.grade_int);
		scoreDecimalView = (TextView)findViewById(R.id.grade_decimal);
		locationView = (TextView)findViewById(R.id.txt_detail_offer);
		busLineView = (TextView)findViewById(R.id.txt_detail_car);
		parkingView = (TextView)findViewById(R.id.cinema_detail_parking);
		
		loadingText = (TextView)findViewById(R.id.cinema_detail_loading);
		// Tapping the loading text is how the next comment page is requested; see the
		// cinema_detail_loading case in onClick.
		loadingText.setOnClickListener(this);
		
		favButton = (ImageButton)findViewById(R.id.cinema_detail_favimg);
		favButton.setOnClickListener(this);
		
		// A favorite id passed in from the caller marks the cinema as already favorited and
		// switches the icon to the "on" state.
		if(favId!=null && !"".equals(favId)) {
			favButton.setBackgroundResource(R.drawable.colle_on);
			favorited = true;
		}
		
		Button writeCommentBtn = (Button)findViewById(R.id.cinemadetail_addcomit);
		writeCommentBtn.setOnClickListener(this);
		Button seeAllComment = (Button)findViewById(R.id.btn_detail_sign);
		seeAllComment.setOnClickListener(this);
		
		new CinemaDetailLoader(this).execute(0);
		commentContainer = (LinearLayout)findViewById(R.id.comment_fragment);
		commentCountView = (TextView)findViewById(R.id.cinema_detail_tag);
		Button ticketAllBtn = (Button)findViewById(R.id.btn_movie_inf);
		ticketAllBtn.setOnClickListener(this);
		eticketButton = (Button)findViewById(R.id.btn_eticket);
		eticketButton.setOnClickListener(this);
		// With no saved city, cityId stays 0.
		City city = PrefsHelper.loadCity(this);
        if( city != null ) {
    		cityId = city.getId();
    	}
		
	}
	

	@Override
	public void onClick(View v) {
		if(cinema!=null) {
			Intent intent;
			switch ( v.getId() ) {

			case R.id.btn_map:
				mapIntent = new Intent();
				mapIntent.putExtra("Latitude", cinema.getLatitude());
				mapIntent.putExtra("Longitude", cinema.getLongitude());
				mapIntent.setClass(this, MapShowCinemaActivity.class);
				startActivity(mapIntent);
				break;
			case R.id.btn_call:
				// ACTION_CALL dials immediately rather than opening the dialer, which requires the
				// CALL_PHONE permission.
				Intent it = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + cinema.getTel()));
				startActivity(it);
				break;
			case R.id.btn_movie_inf:
				intent = new Intent();
				intent.putExtra("cinemaId", cinemaId);
				intent.putExtra("cinemaName", cinema.getName());
				MtimeUtils.startActivityIfOnline(this, CinemaMovieInfoActivity.class ,intent);
				break;
			case R.id.btn_eticket:
				intent = new Intent();
				intent.putExtra("cinemaId", cinemaId);
				intent.putExtra("cinema_name", cinema.getName());
				// A user who is not logged in is sent to LoginActivity with the same extras
				// instead of the e-ticket screen.
				if( MtimeUtils.initLoginState() )
					MtimeUtils.startActivityIfOnline(this, EticketActivity.class ,intent);
				else
					MtimeUtils.startActivityIfOnline(this, LoginActivity.class ,intent);
				break;
			case R.id.cinema_specialoffers:
				intent = new Intent();
				// The extra key is spelled "pecialOffers" and must match the key the receiving
				// activity reads.
				intent.putExtra("pecialOffers", cinemaCoupon.getContent());
				intent.setClass(this, SpecialOffersActivity.class);
				startActivity(intent);
				break;
			case R.id.btn_detail_sign:
				if( MtimeUtils.initLoginState() ){
					Intent inte = new Intent(this, SignActivity.class);
					inte.putExtra("subid",cinemaId);
					inte.putExtra("subname",cinema.getName());
					startActivity(inte); 
				}
				else{
					intent = new Intent();
					intent.setClass(this, LoginActivity.class);
					startActivity(intent);
				}
				break;
			case R.id.cinemadetail_addcomit:
				intent = new Intent();
				intent.putExtra("type", "cinema");
				intent.putExtra("id", cinemaId);
				intent.putExtra("title", cinema.getName());
				intent.setClass(this, AddCommentActivity.class);
				// The request code is a layout resource id, so any result handling has to compare
				// against R.layout.movie_detail.
				startActivityForResult(intent, R.layout.movie_detail);
				break;
			case R.id.cinema_detail_loading:
				// This guard prevents parallel page fetches: repeated taps are ignored until
				// appendComments resets the flag.
				if (loadingComments) {
					break;
				}
				loadingComments = true;
				loadingText.setText("正在加载.......");
				loadingText.setTextColor(Color.GRAY);
				new Thread(new CinemaDetailFetchRunnable(this)).start();
				break;
			case R.id.cinema_detail_favimg:
				if( MtimeUtils.initLoginState() ){
					// The flag flips immediately, before the submit or cancel task finishes.
					if( !favorited ){
						favorited = true;
						new SubmitRequestTask(this, (byte) 0).execute(0);
					}
					else{
						favorited = false;
						// Without a known favorite id there is nothing to cancel remotely, so only
						// the icon is reset.
						if( favId != null && !"".equals(favId) ){
							new CancelRequestTask(this, (byte) 0).execute(0);
						}
						else{
							favButton.setBackgroundResource(R.drawable.colle);
						}
					}
				}
				else{
					Intent inte = new Intent();
					inte.setClass(this, LoginActivity.class);
					startActivity(inte);
				}
				break;
			default:
			
				break;
			}
		}
	}

}
