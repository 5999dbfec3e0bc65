/*
 * Drives the news tab, its articles and its photo sets under Robolectric against the test server.
 * Each screen is reached the way a user reaches it: the home tab bar leads to the list, a tapped
 * row leads to an article or photo set, and toolbar buttons lead onward. AppDriver.follow turns
 * each start into the next activity. Gestures are replayed as timed touch sequences, article
 * content is read from the HTML last loaded into a web view, and results passed between activities
 * are handed back with receiveResult.
 */
package com.dravenix.mtmovie.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.mtmovie.AppDriver;
import com.dravenix.mtmovie.HomePageActivity;
import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.ShareActivity;
import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.ViewCommentActivity;
import com.dravenix.mtmovie.ViewNewsPictureActivity;
import com.dravenix.mtmovie.model.NewsItem;
import com.dravenix.mtmovie.ui.news.NewsActivity;
import com.dravenix.mtmovie.ui.news.NewsAtlasActivity;
import com.dravenix.mtmovie.ui.news.NewsAtlasDescription;
import com.dravenix.mtmovie.ui.news.NewsDetailActivity;
import com.dravenix.mtmovie.ui.news.PhotoNewsActivity;
import com.dravenix.mtmovie.util.CacheStore;
import com.dravenix.mtmovie.util.NetworkState;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The news list, an article, a photo set, each from the news tab and its rows. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

	@Before
	public void phone() {
		AppDriver.phone();
		// Records the network state before any screen reads it.
		NetworkState.checkNetworkState(RuntimeEnvironment.getApplication());
	}

	/** The news tab of the tab bar, as a user opens the news list. */
	private static NewsActivity newsTab() throws Exception {
		HomePageActivity home = AppDriver.start(HomePageActivity.class, new Intent());
		home.findViewById(R.id.btn_nav_news).performClick();
		NewsActivity news = (NewsActivity) AppDriver.follow(home);
		ListView list = (ListView) news.findViewById(R.id.lv_news_list);
		// More than one child means the header plus at least one news row are attached.
		assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 1));
		return news;
	}

	/** Taps the row at the list position (the list's own header counts). */
	private static void tapRow(AbsListView list, int position) {
		AppDriver.idleFor(100);
		// getChildAt counts only attached rows, so the first visible position is subtracted.
		// Position and id are both passed as the position.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
	}

	/** One finger moved across the view in the given time. */
	private static void drag(View view, float x0, float y0, float x1, float y1, long millis) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		// Sends ten evenly spaced moves. Dragging from y=20 to y=400 over 600 ms steps 38 px every
		// 60 ms.
		for (int i = 1; i <= 10; i++)
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis * i / 10, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** The HTML the article page loaded into its web view. */
	private static String page(Activity activity, int webViewId) {
		WebView web = (WebView) activity.findViewById(webViewId);
		// Returns "" when there is no web view or nothing has loaded yet, so callers can poll on
		// the length.
		return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static NewsDetailActivity openArticle(NewsActivity news, int row) throws Exception {
		tapRow((ListView) news.findViewById(R.id.lv_news_list), row);
		NewsDetailActivity article = (NewsDetailActivity) AppDriver.follow(news);
		// The article loads in the background, so the test waits until its HTML is present.
		assertTrue(AppDriver.waitFor(() -> page(article, R.id.wv_content).length() > 0));
		return article;
	}

	@Test
	public void newsListLoadsRefreshesLoadsMoreAndOpensAnArticle() throws Exception {
		NewsActivity news = newsTab();
		ListView list = (ListView) news.findViewById(R.id.lv_news_list);
		assertTrue(AppDriver.visibleText(news).contains("《星际远航》票房突破5亿"));
		// One header row plus the five items of the first page.
		assertEquals(1 + 5, list.getCount());

		// No refresh time is shown before the first pull.
		assertFalse(AppDriver.visibleText(news).contains("更新于"));
		drag(list, 100, 20, 100, 400, 600); // pull down at the top
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(news).contains("更新于")));
		assertEquals(1 + 5, list.getCount());
		// Lets the refresh finish settling before the next gesture.
		AppDriver.idleFor(1000);

		drag(list, 100, 300, 100, 50, 600); // scroll to the end
		// Loading more adds three items. Position 8 is the last one, because the header holds
		// position 0.
		assertTrue(AppDriver.waitFor(() -> list.getCount() == 1 + 8));
		assertEquals("暑期档电影盘点", ((NewsItem) list.getItemAtPosition(8)).getTitle());

		// after another refresh, load more brings page 2 again
		for (int i = 0; i < 5 && list.getFirstVisiblePosition() > 0; i++)
			drag(list, 100, 50, 100, 400, 600); // scroll back to the top
		// The loop above stops early once the list is at the top, with at most five drags.
		assertEquals(0, list.getFirstVisiblePosition());
		drag(list, 100, 20, 100, 400, 600);
		// Refreshing returns the list to the first page.
		assertTrue(AppDriver.waitFor(() -> list.getCount() == 1 + 5));
		AppDriver.idleFor(1000);
		drag(list, 100, 300, 100, 50, 600);
		assertTrue(AppDriver.waitFor(() -> list.getCount() == 1 + 8));

		tapRow(list, 1);
		Intent opened = shadowOf(news).getNextStartedActivity();
		assertEquals(NewsDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("3001", opened.getStringExtra("selId"));
		// All eight loaded ids are passed on, without the header, so the article can page through
		// them.
		assertEquals(8, opened.getStringArrayListExtra("newsIdList").size());
	}

	@Test
	public void articlePagesByFlingAndOpensItsPicture() throws Exception {
		NewsActivity news = newsTab();
		NewsDetailActivity article = openArticle(news, 3); // 3003
		assertTrue(page(article, R.id.wv_content).contains("《时间旅人》发布终极预告"));
		assertTrue(page(article, R.id.wv_content).contains("file:///android_asset/style.css"));

		// A quick 260 px leftward fling over 100 ms moves to the next article, and a toast gives
		// its number.
		drag(article.findViewById(R.id.wv_content), 280, 200, 20, 210, 100); // leftward: next
		assertTrue(AppDriver.waitFor(() -> page(article, R.id.wv_content).contains("2026年度十佳电影评选启动")));
		assertEquals("第4篇", ShadowToast.getTextOfLatestToast());
		drag(article.findViewById(R.id.wv_content), 20, 200, 280, 210, 100); // rightward: previous
		assertTrue(AppDriver.waitFor(() -> page(article, R.id.wv_content).contains("《时间旅人》发布终极预告")));

		NewsDetailActivity first = openArticle(news, 1); // 3001, with a picture; 3002 is a picture set
		drag(first.findViewById(R.id.wv_content), 20, 200, 280, 210, 100);
		// Flinging back from the first article stays there and only shows its number.
		assertEquals("第1篇", ShadowToast.getTextOfLatestToast());
		drag(first.findViewById(R.id.wv_content), 280, 200, 20, 210, 100);
		// Paging forward stops because the next item is a photo set.
		assertEquals("下篇为图集，无法翻页", ShadowToast.getTextOfLatestToast());
		String picture = "http://img.movies.example/news/3001_1.jpg";
		assertTrue(page(first, R.id.wv_content).contains(picture));
		WebView web = (WebView) first.findViewById(R.id.wv_content);
		// Calls the web view's client directly with the picture URL, as a tap in the page would.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, picture); // the page's tap on the picture
		Activity viewer = AppDriver.follow(first);
		assertEquals(ViewNewsPictureActivity.class, viewer.getClass());
		// The picture viewer shows a single picture, counted as 1/1.
		assertEquals("1/1", ((TextView) viewer.findViewById(R.id.pagetext)).getText().toString());
		assertNotNull(((ImageView) viewer.findViewById(R.id.image1)).getDrawable());
	}

	@Test
	public void articleToolbarFavouritesSharesCommentsAndRelated() throws Exception {
		TestServer.login("test@movies.example", "test123");
		// Clears any earlier favourite so the test starts from an article that is not favourited.
		TestServer.api().deleteFavorite("", "3003", "51");
		NewsDetailActivity article = openArticle(newsTab(), 3); // 3003

		article.findViewById(R.id.news_colle).performClick();
		assertTrue(AppDriver.waitAsTimePasses(
				() -> shadowOf(article.findViewById(R.id.news_colle).getBackground()).getCreatedFromResId() == R.drawable.colle_on));
		// The server's favourite news list now holds this article.
		assertTrue(favouriteNewsIds().contains("3003"));

		article.findViewById(R.id.news_forward).performClick();
		Intent share = shadowOf(article).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// Sharing passes the article's mobile page URL.
		assertEquals("http://m.movies.example/news/3003/", share.getStringExtra("url"));

		article.findViewById(R.id.news_review).performClick();
		Intent comments = shadowOf(article).getNextStartedActivity();
		assertEquals(ViewCommentActivity.class.getName(), comments.getComponent().getClassName());
		assertEquals("news", comments.getStringExtra("type"));
		assertEquals("3003", comments.getStringExtra("id"));

		article.findViewById(R.id.btn_related).performClick();
		Dialog related = ShadowDialog.getLatestDialog();
		ListView rows = (ListView) related.findViewById(R.id.lv_related);
		// The related dialog holds two movies and has no header, so tapRow uses position 0
		// directly.
		assertEquals(2, rows.getCount());
		tapRow(rows, 0);
		Intent movie = shadowOf(article).getNextStartedActivity();
		assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
		assertEquals("108", movie.getStringExtra("movieId"));
		// Tapping a related movie also dismisses the dialog.
		assertFalse(related.isShowing());
		// Removes the favourite again so later runs start the same way.
		TestServer.api().deleteFavorite("", "3003", "51");
	}

	@Test
	public void favouriteWhileLoggedOutOpensLogin() throws Exception {
		TestServer.login(null, null);
		// Logging out and deleting the cached cookies leave no session, so favouriting must send
		// the user to login.
		CacheStore.deleteObject("cookies");
		NewsDetailActivity article = openArticle(newsTab(), 1);
		article.findViewById(R.id.news_colle).performClick();
		Intent next = shadowOf(article).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void photoSetFlipsOpensItsGridAndDescriptionAndJumpsToAPicture() throws Exception {
		NewsActivity news = newsTab();
		tapRow((ListView) news.findViewById(R.id.lv_news_list), 2); // 3002, a picture set
		PhotoNewsActivity photos = (PhotoNewsActivity) AppDriver.follow(news);
		TextView counter = (TextView) photos.findViewById(R.id.pnews_title);
		TextView caption = (TextView) photos.findViewById(R.id.tv_photo_news_sum);
		// The counter starts at 1/3 with the first caption once the set loads.
		assertTrue(AppDriver.waitFor(() -> "1/3".equals(counter.getText().toString())));
		assertEquals("主创合影", caption.getText().toString());

		// A leftward drag on the whole window moves to the second picture at once.
		drag(photos.getWindow().getDecorView(), 300, 200, 40, 205, 100); // leftward: next picture
		assertEquals("2/3", counter.getText().toString());
		assertEquals("功夫展示", caption.getText().toString());

		photos.findViewById(R.id.btn_altal).performClick();
		NewsAtlasActivity grid = (NewsAtlasActivity) AppDriver.follow(photos);
		AbsListView cells = (AbsListView) grid.findViewById(R.id.gv_news_grid);
		// The grid screen shows one cell for each of the set's three pictures.
		assertTrue(AppDriver.waitFor(() -> cells.getAdapter() != null && cells.getChildCount() == 3));

		grid.findViewById(R.id.news_gal_desc).performClick();
		NewsAtlasDescription description = (NewsAtlasDescription) AppDriver.follow(grid);
		String html = page(description, R.id.wv_desc);
		assertTrue(html.contains("图集：《功夫少年》首映礼"));
		assertTrue(html.contains("来源：电影网"));
		assertTrue(html.contains("作者：老王"));

		// Tapping the third cell finishes the grid screen with a result.
		tapRow(cells, 2);
		assertTrue(grid.isFinishing());
		// The result is handed back by hand, and the photo set then jumps to picture 3.
		shadowOf(photos).receiveResult(grid.getIntent(), shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		assertEquals("3/3", counter.getText().toString());
		assertEquals("观众", caption.getText().toString());
	}

	private static String favouriteNewsIds() throws Exception {
		// Joins the favourite news ids with spaces, for example "3001 3003 ", so callers can test
		// membership with contains.
		StringBuilder ids = new StringBuilder();
		for (Object item : (List) TestServer.api().getFavoriteNews(1))
			ids.append(((NewsItem) item).getId()).append(' ');
		return ids.toString();
	}
}
