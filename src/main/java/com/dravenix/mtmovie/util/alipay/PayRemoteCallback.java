/*
 * Binder callback object that adds nothing to the generated stub; the manager argument is not
 * kept.
 */
package com.dravenix.mtmovie.util.alipay;

import com.alipay.android.app.IRemoteServiceCallback;

/**
 * 注册到支付服务的回调对象
 */
final class PayRemoteCallback extends IRemoteServiceCallback.Stub {
	PayRemoteCallback(AlipayManager manager) {
	}
}
