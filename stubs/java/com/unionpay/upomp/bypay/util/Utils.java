// Stand-in for the UnionPay mobile payment plugin: the package the plugin answers to.
package com.unionpay.upomp.bypay.util;

public class Utils {
	static String packageName;

	public static void setPackageName(String name) {
		packageName = name;
	}
}
