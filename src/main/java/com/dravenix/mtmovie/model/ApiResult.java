/*
 * Minimal call result: a success flag, false by default, and error text, null until set.
 */
package com.dravenix.mtmovie.model;

public class ApiResult {
	private boolean success;
	private String error;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}
}
