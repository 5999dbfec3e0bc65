// Stand-in for the UnionPay mobile payment plugin (billing is not rebuilt): see UpompPayActivity.
package com.unionpay.upomp.bypay.util;

public class UPOMP {
	static String payResult;

	/** Starts a payment: the last result is forgotten. */
	public static void init() {
		payResult = null;
	}

	/** The answer of the last payment screen, or null while none has answered. */
	public static String getPayResult() {
		return payResult;
	}
}
