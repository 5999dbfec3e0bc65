package com.dravenix.mtmovie.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class ResourceImageWorker extends ImageWorker {

	protected int imageWidth;

	protected int imageHeight;

	public ResourceImageWorker(Context context, int imageWidth) {
		super(context);
		this.imageWidth = imageWidth;
		this.imageHeight = imageWidth;
	}

	public ResourceImageWorker(Context context, int imageWidth,
			int imageHeight) {
		super(context);
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	/**
	 * The factor starts as the rounded ratio of the shorter side to its target, then grows until
	 * the decoded pixel count is at most twice the requested area. Example: a 4000×1000 image with
	 * a 200×200 target starts at 1000/200 = 5. 4,000,000 / 25 = 160,000 exceeds the 80,000 cap,
	 * and so do 6 and 7, so the result is 8 (62,500 pixels). A ratio that rounds to 0 is lifted by
	 * the loop, since dividing by zero gives infinity.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > reqHeight || width > reqWidth) {

			if (width > height) {
				inSampleSize = Math.round((float)height / (float)reqHeight);
			} else {
				inSampleSize = Math.round((float)width / (float)reqWidth);
			}

			// This offers some additional logic in case the image has a strange
			// aspect ratio. For example, a panorama may have a much larger
			// width than height. In these cases the total pixels might still
			// end up being too large to fit into memory, so this is a good
			// precaution.
			final float totalPixels = width * height;

			// Anything more than 2x the requested pixels we'll sample down
			// further.
			final float totalReqPixelsCap = reqWidth * reqHeight * 2;

			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
				inSampleSize++;
			}
		}
		return inSampleSize;
	}

	/**
	 * 根据给定的宽和高进行图片缩放，并返回压缩后的图片.
	 *
	 * @param filePath
	 * 文件计算路径.
	 * @param reqWidth
	 * 要求图片宽度.
	 * @param reqHeight
	 * 要求图片高度.
	 */
	public static synchronized Bitmap decodeSampledBitmapFromFile(String filePath, int reqWidth, int reqHeight) {
		int inSampleSize = 1;

		final BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass fills only outWidth and outHeight; no pixel memory is allocated.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inSampleSize = inSampleSize;
		// The second pass decodes the pixels at the chosen sample factor.
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeFile(filePath, options);
	}

	@Override
	protected Bitmap processBitmap(Object data) {

		// data must be a resource id, either an Integer or its decimal string; anything else
		// throws NumberFormatException.
		final int resId = Integer.parseInt(String.valueOf(data));

		Log.d("ImageWorker", "调用processBitmap() - " + resId);

		// 压缩图片
		final Resources resources = context.getResources();
		int reqWidth = imageWidth;
		int reqHeight = imageHeight;
		int inSampleSize = 1;

		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, resId, options);

		inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;

		return BitmapFactory.decodeResource(resources, resId, options);
	}

	/**
	 * Set the target image width and height to the same size.
	 *
	 * @param size
	 */
	public final void setImageSize(int size) {
		this.imageWidth = size;
		this.imageHeight = size;
	}
}
