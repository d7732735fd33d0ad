/*
 * Runs the home global search as the user types. Each change hides the results, the empty view and
 * the footer. While the lowercased text is under two characters, a change logs a "Global Search"
 * event. When online it shows the search list and starts a GlobalSearchTask once the text is over
 * two characters. Offline it shows the no-network view.
 */
package com.galnotix;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppUtils;

import java.util.Locale;

class HomeSearchTextWatcher implements TextWatcher {
    final HomeScreen screen;
    final EditText searchText;

    HomeSearchTextWatcher(HomeScreen screen, EditText searchText) {
        this.screen = screen;
        this.searchText = searchText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the field rather than from the Editable argument, and lowercased
        // in the default locale.
        final String query = searchText.getText().toString().toLowerCase(Locale.getDefault());

        screen.searchResultsView.setVisibility(View.GONE);
        screen.searchEmptyView.setVisibility(View.GONE);
        screen.searchFooterView.setVisibility(View.GONE);

        // At exactly two characters neither condition holds. For example, "ab" logs nothing and
        // searches nothing, while "abc" starts a search.
        if (query != null && query.length() < 2) {
            screen.tracker.send(MapBuilder.createEvent("Global Search", "Global Search", "Global Search", null).build());
        }

        if (AppUtils.isNetworkAvailable(screen)) {
            screen.searchListView.setVisibility(View.VISIBLE);
            screen.noNetworkView.setVisibility(View.GONE);
            if (query != null && query.length() > 2) {
                if (AppConstants.REQUEST_COUNTER == 1) {
                    AppUtils.requestStartMillis = System.currentTimeMillis();
                    AppUtils.startMillis = System.currentTimeMillis();
                }
                GlobalSearchTask task = new GlobalSearchTask(screen);
                task.execute(query);
            }
        } else {
            screen.searchListView.setVisibility(View.GONE);
            screen.noNetworkView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
