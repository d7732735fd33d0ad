/*
 * Lets the user pick a locality of the stored city. onCreate fills the header from preferences,
 * wires the search box and the list listeners, and fetches the city's localities in an AsyncTask.
 * loadLocalities then turns the reply into localityList. The watcher and click listener work
 * through the package fields searchQuery and localityList and call showSearchList,
 * setLocalityAdapter and openBlogList. The static instance lets other classes reach the screen.
 */
package com.galnotix;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.galnotix.adapters.LocalitySearchAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.SearchInfo;
import com.galnotix.utils.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Choosing a locality by hand: the localities of the user's city come from the server, typing
 * filters them (LocalityTextWatcher) and a tap stores the chosen one (LocalityItemClickListener).
 * Opened from the splash (no "non_splash_screen" calling_screen_key), a chosen locality leads on.
 */
public class LocationUpdateActivity extends Activity {

    /**
     * Set in onCreate to the screen created most recently, and never cleared here.
     */
    private static LocationUpdateActivity instance;
    static boolean locationSelected = false;
    EasyTracker tracker;
    TextView cityText;
    TextView localityText;
    TextView localityAddressText;
    /**
     * Starts empty, so a list built before any typing is filtered by an empty query.
     */
    String searchQuery = "";
    /**
     * Null until a reply is parsed; it stays null if the request fails or the reply cannot be
     * read.
     */
    List<SearchInfo> localityList;
    private ListView localityListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_update);
        instance = this;
        tracker = EasyTracker.getInstance(this);
        cityText = (TextView) findViewById(R.id.txtCity);
        localityText = (TextView) findViewById(R.id.txtLocality);
        localityAddressText = (TextView) findViewById(R.id.txtAddress);
        localityListView = (ListView) findViewById(R.id.localityListView);
        EditText searchLocality = (EditText) findViewById(R.id.searchLocality);
        // The default strings show when no location was saved.
        cityText.setText(AppPreferences.getString("current_user_location", getString(R.string.defaultUserLocation)));
        localityText.setText(AppPreferences.getString("current_user_sub_locality", getString(R.string.defaultUserSubLocality)));
        searchLocality.addTextChangedListener(new LocalityTextWatcher(this, searchLocality));
        localityListView.setOnItemClickListener(new LocalityItemClickListener(this));

        // Read into a final local so the anonymous task can use it.
        final String cityId = AppPreferences.getString("city_search_id", getString(R.string.defaultCityId));
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // The network call runs off the main thread, and a null JSON reply becomes a null
                // string.
                JSONObject localities = new ApiClient().getLocalities(cityId);
                return localities == null ? null : localities.toString();
            }

            @Override
            protected void onPostExecute(String result) {
                // onPostExecute runs on the main thread, so localityList is only ever set there.
                loadLocalities(result);
            }
        }.execute();
    }

    /**
     * Returns null until the first onCreate, then the screen created most recently.
     */
    public static LocationUpdateActivity getInstance() {
        return instance;
    }

    /** Fills localityList from the server's reply; no reply leaves it unset. */
    private void loadLocalities(String result) {
        if (result == null) {
            return;
        }
        try {
            // The reply needs a "location" array, and each entry needs name, id, lat, lon and
            // address. If one is missing, JSONException drops the whole reply.
            JSONArray localities = new JSONObject(result).getJSONArray("location");
            List<SearchInfo> list = new ArrayList<SearchInfo>();
            for (int i = 0; i < localities.length(); i++) {
                JSONObject locality = localities.getJSONObject(i);
                SearchInfo info = new SearchInfo();
                info.setSearchName(locality.getString("name"));
                info.setSearchId(locality.getString("id"));
                info.setLatitude(locality.getString("lat"));
                info.setLongitude(locality.getString("lon"));
                info.setLocalityAddress(locality.getString("address"));
                list.add(info);
            }
            // Assigned only after every entry has parsed, so a bad entry leaves the earlier list,
            // or null, in place.
            localityList = list;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Goes on into the app as the splash does after its countdown: to the blog list, the only one. */
    void openBlogList() {
        // An open blog list is finished first, so the new intent always starts a fresh one.
        if (BlogList.getInstance() != null)
            BlogList.getInstance().finish();
        startActivity(new Intent(this, BlogList.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Finishing here also removes the locality screen, so back does not return to it.
        finish();
    }

    /** Shows the list named ("locality"); any other name hides it. */
    void showSearchList(String listType) {
        // listType must not be null, because equals is called on it.
        localityListView.setVisibility(listType.equals("locality") ? View.VISIBLE : View.GONE);
    }

    /** Lists the localities that match searchQuery. */
    void setLocalityAdapter(List<SearchInfo> localities) {
        // The list is copied, so filtering inside the adapter never changes the caller's list,
        // such as localityList.
        LocalitySearchAdapter adapter = new LocalitySearchAdapter(this, R.layout.search_locality_list_item,
                new ArrayList<SearchInfo>(localities));
        localityListView.setAdapter(adapter);
        // Filters by the current searchQuery right away, so the new list matches the text already
        // typed.
        adapter.filterItems(searchQuery);
    }
}
