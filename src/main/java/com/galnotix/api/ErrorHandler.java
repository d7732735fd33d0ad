package com.galnotix.api;

import com.a.a.af;
import com.a.a.z;

/**
 * Empty callback; any af passed in is ignored.
 */
final class ErrorHandler implements z
{

	@Override public void a(af error)
	{
	}
}
