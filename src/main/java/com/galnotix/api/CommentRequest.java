package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries a comment with its author's name and email, the post id and a parent id.
 */
final class CommentRequest extends aj
{

	final String comment;
	final String commenterName;
	final String commenterEmail;
	final String postId;
	final String parentId;

	CommentRequest(final int method, final String url, aa<String> mainListener, z errorListener,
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

	@Override protected Map<String, String> p()
	{
		// All five fields go in as given; HashMap accepts null values, so a null parentId is still
		// present under its key.
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("comment", comment);
		requestMap.put("commenterName", commenterName);
		requestMap.put("commenterEmail", commenterEmail);
		requestMap.put("postId", postId);
		requestMap.put("parentId", parentId);
		return requestMap;
	}

	@Override public t u()
	{
		return t.HIGH;
	}
}
