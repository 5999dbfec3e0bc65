/*
 * Caches bitmaps in an LRU map whose budget is counted in bytes: sizeOf weighs each bitmap as row
 * bytes times height, so 400 row bytes by 100 rows counts 40000.
 */
package com.dravenix.mtmovie.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 内存缓存
 */
final class MemoryImageCache extends LruCache {
	final BitmapCache	imageCache;
	
	MemoryImageCache(BitmapCache cache, int size) {
		super(size);
		imageCache = cache;
	}
	@Override
	protected final int sizeOf(Object key, Object value) {
	    Bitmap bitmap = (Bitmap) value;
	    return bitmap.getRowBytes() * bitmap.getHeight();
	}
}
