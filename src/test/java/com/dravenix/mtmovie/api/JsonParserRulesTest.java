/*
 * Feeds hand-built JSON to JsonParser and checks how it turns server fields into model values.
 * Show sessions come back sorted by time, with past ones counted. Seat lists are grouped by row.
 * Prices given in fen are read as yuan, and times are read from the server's clock. An empty
 * answer gives a null result.
 */
package com.dravenix.mtmovie.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.model.SeatPlan;
import com.dravenix.mtmovie.model.ShowSession;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserRulesTest {
	/** the server's clock: Beijing wall-clock seconds written as if UTC */
	private static long serverSeconds(long millis) {
		// Adds eight hours to the Unix seconds, e.g. 1,000,000 ms gives 1000 + 28800 = 29800, so
		// times only come back right if the parser removes the same offset.
		return millis / 1000 + 8 * 3600;
	}

	private static String session(long showMillis, boolean ticket, int salePrice, String price) {
		return "{\"isTicket\":" + ticket + ",\"sid\":1,\"showDay\":" + serverSeconds(showMillis)
				+ ",\"hall\":\"1号厅\",\"salePrice\":" + salePrice + ",\"price\":\"" + price + "\",\"provider\":[]}";
	}

	@Test
	public void sessionsSortByTimeCountThePastAndPriceOnlineOnesInYuan() throws Exception {
		long now = System.currentTimeMillis();
		// Three sessions are given out of order: two hours ahead with a fixed price of 60, one
		// hour past, and one hour ahead on sale at 3500 fen. Sorted, the past one is first and
		// unavailable, then the one-hour one priced as 35.0 yuan, then the fixed-price one.
		String json = "{\"s\":[" + session(now + 7200000, false, 0, "60") + "," + session(now - 3600000, true, 3500, "")
				+ "," + session(now + 3600000, true, 3500, "") + "]}";
		Cinema cinema = JsonParser.parseShowList(json);
		List<ShowSession> sessions = cinema.getShowSessions();
		assertEquals(1, cinema.getExpiredCount());
		assertFalse(sessions.get(0).isAvailable());
		assertTrue(sessions.get(1).isAvailable());
		assertEquals("1号厅35.0元  ", sessions.get(1).getPriceText());
		assertEquals("1号厅60元  ", sessions.get(2).getPriceText());
	}

	@Test
	public void seatPlanGroupsSeatsByRowOnlyWhenOnSale() throws Exception {
		// Only seats 11 and 12 share y = 2, so row 2 holds two seats and row 3 holds seat 13
		// alone; only seat 11 has status set.
		SeatPlan plan = JsonParser.parseSeatSaleInfo("{\"isSale\":true,\"mtimeSellPrice\":4500,\"subOrderID\":7,"
				+ "\"seat\":[{\"x\":1,\"y\":2,\"id\":11,\"status\":true},{\"x\":2,\"y\":2,\"id\":12},{\"x\":1,\"y\":3,\"id\":13}],"
				+ "\"provider\":[{\"id\":5,\"dId\":9}]}");
		assertEquals(2, plan.getSeatMap().get(2).size());
		assertEquals(13, plan.getSeatMap().get(3).get(0).getId());
		assertTrue(plan.getSeatMap().get(2).get(0).isStatus());
		assertEquals(7, plan.getSubOrderId());
		assertTrue(JsonParser.parseSeatSaleInfo("{\"isSale\":false}").getSeatMap().isEmpty());
	}

	@Test
	public void ordersReadFenAsYuanAndCountDownFromTheServersClock() throws Exception {
		long payEnd = System.currentTimeMillis() + 15 * 60000;
		OrderInfo order = JsonParser.parseTicketDetail("{\"orderId\":3,\"quantity\":2,\"price\":4500,\"amount\":9000,"
				+ "\"payEndTime\":" + serverSeconds(payEnd) + "}");
		assertEquals(45.0, order.getPrice(), 0.001);
		assertEquals(90.0, order.getAmount(), 0.001);
		assertTrue(Math.abs(order.getPayEndTime() - 15 * 60000) < 5000);
	}

	@Test
	public void baseResultIsNullForAnEmptyAnswer() throws Exception {
		assertNull(JsonParser.parseBaseResult(""));
		OrderResult result = JsonParser.parseBaseResult("{\"success\":false,\"error\":\"支付密码错误\",\"status\":2}");
		assertFalse(result.isSuccess());
		assertEquals("支付密码错误", result.getError());
		assertEquals(2, result.getStatus());
	}
}
