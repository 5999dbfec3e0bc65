/*
 * Serializable bean for an account answer: a success flag with error text, plus the user's profile
 * and money figures, each kept in a private field behind plain accessors.
 */
package com.dravenix.mtmovie.model;

public class Account2 implements java.io.Serializable {
	/**
	 * Fixed at 1 so instances serialized earlier still read back after fields are added; a field
	 * missing from the stream takes its default of false, null or 0.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * false until setSuccess(true) is called, so a freshly built instance reads as a failure.
	 */
	private boolean success;
	private String error;
	private long userId;
	private String nickname;
	private String mobile;
	private String headPic;
	/**
	 * Defaults to 0.0 when the answer never sets it.
	 */
	private double balance;
	private long rechargeMax;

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

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getHeadPic() {
		return headPic;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public long getRechargeMax() {
		return rechargeMax;
	}

	public void setRechargeMax(long rechargeMax) {
		this.rechargeMax = rechargeMax;
	}
}
