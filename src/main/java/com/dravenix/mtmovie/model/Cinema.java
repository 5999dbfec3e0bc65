package com.dravenix.mtmovie.model;

import java.util.List;

/**
 * Cinema bean: identity and contacts, three ratings, position, counts, ticketing flags, typed show
 * sessions, a coupon and display strings. Some fields can be reached under two accessor names.
 */
public class Cinema {
	private String id;
	private String name;
	private String address;
	private String tel;
	private String image;
	private double rating;
	private double qualityRating;
	private double serviceRating;
	/**
	 * Plain doubles that default to 0.0, so a cinema without coordinates reads as latitude 0,
	 * longitude 0 rather than as missing.
	 */
	private double latitude;
	private double longitude;
	private int movieCount;
	private int showTimeCount;
	/**
	 * Written by setLeftCount and setCount and read back only through getCount; the last call
	 * wins, so setLeftCount(3) followed by setCount(5) makes getCount return 5.
	 */
	private int leftCount;
	private boolean ticket;
	private boolean eTicket;
	private int expiredCount;
	/**
	 * The only typed list in this class; the other list-valued classes here use raw Lists.
	 */
	private List<ShowSession> showSessions;
	private CinemaCoupon coupon;
	private String open;
	private String route;
	private String fid;
	private boolean favorite;
	/**
	 * The score is kept as two separate strings, and nothing here combines or parses them.
	 */
	private String scoreInteger;
	private String scoreFraction;
	private String parking;
	private boolean arrowVisible;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Writes the same id field as setId, so setId("a") followed by setCinemaId("b") leaves getId
	 * returning "b".
	 */
	public void setCinemaId(String cinemaId) {
		this.id = cinemaId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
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

	public double getQualityRating() {
		return qualityRating;
	}

	public void setQualityRating(double qualityRating) {
		this.qualityRating = qualityRating;
	}

	public double getServiceRating() {
		return serviceRating;
	}

	public void setServiceRating(double serviceRating) {
		this.serviceRating = serviceRating;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public int getMovieCount() {
		return movieCount;
	}

	public void setMovieCount(int movieCount) {
		this.movieCount = movieCount;
	}

	public int getShowTimeCount() {
		return showTimeCount;
	}

	public void setShowTimeCount(int showTimeCount) {
		this.showTimeCount = showTimeCount;
	}

	public void setLeftCount(int leftCount) {
		this.leftCount = leftCount;
	}

	public int getCount() {
		return leftCount;
	}

	public void setCount(int count) {
		this.leftCount = count;
	}

	public boolean isTicket() {
		return ticket;
	}

	public void setTicket(boolean ticket) {
		this.ticket = ticket;
	}

	/**
	 * Under bean naming the two capitals make this property ETicket, not eTicket.
	 */
	public boolean isETicket() {
		return eTicket;
	}

	public void setETicket(boolean eTicket) {
		this.eTicket = eTicket;
	}

	public int getExpiredCount() {
		return expiredCount;
	}

	public void setExpiredCount(int expiredCount) {
		this.expiredCount = expiredCount;
	}

	public List<ShowSession> getShowSessions() {
		return showSessions;
	}

	public void setShowSessions(List<ShowSession> showSessions) {
		this.showSessions = showSessions;
	}

	public CinemaCoupon getCoupon() {
		return coupon;
	}

	public void setCoupon(CinemaCoupon coupon) {
		this.coupon = coupon;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getRoute() {
		return route;
	}

	public void setRoute(String route) {
		this.route = route;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public boolean isFavorite() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public String getScoreInteger() {
		return scoreInteger;
	}

	public void setScoreInteger(String scoreInteger) {
		this.scoreInteger = scoreInteger;
	}

	public String getScoreFraction() {
		return scoreFraction;
	}

	public void setScoreFraction(String scoreFraction) {
		this.scoreFraction = scoreFraction;
	}

	public String getParking() {
		return parking;
	}

	public void setParking(String parking) {
		this.parking = parking;
	}

	/**
	 * Returns the same eTicket value as isETicket.
	 */
	public boolean hasTag() {
		return eTicket;
	}

	public boolean isArrowVisible() {
		return arrowVisible;
	}
}
