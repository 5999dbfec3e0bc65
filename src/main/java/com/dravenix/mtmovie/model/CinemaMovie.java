package com.dravenix.mtmovie.model;

/**
 * Movie entry as shown for a cinema: id, image, rating, name, type, length and time text,
 * engagement counts, a ticket flag and a comment count.
 */
public class CinemaMovie {
	/**
	 * Kept as a String, so comparisons with ids held elsewhere must be made as text.
	 */
	private String movieId;
	private String image;
	private double rating;
	private String name;
	private String type;
	/**
	 * Length and show times are plain text, and nothing here parses or validates them.
	 */
	private String length;
	private String times;
	/**
	 * The counts are ints that default to 0, so a missing count reads as zero rather than as
	 * unknown.
	 */
	private int scoreCount;
	private int wantCount;
	private int favoriteCount;
	/**
	 * false until setTicket(true) is called.
	 */
	private boolean ticket;
	private int commentCount;

	public String getMovieId() {
		return movieId;
	}

	public void setMovieId(String movieId) {
		this.movieId = movieId;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public int getScoreCount() {
		return scoreCount;
	}

	public void setScoreCount(int scoreCount) {
		this.scoreCount = scoreCount;
	}

	public int getWantCount() {
		return wantCount;
	}

	public void setWantCount(int wantCount) {
		this.wantCount = wantCount;
	}

	public void setFavoriteCount(int favoriteCount) {
		this.favoriteCount = favoriteCount;
	}

	public boolean isTicket() {
		return ticket;
	}

	public void setTicket(boolean ticket) {
		this.ticket = ticket;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}
}
