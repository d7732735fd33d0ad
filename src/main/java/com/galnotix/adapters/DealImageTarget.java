package com.galnotix.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Both overrides only call the base class, so loading behaves exactly as in the base target.
 */
class DealImageTarget extends com.c.a.g.b.d {
    final HealthyDealsAdapter adapter;

    DealImageTarget(HealthyDealsAdapter adapter, ImageView imageView) {
        super(imageView);
        this.adapter = adapter;
    }

    @Override
    public void a(com.c.a.d.d.c.b resource, com.c.a.g.a.e glideAnimation) {
        super.a(resource, glideAnimation);
    }

    @Override
    public void a(Exception e, Drawable errorDrawable) {
        super.a(e, errorDrawable);

    }

}
