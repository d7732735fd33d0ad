package com.galnotix.api;

import com.a.a.aa;

/**
 * Empty callback; the response string is dropped.
 */
final class StringResponseListener implements aa<String>
{

	@Override public void a(final String response)
	{
	}
}
