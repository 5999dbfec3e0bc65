/*
 * Image worker that downloads the URL given as data into a file in the app cache directory, named
 * by the MD5 hex of the URL. It then decodes that file scaled to the worker's target width and
 * height.
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 按URL下载图片到缓存目录, 再按目标尺寸缩放解码.
 */
public class ImageCache extends ResourceImageWorker {

	public ImageCache(Context context, int imageWidth) {
		super(context, imageWidth);
	}

	public ImageCache(Context context, int imageWidth, int imageHeight) {
		super(context, imageWidth, imageHeight);
	}

	@Override
	protected Bitmap processBitmap(Object data) {
		String url = String.valueOf(data);
		// The same URL always maps to the same file, so a repeat download overwrites the earlier
		// copy.
		File file = new File(context.getCacheDir(), StringUtils.md5Hex(url));
		InputStream in = null;
		FileOutputStream out = null;
		try {
			in = new URL(url).openStream();
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			// The streams are closed here on success; the finally block closes them again quietly,
			// which also covers the error path.
			out.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			// On any IO failure no decode is tried, and the caller gets null.
			return null;
		} finally {
			CacheStore.closeQuietly(out);
			CacheStore.closeQuietly(in);
		}
		return decodeSampledBitmapFromFile(file.getPath(), imageWidth, imageHeight);
	}
}
