// Stand-in for the Alipay secure-pay plugin (billing is not rebuilt): every payment it is handed answers unpaid.
// Only a test's own call on the stand-in API server may mark a payment paid.
package com.alipay.android.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AlixPayService extends Service {
	public static final String UNPAID = "resultStatus={6001};memo={unpaid};result={}";

	private final IAlixPay.Stub binder = new IAlixPay.Stub() {
		@Override
		public String Pay(String payInfo) {
			return UNPAID;
		}

		@Override
		public void registerCallback(IRemoteServiceCallback callback) {
		}

		@Override
		public void unregisterCallback(IRemoteServiceCallback callback) {
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}
}
