/*
 * Holds an account balance, one page of log rows and the total page count behind plain accessors.
 */
package com.dravenix.mtmovie.model;

import java.util.List;

public class AccountBalance {
	private double balance;
	/**
	 * Raw List, so the element type is not checked when rows are added or read back.
	 */
	private List logs;
	private int totalPages;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public List getLogs() {
		return logs;
	}

	public void setLogs(List logs) {
		this.logs = logs;
	}

	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
}
