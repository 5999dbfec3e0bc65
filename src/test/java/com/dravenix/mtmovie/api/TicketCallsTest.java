package com.dravenix.mtmovie.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import apiserver.ApiServer;

import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.model.OrderResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seat, order, payment, e-ticket and account calls through MovieApi against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class TicketCallsTest {
	private final BaseApi api = TestServer.api();

	@Before
	public void logIn() throws Exception {
		TestServer.login("test@movies.example", "test123");
	}

	@After
	public void logOut() throws Exception {
		TestServer.login(null, null);
	}

	@Test
	public void aLockedSeatCannotBeTakenTwiceUntilTheOrderIsCancelled() throws Exception {
		assertTrue(api.getMovieShowtimes(10028).isSale());
		OrderInfo order = api.createOrder(10028, "101", "13800138000");
		assertTrue(order.isSuccess());
		assertFalse(api.createOrder(10028, "101", "13800138000").isSuccess());
		assertTrue(api.cancelOrder2(order.getOrderId()).isSuccess());
		OrderInfo again = api.createOrder(10028, "101", "13800138000");
		assertTrue(again.isSuccess());
		api.cancelOrder2(again.getOrderId());
	}

	@Test
	public void balancePayChecksThePayPasswordThenPays() throws Exception {
		double before = api.getAccountDetail().getBalance();
		OrderInfo order = api.createOrder(10028, "102", "13800138000");
		api.setOrderFinished(order.getOrderId());
		OrderResult wrong = api.payByBalance(order.getOrderId(), "000000");
		assertFalse(wrong.isSuccess());
		assertTrue(api.payByBalance(order.getOrderId(), "123456").isSuccess());
		assertEquals(30, api.getOrderStatus(order.getOrderId()).getOrderStatus());
		assertTrue(api.getAccountDetail().getBalance() < before);
	}

	@Test
	public void alipayLeavesTheOrderUnpaidUntilATestMarksIt() throws Exception {
		OrderInfo order = api.createOrder(10028, "103", "13800138000");
		api.setOrderFinished(order.getOrderId());
		long fen = Math.round(api.getOnlineTicketDetail(order.getOrderId()).getAmount() * 100);
		OrderResult pay = api.payThirdParty(order.getOrderId(), fen, "123456", 5);
		assertEquals(1, pay.getStatus());
		assertFalse(api.payReturn(pay.getFormXml(), 5).isSuccess());
		assertTrue(ApiServer.markPaid(order.getOrderId()));
		assertTrue(api.payReturn(pay.getFormXml(), 5).isSuccess());
	}

	@Test
	public void eTicketsRechargeCodesAndMobileChecks() throws Exception {
		assertTrue(api.createETicketOrder(5001, 1, "13800138000", "2001").isSuccess());
		assertTrue(api.rechargeAccount("CARD50B").isSuccess());
		assertFalse(api.rechargeAccount("CARD50B").isSuccess());
		assertFalse(api.sendBindingSms("12345").isSuccess());
		assertTrue(api.getAccountLog(1).getLogs().size() > 0);
	}
}
