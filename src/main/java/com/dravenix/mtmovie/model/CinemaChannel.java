package com.dravenix.mtmovie.model;

import java.util.List;

/**
 * Holds a location id and a raw list of movies; the list is null until set.
 */
public class CinemaChannel {
	private String locationId;
	private List movies;

	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}

	public List getMovies() {
		return movies;
	}

	public void setMovies(List movies) {
		this.movies = movies;
	}
}
