/*
 * Uploads a batch of events that the caller has already serialized into one string. The string is
 * sent as is, with no parsing or checking here.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one string under the key eventArray and returns Priority.LOW from getPriority(), unlike most requests in
 * this package.
 */
final class EventBatchRequest extends StringRequest
{

	final String eventArray;

	EventBatchRequest(final int method, final String url, final Listener<String> mainListener, final ErrorListener errorListener,
							final String eventArray)
	{
		super(method, url, mainListener, errorListener);
		this.eventArray = eventArray;
	}

	@Override protected Map<String, String> getParams()
	{
		final Map<String, String> requestMap = new HashMap<String, String>();
		// The map always holds exactly this one pair, so whatever eventArray contains, an empty
		// string included, is sent under that key.
		requestMap.put("eventArray", eventArray);
		return requestMap;
	}

	@Override public Priority getPriority()
	{
		return Priority.LOW;
	}
}
