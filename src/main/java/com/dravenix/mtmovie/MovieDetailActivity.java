/*
 * Shows one movie's details, stills, trailers and a paged list of comments, and routes the
 * screen's buttons to related screens and server actions. onCreate takes the movie id and
 * favourite id from the intent, binds views and click listeners, reads the saved city, starts
 * MovieDataLoadTask and builds the ImageCache used for every poster, still and video thumbnail.
 * The static showMovieInfo fills the views from movieInfo and starts MovieLoadRunnable on a new
 * thread, while showComments appends one page of commentPage and advances pageIndex. onClick
 * dispatches on view id and sends want-to-watch, favourite and follow through the login screen
 * first when no login is active. onActivityResult shows the rating returned by AddCommentActivity.
 */
package com.dravenix.mtmovie;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dravenix.mtmovie.model.ApiResult;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.Comment;
import com.dravenix.mtmovie.model.CommentPage;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.MovieRelease;
import com.dravenix.mtmovie.model.ImageItem;
import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;
import com.dravenix.mtmovie.ui.news.VideoListActivity;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.ImageCache;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageLoadCallback;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.util.ResourceImageWorker;
import com.dravenix.mtmovie.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MovieDetailActivity extends AbstactDetailActivity implements View.OnClickListener {
	
	/**
	 * Log tag used by onCreate when it records the ids read from the intent.
	 */
	private static final String TAG2 = MovieDetailActivity.class.getSimpleName();
	
	int cityId;
	
	/** 影片ID**/
	String movieId = "";
	
	/** 电影基本信息 **/
	Movie movieInfo = null;
	
	ImageView posterView = null;
	
	TextView movieNameView;
	
	/**
	 * This view and scoreDecimalView hold the whole and fractional parts of the rating written by
	 * showMovieInfo, e.g. 7.5 becomes "7" and ".5".
	 */
	TextView scoreIntegerView;
	
	TextView scoreDecimalView;
	
	TextView infoView;
	
	RelativeLayout photosLayout;
	
	Button followButton;
	
	View synopsisView;
	
	TextView watcherCountView;
	
	RelativeLayout videosLayout;
	
	/** 加载进度条 **/
	ProgressBar loadingBar;
	
	/** 评论分页 **/
	CommentPage commentPage;
	
	/** 已加载的评论 */
	List comments = new ArrayList();
	
	/** 加载更多评论 **/
	TextView loadMoreView;
	
	/** 页数 */
	int pageIndex = 1;
	
	/** 封装的一个ImageLoader **/
	ResourceImageWorker imageLoader3;
	
	/** 等比例缩放宽度和高度 */
	private int posterWidth;
	
	/**
	 * Together with posterWidth, read in onCreate from dimension resources in pixels and passed to
	 * ImageCache as the size for every image this screen loads.
	 */
	private int posterHeight;
	
	/** 是否已收藏 */
	private Boolean favorited = false;

    /** 收藏id */
    String favIdString = "";

    /** 购票按钮 */
    Button buyTicketsButton;

    /**
     * Shared by the session and ticket buttons and rebuilt on each click, so extras from one never
     * carry into the other.
     */
    private Intent sessionIntent;
	
	Handler movieHandler = new MoreTextHandler(this);
	
	boolean isLoaded = false;
	
	Dialog dialog;
	
	Handler shareHandler = new DialogDismissHandler(this);
	
	Handler commentHandler = new DialogHideHandler(this);

	Button sessionButton;

	Button wantToWatchButton;

	ImageButton favoriteButton;

	/**
	 * Whether this view is on screen at onPause decides if AbstractMtimeActivity.enabled2 is
	 * cleared.
	 */
	private WebView webView2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.movie_detail);
		
		/** 接收intent **/
		Intent intent = getIntent();
		
		// Prefers the "movie_id" extra and falls back to "movieId" when it is missing, so callers
		// may use either key; favIdString may come back null.
		if(intent != null && intent.getExtras() != null) {
			movieId = intent.getExtras().getString("movie_id");
			if(movieId == null) {
				movieId = intent.getExtras().getString("movieId");
			}
			favIdString = intent.getExtras().getString("favIdString");
			Log.d(TAG2, "movieId = " + movieId + ", favIdString = " + favIdString);
		} else {
			// Without any extras a fixed movie id is used and favIdString keeps its empty value.
			movieId = "147231";
		}

		//set top title.
		TextView title = (TextView)findViewById(R.id.title);
		title.setText("电影资料");
		
		loadingBar = (ProgressBar) findViewById(R.id.pb_loading);

        followButton =  (Button) findViewById(R.id.btn_get_myticket);

        followButton.setOnClickListener(this);
		
		sessionButton = (Button) findViewById(R.id.btn_deteil_watch);

		sessionButton.setOnClickListener(this);

		/* 购票的Button */
		buyTicketsButton = (Button) findViewById(R.id.btn_deteil_buy);

		buyTicketsButton.setOnClickListener(this);

		/* 设置想看的事件 */
		wantToWatchButton = (Button) findViewById(R.id.btn_deteil_want);

		wantToWatchButton.setOnClickListener(this);

		/* 评分的按钮 */
		Button rateButton = (Button) findViewById(R.id.btn_deteil_scor);

		rateButton.setOnClickListener(this);
		
		
		/* 电影的海报 **/
		posterView = (ImageView) findViewById(R.id.movie_poster);
		
		/* 电影的名字 **/
		movieNameView = (TextView) findViewById(R.id.movie_name);
		
		/* 得分 **/
		scoreIntegerView = (TextView) findViewById(R.id.tv_deteil_Score1);
		
		scoreDecimalView = (TextView) findViewById(R.id.tv_deteil_Score2);
		
		infoView = (TextView) findViewById(R.id.movie_info);
		
		photosLayout = (RelativeLayout) findViewById(R.id.btn_movie_photos);

		synopsisView = findViewById(R.id.tv_deteil_storybtn);

		View actorListButton = findViewById(R.id.tv_deteil_actorbtn);

		actorListButton.setOnClickListener(this);

		watcherCountView = (TextView) findViewById(R.id.tv_deteil_peoples);

		videosLayout = (RelativeLayout) findViewById(R.id.img_detail_videos);

		/* 分享的按钮 */
		ImageButton shareMovieButton = (ImageButton) findViewById(R.id.btn_share_movie);

		shareMovieButton.setOnClickListener(this);
		/** 添加到收藏按钮事件 **/
		favoriteButton =      (ImageButton) findViewById(R.id.favorite_movie);
		
		favoriteButton.setOnClickListener(this);

		// 如果是已经收藏过的，则收藏按钮的状态就是亮着的
		if(favIdString != null && !"".equals(favIdString)) {
			// A non-empty favIdString means the movie is already a favourite, so both the icon and
			// favorited start in the on state.
			favoriteButton.setBackgroundResource(R.drawable.favorite_yes);
			favorited = true;
		}

		/** 评论按钮 **/
		ImageButton commentButton = (ImageButton) findViewById(R.id.btn_comment);
		
		commentButton.setOnClickListener(this);
		
		TextView ratingValueText = (TextView) findViewById(R.id.tv_yourscoreTxt2);
		
		ratingValueText.setOnClickListener(this);

		City city = PrefsHelper.loadCity(MovieDetailActivity.this);
		
		// cityId stays 0 when no city is saved.
		if(city != null) {
			cityId = city.getId();
		}
		
		//得到电影信息
		new MovieDataLoadTask(this, (byte) 0).execute();
		
		posterWidth = getResources().getDimensionPixelSize(R.dimen.movie_detail_poster_width);
		
		posterHeight = getResources().getDimensionPixelSize(R.dimen.movie_detail_poster_height);
		
		//用ImageLoader方式加载图片
        imageLoader3 = new ImageCache(this, posterWidth, posterHeight);	        
		
        imageLoader3.setLoadingImage(R.drawable.empty_photo);
        
        // getImageLoader comes from the parent activity and becomes the cache behind imageLoader3.
        imageLoader3.setImageCache(getImageLoader());
		
		webView2 = (WebView) findViewById(R.id.webView);
		
		// enabled2 is a static flag; onPause clears it when the web view is not on screen, so
		// later instances of this screen skip initDisplayMetrics.
		if(AbstractMtimeActivity.enabled2) {
			initDisplayMetrics();
		}
	}

	@Override
    public void onPause() {
        super.onPause();
        if(!webView2.isShown()) {
        	AbstractMtimeActivity.enabled2 = false;
        }
	}
	
    @Override
	public void onResume() {
        super.onResume();
        // Reloads the poster on each resume once the movie data is known, for instance when coming
        // back from another screen.
        if(posterView != null && movieInfo != null) {//确认过了，已经得到了电影信息，才去加载图片
	    	String url = movieInfo.getImage();
			ImageView view = posterView;
			imageLoader3.loadImage(url, view);
        }
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) { 
        // Switches on resultCode, not requestCode. AddCommentActivity must return
        // R.layout.movie_detail as the result code, with non-null data and a numeric "rating"
        // string. Otherwise Double.valueOf throws.
        switch(resultCode) {
        case R.layout.movie_detail://添加评论的返回值
        	showUserRating(Double.valueOf(data.getExtras().getString("rating")));
        	break;
        default:
			break;
        }
    }

	/**
	 * Switches the rating area to its rated state: the rate button reads "已评分" and stops taking
	 * clicks, and the text and read-only RatingBar show the value, e.g. 8.5 appears as "8.5" with
	 * the bar set to 8.5f. Called from onActivityResult and from showMovieInfo when the user has
	 * already rated.
	 */
	final void showUserRating(double rating) {
		LinearLayout userRatingView = (LinearLayout) findViewById(R.id.ratinglayout);

		Button ratingPromotionButton = (Button) findViewById(R.id.btn_deteil_scor);

		ratingPromotionButton.setText("已评分");

		ratingPromotionButton.setClickable(false);

		userRatingView.setVisibility(View.VISIBLE);

		View RateRightArrow = findViewById(R.id.user_rating_right_arrow);

		RateRightArrow.setVisibility(View.VISIBLE);

		TextView ratingText = (TextView) userRatingView.findViewById(R.id.tv_yourscoreTxt2);

		ratingText.setText(String.valueOf(rating));

		RatingBar ratingBar = (RatingBar) userRatingView.findViewById(R.id.rt_RatingBarShow);

		ratingBar.setRating((float) rating);
		
		ratingBar.setIsIndicator(true);
	}

	/** 显示电影基本信息 */
	static void showMovieInfo(MovieDetailActivity activity) {
		// Index for the video thumbnail loop further down.
		int i = 0;
		// Does nothing at all while movieInfo is still null.
		if (activity.movieInfo != null) {
			// The visibility set here can be overridden to VISIBLE below when the id is listed in
			// AppConfig.movieIds.
			if (activity.movieInfo.hasSessions()) {
				activity.sessionButton.setVisibility(View.VISIBLE);
			} else {
				activity.sessionButton.setVisibility(View.GONE);
			}
			if (activity.movieInfo.canBuyTicket()) {
				activity.buyTicketsButton.setVisibility(View.VISIBLE);
			} else {
				activity.buyTicketsButton.setVisibility(View.GONE);
			}
			String url = activity.movieInfo.getImage();
			ImageView poster = activity.posterView;
			activity.imageLoader3.loadImage(url, poster);
			activity.movieNameView.setText(activity.movieInfo.getTitle());
			if (activity.movieInfo.getRating() > 0.0) {
				// Splits the decimal string at the point: 7.5 gives "7.5", then ["7","5"], shown
				// as "7" and ".5"; a whole rating such as 8.0 shows ".0". A rating of 0 or less
				// leaves both views as the layout set them.
				String[] scoreParts = String.valueOf(activity.movieInfo.getRating()).split("\\.");
				activity.scoreIntegerView.setText(scoreParts[0]);
				activity.scoreDecimalView.setText("." + scoreParts[1]);
			}
			TextView info = activity.infoView;
			StringBuilder builder = new StringBuilder();
			String nameEn = activity.movieInfo.getTitleEn();
			if (nameEn != null && !"".equals(nameEn)) {
				builder.append(activity.movieInfo.getTitleEn());
			}
			String director = activity.movieInfo.getDirectors();
			if (director != null && !"".equals(director)) {
				// Each part goes on a new line only when something precedes it, so the text never
				// starts with a blank line; with no English title the director line comes first.
				if (builder.length() != 0) {
					builder.append("\n");
				}
				builder.append("导演：").append(activity.movieInfo.getDirectors());
			}
			String actors = activity.movieInfo.getActors();
			if (actors != null && !"".equals(actors)) {
				if (builder.length() != 0) {
					builder.append("\n");
				}
				builder.append("主演：").append(activity.movieInfo.getActors());
			}
			String type = activity.movieInfo.getType();
			if (type != null && !"".equals(type)) {
				if (builder.length() != 0) {
					builder.append("\n");
				}
				builder.append("类型：").append(activity.movieInfo.getType());
			}
			MovieRelease release = activity.movieInfo.getRelease();
			if (release != null) {
				if (builder.length() != 0) {
					builder.append("\n");
				}
				// getDate's result is used without a null check, so a release must carry a date.
				String date = release.getDate();
				// 去掉日期末尾的 "-0"
				String releaseDate = date.endsWith("-0") ? date.substring(0, date.length() - 2) : date;
				builder.append("上映日期：").append(releaseDate).append("  ").append(release.getLocation());
			}
			info.setText(builder.toString());
			// Attitude 1 disables the want-to-watch button in the same way a successful request in
			// onClick does.
			if (activity.movieInfo.getAttitude() == 1) {
				activity.wantToWatchButton.setBackgroundResource(R.drawable.gray_button);
				activity.wantToWatchButton.setText("想看这电影");
				activity.wantToWatchButton.setClickable(false);
			}
			if (AppConfig.movieIds.contains(activity.movieId)) {
				activity.sessionButton.setVisibility(View.VISIBLE);
			}
			
			/* 剧照 */
			ImageView photo1 = (ImageView) activity.findViewById(R.id.photo_thumb_1);
			ImageView photo2 = (ImageView) activity.findViewById(R.id.photo_thumb_2);
			ImageView photo3 = (ImageView) activity.findViewById(R.id.photo_thumb_3);
			ImageView photo4 = (ImageView) activity.findViewById(R.id.photo_thumb_4);
			TextView photoCountView = (TextView) activity.findViewById(R.id.photo_count);
			photoCountView.setText(String.valueOf(activity.movieInfo.getImageCount()));
			ImageView photoArrow = (ImageView) activity.findViewById(R.id.photo_arrow);
			ImageView[] photoViews = {photo1, photo2, photo3, photo4};
			// With no stills, every thumbnail, the count and the arrow are hidden and photosLayout
			// gets no click listener, so the photo screen cannot be opened.
			if (activity.movieInfo.getImageCount() == 0) {
				photoViews[0].setVisibility(View.GONE);
				photoViews[1].setVisibility(View.GONE);
				photoViews[2].setVisibility(View.GONE);
				photoViews[3].setVisibility(View.GONE);
				photoCountView.setVisibility(View.GONE);
				photoArrow.setVisibility(View.GONE);
			} else {
				// getImages holds comma-separated URLs and at most the first four are loaded;
				// "a,b" fills thumbnails 1 and 2 and leaves 3 and 4 as the layout set them.
				String[] imageUrls = activity.movieInfo.getImages().split(",");
				for (int index = 0; index < imageUrls.length && index < 4; index++) {
					String imageUrl = imageUrls[index];
					ImageView photoView = photoViews[index];
					activity.imageLoader3.loadImage(imageUrl, photoView);
				}
				activity.photosLayout.setOnClickListener(activity);
			}
			
			/* 剧情简介 */
			TextView synopsisText = (TextView) activity.findViewById(R.id.tv_deteil_story);
			String story = activity.movieInfo.getContent();
			// Null or empty content shows a placeholder and hides the arrow, and synopsisView then
			// gets no listener, so the synopsis screen is reachable only when there is text.
			if (!(story != null && !"".equals(story))) {
				synopsisText.setText("暂无简介");
				activity.findViewById(R.id.synopsis_arrow).setVisibility(View.GONE);
			} else {
				activity.synopsisView.setOnClickListener(activity);
				synopsisText.setText(StringUtils.truncate(activity.movieInfo.getContent(), 26));
			}
			activity.watcherCountView.setText(activity.movieInfo.getWatcherCount() + "人");
			
			/* 视频 */
			ImageView video1 = (ImageView) activity.findViewById(R.id.img_detail_view1);
			ImageView video2 = (ImageView) activity.findViewById(R.id.img_detail_view2);
			ImageView video3 = (ImageView) activity.findViewById(R.id.img_detail_view3);
			TextView videoCountView = (TextView) activity.findViewById(R.id.tv_deteil_viewcount);
			videoCountView.setText(String.valueOf(activity.movieInfo.getVideoCount()));
			ImageView videoArrow = (ImageView) activity.findViewById(R.id.img_detail_viewlist);
			ImageView[] videoViews = {video1, video2, video3};
			List videos = activity.movieInfo.getVideos();
			// The count decides whether the section shows, while the videos list supplies up to
			// three thumbnails; a null list with a non-zero count leaves the thumbnails unloaded
			// but still makes the section clickable.
			if (activity.movieInfo.getVideoCount() == 0) {
				videoViews[0].setVisibility(View.GONE);
				videoViews[1].setVisibility(View.GONE);
				videoViews[2].setVisibility(View.GONE);
				videoCountView.setVisibility(View.GONE);
				videoArrow.setVisibility(View.GONE);
			} else {
				if (videos != null) {
					for (; i < videos.size() && i < 3; i++) {
						String videoImage = ((ImageItem) videos.get(i)).getImage();
						ImageView videoView = videoViews[i];
						activity.imageLoader3.loadImage(videoImage, videoView);
					}
				}
				activity.videosLayout.setOnClickListener(activity);
			}
			
			/* 评论 */
			activity.loadMoreView = (TextView) activity.findViewById(R.id.more_comments);
			activity.loadMoreView.setLinksClickable(true);
			activity.loadMoreView.setOnClickListener(new LoadMoreClickListener(activity));
			new Thread(new MovieLoadRunnable(activity)).start();
			// A rating this user already gave is shown at once, in the same view state
			// onActivityResult produces.
			if (activity.movieInfo.getUserRating() > 0.0) {
				activity.showUserRating(activity.movieInfo.getUserRating());
			}
		}
	}

	/** 显示一页评论 */
	static void showComments(MovieDetailActivity activity) {
		// A null or empty page is taken as the end: a toast appears and load-more is hidden.
		// loadMoreView is assigned in showMovieInfo, so that method must have run first.
		if (activity.commentPage != null && activity.commentPage.getList().size() != 0) {
			LinearLayout commentsLayout = (LinearLayout) activity.findViewById(R.id.comments_layout);
			List list = activity.commentPage.getList();
			// Only the first page sets the heading with the total count from commentPage.
			if (activity.pageIndex == 1) {
				((TextView) activity.findViewById(R.id.comments_title))
						.setText("精彩影评（共" + activity.commentPage.getCount() + "条）");
			}
			activity.comments.addAll(list);
			// pageIndex starts at 1 and advances once per non-empty page, while comments keeps
			// every item loaded so far.
			activity.pageIndex++;
			for (int i = 0; i < list.size(); i++) {
				Comment comment = (Comment) list.get(i);
				View itemView = activity.getLayoutInflater().inflate(R.layout.item_movie_comment, null);
				TextView ratingView = (TextView) itemView.findViewById(R.id.tv_ratingScore);
				if (comment.getRating() > 0.0) {
					// Ratings of 10 or more are shown without decimals (10.0 gives "10") and lower
					// ones as they are (8.5 gives "8.5"); 0 or less hides the score and its label.
					if (comment.getRating() >= 10.0) {
						ratingView.setText(String.valueOf((int) comment.getRating()));
					} else {
						ratingView.setText(String.valueOf(comment.getRating()));
					}
				} else {
					ratingView.setVisibility(View.GONE);
					itemView.findViewById(R.id.tv_lable).setVisibility(View.GONE);
				}
				TextView contentView = (TextView) itemView.findViewById(R.id.tv_comment);
				Spanned spanned = Html.fromHtml(comment.getContent());
				// Text under 30 characters is shown whole; longer text shows its first 20
				// characters plus a hint, and ExpandTextClickListener gets the full Spanned. The
				// string concatenation turns the shortened text into a plain String, so its HTML
				// styling is dropped.
				if (spanned.length() < 30) {
					contentView.setText(spanned);
				} else {
					// 内容过长时只显示前20个字，点击展开
					contentView.setText(spanned.subSequence(0, 20) + "...[点击查看全部]");
					contentView.setOnClickListener(new ExpandTextClickListener(activity, contentView, spanned));
				}
				((TextView) itemView.findViewById(R.id.tv_commentAuthor)).setText(comment.getNickname());
				ImageView headView = (ImageView) itemView.findViewById(R.id.icon);
				// Avatars load asynchronously, with the callback tied to this item's own headView.
				ImageCache2.loadDrawable(comment.getUserImage(), new ImageLoadCallback(activity, headView, 0), activity);
				// Items are appended, so earlier pages stay on screen below the heading.
				commentsLayout.addView(itemView);
			}
		} else {
			Toast.makeText(activity, "已经是最后一页了！", Toast.LENGTH_LONG).show();
			activity.loadMoreView.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onClick(View v) {
		
		int viewId = v.getId();
		
		switch (viewId) {
		
		case R.id.btn_movie_photos://电影图集
			
			Intent photoIntent = new Intent(this, PhotoListActivity.class);
			
			photoIntent.putExtra("id", movieId);
			
			photoIntent.putExtra("type", "movie");
			
			// photosLayout gets this listener only from showMovieInfo, so movieInfo is set
			// whenever this case runs.
			photoIntent.putExtra("name", movieInfo.getTitle());
			
			startActivity(photoIntent);
			
			break;
		
		case R.id.btn_deteil_want://想看这电影
			// Without an active login the user is sent to LoginActivity and the action stops; the
			// same check guards the favourite and follow buttons.
			if(!MtimeUtils.initLoginState()) {//如果用户没有登录的话，先到达登录界面
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				return;
			}

			try {
				// wantToSee is called directly in the click handler and its result read at once;
				// on success the button takes the same disabled state showMovieInfo gives for
				// attitude 1.
				ApiResult result = api.wantToSee(movieId);
				
				if(result.isSuccess()) {
					Toast.makeText(this, "已设置为想看", Toast.LENGTH_SHORT).show();
					
					wantToWatchButton.setBackgroundResource(R.drawable.gray_button);
					
					wantToWatchButton.setText("想看这电影");
	                     
					wantToWatchButton.setClickable(false);
				} else {
					Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
				}
			} catch(JSONException e) {
				// A response that cannot be parsed is reported through messageHandler. The button is
				// left unchanged.
				messageHandler.sendEmptyMessage(0);//解析异常...
			}
			
			break;
			
		case R.id.tv_deteil_storybtn://电影剧情
			
			Intent synopsisIntent = new Intent(this, MovieSynopsisActivity.class);
			
			synopsisIntent.putExtra("movieContent", movieInfo.getContent());
			
			synopsisIntent.putExtra("movieName", "剧情");
	
			startActivity(synopsisIntent);

			break;
			
		case R.id.tv_deteil_actorbtn://演职人员
			
			Intent staffIntent = new Intent(this, ActorListActivity.class);
			
			staffIntent.putExtra("movieId", movieId);
			
			startActivity(staffIntent);
			
			break;
			
		case R.id.img_detail_videos://预告片

			Intent videoIntent = new Intent(this, VideoListActivity.class);
			
			videoIntent.putExtra("id", movieId);
			
			startActivity(videoIntent);
			
			break;
			
		case R.id.btn_deteil_watch:

		    sessionIntent = new Intent();
			
		    sessionIntent.putExtra("selMovieId", movieId);
		    
		    sessionIntent.putExtra("image", movieInfo.getImage());

		    // The session screen opens only through MtimeUtils.startActivityIfOnline, carrying the
		    // movie id and poster URL.
		    MtimeUtils.startActivityIfOnline(this, MovieSessionActivity.class, sessionIntent);
		    
		    break;

		case R.id.btn_deteil_buy://影票
			
			sessionIntent = new Intent();
			
			sessionIntent.putExtra("selMovieId", movieId);
			
			sessionIntent.putExtra("image", movieInfo.getImage());
			
			// The ticket path differs from the session path only by this flag.
			sessionIntent.putExtra("movieTicket", true);
			
			MtimeUtils.startActivityIfOnline(this, MovieSessionActivity.class, sessionIntent);
			
			break;

		case R.id.favorite_movie://收藏
			
			if(!MtimeUtils.initLoginState()) {//如果用户没有登录的话，先到达登录界面
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				return;
			}
			
			// favorited is flipped before any task runs. Turning it on always runs MarkTask;
			// turning it off runs CancelTask only when a favIdString is known, and otherwise just
			// resets the icon.
			if(!favorited) {
				favorited = true;
				new MarkTask(this, (byte) 0).execute(0);
			} else {
				favorited = false;
				boolean hasId = favIdString != null && !"".equals(favIdString);
				if(hasId) {
					new CancelTask(this, (byte) 0).execute(0);
				} else {
					favoriteButton.setBackgroundResource(R.drawable.myspace_fd);
				}
			}
			
			break;
			
		case R.id.btn_get_myticket:
			
			if(!MtimeUtils.initLoginState()) {
				Intent intent = new Intent();
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
				return;
			}
			
			// Nothing is tracked locally for follow, so FollowTask runs on every click by a
			// logged-in user.
			new FollowTask(this, (byte) 0).execute(0);
			
			break;
			
		// The rate button, the rating text and the comment button all open AddCommentActivity with
		// the same extras.
		case R.id.btn_deteil_scor://评分
		case R.id.tv_yourscoreTxt2:
		case R.id.btn_comment:
			
			Intent addCommentIntent = new Intent();
			
			addCommentIntent.putExtra("type", "movie");
			
			addCommentIntent.putExtra("id", movieId);
			
			addCommentIntent.putExtra("title", movieInfo.getTitle());
			
			addCommentIntent.setClass(this, AddCommentActivity.class);
			
			startActivityForResult(addCommentIntent, R.layout.movie_detail);
			
			break;
			
		case R.id.btn_share_movie:

			Intent shareIntent = new Intent();
			
			shareIntent.setClass(this, ShareActivity.class);
			
			shareIntent.putExtra("id", movieId);
			
			shareIntent.putExtra("type", "movie");
			
			shareIntent.putExtra("title", movieInfo.getTitle());
			
			shareIntent.putExtra("url", movieInfo.getUrl());
			
			startActivity(shareIntent);
			
			break;
			
		default:
			break;
		}
	}
}
