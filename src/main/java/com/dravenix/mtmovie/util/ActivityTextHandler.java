/*
 * Stateless static helper; each call shows one toast for the short duration.
 */
package com.dravenix.mtmovie.util;

import android.app.Activity;
import android.widget.Toast;

/**
 * 在界面上提示一段文字
 */
public final class ActivityTextHandler {

	public static void handle(String text, Activity activity) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
