/*
 * Callback contract that receives a panel, a time TextView and a title bar layout to bind.
 */
package com.dravenix.mtmovie.util;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ViewBinder {

	void	bind(View panel, TextView timeView, LinearLayout titleBar);
}
