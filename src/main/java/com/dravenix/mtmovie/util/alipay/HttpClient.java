/*
 * Posts form data and downloads files over HttpURLConnection for the payment plugin. post sends
 * its content as a single url-encoded form field named requestData and returns the response body,
 * while download saves a URL's body to a file. Both call configureProxy first, which picks up the
 * system default proxy only on a mobile network. Failures are printed and reported as null or
 * false.
 */
package com.dravenix.mtmovie.util.alipay;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dravenix.mtmovie.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public final class HttpClient {
	/**
	 * Milliseconds; 30000 gives both connect and read a 30 second limit.
	 */
	private int   connectTimeout = 30000;
	private int   readTimeout    = 30000;
	
	private Proxy	proxy = null;
	
	private Context context;
	
	public HttpClient(Context context) {
		this.context = context;
	}
	
	/**
	 * 检查网络环境并配置代理
	 */
	private void configureProxy() {
		ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = mConnectivity.getActiveNetworkInfo();
		
		// On any other network, or with none, proxy keeps its current value, which is null for a
		// new instance.
		if( info != null && info.isAvailable() && info.getType() == ConnectivityManager.TYPE_MOBILE ) {
			String proxyHost = android.net.Proxy.getDefaultHost();
			int proxyPort = android.net.Proxy.getDefaultPort();
			
			// A null host means no proxy is configured, so the connection goes direct.
			if( proxyHost != null ) {
				InetSocketAddress sa = new InetSocketAddress(proxyHost, proxyPort); 
				proxy = new Proxy(Proxy.Type.HTTP, sa);
			}
		}
	}
	
	public final String post(String content, String urlStr) {
		configureProxy();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("requestData", content));
		
		HttpURLConnection conn = null;
		
		try {
			// Produces the body requestData=<url-encoded content>, encoded as UTF-8.
			UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(params, "utf-8");

			URL url = new URL(urlStr);
			if( proxy != null ) {
				conn = (HttpURLConnection) url.openConnection(proxy);
			} else {
				conn = (HttpURLConnection) url.openConnection();
			}
			conn.setConnectTimeout(this.connectTimeout);
			conn.setReadTimeout(this.readTimeout);
			conn.setDoOutput(true);
			conn.addRequestProperty("Content-type", "application/x-www-form-urlencoded;charset=utf-8");
			conn.connect();
			
			OutputStream out = conn.getOutputStream();
			reqEntity.writeTo(out);
			out.flush();
			
			// Reads the whole response into one string.
			return StringUtils.readStream(conn.getInputStream());
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			conn.disconnect();
		}
		
		return null;
	}
	
	public final boolean download(String urlStr, String targetPath) {
		configureProxy();
		
		try {
			URL url = new URL(urlStr);
			HttpURLConnection conn;
			
			if( this.proxy != null ) {
				conn = (HttpURLConnection) url.openConnection(this.proxy);
			} else {
				conn = (HttpURLConnection) url.openConnection();
			}
			try {
				conn.setConnectTimeout(this.connectTimeout);
				conn.setReadTimeout(this.readTimeout);
				conn.setDoInput(true);
				conn.connect();
				
				InputStream inputStream = conn.getInputStream();
				try {
					File target = new File(targetPath);
					// createNewFile does nothing for an existing file; FileOutputStream then
					// truncates it, so a download replaces the bundled copy.
					target.createNewFile();
					FileOutputStream fileOutputStream = new FileOutputStream(target);
					try {
						byte[] buf = new byte[1024];
						int len;
						
						// read returns -1 at end of stream, which ends the loop.
						while ((len = inputStream.read(buf)) > 0)
							fileOutputStream.write(buf, 0, len);
					} finally {
						fileOutputStream.close();
					}
				} finally {
					inputStream.close();
				}
			} finally {
				conn.disconnect();
			}
			
			return true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return false;
	}
}
