/*
 * Holds two raw lists for a cast, one of actors and one of directors; each is null until set.
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class CastList {
	private List actors;
	private List directors;

	public List getActors() {
		return actors;
	}

	public void setActors(List actors) {
		this.actors = actors;
	}

	public List getDirectors() {
		return directors;
	}

	public void setDirectors(List directors) {
		this.directors = directors;
	}
}
