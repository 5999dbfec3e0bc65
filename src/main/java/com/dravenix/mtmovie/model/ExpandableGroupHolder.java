/*
 * Groups one row's three text views and one image view in public fields for direct access.
 */
package com.dravenix.mtmovie.model;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 场次列表行的视图
 */
public class ExpandableGroupHolder {
	public TextView nameView;
	public TextView detailView;
	public TextView dateView;
	public ImageView iconView;
}
