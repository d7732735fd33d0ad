/*
 * Sends a user id and a contacts string as form fields, then hands the reply body to the listener
 * as a String; Volley's queue dispatches it at high priority.
 */
package com.galnotix.api;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the user id and, for the contact sync-up, the phone numbers of the contacts.
 */
final class FavouritesRequest extends StringRequest {

	final String userId;
	final String contacts;

	FavouritesRequest(final int method, final String url, final Listener<String> mainListener,
					  final ErrorListener errorListener, final String userId, final String contacts) {
		super(method, url, mainListener, errorListener);
		this.userId = userId;
		this.contacts = contacts;
	}

	@Override
	protected Map<String, String> getParams() {
		// Built anew on each call; Volley reads it only for a POST or PUT body, so with GET both
		// fields are dropped.
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("userId", userId);
		requestMap.put("contacts", contacts);
		return requestMap;
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}
}
