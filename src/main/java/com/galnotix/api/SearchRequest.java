package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

import java.util.HashMap;
import java.util.Map;

/**
 * Search request carrying a search key and an offset.
 */
final class SearchRequest extends aj {

	final String searchKey;
	/**
	 * offset stays a String and is put in unchanged; no number check happens here.
	 */
	final String offset;

	SearchRequest(final int method, final String url, final aa<String> mainListener, final z errorListener,
				  final String searchKey, final String offset) {
		super(method, url, mainListener, errorListener);
		this.searchKey = searchKey;
		this.offset = offset;
	}

	@Override protected Map<String, String> p() {
		final Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("searchKey", searchKey);
		requestMap.put("offset", offset);
		return requestMap;
	}

	@Override
	public t u() {
		return t.HIGH;
	}
}
