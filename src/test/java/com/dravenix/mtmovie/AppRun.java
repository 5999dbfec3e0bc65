/*
 * Drives the app end to end under Robolectric with native graphics. It starts the launcher
 * activity and waits, as simulated time passes, until the splash screen asks for its next
 * activity. It then follows each started activity in turn and waits for the page view to show.
 * Finally it prints the screen's text and saves a picture of it.
 */
package com.dravenix.mtmovie;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The run: the app from its launcher screen against the stand-in server, to the home page with its data. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

	@Test
	public void run() throws Exception {
		AppDriver.phone();
		Activity screen = AppDriver.start(StartActivity.class, new Intent());
		Activity splash = screen;
		AppDriver.waitAsTimePasses(() -> org.robolectric.Shadows.shadowOf(splash).peekNextStartedActivity() != null);
		// follow is asked again from the latest screen each round, so the chain ends at the first
		// screen that starts nothing more.
		for (Activity next = AppDriver.follow(screen); next != null; next = AppDriver.follow(screen))
			screen = next;
		View pager = screen.findViewById(R.id.page_view);
		AppDriver.waitFor(() -> pager != null && pager.getVisibility() == View.VISIBLE);
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		System.out.println(AppDriver.visibleText(screen));
		File png = new File("target/app-run.png");
		png.getParentFile().mkdirs();
		AppDriver.screenshot(screen, png);
		System.out.println("Picture: " + png.getAbsolutePath());
	}
}
