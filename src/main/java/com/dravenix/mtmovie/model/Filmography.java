/*
 * Describes one film entry by id, image, name, year, rating and release date and country, plus a
 * role name and role description.
 */
package com.dravenix.mtmovie.model;

public class Filmography {
	private String id;
	private String image;
	private String name;
	private String year;
	/**
	 * A boxed Double, so it stays null when no rating was set, and unboxing it into a double then
	 * throws NullPointerException.
	 */
	private Double rating;
	private String releaseDate;
	private String releaseCountry;
	/**
	 * The role fields start as empty strings rather than null. Readers can therefore compare or
	 * append them without a null check, unless a setter was given null.
	 */
	private String roleName = "";
	private String roleDescription = "";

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public Double getRating() {
		return rating;
	}

	public void setRating(Double rating) {
		this.rating = rating;
	}

	public String getReleaseDate() {
		return releaseDate;
	}

	public void setReleaseDate(String releaseDate) {
		this.releaseDate = releaseDate;
	}

	public String getReleaseCountry() {
		return releaseCountry;
	}

	public void setReleaseCountry(String releaseCountry) {
		this.releaseCountry = releaseCountry;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDescription() {
		return roleDescription;
	}

	public void setRoleDescription(String roleDescription) {
		this.roleDescription = roleDescription;
	}
}
