/*
 * An Android screen that lists blog posts for a category, pages more in on pull, searches by
 * keyword and keeps the first category-"0" page in preferences for instant display. onCreate picks
 * the category from the intent, then either parses the cached page or requests one; requestBlogs
 * and loadBlogs check the network and hand off to requestBlogsPage or requestSearch, which call
 * ApiClient with listener objects bound to this activity. parseBlogs turns a response into
 * BlogInfo items and drives the list mode, adapter and timing logs. The fields allBlogs, blogs,
 * isPullRefresh and isCachedLoad are shared state that the request and parse steps read and change
 * in turn.
 */
package com.galnotix;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.CardView;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.gson.Gson;
import com.galnotix.adapters.BlogAdapter;
import com.galnotix.adapters.SimpleBlogCategoryAdapter;
import com.galnotix.datainfo.BlogCategoryInfo;
import com.galnotix.datainfo.BlogInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.api.ApiClient;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.pulltorefresh.library.PullToRefreshListView;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.AppProgressDialog;
import com.galnotix.utils.ListViewUtils;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlogList extends Activity {
	/**
	 * Set in onCreate to the newest instance; getInstance returns it, or null before any onCreate.
	 */
	private static BlogList currentInstance;
	PullToRefreshListView blogListView;
	ListView categoryListView;

	/**
	 * Created on the first non-empty result and then reused; it is given the blogs list itself, so
	 * that list is changed in place and never reassigned.
	 */
	com.galnotix.adapters.BlogAdapter blogAdapter;
	com.galnotix.adapters.SimpleBlogCategoryAdapter categoryAdapter;
	ArrayList<BlogCategoryInfo> categories;
	/**
	 * Mirror of allBlogs handed to the adapter, refilled with clear and addAll after each parse.
	 */
	ArrayList<BlogInfo> blogs;
	/**
	 * Every post loaded so far across pages; its size is the offset sent for the next page.
	 */
	ArrayList<BlogInfo> allBlogs;

	/**
	 * "0" is the only category whose first page is read from or written to blog_cache.
	 */
	String categoryId = "0";
	String searchKeyword = "";
	String categoryName = "";
	
	private Typeface robotoTypeface;
	TextView categoryTitle;
	CardView categoryCardView;
	EditText searchEdit;
	
	EasyTracker tracker = null;
	Timer refreshTimer;
	Button button;
	String query;
	ImageView cancelImage;

	Handler handler = new BlogSearchHandler(this);

	/** CustomProgressbar cancel listener */
	DialogInterface.OnCancelListener cancelListener = new BlogListCancelListener(this);
	/**
	 * When true, requestBlogsPage skips the progress dialog and sends allBlogs.size() as the
	 * offset, and parseBlogs appends instead of replacing; onActivityResult resets it to false.
	 */
	Boolean isPullRefresh = false;
	/**
	 * These three are recorded only by a fresh non-search load that returned posts.
	 */
	String lastResponse = "";
	String cachedCategoryId;
	String lastCategoryName = "";
	ScrollView scrollView;
	
	/**
	 * Timing strings passed to AppUtils.logPerformance from parseBlogs.
	 */
	private String  startTime = "";
	String requestEndTime = "";
	private String renderTime = "";
	private String pendingRequest = "";
	
	Boolean isFirstLoad = true;
	/**
	 * True while the shown list came from blog_cache, which keeps parseBlogs from logging
	 * performance; requests reset it when REQUEST_COUNTER is 1.
	 */
	private Boolean isCachedLoad = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.blog_list);
		currentInstance = BlogList.this;
		
		/** Get the category id and name from the intent */
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			categoryId = extras.getString("categoryId");
			categoryName = extras.getString("categoryName");
		}
		
		// The client is set up before any fetch below can run.
		ApiClient.init(this);
		//Tracker
		tracker = EasyTracker.getInstance(this);
		tracker.send(MapBuilder.createEvent("Blog Tab", "Blog Tab", "Blog Tab", null).build());
		
		// Views must be looked up before categoryTitle and the lists are touched below.
		initViews();
		
		if (!categoryName.equals("")) {
			categoryTitle.setText(categoryName.toUpperCase());
			categoryTitle.setVisibility(View.VISIBLE);
		} else {
			categoryTitle.setVisibility(View.GONE);
		}
		
		/** Check for cache and display the first loaded posts */
		if (!AppPreferences.getString("blog_cache", "").equals("") && categoryId.equals("0")) {
			// Set before parsing so the cached parse does not log a performance entry.
			isCachedLoad = true;
			parseBlogs(AppPreferences.getString("blog_cache", ""), false);
		} else {
			requestBlogs(categoryId);
		}
		
		/** Set listeners for all the click events */
		setListeners();
		setupTabs();
		
		/** If category is not cached then cache it */
		if (AppPreferences.getString("blog_category_cache", "").equals("")) {
			loadCategories();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The session started here is ended in onStop, keeping the two in pairs.
		FlurryAgent.init(this, getResources().getString(R.string.FlurryAPIKey));
		FlurryAgent.onStartSession(this, getResources().getString(R.string.FlurryAPIKey));
		FlurryAgent.logEvent("Blog Tab Activity");

		//Tracker
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		EasyTracker.getInstance(this).activityStop(this);

	}
	
	/**
	 * Wires the refresh text, item taps, pull-to-load-more, the search box and the filter button,
	 * each to a listener bound to this activity.
	 */
	private void setListeners() {         
		TextView refresh = (TextView) this.findViewById(R.id.refresh);
		refresh.setOnClickListener(new ClearAndReloadListener(this));  
		blogListView.setOnItemClickListener(new BlogItemClickListener(this));
		blogListView.setOnRefreshListener(new BlogListLoadMoreListener(this));   
		watchSearch(searchEdit);
		TextView category = (TextView) this.findViewById(R.id.filter);
		category.setOnClickListener(new CategoryFilterClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only request code 1 with RESULT_OK changes anything; if data is null the old category is
		// kept but the list is still requested again.
		if (requestCode == 1) {
			if(resultCode == RESULT_OK){      
				if (data != null) {
					categoryId = data.getStringExtra("categoryId");
					categoryName = data.getStringExtra("categoryName");
				}
				
				// Cleared so the new category loads as a fresh first page with offset "0", a
				// progress dialog and a replaced list.
				isPullRefresh = false;
				requestBlogs(categoryId);
					
				if (!categoryName.equals("")) {
					categoryTitle.setText(categoryName.toUpperCase());
					categoryTitle.setVisibility(View.VISIBLE);
				} else {
					categoryTitle.setVisibility(View.GONE);
				}
			}
		}
	}
	
	private void initViews() {
		
		cancelImage	=(ImageView)findViewById(R.id.imgCancel);
		
		blogListView = (PullToRefreshListView) findViewById(R.id.blog_list_view);
		categoryTitle = (TextView) findViewById(R.id.gp_text_specialistd);
		categoryCardView = (CardView) findViewById(R.id.category_card_view);
	searchEdit = (EditText) findViewById(R.id.search_edit_text);
		
		((RelativeLayout) findViewById(R.id.tab_top_layout)).setVisibility(View.GONE);

		// Loaded once and reused for the no-network and error texts.
		robotoTypeface = Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
			// Both lists must exist before any request or parse reads allBlogs.size() or clears
			// them.
			allBlogs = new ArrayList<BlogInfo>();
			blogs = new ArrayList<BlogInfo>();

	}

	/**
	 * Search path: with a network it shows the list and calls requestSearch; without one it stops
	 * the pull indicator, disables paging and shows the no-network panel.
	 */
	void loadBlogs(String searchQuery) {
		if (AppUtils.isNetworkAvailable(getApplicationContext())) {
			
			// On the first counted request the AppUtils clocks start and isCachedLoad is cleared,
			// so the coming parse logs timing.
			if (AppConstants.REQUEST_COUNTER == 1) {
				isCachedLoad = false;
				AppUtils.startMillis = System.currentTimeMillis();
				AppUtils.screenStartTime = System.currentTimeMillis();
			}
			
			blogListView.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
			requestSearch(searchQuery);
		} else {
			blogListView.onRefreshComplete();
			blogListView.setMode(Mode.DISABLED);
			blogListView.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
			
			((TextView) findViewById(R.id.txtNoNetwork)).setTypeface(robotoTypeface);
			((TextView) findViewById(R.id.txtNoNetworkDesc)).setTypeface(robotoTypeface);

			((TextView) findViewById(R.id.txtNoNetwork)).setText(getString(R.string.No_Network));
			((TextView) findViewById(R.id.txtNoNetworkDesc)).setText(getString(R.string.No_NetworkDesc));
		}
	}
	
	/** Request all the blogs */
	final void requestBlogs(String category) {

		// Same network check as loadBlogs, but it leads to the category page request instead of a
		// search.
		if (AppUtils.isNetworkAvailable(getApplicationContext())) {
			
			blogListView.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
			if (AppConstants.REQUEST_COUNTER == 1) {
				isCachedLoad = false;
				AppUtils.startMillis = System.currentTimeMillis();
				AppUtils.screenStartTime = System.currentTimeMillis();
			}
			
			requestBlogsPage(category);
		} else {
			blogListView.onRefreshComplete();
			blogListView.setMode(Mode.DISABLED);
			blogListView.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
			
			((TextView) findViewById(R.id.txtNoNetwork)).setTypeface(robotoTypeface);
			((TextView) findViewById(R.id.txtNoNetworkDesc)).setTypeface(robotoTypeface);

			((TextView) findViewById(R.id.txtNoNetwork)).setText(getString(R.string.No_Network));
			((TextView) findViewById(R.id.txtNoNetworkDesc)).setText(getString(R.string.No_NetworkDesc));
		}

	}	
	
	/**
	 * Sends one page request; the result and error listeners get this activity.
	 */
	private void requestBlogsPage(String category) {
		
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.requestStartMillis = System.currentTimeMillis();
			startTime = AppUtils.getStartTime();
		}
		
		// A pull refresh already shows its own indicator, so the blocking dialog appears only for
		// fresh loads; back can cancel it, touching outside cannot.
		if (!isPullRefresh) {
			// A failure while building or showing the dialog is swallowed so the request below
			// still goes out.
			try {
				progressDialog = new AppProgressDialog(BlogList.this);
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setOnCancelListener(cancelListener);
				progressDialog.setMessage(AppUtils.formatMessage(BlogList.this, getString(R.string.screenLoading)));
				progressDialog.show();
			} catch (Exception e) {

			}
		}
		// The offset is the number of posts held: with 20 loaded, a pull refresh sends "20", any
		// other load sends "0".
		ApiClient.fetchBlogPosts(new BlogListResultCallback(this), new BlogListErrorListener(this), category, isPullRefresh ? String.valueOf(allBlogs.size()) : "0");

	}
	
	/** Search the blogs */
	private void requestSearch(String searchQuery) {
		
		if (AppConstants.REQUEST_COUNTER == 1) {
			AppUtils.requestStartMillis = System.currentTimeMillis();
			startTime = AppUtils.getStartTime();
		}
		((ProgressBar) findViewById(R.id.globalprogressBar)).setVisibility(View.VISIBLE);
		// Shows the global progress bar and sends the keyword with allBlogs.size() as the offset.
		ApiClient.searchBlogPosts(new BlogSearchSuccessListener(this), new BlogSearchErrorListener(this), searchQuery, String.valueOf(allBlogs.size()));
		
	}
	
	/** Parsing blogs from the JSON response */
	final void parseBlogs(String response,boolean isSearch) {
		// Any exception below, such as malformed JSON or a non-numeric itemsCount, lands in the
		// final catch, which hides the list and shows the error panel.
		try {
			// Called first so the pull indicator stops whatever the outcome.
			blogListView.onRefreshComplete();
			
			// Search results and fresh loads replace the list; only a pull refresh appends. The
			// clear happens even if the response turns out null or failed.
			if (isSearch) {
				allBlogs.clear();
			} else {
				if (!isPullRefresh) {
					allBlogs.clear();
				}
			}
			
			if (response != null) {
				JSONObject json = new JSONObject(response.toString());

				if (json.has("status") && json.getString("status").equalsIgnoreCase("success")) {
				
					// The server time is stored only on the first counted request, for the timing
					// log below.
					if (AppConstants.REQUEST_COUNTER == 1) {
						try {
							AppPreferences.putString("server_processtime", json.getString("server_processtime"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					// Only the first successful category-"0" first page (not a search or a page
					// appended by a pull refresh) is cached, and it is never overwritten here.
					// onCreate shows it instead of fetching when the category is "0".
					if (!isSearch && !isPullRefresh && categoryId.equals("0") && AppPreferences.getString("blog_cache", "").equals("")) {
						AppPreferences.putString("blog_cache", response);
					}
					
					// Total posts across all pages, used to decide whether more can be pulled.
					int totalCount = Integer.valueOf(json.getString("itemsCount"));
					
					// getString gives the posts value as JSON text, which is then parsed as an
					// array.
					JSONArray array = new JSONArray(json.getString("posts"));
					
					for (int i = 0; i < array.length(); i++) {
						
						JSONObject jsonObject = array.getJSONObject(i);
						// Gson maps each post object onto BlogInfo by field name.
						BlogInfo info = new Gson().fromJson(jsonObject.toString(), BlogInfo.class);
						allBlogs.add(info);
					}
					
					// Refilled in place so the adapter, which holds this same list, sees the new
					// items.
					blogs.clear();
					blogs.addAll(allBlogs);
					
					if (blogs != null && blogs.size() > 0) {
			
						// Search results never offer load-more.
						if (isSearch) {
							blogListView.setMode(Mode.DISABLED);
						} else {
							// Paging stays on while fewer posts are held than the total: 20 of 45
							// enables pull from the end, 45 of 45 disables it.
							if (allBlogs.size() < totalCount) {
								blogListView.setMode(Mode.PULL_FROM_END);
							} else {
								blogListView.setMode(Mode.DISABLED);
							}
						}
						
						if (blogAdapter == null) {
							blogAdapter = new BlogAdapter(BlogList.this, blogs);
							blogListView.setAdapter(blogAdapter);
						} else {
							blogAdapter.notifyDataSetChanged();
						}
						
						// Only a fresh category load scrolls to the top and records the response
						// and category.
						if (!isSearch && !isPullRefresh) {
							blogListView.getRefreshableView().smoothScrollToPosition(0);
							lastResponse = response;
							cachedCategoryId = categoryId;
							lastCategoryName = categoryName;
						}
								
					} else if (blogAdapter != null) {
						// The emptied list is shown empty.
						blogAdapter.notifyDataSetChanged();
					}
				} else {
					// A non-success status stops paging; a search shows the nothing-found panel in
					// place of the list, while other loads show a toast and leave the list view as
					// it is.
					blogListView.setMode(Mode.DISABLED);
					if (isSearch) {
						blogListView.setVisibility(View.GONE);
						((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
						
						((TextView) findViewById(R.id.txtNoNetwork)).setTypeface(robotoTypeface);
						((TextView) findViewById(R.id.txtNoNetworkDesc)).setTypeface(robotoTypeface);

						((TextView) findViewById(R.id.txtNoNetwork)).setText(getString(R.string.errorMesg_Nothing_Found));
						((TextView) findViewById(R.id.txtNoNetworkDesc)).setText(getString(R.string.errorMesg_Nothing_Found_msg));
						
					} else {
						Toast.makeText(getApplicationContext(), getString(R.string.no_post_found), Toast.LENGTH_SHORT).show();
					}
				}
				
				// Timing is logged only for the first counted request and never for a cached load.
				if (AppConstants.REQUEST_COUNTER == 1 && !isCachedLoad) {
					
					isCachedLoad = false;
					
					try {
						// getTotalTime is read twice, once as the render time and once as the
						// total; a total of "0" skips logging.
						renderTime = AppUtils.getTotalTime();
						String totalTime = AppUtils.getTotalTime();
						if (Integer.valueOf(totalTime) != 0) {
							
							// The log label is chosen in order: search, then pull refresh, then a
							// plain first page.
							if(isSearch) {
								AppUtils.logPerformance("Blog search", "BlogList", "ListBlogPostsBySearch",
										startTime, requestEndTime, renderTime, totalTime, AppUtils.getNetworkType(BlogList.this), AppPreferences.getString("server_processtime", ""),
										AppConstants.STATUS_TEXT);
							} else if (isPullRefresh) {
								AppUtils.logPerformance("Blog pull List", "BlogList", "listBlogPosts",
										startTime, requestEndTime, renderTime, totalTime, AppUtils.getNetworkType(BlogList.this), AppPreferences.getString("server_processtime", ""),
										AppConstants.STATUS_TEXT);
							} else {
								AppUtils.logPerformance("Blog 20 List", "BlogList", "listBlogPosts",
										startTime, requestEndTime, renderTime, totalTime, AppUtils.getNetworkType(BlogList.this), AppPreferences.getString("server_processtime", ""),
										AppConstants.STATUS_TEXT);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
		} catch(Exception e) {
			// The refresh button is made visible here so the user can try again from the error
			// panel.
			blogListView.setMode(Mode.DISABLED);
			blogListView.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.refresh)).setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.txtNoNetwork)).setText(getString(R.string.errorMesg_CityCancel));
			((TextView) findViewById(R.id.txtNoNetworkDesc)).setText(getString(R.string.errorMesg_CityCancelPlease));
		}
	}
	
	/** Watch for the search edit */
	public void watchSearch(EditText editText) {
		// The watcher gets this activity so it can act on what is typed in the search box.
		editText.addTextChangedListener(new BlogSearchTextWatcher(this));
	}

	/**
	 * Expects a top-level JSON array of categories; the card is shown even if parsing fails, and
	 * parse errors are ignored.
	 */
	private void parseCategories(String response){
		categoryCardView.setVisibility(View.VISIBLE);
		categories = new ArrayList<BlogCategoryInfo>();

		if (response != null) {

			try {

				JSONArray array = new JSONArray(response.toString());
				
				for (int i = 0; i < array.length(); i++) {

					JSONObject jsonObject = array.getJSONObject(i);
					BlogCategoryInfo info = new Gson().fromJson(jsonObject.toString(), BlogCategoryInfo.class);
					categories.add(info);
				}

				// The adapter is set only for a non-empty list, and the list height is fitted to
				// its rows.
				if (categories != null && categories.size() > 0) {
					categoryAdapter = new SimpleBlogCategoryAdapter(this, categories);
					categoryListView.setAdapter(categoryAdapter);
					ListViewUtils.fitListViewHeight(categoryListView);
				}
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Replaced on each non-pull page request and dismissed on a confirmed back exit.
	 */
	AppProgressDialog progressDialog;

	/**
	 * The public View-parameter signature matches an android:onClick handler; it logs the close,
	 * finishes and cancels pending requests.
	 */
	public void onClickCancel(View view) {
	tracker.send(MapBuilder.createEvent("Blog Tab", "Close Button Click", "Close Button Click", null).build());
		finish();
		ApiClient.cancelRequests();
	}
	
	/**
	 * Marks the blog tab as current with the on icon, header color, bold text and indicator view,
	 * and gives the other three tabs their click listeners.
	 */
	private void setupTabs() {

		RelativeLayout hospitalLayout = ((RelativeLayout) findViewById(R.id.hospital));
		RelativeLayout doctorLayout = ((RelativeLayout) findViewById(R.id.doctor));
		RelativeLayout profileLayout = ((RelativeLayout) findViewById(R.id.profile));

		ImageView blogImageView = (ImageView) findViewById(R.id.blog_iv);
		TextView blogTextView = (TextView) findViewById(R.id.blog_tv);

		View blogView = (View) findViewById(R.id.blog_view);
		blogImageView.setBackgroundResource(R.drawable.blog_on);
		blogTextView.setTextColor(getResources().getColor(R.color.screen_header));
		blogView.setVisibility(View.VISIBLE);
		blogTextView.setTypeface(Typeface.DEFAULT_BOLD);

		doctorLayout.setOnClickListener(new BlogListDoctorTabClickListener(this));
		profileLayout.setOnClickListener(new BlogProfileTabClickListener(this));
		hospitalLayout.setOnClickListener(new BlogListHospitalTabClickListener(this));
	
	}

	/** Load categories from the server */
	private void loadCategories() {
		ApiClient.fetchBlogCategories(new BlogListCategoriesCallback(this), new BlogListCategoriesErrorCallback(this));
	}
	
	/**
	 * Stores a response only if its status is success and nothing is cached yet, so the first
	 * successful one is kept; parse errors are ignored.
	 */
	final void cacheCategories(String response) {
		if (response != null) {
			try {
				JSONObject json = new JSONObject(response.toString());
				if (json.has("status") && json.getString("status")
						.equalsIgnoreCase("success") && AppPreferences.getString("blog_category_cache", "").equals("")) {
					AppPreferences.putString("blog_category_cache", response);
				}
				
			} catch(Exception e) {
				
			}
		}
	}

	public static BlogList getInstance() {
		return currentInstance;
	}
	
	
	@Override
	public void onBackPressed() {
		// Back key is handled in onKeyDown
	}
	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The first back press only sets the shared counter on AppProgressDialog and shows
			// a hint. Any later press, while the counter is nonzero, drops pending requests,
			// clears the session and finishes.
			if (AppProgressDialog.backPressCount == 0) {

				// Increase back key press counter to check for double click
				// exit
				AppProgressDialog.backPressCount = 1;
				Toast toast = Toast.makeText(getApplicationContext(), getResources().getString(R.string.exit_txt), Toast.LENGTH_SHORT);
				toast.show();

			} else {
				try {
					// All pending requests are dropped and the session cleared before the dialog
					// is dismissed; any failure is reported to Flurry and the activity still
					// finishes.
					ApiClient.cancelRequests();
					ApiClient.clearSession();
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

				} catch (Exception e) {
					FlurryAgent.onError("Blog list KEYCODE_BACK dismiss customProgressbar"
							+ AppPreferences.getString("os_details", "Android"),
							e.getMessage(),
							e.getClass().getName());
				}
				tracker.send(MapBuilder.createEvent("Blog Tab", "Device Back", "Device Back", null).build());
				finish();

			} 
		}

		// For back, default handling ends in onBackPressed, which is empty here, so only the logic
		// above takes effect.
		return super.onKeyDown(keyCode, event);

	}
}
