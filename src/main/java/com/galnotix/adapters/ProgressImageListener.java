package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.galnotix.R;

/**
 * Drives the host dialog's single R.id.progressBar. onLoadingStarted shows it; both the failure
 * and the Bitmap overloads hide it. It is looked up on every callback.
 */
class ProgressImageListener implements ImageLoadingListener {
	final FavoritePhotoSwitcherDialog host;

	ProgressImageListener(FavoritePhotoSwitcherDialog host)
	{
		this.host=host;
	}
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		ProgressBar progressBar=(ProgressBar)host.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) 
	{
		ProgressBar progressBar=(ProgressBar)host.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) 
	{
		ProgressBar progressBar=(ProgressBar)host.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		
	}

}
