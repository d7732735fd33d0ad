/*
 * Binds doctor profiles to rows without a view holder, looking up each child view by id on every
 * bind. Missing values fall back: no distance gives blank text, no rating gives zero stars, and no
 * image gives the placeholder. A non-numeric rating string makes Float.parseFloat throw. Each bind
 * attaches a new ProfileImageClick that carries this adapter and the row position.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.ProfileInfo;

import java.util.ArrayList;

/**
 * Rows of the doctors list: name, qualification, hospital, distance, rating and picture. The
 * speciality is shown only while all specializations ("-999") are listed.
 */
public class DoctorListAdapter extends ArrayAdapter<ProfileInfo> {

	Context context;
	int layoutResId;
	String specialistId;
	ArrayList<ProfileInfo> profiles;

	public DoctorListAdapter(Context context, int layoutResourceId, ArrayList<ProfileInfo> list, String specialistId) {
		super(context, layoutResourceId, list);
		this.context = context;
		this.layoutResId = layoutResourceId;
		this.specialistId = specialistId;
		this.profiles = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(layoutResId, parent, false);
		}
		// getItem reads the list given to super, which is the same object as profiles.
		ProfileInfo doctor = getItem(position);
		((TextView) v.findViewById(R.id.tv_profilename)).setText(doctor.getProfileName());
		((TextView) v.findViewById(R.id.tv_profiledesignation)).setText(doctor.getProfileDesignation());
		TextView specialityView = (TextView) v.findViewById(R.id.doctor_specialisation);
		specialityView.setText(doctor.getSpecialityName());
		// The literal is compared first, so a null specialistId simply hides the field.
		specialityView.setVisibility("-999".equals(specialistId) ? View.VISIBLE : View.GONE);
		((TextView) v.findViewById(R.id.hospitalname)).setText(doctor.getHospitalName());
		((TextView) v.findViewById(R.id.tv_profiledistance)).setText(
				doctor.getProfileDistance() == null ? "" : doctor.getProfileDistance() + " km");
		((RatingBar) v.findViewById(R.id.overAllRating)).setRating(
				doctor.getProfileRating() == null ? 0 : Float.parseFloat(doctor.getProfileRating()));
		ImageView photo = (ImageView) v.findViewById(R.id.iv_profile);
		if (doctor.getProfileImage() != null) {
			com.bumptech.glide.Glide.with(context).load(doctor.getProfileImage())
					.placeholder(R.drawable.ic_action_person).crossFade().into(photo);
		} else {
			photo.setImageResource(R.drawable.ic_action_person);
		}
		// Replaced on every bind, so a recycled row's photo listener always carries the current
		// position.
		photo.setOnClickListener(new ProfileImageClick(this, position));
		return v;
	}
}
