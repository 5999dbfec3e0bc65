/*
 * Drives the cinema screens against the API server, with the geocoder replaced so a test can
 * choose which city a location reading resolves to. Before each test the user is signed out, the
 * saved city is set to id 290 and the location check flag is cleared, so every test starts from
 * the same city; tests that need a user sign in themselves. Helpers open screens with the intents
 * their callers build, simulate location readings and touch taps, and stage a gallery photo. The
 * tests then check lists, maps, dialogs and the intents each tap starts against the same API's
 * answers.
 */
package com.dravenix.mtmovie.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.dravenix.mtmovie.AppDriver;
import com.dravenix.mtmovie.R;
import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.model.City;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.ui.cinema.CinemaActivity;
import com.dravenix.mtmovie.AssociatedMovieActivity;
import com.dravenix.mtmovie.SignActivity;
import com.dravenix.mtmovie.api.BaseApi;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.ui.cinema.CinemaDetailActivity;
import com.dravenix.mtmovie.ui.cinema.CinemaListActivity;
import com.dravenix.mtmovie.ui.cinema.CinemaMovieInfoDetailActivity;
import com.dravenix.mtmovie.ui.cinema.MapShowCinemaActivity;
import com.dravenix.mtmovie.ui.cinema.MovieSessionDetailActivity;
import com.dravenix.mtmovie.ui.cinema.MovieTicketSeatingActivity;
import com.mapbar.android.maps.GeoPoint;
import com.dravenix.mtmovie.ui.cinema.CinemaMovieInfoActivity;
import com.dravenix.mtmovie.ui.cinema.MapCinemaListActivity;
import com.mapbar.android.maps.ItemizedOverlay;
import com.mapbar.android.maps.MapView;
import com.dravenix.mtmovie.ui.cinema.MovieSessionActivity;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.PrefsHelper;
import com.dravenix.mtmovie.widget.WheelView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

/** Cinema jobs: the cinema tab, cinema lists and maps, cinema detail, a cinema's and a movie's sessions. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CinemaJobsTest.PhoneGeocoder.class)
public class CinemaJobsTest {

	/** The phone's geocoder (Robolectric's ShadowGeocoder answers per instance; the stand-in makes one per fix). */
	@Implements(Geocoder.class)
	public static class PhoneGeocoder {
		/**
		 * Static, so every Geocoder instance returns whatever locateIn last set; phone() resets it
		 * to empty so a stray reading names no city.
		 */
		static List<Address> addresses = Collections.emptyList();

		@Implementation
		protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
			// Ignores the coordinates and maxResults: the answer depends only on the list the test
			// has set.
			return addresses;
		}
	}

	@Before
	public void phone() throws Exception {
		AppDriver.phone();
		// Passing null only clears the session, so each test starts signed out.
		TestServer.login(null, null);
		City beijing = new City();
		beijing.setId(290);
		beijing.setName("北京");
		PrefsHelper.saveCity(RuntimeEnvironment.getApplication(), beijing);
		// AppConfig is static and outlives a test, so the flag is reset here along with the saved
		// city.
		AppConfig.locationChecked = false;
		PhoneGeocoder.addresses = Collections.emptyList();
	}

	/** The phone's location fix, in the city the geocoder names. */
	private static void locateIn(double latitude, double longitude, String city) {
		Address address = new Address(Locale.CHINA);
		address.setLocality(city);
		// Set before the location is simulated, so the geocoder call the reading leads to finds
		// this city.
		PhoneGeocoder.addresses = Collections.singletonList(address);
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		// Both timestamps are set to now, so the reading looks current to code that checks its
		// age.
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(manager).simulateLocation(fix);
	}

	private static String text(Activity activity, int id) {
		// Casts to TextView, so an id naming some other kind of view throws ClassCastException.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static void tap(View view) {
		// A down and then an up at the same point, as touch listeners see a tap; performClick
		// would not reach listeners that act on touch events.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
	}

	/** The intent the tab bar builds (OpenCinemaListener). */
	private static CinemaActivity openCinemaTab() throws Exception {
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		CinemaActivity tab = AppDriver.start(CinemaActivity.class, intent);
		Gallery gallery = (Gallery) tab.findViewById(R.id.movie_gallery);
		// Waits until the gallery has its adapter and the title shows, which means the channel
		// data has loaded.
		assertTrue(AppDriver.waitFor(() -> gallery.getAdapter() != null && text(tab, R.id.movie_title_view).length() > 0));
		return tab;
	}

	@Test
	public void cinemaTabShowsNowShowingAndComingAndPicksTheCity() throws Exception {
		CinemaActivity tab = openCinemaTab();
		// The current tab's nav button is not clickable, while the other tabs' buttons are.
		assertFalse(tab.findViewById(R.id.btn_nav_cinema).isClickable());
		assertTrue(tab.findViewById(R.id.btn_nav_review).isClickable());
		Gallery gallery = (Gallery) tab.findViewById(R.id.movie_gallery);
		// The gallery's count must equal the number of movies the server gives for city 290.
		assertEquals(TestServer.api().getCinemaChannel(290).getMovies().size(), gallery.getAdapter().getCount());

		// a poster picked in the gallery; a tap on the big poster opens its sessions, the ticket button its ticket sessions
		List movies = TestServer.api().getCinemaChannel(290).getMovies();
		// Clicking a fresh view for item 0 selects it and fills the big title with that movie's
		// title.
		gallery.performItemClick(gallery.getAdapter().getView(0, null, gallery), 0, 0);
		assertEquals(((Movie) movies.get(0)).getTitle(), text(tab, R.id.movie_title_view));
		// The poster is tapped with touch events; its intent carries the movie id and image as
		// extras.
		tap(tab.findViewById(R.id.movie_poster_view));
		// getNextStartedActivity also removes the intent, so the next call sees the following
		// start.
		Intent sessions = shadowOf(tab).getNextStartedActivity();
		assertEquals(MovieSessionActivity.class.getName(), sessions.getComponent().getClassName());
		assertEquals(((Movie) movies.get(0)).getId(), sessions.getStringExtra("selMovieId"));
		assertEquals(((Movie) movies.get(0)).getImage(), sessions.getStringExtra("image"));
		assertEquals(View.VISIBLE, tab.findViewById(R.id.favorite_button).getVisibility());
		tab.findViewById(R.id.favorite_button).performClick();
		// The ticket button's intent carries movieTicket set to true.
		assertTrue(shadowOf(tab).getNextStartedActivity().getBooleanExtra("movieTicket", false));

		// coming soon: the featured movie and the list
		tab.findViewById(R.id.cinema_button).performClick();
		ListView coming = (ListView) tab.findViewById(R.id.cinemaListView);
		// The count includes rows ahead of the movies: the item click at position 2 below opens
		// the first coming movie.
		assertTrue(AppDriver.waitFor(() -> coming.getAdapter() != null && coming.getAdapter().getCount() > 3));
		Movie top = TestServer.api().getComingTopMovie();
		String shown = AppDriver.visibleText(tab);
		// The featured movie's line joins its title and release date inside full-width brackets,
		// followed by its want-to-see count.
		assertTrue(shown, shown.contains(top.getTitle() + "（" + top.getReleaseDate() + "上映）") && shown.contains(top.getWantCount() + "人想看"));
		Movie first = (Movie) TestServer.api().getComingMovies().get(0);
		View row = ((android.widget.HeaderViewListAdapter) coming.getAdapter()).getWrappedAdapter().getView(0, null, coming);
		// The release date must equal the two text views' texts joined and followed by 日, so the
		// row shows the date in two parts.
		assertEquals(first.getReleaseDate(), ((TextView) row.findViewById(2131165560)).getText() + "" + ((TextView) row.findViewById(2131165561)).getText() + "日");
		coming.performItemClick(null, 2, 2);
		assertEquals(((Movie) TestServer.api().getComingMovies().get(0)).getId(),
				shadowOf(tab).getNextStartedActivity().getStringExtra("movieId"));

		// city by the wheels: Shanghai
		tab.findViewById(R.id.location_button).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		WheelView region = (WheelView) picker.findViewById(R.id.region_wheel);
		assertTrue(AppDriver.waitFor(() -> region.getAdapter() != null));
		// Item 1 of the region wheel, confirmed with OK, is expected to be Shanghai, saved with id
		// 292.
		region.setCurrentItem(1);
		picker.findViewById(R.id.btnOK).performClick();
		assertEquals("上海", text(tab, R.id.location_button));
		assertEquals(292, PrefsHelper.loadCity(tab).getId());
	}

	@Test
	public void cinemaTabSwitchesToTheLocatedCity() throws Exception {
		CinemaActivity tab = openCinemaTab();
		// A reading in a city other than the saved one raises a question dialog; accepting
		// switches the label and the saved id to 365.
		locateIn(23.13, 113.26, "广州市");
		assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(AppDriver.waitFor(() -> "广州".equals(text(tab, R.id.location_button))));
		assertEquals(365, PrefsHelper.loadCity(tab).getId());
	}

	@Test
	public void cinemaListNearbyAndByDistrictWithCityFilterAndMap() throws Exception {
		CinemaActivity tab = openCinemaTab();
		tab.findViewById(R.id.map_button).performClick();
		// The map button on the tab opens the cinema list, not a map.
		Activity list = AppDriver.follow(tab);
		assertEquals(CinemaListActivity.class, list.getClass());

		// nearby, once the phone has a fix
		locateIn(39.9087, 116.4605, "北京市");
		// The wait checks that the view exists before counting its rows, since it may not be
		// present until the reading arrives.
		assertTrue(AppDriver.waitFor(() -> list.findViewById(R.id.cinema_nearlistview) != null
				&& ((ListView) list.findViewById(R.id.cinema_nearlistview)).getCount() > 0));
		ListView near = (ListView) list.findViewById(R.id.cinema_nearlistview);
		String rows = AppDriver.visibleText(list);
		// The reading sits on the first cinema's coordinates, so its distance prints as 0.0 KM.
		assertTrue(rows, rows.contains("星光国际影城") && rows.contains("0.0 KM"));
		near.performItemClick(near.getChildAt(0), 0, 0);
		Intent cinema = shadowOf(list).getNextStartedActivity();
		assertEquals(CinemaMovieInfoActivity.class.getName(), cinema.getComponent().getClassName());
		assertEquals("2001", cinema.getStringExtra("cinemaId"));

		// the nearby cinemas on a map around the phone's fix: every marker in view
		list.findViewById(R.id.iv_cinema_list_mode).performClick();
		Activity nearMap = AppDriver.follow(list);
		MapView mapView = (MapView) nearMap.findViewById(R.id.map_view);
		// Waits for the single overlay that holds the markers, then needs more than one marker for
		// the in-view check to mean anything.
		assertTrue(AppDriver.waitFor(() -> mapView.getOverlays().size() == 1));
		ItemizedOverlay<?> markers = (ItemizedOverlay<?>) mapView.getOverlays().get(0);
		assertTrue(markers.size() > 1);
		for (int i = 0; i < markers.size(); i++) {
			// Projects each marker to screen pixels; every one must fall inside the map's width
			// and height, so the map was zoomed and centred to hold all the cinemas.
			android.graphics.Point at = mapView.getProjection().toPixels(markers.getItem(i).getPoint(), null);
			assertTrue(at.toString(), at.x >= 0 && at.x < mapView.getWidth() && at.y >= 0 && at.y < mapView.getHeight());
		}

		// all, by district; then the city filter: Shanghai
		list.findViewById(R.id.action_region).performClick();
		assertTrue(AppDriver.waitFor(() -> list.findViewById(R.id.cinemas_expableListView) != null
				&& ((ListView) list.findViewById(R.id.cinemas_expableListView)).getCount() > 0));
		assertTrue(AppDriver.visibleText(list).contains("朝阳区"));
		list.findViewById(R.id.action_location).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		WheelView province = (WheelView) picker.findViewById(R.id.province);
		assertTrue(AppDriver.waitFor(() -> province.getAdapter() != null));
		// Item 1 of the province wheel, once saved, reloads the list with Shanghai's districts and
		// relabels the location button.
		province.setCurrentItem(1);
		picker.findViewById(R.id.diasave_referm).performClick();
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(list).contains("徐汇区")));
		assertEquals("上海", text(list, R.id.action_location));

		// btn_tab5 opens a menu dialog, which is dismissed before the test moves on.
		list.findViewById(R.id.btn_tab5).performClick();
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.menu_setting));
		ShadowDialog.getLatestDialog().dismiss();

		// the same cinemas on a map; the popup opens the cinema
		list.findViewById(R.id.iv_cinema_list_mode).performClick();
		Activity map = AppDriver.follow(list);
		assertEquals(MapCinemaListActivity.class, map.getClass());
		TextView popup = (TextView) map.findViewById(R.id.popup_text);
		assertTrue(AppDriver.waitFor(() -> popup.getText().length() > 0));
		// All the cinemas go into one overlay.
		assertEquals(1, ((MapView) map.findViewById(R.id.map_view)).getOverlays().size());
		map.findViewById(R.id.iv_cinema_list_mode).performClick();
		// The list-mode button on the map asks for the list with nearOrAll set to all.
		assertEquals("all", shadowOf(map).getNextStartedActivity().getStringExtra("nearOrAll"));
		popup.performClick();
		Intent fromMap = shadowOf(map).getNextStartedActivity();
		assertEquals(CinemaMovieInfoActivity.class.getName(), fromMap.getComponent().getClassName());
		// The popup's intent carries a numeric cinema id, whichever cinema it shows.
		assertTrue(fromMap.getStringExtra("cinemaId").matches("\\d+"));
	}

	/** The intent a cinema row builds (NearbyCinemaItemClickListener). */
	private static CinemaMovieInfoActivity openCinema(String id, String name) throws Exception {
		Intent intent = new Intent();
		intent.putExtra("cinemaId", id);
		intent.putExtra("cinemaName", name);
		CinemaMovieInfoActivity cinema = AppDriver.start(CinemaMovieInfoActivity.class, intent);
		ListView movies = (ListView) cinema.findViewById(R.id.lv_cinema_movie_info);
		assertTrue(AppDriver.waitFor(() -> movies.getAdapter() != null && movies.getAdapter().getCount() > 0));
		return cinema;
	}

	@Test
	public void cinemaDetailShowsCommentsAndOffersAndKeepsTheFavourite() throws Exception {
		BaseApi api = TestServer.api();
		TestServer.login("test@movies.example", "test123");
		// Deleting the favourite first leaves the cinema unfavoured whatever earlier runs did, so
		// the tap below adds it; it is deleted again at the end.
		api.deleteFavorite("", "2001", "33");
		CinemaMovieInfoActivity cinema = openCinema("2001", "星光国际影城");
		cinema.findViewById(R.id.cinemasepeciallayout).performClick();
		Activity detail = AppDriver.follow(cinema);
		assertEquals(CinemaDetailActivity.class, detail.getClass());
		int comments = api.getCommentPage("cinema", "2001", 1).getCount();
		// The count in the heading must match the count on the server's first comment page.
		assertTrue(AppDriver.waitFor(() -> ("网友点评（共" + comments + "条）").equals(text(detail, R.id.cinema_detail_tag))));
		String shown = AppDriver.visibleText(detail);
		assertTrue(shown, shown.contains("星光国际影城") && shown.contains("010-65001234") && shown.contains("座位舒服")
				&& shown.contains("地下停车场，凭票免费2小时"));

		detail.findViewById(R.id.btn_call).performClick();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The call button dials the cinema's number at once with ACTION_CALL.
		assertEquals("tel:010-65001234", call.getDataString());

		detail.findViewById(R.id.cinema_specialoffers).performClick();
		Activity offers = AppDriver.follow(detail);
		assertTrue(AppDriver.visibleText(offers).contains("周二半价"));

		detail.findViewById(R.id.btn_map).performClick();
		Activity map = AppDriver.follow(detail);
		assertEquals(MapShowCinemaActivity.class, map.getClass());
		MapView mapView = (MapView) map.findViewById(R.id.map_view);
		// The map centres on the cinema: its coordinates in microdegrees, 39.9087 × 10^6 =
		// 39908700, land on the view's middle pixel.
		android.graphics.Point at = mapView.getProjection().toPixels(new GeoPoint(39908700, 116460500), null);
		assertEquals(new android.graphics.Point(mapView.getWidth() / 2, mapView.getHeight() / 2), at);

		detail.findViewById(R.id.cinema_detail_favimg).performClick();
		// The wait dialog's message confirms the add; the server's first favourites page must then
		// hold cinema 2001.
		assertTrue(AppDriver.waitFor(() -> "收藏成功！".equals(
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.wait_msg)).getText().toString())));
		boolean kept = false;
		for (Object o : api.getFavoriteCinemas(1))
			kept |= "2001".equals(((Cinema) o).getId());
		assertTrue(kept);
		api.deleteFavorite("", "2001", "33");
	}

	/** Check-in from the cinema detail: a movie picked from the cinema's list, a photo from the gallery. */
	@Test
	public void checkInWithPhotoAndMovie() throws Exception {
		TestServer.login("test@movies.example", "test123");
		SignActivity sign = openCheckIn();
		sign.findViewById(R.id.btn_movie).performClick();
		// The start request is kept before it is followed, because receiveResult below needs the
		// same intent.
		Intent toPicker = shadowOf(sign).peekNextStartedActivity();
		Activity pick = AppDriver.follow(sign);
		assertEquals(AssociatedMovieActivity.class, pick.getClass());
		ListView movies = (ListView) pick.findViewById(R.id.searchResultList);
		assertTrue(AppDriver.waitFor(() -> movies.getAdapter() != null && movies.getCount() > 0));
		int comments = TestServer.api().getCommentPage("movie", "101", 1).getCount();
		assertTrue(comments > 0);
		// A movie row's comment text is the count from the server's first comment page for movie
		// 101, followed by 条评论.
		assertEquals(comments + "条评论", ((TextView) movies.getAdapter().getView(0, null, movies).findViewById(R.id.movieComment)).getText().toString());
		movies.performItemClick(movies.getAdapter().getView(0, null, movies), 0, 0);
		// Picking a movie finishes the picker; its result code and intent are then handed back to
		// the check-in screen by hand with receiveResult.
		assertTrue(pick.isFinishing());
		shadowOf(sign).receiveResult(toPicker, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
		assertTrue(text(sign, R.id.txt_movie_name).length() > 0);

		sign.findViewById(R.id.btn_pic).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
		Intent gallery = shadowOf(sign).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		// Answers the request with a content address that the resolver set up below can open and
		// query.
		shadowOf(sign).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(galleryPhoto(sign)));

		sign.findViewById(R.id.btn_commit).performClick();
		// The result dialog reads 签到成功 once the check-in is accepted, and the screen then
		// finishes.
		assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.data_from_text) != null
				&& "签到成功".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.data_from_text)).getText().toString())));
		assertTrue(AppDriver.waitFor(sign::isFinishing));
	}

	private static SignActivity openCheckIn() throws Exception {
		Intent intent = new Intent();
		intent.putExtra("cinemaId", "2001");
		CinemaDetailActivity detail = AppDriver.start(CinemaDetailActivity.class, intent);
		assertTrue(AppDriver.waitFor(() -> text(detail, R.id.tv_deteil_cinemaName).length() > 0));
		detail.findViewById(R.id.btn_detail_sign).performClick();
		SignActivity sign = (SignActivity) AppDriver.follow(detail);
		// The input box is prefilled with the cinema's name.
		assertEquals("我正在星光国际影城看电影", text(sign, R.id.txt_Input));
		return sign;
	}

	/** A picture in the phone's gallery: its content address, its bytes and its file. */
	private static android.net.Uri galleryPhoto(Activity phone) throws Exception {
		// Writes a real 8 by 8 JPEG to a temporary file, so code that decodes the photo gets valid
		// bytes.
		java.io.File file = java.io.File.createTempFile("photo", ".jpg");
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
			bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
		}
		android.net.Uri uri = android.net.Uri.parse("content://gallery.example/photos/7");
		org.robolectric.shadows.ShadowContentResolver resolver = shadowOf(phone.getContentResolver());
		// Each open of the address gets a fresh stream on the file.
		resolver.registerInputStreamSupplier(uri, () -> {
			try {
				return new java.io.FileInputStream(file);
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		});
		// The cursor answers every column with the file's path, so a lookup of the photo's data
		// column returns the temporary file.
		resolver.setCursor(uri, new org.robolectric.fakes.BaseCursor() {
			public int getColumnIndexOrThrow(String column) {
				return 0;
			}

			public boolean moveToFirst() {
				return true;
			}

			public String getString(int column) {
				return file.getPath();
			}
		});
		return uri;
	}

	@Test
	public void cinemaMoviesByDayAndOneMoviesSessions() throws Exception {
		TestServer.login("test@movies.example", "test123");
		CinemaMovieInfoActivity cinema = openCinema("2001", "星光国际影城");
		assertTrue(text(cinema, R.id.movieinfo_date).startsWith("今天,"));
		assertTrue(AppDriver.waitFor(() -> cinema.findViewById(R.id.movie_cinema_tag).getVisibility() == View.VISIBLE));
		// The score is shown split into integer and decimal parts; joined, they must read 8.2.
		assertEquals("8.2", text(cinema, R.id.movie_cinema_scoreint) + text(cinema, R.id.movie_cinema_scoredecimal));
		View loading = cinema.findViewById(R.id.pb_load);
		// Two steps forward, each waiting for the loading spinner to hide, reach the day after
		// tomorrow.
		for (int day = 1; day <= 2; day++) {
			cinema.findViewById(R.id.btn_time_next).performClick();
			assertTrue(AppDriver.waitFor(() -> loading.getVisibility() == View.GONE));
		}
		assertTrue(text(cinema, R.id.movieinfo_date).startsWith("后天,"));
		ListView movies = (ListView) cinema.findViewById(R.id.lv_cinema_movie_info);
		assertTrue(AppDriver.waitFor(() -> AppDriver.visibleText(cinema).contains("星际远航")));
		// Builds the first row from the adapter rather than the list, so no layout pass is needed.
		View row = movies.getAdapter().getView(0, null, movies);
		assertEquals("星际远航", ((TextView) row.findViewById(R.id.tv_movie_name)).getText().toString());
		row.findViewById(R.id.rl_movie_show_time).performClick();
		Activity sessions = AppDriver.follow(cinema);
		assertEquals(CinemaMovieInfoDetailActivity.class, sessions.getClass());
		assertTrue(text(sessions, R.id.date).startsWith("后天,"));
		// The session list and the phone dialog's ids differ on each screen, so they are passed
		// in.
		bookFirstSession(sessions, (ListView) sessions.findViewById(R.id.cinema_list), R.id.edit, R.id.btn_cancle);

		sessions.findViewById(R.id.cinema_info_btn).performClick();
		// The movie info button opens movie 101.
		assertEquals("101", shadowOf(sessions).getNextStartedActivity().getStringExtra("movieId"));
	}

	/** Taps the first session, gives the phone number and checks the seat selection it opens. */
	private static void bookFirstSession(Activity screen, ListView list, int phoneId, int okId) throws Exception {
		assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The phone dialog appears on the item click; OK after the number starts the seat screen
		// with the session's ids and the number.
		Dialog phone = ShadowDialog.getLatestDialog();
		((TextView) phone.findViewById(phoneId)).setText("13800138000");
		phone.findViewById(okId).performClick();
		Intent seats = shadowOf(screen).getNextStartedActivity();
		assertEquals(MovieTicketSeatingActivity.class.getName(), seats.getComponent().getClassName());
		// Positive d_id and provider_id show that the session's server ids reached the intent.
		assertTrue(seats.getIntExtra("d_id", 0) > 0);
		assertTrue(seats.getLongExtra("provider_id", 0) > 0);
		assertEquals("星际远航", seats.getStringExtra("movie_name"));
		assertEquals("13800138000", seats.getStringExtra("ticket_phone"));
	}

	@Test
	public void movieCinemasAndSessionsByDay() throws Exception {
		TestServer.login("test@movies.example", "test123");
		Intent intent = new Intent();
		intent.putExtra("selMovieId", "101");
		intent.putExtra("image", "");
		intent.putExtra("movieTicket", false);
		MovieSessionActivity movie = AppDriver.start(MovieSessionActivity.class, intent);
		ExpandableListView cinemas = (ExpandableListView) movie.findViewById(R.id.sessionList);
		assertTrue(AppDriver.waitFor(() -> cinemas.getExpandableListAdapter() != null));
		assertEquals("星际远航", text(movie, R.id.movieNameView));
		// Two taps on next day reach the day after tomorrow, which the date label's prefix
		// confirms.
		movie.findViewById(R.id.nextDayButton).performClick();
		movie.findViewById(R.id.nextDayButton).performClick();
		assertTrue(text(movie, R.id.selDateView).startsWith("后天,"));
		assertTrue(AppDriver.waitFor(() -> cinemas.getExpandableListAdapter() != null
				&& AppDriver.visibleText(movie).contains("朝阳区")));
		cinemas.expandGroup(0);
		// Expanding group 0 and building its first child gives the first cinema row, which is
		// clicked to open that cinema's sessions.
		View row = cinemas.getExpandableListAdapter().getChildView(0, 0, true, null, cinemas);
		assertEquals("星光国际影城", ((TextView) row.findViewById(R.id.movie_session_cname)).getText().toString());
		row.performClick();
		Activity detail = AppDriver.follow(movie);
		assertEquals(MovieSessionDetailActivity.class, detail.getClass());
		assertTrue(AppDriver.waitFor(() -> text(detail, R.id.scheduleDateView).startsWith("后天,")));
		bookFirstSession(detail, (ListView) detail.findViewById(R.id.sessionListView), R.id.movie_order_phone, R.id.ticket_confimButton);

		// A movie whose sessions at a cinema start tomorrow: back on today, which has none, "next" still leads to tomorrow.
		MovieSessionActivity later = AppDriver.start(MovieSessionActivity.class, new Intent(intent).putExtra("selMovieId", "106"));
		ExpandableListView laterCinemas = (ExpandableListView) later.findViewById(R.id.sessionList);
		// One tap forward from today, which has no sessions, must still bring cinemas for
		// tomorrow.
		later.findViewById(R.id.nextDayButton).performClick();
		assertTrue(AppDriver.waitFor(() -> laterCinemas.getExpandableListAdapter() != null
				&& laterCinemas.getExpandableListAdapter().getGroupCount() > 0));
		laterCinemas.expandGroup(0);
		View laterRow = laterCinemas.getExpandableListAdapter().getChildView(0, 0, true, null, laterCinemas);
		assertEquals("东城电影院", ((TextView) laterRow.findViewById(R.id.movie_session_cname)).getText().toString());
		laterRow.performClick();
		Activity tomorrow = AppDriver.follow(later);
		ListView sessions = (ListView) tomorrow.findViewById(R.id.sessionListView);
		// Exactly one session is listed for tomorrow at this cinema.
		assertTrue(AppDriver.waitFor(() -> sessions.getAdapter() != null && sessions.getAdapter().getCount() == 1));
		// Pressing button_tomorrow moves the date to today and button_today moves it back to
		// tomorrow; today stays reachable and the content layout stays visible.
		tomorrow.findViewById(R.id.button_tomorrow).performClick();
		assertTrue(text(tomorrow, R.id.scheduleDateView).startsWith("今天,"));
		assertTrue(tomorrow.findViewById(R.id.button_today).isClickable());
		tomorrow.findViewById(R.id.button_today).performClick();
		assertTrue(text(tomorrow, R.id.scheduleDateView).startsWith("明天,"));
		assertEquals(View.VISIBLE, tomorrow.findViewById(R.id.contentLayout).getVisibility());
	}

	/** A movie's cinemas in ticket mode for a user with a favourite cinema: each cinema counts its sessions, the favourites row opens its cinema. */
	@Test
	public void ticketModeCountsSessionsAndTheFavouritesRowOpensItsCinema() throws Exception {
		BaseApi api = TestServer.api();
		TestServer.login("test@movies.example", "test123");
		// Adds cinema 2001 as a favourite so a favourites group appears; it is removed once the
		// list has loaded, since the list already holds it.
		api.addFavorite("2001", "33");
		Intent intent = new Intent().putExtra("selMovieId", "101").putExtra("image", "").putExtra("movieTicket", true);
		MovieSessionActivity movie = AppDriver.start(MovieSessionActivity.class, intent);
		ExpandableListView cinemas = (ExpandableListView) movie.findViewById(R.id.sessionList);
		movie.findViewById(R.id.nextDayButton).performClick();
		movie.findViewById(R.id.nextDayButton).performClick();
		assertTrue(AppDriver.waitFor(() -> cinemas.getExpandableListAdapter() != null && AppDriver.visibleText(movie).contains("朝阳区")));
		api.deleteFavorite("", "2001", "33");
		android.widget.ExpandableListAdapter groups = cinemas.getExpandableListAdapter();
		// Group 0 is the favourites group, named 已收藏; group 1 holds the district where the same
		// cinema is listed with its session count.
		assertEquals("已收藏", ((com.dravenix.mtmovie.model.CinemaDistrict) groups.getGroup(0)).getName());
		View district = groups.getChildView(1, 0, true, null, cinemas);
		assertEquals("星光国际影城", ((TextView) district.findViewById(R.id.movie_session_cname)).getText().toString());
		// In ticket mode the cinema row shows that day's session count, 4场, where a price would
		// go.
		assertEquals("4场", ((TextView) district.findViewById(R.id.movie_session_price)).getText().toString());
		// Clicking the favourites row opens cinema 2001, whose session list then holds the same 4
		// sessions.
		groups.getChildView(0, 0, true, null, cinemas).performClick();
		Activity detail = AppDriver.follow(movie);
		assertEquals("2001", detail.getIntent().getStringExtra("cinemaId"));
		assertTrue(AppDriver.waitFor(() -> ((ListView) detail.findViewById(R.id.sessionListView)).getCount() == 4));
	}

	@Test
	public void aLocatedCityNotInTheListKeepsTheCity() throws Exception {
		CinemaActivity tab = openCinemaTab();
		locateIn(30.27, 120.15, "杭州市");
		// Runs the queued tasks so the reading has been handled before the test checks that
		// nothing changed.
		assertTrue(AppDriver.finishQueuedTasks());
		// Hangzhou is not in the city list, so no question dialog appears and the saved city stays
		// 290.
		assertEquals(null, ShadowDialog.getLatestDialog());
		assertEquals("北京", text(tab, R.id.location_button));
		assertEquals(290, PrefsHelper.loadCity(tab).getId());
	}

	/** The order screens' map button (OrderDetailActivity) shows the order's cinema. */
	@Test
	public void oneCinemaOnTheMapFromAnOrder() throws Exception {
		Intent intent = new Intent();
		// The latitude, longitude and cinema name travel as extras on the intent.
		intent.putExtra("latitude", 39.9834);
		intent.putExtra("longitude", 116.3162);
		intent.putExtra("cinema_name", "中关村影院");
		Activity map = AppDriver.start(com.dravenix.mtmovie.ui.more.MtimeMapActivity.class, intent);
		assertTrue(AppDriver.waitFor(() -> ((MapView) map.findViewById(R.id.mv_cinema)).getOverlays().size() == 1));
		MapView mapView = (MapView) map.findViewById(R.id.mv_cinema);
		// The order's coordinates, scaled by 10^6 to microdegrees, fall on the map's centre pixel.
		assertEquals(new android.graphics.Point(mapView.getWidth() / 2, mapView.getHeight() / 2),
				mapView.getProjection().toPixels(new GeoPoint(39983400, 116316200), null));
		assertTrue(AppDriver.visibleText(map).contains("中关村影院"));
	}
}
