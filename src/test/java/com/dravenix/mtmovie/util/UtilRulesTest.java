/*
 * Exercises app utilities one rule per test under Robolectric: the object cache's save, load and
 * delete cycle, the bitmap memory cache's size-based eviction, the countdown timer's text and
 * warning ticks, the wheel's bounds on its index, and the version comparison.
 */
package com.dravenix.mtmovie.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.dravenix.mtmovie.widget.ArrayWheelAdapter;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

	@Test
	public void objectCacheSavesLoadsAndDeletes() {
		CacheStore.loadObject("rules_test");
		CacheStore.saveObject(new ArrayList<String>(Arrays.asList("a", "b")), "rules_test");
		assertEquals(Arrays.asList("a", "b"), CacheStore.loadObject("rules_test"));
		CacheStore.deleteObject("rules_test");
		assertNull(CacheStore.loadObject("rules_test"));
	}

	@Test
	public void memoryCacheKeysByUrlAndEvictsTheOldest() {
		ImageCacheConfig config = new ImageCacheConfig("rules_test");
		config.diskCacheEnabled = false;
		Bitmap first = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		// The memory budget is 1.5 bitmaps. A 10×10 ARGB_8888 bitmap uses 40 bytes a row × 10 rows
		// = 400, so the budget is 600, and putting a second 400-byte bitmap must evict the first.
		config.memoryCacheSize = first.getRowBytes() * first.getHeight() * 3 / 2;
		BitmapCache cache = new BitmapCache(RuntimeEnvironment.getApplication(), config);
		cache.put("http://img/1", first);
		assertSame(first, cache.getFromMemory("http://img/1"));
		cache.put("http://img/2", Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888));
		assertNull(cache.getFromMemory("http://img/1"));
	}

	@Test
	public void countdownShowsMinutesAndSecondsAndFlashesInTheLastFive() {
		final List<String> shown = new ArrayList<String>();
		CountdownTimer timer = new CountdownTimer(900000) {
			public void onTimeText(String text) {
				shown.add(text);
			}

			public void onWarningTick(String text, boolean flashOn) {
				shown.add(text + (flashOn ? "*" : ""));
			}

			public void onTimeUp() {
			}
		};
		// 605000 ms shows as 10:05 with no flag. 125000 (02:05) falls in the last five minutes and
		// arrives with flashOn true. 124000 arrives with flashOn false, so the flash alternates
		// tick by tick.
		timer.onTick(605000);
		timer.onTick(125000);
		timer.onTick(124000);
		assertEquals(Arrays.asList("10:05", "02:05*", "02:04"), shown);
		// onTick also stores the remaining milliseconds in AppConfig.payCountdown, so the last
		// tick's value, 124000, is what remains there.
		assertEquals(124000, AppConfig.payCountdown);
	}

	@Test
	public void wheelKeepsItsIndexInsideTheItems() {
		WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
		wheel.setAdapter(new ArrayWheelAdapter(Arrays.asList("北京", "上海")));
		wheel.setCurrentItem(1);
		wheel.setCurrentItem(2);
		wheel.setCurrentItem(-1);
		// Indexes 2 and -1 fall outside the two items, so both calls leave the wheel at 1.
		assertEquals(1, wheel.getCurrentItem());
		assertNull(wheel.getAdapter().getItem(2));
	}

	@Test
	public void aServerVersionWithOneMorePartIsNewer() { // the update check compares the server's version first
		// The longer version with equal leading parts counts as greater in one direction only.
		assertTrue(VersionUtils.isVersionGreater("2.1.1", "2.1"));
		assertFalse(VersionUtils.isVersionGreater("2.1", "2.1.1"));
	}
}
