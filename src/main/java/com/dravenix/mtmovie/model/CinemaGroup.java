package com.dravenix.mtmovie.model;

import java.util.List;

/**
 * Two raw lists, favorites and districts, that are filled independently; either can stay null.
 */
public class CinemaGroup {
	private List favorites;
	private List districts;

	public List getFavorites() {
		return favorites;
	}

	public void setFavorites(List favorites) {
		this.favorites = favorites;
	}

	public List getDistricts() {
		return districts;
	}

	public void setDistricts(List districts) {
		this.districts = districts;
	}
}
