/*
 * Every public method goes through request(). The three POST variants are identical apart from
 * their names.
 */
package com.tallevo.trafficevaluate.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * HTTP requests to the server: form POST (UTF-8) and GET. Each returns the reply body, or null
 * when the request fails or the server does not answer 200.
 */
public class CInternetRequest {

	public static String postHttp(String url, Map<String, String> params) {
		return request(url, params, true);
	}

	public static String postRequest(String url, Map<String, String> params) {
		return request(url, params, true);
	}

	public static String postChangeRequest(String url, Map<String, String> params) {
		return request(url, params, true);
	}

	public static String getRequest(String url) {
		return request(url, null, false);
	}

	/**
	 * POST sends params as a form body; GET sends no body. Any exception, including a malformed or
	 * null url, yields null. The finally block always disconnects the connection.
	 */
	private static String request(String url, Map<String, String> params, boolean post) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			if (post) {
				StringBuilder body = new StringBuilder();
				if (params != null) {
					for (Map.Entry<String, String> entry : params.entrySet()) {
						// Pairs are joined with &, e.g. {a=1, b=x y} gives a=1&b=x+y. Pair order
						// follows the map's iteration order.
						if (body.length() > 0) {
							body.append('&');
						}
						body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
								.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
					}
				}
				byte[] data = body.toString().getBytes("UTF-8");
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(data);
				out.close();
			}
			// Any status other than 200 returns null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			in.close();
			// The whole body is held in memory and decoded as UTF-8, whatever charset the server
			// declares.
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
