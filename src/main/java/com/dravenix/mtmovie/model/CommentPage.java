/*
 * Pairs a raw list of items with a count that is stored separately, so the count need not match
 * the list size.
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class CommentPage {
	private int count;
	private List list;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List getList() {
		return list;
	}

	public void setList(List list) {
		this.list = list;
	}
}
