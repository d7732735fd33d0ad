/*
 * Sends a notification record built from five caller-supplied strings as a HIGH-priority Volley
 * string request. Unlike most requests in this package, getParams() uses snake_case keys such as
 * user_id and notification_type, so the wire names differ from the Java field names.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class NotificationRequest extends StringRequest {

	final String userId;
	final String requestId;
	final String message;
	final String deviceId;
	final String notificationType;

	NotificationRequest(final int method, final String url, final Listener<String> mainListener,
						final ErrorListener errorListener, final String userId, final String requestId, final String message,
						final String deviceId, final String notificationType) {
		super(method, url, mainListener, errorListener);
		this.userId = userId;
		this.requestId = requestId;
		this.message = message;
		this.deviceId = deviceId;
		this.notificationType = notificationType;
	}

	@Override
	protected Map<String, String> getParams() {
		// Only the key strings set what the server receives. Renaming a Java field changes nothing
		// on the wire, but editing a key string does.
		Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("user_id", userId);
		requestMap.put("request_id", requestId);
		requestMap.put("message", message);
		requestMap.put("device_id", deviceId);
		requestMap.put("notification_type", notificationType);
		return requestMap;
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}
}
