/*
 * Sends a category id, post id and user email, captured at construction, as the form body of a
 * HIGH-priority Volley string request. The reply goes to the caller's listener.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class PostCategoryRequest extends StringRequest
{

	final String categoryId;
	final String postId;
	final String userEmail;

	PostCategoryRequest(final int method, final String url, Listener<String> mainListener, ErrorListener errorListener,
						final String categoryId, final String postId, final String userEmail)
	{
		super(method, url, mainListener, errorListener);
		this.categoryId = categoryId;
		this.postId = postId;
		this.userEmail = userEmail;
	}

	/**
	 * Keys are camelCase and match the field names, in the same style as CategoryPageRequest and
	 * SubscriptionRequest. Values go in exactly as stored.
	 */
	@Override protected Map<String, String> getParams()
	{
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("categoryId", categoryId);
		requestMap.put("postId", postId);
		requestMap.put("userEmail", userEmail);
		return requestMap;
	}

	@Override public Priority getPriority()
	{
		return Priority.HIGH;
	}
}
