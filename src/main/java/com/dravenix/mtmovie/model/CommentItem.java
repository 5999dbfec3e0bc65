package com.dravenix.mtmovie.model;

/**
 * A comment summary listing: id, images, author and movie display fields, a rating string, a
 * related item, a fid and a date.
 */
public class CommentItem {
	private String id;
	private String image;
	private String nickname;
	private String userImage;
	private String title;
	private String summary;
	/**
	 * Held as a String here, while Comment stores its rating as a double.
	 */
	private String rating;
	private String movieTitle;
	private String movieImage;
	/**
	 * Null unless setRelated is called.
	 */
	private RelatedItem related;
	private String fid;
	private String date;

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

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getMovieTitle() {
		return movieTitle;
	}

	public void setMovieTitle(String movieTitle) {
		this.movieTitle = movieTitle;
	}

	public String getMovieImage() {
		return movieImage;
	}

	public void setMovieImage(String movieImage) {
		this.movieImage = movieImage;
	}

	public RelatedItem getRelated() {
		return related;
	}

	public void setRelated(RelatedItem related) {
		this.related = related;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	/**
	 * There is no separate author field: this returns nickname, so setNickname changes both
	 * getters.
	 */
	public String getAuthor() {
		return nickname;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
