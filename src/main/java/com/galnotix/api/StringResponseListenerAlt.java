package com.galnotix.api;

import com.a.a.aa;

/**
 * Same empty behavior as StringResponseListener; the response is ignored.
 */
final class StringResponseListenerAlt implements aa<String>
{
	@Override
	public void a(final String response)
	{
		// Do nothing
	}
}
