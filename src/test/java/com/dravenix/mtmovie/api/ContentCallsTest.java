package com.dravenix.mtmovie.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.model.Atlas;
import com.dravenix.mtmovie.model.Cinema;
import com.dravenix.mtmovie.model.CommentPage;
import com.dravenix.mtmovie.model.Movie;
import com.dravenix.mtmovie.model.Person;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The content calls through MovieApi against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ContentCallsTest {
	private final BaseApi api = TestServer.api();

	@Test
	public void moviesPeopleAndNewsComeBackWhole() throws Exception {
		Movie movie = api.getMovieDetail("101");
		assertEquals("星际远航", movie.getTitle());
		Person person = api.getPersonDetail("1002");
		assertTrue(person.getName().length() > 0);
		Atlas news = api.getNewsDetail("3002");
		assertTrue(news.getImages().size() > 0);
	}

	@Test
	public void searchPagesThroughMatchesOnly() throws Exception {
		List first = api.searchMovies("星", 1);
		assertTrue(first.size() > 0);
		for (Object m : first)
			assertTrue(((Movie) m).getTitle().contains("星"));
		assertEquals(0, api.searchMovies("没有这部电影", 1).size());
	}

	@Test
	public void nearbyCinemasComeNearestFirstWhicheverWayTheCoordinatesCome() throws Exception {
		List cinemas = api.getNearbyCinemas(290, 39.91, 116.40);
		assertTrue(cinemas.size() > 1);
		double last = 0;
		for (Object o : cinemas) {
			Cinema c = (Cinema) o;
			double d = Math.hypot(c.getLatitude() - 39.91, c.getLongitude() - 116.40);
			assertTrue(d >= last);
			last = d;
		}
		List swapped = api.getNearbyCinemas(290, 116.40, 39.91);
		assertEquals(((Cinema) cinemas.get(0)).getId(), ((Cinema) swapped.get(0)).getId());
	}

	@Test
	public void loginChecksThePasswordAndAccountNeedsTheSession() throws Exception {
		assertFalse(TestServer.login("test@movies.example", "wrong").isSuccess());
		assertFalse(api.getAccountDetail().isSuccess());
		Account2 account = TestServer.login("test@movies.example", "test123");
		assertTrue(account.isSuccess());
		assertEquals("13800138000", api.getAccountDetail().getMobile());
		TestServer.login(null, null);
	}

	@Test
	public void aPostedCommentIsReadBackAndFavouritesNeedLogin() throws Exception {
		TestServer.login(null, null);
		assertFalse(api.addFavorite("101", "1").isSuccess());
		TestServer.login("demo@movies.example", "demo123");
		CommentPage before = api.getCommentPage("movie", "102", 1);
		assertTrue(api.postComment("movie", "102", "好看的测试评论", "8", "北京").isSuccess());
		assertEquals(before.getCount() + 1, api.getCommentPage("movie", "102", 1).getCount());
		assertTrue(api.addFavorite("102", "1").isSuccess());
		assertTrue(api.getFavoriteMovies(1).size() > 0);
		TestServer.login(null, null);
	}
}
