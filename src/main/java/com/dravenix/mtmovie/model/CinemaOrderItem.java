package com.dravenix.mtmovie.model;

/**
 * One order line for a cinema purchase: cinema and commodity identity, an electronic code, two
 * prices, quantity, a service fee and a start and end time.
 */
public class CinemaOrderItem {
	private String cinemaId;
	private String electronicCode;
	private String cinemaName;
	private long commodityId;
	private String commodityName;
	/**
	 * Kept apart from price below; the two are set independently, and nothing here derives one
	 * from the other.
	 */
	private double cPrice;
	private String endTime;
	/**
	 * No total is computed here, so price times quantity plus any fee has to be worked out by the
	 * caller.
	 */
	private double price;
	private int quantity;
	private double serviceFee;
	/**
	 * startTime and endTime are unparsed strings, so nothing here checks that the start comes
	 * before the end.
	 */
	private String startTime;

	public void setCinemaId(String cinemaId) {
		this.cinemaId = cinemaId;
	}

	public String getElectronicCode() {
		return electronicCode;
	}

	public void setElectronicCode(String electronicCode) {
		this.electronicCode = electronicCode;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public void setCommodityId(long commodityId) {
		this.commodityId = commodityId;
	}

	public String getCommodityName() {
		return commodityName;
	}

	public void setCommodityName(String commodityName) {
		this.commodityName = commodityName;
	}

	public double getCPrice() {
		return cPrice;
	}

	public void setCPrice(double cPrice) {
		this.cPrice = cPrice;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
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

	public void setServiceFee(double serviceFee) {
		this.serviceFee = serviceFee;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
}
