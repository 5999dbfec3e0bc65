/*
 * Pairs a release location with a release date, both kept as unparsed strings.
 */
package com.dravenix.mtmovie.model;

public class MovieRelease {
	private String location;
	private String date;

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
