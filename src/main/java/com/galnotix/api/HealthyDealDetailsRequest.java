/*
 * Delivers the raw reply body as a String to the listener, and the request queue serves it before
 * normal- and low-priority work.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

/**
 * Overrides only getPriority(), returning Priority.HIGH; it adds no map entries of its own.
 */
final class HealthyDealDetailsRequest extends StringRequest
{

	HealthyDealDetailsRequest(final int method, final String url, Listener<String> mainListener, ErrorListener errorListener)
	{
		// Method and url pass straight to StringRequest; any query must already be in the url.
		super(method, url, mainListener, errorListener);
	}

	@Override
	public Priority getPriority()
	{
		return Priority.HIGH;
	}
}
