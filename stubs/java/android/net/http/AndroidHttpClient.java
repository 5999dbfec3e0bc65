// Stand-in for android.net.http.AndroidHttpClient, which Android 15's jar no longer has: the members the app calls,
// handed on to Apache httpclient.
package android.net.http;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.SystemDefaultHttpClient;

public final class AndroidHttpClient {
	private final SystemDefaultHttpClient client = new SystemDefaultHttpClient();

	private AndroidHttpClient() {
	}

	public static AndroidHttpClient newInstance(String userAgent) {
		AndroidHttpClient c = new AndroidHttpClient();
		c.client.getParams().setParameter("http.useragent", userAgent);
		return c;
	}

	public HttpResponse execute(HttpUriRequest request) throws IOException {
		return client.execute(request);
	}

	public ClientConnectionManager getConnectionManager() {
		return client.getConnectionManager();
	}

	public void close() {
	}
}
