/*
 * Sets up the home screen: the header shows the stored location, the drawer and menu icon open the
 * side menu, and the search box, close button and results list are given to listener classes. The
 * view fields found in onCreate are shared with those classes and with GlobalSearchTask, which
 * switches between default content, results and the no-result text. A static instance reference
 * lets other code reach the screen.
 */
package com.galnotix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;

/**
 * The home screen: a global search over doctors and hospitals, the side menu and the location.
 */
public class HomeScreen extends Activity {

    /**
     * Set in every onCreate and never cleared in this class, so it points at the most recently
     * created home screen.
     */
    private static HomeScreen instance;
    /** Set when a search result opens a details screen. */
    static boolean resultClicked = false;

    EasyTracker tracker;
    DrawerLayout drawerLayout;
    View drawerView;
    ImageView menuIcon;
    boolean drawerOpen = false;

    ListView searchResultsView;
    View searchEmptyView;
    View searchFooterView;
    View searchListView;
    View noNetworkView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.homescreen);
        // Assigned before any listener is built, so getInstance() already returns this screen when
        // they run.
        instance = this;
        tracker = EasyTracker.getInstance(this);
        // ApiClient is set up here, before any search can start.
        ApiClient.init(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerView = findViewById(R.id.list_slidermenu);
        menuIcon = (ImageView) findViewById(R.id.imgBack);
        searchResultsView = (ListView) findViewById(R.id.globalListView);
        searchEmptyView = findViewById(R.id.txtNoResultFound);
        searchFooterView = findViewById(R.id.hs_footer);
        searchListView = findViewById(R.id.scrollLayout);
        noNetworkView = findViewById(R.id.layoutNoNetWork);
        ((TextView) findViewById(R.id.txtHeader)).setText(AppPreferences.getString("current_user_location", ""));

        drawerLayout.setDrawerListener(new HomeDrawerToggle(this, this, drawerLayout, R.drawable.menu_icon_closed,
                R.string.app_name, R.string.app_name));
        menuIcon.setOnClickListener(new HomeMenuClickListener(this));
        findViewById(R.id.layoutLocation).setOnClickListener(new HomeLocationClickListener(this));
        EditText searchText = (EditText) findViewById(R.id.globalSearchEdtText);
        searchText.addTextChangedListener(new HomeSearchTextWatcher(this, searchText));
        findViewById(R.id.closebtn).setOnClickListener(new HomeSearchResetClickListener(this));
        searchResultsView.setOnItemClickListener(new HomeSearchResultClickListener(this));
    }

    final void updateLocation() {
        Intent intent = new Intent(this, LocationUpdateActivity.class);
        // The location screen is told it was not opened from the splash screen.
        intent.putExtra("calling_screen_key", "non_splash_screen");
        startActivity(intent);
    }

    /**
     * Returns null until the first home screen has been created.
     */
    public static HomeScreen getInstance() {
        return instance;
    }
}
