/*
 * Payment plug-in callback for MoviePayTicketActivity. It makes confirmPayResult run on that
 * screen whenever the plug-in reports back.
 */
package com.dravenix.mtmovie.ui.cinema;

import com.dravenix.mtmovie.util.alipay.PayCallback;

/**
 * Passes the Alipay callback result string unchanged to MoviePayTicketActivity.confirmPayResult.
 */
final class ErrorMessageListener implements PayCallback {
	
	private final MoviePayTicketActivity activity;
	ErrorMessageListener(final MoviePayTicketActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onResult(final String result) {
		MoviePayTicketActivity.confirmPayResult(activity, result);
	}
}
