// Stand-in for the UnionPay mobile payment plugin's pay screen (billing is not rebuilt): it takes no payment and hands
// the order's xml back unchanged as its result, so the app's own confirmation with its server finds the order unpaid.
package com.unionpay.upomp.bypay.util;

import android.app.Activity;
import android.os.Bundle;

public class UpompPayActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UPOMP.payResult = getIntent().getStringExtra("xml");
		finish();
	}
}
