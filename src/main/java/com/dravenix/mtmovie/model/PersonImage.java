/*
 * Holds one image entry by id, image string and type string, with no checks on any value.
 */
package com.dravenix.mtmovie.model;

public class PersonImage {
	private String id;
	private String image;
	private String type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
}
