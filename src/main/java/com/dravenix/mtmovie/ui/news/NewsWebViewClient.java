/*
 * WebViewClient that keeps every link out of the WebView and opens it in another activity.
 */
package com.dravenix.mtmovie.ui.news;

import android.content.Intent;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dravenix.mtmovie.MovieTrailerActivity;
import com.dravenix.mtmovie.ViewNewsPictureActivity;

final class NewsWebViewClient extends WebViewClient {

	final NewsDetailActivity activity;

	NewsWebViewClient(NewsDetailActivity activity) {
		this.activity = activity;
	}

	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		Intent intent = new Intent();
		// URLs ending in .mp4 go to MovieTrailerActivity; any other URL opens
		// ViewNewsPictureActivity together with the activity's image URL list.
		if (url.endsWith(".mp4")) {
			intent.setClass(activity, MovieTrailerActivity.class);
			intent.putExtra("movie_trailer", url);
			Log.e("mtime.mtmovie", "mp4" + url);
			activity.startActivity(intent);
		} else {
			intent.setClass(activity, ViewNewsPictureActivity.class);
			intent.putExtra("piclist", activity.imageUrlsList);
			intent.putExtra("url", url);
			activity.startActivity(intent);
		}
		// Returning true means the WebView never loads the URL itself.
		return true;
	}
}
