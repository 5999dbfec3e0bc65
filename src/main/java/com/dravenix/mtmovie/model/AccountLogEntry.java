/*
 * One balance movement: its kind, the amount, the balance afterwards, a description and the
 * creation time.
 */
package com.dravenix.mtmovie.model;

public class AccountLogEntry {
	/**
	 * A bare int; 0 until set.
	 */
	private int logType;
	private double amount;
	private double balance;
	private String desc;
	/**
	 * Kept as the text it arrives as; nothing here parses it into a date.
	 */
	private String createTime;

	public int getLogType() {
		return logType;
	}

	public void setLogType(int logType) {
		this.logType = logType;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
