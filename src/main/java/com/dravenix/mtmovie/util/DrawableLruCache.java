/*
 * LRU cache that measures entries in bitmap bytes rather than as a count, so the maxSize passed in
 * is a byte budget.
 */
package com.dravenix.mtmovie.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;

/**
 * Drawable LRU cache worker.
 * 
 * Calculating memory usage by bitmap.
 *
 */
final class DrawableLruCache extends LruCache {

	DrawableLruCache(int maxSize) {
		super(maxSize);
	}
	
	@Override
	protected final void entryRemoved(boolean evicted, Object key,Object oldValue, Object newValue) {}

	@Override
	public final int sizeOf(Object key, Object value) {
		final Bitmap bitmap = ((BitmapDrawable) ((Drawable) value)).getBitmap();
    	return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
