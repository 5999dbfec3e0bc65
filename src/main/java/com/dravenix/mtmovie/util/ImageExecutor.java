/*
 * Runs image downloads on a fixed pool of eight threads and hands the bytes back to callbacks
 * through a Handler.
 */
package com.dravenix.mtmovie.util;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageExecutor {

	private final ExecutorService executor = Executors.newFixedThreadPool(8);

	/**
	 * new Handler() binds to the constructing thread's looper, so build this on the thread that
	 * should run the callbacks.
	 */
	final Handler mainHandler = new Handler();

	private final String userAgent;

	public ImageExecutor() {
		userAgent = "Android";
	}

	// Hands downloaded data to the callback on the handler's thread.
	static void deliverData(ImageExecutor imageExecutor, DataCallback dataCallback, byte[] data) {
		// Null data is dropped and the callback never runs.
		if (data != null) {
			imageExecutor.mainHandler.post(new DataDeliveryTask(imageExecutor, dataCallback, data));
		}
	}

	public final void loadImage(String url, DataCallback dataCallback) {
		executor.submit(new HttpFetchTask(this, url, dataCallback));
	}
}
