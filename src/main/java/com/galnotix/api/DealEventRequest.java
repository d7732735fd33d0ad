/*
 * Reports a user action on a deal. The caller supplies the business id, deal id and event name.
 * getParams() adds the user's id, phone, email, city, coordinates, locality and device details
 * from stored preferences. In a shared queue, waiting HIGH and NORMAL requests are dispatched
 * before this one.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.galnotix.utils.AppPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Only businessId, dealId and eventName are fixed at construction; the rest is read from
 * AppPreferences each time getParams() runs.
 */
final class DealEventRequest extends StringRequest {

	final String businessId;
	final String dealId;
	final String eventName;

	DealEventRequest(final int method, final String url, final Listener<String> mainListener,
					 final ErrorListener errorListener, final String businessId, final String dealId,
					 final String eventName) {
		super(method, url, mainListener, errorListener);
		this.businessId = businessId;
		this.dealId = dealId;
		this.eventName = eventName;
	}

	@Override protected Map<String, String> getParams() {
		final Map<String, String> requestMap = new HashMap<String, String>();
		// Values come from preferences when the body is built, not at construction. A login or
		// location change between enqueueing and sending therefore shows up in the request. The
		// user id defaults to the string 0, and every other value defaults to an empty string.
		requestMap.put("userId", AppPreferences.getString("user_id", "0"));
		requestMap.put("businessId", businessId);
		requestMap.put("dealId", dealId);
		requestMap.put("eventName", eventName);
		requestMap.put("userPhone", AppPreferences.getString("user_mobile_number", ""));
		requestMap.put("userEmail", AppPreferences.getString("email_id", ""));
		requestMap.put("city", AppPreferences.getString("current_user_location", ""));
		// state is always sent empty. Only city is taken from preferences.
		requestMap.put("state", "");
		requestMap.put("lat", AppPreferences.getString("latitude_auto", ""));
		requestMap.put("lon", AppPreferences.getString("longitude_auto", ""));
		requestMap.put("userLocality", AppPreferences.getString("current_user_sub_locality", ""));
		requestMap.put("deviceId", AppPreferences.getString("device_details", ""));

		return requestMap;
	}

	/**
	 * Like EventBatchRequest, this returns Priority.LOW rather than Priority.HIGH.
	 */
	@Override public Priority getPriority() {

		return Priority.LOW;
	}
}
