package com.dravenix.mtmovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashLayoutTest {

	@Test
	public void splashLayoutInflatesByTheNumberStartActivitySets() {
		View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2130903175, null);
		assertTrue(root instanceof LinearLayout);
		assertEquals("电影", RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}
}
