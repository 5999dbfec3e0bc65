package com.dravenix.mtmovie;

import apiserver.ApiServer;

import com.dravenix.mtmovie.api.AppDataFactory;
import com.dravenix.mtmovie.api.BaseApi;
import com.dravenix.mtmovie.api.HttpUtil;
import com.dravenix.mtmovie.model.Account2;
import com.dravenix.mtmovie.util.AppConfig;

/** Starts the stand-in API server once and points the JVM's HTTP proxy at it, as a phone's network would reach the app's hosts. */
public final class TestServer {
	private static ApiServer server;

	public static synchronized BaseApi api() {
		if (server == null) {
			try {
				server = ApiServer.start(0);
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		return AppDataFactory.getApi();
	}

	/** Signs in through the app's own call and keeps the session the way LoginTask does; null logs out. */
	public static Account2 login(String email, String password) throws Exception {
		AppConfig.cookies = null;
		AppConfig.loggedIn = false;
		if (email == null)
			return null;
		Account2 account = api().signIn(email, password);
		if (account.isSuccess()) {
			AppConfig.cookies = HttpUtil.getCookies();
			AppConfig.loggedIn = true;
		}
		return account;
	}
}
