/*
 * Describes one order: a contact phone, separate order and sub-order status codes, a creation time
 * string, an amount, a quantity, a name and a list of sub-order items.
 */
package com.dravenix.mtmovie.model;

import java.util.ArrayList;
import java.util.List;

public class OrderDetail {
	private String tel;
	private int orderStatus;
	private int subOrderStatus;
	private String createTime;
	/**
	 * Starts as an empty ArrayList and has no setter, so getSubOrders hands out this same list and
	 * callers fill it in place; within this class it is never null.
	 */
	private List<CinemaOrderItem> subOrders = new ArrayList<CinemaOrderItem>();
	/**
	 * amount is not computed from quantity or from the sub-order list, so each value holds only
	 * what its setter was given.
	 */
	private double amount;
	private int quantity;
	private String name;

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public void setSubOrderStatus(int subOrderStatus) {
		this.subOrderStatus = subOrderStatus;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public List<CinemaOrderItem> getSubOrders() {
		return subOrders;
	}

	public double getAmount() {
		return amount;
	}

	public int getQuantity() {
		return quantity;
	}

	public String getName() {
		return name;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public void setName(String name) {
		this.name = name;
	}
}
