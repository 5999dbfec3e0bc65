/*
 * Checks that the cookies HttpUtil hands out after a sign-in still carry that sign-in's session
 * after another thread has made its own call through the same API.
 */
package com.dravenix.mtmovie.api;

import static org.junit.Assert.assertEquals;

import com.dravenix.mtmovie.TestServer;
import com.dravenix.mtmovie.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilRulesTest {

	/** The cookies read after a sign-in are the sign-in's own, whatever other threads call meanwhile (LoginTask). */
	@Test
	public void signInKeepsItsSessionWhileOtherThreadsCall() throws Exception {
		BaseApi api = TestServer.api();
		AppConfig.cookies = null;
		api.signIn("test@movies.example", "test123");
		Thread other = new Thread(() -> {
			try {
				api.getComingMovies();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
		other.start();
		other.join();
		// The account lookup below sends these cookies, so getting the expected nickname back
		// shows the session outlived the other thread's request.
		AppConfig.cookies = HttpUtil.getCookies();
		assertEquals("影迷小明", api.getAccountDetail().getNickname());
		AppConfig.cookies = null;
	}
}
