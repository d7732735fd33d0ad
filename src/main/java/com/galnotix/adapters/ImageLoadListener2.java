package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.galnotix.R;

/**
 * Shows the activity's progressBar when loading starts and hides it on failure or completion; b
 * does nothing.
 */
class ImageLoadListener2 implements com.e.a.b.f.a_2 {

	final ImageActivity activity;

	ImageLoadListener2(ImageActivity activity) {
		this.activity = activity;
	}

	// Loading started
	@Override
	public void a(String imageUri, View view) {
		ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
	}

	// Loading failed
	@Override
	public void a(String imageUri, View view, com.e.a.b.a.b failReason) {
		ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
	}

	// Loading complete
	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		ProgressBar progressBar = (ProgressBar) activity.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void b(String imageUri, View view) {
	}

}
