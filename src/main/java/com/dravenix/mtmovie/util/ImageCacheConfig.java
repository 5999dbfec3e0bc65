/*
 * Mutable settings for the image cache, set to defaults that callers may overwrite field by field.
 */
package com.dravenix.mtmovie.util;

import android.graphics.Bitmap;

public final class ImageCacheConfig {
	public int memoryCacheSize;
	public int diskCacheSize;
	public Bitmap.CompressFormat compressFormat;
	public int compressQuality;
	public boolean memoryCacheEnabled;
	public boolean diskCacheEnabled;
	public boolean clearDiskCacheOnStart;
	public String cacheDirectory;

	public ImageCacheConfig(String cacheDirectory) {
		this.cacheDirectory = cacheDirectory;
		// In decimal, 0x500000 is 5,242,880 and 0xa00000 is 10,485,760, so the disk cap is twice
		// the memory cap.
		memoryCacheSize = 0x500000;
		diskCacheSize = 0xa00000;
		compressFormat = BitmapCache.COMPRESS_FORMAT;
		compressQuality = 70;
		memoryCacheEnabled = true;
		diskCacheEnabled = true;
		clearDiskCacheOnStart = false;
	}
}
