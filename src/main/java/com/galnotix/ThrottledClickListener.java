package com.galnotix;

import android.view.View;

import com.galnotix.utils.PermissionUtils;

/**
     * Click listener that forwards the click to the slider view when the check
     * with a 1000 ms interval passes.
     */
    class ThrottledClickListener implements View.OnClickListener {
        final ImageSliderHolder owner;

        ThrottledClickListener(ImageSliderHolder owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            // The slider click is forwarded only when this check returns true. Otherwise the click
            // is dropped.
            if (PermissionUtils.requestCallPermission(1000, owner.sliderView)) {
                owner.sliderView.onSliderClicked();
            }
        }
    }
