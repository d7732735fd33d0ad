package com.galnotix.api;

import com.a.a.a.aj;
import com.a.a.aa;
import com.a.a.t;
import com.a.a.z;

/**
 * Overrides only u(), returning t.HIGH; it adds no map entries of its own.
 */
final class PingRequest extends aj
{

	PingRequest(final int method, final String url, aa<String> mainListener, z errorListener)
	{
		super(method, url, mainListener, errorListener);
	}

	@Override
	public t u()
	{
		return t.HIGH;
	}
}
