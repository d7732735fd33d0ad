/*
 * Receives the outcome of an image request for a PromoItemView: failures are ignored, and on
 * success the bitmap is transformed by BitmapHelper with 9f and queued as a SetImageRunnable.
 */
package com.ads;

import android.graphics.Bitmap;

import com.ads.core.AdTaskQueue;
import com.ads.net.UrlTrackerListener;
import com.ads.net.UrlTracker;

final class ImageLoadCallback implements UrlTrackerListener {
	final PromoItemView owner;
	private String imageUrl;

	ImageLoadCallback(PromoItemView promoItem,String imgUrl) {
		owner = promoItem;
		imageUrl = imgUrl;
	}

	@Override
	public final void onFailure(UrlTracker request,
			int responseCode) {
	}

	@Override
	public final void onSuccess(UrlTracker request) {
		// ignore images that arrive after the item was bound to another url
		if (imageUrl.equals(owner.url)) {
			// getBitmap may yield null; the null is still posted, which clears the image view.
			Bitmap img = request.getBitmap();
			if (img != null) {
				img = BitmapHelper.transform(img, 9f);
			}
			AdTaskQueue.post(new SetImageRunnable(this, img));
		}
	}

}
