/*
 * Click handler for the load-more footer text: it hides the text, shows the progress layout, then
 * passes the footer, text and progress views to the ViewBinder.
 */
package com.dravenix.mtmovie.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class LoadMoreClickListener implements android.view.View.OnClickListener {

	final TextView loadMoreText;
	final LinearLayout progressLayout;
	final ViewBinder listener;
	final View footerView;

	LoadMoreClickListener(TextView loadMoreText, LinearLayout progressLayout, ViewBinder listener, View footerView) {
		this.loadMoreText = loadMoreText;
		this.progressLayout = progressLayout;
		this.listener = listener;
		this.footerView = footerView;
	}

	public final void onClick(View view) {
		loadMoreText.setVisibility(View.GONE);
		progressLayout.setVisibility(View.VISIBLE);
		// Visibility changes before bind, so the binder is called with the progress view already
		// visible and the text hidden.
		listener.bind(footerView, loadMoreText, progressLayout);
	}
}
