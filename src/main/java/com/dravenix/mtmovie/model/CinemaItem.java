package com.dravenix.mtmovie.model;

/**
 * Small cinema entry with a boxed id, two int codes and a name.
 */
public class CinemaItem {
	/**
	 * A boxed Long, so it can be null; assigning getId() to a long then throws
	 * NullPointerException, unlike did and level, which default to 0.
	 */
	private Long id;
	private int did;
	private int level;
	private String name;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getDid() {
		return did;
	}

	public void setDid(int did) {
		this.did = did;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
