package com.dravenix.mtmovie.model;

import java.util.List;

/**
 * A named district with a raw list of cinemas, null until set.
 */
public class CinemaDistrict {
	private String name;
	private List cinemas;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List getCinemas() {
		return cinemas;
	}

	public void setCinemas(List cinemas) {
		this.cinemas = cinemas;
	}
}
