/*
 * Holds a list of OrderInfo entries with a total count set separately, so the count can differ
 * from orders.size().
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class OnlineTicket {
	private int totalCount;
	private List<OrderInfo> orders;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<OrderInfo> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderInfo> orders) {
		this.orders = orders;
	}
}
