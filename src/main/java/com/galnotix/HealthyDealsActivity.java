/*
 * Runs the deals screen: on creation it either renders a cached deals response or requests the
 * first page of deals near the stored latitude and longitude, then shows them in a pull-to-refresh
 * list through one shared adapter. Requests go through ApiClient with listener objects built
 * around this activity. showDeals renders a full first response, appendDeals adds a later page to
 * the same list, and showSearchResults fills a separate search list that temporarily replaces it.
 * The deals list and the flags reachedEnd, pendingRefresh and visibleEnd are shared between these
 * paths and the listeners, and trackStoreViews reports deals scrolled past when the screen pauses.
 * When AppConstants.REQUEST_COUNTER is 1, each request path also records start, render and total
 * times for a performance log.
 */
package com.galnotix;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.gson.Gson;
import com.galnotix.adapters.HealthyDealsAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.HDTrackerEvents;
import com.galnotix.datainfo.HealthyDealsInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.pulltorefresh.library.PullToRefreshListView;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.CachedTypefaceSpan;
import com.galnotix.utils.AppProgressDialog;
import com.galnotix.utils.SessionTask;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HealthyDealsActivity extends Activity {
	PullToRefreshListView dealsListView;
	private ListView searchResultsList;
	private static HealthyDealsActivity instance;
	private TextView titleView, subtitleView;
	EditText searchEditText;
	/**
	 * loading is set only while loadNearbyDeals waits on its first request and is cleared by
	 * showDeals or onDestroy; pendingRefresh is cleared whenever appendDeals finishes a page.
	 */
	boolean loading = false, pendingRefresh = false;
	private Typeface typeface;
	private TextView gpText;
	private TextView noResultView;
	/**
	 * Field initializers such as this run when the object is constructed, before onCreate, so the
	 * handler already exists when any callback fires.
	 */
	Handler handler = new HealthyDealsHandler(this);
	Timer refreshTimer;
	private HealthyDealsAdapter adapter;
	private ArrayList<HealthyDealsInfo> searchResults;
	ArrayList<HealthyDealsInfo> deals;
	private int totalCount;
	private ArrayList<HDTrackerEvents> trackerEvents;
	/**
	 * trackedCount and visibleEnd bound the deal indices that have already been reported.
	 * trackStoreViews reports from trackedCount up to, but not including, visibleEnd.
	 */
	private int trackedCount = 0;
	int visibleEnd = 0;
	AppProgressDialog loadingDialog;
	private Toast toast = null;
	/**
	 * Set by onPause when it cancels a toast that is still showing.
	 */
	public boolean toastCancelled = false;
	EasyTracker tracker = null;

	/**
	 * This is static, so every instance shares it. onCreate resets it and the second back press
	 * sets it, after which onResume sends no session events.
	 */
	static boolean finishing = false;
	/**
	 * Once true, pulling from the end stays disabled. showDeals sets it when fewer than 20 deals
	 * exist in total, and appendDeals sets it on an unparsable page.
	 */
	boolean reachedEnd = false;
	private boolean stopped = false;

	/**
	 * These hold timing values for the performance log. requestEndTime is only read here, so any
	 * request-end value comes from code outside these methods.
	 */
	private String startTime = "";
	String requestEndTime = "";
	private String renderTime = "";
	private String totalTime = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.healthydeals_screen);
		tracker = EasyTracker.getInstance((Context) this);
		// The count starts at zero for this screen, and showDeals and appendDeals overwrite it
		// with the list size after each non-empty page.
		AppPreferences.putString("last_count", "0");
		// getInstance hands out the most recently created activity.
		instance = this;
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/RobotoRegular.ttf");
		titleView = (TextView) findViewById(R.id.title);
		subtitleView = (TextView) findViewById(R.id.subtitle);
		searchEditText = (EditText) findViewById(R.id.searchedittext);
		searchEditText.setTypeface(typeface);
		// The API client is initialised before showLocation and loadNearbyDeals, because both can
		// lead to requests or to another screen.
		ApiClient.init(HealthyDealsActivity.this);
		// If either stored location string is too short, this opens the location update screen
		// instead of filling the header.
		showLocation();
		gpText = (TextView) findViewById(R.id.gp_text);
		gpText.setTypeface(typeface);
		searchResults = new ArrayList<HealthyDealsInfo>();
		searchResultsList = (ListView) findViewById(R.id.globalListView);
		dealsListView = (PullToRefreshListView) findViewById(R.id.healthydealsListView);
		noResultView = (TextView) findViewById(R.id.txtNoResultFound);
		noResultView.setVisibility(View.GONE);
		reachedEnd = false;
		stopped = false;
		finishing = false;
		// Pulling stays disabled until a first page shows that more deals exist.
		dealsListView.setMode(Mode.DISABLED);
		dealsListView
				.setOnRefreshListener(new HealthyDealsPullRefreshListener(this));
		// Timing starts only when request counting is on, so the later log calls compare against a
		// start time from this screen.
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.startMillis = System.currentTimeMillis();
			AppUtils.screenStartTime = System.currentTimeMillis();
		}
		if (isNetworkAvailable()) {
			dealsListView.setVisibility(View.VISIBLE);
			gpText.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
			deals = new ArrayList<HealthyDealsInfo>();
			// A stored response is rendered without a network call. The cached flag then keeps
			// showDeals from logging its load as a measured request.
			if (!AppPreferences.getString("healthydeals_cache", "")
					.equals("")) {
				cached = true;
				showDeals(AppPreferences.getString("healthydeals_cache", ""));
			} else {
				cached = false;
				loadNearbyDeals();
			}
		} else {
			dealsListView.setVisibility(View.GONE);
			gpText.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.txtNoNetwork))
					.setTypeface(typeface);
			((TextView) findViewById(R.id.txtNoNetworkDesc))
					.setTypeface(typeface);
		}
		// Search, item clicks, scrolling and tabs are wired up in both network branches, so the
		// tabs work even when the offline layout is shown.
		watchSearchText(searchEditText);
		setSearchList();
		setListeners();
		setupTabs();
		// When the preference reads "no", it is flipped to "yes" and the address warning is shown.
		// A second onCreate therefore does not repeat the toast.
		if (AppPreferences.getString("yes", "").equals("no")) {
			AppPreferences.putString("yes", "yes");
			Toast.makeText(HealthyDealsActivity.this,
					HealthyDealsActivity.this.getString(R.string.cannot_get_address),
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * The initializer runs at construction, so the value assigned in onCreate is not overwritten
	 * later.
	 */
	private Boolean cached = false;

	/**
	 * Requests the first page, offset "0", behind a cancellable dialog. The request runs with
	 * whatever coordinates are stored, including empty strings.
	 */
	private void loadNearbyDeals() {
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.requestStartMillis = System.currentTimeMillis();
			startTime = AppUtils.getStartTime();
		}
		loadingDialog = new AppProgressDialog(HealthyDealsActivity.this);
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(false);
		// onCancelListener is a field created at construction, so it is already non-null when this
		// dialog is built.
		loadingDialog.setOnCancelListener(onCancelListener);
		loadingDialog.setMessage(AppUtils.formatMessage(HealthyDealsActivity.this,
				HealthyDealsActivity.this.getString(R.string.screenLoading)));
		loadingDialog.show();
		loading = true;
		String latitude = AppPreferences.getString("latitude", "");
		String longitude = AppPreferences.getString("longitude", "");
		ApiClient.getHealthyDeals(new HealthyDealsLoadListener(this),
				new HealthyDealsLoadErrorListener(this), latitude, longitude,
				"0");
	}

	/**
	 * Requests the page at offset and also sends it as the analytics event value. For example,
	 * "20" becomes the event value 20L.
	 */
	final void refreshDeals(String offset) {
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.requestStartMillis = System.currentTimeMillis();
			startTime = AppUtils.getStartTime();
		}
		String latitude = AppPreferences.getString("latitude", "");
		String longitude = AppPreferences.getString("longitude", "");

		// A non-numeric offset makes Long.parseLong throw. The exception is reported to Flurry
		// here, and the request below is still sent.
		try {
			tracker.send(MapBuilder.createEvent(
					getResources().getString(R.string.healthy_deals_tab),
					"Pull To Refresh", "Pull To Refresh " + offset,
					Long.valueOf(Long.parseLong(offset))).build());
		} catch (Exception e) {
			FlurryAgent
					.onError("Healthy Deal Pull to refresh GA error"
							+ AppPreferences.getString("os_details",
									"Android"), e.getMessage(), e.getClass()
							.getName());
		}

		ApiClient.getHealthyDeals(new HealthyDealsRefreshListener(this),
				new HealthyDealsRefreshErrorListener(this), latitude, longitude,
				offset);
	}

	final void openLocationUpdate() {
		Intent intent = new Intent(HealthyDealsActivity.this,
				LocationUpdateActivity.class);
		intent.putExtra("calling_screen_key", "non_splash_screen");
		startActivity(intent);
	}

	/**
	 * Appends the deals of a response to the current deals list
	 * 
	 * @param response
	 *            output of the deals request
	 */
	public void appendDeals(String response) {

		// A missing "status" counts as success. Only an explicit "fail", in any letter case, skips
		// the page.
		try {
			if (response != null) {
				JSONObject jObject = new JSONObject(response.toString());
				if (!jObject.has("status")
						|| !jObject.getString("status").equalsIgnoreCase("fail")) {
					JSONArray dealsArray = new JSONArray(
							jObject.getString("deals"));
					if (AppConstants.REQUEST_COUNTER == 1) {
						try {
							AppPreferences.putString("server_processtime",
									jObject.getString("server_processtime"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					for (int i = 0; i < dealsArray.length(); i++) {
						JSONObject dealObject = dealsArray.getJSONObject(i);
						Gson gson = new Gson();
						HealthyDealsInfo deal = gson.fromJson(
								dealObject.toString(),
								HealthyDealsInfo.class);

						// Deals are added to the same list that showDeals gave to the adapter, so
						// notifyDataSetChanged is enough to show them. The adapter must already
						// exist, which requires an earlier non-empty showDeals.
						deals.add(deal);
					}
					if (deals != null && deals.size() > 0) {
						AppPreferences.putString("last_count", "" + deals.size());
						if (pendingRefresh) {
							pendingRefresh = false;
						}
						dealsListView.onRefreshComplete();
						// Pulling is re-enabled after each non-empty page, so the user can ask for
						// the next offset.
						dealsListView.setMode(Mode.PULL_FROM_END);
						adapter.notifyDataSetChanged();
					}
				} else {
					// A failed page only ends the refresh, so a later pull can ask for it again.
					pendingRefresh = false;
					dealsListView.onRefreshComplete();
				}
			}
			// The performance log runs for success, failure and a null response alike. Only
			// JSONException skips it.
			if (AppConstants.REQUEST_COUNTER == 1) {
				try {
					renderTime = AppUtils.getTotalTime();
					totalTime = AppUtils
							.getTotalTime();
					// A zero total suppresses the log. A non-numeric total throws and is caught
					// just below.
					if (Integer.valueOf(
							totalTime)
							.intValue() != 0) {
						AppUtils.logPerformance(
								"Healthy Deals All List",
								"Healthy Deals Activity",
								"List Healthy Deals",
								startTime,
								requestEndTime,
								renderTime,
								totalTime,
								AppUtils.getNetworkType(HealthyDealsActivity.this),
								AppPreferences.getString("server_processtime", ""),
								AppConstants.STATUS_TEXT);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
			reachedEnd = true;
			dealsListView.onRefreshComplete();
			dealsListView.setMode(Mode.DISABLED);
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the list content with a full response. It is used for both the cached response and
	 * the first network page.
	 */
	public void showDeals(String response) {
		loading = false;
		try {
			if (response != null) {
				// Clearing happens before parsing, so a response that fails to parse leaves the
				// list empty.
				deals.clear();
				JSONObject jObject = new JSONObject(response.toString());
				if (jObject.has("status")
						&& jObject.getString("status").equalsIgnoreCase("fail")) {
					dealsListView.setMode(Mode.DISABLED);
					((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
					dealsListView.setVisibility(View.GONE);
					gpText.setVisibility(View.GONE);
					noResultView.setVisibility(View.VISIBLE);
				} else {
					// The total count is required. If it is missing, a JSONException jumps to the
					// catch at the end, and nothing here changes the visible views.
					totalCount = jObject.getInt("totalCount");
					JSONArray dealsArray = new JSONArray(
							jObject.getString("deals"));
					if (AppConstants.REQUEST_COUNTER == 1) {
						try {
							AppPreferences.putString("server_processtime",
									jObject.getString("server_processtime"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					for (int i = 0; i < dealsArray.length(); i++) {
						JSONObject dealObject = dealsArray.getJSONObject(i);
						Gson gson = new Gson();
						HealthyDealsInfo deal = gson.fromJson(
								dealObject.toString(),
								HealthyDealsInfo.class);
						deals.add(deal);
					}

					gpText.setText(totalCount + " "
							+ getResources().getString(R.string.healthy_deals_near_location));
					// A total below one page ends paging. For example, totalCount 12 gives
					// reachedEnd true and the mode DISABLED, while 45 gives PULL_FROM_END.
					if (totalCount < 20) {
						reachedEnd = true;
					}
					if (deals != null && deals.size() > 0) {
						AppPreferences.putString("last_count", "" + deals.size());
						// A new adapter is built for every full response, and appendDeals relies
						// on this adapter holding the deals list itself.
						adapter = new HealthyDealsAdapter(
								HealthyDealsActivity.this,
								R.layout.healthydeals_list_item, deals);
						dealsListView.setAdapter(adapter);
						if (!reachedEnd) {
							dealsListView.setMode(Mode.PULL_FROM_END);
						} else {
							dealsListView.setMode(Mode.DISABLED);
						}

					} else {
						dealsListView.setMode(Mode.DISABLED);
						Toast.makeText(HealthyDealsActivity.this,
								getResources().getString(R.string.no_records_found),
								Toast.LENGTH_SHORT).show();
					}
				}
			}
			// Only a network load is logged. A render from the cached string is skipped.
			if (AppConstants.REQUEST_COUNTER == 1) {
				if (!cached) {
					cached = false;
					try {
						renderTime = AppUtils.getTotalTime();
						String pageTotalTime = AppUtils
								.getTotalTime();
						if (Integer
								.valueOf(
										pageTotalTime)
								.intValue() != 0) {
							AppUtils.logPerformance(
									"Healthy Deals 20 List",
									"Healthy Deals Activity",
									"List Healthy Deals",
									startTime,
									requestEndTime,
									renderTime,
									pageTotalTime,
									AppUtils.getNetworkType(HealthyDealsActivity.this),
									AppPreferences.getString("server_processtime", ""),
									AppConstants.STATUS_TEXT);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Item clicks and scroll events go to listener objects that are given this activity.
	 */
	public void setListeners() {
		dealsListView
				.setOnItemClickListener(new HealthyDealsItemClickListener(this));
		dealsListView
				.setOnScrollListener(new HealthyDealsScrollListener(this));

	}

	/**
	 * True if any network is connected
	 */
	public boolean isNetworkAvailable() {
		boolean isNetworkAvailable = false, status = false;
		ConnectivityManager manager = (ConnectivityManager) HealthyDealsActivity.this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// On each entry, both flags are set by the same connected check. The result is true once
		// any listed network reports connected, and false when none does or the array is empty.
		NetworkInfo[] networkInfo = manager.getAllNetworkInfo();

		for (NetworkInfo info : networkInfo) {
			if (info.getTypeName().equals(info.getTypeName())) {
				if (info.isConnected()) {
					status = true;
				}
			}

			if (info.getTypeName().equalsIgnoreCase(info.getTypeName())) {
				if (info.isConnected()) {
					isNetworkAvailable = true;
				}

			}

		}

		if (!isNetworkAvailable && !status) {
			return false;
		} else {
			return true;
		}

	}

	/**
	 * Both stored strings must be longer than one character, so a one-letter value also sends the
	 * user to the location update screen.
	 */
	public void showLocation() {
		if (AppPreferences.getString("current_user_location", "") != null
				&& AppPreferences.getString("current_user_location", "").length() > 1
				&& AppPreferences.getString("current_user_sub_locality", "") != null
				&& AppPreferences.getString("current_user_sub_locality", "").length() > 1) {
			// The city and the sub-locality go through Html.fromHtml for colour and weight, and
			// then get a typeface span over their whole length.
			SpannableString firstPart = new SpannableString(
					Html.fromHtml("<font color=\"#ed207b\"><b>"
							+ AppPreferences.getString("current_user_location", "")
							+ "</b></font>"));
			firstPart.setSpan(new CachedTypefaceSpan(
					HealthyDealsActivity.this, "RobotoRegular.ttf"), 0,
					firstPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			titleView.setText(firstPart);
			SpannableString secondPart = new SpannableString(
					Html.fromHtml("<font color=\"#ed207b\">"
							+ AppPreferences.getString("current_user_sub_locality",
									"") + "</font>"));
			secondPart.setSpan(new CachedTypefaceSpan(
					HealthyDealsActivity.this, "RobotoLight.ttf"), 0,
					secondPart.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			subtitleView.setText(secondPart);

		} else {
			openLocationUpdate();
		}

	}

	/**
	 * Nothing happens when no view has focus, because a window token is needed to hide the
	 * keyboard.
	 */
	private void hideKeyboard() {
		View view = HealthyDealsActivity.this.getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) HealthyDealsActivity.this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	/**
	 * Pausing flushes pending store-view events and cancels a visible exit toast, so the toast
	 * does not outlive the screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		trackStoreViews();
		if (toast != null) {
			toast.cancel();
			toast = null;
			toastCancelled = true;

		}

	}

	/**
	 * Left empty so that the default back handling does not finish the activity. Only the second
	 * press in onKeyDown exits.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * A dialog still showing after destruction is dismissed here so it does not outlive its
	 * window.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		loading = false;
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Back needs two presses. The first sets the shared count to 1 and shows a toast; a second
	 * press before onResume resets the count cancels requests, closes the dialog, logs the event
	 * and finishes.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AppProgressDialog.backPressCount == 0) {
				AppProgressDialog.backPressCount = 1;
				toast = Toast.makeText(getApplicationContext(),
						getResources().getString(R.string.exit_txt),
						Toast.LENGTH_SHORT);
				toast.show();
			} else {
				finishing = true;
				ApiClient.cancelRequests();
				if (loadingDialog != null && loadingDialog.isShowing()) {
					loadingDialog.dismiss();
				}
				tracker.send(MapBuilder.createEvent(
						getResources().getString(R.string.healthy_deals_tab),
						"Device Back", "Device Back", null).build());
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The back-press count is reset so that returning to the screen needs two presses again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		AppProgressDialog.backPressCount = 0;
		try {
			// A resume that follows onStop counts as a return from the home screen, unless the
			// screen is finishing. The last request time is stored in whole seconds.
			if (!finishing) {
				if (stopped)
					tracker.send(MapBuilder.createEvent(getResources()
							.getString(R.string.healthy_deals_tab),
							"Device Home", "Device Home", null).build());
				AppPreferences.putString("last_track_req_time", ""
						+ (Calendar.getInstance().getTimeInMillis() / 1000));
				new SessionTask().execute("0", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A Flurry session and the Google Analytics activity tracking start here and are closed in
	 * onStop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		FlurryAgent.init(this, getResources().getString(R.string.FlurryAPIKey));
		FlurryAgent.onStartSession(this, getResources().getString(R.string.FlurryAPIKey));
		FlurryAgent.logEvent("Healthy Deals Activity");
		EasyTracker.getInstance((Context) this).activityStart(this);
	}

	/**
	 * stopped stays true from here on, so every later resume reports a home-button return.
	 */
	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		stopped = true;
		EasyTracker.getInstance((Context) this).activityStop(this);
	}

	/**
	 * The touch is dispatched first and its result is returned. The keyboard is then hidden when a
	 * finger lifts outside the focused text field.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = false;
		try {
			View view = HealthyDealsActivity.this.getCurrentFocus();
			ret = super.dispatchTouchEvent(ev);
			if (view instanceof EditText) {

				// Focus is read again after dispatch, because the touch itself may have moved
				// focus to another view.
				View w = HealthyDealsActivity.this.getCurrentFocus();
				int scrcoords[] = new int[2];
				w.getLocationOnScreen(scrcoords);
				// This maps the raw touch into the field's parent coordinates. For a field at
				// screen x 100 with left 20, a touch at raw x 50 gives -30, which is left of 20
				// and so outside.
				float x = ev.getRawX() + w.getLeft() - scrcoords[0];
				float y = ev.getRawY() + w.getTop() - scrcoords[1];

				if (ev.getAction() == MotionEvent.ACTION_UP
						&& (x < w.getLeft() || x >= w.getRight()
								|| y < w.getTop() || y > w.getBottom())) {

					InputMethodManager imm = (InputMethodManager) HealthyDealsActivity.this
							.getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getWindow().getCurrentFocus()
							.getWindowToken(), 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}

	/**
	 * This returns the activity set by the latest onCreate, or null if none has run.
	 */
	public static HealthyDealsActivity getInstance() {
		return instance;
	}

	/**
	 * Passed to the loading dialog in loadNearbyDeals, so cancelling that dialog is handled by
	 * this listener.
	 */
	DialogInterface.OnCancelListener onCancelListener = new HealthyDealsCancelListener(this);

	/**
	 * The deals tab is drawn as selected. The location header and the other three tabs get click
	 * listeners that are given this activity.
	 */
	private void setupTabs() {

		RelativeLayout hospital = (RelativeLayout) findViewById(R.id.hospital);
		RelativeLayout doctor = (RelativeLayout) findViewById(R.id.doctor);
		RelativeLayout profile = (RelativeLayout) findViewById(R.id.profile);

		ImageView deals = (ImageView) findViewById(R.id.deals_iv);
		TextView dealsText = (TextView) findViewById(R.id.deals_tv);
		View dealsIndicator = findViewById(R.id.deals_view);
		deals.setBackgroundResource(R.drawable.deals_on);
		dealsText.setTextColor(getResources().getColor(R.color.screen_header));
		dealsIndicator.setVisibility(View.VISIBLE);
		dealsText.setTypeface(Typeface.DEFAULT_BOLD);

		RelativeLayout locationLayout = (RelativeLayout) findViewById(R.id.layoutLocation);

		locationLayout.setOnClickListener(new DealsUpdateLocationClickListener(this));
		doctor.setOnClickListener(new HealthyDealsDoctorTabClickListener(this));
		profile.setOnClickListener(new DealsProfileTabClickListener(this));
		hospital.setOnClickListener(new HealthyDealsHospitalTabClickListener(this));

	}

	public void watchSearchText(EditText editText) {
		editText.addTextChangedListener(new HealthyDealsSearchTextWatcher(this));
	}

	/**
	 * Set by the first search of three or more characters, so the "Search" analytics event is sent
	 * once per activity instance.
	 */
	Boolean searchTracked=false;
	/**
	 * An empty box cancels requests and restores the main list. Three or more characters start a
	 * search, so "ap" does nothing while "app" searches. One or two characters leave the views
	 * unchanged.
	 */
	public void onSearchChanged(EditText editText) {

		// The query is lowercased with the default locale before its length check and the search.
		String text = editText.getText().toString()
				.toLowerCase(Locale.getDefault());
		if (text != null && text.length() < 1) {
			ApiClient.cancelRequests();
			((ProgressBar) findViewById(R.id.globalprogressBar)).setVisibility(View.GONE);
			searchResultsList.setVisibility(View.GONE);
			noResultView.setVisibility(View.GONE);
			dealsListView.setVisibility(View.VISIBLE);
			gpText.setVisibility(View.VISIBLE);
			searchResultsList.setAdapter(null);
		}
		// Without a network, the offline layout replaces both lists whatever the text is, even
		// after the empty-text reset above.
		if (AppUtils.isNetworkAvailable(HealthyDealsActivity.this)) {
			if (text != null && text.length() > 2) {
				if(!searchTracked){
					searchTracked=true;
					tracker.send(MapBuilder.createEvent(getResources().getString(R.string.healthy_deals_tab), "Search", "Search", null).build());
				}
				dealsListView.setVisibility(View.GONE);
				gpText.setVisibility(View.GONE);
				noResultView.setVisibility(View.GONE);
				searchResultsList.setVisibility(View.VISIBLE);
				((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
				if (AppConstants.REQUEST_COUNTER == 1) {
					AppUtils.screenStartTime = System
							.currentTimeMillis();
					AppUtils.startMillis = System
							.currentTimeMillis();
				}

				searchDeals(text);
			}
		} else {
			dealsListView.setVisibility(View.GONE);
			gpText.setVisibility(View.GONE);
			searchResultsList.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);

		}
	}

	/**
	 * Method to search relevant deals
	 * 
	 * @param query
	 *            text to search for
	 */
	private void searchDeals(String query) {
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.requestStartMillis = System.currentTimeMillis();
			startTime = AppUtils.getStartTime();
		}

		((ProgressBar) findViewById(R.id.globalprogressBar)).setVisibility(View.VISIBLE);
		ApiClient.searchHealthyDeals(new HealthyDealsSearchListener(this),
				new HealthyDealsSearchErrorListener(this), query,
				"20", AppPreferences.getString("latitude", ""),
				AppPreferences.getString("longitude", ""));
	}

	/**
	 * Method to show search results
	 * 
	 * @param response
	 *            output of the search deals request
	 */
	final void showSearchResults(String response) {
		try {
			if (response != null) {
				// The end time is recorded only when request counting is on.
				if (AppConstants.REQUEST_COUNTER == 1)
					AppUtils.requestEndMillis = System.currentTimeMillis();

				searchResults.clear();
				JSONObject jObject = new JSONObject(response.toString());
				if (jObject.has("status")
						&& jObject.getString("status").equalsIgnoreCase("fail")) {
					searchResultsList.setVisibility(View.GONE);
					((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
					// The no-result text is shown only if the search box still has text, so a late
					// failure after the box is cleared does not cover the deals list.
					if (((EditText) findViewById(R.id.searchedittext))
							.getText().toString().length() != 0) {
						dealsListView.setVisibility(View.GONE);
						gpText.setVisibility(View.GONE);
						noResultView.setVisibility(View.VISIBLE);

					}
				} else {
					JSONArray dealsArray = new JSONArray(
							jObject.getString("deals"));
					if (AppConstants.REQUEST_COUNTER == 1) {
						try {
							AppPreferences.putString("server_processtime",
									jObject.getString("server_processtime"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					for (int i = 0; i < dealsArray.length(); i++) {
						JSONObject dealObject = dealsArray
								.getJSONObject(i);
						Gson gson = new Gson();
						HealthyDealsInfo deal = gson.fromJson(
								dealObject.toString(),
								HealthyDealsInfo.class);
						searchResults.add(deal);
					}
					if (searchResults != null && searchResults.size() > 0) {
						// Only the deals-list hide depends on this check; the lines after it
						// always run. A new adapter is built over the same searchResults list for
						// each response.
						if (searchResultsList.getVisibility() == View.VISIBLE)
							dealsListView.setVisibility(View.GONE);
						gpText.setVisibility(View.GONE);
						noResultView.setVisibility(View.GONE);
						searchResultsList.setAdapter(new HealthyDealsAdapter(
								HealthyDealsActivity.this,
								R.layout.healthydeals_list_item, searchResults));
					} else {
						searchResultsList.setVisibility(View.GONE);
						dealsListView.setVisibility(View.GONE);
						gpText.setVisibility(View.GONE);
						((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(
								View.GONE);
						noResultView.setVisibility(View.VISIBLE);
					}
				}
			}
			if (AppConstants.REQUEST_COUNTER == 1) {
				try {
					renderTime = AppUtils.getTotalTime();
					totalTime = AppUtils
							.getTotalTime();
					if (Integer.valueOf(
							totalTime)
							.intValue() != 0) {
						AppUtils.logPerformance(
								"Healthy Deals Search",
								"Healthy Deals Screen",
								"Healthy Deals Search",
								startTime,
								requestEndTime,
								renderTime,
								totalTime,
								AppUtils.getNetworkType(HealthyDealsActivity.this),
								AppPreferences.getString("server_processtime", ""),
								AppConstants.STATUS_TEXT);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (JSONException e) {
            searchResultsList.setVisibility(View.GONE);
            dealsListView.setVisibility(View.GONE);
            gpText.setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
            noResultView.setVisibility(View.GONE);
		}
	}

	/**
	 * Taps on search results go to their own listener, which is separate from the one on the main
	 * list.
	 */
	private void setSearchList() {
		searchResultsList
				.setOnItemClickListener(new HealthyDealsSearchResultClickListener(this));
	}

	/**
	 * Sends one store_views event per newly passed deal and then advances trackedCount. For
	 * example, with trackedCount 0 and visibleEnd 5, deals 0 to 4 are sent and trackedCount
	 * becomes 5. visibleEnd must not exceed deals.size().
	 */
	public void trackStoreViews() {
		if (visibleEnd > trackedCount) {
			trackerEvents = new ArrayList<HDTrackerEvents>();
			for (int i = trackedCount; i < visibleEnd; i++) {
				HDTrackerEvents event = new HDTrackerEvents(deals.get(i)
						.getBusiness_id(), "",
						"store_views");
				trackerEvents.add(event);
			}
			trackedCount = visibleEnd;
			ApiClient.sendTrackerEvents(new Gson().toJson(trackerEvents));
		}
	}

}
