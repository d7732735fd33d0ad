/*
 * Shows the hospitals of one doctor as rows that use a view holder. Each new row gets directions
 * and call listeners once. Every bind writes the current position into both views' tags, and those
 * listeners read the tags to find the hospital. Pictures load through Glide into a
 * DoctorImageTarget that holds this adapter, with the row spinner shown first.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.datainfo.HospitalInfo;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

/**
 * The doctor's hospitals on the doctor screen: name, distance, picture, a directions button and a
 * call button (each tagged with its row index).
 */
public class DoctorDetailsAdapter extends ArrayAdapter<HospitalInfo> {

	Context context;
	int layoutResId;
	ArrayList<HospitalInfo> hospitals;
	EasyTracker tracker;
	/**
	 * A shared field overwritten on each getView call, so it only refers to the row being bound.
	 */
	DoctorViewHolder holder;

	public DoctorDetailsAdapter(Context context, int layoutResourceId, ArrayList<HospitalInfo> list) {
		super(context, layoutResourceId, list);
		this.context = context;
		this.layoutResId = layoutResourceId;
		this.hospitals = list;
		this.tracker = EasyTracker.getInstance(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = LayoutInflater.from(context).inflate(layoutResId, parent, false);
			holder = new DoctorViewHolder();
			holder.photoImage = (ImageView) v.findViewById(R.id.iv_profile_hospital);
			holder.nameText = (TextView) v.findViewById(R.id.tv_profilename_hospital);
			holder.mapText = (TextView) v.findViewById(R.id.tv_profiledistance_hospital);
			holder.mapLayout = (LinearLayout) v.findViewById(R.id.layoutDirection);
			holder.callButton = (Button) v.findViewById(R.id.btn_call_hospital);
			holder.progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
			// Listeners are made once per inflated row and reused after recycling, so they must
			// find their row through the view tag, not a captured position.
			holder.mapLayout.setOnClickListener(new MapViewClickListener(this));
			holder.callButton.setOnClickListener(new HospitalCallClickListener(this));
			v.setTag(holder);
		} else {
			holder = (DoctorViewHolder) v.getTag();
		}
		HospitalInfo hospital = getItem(position);
		holder.nameText.setText(hospital.getHospitalName());
		// A null distance shows blank text. Otherwise the value gets a unit suffix, so "2.5"
		// becomes "2.5 km".
		holder.mapText.setText(hospital.getHospitalDistance() == null ? "" : hospital.getHospitalDistance() + " km");
		// Re-tagged on every bind, because a recycled row may now stand for a different position.
		holder.mapLayout.setTag(position);
		holder.callButton.setTag(position);
		// Null and empty both mean there is no picture. In that case the spinner is hidden and the
		// placeholder is set directly.
		if (hospital.getHospitalImage() != null && !hospital.getHospitalImage().equals("")) {
			holder.progressBar.setVisibility(View.VISIBLE);
			// The placeholder shows until Glide delivers the image to the target that wraps this
			// row's ImageView.
			com.bumptech.glide.Glide.with(context).load(hospital.getHospitalImage())
					.placeholder(R.drawable.ic_action_person).crossFade()
					.into(new DoctorImageTarget(this, holder.photoImage));
		} else {
			holder.progressBar.setVisibility(View.GONE);
			holder.photoImage.setImageResource(R.drawable.ic_action_person);
		}
		return v;
	}
}
