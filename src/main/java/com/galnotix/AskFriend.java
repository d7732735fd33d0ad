/*
 * Runs a screen where the user writes a question for friends, sends it to the server through
 * ApiClient and then hands the text to WhatsApp. On creation it shows the saved location or opens
 * the location screen, and if a network is up it sends an empty request with id "" and flag "0".
 * parseResponse keeps the message and request id from a successful reply, and a later submit
 * appends that message to the question and sends that id. Cancelling the loading dialog, or a
 * reply that fails to parse, swaps the form for the error panel. Lifecycle hooks report to Flurry
 * and Google Analytics, and a static instance and back-press flag are visible to other classes.
 */
package com.galnotix;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.Calendar;

import org.json.JSONObject;

import com.galnotix.api.ApiClient;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.CachedTypefaceSpan;
import com.galnotix.utils.SessionTask;

public class AskFriend extends Activity implements View.OnClickListener {

	private EditText questionInput;

	private Button submitButton;

	private CheckBox whatsAppCheckBox;

	/**
	 * Set to the most recently created screen and returned by getInstance; it is never cleared
	 * here.
	 */
	private static AskFriend instance;

	/**
	 * Static so it survives into onResume after a back key; onCreate resets it, and while it is
	 * true onResume skips the session refresh.
	 */
	static boolean backPressed = false;

	private Typeface robotoBoldFont;

	private Typeface robotoLightFont;

	private Typeface robotoRegularFont;

	private TextView titleView;

	private TextView subtitleView;

	ProgressDialog progressDialog;

	EasyTracker tracker = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.askfriend);

		// Published before the views exist, so any getInstance caller during onCreate gets a
		// screen whose fields may still be null.
		instance = this;

		tracker = EasyTracker.getInstance(AskFriend.this);
		AskFriend.backPressed = false;
		this.wasStopped = false;

		ApiClient.init(this);

		initViews();
		showLocationInfo();
		setupBackButton();
		// Runs after initViews because the offline branch uses the loaded regular font and the
		// online branch sends the first request.
		updateNetworkView();
		setupLocationButton();
		
		tracker.send(MapBuilder.createEvent("Ask Friend", "Screen", "Screen open", null).build());
	}

	private void initViews() {
		try {
			titleView = (TextView) findViewById(R.id.title);
			subtitleView = (TextView) findViewById(R.id.subtitle);
			questionInput = (EditText) findViewById(R.id.askfriend_edittext);
			submitButton = (Button) findViewById(R.id.askfriend_submit);
			submitButton.setOnClickListener(this);

			whatsAppCheckBox = (CheckBox) findViewById(R.id.askfriend_checkBox);

			robotoBoldFont = Typeface.createFromAsset(getAssets(),
					"fonts/RobotoBold.ttf");
			robotoLightFont = Typeface.createFromAsset(getAssets(),
					"fonts/RobotoLight.ttf");
			robotoRegularFont = Typeface.createFromAsset(getAssets(),
					"fonts/RobotoRegular.ttf");

			questionInput.setTypeface(robotoRegularFont);
			submitButton.setTypeface(robotoRegularFont);

			((TextView) findViewById(R.id.textAskFriendH1))
					.setTypeface(robotoRegularFont);
			((TextView) findViewById(R.id.textAskFriendH2))
					.setTypeface(robotoRegularFont);

			// The share flag therefore defaults to "1" on submit unless the user clears the box.
			whatsAppCheckBox.setChecked(true);
		}

		catch (Exception e) {

			// A failure here leaves later fields unset, so later calls on them will throw.
			e.printStackTrace();

		}
	}

	private void updateNetworkView() {

		if (isNetworkAvailable()) {

			((LinearLayout) findViewById(R.id.layoutFeedback))
					.setVisibility(View.VISIBLE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork))
					.setVisibility(View.GONE);

			// An empty id marks the first request, which is the case where sendRequest shows the
			// loading dialog.
			sendRequest("", "", "0");

		} else {

			((LinearLayout) findViewById(R.id.layoutFeedback))
					.setVisibility(View.GONE);
			((LinearLayout) findViewById(R.id.layoutNoNetWork))
					.setVisibility(View.VISIBLE);

			((TextView) findViewById(R.id.txtNoNetwork))
					.setTypeface(robotoRegularFont);
			((TextView) findViewById(R.id.txtNoNetworkDesc))
					.setTypeface(robotoRegularFont);

		}

	}

	private void setupBackButton() {
		((LinearLayout) findViewById(R.id.layoutBack))
				.setOnClickListener(new AskFriendBackListener(AskFriend.this));
	}

	private void setupLocationButton() {
		((LinearLayout) findViewById(R.id.layoutLocation))
				.setOnClickListener(new AskFriendClickListener(AskFriend.this));
	}

	private boolean validateInput() {

		boolean flag = true;

		try {
			String inputString = questionInput.getText().toString().trim();

			// Trimming first means input made only of spaces or newlines is rejected like empty
			// input.
			if (inputString.equals("")) {

				((TextView) findViewById(R.id.txtErrorMessage))
						.setVisibility(View.VISIBLE);
				((TextView) findViewById(R.id.txtErrorMessage))
						.setText(getString(R.string.askfriendValidation));
				flag = false;
			} else {
				((TextView) findViewById(R.id.txtErrorMessage))
						.setVisibility(View.GONE);
			}
		}

		catch (Exception e) {
			// Validation failures thrown here leave flag true, so the submit goes ahead.
			e.printStackTrace();
		}

		return flag;

	}

	/**
	 * Function to check network status
	 * 
	 */
	public boolean isNetworkAvailable() {

		// The method returns true as soon as any listed network reports connected, and false when
		// none does or the list is empty.
		boolean blnMobileNet = false;

		boolean blnWifiNet = false;

		ConnectivityManager connectivityManager;

		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

		for (NetworkInfo netInfo : networkInfo) {

			if (netInfo.getTypeName().equals(netInfo.getTypeName())) {

				if (netInfo.isConnected())
					blnMobileNet = true;
			}

			if (netInfo.getTypeName().equalsIgnoreCase(netInfo.getTypeName())) {

				if (netInfo.isConnected())
					blnWifiNet = true;
			}
		}

		if (blnMobileNet == false && blnWifiNet == false)
			return false;
		else
			return true;
	}

	private void sendRequest(String requestId, String requestText,
			String shareWhatsApp) {

		String userId = AppPreferences.getString("user_id", "");

		String deviceId = Settings.Secure.getString(getContentResolver(),
				Settings.Secure.ANDROID_ID);

		// Only this branch creates the dialog, so the request goes out either way; a dialog
		// failure is swallowed.
		if (requestId == "") {

			try {

				progressDialog = new ProgressDialog(AskFriend.this);
				// Cancel via back key is allowed but touches outside are not, so only a deliberate
				// cancel triggers cancelListener.
				progressDialog.setCancelable(true);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setOnCancelListener(cancelListener);
				progressDialog.setMessage(AppUtils.formatMessage(
						AskFriend.this, getString(R.string.screenLoading)));
				progressDialog.show();

			} catch (Exception e) {
			}

		}

		ApiClient.sendAskFriend(
				new AskFriendResponseListener(AskFriend.this, requestId),
				new AskFriendErrorListener(AskFriend.this), userId, requestId,
				requestText, deviceId, shareWhatsApp);

	}

	/**
	 * Filled by parseResponse and reused by onClick; both stay "" until a successful reply
	 * arrives.
	 */
	private String feedbackMessage = "";
	private String requestId = "";

	final void parseResponse(String jsonData) {

		if (jsonData != null) {

			try {

				JSONObject jsonObject = new JSONObject(
						jsonData.toString());

				// A non-success status leaves the stored message and id unchanged, with no error
				// shown.
				if (jsonObject.has("status")
						&& jsonObject.getString("status")
								.equalsIgnoreCase("success")) {

					// Under a success status a missing "message" or "request_id" key throws
					// JSONException, so the catch below shows the error panel.
					feedbackMessage = jsonObject.getString("message");

					requestId = jsonObject.getString("request_id");

				}

			} catch (Exception e) {
				((LinearLayout) findViewById(R.id.layoutFeedback))
						.setVisibility(View.GONE);

				((LinearLayout) findViewById(R.id.layoutNoNetWork))
						.setVisibility(View.VISIBLE);

				((TextView) findViewById(R.id.txtNoNetwork))
						.setText(getString(R.string.errorMesg_CityCancel));
				((TextView) findViewById(R.id.txtNoNetworkDesc))
						.setText(getString(R.string.errorMesg_CityCancelPlease));
			}
		}

	}

	/**
	 * Reuses the no-network panel with cancel wording, so the form stays hidden until the screen
	 * is opened again.
	 */
	DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

		@Override
		public void onCancel(DialogInterface dialog) {

			((LinearLayout) findViewById(R.id.layoutFeedback))
					.setVisibility(View.GONE);

			((LinearLayout) findViewById(R.id.layoutNoNetWork))
					.setVisibility(View.VISIBLE);

			((TextView) findViewById(R.id.txtNoNetwork))
					.setText(getString(R.string.errorMesg_CityCancel));
			((TextView) findViewById(R.id.txtNoNetworkDesc))
					.setText(getString(R.string.errorMesg_CityCancelPlease));

		}
	};

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.askfriend_submit:

			if (validateInput()) {

				if (isNetworkAvailable()) {

					try {

						String shareWhatsApp;

						// The flag only tells the server the choice; the WhatsApp share below runs
						// whether or not the box is checked.
						if (whatsAppCheckBox.isChecked()) {

							shareWhatsApp = "1";

						} else {

							shareWhatsApp = "0";

						}

						// Example: question "Best cafe?" with feedbackMessage "" gives "Best
						// cafe?\n\n", which the trim below cuts to "Best cafe?".
						String requestText = questionInput.getText().toString()
								.trim()
								+ "\n\n" + feedbackMessage;

						requestText = requestText.trim();

						// Sent before the share so the server gets the text even when WhatsApp is
						// missing and the share step shows a toast.
						sendRequest(requestId, requestText, shareWhatsApp);

						shareViaWhatsApp(requestText);

						tracker.send(MapBuilder.createEvent("Ask Friend", "Submit Message", "Submit Message", null).build());
						
					}

					catch (Exception e) {
						e.printStackTrace();
					}

				} else {

					Toast.makeText(AskFriend.this, "Network not Available",
							Toast.LENGTH_SHORT).show();

				}

			}

			break;

		default:
			break;
		}

	}

	/**
	 * Share via whatsApp
	 * 
	 * @param shareText
	 */
	private void shareViaWhatsApp(String shareText) {

		try {

			Intent sharingIntent = new Intent();

			sharingIntent.setAction(Intent.ACTION_SEND);

			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareText);

			sharingIntent.setType("text/plain");

			// Restricting the package makes startActivity throw when WhatsApp is absent, which the
			// catch turns into a toast.
			sharingIntent.setPackage("com.whatsapp");

			startActivity(sharingIntent);

		}

		catch (Exception e) {

			Toast.makeText(AskFriend.this, "WhatsApp not Installed",
					Toast.LENGTH_SHORT).show();

		}

	}

	public void showLocationInfo() {

		// The default "" makes the null checks pass, and a length above 1 means a one-character
		// value counts as missing too.
		if ((AppPreferences.getString("current_user_location", "") != null && AppPreferences
				.getString("current_user_location", "").length() > 1)
				&& (AppPreferences.getString("current_user_sub_locality", "") != null && AppPreferences
						.getString("current_user_sub_locality", "").length() > 1)) {

			SpannableString titleText = new SpannableString(
					Html.fromHtml("<font color=\"#ed207b\"><b>"
							+ AppPreferences.getString("current_user_location",
									"") + "</b></font>"));

			titleText.setSpan(new CachedTypefaceSpan(AskFriend.this,
					"RobotoRegular.ttf"), 0, titleText.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			titleView.setText(titleText);

			SpannableString subtitleText = new SpannableString(
					Html.fromHtml("<font color=\"#ed207b\">"
							+ AppPreferences.getString(
									"current_user_sub_locality", "") + "</font>"));

			subtitleText.setSpan(new CachedTypefaceSpan(AskFriend.this,
					"RobotoLight.ttf"), 0, subtitleText.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			subtitleView.setText(subtitleText);

		}

		else {
			// With no stored location the user is sent to pick one instead of seeing a blank
			// title.
			openLocationScreen();
		}

	}

	/**
	 * Set in onStop so onResume can tell a return from the background (reported as Device Home)
	 * from a first resume; only onCreate resets it.
	 */
	private boolean wasStopped = false;

	/** method invoked at start. */
	@Override
	public void onStart() {
		super.onStart();

		FlurryAgent.init(this, getResources()
				.getString(R.string.FlurryAPIKey));

		FlurryAgent.onStartSession(this, getResources().getString(
				R.string.FlurryAPIKey));
		FlurryAgent.logEvent("AskFriend Activity");

		EasyTracker.getInstance(this).activityStart(this);
	}

	/** method invoked at stop. */
	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
		wasStopped = true;
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	public boolean onKeyDown(int iKeyCode, KeyEvent event) {

		if (iKeyCode == KeyEvent.KEYCODE_BACK) {

			// Set before finish so the onResume checks in other code that reads this flag skip the
			// session refresh.
			backPressed = true;

			tracker.send(MapBuilder.createEvent("Ask Friend", "Device Back", "Device Back", null).build());
			
			finish();

		}

		return super.onKeyDown(iKeyCode, event);
	}

	public static AskFriend getInstance() {
		return instance;
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (!backPressed) {

			if (wasStopped == true) {
				tracker.send(MapBuilder.createEvent("Ask Friend", "Device Home", "Device Home", null).build());
			}
			
			// Stores whole seconds as text, e.g. 12345678 ms becomes "12345".
			AppPreferences.putString("last_track_req_time", ""
					+ (Calendar.getInstance().getTimeInMillis() / 1000));
			SessionTask sessionService = new SessionTask();
			sessionService.execute("0", "");

		}

	}

	final void openLocationScreen() {

		tracker.send(MapBuilder.createEvent("Ask Friend", "Location", "Location", null).build());
		
		Intent intent = new Intent(this, LocationUpdateActivity.class);
		intent.putExtra("calling_screen_key", "non_splash_screen");
		startActivity(intent);

	}

	final void hideKeyboard() {

		try {

			InputMethodManager imm = (InputMethodManager) this
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			// getCurrentFocus may return null when nothing has focus; the resulting exception is
			// caught and printed.
			imm.hideSoftInputFromWindow(this.getCurrentFocus()
					.getWindowToken(), 0);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		boolean ret = false;

		try {

			View view = getCurrentFocus();

			// The touch is passed on first so the focused field still gets it; keyboard handling
			// only follows.
			ret = super.dispatchTouchEvent(ev);

			// Hide the keyboard when a touch ends outside the focused text field
			if (view instanceof EditText) {
				View w = getCurrentFocus();
				int scrcoords[] = new int[2];
				w.getLocationOnScreen(scrcoords);
				// Maps the raw screen x into the field's parent coordinates: a field at screen x
				// 100 with left 20 touched at raw 90 gives x 10, which is below left 20, so the
				// touch counts as outside.
				float x = ev.getRawX() + w.getLeft() - scrcoords[0];
				float y = ev.getRawY() + w.getTop() - scrcoords[1];

				// Only a lifted finger counts, so drags that start inside the field do not close
				// the keyboard mid-gesture.
				if (ev.getAction() == MotionEvent.ACTION_UP
						&& (x < w.getLeft() || x >= w.getRight()
								|| y < w.getTop() || y > w.getBottom())) {

					InputMethodManager im = (InputMethodManager) AskFriend.this
							.getSystemService(Context.INPUT_METHOD_SERVICE);
					im.hideSoftInputFromWindow(getWindow().getCurrentFocus()
							.getWindowToken(), 0);

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns the result of normal dispatch, or false if anything above threw.
		return ret;
	}

}
