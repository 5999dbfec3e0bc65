package com.dravenix.mtmovie.model;

/**
 * A coupon's start and end, kept as unparsed strings, plus its content text.
 */
public class CinemaCoupon {
	private String start;
	private String end;
	private String content;

	public String getStart() {
		return start;
	}

	public void setStart(String start) {
		this.start = start;
	}

	public String getEnd() {
		return end;
	}

	public void setEnd(String end) {
		this.end = end;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
