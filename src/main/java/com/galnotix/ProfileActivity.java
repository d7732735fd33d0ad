/*
 * The profile tab screen. onCreate wires each view to a small listener class that calls back into
 * package-private methods here, then requests the signed-in user's favourites. ApiClient delivers
 * the reply to onResponse or onErrorResponse on this activity. These split the rows into doctors
 * and hospitals and fill both ListViews through one adapter builder. The static childScreenOpened
 * flag is shared with the favourite item listeners and with sign-in: code that sets it before
 * leaving makes the next onResume reload. The sign-in state is read afresh from the AppPreferences
 * keys registered_user and user_id each time it is needed.
 */
package com.galnotix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.FavouriteInfo;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The profile tab: the user's saved doctors and hospitals, the side menu of the account's screens
 * and sign in / sign out. The favourites are loaded again when the user comes back from a screen
 * opened from here (childScreenOpened).
 */
public class ProfileActivity extends Activity implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Static, so listener classes can set it without the instance; it is reset in onCreate because
     * a fresh load happens there anyway.
     */
    static boolean childScreenOpened = false;
    /**
     * Package-private because the tab, span and favourite listeners send their events through it;
     * it is null until onCreate runs.
     */
    EasyTracker tracker;
    /**
     * Starts false to match a closed drawer; this and the three drawer views are package-private
     * so the helper classes given this activity can reach them.
     */
    boolean drawerOpen = false;
    DrawerLayout drawerLayout;
    View drawerPanel;
    ImageView menuIcon;
    /**
     * Replaced by a new dialog on every load; the response handlers dismiss whichever one is
     * current.
     */
    private ProgressDialog progressDialog;
    private ListView doctorsList, hospitalsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.profile_layout);
        tracker = EasyTracker.getInstance(this);
        // Cleared here because this onCreate loads the favourites itself, so the onResume that
        // follows must not load them a second time.
        childScreenOpened = false;
        // ApiClient is initialised before loadFavourites, at the end of onCreate, issues its
        // request.
        ApiClient.init(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerPanel = findViewById(R.id.layoutInclude3);
        menuIcon = (ImageView) findViewById(R.id.imageButton);
        // app_name is passed as both the open and the close description.
        drawerLayout.setDrawerListener(new ProfileDrawerToggle(this, this, drawerLayout, R.drawable.menu_icon_closed, R.string.app_name, R.string.app_name));
        menuIcon.setOnClickListener(new DrawerToggleClickListener(this));
        ((TextView) findViewById(R.id.title)).setText(AppPreferences.getString("current_user_location", ""));
        findViewById(R.id.title).setOnClickListener(new UpdateLocationFlagClickListener(this));
        findViewById(R.id.layoutLocation).setOnClickListener(new ProfileUpdateLocationClickListener(this));
        doctorsList = (ListView) findViewById(R.id.favouriteDocListView);
        doctorsList.setOnItemClickListener(new ProfileDoctorFavouriteClickListener(this));
        hospitalsList = (ListView) findViewById(R.id.profilelistview);
        hospitalsList.setOnItemClickListener(new ProfileHospitalFavouriteClickListener(this));

        findViewById(R.id.save_layout).setOnClickListener(new ProfileSavesClickListener(this));
        findViewById(R.id.review_layout).setOnClickListener(new ProfileReviewsClickListener(this));
        findViewById(R.id.askfriend_layout).setOnClickListener(new ProfileAskFriendClickListener(this));
        findViewById(R.id.suggest_layout).setOnClickListener(new ProfileSuggestClickListener(this));
        findViewById(R.id.blog_layout).setOnClickListener(new ProfileBlogClickListener(this));
        findViewById(R.id.feedback_layout).setOnClickListener(new ProfileFeedbackClickListener(this));
        findViewById(R.id.parentRep_layout).setOnClickListener(new ProfileParentsReportsClickListener(this));
        findViewById(R.id.rateApp_layout).setOnClickListener(new ProfileRateAppClickListener(this));
        findViewById(R.id.SignOut_layout).setOnClickListener(new ProfileSignInOutClickListener(this));

        String terms = getString(R.string.terms_of_use), policy = getString(R.string.privacy_policy);
        SpannableString links = new SpannableString(terms + " | " + policy);
        // The terms span covers 0 to terms.length(); the policy span is counted back from the end,
        // so the 3-character " | " stays plain. For example, a 12-character terms text and a
        // 14-character policy text give spans 0–12 and 15–29 in a 29-character string.
        links.setSpan(new ProfileTermsOfUseSpan(this), 0, terms.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        links.setSpan(new ProfilePrivacyPolicySpan(this), links.length() - policy.length(), links.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView linksView = (TextView) findViewById(R.id.terms_tv);
        linksView.setText(links);
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans.
        linksView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.blog).setOnClickListener(new ProfileBlogTabClickListener(this));
        findViewById(R.id.doctor).setOnClickListener(new ProfileDoctorTabClickListener(this));
        findViewById(R.id.deals).setOnClickListener(new ProfileHealthyDealsTabClickListener(this));
        findViewById(R.id.hospital).setOnClickListener(new ProfileHospitalTabClickListener(this));
        loadFavourites();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The menu's last row reads "Sign Out" only for a registered user with a user_id.
        boolean signedIn = AppPreferences.getBoolean("registered_user", false) && AppPreferences.getString("user_id", "").trim().length() > 0;
        ((TextView) findViewById(R.id.SignOut_tv)).setText(signedIn ? R.string.SignOut : R.string.msgSignIn);
        // Reloads only after a child screen that may have changed the favourites or the user. The
        // flag is cleared first, so a later resume does not load again.
        if (childScreenOpened) {
            childScreenOpened = false;
            loadFavourites();
        }
    }

    private void loadFavourites() {
        // A new dialog is created on every call. Outside touches are disabled, but Back still
        // cancels it; the cancel listener does nothing, so the request runs on and later dismisses
        // an already hidden dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(new ProfileProgressCancelListener(this));
        progressDialog.setMessage(AppUtils.formatMessage(this, getString(R.string.screenLoading)));
        progressDialog.show();
        // user_id falls back to "0", the same value sign-out writes, so a signed-out user still
        // sends a request.
        ApiClient.getUserFavourites(this, this, AppPreferences.getString("user_id", "0"));
    }

    /** Saved doctors go to the first list, saved hospitals to the second. */
    @Override
    public void onResponse(String response) {
        progressDialog.dismiss();
        ArrayList<FavouriteInfo> doctors = new ArrayList<FavouriteInfo>(), hospitals = new ArrayList<FavouriteInfo>();
        // Any failure keeps the rows already sorted before the bad one; the counts, the empty text
        // and the adapters below still run.
        try {
            // Expects an object with a "favourites" array; if the key is missing this throws, and
            // both lists stay empty.
            JSONArray rows = new JSONObject(response).getJSONArray("favourites");
            for (int i = 0; i < rows.length(); i++) {
                // Each row is turned back into a string and parsed by Gson. A type equal to
                // "Doctor" in any case goes to doctors; any other type, including null, goes to
                // hospitals.
                FavouriteInfo info = new Gson().fromJson(rows.getJSONObject(i).toString(), FavouriteInfo.class);
                ("Doctor".equalsIgnoreCase(info.getFavType()) ? doctors : hospitals).add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.doc_tv_qty)).setText(String.valueOf(doctors.size()));
        ((TextView) findViewById(R.id.hos_tv_qty)).setText(String.valueOf(hospitals.size()));
        // The no-record text shows only when both lists are empty; for example, 0 doctors and 2
        // hospitals hides it.
        findViewById(R.id.txtNoRecordFound2).setVisibility(doctors.isEmpty() && hospitals.isEmpty() ? View.VISIBLE : View.GONE);
        doctorsList.setAdapter(favouriteAdapter(doctors));
        hospitalsList.setAdapter(favouriteAdapter(hospitals));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        // On failure the lists keep whatever adapters they had; only the no-record text is shown.
        findViewById(R.id.txtNoRecordFound2).setVisibility(View.VISIBLE);
    }

    /**
     * Both lists use this one builder, and each row picks its look from its own type. A doctor
     * shows its doctor type and a person placeholder; anything else shows its locality and a
     * hospital placeholder.
     */
    private ArrayAdapter<FavouriteInfo> favouriteAdapter(ArrayList<FavouriteInfo> favourites) {
        return new ArrayAdapter<FavouriteInfo>(this, R.layout.profile_hos_list_data, favourites) {
            @Override
            public View getView(int position, View row, ViewGroup parent) {
                // A recycled row is reused; a new one is inflated only when none is given.
                if (row == null) {
                    row = getLayoutInflater().inflate(R.layout.profile_hos_list_data, parent, false);
                }
                FavouriteInfo info = getItem(position);
                boolean doctor = "Doctor".equalsIgnoreCase(info.getFavType());
                ((TextView) row.findViewById(R.id.txtProfileName)).setText(info.getFavName());
                ((TextView) row.findViewById(R.id.txtProfiledesignation)).setText(doctor ? info.getFavDoctype() : info.getFavLocality());
                Glide.with(ProfileActivity.this).load(info.getFavPic())
                        .placeholder(doctor ? R.drawable.ic_action_person : R.drawable.hospital_icon_normal)
                        .into(new ProfileImageTarget(ProfileActivity.this, (ImageView) row.findViewById(R.id.imgProfilePic)));
                return row;
            }
        };
    }

    /**
     * Sends "non_splash_screen" under calling_screen_key. childScreenOpened is not set, so coming
     * back does not reload the favourites.
     */
    void updateLocation() {
        Intent intent = new Intent(this, LocationUpdateActivity.class);
        intent.putExtra("calling_screen_key", "non_splash_screen");
        startActivity(intent);
    }

    /**
     * Every menu event uses category "Profile Tab" and action "Menu", with the item name as label
     * and no value.
     */
    private void trackMenu(String item) {
        tracker.send(MapBuilder.createEvent("Profile Tab", "Menu", item, null).build());
    }

    void onSavesClick() {
        trackMenu("Saves");
        startActivity(new Intent(this, FavouriteActivity.class));
    }

    void onReviewsClick() {
        trackMenu("Reviews");
        startActivity(new Intent(this, ReviewsActivity.class));
    }

    void onAskFriendClick() {
        trackMenu("Ask a Friend");
        startActivity(new Intent(this, AskFriend.class));
    }

    void onSuggestClick() {
        trackMenu("Suggest a Doctor or Hospital");
        startActivity(new Intent(this, SuggestDoctorHospitalActivity.class));
    }

    void onBlogClick() {
        trackMenu("Blog");
        startActivity(new Intent(this, BlogList.class));
    }

    /** Feedback is given on the hospitals list, as the "feedback" notification opens it. */
    void onFeedbackClick() {
        trackMenu("Feedback");
        startActivity(new Intent(this, HospitalsActivity.class));
    }

    void onParentsReportsClick() {
        trackMenu("Parents Reports");
        startActivity(new Intent(this, MedicalReportsActivity.class));
    }

    void onRateAppClick() {
        trackMenu("Rate the App");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    /** Signs a registered user out, else opens sign-in. */
    void onSignInOutClick() {
        // The same signed-in test as in onResume: registered, with a non-blank user_id.
        if (AppPreferences.getBoolean("registered_user", false) && AppPreferences.getString("user_id", "").trim().length() > 0) {
            trackMenu("Sign Out");
            // Sign-out writes registered_user false and user_id "0", then reloads so the lists
            // show what the server returns for user "0".
            AppPreferences.putBoolean("registered_user", false);
            AppPreferences.putString("user_id", "0");
            ((TextView) findViewById(R.id.SignOut_tv)).setText(R.string.msgSignIn);
            loadFavourites();
        } else {
            trackMenu("Sign In");
            // Set so that coming back from registration refreshes the label and reloads the
            // favourites for the new user in onResume.
            childScreenOpened = true;
            startActivity(new Intent(this, RegisterActivity.class));
        }
    }
}
