/*
 * Applies a loaded bitmap to the owning item's image view when run, logging rather than
 * propagating any failure.
 */
package com.ads;

import android.graphics.Bitmap;

import com.ads.util.AdUtils;

final class SetImageRunnable implements Runnable {
	private ImageLoadCallback callback;
	private Bitmap bitmap;

	SetImageRunnable(ImageLoadCallback callback, Bitmap bitmap) {
		this.callback = callback;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		// A null bitmap clears the image already shown.
		try {
			callback.owner.imageView.setImageBitmap(bitmap);
		} catch (Throwable ex) {
			AdUtils.logError(ex, "set view image failed!");
		}
	}
}
