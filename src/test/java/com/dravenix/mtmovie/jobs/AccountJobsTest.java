/*
 * Runs the account screens against the API server. Each test signs in through TestServer, opens
 * the user centre and drives the screens it leads to, checking what they show against what the
 * same API returns. Helpers lay screens out at a fixed 480 by 800 size so list rows exist, wait
 * for a start request and follow it, and find an order's row by the id printed in it. Tests make
 * their own orders and balance changes on the server, and some cancel them again at the end.
 */
package com.dravenix.mtmovie.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import apiserver.ApiServer;

import com.dravenix.mtmovie.AppDriver;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.api.BaseApi;
import com.dravenix.mtmovie.ui.cinema.EticketAffirmActivity;
import com.dravenix.mtmovie.ui.cinema.MovieTicketActivity;
import com.dravenix.mtmovie.ui.more.AccountRechargeActivity;
import com.dravenix.mtmovie.ui.more.BindMobileActivity;
import com.dravenix.mtmovie.ui.more.CenterActivity;
import com.dravenix.mtmovie.ui.more.ChangeRecordActivity;
import com.dravenix.mtmovie.ui.more.ElticketDetailActivity;
import com.dravenix.mtmovie.ui.more.ElticketListActivity;
import com.dravenix.mtmovie.ui.more.OrderDetailActivity;
import com.dravenix.mtmovie.ui.more.OrderListActivity;

import com.unionpay.upomp.bypay.util.UPOMP;
import com.unionpay.upomp.bypay.util.UpompPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account jobs: user centre, recharge and balance records, mobile binding, seat and e-ticket orders. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	/**
	 * Set afresh before each test; TestServer.api starts the server only on its first call.
	 */
	private BaseApi api;

	@Before
	public void phone() {
		AppDriver.phone();
		api = TestServer.api();
	}

	/** The user centre as the "mine" menu opens it for a signed-in user (MainMenuClickListener: a plain intent). */
	private CenterActivity centre(String email, String password) throws Exception {
		// Signing in first means the centre loads this user's data; the wait on the yuan sign
		// holds until the balance has arrived.
		TestServer.login(email, password);
		CenterActivity centre = AppDriver.start(CenterActivity.class, new Intent());
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(centre).contains("￥")));
		return centre;
	}

	private static String yuan(double v) {
		// Uses thousands separators and two decimals, e.g. 1234.5 becomes 1,234.50, the form the
		// assertions expect the screens to print.
		return new java.text.DecimalFormat("#,##0.00").format(v);
	}

	/** Lays a screen out at phone size, so its lists make their rows. */
	private static void layout(Activity a) {
		View root = a.getWindow().getDecorView();
		// Without a measure and layout pass a ListView has made no child rows, so getChildAt would
		// return null.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	private static Activity next(Activity from) throws Exception {
		// Waits for the start request, which may come from a background task, before following it.
		assertTrue(AppDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
		return AppDriver.follow(from);
	}

	private static void tapRow(Activity a, int listId, int position) {
		layout(a);
		ListView list = (ListView) a.findViewById(listId);
		// Passes the laid-out row as the clicked view, with position and id both set to the row
		// index.
		list.performItemClick(list.getChildAt(position), position, position);
	}

	@Test
	public void centreShowsTheAccountAndRefreshes() throws Exception {
		CenterActivity centre = centre("test@movies.example", "test123");
		String text = AppDriver.visibleText(centre);
		assertTrue(text, text.contains("影迷小明") && text.contains("13800138000") && text.contains("在线选座订单"));
		// The expected amount is read from the API when asserting, so the test holds for whatever
		// balance earlier tests left.
		assertTrue(text, text.contains("￥" + yuan(api.getAccountDetail().getBalance())));

		// Recharging on the server behind the screen, then tapping refresh, shows that the centre
		// fetches the new balance instead of keeping the old one.
		api.rechargeAccount("CARD50A");
		double balance = api.getAccountDetail().getBalance();
		centre.findViewById(R.id.btn_center).performClick();
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(centre).contains("￥" + yuan(balance))));
	}

	@Test
	public void rechargeByUnionPayCreditsTheBalanceOncePaid() throws Exception {
		CenterActivity centre = centre("test@movies.example", "test123");
		double before = api.getAccountDetail().getBalance();
		centre.findViewById(R.id.btn_save).performClick();
		// Builds the recharge screen by hand from the captured intent and keeps its controller, so
		// the test can pause and resume it later.
		assertTrue(AppDriver.waitFor(() -> shadowOf(centre).peekNextStartedActivity() != null));
		org.robolectric.android.controller.ActivityController<AccountRechargeActivity> screen = Robolectric
				.buildActivity(AccountRechargeActivity.class, shadowOf(centre).getNextStartedActivity()).setup();
		AccountRechargeActivity recharge = screen.get();
		layout(recharge);
		android.widget.ExpandableListView methods = (android.widget.ExpandableListView) recharge.findViewById(R.id.list);
		// Flat position 2 with id 1 is the UnionPay row of the expandable method list.
		methods.performItemClick(methods.getChildAt(2), 2, 1); // 银联在线支付
		Dialog amount = ShadowDialog.getLatestDialog();
		((EditText) amount.findViewById(R.id.edit)).setText("50");
		amount.findViewById(R.id.btn_save).performClick();

		// the UnionPay plugin opens, takes no payment and hands the order back
		assertTrue(AppDriver.waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null));
		Intent plugin = shadowOf(recharge).getNextStartedActivity();
		Robolectric.buildActivity(UpompPayActivity.class, plugin).setup();
		// Pulls the merchant order id out of the XML result the plugin left in UPOMP, e.g. a
		// result holding <merchantOrderId>42< gives 42.
		long orderId = Long.parseLong(UPOMP.getPayResult().replaceAll("(?s).*<merchantOrderId>(\\d+)<.*", "$1"));
		// Marking the order paid on the server before the resume means the screen's check on
		// return sees it paid and shows the raised balance.
		ApiServer.markPaid(orderId);
		screen.pause().resume(); // back from the plugin
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(recharge).contains("充值成功")
				&& AppDriver.visibleText(recharge).contains(yuan(before + 50))));
	}

	@Test
	public void rechargeByAlipayTakesNoPaymentSoTheBalanceStays() throws Exception {
		AppDriver.alipayPlugin();
		CenterActivity centre = centre("test@movies.example", "test123");
		double before = api.getAccountDetail().getBalance();
		centre.findViewById(R.id.btn_save).performClick();
		AccountRechargeActivity recharge = (AccountRechargeActivity) next(centre);
		layout(recharge);
		android.widget.ExpandableListView methods = (android.widget.ExpandableListView) recharge.findViewById(R.id.list);
		// The alipay plugin set up through AppDriver answers unpaid, so the balance read before
		// the tap must equal the one after.
		methods.performItemClick(methods.getChildAt(1), 1, 0); // 支付宝; its plugin answers unpaid
		Dialog amount = ShadowDialog.getLatestDialog();
		((EditText) amount.findViewById(R.id.edit)).setText("50");
		amount.findViewById(R.id.btn_save).performClick();
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(recharge).contains("支付未完成")));
		assertEquals(before, api.getAccountDetail().getBalance(), 0.001);
	}

	@Test
	public void balanceRecordsListTheChanges() throws Exception {
		CenterActivity centre = centre("test@movies.example", "test123");
		api.rechargeAccount("CARD100A");
		// Row 2 of the centre's menu opens the balance records.
		tapRow(centre, R.id.list, 2);
		ChangeRecordActivity records = (ChangeRecordActivity) next(centre);
		// Waiting on the current balance shows the records have loaded; the 100 yuan recharge
		// above must then appear as income.
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(records).contains("￥" + yuan(api.getAccountDetail().getBalance()))));
		layout(records);
		String text = AppDriver.visibleText(records);
		assertTrue(text, text.contains("影迷小明") && text.contains("充值") && text.contains("收入:\n￥100.0"));
	}

	@Test
	public void bindChangeAndUnbindTheMobile() throws Exception {
		// This user starts with no mobile bound, as the first assertion checks.
		CenterActivity centre = centre("demo@movies.example", "demo123");
		centre.findViewById(R.id.rl).performClick();
		BindMobileActivity bind = (BindMobileActivity) next(centre);
		assertTrue(AppDriver.visibleText(bind).contains("未绑定"));

		bind.findViewById(R.id.btn).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		EditText mobile = (EditText) dialog.findViewById(R.id.edit);
		// Seven digits are rejected on the field itself with an error; the eleven-digit number
		// after it asks the server to send a code.
		mobile.setText("1390013");
		dialog.findViewById(R.id.btn_save).performClick();
		assertEquals("请输入正确的手机号码", String.valueOf(mobile.getError()));

		mobile.setText("13900139000");
		dialog.findViewById(R.id.btn_save).performClick();
		assertTrue(AppDriver.waitFor(() -> "发送激活码成功,请查收".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
		((EditText) dialog.findViewById(R.id.editView)).setText(ApiServer.smsCode("13900139000"));
		dialog.findViewById(R.id.btn_cancle).performClick();
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(bind).contains("13900139000")));
		assertEquals("13900139000", api.getAccountDetail().getMobile());

		bind.findViewById(R.id.btn_save).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(bind).contains("未绑定")));
		// Unbinding leaves an empty mobile on the server, not null.
		assertEquals("", api.getAccountDetail().getMobile());
	}

	/** An unpaid seat order, as the order review leaves it after its pay button. */
	private long unpaidSeatOrder(String seat) throws Exception {
		// Creates an order at session 10055 for the given seat; setOrderFinished then puts it in
		// the unpaid state the order list shows.
		long id = api.createOrder(10055, seat, "13800138000").getOrderId();
		api.setOrderFinished(id);
		return id;
	}

	private View rowView(Activity list, long orderId) throws Exception {
		// A one-element array lets the lambda hand back the row it found.
		View[] row = new View[1];
		// Lays the list out again on each try, because rows exist only after layout and the list
		// may still be loading.
		assertTrue("no row for " + orderId, AppDriver.waitAsTimePasses(() -> {
			layout(list);
			ListView rows = (ListView) list.findViewById(R.id.menu_list);
			for (int i = 0; i < rows.getChildCount(); i++)
				if (((android.widget.TextView) rows.getChildAt(i).findViewById(rowIdView(list))).getText().toString().equals(String.valueOf(orderId)))
					row[0] = rows.getChildAt(i);
			return row[0] != null;
		}));
		return row[0];
	}

	private static int rowIdView(Activity list) {
		// Seat-order rows print the order id in titleView, e-ticket rows in no.
		return list instanceof OrderListActivity ? R.id.titleView : R.id.no;
	}

	@Test
	public void seatOrderListCountsDownAndResumesPayment() throws Exception {
		CenterActivity centre = centre("test@movies.example", "test123");
		long orderId = unpaidSeatOrder("402");
		tapRow(centre, R.id.list, 0);
		OrderListActivity list = (OrderListActivity) next(centre);
		View row = rowView(list, orderId);
		// The pattern needs (未支付) followed by a line of minutes and seconds starting 14 or 15, the
		// countdown to the pay deadline; waitAsTimePasses lets the clock run until it appears.
		assertTrue(AppDriver.visibleText(list), AppDriver.waitAsTimePasses(
				() -> AppDriver.visibleText(list).matches("(?s).*\\(未支付\\).*\\n1[45]:\\d\\d\\n.*")));

		// The row's cancelButton reopens the order review with the order id as ticketOrderId, so
		// payment can resume.
		row.findViewById(R.id.cancelButton).performClick();
		Activity review = next(list);
		assertEquals(MovieTicketActivity.class, review.getClass());
		assertEquals(orderId, review.getIntent().getLongExtra("ticketOrderId", 0));
		// Cancels the order on the server so it does not linger in later tests' lists.
		api.cancelOrder2(orderId);
	}

	@Test
	public void seatOrderDetailCancelsAnUnpaidOrderAndResendsAPaidOnesCode() throws Exception {
		CenterActivity centre = centre("test@movies.example", "test123");
		long unpaid = unpaidSeatOrder("403");
		long paid = unpaidSeatOrder("406");
		// One of the two orders is paid by balance, so the detail screen is checked in both
		// states.
		api.payByBalance(paid, "123456");
		tapRow(centre, R.id.list, 0);
		OrderListActivity list = (OrderListActivity) next(centre);

		rowView(list, unpaid).findViewById(R.id.confirmButton).performClick();
		OrderDetailActivity detail = (OrderDetailActivity) next(list);
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(detail).contains("星际远航")));
		detail.findViewById(R.id.reissue_exchange_code).performClick();
		AlertDialog reissue = ShadowAlertDialog.getLatestAlertDialog();
		// Backing out of the reissue question first makes sure the cancel button raises its own
		// dialog, which is checked by its message.
		reissue.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // backed out: cancel asks its own question
		assertTrue(AppDriver.waitFor(() -> !reissue.isShowing()));
		detail.findViewById(R.id.cancel_order).performClick();
		assertEquals(detail.getString(R.string.cancel_order_alert), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> detail.isFinishing()));
		// Status 100 is what the server reports for the order after this cancel.
		assertEquals(100, api.getOrderStatus(unpaid).getOrderStatus());

		rowView(list, paid).findViewById(R.id.contentLayout).performClick();
		OrderDetailActivity paidDetail = (OrderDetailActivity) next(list);
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(paidDetail).contains("4排6座")));
		paidDetail.findViewById(R.id.reissue_exchange_code).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> "兑换码发送成功,请查收".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
	}

	@Test
	public void eticketOrdersResumePaymentRedeemAndRefund() throws Exception {
		CenterActivity centre = centre("test@movies.example", "test123");
		// Two e-ticket orders at the same cinema: one is left unpaid and one is paid by balance.
		long unpaid = api.createETicketOrder(5001, 1, "13800138000", "2001").getOrderId();
		long paid = api.createETicketOrder(5001, 2, "13800138000", "2001").getOrderId();
		api.payByBalance(paid, "123456");
		tapRow(centre, R.id.list, 1);
		ElticketListActivity list = (ElticketListActivity) next(centre);

		rowView(list, unpaid).findViewById(R.id.other_eticket_cancel).performClick();
		Activity affirm = next(list);
		assertEquals(EticketAffirmActivity.class, affirm.getClass());
		assertEquals(unpaid, affirm.getIntent().getLongExtra("ticketOrderId", 0));

		rowView(list, paid).findViewById(R.id.rl_content).performClick();
		ElticketDetailActivity detail = (ElticketDetailActivity) next(list);
		// The expected electronic code comes from the server's own record of the paid order.
		String code = api.getETicketOrderInfo(paid).getSubOrders().get(0).getElectronicCode();
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(detail).contains(code)));
		detail.findViewById(R.id.btn_orderdetail_resend).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> "兑换码发送成功,请查收".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));

		rowView(list, unpaid).findViewById(R.id.rl_content).performClick();
		ElticketDetailActivity unpaidDetail = (ElticketDetailActivity) next(list);
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(unpaidDetail).contains("未支付")));
		// On an unpaid e-ticket the seat_id view acts as the cancel button; confirming finishes
		// the screen and the server then reports status 100.
		unpaidDetail.findViewById(R.id.seat_id).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> unpaidDetail.isFinishing()));
		assertEquals(100, api.getOrderStatus(unpaid).getOrderStatus());
	}
}
