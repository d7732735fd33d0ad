/*
 * Handles a failed blog-list request from Volley by swapping the list for the no-network panel on
 * the BlogList screen and reporting the failure to Flurry. The progress dialog is closed only when
 * the screen's isPullRefresh flag is false. The panel shows the same title and description strings
 * that the search error listener uses.
 */
package com.galnotix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.galnotix.utils.AppPreferences;

class BlogListErrorListener implements com.android.volley.Response.ErrorListener {
    final BlogList blogList;

    BlogListErrorListener(BlogList blogList) {
        this.blogList = blogList;
    }

    public void onErrorResponse(com.android.volley.VolleyError error) {
        // When isPullRefresh is set, the dialog is left alone. Otherwise it is dismissed if it is
        // showing, and any exception from dismiss is swallowed so the error panel below is still
        // shown.
        if (!this.blogList.isPullRefresh) {
            try {
                if (this.blogList.progressDialog != null && this.blogList.progressDialog.isShowing()) {
                    this.blogList.progressDialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
        this.blogList.blogListView.setVisibility(View.GONE);
        ((LinearLayout) this.blogList.findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
        ((TextView) this.blogList.findViewById(R.id.refresh)).setVisibility(View.VISIBLE);
        ((TextView) this.blogList.findViewById(R.id.txtNoNetwork)).setText(this.blogList.getString(R.string.errorMesg_CityCancel));
        ((TextView) this.blogList.findViewById(R.id.txtNoNetworkDesc)).setText(this.blogList.getString(R.string.errorMesg_CityCancelPlease));
        // The event name is the fixed prefix joined, with no separator, to the stored "os_details"
        // value, or to the fallback "Android".
        FlurryAgent.onError("Get Blog List error" + AppPreferences.getString("os_details", "Android"), error.getMessage(), error.getClass().getName());
    }
}
