/*
 * Stores the bound payment service in the manager under serviceLock and wakes the PayTask waiting
 * on that monitor; on disconnect it clears the reference.
 */
package com.dravenix.mtmovie.util.alipay;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.android.app.IAlixPay;

final class PayServiceConnection implements ServiceConnection {
	final AlipayManager	manager;
	
	PayServiceConnection(AlipayManager manager) {
		this.manager = manager;
	}
	
	@Override
	public final void onServiceConnected(ComponentName componentName, IBinder service) {
		// 唤醒等待支付服务的线程
		synchronized( manager.serviceLock ) {
			manager.payService = IAlixPay.Stub.asInterface( service );
			manager.serviceLock.notify();
		}
		
	}

	@Override
	public final void onServiceDisconnected( ComponentName name ) {
		manager.payService = null;
	}
}
