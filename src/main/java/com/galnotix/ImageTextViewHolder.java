/*
 * Groups five image views and three text views for one row of the medical records adapter; only
 * the adapter is set at construction, and the view fields start null until a caller assigns them.
 */
package com.galnotix;

import android.widget.ImageView;
import android.widget.TextView;

class ImageTextViewHolder {

    ImageView firstImage;
    ImageView secondImage;
    ImageView thirdImage;
    ImageView fourthImage;
    TextView firstText;
    TextView secondText;
    TextView thirdText;
    ImageView fifthImage;
    final MedicalRecordsAdapter adapter;

    ImageTextViewHolder(MedicalRecordsAdapter adapter) {
        this.adapter = adapter;
    }
}
