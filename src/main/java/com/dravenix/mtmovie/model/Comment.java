package com.dravenix.mtmovie.model;

import java.util.List;

/**
 * A comment with id, author display fields, date text, content, a raw list of replies and a double
 * rating.
 */
public class Comment {
	private String id;
	private String nickname;
	private String userImage;
	private String date;
	private String content;
	/**
	 * Raw List, so replies of any type can be stored; null, not empty, when none were set.
	 */
	private List replies;
	/**
	 * 0.0 until set, so an unrated comment reads the same as one rated zero.
	 */
	private double rating;

	public String getId() {
		return id;
	}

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

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List getReplies() {
		return replies;
	}

	public void setReplies(List replies) {
		this.replies = replies;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}
}
