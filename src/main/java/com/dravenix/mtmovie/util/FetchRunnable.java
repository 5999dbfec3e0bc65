/*
 * Background task that runs CacheStore.downloadImage for one URL and posts the returned status to
 * a Handler as the message's what code.
 */
package com.dravenix.mtmovie.util;

import android.os.Handler;
import android.os.Message;

final class FetchRunnable implements Runnable {

	final String url;
	final Handler handler;

	FetchRunnable(String url, Handler handler) {
		this.url = url;
		this.handler = handler;
	}

	@Override
	public final void run() {
		int status = CacheStore.downloadImage(url);
		Message message = handler.obtainMessage(status);
		handler.sendMessage(message);
	}
}
