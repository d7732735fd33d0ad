/*
 * Sends a hospital id and a user id as form fields and returns the reply body to the listener as a
 * String, dispatched at high priority.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries a hospital and the user asking for it, each put in under a key matching its field name.
 */
final class HospitalDetailsRequest extends StringRequest
{

	final String hospitalId;
	final String userId;

	HospitalDetailsRequest(final int method, final String url, Listener<String> mainListener, ErrorListener errorListener,
						final String hospitalId, final String userId)
	{
		super(method, url, mainListener, errorListener);
		this.hospitalId = hospitalId;
		this.userId = userId;
	}

	@Override protected Map<String, String> getParams()
	{
		// A fresh map on each call; Volley reads it only when building a POST or PUT body, so a
		// GET carries neither id.
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("hospitalId", hospitalId);
		requestMap.put("userId", userId);
		return requestMap;
	}

	@Override public Priority getPriority()
	{
		return Priority.HIGH;
	}
}
