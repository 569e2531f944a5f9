/*
 * Runs each union-server request on a new thread. request builds the form body through post and
 * reads the reply with the parser chosen by path, then hands the outcome to the main looper. The
 * Callback hears once per request: onSuccess with Data for Code 0, onFailure with the reply's code
 * and message for any other code, and onFailure(-1, exception text) when posting or parsing threw.
 */
package com.calrarex.juhe.net;

import android.os.Handler;
import android.os.Looper;

import com.calrarex.juhe.bean.ChargeOrderInfo;
import com.calrarex.juhe.bean.InitDataEntity;
import com.calrarex.juhe.bean.ResponBaseData;
import com.calrarex.juhe.bean.UserLoginEntity;
import com.calrarex.juhe.common.ResourceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

/**
 * Posts requests to the union server off the main thread and answers on the main thread.
 */
public final class HttpClient {

	/**
	 * Posts the params form-encoded to the server host plus path, and parses the reply with the bean
	 * of that path.
	 */
	public static void request(final String path, final Callback callback, final HashMap params) {
		// Bound to the main looper rather than the caller's, so request may be called from any
		// thread and the callback still runs on the main thread.
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResponBaseData respon = null;
				Object data = null;
				String error = null;
				try {
					String json = post(ResourceUtil.getInstance().getServerHost() + path, params);
					// Any path besides init and login falls through to the order parser. If a
					// parser returns null, as they do for empty input, getData throws a
					// NullPointerException, which the catch turns into onFailure(-1, ...).
					if (path.equals("/union/basic/init")) {
						InitDataEntity.InitRespon reply = InitDataEntity.jsonToResponEntity(json);
						data = reply.getData();
						respon = reply;
					} else if (path.equals("/union/users/login")) {
						UserLoginEntity.UserLoginRespon reply = UserLoginEntity.jsonToResponEntity(json);
						data = reply.getData();
						respon = reply;
					} else {
						ChargeOrderInfo.OrderInfoRespon reply = ChargeOrderInfo.jsonToResponEntity(json);
						data = reply.getData();
						respon = reply;
					}
				} catch (Exception e) {
					error = e.toString();
				}
				final ResponBaseData result = respon;
				final Object resultData = data;
				final String message = error;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (result == null) {
							callback.onFailure(-1, message);
						} else if (result.getCode() == 0) {
							callback.onSuccess(resultData);
						} else {
							callback.onFailure(result.getCode(), result.getMessage());
						}
					}
				});
			}
		}).start();
	}

	private static String post(String url, HashMap params) throws IOException {
		StringBuilder form = new StringBuilder();
		// Keys follow HashMap iteration order, so field order in the body is not fixed, and a null
		// value is sent as the text null. For example {Data="a b"} gives Data=a+b.
		for (Object key : params.keySet()) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(String.valueOf(key), "UTF-8")).append('=')
					.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setDoOutput(true);
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		// For an HTTP error status getInputStream throws an IOException, so such a reply never
		// reaches a parser and ends as onFailure(-1).
		InputStream in = connection.getInputStream();
		ByteArrayOutputStream reply = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n; (n = in.read(buffer)) != -1;) {
			reply.write(buffer, 0, n);
		}
		in.close();
		return reply.toString("UTF-8");
	}
}
