/*
 * Describes one recommended app: its name, a short introduction, an image reference and a URL, all
 * plain strings stored as given.
 */
package com.dravenix.mtmovie.model;

public class RecommendApp {
	private String appName;
	private String intro;
	private String img;
	private String url;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
