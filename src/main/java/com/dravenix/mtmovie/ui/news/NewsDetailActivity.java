/*
 * Shows one news article, loaded by DetailLoadTask from the id passed in the launching intent,
 * either as HTML in a WebView or, when viewMode is "photo", as a ViewFlipper of pictures. The
 * intent can also pass a list of news ids with a parallel type list. Swipes caught by the gesture
 * detector call showNextNews or showPreviousNews, which move position through that list and
 * reload, or flip pictures in photo mode. The bottom-bar buttons open share, comment, login and
 * related-item screens, or start a favorite task. The fields position, currentNewsId, viewMode and
 * newsInfo are shared by all of these paths, so any reload must update them together.
 */
package com.dravenix.mtmovie.ui.news;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.dravenix.mtmovie.AbstactDetailActivity;
import com.dravenix.mtmovie.ActorDetailActivity;
import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.ShareActivity;
import com.dravenix.mtmovie.ViewCommentActivity;
import com.dravenix.mtmovie.model.Atlas;
import com.dravenix.mtmovie.model.AtlasPicture;
import com.dravenix.mtmovie.model.RelatedItem;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageHolder;
import com.dravenix.mtmovie.util.MtimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own click listener for the bottom-bar buttons and as the item listener for the
 * inline related list.
 */
public class NewsDetailActivity extends AbstactDetailActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Id of the article shown now; the paging methods set it before starting a new DetailLoadTask.
	 */
	String currentNewsId;
	private ImageButton relatedButton;

	private ViewFlipper photoFlipper;

	TextView photoCounter;
	Button photoTitleButton, photoDescButton;
	private ImageButton commentButton, shareButton;
	ImageButton favoriteButton;

	/**
	 * Set to "normal" by showNewsContent; a value of "photo" makes swipes flip pictures instead of
	 * changing article, and makes toggleToolbars also hide or show the photo buttons.
	 */
	String viewMode;

	/**
	 * Read only when dialog 3 is built; if it is null the dialog shows a failure toast and no
	 * picture.
	 */
	String imageUrl;

	Dialog dialog5;

	/**
	 * Every button handler checks this for null, so taps made before loading finishes do nothing.
	 */
	Atlas newsInfo;
	/**
	 * Pictures of a photo set, indexed the same way as the flipper children and photoViews.
	 */
	List photos;

	ProgressBar loadingBar;

	RelativeLayout titleBar, bottomBar, photoToolbar, contentContainer;

	/**
	 * Parallel lists from the intent; a typeList entry equal to TYPE_PHOTO marks a photo set,
	 * which article paging refuses to enter.
	 */
	ArrayList newsIds, typeList = null;

	/**
	 * Any non-empty value passed in marks the article as already favorited at start.
	 */
	String favNewsIds = "";
	Boolean isLoaded = false;

	ListView relatedListView = null;
	Boolean isRelatedShown = false;
	/**
	 * Index into newsIds of the current article, taken from the intent and changed only by the
	 * paging methods.
	 */
	int position = 0;
	static String TYPE_PHOTO = "1";

	GestureDetector gestureDetector = null;

	ArrayList imageUrls = new ArrayList();

	RelativeLayout contentView = null;

	int photoIndex = 0;

	/**
	 * Rebuilt by each showNewsContent call with the src of every jpg image in the article, in
	 * document order.
	 */
	ArrayList imageUrlsList = null;

	private Boolean favorited = false;

	LayoutInflater inflater = null;

	Handler handler = new NewsDetailDialogHandler(this);

	/**
	 * photoViews and photoContainers are parallel: entry i of each belongs to flipper child i, and
	 * the pair is handed to ImageHolder together.
	 */
	List photoViews = new ArrayList();
	List photoContainers = new ArrayList();
	/**
	 * Bottom padding applied to the content container while the bars are visible; it starts at 0.
	 */
	int bottomPadding = 0;

	@Override
	public void onClick(View v) {

		Intent intent;
		// Buttons are told apart by identity, so a view that matches none of them is ignored.
		if (v.equals(shareButton)) {
			intent = new Intent();
			intent.putExtra("type", "news");
			intent.putExtra("id", this.currentNewsId);
			intent.putExtra("title", newsInfo == null ? "" : newsInfo.getTitle());
			intent.putExtra("url", newsInfo == null ? "" : newsInfo.getUrl());
			intent.setClass(NewsDetailActivity.this, ShareActivity.class);
			startActivity(intent);
		} else if (v.equals(favoriteButton)) {
			if (newsInfo != null) {

				// The favorited flag is flipped before the task starts: false becomes true and
				// runs NewsLoadTask, true becomes false and runs NewsFallbackLoadTask. When not
				// logged in, the login screen opens and the flag stays as it was.
				if (MtimeUtils.initLoginState()) {
					if (!this.favorited) {
						this.favorited = true;
						new NewsLoadTask(this, (byte) 0).execute(0);
					} else {
						this.favorited = false;
						new NewsFallbackLoadTask(this, (byte) 0).execute(0);
					}

				} else {
					intent = new Intent();
					intent.setClass(NewsDetailActivity.this, LoginActivity.class);
					this.startActivity(intent);
				}

			}
		} else if (v.equals(commentButton)) { // 评论按钮
			if (newsInfo != null) {

				intent = new Intent();
				intent.putExtra("type", "news");
				intent.putExtra("id", newsInfo.getId());
				intent.setClass(NewsDetailActivity.this, ViewCommentActivity.class);
				startActivity(intent);
			}
		} else if (v.equals(this.relatedButton)) { // 相关影讯按钮
			if (newsInfo != null) {
				List relatedMovies = newsInfo.getRelations();
				if (relatedMovies == null || relatedMovies.size() == 0) {
					Toast.makeText(NewsDetailActivity.this, R.string.no_related, Toast.LENGTH_LONG).show();
				} else {
					// Removing the dialog first forces onCreateDialog to run again, so the list is
					// built from the current article's relations and not from a cached dialog of
					// an earlier article.
					removeDialog(0);
					showDialog(0);
				}
			}
		}

	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail);

		loadingBar = (ProgressBar) findViewById(R.id.pb_waiting);

		photoCounter = (TextView) findViewById(R.id.pnews_title);

		titleBar = (RelativeLayout) findViewById(R.id.rl_news_content_top);

		bottomBar = (RelativeLayout) findViewById(R.id.rl_news_detail_bottom);

		relatedButton = (ImageButton) findViewById(R.id.btn_related);
		relatedListView = (ListView) findViewById(R.id.lv_related);
		commentButton = (ImageButton) findViewById(R.id.news_review);
		favoriteButton = (ImageButton) findViewById(R.id.news_colle);
		shareButton = (ImageButton) findViewById(R.id.news_forward);

		contentContainer = (RelativeLayout) findViewById(R.id.news_content);
		photoToolbar = (RelativeLayout) findViewById(R.id.photo_panel);
		photoFlipper = (ViewFlipper) findViewById(R.id.flipper);

		Intent intent = getIntent();
		// Either list is null when the extra is missing; both paging methods then do nothing.
		newsIds = intent.getStringArrayListExtra("newsIdList");
		typeList = intent.getStringArrayListExtra("typeList");

		currentNewsId = intent.getStringExtra("selId");
		position = intent.getIntExtra("position", 0);
		favNewsIds = intent.getStringExtra("favNewsIdString");

		gestureDetector = new GestureDetector(new SwipeGestureListener(this, (byte) 0));

		// Only the presence of ids is checked, not whether they contain currentNewsId.
		if (favNewsIds != null && !"".equals(favNewsIds)) {
			favoriteButton.setBackgroundResource(R.drawable.colle_on);
			this.favorited = true;
		}

		inflater = getLayoutInflater();

		String id = currentNewsId;

		// Starts loading the article named by currentNewsId; the paging methods reuse this same
		// call after changing it.
		new DetailLoadTask(this, (byte) 0).execute(0);

		relatedListView.setOnItemClickListener(this);
		relatedButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		bottomBar.getViewTreeObserver().addOnGlobalLayoutListener(new NewsDetailLayoutListener(this));

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;

		switch (id) {
		case 3:

			dialog = new Dialog(this, R.style.saveTransparentFullScreen);
			LayoutInflater inflater = dialog.getLayoutInflater();
			View view = inflater.inflate(R.layout.view_picture_dialog, null);

			dialog.setContentView(view);
			ImageView photoView = (ImageView) view.findViewById(R.id.iv_pic_big);

			ProgressBar loadingBar = (ProgressBar) dialog.findViewById(R.id.pb_load_pic);

			DialogDismissListener listener = new DialogDismissListener(this, dialog);
			view.setOnClickListener(listener);

			ImageButton dismissButton = (ImageButton) view.findViewById(R.id.ib_pic_save);
			dismissButton.setOnClickListener(new NewsActionClickListener(this));

			// The dialog is still returned when imageUrl is null, just with an empty picture view.
			if (imageUrl != null) {
				ImageCache2.loadDrawable(imageUrl, new ImageHolder(photoView, loadingBar), this);

			} else {
				Toast.makeText(NewsDetailActivity.this, "加载图片失败", Toast.LENGTH_SHORT).show();
			}

			break;
		case 0:

			dialog = new Dialog(this, R.style.TANCStyle);
			LayoutInflater reInflater = dialog.getLayoutInflater();
			View layout = reInflater.inflate(R.layout.view_related, null);

			dialog.setContentView(layout);
			dialog.setCanceledOnTouchOutside(true);

			RelativeLayout relLayout = (RelativeLayout) dialog.findViewById(R.id.rr_related);
			relLayout.setOnClickListener(new DismissDialogClickListener(this));

			ListView listView = (ListView) dialog.findViewById(R.id.lv_related);

			// Without relations the list gets no adapter but still receives the item listener.
			if (newsInfo != null && newsInfo.getRelations() != null) {
				RelatedMovieAdapter listAdapter = new RelatedMovieAdapter(NewsDetailActivity.this, this, newsInfo.getRelations());
				listView.setAdapter(listAdapter);
			}

			listView.setOnItemClickListener(new RelatedItemClickListener(this));

			break;
		default:
			dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		inflater = null;

		titleBar.removeAllViews();
		titleBar = null;
		bottomBar.removeAllViews();
		bottomBar = null;
		if (photoToolbar != null) {
			photoToolbar.removeAllViews();
			photoToolbar = null;
		}

		if (contentView != null) {
			contentView.removeAllViews();
		}

		contentView = null;

		contentContainer.removeAllViews();
		contentContainer = null;

		if (imageUrls != null) {
			imageUrls.clear();
		}

		if (imageUrlsList != null) {
			imageUrlsList.clear();
		}

		if (photoViews != null) {
			photoViews.clear();
		}

		if (photoContainers != null) {
			photoContainers.clear();
		}

		if (photos != null) {
			photos.clear();
		}

		if (newsIds != null) {
			newsIds.clear();
		}

		if (typeList != null) {
			typeList.clear();
		}

	}

	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {

		Intent intent;
		// Reads newsInfo directly, so a row can only be tapped after the article has loaded. Type
		// "1" opens the movie screen with movieId, and any other type opens the actor screen with
		// personId.
		RelatedItem item = (RelatedItem) newsInfo.getRelations().get(pos);
		if (item != null) {
			if ("1".equals(item.getType())) {
				intent = new Intent();
				intent.putExtra("movieId", item.getId());
				intent.setClass(NewsDetailActivity.this, MovieDetailActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent();
				intent.putExtra("personId", item.getId());
				intent.setClass(NewsDetailActivity.this, ActorDetailActivity.class);
				startActivity(intent);
			}
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reports the event as handled only when the swipe detector consumed it.
		if (gestureDetector.onTouchEvent(event)) {
			return true;
		}
		return false;
	}

	/**
	 * Updates the caption, the "n/total" counter, the flipper child and the picture for one index.
	 * For example, index 2 of 10 photos shows "3/10". With no photos the counter reads "0".
	 */
	private void showPhotoAt(int position) {
		if (position < 0) {
			return;
		}
		if (photos != null && photos.size() != 0) {
			AtlasPicture picData = (AtlasPicture) photos.get(position);

			if (picData != null) {
				TextView title = (TextView) findViewById(R.id.picture_title);

				if (title != null) {
					title.setText(picData.getTitle());
				}
			}

			photoCounter.setText((position + 1) + "/" + photos.size());

			this.photoFlipper.setDisplayedChild(position);

			// Loads url1 into the view at the same index, with its container passed along for the
			// holder.
			if (photoViews != null && photoViews.size() != 0 && photoViews.get(position) != null) {
				String url = picData.getUrl1();
				ImageCache2.loadDrawable(url, new ImageHolder((ImageView) photoViews.get(position), (View) photoContainers.get(position)), this);

			}

		} else {
			photoCounter.setText("0");
		}
	}

	/**
	 * Builds the article page from the newsInfo field (title, time and content), not from the
	 * parameter; only the relations come from news, so newsInfo must be set first.
	 */
	void showNewsContent(Atlas news) {
		RelatedMovieAdapter adapter = new RelatedMovieAdapter(this, this, news.getRelations());
		relatedListView.setAdapter(adapter);
		relatedListView.setVisibility(View.GONE);
		isRelatedShown = false;
		photoCounter.setText("时光新闻");
		// The inflater is nulled in onDestroy, so it is recreated here if needed.
		if (inflater == null) {
			inflater = LayoutInflater.from(this);
		}
		contentView = (RelativeLayout) inflater.inflate(R.layout.normal_news_content, null).findViewById(R.id.rl_nor_news_content);
		contentContainer.removeAllViews();
		contentContainer.addView(contentView);
		// Keeps room for the bottom bar only while the title bar is visible, matching the padding
		// rule in toggleToolbars.
		if (titleBar != null && titleBar.getVisibility() == View.VISIBLE) {
			contentContainer.setPadding(0, 0, 0, bottomPadding);
		} else {
			contentContainer.setPadding(0, 0, 0, 0);
		}
		viewMode = "normal";

		WebView webView = (WebView) findViewById(R.id.wv_content);
		// JavaScript must stay on for the page's alert hook and the onclick handlers added below
		// to run.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.getSettings().setSupportZoom(false);
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		NewsWebViewClient webViewClient = new NewsWebViewClient(this);
		NewsChromeClient chromeClient = new NewsChromeClient(this);
		webView.setOnTouchListener(new NewsTouchListener(this));
		webView.setWebViewClient(webViewClient);
		webView.setWebChromeClient(chromeClient);

		StringBuilder html = new StringBuilder();
		html.append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\"");
		html.append(" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head>");
		html.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>");
		html.append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=7\"/>");
		html.append("<title>iphone</title>");
		html.append("<link href=\"file:///android_asset/style.css\" rel=\"stylesheet\" type=\"text/css\" />");
		// the alert is caught by the chrome client to toggle the toolbars
		html.append("<script type=\"text/javascript\">function shwoOrHidden(){alert(\"\");}</script>");
		html.append("</head>");
		html.append("<body><div onclick=\"shwoOrHidden()\" class=\"article\" style=\"width:96%; border:0px solid #ddd\"><div class=\"title\"><h1>");
		// Title and time are HTML-escaped, while the content is inserted as markup. String.valueOf
		// turns a null value into the text "null".
		html.append(TextUtils.htmlEncode(String.valueOf(newsInfo.getTitle())));
		html.append("</h1><p>");
		html.append(TextUtils.htmlEncode(String.valueOf(newsInfo.getTime())));
		html.append("</p></div>");
		String content = "<div class=\"content\" style=\"overflow:hidden;word-break:break-all\">" + newsInfo.getContent()
				+ "</div></body></html>";

		// wrap every jpg image in a box and let a tap on it open the image url
		imageUrlsList = new ArrayList();
		// Matching runs on the raw content, not on the string being rewritten, so the wrappers
		// added below do not disturb the search. Group 1 is the src of an img tag ending in "jpg".
		// For example, <img src="a.jpg"> becomes the same tag with an onclick that navigates to
		// its own src, wrapped in box and img_boxs divs.
		Matcher imageMatcher = Pattern.compile("<\\s*img[^<]*src\\s*=\\s*\"([^<]+jpg{1})\"[^>]*>", Pattern.CASE_INSENSITIVE).matcher(newsInfo.getContent());
		while (imageMatcher.find()) {
			String imageTag = imageMatcher.group(0);
			content = content.replace(imageTag,
					"<div  class=\"box\"><div class=\"img_boxs\">" + imageTag.replaceFirst(">",
							" onclick=\"self.location=this.src;event.cancleBubble = true;event.stopPropagation()\" />")
							+ "</div></div>");
			imageUrlsList.add(imageMatcher.group(1));
		}

		// put a tappable overlay over every mp4 video that opens the video url
		Matcher videoMatcher = Pattern.compile("<\\s*video.*?src\\s*=\\s*\"([^<\"]+mp4{1})\".*?></video>", Pattern.CASE_INSENSITIVE)
				.matcher(newsInfo.getContent());
		while (videoMatcher.find()) {
			String clickHandler = " onclick=\"self.location='" + videoMatcher.group(1)
					+ "';event.cancleBubble = true;event.stopPropagation()\" ";
			String videoTag = videoMatcher.group(0);
			content = content.replace(videoTag,
					"<div class=\"video_boxs\">" + videoTag + "<bg " + clickHandler + "class=\"bg\"></bg><em " + clickHandler
							+ " class=\"em\"></em></div>");
		}
		html.append(content);
		webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
	}

	/**
	 * Loads without a container view, unlike showPhotoAt.
	 */
	void loadImage(String url, ImageView view) {
		ImageCache2.loadDrawable(url, new ImageHolder(view, null), this);
	}

	/**
	 * Moves the flipper one step within its bounds, sets the slide animations for that direction,
	 * clears the picture two steps behind, then calls showPhotoAt for the child now shown. For
	 * example, NEXT from child 5 shows 6 and clears 3, while PREVIOUS from child 5 shows 4 and
	 * clears 7.
	 */
	private void flipPhoto(PageDirection direction) {
		if (photoFlipper != null) {
			int current = photoFlipper.getDisplayedChild();
			switch (direction) {
			case NEXT:
				if (current < photoFlipper.getChildCount() - 1) {
					photoFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.right_in));
					photoFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.left_out));
					Log.e("mtime.mtmovie",
							"flpPosition=" + current + "imageViewFlipper.getChildCount()" + photoFlipper.getChildCount());
					photoFlipper.showNext();
					// release the image two pages behind
					if (current - 2 >= 0) {
						((ImageView) photoViews.get(current - 2)).setImageDrawable(null);
					}
				}
				break;
			case PREVIOUS:
				if (current != 0) {
					photoFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.left_in));
					photoFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.right_out));
					Log.e("mtime.mtmovie", "flpPosition=" + current);
					photoFlipper.showPrevious();
					// release the image two pages ahead
					if (current + 2 < photoViews.size()) {
						((ImageView) photoViews.get(current + 2)).setImageDrawable(null);
					}
				}
				break;
			default:
				break;
			}
			// This runs even when no flip happened, which refreshes the current picture at either
			// end.
			int shown = photoFlipper.getDisplayedChild();
			if (shown >= 0) {
				showPhotoAt(shown);
			}
		}
	}

	/**
	 * Hides or shows both bars depending on whether the title bar is visible. When hiding, the
	 * out-animation starts before the views are set to GONE; when showing, the views are made
	 * visible before the in-animation starts.
	 */
	void toggleToolbars() {
		if (viewMode != null && viewMode.equals("photo")) {
			if (titleBar.getVisibility() == View.VISIBLE) {
				photoDescButton.setVisibility(View.GONE);
				photoToolbar.setVisibility(View.GONE);
				photoTitleButton.setVisibility(View.GONE);
				contentContainer.setPadding(0, 0, 0, 0);
				Animation bottomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.down_out);
				Animation titleOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_out);
				bottomBar.startAnimation(bottomOut);
				titleBar.startAnimation(titleOut);
				titleBar.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
			} else {
				photoDescButton.setVisibility(View.VISIBLE);
				photoToolbar.setVisibility(View.VISIBLE);
				photoTitleButton.setVisibility(View.VISIBLE);
				contentContainer.setPadding(0, 0, 0, bottomPadding);
				titleBar.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
				Animation bottomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.down_in);
				Animation titleIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_in);
				bottomBar.startAnimation(bottomIn);
				titleBar.startAnimation(titleIn);
			}
		} else if (viewMode != null && "normal".equals(viewMode) && titleBar != null && bottomBar != null) {
			if (titleBar.getVisibility() == View.VISIBLE) {
				Animation bottomOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.down_out);
				Animation titleOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_out);
				bottomBar.startAnimation(bottomOut);
				titleBar.startAnimation(titleOut);
				titleBar.setVisibility(View.GONE);
				bottomBar.setVisibility(View.GONE);
				contentContainer.setPadding(0, 0, 0, 0);
			} else {
				titleBar.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.VISIBLE);
				Animation bottomIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.down_in);
				Animation titleIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_in);
				bottomBar.startAnimation(bottomIn);
				titleBar.startAnimation(titleIn);
				contentContainer.setPadding(0, 0, 0, bottomPadding);
			}
		}
	}

	void showNextNews() {
		// Unlike showPreviousNews, photo flipping here also requires typeList to be non-null.
		if (typeList != null && "photo".equals(viewMode)) {
			flipPhoto(PageDirection.NEXT);
		} else if (newsIds != null && newsIds.size() != 0) {
			photoIndex = 0;
			// For example, with 5 ids and position 3, the next article is index 4. If typeList[4]
			// is "1", a toast is shown and position stays at 3.
			if (position == newsIds.size() - 1) {
				Toast.makeText(this, "已到最后一篇", Toast.LENGTH_SHORT).show();
			} else if (typeList != null && TYPE_PHOTO.equals(typeList.get(position + 1))) {
				Toast.makeText(this, "下篇为图集，无法翻页", Toast.LENGTH_SHORT).show();
			} else {
				// position is moved before currentNewsId is read, so the load task sees the new
				// id, and the toast shows the 1-based number.
				position++;
				currentNewsId = (String) newsIds.get(position);
				newsIds.get(position);
				new DetailLoadTask(this, (byte) 0).execute(0);
				Toast.makeText(this, "第" + (position + 1) + "篇", Toast.LENGTH_SHORT).show();
			}
		}
	}

	void showPreviousNews() {
		if (viewMode != null && "photo".equals(viewMode)) {
			flipPhoto(PageDirection.PREVIOUS);
		} else if (newsIds != null && newsIds.size() != 0) {
			// Position 0 only shows a toast; there is no wrap-around.
			if (position == 0) {
				Toast.makeText(this, "第1篇", Toast.LENGTH_SHORT).show();
			} else if (typeList != null && TYPE_PHOTO.equals(typeList.get(position - 1))) {
				Toast.makeText(this, "上篇为图集，无法翻页", Toast.LENGTH_SHORT).show();
			} else {
				position--;
				currentNewsId = (String) newsIds.get(position);
				newsIds.get(position);
				new DetailLoadTask(this, (byte) 0).execute(0);
				Toast.makeText(this, "第" + (position + 1) + "篇", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (resultCode) {
		case 9:
			Bundle bundle = data.getExtras();
			showPhotoAt(bundle.getInt("selId"));
			break;
		default:
			break;
		}
	}

}
