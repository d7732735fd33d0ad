/*
 * Adapts a list of offers to an expandable list in which each offer is one group with exactly one
 * child. Group rows show the punchline, an optional deal code and a validity range built by
 * reparsing the offer's stored timestamp strings, while the child row shows the description and
 * terms of use. Both getGroup and getChild index the same list by group position. Every bind of a
 * group row sends an analytics event for its expanded or collapsed state, and expanded binds also
 * log a click through ApiClient.
 */
package com.galnotix.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnotix.R;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.OfferInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DealsExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Parses the offer's start and end strings. The two display formats below show the end date
	 * with its year and the start date without one.
	 */
	SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd MMMM yyyy");
	SimpleDateFormat shortDateFormat = new SimpleDateFormat("dd MMMM");

	private com.google.analytics.tracking.android.EasyTracker tracker=null;
	private Context context;
	private ArrayList<OfferInfo> offers;
	private String userId, screenName;

	public DealsExpandableAdapter(Context context, ArrayList<OfferInfo> offers, String userId, String screenName) {
		this.context = context;
		this.offers = offers;
		this.userId = userId;
		this.screenName = screenName;
		// The tracker is fetched once from the context and shared by every group bind.
		tracker= com.google.analytics.tracking.android.EasyTracker.getInstance(this.context);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The child is the group's own offer, so childPosition is ignored because each group has a
		// single child.
		return this.offers.get(groupPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Always 0 here, so ids are unique only within a group.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		final OfferInfo offer = (OfferInfo) getChild(groupPosition, childPosition);

		// A recycled row is reused as given, and only a missing one is inflated.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.deal_details_expand_list_item, null);
		}

		TextView tv_description = (TextView) convertView.findViewById(R.id.deals_description);
		TextView tv_term = (TextView) convertView.findViewById(R.id.term_of_use);
		
		tv_description.setText(offer.getDescription());
		tv_term.setText(offer.getTerms_of_use());
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each offer expands to one detail row holding its description and terms.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.offers.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.offers.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {

		OfferInfo offer = (OfferInfo) getGroup(groupPosition);

		if (view == null) {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflater.inflate(R.layout.deal_details_list_item, null);
		}

		TextView tv_name = (TextView) view.findViewById(R.id.tv_deals_name);
		TextView images = (TextView) view.findViewById(R.id.iv_deals_images);
		TextView tv_title = (TextView) view.findViewById(R.id.tv_deals_code);
		TextView tv_location = (TextView) view.findViewById(R.id.tv_deals_location);
		ImageView expand_collapse = (ImageView) view.findViewById(R.id.expand_collapse);
		TextView tv_offertext = (TextView) view.findViewById(R.id.tv_deals_offertext);

		tv_name.setText(offer.getPunchline());
		// A null or empty deal code hides both the code and its label. Visibility is set in both
		// branches so a recycled row never keeps the previous offer's state.
		if (offer.getDeal_code() == null || offer.getDeal_code().equals("")) {
			tv_title.setVisibility(View.GONE);
			tv_offertext.setVisibility(View.GONE);
		} else {
			tv_title.setText(offer.getDeal_code());
			tv_title.setVisibility(View.VISIBLE);
			tv_offertext.setVisibility(View.VISIBLE);
		}

		try {

			// If either date fails to parse, the validity text is cleared for this bind.
			Date endDate = isoDateFormat.parse(offer.getEnd_date());
			Date startDate = isoDateFormat.parse(offer.getStart_date());

			// The text reads as the valid_from string, then the start date, "to", and the end
			// date.
			String endDateString = displayDateFormat.format(endDate);
			String startDateString = shortDateFormat.format(startDate);

			tv_location.setText(context.getResources().getString(R.string.valid_from) + " " + startDateString
				+ " to " + endDateString);

		} catch (ParseException e) {
			// Clearing stops a recycled row from showing the previous offer's validity.
			tv_location.setText("");
			e.printStackTrace();
		}
		// The arrow image follows the expansion state on every bind.
		expand_collapse.setImageResource(isExpanded ? R.drawable.collapse_arrow : R.drawable.expand_arrow);

		// Events are sent whenever the row is bound, so each rebind in the same state sends
		// another event.
		if (isExpanded) {
			// Track click of a particular deal
			ApiClient.logClickEvent(screenName, offer.getDeal_id(), "Click_on_deals");
			// The category comes from the healthy_deals_detail string, the label carries the
			// punchline, and no value is attached.
			tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(context.getResources().getString(R.string.healthy_deals_detail),
					"Expand", "Expand " + offer.getPunchline(), null).build());
		} else {
			tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(context.getResources().getString(R.string.healthy_deals_detail),
					"Collapse", "Collapse " + offer.getPunchline(), null).build());
		}

		return view;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so the list may not treat them as stable when the offers
		// change.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
