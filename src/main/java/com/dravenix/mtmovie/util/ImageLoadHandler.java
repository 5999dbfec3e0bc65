/*
 * Handler that passes the Drawable in a message's obj to the DrawableCallback. Messages with a
 * null obj are dropped and no callback runs.
 */
package com.dravenix.mtmovie.util;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

/**
 * 设置图片
 * 
 *	
 */
final class ImageLoadHandler extends Handler {

	final DrawableCallback callback;
	
	final String url;
	
	ImageLoadHandler(DrawableCallback callback, String url) {
		this.callback = callback;
		this.url = url;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		if (msg.obj != null)
			callback.onDrawableLoaded((Drawable) msg.obj);
	}
}
