/*
 * Copies six attributes of an Apache HttpClient cookie into plain fields that Java serialization
 * can write: name, value, domain, path, expiry date and version. The class has no setters, so the
 * constructor's copy is the only state it ever holds.
 */
package com.dravenix.mtmovie.model;

import java.io.Serializable;
import java.util.Date;

import org.apache.http.cookie.Cookie;

/**
 * 可序列化的Cookie,用于保存登录状态
 */
public class CookieWrapper implements Serializable {
	/**
	 * Kept fixed so that stored instances still deserialize after compatible edits to the fields.
	 */
	private static final long serialVersionUID = 1L;
	private String name;
	private String value;
	private String domain;
	private String path;
	/**
	 * HttpClient returns null here for a cookie without an expiry, so this field can be null.
	 */
	private Date expiryDate;
	private int version;

	/**
	 * Passing a null cookie throws NullPointerException on the first getter call.
	 */
	public CookieWrapper(Cookie cookie) {
		this.name = cookie.getName();
		this.value = cookie.getValue();
		this.domain = cookie.getDomain();
		this.path = cookie.getPath();
		this.expiryDate = cookie.getExpiryDate();
		this.version = cookie.getVersion();
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getDomain() {
		return domain;
	}

	public String getPath() {
		return path;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public int getVersion() {
		return version;
	}
}
