/*
 * Flat record for one order, filled one field at a time through setters. Its groups are a result
 * flag and message, order and sub-order ids and statuses, pricing and quantity, showtime, hall and
 * seat, a pickup code, cinema contact details and map position, and commodity validity. Each field
 * starts at Java's default. A group of display strings near the end has getters only.
 */
package com.dravenix.mtmovie.model;

public class OrderInfo {
	/**
	 * success, msg and status sit beside orderStatus and subOrderStatus; these are separate fields
	 * and setting one never changes another.
	 */
	private boolean success;
	/**
	 * Both ids default to 0 when unset, so 0 here can mean no id was given.
	 */
	private long orderId;
	private long subOrderId;
	private String msg;
	private int status;
	private int subOrderStatus;
	private int orderStatus;
	private String description;
	/**
	 * salePrice, price and amount are independent doubles, and none is computed from the others or
	 * from quantity. For example, price 35.0 with quantity 2 leaves amount at 0.0 until
	 * setAmount(70.0) is called.
	 */
	private double salePrice;
	/**
	 * createTime is a string while payEndTime is a long, and no conversion between them happens
	 * here.
	 */
	private String createTime;
	private long payEndTime;
	private String movieTitle;
	private int quantity;
	private double price;
	private double amount;
	private String showtime;
	private String hallName;
	private String sateName;
	/**
	 * A string, unlike the int status fields above.
	 */
	private String exchangeStatus;
	private String electronicCode;
	private String mobile;
	private String cinemaName;
	private String cinemaAddress;
	private String cinemaTel;
	/**
	 * Both coordinates read 0.0 when unset, and that is also a real map point, so zero cannot
	 * signal absence.
	 */
	private double longitude;
	private double latitude;
	private String desc;
	private String commodityName;
	private String startTime;
	private String endTime;
	/**
	 * Independent of quantity; nothing here keeps remainQuantity at or below quantity.
	 */
	private int remainQuantity;
	private long cinemaId;
	/**
	 * No setter here writes these seven fields. They start null, and their getters return whatever
	 * has been placed in the fields directly.
	 */
	private String date;
	private String session;
	private String title;
	private String orderNo;
	private String quantityText;
	private String headerText;
	private String priceText;

	/**
	 * The boolean getter uses the is prefix, so JavaBeans introspection sees a property named
	 * success.
	 */
	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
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

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getSubOrderStatus() {
		return subOrderStatus;
	}

	public void setSubOrderStatus(int subOrderStatus) {
		this.subOrderStatus = subOrderStatus;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	/**
	 * Returns the raw long; this class fixes no unit or clock for it.
	 */
	public long getPayEndTime() {
		return payEndTime;
	}

	public void setPayEndTime(long payEndTime) {
		this.payEndTime = payEndTime;
	}

	public String getMovieTitle() {
		return movieTitle;
	}

	public void setMovieTitle(String movieTitle) {
		this.movieTitle = movieTitle;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getShowtime() {
		return showtime;
	}

	public void setShowtime(String showtime) {
		this.showtime = showtime;
	}

	public void setHallName(String hallName) {
		this.hallName = hallName;
	}

	public String getSateName() {
		return sateName;
	}

	public void setSateName(String sateName) {
		this.sateName = sateName;
	}

	public void setExchangeStatus(String exchangeStatus) {
		this.exchangeStatus = exchangeStatus;
	}

	public String getElectronicCode() {
		return electronicCode;
	}

	public void setElectronicCode(String electronicCode) {
		this.electronicCode = electronicCode;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public String getCinemaAddress() {
		return cinemaAddress;
	}

	public void setCinemaAddress(String cinemaAddress) {
		this.cinemaAddress = cinemaAddress;
	}

	public String getCinemaTel() {
		return cinemaTel;
	}

	public void setCinemaTel(String cinemaTel) {
		this.cinemaTel = cinemaTel;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setRemainQuantity(int remainQuantity) {
		this.remainQuantity = remainQuantity;
	}

	public void setCinemaId(long cinemaId) {
		this.cinemaId = cinemaId;
	}

	public String getDate() {
		return date;
	}

	public String getSession() {
		return session;
	}

	public String getTitle() {
		return title;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public String getQuantityText() {
		return quantityText;
	}

	public String getHeaderText() {
		return headerText;
	}

	public String getPriceText() {
		return priceText;
	}
}
