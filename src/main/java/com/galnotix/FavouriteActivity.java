/*
 * Loads the user's favourites from the server and lists them. onCreate wires the drawer, header
 * buttons and list, then calls loadFavourites, which shows a cancelable progress dialog and starts
 * the request; the reply comes back to this activity through onResponse or onErrorResponse, and
 * both close that dialog. The static navigatedAway flag is set when another screen is opened and
 * checked in onResume, so the list is fetched again only after such a trip.
 */
package com.galnotix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.galnotix.adapters.FavoritesAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.FavouriteInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Saves: the user's saved doctors and hospitals. A tap opens the details screen; the list is
 * loaded again when the user comes back from a screen this one opened.
 */
public class FavouriteActivity extends Activity implements Response.Listener<String>, Response.ErrorListener {

    /** Set when a details or location screen is opened from here. */
    static boolean navigatedAway = false;
    EasyTracker tracker = null;
    boolean drawerOpen = false;
    ImageView menuIcon;
    ListView favouriteListView;
    /**
     * The same list is cleared and refilled by every response and handed to each new adapter.
     */
    ArrayList<FavouriteInfo> favourites = new ArrayList<FavouriteInfo>();
    /**
     * Replaced on every load; the response callbacks dismiss whichever dialog was created last.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.favourite_layout);
        tracker = EasyTracker.getInstance(this);
        // The flag is static and outlives earlier instances, so a new screen starts with it reset.
        navigatedAway = false;
        ApiClient.init(this);
        menuIcon = (ImageView) findViewById(R.id.imageButton);
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerLayout.setDrawerListener(new FavouriteDrawerToggle(this, this, drawerLayout,
                R.drawable.menu_icon_closed, R.string.app_name, R.string.app_name));
        findViewById(R.id.layoutBack).setOnClickListener(new FavouriteBackClickListener(this));
        findViewById(R.id.layoutLocation).setOnClickListener(new FavouriteLocationClickListener(this));
        // Opening contact sync-up sets the flag, so the favourites are fetched again when this
        // screen resumes.
        findViewById(R.id.txtContactSyncUp).setOnClickListener(v -> {
            navigatedAway = true;
            startActivity(new Intent(this, ContactSyncUpActivity.class));
        });
        favouriteListView = (ListView) findViewById(R.id.favouriteListView);
        favouriteListView.setOnItemClickListener(new FavouriteItemClickListener(this));
        // The first load runs here; onResume reloads only when navigatedAway is set.
        loadFavourites();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (navigatedAway) {
            loadFavourites();
        }
    }

    void loadFavourites() {
        // Reset before the request, so later resumes skip loading unless another screen is opened
        // again.
        navigatedAway = false;
        progressDialog = new ProgressDialog(this);
        // Back cancels the dialog and runs FavouriteCancelListener, but a tap outside it does not.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new FavouriteCancelListener(this));
        progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
        progressDialog.show();
        // Sends "0" as the user id when none is stored; this activity is both the success and the
        // error listener.
        ApiClient.getUserFavourites(this, this, AppPreferences.getString("user_id", "0"));
    }

    /** Shows the saved entries of the reply, or the no-record text when there are none. */
    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        favourites.clear();
        try {
            // Maps the "favourites" entry of the reply to FavouriteInfo objects; on any parse
            // failure the list stays empty, because it was cleared just before.
            favourites.addAll(Arrays.asList(new Gson().fromJson(new JSONObject(response).getString("favourites"), FavouriteInfo[].class)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.txtNoRecordFound)).setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is set on each response, so the list redraws from the refreshed data.
        favouriteListView.setAdapter(new FavoritesAdapter(this, R.layout.favourite_list_data, favourites));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The current list is left as it was; only the no-network layout is made visible.
        progressDialog.dismiss();
        ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
    }

    /**
     * Opens the location screen, marked as not coming from the splash screen; this method itself
     * does not set navigatedAway.
     */
    void updateLocation() {
        Intent intent = new Intent(this, LocationUpdateActivity.class);
        intent.putExtra("calling_screen_key", "non_splash_screen");
        startActivity(intent);
    }
}
