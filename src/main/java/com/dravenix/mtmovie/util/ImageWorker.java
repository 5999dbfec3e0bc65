/*
 * Subclasses supply processBitmap. The worker holds an optional shared BitmapCache and a
 * placeholder bitmap. Without setImageCache, every load goes straight to a background task.
 */
package com.dravenix.mtmovie.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * 异步加载图片到ImageView: 先查内存缓存, 否则由BitmapWorkerTask读磁盘缓存或调用processBitmap.
 */
public abstract class ImageWorker {

	protected Context context;

	BitmapCache imageCache;

	boolean exitTasksEarly = false;

	private Bitmap loadingBitmap;

	protected ImageWorker(Context context) {
		this.context = context;
	}

	public void loadImage(Object data, ImageView imageView) {
		Bitmap bitmap = null;
		if (imageCache != null) {
			// The cache key is String.valueOf(data), so data objects need a stable toString to hit
			// the cache.
			bitmap = imageCache.getFromMemory(String.valueOf(data));
		}
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		// 同一个ImageView上未完成的旧任务: 相同数据则继续等待, 否则取消
		Drawable drawable = imageView.getDrawable();
		if (drawable instanceof AsyncDrawable) {
			BitmapWorkerTask oldTask = ((AsyncDrawable) drawable).getWorkerReference();
			if (oldTask != null) {
				// data must be non-null, since equals is called on it. A repeat request for the
				// same data leaves the running task alone.
				if (data.equals(oldTask.key)) {
					return;
				}
				oldTask.cancel(true);
			}
		}
		BitmapWorkerTask task = new BitmapWorkerTask(this, imageView);
		// The placeholder keeps a reference to its task, which is how a later loadImage on the
		// same view finds it and then compares or cancels it.
		imageView.setImageDrawable(new AsyncDrawable(context.getResources(), loadingBitmap, task));
		task.execute(data);
	}

	public void setLoadingImage(int resId) {
		// Until this is called, loadingBitmap is null and is passed to AsyncDrawable as such.
		loadingBitmap = BitmapFactory.decodeResource(context.getResources(), resId);
	}

	public void setImageCache(BitmapCache imageCache) {
		this.imageCache = imageCache;
	}

	protected abstract Bitmap processBitmap(Object data);

	static void setImage(ImageWorker imageWorker, ImageView imageView, Bitmap bitmap) {
		imageView.setImageBitmap(bitmap);
	}
}
