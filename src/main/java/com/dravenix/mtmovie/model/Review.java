/*
 * Describes one user review. It holds the reviewer's nickname and image, a rating, a comment
 * count, a time string, a title, the content text, a URL and a nested RelatedItem.
 */
package com.dravenix.mtmovie.model;

public class Review {
	private String id;
	private String nickname;
	private String userImage;
	/**
	 * A primitive double, so an unset rating reads 0.0.
	 */
	private double rating;
	private int commentCount;
	/**
	 * Kept as a raw string, so no time format is checked.
	 */
	private String time;
	private String title;
	private String content;
	private String url;
	/**
	 * Null until setRelated is called, so readers must check it before use.
	 */
	private RelatedItem related;

	public void setId(String id) {
		this.id = id;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getUserImage() {
		return userImage;
	}

	public void setUserImage(String userImage) {
		this.userImage = userImage;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public RelatedItem getRelated() {
		return related;
	}

	public void setRelated(RelatedItem related) {
		this.related = related;
	}
}
