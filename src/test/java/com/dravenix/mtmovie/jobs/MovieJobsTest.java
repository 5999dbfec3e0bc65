/*
 * Drives the movie, people, search, hot-list, review, comment and favourites screens under
 * Robolectric against the test server, and checks both what each screen shows and what the server
 * holds afterwards. Setup logs in and saves a chosen city. Each test then opens a screen through
 * AppDriver, waits for background loads with AppDriver.waitFor, taps views, and follows or reads
 * the activities they start. started takes each recorded start off the launching activity's shadow
 * queue, so a click's intent is checked before the next click is. Lists get a fixed phone-sized
 * layout so they build rows before scroll and touch events reach them.
 */
package com.dravenix.mtmovie.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.dravenix.mtmovie.ActorDetailActivity;
import com.dravenix.mtmovie.ActorListActivity;
import com.dravenix.mtmovie.AddCommentActivity;
import com.dravenix.mtmovie.AppDriver;
import com.dravenix.mtmovie.CommentActivity;
import com.dravenix.mtmovie.CommentContentActivity;
import com.dravenix.mtmovie.FavoritesActivity;
import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.MovieSynopsisActivity;
import com.dravenix.mtmovie.MovieTrailerActivity;
import com.dravenix.mtmovie.PhotoContentActivity;
import com.dravenix.mtmovie.PhotoListActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.RepresentativeActivity;
import com.dravenix.mtmovie.SearchActivity;
import com.dravenix.mtmovie.ShareActivity;
import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.ViewCommentActivity;
import com.dravenix.mtmovie.api.BaseApi;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;
import com.dravenix.mtmovie.ui.more.MtimeHotActivity;
import com.dravenix.mtmovie.ui.news.VideoListActivity;
import com.dravenix.mtmovie.util.NetworkState;
import com.dravenix.mtmovie.util.PrefsHelper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Movie and people jobs, each from where a user starts it. */
@RunWith(RobolectricTestRunner.class)
public class MovieJobsTest {
	/**
	 * Client for the test server, replaced before each test, used to read back what the screens
	 * changed and to seed or count server data.
	 */
	private BaseApi api;

	@Before
	public void phone() throws Exception {
		AppDriver.phone();
		api = TestServer.api();
		TestServer.login("test@movies.example", "test123");
		// What the app's start leaves behind: the network state and the chosen city (Beijing).
		NetworkState.checkNetworkState(RuntimeEnvironment.getApplication());
		// Saves the city through the app's own preferences helper, so screens that read the chosen
		// city find id 290.
		City city = new City();
		city.setId(290);
		city.setName("北京");
		PrefsHelper.saveCity(RuntimeEnvironment.getApplication(), city);
	}

	private static String text(Activity a) {
		return AppDriver.visibleText(a);
	}

	private static void click(Activity a, int id) {
		// performClick returns true only when a click listener ran, so this fails on a view with
		// no handler as well as on a missing effect.
		assertTrue(a.findViewById(id).performClick());
	}

	/** Lays the screen out at a phone's size, so lists make their rows. */
	private static void layout(Activity a) {
		View root = a.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		// The layout bounds match the exact measure specs, so every view ends up with a 480 by 800
		// frame.
		root.layout(0, 0, 480, 800);
	}

	private static Activity next(Activity from, Class<?> expected) throws Exception {
		// Polls because many screens start the next one only after a background load.
		// AppDriver.follow then gives the started activity, and its class must match.
		assertTrue(AppDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
		Activity next = AppDriver.follow(from);
		assertEquals(expected, next.getClass());
		return next;
	}

	private static Intent started(Activity from, Class<?> expected) throws Exception {
		assertTrue(AppDriver.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null));
		// Unlike the peek above, getNextStartedActivity removes the intent from the queue, so the
		// next call sees the following start. No activity is created here.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static boolean rows(ListView list, int n) throws Exception {
		return AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= n);
	}

	private int threadSize(String type, String id) throws Exception {
		int n = 0;
		// Sums the comment counts page by page from page 1 until a page comes back empty. For
		// example, pages of 10, 3 and 0 give 13. Starting got at -1 makes the loop fetch at least
		// one page.
		for (int page = 1, got = -1; got != 0; page++)
			n += got = api.getComments(type, id, page).size();
		return n;
	}

	/** A pull on a list far enough to refresh it, as a finger does. */
	private static void pull(Activity a, AbsListView list) {
		// Puts the first row at the top and lays out, so the drag below starts from the list's
		// start.
		list.setSelection(0);
		layout(a);
		long t = SystemClock.uptimeMillis();
		// Down at y=10, a move to y=700 after 50 ms, and a lift there at 100 ms make one 690-pixel
		// downward drag. It goes straight to the list's onTouchEvent rather than through dispatch.
		list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
		list.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
	}

	/** The list coming to rest at its end, which asks for the next page. */
	private static void scrollToEnd(Activity a, AbsListView list) {
		// Selects the last position. The layout that follows makes that selection the visible
		// state the scroll listener reads.
		list.setSelection(list.getCount() - 1);
		layout(a);
		// Calls the registered scroll listener directly with SCROLL_STATE_IDLE, the state a real
		// scroll ends in.
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	/** The detail screen as a hot-list row opens it (MtimeHotItemClickListener); the top row is 101. */
	private static MovieDetailActivity openDetailFromHotList() throws Exception {
		MtimeHotActivity hot = AppDriver.start(MtimeHotActivity.class, new Intent());
		ListView list = (ListView) hot.findViewById(R.id.lv_HotList);
		assertTrue(rows(list, 2));
		// Position 1 with id 1, which is why rows first requires two entries. No row view is
		// passed, so only the item click listener acts.
		list.performItemClick(null, 1, 1);
		MovieDetailActivity detail = (MovieDetailActivity) next(hot, MovieDetailActivity.class);
		// Returns only once the review heading is in the visible text.
		assertTrue(AppDriver.waitFor(() -> text(detail).contains("精彩影评（共")));
		return detail;
	}

	@Test
	public void detailShowsTheMovieAndItsActionsReachTheServer() throws Exception {
		MovieDetailActivity detail = openDetailFromHotList();
		String shown = text(detail);
		// The full visible text is the failure message, so a mismatch shows what the screen held.
		assertTrue(shown, shown.contains("星际远航") && shown.contains("导演：陈远") && shown.contains("特效太棒了"));
		// The number of raters has its own view and must read exactly "4人".
		assertEquals("4人", ((TextView) detail.findViewById(R.id.tv_deteil_peoples)).getText().toString());

		click(detail, R.id.more_comments);
		// The detail's comments fit in one page, so asking for more gives the last-page toast.
		assertTrue(AppDriver.waitFor(() -> "已经是最后一页了！".equals(ShadowToast.getTextOfLatestToast())));

		click(detail, R.id.btn_deteil_want);
		// The want button's effect is read back from the server, attitude 1 for movie 101, and its
		// label changes on the spot.
		assertEquals(1, api.getMovieDynamic("101").getAttitude());
		assertEquals("想看这电影", ((TextView) detail.findViewById(R.id.btn_deteil_want)).getText().toString());

		click(detail, R.id.favorite_movie);
		// Adding a favourite runs in the background, so the server is polled until the list is
		// non-empty.
		assertTrue(AppDriver.waitFor(() -> !api.getFavoriteMovies(1).isEmpty()));
		assertEquals("101", ((Movie) api.getFavoriteMovies(1).get(0)).getId());

		click(detail, R.id.btn_get_myticket);
		assertTrue(AppDriver.waitFor(() -> text(detail).contains("取消关注")));

		click(detail, R.id.btn_share_movie);
		// Share and ticket starts are consumed in click order by started, and each is checked
		// through its extras.
		Intent share = started(detail, ShareActivity.class);
		assertEquals("星际远航", share.getStringExtra("title"));

		click(detail, R.id.btn_deteil_buy);
		Intent tickets = started(detail, MovieSessionActivity.class);
		assertEquals("101", tickets.getStringExtra("selMovieId"));
		// The ticket screen gets both the movie id and the movieTicket flag set to true.
		assertTrue(tickets.getBooleanExtra("movieTicket", false));
	}

	@Test
	public void synopsisVideosFilterAndTrailer() throws Exception {
		MovieDetailActivity detail = openDetailFromHotList();
		click(detail, R.id.tv_deteil_storybtn);
		// Synopsis and then videos are both started from the detail screen, and each is followed
		// in turn.
		Activity synopsis = next(detail, MovieSynopsisActivity.class);
		assertTrue(text(synopsis).contains("一支探险队穿越虫洞"));

		click(detail, R.id.img_detail_videos);
		VideoListActivity videos = (VideoListActivity) next(detail, VideoListActivity.class);
		ListView list = (ListView) videos.findViewById(R.id.lv_video);
		assertTrue(rows(list, 2));
		// Tapping the title opens the filter dialog, which is then read as the latest dialog.
		click(videos, R.id.title);
		Dialog filter = ShadowDialog.getLatestDialog();
		assertTrue(filter.findViewById(R.id.type1).performClick());
		// Choosing the first type narrows the videos to a single row.
		assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() == 1));

		list.performItemClick(null, 0, 0);
		MovieTrailerActivity trailer = (MovieTrailerActivity) next(videos, MovieTrailerActivity.class);
		String url = trailer.getIntent().getStringExtra("movie_trailer");
		assertTrue(url, url.startsWith("http"));
		VideoView player = (VideoView) trailer.findViewById(R.id.trailer_video_view);
		// The player is given the same URL the intent carried.
		assertEquals(url, shadowOf(player).getVideoURIString());
	}

	@Test
	public void photosByCategoryAndTheViewerSaves() throws Exception {
		MovieDetailActivity detail = openDetailFromHotList();
		click(detail, R.id.btn_movie_photos);
		PhotoListActivity photos = (PhotoListActivity) next(detail, PhotoListActivity.class);
		GridView grid = (GridView) photos.findViewById(R.id.photo_grid);
		assertTrue(AppDriver.waitFor(() -> grid.getAdapter() != null));
		// The grid is laid out again on every poll because a GridView builds its cells only on
		// layout. All four photos show before filtering.
		assertTrue(AppDriver.waitAsTimePasses(() -> { layout(photos); return grid.getAdapter().getCount() == 4; }));
		click(photos, R.id.title);
		Dialog filter = ShadowDialog.getLatestDialog();
		// The first filter entry's label starts with "海报(" followed by its count.
		assertTrue(((TextView) filter.findViewById(R.id.type1)).getText().toString().startsWith("海报("));
		assertTrue(filter.findViewById(R.id.type1).performClick());
		assertTrue(AppDriver.waitFor(() -> { layout(photos); return grid.getAdapter().getCount() == 1; }));

		grid.performItemClick(null, 0, 0);
		Activity viewer = next(photos, PhotoContentActivity.class);
		// The viewer's counter still contains "/4", the whole set's size, even though the grid
		// showed one photo after filtering.
		assertTrue(text(viewer), text(viewer).contains("/4"));
		long t = SystemClock.uptimeMillis();
		// A single tap hides the title bar.
		viewer.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 300, 0));
		viewer.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 200, 300, 0));
		assertEquals(View.GONE, viewer.findViewById(R.id.titleLayout).getVisibility());
		// The second tap starts 900 ms after the first, outside the platform's double-tap window,
		// so it counts as a separate tap.
		viewer.onTouchEvent(MotionEvent.obtain(t + 900, t + 900, MotionEvent.ACTION_DOWN, 200, 300, 0));
		viewer.onTouchEvent(MotionEvent.obtain(t + 900, t + 950, MotionEvent.ACTION_UP, 200, 300, 0));
		click(viewer, R.id.btnslideIcon);
		// The slide icon opens a menu dialog, and its save button stores the picture, which is
		// confirmed by toast.
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_pic_to).performClick());
		assertTrue(AppDriver.waitFor(() -> "保存图片成功".equals(ShadowToast.getTextOfLatestToast())));
	}

	@Test
	public void castPersonAndFilmography() throws Exception {
		MovieDetailActivity detail = openDetailFromHotList();
		click(detail, R.id.tv_deteil_actorbtn);
		ActorListActivity cast = (ActorListActivity) next(detail, ActorListActivity.class);
		LinearLayout actors = (LinearLayout) cast.findViewById(R.id.ls_actor);
		// The cast is added as child views of a LinearLayout rather than through an adapter, so
		// the test waits on the child count.
		assertTrue(AppDriver.waitFor(() -> actors.getChildCount() > 0));
		assertTrue(actors.getChildAt(0).performClick());
		ActorDetailActivity person = (ActorDetailActivity) next(cast, ActorDetailActivity.class);
		// The person screen loads in the background, so the test waits for the works heading
		// before reading names.
		assertTrue(AppDriver.waitFor(() -> text(person).contains("代表作品")));
		assertTrue(text(person), text(person).contains("林晓雨") && text(person).contains("星际远航(2026年)"));
		LinearLayout works = (LinearLayout) person.findViewById(R.id.detail_ographie);
		// The first work's inner view carries the click that opens that movie.
		assertTrue(works.getChildAt(0).findViewById(R.id.detail_ographie1).performClick());
		Intent work = started(person, MovieDetailActivity.class);
		assertTrue(work.getStringExtra("movieId") != null);

		// The filmography, as OpenRepresentativeListener opens it: the second row opens the second work.
		Intent all = new Intent().putExtra("id", person.getIntent().getStringExtra("personId"));
		// Opened directly, with the "id" extra taken from the person screen's "personId" extra.
		RepresentativeActivity films = AppDriver.start(RepresentativeActivity.class, all);
		ListView list = (ListView) films.findViewById(R.id.lv_representative);
		assertTrue(rows(list, 2));
		assertTrue(text(films), text(films).contains("饰演：林舟 探险队长"));
		// Reads the same first page from the server to learn which id the second row carries.
		List filmography = api.searchPersonsFilmographies(all.getStringExtra("id"), 1);
		list.performItemClick(null, 1, 1);
		// Position 1 must open filmography entry 1, so rows and server order agree.
		assertEquals(((com.dravenix.mtmovie.model.Filmography) filmography.get(1)).getId(),
				started(films, MovieDetailActivity.class).getStringExtra("movieId"));
	}

	@Test
	public void searchMoviesAndPeopleKeepsHistory() throws Exception {
		SearchActivity search = AppDriver.start(SearchActivity.class, new Intent());
		// An empty query only shows a prompt toast and loads nothing.
		click(search, R.id.search_btn);
		assertTrue(AppDriver.waitFor(() -> "请输入搜索内容".equals(ShadowToast.getTextOfLatestToast())));

		((EditText) search.findViewById(R.id.sv_search)).setText("星际");
		click(search, R.id.search_btn);
		ListView list = (ListView) search.findViewById(R.id.lv_SearchList);
		assertTrue(rows(list, 1));
		layout(search);
		assertTrue(text(search), text(search).contains("星际远航("));
		list.performItemClick(null, 0, 0);
		assertEquals("101", started(search, MovieDetailActivity.class).getStringExtra("movieId"));
		// The query is kept in the saved search history once its result is opened.
		assertTrue(Arrays.asList(PrefsHelper.loadSearchHistory(search)).contains("星际"));

		click(search, R.id.btn_SerachActor);
		// Waits for the load started by switching to people to end, so it cannot overwrite the
		// next query's rows.
		assertTrue(AppDriver.waitFor(() -> search.findViewById(R.id.pb_list).getVisibility() == View.GONE));
		((EditText) search.findViewById(R.id.sv_search)).setText("林");
		click(search, R.id.search_btn);
		View busy = search.findViewById(R.id.pb_list);
		// The busy bar must be gone and rows present together, so a stale empty adapter is not
		// taken as the answer.
		assertTrue(AppDriver.waitFor(() -> busy.getVisibility() == View.GONE && list.getAdapter().getCount() > 0));
		layout(search);
		assertTrue(text(search), text(search).contains("林晓雨"));
		list.performItemClick(null, 0, 0);
		assertEquals(ActorDetailActivity.class.getName(), started(search, ActorDetailActivity.class).getComponent().getClassName());
	}

	@Test
	public void hotListsFourTabsRefreshAndMore() throws Exception {
		MtimeHotActivity hot = AppDriver.start(MtimeHotActivity.class, new Intent());
		ListView first = (ListView) hot.findViewById(R.id.lv_HotList);
		// The first tab must load at least six rows before paging is tried.
		assertTrue(rows(first, 6));
		moreRefreshAndMoreAgain(hot, first);
		int[] tabs = { R.id.btn_Hot2, R.id.btn_Hot3, R.id.btn_Hot4 };
		int[] lists = { R.id.lv_HotList2, R.id.lv_HotList3, R.id.lv_HotList4 };
		// Tabs 2 to 4 pair with lists 2 to 4 by index.
		for (int i = 0; i < 3; i++) {
			click(hot, tabs[i]);
			ListView l = (ListView) hot.findViewById(lists[i]);
			assertTrue(rows(l, 2));
			// The coming-soon list has a single page.
			if (i > 0)
				moreRefreshAndMoreAgain(hot, l);
		}
	}

	/** Load more, refresh back to the first page, then load more again, which brings the second page back. */
	private static void moreRefreshAndMoreAgain(Activity a, ListView list) throws Exception {
		// The first page's size is recorded so the refresh below can be checked against it.
		int before = list.getAdapter().getCount();
		scrollToEnd(a, list);
		assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() > before));
		int more = list.getAdapter().getCount();
		pull(a, list);
		// Refreshing drops the extra page and returns to the first page's count.
		assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() == before));
		scrollToEnd(a, list);
		// Loading more after the refresh must give back exactly the earlier total, showing the
		// page counter was reset.
		assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() == more));
	}

	@Test
	public void reviewsAndReviewDetailActions() throws Exception {
		CommentActivity reviews = AppDriver.start(CommentActivity.class, new Intent());
		ListView list = (ListView) reviews.findViewById(R.id.lv_comment_list);
		assertTrue(rows(list, 3));
		String shown = text(reviews);
		// The regex needs some line holding only a yyyy-MM-dd HH:mm:ss timestamp, so review times
		// are shown in full.
		assertTrue(shown, shown.contains("电影达人评《城市之光》") && shown.matches("(?s).*\\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\n.*"));
		// Opens the third review, which needs at least three rows.
		list.performItemClick(null, 2, 2);
		CommentContentActivity review = (CommentContentActivity) next(reviews, CommentContentActivity.class);
		assertTrue(AppDriver.waitFor(() -> text(review).contains("评：《")));
		click(review, R.id.f_word_button);
		// Favouriting the review is checked on the server.
		assertTrue(AppDriver.waitFor(() -> !api.getFavoriteReviews(1).isEmpty()));
		click(review, R.id.f_picture_button);
		// Share and comments both receive type "review". Each intent is consumed in order.
		assertEquals("review", started(review, ShareActivity.class).getStringExtra("type"));
		click(review, R.id.f_like_button);
		assertEquals("review", started(review, ViewCommentActivity.class).getStringExtra("type"));
	}

	@Test
	public void threadReplyAndPostingACommentOrRating() throws Exception {
		Intent thread = new Intent().putExtra("type", "review").putExtra("id", "4001");
		ViewCommentActivity comments = AppDriver.start(ViewCommentActivity.class, thread);
		ListView list = (ListView) comments.findViewById(R.id.commentListView);
		assertTrue(rows(list, 2));
		// Counts the thread on the server across all pages before posting.
		int before = threadSize("review", "4001");

		click(comments, R.id.addCommentButton);
		AddCommentActivity add = (AddCommentActivity) next(comments, AddCommentActivity.class);
		click(add, R.id.submitComment);
		// An empty submit is rejected synchronously with a toast, and the screen stays open.
		assertEquals("发布影评不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.commentInput)).setText("写得真好");
		click(add, R.id.submitComment);
		// The screen finishes once the post succeeds, and the server thread has grown by exactly
		// one.
		assertTrue(AppDriver.waitFor(() -> add.isFinishing()));
		assertEquals(before + 1, threadSize("review", "4001"));

		// Builds row 1 through the adapter with no recycled view, so its reply button can be
		// clicked without a layout pass.
		View row = list.getAdapter().getView(1, null, list);
		assertTrue(row.findViewById(R.id.btn_reply).performClick());
		Intent reply = started(comments, AddCommentActivity.class);
		assertTrue(reply.getStringExtra("commentId") != null);

		// A thread with no comments shows its first one after a pull.
		ViewCommentActivity empty = AppDriver.start(ViewCommentActivity.class, new Intent().putExtra("type", "news").putExtra("id", "3008"));
		ListView emptyList = (ListView) empty.findViewById(R.id.commentListView);
		assertTrue(AppDriver.waitFor(() -> empty.findViewById(R.id.loadingView).getVisibility() == View.GONE));
		// The server confirms this thread starts empty.
		assertEquals(0, threadSize("news", "3008"));
		click(empty, R.id.addCommentButton);
		AddCommentActivity first = (AddCommentActivity) next(empty, AddCommentActivity.class);
		((EditText) first.findViewById(R.id.commentInput)).setText("沙发");
		click(first, R.id.submitComment);
		assertTrue(AppDriver.waitFor(() -> first.isFinishing()));
		pull(empty, emptyList);
		assertTrue(AppDriver.waitFor(() -> text(empty).contains("沙发")));

		// A rating from the movie page comes back to it.
		MovieDetailActivity detail = openDetailFromHotList();
		click(detail, R.id.btn_deteil_scor);
		// started only returns the intent, so the test starts the rating screen itself from it.
		Intent rate = started(detail, AddCommentActivity.class);
		AddCommentActivity rating = AppDriver.start(AddCommentActivity.class, rate);
		((RatingBar) rating.findViewById(R.id.firstRatingBar)).setRating(8);
		((EditText) rating.findViewById(R.id.commentInput)).setText("好看");
		click(rating, R.id.submitComment);
		assertTrue(AppDriver.waitFor(() -> rating.isFinishing()));
		// Hands the rating screen's result back to the detail screen with the same request intent,
		// the way the platform would deliver it.
		shadowOf(detail).receiveResult(rate, shadowOf(rating).getResultCode(), shadowOf(rating).getResultIntent());
		// The detail shows it has been rated and shows 8.0.
		assertTrue(text(detail), text(detail).contains("已评分") && text(detail).contains("8.0"));
	}

	@Test
	public void favouritesFiveTabs() throws Exception {
		// Uses a second account, so these favourites are separate from those made by the other
		// tests.
		TestServer.login("demo@movies.example", "demo123");
		// Seeds at least one favourite for every tab before the screen loads.
		api.addFavorite("3001", "51");
		api.addFavorite("4002", "6");
		api.addFavorite("103", "1");
		api.addFavorite("1003", "2");
		api.addFavorite("2002", "33");
		// These five plus 2002 make six cinema favourites, one more than the first page shows, as
		// the count of 5 below confirms.
		String[] moreCinemas = { "2001", "2003", "2004", "2005", "2006" };
		for (String cinema : moreCinemas)
			api.addFavorite(cinema, "33");
		// Built through an ActivityController so the test can later pause, stop, restart and
		// resume it.
		ActivityController<FavoritesActivity> screen = Robolectric.buildActivity(FavoritesActivity.class, new Intent()).setup();
		FavoritesActivity favs = screen.get();
		int[] tabs = { R.id.btn_Favorite1, R.id.btn_Favorite2, R.id.btn_Favorite3, R.id.btn_Favorite4, R.id.btn_Favorite5 };
		int[] lists = { R.id.lv_news_favorites, R.id.lv_review_favorites, R.id.lv_movie_favorites, R.id.lv_actor_favorites, R.id.lv_cinema_favorites };
		for (int i = 0; i < 5; i++) {
			// The first tab shows on open, so only the others are clicked.
			if (i > 0)
				click(favs, tabs[i]);
			ListView l = (ListView) favs.findViewById(lists[i]);
			assertTrue("tab " + i, rows(l, 1));
		}
		ListView movies = (ListView) favs.findViewById(R.id.lv_movie_favorites);
		// Selects the movie tab again, since the loop left the last tab showing.
		click(favs, tabs[2]);
		movies.performItemClick(null, 0, 0);
		Intent movie = started(favs, MovieDetailActivity.class);
		assertEquals("103", movie.getStringExtra("movieId"));
		// The movie intent also carries a non-empty favIdString.
		assertTrue(movie.getStringExtra("favIdString").length() > 0);

		// Six cinemas: more brings the sixth. Coming back reloads the first page, and until that reload
		// reports, the list keeps what it shows; more then brings the sixth again.
		click(favs, tabs[4]);
		ListView cinemas = (ListView) favs.findViewById(R.id.lv_cinema_favorites);
		scrollToEnd(favs, cinemas);
		// Loading more brings the sixth cinema.
		assertTrue(AppDriver.waitFor(() -> cinemas.getAdapter().getCount() == 6));
		screen.pause().stop();
		// With background work held, the reload started by coming back cannot report, so the list
		// still shows six rows. The assertion checks that the view and its adapter agree on that
		// count.
		CountDownLatch held = AppDriver.holdBackgroundWork();
		screen.restart().resume();
		assertTrue(AppDriver.finishBackgroundWork(held));
		assertEquals(cinemas.getCount(), cinemas.getAdapter().getCount());
		// Once the held work runs, the reload replaces the rows with the first page of five.
		assertTrue(AppDriver.waitFor(() -> cinemas.getAdapter().getCount() == 5));
		scrollToEnd(favs, cinemas);
		assertTrue(AppDriver.waitFor(() -> cinemas.getAdapter().getCount() == 6));
		// Removes the five extra cinemas added above.
		for (String cinema : moreCinemas)
			api.deleteFavorite("", cinema, "33");
	}
}
