/*
 * One channel entry: identity, image, text, a type string, a news list, poster details, one movie,
 * a movie list, a URL and an int point.
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class ChannelDetail {
	private String id;
	private String image;
	private String title;
	private String summary;
	private String type;
	private List newsList;
	private String nickname;
	private String userImage;
	/**
	 * A single Movie, kept apart from the movies list below; the two are set separately and
	 * nothing keeps them consistent.
	 */
	private Movie movie;
	/**
	 * Raw List, null until set.
	 */
	private List movies;
	private String url;
	/**
	 * Defaults to 0 when never set.
	 */
	private int point;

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

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List getNewsList() {
		return newsList;
	}

	public void setNewsList(List newsList) {
		this.newsList = newsList;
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

	public Movie getMovie() {
		return movie;
	}

	public void setMovie(Movie movie) {
		this.movie = movie;
	}

	public List getMovies() {
		return movies;
	}

	public void setMovies(List movies) {
		this.movies = movies;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getPoint() {
		return point;
	}

	public void setPoint(int point) {
		this.point = point;
	}
}
