/*
 * Handles a tap on a search result of the medical report upload screen: the chosen name replaces
 * the result list, and the screen is redrawn through refreshView.
 */
package com.galnotix;

import android.view.View;
import android.widget.AdapterView;

import com.galnotix.datainfo.SearchInfo;

class ReportSearchResultClickListener implements AdapterView.OnItemClickListener {
	final UploadMedicalReportActivity activity;

	ReportSearchResultClickListener(UploadMedicalReportActivity host) {
		this.activity = host;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast requires the adapter behind searchList to hold SearchInfo objects. A selection
		// is marked, its name is shown, the result list is hidden, and the screen is refreshed.
		SearchInfo selectedItem = (SearchInfo) parent.getItemAtPosition(position);
		// Set before refreshView runs, so the redraw at the end already sees that a result was
		// picked.
		this.activity.searchSelected = true;
		this.activity.selectedSearchText.setVisibility(View.VISIBLE);
		this.activity.selectedSearchText.setText(selectedItem.getSearchName());
		this.activity.searchList.setVisibility(View.GONE);
		this.activity.noResultsView.setVisibility(View.VISIBLE);
		this.activity.refreshView();
	}

}
