package com.dravenix.mtmovie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Drives the app under Robolectric the way a phone runs it: the stand-in server on the network, free disk space, screens started from intents. */
public final class AppDriver {

	/** A phone's side of things: the network reaches the stand-in server, and the disk has room for the caches. */
	public static void phone() {
		TestServer.api();
		ShadowStatFs.registerStats("/", 100000, 90000, 90000);
		ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalCacheDir(), 100000, 90000, 90000);
		ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getCacheDir(), 100000, 90000, 90000);
	}

	/** The Alipay plugin as a phone that pays by Alipay has it: its package installed, and binding its action reaches its service. */
	public static void alipayPlugin() {
		android.content.pm.PackageInfo plugin = new android.content.pm.PackageInfo();
		plugin.packageName = "com.alipay.android.app";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(plugin);
		Intent bind = new Intent(com.alipay.android.app.IAlixPay.class.getName()).setPackage(plugin.packageName);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
				new android.content.ComponentName(RuntimeEnvironment.getApplication(), com.alipay.android.app.AlixPayService.class),
				Robolectric.setupService(com.alipay.android.app.AlixPayService.class).onBind(bind));
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that the given one started last, as the system would. */
	public static Activity follow(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		if (next == null || next.getComponent() == null)
			return null;
		try {
			Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, next).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lets the main thread and the app's background work run until the condition holds (10 s at most). */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		return waitFor(condition, 0);
	}

	/** As {@link #waitFor(Callable)}, with the main thread's clock running meanwhile, so that its delayed work comes due. */
	public static boolean waitAsTimePasses(Callable<Boolean> condition) throws Exception {
		return waitFor(condition, 20);
	}

	private static boolean waitFor(Callable<Boolean> condition, long clockStep) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			idleFor(clockStep);
			if (condition.call())
				return true;
			Thread.sleep(20);
		}
		return false;
	}

	/** Lets every background task that the app has queued so far (AsyncTask runs them in turn) finish and report on the main thread. */
	public static boolean finishQueuedTasks() throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		boolean[] reported = new boolean[1];
		new AsyncTask<Object, Object, Object>() {
			protected Object doInBackground(Object... none) {
				return null;
			}

			protected void onPostExecute(Object none) {
				reported[0] = true;
			}
		}.execute();
		return waitFor(() -> reported[0]);
	}

	/** Holds the app's background work (AsyncTask runs it in turn) from here until the returned latch is released. */
	public static CountDownLatch holdBackgroundWork() {
		CountDownLatch held = new CountDownLatch(1);
		new AsyncTask<Object, Object, Object>() {
			protected Object doInBackground(Object... none) {
				try {
					held.await();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				return null;
			}
		}.execute();
		return held;
	}

	/** Releases the held background work and waits until the work queued so far is done, with the main thread kept still, so that what the work reports is yet to come. */
	public static boolean finishBackgroundWork(CountDownLatch held) throws Exception {
		AtomicBoolean done = new AtomicBoolean();
		new AsyncTask<Object, Object, Object>() {
			protected Object doInBackground(Object... none) {
				done.set(true);
				return null;
			}
		}.execute();
		held.countDown();
		long end = System.currentTimeMillis() + 10000;
		while (!done.get() && System.currentTimeMillis() < end)
			Thread.sleep(20);
		return done.get();
	}

	/** Runs the main thread's delayed work up to the given time from now, as if it had passed. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
	}

	/** The texts a person sees on the screen, one per line. */
	public static String visibleText(Activity activity) {
		StringBuilder out = new StringBuilder();
		collect(activity.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(((TextView) view).getText()).append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				collect(((ViewGroup) view).getChildAt(i), out);
	}

	/** Draws the screen into a PNG file. */
	public static void screenshot(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
