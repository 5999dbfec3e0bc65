// Stand-in for the app's server: sign-in, account, seat plans and seat locks, seat and e-ticket orders, payment
// (balance; Alipay/UnionPay stay unpaid unless a test calls ApiServer.markPaid), recharge and mobile binding.
// Order status: 0 seats locked, 10 awaiting payment, 30 paid, 100 cancelled or timed out.
package apiserver;

import static apiserver.ApiServer.o;
import static apiserver.ApiServer.ok;
import static apiserver.ContentRoutes.num;
import static apiserver.Store.*;

import java.util.*;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apiserver.ApiServer.Fail;
import apiserver.ApiServer.Req;
import apiserver.Store.Order;
import apiserver.Store.Show;

final class TicketRoutes {
	private final ApiServer srv;
	private final Store st;
	private final Random random = new Random();

	TicketRoutes(ApiServer srv, Store st) {
		this.srv = srv;
		this.st = st;
	}

	void register() {
		srv.on("signin", (r, a) -> {
			String name = r.p("email");
			for (JSONObject u : st.users.values())
				if (!name.isEmpty() && (name.equalsIgnoreCase(u.getString("email")) || name.equals(u.getString("mobile")))) {
					if (!u.getString("password").equals(r.form.get("password")))
						break;
					String token = UUID.randomUUID().toString().replace("-", "");
					st.sessions.put(token, u.getInt("id"));
					r.setCookie = "msession=" + token + "; Path=/";
					return o("success", true, "error", "", "userId", u.get("id"), "nickname", u.get("nickname"), "mobile", u.get("mobile"));
				}
			return o("success", false, "error", "用户名或密码错误");
		});
		srv.on("account/detail", (r, a) -> {
			JSONObject u = st.users.get(r.user());
			return o("headPic", img("user", u.get("id")), "nickname", u.get("nickname"), "balance", u.get("balance"),
					"rechargeMax", u.get("rechargeMax"), "bindMobile", u.get("mobile"));
		});
		// seats and seat orders
		srv.on("showtime/*", (r, a) -> seatPlan(show(a[0]), r.userId));
		srv.on("showtime/createOrder", (r, a) -> lockSeats(r));
		srv.on("order/getSubOrderStatus", (r, a) -> {
			Order o = st.order(r.p("subOrderId"), r.user());
			return o("orderId", o.id, "subOrderId", o.subId, "subOrderStatus", o.subStatus);
		});
		srv.on("order/getOrderStatus", (r, a) -> {
			Order o = st.order(r.p("orderId"), r.user());
			return o("orderId", o.id, "orderStatus", o.status);
		});
		srv.on("order/setOrderCreateFinshed", (r, a) -> {
			Order o = st.order(r.p("orderId"), r.user());
			if (o.status != 0 && o.status != 10)
				throw new Fail(o.status == 30 ? 2 : o.status, o.status == 30 ? "订单已支付" : "订单已失效");
			o.status = 10;
			return ok().put("orderId", o.id).put("subOrderId", o.subId);
		});
		srv.on("order/cancel", (r, a) -> cancel(st.order(r.p("orderId"), r.user())));
		srv.on("order/resendSMS", (r, a) -> {
			Order o = st.order(r.p("subOrderId"), r.user());
			if (o.status != 30)
				throw new Fail(-3, "订单未支付");
			return ok().put("msg", "已发送到" + o.mobile);
		});
		srv.on("showtime/getOnlineOrderInfo/*", (r, a) -> {
			Order o = seatOrder(a[0], r.user());
			Show s = o.show;
			JSONObject m = st.movies.get(s.movieId), c = st.cinemas.get(s.cinemaId);
			return o("movieName", m.get("titleCn"), "language", s.language, "version", s.version, "versionDesc", s.versionDesc,
					"length", m.get("length"), "date", bj(s.start), "cname", c.get("name"), "hall", s.hall, "sateName", seatNames(o),
					"count", o.quantity, "price", o.unit, "cPrice", o.amount(), "tel", c.get("tel"), "orderStatus", o.status,
					"payEndTime", bj(o.payEnd), "dId", s.dId);
		});
		srv.on("order/onlineticket/*", (r, a) -> orderList(r.user(), "seat", num(a[0])));
		srv.on("order/eticketNew/*", (r, a) -> orderList(r.user(), "eticket", num(a[0])));
		srv.on("order/onlineticketdetail/*", (r, a) -> detail(seatOrder(a[0], r.user())));
		srv.on("order/eticketdetail/*", (r, a) -> detail(st.order(a[0], r.user())));
		srv.on("eticket/getETicketOrderInfoNew/*", (r, a) -> {
			Order o = st.order(a[0], r.user());
			JSONObject d = detail(o);
			return d.put("tel", d.get("ctel")).put("subOrderStatus", o.subStatus).put("subOrderList", new JSONArray().put(o("cinemaId",
					d.getString("cinemaId"), "electronicCode", o.code, "cinemaName", d.get("cinemaName"), "commodityId", d.opt("commodityId"),
					"commodityName", d.opt("commodityName"), "cPrice", o.amount(), "price", o.unit, "quantity", o.quantity, "serviceFee", 0,
					"startTime", d.get("startTime"), "endTime", d.get("endTime"))));
		});
		// e-tickets (vouchers); the code names no URL for the commodity list, this one is the stand-in's
		srv.on("eticket/commodity/*", (r, a) -> {
			JSONArray out = new JSONArray();
			int cinema = st.cinema(a[0]).getInt("id");
			for (JSONObject c : st.commodities.values())
				if (c.getInt("cinemaId") == cinema)
					out.put(commodity(c).put("quantity", stock(c)));
			return out;
		});
		srv.on("eticket/createETicketOrder", (r, a) -> {
			int u = r.user();
			JSONObject c = find(st.commodities, r.p("commodityId"), "商品");
			int q = r.i("quantity");
			if (!r.p("cinemaId").isEmpty() && !r.p("cinemaId").equals(c.getString("cinemaId")))
				throw new Fail(-3, "该影院没有这个商品");
			if (q < 1 || q > c.getInt("limitCount"))
				throw new Fail(-3, "每单限购" + c.getInt("limitCount") + "张");
			if (q > stock(c))
				throw new Fail(100, "库存不足");
			Order o = st.newOrder("eticket", u);
			o.mobile = mobile(r.p("mobile"));
			o.commodity = c;
			o.quantity = q;
			o.unit = c.getInt("price");
			o.status = 10;
			o.desc = st.cinemas.get(c.getInt("cinemaId")).getString("name") + " " + c.getString("name");
			return ok().put("orderId", o.id).put("subOrderId", o.subId);
		});
		// payment
		srv.on("order/balancePay", (r, a) -> {
			Order o = payable(r.p("orderId"), r.user());
			checkBalance(o, r.form.get("pwd"), o.amount());
			o.balancePart = o.amount();
			o.thirdPartyAmount = 0;
			st.pay(o);
			return ok().put("orderId", o.id).put("subOrderId", o.subId);
		});
		srv.on("order/thirdPartyPay", (r, a) -> {
			Order o = payable(r.p("orderId"), r.user());
			long amount = r.l("amount");
			if (amount < 0 || amount > o.amount())
				throw new Fail(-3, "支付金额不正确");
			if (amount > 0 && r.i("payType") != 5 && r.i("payType") != 6)
				throw new Fail(-3, "支付方式无效");
			checkBalance(o, r.form.get("pwd"), o.amount() - amount);
			o.balancePart = (int) (o.amount() - amount);
			o.thirdPartyAmount = (int) amount;
			o.payType = r.i("payType");
			if (amount == 0) {
				st.pay(o);
				return ok().put("orderId", o.id);
			}
			return ok().put("status", 1).put("orderId", o.id).put("formXML", payForm(o));
		});
		srv.on("account/payReturn", (r, a) -> {
			if (r.p("formXML").matches("(?s)resultStatus=\\{(?!9000\\}).*")) // the Alipay plugin's answer: not paid
				throw new Fail(-1, "支付未完成");
			String id = r.p("formXML").replaceAll("(?s).*(?:merchantOrderId>|out_trade_no=\"?)(\\d+).*", "$1");
			if (!id.matches("\\d+"))
				throw new Fail(-1, "支付结果无效");
			Order o = st.order(id, r.user());
			if (o.status != 30)
				throw new Fail(-1, "支付未完成");
			return ok().put("orderId", o.id).put("rechargeNumber", o.kind.equals("recharge") ? String.valueOf(o.id) : "");
		});
		// account
		srv.on("account/createRecharge", (r, a) -> {
			JSONObject u = st.users.get(r.user());
			long yuan = r.l("amount") / 100; // the app sends fen (entered yuan * 100)
			if (yuan <= 0 || yuan * 100 > u.getLong("rechargeMax"))
				throw new Fail(0, "充值金额须在1到" + u.getLong("rechargeMax") / 100 + "元之间");
			if (r.i("payType") != 5 && r.i("payType") != 6)
				throw new Fail(0, "支付方式无效");
			Order o = st.newOrder("recharge", u.getInt("id"));
			o.unit = (int) (yuan * 100);
			o.quantity = 1;
			o.status = 10;
			o.payType = r.i("payType");
			o.desc = "账户充值" + yuan + "元";
			o.payEnd = Long.MAX_VALUE;
			return ok().put("status", 1).put("orderId", o.id).put("rechargeNumber", String.valueOf(o.id)).put("formXML", payForm(o));
		});
		srv.on("account/recharge/*", (r, a) -> {
			int u = r.user();
			String code = a[0];
			if (code.matches("\\d+") && st.orders.containsKey(Long.parseLong(code))) {
				Order o = st.order(code, u);
				if (!o.kind.equals("recharge") || o.status != 30)
					throw new Fail(-2, "充值未到账");
				return ok().put("msg", "充值成功").put("rechargeNumber", code);
			}
			for (JSONObject c : ContentRoutes.list(st.account.getJSONArray("rechargeCodes")))
				if (c.getString("code").equalsIgnoreCase(code)) {
					if (!st.usedCodes.add(c.getString("code")))
						throw new Fail(-1, "充值码已使用");
					st.log(u, 1, c.getLong("amount"), "充值码充值");
					return ok().put("msg", "充值成功，金额" + c.getLong("amount") / 100 + "元");
				}
			throw new Fail(-1, "充值码无效");
		});
		srv.on("account/accountlog/*", (r, a) -> {
			int u = r.user();
			List<JSONObject> all = st.logs.getOrDefault(u, new ArrayList<>());
			return o("balance", st.users.get(u).get("balance"), "accountLog", new JSONArray(page(all, num(a[0]))), "totalPages", pages(all.size()));
		});
		srv.on("account/sendBindingMobileSMS", (r, a) -> {
			int u = r.user();
			String m = mobile(r.p("mobileNum"));
			for (JSONObject x : st.users.values())
				if (m.equals(x.getString("mobile")))
					throw new Fail(-3, x.getInt("id") == u ? "已绑定该号码" : "该号码已被其他账户绑定");
			st.sms.put(u, new String[] { m, String.valueOf(100000 + random.nextInt(900000)) });
			return ok().put("msg", "验证码已发送");
		});
		srv.on("account/validateBindingMobile", (r, a) -> {
			int u = r.user();
			String[] m = st.sms.get(u);
			if (m == null || !m[1].equals(r.p("vcode")))
				throw new Fail(-3, "验证码错误");
			st.sms.remove(u);
			st.users.get(u).put("mobile", m[0]);
			return ok().put("msg", "绑定成功");
		});
		srv.on("account/MobileUnBind", (r, a) -> {
			JSONObject u = st.users.get(r.user());
			if (u.getString("mobile").isEmpty())
				throw new Fail(-3, "没有绑定手机");
			u.put("mobile", "");
			return ok().put("msg", "解绑成功");
		});
	}

	private Show show(String id) {
		Show s = null;
		try {
			s = st.shows.get(Integer.valueOf(id.trim()));
		} catch (NumberFormatException e) {
		}
		if (s == null)
			throw new Fail(-3, "场次不存在");
		return s;
	}

	private JSONObject seatPlan(Show s, Integer user) throws Exception {
		JSONObject c = st.cinemas.get(s.cinemaId);
		if (!c.getBoolean("isTicket") || s.start <= System.currentTimeMillis())
			return o("isSale", false);
		Set<Integer> taken = st.taken(s);
		JSONArray seats = new JSONArray();
		for (int[] x : layout(s)) // x: the seat's 0-based place in its row, the index the app's seat map uses
			seats.put(o("x", x[2] - 1, "y", x[1], "id", x[0], "name", x[0] == 0 ? "" : x[1] + "排" + x[2] + "座", "type", x[3],
					"status", x[0] != 0 && !taken.contains(x[0])));
		Order mine = null;
		for (Order o : st.orders.values())
			if (user != null && o.userId == user && o.show == s && (o.status == 0 || o.status == 10) && st.holds(o))
				mine = o;
		return o("isSale", true, "mtimeSellPrice", s.price, "orderId", mine == null ? 0 : mine.id, "subOrderID", mine == null ? 0 : mine.subId,
				"supplierId", 1, "seat", seats, "provider", new JSONArray().put(o("id", 1, "name", "在线选座", "dId", s.dId)));
	}

	/** Locks the chosen seats in a new order; a seat that is sold or held by a live order can't be taken. */
	private JSONObject lockSeats(Req r) throws Exception {
		int u = r.user();
		Show s = show(r.p("dId"));
		if (!st.cinemas.get(s.cinemaId).getBoolean("isTicket") || s.start <= System.currentTimeMillis())
			throw new Fail(-3, "该场次不能在线选座");
		String mobile = mobile(r.p("mobile"));
		Set<Integer> ids = new LinkedHashSet<>(), valid = new HashSet<>();
		for (String x : r.p("seatId").split(","))
			if (!x.trim().isEmpty())
				ids.add(num(x));
		for (int[] x : layout(s))
			if (x[0] != 0)
				valid.add(x[0]);
		if (ids.isEmpty() || ids.size() > 4)
			throw new Fail(-3, "每次可选1到4个座位");
		if (!valid.containsAll(ids))
			throw new Fail(-3, "座位不存在");
		Set<Integer> taken = st.taken(s);
		for (Integer id : ids)
			if (taken.contains(id))
				throw new Fail(-4, "座位" + (id / 100) + "排" + (id % 100) + "座已被占用");
		Order o = st.newOrder("seat", u);
		o.show = s;
		o.seats.addAll(ids);
		o.quantity = ids.size();
		o.unit = s.price;
		o.mobile = mobile;
		o.desc = st.movies.get(s.movieId).getString("titleCn") + " " + st.cinemas.get(s.cinemaId).getString("name");
		return ok().put("orderId", o.id).put("subOrderId", o.subId);
	}

	private static String mobile(String m) {
		if (!m.matches("1[3-9]\\d{9}"))
			throw new Fail(-2, "手机号码格式不正确");
		return m;
	}

	private Order seatOrder(String id, int user) {
		Order o = st.order(id, user);
		if (!o.kind.equals("seat"))
			throw new Fail(-3, "订单不存在");
		return o;
	}

	private Order payable(String id, int user) {
		Order o = st.order(id, user);
		if (o.kind.equals("recharge") || (o.status != 0 && o.status != 10))
			throw new Fail(-3, o.status == 30 ? "订单已支付" : "订单已失效");
		return o;
	}

	private void checkBalance(Order o, String pwd, long part) throws JSONException {
		JSONObject u = st.users.get(o.userId);
		if (part <= 0)
			return;
		if (!u.getString("payPassword").equals(pwd))
			throw new Fail(-5, "支付密码错误");
		if (u.getLong("balance") < part)
			throw new Fail(-6, "账户余额不足");
	}

	private JSONObject cancel(Order o) throws JSONException {
		if (o.status == 30 && o.kind.equals("eticket")) {
			st.log(o.userId, 3, o.amount(), "退款 " + o.desc);
			o.status = 100;
			o.subStatus = 100;
			return ok().put("msg", "退款成功，已退回账户余额");
		}
		if (o.status == 30)
			throw new Fail(2, "订单已支付，不能取消");
		if (o.status == 100 || o.kind.equals("recharge"))
			throw new Fail(-3, "订单已失效");
		o.status = 100;
		o.subStatus = 100;
		return ok().put("msg", "订单已取消");
	}

	private int stock(JSONObject c) throws JSONException {
		int held = 0;
		for (Order o : st.orders.values())
			if (o.commodity == c && st.holds(o))
				held += o.quantity;
		return c.getInt("quantity") - held;
	}

	private JSONObject commodity(JSONObject c) throws JSONException {
		long now = System.currentTimeMillis();
		return new JSONObject(c.toString()).put("startTime", bj(now)).put("endTime", bj(now + c.getInt("indateDays") * 86400000L));
	}

	private String seatNames(Order o) {
		StringBuilder b = new StringBuilder();
		for (int id : o.seats)
			b.append(b.length() > 0 ? "," : "").append(id / 100).append("排").append(id % 100).append("座");
		return b.toString();
	}

	private JSONObject orderList(int user, String kind, int page) throws Exception {
		List<Order> mine = new ArrayList<>();
		for (Order o : st.orders.values())
			if (o.userId == user && o.kind.equals(kind)) {
				st.expire(o);
				mine.add(0, o);
			}
		JSONArray out = new JSONArray();
		for (Order o : page(mine, page))
			out.put(o("orderId", o.id, "subOrderId", o.subId, "description", o.desc, "salesAmount", o.amount(), "createTime", bj(o.created),
					"payEndTime", bj(o.payEnd), "orderStatus", o.status));
		return o("totalCount", mine.size(), "orders", out);
	}

	/** One order's detail; seat orders and e-ticket orders share the shape, each filling its own part. */
	private JSONObject detail(Order o) throws JSONException {
		if (o.kind.equals("recharge"))
			throw new Fail(-3, "订单不存在");
		boolean seat = o.kind.equals("seat");
		JSONObject c = st.cinemas.get(seat ? o.show.cinemaId : o.commodity.getInt("cinemaId"));
		JSONObject d = o("orderId", o.id, "subOrderId", o.subId, "createTime", bj(o.created), "orderStatus", o.status, "quantity", o.quantity,
				"price", o.unit, "salePrice", o.unit, "amount", o.amount(), "electronicCode", o.code, "mobile", o.mobile,
				"cinemaId", c.getString("id"), "cinemaName", c.get("name"), "cname", c.get("name"), "cAddress", c.get("address"), "ctel", c.get("tel"),
				"longitude", c.get("longitude"), "latitude", c.get("latitude"), "payEndTime", bj(o.payEnd), "desc", o.desc);
		if (seat) {
			JSONObject m = st.movies.get(o.show.movieId);
			d.put("movieTitle", m.get("titleCn")).put("showtime", bj(o.show.start)).put("hallName", o.show.hall).put("sateName", seatNames(o))
					.put("exchangeStatus", o.status == 30 ? "未取票" : "").put("startTime", bj(o.show.start)).put("endTime", bj(o.show.start))
					.put("commodityName", m.get("titleCn"));
		} else {
			JSONObject k = commodity(o.commodity);
			d.put("commodityId", k.get("commodityId")).put("commodityName", k.get("name")).put("startTime", bj(o.created))
					.put("endTime", bj(o.created + k.getInt("indateDays") * 86400000L)).put("remainQuantity", o.status == 30 ? o.quantity : 0)
					.put("desc", k.get("desc"));
		}
		return d;
	}

	/** What the pay plugin gets: UnionPay (5) an XML order, Alipay (6) an order string. Nothing here ever pays it. */
	private String payForm(Order o) {
		String yuan = String.format(Locale.US, "%.2f", o.thirdPartyAmount > 0 ? o.thirdPartyAmount / 100.0 : o.amount() / 100.0);
		if (o.payType == 5)
			return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><upomp application=\"LanchPay.Req\" version=\"1.0.0\"><merchantName>movies.example"
					+ "</merchantName><merchantId>898000000000001</merchantId><merchantOrderId>" + o.id + "</merchantOrderId><merchantOrderTime>"
					+ fmt("yyyyMMddHHmmss").format(new Date(o.created)) + "</merchantOrderTime><merchantOrderAmt>"
					+ (o.thirdPartyAmount > 0 ? o.thirdPartyAmount : o.amount()) + "</merchantOrderAmt></upomp>";
		return "partner=\"2088000000000000\"&seller=\"pay@movies.example\"&out_trade_no=\"" + o.id + "\"&subject=\"" + o.desc + "\"&body=\""
				+ o.desc + "\"&total_fee=\"" + yuan + "\"&notify_url=\"http://api.movies.example/pay/notify/\"";
	}
}
