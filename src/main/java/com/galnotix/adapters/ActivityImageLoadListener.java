/*
 * Turns Universal Image Loader callbacks into visibility changes on one spinner in the given
 * activity. Each callback looks up R.id.progressBar again, so the activity's current layout must
 * contain that view, or the lookup returns null and setVisibility throws.
 */
package com.galnotix.adapters;

import com.nostra13.universalimageloader.core.assist.FailReason;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.galnotix.R;

/**
 * Shows the activity's progressBar when loading starts and hides it on failure or completion;
 * onLoadingCancelled does nothing.
 */
class ActivityImageLoadListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {

	final Activity activity;

	ActivityImageLoadListener(Activity activity) {
		this.activity = activity;
	}

	// Loading started
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
	}

	// Loading failed
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
	}

	// Loading complete
	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Cancellation changes nothing, so the spinner keeps whatever visibility the start callback
	 * gave it.
	 */
	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}
