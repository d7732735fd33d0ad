/*
 * Activity that shows a searchable list of blog categories. onCreate either parses a JSON response
 * already cached in preferences or, when online, shows a progress dialog and starts a request
 * through ApiClient, handing it response, error and cancel listener objects built around this
 * activity. handleResponse turns the "categories" array into BlogCategoryInfo objects, caches the
 * first successful response and binds a new adapter. A text watcher drives filterCategories, which
 * lists prefix matches before substring matches. When AppConstants.REQUEST_COUNTER is 1,
 * timestamps are recorded and a performance event is logged once the network response has been
 * handled.
 */
package com.galnotix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.gson.Gson;
import com.galnotix.adapters.BlogCategoryAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.BlogCategoryInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlogCategory extends Activity {

    /**
     * Set in onCreate and returned by getInstance, so it refers to the most recently created
     * instance of this activity.
     */
    private static BlogCategory instance;
    ProgressDialog progressDialog;
    ImageView cancelImage;
    BlogCategoryAdapter adapter;
    ListView categoryListView;
    private EditText searchEditText;
    private Typeface searchTypeface;
    private Typeface regularTypeface;
    ArrayList<BlogCategoryInfo> categories;
    /**
     * filterCategories compares this text, unchanged, against lowercased names and descriptions,
     * so only lowercase input can match; if it is null, the filter throws and the list is left as
     * it was.
     */
    String searchText;
    EasyTracker tracker = null;
    /**
     * Start timestamp taken in fetchCategories, and passed with requestEndTime and endTime to
     * AppUtils.logPerformance.
     */
    private String startTime = "";
    String requestEndTime = "";
    private String endTime = "";
    private String networkType = "";
    /**
     * True when the list was built from the cached response; handleResponse then skips performance
     * logging.
     */
    private Boolean fromCache = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.blog_category);
        instance = this;
        ApiClient.init(BlogCategory.this);

        tracker = EasyTracker.getInstance(this);
        tracker.send(MapBuilder.createEvent("Blog Category Filter", "Blog Category Filter", "Blog Category Filter", null).build());
        initViews();


        // An empty string means nothing is cached; a non-empty cache is parsed at once and no
        // network request is made.
        String cachedData = AppPreferences.getString("blog_category_cache", "");
        if (!cachedData.equals("")) {
            fromCache = true;
            // handleResponse appends to categories, so it must be allocated first; a null list
            // would throw and show the error panel.
            categories = new ArrayList<BlogCategoryInfo>();
            handleResponse(cachedData);

        } else
            loadCategories();
        bindListeners();
        addSearchWatcher(searchEditText);

        try {
            // Keeps the soft keyboard hidden when the screen opens; a failure here is ignored.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception e) {
        }


    }

    /**
     * Set onClickListeners on UI elements
     */
    private void bindListeners() {
        ((TextView) findViewById(R.id.refresh)).setOnClickListener(new RetryCategoryClickListener(this));
        // Item taps go to CategoryItemClickListener, which receives this activity.
        categoryListView.setOnItemClickListener(new CategoryItemClickListener(this));

    }


    @Override
    protected void onStart() {
        super.onStart();
        FlurryAgent.init(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.onStartSession(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.logEvent("Blog Category Filter Activity");
        EasyTracker.getInstance(BlogCategory.this).activityStart(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        EasyTracker.getInstance(BlogCategory.this).activityStop(this);
    }

    /**
     * Track the device back button press
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        tracker.send(MapBuilder.createEvent("Blog Category Filter", "Device Back", "Device Back", null).build());
    }

    /**
     * initialization of views
     */
    private void initViews() {

        searchTypeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
        cancelImage = (ImageView) findViewById(R.id.imgCancel);
        categoryListView = (ListView) findViewById(R.id.category_list_view);
        regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
        searchEditText = (EditText) findViewById(R.id.searchedittext);
        searchEditText.setTypeface(searchTypeface);
    }


    /**
     * When online, starts a fresh fetch; when offline, hides the list and shows the no-network
     * panel without making a request. Timing fields are reset only when REQUEST_COUNTER is 1.
     */
    final void loadCategories() {
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            if (AppConstants.REQUEST_COUNTER == 1) {
                fromCache = false;
                AppUtils.startMillis = System.currentTimeMillis();
                AppUtils.screenStartTime = System.currentTimeMillis();
            }
            // A new list ensures that a retry does not append results to entries from an earlier
            // attempt.
            categories = new ArrayList<BlogCategoryInfo>();
            fetchCategories();
        } else {
            categoryListView.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txtNoNetwork)).setTypeface(regularTypeface);
            ((TextView) findViewById(R.id.txtNoNetworkDesc)).setTypeface(regularTypeface);
        }
    }

    private void fetchCategories() {
        if (AppConstants.REQUEST_COUNTER == 1) {
            AppUtils.requestStartMillis = System.currentTimeMillis();
            startTime = AppUtils.getStartTime();
        }
        // Back can cancel the dialog, which triggers cancelListener, but a touch outside it does
        // not.
        progressDialog = new ProgressDialog(BlogCategory.this);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.setMessage(AppUtils.formatMessage(BlogCategory.this, getString(R.string.screenLoading)));
        progressDialog.show();

        ApiClient.fetchBlogCategories(new BlogCategoryResponseListener(BlogCategory.this), new BlogCategoryErrorListener(BlogCategory.this));
    }

    /**
     * As a field initializer, this runs during construction, so the listener already exists when
     * fetchCategories attaches it to the dialog.
     */
    DialogInterface.OnCancelListener cancelListener = new BlogCategoryCancelListener(BlogCategory.this);

    void handleResponse(String response) {
        try {
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response.toString());
                // The status is compared without regard to case; any other status shows the error
                // panel with its refresh button instead of the list.
                if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("success")) {
                    if (AppConstants.REQUEST_COUNTER == 1) {
                        try {
                            AppPreferences.putString("server_processtime", jsonObject.getString("server_processtime"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    JSONArray categoriesArray = new JSONArray(jsonObject.getString("categories"));

                    // Only the first successful response is cached
                    if (AppPreferences.getString("blog_category_cache", "").equals(""))
                        AppPreferences.putString("blog_category_cache", response);

                    for (int i = 0; i < categoriesArray.length(); i++) {
                        JSONObject categoryJsonObject = categoriesArray.getJSONObject(i);
                        // Each array element is converted back to a string and mapped by Gson onto
                        // BlogCategoryInfo.
                        BlogCategoryInfo category = new Gson().fromJson(categoryJsonObject.toString(), BlogCategoryInfo.class);
                        categories.add(category);
                    }
                    // An empty array leaves the current adapter in place, so the list keeps
                    // whatever it showed before.
                    if (categories != null && categories.size() > 0) {
                        adapter = new BlogCategoryAdapter(BlogCategory.this, categories);
                        categoryListView.setAdapter(adapter);
                    }

                } else {
                    categoryListView.setVisibility(View.GONE);
                    ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.refresh)).setVisibility(View.VISIBLE);
                    ((TextView) findViewById(R.id.txtNoNetwork)).setText(getString(R.string.errorMesg_CityCancel));
                    ((TextView) findViewById(R.id.txtNoNetworkDesc)).setText(getString(R.string.errorMesg_CityCancelPlease));
                }
            }

            if (AppConstants.REQUEST_COUNTER == 1) {
                // Responses read from the cache have no request timing, so only network responses
                // are logged.
                if (!fromCache) {
                    fromCache = false;
                    try {
                        endTime = AppUtils.getStartTime();
                        String totalTime = AppUtils.getTotalTime();
                        // A non-numeric total time throws here and is caught; a total of 0 sends
                        // no event.
                        if (Integer.valueOf(totalTime).intValue() != 0) {
                            AppUtils.logPerformance("Blog Category", "BlogCategory", "listBlogCategories", startTime, requestEndTime, endTime, totalTime,
                                    AppUtils.getNetworkType(BlogCategory.this), AppPreferences.getString("server_processtime", ""),
                                    AppConstants.STATUS_TEXT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            // A parse failure, such as a missing "categories" key, shows the same error panel as a
            // non-success status.
            categoryListView.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.refresh)).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.txtNoNetwork)).setText(getString(R.string.errorMesg_CityCancel));
            ((TextView) findViewById(R.id.txtNoNetworkDesc)).setText(getString(R.string.errorMesg_CityCancelPlease));
        }
    }

    /**
     * Closes the screen and cancels pending ApiClient requests, so no late response reaches this
     * activity.
     */
    public void onClickCancel(View view) {
        tracker.send(MapBuilder.createEvent("Blog Category Filter", "Close Button Click", "Close Button Click", null).build());
        finish();
        ApiClient.cancelRequests();
    }

    /**
     * @return current instance of the class
     */
    public static BlogCategory getInstance() {
        return instance;
    }

    /**
     * Add watcher to filter search items according to entered text
     */

    public void addSearchWatcher(EditText searchText) {
        searchText.addTextChangedListener(new CategorySearchWatcher(BlogCategory.this, searchText));
    }

    /**
     * filter the given items according to search text
     */
    void filterCategories(ArrayList<BlogCategoryInfo> list) {
        // Two passes rank the results. For the search "te", a category named "Tech" matches by
        // prefix in the first pass. "Latest" contains "te" but does not start with it, so it is
        // added in the second pass and appears after "Tech" even if it comes first in the list.
        // The added-to-filtered-list flag prevents an item from being added twice.
        try {
            ArrayList<BlogCategoryInfo> categories = new ArrayList<BlogCategoryInfo>();
            if (!searchText.equals("")) {
                for (int i = 0; i < list.size(); i++) {
                    // Name and description are lowercased with the default locale before the
                    // prefix test.
                    if (((list.get(i).getName() != null && list.get(i).getName().toLowerCase(Locale.getDefault()).startsWith(searchText)) ||
                            (list.get(i).getDescription() != null && list.get(i).getDescription().toLowerCase(Locale.getDefault()).startsWith(searchText)))
                            && list.get(i).isAddedToFilteredList() == false) {
                        list.get(i).setAddedToFilteredList(true);
                        categories.add(list.get(i));
                    }
                }

                //This loop add contained text data every where
                for (int j = 0; j < list.size(); j++) {
                    if (((list.get(j).getName() != null && list.get(j).getName().toLowerCase(Locale.getDefault()).contains(searchText)) ||
                            (list.get(j).getDescription() != null && list.get(j).getDescription().toLowerCase(Locale.getDefault()).contains(searchText)))
                            && list.get(j).isAddedToFilteredList() == false) {
                        list.get(j).setAddedToFilteredList(true);
                        categories.add(list.get(j));
                    }
                    // Clears the flag on every item after the substring check, so the next search
                    // starts with no item marked.
                    list.get(j).setAddedToFilteredList(false);
                }
                showCategories(categories);
            } else {
                // An empty search shows the list that was passed in, unfiltered.
                showCategories(list);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    private void showCategories(ArrayList<BlogCategoryInfo> list) {
        // A new adapter is built on each call rather than updating the existing one, so the list
        // view always shows exactly the given list.
        adapter = new BlogCategoryAdapter(BlogCategory.this, list);
        categoryListView.setAdapter(adapter);
    }

}
