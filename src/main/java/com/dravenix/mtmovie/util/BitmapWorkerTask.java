/*
 * Loads one image off the UI thread for an ImageWorker and shows it on an ImageView only if the
 * view still waits for this task. doInBackground tries the disk cache first, then processBitmap,
 * and stores any bitmap it got in the cache. onPostExecute checks that the view's AsyncDrawable
 * points back to this task before calling ImageWorker.setImage, so a view reused for another image
 * never receives a stale bitmap.
 */
package com.dravenix.mtmovie.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

final class BitmapWorkerTask extends AsyncTask {

	Object key;

	/**
	 * Held weakly so a running task does not keep a discarded view alive.
	 */
	private final WeakReference imageViewReference;

	final ImageWorker imageWorker;

	public BitmapWorkerTask(ImageWorker imageWorker, ImageView imageView) {
		this.imageWorker = imageWorker;
		imageViewReference = new WeakReference(imageView);
	}

	// Returns the ImageView only while it still shows this task's drawable.
	private ImageView getAttachedImageView() {
		ImageView imageView = (ImageView) imageViewReference.get();
		BitmapWorkerTask bitmapworkertask = null;
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				bitmapworkertask = ((AsyncDrawable) drawable).getWorkerReference();
			}
		}
		return this == bitmapworkertask ? imageView : null;
	}

	protected final Bitmap doInBackground(Object[] aobj) {
		key = aobj[0];
		String s = String.valueOf(key);
		Bitmap bitmap = null;
		// Each step rechecks cancellation, a still-attached view and exitTasksEarly, so abandoned
		// work stops before the costlier decoding step.
		if (imageWorker.imageCache != null && !isCancelled() && getAttachedImageView() != null && !imageWorker.exitTasksEarly) {
			bitmap = imageWorker.imageCache.getFromDisk(s);
		}
		if (bitmap == null && !isCancelled() && getAttachedImageView() != null && !imageWorker.exitTasksEarly) {
			bitmap = imageWorker.processBitmap(aobj[0]);
		}
		if (bitmap != null && imageWorker.imageCache != null) {
			imageWorker.imageCache.put(s, bitmap);
		}
		return bitmap;
	}

	protected final void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		// A cancelled task, or one whose worker is exiting early, drops its bitmap even when
		// loading finished.
		if (isCancelled() || imageWorker.exitTasksEarly) {
			bitmap = null;
		}
		ImageView imageView = null;
		if (imageViewReference != null) {
			imageView = (ImageView) imageViewReference.get();
		}
		BitmapWorkerTask bitmapworkertask = null;
		if (imageView != null) {
			Drawable drawable = imageView.getDrawable();
			if (drawable instanceof AsyncDrawable) {
				bitmapworkertask = ((AsyncDrawable) drawable).getWorkerReference();
			}
		}
		if (this != bitmapworkertask) {
			imageView = null;
		}
		if (bitmap != null && imageView != null) {
			ImageWorker.setImage(imageWorker, imageView, bitmap);
		}
	}
}
