/*
 * WebViewClient for the review page that intercepts every navigation. It stores the address as
 * imageUrl and opens ViewNewsPictureActivity with the imageUrls list and that address.
 */
package com.dravenix.mtmovie;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CommentContentWebViewClient extends WebViewClient
{

	CommentContentWebViewClient(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	// Links in the review open the picture viewer instead of loading in place
	public final boolean shouldOverrideUrlLoading(WebView webview, String s)
	{
		activity.imageUrl = s;
		Intent intent = new Intent();
		intent.setClass(activity, ViewNewsPictureActivity.class);
		intent.putExtra("piclist", activity.imageUrls);
		intent.putExtra("url", s);
		activity.startActivity(intent);
		// Returning true stops the WebView from loading the address itself.
		return true;
	}

	final CommentContentActivity activity;
}
