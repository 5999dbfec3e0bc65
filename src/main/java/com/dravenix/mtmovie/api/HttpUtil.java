/*
 * Sends the app's HTTP requests over one shared pooled client and returns each response body as a
 * string. get, post and upload each build a request and hand it to execute. execute fills a fresh
 * cookie store from AppConfig.cookies, runs the request, records the server's Date header in
 * serverDate and this thread's resulting cookies, and then reads the body. serverDate is one
 * static value shared by all threads, while the cookie list is kept per thread. On failure the
 * request is aborted and the caller receives the client's own exception unwrapped, checked ones
 * included.
 */
package com.dravenix.mtmovie.api;

import com.dravenix.mtmovie.model.CookieWrapper;
import com.dravenix.mtmovie.util.AppConfig;
import com.dravenix.mtmovie.util.MultipartFilePart;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * HTTP access for MovieApi: form posts, gets and uploads that send the login cookies of AppConfig.cookies (Cookie or,
 * restored from the cache, CookieWrapper) and keep the cookies the server sets. The JVM's proxy settings are honoured.
 */
public final class HttpUtil {
	/** The app's hosts are plain http; no TLS factory is built (android-all's old org.apache.http.conn.ssl would clash). */
	private static final CloseableHttpClient client = HttpClients.custom().useSystemProperties()
			.setConnectionManager(new PoolingHttpClientConnectionManager(RegistryBuilder.<ConnectionSocketFactory>create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory()).build()))
			.setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(20000).setSocketTimeout(30000).build()).build();
	/**
	 * One list per thread, empty until that thread's first successful execute; each success
	 * replaces it, so a thread reads only the cookies of its own last answer.
	 */
	private static final ThreadLocal<List<Cookie>> cookies = ThreadLocal.withInitial(ArrayList::new);
	/**
	 * Static and shared by all threads: the latest answer with a Date header, from any thread,
	 * overwrites it; null until then.
	 */
	private static Date serverDate;

	/**
	 * Sends a GET with the current login cookies and returns the body, or an empty string when the
	 * response has no entity.
	 */
	public static String get(String url) {
		return execute(new HttpGet(url));
	}

	/**
	 * Sends fields as a UTF-8 url-encoded form; for example {id=5, note=null} goes out as
	 * id=5&note= . Fields follow the map's own iteration order, so a LinkedHashMap keeps the order
	 * the caller put them in.
	 */
	public static String post(String url, Map fields) {
		HttpPost post = new HttpPost(url);
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		for (Iterator it = fields.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// A null value becomes an empty string rather than the text null; a null key becomes
			// the text null through String.valueOf.
			pairs.add(new BasicNameValuePair(String.valueOf(e.getKey()), e.getValue() == null ? "" : String.valueOf(e.getValue())));
		}
		post.setEntity(new UrlEncodedFormEntity(pairs, org.apache.http.Consts.UTF_8));
		return execute(post);
	}

	/**
	 * Posts fields as text parts followed by one file part, which always comes last in the
	 * multipart body.
	 */
	public static String upload(String url, Map fields, MultipartFilePart part) throws IOException {
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		for (Iterator it = fields.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			// Unlike post, String.valueOf here turns a null value into the four-letter text null.
			builder.addTextBody(String.valueOf(e.getKey()), String.valueOf(e.getValue()), ContentType.TEXT_PLAIN.withCharset("UTF-8"));
		}
		// A part without data is still sent, as an empty file body.
		byte[] data = part.getData() != null ? part.getData() : new byte[0];
		builder.addBinaryBody(part.getName(), data, ContentType.create(part.getContentType()), part.getFileName());
		HttpPost post = new HttpPost(url);
		post.setEntity(builder.build());
		return execute(post);
	}

	/**
	 * Reads the stream to its end in 8 KB chunks and returns every byte; an empty stream gives a
	 * zero-length array. The stream is closed in every case, so the caller must not read it again.
	 */
	public static byte[] readBytes(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) != -1;)
				out.write(buffer, 0, n);
			return out.toByteArray();
		} finally {
			// Runs even when read throws, so the stream is closed on error too; an exception
			// thrown by close here replaces one from the read.
			in.close();
		}
	}

	/** The server's time from the Date header of its last answer; the device's time before any answer. */
	public static Date getServerDate() {
		return serverDate != null ? serverDate : new Date();
	}

	/** The cookies the server holds for this client after this thread's last answer, login session included. */
	public static List getCookies() {
		return new ArrayList<Cookie>(cookies.get());
	}

	/**
	 * Shared path for all three senders; the cookie store is built per call, so the cookies sent
	 * always match AppConfig.cookies at the moment of the call.
	 */
	private static String execute(HttpUriRequest request) {
		CookieStore store = new BasicCookieStore();
		// With AppConfig.cookies null the request goes out with an empty store; an entry that is
		// neither a CookieWrapper nor a Cookie throws ClassCastException before the request
		// starts.
		if (AppConfig.cookies != null)
			for (Object c : AppConfig.cookies)
				store.addCookie(c instanceof CookieWrapper ? toCookie((CookieWrapper) c) : (Cookie) c);
		HttpClientContext context = HttpClientContext.create();
		// The client reads the cookies to send from this store and writes the server's Set-Cookie
		// answers back into it, which is why the store is read again after execute.
		context.setCookieStore(store);
		try {
			HttpResponse response = client.execute(request, context);
			Header date = response.getFirstHeader("Date");
			// An answer without a Date header leaves the previous serverDate in place.
			if (date != null)
				serverDate = DateUtils.parseDate(date.getValue());
			// Reached only on a successful exchange; after a failure the thread keeps the cookies
			// of its previous answer.
			cookies.set(store.getCookies());
			// EntityUtils reads the whole body and falls back to UTF-8 only when the response
			// declares no charset.
			return response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity(), "UTF-8");
		} catch (Exception e) {
			// Aborting ends the exchange so the pooled connection is not left held by a failed
			// request.
			request.abort();
			// rethrow never returns; the throw keyword only tells the compiler that the method
			// ends here.
			throw HttpUtil.<RuntimeException>rethrow(e);
		}
	}

	/**
	 * Rebuilds a client cookie from the cached copy, carrying over name, value, domain, path,
	 * expiry and version; any other cookie attribute keeps BasicClientCookie's default.
	 */
	private static Cookie toCookie(CookieWrapper w) {
		BasicClientCookie c = new BasicClientCookie(w.getName(), w.getValue());
		c.setDomain(w.getDomain());
		c.setPath(w.getPath());
		c.setExpiryDate(w.getExpiryDate());
		c.setVersion(w.getVersion());
		return c;
	}

	/** Hands the network error on as it is (UnknownHostException, SocketTimeoutException ...), for the load tasks' catches. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> T rethrow(Throwable t) throws T {
		// The cast to T is erased at run time, so a checked exception such as IOException is
		// thrown without being declared or wrapped.
		throw (T) t;
	}
}
