/*
 * A plain holder for one healthy-deal row's image, text and distance views, plus the adapter that
 * made it; the package-private fields are assigned directly by that adapter.
 */
package com.galnotix.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views for one deal row, filled by HealthyDealsAdapter.getView; one new holder per row.
 */
public class HealthyDealViewHolder {
    final HealthyDealsAdapter adapter;
    ImageView image;
    TextView name, location, vendorName;
    TextView distanceUnitText;
    LinearLayout distanceLayout;
    TextView price, distanceText;

    public HealthyDealViewHolder(HealthyDealsAdapter adapter) {
        this.adapter = adapter;
    }

}
