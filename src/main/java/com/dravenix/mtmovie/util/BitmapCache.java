/*
 * Two-level bitmap cache made of an LRU memory cache and a disk cache, each built only when the
 * config enables it. put writes to both levels but skips any level that already holds the key.
 * Reads are split so that callers can try memory first and only then the slower disk. Either level
 * may be null, and every method then treats that level as empty.
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import java.io.File;

/**
 * 图片缓存
 */
public final class BitmapCache {

	private DiskImageCache	diskCache;
	private LruCache		memoryCache;

	static final Bitmap.CompressFormat	COMPRESS_FORMAT	= Bitmap.CompressFormat.JPEG;

	public BitmapCache( Context context, ImageCacheConfig cacheConfig ) {
		File diskCacheDirectory = DiskImageCache.getCacheDirectory( context,
				cacheConfig.cacheDirectory );
		if( cacheConfig.diskCacheEnabled ) {
			diskCache = DiskImageCache.open( diskCacheDirectory,
					cacheConfig.diskCacheSize );
			diskCache.setCompressOptions( cacheConfig.compressFormat,
					cacheConfig.compressQuality );
			// Clearing happens only once, at construction, after the compress options are set.
			if( cacheConfig.clearDiskCacheOnStart ) {
				diskCache.clear();
			}
		}
		if( cacheConfig.memoryCacheEnabled ) {
			memoryCache = new MemoryImageCache( this, cacheConfig.memoryCacheSize );
		}
	}

	/**
	 * 从内存缓存中获取图片
	 * 
	 * @param key
	 *            缓存键
	 * @return 图片
	 */
	public final Bitmap getFromMemory( String key ) {
		Bitmap bitmap = null;
		if( memoryCache != null ) {
			bitmap = (Bitmap) memoryCache.get( key );
			if( bitmap != null )
				return bitmap;
		}
		return null;
	}

	/**
	 * 缓存图片
	 * 
	 * @param key
	 *            缓存键
	 * @param bitmap
	 *            图片
	 */
	public final void put( String key, Bitmap bitmap ) {
		// A null key or bitmap is silently ignored.
		if( key != null && bitmap != null ) {
			// An existing entry is never replaced, so a second put with the same key and a
			// different bitmap keeps the first bitmap in that level.
			if( memoryCache != null && memoryCache.get( key ) == null )
				memoryCache.put( key, bitmap );
			if( diskCache != null && !diskCache.contains( key ) ) {
				diskCache.put( key, bitmap );
			}
		}
	}

	public final Bitmap getFromDisk( String key ) {
		if( diskCache != null ) {
			return diskCache.get( key );
		}
		return null;
	}
}
