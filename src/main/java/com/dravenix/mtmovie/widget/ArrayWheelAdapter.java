/*
 * Read-only list source for WheelView that turns each item into text with String.valueOf.
 */
package com.dravenix.mtmovie.widget;

import java.util.List;

/**
 * 以列表为数据的滚轮适配器; 越界的下标返回null.
 */
public class ArrayWheelAdapter {
	private final List items;

	public ArrayWheelAdapter(List items) {
		this.items = items;
	}

	public String getItem(int index) {
		if (items != null && index >= 0 && index < items.size()) {
			return String.valueOf(items.get(index));
		}
		return null;
	}

	public int getItemsCount() {
		// A null list counts as empty.
		return items == null ? 0 : items.size();
	}
}
