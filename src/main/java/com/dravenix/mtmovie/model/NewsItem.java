/*
 * Describes one news entry by id, image, title, type string, summary and a second identifier, fid,
 * all kept as plain strings.
 */
package com.dravenix.mtmovie.model;

public class NewsItem {
	private String id;
	private String image;
	private String title;
	private String type;
	private String summary;
	/**
	 * fid is stored beside id and independent of it, so setting one never changes the other.
	 */
	private String fid;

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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}
}
