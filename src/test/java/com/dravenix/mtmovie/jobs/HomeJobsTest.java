/*
 * Robolectric tests drive the app's start, home, menu, login, settings, update, feedback and share
 * screens as a user would, using AppDriver to start, wait on and follow activities, and TestServer
 * to answer requests. State is shared between tests through static fields such as
 * AppConfig.loggedIn and NetworkState.connected, the CacheStore objects, and the "mtime.mtmovie"
 * preferences, so each test first calls loggedOutPhone to reset them. Launched screens are checked
 * through the activity shadow's queue of started intents: getNextStartedActivity removes the
 * intent it returns, while peekNextStartedActivity leaves it queued for AppDriver.follow.
 */
package com.dravenix.mtmovie.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.mtmovie.AboutActivity;
import com.dravenix.mtmovie.AppDriver;
import com.dravenix.mtmovie.CommentActivity;
import com.dravenix.mtmovie.FeedBackActivity;
import com.dravenix.mtmovie.HomePageActivity;
import com.dravenix.mtmovie.LoginActivity;
import com.dravenix.mtmovie.MovieDetailActivity;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.SearchActivity;
import com.dravenix.mtmovie.ShareActivity;
import com.dravenix.mtmovie.ShareDetailActivity;
import com.dravenix.mtmovie.ShareToMtimeWeiboActivity;
import com.dravenix.mtmovie.StartActivity;
import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.ui.cinema.CinemaActivity;
import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;
import com.dravenix.mtmovie.ui.more.CenterActivity;
import com.dravenix.mtmovie.ui.more.MtimeHotActivity;
import com.dravenix.mtmovie.ui.more.MtimeWebBrowser;
import com.dravenix.mtmovie.ui.more.SettingActivity;
import com.dravenix.mtmovie.ui.news.NewsActivity;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.CacheStore;
import com.dravenix.mtmovie.util.MtimeUtils;
import com.dravenix.mtmovie.util.NetworkState;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the start and the frame and of the account and sharing screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/**
	 * Gives the Robolectric application for the running test, used here for system services and
	 * shared preferences.
	 */
	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A fresh phone, online, logged out, no reminder set. */
	private static void loggedOutPhone() throws Exception {
		// The steps run in this order: set up the phone and server, delete the cached login,
		// re-read connectivity, then wipe the preferences.
		AppDriver.phone();
		TestServer.login(null, null);
		// Without the cached "cookies" and "mtime_user" objects, a start screen has no saved login
		// to restore; restartRestoresTheSavedLogin depends on exactly these two.
		CacheStore.deleteObject("cookies");
		CacheStore.deleteObject("mtime_user");
		// Makes the static network state match the connectivity the shadow currently reports.
		NetworkState.checkNetworkState(app());
		// Wipes every key in this preference file, including "remindflg" and "searchcache" set by
		// other tests; commit writes at once, before any screen reads it.
		app().getSharedPreferences("mtime.mtmovie", 0).edit().clear().commit();
	}

	/**
	 * Removes the next started intent from the queue, so two calls in a row see two different
	 * launches.
	 */
	private static String next(Activity from) {
		Intent next = shadowOf(from).getNextStartedActivity();
		// An explicit intent gives its class name and an implicit one gives its action, as with
		// Settings.ACTION_WIRELESS_SETTINGS; if nothing was started the result is null.
		return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
	}

	/**
	 * Custom dialogs such as the reminder, the menu overlay and the list pickers carry no message
	 * to match on, so each one is found by a view it contains; dismissed dialogs are skipped.
	 */
	private static Dialog shownDialogWith(int viewId) {
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && d.findViewById(viewId) != null)
				return d;
		// A null result makes the caller's next findViewById throw, which fails the test.
		return null;
	}

	/** Taps a dialog button; the dialog delivers the click through the main looper. */
	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Lets the posted click run before the caller's asserts look at its effect.
		AppDriver.idleFor(10);
	}

	/**
	 * A visible pager means the channel data has arrived and the pages are filled.
	 */
	private static HomePageActivity homeWithData() throws Exception {
		HomePageActivity home = AppDriver.start(HomePageActivity.class, new Intent());
		View pager = home.findViewById(R.id.page_view);
		assertTrue(AppDriver.waitFor(() -> pager.getVisibility() == View.VISIBLE));
		return home;
	}

	/** Logs in through the login screen as a user does, with the e-mail and password typed in. */
	private static LoginActivity logIn(LoginActivity login, String email, String password) throws Exception {
		((EditText) login.findViewById(R.id.view_IP)).setText(email);
		((EditText) login.findViewById(R.id.view_pwd)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		// The login screen finishes only on success; a refused login leaves it open, waitFor
		// returns false and the assert fails.
		assertTrue(AppDriver.waitFor(() -> login.isFinishing()));
		return login;
	}

	/** The splash, then the home page with the server's channels. */
	@Test
	public void startShowsTheSplashThenTheHomePage() throws Exception {
		loggedOutPhone();
		StartActivity start = AppDriver.start(StartActivity.class, new Intent());
		// The splash moves on only after time passes; peek leaves the intent queued so follow can
		// still start it.
		assertTrue(AppDriver.waitAsTimePasses(() -> shadowOf(start).peekNextStartedActivity() != null));
		Activity home = AppDriver.follow(start);
		assertEquals(HomePageActivity.class, home.getClass());
		View pager = home.findViewById(R.id.page_view);
		assertTrue(AppDriver.waitFor(() -> pager.getVisibility() == View.VISIBLE));
		// This headline comes from the test server's channel data, so seeing it proves the fetched
		// channels were shown.
		assertTrue(AppDriver.visibleText(home).contains("票房突破5亿"));
	}

	/** Offline: the start stops at a dialog offering exit or the wireless settings. */
	@Test
	public void offlineStartOffersExitOrWirelessSettings() throws Exception {
		loggedOutPhone();
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(ConnectivityManager.class);
		// Both Wi-Fi and mobile are reported disconnected, so no network type counts as up.
		for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE })
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					NetworkInfo.State.DISCONNECTED));
		StartActivity start = AppDriver.start(StartActivity.class, new Intent());
		// The dialog is already showing when start returns, before any waiting.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络不可用", shadowOf(dialog).getMessage().toString());
		// Idling past the splash delay proves the offline start stops at the dialog: with nothing
		// launched, next returns null.
		AppDriver.idleFor(3100);
		assertEquals(null, next(start));
		// The negative button launches the implicit wireless-settings intent, so next returns its
		// action string.
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, next(start));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(start.isFinishing());
		// Restores the static flag; without this, later tests in the same process would see the
		// phone as offline.
		NetworkState.connected = true;
	}

	/** With a saved login: after a restart the cached cookies and user sign the app in again. */
	@Test
	public void restartRestoresTheSavedLogin() throws Exception {
		loggedOutPhone();
		logIn(AppDriver.start(LoginActivity.class, new Intent()), "test@movies.example", "test123");
		// Clears only the in-memory login, as a restart would, while the cookies and user cached
		// by logIn remain for StartActivity to restore.
		AppConfig.loggedIn = false;
		AppConfig.cookies = null;
		AppConfig.currentUser = null;
		AppDriver.start(StartActivity.class, new Intent());
		assertTrue(AppConfig.loggedIn);
		assertNotNull(AppConfig.currentUser);
		// Fetching the account detail succeeds only if the restored cookies still authenticate
		// with the server.
		assertEquals("影迷小明", TestServer.api().getAccountDetail().getNickname());
	}

	/** Carousel pages and dots, the day's movie reminder, the cinema page's buy button. */
	@Test
	public void homePageShowsChannelsReminderAndCinemaMovies() throws Exception {
		loggedOutPhone();
		// With this flag set, the home page opens the day's movie reminder dialog.
		app().getSharedPreferences("mtime.mtmovie", 0).edit().putBoolean("remindflg", true).commit();
		HomePageActivity home = homeWithData();
		ViewPager pager = (ViewPager) home.findViewById(R.id.page_view);
		assertEquals(5, pager.getAdapter().getCount());
		LinearLayout dots = (LinearLayout) home.findViewById(R.id.indicator_layout);
		// The indicator layout may hold more dots than pages, so only visible dots are counted and
		// must equal the 5 pages.
		int shown = 0;
		for (int i = 0; i < dots.getChildCount(); i++)
			shown += dots.getChildAt(i).getVisibility() == View.VISIBLE ? 1 : 0;
		assertEquals(5, shown);
		home.findViewById(R.id.advertisin_imageView).performClick();
		Intent ad = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, ad.getAction());
		// The URL is passed as the failure message so a wrong address shows up in the report.
		assertTrue(ad.getDataString(), ad.getDataString().startsWith("http://"));
		Dialog reminder = shownDialogWith(R.id.movie_title);
		assertEquals("星际远航", ((TextView) reminder.findViewById(R.id.movie_title)).getText().toString());
		reminder.findViewById(R.id.btnextview).performClick();
		AppDriver.idleFor(10);
		// After "next" the index reads "2/" followed by the total, meaning the second of N movies.
		assertTrue(((TextView) reminder.findViewById(R.id.text_pageindex)).getText().toString().startsWith("2/"));
		reminder.findViewById(R.id.btnignore).performClick();
		assertFalse(reminder.isShowing());
		// Pages are zero-based: item 3 is the fourth page, the critic page, whose score text
		// begins with "9分".
		pager.setCurrentItem(3);
		AppDriver.idleFor(10);
		View criticPicture = pager.findViewById(R.id.imgcritic);
		assertTrue(((TextView) pager.findViewById(R.id.textmiddle)).getText().toString().startsWith("9分"));
		// The critic picture must be as tall as its container, so it fills the full height.
		assertEquals(criticPicture.getHeight(), ((View) criticPicture.getParent()).getHeight());
		pager.setCurrentItem(4);
		AppDriver.idleFor(10);
		pager.findViewById(R.id.cinemas_buy_btn).performClick();
		Intent session = shadowOf(home).getNextStartedActivity();
		assertEquals(MovieSessionActivity.class.getName(), session.getComponent().getClassName());
		// The buy button on the cinema page (item 4) opens sessions for the shown movie, 101.
		assertEquals("101", session.getStringExtra("selMovieId"));
		pager.findViewById(R.id.cinemaName).performClick();
		ListView movies = (ListView) shownDialogWith(R.id.rating_list).findViewById(R.id.rating_list);
		assertTrue(movies.getAdapter().getCount() > 1);
		// The arguments are view, position and id; position 1 is the second movie in the list,
		// 102.
		movies.performItemClick(null, 1, 1);
		assertEquals("102", shadowOf(home).getNextStartedActivity().getStringExtra("selMovieId"));
	}

	/** From the settings: the update screen checks the version and offers the download; it also clears the search history. */
	@Test
	public void updateScreenChecksTheVersionAndClearsTheSearchHistory() throws Exception {
		loggedOutPhone();
		// Seeds a search history so the clear can be seen working.
		app().getSharedPreferences("mtime.mtmovie", 0).edit().putString("searchcache", "星际").commit();
		SettingActivity settings = AppDriver.start(SettingActivity.class, new Intent());
		// The clean_cache row opens the update screen that the following lines drive.
		settings.findViewById(R.id.clean_cache).performClick();
		Activity update = AppDriver.follow(settings);
		update.findViewById(R.id.btn_Del3).performClick();
		// Clearing stores an empty string rather than removing the key; the null default would
		// never equal "", so a removed key would still fail this wait.
		assertTrue(AppDriver.waitFor(() -> "".equals(app().getSharedPreferences("mtime.mtmovie", 0).getString("searchcache", null))));
		update.findViewById(R.id.btn_Del4).performClick();
		// A one-element array lets the lambda keep the dialog it found, and the wait continues
		// until a dialog naming version 2.1.0 appears; String.valueOf turns a missing message into
		// "null" instead of throwing.
		AlertDialog[] offer = new AlertDialog[1];
		assertTrue(AppDriver.waitFor(() -> (offer[0] = ShadowAlertDialog.getLatestAlertDialog()) != null
				&& String.valueOf(shadowOf(offer[0]).getMessage()).contains("2.1.0")));
		press(offer[0], DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://m.movieapp.example/download/app/android", shadowOf(update).getNextStartedActivity().getDataString());
	}

	/** The home page's version check offers the newer version; OK downloads it and opens the installer. */
	@Test
	public void versionCheckDownloadsTheUpdate() throws Exception {
		loggedOutPhone();
		// The directory is created and any old APK deleted, so a non-empty file afterwards proves
		// a new download.
		new File("/data/data/com.dravenix.mtmovie/cache").mkdirs();
		new File("/data/data/com.dravenix.mtmovie/cache/showtime.apk").delete();
		HomePageActivity home = homeWithData();
		// Loading the home page triggers the version check, whose offer is the latest alert
		// dialog.
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(update).getMessage().toString().contains("2.1.0"));
		press(update, DialogInterface.BUTTON_POSITIVE);
		Intent[] installer = new Intent[1];
		assertTrue(AppDriver.waitFor(() -> (installer[0] = shadowOf(home).getNextStartedActivity()) != null));
		// The installer intent carries the APK MIME type and points at the downloaded file.
		assertEquals("application/vnd.android.package-archive", installer[0].getType());
		assertTrue(new File(installer[0].getData().getPath()).length() > 0);
	}

	/** Each tab opens its screen, the menu overlay's rows too, and Back asks before leaving. */
	@Test
	public void tabBarMenuOverlayAndExitPrompt() throws Exception {
		loggedOutPhone();
		HomePageActivity home = AppDriver.start(HomePageActivity.class, new Intent());
		// Each tab is clicked once, and next removes its launch so the following check sees only
		// the next tab's screen.
		int[] tabs = { R.id.btn_nav_news, R.id.btn_nav_review, R.id.btn_nav_cinema };
		Class[] tabScreens = { NewsActivity.class, CommentActivity.class, CinemaActivity.class };
		for (int i = 0; i < tabs.length; i++) {
			home.findViewById(tabs[i]).performClick();
			assertEquals(tabScreens[i].getName(), next(home));
		}
		// The two arrays are read in parallel: the home-menu row opens search, while favorites and
		// centre open login because the user is logged out.
		int[] menuRows = { R.id.btn_nav_home, R.id.btn_nav_news, R.id.btn_nav_review, R.id.btn_nav_cinema, R.id.main_menu_item_home,
				R.id.main_menu_item_hot, R.id.main_menu_item_favorites, R.id.main_menu_item_center, R.id.main_menu_item_setting };
		Class[] menuScreens = { HomePageActivity.class, NewsActivity.class, CommentActivity.class, CinemaActivity.class, SearchActivity.class,
				MtimeHotActivity.class, LoginActivity.class, LoginActivity.class, SettingActivity.class };
		for (int i = 0; i < menuRows.length; i++) {
			home.findViewById(R.id.btn_nav_more).performClick();
			Dialog menu = shownDialogWith(R.id.main_menu_item_setting);
			menu.findViewById(menuRows[i]).performClick();
			Intent opened = shadowOf(home).getNextStartedActivity();
			assertEquals(menuScreens[i].getName(), opened.getComponent().getClassName());
			assertFalse(menu.isShowing());
			// The centre row sends CenterActivity as "target", so after login the login screen
			// opens that screen, as loginOpensTheTargetAndLogoutForgetsTheSession shows.
			if (menuRows[i] == R.id.main_menu_item_center)
				assertEquals(CenterActivity.class, opened.getSerializableExtra("target"));
		}

		// Back is delivered by calling onKeyDown directly with a key-down event.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出吗？", shadowOf(exit).getMessage().toString());
		press(exit, DialogInterface.BUTTON_POSITIVE);
		// Confirming the exit goes to the start screen, which finishes at once and leaves
		// AppConfig.exitRequested false.
		Activity start = AppDriver.follow(home);
		assertEquals(StartActivity.class, start.getClass());
		assertTrue(start.isFinishing());
		assertFalse(AppConfig.exitRequested);
	}

	/** Links in the home page's web banner open a movie, its sessions, and the in-app browser. */
	@Test
	public void webLinksOpenMovieSessionsAndTheBrowser() throws Exception {
		loggedOutPhone();
		HomePageActivity home = homeWithData();
		WebView banner = (WebView) home.findViewById(R.id.adver_id);
		assertTrue(AppDriver.waitFor(() -> banner.getVisibility() == View.VISIBLE));
		// The banner address carries the screen width as a query parameter.
		assertTrue(shadowOf(banner).getLastLoadedUrl().startsWith("http://m.movies.example/banner/?width="));
		android.webkit.WebViewClient client = shadowOf(banner).getWebViewClient();
		// Links are handled by scheme: "gotomovie:ID" opens the detail with movie_id, and
		// "gototicket:ID" opens sessions with selMovieId.
		client.shouldOverrideUrlLoading(banner, "gotomovie:102");
		Intent movie = shadowOf(home).getNextStartedActivity();
		assertEquals(MovieDetailActivity.class.getName(), movie.getComponent().getClassName());
		assertEquals("102", movie.getStringExtra("movie_id"));
		client.shouldOverrideUrlLoading(banner, "gototicket:101");
		Intent session = shadowOf(home).getNextStartedActivity();
		assertEquals(MovieSessionActivity.class.getName(), session.getComponent().getClassName());
		assertEquals("101", session.getStringExtra("selMovieId"));
		WebView ad = (WebView) home.findViewById(R.id.webView);
		// The second web view on the home page follows the same ticket links, here with movie 103.
		shadowOf(ad).getWebViewClient().shouldOverrideUrlLoading(ad, "gototicket:103");
		assertEquals("103", shadowOf(home).getNextStartedActivity().getStringExtra("selMovieId"));
		// "gotourl:" opens the in-app browser, which loads the text after the prefix as its
		// address.
		client.shouldOverrideUrlLoading(banner, "gotourl:http://m.movies.example/event/");
		Activity browser = AppDriver.follow(home);
		assertEquals(MtimeWebBrowser.class, browser.getClass());
		assertEquals("http://m.movies.example/event/", shadowOf((WebView) browser.findViewById(R.id.webview_id)).getLastLoadedUrl());
	}

	/** A logged-out user opening the centre logs in first and lands there; logout forgets the session. */
	@Test
	public void loginOpensTheTargetAndLogoutForgetsTheSession() throws Exception {
		loggedOutPhone();
		// Sends the same "target" extra the menu's centre row adds.
		Intent fromMenu = new Intent().putExtra("target", CenterActivity.class);
		LoginActivity login = AppDriver.start(LoginActivity.class, fromMenu);
		login.findViewById(R.id.btn_reg).performClick();
		// Register opens a screen given the sign-up page through its "url" extra.
		assertEquals("http://m.cinemaapp.example/member/register/", shadowOf(login).getNextStartedActivity().getStringExtra("url"));
		EditText email = (EditText) login.findViewById(R.id.view_IP);
		// Typing up to "@" and tapping the first suggested suffix completes the address with that
		// suffix's domain.
		email.setText("test@");
		((LinearLayout) login.findViewById(R.id.addSuffix)).getChildAt(0).performClick();
		assertEquals("test@sina.com", email.getText().toString());
		logIn(login, "test@movies.example", "test123");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertEquals(CenterActivity.class.getName(), next(login));
		assertEquals("影迷小明", TestServer.api().getAccountDetail().getNickname());
		// A successful login caches the cookies, which a later start restores.
		assertNotNull(CacheStore.loadObject("cookies"));

		SettingActivity settings = AppDriver.start(SettingActivity.class, new Intent());
		// Once logged in, settings shows the account's e-mail in the login-state row.
		assertEquals("test@movies.example", ((TextView) settings.findViewById(R.id.login_state)).getText().toString());
		settings.findViewById(R.id.account_setting).performClick();
		Activity again = AppDriver.follow(settings);
		// While logged in, the account screen shows the result view; logout switches it to the
		// login form, resets the login state and deletes the cached cookies.
		assertEquals(View.VISIBLE, again.findViewById(R.id.view_loginResult).getVisibility());
		again.findViewById(R.id.btn_Logout).performClick();
		assertEquals(View.VISIBLE, again.findViewById(R.id.view_login).getVisibility());
		assertFalse(MtimeUtils.initLoginState());
		assertEquals(null, CacheStore.loadObject("cookies"));
	}

	/** A mistake the screen checks: an empty e-mail is refused before anything is sent. */
	@Test
	public void loginWithoutEmailAsksForIt() throws Exception {
		loggedOutPhone();
		LoginActivity login = AppDriver.start(LoginActivity.class, new Intent());
		((EditText) login.findViewById(R.id.view_pwd)).setText("test123");
		login.findViewById(R.id.btn_login).performClick();
		assertEquals("请输入登录账号", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
		assertFalse(AppConfig.loggedIn);
	}

	/** Settings lists the recommended apps; its rows open about (with the version) and feedback, which is sent. */
	@Test
	public void settingsAboutFeedbackAndRecommendedApps() throws Exception {
		loggedOutPhone();
		SettingActivity settings = AppDriver.start(SettingActivity.class, new Intent());
		LinearLayout apps = (LinearLayout) settings.findViewById(R.id.menu_list_container);
		// The server lists two recommended apps, and each becomes one row.
		assertEquals(2, apps.getChildCount());
		assertTrue(AppDriver.visibleText(settings).contains("电影日历"));
		apps.getChildAt(0).performClick();
		// Tapping an app asks for confirmation first; OK opens its APK address.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("http://m.movies.example/apps/calendar.apk", shadowOf(settings).getNextStartedActivity().getDataString());

		// The check_update row opens the about screen, which shows version 1.0 once it has loaded.
		settings.findViewById(R.id.check_update).performClick();
		Activity about = AppDriver.follow(settings);
		assertEquals(AboutActivity.class, about.getClass());
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(about).contains("版本：1.0")));

		settings.findViewById(R.id.option_feedback).performClick();
		FeedBackActivity feedback = (FeedBackActivity) AppDriver.follow(settings);
		feedback.findViewById(R.id.fb_feedback_type_input).performClick();
		// The feedback type is chosen from a dialog list; position 2 picks the third type.
		ListView types = (ListView) shownDialogWith(R.id.fb_feedback_type_list).findViewById(R.id.fb_feedback_type_list);
		types.performItemClick(null, 2, 2);
		((EditText) feedback.findViewById(R.id.feedback_content)).setText("希望增加更多影院");
		((EditText) feedback.findViewById(R.id.view_Email)).setText("test@movies.example "); // as a keyboard's suggestion leaves it
		feedback.findViewById(R.id.fb_send_button).performClick();
		// The screen finishes only after the feedback is sent, so the trailing space in the e-mail
		// must not block sending.
		assertTrue(AppDriver.waitFor(() -> feedback.isFinishing()));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("我们已经收到您的反馈"));
	}

	/** A mistake the screen checks: empty feedback is not sent. */
	@Test
	public void emptyFeedbackIsNotSent() throws Exception {
		loggedOutPhone();
		FeedBackActivity feedback = AppDriver.start(FeedBackActivity.class, new Intent());
		feedback.findViewById(R.id.fb_feedback_type_input).performClick();
		((ListView) shownDialogWith(R.id.fb_feedback_type_list).findViewById(R.id.fb_feedback_type_list)).performItemClick(null, 0, 0);
		feedback.findViewById(R.id.fb_send_button).performClick();
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		assertFalse(feedback.isFinishing());
	}

	/** A movie's share button opens the hub; a site opens its share page; the app's own weibo takes the text. */
	@Test
	public void shareHubOpensShareSitesAndForwardsToWeibo() throws Exception {
		loggedOutPhone();
		TestServer.login("test@movies.example", "test123");
		MovieDetailActivity detail = AppDriver.start(MovieDetailActivity.class, new Intent().putExtra("movie_id", "101"));
		// Waits for the movie's details to load before sharing, since the share text includes the
		// title.
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(detail).contains("星际远航")));
		detail.findViewById(R.id.btn_share_movie).performClick();
		ShareActivity hub = (ShareActivity) AppDriver.follow(detail);
		assertTrue(AppDriver.visibleText(hub).contains("电影"));

		hub.findViewById(R.id.share_btn3).performClick();
		ShareDetailActivity page = (ShareDetailActivity) AppDriver.follow(hub);
		WebView web = (WebView) page.findViewById(R.id.wv_share_content);
		assertTrue(AppDriver.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
		String url = shadowOf(web).getLastLoadedUrl();
		// The third button loads an external site's share address with the movie title in its
		// title parameter.
		assertTrue(url, url.startsWith("http://v.t.qq.com/share/share.php?") && url.contains("&title=星际远航"));

		// The first button opens the app's own forwarding screen; its text box reuses the
		// feedback_content id.
		hub.findViewById(R.id.share_btn1).performClick();
		ShareToMtimeWeiboActivity weibo = (ShareToMtimeWeiboActivity) AppDriver.follow(hub);
		((EditText) weibo.findViewById(R.id.feedback_content)).setText("值得一看");
		weibo.findViewById(R.id.btn_commit).performClick();
		// The success toast appears only once the server has accepted the forwarded text, so the
		// test polls for it.
		assertTrue(AppDriver.waitFor(() -> "已经转发到时光微评".equals(ShadowToast.getTextOfLatestToast())));
	}
}
