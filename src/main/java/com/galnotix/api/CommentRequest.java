/*
 * Submits a comment on a post as a Volley string request. The five text values are captured at
 * construction and returned by getParams() as form fields. The reply string and any error go to
 * the listeners passed in.
 */
package com.galnotix.api;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.Response.Listener;
import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;

import java.util.HashMap;
import java.util.Map;

final class CommentRequest extends StringRequest
{

	final String comment;
	final String commenterName;
	final String commenterEmail;
	final String postId;
	final String parentId;

	CommentRequest(final int method, final String url, Listener<String> mainListener, ErrorListener errorListener,
				   final String comment, final String commenterName, final String commenterEmail,
				   final String postId, final String parentId)
	{
		super(method, url, mainListener, errorListener);
		this.comment = comment;
		this.commenterName = commenterName;
		this.commenterEmail = commenterEmail;
		this.postId = postId;
		this.parentId = parentId;
	}

	/**
	 * Keys match the field names one to one and values are stored as given. HashMap keeps a null
	 * value as a key mapped to null rather than dropping the key.
	 */
	@Override protected Map<String, String> getParams()
	{
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("comment", comment);
		requestMap.put("commenterName", commenterName);
		requestMap.put("commenterEmail", commenterEmail);
		requestMap.put("postId", postId);
		requestMap.put("parentId", parentId);
		return requestMap;
	}

	/**
	 * HIGH lets Volley's request queue dispatch this ahead of waiting NORMAL and LOW requests.
	 */
	@Override public Priority getPriority()
	{
		return Priority.HIGH;
	}
}
