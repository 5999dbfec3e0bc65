/*
 * Checks StringUtils and DateUtil text rules on fixed inputs, including that null or malformed
 * input gives an empty string instead of throwing.
 */
package com.dravenix.mtmovie.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextAndTimeRulesTest {

	@Test
	public void truncateCutsOnlyLongTextAndTakesNull() {
		// truncate keeps the first n characters and appends "..." only when the text is longer
		// than n.
		assertEquals("abc...", StringUtils.truncate("abcdef", 3));
		assertEquals("abc", StringUtils.truncate("abc", 3));
		assertEquals("", StringUtils.truncate(null, 3));
	}

	@Test
	public void pricesSplitIntoYuanAndOneDecimal() {
		assertArrayEquals(new String[] { "35", ".5" }, StringUtils.splitDecimal(35.5));
		assertEquals("2012年05月06日", DateUtil.formatChineseDate("2012-05-06"));
		assertEquals("", DateUtil.formatChineseDate("2012-05"));
	}

	@Test
	public void shortDateTimesPadHourAndMinute() {
		assertEquals("12-17 00:09", DateUtil.formatShortDateTime("2026-12-17 00:09:05"));
		assertEquals("", DateUtil.formatShortDateTime("12-17"));
	}
}
