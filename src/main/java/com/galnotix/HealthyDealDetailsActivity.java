/*
 * Shows the details of one healthy-deal business whose ID arrives in the launching intent.
 * onCreate binds the views and ends with updateNetworkView; when a network is connected and the ID
 * is non-empty, that shows a progress dialog and asks ApiClient for the deal. parseDealsResponse
 * reads the JSON reply into a HealthyDealsInfo with Gson. It fills an image slider with page dots,
 * the name, address, hours and landmark, an expandable offers list sized to its content, and the
 * service and product text. Clicks and keys send analytics events, and request timings are logged
 * only when AppConstants.REQUEST_COUNTER is 1.
 */
package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.flurry.android.FlurryAgent;
import com.galnotix.adapters.DealsExpandableAdapter;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.HealthyDealsInfo;
import com.galnotix.main.AppConstants;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.SessionTask;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the close and share clicks itself. The call button, map dialog and image pager use
 * separate listener objects, and the call listener is installed only once a deal has been parsed.
 */
public class HealthyDealDetailsActivity extends Activity implements View.OnClickListener {
    /**
     * Set to the newest instance in onCreate and returned by getInstance; it is null until the
     * first onCreate runs.
     */
    private static HealthyDealDetailsActivity instance;
    /**
     * Static, so every instance shares it. The close, share and back-key paths set it to true, and
     * onCreate resets it, so onResume can tell those exits apart from a trip to the home screen.
     */
    private static boolean userLeft = false;
    /**
     * Loop counter of parseDealsResponse. After parsing it holds the JSON array's length, not the
     * index of the deal that is shown.
     */
    public int dealIndex;
    HealthyDealsInfo dealsInfo;
    DisplayImageOptions imageOptions;
    /**
     * Created anew on each load and shared by cancelListener, onBackPressed, onKeyDown and
     * onDestroy, which all check it for null before use.
     */
    ProgressDialog progressDialog;
    /**
     * Read from the intent extras in onCreate; a null or empty value stops updateNetworkView from
     * requesting details.
     */
    String businessId;
    int selectedDealIndex = 0;
    DealsExpandableAdapter offersAdapter;
    ExpandableListView dealsList;
    com.google.analytics.tracking.android.EasyTracker tracker = null;
    /**
     * Becomes true only when the progress dialog is cancelled; onBackPressed then cancels requests
     * and finishes, and onDestroy resets it to false.
     */
    boolean backEnabled = false;
    String hospitalName;
    String userMobileNumber;
    TextView startTimeView;
    TextView endTimeView;
    TextView serviceDescView;
    TextView productDescView;
    DealImagePagerAdapter imagePagerAdapter;
    private Typeface lightFont;
    private Typeface regularFont;
    private ScrollView scrollView;
    private TextView localityView;
    private TextView rateDoctorButton;
    private ImageButton callButton;
    private TextView shareButton;
    private TextView favrateView;
    private LinearLayout dividerLayout;
    private ImageView closeButton;
    private TextView hospitalNameView;
    private TextView designationView;
    private String address;
    /**
     * Set in onStop; together with userLeft it lets onResume report a return after the activity
     * went to the background.
     */
    private boolean wasStopped = false;
    /**
     * Timing strings for the performance log, filled only when REQUEST_COUNTER is 1; startTime is
     * taken in loadDealDetails and the other two in parseDealsResponse.
     */
    private String startTime = "";
    String requestEndTime = "";
    private String renderTime = "";
    private String totalTime = "";
    /**
     * Slider image URLs in the order front, reception, left side, right side. There are at most
     * four, which matches the four page dots in the layout.
     */
    ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * True when a left or right side image was added to imageUrls.
     */
    boolean hasSideImages = false;
    Boolean pendingFlag = false;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, because the platform
        // rejects window features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.healthydeals_details);
        // Published before anything else so getInstance returns this activity while the rest of
        // setup runs.
        instance = this;

        // Only a counted run, with REQUEST_COUNTER equal to 1, records the screen and overall
        // start times; otherwise the values already in AppUtils stay as they are.
        if (AppConstants.REQUEST_COUNTER == 1) {
            AppUtils.screenStartTime = System.currentTimeMillis();
            AppUtils.startMillis = System.currentTimeMillis();
        }
        // Google Analytics tracker
        tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
        // ApiClient must be initialised here, before updateNetworkView below can start the details
        // request.
        ApiClient.init(this);
        RegisterActivity.registerFlag = false;
        // The fonts load before updateNetworkView because its offline branch applies regularFont
        // to the no-network texts.
        lightFont = Typeface.createFromAsset(getAssets(), "fonts/RobotoLight.ttf");
        regularFont = Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
        scrollView = (ScrollView) findViewById(R.id.sv);
        dealsList = (ExpandableListView) findViewById(R.id.deals_list);
        startTimeView = (TextView) findViewById(R.id.start_time);
        endTimeView = (TextView) findViewById(R.id.end_time);
        serviceDescView = (TextView) findViewById(R.id.service_description);
        productDescView = (TextView) findViewById(R.id.product_description);
        closeButton = (ImageView) findViewById(R.id.close_hos_detail);
        closeButton.setOnClickListener(this);
        callButton = (ImageButton) findViewById(R.id.btn_call_hospital);
        callButton.setOnClickListener(this);
        rateDoctorButton = (TextView) findViewById(R.id.rate_the_doctor_button);
        // Rate and favourite controls are hidden but still take up space with INVISIBLE, while the
        // divider uses GONE and leaves the layout entirely.
        rateDoctorButton.setVisibility(View.INVISIBLE);
        favrateView = (TextView) findViewById(R.id.favrate);
        favrateView.setVisibility(View.INVISIBLE);
        shareButton = (TextView) findViewById(R.id.share_btn);
        shareButton.setOnClickListener(this);
        shareButton.setTypeface(regularFont);
        dividerLayout = (LinearLayout) findViewById(R.id.imgLineDivider);
        dividerLayout.setVisibility(View.GONE);
        rateDoctorButton.setTypeface(regularFont);
        hospitalNameView = (TextView) findViewById(R.id.hospitalname);
        designationView = (TextView) findViewById(R.id.hospital_designation);

        hospitalNameView.setTypeface(regularFont);
        designationView.setTypeface(regularFont);
        wasStopped = false;
        userLeft = false;
        // Whatever getLine1Number returns, including null, is stored in preferences under
        // user_mobile_number.
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            userMobileNumber = telephonyManager.getLine1Number();
            AppPreferences.putString("user_mobile_number", userMobileNumber);
        }
        localityView = (TextView) findViewById(R.id.localityLandMarkValue);
        // Without extras or a businessId entry, businessId stays null and updateNetworkView shows
        // the page without starting a request.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            businessId = bundle.getString("businessId");
        }
        // Runs last because it may call loadDealDetails, which needs the views, fonts and
        // ApiClient set up above.
        updateNetworkView();
    }


    @Override
    public void onClick(View view) {
        // The call button is also routed here until a deal is parsed, but no case matches it, so a
        // call click does nothing before CallButtonClickListener replaces this listener.
        switch (view.getId()) {

            case R.id.close_hos_detail:
                // Marking userLeft keeps onResume from sending a Device Home event if this
                // activity resumes again.
                userLeft = true;
                tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(getResources().getString(R.string.healthy_deals_detail), "Cross Button Click", "Cross Button Click", null).build());
                closeActivity();
                break;
            case R.id.share_btn:
                // Nothing is shared until the deal's details have been shown.
                if (dealsInfo == null) {
                    break;
                }
                ApiClient.logClickEvent(dealsInfo.getBusiness_id(), "", "Click_on_share");
                tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(getResources().getString(R.string.healthy_deals_detail), "Whatsapp Share", "Whatsapp Share " + hospitalName, null).build());
                // Set so that coming back from the share chooser is not reported as a Device Home
                // event.
                userLeft = true;
                shareOnWhatsApp();
                break;

        }
    }


    /**
     * Builds a plain-text message from two string resources around hospitalName, followed by a
     * store link, and opens a chooser for it limited to the com.whatsapp package.
     */
    public void shareOnWhatsApp() {

        PackageManager packageManager = getPackageManager();
        try {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            // hospitalName is set by parseDealsResponse, and onClick only reaches this method once
            // dealsInfo exists, so the name is already filled in.
            String text = getResources().getString(R.string.whatsApp_text1) + " " + hospitalName + " " + getResources().getString(R.string.whatsApp_text2) + "\n\n" + getResources().getString(R.string.play_store_link);

            // The result is unused; the call serves as an installed check, because it throws
            // NameNotFoundException when the package is absent, which skips the send and shows a
            // toast.
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            sendIntent.setPackage("com.whatsapp");
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            // setPackage limits the intent to that single package, and the chooser wraps it with
            // the "Share with" title.
            startActivity(Intent.createChooser(sendIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.whatsApp_not_Installed),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a cancelable progress dialog and starts the details request. The reply and any error
     * go to the two listener objects, which each receive this activity.
     */
    private void loadDealDetails() {
        // In counted runs the request start time is recorded here, and startTime later feeds the
        // performance log in parseDealsResponse.
        if (AppConstants.REQUEST_COUNTER == 1) {
            AppUtils.requestStartMillis = System.currentTimeMillis();
            this.startTime = AppUtils.getStartTime();
        }
        progressDialog = new ProgressDialog(HealthyDealDetailsActivity.this);
        // Cancelling the dialog runs cancelListener, which stops pending requests and lets
        // onBackPressed finish the activity.
        progressDialog.setCancelable(true);
        progressDialog.setOnCancelListener(cancelListener);
        progressDialog.setMessage(AppUtils.formatMessage(HealthyDealDetailsActivity.this, getString(R.string.screenLoading)));
        progressDialog.show();

        ApiClient.getHealthyDealDetails(new DealDetailsResponseListener(this),
                new DealDetailsErrorListener(this), businessId);

    }

    // ------------- Parse deals detail response -----------------//
    final void parseDealsResponse(String response) {

        // Expects a JSON array whose elements each hold a deals object and, in counted runs, a
        // server_processtime string. A JSONException anywhere, including a malformed element,
        // jumps to the outer catch and skips every view update and the performance log.
        try {
            if (response != null) {
                JSONArray jsonArray = new JSONArray(response.toString());
                JSONObject jsonObject;
                System.out.println("jsonArray " + jsonArray.length());
                // Each element overwrites dealsInfo, so only the last deal in the array is shown;
                // with three elements the third wins and dealIndex ends at 3.
                for (dealIndex = 0; dealIndex < jsonArray.length(); dealIndex++) {
                    try {
                        jsonObject = jsonArray.getJSONObject(dealIndex);
                        JSONObject dealsObject = jsonObject
                                .getJSONObject("deals");
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        dealsInfo = gson.fromJson(dealsObject
                                .toString(), HealthyDealsInfo.class);
                        // server_processtime is saved for the performance log sent below; a
                        // missing key only prints a stack trace and parsing goes on.
                        if (AppConstants.REQUEST_COUNTER == 1) {
                            try {
                                AppPreferences.putString("server_processtime", jsonObject.getString("server_processtime"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // An empty array leaves dealsInfo as it was, which is null on the first load, so
                // nothing is logged or shown.
                if (dealsInfo != null) {
                    ApiClient.logClickEvent(dealsInfo.getBusiness_id(), "", "click_on_search_list");
                }
                if (dealsInfo != null) {
                    //-------------For slider images--------------
                    if (dealsInfo.getFront_facade_image() != null
                            && !dealsInfo.getFront_facade_image().equalsIgnoreCase("")
                            && !dealsInfo.getFront_facade_image().equalsIgnoreCase(null)) {
                        imageUrls.add(dealsInfo.getFront_facade_image());
                    }
                    if (dealsInfo.getReception_image() != null
                            && !dealsInfo.getReception_image().trim().equalsIgnoreCase("")
                            && !dealsInfo.getReception_image().trim().equalsIgnoreCase(null)) {
                        imageUrls.add(dealsInfo.getReception_image());
                    }
                    if (dealsInfo.getLeft_side_image() != null
                            && !dealsInfo.getLeft_side_image().trim().equalsIgnoreCase("")
                            && !dealsInfo.getLeft_side_image().trim().equalsIgnoreCase(null)) {
                        imageUrls.add(dealsInfo.getLeft_side_image());
                        hasSideImages = true;
                    }
                    if (dealsInfo.getRight_side_image() != null
                            && !dealsInfo.getRight_side_image().trim().equalsIgnoreCase("")
                            && !dealsInfo.getRight_side_image().trim().equalsIgnoreCase(null)) {
                        imageUrls.add(dealsInfo.getRight_side_image());
                        hasSideImages = true;
                    }
                    ViewPager imagePager = (ViewPager) findViewById(R.id.myviewpager);
                    // An empty list hides the whole slider. Otherwise one dot per image is made
                    // visible, up to four, with dot1 lit because the pager opens on page 0.
                    if (imageUrls.size() > 0) {
                        RelativeLayout layoutImgSlider = (RelativeLayout) findViewById(R.id.myImgSlider);
                        layoutImgSlider.setVisibility(View.VISIBLE);
                        imagePagerAdapter = new DealImagePagerAdapter(HealthyDealDetailsActivity.this, HealthyDealDetailsActivity.this, imageUrls);
                        imagePager.setAdapter(imagePagerAdapter);
                        // With one image no page change can occur, so this is the only dot state
                        // that image ever shows.
                        if (imageUrls.size() == 1) {
                            ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                            dot1.setVisibility(View.VISIBLE);
                            dot1.setBackgroundResource(R.drawable.dot_on);
                            ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                            dot2.setVisibility(View.GONE);
                            ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                            dot3.setVisibility(View.GONE);
                            ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                            dot4.setVisibility(View.GONE);
                        } else if (imageUrls.size() == 2) {
                            ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                            dot1.setVisibility(View.VISIBLE);
                            dot1.setBackgroundResource(R.drawable.dot_on);
                            ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                            dot2.setVisibility(View.VISIBLE);
                            ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                            dot3.setVisibility(View.GONE);
                            ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                            dot4.setVisibility(View.GONE);
                        } else if (imageUrls.size() == 3) {
                            ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                            dot1.setVisibility(View.VISIBLE);
                            dot1.setBackgroundResource(R.drawable.dot_on);
                            ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                            dot2.setVisibility(View.VISIBLE);
                            ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                            dot3.setVisibility(View.VISIBLE);
                            ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                            dot4.setVisibility(View.GONE);
                        } else if (imageUrls.size() == 4) {
                            ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                            dot1.setVisibility(View.VISIBLE);
                            dot1.setBackgroundResource(R.drawable.dot_on);
                            ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                            dot2.setVisibility(View.VISIBLE);
                            ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                            dot3.setVisibility(View.VISIBLE);
                            ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                            dot4.setVisibility(View.VISIBLE);
                        }

                        // Redraws the dots on each page change. A count of 1 has no branch, since
                        // a single page never changes.
                        imagePager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // With two images, page 0 lights dot1 and any other position
                                // lights dot2.
                                if (imageUrls.size() == 2) {
                                    if (position == 0) {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setVisibility(View.VISIBLE);
                                        dot2.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.GONE);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.GONE);
                                    } else {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.GONE);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.GONE);
                                    }
                                } else if (imageUrls.size() == 3) {
                                    if (position == 0) {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setVisibility(View.VISIBLE);
                                        dot2.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.VISIBLE);
                                        dot3.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.GONE);
                                    } else if (position == 1) {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.VISIBLE);
                                        dot3.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.GONE);
                                    } else {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setVisibility(View.VISIBLE);
                                        dot2.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.VISIBLE);
                                        dot3.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.GONE);
                                    }
                                } else if (imageUrls.size() == 4) {
                                    if (position == 0) {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setVisibility(View.VISIBLE);
                                        dot2.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.VISIBLE);
                                        dot3.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.VISIBLE);
                                        dot4.setBackgroundResource(R.drawable.dot_off);
                                    } else if (position == 1) {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.VISIBLE);
                                        dot3.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.VISIBLE);
                                        dot4.setBackgroundResource(R.drawable.dot_off);
                                    } else if (position == 2) {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setVisibility(View.VISIBLE);
                                        dot2.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.VISIBLE);
                                        dot3.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.VISIBLE);
                                        dot4.setBackgroundResource(R.drawable.dot_off);
                                    } else if (position == 3) {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setVisibility(View.VISIBLE);
                                        dot2.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.VISIBLE);
                                        dot3.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.VISIBLE);
                                        dot4.setBackgroundResource(R.drawable.dot_on);
                                    } else {
                                        ImageView dot1 = (ImageView) findViewById(R.id.dot1);
                                        dot1.setVisibility(View.VISIBLE);
                                        dot1.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot2 = (ImageView) findViewById(R.id.dot2);
                                        dot2.setVisibility(View.VISIBLE);
                                        dot2.setBackgroundResource(R.drawable.dot_on);
                                        ImageView dot3 = (ImageView) findViewById(R.id.dot3);
                                        dot3.setVisibility(View.VISIBLE);
                                        dot3.setBackgroundResource(R.drawable.dot_off);
                                        ImageView dot4 = (ImageView) findViewById(R.id.dot4);
                                        dot4.setVisibility(View.VISIBLE);
                                        dot4.setBackgroundResource(R.drawable.dot_off);
                                    }

                                }
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                    } else {
                        ((RelativeLayout) findViewById(R.id.myImgSlider)).setVisibility(View.GONE);
                        // With no images, both the slider container and the pager are removed from
                        // the layout.
                        imagePager.setVisibility(View.GONE);
                    }
                    // The deal must carry a name and an address. A null here throws a
                    // NullPointerException, which is not a JSONException and so leaves this
                    // method. Question marks are stripped from both values.
                    hospitalNameView.setText(dealsInfo.getName().replace("?", ""));
                    // Kept for the share text and the share analytics label.
                    hospitalName = dealsInfo.getName().replace("?", "");

                    address = dealsInfo.getAddress().replace("?", "");
                    designationView.setText(address);
                    ((RelativeLayout) findViewById(R.id.layoutLandMark)).setVisibility(View.VISIBLE);
                    ((LinearLayout) findViewById(R.id.lineAboveFacilityLaout)).setVisibility(View.VISIBLE);

                    // Hours appear only when both the open and close times are present; otherwise
                    // the timing row keeps its layout visibility.
                    if (dealsInfo.getStore_open_time() != null && dealsInfo.getStore_close_time() != null) {
                        ((LinearLayout) findViewById(R.id.layoutTiming)).setVisibility(View.VISIBLE);
                        ((LinearLayout) findViewById(R.id.facilityBelowLine)).setVisibility(View.VISIBLE);
                        startTimeView.setText(dealsInfo.getStore_open_time());
                        endTimeView.setText(dealsInfo.getStore_close_time());
                    }

                    // The landmark is shown only when, with question marks stripped, it is
                    // non-blank and not the literal text null; otherwise localityView keeps its
                    // layout text.
                    if (dealsInfo.getLandmark() != null && dealsInfo.getLandmark().replace("?", "") != null) {
                        String landmark = dealsInfo.getLandmark().replace("?", "");
                        if (landmark.trim().length() > 0 && !landmark.equalsIgnoreCase("null")) {
                            localityView.setText(landmark);
                        }
                    }
                    ((LinearLayout) findViewById(R.id.deals_list_div)).setVisibility(View.VISIBLE);
                    // The adapter receives the deal's offers together with its locality and
                    // business ID, and it is built with the application context.
                    offersAdapter = new DealsExpandableAdapter(getApplicationContext(), dealsInfo.getOffers(), dealsInfo.getLocality(), dealsInfo.getBusiness_id());
                    dealsList.setAdapter(offersAdapter);
                    // A null indicator removes the default expand arrow from each group row.
                    dealsList.setGroupIndicator(null);


                    // Returning false lets the list do its own expand or collapse after this runs.
                    // setListViewHeight is therefore told which group is about to toggle, and it
                    // counts that group's children for the state after the click.
                    dealsList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                        @Override
                        public boolean onGroupClick(ExpandableListView parent, View v, final int groupPosition, long id) {
                            setListViewHeight(parent, groupPosition);
                            return false;
                        }
                    });

                    // -1 matches no group, so this first sizing counts children only for groups
                    // that are already expanded.
                    setListViewHeight(dealsList, -1);

                    if (dealsInfo.getServices_available() != null &&
                            !dealsInfo.getServices_available().trim().equalsIgnoreCase("")) {
                        ((LinearLayout) findViewById(R.id.service_lyt)).setVisibility(View.VISIBLE);
                        // Comma-separated entries become one per line, after a leading space; for
                        // example "X-ray,ECG" shows " X-ray" and then "ECG" on the next line.
                        serviceDescView.setText(" " + dealsInfo.getServices_available().trim().replace(",", "\n"));
                    }
                    if (dealsInfo.getProducts_available() != null &&
                            !dealsInfo.getProducts_available().trim().equalsIgnoreCase("")) {
                        ((LinearLayout) findViewById(R.id.product_lyt)).setVisibility(View.VISIBLE);
                        productDescView.setText(" " + dealsInfo.getProducts_available().trim().replace(",", "\n"));
                    }
                    if (dealsInfo.getDistance() != null &&
                            !dealsInfo.getDistance().trim().equalsIgnoreCase("")) {
                        try {
                            double distance = Math.round(Double.valueOf(dealsInfo.getDistance()) * 100.0) / 100.0;
                            DecimalFormat decimalformat = new DecimalFormat("#####.#");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    // dealIndex equals the array length here, for example 1 for a single deal, and
                    // that is the value selectedDealIndex keeps.
                    selectedDealIndex = dealIndex;
                    // Replaces the activity as the call button's listener now that a deal exists.
                    callButton.setOnClickListener(new CallButtonClickListener(this));
                    // Sizing the offers list may have scrolled the view: the details start from the
                    // top.
                    scrollView.post(new DealScrollToTopRunnable(this, scrollView));
                }

            }
            // Runs even when the response is null. renderTime and totalTime each take their own
            // AppUtils.getTotalTime value; the log is sent only when totalTime parses as a
            // non-zero integer, and a non-numeric value is caught and printed.
            if (AppConstants.REQUEST_COUNTER == 1) {
                try {
                    renderTime = AppUtils.getTotalTime();
                    totalTime = AppUtils.getTotalTime();
                    if (Integer.valueOf(totalTime) != 0) {
                        AppUtils.logPerformance("HealthyDeal Details", "HealthyDealDetailsActivity", "HealthyDealDetail", startTime, this.requestEndTime, renderTime,
                                totalTime, AppUtils.getNetworkType(this), AppPreferences.getString("server_processtime", ""), AppConstants.STATUS_TEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    // Resizes the list so that all groups, and the children of expanded groups, fit inside the scroll view
    final void setListViewHeight(ExpandableListView listView,
                                 int group) {
        // Measures every group view, plus the child views of groups that will be expanded, at the
        // list's current width with unbounded height. It then fixes the list's height to the sum
        // plus dividers, so the outer ScrollView scrolls the whole list.
        try {
            ExpandableListAdapter listAdapter = listView.getExpandableListAdapter();
            int totalHeight = 0;
            // EXACTLY at the list's width makes wrapped text measure at the width it will be drawn
            // with; before the first layout pass getWidth returns 0.
            int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(),
                    View.MeasureSpec.EXACTLY);
            for (int i = 0; i < listAdapter.getGroupCount(); i++) {

                // A null convertView makes the adapter build a fresh view, which is used here only
                // for measuring.
                View groupItem = listAdapter.getGroupView(i, false, null, listView);
                groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                totalHeight += groupItem.getMeasuredHeight();

                // The condition is an exclusive-or. A group counts as open when it is expanded now
                // and is not the clicked one, or collapsed now and is the clicked one, which
                // matches the state after the click toggles it.
                if (((listView.isGroupExpanded(i)) && (i != group))
                        || ((!listView.isGroupExpanded(i)) && (i == group))) {
                    for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                        View listItem = listAdapter
                                .getChildView(i, j, false, null,
                                        listView);
                        listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);

                        totalHeight += listItem.getMeasuredHeight();
                    }
                }
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Example: three groups of 50 px, group 0 expanded with two 40 px children, group -1
            // and a 2 px divider give 150 + 80 + 2 x 2 = 234.
            int height = (totalHeight + (listView.getDividerHeight() * (listAdapter
                    .getGroupCount() - 1)));
            // A result under 10, as with zero groups where the divider term turns negative, falls
            // back to 200.
            if (height < 10)
                height = 200;
            params.height = height;

            listView.setLayoutParams(params);
            listView.requestLayout();
        } catch (Exception e) {
            // Any failure, such as a list with no adapter yet, is reported to Flurry rather than
            // thrown to the caller.
            FlurryAgent.onError("Healthy Deals dynamnic Expandable list hight", e.getMessage(), e.getClass().getName());
        }
    }


    private void updateNetworkView() {
        try {
            // Online, the profile area is shown and the no-network panel hidden, and details load
            // only for a non-empty businessId. Offline, the profile, lines and favourite divider
            // are hidden and the no-network panel is shown.
            if (isNetworkAvailable()) {
                ((RelativeLayout) findViewById(R.id.profiLayout)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.lineLayout)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.GONE);
                if (businessId != null && !businessId.equals("")) {
                    loadDealDetails();
                }
            } else {
                ((RelativeLayout) findViewById(R.id.profiLayout)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.lineLayout)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.lineLayoutBelowFav)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.layoutNoNetWork)).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.txtNoNetwork)).setTypeface(regularFont);
                ((TextView) findViewById(R.id.txtNoNetworkDesc)).setTypeface(regularFont);
            }
        } catch (Exception e) {
            // A missing view or other runtime error only prints a stack trace and leaves the
            // layout as it was.
            e.printStackTrace();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Scans every network that ConnectivityManager reports. As soon as any entry is connected
        // both flags become true, so the result is true exactly when at least one network is
        // connected.
        android.net.NetworkInfo[] netInfo = connectivityManager.getAllNetworkInfo();
        boolean mobileNecConnected = false, wifiNetConnected = false;
        for (android.net.NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equals(ni.getTypeName()))
                if (ni.isConnected())
                    wifiNetConnected = true;
            if (ni.getTypeName().equalsIgnoreCase(ni.getTypeName()))
                if (ni.isConnected())
                    mobileNecConnected = true;
        }
        return wifiNetConnected || mobileNecConnected;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ----------------Here tracking date for session inavtive-------------------//
        try {
            // Stores the current time in whole seconds; for example 12,345,678 ms becomes "12345".
            // SessionTask then runs with the arguments "0" and "".
            AppPreferences.putString("last_track_req_time", "" + Calendar.getInstance().getTimeInMillis() / 1000);
            new SessionTask().execute("0", "");
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {
            // A Device Home event is sent only when the activity was stopped and none of the
            // close, share or back paths set userLeft.
            if (!userLeft && wasStopped) {
                tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(getResources().getString(R.string.healthy_deals_detail), "Device Home", "Device Home", null).build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Clears the close_button preference if it was set, so the flag does not carry over to a
        // later read.
        if (Boolean.valueOf(AppPreferences.getBoolean("close_button", false))) {
            AppPreferences.putBoolean("close_button", false);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Flurry is initialised and a session is started on every start, and onStop ends the
        // session, so the two calls stay paired.
        FlurryAgent.init(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.onStartSession(this, getResources().getString(R.string.FlurryAPIKey));
        FlurryAgent.logEvent("HealthyDealDetail Activity");
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this); // Google Analytics
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
        // Lets the next onResume know that the activity went to the background.
        wasStopped = true;
        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this); // Google Analytics
    }

    /**
     * Built when the activity object is constructed, so it already exists when loadDealDetails
     * attaches it. Besides stopping requests, it sets backEnabled so the next back press finishes
     * the activity.
     */
    DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            ApiClient.cancelRequests();
            backEnabled = true;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Only after the progress dialog was cancelled does back cancel requests and finish here;
        // the default back handling below runs in every case.
        if (backEnabled) {
            if (progressDialog != null) {
                progressDialog.setCancelable(true);
            }
            ApiClient.cancelRequests();
            finish();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        backEnabled = false;
        // Dismissing a dialog that is still showing keeps it from outliving the activity's window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down: requests stop, the dialog closes, show_thanks_message is
        // cleared, an event is logged and the activity finishes. The key event is still passed to
        // the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            userLeft = true;
            ApiClient.cancelRequests();
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppPreferences.putBoolean("show_thanks_message", false);
            tracker.send(com.google.analytics.tracking.android.MapBuilder.createEvent(getResources().getString(R.string.healthy_deals_detail), "Device Back", "Device Back", null).build());
            closeActivity();
        }
        return super.onKeyDown(keyCode, event);
    }


    public void onMapClicked(View v) {
        // Needs dealsInfo, because it is read before the try, so this path depends on a deal
        // having been parsed.
        ApiClient.logClickEvent(dealsInfo.getBusiness_id(), "", "Click_on_driving_directions");
        try {
            // The user's coordinates come from the latitude and longitude preferences. If either
            // one, or the deal's lat and lon, is missing or not numeric, Double.valueOf throws
            // NumberFormatException, which is printed, and no directions open.
            AppUtils.openDirections(HealthyDealDetailsActivity.this,
                    Double.valueOf(AppPreferences.getString("latitude", "")),
                    Double.valueOf(AppPreferences.getString("longitude", "")),
                    Double.valueOf(dealsInfo.getLat()),
                    Double.valueOf(dealsInfo.getLon()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void customDialogForMapClick(View v) {
        // Shows a prompt built from map_prompt whose OK and Cancel buttons get listener objects
        // that receive this activity and the dialog.
        Dialog dialog = new Dialog(HealthyDealDetailsActivity.this);
        Typeface regularFont = Typeface.createFromAsset(getAssets(),
                "fonts/RobotoRegular.ttf");
        Typeface lightFont = Typeface.createFromAsset(getAssets(),
                "fonts/RobotoLight.ttf");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Rect displayRectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.map_prompt, null);

        // The content is at least three quarters of the visible window frame wide; for example a
        // 1080 px frame gives 810 px.
        layout.setMinimumWidth((int) (displayRectangle.width() * 0.75f));

        dialog.setContentView(layout);
        // Not cancelable, so back and outside touches do not dismiss it; only the button listeners
        // and the key listener set below respond.
        dialog.setCancelable(false);
        dialog.show();
        Button okBtn = (Button) dialog.findViewById(R.id.btnOk);
        okBtn.setTypeface(regularFont);
        TextView text = (TextView) dialog.findViewById(R.id.textDialogMap);
        text.setTypeface(regularFont);
        okBtn.setOnClickListener(new DealMapOkClickListener(HealthyDealDetailsActivity.this, dialog));
        // Handled Cancel button
        Button btncancel = (Button) dialog.findViewById(R.id.btnCancel);
        btncancel.setTypeface(regularFont);
        btncancel.setOnClickListener(new DealMapCancelClickListener(HealthyDealDetailsActivity.this, dialog));
        // Handled Device Back button
        dialog.setOnKeyListener(new DealMapBackKeyListener(HealthyDealDetailsActivity.this));
    }

    private void closeActivity() {
        // Shared exit for the close button and the back key.
        finish();
    }

    /**
     * Returns the instance stored by the latest onCreate, or null before any onCreate has run.
     */
    public static HealthyDealDetailsActivity getInstance() {
        return instance;
    }


}
