/*
 * Collects a doctor rating made of four one-to-five star scores (fees, wait time, attitude,
 * overall satisfaction), a recommend choice from a radio group and optional free text, then hands
 * them as intent extras to UploadPrescriptionActivity. onCreate binds the views, attaches the
 * recommend listener, sets up the image loader and fills the header from the launching intent's
 * "doctorname", "doctype" and "doctorpic" extras. Every star tap goes through onClick, which
 * stores the score as a string, sets that category's selected flag, redraws the five stars, shows
 * a label and sends an analytics event. The Next button only proceeds once all five flags are set,
 * otherwise it toasts the first missing item. The exiting and stopped flags, set by the navigation
 * handlers and onStop, decide what onResume reports to analytics and the session task.
 */
package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.MapBuilder;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.galnotix.utils.CircleTransform;
import com.galnotix.utils.SessionTask;

import java.util.Calendar;

/**
 * 
 * This Class handles doctor rating functionality.
 * 
 */
public class RateTheDoctorActivity extends Activity implements View.OnClickListener {

	/**
	 * Five star buttons per category, where the button's position is the score it stands for; the
	 * same grouping repeats for wait time, attitude and satisfaction below.
	 */
	private Button feeButtonOne,feeButtonTwo,feeButtonThree,feeButtonFour,feeButtonFive;
	private Button waitButtonOne,waitButtonTwo,waitButtonThree,waitButtonFour,waitButtonFive;
	private Button attitudeButtonOne,attitudeButtonTwo,attitudeButtonThree,attitudeButtonFour,attitudeButtonFive;
	private Button satisfactionButtonOne,satisfactionButtonTwo,satisfactionButtonThree,satisfactionButtonFour,satisfactionButtonFive;
	
	/**
	 * Scores held as the strings "1" to "5"; each stays null until its category is tapped and is
	 * later passed unchanged as an intent extra.
	 */
	private String feesValue, waitTimeValue,attitudeValue, overallValue;
	
	/**
	 * One flag per star category, set on the first tap and never cleared in this class;
	 * isRatingComplete and the Next button's toast chain read them.
	 */
	private boolean feeSelected = false,waitSelected = false,attitudeSelected = false,overallSelected= false;
	/**
	 * Left package-visible; within this class it is only read, by isRatingComplete and the Next
	 * button's toast chain, and the recommendation value sent with the extras is recommendValue.
	 */
	boolean recommendSelected = false;
	
	private EditText detailsText;
	private TextView nameText, fieldText,recommendText;
	private ImageView profileImage;
	private Typeface typeface;
	private Button nextButton;
	private RadioGroup ratingGroup;
	private RadioButton noRadio, maybeRadio, yesRadio;
	/**
	 * Points at the most recently created activity; onCreate assigns it and getInstance returns
	 * it, so it keeps that activity reachable after it finishes.
	 */
	private static RateTheDoctorActivity instance;
	
	//Image Loader
	DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;
	/**
	 * Static so it outlives a single instance; set to true by Next, close and back, and reset to
	 * false in onCreate. While it is true, onResume skips the analytics event and the session
	 * task.
	 */
	private static boolean exiting = false;
	com.google.analytics.tracking.android.EasyTracker tracker=null;
	/**
	 * Set in onStop, so a later onResume knows the screen was left in the background and can send
	 * the "Device Home" event.
	 */
	private boolean stopped = false;
	String recommendValue;
	 /**
	  * Order matters here: requestWindowFeature must run before setContentView, setContentView
	  * before bindViews can find any view, bindViews before setupRadioGroup uses ratingGroup, and
	  * initImageLoader before the zoom dialog calls imageLoader.
	  */
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 requestWindowFeature(Window.FEATURE_NO_TITLE);
		 // Keeps the keyboard hidden when the screen opens, even though detailsText is an editable
		 // field.
		 getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		 setContentView(R.layout.rating_layout);
		 tracker = com.google.analytics.tracking.android.EasyTracker.getInstance(this);
		 // Published before anything else can fail, so getInstance returns this activity from this
		 // point on.
		 instance = this;
		 bindViews();
		 stopped = false;
		 exiting = false;
		 setupRadioGroup();
		 initImageLoader();
		 showDoctorInfo();
	 }

	 	/**
	 	 * The whole lookup sits in one try with an empty catch, so any exception ends binding at
	 	 * that line and is swallowed; every field assigned after that line stays null, and its
	 	 * buttons get no click listener.
	 	 */
	 	private  void bindViews() {
		 try {
			// Loaded once and applied to the details field, the recommend text, the three radio
			// buttons and the Next button.
			typeface=Typeface.createFromAsset(getAssets(), "fonts/RobotoRegular.ttf");
			detailsText = (EditText) findViewById(R.id.more_details_tv);
			detailsText.setTypeface(typeface);
		 
		 /*radiogroup*/
		ratingGroup = (RadioGroup) findViewById(R.id.myRadioGroup);
	
		// The three recommend choices, styled below; their checked changes reach the listener
		// attached in setupRadioGroup through ratingGroup.
		noRadio = (RadioButton) findViewById(R.id.no_rb);
		maybeRadio = (RadioButton) findViewById(R.id.maybe_rb);
		yesRadio = (RadioButton) findViewById(R.id.yes_rb);
		 
		// Each star button sends its clicks to this activity's onClick, which tells them apart by
		// view id.
		feeButtonOne=(Button) findViewById(R.id.feeBtnOne);
		feeButtonOne.setOnClickListener(this);
		feeButtonTwo=(Button) findViewById(R.id.feeBtnTwo);
		feeButtonTwo.setOnClickListener(this);
		feeButtonThree=(Button) findViewById(R.id.feeBtnThree);
		feeButtonThree.setOnClickListener(this);
		feeButtonFour=(Button) findViewById(R.id.feeBtnFour);
		feeButtonFour.setOnClickListener(this);
		feeButtonFive=(Button) findViewById(R.id.feeBtnFive);
		feeButtonFive.setOnClickListener(this);
		
		waitButtonOne=(Button) findViewById(R.id.WaitBtnOne);
		waitButtonOne.setOnClickListener(this);
		waitButtonTwo=(Button) findViewById(R.id.WaitBtnTwo);
		waitButtonTwo.setOnClickListener(this);
		waitButtonThree=(Button) findViewById(R.id.WaitBtnThree);
		waitButtonThree.setOnClickListener(this);
		waitButtonFour=(Button) findViewById(R.id.WaitBtnFour);
		waitButtonFour.setOnClickListener(this);
		waitButtonFive=(Button) findViewById(R.id.WaitBtnFive);
		waitButtonFive.setOnClickListener(this);
		
		attitudeButtonOne=(Button) findViewById(R.id.AttitudeBtnOne);
		attitudeButtonOne.setOnClickListener(this);
		attitudeButtonTwo=(Button) findViewById(R.id.AttitudeBtnTwo);
		attitudeButtonTwo.setOnClickListener(this);
		attitudeButtonThree=(Button) findViewById(R.id.AttitudeBtnThree);
		attitudeButtonThree.setOnClickListener(this);
		attitudeButtonFour=(Button) findViewById(R.id.AttitudeBtnFour);
		attitudeButtonFour.setOnClickListener(this);
		attitudeButtonFive=(Button) findViewById(R.id.AttitudeBtnFive);
		attitudeButtonFive.setOnClickListener(this);
		
		satisfactionButtonOne=(Button) findViewById(R.id.SatisfactionBtnOne);
		satisfactionButtonOne.setOnClickListener(this);
		satisfactionButtonTwo=(Button) findViewById(R.id.SatisfactionBtnTwo);
		satisfactionButtonTwo.setOnClickListener(this);
		satisfactionButtonThree=(Button) findViewById(R.id.SatisfactionBtnThree);
		satisfactionButtonThree.setOnClickListener(this);
		satisfactionButtonFour=(Button) findViewById(R.id.SatisfactionBtnFour);
		satisfactionButtonFour.setOnClickListener(this);
		satisfactionButtonFive=(Button) findViewById(R.id.SatisfactionBtnFive);
		satisfactionButtonFive.setOnClickListener(this);
		
		

		//For recommend text
		recommendText = (TextView) findViewById(R.id.recommendtext);
		// Sets the recommend prompt from a string resource instead of relying on the layout text.
		recommendText.setTypeface(typeface);
		recommendText.setText(getString(R.string.recommendDocTxt));
		noRadio.setTypeface(typeface);
		yesRadio.setTypeface(typeface);
		maybeRadio.setTypeface(typeface);
		
		//For Profile Image
		profileImage =(ImageView)findViewById(R.id.rate_iv_profile);
		
		//For Doctor Name
		nameText=(TextView)findViewById(R.id.profileName);
		
		//For doctor Specialization
		fieldText=(TextView)findViewById(R.id.profileField);
		
		//For Next Button
		nextButton=(Button) findViewById(R.id.next_button);
		// The Next button also routes through onClick, where it is handled as the R.id.next_button
		// case.
		nextButton.setOnClickListener(this);
		nextButton.setTypeface(typeface);
		 }catch(Exception e){
			 
		 }
	}
	
	 	/**
	     * This function set Doctor Name,doctor specialization and Doctor Profile Image Using Glide
	     */
	 	public void showDoctorInfo(){
	 		// getExtras() is read with no null check, so the activity must be started with extras
	 		// present; otherwise this line throws a NullPointerException. A missing "doctorname"
	 		// or "doctype" key only gives null text.
	 		nameText.setText(getIntent().getExtras().getString("doctorname"));
	 		fieldText.setText(getIntent().getExtras().getString("doctype"));
	 		try {
				// Glide loads the "doctorpic" URL into the header image, showing the person icon
				// until it loads, caching the source on disk, cropping it to a circle with
				// CircleTransform and cross-fading it in.
				com.bumptech.glide.Glide.with(getApplicationContext()).load(getIntent().getExtras().getString("doctorpic"))
				.placeholder(R.drawable.ic_action_person)
		     	  .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE) 
		          .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{new CircleTransform(getApplicationContext())})
				  .crossFade()
			      .into(	profileImage);
	 		}catch(Exception e){
	 			// A failure while building the Glide request is reported to Flurry with its
	 			// message and exception class name instead of crashing the screen.
	 			FlurryAgent.onError("Glide Error", e.getMessage(), e.getClass().getName());
	 		}
		}
	 	
	 	/**
	     * Sets up the image loader and the display options for the profile pic.
	     */
	    public void initImageLoader() {
	            // ImageLoader is a process-wide singleton, and init is given a default
	            // configuration built from the application context.
	            imageLoader = ImageLoader.getInstance();
	            imageLoader.init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(getApplicationContext()));

	             // get the image
	            imageOptions = new DisplayImageOptions.Builder()
	                    .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageOnLoading(R.drawable.ic_action_person)
	                    .showImageForEmptyUri(R.drawable.ic_action_person).showImageOnFail(R.drawable.ic_action_person).build();
	    }
	    /**
	     * Returns true only when all four star categories and the recommend choice are set; a
	     * single false flag blocks the Next button.
	     */
	    private boolean isRatingComplete(){
	    	
	    	return feeSelected && waitSelected && attitudeSelected && overallSelected && recommendSelected;
	    }
		/**
		 * Radio Group Listener
		 */
		public void setupRadioGroup() {

			// The listener gets this activity so that it can act on it when the recommend choice
			// changes.
			ratingGroup.setOnCheckedChangeListener(new RecommendDoctorListener(this));

		}
		public void onRatingReset(){
			
		}
	 	/**
	 	 * Every star case follows one pattern: store the score, set the category flag, send a
	 	 * "Rate Doctor" event, then set all five backgrounds so that buttons up to the tapped one
	 	 * are selected and the rest are not. Example: feeBtnThree gives feesValue "3", buttons one
	 	 * to three star_selected, four and five star_unselected, and label "Moderate". Because all
	 	 * five backgrounds are rewritten, a lower score after a higher one clears the extra stars.
	 	 */
	 	public void onClick(View view ){
	 		switch(view.getId()){
	 			// On the fee scale more stars mean a lower fee, so one star is labelled "Very
	 			// high" and five stars "Very low".
	 			case R.id.feeBtnOne:
	    				feesValue="1";
	    				// The event has category "Rate Doctor", action "Fees" and the score string
	    				// as label; it is sent on every tap, so changing a score sends another
	    				// event.
	    				tracker.send(MapBuilder.createEvent("Rate Doctor", "Fees",feesValue,null).build());
		    			feeSelected=true;
		    			feeButtonOne.setBackgroundResource(R.drawable.star_selected);
		    			feeButtonTwo.setBackgroundResource(R.drawable.star_unselected);
		    			feeButtonThree.setBackgroundResource(R.drawable.star_unselected);
		    			feeButtonFour.setBackgroundResource(R.drawable.star_unselected);
		    			feeButtonFive.setBackgroundResource(R.drawable.star_unselected);
			    		((TextView) findViewById(R.id.fees)).setVisibility(View.VISIBLE);
			    		((TextView) findViewById(R.id.fees)).setText("Very high");
	    			break;
	 			case R.id.feeBtnTwo:
	 				feesValue="2";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Fees",feesValue,null).build());
	 				feeSelected=true;
		 			feeButtonOne.setBackgroundResource(R.drawable.star_selected);
		 			feeButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonThree.setBackgroundResource(R.drawable.star_unselected);
	    			feeButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			feeButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.fees)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.fees)).setText("High");
	    			break;
	 			case R.id.feeBtnThree:
	 				feesValue="3";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Fees",feesValue,null).build());
	 				feeSelected=true;
		 			feeButtonOne.setBackgroundResource(R.drawable.star_selected);
		 			feeButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			feeButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.fees)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.fees)).setText("Moderate");
	    			break;
	 			case R.id.feeBtnFour:
	 				feesValue="4";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Fees",feesValue,null).build());
	 				feeSelected=true;
		 			feeButtonOne.setBackgroundResource(R.drawable.star_selected);
		 			feeButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonFour.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.fees)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.fees)).setText("Low");
	    			break;
	 			case R.id.feeBtnFive:
	 				feeSelected=true;
	 				feesValue="5";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Fees",feesValue,null).build());
	 				feeButtonOne.setBackgroundResource(R.drawable.star_selected);
		 			feeButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonFour.setBackgroundResource(R.drawable.star_selected);
	    			feeButtonFive.setBackgroundResource(R.drawable.star_selected);
		    		((TextView) findViewById(R.id.fees)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.fees)).setText("Very low");
	    			break;
	 			
	    			
	 			// Wait-time stars have the same inverted meaning as fees: one star is "Very high"
	 			// and five stars "Very less".
	 			case R.id.WaitBtnOne:
	 				waitTimeValue="1";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Wait Time",waitTimeValue,null).build());
	 				waitSelected=true;
	 				// Only the set of selected buttons matters here, not the order in which their
	 				// backgrounds are written.
	 				waitButtonOne.setBackgroundResource(R.drawable.star_selected);
	 				waitButtonTwo.setBackgroundResource(R.drawable.star_unselected);
	 				waitButtonThree.setBackgroundResource(R.drawable.star_unselected);
	 				waitButtonFour.setBackgroundResource(R.drawable.star_unselected);
	 				waitButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.time)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.time)).setText("Very high");
	 				break;
	 			case R.id.WaitBtnTwo:
	 				waitTimeValue="2";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Wait Time",waitTimeValue,null).build());
	 				waitSelected=true;
	 				waitButtonTwo.setBackgroundResource(R.drawable.star_selected);
		 			waitButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonThree.setBackgroundResource(R.drawable.star_unselected);
	    			waitButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			waitButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.time)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.time)).setText("High");
	    			break;
	 			case R.id.WaitBtnThree:
	 				waitTimeValue="3";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Wait Time",waitTimeValue,null).build());
	 				waitSelected=true;
	 				waitButtonTwo.setBackgroundResource(R.drawable.star_selected);
		 			waitButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			waitButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.time)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.time)).setText("Moderate");
	    			break;
	 			case R.id.WaitBtnFour:
	 				waitTimeValue="4";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Wait Time",waitTimeValue,null).build());
	 				waitSelected=true;
	 				waitButtonFour.setBackgroundResource(R.drawable.star_selected);
		 			waitButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.time)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.time)).setText("Less");
	    			break;
	 			case R.id.WaitBtnFive:
	 				waitTimeValue="5";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Wait Time",waitTimeValue,null).build());
	 				waitSelected=true;
	 				waitButtonFive.setBackgroundResource(R.drawable.star_selected);
		 			waitButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			waitButtonFour.setBackgroundResource(R.drawable.star_selected);
		    		((TextView) findViewById(R.id.time)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.time)).setText("Very less");
	    			break;
	 			// Attitude goes upward from "Terrible" at one star to "Excellent" at five.
	 			case R.id.AttitudeBtnOne:
	 				attitudeSelected=true;
	 				attitudeValue="1";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Attitude",attitudeValue,null).build());
	 				attitudeButtonOne.setBackgroundResource(R.drawable.star_selected);
	 				attitudeButtonTwo.setBackgroundResource(R.drawable.star_unselected);
		    		attitudeButtonThree.setBackgroundResource(R.drawable.star_unselected);
		    		attitudeButtonFour.setBackgroundResource(R.drawable.star_unselected);
		    		attitudeButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.attitude)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.attitude)).setText("Terrible");
	 				break;
	 			case R.id.AttitudeBtnTwo:
	 				attitudeSelected=true;
	 				attitudeValue="2";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Attitude",attitudeValue,null).build());
	 				attitudeButtonTwo.setBackgroundResource(R.drawable.star_selected);
	 				attitudeButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonThree.setBackgroundResource(R.drawable.star_unselected);
	    			attitudeButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			attitudeButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.attitude)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.attitude)).setText("Poor");
	    			break;
	 			case R.id.AttitudeBtnThree:
	 				attitudeValue="3";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Attitude",attitudeValue,null).build());
	 				attitudeSelected=true;
		 			attitudeButtonTwo.setBackgroundResource(R.drawable.star_selected);
		 			attitudeButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			attitudeButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.attitude)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.attitude)).setText("Average");
	    			break;
	 			case R.id.AttitudeBtnFour:
	 				attitudeValue="4";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Attitude",attitudeValue,null).build());
	 				attitudeSelected=true;
		 			attitudeButtonFour.setBackgroundResource(R.drawable.star_selected);
		 			attitudeButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.attitude)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.attitude)).setText("Very Good");
	    			break;
	 			case R.id.AttitudeBtnFive:
	 				attitudeValue="5";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Attitude",attitudeValue,null).build());
	 				attitudeSelected=true;
		 			attitudeButtonFive.setBackgroundResource(R.drawable.star_selected);
		 			attitudeButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			attitudeButtonFour.setBackgroundResource(R.drawable.star_selected);
		    		((TextView) findViewById(R.id.attitude)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.attitude)).setText("Excellent");
	    			break;
	 			
	 			
	 			// Overall satisfaction uses the same labels as attitude and is sent under the
	 			// analytics action "Overall".
	 			case R.id.SatisfactionBtnOne:
	 				overallValue="1";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Overall",overallValue,null).build());
	 				overallSelected=true;
		 			satisfactionButtonOne.setBackgroundResource(R.drawable.star_selected);
		 			satisfactionButtonTwo.setBackgroundResource(R.drawable.star_unselected);
	    			satisfactionButtonThree.setBackgroundResource(R.drawable.star_unselected);
	    			satisfactionButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			satisfactionButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.satisfaction)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.satisfaction)).setText("Terrible");
	    			break;
	 			case R.id.SatisfactionBtnTwo:
	 				overallSelected=true;
	 				overallValue="2";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Overall",overallValue,null).build());
	 				satisfactionButtonTwo.setBackgroundResource(R.drawable.star_selected);
	 				satisfactionButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonThree.setBackgroundResource(R.drawable.star_unselected);
	    			satisfactionButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			satisfactionButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.satisfaction)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.satisfaction)).setText("Poor");
	    			break;
	 			case R.id.SatisfactionBtnThree:
	 				overallSelected=true;
	 				overallValue="3";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Overall",overallValue,null).build());
		 			satisfactionButtonTwo.setBackgroundResource(R.drawable.star_selected);
		 			satisfactionButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonFour.setBackgroundResource(R.drawable.star_unselected);
	    			satisfactionButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.satisfaction)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.satisfaction)).setText("Average");
	    			break;
	 			case R.id.SatisfactionBtnFour:
	 				overallSelected=true;
	 				overallValue="4";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Overall",overallValue,null).build());
		 			satisfactionButtonFour.setBackgroundResource(R.drawable.star_selected);
		 			satisfactionButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonFive.setBackgroundResource(R.drawable.star_unselected);
		    		((TextView) findViewById(R.id.satisfaction)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.satisfaction)).setText("Very Good");
	    			break;
	 			case R.id.SatisfactionBtnFive:
	 				overallSelected=true;
	 				overallValue="5";
	 				tracker.send(MapBuilder.createEvent("Rate Doctor", "Overall",overallValue,null).build());
		 			satisfactionButtonFive.setBackgroundResource(R.drawable.star_selected);
		 			satisfactionButtonTwo.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonOne.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonThree.setBackgroundResource(R.drawable.star_selected);
	    			satisfactionButtonFour.setBackgroundResource(R.drawable.star_selected);
		    		((TextView) findViewById(R.id.satisfaction)).setVisibility(View.VISIBLE);
	 				((TextView) findViewById(R.id.satisfaction)).setText("Excellent");
	    			break;
	 			// With the rating complete, a non-blank review sends a "Review" event and a blank
	 			// one sends "Next". Example: details "  " trims to length 0 and sends "Next". The
	 			// details extra is still the untrimmed text.
	 			case R.id.next_button:
	 			 if(isRatingComplete()){ 				 
	 				if(detailsText.getText().toString().trim().length()>0)
	 			    {
	 			    	
	 			    	tracker.send(MapBuilder.createEvent("Rate Doctor", "Review", "Review ",null).build());
	 			    }else{
	 			    	tracker.send(MapBuilder.createEvent("Rate Doctor", "Next", "Next",null).build());
	 			    }
	 				// Setting exiting before leaving stops onResume from counting this trip as a
	 				// return to the screen. The activity is not finished here, so Back from the
	 				// next screen can return to it.
	 				exiting=true;
	 			  // Passes the four score strings, the recommend value and the details text under
	 			  // the keys "fees", "waittime", "attitude", "overall", "recommend" and "details".
	 			  startActivity((new Intent(this, UploadPrescriptionActivity.class))
											.putExtra("fees",feesValue)
											.putExtra("waittime",waitTimeValue)
											.putExtra("attitude",attitudeValue)
											.putExtra("overall",overallValue)
											.putExtra("recommend",recommendValue)
											.putExtra("details",detailsText.getText().toString()));
			    	

				}else{
					// The else-if chain reports only the first missing item, in the order fees,
					// wait time, attitude, overall, recommend. Example: with fees and attitude
					// set, only the wait-time message appears.
					if(!feeSelected){
						Toast.makeText(getApplicationContext(), AppUtils.formatMessage(this, getString(R.string.msgRateFeeBlanck)), Toast.LENGTH_SHORT).show();
					}else if(!waitSelected){
						Toast.makeText(getApplicationContext(), AppUtils.formatMessage(this, getString(R.string.msgRateWaitTimeBlanck)), Toast.LENGTH_SHORT).show();
					}else if(!attitudeSelected){
						Toast.makeText(getApplicationContext(), AppUtils.formatMessage(this, getString(R.string.msgRateAttitudeBlanck)), Toast.LENGTH_SHORT).show();
					}else if(!overallSelected){
						Toast.makeText(getApplicationContext(), AppUtils.formatMessage(this, getString(R.string.msgRateOverallBlanck)), Toast.LENGTH_SHORT).show();
					}else if(!recommendSelected){
						Toast.makeText(getApplicationContext(), AppUtils.formatMessage(this, getString(R.string.msgRateRecommendBlanck)), Toast.LENGTH_SHORT).show();
					}}
	 				break;
	 		}
	 	}
	 	/*Onclosebutton*/
	 	public void onCancel(View v) {
	 		// Takes a View, matching the method signature Android requires for a click handler
	 		// named in a layout's onClick attribute. It sends the "Close" event and marks exiting
	 		// before finishing.
	 		tracker.send(MapBuilder.createEvent("Rate Doctor", "Close", "Close",null).build());
			exiting=true;
			finish();
		}
	   
	   @Override
	    protected void onResume() {
	        super.onResume();
			// Any exception from analytics, preferences or the session task is printed and
			// ignored, so the close check below still runs.
			try{
				if(!exiting){
					if(stopped){
						tracker.send(MapBuilder.createEvent("Rate Doctor", "Device Home", "Device Home",null).build());
					}
					AppPreferences.putString("last_track_req_time", ""+(Calendar.getInstance().getTimeInMillis()/1000));

					// Runs on every resume while exiting is false, including the first one after
					// onCreate, where stopped is still false and no "Device Home" event is sent.
					new SessionTask().execute("0","");			
				}
			}catch(Exception e){
				e.printStackTrace();
			}
	        // Runs outside the exiting check, so a stored "close_button" flag of true finishes
	        // this screen whenever it resumes.
	        if (AppPreferences.getBoolean("close_button", false)) {
	            finish();
	        }
	    }

	    @Override
	    public void onStart() {
	        super.onStart();
	        // Flurry is set up and its session started with the API key from resources, then the
	        // screen view is logged; onStop ends this session.
	        FlurryAgent.init(this, getResources().getString(R.string.FlurryAPIKey));
	        FlurryAgent.onStartSession(this, getResources().getString(R.string.FlurryAPIKey));
	        FlurryAgent.logEvent("RateTheDoctor Activity");
	        // Starts the Google Analytics activity tracking that onStop stops with activityStop.
	        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	        
	    }

	    @Override
	    public void onStop() {
	        super.onStop();
	        FlurryAgent.onEndSession(this);
		    // Set between ending the Flurry session and stopping Google Analytics; onResume reads
		    // it to tell a return from the background.
		    stopped = true;
	        com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	    }
	    @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // On Back the activity marks exiting, sends "Device Back" and finishes, and the key
		    // event is still passed to the superclass afterwards.
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		   	 	exiting=true;
		   	 	tracker.send(MapBuilder.createEvent("Rate Doctor", "Device Back", "Device Back",null).build());
		    	finish();
		    }
		    return super.onKeyDown(keyCode, event);
		}
	    /**
	     * Crops the bitmap into a 250x250 circle.
	     */
	    public Bitmap toCircle(Bitmap bitmap) {
			// Stays null if createBitmap throws, because the catch prints the exception and the
			// method then returns dest as it is.
			Bitmap dest=null;
	    	try{
	    		
	    		// The output size is fixed at 250 by 250 pixels whatever the input size.
	    		dest= Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(dest);
				Path path = new Path();
				// The circle is centred at (124.5, 124.5) with radius 125, computed from (250 - 1)
				// / 2 and min(250, 250) / 2, so it fills the square.
				path.addCircle((float)(250 -1)/2,
	                    (float)(250 - 1)/2,
	                    (float)(Math.min(250, 250))/2,
	                    Path.Direction.CCW);

				// Clipping before drawing means only pixels inside the circle get painted; the
				// area outside stays transparent in the ARGB_8888 bitmap.
				canvas.clipPath(path);
				// The whole source is scaled into the 250 by 250 square, so a 500 by 250 input is
				// squeezed to half its width and not cropped.
				canvas.drawBitmap(bitmap, new Rect(0,0,bitmap.getWidth(),bitmap.getHeight()),
				         new Rect(0,0,250,250), null);
	    	}catch(Exception ex){
	    		
	    		ex.printStackTrace();
	    	}
			return dest;
			
		} 
	    /**
	     * Retrieve RateTheDoctor Instance
	     */
	    	public static RateTheDoctorActivity getInstance(){
			   // Returns the activity last set in onCreate, or null if none has been created yet
			   // in this process.
			   return instance;
		   }
	    
	    /**
	     * Image Zoom 
	     */
	    public void onImageZoom(View v) {
	   		// Opens the zoom dialog only when the launching intent has a "doctorpic" value;
	   		// otherwise the tap does nothing.
	   		if(getIntent().getExtras().getString("doctorpic") != null){
	   			
				showProfileDialog(0);
	   		}
		}
	    /**
	     * Builds a cancelable, untitled dialog from profile_pic_display and loads the doctor
	     * picture into it through the singleton image loader.
	     */
	    private void showProfileDialog(int duration) {
			Dialog dialog = new Dialog(RateTheDoctorActivity.this);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			Rect sizeRect = new Rect();
			// Reads the visible display area of this activity's window to size the dialog's
			// content.
			getWindow().getDecorView().getWindowVisibleDisplayFrame(sizeRect);
			View view = ((LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.profile_pic_display, null);
			// Sets a minimum width of three quarters of that area. Example: 1080 pixels wide gives
			// a minimum of 810.
			view.setMinimumWidth((int)(sizeRect.width() * 0.75f));
			
			// Unlike imageOptions, these options set no failure image, so a failed load gets no
			// person icon from them.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).showImageOnLoading(R.drawable.ic_action_person)
            .showImageForEmptyUri(R.drawable.ic_action_person).build();
			
			
				dialog.setContentView(view);
				dialog.setCancelable(true);
				// The dialog is shown first and its views are looked up after setContentView, so
				// the image view and close button come from the inflated layout.
				dialog.show();
				
			
				ImageView imgProfilePicDisplay=(ImageView) dialog.findViewById(R.id.imgProfilePicDisplay);
				if(getIntent().getExtras().getString("doctorpic") != null){
					// The load goes through DoctorImageLoadListener, which is given this activity
					// and the dialog so it can act on them while the image loads.
					imageLoader.displayImage(getIntent().getExtras().getString("doctorpic"), imgProfilePicDisplay, options, new DoctorImageLoadListener(this,dialog));
				}else{
					imgProfilePicDisplay.setImageResource(R.drawable.ic_action_person);
				}
				Button closeButton=(Button) dialog.findViewById(R.id.close_button_hs);
				// The close button gets a DoctorDismissClickListener built with this activity and
				// the dialog; the dialog can also be cancelled because setCancelable is true.
				closeButton.setOnClickListener(new DoctorDismissClickListener(this,dialog));
				
			
		}
}
