/*
 * Holds view references for one list row, with icon, divider, thumbnail, photo and text fields and
 * no behavior.
 */
package com.galnotix.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemViewHolder {
    ImageView menuIcon;
    ImageView topDivider;
    ImageView bottomDivider;
    ImageView thumbnail;
    TextView title;
    TextView subtitle;
    ImageView photo;
    TextView detail;
}
