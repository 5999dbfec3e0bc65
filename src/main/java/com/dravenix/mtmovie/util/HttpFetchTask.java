/*
 * Downloads a URL on the calling thread with a new AndroidHttpClient. On HTTP 200 with a body, the
 * whole body goes as one byte array to ImageExecutor.deliverData, along with the stored executor
 * and callback. Any other status is logged and nothing is delivered. An IOException is printed and
 * also delivers nothing.
 */
package com.dravenix.mtmovie.util;

import android.net.http.AndroidHttpClient;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;

/**
 * 任务：下载url对应的数据
 * 
 *	
 */
final class HttpFetchTask implements Runnable {

	final ImageExecutor executor;
	
	final String url;
	final DataCallback callback;
	
	HttpFetchTask(ImageExecutor executor, String url, DataCallback callback) {
		this.executor = executor;
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public final void run() {
		AndroidHttpClient	client = AndroidHttpClient.newInstance("Android");
		HttpGet get = new HttpGet(url);
		ByteArrayOutputStream baos = null;
		try {
			HttpResponse response = client.execute(get);
			int statusCode = response.getStatusLine().getStatusCode();
			if (HttpStatus.SC_OK != statusCode) {
				Log.i("--Main--", url + "中下载数据出错!,错误码:" + statusCode);
				return;
			}
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				baos = new ByteArrayOutputStream();
				entity.writeTo(baos);
				
				ImageExecutor.deliverData(executor, callback, baos.toByteArray());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The buffer exists only if an entity was read. The client is closed on every path,
			// including the early return on a non-200 status.
			if (null != baos) {
				try {
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			client.close();
			client.getConnectionManager().shutdown();
		}
	}
}
