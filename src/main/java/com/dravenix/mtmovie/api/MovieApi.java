/*
 * Client for a movie-ticketing web service. Each public method turns its arguments into a URL path
 * or a map of form fields. It sends a GET through httpGet or HttpUtil.get, or a POST through
 * postForm or HttpUtil.post, and turns the response body into model objects. Simple bodies go to
 * the JsonParser singleton. Most listing and detail bodies are walked inline with org.json, where
 * missing or null fields fall back to empty strings, 0 or 0.0 through isNull checks and
 * getDoubleOrZero. The class has no fields, so calls share no state here, and callers carry ids
 * such as orderId or subOrderId from one call to the next.
 */
package com.dravenix.mtmovie.api;

import android.util.Log;

import com.dravenix.mtmovie.model.ApiResult;
import com.dravenix.mtmovie.model.AccountBalance;
import com.dravenix.mtmovie.model.Atlas;
import com.dravenix.mtmovie.model.AtlasPicture;
import com.dravenix.mtmovie.model.ChannelDetail;
import com.dravenix.mtmovie.model.ChannelItem;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaChannel;
import com.dravenix.mtmovie.model.CinemaCoupon;
import com.dravenix.mtmovie.model.CinemaGroup;
import com.dravenix.mtmovie.model.CinemaDistrict;
import com.dravenix.mtmovie.model.CinemaMovie;
import com.dravenix.mtmovie.model.CastList;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.Comment;
import com.dravenix.mtmovie.model.CommentItem;
import com.dravenix.mtmovie.model.CommentPage;
import com.dravenix.mtmovie.model.ETicketNew;
import com.dravenix.mtmovie.model.Filmography;
import com.dravenix.mtmovie.model.ImageItem;
import com.dravenix.mtmovie.model.MovieInfo;
import com.dravenix.mtmovie.model.MovieRelease;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.NewsItem;
import com.dravenix.mtmovie.model.OnlineTicket;
import com.dravenix.mtmovie.model.OrderDetail;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.model.Person;
import com.dravenix.mtmovie.model.PersonImage;
import com.dravenix.mtmovie.model.RecommendApp;
import com.dravenix.mtmovie.model.RelatedItem;
import com.dravenix.mtmovie.model.Review;
import com.dravenix.mtmovie.model.SeatPlan;
import com.dravenix.mtmovie.model.Showtime;
import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.model.VersionInfo;
import com.dravenix.mtmovie.util.MultipartFilePart;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BaseApi's methods on top of HttpUtil and JsonParser; apart from the three private
 * static helpers below, each method is a self-contained request and parse with no instance state,
 * so changing one endpoint does not disturb the others.
 */
public final class MovieApi extends BaseApi {
	
	/**
	 * Reads a numeric field that may be absent, JSON null or malformed and always yields a double.
	 * For {"rating":8.6} it returns 8.6; {"rating":null} and {} skip the lookup and return 0.0; a
	 * value getDouble cannot convert, such as "n/a", throws inside the try and also ends as 0.0. A
	 * real rating of 0 cannot be told apart from a missing one.
	 */
	private static double getDoubleOrZero(JSONObject result, String key) {
		double d = 0.0;
		// isNull is true both when the key is missing and when it maps to JSON null, so this one
		// test covers both cases before getDouble is called.
		if (!result.isNull(key)) {
			try {
				d = result.getDouble(key);
			} catch (JSONException e) {
				// The exception is only printed, not rethrown, so d keeps its 0.0 default and the
				// caller's parse continues with the next field.
				e.printStackTrace();
			}
		}
		return d;
	}
	
	/**
	 * POSTs the field map through HttpUtil.post and rethrows any exception, checked or unchecked,
	 * as a JSONException carrying only the message. Callers that declare only JSONException
	 * therefore see network failures and parse errors through one exception type; the original
	 * cause and stack trace are not kept.
	 */
	private static String postForm(String urlString, Map fields) throws JSONException {
		try {
			return HttpUtil.post(urlString, fields);
		} catch (Exception e) {
			throw new JSONException(e.getMessage());
		}
	}
	
	/**
	 * GET counterpart of postForm: whatever HttpUtil.get throws comes back as a JSONException with
	 * just the message text, so one catch of JSONException in a caller covers both a failed
	 * request and unparseable JSON.
	 */
	private static String httpGet(String urlString) throws JSONException {
		try {
			return HttpUtil.get(urlString);
		} catch (Exception e) {
			throw new JSONException(e.getMessage());
		}
	}
	
	/**
	 * Fetches the seat sale data for a single showtime. The id is appended as a path segment
	 * followed by a trailing slash, for example 123 gives a path ending in showtime/123/, and the
	 * raw body goes unchanged to JsonParser.parseSeatSaleInfo.
	 */
	@Override
	public final SeatPlan getMovieShowtimes(long showtimeId) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append("http://api.movies.example/showtime/").append(showtimeId)
				.append("/");
		String str = httpGet(urlBuffer.toString());
		return JsonParser.getInstance().parseSeatSaleInfo(str);
	}

	/**
	 * Starts an account recharge: amount and payment type travel as decimal strings, e.g. amount
	 * 5000 and type 2 become "5000" and "2". The body is read by parseBaseResult into an
	 * OrderResult.
	 */
	@Override
	public final OrderResult createRecharge(long amount, int type) throws JSONException {
		Map params = new HashMap();
		params.put("amount", String.valueOf(amount));
		params.put("payType", String.valueOf(type));
		String url = "http://api.movies.example/account/createRecharge/";
		// HttpUtil.post is called directly here rather than through postForm, so whatever it
		// throws reaches the caller unwrapped instead of being turned into a JSONException.
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Creates an e-ticket order. voucherId is sent under the form name commodityId and the phone
	 * number under mobile; the server's reply is read by parseBaseResult, the same reader used by
	 * the other order-changing POSTs in this class.
	 */
	@Override
	public final OrderResult createETicketOrder(long voucherId, int quantity, String phone, String cinemaId) throws JSONException {
		Map params = new HashMap();
		params.put("commodityId", String.valueOf(voucherId));
		params.put("quantity", String.valueOf(quantity));
		params.put("mobile", phone);
		params.put("cinemaId", cinemaId);
		String url = "http://api.movies.example/eticket/createETicketOrder/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Pays an existing order through an external channel chosen by payType. orderId, amount and
	 * payType are stringified, while the payment password goes in the pwd field exactly as given.
	 */
	@Override
	public final OrderResult payThirdParty(long orderId, long amount, String payPassword, int payType) throws JSONException {
		Map params = new HashMap();
		params.put("orderId", String.valueOf(orderId));
		params.put("amount", String.valueOf(amount));
		params.put("payType", String.valueOf(payType));
		params.put("pwd", payPassword);
		String url = "http://api.movies.example/order/thirdPartyPay/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Pays an existing order from the account balance; only the order id and the password are
	 * sent, and the result is read by parseBaseResult like the other payment calls.
	 */
	@Override
	public final OrderResult payByBalance(long orderId, String password) throws JSONException {
		Map params = new HashMap();
		params.put("orderId", String.valueOf(orderId));
		params.put("pwd", password);
		String url = "http://api.movies.example/order/balancePay/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Lists the showtimes of one movie in one cinema on one date. The three values become
	 * consecutive path segments in the order cinema, movie, date, each followed by a slash; the
	 * date text is inserted as-is, so its format must already match what the server expects in a
	 * path.
	 */
	@Override
	public final Cinema getShowTimesByCinemaDate(String cinemaId, int movieId, String date) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(
				"http://api.movies.example/showtime/showTimesByCinemaMovieDate/");
		urlBuffer.append(cinemaId).append("/").append(movieId).append("/")
				.append(date).append("/");
		String str = httpGet(urlBuffer.toString());
		return JsonParser.getInstance().parseShowList(str);
	}
	
	/**
	 * Adds a favorite and reports the outcome. success defaults to false when the reply omits it
	 * or sends null, and the error text is read only on failure, so a successful result leaves the
	 * ApiResult error as whatever its constructor set.
	 */
	@Override
	public final ApiResult addFavorite(String topicId, String topicType) throws JSONException {
		Map fields = new HashMap();
		fields.put("id", topicId);
		fields.put("type", topicType);
		JSONObject addResult = new JSONObject(postForm(
				"http://api.movies.example/favorite/add/", fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!addResult.isNull("success")) {
			success = addResult.getBoolean("success");
		}
		result.setSuccess(success);
		// Only a failed call fills the error; an absent or null error field still yields "" rather
		// than skipping setError.
		if (!success) {
			String error = "";
			if (!addResult.isNull("error")) {
				error = addResult.getString("error");
			}
			result.setError(error);
		}
		return result;
	}

	/**
	 * Removes a favorite. The server receives the favorite record id (fid) as well as the topic id
	 * and type; the fid values come from the favorite listings further down, such as
	 * getFavoriteMovies or getFavoritePersons.
	 */
	@Override
	public final ApiResult deleteFavorite(String favoriteId, String topicId, String topicType) throws JSONException {
		Map fields = new HashMap();
		fields.put("fid", favoriteId);
		fields.put("id", topicId);
		fields.put("type", topicType);
		JSONObject deleteResult = new JSONObject(postForm(
				"http://api.movies.example/favorite/delete/", fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!deleteResult.isNull("success")) {
			success = deleteResult.getBoolean("success");
		}
		result.setSuccess(success);
		if (!success) {
			String error = "";
			if (!deleteResult.isNull("error")) {
				error = deleteResult.getString("error");
			}
			result.setError(error);
		}
		return result;
	}

	/**
	 * Posts a cinema comment with separate quality and service ratings, passed as strings. Unlike
	 * addFavorite, the error field is copied whether or not the call succeeded, defaulting to "".
	 */
	@Override
	public final ApiResult postCinemaComment(String cinemaId, String content, String qualityRating, String serviceRating) throws JSONException {
		Map fields = new HashMap();
		fields.put("cinemaId", cinemaId);
		fields.put("content", content);
		fields.put("qualityRating", qualityRating);
		fields.put("serviceRating", serviceRating);
		JSONObject commentResult = new JSONObject(
				postForm("http://api.movies.example/cinema/comment/post/", fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!commentResult.isNull("success")) {
			success = commentResult.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!commentResult.isNull("error")) {
			error = commentResult.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Posts a comment on any topic kind: topicType is used both as a path segment and as the
	 * prefix of the id field name. For topicType "movie" the request goes to a path starting
	 * movie/comment/post/ and carries the id in a field named movieId.
	 */
	@Override
	public final ApiResult postComment(String topicType, String topicId, String content, String rating, String address) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append("http://api.movies.example/").append(topicType).append(
				"/comment/post/");
		Map fields = new HashMap();
		fields.put(topicType + "Id", topicId);
		fields.put("content", content);
		fields.put("rating", rating);
		// Coordinates are not taken from the caller; both are fixed at 0.0 and stringify to "0.0",
		// while address is still sent as locationName.
		fields.put("longitude", String.valueOf(0.0));
		fields.put("latitude", String.valueOf(0.0));
		fields.put("locationName", address);
		JSONObject commentResult = new JSONObject(postForm(urlBuffer.toString(),
				fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!commentResult.isNull("success")) {
			success = commentResult.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!commentResult.isNull("error")) {
			error = commentResult.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Sends user feedback. Each argument maps to one form field, note email goes as mail and os as
	 * osversion, and the success/error pair is read back the same way as the comment posts.
	 */
	@Override
	public final ApiResult postFeedback(String email, String content, String version, String feedbackType, String mobile, String os) throws JSONException {
		Map fields = new HashMap();
		fields.put("mail", email);
		fields.put("content", content);
		fields.put("version", version);
		fields.put("type", feedbackType);
		fields.put("mobile", mobile);
		fields.put("osversion", os);
		JSONObject commentResult = new JSONObject(postForm(
				"http://api.movies.example/feedback/", fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!commentResult.isNull("success")) {
			success = commentResult.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!commentResult.isNull("error")) {
			error = commentResult.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Records a check-in at a cinema for a movie. Coordinates arrive already as strings and are
	 * forwarded unchanged, the address becomes locationName and imgId goes in the image field.
	 */
	@Override
	public final ApiResult signInCinema(String movieId, String cinemaId, String longitude, String latitude, String address, String content, String imgId) throws JSONException {
		Map fields = new HashMap();
		fields.put("movieId", movieId);
		fields.put("cinemaId", cinemaId);
		fields.put("longitude", longitude);
		fields.put("latitude", latitude);
		fields.put("locationName", address);
		fields.put("content", content);
		fields.put("image", imgId);
		JSONObject commentResult = new JSONObject(postForm(
				"http://api.movies.example/cinema/sign/", fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!commentResult.isNull("success")) {
			success = commentResult.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!commentResult.isNull("error")) {
			error = commentResult.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Builds the cinema list for one movie, date and city by combining two GET responses. The
	 * first response is turned into a map from cinema id to a Cinema holding ticket data. The
	 * second response supplies title, rating and the other movie fields plus districts of cinemas.
	 * Each district cinema is then overlaid with ticket data when its id is in the map, and
	 * optionally filtered to ticketed cinemas only.
	 */
	@Override
	public final MovieInfo getMovieShowtimeDetail(int movieId, String date, String city, boolean onlyShowCinema) throws JSONException {
		StringBuffer ticketUrlBuffer = new StringBuffer();
		ticketUrlBuffer.append("http://api.movies.example/showtime/");
		ticketUrlBuffer.append(movieId).append("/").append(date).append("/").append(city).append("/");
		// The ticket map must be built before the district loop, because that loop looks up every
		// cinema id in it for both the overlay and the filter.
		String ticketStr = httpGet(ticketUrlBuffer.toString());
		Map ticketCinemaMap = JsonParser.getInstance()
				.parseCinemaTicketMap(ticketStr);
		StringBuffer showtimeUrlBuffer = new StringBuffer();
		showtimeUrlBuffer.append("http://api.movies.example/showtime/location/");
		showtimeUrlBuffer.append(movieId).append("/").append(date).append("/")
				.append(city).append("/");
		// Same movie, date and city segments as the first request, under a location path; this
		// body is parsed here rather than through JsonParser.
		String showResult = httpGet(showtimeUrlBuffer.toString());
		JSONObject jsonObject = new JSONObject(showResult);
		String title = "";
		if (!jsonObject.isNull("title")) {
			title = jsonObject.getString("title");
		}
		// A missing or non-numeric movie rating becomes 0.0 through getDoubleOrZero.
		double rating = getDoubleOrZero(jsonObject, "rating");
		String year = "";
		if (!jsonObject.isNull("year")) {
			year = jsonObject.getString("year");
		}
		String length = "";
		if (!jsonObject.isNull("length")) {
			length = jsonObject.getString("length");
		}
		String type = "";
		if (!jsonObject.isNull("type")) {
			type = jsonObject.getString("type");
		}
		// getString returns a nested array as its JSON text, so districts and favorites are read
		// as strings here and reparsed below; an absent key leaves "" and skips the loop.
		String areaStr = "";
		if (!jsonObject.isNull("districts")) {
			areaStr = jsonObject.getString("districts");
		}
		String intensionStr = "";
		if (!jsonObject.isNull("favorites")) {
			intensionStr = jsonObject.getString("favorites");
		}
		// Each favorites entry is stored via toString, so numbers and strings both end up as plain
		// text in the list.
		List intensions = new ArrayList();
		if (intensionStr != null && !"".equals(intensionStr)) {
			JSONArray interestArray = new JSONArray(intensionStr);
			for (int i = 0; i < interestArray.length(); i++) {
				intensions.add(interestArray.get(i).toString());
			}
		}
		// Districts keep the server's order; inside each, cinemas are filled from its cinemas
		// array, and a district without one keeps an empty list.
		List districts = new ArrayList();
		if (areaStr != null && !"".equals(areaStr)) {
			JSONArray areaArray = new JSONArray(areaStr);
			for (int i = 0; i < areaArray.length(); i++) {
				CinemaDistrict district = new CinemaDistrict();
				JSONObject obj = areaArray.getJSONObject(i);
				String areaCinema = "";
				String name = "";
				if (!obj.isNull("name")) {
					name = obj.getString("name");
				}
				if (!obj.isNull("cinemas")) {
					areaCinema = obj.getString("cinemas");
				}
				district.setName(name);
				List cinemas = new ArrayList();
				if (areaCinema != null && !"".equals(areaCinema)) {
					JSONArray cinemaArray = new JSONArray(areaCinema);
					for (int j = 0; j < cinemaArray.length(); j++) {
						JSONObject cinemaObj = cinemaArray.getJSONObject(j);
						Cinema cinema = new Cinema();
						String id = "";
						if (!cinemaObj.isNull("id")) {
							id = cinemaObj.getString("id");
						}
						cinema.setId(id);
						String cinemaName = "";
						if (!cinemaObj.isNull("name")) {
							cinemaName = cinemaObj.getString("name");
						}
						cinema.setName(cinemaName);
						// leftCount defaults to 0 when absent, the same as a cinema that really
						// has no seats left.
						int leftCount = 0;
						if (!cinemaObj.isNull("leftCount")) {
							leftCount = cinemaObj.getInt("leftCount");
						}
						cinema.setLeftCount(leftCount);
						double longitude = getDoubleOrZero(cinemaObj, "longitude");
						double latitude = getDoubleOrZero(cinemaObj, "latitude");
						String address = "";
						if (!cinemaObj.isNull("address")) {
							address = cinemaObj.getString("address");
						}
						cinema.setLongitude(longitude);
						cinema.setLatitude(latitude);
						cinema.setAddress(address);
						// The cinema's own rating is kept even when ticket data overrides its
						// coordinates below.
						double cinemaRating = getDoubleOrZero(cinemaObj, "rating");
						cinema.setRating(cinemaRating);

						// cinemas that sell tickets online take their data from the ticket list
						if (ticketCinemaMap.containsKey(cinema.getId())) {
							Cinema temp = (Cinema) ticketCinemaMap.get(cinema
									.getId());
							cinema.setLongitude(temp.getLongitude());
							cinema.setLatitude(temp.getLatitude());
							cinema.setTicket(temp.isTicket());
							cinema.setShowTimeCount(temp.getCount());
						}
						// With onlyShowCinema false every cinema is kept; with true only ids
						// present in the ticket map are. For a district listing cinemas a and b
						// where only b appears in the ticket map, the district ends up holding
						// just b.
						if (!onlyShowCinema
								|| ticketCinemaMap.containsKey(cinema.getId())) {
							cinemas.add(cinema);
						}
					}
				}
				// The district is added even when filtering removed all its cinemas, so callers
				// can receive districts with empty cinema lists.
				district.setCinemas(cinemas);
				districts.add(district);
			}
		}
		MovieInfo movieInfo = new MovieInfo();
		movieInfo.setTitle(title);
		movieInfo.setRating(rating);
		movieInfo.setYear(year);
		movieInfo.setLength(length);
		movieInfo.setType(type);
		movieInfo.setFavorites(intensions);
		movieInfo.setDistricts(districts);
		return movieInfo;
	}

	/**
	 * Loads one news item. Plain text fields are copied with "" defaults, the relations array
	 * becomes RelatedItem entries, and a picture set is parsed only for type "1" items.
	 */
	@Override
	public final Atlas getNewsDetail(String newsId) throws JSONException {
		String dataUrlstr = "http://api.movies.example/news/" + newsId + "/";
		String resultStr = httpGet(dataUrlstr);
		JSONObject jsonObject = new JSONObject(resultStr);

		Atlas result = new Atlas();
		String type = "";
		if (!jsonObject.isNull("type")) {
			type = jsonObject.getString("type");
		}
		result.setType(type);
		String id = "";
		if (!jsonObject.isNull("id")) {
			id = jsonObject.getString("id");
		}
		result.setId(id);
		String title = "";
		if (!jsonObject.isNull("title")) {
			title = jsonObject.getString("title");
		}
		result.setTitle(title);
		String content = "";
		if (!jsonObject.isNull("content")) {
			content = jsonObject.getString("content");
		}
		result.setContent(content);
		String time = "";
		if (!jsonObject.isNull("time")) {
			time = jsonObject.getString("time");
		}
		result.setTime(time);
		String source = "";
		if (!jsonObject.isNull("source")) {
			source = jsonObject.getString("source");
		}
		result.setSource(source);
		String author = "";
		if (!jsonObject.isNull("author")) {
			author = jsonObject.getString("author");
		}
		result.setAuthor(author);
		String editor = "";
		if (!jsonObject.isNull("editor")) {
			editor = jsonObject.getString("editor");
		}
		result.setEditor(editor);
		String commentCount = "";
		if (!jsonObject.isNull("commentCount")) {
			commentCount = jsonObject.getString("commentCount");
		}
		result.setCommentCount(commentCount);
		String url = "";
		if (!jsonObject.isNull("url")) {
			url = jsonObject.getString("url");
		}
		result.setUrl(url);
		// Each relation carries a type, id, name, image, year and a rating; the rating goes
		// through getDoubleOrZero, so missing ratings read as 0.0.
		String tagStr = "";
		if (!jsonObject.isNull("relations")) {
			tagStr = jsonObject.getString("relations");
		}
		List tags = new ArrayList();
		if (tagStr != null && !"".equals(tagStr)) {
			JSONArray tagArray = new JSONArray(tagStr);
			for (int j = 0; j < tagArray.length(); j++) {
				JSONObject tagObj = tagArray.getJSONObject(j);
				RelatedItem tag = new RelatedItem();
				String tn = "";
				if (!tagObj.isNull("type")) {
					tn = tagObj.getString("type");
				}
				tag.setType(tn);
				String tid = "";
				if (!tagObj.isNull("id")) {
					tid = tagObj.getString("id");
				}
				tag.setId(tid);
				String tname = "";
				if (!tagObj.isNull("name")) {
					tname = tagObj.getString("name");
				}
				tag.setName(tname);
				String timage = "";
				if (!tagObj.isNull("image")) {
					timage = tagObj.getString("image");
				}
				tag.setImage(timage);
				String tyear = "";
				if (!tagObj.isNull("year")) {
					tyear = tagObj.getString("year");
				}
				tag.setYear(tyear);
				double trating = getDoubleOrZero(tagObj, "rating");
				tag.setRating(trating);
				tags.add(tag);
			}
		}
		result.setRelations(tags);

		String imageSt = "";
		if (!jsonObject.isNull("images")) {
			imageSt = jsonObject.getString("images");
		}
		// type is read a second time into type2 for the picture check; both reads see the same
		// field, and a missing type gives "" so no pictures are parsed.
		String type2 = "";
		if (!jsonObject.isNull("type")) {
			type2 = jsonObject.getString("type");
		}
		List images = new ArrayList();
		// only type "1" news carry a picture set
		if (type2.equals("1") && imageSt != null && !"".equals(imageSt)) {
			JSONArray imageArray = new JSONArray(imageSt);
			for (int j = 0; j < imageArray.length(); j++) {
				JSONObject imageObj = imageArray.getJSONObject(j);
				AtlasPicture atlasPicture = new AtlasPicture();
				String iTitle = "";
				if (!imageObj.isNull("title")) {
					iTitle = imageObj.getString("title");
				}
				atlasPicture.setTitle(iTitle);
				String desc = "";
				if (!imageObj.isNull("desc")) {
					desc = imageObj.getString("desc");
				}
				atlasPicture.setDesc(desc);
				String url1 = "";
				if (!imageObj.isNull("url1")) {
					url1 = imageObj.getString("url1");
				}
				atlasPicture.setUrl1(url1);
				String url2 = "";
				if (!imageObj.isNull("url2")) {
					url2 = imageObj.getString("url2");
				}
				atlasPicture.setUrl2(url2);
				images.add(atlasPicture);
			}
		}
		result.setImages(images);
		return result;
	}

	/**
	 * Submits a seat order for a showtime. dId is stringified, seatId and mobile are sent as
	 * given. The method returns null when the reply body is null or empty, so callers must check
	 * for null before reading the OrderInfo.
	 */
	@Override
	public final OrderInfo createOrder(int dId, String seatId, String phone) throws JSONException {
		Map params = new HashMap();
		params.put("dId", String.valueOf(dId));
		params.put("seatId", seatId);
		params.put("mobile", phone);
		String url = "http://api.movies.example/showtime/createOrder/";
		String str = HttpUtil.post(url, params);
		OrderInfo orderId = null;
		// The parser is called only for a non-empty body; anything else leaves orderId at null.
		if (str != null && !"".equals(str)) {
			orderId = JsonParser.getInstance().parseOrderSubmitResult(str);
		}
		return orderId;
	}

	/**
	 * Loads the channel list. Each entry's integer type decides how its detail is read: types 0,
	 * 1, 3 and 4 expect one JSON object, type 2 expects an array of news items, and any other type
	 * leaves an empty ChannelDetail. Every entry is added even when its detail is missing.
	 */
	@Override
	public final List getChannels() throws JSONException {
		String dataUrlstr = "http://api.movies.example/channel/";
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List channels = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			ChannelItem channelItem = new ChannelItem();
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			// A missing or null type falls back to 0, which selects the case 0 parsing when a
			// detail is present.
			int type = 0;
			if (!jsonObject.isNull("type")) {
				type = jsonObject.getInt("type");
			}
			// The numeric type is stored on the item as text, so 2 becomes "2".
			channelItem.setType(String.valueOf(type));
			String detailStr = "";
			if (!jsonObject.isNull("detail")) {
				detailStr = jsonObject.getString("detail");
			}
			ChannelDetail channelDetail = new ChannelDetail();
			// An absent detail leaves detailStr "" and skips the switch, so the item carries an
			// empty ChannelDetail.
			if (detailStr != null && !"".equals(detailStr)) {
				// Each case reparses detailStr with the structure that type is expected to have; a
				// detail whose shape does not match, such as an array under type 1, makes the
				// constructor throw a JSONException that ends the whole call.
				switch (type) {
				case 1:
					JSONObject object1 = new JSONObject(detailStr);
					String id1 = "";
					if (!object1.isNull("id")) {
						id1 = object1.getString("id");
					}
					String imag1 = "";
					if (!object1.isNull("image")) {
						imag1 = object1.getString("image");
					}
					String title1 = "";
					if (!object1.isNull("title")) {
						title1 = object1.getString("title");
					}
					String summary1 = "";
					if (!object1.isNull("summary")) {
						summary1 = object1.getString("summary");
					}
					String sub1 = "";
					if (!object1.isNull("type")) {
						sub1 = object1.getString("type");
					}
					channelDetail.setId(id1);
					channelDetail.setImage(imag1);
					channelDetail.setTitle(title1);
					channelDetail.setSummary(summary1);
					channelDetail.setType(sub1);
					break;

				// Type 2 holds a list of news teasers; each gets id, image, title and type, and
				// the list is stored with setNewsList while the other detail fields stay unset.
				case 2:
					JSONArray newsArray = new JSONArray(detailStr);
					List newslist = new ArrayList();
					for (int j = 0; j < newsArray.length(); j++) {
						NewsItem newsItem = new NewsItem();
						JSONObject object2 = newsArray.getJSONObject(j);
						String id2 = "";
						if (!object2.isNull("id")) {
							id2 = object2.getString("id");
						}
						String imag2 = "";
						if (!object2.isNull("image")) {
							imag2 = object2.getString("image");
						}
						String title2 = "";
						if (!object2.isNull("title")) {
							title2 = object2.getString("title");
						}
						String type2 = "";
						if (!object2.isNull("type")) {
							type2 = object2.getString("type");
						}
						newsItem.setId(id2);
						newsItem.setImage(imag2);
						newsItem.setTitle(title2);
						newsItem.setType(type2);
						newslist.add(newsItem);
					}
					channelDetail.setNewsList(newslist);
					break;

				// Type 3 combines a user's post with an optional movie: summary, nickname,
				// userImage and an integer point come from the object, and a nested movie object
				// is parsed only when present.
				case 3:
					JSONObject object3 = new JSONObject(detailStr);
					String id3 = "";
					if (!object3.isNull("id")) {
						id3 = object3.getString("id");
					}
					String imag3 = "";
					if (!object3.isNull("image")) {
						imag3 = object3.getString("image");
					}
					String title3 = "";
					if (!object3.isNull("title")) {
						title3 = object3.getString("title");
					}
					String summary3 = "";
					if (!object3.isNull("summary")) {
						summary3 = object3.getString("summary");
					}
					String type3 = "";
					// The variable is named type3 but holds the nickname and is passed to
					// setNickname, not setType.
					if (!object3.isNull("nickname")) {
						type3 = object3.getString("nickname");
					}
					String photo = "";
					if (!object3.isNull("userImage")) {
						photo = object3.getString("userImage");
					}
					String mstr = "";
					if (!object3.isNull("movie")) {
						mstr = object3.getString("movie");
					}
					int point3 = 0;
					if (!object3.isNull("point")) {
						point3 = object3.getInt("point");
					}
					channelDetail.setId(id3);
					channelDetail.setImage(imag3);
					channelDetail.setTitle(title3);
					channelDetail.setSummary(summary3);
					channelDetail.setNickname(type3);
					channelDetail.setUserImage(photo);
					channelDetail.setPoint(point3);
					if (mstr != null && !"".equals(mstr)) {
						Movie movie = new Movie();
						JSONObject obj = new JSONObject(mstr);
						String mId = "";
						if (!obj.isNull("id")) {
							mId = obj.getString("id");
						}
						String mName = "";
						if (!obj.isNull("title")) {
							mName = obj.getString("title");
						}
						// The movie's rating defaults to 0.0 when absent, as elsewhere.
						double mRating = getDoubleOrZero(obj, "rating");
						String mImage = "";
						if (!obj.isNull("image")) {
							mImage = obj.getString("image");
						}
						movie.setId(mId);
						movie.setTitle(mName);
						movie.setRating(mRating);
						movie.setImage(mImage);
						String mtype = "";
						if (!obj.isNull("type")) {
							mtype = obj.getString("type");
						}
						// For type 3 the detail's type comes from the nested movie object, so it
						// stays unset when no movie is present.
						channelDetail.setType(mtype);
						channelDetail.setMovie(movie);
					}
					break;

				// Type 4 holds an image plus a list of movies under the movie key; each entry
				// becomes a Movie with id, title, rating and image, stored with setMovies.
				case 4:
					JSONObject object4 = new JSONObject(detailStr);
					String id4 = "";
					if (!object4.isNull("id")) {
						id4 = object4.getString("id");
					}
					String imag4 = "";
					if (!object4.isNull("image")) {
						imag4 = object4.getString("image");
					}
					String mstr4 = "";
					if (!object4.isNull("movie")) {
						mstr4 = object4.getString("movie");
					}
					channelDetail.setId(id4);
					channelDetail.setImage(imag4);
					if (mstr4 != null && !"".equals(mstr4)) {

						JSONArray mArray = new JSONArray(mstr4);
						List movies = new ArrayList();
						for (int k = 0; k < mArray.length(); k++) {
							JSONObject obj = mArray.getJSONObject(k);
							Movie movie = new Movie();
							String mId = "";
							if (!obj.isNull("id")) {
								mId = obj.getString("id");
							}
							String mName = "";
							if (!obj.isNull("title")) {
								mName = obj.getString("title");
							}
							double mRating = getDoubleOrZero(obj, "rating");
							String mImage = "";
							if (!obj.isNull("image")) {
								mImage = obj.getString("image");
							}
							movie.setId(mId);
							movie.setTitle(mName);
							movie.setRating(mRating);
							movie.setImage(mImage);
							movies.add(movie);
						}
						channelDetail.setMovies(movies);
					}
					break;

				// Type 0 is also the fallback for a missing type; it carries a link-style detail
				// with type, id, url and image.
				case 0:
					JSONObject object0 = new JSONObject(detailStr);
					String type0 = "";
					if (!object0.isNull("type")) {
						type0 = object0.getString("type");
					}
					String id0 = "";
					if (!object0.isNull("id")) {
						id0 = object0.getString("id");
					}
					String url0 = "";
					if (!object0.isNull("url")) {
						url0 = object0.getString("url");
					}
					String imag0 = "";
					if (!object0.isNull("image")) {
						imag0 = object0.getString("image");
					}
					channelDetail.setType(type0);
					channelDetail.setImage(imag0);
					channelDetail.setId(id0);
					channelDetail.setUrl(url0);
					break;

				// Unknown types keep the detail empty but the item is still added, so callers see
				// every entry the server sent.
				default:
					break;
				}
			}

			channelItem.setDetail(channelDetail);
			channels.add(channelItem);
		}
		return channels;
	}

	/**
	 * Lists the news items of one channel, each with id, type, image, title and summary defaulting
	 * to ""; the channel id is appended as a path segment.
	 */
	@Override
	public final List getChannelNews(int channelId) throws JSONException {
		String dataUrlstr = "http://api.movies.example/channel/news/"
				+ channelId + "/";
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			NewsItem item = new NewsItem();
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}
			String type = "";
			if (!jsonObject.isNull("type")) {
				type = jsonObject.getString("type");
			}
			String image = "";
			if (!jsonObject.isNull("image")) {
				image = jsonObject.getString("image");
			}
			String title = "";
			if (!jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}
			String summary = "";
			if (!jsonObject.isNull("summary")) {
				summary = jsonObject.getString("summary");
			}
			item.setId(id);
			item.setType(type);
			item.setImage(image);
			item.setTitle(title);
			item.setSummary(summary);
			list.add(item);
		}
		return list;
	}

	/**
	 * Lists cinemas near a point within a city. Counts default to 0 and coordinates to 0.0 per
	 * cinema, and each cinema's own coordinates are read into separate variables so they do not
	 * shadow the request arguments.
	 */
	@Override
	public final List getNearbyCinemas(int cityId, double longitude, double latitude) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append("http://api.movies.example/cinema/near/")
				.append(cityId).append("/");
		// StringBuffer.append(double) uses Double.toString, so 116.4 becomes "116.4", while very
		// small or very large values switch to exponent form such as 1.0E-4.
		urlBuffer.append(longitude).append("/").append(latitude).append("/");
		String dataUrlstr = urlBuffer.toString();
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject cinemaObj = jsonArray.getJSONObject(i);
			Cinema cinema = new Cinema();
			String id = "";
			if (!cinemaObj.isNull("id")) {
				id = cinemaObj.getString("id");
			}
			cinema.setId(id);
			String cinemaName = "";
			if (!cinemaObj.isNull("name")) {
				cinemaName = cinemaObj.getString("name");
			}
			cinema.setName(cinemaName);
			double cinemaRating = getDoubleOrZero(cinemaObj, "rating");
			cinema.setRating(cinemaRating);
			int movieCount = 0;
			if (!cinemaObj.isNull("movieCount")) {
				movieCount = cinemaObj.getInt("movieCount");
			}
			cinema.setMovieCount(movieCount);
			int showTimeCount = 0;
			if (!cinemaObj.isNull("showTimeCount")) {
				showTimeCount = cinemaObj.getInt("showTimeCount");
			}
			cinema.setShowTimeCount(showTimeCount);
			double longitude2 = getDoubleOrZero(cinemaObj, "longitude");
			double latitude2 = getDoubleOrZero(cinemaObj, "latitude");
			String address = "";
			if (!cinemaObj.isNull("address")) {
				address = cinemaObj.getString("address");
			}
			String tel = "";
			if (!cinemaObj.isNull("tel")) {
				tel = cinemaObj.getString("tel");
			}
			cinema.setLongitude(longitude2);
			cinema.setLatitude(latitude2);
			cinema.setAddress(address);
			cinema.setTel(tel);
			list.add(cinema);
		}
		return list;
	}

	/**
	 * Searches movies by keyword with a page number. Both go as form fields, and the reply is read
	 * as a top-level JSON array, so a body that is an object makes the JSONArray constructor
	 * throw.
	 */
	@Override
	public final List searchMovies(String keyword, int currentPage) throws JSONException {
		String url = "http://api.movies.example/search/movie/";
		Map params = new HashMap();
		params.put("content", keyword);
		params.put("page", String.valueOf(currentPage));
		List list = new ArrayList();
		JSONArray jsonArray = new JSONArray(postForm(url, params));
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Movie movie = new Movie();
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}

			movie.setId(id);
			String title = "";
			if (!jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}

			movie.setTitle(title);
			String movieType = "";
			if (!jsonObject.isNull("movieType")) {
				movieType = jsonObject.getString("movieType");
			}

			movie.setMovieType(movieType);
			String year = "";
			if (!jsonObject.isNull("year")) {
				year = jsonObject.getString("year");
			}

			movie.setYear(year);
			String image = "";
			if (!jsonObject.isNull("image")) {
				image = jsonObject.getString("image");
			}

			movie.setImage(image);

			String directors = "";
			if (!jsonObject.isNull("directors")) {
				directors = jsonObject.getString("directors");
			}
			movie.setDirectors(directors);

			String actors = "";
			if (!jsonObject.isNull("actors")) {
				actors = jsonObject.getString("actors");
			}
			movie.setActors(actors);

			int scoreCount = 0;
			if (!jsonObject.isNull("scoreCount")) {
				scoreCount = jsonObject.getInt("scoreCount");
			}
			movie.setScoreCount(scoreCount);

			int wantCount = 0;
			if (!jsonObject.isNull("wantCount")) {
				wantCount = jsonObject.getInt("wantCount");
			}
			movie.setWantCount(wantCount);

			// favorite is read as an int, 0 when absent; getInt fails on a non-numeric value and
			// ends the whole search with a JSONException.
			int favorite = 0;
			if (!jsonObject.isNull("favorite")) {
				favorite = jsonObject.getInt("favorite");
			}
			movie.setFavorite(favorite);
			list.add(movie);
		}
		return list;
	}

	/**
	 * Loads one page of comments for any topic kind. The path is topicType, topicId, a comment
	 * segment and the page, and the body must be a JSON array; getCommentPage uses the same path
	 * but reads an object with a count.
	 */
	@Override
	public final List getComments(String topicType, String topicId, int currentPage) throws JSONException {
		String dataUrlstr = "http://api.movies.example/" + topicType + "/" + topicId
				+ "/comment/" + currentPage + "/";
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject commentObj = jsonArray.getJSONObject(i);
			Comment comment = new Comment();
			String id = "";
			if (!commentObj.isNull("id")) {
				id = commentObj.getString("id");
			}
			comment.setId(id);
			String nickname = "";
			if (!commentObj.isNull("nickname")) {
				nickname = commentObj.getString("nickname");
			}
			comment.setNickname(nickname);
			String userImage = "";
			if (!commentObj.isNull("userImage")) {
				userImage = commentObj.getString("userImage");
			}
			comment.setUserImage(userImage);
			String date = "";
			if (!commentObj.isNull("date")) {
				date = commentObj.getString("date");
			}
			comment.setDate(date);
			String content = "";
			if (!commentObj.isNull("content")) {
				content = commentObj.getString("content");
			}
			comment.setContent(content);
			// Replies are nested one level: each is parsed into its own Comment with id, nickname,
			// userImage, date and content, and its own replies field is not read, so deeper
			// nesting is dropped.
			String replyStr = "";
			if (!commentObj.isNull("replies")) {
				replyStr = commentObj.getString("replies");
			}
			List replies = new ArrayList();
			if (replyStr != null && !"".equals(replyStr)) {
				JSONArray replyArray = new JSONArray(replyStr);
				for (int j = 0; j < replyArray.length(); j++) {
					JSONObject replyObj = replyArray.getJSONObject(j);
					Comment reply = new Comment();
					String rid = "";
					if (!replyObj.isNull("id")) {
						rid = replyObj.getString("id");
					}
					reply.setId(rid);
					String rNickname = "";
					if (!replyObj.isNull("nickname")) {
						rNickname = replyObj.getString("nickname");
					}
					reply.setNickname(rNickname);
					String ruserImage = "";
					if (!replyObj.isNull("userImage")) {
						ruserImage = replyObj.getString("userImage");
					}
					reply.setUserImage(ruserImage);
					String rdate = "";
					if (!replyObj.isNull("date")) {
						rdate = replyObj.getString("date");
					}
					reply.setDate(rdate);
					String rcontent = "";
					if (!replyObj.isNull("content")) {
						rcontent = replyObj.getString("content");
					}
					reply.setContent(rcontent);
					replies.add(reply);
				}
			}
			comment.setReplies(replies);
			list.add(comment);
		}
		return list;
	}

	/**
	 * Asks which of the given movies have online showings in a city. The city id is sent as
	 * locationId and movieIds as given, and the resulting map comes from
	 * JsonParser.parseMovieDates.
	 */
	@Override
	public final Map getOnlineMovies(int cityId, String movieIds) throws JSONException {
		Map params = new HashMap();
		params.put("locationId", String.valueOf(cityId));
		params.put("movieIds", movieIds);
		String url = "http://api.movies.example/showtime/OnlineMoviesByCity/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseMovieDates(str);
	}

	/**
	 * Loads one review. Scalar fields get "" or 0 defaults, and the related item is always set on
	 * the result, left empty when relatedObj is absent or null.
	 */
	@Override
	public final Review getReviewDetail(String reviewId) throws JSONException {
		String urlStr = "http://api.movies.example/review/" + reviewId + "/";
		String resultStr = httpGet(urlStr);
		Review result = new Review();
		JSONObject jsonObject = new JSONObject(resultStr);
		String id = "";
		if (!jsonObject.isNull("id")) {
			id = jsonObject.getString("id");
		}
		result.setId(id);
		String nickname = "";
		if (!jsonObject.isNull("nickname")) {
			nickname = jsonObject.getString("nickname");
		}
		result.setNickname(nickname);
		String userImage = "";
		if (!jsonObject.isNull("userImage")) {
			userImage = jsonObject.getString("userImage");
		}
		result.setUserImage(userImage);
		double rating = getDoubleOrZero(jsonObject, "rating");
		result.setRating(rating);
		int commentCount = 0;
		if (!jsonObject.isNull("commentCount")) {
			commentCount = jsonObject.getInt("commentCount");
		}
		result.setCommentCount(commentCount);
		String time = "";
		if (!jsonObject.isNull("time")) {
			time = jsonObject.getString("time");
		}
		result.setTime(time);
		String title = "";
		if (!jsonObject.isNull("title")) {
			title = jsonObject.getString("title");
		}
		result.setTitle(title);
		String content = "";
		if (!jsonObject.isNull("content")) {
			content = jsonObject.getString("content");
		}
		result.setContent(content);
		String url = "";
		if (!jsonObject.isNull("url")) {
			url = jsonObject.getString("url");
		}
		result.setUrl(url);

		String relatedStr = "";
		if (!jsonObject.isNull("relatedObj")) {
			relatedStr = jsonObject.getString("relatedObj");
		}
		// related is created before the check so getRelated never returns null from this method,
		// only an item with unset fields.
		RelatedItem related = new RelatedItem();
		if (relatedStr != null && !"".equals(relatedStr)) {
			JSONObject relatedObj = new JSONObject(relatedStr);

			String rType = "";
			if (!relatedObj.isNull("type")) {
				rType = relatedObj.getString("type");
			}
			related.setType(rType);
			String rid = "";
			if (!relatedObj.isNull("id")) {
				rid = relatedObj.getString("id");
			}
			related.setId(rid);
			String rTitle = "";
			if (!relatedObj.isNull("title")) {
				rTitle = relatedObj.getString("title");
			}
			related.setTitle(rTitle);
			double rRating = getDoubleOrZero(relatedObj, "rating");
			related.setRating(rRating);
			String image = "";
			if (!relatedObj.isNull("image")) {
				image = relatedObj.getString("image");
			}
			related.setImage(image);
		}
		result.setRelated(related);
		return result;
	}

	/**
	 * Loads the cinema channel of a city: a locationId echoed by the server plus a list of movies
	 * with rating, release date, cinema and showtime counts, poster image and background.
	 */
	@Override
	public final CinemaChannel getCinemaChannel(int cityId) throws JSONException {
		String urlStr = "http://api.movies.example/channel/cinema/" + cityId
				+ "/";
		String resultStr = httpGet(urlStr);
		CinemaChannel result = new CinemaChannel();
		JSONObject jsonObject = new JSONObject(resultStr);
		String locationId = "";
		if (!jsonObject.isNull("locationId")) {
			locationId = jsonObject.getString("locationId");
		}
		result.setLocationId(locationId);

		String movieStr = "";
		if (!jsonObject.isNull("movies")) {
			movieStr = jsonObject.getString("movies");
		}
		List movies = new ArrayList();
		if (movieStr != null && !"".equals(movieStr)) {
			JSONArray movieArray = new JSONArray(movieStr);
			for (int i = 0; i < movieArray.length(); i++) {
				JSONObject movieObj = movieArray.getJSONObject(i);
				Movie movie = new Movie();
				String id = "";
				if (!movieObj.isNull("id")) {
					id = movieObj.getString("id");
				}
				movie.setId(id);
				String title = "";
				if (!movieObj.isNull("title")) {
					title = movieObj.getString("title");
				}
				movie.setTitle(title);
				// The double from getDoubleOrZero is boxed into a Double here; the value is the
				// same, with 0.0 for missing ratings.
				Double rating = getDoubleOrZero(movieObj, "rating");
				movie.setRating(rating);
				String releaseDate = "";
				if (!movieObj.isNull("releaseDate")) {
					releaseDate = movieObj.getString("releaseDate");
				}
				movie.setReleaseDate(releaseDate);
				int cinemaCount = 0;
				if (!movieObj.isNull("cinemaCount")) {
					cinemaCount = movieObj.getInt("cinemaCount");
				}
				movie.setCinemaCount(cinemaCount);
				int showtimeCount = 0;
				if (!movieObj.isNull("showtimeCount")) {
					showtimeCount = movieObj.getInt("showtimeCount");
				}
				movie.setShowtimeCount(showtimeCount);
				String image = "";
				if (!movieObj.isNull("image")) {
					image = movieObj.getString("image");
				}
				movie.setImage(image);
				String background = "";
				if (!movieObj.isNull("background")) {
					background = movieObj.getString("background");
				}
				movie.setBackground(background);
				movies.add(movie);
			}
		}
		result.setMovies(movies);
		return result;
	}

	/**
	 * Reads a comment page as an object holding the total count and a list. Only userImage,
	 * nickname, rating and content are copied per comment, so ids and dates stay unset unlike in
	 * getComments.
	 */
	@Override
	public final CommentPage getCommentPage(String topicType, String topicId, int currentPage) throws JSONException {

		String urlStr = "http://api.movies.example/" + topicType + "/" + topicId
				+ "/comment/" + currentPage + "/";
		String resultStr = httpGet(urlStr);
		JSONObject jsonObject = new JSONObject(resultStr);
		CommentPage result = new CommentPage();
		int count = 0;
		// count defaults to 0, so a reply without it looks like a topic with no comments even when
		// the list is not empty.
		if (!jsonObject.isNull("count")) {
			count = jsonObject.getInt("count");
		}
		result.setCount(count);

		String listStr = "";
		if (!jsonObject.isNull("list")) {
			listStr = jsonObject.getString("list");
		}
		List list = new ArrayList();

		if (listStr != null && !"".equals(listStr)) {
			JSONArray listArray = new JSONArray(listStr);
			for (int i = 0; i < listArray.length(); i++) {
				JSONObject object = listArray.getJSONObject(i);
				Comment comment = new Comment();
				String userImage = "";
				if (!object.isNull("userImage")) {
					userImage = object.getString("userImage");
				}
				comment.setUserImage(userImage);
				String nickname = "";
				if (!object.isNull("nickname")) {
					nickname = object.getString("nickname");
				}
				comment.setNickname(nickname);
				double rating = getDoubleOrZero(object, "rating");
				comment.setRating(rating);
				String content = "";
				if (!object.isNull("content")) {
					content = object.getString("content");
				}
				comment.setContent(content);
				list.add(comment);
			}
		}
		result.setList(list);
		return result;
	}

	/**
	 * Shares a topic with a text and a location; all six values are sent as strings under their
	 * own form names, and the success and error fields are read back as in the other posts.
	 */
	@Override
	public final ApiResult shareContent(String topicType, String topicId, String content, String longitude, String latitude, String locationName) throws JSONException {
		Map fields = new HashMap();
		fields.put("type", topicType);
		fields.put("id", topicId);
		fields.put("content", content);
		fields.put("longitude", longitude);
		fields.put("latitude", latitude);
		fields.put("locationName", locationName);
		String url = "http://api.movies.example/share/";
		JSONObject obj = new JSONObject(postForm(url, fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!obj.isNull("success")) {
			success = obj.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!obj.isNull("error")) {
			error = obj.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Polls the status of one sub-order by id; the reply is read by JsonParser.parseSubOrderStatus
	 * into an OrderInfo.
	 */
	@Override
	public final OrderInfo getSubOrderStatus(long subOrderId) throws JSONException {
		Map params = new HashMap();
		params.put("subOrderId", String.valueOf(subOrderId));
		String url = "http://api.movies.example/order/getSubOrderStatus/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseSubOrderStatus(str);
	}

	/**
	 * Loads the review channel as a flat array. Each entry becomes a CommentItem, and when it has
	 * a relatedObj, that object's title and image are also copied onto the item as movie title and
	 * image.
	 */
	@Override
	public final List getReviewChannel() throws JSONException {
		String url = "http://api.movies.example/channel/review/";
		String str = httpGet(url);
		List list = new ArrayList();
		JSONArray array = new JSONArray(str);
		for (int i = 0; i < array.length(); i++) {
			JSONObject object = array.getJSONObject(i);
			CommentItem review = new CommentItem();
			String id = "";
			if (!object.isNull("id")) {
				id = object.getString("id");
			}
			review.setId(id);
			String image = "";
			if (!object.isNull("image")) {
				image = object.getString("image");
			}
			review.setImage(image);
			String nickname = "";
			if (!object.isNull("nickname")) {
				nickname = object.getString("nickname");
			}
			review.setNickname(nickname);
			String userImage = "";
			if (!object.isNull("userImage")) {
				userImage = object.getString("userImage");
			}
			review.setUserImage(userImage);
			String title = "";
			if (!object.isNull("title")) {
				title = object.getString("title");
			}
			review.setTitle(title);
			String summary = "";
			if (!object.isNull("summary")) {
				summary = object.getString("summary");
			}
			review.setSummary(summary);
			// Here rating is kept as the server's text, e.g. "7.5", instead of a double; a missing
			// rating is "".
			String rating = "";
			if (!object.isNull("rating")) {
				rating = object.getString("rating");
			}
			review.setRating(rating);
			String time = "";
			if (!object.isNull("time")) {
				time = object.getString("time");
			}
			// The server's time field is stored with setDate.
			review.setDate(time);
			String movieStr = "";
			if (!object.isNull("relatedObj")) {
				movieStr = object.getString("relatedObj");
			}
			if (movieStr != null && !"".equals(movieStr)) {
				JSONObject movieObj = new JSONObject(movieStr);
				RelatedItem item = new RelatedItem();
				String movieType = "";
				if (!movieObj.isNull("type")) {
					movieType = movieObj.getString("type");
				}
				item.setType(movieType);
				String mId = "";
				if (!movieObj.isNull("id")) {
					mId = movieObj.getString("id");
				}
				item.setId(mId);
				String mTitle = "";
				if (!movieObj.isNull("title")) {
					mTitle = movieObj.getString("title");
				}
				item.setTitle(mTitle);
				// The related title is written both into the RelatedItem and onto the review
				// itself, so list rows can show it without going through getRelated.
				review.setMovieTitle(mTitle);
				double mRating = getDoubleOrZero(movieObj, "rating");
				item.setRating(mRating);
				String mImage = "";
				if (!movieObj.isNull("image")) {
					mImage = movieObj.getString("image");
				}
				item.setImage(mImage);
				review.setMovieImage(mImage);
				review.setRelated(item);
			}
			list.add(review);
		}
		return list;
	}

	/**
	 * Searches people by keyword and page through a POST, reading a top-level array. Birth day,
	 * month and year stay separate strings, and the rating is boxed into a Double, 0.0 when
	 * absent.
	 */
	@Override
	public final List searchPersons(String keyword, int currentPage) throws JSONException {
		String url = "http://api.movies.example/search/person/";
		Map params = new HashMap();
		params.put("content", keyword);
		params.put("page", String.valueOf(currentPage));
		List list = new ArrayList();
		JSONArray jsonArray = new JSONArray(postForm(url, params));
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Person person = new Person();
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}
			person.setId(id);
			String name = "";
			if (!jsonObject.isNull("name")) {
				name = jsonObject.getString("name");
			}
			person.setName(name);
			String birthDay = "";
			if (!jsonObject.isNull("birthDay")) {
				birthDay = jsonObject.getString("birthDay");
			}
			person.setBirthDay(birthDay);
			String birthMonth = "";
			if (!jsonObject.isNull("birthMonth")) {
				birthMonth = jsonObject.getString("birthMonth");
			}
			person.setBirthMonth(birthMonth);
			String birthYear = "";
			if (!jsonObject.isNull("birthYear")) {
				birthYear = jsonObject.getString("birthYear");
			}
			person.setBirthYear(birthYear);
			String image = "";
			if (!jsonObject.isNull("image")) {
				image = jsonObject.getString("image");
			}
			person.setImage(image);
			String sex = "";
			if (!jsonObject.isNull("sex")) {
				sex = jsonObject.getString("sex");
			}
			person.setSex(sex);
			String address = "";
			if (!jsonObject.isNull("address")) {
				address = jsonObject.getString("address");
			}
			person.setAddress(address);
			double doubleRating = getDoubleOrZero(jsonObject, "rating");
			person.setRating(Double.valueOf(doubleRating));
			list.add(person);
		}
		return list;
	}

	/**
	 * Lists the movies shown at one cinema on one date. Each becomes a CinemaMovie with id stored
	 * as movieId, plus length and times kept as text and four counters that default to 0.
	 */
	@Override
	public final List getCinemaMovies(String cinemaId, String date) throws JSONException {
		String dataUrlstr = "http://api.movies.example/cinema/movie/" + cinemaId
				+ "/" + date + "/";
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject movieObj = jsonArray.getJSONObject(i);
			CinemaMovie movie = new CinemaMovie();
			String id = "";
			if (!movieObj.isNull("id")) {
				id = movieObj.getString("id");
			}
			movie.setMovieId(id);
			String image = "";
			if (!movieObj.isNull("image")) {
				image = movieObj.getString("image");
			}
			movie.setImage(image);
			double rating = getDoubleOrZero(movieObj, "rating");
			movie.setRating(rating);
			String name = "";
			if (!movieObj.isNull("name")) {
				name = movieObj.getString("name");
			}
			movie.setName(name);
			String type = "";
			if (!movieObj.isNull("type")) {
				type = movieObj.getString("type");
			}
			movie.setType(type);
			String length = "";
			if (!movieObj.isNull("length")) {
				length = movieObj.getString("length");
			}
			movie.setLength(length);
			String times = "";
			if (!movieObj.isNull("times")) {
				times = movieObj.getString("times");
			}
			movie.setTimes(times);
			int scoreCount = 0;
			if (!movieObj.isNull("scoreCount")) {
				scoreCount = movieObj.getInt("scoreCount");
			}

			movie.setScoreCount(scoreCount);
			int wantCount = 0;
			if (!movieObj.isNull("wantCount")) {
				wantCount = movieObj.getInt("wantCount");
			}
			movie.setWantCount(wantCount);
			int favoriteCount = 0;
			if (!movieObj.isNull("favoriteCount")) {
				favoriteCount = movieObj.getInt("favoriteCount");
			}

			movie.setFavoriteCount(favoriteCount);
			int commentCount = 0;
			if (!movieObj.isNull("commentCount")) {
				commentCount = movieObj.getInt("commentCount");
			}
			movie.setCommentCount(commentCount);
			list.add(movie);
		}
		return list;
	}

	/**
	 * Lists showtimes of one movie at one cinema on one date. Length is an int and price a double,
	 * each 0 when missing; version, language and hall stay text.
	 */
	@Override
	public final List getCinemaShowtimes(String cinemaId, String movieId, String date) throws JSONException {

		String dataUrlstr = "http://api.movies.example/showtime/cinema/"
				+ cinemaId + "/" + movieId + "/" + date + "/";
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject timeObj = jsonArray.getJSONObject(i);
			Showtime showtime = new Showtime();
			String time = "";
			if (!timeObj.isNull("time")) {
				time = timeObj.getString("time");
			}
			showtime.setTime(time);

			String version = "";
			if (!timeObj.isNull("version")) {
				version = timeObj.getString("version");
			}
			showtime.setVersion(version);
			String language = "";
			if (!timeObj.isNull("language")) {
				language = timeObj.getString("language");
			}
			showtime.setLanguage(language);
			int length = 0;
			if (!timeObj.isNull("length")) {
				length = timeObj.getInt("length");
			}

			showtime.setLength(length);
			// A missing or malformed price reads as 0.0, the same as a free showing, so callers
			// cannot tell the two apart from this value.
			double price2 = getDoubleOrZero(timeObj, "price");

			showtime.setPrice(price2);
			String hall = "";
			if (!timeObj.isNull("hall")) {
				hall = timeObj.getString("hall");
			}
			showtime.setHall(hall);
			list.add(showtime);
		}
		return list;
	}

	/**
	 * Loads every cinema of a city grouped by district, together with the city's favorites list,
	 * using the same favorites and districts layout as getMovieShowtimeDetail but without any
	 * ticket overlay or filtering.
	 */
	@Override
	public final CinemaGroup getCinemaAll(int cityId) throws JSONException {
		String dataUrlstr = "http://api.movies.example/cinema/all/" + cityId
				+ "/";
		String resultStr = httpGet(dataUrlstr);
		JSONObject jsonObject = new JSONObject(resultStr);
		CinemaGroup cinemaGroup = new CinemaGroup();
		String intenstionsStr = "";
		if (!jsonObject.isNull("favorites")) {
			intenstionsStr = jsonObject.getString("favorites");
		}
		List intenstions = new ArrayList();
		// Favorites are stored as plain strings via toString, in server order; an absent key gives
		// an empty list.
		if (intenstionsStr != null && !"".equals(intenstionsStr)) {
			JSONArray intenstionArray = new JSONArray(intenstionsStr);
			for (int i = 0; i < intenstionArray.length(); i++) {
				intenstions.add(intenstionArray.get(i).toString());
			}
		}
		cinemaGroup.setFavorites(intenstions);
		List districts = new ArrayList();
		String regionStr = "";
		if (!jsonObject.isNull("districts")) {
			regionStr = jsonObject.getString("districts");
		}
		if (regionStr != null && !"".equals(regionStr)) {
			JSONArray regionArray = new JSONArray(regionStr);
			for (int i = 0; i < regionArray.length(); i++) {
				CinemaDistrict district = new CinemaDistrict();
				JSONObject dObject = regionArray.getJSONObject(i);
				String name = "";
				if (!dObject.isNull("name")) {
					name = dObject.getString("name");
				}
				district.setName(name);
				String detailStr = "";
				if (!dObject.isNull("cinemas")) {
					detailStr = dObject.getString("cinemas");
				}
				List cinemas = new ArrayList();
				if (detailStr != null && !"".equals(detailStr)) {
					JSONArray detailArray = new JSONArray(detailStr);
					for (int j = 0; j < detailArray.length(); j++) {
						JSONObject cinemaObj = detailArray.getJSONObject(j);
						Cinema cinema = new Cinema();
						String id = "";
						if (!cinemaObj.isNull("id")) {
							id = cinemaObj.getString("id");
						}
						cinema.setId(id);
						String cinemaName = "";
						if (!cinemaObj.isNull("name")) {
							cinemaName = cinemaObj.getString("name");
						}
						cinema.setName(cinemaName);
						int movieCount = 0;
						if (!cinemaObj.isNull("movieCount")) {
							movieCount = cinemaObj.getInt("movieCount");
						}
						cinema.setMovieCount(movieCount);
						int showTimeCount = 0;
						if (!cinemaObj.isNull("showTimeCount")) {
							showTimeCount = cinemaObj.getInt("showTimeCount");
						}
						cinema.setShowTimeCount(showTimeCount);
						double longitude = getDoubleOrZero(cinemaObj, "longitude");
						double latitude = getDoubleOrZero(cinemaObj, "latitude");
						double rating = getDoubleOrZero(cinemaObj, "rating");
						String address = "";
						if (!cinemaObj.isNull("address")) {
							address = cinemaObj.getString("address");
						}
						String tel = "";
						if (!cinemaObj.isNull("tel")) {
							tel = cinemaObj.getString("tel");
						}
						cinema.setLongitude(longitude);
						cinema.setLatitude(latitude);
						cinema.setRating(rating);
						cinema.setAddress(address);
						cinema.setTel(tel);
						cinemas.add(cinema);
					}
				}
				district.setCinemas(cinemas);
				districts.add(district);
			}
		}
		cinemaGroup.setDistricts(districts);
		return cinemaGroup;
	}

	/**
	 * Signs in with email and password sent as form fields through postForm, so network errors
	 * arrive as JSONException; the reply goes to parseLoginResult.
	 */
	@Override
	public final Account2 signIn(String email, String password) throws JSONException {
		Map params = new HashMap();
		params.put("email", email);
		params.put("password", password);
		String url = "http://api.movies.example/signin/";
		String str = postForm(url, params);
		return JsonParser.getInstance().parseLoginResult(str);
	}

	/**
	 * Posts a comment on a news item; commentId is sent alongside, and success and error are read
	 * back the same way as the other comment posts.
	 */
	@Override
	public final ApiResult postNewsComment(String newsId, String commentId, String content) throws JSONException {
		Map fields = new HashMap();
		fields.put("newsId", newsId);
		fields.put("commentId", commentId);
		fields.put("content", content);
		JSONObject commentResult = new JSONObject(
				postForm("http://api.movies.example/news/comment/post/", fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!commentResult.isNull("success")) {
			success = commentResult.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!commentResult.isNull("error")) {
			error = commentResult.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Loads the full detail of one movie. titleCn becomes the main title and titleEn the secondary
	 * one. The list-valued fields type, directors, actors and images are flattened to
	 * comma-separated text, the release object becomes a MovieRelease and videos become ImageItem
	 * entries.
	 */
	@Override
	public final Movie getMovieDetail(String movieId) throws JSONException {

		String urlStr = "http://api.movies.example/movie/" + movieId + "/";
		String resultStr = httpGet(urlStr);
		
		Movie result = new Movie();
		JSONObject jsonObject = new JSONObject(resultStr);
		
		String image = "";
		if (!jsonObject.isNull("image")) {
			image = jsonObject.getString("image");
		}
		result.setImage(image);
		
		// The server's titleCn field is what setTitle receives; titleEn is kept separately.
		String titleCn = "";
		if (!jsonObject.isNull("titleCn")) {
			titleCn = jsonObject.getString("titleCn");
		}
		result.setTitle(titleCn);
		
		String titleEn = "";
		if (!jsonObject.isNull("titleEn")) {
			titleEn = jsonObject.getString("titleEn");
		}
		result.setTitleEn(titleEn);
		
		double rating = getDoubleOrZero(jsonObject, "rating");
		result.setRating(rating);
		
		double userRating = getDoubleOrZero(jsonObject, "userRating");
		result.setUserRating(userRating);
		
		String year = "";
		if (!jsonObject.isNull("year")) {
			year = jsonObject.getString("year");
		}
		result.setYear(year);
		
		String content = "";
		if (!jsonObject.isNull("content")) {
			content = jsonObject.getString("content");
		}
		result.setContent(content);
		
		// list fields arrive as JSON arrays; strip brackets and quotes
		String type = "";
		if (!jsonObject.isNull("type")) {
			// getString returns an array as JSON text, so removing brackets and quotes leaves the
			// items joined by commas: ["Drama","Crime"] becomes Drama,Crime.
			type = jsonObject.getString("type");
			type = type.replace("[", "");
			type = type.replace("]", "").replace("\"", "");
		}
		result.setType(type);
		
		String directors = "";
		if (!jsonObject.isNull("directors")) {
			directors = jsonObject.getString("directors");
		}
		// Unlike type, the stripping runs even when directors is missing; on "" it has no effect.
		directors = directors.replace("[", "");
		directors = directors.replace("]", "").replace("\"", "");
		result.setDirectors(directors);
		
		String actors = "";
		if (!jsonObject.isNull("actors")) {
			actors = jsonObject.getString("actors");
		}
		actors = actors.replace("[", "");
		actors = actors.replace("]", "").replace("\"", "");
		result.setActors(actors);
		
		int personCount = 0;
		if (!jsonObject.isNull("personCount")) {
			personCount = jsonObject.getInt("personCount");
		}
		result.setPersonCount(personCount);
		
		int videoCount = 0;
		if (!jsonObject.isNull("videoCount")) {
			videoCount = jsonObject.getInt("videoCount");
		}
		result.setVideoCount(videoCount);
		
		int imageCount = 0;
		if (!jsonObject.isNull("imageCount")) {
			imageCount = jsonObject.getInt("imageCount");
		}
		result.setImageCount(imageCount);
		
		String url = "";
		if (!jsonObject.isNull("url")) {
			url = jsonObject.getString("url");
		}
		result.setUrl(url);
		
		String publishStr = "";
		if (!jsonObject.isNull("release")) {
			publishStr = jsonObject.getString("release");
		}
		// A MovieRelease is always set; without a release object its location and date are left
		// unset.
		MovieRelease publish = new MovieRelease();
		
		String location = "";
		if (publishStr != null && !"".equals(publishStr)) {
			JSONObject publishObj = new JSONObject(publishStr);
			
			if (!publishObj.isNull("location")) {
				location = publishObj.getString("location");
			}
			publish.setLocation(location);
			
			String date = "";
			if (!publishObj.isNull("date")) {
				date = publishObj.getString("date");
			}
			publish.setDate(date);
		}
		result.setRelease(publish);

		String imgStr = "";
		if (!jsonObject.isNull("images")) {
			imgStr = jsonObject.getString("images");
		}
		imgStr = imgStr.replace("[", "");
		// Backslashes are removed too, because the array's JSON text escapes each slash in a URL
		// as \/: ["a\/1.jpg","b.jpg"] becomes a/1.jpg,b.jpg.
		imgStr = imgStr.replace("]", "").replace("\"", "").replace("\\", "");
		result.setImages(imgStr);
		
		String videoStr = "";
		if (!jsonObject.isNull("videos")) {
			videoStr = jsonObject.getString("videos");
		}
		List videos = new ArrayList();
		// Each video keeps only its preview image and url; other fields of the video objects are
		// ignored here, unlike getMovieVideos.
		if (videoStr != null && !"".equals(videoStr)) {
			JSONArray videoArray = new JSONArray(videoStr);
			for (int j = 0; j < videoArray.length(); j++) {
				JSONObject videoObj = videoArray.getJSONObject(j);
				ImageItem video = new ImageItem();
				String videoImage = "";
				if (!videoObj.isNull("image")) {
					videoImage = videoObj.getString("image");
				}
				video.setImage(videoImage);
				
				String videoUrl = "";
				if (!videoObj.isNull("url")) {
					videoUrl = videoObj.getString("url");
				}
				video.setUrl(videoUrl);
				videos.add(video);
			}
		}
		result.setVideos(videos);
		return result;
	}

	/**
	 * Polls the status of a whole order by id via POST; the reply is read by
	 * parseOrderStatusUpdate.
	 */
	@Override
	public final OrderInfo getOrderStatus(long orderId) throws JSONException {
		Map params = new HashMap();
		params.put("orderId", String.valueOf(orderId));
		String url = "http://api.movies.example/order/getOrderStatus/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseOrderStatusUpdate(str);
	}

	/**
	 * Lists upcoming movies with id, title, image, release date, type and director.
	 */
	@Override
	public final List getComingMovies() throws JSONException {
		String dataUrlstr = "http://api.movies.example/cinema/movie/coming/";
		String resultStr = httpGet(dataUrlstr);
		List list = new ArrayList();
		JSONArray jsonArray = new JSONArray(resultStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject movieObj = jsonArray.getJSONObject(i);
			Movie movie = new Movie();
			String id = "";
			if (!movieObj.isNull("id")) {
				id = movieObj.getString("id");
			}
			movie.setId(id);
			String title = "";
			if (!movieObj.isNull("title")) {
				title = movieObj.getString("title");
			}
			movie.setTitle(title);
			String image = "";
			if (!movieObj.isNull("image")) {
				image = movieObj.getString("image");
			}
			movie.setImage(image);
			String releaseDate = "";
			if (!movieObj.isNull("releaseDate")) {
				releaseDate = movieObj.getString("releaseDate");
			}
			movie.setReleaseDate(releaseDate);
			String type = "";
			if (!movieObj.isNull("type")) {
				type = movieObj.getString("type");
			}
			movie.setType(type);
			// The server's singular director field is stored through setDirectors.
			String director = "";
			if (!movieObj.isNull("director")) {
				director = movieObj.getString("director");
			}
			movie.setDirectors(director);
			list.add(movie);
		}
		return list;
	}

	/**
	 * Loads one page of a ranked movie list. topType and the page are path segments, and each
	 * entry carries rating plus integer counts of ratings and of people who want to see it, all
	 * defaulting to 0.
	 */
	@Override
	public final List getTopMovies(String topType, int currentPage) throws JSONException {
		String urlStr = "http://api.movies.example/top/movie/" + topType + "/"
				+ currentPage + "/";
		String resultStr = httpGet(urlStr);
		List result = new ArrayList();
		JSONArray jsonArray = new JSONArray(resultStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Movie movieInfo = new Movie();
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}
			movieInfo.setId(id);
			String title = "";
			if (!jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}
			movieInfo.setTitle(title);
			String year = "";
			if (!jsonObject.isNull("year")) {
				year = jsonObject.getString("year");
			}
			movieInfo.setYear(year);
			String image = "";
			if (!jsonObject.isNull("image")) {
				image = jsonObject.getString("image");
			}
			movieInfo.setImage(image);
			double rating = getDoubleOrZero(jsonObject, "rating");
			movieInfo.setRating(rating);
			int ratingCount = 0;
			if (!jsonObject.isNull("ratingCount")) {
				ratingCount = jsonObject.getInt("ratingCount");
			}
			movieInfo.setRatingCount(ratingCount);
			int wantSeeCount = 0;
			if (!jsonObject.isNull("wantSeeCount")) {
				wantSeeCount = jsonObject.getInt("wantSeeCount");
			}
			movieInfo.setWantSeeCount(wantSeeCount);
			result.add(movieInfo);
		}
		return result;
	}

	/**
	 * Posts a comment on a review, with commentId sent alongside the review id; success and error
	 * are read back as in postNewsComment.
	 */
	@Override
	public final ApiResult postReviewComment(String reviewId, String commentId, String content) throws JSONException {
		Map fields = new HashMap();
		fields.put("reviewId", reviewId);
		fields.put("commentId", commentId);
		fields.put("content", content);
		JSONObject commentResult = new JSONObject(
				postForm("http://api.movies.example/review/comment/post/", fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!commentResult.isNull("success")) {
			success = commentResult.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!commentResult.isNull("error")) {
			error = commentResult.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Fetches the stored information of one online order by id and parses it with
	 * parseTicketOrder, which returns it as a Movie.
	 */
	@Override
	public final Movie getOnlineOrderInfo(long orderId) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(
				"http://api.movies.example/showtime/getOnlineOrderInfo/").append(orderId).append("/");
		String str = httpGet(urlBuffer.toString());
		return JsonParser.getInstance().parseTicketOrder(str);
	}

	/**
	 * Fetches only the user's attitude toward a movie: the returned Movie has just attitude set, 0
	 * when absent, and every other field stays at its default.
	 */
	@Override
	public final Movie getMovieDynamic(String movieId) throws JSONException {
		String urlStr = "http://api.movies.example/movie/" + movieId
				+ "/dynamic/";
		String resultStr = httpGet(urlStr);
		JSONObject jsonObject = new JSONObject(resultStr);
		Movie movie = new Movie();
		int attitude = 0;
		if (!jsonObject.isNull("attitude")) {
			attitude = jsonObject.getInt("attitude");
		}
		movie.setAttitude(attitude);
		return movie;
	}

	/**
	 * Loads the two-level location tree: each top-level entry becomes a City holding an id, a name
	 * and its own list of City children read from cities.
	 */
	@Override
	public final List getCinemaLocations() throws JSONException {
		String dataUrlstr = "http://api.movies.example/cinema/locations/";
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			City location = new City();
			int id = 0;
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getInt("id");
			}
			location.setId(id);
			String name = "";
			if (!jsonObject.isNull("name")) {
				name = jsonObject.getString("name");
			}
			location.setName(name);
			String citiesStr = "";
			if (!jsonObject.isNull("cities")) {
				citiesStr = jsonObject.getString("cities");
			}
			List cities = new ArrayList();
			if (citiesStr != null && !"".equals(citiesStr)) {
				// The cities value is read again from the object for parsing; the outer check has
				// already ensured it is present and non-empty.
				JSONArray cityArray = new JSONArray(
						jsonObject.isNull("cities") ? ""
								: jsonObject.getString("cities"));
				for (int j = 0; j < cityArray.length(); j++) {
					JSONObject cityObj = cityArray.getJSONObject(j);
					City city = new City();
					int cityId = 0;
					if (!cityObj.isNull("id")) {
						cityId = cityObj.getInt("id");
					}
					city.setId(cityId);
					String cityName = "";
					if (!cityObj.isNull("name")) {
						cityName = cityObj.getString("name");
					}
					city.setName(cityName);
					cities.add(city);
				}
			}
			location.setCities(cities);
			list.add(location);
		}
		return list;
	}

	/**
	 * Loads one page of favorited news. Each item also carries fid, the favorite record id that
	 * deleteFavorite expects.
	 */
	@Override
	public final List getFavoriteNews(int currentPage) throws JSONException {
		String urlStr = "http://api.movies.example/favorite/news/" + currentPage
				+ "/";
		String resultStr = httpGet(urlStr);
		List result = new ArrayList();
		JSONArray jsonArray = new JSONArray(resultStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			NewsItem news = new NewsItem();
			String fid = "";
			if (!jsonObject.isNull("fid")) {
				fid = jsonObject.getString("fid");
			}
			news.setFid(fid);
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}
			news.setId(id);
			String type = "";
			if (!jsonObject.isNull("type")) {
				type = jsonObject.getString("type");
			}
			news.setType(type);
			String image = "";
			if (!jsonObject.isNull("image")) {
				image = jsonObject.getString("image");
			}
			news.setImage(image);
			String title = "";
			if (!jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}
			news.setTitle(title);
			String summary = "";
			if (!jsonObject.isNull("summary")) {
				summary = jsonObject.getString("summary");
			}
			news.setSummary(summary);
			result.add(news);
		}
		return result;
	}

	/**
	 * Loads one page of a person's filmography. Each work gets a boxed rating, its release date
	 * and country, and the role name and description the person had in it.
	 */
	@Override
	public final List searchPersonsFilmographies(String id, int currentPage) throws JSONException {
		String dataUrlstr = "http://api.movies.example/person/" + id
				+ "/filmographies/" + currentPage + "/";
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Filmography person = new Filmography();
			String pId = "";
			if (!jsonObject.isNull("id")) {
				pId = jsonObject.getString("id");
			}
			person.setId(pId);
			String image = "";
			if (!jsonObject.isNull("image")) {
				image = jsonObject.getString("image");
			}
			person.setImage(image);
			String name = "";
			if (!jsonObject.isNull("name")) {
				name = jsonObject.getString("name");
			}
			person.setName(name);
			String year = "";
			if (!jsonObject.isNull("year")) {
				year = jsonObject.getString("year");
			}
			person.setYear(year);
			double rating = getDoubleOrZero(jsonObject, "rating");
			person.setRating(Double.valueOf(rating));
			String releaseDate = "";
			if (!jsonObject.isNull("releaseDate")) {
				releaseDate = jsonObject.getString("releaseDate");
			}
			person.setReleaseDate(releaseDate);
			String releaseCountry = "";
			if (!jsonObject.isNull("releaseCountry")) {
				releaseCountry = jsonObject.getString("releaseCountry");
			}
			person.setReleaseCountry(releaseCountry);
			String roleName = "";
			if (!jsonObject.isNull("roleName")) {
				roleName = jsonObject.getString("roleName");
			}
			person.setRoleName(roleName);
			String roleDescription = "";
			if (!jsonObject.isNull("roleDescription")) {
				roleDescription = jsonObject.getString("roleDescription");
			}
			person.setRoleDescription(roleDescription);
			list.add(person);
		}
		return list;
	}

	/**
	 * Lists images of any object kind. The path is openType, then id, then image, without a
	 * trailing slash; each entry gives id, image URL and type as PersonImage.
	 */
	@Override
	public final List getImages(String openType, String id) throws JSONException {
		String imgUrl = "http://api.movies.example/" + openType + "/" + id + "/"
				+ "image";
		String resultStr = httpGet(imgUrl);
		JSONArray jsonArray = new JSONArray(resultStr);
		List images = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			PersonImage image = new PersonImage();
			String imgId = "";
			if (!jsonObject.isNull("id")) {
				imgId = jsonObject.getString("id");
			}
			image.setId(imgId);
			String url = "";
			if (!jsonObject.isNull("image")) {
				url = jsonObject.getString("image");
			}
			image.setImage(url);
			String imgType = "";
			if (!jsonObject.isNull("type")) {
				imgType = jsonObject.getString("type");
			}
			image.setType(imgType);
			images.add(image);
		}
		return images;
	}

	/**
	 * Loads one person's profile: nameCn becomes the name and nameEn the secondary name. The
	 * embedded images array becomes PersonImage entries and the movies array becomes Filmography
	 * entries, without role fields, next to the declared image and movie counts.
	 */
	@Override
	public final Person getPersonDetail(String id) throws JSONException {
		String urlStr = "http://api.movies.example/person/" + id + "/";
		String resultStr = httpGet(urlStr);
		Person result = new Person();
		JSONObject jsonObject = new JSONObject(resultStr);
		String nameCn = "";
		if (!jsonObject.isNull("nameCn")) {
			nameCn = jsonObject.getString("nameCn");
		}
		result.setName(nameCn);
		String nameEn = "";
		if (!jsonObject.isNull("nameEn")) {
			nameEn = jsonObject.getString("nameEn");
		}
		result.setNameEn(nameEn);
		String sex = "";
		if (!jsonObject.isNull("sex")) {
			sex = jsonObject.getString("sex");
		}
		result.setSex(sex);
		String birthDay = "";
		if (!jsonObject.isNull("birthDay")) {
			birthDay = jsonObject.getString("birthDay");
		}
		result.setBirthDay(birthDay);
		String birthMonth = "";
		if (!jsonObject.isNull("birthMonth")) {
			birthMonth = jsonObject.getString("birthMonth");
		}
		result.setBirthMonth(birthMonth);
		String birthYear = "";
		if (!jsonObject.isNull("birthYear")) {
			birthYear = jsonObject.getString("birthYear");
		}
		result.setBirthYear(birthYear);
		double rating = getDoubleOrZero(jsonObject, "rating");
		result.setRating(Double.valueOf(rating));
		String address = "";
		if (!jsonObject.isNull("address")) {
			address = jsonObject.getString("address");
		}
		result.setAddress(address);
		String profession = "";
		if (!jsonObject.isNull("profession")) {
			profession = jsonObject.getString("profession");
		}
		result.setProfession(profession);
		String constellation = "";
		if (!jsonObject.isNull("constellation")) {
			constellation = jsonObject.getString("constellation");
		}
		result.setConstellation(constellation);
		String content = "";
		if (!jsonObject.isNull("content")) {
			content = jsonObject.getString("content");
		}
		result.setContent(content);
		String image = "";
		if (!jsonObject.isNull("image")) {
			image = jsonObject.getString("image");
		}
		result.setImage(image);
		int imageCount = 0;
		if (!jsonObject.isNull("imageCount")) {
			imageCount = jsonObject.getInt("imageCount");
		}
		result.setImageCount(imageCount);
		// The server's url field is stored through setUrl even though the local variable is named
		// imageUrl.
		String imageUrl = "";
		if (!jsonObject.isNull("url")) {
			imageUrl = jsonObject.getString("url");
		}
		result.setUrl(imageUrl);

		String imagesStr = "";
		if (!jsonObject.isNull("images")) {
			imagesStr = jsonObject.getString("images");
		}
		List images = new ArrayList();
		if (imagesStr != null && !"".equals(imagesStr)) {
			JSONArray imgArray = new JSONArray(imagesStr);
			for (int i = 0; i < imgArray.length(); i++) {
				PersonImage img = new PersonImage();

				JSONObject object = imgArray.getJSONObject(i);
				String imgId = "";
				if (!object.isNull("id")) {
					imgId = object.getString("id");
				}
				img.setId(imgId);
				String url = "";
				if (!object.isNull("image")) {
					url = object.getString("image");
				}
				img.setImage(url);
				String imgType = "";
				if (!object.isNull("type")) {
					imgType = object.getString("type");
				}
				img.setType(imgType);
				images.add(img);
			}
		}
		result.setImages(images);
		// movieCount comes from its own field and is not derived from the movies array, so the two
		// can differ.
		int movieCount = 0;
		if (!jsonObject.isNull("movieCount")) {
			movieCount = jsonObject.getInt("movieCount");
		}
		result.setMovieCount(movieCount);
		String moviesStr = "";
		if (!jsonObject.isNull("movies")) {
			moviesStr = jsonObject.getString("movies");
		}
		List movies = new ArrayList();
		if (moviesStr != null && !"".equals(moviesStr)) {
			JSONArray movieArray = new JSONArray(moviesStr);
			for (int i = 0; i < movieArray.length(); i++) {
				Filmography movie = new Filmography();
				JSONObject object = movieArray.getJSONObject(i);
				String pId = "";
				if (!object.isNull("id")) {
					pId = object.getString("id");
				}
				movie.setId(pId);

				String movieImage = "";
				if (!object.isNull("image")) {
					movieImage = object.getString("image");
				}
				movie.setImage(movieImage);
				String movieName = "";
				if (!object.isNull("name")) {
					movieName = object.getString("name");
				}
				movie.setName(movieName);
				String movieYear = "";
				if (!object.isNull("year")) {
					movieYear = object.getString("year");
				}
				movie.setYear(movieYear);
				double movieRating = getDoubleOrZero(object, "rating");
				movie.setRating(Double.valueOf(movieRating));
				String movieReleaseDate = "";
				if (!object.isNull("releaseDate")) {
					movieReleaseDate = object.getString("releaseDate");
				}
				movie.setReleaseDate(movieReleaseDate);
				String movieReleaseCountry = "";
				if (!object.isNull("releaseCountry")) {
					movieReleaseCountry = object.getString("releaseCountry");
				}
				movie.setReleaseCountry(movieReleaseCountry);
				movies.add(movie);
			}
		}
		result.setMovies(movies);
		return result;
	}

	/**
	 * Cancels an order by id and reads the reply with parseBaseResult.
	 */
	@Override
	public final OrderResult cancelOrder2(long orderId) throws JSONException {
		Map params = new HashMap();
		params.put("orderId", String.valueOf(orderId));
		String url = "http://api.movies.example/order/cancel/";
		String str = HttpUtil.post(url, params);
		// Writes the order id and raw reply to the debug log under the MovieApi tag before
		// parsing.
		Log.d("MovieApi", "cancelOrder(long orderId)--orderId=" + orderId + ", str="
				+ str);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Forwards a payment return document and its bank type. String.valueOf turns a null xmlStr
	 * into the text "null" instead of failing.
	 */
	@Override
	public final OrderResult payReturn(String xmlStr, int bankType) throws JSONException {
		Map params = new HashMap();
		params.put("formXML", String.valueOf(xmlStr));
		params.put("payType", String.valueOf(bankType));
		String url = "http://api.movies.example/account/payReturn/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Follows an object on a microblog service. The topic type is a path segment before follow,
	 * only the id is sent as a field, and success and error are read back as in the other posts.
	 */
	@Override
	public final ApiResult followWeibo(String id, String topicType) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append("http://api.movies.example/weibo/")
				.append(topicType).append("/follow/");
		Map fields = new HashMap();
		fields.put("id", id);
		JSONObject object = new JSONObject(postForm(urlBuffer.toString(), fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!object.isNull("success")) {
			success = object.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!object.isNull("error")) {
			error = object.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Returns the movie data version string, "" when the reply has no version field or sends null.
	 */
	@Override
	public final String getMovieVersion() throws JSONException {
		String movieVersionUrl = "http://api.movies.example/version/movie/";
		String moviePage = httpGet(movieVersionUrl);
		JSONObject jsonObject = new JSONObject(moviePage);
		String movieVersion = "";
		if (!jsonObject.isNull("version")) {
			movieVersion = jsonObject.getString("version");
		}
		return movieVersion;
	}

	/**
	 * Loads one page of favorited reviews. Here movieTitle and movieImage come directly from the
	 * entry, not from a related object, and rating stays text.
	 */
	@Override
	public final List getFavoriteReviews(int currentPage) throws JSONException {
		String urlStr = "http://api.movies.example/favorite/review/" + currentPage
				+ "/";
		String resultStr = httpGet(urlStr);
		List result = new ArrayList();
		JSONArray jsonArray = new JSONArray(resultStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			CommentItem review = new CommentItem();
			String fid = "";
			if (!jsonObject.isNull("fid")) {
				fid = jsonObject.getString("fid");
			}
			review.setFid(fid);
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}
			review.setId(id);
			String userImage = "";
			if (!jsonObject.isNull("userImage")) {
				userImage = jsonObject.getString("userImage");
			}
			review.setUserImage(userImage);
			String title = "";
			if (!jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}
			review.setTitle(title);
			String summary = "";
			if (!jsonObject.isNull("summary")) {
				summary = jsonObject.getString("summary");
			}
			review.setSummary(summary);
			String nickname = "";
			if (!jsonObject.isNull("nickname")) {
				nickname = jsonObject.getString("nickname");
			}
			review.setNickname(nickname);
			String movieTitle = "";
			if (!jsonObject.isNull("movieTitle")) {
				movieTitle = jsonObject.getString("movieTitle");
			}
			review.setMovieTitle(movieTitle);
			String movieImage = "";
			if (!jsonObject.isNull("movieImage")) {
				movieImage = jsonObject.getString("movieImage");
			}
			review.setMovieImage(movieImage);
			String rating = "";
			if (!jsonObject.isNull("rating")) {
				rating = jsonObject.getString("rating");
			}
			review.setRating(rating);
			result.add(review);
		}
		return result;
	}

	/**
	 * Marks an order as finished creating and reads the reply with parseBaseResult.
	 */
	@Override
	public final OrderResult setOrderFinished(long orderId) throws JSONException {
		Map params = new HashMap();
		params.put("orderId", String.valueOf(orderId));
		String str = HttpUtil.post(
				"http://api.movies.example/order/setOrderCreateFinshed/", params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Reverse of followWeibo, same layout with cancel in place of follow.
	 */
	@Override
	public final ApiResult cancelWeibo(String id, String topicType) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append("http://api.movies.example/weibo/")
				.append(topicType).append("/cancel/");
		Map fields = new HashMap();
		fields.put("id", id);
		JSONObject object = new JSONObject(postForm(urlBuffer.toString(), fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!object.isNull("success")) {
			success = object.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!object.isNull("error")) {
			error = object.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Lists recommended apps, each with name, introduction, image and url, all "" when missing.
	 */
	@Override
	public final List getRecommendApps() throws JSONException {
		String urlStr = "http://api.movies.example/recommend/android/";
		String resultStr = httpGet(urlStr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			RecommendApp app = new RecommendApp();
			String appName = "";
			if (!jsonObject.isNull("appName")) {
				appName = jsonObject.getString("appName");
			}
			app.setAppName(appName);
			String intro = "";
			if (!jsonObject.isNull("intro")) {
				intro = jsonObject.getString("intro");
			}
			app.setIntro(intro);
			String img = "";
			if (!jsonObject.isNull("img")) {
				img = jsonObject.getString("img");
			}
			app.setImg(img);
			String url = "";
			if (!jsonObject.isNull("url")) {
				url = jsonObject.getString("url");
			}
			app.setUrl(url);
			list.add(app);
		}
		return list;
	}

	/**
	 * Loads one page of favorited movies with fid, id, title, year, rating, summary, image,
	 * directors and actors.
	 */
	@Override
	public final List getFavoriteMovies(int current) throws JSONException {
		String urlStr = "http://api.movies.example/favorite/movie/" + current
				+ "/";
		String resultStr = httpGet(urlStr);
		List result = new ArrayList();
		JSONArray jsonArray = new JSONArray(resultStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Movie movie = new Movie();
			String fid = "";
			if (!jsonObject.isNull("fid")) {
				fid = jsonObject.getString("fid");
			}
			movie.setFid(fid);
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}
			movie.setId(id);
			String title = "";
			if (!jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}
			movie.setTitle(title);
			String year = "";
			if (!jsonObject.isNull("year")) {
				year = jsonObject.getString("year");
			}
			movie.setYear(year);
			double rating = getDoubleOrZero(jsonObject, "rating");
			movie.setRating(rating);
			String summary = "";
			if (!jsonObject.isNull("summary")) {
				summary = jsonObject.getString("summary");
			}
			movie.setSummary(summary);
			String image = "";
			// The poster comes from the movieImage key here, not image as in the other movie
			// lists.
			if (!jsonObject.isNull("movieImage")) {
				image = jsonObject.getString("movieImage");
			}
			movie.setImage(image);
			String movieDirectors = "";
			if (!jsonObject.isNull("directors")) {
				movieDirectors = jsonObject.getString("directors");
			}
			movie.setDirectors(movieDirectors);
			String movieActors = "";
			if (!jsonObject.isNull("actors")) {
				movieActors = jsonObject.getString("actors");
			}
			movie.setActors(movieActors);
			result.add(movie);
		}
		return result;
	}

	/**
	 * Lists videos of one movie. The object kind is fixed to movie and the path ends in video
	 * without a trailing slash; each entry becomes an ImageItem with id, preview image, url,
	 * title, type and an integer length.
	 */
	@Override
	public final List getMovieVideos(String movieId) throws JSONException {
		String openType = "movie";
		String imgUrl = "http://api.movies.example/" + openType + "/" + movieId + "/"
				+ "video";
		String resultStr = httpGet(imgUrl);
		JSONArray jsonArray = new JSONArray(resultStr);
		List images = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			ImageItem image = new ImageItem();
			String videoId = "";
			if (!jsonObject.isNull("id")) {
				videoId = jsonObject.getString("id");
			}
			image.setId(videoId);
			String videoImage = "";
			if (!jsonObject.isNull("image")) {
				videoImage = jsonObject.getString("image");
			}
			image.setImage(videoImage);
			String videoUrl = "";
			if (!jsonObject.isNull("url")) {
				videoUrl = jsonObject.getString("url");
			}
			image.setUrl(videoUrl);
			String title = "";
			if (!jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}
			image.setTitle(title);
			String type = "";
			if (!jsonObject.isNull("type")) {
				type = jsonObject.getString("type");
			}
			image.setType(type);
			int length = 0;
			if (!jsonObject.isNull("length")) {
				length = jsonObject.getInt("length");
			}
			image.setLength(length);
			images.add(image);
		}
		return images;
	}

	/**
	 * Fetches the signed-in account's detail and parses it with parseAccountInfo.
	 */
	@Override
	public final Account2 getAccountDetail() throws JSONException {
		String str = httpGet("http://api.movies.example/account/detail/");
		return JsonParser.getInstance().parseAccountInfo(str);
	}

	/**
	 * Fetches one e-ticket order by id and parses it with parseOrderDetail.
	 */
	@Override
	public final OrderDetail getETicketOrderInfo(long orderId) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append(
				"http://api.movies.example/eticket/getETicketOrderInfoNew/").append(orderId).append("/");
		String str = httpGet(urlBuffer.toString());
		return JsonParser.getInstance().parseOrderDetail(str);
	}

	/**
	 * Loads a movie's full credits as two parallel lists, actors then directors, each entry a
	 * Person with only id, image and name set; a missing list gives an empty one.
	 */
	@Override
	public final CastList getMovieCredits(String movieId) throws JSONException {
		String urlStr = "http://api.movies.example/movie/" + movieId
				+ "/fullcredits";
		String resultStr = httpGet(urlStr);
		JSONObject jsonObject = new JSONObject(resultStr);
		CastList credits = new CastList();
		String actorStr = "";
		if (!jsonObject.isNull("actors")) {
			actorStr = jsonObject.getString("actors");
		}
		List actors = new ArrayList();
		if (actorStr != null && !"".equals(actorStr)) {
			JSONArray actorsArray = new JSONArray(actorStr);
			for (int i = 0; i < actorsArray.length(); i++) {
				JSONObject actorObj = actorsArray.getJSONObject(i);
				Person person = new Person();
				String id = "";
				if (!actorObj.isNull("id")) {
					id = actorObj.getString("id");
				}
				person.setId(id);
				String image = "";
				if (!actorObj.isNull("image")) {
					image = actorObj.getString("image");
				}
				person.setImage(image);
				String name = "";
				if (!actorObj.isNull("name")) {
					name = actorObj.getString("name");
				}
				person.setName(name);
				actors.add(person);
			}
		}
		credits.setActors(actors);

		String directorStr = "";
		if (!jsonObject.isNull("directors")) {
			directorStr = jsonObject.getString("directors");
		}
		List directors = new ArrayList();
		if (directorStr != null && !"".equals(directorStr)) {
			JSONArray directorsArray = new JSONArray(directorStr);
			for (int i = 0; i < directorsArray.length(); i++) {
				JSONObject directorObj = directorsArray.getJSONObject(i);
				Person person = new Person();
				String id = "";
				if (!directorObj.isNull("id")) {
					id = directorObj.getString("id");
				}
				person.setId(id);
				String image = "";
				if (!directorObj.isNull("image")) {
					image = directorObj.getString("image");
				}
				person.setImage(image);
				String name = "";
				if (!directorObj.isNull("name")) {
					name = directorObj.getString("name");
				}
				person.setName(name);
				directors.add(person);
			}
		}
		credits.setDirectors(directors);
		return credits;
	}

	/**
	 * Uploads an image file as multipart form data and returns the upload id from the reply. The
	 * reply must be an object whose List value is an array with at least one entry; an empty array
	 * makes getJSONObject(0) throw a JSONException.
	 */
	@Override
	public final String uploadImage(String filePath, String fileType) throws IOException, JSONException {
		Map fields = new HashMap();
		
		// The two numeric options are sent as the strings "1" and "2"; only the file type comes
		// from the caller.
		fields.put("UploadType", String.valueOf(1));
		fields.put("imageClipType", String.valueOf(2));
		fields.put("ImageFileType", fileType);
		File file = new File(filePath);
		// a missing file is sent without content
		String url = HttpUtil.upload("http://upload.movies.example/Upload.ashx",
				fields, new MultipartFilePart("temp",
						file.exists() ? HttpUtil.readBytes(new FileInputStream(file)) : null,
						"image", "multipart/form-data"));
		// The variable named url holds the whole reply body, which is parsed as an object and then
		// as the List array inside it.
		JSONObject jsonObject = new JSONObject(url);
		JSONArray jsonArray = new JSONArray(jsonObject.getString("List"));
		return jsonArray.getJSONObject(0).getString("UploadId");
	}

	/**
	 * Loads one page of favorited people, each with fid for deleteFavorite, a boxed rating that is
	 * 0.0 when absent, and birth fields kept as separate strings.
	 */
	@Override
	public final List getFavoritePersons(int page) throws JSONException {
		String r = "http://api.movies.example/favorite/person/" + page + "/";
		String result = httpGet(r);
		JSONArray jsonArray = new JSONArray(result);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Person person = new Person();
			String fid = "";
			if (!jsonObject.isNull("fid")) {
				fid = jsonObject.getString("fid");
			}
			person.setFid(fid);
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}
			person.setId(id);
			String image = "";
			if (!jsonObject.isNull("image")) {
				image = jsonObject.getString("image");
			}
			person.setImage(image);
			String name = "";
			if (!jsonObject.isNull("name")) {
				name = jsonObject.getString("name");
			}
			person.setName(name);
			double rating = getDoubleOrZero(jsonObject, "rating");
			person.setRating(Double.valueOf(rating));
			String sex = "";
			if (!jsonObject.isNull("sex")) {
				sex = jsonObject.getString("sex");
			}
			person.setSex(sex);
			String birthDay = "";
			if (!jsonObject.isNull("birthDay")) {
				birthDay = jsonObject.getString("birthDay");
			}
			person.setBirthDay(birthDay);
			String birthMonth = "";
			if (!jsonObject.isNull("birthMonth")) {
				birthMonth = jsonObject.getString("birthMonth");
			}
			person.setBirthMonth(birthMonth);
			String birthYear = "";
			if (!jsonObject.isNull("birthYear")) {
				birthYear = jsonObject.getString("birthYear");
			}
			person.setBirthYear(birthYear);
			String location = "";
			if (!jsonObject.isNull("location")) {
				location = jsonObject.getString("location");
			}
			person.setLocation(location);
			list.add(person);
		}
		return list;
	}

	/**
	 * Unbinds the account's mobile number with a POST that carries no fields.
	 */
	@Override
	public final OrderResult unbindMobile() throws JSONException {
		Map params = new HashMap();
		String url = "http://api.movies.example/account/MobileUnBind/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Loads one cinema's detail, including separate quality and service ratings, opening hours,
	 * route and parking text, the e-ticket flag and a coupon.
	 */
	@Override
	public final Cinema getCinemaDetail(String cinemaId) throws JSONException {
		String r = "http://api.movies.example/cinema/" + cinemaId + "/";
		String result = httpGet(r);
		JSONObject jsonObject = new JSONObject(result);
		Cinema cinema = new Cinema();
		String image = "";
		if (!jsonObject.isNull("image")) {
			image = jsonObject.getString("image");
		}
		cinema.setImage(image);
		String name = "";
		if (!jsonObject.isNull("name")) {
			name = jsonObject.getString("name");
		}
		cinema.setName(name);

		String address = "";
		if (!jsonObject.isNull("address")) {
			address = jsonObject.getString("address");
		}
		cinema.setAddress(address);
		double rating = getDoubleOrZero(jsonObject, "rating");
		cinema.setRating(rating);
		String tel = "";
		if (!jsonObject.isNull("tel")) {
			tel = jsonObject.getString("tel");
		}
		cinema.setTel(tel);
		double longitude = getDoubleOrZero(jsonObject, "longitude");
		cinema.setLongitude(longitude);
		double latitude = getDoubleOrZero(jsonObject, "latitude");
		cinema.setLatitude(latitude);
		double qualityRating = getDoubleOrZero(jsonObject, "qualityRating");
		cinema.setQualityRating(qualityRating);
		double serviceRating = getDoubleOrZero(jsonObject, "serviceRating");
		cinema.setServiceRating(serviceRating);
		String open = "";
		if (!jsonObject.isNull("open")) {
			open = jsonObject.getString("open");
		}
		cinema.setOpen(open);
		String route = "";
		if (!jsonObject.isNull("route")) {
			route = jsonObject.getString("route");
		}
		cinema.setRoute(route);
		String parking = "";
		if (!jsonObject.isNull("parking")) {
			parking = jsonObject.getString("parking");
		}
		cinema.setParking(parking);
		// The flag is true only when isETicket is present, non-null and true; getBoolean is
		// evaluated only after isNull is false.
		cinema.setETicket(!jsonObject.isNull("isETicket") && jsonObject.getBoolean("isETicket"));
		String couponStr = "";
		if (!jsonObject.isNull("coupon")) {
			couponStr = jsonObject.getString("coupon");
		}
		// A CinemaCoupon is always attached; without a coupon object its start, end and content
		// are left unset.
		CinemaCoupon coupon = new CinemaCoupon();
		if (couponStr != null && !"".equals(couponStr)) {
			JSONObject obj = new JSONObject(couponStr);
			String start = "";
			if (!obj.isNull("start")) {
				start = obj.getString("start");
			}
			coupon.setStart(start);
			String end = "";
			if (!obj.isNull("end")) {
				end = obj.getString("end");
			}
			coupon.setEnd(end);
			String content = "";
			if (!obj.isNull("content")) {
				content = obj.getString("content");
			}
			coupon.setContent(content);
		}
		cinema.setCoupon(coupon);
		return cinema;
	}

	/**
	 * Fetches the detail of one online ticket order by id and parses it with parseTicketDetail.
	 */
	@Override
	public final OrderInfo getOnlineTicketDetail(long orderId) throws JSONException {
		String str = httpGet("http://api.movies.example/order/onlineticketdetail/"
				+ orderId + "/");
		return JsonParser.getInstance().parseTicketDetail(str);
	}

	/**
	 * Lists the movies a cinema sells online on a date, posting cinemaId and date as fields; the
	 * reply goes to parseMovieTicketFlags.
	 */
	@Override
	public final List getOnlineMoviesByCinemaDate(String cinemaId, String date) throws JSONException {
		Map fields = new HashMap();
		fields.put("cinemaId", cinemaId);
		fields.put("date", date);
		String result = HttpUtil.post(
				"http://api.movies.example/OnlineLocationCinema/OnlineMoviesByCinemaDate/", fields);
		return JsonParser.getInstance().parseMovieTicketFlags(result);
	}

	/**
	 * Loads one page of favorited cinemas with fid, id, name and address.
	 */
	@Override
	public final List getFavoriteCinemas(int currentPage) throws JSONException {
		String r = "http://api.movies.example/favorite/cinema/" + currentPage
				+ "/";
		String result = httpGet(r);
		JSONArray jsonArray = new JSONArray(result);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			Cinema cinema = new Cinema();
			String fid = "";
			if (!jsonObject.isNull("fid")) {
				fid = jsonObject.getString("fid");
			}
			cinema.setFid(fid);
			String id = "";
			if (!jsonObject.isNull("id")) {
				id = jsonObject.getString("id");
			}
			cinema.setId(id);
			String title = "";
			if (!jsonObject.isNull("title")) {
				title = jsonObject.getString("title");
			}
			// The server sends the cinema's name under title; it is stored as the Cinema name.
			cinema.setName(title);
			String address = "";
			if (!jsonObject.isNull("address")) {
				address = jsonObject.getString("address");
			}
			cinema.setAddress(address);
			list.add(cinema);
		}
		return list;
	}

	/**
	 * Requests the SMS for a sub-order again and reads the reply with parseBaseResult.
	 */
	@Override
	public final OrderResult resendSMS(long subOrderId) throws JSONException {
		Map params = new HashMap();
		params.put("subOrderId", String.valueOf(subOrderId));
		String url = "http://api.movies.example/order/resendSMS/";
		String str = HttpUtil.post(url, params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Marks a movie as wanted; the reply's success and error are read the same way as the other
	 * posts.
	 */
	@Override
	public final ApiResult wantToSee(String movieid) throws JSONException {
		Map fields = new HashMap();
		fields.put("movieId", movieid);
		JSONObject commentResult = new JSONObject(
				postForm("http://api.movies.example/movie/wanttosee/", fields));
		ApiResult result = new ApiResult();
		boolean success = false;
		if (!commentResult.isNull("success")) {
			success = commentResult.getBoolean("success");
		}
		result.setSuccess(success);
		String error = "";
		if (!commentResult.isNull("error")) {
			error = commentResult.getString("error");
		}
		result.setError(error);
		return result;
	}

	/**
	 * Fetches the top upcoming movie and parses it with parseMovieSummary.
	 */
	@Override
	public final Movie getComingTopMovie() throws JSONException {
		String str = httpGet(new StringBuffer().append(
				"http://api.movies.example/cinema/movie/coming/top/").toString());
		return JsonParser.getInstance().parseMovieSummary(str);
	}

	/**
	 * Loads one page of reminder movies, each with rating, directors, actors, length, image and
	 * cinema and showtime counts that default to 0.
	 */
	@Override
	public final List getReminderMovies(int currentPage) throws JSONException {
		String dataUrlstr = "http://api.movies.example/movie/reminder/"
				+ currentPage + "/";
		String resultStr = httpGet(dataUrlstr);
		JSONArray jsonArray = new JSONArray(resultStr);
		List list = new ArrayList();
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject value = jsonArray.getJSONObject(i);
			Movie info = new Movie();
			String id = "";
			if (!value.isNull("id")) {
				id = value.getString("id");
			}
			info.setId(id);
			String title = "";
			if (!value.isNull("title")) {
				title = value.getString("title");
			}
			info.setTitle(title);
			double rating = getDoubleOrZero(value, "rating");
			info.setRating(rating);
			String directors = "";
			if (!value.isNull("directors")) {
				directors = value.getString("directors");
			}
			info.setDirectors(directors);
			String actors = "";
			if (!value.isNull("actors")) {
				actors = value.getString("actors");
			}
			info.setActors(actors);
			String length = "";
			if (!value.isNull("length")) {
				length = value.getString("length");
			}
			info.setLength(length);
			int cinemaCount = 0;
			if (!value.isNull("cinemaCount")) {
				cinemaCount = value.getInt("cinemaCount");
			}
			info.setCinemaCount(cinemaCount);
			int showtimeCount = 0;
			if (!value.isNull("showtimeCount")) {
				showtimeCount = value.getInt("showtimeCount");
			}
			info.setShowtimeCount(showtimeCount);
			String image = "";
			if (!value.isNull("image")) {
				image = value.getString("image");
			}
			info.setImage(image);
			list.add(info);
		}
		return list;
	}

	/**
	 * Loads one page of online ticket orders and parses it with parseOrderList into an
	 * OnlineTicket.
	 */
	@Override
	public final OnlineTicket getOnlineTicket(int page) throws JSONException {
		String str = httpGet("http://api.movies.example/order/onlineticket/"
				+ page + "/");
		return JsonParser.getInstance().parseOrderList(str);
	}

	/**
	 * Fetches one e-ticket order detail by id and parses it with parseCinemaOrderDetail.
	 */
	@Override
	public final OrderInfo getETicketDetail(long id) throws JSONException {
		String str = httpGet("http://api.movies.example/order/eticketdetail/"
				+ id + "/");
		return JsonParser.getInstance().parseCinemaOrderDetail(str);
	}

	/**
	 * Loads home advertisements. HttpUtil.get is called directly rather than through httpGet, so
	 * its exceptions reach the caller unwrapped.
	 */
	@Override
	public final List getAdvertisements() throws JSONException {
		String str = HttpUtil.get(new StringBuffer().append(
				"http://api.movies.example/advertisement/advertisementRecommend/").toString());
		return JsonParser.getInstance().parseHomeEntries(str);
	}

	/**
	 * Lists cinemas selling e-tickets in a location and parses them with parseCinemaList, the same
	 * reader getOnlineCinemasByCity uses.
	 */
	@Override
	public final List getETicketCinemas(String locationId) throws JSONException {
		String str = httpGet("http://api.movies.example/eticket/cinema/"
				+ locationId + "/");
		return JsonParser.getInstance().parseCinemaList(str);
	}

	/**
	 * Lists the commodities on sale at one cinema, parsed with parseCommodities.
	 */
	@Override
	public final List getCommodities(String cinemaId) throws JSONException {
		String str = httpGet("http://api.movies.example/eticket/commodity/"
				+ cinemaId + "/");
		return JsonParser.getInstance().parseCommodities(str);
	}

	/**
	 * Loads one page of e-ticket orders and parses it with parseSimpleOrderList into an
	 * ETicketNew.
	 */
	@Override
	public final ETicketNew getETicketNew(int page) throws JSONException {
		String str = httpGet("http://api.movies.example/order/eticketNew/"
				+ page + "/");
		return JsonParser.getInstance().parseSimpleOrderList(str);
	}

	/**
	 * Fetches the app version info. HttpUtil.get is called directly, so failures are not rewrapped
	 * into JSONException as httpGet would do.
	 */
	@Override
	public final VersionInfo getVersion() throws JSONException {
		String str = HttpUtil.get("http://api.movies.example/version/");
		return JsonParser.getInstance().parseAppVersion(str);
	}

	/**
	 * Recharges the account with a code that is inserted into the path unchanged; the reply is
	 * read by parseBaseResult.
	 */
	@Override
	public final OrderResult rechargeAccount(String vcode) throws JSONException {
		String url = "http://api.movies.example/account/recharge/" + vcode
				+ "/";
		String str = httpGet(url);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Loads one page of the account's transaction log and parses it with parseAccountLog.
	 */
	@Override
	public final AccountBalance getAccountLog(int page)
			throws JSONException {
		String url = "http://api.movies.example/account/accountlog/"
				+ page + "/";
		String str = httpGet(url);
		return JsonParser.getInstance().parseAccountLog(str);
	}

	/**
	 * Asks the server to send a binding SMS to the given number, sent as mobileNum; the reply is
	 * read by parseBaseResult.
	 */
	@Override
	public final OrderResult sendBindingSms(String mobilenumber)
			throws JSONException {
		Map params = new HashMap();
		params.put("mobileNum", mobilenumber);
		String str = HttpUtil.post(
				"http://api.movies.example/account/sendBindingMobileSMS/", params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Submits the code from the binding SMS as vcode to confirm the mobile binding that
	 * sendBindingSms started.
	 */
	@Override
	public final OrderResult validateBindingMobile(String verifyCode)
			throws JSONException {
		Map params = new HashMap();
		params.put("vcode", verifyCode);
		String str = HttpUtil.post(
				"http://api.movies.example/account/validateBindingMobile/", params);
		return JsonParser.getInstance().parseBaseResult(str);
	}

	/**
	 * Lists cinemas in a city that sell tickets online and parses them with parseCinemaList.
	 */
	@Override
	public final List getOnlineCinemasByCity(int cityId) throws JSONException {
		StringBuffer urlBuffer = new StringBuffer();
		urlBuffer.append("http://api.movies.example/OnlineLocationCinema/OnlineCinemasByCity/")
				.append(cityId).append("/");
		String r = httpGet(urlBuffer.toString());
		return JsonParser.getInstance().parseCinemaList(r);
	}

}
