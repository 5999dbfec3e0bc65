// Stand-in for the Alipay secure-pay plugin's service interface (billing is not rebuilt; see AlixPayService).
package com.alipay.android.app;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAlixPay extends IInterface {

	String Pay(String payInfo) throws RemoteException;

	void registerCallback(IRemoteServiceCallback callback) throws RemoteException;

	void unregisterCallback(IRemoteServiceCallback callback) throws RemoteException;

	abstract class Stub extends Binder implements IAlixPay {

		public Stub() {
			attachInterface(this, IAlixPay.class.getName());
		}

		public static IAlixPay asInterface(IBinder binder) {
			// This returns null for a binder from another process, while an AIDL-generated
			// asInterface would wrap it in a proxy.
			return binder == null ? null : (IAlixPay) binder.queryLocalInterface(IAlixPay.class.getName());
		}

		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
