/*
 * Resolves relative links with java.net.URI against the given base, or against the ad server's
 * base when it is null, and fires links on a new thread without reading the reply.
 */
package com.ads.util;

import com.ads.core.AdConfig;
import com.ads.net.UrlTracker;

import java.net.URI;

/**
 * Makes links full against a base (the ad server when none) and fires tracking links.
 */
public final class UrlResolver {

	public static URI resolve(String url, String base) {
		return URI.create(base != null ? base : AdConfig.adUrl("")).resolve(url);
	}

	public static void fireUrl(String url) {
		new UrlTracker(url, null).execute(true);
	}
}
