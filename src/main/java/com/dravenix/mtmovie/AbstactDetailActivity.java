/*
 * Base for detail pages that turns off the exit prompt so the back key closes the page normally.
 */
package com.dravenix.mtmovie;

import android.os.Bundle;

public abstract class AbstactDetailActivity extends AbstractMtimeActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.exitOnBack = false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
