/*
 * Carries the outcome of placing an order: a success flag, a message, an int status, error text, a
 * recharge number, a form payload kept as an XML string, and the order and sub-order ids. Each
 * field is set independently, and success is not derived from status or error.
 */
package com.dravenix.mtmovie.model;

public class OrderResult {
	private boolean success;
	private String msg;
	private int status;
	private String error;
	private String rechargeNumber;
	/**
	 * The XML is kept as an unparsed string and is not validated here.
	 */
	private String formXml;
	/**
	 * Both ids default to 0 until their setters run.
	 */
	private long orderId;
	private long subOrderId;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
	}

	public String getRechargeNumber() {
		return rechargeNumber;
	}

	public void setRechargeNumber(String rechargeNumber) {
		this.rechargeNumber = rechargeNumber;
	}

	public String getFormXml() {
		return formXml;
	}

	public void setFormXml(String formXml) {
		this.formXml = formXml;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public long getSubOrderId() {
		return subOrderId;
	}

	public void setSubOrderId(long subOrderId) {
		this.subOrderId = subOrderId;
	}
}
