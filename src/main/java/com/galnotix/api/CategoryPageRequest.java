package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

final class CategoryPageRequest extends aj
{

	final String categoryId;
	/**
	 * offset stays a String and is passed on unparsed.
	 */
	final String offset;

	CategoryPageRequest(final int method, final String url, aa<String> mainListener, z errorListener,
						final String categoryId, final String offset)
	{
		super(method, url, mainListener, errorListener);
		this.categoryId = categoryId;
		this.offset = offset;
	}

	@Override protected Map<String, String> p()
	{
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("categoryId", categoryId);
		requestMap.put("offset", offset);
		// version is fixed to "NEW" on every call; only categoryId and offset vary.
		requestMap.put("version", "NEW");
		return requestMap;
	}

	@Override public t u()
	{
		return t.HIGH;
	}
}
