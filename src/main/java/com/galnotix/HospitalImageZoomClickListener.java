/*
 * Click handler bound to one picture page that calls the details screen's onImageZoom with that
 * page's index.
 */
package com.galnotix;

import android.view.View;

/**
 * Forwards a tap on a hospital image to the activity with the index captured when the page was
 * built.
 */
class HospitalImageZoomClickListener implements View.OnClickListener {
        final HospitalImagePagerAdapter adapter;
        final int position;

        HospitalImageZoomClickListener(HospitalImagePagerAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The index follows HospitalImageDialog's page order, so the dialog opens on the
            // tapped image.
            adapter.activity.onImageZoom(position);
        }
}
