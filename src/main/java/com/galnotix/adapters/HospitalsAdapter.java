/*
 * Adapter over a list it never copies: getCount and getItem read the live list. getView inflates
 * hospital_list_item only for new views and caches their five child views in a HospitalViewHolder
 * stored as the view's tag.
 */
package com.galnotix.adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.HospitalInfo;

import java.util.ArrayList;

/**
 * The hospital list's rows: name, speciality, locality with the distance, rating and review count.
 * The list is the activity's own, so appending to it and notifying shows the new rows.
 */
public class HospitalsAdapter extends BaseAdapter {

	final Activity activity;
	final ArrayList<HospitalInfo> hospitals;

	public HospitalsAdapter(Activity activity, ArrayList<HospitalInfo> hospitals) {
		this.activity = activity;
		this.hospitals = hospitals;
	}

	@Override
	public int getCount() {
		return hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are simply positions, so an id names a different hospital once the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		HospitalViewHolder holder;
		// A recycled view already carries its holder, so only newly inflated views pay for
		// findViewById.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.hospital_list_item, parent, false);
			holder = new HospitalViewHolder();
			holder.nameView = (TextView) view.findViewById(R.id.tv_profilename_hospital);
			holder.specialtyView = (TextView) view.findViewById(R.id.tv_profiledesignation_hospital);
			holder.localityView = (TextView) view.findViewById(R.id.tv_profiledistance_hospital);
			holder.reviewCountView = (TextView) view.findViewById(R.id.hospital_text);
			holder.overallRating = (RatingBar) view.findViewById(R.id.profile_rating_hospital);
			view.setTag(holder);
		} else {
			holder = (HospitalViewHolder) view.getTag();
		}
		HospitalInfo hospital = hospitals.get(position);
		holder.nameView.setText(hospital.getHospitalName());
		holder.specialtyView.setText(hospital.getHospitalSpeciality());
		// Example: locality "Adyar" and distance "3.2" give "Adyar, 3.2 " followed by the km
		// string.
		holder.localityView.setText(hospital.getHospitalLocality() + ", " + hospital.getHospitalDistance() + " "
				+ activity.getString(R.string.km));
		holder.reviewCountView.setText(hospital.getHospitalReviewCount() + " " + activity.getString(R.string.reviewsSmall));
		// The rating must be text that Float.parseFloat accepts, such as "4.5"; null or
		// non-numeric text throws from getView.
		holder.overallRating.setRating(Float.parseFloat(hospital.getHospitalRating()));
		return view;
	}
}
