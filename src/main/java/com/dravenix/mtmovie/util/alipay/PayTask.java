/*
 * Runs one payment in the background. It waits for the bound service, registers the manager's
 * callback, calls Pay with the request string, then clears paying, unregisters and unbinds. The
 * result goes to the callback on the UI thread.
 */
package com.dravenix.mtmovie.util.alipay;

import android.os.AsyncTask;

/* 支付任务
*/
final class PayTask extends AsyncTask {
	final AlipayManager	manager;
	private PayCallback	callback;
	
	PayTask(AlipayManager manager, PayCallback callback) {
		super();
		this.manager = manager;
		this.callback = callback;
	}

	private String executePayment(String... payInfos) {
		String result;
		try {
			// 等待服务被连接
			synchronized (manager.serviceLock) {
				// With the service already bound, the task proceeds without waiting.
				if( manager.payService == null )
					manager.serviceLock.wait();
			}
			
			manager.payService.registerCallback(manager.payCallback);
			result = manager.payService.Pay(payInfos[0]);
			
			// 改变支付状态
			manager.paying = false;
			// 解注册服务回调
			manager.payService.unregisterCallback(manager.payCallback);
			// 剥离支付服务连接
			manager.context.unbindService(manager.serviceConnection);
			
			return result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any failure yields null, which onPostExecute still passes to the callback.
		return null;
	}

	@Override
	protected final Object doInBackground(Object[] paymentInfo) {
		return executePayment((String) paymentInfo[0]);
	}

	@Override
	protected final void onPostExecute(Object response) {
		String responseStr = (String) response;
		this.callback.onResult(responseStr);
	}
}
