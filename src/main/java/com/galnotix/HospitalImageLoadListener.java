/*
 * Image-loading callbacks that drive the dialog's progress bar, found under R.id.progressBar each
 * time. The bar becomes visible when a load starts and becomes GONE, taking no layout space, once
 * the load completes or fails.
 */
package com.galnotix;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class HospitalImageLoadListener implements ImageLoadingListener {
	final RateTheHospitalActivity activity;
	final Dialog dialog;
	
	HospitalImageLoadListener(final RateTheHospitalActivity activity, final Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * This cast needs the dialog's content to hold a ProgressBar under that id; otherwise it
	 * throws.
	 */
	@Override
	public void onLoadingStarted(final String imageUri, final View view) {
		((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {
		((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(final String imageUri, final View view, final Bitmap bitmap) {
		((ProgressBar) this.dialog.findViewById(R.id.progressBar)).setVisibility(View.GONE);
	}

	/**
	 * A cancelled load leaves the bar as onLoadingStarted set it.
	 */
	@Override
	public void onLoadingCancelled(final String imageUri, final View view) {

	}

}
