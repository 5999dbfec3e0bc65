package com.dravenix.mtmovie.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LruCache;
import android.util.Log;

import com.dravenix.mtmovie.MtimeMovieApplication;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * Loading strategy:
 * <pre>
 * 1. Loading from network and caching to memory:
 * 	view -> loader -> network
 * 
 * 2. Loading from disk and caching to memory:
 * 	view -> loader -> disk -> memory
 * 
 * 3. Loading from memory:
 * 	view -> memory
 * </pre>
 */
public class ImageCache2 {
	
	private final static String TAG = ImageCache2.class.getSimpleName();
	
	static boolean loading = false;
	
	static final ArrayBlockingQueue loadQueue = new ArrayBlockingQueue(20, true);
	
	private static int cacheSize;
	
	private static int memoryClass = MtimeMovieApplication.getInstance().getMemoryClass2();
	
	private static final LruCache memoryCache;
	
	static {
		cacheSize = 1024 * 1024 * memoryClass * 1 / 10;
		
		memoryCache = new DrawableLruCache(cacheSize);
	}
	
	public static Drawable getDrawable(String url) {
		Drawable cache = (Drawable) memoryCache.get(url);
		if (null == cache) {
			cache = loadFromDisk(url);
			if (null == cache)
				cache = loadFromNetwork(url);
		}
		return cache;
	}
	/**
	 * Loading strategy:
	 * <p>1. Loading from memory;
	 * <p>2. Loading from disk;
	 * <p>3. Loading from network;
	 * 
	 * @param url
	 * @param callback
	 * @param context
	 * @return local image OR null for the first time loading
	 */
	public static Drawable loadDrawable(String url, DrawableCallback callback, Context context) {
		Drawable ret = null;
		try {
			ret = (Drawable) memoryCache.get(url);
			if (ret != null)
				callback.onDrawableLoaded(ret);
			else {
				ret = loadFromDisk(url);
				if (ret != null) {
					callback.onDrawableLoaded(ret);
					memoryCache.put(url, ret);
				} else {
					ImageLoadHandler handler = new ImageLoadHandler(callback, url);
					loadQueue.put(new DrawableLoadTask(url, context, handler));
					if(!loading) {
						loading = true;
						new TaskQueueThread().start();
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
        return ret;
	}
	
	static boolean resetLoading() {
		return loading = false;
	}
	
	private static Drawable loadFromDisk(String url) {
		Drawable ret = null;
		InputStream diskStream = CacheStore.openCachedImage(url);
		if(diskStream != null) {
			try {
				ret = ImageDecoder.decode(diskStream);
			} catch(OutOfMemoryError e) {
				Log.e(TAG, "内存溢出了---->System.gc() "+e);
				System.gc();
				memoryCache.evictAll();
			}
			if(ret != null)
				memoryCache.put(url, ret);
		}
		return ret;
	}
	
	static Drawable loadFromNetwork(String url) {
		Drawable ret = null;
		InputStream is = null;
		try {
			is = new URL(url).openStream();
			if (null == is) {
				return ret;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		InputStream copy = CacheStore.saveImageToCache(url, is);
		try {
			ret = ImageDecoder.decode(copy);
			if(ret != null)
				memoryCache.put(url, ret);
		} catch(OutOfMemoryError e) {
			System.gc();
			memoryCache.evictAll();
		}
		return ret;
	}
}
