/*
 * Each instance makes one request: execute() runs it on a new thread or inline, run() keeps the
 * body of a 200 reply, and the listener then hears success or failure on that same thread. The
 * body is kept as bytes, so getContent() and getBitmap() can read it as text or as an image after
 * onSuccess.
 */
package com.ads.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ads.util.AdUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches one URL (GET) and hands the reply to its listener, which reads it as text or as a bitmap.
 * Without a listener it only fires the URL (tracking).
 */
public class UrlTracker implements Runnable {
	private final String url;
	private final UrlTrackerListener listener;
	private byte[] body;

	public UrlTracker(String url, UrlTrackerListener listener) {
		this.url = url;
		this.listener = listener;
	}

	public String getUrl() {
		return url;
	}

	public String getContent() {
		return body == null ? null : new String(body, StandardCharsets.UTF_8);
	}

	public Bitmap getBitmap() {
		return body == null ? null : BitmapFactory.decodeByteArray(body, 0, body.length);
	}

	/** Fetches on a new thread when async, else on this one. */
	public void execute(boolean async) {
		if (async) {
			new Thread(this).start();
		} else {
			run();
		}
	}

	@Override
	public void run() {
		// The code stays 0 when the connection throws before a response code is read, so onFailure
		// receives 0.
		int code = 0;
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			code = connection.getResponseCode();
			// Any other code leaves body null, so the request ends in onFailure with that code.
			if (code == HttpURLConnection.HTTP_OK) {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// read returns -1 at the end of the stream; the loop also stops on 0, which a
				// blocking read into a non-empty buffer does not return.
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				in.close();
				body = out.toByteArray();
			}
			connection.disconnect();
		} catch (IOException e) {
			AdUtils.logError(e, "request failed: " + url);
		}
		if (listener != null) {
			// An empty 200 body is still a non-null array, so it counts as success.
			if (body != null) {
				listener.onSuccess(this);
			} else {
				listener.onFailure(this, code);
			}
		}
	}
}
