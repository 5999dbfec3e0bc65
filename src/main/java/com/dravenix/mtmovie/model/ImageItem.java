/*
 * Describes one media entry by id, image, link URL, title, type string and an int length.
 */
package com.dravenix.mtmovie.model;

public class ImageItem {
	private String id;
	private String image;
	private String url;
	private String title;
	private String type;
	/**
	 * A plain int that defaults to 0; this class fixes no unit for it.
	 */
	private int length;

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getLength() {
		return length;
	}

	public void setLength(int length) {
		this.length = length;
	}
}
