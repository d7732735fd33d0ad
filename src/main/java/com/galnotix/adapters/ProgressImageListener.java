package com.galnotix.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.e.a.b.a.b;
import com.e.a.b.f.a_2;
import com.galnotix.R;

/**
 * Drives the host dialog's single R.id.progressBar. The two-argument a shows it; both the failure
 * and the Bitmap overloads hide it. It is looked up on every callback.
 */
class ProgressImageListener implements a_2 {
	final ImageSwitcherDialog3 host;

	ProgressImageListener(ImageSwitcherDialog3 host)
	{
		this.host=host;
	}
	@Override
	public void a(String imageUri, View view) {
		ProgressBar progressBar=(ProgressBar)host.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String imageUri, View view, b failReason) 
	{
		ProgressBar progressBar=(ProgressBar)host.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) 
	{
		ProgressBar progressBar=(ProgressBar)host.findViewById(R.id.progressBar);
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void b(String imageUri, View view) {
		
	}

}
