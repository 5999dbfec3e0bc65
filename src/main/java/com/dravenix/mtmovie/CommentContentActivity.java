/*
 * Displays one review as generated HTML in a WebView, together with the author, the related movie,
 * the date and a rating, and lets the user step through a list of review ids. onCreate reads the
 * current id, the id list, the selected position and the favorite ids from the intent extras,
 * binds the views and listeners, and starts a CommentContentLoadTask. showReview renders whatever
 * the review field holds and rebuilds the content area each time; buildHtml, called from it, also
 * refills imageUrls. showNextComment and showPreviousComment move position within commentIds and
 * start a new load, while toggleBars hides or shows both bars and adjusts the container's bottom
 * padding.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dravenix.mtmovie.model.RelatedItem;
import com.dravenix.mtmovie.model.Review;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The static helpers below take the activity as a parameter and read or write its package-private
 * fields directly.
 */
public class CommentContentActivity extends AbstactDetailActivity{
	
	//View & Widget
	RelativeLayout commentItemView, contentContainer, touchArea, bottomBar, topBar;
	TextView movieTitleView, dateView, scoreText, headerTitle, titleView;
	ProgressBar loadingBar;
	ImageView userImage, headerImage;
	RatingBar ratingBar;
	WebView contentWeb = null;
	LayoutInflater inflater = null;
	
	String commentId;
	RelatedItem movie = null;
	Review review;
	/**
	 * Review ids from the "commentIdList" extra; position is the index of the shown review in this
	 * list, and commentId holds the id at that index.
	 */
	List commentIds = null;
	int position = 0;
	ImageButton favoriteButton, likeButton, shareButton;
	/**
	 * Any non-empty value marks the review as a favorite when the screen opens.
	 */
	String favReviewIds = "";
	Boolean isFavorite = false;
	String imageUrl;
	/**
	 * Image sources found by buildHtml, replaced with a new list on every call.
	 */
	ArrayList imageUrls = null;
	Dialog dialog;
	GestureDetector gestureDetector = null;
	/**
	 * Used as the container's bottom padding only while the bars are visible; it starts at 0.
	 */
	int bottomPadding = 0;
	
	List reviewList = new ArrayList();
	
	// Hides the title bar and the bottom bar when they are shown, shows them otherwise
	static void toggleBars(CommentContentActivity activity) {
		// Only the top bar's visibility decides the direction, so both bars are expected to be in
		// the same state.
		if(activity.topBar != null && activity.bottomBar != null) {
			if(activity.topBar.getVisibility() == View.VISIBLE) {
				Animation bottomAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.down_out);
				Animation topAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.top_out);
				activity.bottomBar.startAnimation(bottomAnim);
				activity.topBar.startAnimation(topAnim);
				activity.topBar.setVisibility(View.GONE);
				activity.bottomBar.setVisibility(View.GONE);
				// With the bars gone the padding is cleared so the content can use the freed
				// space; the show branch restores bottomPadding.
				activity.contentContainer.setPadding(0, 0, 0, 0);
			}
			else {
				Animation bottomAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.down_in);
				Animation topAnim = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.top_in);
				activity.bottomBar.startAnimation(bottomAnim);
				activity.topBar.startAnimation(topAnim);
				activity.topBar.setVisibility(View.VISIBLE);
				activity.bottomBar.setVisibility(View.VISIBLE);
				activity.contentContainer.setPadding(0, 0, 0, activity.bottomPadding);
			}
		}
	}
	
	// Fills the views with the loaded review
	static void showReview(CommentContentActivity activity) {
		// A fresh item layout replaces the previous one on every call, so the WebView lookup below
		// must come after addView to find the new view rather than the removed one.
		activity.commentItemView = (RelativeLayout)activity.inflater.inflate(R.layout.comment_content_item, null).findViewById(R.id.comment_content_item_layout);
		activity.contentContainer.removeAllViews();
		activity.contentContainer.addView(activity.commentItemView);
		activity.contentWeb = (WebView)activity.findViewById(R.id.comment_content_web);
		// The 15-pixel top padding is kept in both cases; only the bottom padding follows bar
		// visibility, as in toggleBars.
		if(activity.topBar != null && activity.topBar.getVisibility() == View.VISIBLE) {
			activity.contentContainer.setPadding(0, 15, 0, activity.bottomPadding);
		}
		else {
			activity.contentContainer.setPadding(0, 15, 0, 0);
		}
		// The related movie must be non-null, since its title and image are read below.
		activity.movie = activity.review.getRelated();
		activity.titleView.setText(activity.review.getNickname());
		if(activity.movie.getTitle() == null) {
			activity.movieTitleView.setVisibility(View.GONE);
		}
		else {
			activity.movieTitleView.setText("评：《" + activity.movie.getTitle() + "》");
		}
		String time = activity.review.getTime();
		// drops the seconds part of the time
		String date = (time != null && !"".equals(time)) ? time.substring(0, time.length() - 3) : "";
		activity.dateView.setText(date);
		activity.headerTitle.setText(activity.getString(R.string.s_review_detail_title));
		activity.contentWeb.getSettings().setJavaScriptEnabled(true);
		activity.contentWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		// Cached resources are used whenever present, even if expired, and the network is used
		// only otherwise.
		activity.contentWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		CommentContentChromeClient chromeClient = new CommentContentChromeClient(activity);
		CommentContentWebViewClient webClient = new CommentContentWebViewClient(activity);
		activity.contentWeb.setWebViewClient(webClient);
		activity.contentWeb.setWebChromeClient(chromeClient);
		activity.contentWeb.loadDataWithBaseURL(null, activity.buildHtml(), "text/html", "UTF-8", null);
		activity.contentWeb.setOnTouchListener(new CommentContentScrollTouchListener(activity));
		ImageCache2.loadDrawable(activity.movie.getImage(), new ImageHolder(activity.headerImage), activity);
		Log.e("filmapp.client", "reviewContent.getUserImage()=" + activity.review.getUserImage());
		ImageCache2.loadDrawable(activity.review.getUserImage(), new ImageHolder(activity.userImage), activity);
		// A rating of zero or less hides both the bar and the score text. Otherwise the bar is
		// read-only and the score is printed with one decimal and a trailing space, so 8.46
		// becomes "8.5 ", while a rating of 10 or more is shown as "10".
		if(activity.review.getRating() <= 0.0) {
			activity.ratingBar.setVisibility(View.GONE);
			activity.ratingBar.setRating(0.0f);
			activity.scoreText.setVisibility(View.GONE);
		}
		else {
			activity.ratingBar.setVisibility(View.VISIBLE);
			activity.scoreText.setVisibility(View.VISIBLE);
			activity.ratingBar.setRating((float)activity.review.getRating());
			activity.ratingBar.setIsIndicator(true);
			DecimalFormat format = new DecimalFormat("#,##0.0 ");
			if(activity.review.getRating() >= 10.0) {
				activity.scoreText.setText("10");
			}
			else {
				activity.scoreText.setText(format.format(activity.review.getRating()));
			}
		}
	}
	
	/**
	 * Builds the page by concatenating the review title and content into fixed XHTML markup as
	 * given, without escaping; part1 holds the head and title, part2 the content. Each img tag
	 * whose quoted src ends in jpg, in any letter case, is wrapped in box divs and given an
	 * onclick that points the page at the image source. That source is appended to imageUrls, so
	 * the list follows the order of the tags in the content.
	 */
	final String buildHtml(){
		String part1 = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 " +
	    		"Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">"+
	    		"<html xmlns=\"http://www.w3.org/1999/xhtml\"><head>" +
	    		"<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>"+
	    		"<meta http-equiv=\"X-UA-Compatible\" content=\"IE=7\"/>"+
	    		"<title>iphone</title>"+
	    		"<link href=\"file:///android_asset/style.css\" rel=\"stylesheet\" type=\"text/css\" />"+
	    		"<script type=\"text/javascript\">\tfunction shwoOrHidden(){alert(\"\");}</script>"+
	    		"</head><body><div onclick=\"shwoOrHidden()\" class=\"article\" style=\"width:97%;border:0px solid #ddd\">" +
	    		"<div class=\"title\"><h1>"+review.getTitle()+"</h1></div>"; 
		String part2 = "<div class=\"content\" style=\"overflow:hidden;word-break:break-all\">" +
				""+ review.getContent()+"</div>" +
				"</body></html>";
		// 构造ImageUrl
        String imagePattern = "<\\s*img[^<]*src\\s*=\\s*\"([^<]+jpg{1})\"[^>]*>";
        imageUrls = new ArrayList();
        
        Pattern p = Pattern.compile(imagePattern, Pattern.CASE_INSENSITIVE);
		Matcher matcher = p.matcher(review.getContent());
		String tmImage;
		while(matcher.find()){
			tmImage = matcher.group(0);
			// String.replace wraps every occurrence of the matched tag text at once, so a repeated
			// identical tag is wrapped on its first match, though its URL is still added once per
			// match.
			part2 = part2.replace(tmImage, 
							"<div  class=\"box\"><div class=\"img_boxs\">" +
							tmImage.replaceFirst(">", " onclick=\"self.location=this.src;" +
										"event.cancleBubble = true;" +
										"event.stopPropagation()\" />") +
							"</div></div>");
			imageUrls.add(matcher.group(1));
		}
		/***构造ImageUrlEnd*/
		return part1 + part2;
		
	}
	
	// Loads the next review of the list
	static void showNextComment(CommentContentActivity activity) {
		// Nothing happens without ids. At the last index only a toast appears; otherwise position
		// advances, commentId follows it, a new load starts, and the toast shows the 1-based
		// number, so position 2 shows 3.
		if(activity.commentIds != null && activity.commentIds.size() != 0) {
			if(activity.position == activity.commentIds.size() - 1) {
				Toast.makeText(activity, "已到最后一篇", Toast.LENGTH_SHORT).show();
			}
			else {
				activity.position++;
				activity.commentId = (String)activity.commentIds.get(activity.position);
				new CommentContentLoadTask(activity, (byte) 0).execute(0);
				Toast.makeText(activity, "第" + (activity.position + 1) + "篇", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	// Loads the previous review of the list
	static void showPreviousComment(CommentContentActivity activity) {
		if(activity.commentIds != null && activity.commentIds.size() != 0) {
			// At index 0 the toast shows number 1 and nothing is reloaded.
			if(activity.position == 0) {
				Toast.makeText(activity, "第" + (activity.position + 1) + "篇", Toast.LENGTH_SHORT).show();
			}
			else {
				activity.position--;
				activity.commentId = (String)activity.commentIds.get(activity.position);
				new CommentContentLoadTask(activity, (byte) 0).execute(0);
				Toast.makeText(activity, "第" + (activity.position + 1) + "篇", Toast.LENGTH_SHORT).show();
			}
		}
	}
	
	/**
	 * Both handlers are built with the activity during construction, before onCreate runs.
	 */
	Handler dataHandler = new CommentContentSuccessHandler(this);
	Handler uiHandler2 = new CommentContentFailureHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.review);
		// When an intent exists, its extras are assumed present; an absent selPosition leaves
		// position at 0, and absent string keys give null.
		if(getIntent() != null){
			commentId = getIntent().getExtras().getString("commentId");
			commentIds = getIntent().getExtras().getStringArrayList("commentIdList");
			position  = getIntent().getExtras().getInt("selPosition");
			favReviewIds = getIntent().getExtras().getString("favReviewIdString");
		}
		headerTitle = (TextView)findViewById(R.id.title);
		topBar = (RelativeLayout)findViewById(R.id.f_title_bar_layout);
		bottomBar = (RelativeLayout)findViewById(R.id.f_bottom_bar);
		touchArea  = (RelativeLayout)findViewById(R.id.comment_content_touch_area);
		contentContainer = (RelativeLayout)findViewById(R.id.comment_content_container);
		userImage = (ImageView)findViewById(R.id.comment_content_user_img);
		headerImage = (ImageView)findViewById(R.id.comment_content_detail_image);
		titleView = (TextView)findViewById(R.id.comment_content_title);
		movieTitleView = (TextView)findViewById(R.id.comment_content_movie_title);
		dateView = (TextView)findViewById(R.id.comment_content_date);
		scoreText = (TextView)findViewById(R.id.comment_content_score);
		likeButton = (ImageButton)findViewById(R.id.f_like_button);
		favoriteButton = (ImageButton)findViewById(R.id.f_word_button);
		if(favReviewIds != null && !"".equals(favReviewIds)){
			favoriteButton.setBackgroundResource(R.drawable.colle_on);
			isFavorite = true;
		}
		shareButton = (ImageButton)findViewById(R.id.f_picture_button);
		ratingBar = (RatingBar)findViewById(R.id.comment_content_score_rating);
		loadingBar = (ProgressBar)findViewById(R.id.comment_content_loader);
		likeButton.setOnClickListener(new CommentContentReviewClickListener(this));
		favoriteButton.setOnClickListener(new CommentContentFavoriteClickListener(this));
		shareButton.setOnClickListener(new CommentContentShareButtonListener(this));
		bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new CommentContentLayoutListener(this));
		headerImage.setOnClickListener(new CommentContentDetailClickListener(this));
		touchArea.setOnClickListener(new CommentContentReloadListener(this));
		touchArea.setOnTouchListener(new CommentContentNoopTouchListener(this));
		// onTouchEvent feeds this detector, so CommentSwipeListener sees the touches that no view
		// consumes.
		gestureDetector = new GestureDetector(new CommentSwipeListener(this, (byte) 0));
		
		inflater = LayoutInflater.from(this);
		// The load starts last, after inflater is set, because showReview inflates the item layout
		// with it.
		new CommentContentLoadTask(this, (byte) 0).execute(0);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		ImageView image;
		ProgressBar pb;
		switch(id) {
			case 3:
					dialog = new Dialog(this, R.style.classic_dialog);
					View dialogView = dialog.getLayoutInflater().inflate(R.layout.view_picture_dialog, null);
					dialog.setContentView(dialogView);
					image = (ImageView)dialogView.findViewById(R.id.iv_pic_big);
					pb = (ProgressBar)dialog.findViewById(R.id.pb_load_pic);
			        dialogView.setOnClickListener(new CommentContentDismissListener(this,dialog));
			        image = (ImageButton)dialogView.findViewById(R.id.ib_pic_save);
			        image.setOnClickListener(new CommentContentUrlActionListener(this,dialog));
					break;
			default:
				dialog = super.onCreateDialog(id);
		}
		return dialog;
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		ImageView image;
		ProgressBar pb;
		switch(id) {
			case 3:
				image = (ImageView)dialog.findViewById(R.id.iv_pic_big);
				pb = (ProgressBar)dialog.findViewById(R.id.pb_load_pic);
				// imageUrl must be set before the dialog is shown; when it is null, a load-failure
				// toast appears and the dialog opens without an image.
				if(null != imageUrl) {
					ImageCache2.loadDrawable(imageUrl, new ImageHolder(image, pb), this);
				}
				else {
					Toast.makeText(this, "加载图片失败", Toast.LENGTH_SHORT).show();
				}
				break;
		}
		super.onPrepareDialog(id, dialog);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The detector's result is returned as whether the event was handled.
		return gestureDetector.onTouchEvent(ev);
	}

	

	
}
