// Stand-in for the app's server: its data (loaded from stubs/server/data) and its state (sessions, favourites,
// comments, seat locks, orders, balances). Every method runs under the server's single lock.
package apiserver;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class Store {
	static final TimeZone ZONE = TimeZone.getTimeZone("Asia/Shanghai");
	static final String IMG = "http://img.movies.example/";
	static final int PAGE = 5;
	static final long PAY_MINUTES = 15;

	final Map<Integer, JSONObject> cities = new LinkedHashMap<>(), cinemas = new LinkedHashMap<>(), movies = new LinkedHashMap<>(),
			people = new LinkedHashMap<>(), news = new LinkedHashMap<>(), reviews = new LinkedHashMap<>(), users = new LinkedHashMap<>(),
			commodities = new LinkedHashMap<>();
	final JSONArray provinces;
	final JSONObject account;
	final Map<Integer, Show> shows = new LinkedHashMap<>();
	final Map<String, List<JSONObject>> comments = new HashMap<>();
	final List<JSONObject> favorites = new ArrayList<>(), signs = new ArrayList<>(), shares = new ArrayList<>(), feedback = new ArrayList<>();
	final Set<String> follows = new HashSet<>(), wants = new HashSet<>(), usedCodes = new HashSet<>();
	final Map<String, Integer> sessions = new HashMap<>();
	final Map<Long, Order> orders = new LinkedHashMap<>();
	final Map<Integer, List<JSONObject>> logs = new HashMap<>();
	final Map<String, byte[]> uploads = new HashMap<>();
	final Map<Integer, String[]> sms = new HashMap<>();
	private long seq = 100000;

	/** One generated showtime ("dId"). */
	static final class Show {
		int dId, cinemaId, movieId, price, cinemaPrice, version;
		String hall, date, time, versionDesc, language;
		long start;
		JSONObject hallDef;
	}

	/** A seat order, e-ticket order or recharge order; one id sequence for all, so markPaid takes any. */
	static final class Order {
		long id, subId, created, payEnd;
		int userId, status = 0, subStatus = 10, quantity, unit, thirdPartyAmount, balancePart, payType;
		String kind, mobile = "", code = "", desc = "";
		Show show;
		List<Integer> seats = new ArrayList<>();
		JSONObject commodity;

		int amount() {
			return unit * quantity;
		}
	}

	Store(File dir) throws Exception {
		JSONObject places = load(dir, "places.json"), film = load(dir, "movies.json"), text = load(dir, "news.json");
		account = load(dir, "account.json");
		provinces = places.getJSONArray("provinces");
		for (int i = 0; i < provinces.length(); i++) {
			JSONArray cs = provinces.getJSONObject(i).getJSONArray("cities");
			for (int j = 0; j < cs.length(); j++)
				cities.put(cs.getJSONObject(j).getInt("id"), cs.getJSONObject(j));
		}
		index(places.getJSONArray("cinemas"), "id", cinemas);
		index(film.getJSONArray("movies"), "id", movies);
		index(film.getJSONArray("people"), "id", people);
		index(text.getJSONArray("news"), "id", news);
		index(text.getJSONArray("reviews"), "id", reviews);
		index(account.getJSONArray("users"), "id", users);
		index(account.getJSONArray("commodities"), "commodityId", commodities);
		long now = System.currentTimeMillis();
		JSONArray cs = text.getJSONArray("comments");
		for (int i = 0; i < cs.length(); i++) {
			JSONObject c = cs.getJSONObject(i);
			JSONArray rs = c.getJSONArray("replies");
			List<JSONObject> replies = new ArrayList<>();
			for (int j = 0; j < rs.length(); j++)
				replies.add(comment(rs.getJSONObject(j).getInt("userId"), rs.getJSONObject(j).getString("content"), 0,
						now - rs.getJSONObject(j).getLong("hoursAgo") * 3600000L));
			JSONObject n = comment(c.getInt("userId"), c.getString("content"), c.getDouble("rating"), now - c.getLong("hoursAgo") * 3600000L);
			n.put("replies", replies);
			thread(c.getString("topic"), c.getString("id")).add(n);
		}
		for (List<JSONObject> l : comments.values())
			l.sort((a, b) -> Long.compare(b.optLong("time"), a.optLong("time")));
		makeShows(now);
	}

	private static JSONObject load(File dir, String name) throws Exception {
		return new JSONObject(new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8));
	}

	private static void index(JSONArray a, String key, Map<Integer, JSONObject> into) throws JSONException {
		for (int i = 0; i < a.length(); i++)
			into.put(a.getJSONObject(i).getInt(key), a.getJSONObject(i));
	}

	/** Showtimes from each cinema's daily schedule, Beijing wall-clock, yesterday through five days ahead. */
	private void makeShows(long now) throws Exception {
		int dId = 10001;
		SimpleDateFormat f = fmt("yyyy-MM-dd HH:mm");
		for (JSONObject c : cinemas.values()) {
			JSONArray sched = c.getJSONArray("schedule");
			for (int day = -1; day <= 5; day++) {
				String date = day(now, day);
				for (int i = 0; i < sched.length(); i++) {
					JSONObject s = sched.getJSONObject(i);
					if (day < s.optInt("fromDay", -1))
						continue;
					JSONArray times = s.getJSONArray("times");
					for (int t = 0; t < times.length(); t++) {
						Show sh = new Show();
						sh.dId = dId++;
						sh.cinemaId = c.getInt("id");
						sh.movieId = s.getInt("movieId");
						sh.hall = s.getString("hall");
						sh.date = date;
						sh.time = times.getString(t);
						sh.start = f.parse(date + " " + sh.time).getTime();
						sh.price = s.getInt("price");
						sh.cinemaPrice = s.getInt("cinemaPrice");
						sh.version = s.getInt("version");
						sh.versionDesc = s.getString("versionDesc");
						sh.language = s.getString("language");
						JSONArray halls = c.getJSONArray("halls");
						for (int h = 0; h < halls.length(); h++)
							if (halls.getJSONObject(h).getString("name").equals(sh.hall))
								sh.hallDef = halls.getJSONObject(h);
						shows.put(sh.dId, sh);
					}
				}
			}
		}
	}

	// ---- time, text and paging helpers ----

	static SimpleDateFormat fmt(String p) {
		SimpleDateFormat f = new SimpleDateFormat(p, Locale.US);
		f.setTimeZone(ZONE);
		return f;
	}

	/** The code's timestamps: Beijing wall-clock written as if it were UTC, in seconds. */
	static long bj(long millis) {
		return millis / 1000 + 28800;
	}

	static String day(long now, int offset) {
		return fmt("yyyy-MM-dd").format(new Date(now + offset * 86400000L));
	}

	static String stamp(long millis) {
		return fmt("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
	}

	/** Dates arrive as yyyy-MM-dd or yyyyMMdd. */
	static String normDate(String d) {
		d = d.trim();
		return d.length() == 8 && d.indexOf('-') < 0 ? d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6) : d;
	}

	static String img(String kind, Object id) {
		return IMG + kind + "/" + id + ".jpg";
	}

	static <T> List<T> page(List<T> all, int page) {
		int from = Math.max(0, (page - 1) * PAGE);
		return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
	}

	static int pages(int count) {
		return (count + PAGE - 1) / PAGE;
	}

	static String join(JSONArray a) throws JSONException {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < a.length(); i++)
			b.append(i > 0 ? "," : "").append(a.get(i));
		return b.toString();
	}

	long nextId() {
		return ++seq;
	}

	// ---- lookups ----

	JSONObject movie(Object id) {
		return find(movies, id, "影片");
	}

	JSONObject cinema(Object id) {
		return find(cinemas, id, "影院");
	}

	JSONObject person(Object id) {
		return find(people, id, "影人");
	}

	static JSONObject find(Map<Integer, JSONObject> m, Object id, String what) {
		JSONObject o = null;
		try {
			o = m.get(Integer.valueOf(String.valueOf(id).trim()));
		} catch (NumberFormatException e) {
		}
		if (o == null)
			throw new ApiServer.Fail(-3, what + "不存在");
		return o;
	}

	/** A city by id, or by name. */
	int city(String s) throws JSONException {
		for (JSONObject c : cities.values())
			if (c.getString("id").equals(s.trim()) || c.getString("name").equals(s.trim()))
				return c.getInt("id");
		throw new ApiServer.Fail(-3, "城市不存在");
	}

	boolean isShowing(JSONObject m) throws JSONException {
		return m.getInt("releaseOffset") <= 0;
	}

	String release(JSONObject m) throws JSONException {
		return day(System.currentTimeMillis(), m.getInt("releaseOffset"));
	}

	String names(JSONArray ids) throws JSONException {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < ids.length(); i++)
			b.append(i > 0 ? "," : "").append(people.get(ids.getInt(i)).getString("nameCn"));
		return b.toString();
	}

	String types(JSONObject m) throws JSONException {
		return join(m.getJSONArray("types")).replace(',', '/');
	}

	List<Show> showsOf(Integer cinemaId, Integer movieId, String date) {
		List<Show> l = new ArrayList<>();
		for (Show s : shows.values())
			if ((cinemaId == null || s.cinemaId == cinemaId) && (movieId == null || s.movieId == movieId)
					&& (date == null || s.date.equals(date)))
				l.add(s);
		return l;
	}

	List<JSONObject> cinemasIn(int cityId) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject c : cinemas.values())
			if (c.getInt("cityId") == cityId)
				l.add(c);
		return l;
	}

	JSONObject comment(int userId, String content, double rating, long time) throws JSONException {
		JSONObject u = users.get(userId);
		return new JSONObject().put("id", nextId()).put("userId", userId).put("nickname", u.getString("nickname"))
				.put("userImage", img("user", userId)).put("content", content).put("rating", rating).put("time", time)
				.put("replies", new ArrayList<JSONObject>());
	}

	List<JSONObject> thread(String topic, String id) {
		return comments.computeIfAbsent(topic + ":" + id.trim(), k -> new ArrayList<>());
	}

	JSONObject fav(int userId, String type, String id) throws JSONException {
		for (JSONObject f : favorites)
			if (f.getInt("userId") == userId && f.getString("type").equals(type) && f.getString("id").equals(id))
				return f;
		return null;
	}

	List<JSONObject> favs(int userId, String... types) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (int i = favorites.size() - 1; i >= 0; i--)
			if (favorites.get(i).getInt("userId") == userId && Arrays.asList(types).contains(favorites.get(i).getString("type")))
				l.add(favorites.get(i));
		return l;
	}

	// ---- seats and orders ----

	/** Seat ids of a hall, row by row; 0 marks an aisle. */
	static List<int[]> layout(Show s) throws JSONException {
		List<int[]> l = new ArrayList<>();
		JSONObject h = s.hallDef;
		for (int r = 1; r <= h.getInt("rows"); r++)
			for (int c = 1; c <= h.getInt("cols"); c++) {
				boolean aisle = c == h.optInt("aisle");
				l.add(new int[] { aisle ? 0 : r * 100 + c, r, c, aisle ? 3 : r == h.optInt("coupleRow") ? 2 : 1 });
			}
		return l;
	}

	/** Seats sold before the server started (a fixed scatter), plus those held by live orders. */
	Set<Integer> taken(Show s) {
		Set<Integer> t = new HashSet<>();
		for (int[] seat : layoutQuiet(s))
			if (seat[0] != 0 && (s.dId * 31 + seat[0]) % 7 == 0)
				t.add(seat[0]);
		for (Order o : orders.values())
			if (o.show == s && holds(o))
				t.addAll(o.seats);
		return t;
	}

	private static List<int[]> layoutQuiet(Show s) {
		try {
			return layout(s);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Whether an order still holds its seats or stock: paid, or unpaid within its pay time. */
	boolean holds(Order o) {
		expire(o);
		return o.status == 30 || o.status == 0 || o.status == 10;
	}

	/** An unpaid order past its pay time is closed (status 100) and lets its seats go. */
	void expire(Order o) {
		if ((o.status == 0 || o.status == 10) && System.currentTimeMillis() > o.payEnd) {
			o.status = 100;
			o.subStatus = 100;
		}
	}

	Order order(Object id, int userId) {
		Order o = null;
		try {
			long n = Long.parseLong(String.valueOf(id).trim());
			o = orders.get(n);
			if (o == null)
				for (Order x : orders.values())
					if (x.subId == n)
						o = x;
		} catch (NumberFormatException e) {
		}
		if (o == null || o.userId != userId)
			throw new ApiServer.Fail(-3, "订单不存在");
		expire(o);
		return o;
	}

	Order newOrder(String kind, int userId) {
		Order o = new Order();
		o.kind = kind;
		o.id = nextId();
		o.subId = o.id * 10 + 1;
		o.userId = userId;
		o.created = System.currentTimeMillis();
		o.payEnd = o.created + PAY_MINUTES * 60000L;
		orders.put(o.id, o);
		return o;
	}

	void log(int userId, int type, long amount, String desc) throws JSONException {
		JSONObject u = users.get(userId);
		u.put("balance", u.getLong("balance") + amount);
		logs.computeIfAbsent(userId, k -> new ArrayList<>()).add(0, new JSONObject().put("logType", type).put("amount", Math.abs(amount))
				.put("balance", u.getLong("balance")).put("desc", desc).put("createTime", bj(System.currentTimeMillis())));
	}

	/** Marks an order paid: tickets get their code, a recharge credits the balance. */
	boolean pay(Order o) throws JSONException {
		expire(o);
		if (o.status != 0 && o.status != 10)
			return false;
		if (o.kind.equals("recharge")) {
			log(o.userId, 1, o.amount(), "账户充值");
		} else {
			if (o.balancePart > 0) {
				if (users.get(o.userId).getLong("balance") < o.balancePart)
					return false;
				log(o.userId, 2, -o.balancePart, "购买" + o.desc);
			}
			o.code = String.valueOf(100000000L + (o.id * 7919L) % 900000000L);
			o.subStatus = 30;
		}
		o.status = 30;
		return true;
	}
}
