/*
 * Drives the cinema ticket screens end to end under Robolectric against a test server. It covers
 * picking seats on the seat map, the locked order's screen with its pay countdown, paying or
 * failing to pay from the payment screen, cancelling, and buying an e-ticket voucher. Before every
 * test, signIn calls AppDriver.phone(), sets the shared api client and logs in. Tests check
 * results both in the visible text and through the api's order status codes: 10 while an order is
 * unpaid, 30 after payment and 100 after cancelling. Tests that leave an order unpaid cancel it
 * with cancelOrder2 at their end.
 */
package com.dravenix.mtmovie.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dravenix.mtmovie.AppDriver;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.api.BaseApi;
import com.dravenix.mtmovie.model.CinemaItem;
import com.dravenix.mtmovie.ui.cinema.EticketActivity;
import com.dravenix.mtmovie.ui.cinema.EticketAffirmActivity;
import com.dravenix.mtmovie.ui.cinema.MoviePayTicketActivity;
import com.dravenix.mtmovie.ui.cinema.MoviePaySuccessActivity;
import com.dravenix.mtmovie.ui.cinema.MovieTicketActivity;
import com.dravenix.mtmovie.ui.cinema.MovieTicketSeatingActivity;
import com.dravenix.mtmovie.ui.more.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Cinema ticket jobs: seats, order review, payment, e-ticket vouchers. */
@RunWith(RobolectricTestRunner.class)
public class TicketJobsTest {
	/**
	 * Server client set in signIn before each test; tests use it beside the screens to create
	 * orders, read their status and cancel them.
	 */
	private BaseApi api;

	@Before
	public void signIn() throws Exception {
		AppDriver.phone();
		api = TestServer.api();
		TestServer.login("test@movies.example", "test123");
	}

	/** The intent the session screens build (MovieSessionDetailActivity.openSeatSelection) for a showing's best provider. */
	private static Intent seatingIntent(int dId) {
		// Values go through a CinemaItem, so d_id and provider_id hold whatever types the model's
		// getters return, with provider id 1.
		CinemaItem provider = new CinemaItem();
		provider.setId(1L);
		provider.setDid(dId);
		Intent intent = new Intent();
		intent.putExtra("d_id", provider.getDid());
		intent.putExtra("provider_id", provider.getId());
		intent.putExtra("movie_name", "星际远航");
		intent.putExtra("ticket_phone", "13800138000");
		return intent;
	}

	private static MovieTicketSeatingActivity openSeating(int dId) throws Exception {
		MovieTicketSeatingActivity seating = AppDriver.start(MovieTicketSeatingActivity.class, seatingIntent(dId));
		// The seat map fills in after the screen starts, so this waits for at least one row view
		// before any test clicks into the container.
		assertTrue(AppDriver.waitFor(() -> seating.seatContainer.getChildCount() > 0));
		return seating;
	}

	/** A seat's view: rows in order, each led by its row number; aisles get no view. */
	private static View seat(MovieTicketSeatingActivity seating, int row, int place) {
		// Rows count from 1 but children count from 0, so seat(seating, 1, 4) takes row child 0
		// and then its child 4. Child 0 of a row is the row-number label, so place needs no shift.
		return ((ViewGroup) seating.seatContainer.getChildAt(row - 1)).getChildAt(place);
	}

	@Test
	public void seatChosenIsPricedLockedAndOpensTheOrderReview() throws Exception {
		MovieTicketSeatingActivity seating = openSeating(10028);
		// The seat map of showing 10028 has 8 rows.
		assertEquals(8, seating.seatContainer.getChildCount());
		seat(seating, 1, 4).performClick();
		String text = AppDriver.visibleText(seating);
		// One click both lists the seat as 1排4座 and sets the total to ￥45.00.
		assertTrue(text, text.contains("1排4座") && text.contains("合计：￥45.00"));

		seating.findViewById(R.id.buy_ticket).performClick();
		assertTrue(AppDriver.waitFor(() -> shadowOf(seating).peekNextStartedActivity() != null));
		Activity order = AppDriver.follow(seating);
		assertEquals(MovieTicketActivity.class, order.getClass());
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(order).contains("1排4座")));
		// The order screen gets the new order's id as ticketOrderId. Status 10 shows the seat
		// order exists on the server before any payment.
		long orderId = order.getIntent().getLongExtra("ticketOrderId", 0);
		assertEquals(10, api.getSubOrderStatus(orderId).getSubOrderStatus());
		// Cancels the order this test made, so it does not stay open on the server.
		api.cancelOrder2(orderId);
	}

	@Test
	public void buyWithNoSeatChosenOnlyAsksForOne() throws Exception {
		MovieTicketSeatingActivity seating = openSeating(10028);
		seating.findViewById(R.id.buy_ticket).performClick();
		assertEquals("请选择要购买的座位", ShadowToast.getTextOfLatestToast());
		// No screen was started: a buy with nothing chosen stops at the toast.
		assertEquals(null, shadowOf(seating).peekNextStartedActivity());
	}

	@Test
	public void seatThatWouldLeaveASingleSeatAtTheRowEndIsRefused() throws Exception {
		MovieTicketSeatingActivity seating = openSeating(10028);
		seat(seating, 2, 2).performClick(); // 2排2座: 2排1座 would be left alone
		assertEquals("请不要留下单个空座", ShadowToast.getTextOfLatestToast());
		// The refused seat is not selected.
		assertFalse(AppDriver.visibleText(seating).contains("2排2座"));
		// Taking the row's end seat 2排1座 instead leaves no lone empty seat, so it is accepted.
		seat(seating, 2, 1).performClick();
		assertTrue(AppDriver.visibleText(seating).contains("2排1座"));
	}

	/** A locked seat order, as the seat screen leaves it, opened the way openTicketOrder does. */
	private MovieTicketActivity orderReview(int dId, String seatId) throws Exception {
		// The order comes straight from the api, not from the seat screen. Each test that calls
		// this takes its own seat on showing 10046 (306, 309, 304, 308 and 307), so no two tests
		// ask for the same seat.
		long orderId = api.createOrder(dId, seatId, "13800138000").getOrderId();
		Intent intent = new Intent();
		intent.putExtra("ticketOrderId", orderId);
		MovieTicketActivity review = AppDriver.start(MovieTicketActivity.class, intent);
		// The price 45.00 appears once the order has loaded, so later steps read filled-in text.
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(review).contains("45.00")));
		return review;
	}

	/** The pay countdown in the order screen's title, "mm:ss", in seconds. */
	private static int seconds(String text) {
		// Reads the first five characters as mm:ss; for example, "14:32" gives 14*60+32 = 872.
		// This works only if the text starts with the countdown, as the regex in
		// orderReviewCountsDownAndPaysFromTheBalance checks.
		return Integer.parseInt(text.substring(0, 2)) * 60 + Integer.parseInt(text.substring(3, 5));
	}

	private static MoviePayTicketActivity toPayment(MovieTicketActivity review) throws Exception {
		review.findViewById(R.id.orderButton).performClick();
		assertTrue(AppDriver.waitFor(() -> shadowOf(review).peekNextStartedActivity() != null));
		MoviePayTicketActivity pay = (MoviePayTicketActivity) AppDriver.follow(review);
		assertTrue(AppDriver.waitFor(() -> pay.findViewById(R.id.phoneView).getVisibility() == View.VISIBLE));
		return pay;
	}

	@Test
	public void orderReviewCountsDownAndPaysFromTheBalance() throws Exception {
		MovieTicketActivity review = orderReview(10046, "306");
		String text = AppDriver.visibleText(review);
		// The regex requires the text to start with a countdown from 14:00 to 15:59 followed by a
		// newline. (?s) lets .* run over the remaining lines.
		assertTrue(text, text.contains("3D（142分钟）") && text.contains("1号厅  3排6座") && text.matches("(?s)1[45]:\\d\\d\n.*"));
		int left = seconds(text);
		AppDriver.idleFor(60000);
		// idleFor advances 60000 ms, so the countdown must drop by 60 seconds. The delta of 1
		// allows for a tick landing on either side of the wait.
		assertEquals(left - 60, seconds(AppDriver.visibleText(review)), 1);

		MoviePayTicketActivity pay = toPayment(review);
		long orderId = pay.getIntent().getLongExtra("ticketOrderId", 0);
		((EditText) pay.findViewById(R.id.phoneView)).setText("123456");
		pay.findViewById(R.id.payButton).performClick();
		assertTrue(AppDriver.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
		Activity done = AppDriver.follow(pay);
		assertEquals(MoviePaySuccessActivity.class, done.getClass());
		assertTrue(AppDriver.visibleText(done), AppDriver.visibleText(done).contains("支付成功"));
		// Status 30 shows the server recorded the payment.
		assertEquals(30, api.getOrderStatus(orderId).getOrderStatus());

		View root = done.getWindow().getDecorView(); // "查看我的订单" on the result screen
		// Without a measure and layout pass the ExpandableListView has no child views, and
		// getChildAt(1) below would give null.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		android.widget.ExpandableListView next = (android.widget.ExpandableListView) done.findViewById(R.id.ticketList2);
		next.performItemClick(next.getChildAt(1), 1, 0);
		assertEquals(OrderListActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unionPayTakesNoPaymentSoTheOrderStaysUnpaid() throws Exception {
		MovieTicketActivity review = orderReview(10046, "309");
		review.findViewById(R.id.orderButton).performClick();
		assertTrue(AppDriver.waitFor(() -> shadowOf(review).peekNextStartedActivity() != null));
		// The payment screen is built here rather than through AppDriver.follow, because the
		// controller is kept to pause and resume the screen after the plugin.
		org.robolectric.android.controller.ActivityController<MoviePayTicketActivity> screen = org.robolectric.Robolectric
				.buildActivity(MoviePayTicketActivity.class, shadowOf(review).getNextStartedActivity()).setup();
		MoviePayTicketActivity pay = screen.get();
		long orderId = pay.getIntent().getLongExtra("ticketOrderId", 0);
		assertTrue(AppDriver.waitFor(() -> pay.findViewById(R.id.phoneView).getVisibility() == View.VISIBLE));
		View root = pay.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		android.widget.ExpandableListView methods = (android.widget.ExpandableListView) pay.findViewById(R.id.ticketList2);
		methods.performItemClick(methods.getChildAt(2), 2, 1); // 银联在线支付

		assertTrue(AppDriver.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null));
		// Starts the 银联 plugin screen that the method list asked for. It takes no payment, so the
		// order must stay at status 10.
		org.robolectric.Robolectric.buildActivity(com.unionpay.upomp.bypay.util.UpompPayActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
		screen.pause().resume(); // back from the plugin
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(pay).contains("支付未完成")));
		assertEquals(10, api.getOrderStatus(orderId).getOrderStatus());
		api.cancelOrder2(orderId);
	}

	@Test
	public void alipayTakesNoPaymentSoTheOrderStaysUnpaid() throws Exception {
		// Called before any order or payment screen exists in this test, so it is in place when
		// 支付宝 is chosen.
		AppDriver.alipayPlugin();
		MoviePayTicketActivity pay = toPayment(orderReview(10046, "304"));
		long orderId = pay.getIntent().getLongExtra("ticketOrderId", 0);
		View root = pay.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		android.widget.ExpandableListView methods = (android.widget.ExpandableListView) pay.findViewById(R.id.ticketList2);
		methods.performItemClick(methods.getChildAt(1), 1, 0); // 支付宝; its plugin answers unpaid
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(pay).contains("支付未完成")));
		assertEquals(10, api.getOrderStatus(orderId).getOrderStatus());
		api.cancelOrder2(orderId);
	}

	@Test
	public void orderReviewCancelsTheOrder() throws Exception {
		MovieTicketActivity review = orderReview(10046, "308");
		long orderId = review.getIntent().getLongExtra("ticketOrderId", 0);
		review.findViewById(R.id.cancelButton).performClick();
		// Confirms the cancel dialog with its positive button. The screen then finishes and shows
		// the toast.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> review.isFinishing()));
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		// Status 100 is the cancelled order.
		assertEquals(100, api.getOrderStatus(orderId).getOrderStatus());
	}

	@Test
	public void wrongPayPasswordLeavesTheOrderUnpaid() throws Exception {
		MoviePayTicketActivity pay = toPayment(orderReview(10046, "307"));
		long orderId = pay.getIntent().getLongExtra("ticketOrderId", 0);
		((EditText) pay.findViewById(R.id.phoneView)).setText("000000");
		pay.findViewById(R.id.payButton).performClick();
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(pay).contains("支付失败，请检查支付密码")));
		// A refused password leaves the order at 10, the same as before paying.
		assertEquals(10, api.getOrderStatus(orderId).getOrderStatus());
		api.cancelOrder2(orderId);
	}

	@Test
	public void voucherBoughtIsConfirmedAndGoesToPaymentWithItsTotal() throws Exception {
		Intent intent = new Intent(); // as CinemaDetailActivity's e-ticket button builds it
		intent.putExtra("cinemaId", "2001");
		intent.putExtra("cinema_name", "星光国际影城");
		EticketActivity buy = AppDriver.start(EticketActivity.class, intent);
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(buy).contains("全天2D影片通用")));
		String text = AppDriver.visibleText(buy);
		// The voucher page shows 90 days of validity, the price as ￥30.0 and the phone number
		// 13800138000.
		assertTrue(text, text.contains("90天") && text.contains("￥30.0") && text.contains("13800138000"));

		buy.findViewById(R.id.ticket_confirm).performClick();
		assertTrue(AppDriver.waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null));
		Activity affirm = AppDriver.follow(buy);
		assertEquals(EticketAffirmActivity.class, affirm.getClass());
		// The confirm page formats the same price with two decimals, ￥30.00.
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(affirm).contains("￥30.00")));
		assertTrue(AppDriver.visibleText(affirm).contains("2D通兑券"));

		affirm.findViewById(R.id.ticket_order_pay).performClick();
		assertTrue(AppDriver.waitFor(() -> shadowOf(affirm).peekNextStartedActivity() != null));
		MoviePayTicketActivity pay = (MoviePayTicketActivity) AppDriver.follow(affirm);
		assertTrue(AppDriver.visibleText(pay), AppDriver.visibleText(pay).contains("￥30.00"));
		// Cancels the voucher order carried by the payment screen's intent.
		api.cancelOrder2(pay.getIntent().getLongExtra("ticketOrderId", 0));
	}
}
