package com.ads;

import android.graphics.Bitmap;

import com.ads.util.AdUtils;

final class SetImageRunnable implements Runnable {
	private ImageLoadCallback parent;
	private Bitmap bitmap;

	SetImageRunnable(ImageLoadCallback callback, Bitmap img) {
		parent = callback;
		bitmap = img;
	}

	@Override
	public final void run() {
		// A null bitmap clears the image, and any view error is logged rather than rethrown.
		try {
			parent.owner.imageView.setImageBitmap(bitmap);
		} catch (Throwable ex) {
			AdUtils.logError(ex, "set view image failed!");
		}
	}
}
