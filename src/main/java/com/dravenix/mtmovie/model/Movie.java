/*
 * Carries one movie's catalogue data and its screening and order data. The catalogue part covers
 * titles, ratings, credits, counts, release, images and videos. The order part covers cinema,
 * hall, seat name, prices, phone, order status and payment deadline. Several accessors read or
 * write a differently named field, so two method names can change the same value. All fields start
 * at Java defaults (null, 0, 0.0 or false).
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class Movie {
	private String id;
	private String title;
	private String titleEn;
	private String image;
	/**
	 * Primitive doubles, so an unset rating reads 0.0 and cannot be told apart from a real zero.
	 */
	private double rating;
	private double userRating;
	private String year;
	private String content;
	private String type;
	private String directors;
	private String actors;
	private int personCount;
	private int videoCount;
	private int imageCount;
	private String url;
	/**
	 * Nested release record; it stays null until setRelease is called.
	 */
	private MovieRelease release;
	private String images;
	/**
	 * A raw List whose element type is not fixed here, so readers must cast each element. images,
	 * by contrast, is a single string.
	 */
	private List videos;
	private String movieType;
	private int scoreCount;
	/**
	 * Also read and written by getCount and setCount, so the two accessor pairs share one value.
	 */
	private int wantCount;
	private int favorite;
	/**
	 * Also read and written by getDateText and setDateText.
	 */
	private String releaseDate;
	private int cinemaCount;
	private int showtimeCount;
	private String background;
	private int ratingCount;
	private int wantSeeCount;
	private int attitude;
	private String fid;
	private String summary;
	private String language;
	private int version;
	private String versionDesc;
	/**
	 * There are two length fields. This string is reached through setLength(String) and getLength;
	 * movieLength below is reached through setLength(int) and getMovieLength.
	 */
	private String length;
	private int movieLength;
	/**
	 * A long, unlike the string dates above; this class fixes no unit for it.
	 */
	private long date;
	private String cinemaName;
	private String hall;
	private String sateName;
	private double price;
	private double cPrice;
	private String tel;
	private int orderStatus;
	private long payEndTime;
	private int did;
	private String detail;
	/**
	 * Written by setFavorite(boolean) and read by canBuyTicket.
	 */
	private boolean onlineTicket;
	/**
	 * Starts false, and only markFavorite changes it, always to true, so once set it stays true
	 * for this instance.
	 */
	private boolean showing;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitleEn() {
		return titleEn;
	}

	public void setTitleEn(String titleEn) {
		this.titleEn = titleEn;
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

	public double getUserRating() {
		return userRating;
	}

	public void setUserRating(double userRating) {
		this.userRating = userRating;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDirectors() {
		return directors;
	}

	public void setDirectors(String directors) {
		this.directors = directors;
	}

	public String getActors() {
		return actors;
	}

	public void setActors(String actors) {
		this.actors = actors;
	}

	public void setPersonCount(int personCount) {
		this.personCount = personCount;
	}

	public int getVideoCount() {
		return videoCount;
	}

	public void setVideoCount(int videoCount) {
		this.videoCount = videoCount;
	}

	public int getImageCount() {
		return imageCount;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public MovieRelease getRelease() {
		return release;
	}

	public void setRelease(MovieRelease release) {
		this.release = release;
	}

	public String getImages() {
		return images;
	}

	public void setImages(String images) {
		this.images = images;
	}

	public List getVideos() {
		return videos;
	}

	public void setVideos(List videos) {
		this.videos = videos;
	}

	public String getMovieType() {
		return movieType;
	}

	public void setMovieType(String movieType) {
		this.movieType = movieType;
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

	public void setFavorite(int favorite) {
		this.favorite = favorite;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public int getCinemaCount() {
		return cinemaCount;
	}

	public void setCinemaCount(int cinemaCount) {
		this.cinemaCount = cinemaCount;
	}

	public int getShowtimeCount() {
		return showtimeCount;
	}

	public void setShowtimeCount(int showtimeCount) {
		this.showtimeCount = showtimeCount;
	}

	public void setBackground(String background) {
		this.background = background;
	}

	public int getRatingCount() {
		return ratingCount;
	}

	public void setRatingCount(int ratingCount) {
		this.ratingCount = ratingCount;
	}

	public int getWantSeeCount() {
		return wantSeeCount;
	}

	public void setWantSeeCount(int wantSeeCount) {
		this.wantSeeCount = wantSeeCount;
	}

	public int getAttitude() {
		return attitude;
	}

	public void setAttitude(int attitude) {
		this.attitude = attitude;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	/**
	 * Reads the title field, so setTitle and setMovieName overwrite each other.
	 */
	public String getMovieName() {
		return title;
	}

	public void setMovieName(String movieName) {
		this.title = movieName;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setVersionDesc(String versionDesc) {
		this.versionDesc = versionDesc;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public int getMovieLength() {
		return movieLength;
	}

	/**
	 * This overload writes movieLength, not length. setLength(120) stores 120 for getMovieLength
	 * and leaves getLength's string unchanged, while setLength("120") does the reverse. An Integer
	 * argument also lands here through unboxing.
	 */
	public void setLength(int movieLength) {
		this.movieLength = movieLength;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	/**
	 * Reads releaseDate, so it returns the same string as getReleaseDate.
	 */
	public String getDateText() {
		return releaseDate;
	}

	public void setDateText(String dateText) {
		this.releaseDate = dateText;
	}

	public String getCinemaName() {
		return cinemaName;
	}

	public void setCinemaName(String cinemaName) {
		this.cinemaName = cinemaName;
	}

	public String getHall() {
		return hall;
	}

	public void setHall(String hall) {
		this.hall = hall;
	}

	public String getSateName() {
		return sateName;
	}

	public void setSateName(String sateName) {
		this.sateName = sateName;
	}

	/**
	 * Reads wantCount. For example, setCount(5) makes getWantCount return 5 as well.
	 */
	public int getCount() {
		return wantCount;
	}

	public void setCount(int count) {
		this.wantCount = count;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	/**
	 * Accessor pair for cPrice. Because the method names begin with CP, JavaBeans introspection
	 * names the property CPrice rather than cPrice.
	 */
	public double getCPrice() {
		return cPrice;
	}

	public void setCPrice(double cPrice) {
		this.cPrice = cPrice;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public int getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}

	public long getPayEndTime() {
		return payEndTime;
	}

	public void setPayEndTime(long payEndTime) {
		this.payEndTime = payEndTime;
	}

	public int getDid() {
		return did;
	}

	public void setDid(int did) {
		this.did = did;
	}

	public String getDetail() {
		return detail;
	}

	/**
	 * Returns versionDesc, the string set by setVersionDesc, not the int set by setVersion.
	 */
	public String getMovieVersion() {
		return versionDesc;
	}

	/**
	 * Returns personCount, the value passed to setPersonCount.
	 */
	public int getWatcherCount() {
		return personCount;
	}

	public boolean canBuyTicket() {
		return onlineTicket;
	}

	/**
	 * The boolean overload writes onlineTicket, which canBuyTicket returns, while setFavorite(int)
	 * writes the separate favorite field. So setFavorite(true) changes canBuyTicket and
	 * setFavorite(1) does not.
	 */
	public void setFavorite(boolean onlineTicket) {
		this.onlineTicket = onlineTicket;
	}

	public boolean hasSessions() {
		return showing;
	}

	/**
	 * Sets showing, the flag hasSessions returns; the favorite field is not touched.
	 */
	public void markFavorite() {
		this.showing = true;
	}
}
