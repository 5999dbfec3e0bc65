package com.dravenix.mtmovie.model;

import java.util.List;

/**
 * Serializable city entry whose raw cities list lets one City carry further entries beneath it.
 */
public class City implements java.io.Serializable {
	/**
	 * Fixed at 1 so cached instances still read back after fields change; a field missing from the
	 * stream takes its default.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	/**
	 * Raw List; its element type is not fixed here, and it is null until set.
	 */
	private List cities;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List getCities() {
		return cities;
	}

	public void setCities(List cities) {
		this.cities = cities;
	}
}
