// Stand-in for the UnionPay mobile payment plugin: the package the plugin answers to; this stand-in keeps nothing.
package com.unionpay.upomp.bypay.util;

public class Utils {

	public static void setPackageName(String name) {
	}
}
