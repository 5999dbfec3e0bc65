/*
 * Declares the server operations as abstract methods. AppDataFactory.getApi() lazily creates one
 * MovieApi and returns that same instance to every caller. Each method returns its result directly
 * and reports failure by throwing: JSONException in every case, and IOException as well for
 * uploadImage. UpdateActivity.startUpdate, for example, calls getVersion on a worker thread and
 * turns any exception into messageHandler code 0. List and Map results are raw types.
 */
package com.dravenix.mtmovie.api;

import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.model.AccountBalance;
import com.dravenix.mtmovie.model.ApiResult;
import com.dravenix.mtmovie.model.Atlas;
import com.dravenix.mtmovie.model.CastList;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CinemaChannel;
import com.dravenix.mtmovie.model.CinemaGroup;
import com.dravenix.mtmovie.model.CommentPage;
import com.dravenix.mtmovie.model.ETicketNew;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.MovieInfo;
import com.dravenix.mtmovie.model.OnlineTicket;
import com.dravenix.mtmovie.model.OrderDetail;
import com.dravenix.mtmovie.model.OrderInfo;
import com.dravenix.mtmovie.model.OrderResult;
import com.dravenix.mtmovie.model.Person;
import com.dravenix.mtmovie.model.Review;
import com.dravenix.mtmovie.model.SeatPlan;
import com.dravenix.mtmovie.model.VersionInfo;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import org.json.JSONException;

/**
 * The server calls every screen makes, through the api object that AppDataFactory gives.
 */
public abstract class BaseApi {

	/**
	 * Takes the showtime as a long, whereas getCinemaShowtimes identifies cinema, movie and date
	 * by strings.
	 */
	public abstract SeatPlan getMovieShowtimes(long showtimeId) throws JSONException;

	/**
	 * The recharge, order and payment calls mostly return OrderResult and identify orders by long
	 * ids; amounts are longs as well.
	 */
	public abstract OrderResult createRecharge(long amount, int type) throws JSONException;

	public abstract OrderResult createETicketOrder(long voucherId, int quantity, String phone, String cinemaId) throws JSONException;

	public abstract OrderResult payThirdParty(long orderId, long amount, String payPassword, int payType) throws JSONException;

	public abstract OrderResult payByBalance(long orderId, String password) throws JSONException;

	public abstract Cinema getShowTimesByCinemaDate(String cinemaId, int movieId, String date) throws JSONException;

	/**
	 * Deleting a favorite also needs the favorite id. On the person page,
	 * ActorFavoriteClickListener starts its remove task only when activity.favId is non-empty.
	 */
	public abstract ApiResult addFavorite(String topicId, String topicType) throws JSONException;

	public abstract ApiResult deleteFavorite(String favoriteId, String topicId, String topicType) throws JSONException;

	/**
	 * Ratings are strings here and in postComment, so a float rating such as
	 * AddCommentActivity.ratingThird has to be turned into text first.
	 */
	public abstract ApiResult postCinemaComment(String cinemaId, String content, String qualityRating, String serviceRating) throws JSONException;

	/**
	 * This is the generic form, keyed by topic type and id. News and reviews also have their own
	 * reply calls, which take a parent comment id.
	 */
	public abstract ApiResult postComment(String topicType, String topicId, String content, String rating, String address) throws JSONException;

	public abstract ApiResult postFeedback(String email, String content, String version, String feedbackType, String mobile, String os) throws JSONException;

	public abstract ApiResult signInCinema(String movieId, String cinemaId, String longitude, String latitude, String address, String content, String imgId) throws JSONException;

	/**
	 * movieId is an int here, while getMovieDetail and the other movie calls take the movie id as
	 * a String; city is a String too.
	 */
	public abstract MovieInfo getMovieShowtimeDetail(int movieId, String date, String city, boolean onlyShowCinema) throws JSONException;

	public abstract Atlas getNewsDetail(String newsId) throws JSONException;

	/**
	 * Takes dId as an int and the seats as one string, and returns OrderInfo rather than the
	 * OrderResult of most order calls.
	 */
	public abstract OrderInfo createOrder(int dId, String seatId, String phone) throws JSONException;

	/**
	 * getChannelNews below takes the int channel id of an entry from this list.
	 */
	public abstract List getChannels() throws JSONException;

	public abstract List getChannelNews(int channelId) throws JSONException;

	public abstract List getNearbyCinemas(int cityId, double longitude, double latitude) throws JSONException;

	public abstract List searchMovies(String keyword, int currentPage) throws JSONException;

	/**
	 * Returns a bare list for one page, while getCommentPage returns a CommentPage for the same
	 * three arguments.
	 */
	public abstract List getComments(String topicType, String topicId, int currentPage) throws JSONException;

	public abstract Map getOnlineMovies(int cityId, String movieIds) throws JSONException;

	public abstract Review getReviewDetail(String reviewId) throws JSONException;

	public abstract CinemaChannel getCinemaChannel(int cityId) throws JSONException;

	public abstract CommentPage getCommentPage(String topicType, String topicId, int currentPage) throws JSONException;

	/**
	 * Location is passed as longitude, latitude and place-name strings, whereas getNearbyCinemas
	 * takes doubles.
	 */
	public abstract ApiResult shareContent(String topicType, String topicId, String content, String longitude, String latitude, String locationName) throws JSONException;

	public abstract OrderInfo getSubOrderStatus(long subOrderId) throws JSONException;

	public abstract List getReviewChannel() throws JSONException;

	public abstract List searchPersons(String keyword, int currentPage) throws JSONException;

	public abstract List getCinemaMovies(String cinemaId, String date) throws JSONException;

	public abstract List getCinemaShowtimes(String cinemaId, String movieId, String date) throws JSONException;

	public abstract CinemaGroup getCinemaAll(int cityId) throws JSONException;

	public abstract Account2 signIn(String email, String password) throws JSONException;

	public abstract ApiResult postNewsComment(String newsId, String commentId, String content) throws JSONException;

	public abstract Movie getMovieDetail(String movieId) throws JSONException;

	public abstract OrderInfo getOrderStatus(long orderId) throws JSONException;

	public abstract List getComingMovies() throws JSONException;

	public abstract List getTopMovies(String topType, int currentPage) throws JSONException;

	public abstract ApiResult postReviewComment(String reviewId, String commentId, String content) throws JSONException;

	public abstract Movie getOnlineOrderInfo(long orderId) throws JSONException;

	public abstract Movie getMovieDynamic(String movieId) throws JSONException;

	public abstract List getCinemaLocations() throws JSONException;

	public abstract List getFavoriteNews(int currentPage) throws JSONException;

	public abstract List searchPersonsFilmographies(String id, int currentPage) throws JSONException;

	public abstract List getImages(String openType, String id) throws JSONException;

	/**
	 * Takes the person id in the same String form that the person-page listeners pass on as the
	 * "id" extra.
	 */
	public abstract Person getPersonDetail(String id) throws JSONException;

	public abstract OrderResult cancelOrder2(long orderId) throws JSONException;

	public abstract OrderResult payReturn(String xmlStr, int bankType) throws JSONException;

	/**
	 * followWeibo and cancelWeibo take the same id and topic type, so an undo reuses the values of
	 * the follow.
	 */
	public abstract ApiResult followWeibo(String id, String topicType) throws JSONException;

	/**
	 * Returns a bare String, whereas getVersion returns the VersionInfo that UpdateActivity
	 * compares.
	 */
	public abstract String getMovieVersion() throws JSONException;

	public abstract List getFavoriteReviews(int currentPage) throws JSONException;

	public abstract OrderResult setOrderFinished(long orderId) throws JSONException;

	public abstract ApiResult cancelWeibo(String id, String topicType) throws JSONException;

	public abstract List getRecommendApps() throws JSONException;

	public abstract List getFavoriteMovies(int current) throws JSONException;

	public abstract List getMovieVideos(String movieId) throws JSONException;

	public abstract Account2 getAccountDetail() throws JSONException;

	public abstract OrderDetail getETicketOrderInfo(long orderId) throws JSONException;

	public abstract CastList getMovieCredits(String movieId) throws JSONException;

	/**
	 * The only call that also declares IOException, so its callers must catch that as well as
	 * JSONException.
	 */
	public abstract String uploadImage(String filePath, String fileType) throws IOException, JSONException;

	public abstract List getFavoritePersons(int page) throws JSONException;

	public abstract OrderResult unbindMobile() throws JSONException;

	public abstract Cinema getCinemaDetail(String cinemaId) throws JSONException;

	public abstract OrderInfo getOnlineTicketDetail(long orderId) throws JSONException;

	public abstract List getOnlineMoviesByCinemaDate(String cinemaId, String date) throws JSONException;

	public abstract List getFavoriteCinemas(int currentPage) throws JSONException;

	public abstract OrderResult resendSMS(long subOrderId) throws JSONException;

	public abstract ApiResult wantToSee(String movieid) throws JSONException;

	public abstract Movie getComingTopMovie() throws JSONException;

	public abstract List getReminderMovies(int currentPage) throws JSONException;

	public abstract OnlineTicket getOnlineTicket(int page) throws JSONException;

	public abstract OrderInfo getETicketDetail(long id) throws JSONException;

	public abstract List getAdvertisements() throws JSONException;

	public abstract List getETicketCinemas(String locationId) throws JSONException;

	public abstract List getCommodities(String cinemaId) throws JSONException;

	public abstract ETicketNew getETicketNew(int page) throws JSONException;

	/**
	 * UpdateActivity.showVersion treats a null result as already up to date. Otherwise it checks
	 * the version against the installed versionName with VersionUtils.isVersionGreater, then uses
	 * the changelog and the URL.
	 */
	public abstract VersionInfo getVersion() throws JSONException;

	public abstract OrderResult rechargeAccount(String vcode) throws JSONException;

	public abstract AccountBalance getAccountLog(int page) throws JSONException;

	public abstract OrderResult sendBindingSms(String mobilenumber) throws JSONException;

	public abstract OrderResult validateBindingMobile(String verifyCode) throws JSONException;

	/**
	 * Cities are int ids here and in getNearbyCinemas, getCinemaChannel, getCinemaAll and
	 * getOnlineMovies, but getMovieShowtimeDetail takes city as a String.
	 */
	public abstract List getOnlineCinemasByCity(int cityId) throws JSONException;
}
