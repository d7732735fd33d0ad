/*
 * Builds server URLs by appending an endpoint to the base, which is read on every call, so a
 * changed property applies to the next URL.
 */
package com.ads.core;

/**
 * The ad server's addresses, all on the base address in the system property galnotix.ad.url.
 */
public final class AdConfig {
	public static final String AD_URL_SETTING = "galnotix.ad.url";

	/** Where ReferrerTracker reports the install referrer. */
	public static String referrerUrl() {
		return adUrl("referrer");
	}

	public static String adUrl(String endpoint) {
		// The default is a local address. The endpoint is appended directly, so the base must end
		// with a slash.
		return System.getProperty(AD_URL_SETTING, "http://127.0.0.1:8089/") + endpoint;
	}
}
