/*
 * Describes a person's profile. It holds names in two forms, a birth date split into day, month
 * and year strings, image, sex, address, rating, profession and constellation. It also holds a
 * content text, a URL, image and movie lists with their counts, a second identifier fid and a
 * location.
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class Person {
	private String id;
	private String name;
	private String nameEn;
	/**
	 * The birth date is kept as three separate strings, and nothing here checks that they form a
	 * real date or that all three are set together.
	 */
	private String birthDay;
	private String birthMonth;
	private String birthYear;
	private String image;
	private String sex;
	private String address;
	/**
	 * A boxed Double, so it is null when no rating was set, and unboxing it into a double then
	 * throws NullPointerException.
	 */
	private Double rating;
	private String profession;
	private String constellation;
	private String content;
	/**
	 * imageCount and movieCount are stored apart from the images and movies lists, and neither is
	 * taken from a list's size. So a count of 12 can sit next to a list of 3 entries.
	 */
	private int imageCount;
	private String url;
	/**
	 * Raw lists whose element type is not fixed here, so readers must cast each element.
	 */
	private List images;
	private int movieCount;
	private List movies;
	/**
	 * fid is kept beside id and independent of it; setting one never changes the other.
	 */
	private String fid;
	private String location;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNameEn() {
		return nameEn;
	}

	public void setNameEn(String nameEn) {
		this.nameEn = nameEn;
	}

	public String getBirthDay() {
		return birthDay;
	}

	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}

	public String getBirthMonth() {
		return birthMonth;
	}

	public void setBirthMonth(String birthMonth) {
		this.birthMonth = birthMonth;
	}

	public String getBirthYear() {
		return birthYear;
	}

	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Double getRating() {
		return rating;
	}

	public void setRating(Double rating) {
		this.rating = rating;
	}

	public String getProfession() {
		return profession;
	}

	public void setProfession(String profession) {
		this.profession = profession;
	}

	public String getConstellation() {
		return constellation;
	}

	public void setConstellation(String constellation) {
		this.constellation = constellation;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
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

	public List getImages() {
		return images;
	}

	public void setImages(List images) {
		this.images = images;
	}

	public int getMovieCount() {
		return movieCount;
	}

	public void setMovieCount(int movieCount) {
		this.movieCount = movieCount;
	}

	public void setMovies(List movies) {
		this.movies = movies;
	}

	public String getFid() {
		return fid;
	}

	public void setFid(String fid) {
		this.fid = fid;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}
}
