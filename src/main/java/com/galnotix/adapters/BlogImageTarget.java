package com.galnotix.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Bound to one row's ImageView. Both overrides just defer to com.c.a.g.b.d, and adapter is stored
 * but unread.
 */
class BlogImageTarget extends com.c.a.g.b.d {

	final BlogAdapter adapter;

	BlogImageTarget(BlogAdapter adapter, ImageView imgview) {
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
