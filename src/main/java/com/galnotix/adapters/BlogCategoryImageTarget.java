package com.galnotix.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Bound to one row's ImageView. Both overrides defer to com.c.a.g.b.d unchanged, and adapter is
 * never read here.
 */
class BlogCategoryImageTarget extends com.c.a.g.b.d {

	final BlogCategoryAdapter adapter;

	BlogCategoryImageTarget(BlogCategoryAdapter adapter, ImageView imgview) {
		super(imgview);
		this.adapter = adapter;

	}

	@Override
	public void a(com.c.a.d.d.c.b resource,
			com.c.a.g.a.e animation) {
		super.a(resource, animation);

	}

	@Override
	public void a(Exception e, Drawable errorDrawable) {
		super.a(e, errorDrawable);
	}

}
