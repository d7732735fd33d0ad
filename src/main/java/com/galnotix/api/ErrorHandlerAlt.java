package com.galnotix.api;

import com.a.a.af;
import com.a.a.z;

/**
 * Same empty behavior as ErrorHandler; the error is ignored.
 */
final class ErrorHandlerAlt implements z
{
	@Override
	public void a(final af error)
	{
		// Do nothing
	}
}
