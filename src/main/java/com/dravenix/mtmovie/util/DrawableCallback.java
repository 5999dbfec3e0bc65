/*
 * Single-method callback through which a loaded Drawable is handed to whatever displays it.
 */
package com.dravenix.mtmovie.util;

import android.graphics.drawable.Drawable;

public interface DrawableCallback
{
     void onDrawableLoaded(Drawable drawable);
}
