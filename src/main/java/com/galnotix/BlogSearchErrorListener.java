/*
 * Handles a failed blog-search request by hiding the global progress bar and the list and showing
 * the no-network panel with the same messages as a list error. The failure is then logged to
 * Flurry under a search-specific event name. Unlike the list listener, it does not touch a
 * progress dialog.
 */
package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class BlogSearchErrorListener implements com.android.volley.Response.ErrorListener {
    final BlogList blogList;

    BlogSearchErrorListener(BlogList blogList) {
        this.blogList = blogList;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        ((ProgressBar) this.blogList.findViewById(R.id.globalprogressBar)).setVisibility(View.GONE);
        this.blogList.blogListView.setVisibility(View.GONE);
        ((LinearLayout) this.blogList.findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
        ((TextView) this.blogList.findViewById(R.id.refresh)).setVisibility(View.VISIBLE);
        ((TextView) this.blogList.findViewById(R.id.txtNoNetwork)).setText(this.blogList.getString(R.string.errorMesg_CityCancel));
        ((TextView) this.blogList.findViewById(R.id.txtNoNetworkDesc)).setText(this.blogList.getString(R.string.errorMesg_CityCancelPlease));
        // As in the list handler, the OS detail string is appended to the event name with no
        // separator.
        FlurryAgent.onError("Get Blog search List error" + AppPreferences.getString("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
