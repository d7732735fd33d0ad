/*
 * Sends one device identifier to the server as a HIGH-priority Volley string request. The value is
 * fixed at construction and returned by getParams() as the only form field.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class DeviceRequest extends StringRequest {

	final String userDeviceId;

	DeviceRequest(final int method, final String url, Listener<String> mainListener,
				  ErrorListener errorListener, final String userDeviceId) {
		super(method, url, mainListener, errorListener);
		this.userDeviceId = userDeviceId;
	}

	@Override protected Map<String, String> getParams() {
		final Map<String, String> requestMap = new HashMap<String, String>();
		// The key is spelled userDeviceID, with a capital ID, the same key SubscriptionRequest
		// uses for this value.
		requestMap.put("userDeviceID", userDeviceId);
		return requestMap;
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}
}
