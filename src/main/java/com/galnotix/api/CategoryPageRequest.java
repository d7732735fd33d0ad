/*
 * Posts one page of a category listing. The constructor fixes the category id and offset, and
 * Volley reads them back through getParams() when it builds the form body. The request is queued
 * at HIGH priority.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class CategoryPageRequest extends StringRequest
{

	final String categoryId;
	final String offset;

	CategoryPageRequest(final int method, final String url, Listener<String> mainListener, ErrorListener errorListener,
						final String categoryId, final String offset)
	{
		super(method, url, mainListener, errorListener);
		this.categoryId = categoryId;
		this.offset = offset;
	}

	/**
	 * A new map is built on each call. version is always the literal NEW, whatever the caller
	 * passes, while the other two values are stored exactly as given.
	 */
	@Override protected Map<String, String> getParams()
	{
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("categoryId", categoryId);
		requestMap.put("offset", offset);
		requestMap.put("version", "NEW");
		return requestMap;
	}

	@Override public Priority getPriority()
	{
		return Priority.HIGH;
	}
}
