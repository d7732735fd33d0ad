/*
 * A LinearLayout with one full-width ImageView, filled from an item map through a background
 * fetch.
 */
package com.ads;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ads.net.UrlTracker;

import java.util.HashMap;

/**
 * One row of the promo list: the promo's image, fetched from its "image" url.
 */
final class PromoItemView extends LinearLayout {
	final ImageView imageView;
	String url;

	PromoItemView(AdActivity activity, Context context) {
		super(context);
		imageView = new ImageView(context);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	void setItem(HashMap<String, String> item) {
		url = item.get("image");
		// The old bitmap is cleared first, so a reused row shows nothing while the new one loads;
		// the callback is given the url it was started for.
		imageView.setImageBitmap(null);
		new UrlTracker(url, new ImageLoadCallback(this, url)).execute(true);
	}
}
