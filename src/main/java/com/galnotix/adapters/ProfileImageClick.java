/*
 * Opens an ImageSliderDialog over the owner's profiles at the tapped position. It does so only
 * when that profile's image is not null, and the position is fixed when the listener is made.
 */
package com.galnotix.adapters;

import android.view.View;

import com.galnotix.utils.ImageSliderDialog;

class ProfileImageClick implements View.OnClickListener {
    final DoctorListAdapter owner;
    final int position;

    ProfileImageClick(final DoctorListAdapter owner, final int position) {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(final View view) {
        if (this.owner.profiles.get(this.position).getProfileImage() != null) {
            new ImageSliderDialog(this.owner.context, this.position, this.owner.profiles).show();
        }
    }
}
