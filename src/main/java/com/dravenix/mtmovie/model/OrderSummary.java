/*
 * Summarises one order as an id, a sales amount, a description, a creation time string, an int
 * status code and a payment deadline.
 */
package com.dravenix.mtmovie.model;

public class OrderSummary {
	private long orderId;
	private double salesAmount;
	private String description;
	/**
	 * createTime is a string while payEndTime is a long, so the two times are held in different
	 * forms and are not converted here.
	 */
	private String createTime;
	/**
	 * A bare int status with no named constants here, so any value is stored as given.
	 */
	private int orderStatus;
	private long payEndTime;

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public double getSalesAmount() {
		return salesAmount;
	}

	public void setSalesAmount(double salesAmount) {
		this.salesAmount = salesAmount;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public long getPayEndTime() {
		return payEndTime;
	}

	public void setPayEndTime(long payEndTime) {
		this.payEndTime = payEndTime;
	}
}
