/*
 * Turns server JSON responses into model objects, with one static method per response shape:
 * cinema and showtime lists, seat plans, login and account data, orders, electronic tickets,
 * commodities, version info and home page entries. Each method builds a new org.json object or
 * array from the string and reads each scalar field behind an isNull check, so a missing or null
 * field falls back to 0, false or an empty string. It then copies the values into a freshly
 * created model instance. Money fields are divided by 100 before they are stored, timestamps
 * become display strings through DateUtil, and pay deadlines are combined with the server clock
 * from HttpUtil. Only parseLoginResult writes shared state (AppConfig and CacheStore) and only
 * parseBaseResult logs, so the methods can be called in any order.
 */
package com.dravenix.mtmovie.api;

import android.util.Log;

import com.dravenix.mtmovie.model.AccountBalance;
import com.dravenix.mtmovie.model.AccountLogEntry;
import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.model.CinemaItem;
import com.dravenix.mtmovie.model.CinemaMovie;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaOrderItem;
import com.dravenix.mtmovie.model.CommodityInfo;
import com.dravenix.mtmovie.model.ETicketNew;
import com.dravenix.mtmovie.model.OnlineTicket;
import com.dravenix.mtmovie.model.OrderDetail;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.model.OrderSummary;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.Seat;
import com.dravenix.mtmovie.model.SeatPlan;
import com.dravenix.mtmovie.model.ShowSession;
import com.dravenix.mtmovie.model.VersionInfo;
import com.dravenix.mtmovie.ui.holder.ListItemBean;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CacheStore;
import com.dravenix.mtmovie.util.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON解析类
 */
public class JsonParser {
	/**
	 * Single shared instance created lazily by getInstance; every parsing method is static, so the
	 * instance carries no data of its own.
	 */
	private static JsonParser instance;

	/**
	 * Returns the shared instance, creating it under a class lock on first use; the second null
	 * check inside the lock stops two threads that both saw null from each constructing one.
	 */
	public static JsonParser getInstance() {
		if (instance == null) {
			synchronized (JsonParser.class) {
				if (instance == null) {
					instance = new JsonParser();
				}
				return instance;
			}
		} else {
			return instance;
		}
	}

	/**
	 * 得到影院有电影票和影院有电子票的值
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static Map parseCinemaTicketMap(String jsonStr) throws JSONException {
		// The input must be a JSON array; a string that is not one makes the constructor throw
		// JSONException, which propagates to the caller.
		JSONArray jsonArr = new JSONArray(jsonStr);
		Map cmap = new HashMap();
		for (int i = 0; i < jsonArr.length(); i++) {
			JSONObject jsonObj = jsonArr.getJSONObject(i);
			// A missing or null cinemaId becomes 0 and, like any non-positive id, the entry is
			// skipped entirely.
			int cinemaId = !jsonObj.isNull("cinemaId") ? jsonObj.getInt("cinemaId") : 0;
			if (cinemaId > 0) {
				boolean isTicket = !jsonObj.isNull("isTicket") ? jsonObj.getBoolean("isTicket") : false;
				boolean isETicket = !jsonObj.isNull("isETicket") ? jsonObj.getBoolean("isETicket") : false;
				// Cinemas with neither flag set are left out, so for example
				// {cinemaId:5,isTicket:false,isETicket:true} is kept while the same entry with
				// both flags false is dropped.
				if (isTicket || isETicket) {
					Cinema cinema = new Cinema();
					cinema.setTicket(isTicket);
					cinema.setLongitude(!jsonObj.isNull("longitude") ? jsonObj.getDouble("longitude") : 0d);
					cinema.setLatitude(!jsonObj.isNull("latitude") ? jsonObj.getDouble("latitude") : 0d);
					cinema.setETicket(isETicket);
					cinema.setCount(!jsonObj.isNull("count") ? jsonObj.getInt("count") : 0);
					// The id is stored only as the map key in string form, not on the Cinema; a
					// later entry with the same id replaces the earlier one.
					cmap.put(String.valueOf(cinemaId), cinema);
				}
			}
		}
		// Raw map of String id to Cinema, empty when the array is empty or no entry qualifies.
		return cmap;
	}

	/**
	 * 解析影院上映信息
	 * 
	 * @return
	 * @throws JSONException
	 */
	public static Cinema parseShowList(String jsonStr) throws JSONException {
		JSONObject jsonObj;
		// Only the session list and the expired count are set on the returned Cinema; its id and
		// location are not filled here.
		Cinema cinema = new Cinema();
		jsonObj = new JSONObject(jsonStr);
		JSONObject jsonObject;
		List<ShowSession> showSessions = new ArrayList<ShowSession>();
		// The s array is required: if it is missing, getJSONArray throws JSONException and no
		// partial Cinema is returned.
		JSONArray jsonArr = jsonObj.getJSONArray("s");
		int whatcount = 0;
		// Captured once so every session in this response is compared with the same instant.
		long nowTime = System.currentTimeMillis();

		for (int i = 0; i < jsonArr.length(); i++) {
			jsonObject = jsonArr.getJSONObject(i);
			ShowSession showSession = new ShowSession();
			showSession.setTicket(!jsonObject.isNull("isTicket") ? jsonObject.getBoolean("isTicket") : false);
			showSession.setSid(!jsonObject.isNull("sid") ? jsonObject.getInt("sid") : 0);
			// 秒转为毫秒，并减去8小时
			long show = (!jsonObject.isNull("showDay") ? jsonObject.getLong("showDay") : 0) * 1000 - 3600 * 8 * 1000;
			showSession.setShowTime(DateUtil.formatTimeMillis(DateUtil.timeFormat, show));
			showSession.setShowDayMillis(show);
			// Sessions starting strictly after now are marked upcoming; those at or before now are
			// only counted, and that count becomes the cinema's expired count.
			if (nowTime < show) {
				showSession.markUpcoming();
			} else {
				whatcount++;
			}
			showSession.setVersion(!jsonObject.isNull("version") ? jsonObject.getInt("version") : 0);
			showSession.setCinemaPrice(!jsonObject.isNull("cinemaPrice") ? jsonObject.getDouble("cinemaPrice") : 0);
			StringBuffer sb = new StringBuffer();
			String versionDesc = !jsonObject.isNull("versionDesc") ? jsonObject.getString("versionDesc") : "";
			// The display text is built from whichever parts are present, each followed by two
			// spaces, in the order version description, language, length, hall, price; empty parts
			// are skipped so no blank gaps appear.
			if (versionDesc != null && !"".equals(versionDesc)) {
				showSession.setVersionDesc(versionDesc);
				sb.append(versionDesc).append("  ");
			}
			String language = !jsonObject.isNull("language") ? jsonObject.getString("language") : "";
			// A language equal to 不详 is treated like a missing one and is neither stored nor
			// shown.
			if (language != null && !"".equals(language) && !"不详".equals(language)) {
				showSession.setLanguage(language);
				sb.append(language).append("  ");
			}
			int length = !jsonObject.isNull("length") ? jsonObject.getInt("length") : 0;
			if (length > 0) {
				showSession.setLength(length);
				// A length of 120 adds 120分钟 to the text; zero or negative lengths are left out.
				sb.append(length).append("分钟").append("  ");
			}
			String hall = !jsonObject.isNull("hall") ? jsonObject.getString("hall") : "";
			if (hall != null && !"".equals(hall)) {
				showSession.setHall(hall);
				sb.append(hall);
			}
			// The branch depends on isOnSale for the session as filled in by the setters above;
			// when true, the stored salePrice keeps its raw value while the text shows it divided
			// by 100, so 3850 is stored as 3850.0 and shown as 38.5元.
			if (showSession.isOnSale()) {
				double salePrice = !jsonObject.isNull("salePrice") ? jsonObject.getDouble("salePrice") : 0;
				if (salePrice > 0) {
					showSession.setSalePrice(salePrice);
					sb.append(salePrice / 100).append("元").append("  ");
				}
			} else {
				// Otherwise the price string is shown as given, without scaling, and is not stored
				// on the session.
				String price = !jsonObject.isNull("price") ? jsonObject.getString("price") : "";
				if (price != null && !"".equals(price)) {
					sb.append(price).append("元").append("  ");
				}
			}
			showSession.setPriceText(sb.toString());

			List<CinemaItem> provider = new ArrayList<CinemaItem>();
			// Each session must carry a provider array; a missing one throws JSONException and
			// aborts the whole parse.
			JSONArray jsonArr_provider = jsonObject.getJSONArray("provider");
			for (int j = 0; j < jsonArr_provider.length(); j++) {
				JSONObject jsonObj_provider = jsonArr_provider.getJSONObject(j);
				CinemaItem p = new CinemaItem();
				// Providers here carry id, dId and level, whereas the seat-plan parser reads name
				// instead of level.
				p.setId(!jsonObj_provider.isNull("id") ? jsonObj_provider.getLong("id") : 0);
				p.setDid(!jsonObj_provider.isNull("dId") ? jsonObj_provider.getInt("dId") : 0);
				p.setLevel(!jsonObj_provider.isNull("level") ? jsonObj_provider.getInt("level") : 0);
				provider.add(p);
			}
			showSession.setProviders(provider);
			showSessions.add(showSession);
		}
		// The expired count is taken before sorting, so it covers every session in the response
		// whatever their order.
		cinema.setExpiredCount(whatcount);
		// Sorting uses ShowSession's own natural ordering, so the result follows that comparison
		// rather than the order of the s array.
		Collections.sort(showSessions);
		cinema.setShowSessions(showSessions);
		return cinema;
	}

	/**
	 * 得到登陆的结果
	 * 
	 * @param jsonStr
	 *            Json字符串
	 * @return
	 * @throws JSONException
	 */
	public static Account2 parseLoginResult(String jsonStr) throws JSONException {
		Account2 user = new Account2();
		JSONObject jsonObj = new JSONObject(jsonStr);
		// success defaults to false, so a response without it is treated as a failed login and
		// nothing is cached.
		user.setSuccess(!jsonObj.isNull("success") ? jsonObj.getBoolean("success") : false);
		user.setError(!jsonObj.isNull("error") ? jsonObj.getString("error") : "");

		// Identity fields are read, and the user published, only on success.
		if (user.isSuccess()) {
			user.setUserId(!jsonObj.isNull("userId") ? jsonObj.getLong("userId") : 0);
			user.setNickname(!jsonObj.isNull("nickname") ? jsonObj.getString("nickname") : "");
			user.setMobile(!jsonObj.isNull("mobile") ? jsonObj.getString("mobile") : "");

			// The user becomes the process-wide current user and is also persisted under the key
			// mtime_user; both happen before returning, so the login is reflected globally even if
			// a caller ignores the result.
			AppConfig.currentUser = user;
			CacheStore.saveObject(user, "mtime_user");
		}
		return user;
	}

	/**
	 * 得到可售座位信息
	 * 
	 * @param jsonStr
	 * @return SeatPlan
	 * @throws JSONException
	 */
	public static SeatPlan parseSeatSaleInfo(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		SeatPlan seatPlans = new SeatPlan();
		// When isSale is false or missing, only the sale flag is set; the seat map and providers
		// stay as a new SeatPlan leaves them.
		boolean isSale = !jsonObj.isNull("isSale") ? jsonObj.getBoolean("isSale") : false;
		seatPlans.setSale(isSale);
		if (isSale) {
			double mtimeSellPrice = !jsonObj.isNull("mtimeSellPrice") ? jsonObj.getDouble("mtimeSellPrice") : 0;
			// The sell price is divided by 100.0, so 4500 becomes 45.0.
			seatPlans.setMtimeSellPrice(mtimeSellPrice / 100.0);
			seatPlans.setOrderId(!jsonObj.isNull("orderId") ? jsonObj.getLong("orderId") : 0);
			// The key here is subOrderID with a capital D, unlike the subOrderId key read by the
			// other order parsers.
			seatPlans.setSubOrderId(!jsonObj.isNull("subOrderID") ? jsonObj.getLong("subOrderID") : 0);
			seatPlans.setSupplierId(!jsonObj.isNull("supplierId") ? jsonObj.getLong("supplierId") : 0);

			JSONArray jsonArr_seat = jsonObj.getJSONArray("seat");
			for (int j = 0; j < jsonArr_seat.length(); j++) {
				JSONObject jsonObj_seat = jsonArr_seat.getJSONObject(j);
				List<Seat> row;
				Seat seat = new Seat();
				// Seats are grouped into rows by y; a seat without y falls into row 0.
				int rowNum = !jsonObj_seat.isNull("y") ? jsonObj_seat.getInt("y") : 0;

				// Existing row lists are reused, so seats of one row accumulate in input order;
				// for y values 1, 1, 2 the map ends with row 1 holding two seats and row 2 holding
				// one.
				if (seatPlans.getSeatMap().containsKey(rowNum)) {
					row = seatPlans.getSeatMap().get(rowNum);
				} else {
					row = new ArrayList<Seat>();
				}

				seat.setY(rowNum);
				seat.setX(!jsonObj_seat.isNull("x") ? jsonObj_seat.getInt("x") : 0);
				seat.setId(!jsonObj_seat.isNull("id") ? jsonObj_seat.getInt("id") : 0);
				seat.setName(!jsonObj_seat.isNull("name") ? jsonObj_seat.getString("name") : "");
				seat.setType(!jsonObj_seat.isNull("type") ? jsonObj_seat.getInt("type") : 0);
				seat.setStatus(!jsonObj_seat.isNull("status") ? jsonObj_seat.getBoolean("status") : false);
				row.add(seat);
				// The put runs for every seat: for a new row it registers the list, and for an
				// existing row it stores the same reference again.
				seatPlans.getSeatMap().put(rowNum, row);
			}

			List<CinemaItem> providers = new ArrayList<CinemaItem>();
			// Reached only when the plan is on sale, and then the provider array is required; a
			// missing one throws JSONException.
			JSONArray jsonArr_provider = jsonObj.getJSONArray("provider");
			for (int j = 0; j < jsonArr_provider.length(); j++) {
				JSONObject jsonObj_provider = jsonArr_provider.getJSONObject(j);
				CinemaItem provider = new CinemaItem();
				provider.setId(!jsonObj_provider.isNull("id") ? jsonObj_provider.getLong("id") : 0);
				provider.setName(!jsonObj_provider.isNull("name") ? jsonObj_provider.getString("name") : "");
				provider.setDid(!jsonObj_provider.isNull("dId") ? jsonObj_provider.getInt("dId") : 0);
				providers.add(provider);
			}
			seatPlans.setProviders(providers);
		}

		return seatPlans;
	}

	/**
	 * 得到电影票提交返回结果
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static OrderInfo parseOrderSubmitResult(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		OrderInfo orderInfo = new OrderInfo();
		// Every field has a default, so an empty JSON object yields an unsuccessful OrderInfo with
		// ids 0, an empty message and status 0.
		orderInfo.setSuccess(!jsonObj.isNull("success") ? jsonObj.getBoolean("success") : false);
		orderInfo.setOrderId(!jsonObj.isNull("orderId") ? jsonObj.getLong("orderId") : 0);
		orderInfo.setSubOrderId(!jsonObj.isNull("subOrderId") ? jsonObj.getLong("subOrderId") : 0);
		orderInfo.setMsg(!jsonObj.isNull("msg") ? jsonObj.getString("msg") : "");
		orderInfo.setStatus(!jsonObj.isNull("status") ? jsonObj.getInt("status") : 0);
		return orderInfo;
	}

	/**
	 * 得到子订单状态
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static OrderInfo parseSubOrderStatus(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		OrderInfo orderInfo = new OrderInfo();
		// Only orderId and subOrderStatus are filled; the other OrderInfo fields keep whatever a
		// new instance holds.
		orderInfo.setOrderId(!jsonObj.isNull("orderId") ? jsonObj.getLong("orderId") : 0);
		orderInfo.setSubOrderStatus(!jsonObj.isNull("subOrderStatus") ? jsonObj.getInt("subOrderStatus") : 0);
		return orderInfo;
	}

	/**
	 * 得到订单状态
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static OrderInfo parseOrderStatusUpdate(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		OrderInfo orderInfo = new OrderInfo();
		// Reads just the order id and the overall order status, both defaulting to 0.
		orderInfo.setOrderId(!jsonObj.isNull("orderId") ? jsonObj.getLong("orderId") : 0);
		orderInfo.setOrderStatus(!jsonObj.isNull("orderStatus") ? jsonObj.getInt("orderStatus") : 0);
		return orderInfo;
	}

	/**
	 * 得到电影票订单
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static Movie parseTicketOrder(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		Movie m = new Movie();
		m.setMovieName(!jsonObj.isNull("movieName") ? jsonObj.getString("movieName") : "");
		m.setLanguage(!jsonObj.isNull("language") ? jsonObj.getString("language") : "");
		m.setVersion(!jsonObj.isNull("version") ? jsonObj.getInt("version") : 0);
		m.setVersionDesc(!jsonObj.isNull("versionDesc") ? jsonObj.getString("versionDesc") : "");
		m.setLength(!jsonObj.isNull("length") ? jsonObj.getInt("length") : 0);
		m.setDate(!jsonObj.isNull("date") ? jsonObj.getLong("date") : 0);
		// The date text is formatted from the date stored on the line above, so a missing date
		// formats the value 0.
		m.setDateText(DateUtil.formatUnixSeconds(DateUtil.chineseDateTimeFormat, Long.valueOf(m.getDate())));
		m.setCinemaName(!jsonObj.isNull("cname") ? jsonObj.getString("cname") : "");
		m.setHall(!jsonObj.isNull("hall") ? jsonObj.getString("hall") : "");
		m.setSateName(!jsonObj.isNull("sateName") ? jsonObj.getString("sateName") : "");
		m.setCount(!jsonObj.isNull("count") ? jsonObj.getInt("count") : 0);
		// Prices are divided by 100 as doubles, so 3500 becomes 35.0.
		m.setPrice((!jsonObj.isNull("price") ? jsonObj.getDouble("price") : 0) / 100);
		m.setCPrice((!jsonObj.isNull("cPrice") ? jsonObj.getDouble("cPrice") : 0) / 100);
		m.setTel(!jsonObj.isNull("tel") ? jsonObj.getString("tel") : "");
		m.setOrderStatus(!jsonObj.isNull("orderStatus") ? jsonObj.getInt("orderStatus") : 0);
		// The pay deadline combines the current server date from HttpUtil with payEndTime
		// multiplied by 1000; a missing payEndTime passes 0.
		m.setPayEndTime(
				DateUtil.adjustTimeZoneOffset(HttpUtil.getServerDate().getTime(), (!jsonObj.isNull("payEndTime") ? jsonObj.getLong("payEndTime") : 0) * 1000));
		m.setDid(!jsonObj.isNull("dId") ? jsonObj.getInt("dId") : 0);
		return m;
	}

	/**
	 * 得到商品列表
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static List<CommodityInfo> parseCommodities(String jsonStr) throws JSONException {
		List<CommodityInfo> commodities = new ArrayList<CommodityInfo>();
		JSONArray jArray;
		JSONObject jObject;
		jArray = new JSONArray(jsonStr);
		for (int i = 0; i < jArray.length(); i++) {
			// Entries for which opt returns null are skipped rather than producing an empty
			// CommodityInfo.
			jObject = (JSONObject) jArray.opt(i);
			if (jObject != null) {
				CommodityInfo comInfo = new CommodityInfo();

				comInfo.setCommodityId(!jObject.isNull("commodityId") ? jObject.getLong("commodityId") : 0);
				comInfo.setName(!jObject.isNull("name") ? jObject.getString("name") : "");
				// The long price is cast to double before dividing, so 2599 becomes 25.99 rather
				// than being truncated.
				comInfo.setPrice((!jObject.isNull("price") ? jObject.getLong("price") : 0) / (double) 100);
				comInfo.setQuantity(!jObject.isNull("quantity") ? jObject.getInt("quantity") : 0);
				comInfo.setStockMode(!jObject.isNull("stockMode") ? jObject.getInt("stockMode") : 0);
				comInfo.setLimitCount(!jObject.isNull("limitCount") ? jObject.getInt("limitCount") : 0);
				comInfo.setDesc(!jObject.isNull("desc") ? jObject.getString("desc") : "");
				comInfo.setMerchantId(!jObject.isNull("merchantId") ? jObject.getLong("merchantId") : 0);
				comInfo.setIndateMode(!jObject.isNull("indateMode") ? jObject.getInt("indateMode") : 0);
				comInfo.setIndateDays(!jObject.isNull("indateDays") ? jObject.getInt("indateDays") : 0);
				// Start and end times are kept only as formatted date strings; a missing value
				// formats 0.
				comInfo.setStartTime(DateUtil.formatUnixSeconds(DateUtil.chineseDateFormat, Long.valueOf(!jObject.isNull("startTime") ? jObject.getLong("startTime") : 0)));
				comInfo.setEndTime(DateUtil.formatUnixSeconds(DateUtil.chineseDateFormat, Long.valueOf(!jObject.isNull("endTime") ? jObject.getLong("endTime") : 0)));

				commodities.add(comInfo);
			}
		}
		return commodities;
	}

	/**
	 * 得到订单详情
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static OrderDetail parseOrderDetail(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		// Top-level fields describe the order as a whole, and each subOrderList entry is appended
		// to the list returned by getSubOrders, which a new OrderDetail must already provide.
		OrderDetail move = new OrderDetail();
		move.setTel(!jsonObj.isNull("tel") ? jsonObj.getString("tel") : "");
		move.setOrderStatus(!jsonObj.isNull("orderStatus") ? jsonObj.getInt("orderStatus") : 0);
		move.setSubOrderStatus(!jsonObj.isNull("subOrderStatus") ? jsonObj.getInt("subOrderStatus") : 0);
		move.setCreateTime(!jsonObj.isNull("createTime") ? jsonObj.getString("createTime") : "");
		move.setName(!jsonObj.isNull("commodityName") ? jsonObj.getString("commodityName") : "");
		move.setQuantity(!jsonObj.isNull("quantity") ? jsonObj.getInt("quantity") : 0);
		move.setAmount((!jsonObj.isNull("amount") ? jsonObj.getDouble("amount") : 0) / 100);
		// subOrderList is required; without it, getJSONArray throws JSONException.
		JSONArray jsonArr_subOrderList = jsonObj.getJSONArray("subOrderList");
		for (int j = 0; j < jsonArr_subOrderList.length(); j++) {
			JSONObject jsonObj_subOrderList = jsonArr_subOrderList.getJSONObject(j);
			CinemaOrderItem sc = new CinemaOrderItem();
			// cinemaId is read as a string here, while parseCinemaOrderDetail reads it as a long.
			sc.setCinemaId(!jsonObj_subOrderList.isNull("cinemaId") ? jsonObj_subOrderList.getString("cinemaId") : "");
			sc.setElectronicCode(!jsonObj_subOrderList.isNull("electronicCode") ? jsonObj_subOrderList.getString("electronicCode") : "");
			sc.setCinemaName(!jsonObj_subOrderList.isNull("cinemaName") ? jsonObj_subOrderList.getString("cinemaName") : "");
			sc.setCommodityId(!jsonObj_subOrderList.isNull("commodityId") ? jsonObj_subOrderList.getLong("commodityId") : 0);
			sc.setCommodityName(!jsonObj_subOrderList.isNull("commodityName") ? jsonObj_subOrderList.getString("commodityName") : "");
			sc.setCPrice((!jsonObj_subOrderList.isNull("cPrice") ? jsonObj_subOrderList.getDouble("cPrice") : 0) / 100);
			sc.setEndTime(DateUtil.formatUnixSeconds(DateUtil.chineseDateFormat, Long.valueOf(!jsonObj_subOrderList.isNull("endTime") ? jsonObj_subOrderList.getLong("endTime") : 0)));
			sc.setPrice((!jsonObj_subOrderList.isNull("price") ? jsonObj_subOrderList.getDouble("price") : 0) / 100);
			sc.setQuantity(!jsonObj_subOrderList.isNull("quantity") ? jsonObj_subOrderList.getInt("quantity") : 0);
			// Unlike the two prices around it, serviceFee is stored without dividing by 100.
			sc.setServiceFee(!jsonObj_subOrderList.isNull("serviceFee") ? jsonObj_subOrderList.getDouble("serviceFee") : 0);
			sc.setStartTime(DateUtil.formatUnixSeconds(DateUtil.chineseDateFormat, Long.valueOf(!jsonObj_subOrderList.isNull("startTime") ? jsonObj_subOrderList.getLong("startTime") : 0)));
			move.getSubOrders().add(sc);
		}
		return move;
	}

	/**
	 * 通用接口请求结果解析
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static OrderResult parseBaseResult(String jsonStr) throws JSONException {
		JSONObject jsonObj;
		OrderResult orderResult = null;

		// Null or empty input returns null instead of throwing, so callers must check for null;
		// input of only whitespace still reaches the JSONObject constructor.
		if (jsonStr != null && !"".equals(jsonStr)) {
			orderResult = new OrderResult();
			jsonObj = new JSONObject(jsonStr);
			orderResult.setSuccess(!jsonObj.isNull("success") ? jsonObj.getBoolean("success") : false);
			orderResult.setMsg(!jsonObj.isNull("msg") ? jsonObj.getString("msg") : "");
			orderResult.setStatus(!jsonObj.isNull("status") ? jsonObj.getInt("status") : 0);
			orderResult.setError(!jsonObj.isNull("error") ? jsonObj.getString("error") : "");
			orderResult.setRechargeNumber(!jsonObj.isNull("rechargeNumber") ? jsonObj.getString("rechargeNumber") : "");
			orderResult.setFormXml(!jsonObj.isNull("formXML") ? jsonObj.getString("formXML") : "");
			orderResult.setOrderId(!jsonObj.isNull("orderId") ? jsonObj.getLong("orderId") : 0);
			orderResult.setSubOrderId(!jsonObj.isNull("subOrderId") ? jsonObj.getLong("subOrderId") : 0);
			// Logs the raw response and the built result under the tag ye at debug level.
			Log.d("ye", "--getBaseResult(String jsonStr)--jsonStr = " + jsonStr + "result=" + orderResult);
		}
		return orderResult;
	}

	/**
	 * 获取电影当前正在上映的日期
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static Map parseMovieDates(String jsonStr) throws JSONException {
		JSONArray jsonArr = null;
		Map map = new HashMap();
		// Null or empty input gives an empty map rather than null.
		if (jsonStr != null && !"".equals(jsonStr)) {
			jsonArr = new JSONArray(jsonStr);

			for (int i = 0; i < jsonArr.length(); i++) {
				JSONObject node = (JSONObject) jsonArr.opt(i);
				// Keys are boxed Integer movie ids and values boxed Long dates; a repeated movieId
				// keeps the last date, and entries without a movieId all share key 0.
				map.put(!node.isNull("movieId") ? node.getInt("movieId") : 0,
						!node.isNull("date") ? node.getLong("date") : 0);
			}
		}
		return map;
	}

	/**
	 * 得到版本信息
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static VersionInfo parseAppVersion(String jsonStr) throws JSONException {
		JSONObject jsonObj = null;
		VersionInfo versionInfo = null;

		// Returns null for null or empty input, otherwise a VersionInfo whose forceUpdate defaults
		// to false.
		if (jsonStr != null && !"".equals(jsonStr)) {
			versionInfo = new VersionInfo();
			jsonObj = new JSONObject(jsonStr);
			versionInfo.setVersion(!jsonObj.isNull("version") ? jsonObj.getString("version") : "");
			versionInfo.setUrl(!jsonObj.isNull("url") ? jsonObj.getString("url") : "");
			versionInfo.setForceUpdate(!jsonObj.isNull("forceUpdate") ? jsonObj.getBoolean("forceUpdate") : false);
			versionInfo.setChangelog(!jsonObj.isNull("changelog") ? jsonObj.getString("changelog") : "");
		}

		return versionInfo;
	}

	/**
	 * 得到帐号信息
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static Account2 parseAccountInfo(String jsonStr) throws JSONException {

		Account2 account = new Account2();
		JSONObject jsonObj = new JSONObject(jsonStr);
		account.setHeadPic(!jsonObj.isNull("headPic") ? jsonObj.getString("headPic") : "");
		account.setNickname(!jsonObj.isNull("nickname") ? jsonObj.getString("nickname") : "");
		// balance is divided as a double, so 1234 becomes 12.34.
		account.setBalance((!jsonObj.isNull("balance") ? jsonObj.getDouble("balance") : 0) / 100);
		// rechargeMax is divided as a long before widening, so integer division drops the
		// remainder: 2599 gives 25.
		account.setRechargeMax((!jsonObj.isNull("rechargeMax") ? jsonObj.getLong("rechargeMax") : 0) / 100);
		// The mobile number comes from bindMobile, not from the mobile key used by
		// parseLoginResult.
		account.setMobile(!jsonObj.isNull("bindMobile") ? jsonObj.getString("bindMobile") : "");
		return account;
	}

	/**
	 * 得到订单集合
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static OnlineTicket parseOrderList(String jsonStr) throws JSONException {
		OnlineTicket ticket = new OnlineTicket();
		JSONObject jsonObj = new JSONObject(jsonStr);
		JSONArray jArray;
		JSONObject jObject;
		// totalCount is read separately from the orders array and is not checked against its
		// length.
		ticket.setTotalCount(!jsonObj.isNull("totalCount") ? jsonObj.getInt("totalCount") : 0);
		List<OrderInfo> orderList = new ArrayList<OrderInfo>();
		jArray = jsonObj.getJSONArray("orders");
		// Entries for which opt returns null are skipped, so the list can be shorter than the
		// array.
		for (int i = 0; i < jArray.length(); i++) {
			jObject = (JSONObject) jArray.opt(i);
			if (jObject != null) {
				OrderInfo order = new OrderInfo();
				order.setOrderId(!jObject.isNull("orderId") ? jObject.getLong("orderId") : 0);
				order.setSubOrderId(!jObject.isNull("subOrderId") ? jObject.getLong("subOrderId") : 0);
				order.setDescription(!jObject.isNull("description") ? jObject.getString("description") : "");
				order.setSalePrice((!jObject.isNull("salesAmount") ? jObject.getDouble("salesAmount") : 0) / 100);
				order.setCreateTime(DateUtil.formatUnixSeconds(DateUtil.dateMinuteFormat, Long.valueOf(!jObject.isNull("createTime") ? jObject.getLong("createTime") : 0)));
				// The deadline is passed to DateUtil together with the server time from HttpUtil;
				// payEndTime is multiplied by 1000 and defaults to 0.
				order.setPayEndTime(DateUtil.adjustTimeZoneOffset(HttpUtil.getServerDate().getTime(),
						(!jObject.isNull("payEndTime") ? jObject.getLong("payEndTime") : 0) * 1000));
				order.setOrderStatus(!jObject.isNull("orderStatus") ? jObject.getInt("orderStatus") : 0);
				orderList.add(order);
			}
		}
		ticket.setOrders(orderList);
		return ticket;
	}

	/**
	 * 得到电子票详情
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static OrderInfo parseTicketDetail(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		OrderInfo order = new OrderInfo();
		order.setOrderId(!jsonObj.isNull("orderId") ? jsonObj.getLong("orderId") : 0);
		order.setSubOrderId(!jsonObj.isNull("subOrderId") ? jsonObj.getLong("subOrderId") : 0);
		order.setMovieTitle(!jsonObj.isNull("movieTitle") ? jsonObj.getString("movieTitle") : "");
		order.setQuantity(!jsonObj.isNull("quantity") ? jsonObj.getInt("quantity") : 0);
		order.setPrice((!jsonObj.isNull("price") ? jsonObj.getDouble("price") : 0) / 100);
		order.setSalePrice((!jsonObj.isNull("salePrice") ? jsonObj.getDouble("salePrice") : 0) / 100);
		order.setAmount((!jsonObj.isNull("amount") ? jsonObj.getDouble("amount") : 0) / 100);
		// Creation time uses the minute-level format and showtime the Chinese date-time format;
		// both are formatted from raw values that default to 0.
		order.setCreateTime(DateUtil.formatUnixSeconds(DateUtil.dateMinuteFormat, Long.valueOf(!jsonObj.isNull("createTime") ? jsonObj.getLong("createTime") : 0)));
		order.setOrderStatus(!jsonObj.isNull("orderStatus") ? jsonObj.getInt("orderStatus") : 0);
		order.setShowtime(DateUtil.formatUnixSeconds(DateUtil.chineseDateTimeFormat, Long.valueOf(!jsonObj.isNull("showtime") ? jsonObj.getLong("showtime") : 0)));
		order.setHallName(!jsonObj.isNull("hallName") ? jsonObj.getString("hallName") : "");
		order.setSateName(!jsonObj.isNull("sateName") ? jsonObj.getString("sateName") : "");
		order.setExchangeStatus(!jsonObj.isNull("exchangeStatus") ? jsonObj.getString("exchangeStatus") : "");
		order.setElectronicCode(!jsonObj.isNull("electronicCode") ? jsonObj.getString("electronicCode") : "");
		order.setMobile(!jsonObj.isNull("mobile") ? jsonObj.getString("mobile") : "");
		// Cinema name, address and phone come from the short keys cname, cAddress and ctel.
		order.setCinemaName(!jsonObj.isNull("cname") ? jsonObj.getString("cname") : "");
		order.setCinemaAddress(!jsonObj.isNull("cAddress") ? jsonObj.getString("cAddress") : "");
		order.setCinemaTel(!jsonObj.isNull("ctel") ? jsonObj.getString("ctel") : "");
		order.setLongitude(!jsonObj.isNull("longitude") ? jsonObj.getDouble("longitude") : 0);
		order.setLatitude(!jsonObj.isNull("latitude") ? jsonObj.getDouble("latitude") : 0);
		order.setDesc(!jsonObj.isNull("desc") ? jsonObj.getString("desc") : "");
		order.setPayEndTime(DateUtil.adjustTimeZoneOffset(HttpUtil.getServerDate().getTime(),
				(!jsonObj.isNull("payEndTime") ? jsonObj.getLong("payEndTime") : 0) * 1000));
		return order;
	}

	/**
	 * 得到订单简要列表
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static ETicketNew parseSimpleOrderList(String jsonStr) throws JSONException {
		ETicketNew eTicket = new ETicketNew();
		JSONObject jsonObj = new JSONObject(jsonStr);
		JSONArray jArray;
		JSONObject jObject;

		// Same shape as parseOrderList, but builds lighter OrderSummary items that carry no
		// sub-order id.
		eTicket.setTotalCount(!jsonObj.isNull("totalCount") ? jsonObj.getInt("totalCount") : 0);
		List<OrderSummary> orders = new ArrayList<OrderSummary>();
		jArray = jsonObj.getJSONArray("orders");

		for (int i = 0; i < jArray.length(); i++) {
			jObject = (JSONObject) jArray.opt(i);
			if (jObject != null) {
				OrderSummary order = new OrderSummary();
				order.setOrderId(!jObject.isNull("orderId") ? jObject.getLong("orderId") : 0);
				order.setSalesAmount((!jObject.isNull("salesAmount") ? jObject.getDouble("salesAmount") : 0) / 100);
				order.setDescription(!jObject.isNull("description") ? jObject.getString("description") : "");
				order.setCreateTime(DateUtil.formatUnixSeconds(DateUtil.dateMinuteFormat, Long.valueOf(!jObject.isNull("createTime") ? jObject.getLong("createTime") : 0)));
				order.setOrderStatus(!jObject.isNull("orderStatus") ? jObject.getInt("orderStatus") : 0);
				order.setPayEndTime(DateUtil.adjustTimeZoneOffset(HttpUtil.getServerDate().getTime(),
						(!jObject.isNull("payEndTime") ? jObject.getLong("payEndTime") : 0) * 1000));
				orders.add(order);
			}
		}
		eTicket.setOrders(orders);
		return eTicket;
	}

	/**
	 * 得到全新的电子票详情对象
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static OrderInfo parseCinemaOrderDetail(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		OrderInfo order = new OrderInfo();

		// Unlike parseTicketDetail, this reads commodity fields, validity start and end dates, the
		// remaining quantity and a numeric cinemaId, and it takes the cinema name from cinemaName
		// rather than cname.
		order.setOrderId(!jsonObj.isNull("orderId") ? jsonObj.getLong("orderId") : 0);
		order.setSubOrderId(!jsonObj.isNull("subOrderId") ? jsonObj.getLong("subOrderId") : 0);
		order.setCreateTime(DateUtil.formatUnixSeconds(DateUtil.dateMinuteFormat, Long.valueOf(!jsonObj.isNull("createTime") ? jsonObj.getLong("createTime") : 0)));
		order.setOrderStatus(!jsonObj.isNull("orderStatus") ? jsonObj.getInt("orderStatus") : 0);
		order.setCommodityName(!jsonObj.isNull("commodityName") ? jsonObj.getString("commodityName") : "");
		order.setStartTime(DateUtil.formatUnixSeconds(DateUtil.chineseDateFormat, Long.valueOf(!jsonObj.isNull("startTime") ? jsonObj.getLong("startTime") : 0)));
		order.setEndTime(DateUtil.formatUnixSeconds(DateUtil.chineseDateFormat, Long.valueOf(!jsonObj.isNull("endTime") ? jsonObj.getLong("endTime") : 0)));
		order.setQuantity(!jsonObj.isNull("quantity") ? jsonObj.getInt("quantity") : 0);
		order.setPrice((!jsonObj.isNull("price") ? jsonObj.getDouble("price") : 0) / 100);
		order.setSalePrice((!jsonObj.isNull("salePrice") ? jsonObj.getDouble("salePrice") : 0) / 100);
		order.setAmount((!jsonObj.isNull("amount") ? jsonObj.getDouble("amount") : 0) / 100);
		order.setRemainQuantity(!jsonObj.isNull("remainQuantity") ? jsonObj.getInt("remainQuantity") : 0);
		order.setElectronicCode(!jsonObj.isNull("electronicCode") ? jsonObj.getString("electronicCode") : "");
		order.setMobile(!jsonObj.isNull("mobile") ? jsonObj.getString("mobile") : "");
		order.setCinemaId(!jsonObj.isNull("cinemaId") ? jsonObj.getLong("cinemaId") : 0);
		order.setCinemaName(!jsonObj.isNull("cinemaName") ? jsonObj.getString("cinemaName") : "");
		order.setCinemaAddress(!jsonObj.isNull("cAddress") ? jsonObj.getString("cAddress") : "");
		order.setCinemaTel(!jsonObj.isNull("ctel") ? jsonObj.getString("ctel") : "");
		order.setLongitude(!jsonObj.isNull("longitude") ? jsonObj.getDouble("longitude") : 0);
		order.setLatitude(!jsonObj.isNull("latitude") ? jsonObj.getDouble("latitude") : 0);
		order.setDesc(!jsonObj.isNull("desc") ? jsonObj.getString("desc") : "");
		order.setPayEndTime(DateUtil.adjustTimeZoneOffset(HttpUtil.getServerDate().getTime(),
				(!jsonObj.isNull("payEndTime") ? jsonObj.getLong("payEndTime") : 0) * 1000));

		return order;
	}

	/**
	 * 账户管理解析
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static AccountBalance parseAccountLog(String jsonStr) throws JSONException {
		AccountBalance accountB = new AccountBalance();

		JSONObject jsonObj = new JSONObject(jsonStr);

		// The account-wide balance is read first; each log entry then has its own balance, also
		// divided by 100.
		accountB.setBalance((!jsonObj.isNull("balance") ? jsonObj.getDouble("balance") : 0) / 100);

		JSONArray jArray;
		JSONObject jObject;
		List<AccountLogEntry> accountLogs = new ArrayList<AccountLogEntry>();
		// accountLog is required; without it, getJSONArray throws JSONException before any entry
		// is read.
		jArray = jsonObj.getJSONArray("accountLog");

		for (int i = 0; i < jArray.length(); i++) {
			jObject = (JSONObject) jArray.opt(i);
			AccountLogEntry account = new AccountLogEntry();
			account.setLogType(!jObject.isNull("logType") ? jObject.getInt("logType") : 0);
			account.setAmount((!jObject.isNull("amount") ? jObject.getDouble("amount") : 0) / 100);
			account.setBalance((!jObject.isNull("balance") ? jObject.getDouble("balance") : 0) / 100);
			account.setDesc(!jObject.isNull("desc") ? jObject.getString("desc") : "");
			account.setCreateTime(DateUtil.formatUnixSeconds(DateUtil.dateMinuteFormat, Long.valueOf(!jObject.isNull("createTime") ? jObject.getLong("createTime") : 0)));
			accountLogs.add(account);
		}
		accountB.setLogs(accountLogs);
		// totalPages is read after the log list and defaults to 0.
		accountB.setTotalPages(!jsonObj.isNull("totalPages") ? jsonObj.getInt("totalPages") : 0);
		return accountB;
	}

	/**
	 * 解析得到全部影院数据
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static List<Cinema> parseCinemaList(String jsonStr) throws JSONException {
		JSONArray jArray;
		JSONObject jObject;
		List<Cinema> list = null;
		// Returns null for null or empty input; otherwise it adds one Cinema per array element,
		// keeping entries whose flags are both false, unlike parseCinemaTicketMap.
		if (jsonStr != null && !"".equals(jsonStr)) {
			list = new ArrayList<Cinema>();
			jArray = new JSONArray(jsonStr);
			for (int i = 0; i < jArray.length(); i++) {
				jObject = (JSONObject) jArray.opt(i);
				Cinema cinema = new Cinema();
				cinema.setCinemaId(!jObject.isNull("cinemaId") ? jObject.getString("cinemaId") : "");
				cinema.setTicket(!jObject.isNull("isTicket") ? jObject.getBoolean("isTicket") : false);
				cinema.setETicket(!jObject.isNull("isETicket") ? jObject.getBoolean("isETicket") : false);
				list.add(cinema);
			}
		}
		return list;
	}

	/**
	 * 解析得到全部电影数据
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static List<CinemaMovie> parseMovieTicketFlags(String jsonStr) throws JSONException {
		JSONArray jArray;
		JSONObject jObject;
		List<CinemaMovie> list = null;
		// Returns null for null or empty input; otherwise each element yields a CinemaMovie
		// holding its movieId as a string and the isTicket flag.
		if (jsonStr != null && !"".equals(jsonStr)) {
			list = new ArrayList<CinemaMovie>();
			jArray = new JSONArray(jsonStr);
			for (int i = 0; i < jArray.length(); i++) {
				jObject = (JSONObject) jArray.opt(i);
				CinemaMovie movieTicketFlag = new CinemaMovie();
				movieTicketFlag.setMovieId(!jObject.isNull("movieId") ? jObject.getString("movieId") : "");
				movieTicketFlag.setTicket(!jObject.isNull("isTicket") ? jObject.getBoolean("isTicket") : false);
				list.add(movieTicketFlag);
			}
		}
		return list;
	}

	/**
	 * 解析影片概要信息
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static Movie parseMovieSummary(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		Movie m = new Movie();
		m.setId(!jsonObj.isNull("id") ? jsonObj.getString("id") : "");
		m.setMovieName(!jsonObj.isNull("title") ? jsonObj.getString("title") : "");
		m.setImage(!jsonObj.isNull("image") ? jsonObj.getString("image") : "");
		// The want-to-see count goes into the general count field, and the release date string
		// goes straight into the date text without formatting.
		m.setCount(!jsonObj.isNull("wantToSeeCount") ? jsonObj.getInt("wantToSeeCount") : 0);
		m.setDateText(!jsonObj.isNull("releaseDate") ? jsonObj.getString("releaseDate") : "");
		return m;
	}

	/**
	 * 得到页面入口列表
	 * 
	 * @param jsonStr
	 * @return
	 * @throws JSONException
	 */
	public static List<ListItemBean> parseHomeEntries(String jsonStr) throws JSONException {
		JSONArray arr;
		List<ListItemBean> entryList = null;
		JSONObject activityObject;
		// Unlike the other parsers that can return null, this one also returns null for input of
		// only whitespace, because the string is trimmed before the length check.
		if (jsonStr != null && jsonStr.trim().length() > 0) {
			entryList = new ArrayList<ListItemBean>();
			arr = new JSONArray(jsonStr);
			ListItemBean bean;
			for (int i = 0; i < arr.length(); i++) {
				activityObject = (JSONObject) arr.opt(i);
				bean = new ListItemBean();
				// Each entry maps type to the bean's code, pageName to its label and url to its
				// detail, with 0 or empty defaults.
				bean.setCode(!activityObject.isNull("type") ? activityObject.getInt("type") : 0);
				bean.setLabel(!activityObject.isNull("pageName") ? activityObject.getString("pageName") : "");
				bean.setDetail(!activityObject.isNull("url") ? activityObject.getString("url") : "");
				entryList.add(bean);
			}
		}
		return entryList;
	}
}
