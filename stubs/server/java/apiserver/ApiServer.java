// Stand-in for the app's server: answers api.movies.example, upload.movies.example and the image hosts, reached
// through the JVM's HTTP proxy settings (requests arrive in proxy form). Not the real service.
package apiserver;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiServer {
	private static volatile ApiServer current;
	final Store store;
	private final HttpServer http;
	private final List<Object[]> routes = new ArrayList<>();
	private final Map<String, byte[]> pictures = new HashMap<>();

	/** A call's answer when it can't be done: {success:false, status, msg, error}. */
	static final class Fail extends RuntimeException {
		final int status;

		Fail(int status, String msg) {
			super(msg);
			this.status = status;
		}
	}

	interface Handler {
		Object handle(Req r, String[] a) throws Exception;
	}

	/** One request: form fields (query, url-encoded or multipart), uploaded files, the signed-in user. */
	static final class Req {
		final Map<String, String> form = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		Integer userId;
		String setCookie;

		String p(String k) {
			String v = form.get(k);
			return v == null ? "" : v.trim();
		}

		int i(String k) {
			return (int) l(k);
		}

		long l(String k) {
			try {
				return Long.parseLong(p(k));
			} catch (NumberFormatException e) {
				throw new Fail(-3, "参数" + k + "无效");
			}
		}

		int user() {
			if (userId == null)
				throw new Fail(-1, "请先登录");
			return userId;
		}
	}

	private ApiServer(int port, File data) throws Exception {
		store = new Store(data);
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::serve);
		http.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "api-stand-in");
			t.setDaemon(true);
			return t;
		}));
		new ContentRoutes(this, store).register();
		new TicketRoutes(this, store).register();
	}

	/** Starts the server on a loopback port (0 = any free one). Data from -Dapiserver.data or stubs/server/data. */
	public static ApiServer start(int port) throws IOException {
		if (System.getProperty("java.awt.headless") == null)
			System.setProperty("java.awt.headless", "true");
		try {
			ApiServer s = new ApiServer(port, new File(System.getProperty("apiserver.data", "stubs/server/data")));
			s.http.start();
			current = s;
			return s;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	public int port() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
		if (current == this)
			current = null;
	}

	/** For a test's own use only (no HTTP route does this): an Alipay/UnionPay payment or recharge went through. */
	public static boolean markPaid(long orderId) {
		ApiServer s = current;
		synchronized (s.store) {
			Store.Order o = s.store.orders.get(orderId);
			try {
				return o != null && (o.kind.equals("recharge") || o.thirdPartyAmount > 0) && s.store.pay(o);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** For a test's own use: the last binding code "sent by SMS" to a mobile number, or null. */
	public static String smsCode(String mobile) {
		synchronized (current.store) {
			for (String[] m : current.store.sms.values())
				if (m[0].equals(mobile))
					return m[1];
			return null;
		}
	}

	public static void main(String[] args) throws Exception {
		ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
		System.out.println("stand-in API server on 127.0.0.1:" + s.port() + " (use it as the HTTP proxy)");
	}

	/** Registers a route; "*" matches one path segment. */
	void on(String pattern, Handler h) {
		routes.add(new Object[] { pattern.split("/"), h });
	}

	private void serve(HttpExchange ex) throws IOException {
		int code = 200;
		String type = "application/json; charset=utf-8";
		byte[] body;
		Req r = new Req();
		try {
			URI uri = ex.getRequestURI();
			// In proxy form the request URI carries the host; otherwise the Host header is used,
			// with any trailing :port stripped.
			String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
			String path = uri.getRawPath() == null ? "/" : uri.getRawPath();
			if (host.startsWith("api.") || host.startsWith("upload.") || host.equals("localhost") || host.equals("127.0.0.1")) {
				parse(ex, uri, r);
				Object out;
				synchronized (store) {
					out = dispatch(host.startsWith("upload.") ? "upload" + path : path, r);
				}
				body = String.valueOf(out).getBytes(StandardCharsets.UTF_8);
			} else {
				type = "image/png";
				body = picture(host + path);
			}
		} catch (Fail f) {
			body = failure(f.status, f.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
			code = 500;
			body = failure(-9, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		SimpleDateFormat rfc = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
		rfc.setTimeZone(TimeZone.getTimeZone("GMT"));
		ex.getResponseHeaders().set("Date", rfc.format(new Date()));
		if (r.setCookie != null)
			ex.getResponseHeaders().add("Set-Cookie", r.setCookie);
		ex.sendResponseHeaders(code, body.length);
		try (OutputStream o = ex.getResponseBody()) {
			o.write(body);
		}
	}

	static JSONObject failure(int status, String msg) {
		try {
			return new JSONObject().put("success", false).put("status", status).put("msg", msg).put("error", msg);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject o(Object... kv) {
		try {
			JSONObject j = new JSONObject();
			for (int i = 0; i < kv.length; i += 2)
				j.put((String) kv[i], kv[i + 1]);
			return j;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	static JSONObject ok() {
		return o("success", true, "status", 0, "msg", "", "error", "");
	}

	/** The route that matches with the fewest "*" segments wins, so literal paths beat look-alike patterns. */
	private Object dispatch(String path, Req r) throws Exception {
		String[] parts = path.replaceAll("^/+|/+$", "").split("/");
		for (int i = 0; i < parts.length; i++)
			parts[i] = URLDecoder.decode(parts[i], "UTF-8");
		Object[] best = null;
		List<String> bestArgs = null;
		for (Object[] route : routes) {
			String[] pat = (String[]) route[0];
			if (pat.length != parts.length)
				continue;
			List<String> args = new ArrayList<>();
			boolean ok = true;
			for (int i = 0; ok && i < pat.length; i++)
				if (pat[i].equals("*"))
					args.add(parts[i]);
				else
					ok = pat[i].equalsIgnoreCase(parts[i]);
			// Only a strictly smaller count of "*" segments replaces best, so on a tie the route
			// registered first wins.
			if (ok && (bestArgs == null || args.size() < bestArgs.size())) {
				best = route;
				bestArgs = args;
			}
		}
		if (best == null)
			throw new Fail(-9, "没有这个接口: " + path);
		return ((Handler) best[1]).handle(r, bestArgs.toArray(new String[0]));
	}

	private void parse(HttpExchange ex, URI uri, Req r) throws IOException {
		if (uri.getRawQuery() != null)
			form(uri.getRawQuery(), r.form);
		byte[] in = ex.getRequestBody().readAllBytes();
		String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		if (ct.startsWith("multipart/form-data"))
			multipart(in, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
		else if (in.length > 0)
			form(new String(in, StandardCharsets.UTF_8), r.form);
		List<String> cookies = ex.getRequestHeaders().get("Cookie");
		if (cookies != null)
			for (String line : cookies)
				for (String c : line.split(";")) {
					String[] kv = c.trim().split("=", 2);
					// A msession cookie signs the user in only if its id is a key in
					// store.sessions; an unknown id leaves userId null, so user() fails with -1.
					if (kv.length == 2 && kv[0].equals("msession") && store.sessions.containsKey(kv[1]))
						r.userId = store.sessions.get(kv[1]);
				}
	}

	private static void form(String s, Map<String, String> into) throws IOException {
		for (String kv : s.split("&"))
			if (!kv.isEmpty()) {
				String[] p = kv.split("=", 2);
				into.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
			}
	}

	private static void multipart(byte[] in, String boundary, Req r) {
		// ISO-8859-1 maps each byte to one char, so file parts come back byte for byte; text
		// fields are then decoded again as UTF-8.
		String all = new String(in, StandardCharsets.ISO_8859_1);
		for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
			int head = part.indexOf("\r\n\r\n");
			if (head < 0)
				continue;
			String headers = part.substring(0, head);
			String content = part.substring(head + 4).replaceAll("\r\n$", "");
			String name = headers.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
			if (headers.contains("filename="))
				r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
			else
				r.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
		}
	}

	/** A placeholder picture: one solid shape in one colour, both picked from the URL. */
	private synchronized byte[] picture(String key) throws IOException {
		byte[] png = pictures.get(key);
		if (png != null)
			return png;
		int h = key.hashCode();
		boolean wide = key.contains("/still") || key.contains("/news") || key.contains("/background") || key.contains("/cinema");
		int w = wide ? 320 : 200, ht = wide ? 200 : 280;
		BufferedImage im = new BufferedImage(w, ht, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = im.createGraphics();
		g.setColor(new Color(230, 230, 230));
		g.fillRect(0, 0, w, ht);
		g.setColor(Color.getHSBColor((h & 0xff) / 255f, 0.6f, 0.8f));
		switch (Math.abs(h % 3)) {
		case 0:
			g.fillOval(w / 4, ht / 4, w / 2, ht / 2);
			break;
		case 1:
			g.fillRect(w / 4, ht / 4, w / 2, ht / 2);
			break;
		default:
			g.fillPolygon(new int[] { w / 2, w / 4, 3 * w / 4 }, new int[] { ht / 4, 3 * ht / 4, 3 * ht / 4 }, 3);
		}
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(im, "png", out);
		pictures.put(key, png = out.toByteArray());
		return png;
	}

	/** Upload host: keeps the "temp" file part and answers its id. */
	Object upload(Req r) throws Exception {
		byte[] file = r.files.isEmpty() ? null : r.files.containsKey("temp") ? r.files.get("temp") : r.files.values().iterator().next();
		if (file == null || file.length == 0)
			throw new Fail(-3, "没有上传文件");
		String id = "up" + store.nextId();
		store.uploads.put(id, file);
		return new JSONObject().put("List", new JSONArray().put(new JSONObject().put("UploadId", id).put("Url", Store.img("upload", id))));
	}
}
