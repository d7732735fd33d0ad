/*
 * A hospital rating form with four five-star rows, a recommend radio group and a free-text box.
 * The row data lives in parallel static tables indexed by row, so STARS, LABEL_VIEWS, EVENTS,
 * LABELS and BLANK_MESSAGES must keep the same order and length. onClick records star taps in
 * values. On Next it checks the answers in row order, then passes them all as extras to
 * UploadHospitalPrescription. The close_button preference links the two screens: onCreate clears
 * it, and when onResume finds it true the form finishes.
 */
package com.galnotix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppUtils;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Rates the hospital of the hospital screen (extras hospitalname, hospitalpic) as
 * RateTheDoctorActivity rates a doctor: four star rows and the recommend choice, then
 * UploadHospitalPrescription.
 */
public class RateTheHospitalActivity extends Activity implements View.OnClickListener {

    /** The star rows (fees, wait time, attitude, overall), stars 1 to 5 each. */
    private static final int[][] STARS = {
            {R.id.feeBtnOne, R.id.feeBtnTwo, R.id.feeBtnThree, R.id.feeBtnFour, R.id.feeBtnFive},
            {R.id.WaitBtnOne, R.id.WaitBtnTwo, R.id.WaitBtnThree, R.id.WaitBtnFour, R.id.WaitBtnFive},
            {R.id.AttitudeBtnOne, R.id.AttitudeBtnTwo, R.id.AttitudeBtnThree, R.id.AttitudeBtnFour, R.id.AttitudeBtnFive},
            {R.id.SatisfactionBtnOne, R.id.SatisfactionBtnTwo, R.id.SatisfactionBtnThree, R.id.SatisfactionBtnFour, R.id.SatisfactionBtnFive}};
    /**
     * LABEL_VIEWS[i] is the text view under star row i, and EVENTS[i] is that row's analytics
     * action.
     */
    private static final int[] LABEL_VIEWS = {R.id.fees, R.id.time, R.id.attitude, R.id.satisfaction};
    private static final String[] EVENTS = {"Fees", "Wait Time", "Attitude", "Overall"};
    /**
     * LABELS[row][star] is indexed with 0 as the one-star text. The fee and wait rows run from
     * "Very high" downward, so one star means a high fee. The attitude and overall rows run from
     * "Terrible" upward.
     */
    private static final String[][] LABELS = {
            {"Very high", "High", "Moderate", "Low", "Very low"},
            {"Very high", "High", "Moderate", "Less", "Very less"},
            {"Terrible", "Poor", "Average", "Very Good", "Excellent"},
            {"Terrible", "Poor", "Average", "Very Good", "Excellent"}};
    /**
     * BLANK_MESSAGES[i] is the toast shown when row i has no star yet.
     */
    private static final int[] BLANK_MESSAGES = {R.string.msgRateFeeBlanck, R.string.msgRateWaitTimeBlanck,
            R.string.msgRateAttitudeBlanck, R.string.msgRateOverallBlanck};

    /** The chosen star ("1" to "5") of each row, null while not chosen. */
    private final String[] values = new String[4];
    /**
     * Neither field is set anywhere in this class. onCreate hands this activity to
     * RecommendHospitalListener, the radio group's listener, and Next requires recommendSelected
     * to be true.
     */
    boolean recommendSelected = false;
    String recommendValue;
    EasyTracker tracker;
    private EditText detailsText;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.rating_layout);
        tracker = EasyTracker.getInstance(this);
        // Cleared on every open, so a flag left true by an earlier submission does not make
        // onResume close this new form at once.
        AppPreferences.putBoolean("close_button", false);
        // All 20 stars share this activity as their listener; onClick tells them apart by view id.
        for (int[] row : STARS) {
            for (int star : row) {
                findViewById(star).setOnClickListener(this);
            }
        }
        findViewById(R.id.next_button).setOnClickListener(this);
        detailsText = (EditText) findViewById(R.id.more_details_tv);
        ((TextView) findViewById(R.id.recommendtext)).setText(getString(R.string.recommendHospitalTxt));
        ((RadioGroup) findViewById(R.id.myRadioGroup)).setOnCheckedChangeListener(new RecommendHospitalListener(this));
        ((TextView) findViewById(R.id.profileName)).setText(getIntent().getExtras().getString("hospitalname"));

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        // Caches in memory and on disk, and shows the person icon while loading and on failure.
        // The zoom dialog reuses these options.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.ic_action_person).showImageOnFail(R.drawable.ic_action_person).build();
        // The launching intent must carry extras; otherwise getExtras() returns null and these
        // lookups throw.
        imageLoader.displayImage(getIntent().getExtras().getString("hospitalpic"),
                (ImageView) findViewById(R.id.rate_iv_profile), imageOptions);
    }

    /**
     * Star n of a row stores "n", fills stars 1 to n and shows the row's label. Next goes on only
     * with every answer given, else it names the first missing one.
     */
    @Override
    public void onClick(View view) {
        // A linear search over all 20 star ids. Each id appears once, so at most one row changes
        // per tap.
        for (int row = 0; row < STARS.length; row++) {
            for (int star = 0; star < 5; star++) {
                if (view.getId() != STARS[row][star]) {
                    continue;
                }
                // Stored 1-based: tapping the third star (index 2) stores "3" and shows label
                // index 2.
                values[row] = String.valueOf(star + 1);
                tracker.send(MapBuilder.createEvent("Rate Hospital", EVENTS[row], values[row], null).build());
                for (int k = 0; k < 5; k++) {
                    // Example: a tap on star index 2 fills stars 0–2 and clears 3–4, so a lower
                    // tap after a higher one shrinks the fill.
                    findViewById(STARS[row][k]).setBackgroundResource(k <= star ? R.drawable.star_selected : R.drawable.star_unselected);
                }
                TextView label = (TextView) findViewById(LABEL_VIEWS[row]);
                label.setVisibility(View.VISIBLE);
                label.setText(LABELS[row][star]);
            }
        }
        // Star taps end here; only Next goes on to validation.
        if (view.getId() != R.id.next_button) {
            return;
        }
        // Rows are checked in order, so when both fees and overall are missing, only the fees
        // message appears.
        for (int row = 0; row < values.length; row++) {
            if (values[row] == null) {
                Toast.makeText(getApplicationContext(), AppUtils.formatMessage(this, getString(BLANK_MESSAGES[row])), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The recommend choice is checked only once all four rows have a star.
        if (!recommendSelected) {
            Toast.makeText(getApplicationContext(), AppUtils.formatMessage(this, getString(R.string.msgRateRecommendBlanck)), Toast.LENGTH_SHORT).show();
            return;
        }
        // The event separates submissions with written details ("Review") from those without
        // ("Next"); both go on the same way.
        if (detailsText.getText().toString().trim().length() > 0) {
            tracker.send(MapBuilder.createEvent("Rate Hospital", "Review", "Review ", null).build());
        } else {
            tracker.send(MapBuilder.createEvent("Rate Hospital", "Next", "Next", null).build());
        }
        // The stars go as the strings "1" to "5", and the details go untrimmed. This form stays
        // open underneath, and onResume closes it if close_button comes back true.
        startActivity(new Intent(this, UploadHospitalPrescription.class)
                .putExtra("fees", values[0])
                .putExtra("waittime", values[1])
                .putExtra("attitude", values[2])
                .putExtra("overall", values[3])
                .putExtra("recommend", recommendValue)
                .putExtra("details", detailsText.getText().toString()));
    }

    /* Onclosebutton */
    public void onCancel(View v) {
        // Public and taking a View, so a layout can bind it as an onClick handler; it finishes
        // without submitting anything.
        tracker.send(MapBuilder.createEvent("Rate Hospital", "Close", "Close", null).build());
        finish();
    }

    /** Closes the form once the rating was submitted from UploadHospitalPrescription. */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag stays true after finishing; the next form's onCreate clears it.
        if (AppPreferences.getBoolean("close_button", false)) {
            finish();
        }
    }

    /** The hospital's picture, large. */
    public void onImageZoom(View v) {
        // Without a picture extra, no dialog opens.
        String picture = getIntent().getExtras().getString("hospitalpic");
        if (picture == null) {
            return;
        }
        Dialog dialog = new Dialog(RateTheHospitalActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.profile_pic_display);
        dialog.setCancelable(true);
        dialog.show();
        // The dialog is shown before the image loads; both HospitalImageLoadListener and
        // HospitalDismissClickListener receive the dialog.
        imageLoader.displayImage(picture, (ImageView) dialog.findViewById(R.id.imgProfilePicDisplay), imageOptions,
                new HospitalImageLoadListener(this, dialog));
        ((Button) dialog.findViewById(R.id.close_button_hs)).setOnClickListener(new HospitalDismissClickListener(this, dialog));
    }
}
