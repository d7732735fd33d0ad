package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends one string under the key eventArray and returns t.LOW from u(), unlike most requests in
 * this package.
 */
final class EventBatchRequest extends aj
{

	final String eventArray;

	EventBatchRequest(final int method, final String url, final aa<String> mainListener, final z errorListener,
							final String eventArray)
	{
		super(method, url, mainListener, errorListener);
		this.eventArray = eventArray;
	}

	@Override protected Map<String, String> p()
	{
		final Map<String, String> requestMap = new HashMap<String, String>();
		// The batch is put in exactly as given; no encoding happens here.
		requestMap.put("eventArray", eventArray);
		return requestMap;
	}

	@Override public t u()
	{
		return t.LOW;
	}
}
