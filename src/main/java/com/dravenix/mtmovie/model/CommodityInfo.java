/*
 * Plain data holder for one sellable item: its id, name, price, quantity, stock settings, a
 * purchase limit, a description, the merchant id and a validity window. Every field starts at
 * Java's default (0, 0.0 or null) until its setter runs, and no setter checks its argument.
 */
package com.dravenix.mtmovie.model;

public class CommodityInfo {
	private long commodityId;
	private String name;
	private double price;
	private int quantity;
	/**
	 * stockMode and indateMode are bare ints with no named constants here, so any value is stored
	 * as given.
	 */
	private int stockMode;
	private int limitCount;
	private String desc;
	private long merchantId;
	/**
	 * indateDays sits beside indateMode, but this class does not derive either from the other.
	 */
	private int indateMode;
	private int indateDays;
	/**
	 * startTime and endTime are unparsed strings, so no date format or ordering between them is
	 * enforced.
	 */
	private String startTime;
	private String endTime;

	public long getCommodityId() {
		return commodityId;
	}

	public void setCommodityId(long commodityId) {
		this.commodityId = commodityId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public int getStockMode() {
		return stockMode;
	}

	public void setStockMode(int stockMode) {
		this.stockMode = stockMode;
	}

	public int getLimitCount() {
		return limitCount;
	}

	public void setLimitCount(int limitCount) {
		this.limitCount = limitCount;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setMerchantId(long merchantId) {
		this.merchantId = merchantId;
	}

	public int getIndateMode() {
		return indateMode;
	}

	public void setIndateMode(int indateMode) {
		this.indateMode = indateMode;
	}

	public int getIndateDays() {
		return indateDays;
	}

	public void setIndateDays(int indateDays) {
		this.indateDays = indateDays;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
