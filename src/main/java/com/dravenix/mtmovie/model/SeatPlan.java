/*
 * Plain data holder for a seat plan: a sale flag, a sell price, order, sub-order and supplier ids,
 * a provider list, and seats grouped under integer keys.
 */
package com.dravenix.mtmovie.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeatPlan {
	private boolean sale;
	private double mtimeSellPrice;
	private long orderId;
	private long subOrderId;
	private long supplierId;
	private List<CinemaItem> providers;
	/**
	 * Starts as an empty map and has no setter, so callers fill it in place through getSeatMap.
	 */
	private Map<Integer, List<Seat>> seatMap = new HashMap<Integer, List<Seat>>();

	public boolean isSale() {
		return sale;
	}

	public void setSale(boolean sale) {
		this.sale = sale;
	}

	public double getMtimeSellPrice() {
		return mtimeSellPrice;
	}

	public void setMtimeSellPrice(double mtimeSellPrice) {
		this.mtimeSellPrice = mtimeSellPrice;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public long getSubOrderId() {
		return subOrderId;
	}

	public void setSubOrderId(long subOrderId) {
		this.subOrderId = subOrderId;
	}

	public long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(long supplierId) {
		this.supplierId = supplierId;
	}

	public List<CinemaItem> getProviders() {
		return providers;
	}

	public void setProviders(List<CinemaItem> providers) {
		this.providers = providers;
	}

	/**
	 * Returns the held map itself, not a copy, so changes made by the caller show up in this plan.
	 */
	public Map<Integer, List<Seat>> getSeatMap() {
		return seatMap;
	}
}
