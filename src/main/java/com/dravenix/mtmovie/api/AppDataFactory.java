package com.dravenix.mtmovie.api;

/**
 * Gives the api object that the screens hold.
 */
public final class AppDataFactory {
	private static BaseApi api;

	public static synchronized BaseApi getApi() {
		if (api == null)
			api = new MovieApi();
		return api;
	}
}
