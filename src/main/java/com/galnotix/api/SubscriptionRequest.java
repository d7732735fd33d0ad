/*
 * Sends a subscription choice as a HIGH-priority Volley string request. The category id, plan,
 * device id and email are captured at construction and returned by getParams() as four form
 * fields.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class SubscriptionRequest extends StringRequest {

	final String categoryId;
	final String subscriptionPlan;
	final String userDeviceId;
	final String userEmail;


	SubscriptionRequest(final int method, final String url,
						final Listener<String> mainListener, final ErrorListener errorListener,
						final String categoryId, final String subscriptionPlan, final String userDeviceId,
						final String userEmail) {
		super(method, url, mainListener, errorListener);
		this.categoryId = categoryId;
		this.subscriptionPlan = subscriptionPlan;
		this.userDeviceId = userDeviceId;
		this.userEmail = userEmail;
	}

	@Override protected Map<String, String> getParams() {
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("categoryId", categoryId);
		requestMap.put("subscriptionPlan", subscriptionPlan);
		// The key is userDeviceID with a capital ID, the same spelling DeviceRequest uses, while
		// the Java field is userDeviceId. Only the key string reaches the server.
		requestMap.put("userDeviceID", userDeviceId);
		requestMap.put("userEmail", userEmail);
		return requestMap;
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}
}
