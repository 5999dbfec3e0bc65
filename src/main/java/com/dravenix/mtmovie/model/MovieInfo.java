/*
 * Holds a short movie summary: title, rating, year, a length string and a type, plus two raw lists
 * whose element types this class does not fix, so readers must cast each element.
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class MovieInfo {
	private String title;
	/**
	 * A primitive double that reads 0.0 when never set.
	 */
	private double rating;
	private String year;
	/**
	 * Length is kept as a string, so no unit or number format is checked.
	 */
	private String length;
	private String type;
	private List favorites;
	private List districts;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List getFavorites() {
		return favorites;
	}

	public void setFavorites(List favorites) {
		this.favorites = favorites;
	}

	public List getDistricts() {
		return districts;
	}

	public void setDistricts(List districts) {
		this.districts = districts;
	}
}
