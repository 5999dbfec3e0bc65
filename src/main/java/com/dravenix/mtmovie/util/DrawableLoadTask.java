/*
 * Runnable that fetches a Drawable for url through ImageCache2.loadFromNetwork on whatever thread
 * runs it. The result goes to handler as a message with what 0 and the drawable as obj. A null
 * result sends nothing.
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;

final class DrawableLoadTask implements Runnable
{
    final String url;
    final Context context;
    final Handler handler;

    DrawableLoadTask(String url, Context context, Handler handler) {
        this.url = url;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Drawable imgDrawable = ImageCache2.loadFromNetwork(url);
        if (imgDrawable != null) {
            Message msg = handler.obtainMessage(0, imgDrawable);
            handler.sendMessage(msg);
        }
    }
}
