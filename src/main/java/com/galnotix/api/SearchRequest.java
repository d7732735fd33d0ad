/*
 * Requests one page of search results. The search key and offset are fixed at construction and
 * sent as form fields, and the reply string goes to the caller's listener.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class SearchRequest extends StringRequest {

	final String searchKey;
	/**
	 * offset is a String rather than a number, so the caller formats it. It is sent without any
	 * parsing or range check.
	 */
	final String offset;

	SearchRequest(final int method, final String url, final Listener<String> mainListener, final ErrorListener errorListener,
				  final String searchKey, final String offset) {
		super(method, url, mainListener, errorListener);
		this.searchKey = searchKey;
		this.offset = offset;
	}

	@Override protected Map<String, String> getParams() {
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("searchKey", searchKey);
		requestMap.put("offset", offset);
		return requestMap;
	}

	@Override
	public Priority getPriority() {
		return Priority.HIGH;
	}
}
