/*
 * Describes an app version: a version string, a url, a force-update flag and a changelog, each
 * with a plain getter and setter that store values unchecked.
 */
package com.dravenix.mtmovie.model;

public class VersionInfo {
	private String version;
	private String url;
	private boolean forceUpdate;
	private String changelog;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isForceUpdate() {
		return forceUpdate;
	}

	public void setForceUpdate(boolean forceUpdate) {
		this.forceUpdate = forceUpdate;
	}

	public String getChangelog() {
		return changelog;
	}

	public void setChangelog(String changelog) {
		this.changelog = changelog;
	}
}
