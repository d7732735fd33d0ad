/*
 * Resets the home search area. It hides the results, the empty message and the footer, then shows
 * the search list when the network is up or the no-network view when it is not. Any exception is
 * printed and swallowed.
 */
package com.galnotix;

import android.view.View;

import com.galnotix.utils.AppUtils;

class HomeSearchResetClickListener implements View.OnClickListener {

    final HomeScreen screen;

    HomeSearchResetClickListener(HomeScreen screen) {
        this.screen = screen;
    }


    @Override
    public void onClick(View v) {
        try {
            screen.searchResultsView.setVisibility(View.GONE);
            screen.searchEmptyView.setVisibility(View.GONE);
            screen.searchFooterView.setVisibility(View.GONE);

            if (AppUtils.isNetworkAvailable(screen)) {
                screen.searchListView.setVisibility(View.VISIBLE);
                screen.noNetworkView.setVisibility(View.GONE);
            } else {
                screen.searchListView.setVisibility(View.GONE);
                screen.noNetworkView.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
