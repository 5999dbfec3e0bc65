/*
 * Holds a list of order summaries together with a total count that is set separately, so the count
 * can differ from orders.size().
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class ETicketNew {
	private int totalCount;
	private List<OrderSummary> orders;

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	public List<OrderSummary> getOrders() {
		return orders;
	}

	public void setOrders(List<OrderSummary> orders) {
		this.orders = orders;
	}
}
