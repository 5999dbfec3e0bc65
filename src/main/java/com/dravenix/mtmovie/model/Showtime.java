/*
 * Holds one showtime's time, version, language, length, price and hall, written through setters
 * only.
 */
package com.dravenix.mtmovie.model;

public class Showtime {
	private String time;
	private String version;
	private String language;
	private int length;
	private double price;
	private String hall;

	public void setTime(String time) {
		this.time = time;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setLength(int length) {
		this.length = length;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}
}
