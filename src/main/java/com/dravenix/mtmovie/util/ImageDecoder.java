/*
 * Always closes a non-null stream after decoding; a close failure is only logged, and the drawable
 * is still returned.
 */
package com.dravenix.mtmovie.util;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * 将输入流解码为Drawable; 流为空或无法解码时返回null.
 */
public final class ImageDecoder {

	public static Drawable decode(InputStream is) {
		Drawable drawable = Drawable.createFromStream(is, null);
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}
}
