/*
 * ListView subclass that has only the XML constructor, so it is created by inflating layouts.
 */
package com.dravenix.mtmovie.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 圆角列表(布局中使用)
 */
public class CornerListView extends ListView {

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
