/*
 * Describes one seat in a grid by x and y position, a numeric id, a display name, an int type and
 * two flags, status and selected.
 */
package com.dravenix.mtmovie.model;

public class Seat {
	/**
	 * Plain ints with no bounds check, so negative or out-of-grid values are stored as given.
	 */
	private int x;
	private int y;
	private int id;
	private String name;
	private int type;
	/**
	 * status and selected are separate booleans, and setting selected never changes status.
	 */
	private boolean status;
	private boolean selected;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
