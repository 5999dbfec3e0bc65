/*
 * Bitmap drawable set on a view as a placeholder; through a weak reference it records which
 * BitmapWorkerTask is loading that view's image, and returns null once the task is collected.
 */
package com.dravenix.mtmovie.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.lang.ref.WeakReference;

final class AsyncDrawable extends BitmapDrawable {

	private final WeakReference workerReference;

	public AsyncDrawable(Resources resources, Bitmap bitmap, BitmapWorkerTask workerTask) {
		super(resources, bitmap);
		workerReference = new WeakReference(workerTask);
	}

	public final BitmapWorkerTask getWorkerReference() {
		return (BitmapWorkerTask) workerReference.get();
	}
}
