/*
 * Shows a pull-to-refresh list of comments. onCreate wires the refresh and item-click listeners,
 * shows the progress bar and starts CommentFirstLoadTask with 0 as its argument. It then sets up
 * two image workers sized from dimension resources, one with a movie-poster placeholder and one
 * with a profile placeholder, both backed by getImageLoader(). onStart marks the review toolbar
 * button as current.
 */
package com.dravenix.mtmovie;

import android.view.View;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.ImageCache;
import com.dravenix.mtmovie.util.ImageCache2;
import com.dravenix.mtmovie.util.ImageTarget;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.util.ResourceImageWorker;
import com.dravenix.mtmovie.widget.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends AbstractMtimeActivity
{
	List comments = new ArrayList();
	ProgressBar loadingBar;
	CommentAdapter commentAdapter = null;
	PullToRefreshListView commentList;
	protected ResourceImageWorker imageLoader2;
	protected ResourceImageWorker thumbnailLoader;
	/**
	 * Static, so the value copied from AppConfig.loadImages in onCreate is shared by every
	 * instance.
	 */
	public static boolean showImages = true;

	/**
	 * Static helper that lets same-package code load an image for this activity through
	 * ImageCache2.
	 */
	static void loadImage(CommentActivity activity, String url, ImageView view)
	{
		ImageCache2.loadDrawable(url, new ImageTarget(view, null), activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment);
		commentList = (PullToRefreshListView)findViewById(R.id.lv_comment_list);
		// The header's last-update time comes from stored preferences.
		commentList.setLastUpdated(PrefsHelper.getUpdateTimeTwo(this));
		commentList.setOnRefreshListener(new CommentRefreshListener(this));
		loadingBar = (ProgressBar)findViewById(R.id.pb_comment);
		// The bar shows while the first page loads.
		loadingBar.setVisibility(View.VISIBLE);
		commentList.setOnItemClickListener(new CommentItemClickListener(this));
		new CommentFirstLoadTask(this, (byte) 0).execute(new Integer[] { Integer.valueOf(0) });
		showImages = AppConfig.loadImages;
		int cachedWidth = getResources().getDimensionPixelSize(R.dimen.comment_movie_image_width);
		int cachedHeight = getResources().getDimensionPixelSize(R.dimen.comment_movie_image_height);
		int cachedWidth2 = getResources().getDimensionPixelSize(R.dimen.comment_user_image_width);
		int cachedHeight2 = getResources().getDimensionPixelSize(R.dimen.comment_user_image_height);
		imageLoader2 = new ImageCache(this, cachedWidth, cachedHeight);
		imageLoader2.setLoadingImage(R.drawable.default_movie_post);
		// Both workers share the cache from getImageLoader() and differ only in target size and
		// placeholder.
		imageLoader2.setImageCache(getImageLoader());
		thumbnailLoader = new ImageCache(this, cachedWidth2, cachedHeight2);
		thumbnailLoader.setLoadingImage(R.drawable.profile_default);
		thumbnailLoader.setImageCache(getImageLoader());
		initDisplayMetrics();
	}

	@Override
	public void onResume()
	{
		super.onResume();
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Shows the review tab as selected and disables it, so tapping the current tab does
		// nothing.
		reviewButton.setBackgroundResource(R.drawable.toolbar_btn6_current);
		reviewButton.setClickable(false);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
