package com.ads.core;

/**
 * The ad server's address (system property galnotix.ad.url) and the install referrer's address.
 */
public final class AdConfig {
	public static final String AD_URL_SETTING = "galnotix.ad.url";

	/** Where ReferrerTracker reports the install referrer; no reports while it is empty. */
	public static String referrerUrl;

	public static String adUrl(String endpoint) {
		return System.getProperty(AD_URL_SETTING, "http://127.0.0.1:8089/") + endpoint;
	}
}
