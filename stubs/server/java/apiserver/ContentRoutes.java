// Stand-in for the app's server: movies, people, news, reviews, comments, favourites, follows, search, top lists,
// home channels, cities, cinemas and showtime lists.
package apiserver;

import static apiserver.ApiServer.o;
import static apiserver.ApiServer.ok;
import static apiserver.Store.*;

import java.util.*;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import apiserver.ApiServer.Fail;
import apiserver.ApiServer.Req;
import apiserver.Store.Show;

/**
 * Registers the content routes on ApiServer as lambdas that read and change the shared Store and
 * build JSON with ApiServer.o and ok; ApiServer.serve runs each one while holding the Store's
 * lock. Paged lists go through page from Store, and arr maps a List of JSONObject or of Show
 * through an Fn or a ShowFn.
 */
final class ContentRoutes {
	private final ApiServer srv;
	private final Store st;

	ContentRoutes(ApiServer srv, Store st) {
		this.srv = srv;
		this.st = st;
	}

	void register() {
		// home page and misc
		srv.on("channel", (r, a) -> channels());
		srv.on("channel/news/*", (r, a) -> arr(page(new ArrayList<>(st.news.values()), num(a[0])), n -> newsItem(n)));
		srv.on("channel/review", (r, a) -> arr(new ArrayList<>(st.reviews.values()), this::reviewItem));
		srv.on("channel/cinema/*", (r, a) -> cinemaChannel(st.city(a[0])));
		srv.on("advertisement/advertisementRecommend", (r, a) -> st.account.getJSONArray("advertisements"));
		srv.on("recommend/android", (r, a) -> arr(list(st.account.getJSONArray("apps")), x -> o("appName", x.get("appName"),
				"intro", x.get("intro"), "url", x.get("url"), "img", img("app", x.getString("appName").hashCode() & 0xffff))));
		srv.on("version", (r, a) -> st.account.getJSONObject("version"));
		srv.on("version/movie", (r, a) -> o("version", st.account.get("movieVersion")));
		srv.on("feedback", (r, a) -> {
			if (r.p("content").isEmpty())
				throw new Fail(-3, "请填写反馈内容");
			st.feedback.add(new JSONObject(r.form));
			return ok();
		});
		srv.on("upload/Upload.ashx", (r, a) -> srv.upload(r));
		// movies
		srv.on("movie/*", (r, a) -> movieDetail(st.movie(a[0]), r.userId));
		srv.on("movie/*/dynamic", (r, a) -> o("attitude", r.userId != null && st.wants.contains(r.userId + ":" + st.movie(a[0]).get("id")) ? 1 : 0));
		srv.on("movie/*/image", (r, a) -> images("movie", st.movie(a[0])));
		srv.on("person/*/image", (r, a) -> images("person", st.person(a[0])));
		srv.on("movie/*/video", (r, a) -> videos(st.movie(a[0])));
		srv.on("movie/*/fullcredits", (r, a) -> {
			JSONObject m = st.movie(a[0]);
			return o("directors", credits(m.getJSONArray("directors")), "actors", credits(m.getJSONArray("actors")));
		});
		// the day's reminder: the movies showing in a city (the app passes its city id)
		srv.on("movie/reminder/*", (r, a) -> { int city = st.city(a[0]); return arr(showing(), m -> o("id", m.get("id"), "title", m.get("titleCn"),
				"rating", m.get("rating"), "directors", st.names(m.getJSONArray("directors")), "actors", st.names(m.getJSONArray("actors")),
				"length", m.get("length") + "分钟", "cinemaCount", cinemaIds(m, city).size(), "showtimeCount", todayShows(m, city).size(),
				"image", img("movie", m.get("id")))); });
		srv.on("movie/wanttosee", (r, a) -> {
			JSONObject m = st.movie(r.p("movieId"));
			// wants holds "user:movieId" strings, so a false from add means the movie is already
			// wanted, and wantCount is not raised.
			if (!st.wants.add(r.user() + ":" + m.get("id")))
				throw new Fail(-3, "已经想看过了");
			m.put("wantCount", m.getInt("wantCount") + 1);
			return ok();
		});
		srv.on("cinema/movie/coming", (r, a) -> arr(coming(), m -> o("id", m.get("id"), "title", m.get("titleCn"), "image",
				img("movie", m.get("id")), "releaseDate", fmt("M月d日").format(new Date(System.currentTimeMillis() + m.getInt("releaseOffset") * 86400000L)), "type", st.types(m), "director", st.names(m.getJSONArray("directors")))));
		srv.on("cinema/movie/coming/top", (r, a) -> {
			List<JSONObject> l = coming();
			// Most wanted first; when nothing is coming, l.get(0) throws and serve answers 500.
			l.sort((x, y) -> y.optInt("wantCount") - x.optInt("wantCount"));
			JSONObject m = l.get(0);
			return o("id", m.get("id"), "title", m.get("titleCn"), "image", img("movie", m.get("id")), "wantToSeeCount", m.get("wantCount"),
					"releaseDate", st.release(m));
		});
		srv.on("top/movie/*/*", (r, a) -> arr(page(top(a[0]), num(a[1])), m -> o("id", m.get("id"), "title", m.get("titleCn"),
				"year", m.get("year"), "image", img("movie", m.get("id")), "rating", m.get("rating"), "ratingCount", m.get("ratingCount"),
				"wantSeeCount", m.get("wantCount"))));
		srv.on("search/movie", (r, a) -> arr(page(searchMovies(r.p("content")), r.i("page")), m -> o("id", m.get("id"),
				"title", m.get("titleCn"), "movieType", st.types(m), "year", m.get("year"), "image", img("movie", m.get("id")),
				"directors", st.names(m.getJSONArray("directors")), "actors", st.names(m.getJSONArray("actors")),
				"scoreCount", m.get("ratingCount"), "wantCount", m.get("wantCount"),
				"favorite", r.userId != null && st.fav(r.userId, "1", m.getString("id")) != null ? 1 : 0)));
		srv.on("search/person", (r, a) -> {
			String k = r.p("content").toLowerCase();
			List<JSONObject> l = new ArrayList<>();
			for (JSONObject p : st.people.values())
				if ((p.getString("nameCn") + " " + p.getString("nameEn")).toLowerCase().contains(k))
					l.add(p);
			return arr(page(l, r.i("page")), this::personItem);
		});
		// people
		srv.on("person/*", (r, a) -> personDetail(st.person(a[0])));
		srv.on("person/*/filmographies/*", (r, a) -> {
			JSONObject p = st.person(a[0]);
			return arr(page(works(p), num(a[1])), m -> workItem(m, p));
		});
		// news and reviews
		srv.on("news/*", (r, a) -> newsDetail(find(st.news, a[0], "新闻")));
		srv.on("review/*", (r, a) -> {
			JSONObject v = reviewItem(find(st.reviews, a[0], "影评"));
			JSONObject src = st.reviews.get(v.getInt("id"));
			return v.put("rating", src.getDouble("rating")).put("content", src.get("content")).put("time", stamp(ago(src)))
					.put("commentCount", st.thread("review", a[0]).size()).put("url", "http://m.movies.example/review/" + a[0] + "/");
		});
		// comments
		srv.on("*/*/comment/*", (r, a) -> comments(a[0], a[1], num(a[2])));
		srv.on("*/comment/post", (r, a) -> postComment(r, a[0]));
		// favourites and follows
		srv.on("favorite/add", (r, a) -> {
			int u = r.user();
			String type = r.p("type"), id = r.p("id");
			target(type, id);
			if (st.fav(u, type, id) != null)
				throw new Fail(-3, "已经收藏过了");
			st.favorites.add(o("fid", String.valueOf(st.nextId()), "userId", u, "type", type, "id", id));
			return ok();
		});
		srv.on("favorite/delete", (r, a) -> {
			int u = r.user();
			List<String> fids = Arrays.asList(r.p("fid").split(","));
			// Removes this user's favourites whose fid is in the comma-separated fid list, or
			// whose type and id both match; one removal is enough for success.
			boolean gone = st.favorites.removeIf(f -> f.optInt("userId") == u && (fids.contains(f.optString("fid"))
					|| f.optString("type").equals(r.p("type")) && f.optString("id").equals(r.p("id"))));
			if (!gone)
				throw new Fail(-3, "没有这个收藏");
			return ok();
		});
		srv.on("favorite/movie/*", (r, a) -> arr(page(st.favs(r.user(), "1"), num(a[0])), f -> {
			JSONObject m = st.movies.get(f.getInt("id"));
			return o("fid", f.get("fid"), "id", m.get("id"), "title", m.get("titleCn"), "year", m.get("year"), "rating", m.get("rating"),
					"summary", m.get("content"), "movieImage", img("movie", m.get("id")), "directors", st.names(m.getJSONArray("directors")),
					"actors", st.names(m.getJSONArray("actors")));
		}));
		srv.on("favorite/news/*", (r, a) -> arr(page(st.favs(r.user(), "51"), num(a[0])),
				f -> newsItem(st.news.get(f.getInt("id"))).put("fid", f.get("fid"))));
		srv.on("favorite/person/*", (r, a) -> arr(page(st.favs(r.user(), "2"), num(a[0])), f -> {
			JSONObject p = personItem(st.people.get(f.getInt("id")));
			return p.put("fid", f.get("fid")).put("location", p.get("address"));
		}));
		srv.on("favorite/review/*", (r, a) -> arr(page(st.favs(r.user(), "6"), num(a[0])), f -> {
			JSONObject v = reviewItem(st.reviews.get(f.getInt("id")));
			JSONObject m = v.getJSONObject("relatedObj");
			return v.put("fid", f.get("fid")).put("movieTitle", m.get("title")).put("movieImage", m.get("image"));
		}));
		srv.on("favorite/cinema/*", (r, a) -> arr(page(st.favs(r.user(), "33"), num(a[0])), f -> {
			JSONObject c = st.cinemas.get(f.getInt("id"));
			return o("fid", f.get("fid"), "id", c.get("id"), "title", c.get("name"), "address", c.get("address"));
		}));
		srv.on("weibo/*/follow", (r, a) -> {
			if (!st.follows.add(r.user() + ":" + followKey(a[0], r.p("id"))))
				throw new Fail(-3, "已经关注过了");
			return ok();
		});
		srv.on("weibo/*/cancel", (r, a) -> {
			if (!st.follows.remove(r.user() + ":" + followKey(a[0], r.p("id"))))
				throw new Fail(-3, "还没有关注");
			return ok();
		});
		srv.on("share", (r, a) -> {
			int u = r.user();
			target(r.p("type"), r.p("id"));
			st.shares.add(new JSONObject(r.form).put("userId", u));
			return ok();
		});
		// cities, cinemas and their showtimes
		srv.on("cinema/locations", (r, a) -> {
			JSONArray out = new JSONArray();
			for (JSONObject p : list(st.provinces))
				out.put(o("id", p.get("id"), "name", p.get("name"), "cities", arr(list(p.getJSONArray("cities")), c -> o("id", c.get("id"), "name", c.get("name")))));
			return out;
		});
		srv.on("cinema/all/*", (r, a) -> {
			int city = st.city(a[0]);
			JSONArray districts = new JSONArray();
			for (String d : list2(st.cities.get(city).getJSONArray("districts"))) {
				List<JSONObject> in = new ArrayList<>();
				for (JSONObject c : st.cinemasIn(city))
					if (c.getString("district").equals(d))
						in.add(c);
				districts.put(o("name", d, "cinemas", arr(in, this::cinemaItem)));
			}
			return o("favorites", favCinemas(r.userId), "districts", districts);
		});
		srv.on("cinema/near/*/*/*", (r, a) -> near(st.city(a[0]), dbl(a[1]), dbl(a[2])));
		srv.on("cinema/sign", (r, a) -> {
			int u = r.user();
			st.cinema(r.p("cinemaId"));
			if (!r.p("movieId").isEmpty())
				st.movie(r.p("movieId"));
			if (!r.p("image").isEmpty() && !st.uploads.containsKey(r.p("image")))
				throw new Fail(-3, "图片不存在");
			st.signs.add(new JSONObject(r.form).put("userId", u));
			return ok();
		});
		// cinema/sign and cinema/locations win over this pattern because they have no "*" segment.
		srv.on("cinema/*", (r, a) -> {
			JSONObject c = st.cinema(a[0]);
			long now = System.currentTimeMillis();
			return cinemaItem(c).put("image", img("cinema", c.get("id"))).put("qualityRating", c.get("qualityRating"))
					.put("serviceRating", c.get("serviceRating")).put("open", c.get("open")).put("route", c.get("route"))
					.put("parking", c.get("parking")).put("isETicket", c.get("isETicket"))
					.put("coupon", c.has("coupon") ? o("start", day(now, -3), "end", day(now, 30), "content", c.getJSONObject("coupon").get("content")) : null);
		});
		srv.on("cinema/movie/*/*", (r, a) -> {
			JSONObject c = st.cinema(a[0]);
			Map<Integer, StringBuilder> times = new LinkedHashMap<>();
			// Each movie's times build up as ",t1,t2" and substring(1) drops the leading comma;
			// the LinkedHashMap keeps movies in the order of their first show.
			for (Show s : st.showsOf(c.getInt("id"), null, normDate(a[1])))
				times.computeIfAbsent(s.movieId, k -> new StringBuilder()).append(",").append(s.time);
			JSONArray out = new JSONArray();
			for (Map.Entry<Integer, StringBuilder> e : times.entrySet()) {
				JSONObject m = st.movies.get(e.getKey());
				out.put(o("id", m.get("id"), "image", img("movie", m.get("id")), "rating", m.get("rating"), "name", m.get("titleCn"),
						"type", st.types(m), "length", m.get("length") + "分钟", "times", e.getValue().substring(1), "scoreCount",
						m.get("ratingCount"), "wantCount", m.get("wantCount"), "favoriteCount", favCount("1", m.getString("id")),
						"commentCount", st.thread("movie", m.getString("id")).size()));
			}
			return out;
		});
		srv.on("showtime/cinema/*/*/*", (r, a) -> arr(st.showsOf(st.cinema(a[0]).getInt("id"), st.movie(a[1]).getInt("id"), normDate(a[2])),
				s -> o("time", s.time, "version", s.versionDesc, "language", s.language, "length", st.movies.get(s.movieId).get("length"),
						"price", s.price / 100.0, "hall", s.hall)));
		srv.on("showtime/showTimesByCinemaMovieDate/*/*/*", (r, a) -> {
			JSONObject c = st.cinema(a[0]);
			long now = System.currentTimeMillis();
			return o("s", arr(st.showsOf(c.getInt("id"), st.movie(a[1]).getInt("id"), normDate(a[2])), s -> o("isTicket",
					c.getBoolean("isTicket") && s.start > now, "sid", s.dId, "showDay", bj(s.start), "version", s.version, "cinemaPrice",
					s.cinemaPrice, "versionDesc", s.versionDesc, "language", s.language, "length", st.movies.get(s.movieId).get("length"),
					"hall", s.hall, "salePrice", s.price, "price", String.valueOf(s.cinemaPrice),
					"provider", new JSONArray().put(o("id", 1, "dId", s.dId, "level", 1)))));
		});
		srv.on("showtime/*/*/*", (r, a) -> {
			JSONObject m = st.movie(a[0]);
			JSONArray out = new JSONArray();
			for (JSONObject c : st.cinemasIn(st.city(a[2]))) {
				List<Show> l = st.showsOf(c.getInt("id"), m.getInt("id"), normDate(a[1]));
				if (!l.isEmpty())
					out.put(o("cinemaId", c.get("id"), "isTicket", c.get("isTicket"), "isETicket", c.get("isETicket"),
							"longitude", c.get("longitude"), "latitude", c.get("latitude"), "count", l.size()));
			}
			return out;
		});
		srv.on("showtime/location/*/*/*", (r, a) -> {
			JSONObject m = st.movie(a[0]);
			int city = st.city(a[2]);
			long now = System.currentTimeMillis();
			JSONArray districts = new JSONArray();
			for (String d : list2(st.cities.get(city).getJSONArray("districts"))) {
				JSONArray cs = new JSONArray();
				for (JSONObject c : st.cinemasIn(city)) {
					List<Show> l = st.showsOf(c.getInt("id"), m.getInt("id"), normDate(a[1]));
					if (c.getString("district").equals(d) && !l.isEmpty())
						cs.put(o("id", c.get("id"), "name", c.get("name"), "leftCount", l.stream().filter(s -> s.start > now).count(), "longitude", c.get("longitude"),
								"latitude", c.get("latitude"), "address", c.get("address"), "rating", c.get("rating")));
				}
				if (cs.length() > 0)
					districts.put(o("name", d, "cinemas", cs));
			}
			return o("title", m.get("titleCn"), "rating", m.get("rating"), "year", m.get("year"), "length", m.get("length") + "分钟",
					"type", st.types(m), "favorites", favCinemas(r.userId), "districts", districts);
		});
		srv.on("showtime/OnlineMoviesByCity", (r, a) -> {
			List<String> only = r.p("movieIds").isEmpty() ? null : Arrays.asList(r.p("movieIds").split(","));
			Map<Integer, Long> first = new TreeMap<>();
			long now = System.currentTimeMillis();
			for (JSONObject c : st.cinemasIn(st.city(r.p("locationId"))))
				if (c.getBoolean("isTicket"))
					for (Show s : st.showsOf(c.getInt("id"), null, null))
						if (s.start > now && (only == null || only.contains(String.valueOf(s.movieId))))
							first.merge(s.movieId, bj(s.start), Math::min);
			JSONArray out = new JSONArray();
			for (Map.Entry<Integer, Long> e : first.entrySet())
				out.put(o("movieId", e.getKey(), "date", e.getValue()));
			return out;
		});
		srv.on("OnlineLocationCinema/OnlineMoviesByCinemaDate", (r, a) -> {
			JSONObject c = st.cinema(r.p("cinemaId"));
			Map<Integer, Boolean> movies = new LinkedHashMap<>();
			long now = System.currentTimeMillis();
			for (Show s : st.showsOf(c.getInt("id"), null, normDate(r.p("date"))))
				movies.merge(s.movieId, c.getBoolean("isTicket") && s.start > now, Boolean::logicalOr);
			JSONArray out = new JSONArray();
			for (Map.Entry<Integer, Boolean> e : movies.entrySet())
				out.put(o("movieId", String.valueOf(e.getKey()), "isTicket", e.getValue()));
			return out;
		});
		srv.on("OnlineLocationCinema/OnlineCinemasByCity/*", (r, a) -> ticketCinemas(st.city(a[0]), false));
		srv.on("eticket/cinema/*", (r, a) -> ticketCinemas(st.city(a[0]), true));
	}

	// ---- helpers ----

	interface Fn {
		JSONObject apply(JSONObject x) throws Exception;
	}

	interface ShowFn {
		JSONObject apply(Show x) throws Exception;
	}

	private static <T> JSONArray arrOf(List<T> l, Object fn) throws Exception {
		JSONArray out = new JSONArray();
		for (T x : l)
			out.put(fn instanceof Fn ? ((Fn) fn).apply((JSONObject) x) : ((ShowFn) fn).apply((Show) x));
		return out;
	}

	static JSONArray arr(List<JSONObject> l, Fn fn) throws Exception {
		return arrOf(l, fn);
	}

	static JSONArray arr(List<Show> l, ShowFn fn) throws Exception {
		return arrOf(l, fn);
	}

	static List<JSONObject> list(JSONArray a) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (int i = 0; i < a.length(); i++)
			l.add(a.getJSONObject(i));
		return l;
	}

	static List<String> list2(JSONArray a) throws JSONException {
		List<String> l = new ArrayList<>();
		for (int i = 0; i < a.length(); i++)
			l.add(a.getString(i));
		return l;
	}

	static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			throw new Fail(-3, "参数无效: " + s);
		}
	}

	static double dbl(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (NumberFormatException e) {
			throw new Fail(-3, "参数无效: " + s);
		}
	}

	static long ago(JSONObject x) throws JSONException {
		return System.currentTimeMillis() - x.getLong("hoursAgo") * 3600000L;
	}

	private List<JSONObject> showing() throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject m : st.movies.values())
			if (st.isShowing(m))
				l.add(m);
		return l;
	}

	private List<JSONObject> coming() throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject m : st.movies.values())
			if (!st.isShowing(m))
				l.add(m);
		l.sort((x, y) -> x.optInt("releaseOffset") - y.optInt("releaseOffset"));
		return l;
	}

	/** Top lists: 0 hot (most rated, showing), 1 most wanted (coming), 2 best rated, 3 box office. */
	private List<JSONObject> top(String cat) throws JSONException {
		// A copy is needed for cat 2 so that removeIf and sort never change st.movies through its
		// values view.
		List<JSONObject> l = cat.equals("1") ? coming() : new ArrayList<>(cat.equals("2") ? st.movies.values() : showing());
		String key = cat.equals("0") ? "ratingCount" : cat.equals("1") ? "wantCount" : cat.equals("2") ? "rating" : cat.equals("3") ? "box" : null;
		if (key == null)
			throw new Fail(-3, "没有这个榜单");
		// Zero and negative values are dropped, and the rest sort highest first.
		l.removeIf(m -> m.optDouble(key) <= 0);
		l.sort((x, y) -> Double.compare(y.optDouble(key), x.optDouble(key)));
		return l;
	}

	private List<JSONObject> searchMovies(String kw) throws JSONException {
		String k = kw.toLowerCase();
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject m : st.movies.values())
			if ((m.getString("titleCn") + " " + m.getString("titleEn") + " " + st.types(m) + " " + st.names(m.getJSONArray("directors"))
					+ " " + st.names(m.getJSONArray("actors"))).toLowerCase().contains(k))
				l.add(m);
		return l;
	}

	private Set<Integer> cinemaIds(JSONObject m, Integer city) throws JSONException {
		Set<Integer> s = new LinkedHashSet<>();
		for (Show x : todayShows(m, city))
			s.add(x.cinemaId);
		return s;
	}

	private List<Show> todayShows(JSONObject m, Integer city) throws JSONException {
		List<Show> l = st.showsOf(null, m == null ? null : m.getInt("id"), day(System.currentTimeMillis(), 0));
		if (city != null)
			l.removeIf(s -> st.cinemas.get(s.cinemaId).optInt("cityId") != city);
		return l;
	}

	private JSONObject movieDetail(JSONObject m, Integer user) throws Exception {
		JSONArray pics = new JSONArray(), vids = new JSONArray();
		for (int i = 1; i <= m.getInt("images"); i++)
			pics.put(IMG + "still/" + m.get("id") + "_" + i + ".jpg");
		for (int i = 1; i <= m.getInt("videos"); i++)
			vids.put(o("image", IMG + "still/" + m.get("id") + "_v" + i + ".jpg", "url", video(m, i)));
		JSONObject ratings = m.optJSONObject("ratings");
		JSONArray directors = new JSONArray(), actors = new JSONArray();
		for (String n : st.names(m.getJSONArray("directors")).split(","))
			directors.put(n);
		for (String n : st.names(m.getJSONArray("actors")).split(","))
			actors.put(n);
		return o("image", img("movie", m.get("id")), "titleCn", m.get("titleCn"), "titleEn", m.get("titleEn"), "rating", m.get("rating"),
				"userRating", ratings != null && user != null ? ratings.optDouble(String.valueOf(user), 0) : 0, "year", m.get("year"),
				"content", m.get("content"), "type", m.get("types"), "directors", directors, "actors", actors,
				"personCount", directors.length() + actors.length(), "videoCount", vids.length(), "imageCount", pics.length(),
				"url", "http://m.movies.example/movie/" + m.get("id") + "/", "release", o("location", m.get("releaseLocation"), "date", st.release(m)),
				"images", pics, "videos", vids);
	}

	private static String video(JSONObject m, int i) throws JSONException {
		return "http://video.movies.example/movie/" + m.get("id") + "_" + i + ".mp4";
	}

	private JSONArray images(String kind, JSONObject x) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = 1; i <= x.getInt("images"); i++)
			out.put(o("id", x.get("id") + "_" + i, "image", IMG + "still/" + kind + x.get("id") + "_" + i + ".jpg", "type", i == 1 ? "1" : "2"));
		return out;
	}

	private JSONArray videos(JSONObject m) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = 1; i <= m.getInt("videos"); i++)
			out.put(o("id", m.get("id") + "_v" + i, "image", IMG + "still/" + m.get("id") + "_v" + i + ".jpg", "url", video(m, i),
					"title", m.get("titleCn") + (i == 1 ? " 预告片" : " 花絮" + (i - 1)), "type", i == 1 ? "0" : "1", "length", 90 + 30 * i));
		return out;
	}

	private JSONArray credits(JSONArray ids) throws JSONException {
		JSONArray out = new JSONArray();
		for (int i = 0; i < ids.length(); i++) {
			JSONObject p = st.people.get(ids.getInt(i));
			out.put(o("id", p.get("id"), "image", img("person", p.get("id")), "name", p.get("nameCn")));
		}
		return out;
	}

	private JSONObject personItem(JSONObject p) throws JSONException {
		String[] b = p.getString("birth").split("-");
		return o("id", p.get("id"), "name", p.get("nameCn"), "birthYear", b[0], "birthMonth", b[1], "birthDay", b[2],
				"image", img("person", p.get("id")), "sex", p.get("sex"), "address", p.get("address"), "rating", p.get("rating"));
	}

	private List<JSONObject> works(JSONObject p) throws JSONException {
		List<JSONObject> l = new ArrayList<>();
		for (JSONObject m : st.movies.values())
			if ((m.getJSONArray("directors").toString() + m.getJSONArray("actors")).matches(".*\\b" + p.get("id") + "\\b.*"))
				l.add(m);
		l.sort((x, y) -> x.optInt("releaseOffset") - y.optInt("releaseOffset"));
		return l;
	}

	/** One of a person's movies, with the person's role in it (none for a director). */
	private JSONObject workItem(JSONObject m, JSONObject p) throws JSONException {
		JSONArray role = m.getJSONObject("roles").optJSONArray(p.getString("id"));
		return o("id", m.get("id"), "image", img("movie", m.get("id")), "name", m.get("titleCn"), "year", m.get("year"),
				"rating", m.get("rating"), "releaseDate", st.release(m), "releaseCountry", m.get("releaseLocation"),
				"roleName", role == null ? "" : role.get(0), "roleDescription", role == null ? "" : role.get(1));
	}

	private JSONObject personDetail(JSONObject p) throws Exception {
		JSONObject out = personItem(p);
		JSONArray imgs = images("person", p);
		List<JSONObject> works = works(p);
		return out.put("nameCn", p.get("nameCn")).put("nameEn", p.get("nameEn")).put("profession", p.get("profession"))
				.put("constellation", p.get("constellation")).put("content", p.get("content")).put("imageCount", imgs.length())
				.put("url", "http://m.movies.example/person/" + p.get("id") + "/").put("images", imgs).put("movieCount", works.size())
				.put("movies", arr(page(works, 1), m -> workItem(m, p)));
	}

	private JSONObject newsItem(JSONObject n) throws JSONException {
		return o("id", n.get("id"), "type", n.get("type"), "image", IMG + "news/" + n.get("id") + ".jpg", "title", n.get("title"), "summary", n.get("summary"));
	}

	private JSONObject newsDetail(JSONObject n) throws Exception {
		JSONArray rel = new JSONArray(), pics = new JSONArray();
		for (JSONObject x : list(n.getJSONArray("relations"))) {
			boolean movie = x.getString("type").equals("1");
			JSONObject t = movie ? st.movies.get(x.getInt("id")) : st.people.get(x.getInt("id"));
			rel.put(o("type", x.get("type"), "id", t.get("id"), "name", movie ? t.get("titleCn") : t.get("nameCn"),
					"image", img(movie ? "movie" : "person", t.get("id")), "year", movie ? t.get("year") : "", "rating", t.get("rating")));
		}
		JSONArray src = n.optJSONArray("pictures");
		for (int i = 0; src != null && i < src.length(); i++)
			pics.put(o("title", src.getJSONObject(i).get("title"), "desc", src.getJSONObject(i).get("desc"),
					"url1", IMG + "news/" + n.get("id") + "_" + (i + 1) + "_s.jpg", "url2", IMG + "news/" + n.get("id") + "_" + (i + 1) + ".jpg"));
		return o("type", n.get("type"), "id", n.get("id"), "title", n.get("title"), "content", n.get("content"), "time", stamp(ago(n)),
				"source", n.get("source"), "author", n.get("author"), "editor", n.get("editor"), "commentCount", st.thread("news", n.getString("id")).size(),
				"url", "http://m.movies.example/news/" + n.get("id") + "/", "relations", rel, "images", pics);
	}

	private JSONObject reviewItem(JSONObject v) throws JSONException {
		JSONObject m = st.movies.get(v.getInt("movieId")), u = st.users.get(v.getInt("userId"));
		return o("id", v.get("id"), "image", img("movie", m.get("id")), "nickname", u.get("nickname"), "userImage", img("user", u.get("id")),
				"title", v.get("title"), "summary", v.get("summary"), "rating", String.valueOf(v.get("rating")), "time", stamp(ago(v)),
				"relatedObj", o("type", "1", "id", m.get("id"), "title", m.get("titleCn"), "rating", m.get("rating"), "image", img("movie", m.get("id"))));
	}

	private JSONArray channels() throws Exception {
		List<JSONObject> ns = new ArrayList<>(st.news.values());
		JSONObject lead = ns.get(0), v = new ArrayList<>(st.reviews.values()).get(0);
		JSONObject rv = reviewItem(v);
		JSONObject m = rv.getJSONObject("relatedObj");
		JSONArray showing = arr(showing(), x -> o("id", x.get("id"), "title", x.get("titleCn"), "rating", x.get("rating"), "image", img("movie", x.get("id"))));
		return new JSONArray()
				.put(o("type", 0, "detail", o("type", "1", "id", showing.getJSONObject(0).get("id"), "url", "http://m.movies.example/movie/" + showing.getJSONObject(0).get("id") + "/",
						"image", IMG + "ad/home_1.jpg")))
				.put(o("type", 1, "detail", newsItem(lead)))
				.put(o("type", 2, "detail", arr(ns.subList(1, Math.min(ns.size(), 4)), this::newsItem)))
				.put(o("type", 3, "detail", o("id", rv.get("id"), "image", rv.get("image"), "title", rv.get("title"), "summary", rv.get("summary"),
						"nickname", rv.get("nickname"), "userImage", rv.get("userImage"), "movie", m, "point", Math.round(v.getDouble("rating")))))
				.put(o("type", 4, "detail", o("id", showing.getJSONObject(0).get("id"), "image", IMG + "ad/showing.jpg", "movie", showing)));
	}

	private JSONObject cinemaChannel(int city) throws Exception {
		List<JSONObject> l = showing();
		// Keeps a showing movie only if it has at least one show, on any date, at a cinema in this
		// city.
		l.removeIf(m -> st.showsOf(null, m.optInt("id"), null).stream().noneMatch(s -> st.cinemas.get(s.cinemaId).optInt("cityId") == city));
		return o("locationId", String.valueOf(city), "movies", arr(l, m -> o("id", m.get("id"), "title", m.get("titleCn"), "rating", m.get("rating"),
				"releaseDate", st.release(m), "cinemaCount", cinemaIds(m, city).size(), "showtimeCount", todayShows(m, city).size(),
				"image", img("movie", m.get("id")), "background", IMG + "background/" + m.get("id") + ".jpg")));
	}

	private JSONObject cinemaItem(JSONObject c) throws JSONException {
		List<Show> today = st.showsOf(c.getInt("id"), null, day(System.currentTimeMillis(), 0));
		Set<Integer> ms = new HashSet<>();
		for (Show s : today)
			ms.add(s.movieId);
		return o("id", c.get("id"), "name", c.get("name"), "rating", c.get("rating"), "movieCount", ms.size(), "showTimeCount", today.size(),
				"longitude", c.get("longitude"), "latitude", c.get("latitude"), "address", c.get("address"), "tel", c.get("tel"));
	}

	/** Nearby cinemas by distance from the point given as longitude, latitude. */
	private JSONArray near(int city, double lon, double lat) throws Exception {
		List<JSONObject> l = st.cinemasIn(city);
		l.sort(Comparator.comparingDouble(c -> dist(c, lat, lon)));
		return arr(l, c -> cinemaItem(c).put("distance", Math.round(dist(c, lat, lon))));
	}

	/** Metres between a cinema and a point (haversine). */
	private static double dist(JSONObject c, double lat, double lon) {
		double la1 = Math.toRadians(c.optDouble("latitude")), la2 = Math.toRadians(lat);
		double dLa = la2 - la1, dLo = Math.toRadians(lon - c.optDouble("longitude"));
		double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
		// Uses an Earth radius of 6371 km; min(1, …) keeps asin in its range when rounding pushes
		// the root just above 1.
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	private JSONArray ticketCinemas(int city, boolean eticketOnly) throws Exception {
		List<JSONObject> l = st.cinemasIn(city);
		// With eticketOnly, only e-ticket cinemas are kept; otherwise a cinema is kept if it sells
		// either kind of ticket.
		l.removeIf(c -> eticketOnly ? !c.optBoolean("isETicket") : !c.optBoolean("isTicket") && !c.optBoolean("isETicket"));
		return arr(l, c -> o("cinemaId", c.getString("id"), "isTicket", c.get("isTicket"), "isETicket", c.get("isETicket")));
	}

	private JSONArray favCinemas(Integer user) throws JSONException {
		JSONArray out = new JSONArray();
		if (user != null)
			for (JSONObject f : st.favs(user, "33"))
				out.put(f.getString("id"));
		return out;
	}

	private int favCount(String type, String id) throws JSONException {
		int n = 0;
		for (JSONObject f : st.favorites)
			if (f.getString("type").equals(type) && f.getString("id").equals(id))
				n++;
		return n;
	}

	/** Checks that what a favourite, share or follow points at exists. */
	private void target(String type, String id) {
		switch (type) {
		case "1": case "movie": case "myMovie": st.movie(id); break;
		case "2": case "person": case "myPerson": st.person(id); break;
		case "6": case "review": find(st.reviews, id, "影评"); break;
		case "33": case "cinema": st.cinema(id); break;
		case "51": case "news": find(st.news, id, "新闻"); break;
		default: throw new Fail(-3, "类型无效: " + type);
		}
	}

	private String followKey(String type, String id) {
		if (!type.equals("myMovie") && !type.equals("myPerson"))
			throw new Fail(-3, "类型无效: " + type);
		target(type, id);
		return type + ":" + id;
	}

	/** News and reviews answer a plain list with replies; movies, cinemas and people a {count, list} page. */
	private Object comments(String topic, String id, int page) throws Exception {
		target(topic, id);
		List<JSONObject> all = st.thread(topic, id);
		if (topic.equals("news") || topic.equals("review"))
			return arr(page(all, page), c -> o("id", c.get("id"), "nickname", c.get("nickname"), "userImage", c.get("userImage"),
					"date", stamp(c.getLong("time")), "content", c.get("content"), "replies", arr(replies(c), x -> o("id", x.get("id"),
							"nickname", x.get("nickname"), "userImage", x.get("userImage"), "date", stamp(x.getLong("time")), "content", x.get("content")))));
		return o("count", all.size(), "list", arr(page(all, page), c -> o("id", c.get("id"), "userImage", c.get("userImage"),
				"nickname", c.get("nickname"), "rating", c.get("rating"), "content", c.get("content"), "date", stamp(c.getLong("time")))));
	}

	@SuppressWarnings("unchecked")
	private static List<JSONObject> replies(JSONObject c) throws JSONException {
		// replies may be a JSONArray as loaded, or whatever postComment stored back with put, so
		// both a JSONArray and a Collection are read.
		Object r = c.get("replies");
		List<JSONObject> l = new ArrayList<>();
		if (r instanceof JSONArray)
			l.addAll(list((JSONArray) r));
		else
			l.addAll((Collection<JSONObject>) r);
		return l;
	}

	/** Posting to /{topic}/comment/post/: a new comment, or a reply when commentId names one. */
	private JSONObject postComment(Req r, String topic) throws Exception {
		int u = r.user();
		String id = r.p(topic + "Id");
		target(topic, id);
		String content = r.p("content");
		if (content.isEmpty())
			throw new Fail(-3, "请填写评论内容");
		double rating = 0;
		try {
			// A cinema comment's rating is the mean of its quality and service ratings (8 and 6
			// give 7); other topics take rating, where empty means 0.
			rating = topic.equals("cinema") ? (Double.parseDouble(r.p("qualityRating")) + Double.parseDouble(r.p("serviceRating"))) / 2
					: r.p("rating").isEmpty() ? 0 : Double.parseDouble(r.p("rating"));
		} catch (NumberFormatException e) {
			throw new Fail(-3, "评分无效");
		}
		if (rating < 0 || rating > 10)
			throw new Fail(-3, "评分无效");
		List<JSONObject> thread = st.thread(topic, id);
		JSONObject c = st.comment(u, content, rating, System.currentTimeMillis());
		// The app sends commentId "0" for a new news or review comment.
		if (!r.p("commentId").isEmpty() && !r.p("commentId").equals("0")) {
			JSONObject parent = null;
			for (JSONObject x : thread)
				if (x.getString("id").equals(r.p("commentId")))
					parent = x;
			if (parent == null)
				throw new Fail(-3, "评论不存在");
			List<JSONObject> replies = replies(parent);
			replies.add(c);
			parent.put("replies", replies);
		} else
			thread.add(0, c);
		// Only a movie comment with a positive rating stores the user's score, keyed by user id,
		// so a later rating from the same user overwrites that score while ratingCount still goes
		// up by one.
		if (topic.equals("movie") && rating > 0) {
			JSONObject m = st.movie(id);
			if (!m.has("ratings"))
				m.put("ratings", new JSONObject());
			m.getJSONObject("ratings").put(String.valueOf(u), rating);
			m.put("ratingCount", m.getInt("ratingCount") + 1);
		}
		return ok();
	}
}
