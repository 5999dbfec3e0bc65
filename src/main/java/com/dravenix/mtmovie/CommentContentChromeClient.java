/*
 * WebChromeClient for the review page that turns every JavaScript alert into a toggle of the
 * activity's bars instead of a dialog.
 */
package com.dravenix.mtmovie;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class CommentContentChromeClient extends WebChromeClient
{

	CommentContentChromeClient(CommentContentActivity commentcontentactivity)
	{
		activity = commentcontentactivity;
	}

	public final boolean onJsAlert(WebView webview, String s, String s1, JsResult jsresult)
	{
		CommentContentActivity.toggleBars(activity);
		// Cancelling the result and returning true marks the alert as handled, so the WebView
		// shows no dialog.
		jsresult.cancel();
		return true;
	}

	final CommentContentActivity activity;
}
