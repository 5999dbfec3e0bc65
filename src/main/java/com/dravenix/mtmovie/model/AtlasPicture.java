/*
 * One picture entry with a title, a description and two URL strings.
 */
package com.dravenix.mtmovie.model;

public class AtlasPicture {
	private String title;
	private String desc;
	/**
	 * url1 and url2 are set independently, and either may be null.
	 */
	private String url1;
	private String url2;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getUrl1() {
		return url1;
	}

	public void setUrl1(String url1) {
		this.url1 = url1;
	}

	public void setUrl2(String url2) {
		this.url2 = url2;
	}
}
