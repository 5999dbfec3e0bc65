package com.dravenix.mtmovie.util.alipay;

public interface PayCallback {
	/**
	 * 支付结束时执行
	 * 
	 * @param result 支付结果
	 */
	public void onResult(String result);
}
