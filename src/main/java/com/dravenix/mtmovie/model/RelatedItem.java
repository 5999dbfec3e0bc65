/*
 * Describes one linked item by a type string, an id, a name and a title held side by side, an
 * image, a year string and a rating.
 */
package com.dravenix.mtmovie.model;

public class RelatedItem {
	private String type;
	private String id;
	private String name;
	private String title;
	private String image;
	private String year;
	/**
	 * A primitive double that reads 0.0 when never set, so an unrated item and a zero rating look
	 * the same.
	 */
	private double rating;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}
}
