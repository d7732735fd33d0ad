package com.galnotix.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Both callbacks let the parent run first, then hide the progress bar, so it disappears on either
 * outcome.
 */
class DoctorImageTarget extends com.c.a.g.b.d {

	DoctorImageTarget(DoctorDetailsAdapter adapter,
			ImageView view) {
		super(view);
		this.owner = adapter;
	}

	final DoctorDetailsAdapter owner;
	
	@Override
	public void a(com.c.a.d.d.c.b arg0, com.c.a.g.a.e arg1) {
		super.a(arg0, arg1);
		// owner.holder is read when the callback fires, so this hides whichever holder the adapter
		// holds at that moment.
		owner.holder.progressBar.setVisibility(View.GONE);
	}
	
	@Override
	public void a(Exception arg0, Drawable arg1) {
		super.a(arg0, arg1);
		owner.holder.progressBar.setVisibility(View.GONE);
	}
}
