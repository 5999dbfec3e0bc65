/*
 * Pairs a type string with a ChannelDetail; the detail carries its own type field, and nothing
 * here keeps the two in step.
 */
package com.dravenix.mtmovie.model;

public class ChannelItem {
	private String type;
	private ChannelDetail detail;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ChannelDetail getDetail() {
		return detail;
	}

	public void setDetail(ChannelDetail detail) {
		this.detail = detail;
	}
}
