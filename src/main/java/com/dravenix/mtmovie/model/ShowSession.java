/*
 * Data holder for one screening session, with sale and availability flags, prices, version,
 * language, hall and providers. Its compareTo lets a list of sessions be sorted by showDayMillis,
 * earliest first.
 */
package com.dravenix.mtmovie.model;

import java.util.List;

/**
 * Raw Comparable: compareTo casts its argument, so comparing against anything other than a
 * ShowSession throws ClassCastException.
 */
public class ShowSession implements Comparable {
	private boolean ticket;
	private int sid;
	private String showTime;
	private long showDayMillis;
	/**
	 * False until markUpcoming is called; no method resets it to false.
	 */
	private boolean upcoming;
	private int version;
	private double cinemaPrice;
	private String versionDesc;
	private String language;
	private int length;
	private String hall;
	private double salePrice;
	private String priceText;
	private List<CinemaItem> providers;
	private int type;

	/**
	 * Reports the ticket flag set through setTicket.
	 */
	public boolean isOnSale() {
		return ticket;
	}

	public void setTicket(boolean ticket) {
		this.ticket = ticket;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public String getShowTime() {
		return showTime;
	}

	public void setShowTime(String showTime) {
		this.showTime = showTime;
	}

	public void setShowDayMillis(long showDayMillis) {
		this.showDayMillis = showDayMillis;
	}

	/**
	 * Reports the upcoming flag, so a session counts as available only after markUpcoming.
	 */
	public boolean isAvailable() {
		return upcoming;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setCinemaPrice(double cinemaPrice) {
		this.cinemaPrice = cinemaPrice;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public String getPriceText() {
		return priceText;
	}

	public void setPriceText(String priceText) {
		this.priceText = priceText;
	}

	public List<CinemaItem> getProviders() {
		return providers;
	}

	public void setProviders(List<CinemaItem> providers) {
		this.providers = providers;
	}

	public int getType() {
		return type;
	}

	public void markUpcoming() {
		this.upcoming = true;
	}

	// 按放映时间先后排序
	public int compareTo(Object another) {
		long other = ((ShowSession) another).showDayMillis;
		// Compares the values instead of subtracting them, because a long difference could
		// overflow and could not be returned as an int; 1000 against 2000 gives -1.
		return showDayMillis < other ? -1 : (showDayMillis == other ? 0 : 1);
	}
}
