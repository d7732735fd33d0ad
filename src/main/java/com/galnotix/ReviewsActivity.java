/*
 * Shows the signed-in user's reviews, loaded from the server. reloadReviews clears the refresh
 * flag, shows a cancelable progress dialog and starts the request. The activity itself receives
 * the reply in onResponse or onErrorResponse, which close the dialog and then fill the list or
 * show the no-network panel. The static needsRefresh flag, checked in onResume, lets other screens
 * ask for a fresh load.
 */
package com.galnotix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.ReviewsMenuInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * My reviews: the doctors and hospitals the user reviewed. A tap opens the details screen; the
 * list is loaded again on the reload tap and when the user comes back from a details screen.
 */
public class ReviewsActivity extends Activity implements Response.Listener<String>, Response.ErrorListener {

    /** Set when the reviews may have changed: a details screen was opened or a reload tapped. */
    static boolean needsRefresh = false;
    EasyTracker tracker = null;
    boolean isDrawerOpen = false;
    ImageView menuIcon;
    ListView reviewsListView;
    ArrayList<ReviewsMenuInfo> reviews = new ArrayList<ReviewsMenuInfo>();
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reviews_layout);
        tracker = EasyTracker.getInstance(this);
        ApiClient.init(this);
        menuIcon = (ImageView) findViewById(R.id.imageButton);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerListener(new ReviewsDrawerToggle(this, this, drawerLayout,
                R.drawable.menu_icon_closed, R.string.app_name, R.string.app_name));
        findViewById(R.id.layoutBack).setOnClickListener(new ReviewsBackClickListener(this));
        findViewById(R.id.layoutNoNetWork).setOnClickListener(new ReviewsReloadClickListener(this));
        reviewsListView = (ListView) findViewById(R.id.reviewsListView);
        reviewsListView.setOnItemClickListener(new ReviewsItemClickListener(this));
        // reloadReviews clears needsRefresh before onResume runs, so the resume that follows
        // onCreate does not start a second request.
        reloadReviews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            reloadReviews();
        }
    }

    void reloadReviews() {
        needsRefresh = false;
        ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
        // A new dialog is made on each reload; the reply callbacks dismiss whatever this field
        // holds, which is the latest dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new ReviewsCancelListener(this));
        progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
        progressDialog.show();
        // A missing user_id falls back to "0"; this activity is passed as both the success and the
        // error listener.
        ApiClient.getUserReviews(this, this, AppPreferences.getString("user_id", "0"));
    }

    /** Shows the reviews of the reply and their count in the header. */
    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        // Cleared before parsing, so a reply that fails to parse leaves an empty list rather than
        // the old one: the header then reads 0 and the not-found text shows.
        reviews.clear();
        try {
            // The "reviews" value is read back as JSON text, and Gson maps its array elements to
            // ReviewsMenuInfo; any failure is only printed.
            reviews.addAll(Arrays.asList(new Gson().fromJson(new JSONObject(response).getString("reviews"), ReviewsMenuInfo[].class)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.txtReviewsHeader)).setText(reviews.size() + " " + getString(R.string.reviewsHeader));
        ((TextView) findViewById(R.id.txtNoRecordFound)).setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is set over the same reviews list on every reply.
        reviewsListView.setAdapter(new ReviewsMenuAdapter(this, reviews));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The panel made visible here carries the reload listener from onCreate, so tapping it
        // retries the request.
        progressDialog.dismiss();
        ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
    }
}
