/*
 * Covers the profile screen for a signed-in user: its saved doctors and hospitals, the drawer,
 * tabs and menu rows, and signing out and back in. openProfile keeps the activity in the profile
 * field that text and started read. It waits until the hospital list has an adapter, which is set
 * once the favourites have loaded. started removes and returns the next started intent, so
 * successive calls consume intents in click order.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.utils.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {

    private ProfileActivity profile;

    @Before
    public void signIn() {
        // User 1 is marked registered; signing out later sets registered_user to false.
        AppPreferences.putString("user_id", "1");
        AppPreferences.putBoolean("registered_user", true);
    }

    private ProfileActivity openProfile() throws Exception {
        profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ListView hospitals = (ListView) profile.findViewById(R.id.profilelistview);
        assertTrue(waitFor(() -> hospitals.getAdapter() != null));
        return profile;
    }

    private String text(int viewId) {
        return ((TextView) profile.findViewById(viewId)).getText().toString();
    }

    private Intent started() {
        return shadowOf(profile).getNextStartedActivity();
    }

    @Test
    public void profileShowsTheSavedDoctorsAndHospitalsAndOpensTheirDetailsAndTabs() throws Exception {
        openProfile();
        ListView doctors = (ListView) profile.findViewById(R.id.favouriteDocListView);
        ListView hospitals = (ListView) profile.findViewById(R.id.profilelistview);
        // The fixture holds one saved doctor and one saved hospital, so both counts show 1.
        assertEquals("1", text(R.id.doc_tv_qty));
        assertEquals("1", text(R.id.hos_tv_qty));
        TextView doctorName = (TextView) doctors.getAdapter().getView(0, null, doctors).findViewById(R.id.txtProfileName);
        assertEquals("Kavya Menon", doctorName.getText().toString());

        // A doctor row stores its id, 1006, and opens the doctor screen with Favourite as the
        // calling screen.
        doctors.performItemClick(null, 0, 0);
        Intent details = started();
        assertEquals(DoctorDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Favourite", details.getStringExtra("CALLING_SCREEN"));
        assertEquals("1006", AppPreferences.getString("doctor_id", ""));
        // A hospital row stores its id, 503, opens the hospital screen and sets the static
        // childScreenOpened flag.
        hospitals.performItemClick(null, 0, 0);
        assertEquals(HospitalDetailsActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("503", AppPreferences.getString("hospital_id", ""));
        assertTrue(ProfileActivity.childScreenOpened);
        // A saved row without a type is listed and opened as a hospital.
        profile.onResponse("{\"favourites\":[{\"fav_id\":\"502\",\"fav_name\":\"Riverside Heart Institute\"}]}");
        assertEquals("1", text(R.id.hos_tv_qty));
        hospitals.performItemClick(null, 0, 0);
        assertEquals(HospitalDetailsActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("502", AppPreferences.getString("hospital_id", ""));

        profile.menuIcon.performClick();
        assertTrue(profile.drawerOpen);
        TextView links = (TextView) profile.findViewById(R.id.terms_tv);
        // The terms text holds clickable spans, and the second one opens a page titled PP.
        ClickableSpan[] spans = ((Spanned) links.getText()).getSpans(0, links.length(), ClickableSpan.class);
        spans[1].onClick(links);
        assertEquals("PP", started().getStringExtra("title"));

        profile.findViewById(R.id.layoutLocation).performClick();
        assertEquals("non_splash_screen", started().getStringExtra("calling_screen_key"));
        profile.findViewById(R.id.deals).performClick();
        assertEquals(HealthyDealsActivity.class.getName(), started().getComponent().getClassName());
        profile.findViewById(R.id.doctor).performClick();
        assertEquals("-999", started().getStringExtra("key_specialistID"));
        // After these tab clicks the profile is finishing.
        assertTrue(profile.isFinishing());
    }

    @Test
    public void menuActionsOpenTheirScreensAndSignOutThenIn() throws Exception {
        openProfile();
        // The two arrays pair by index: each row id must start the screen at the same position in
        // screens.
        int[] views = {R.id.save_layout, R.id.review_layout, R.id.askfriend_layout, R.id.suggest_layout, R.id.parentRep_layout};
        Class<?>[] screens = {FavouriteActivity.class, ReviewsActivity.class, AskFriend.class, SuggestDoctorHospitalActivity.class, MedicalReportsActivity.class};
        for (int i = 0; i < views.length; i++) {
            profile.findViewById(views[i]).performClick();
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        profile.findViewById(R.id.blog_layout).performClick();
        assertEquals(BlogList.class.getName(), started().getComponent().getClassName());
        // The feedback row opens the hospital list.
        profile.findViewById(R.id.feedback_layout).performClick();
        assertEquals(HospitalsActivity.class.getName(), started().getComponent().getClassName());
        profile.findViewById(R.id.rateApp_layout).performClick();
        // Rate app opens a market URI for the app's own package.
        assertEquals("market://details?id=com.galnotix", started().getData().toString());

        assertEquals("Sign Out", text(R.id.SignOut_tv));
        // The first click signs out: the label flips, the flag is cleared and the saved doctors
        // list empties. The second click, now labelled Sign In, opens registration.
        profile.findViewById(R.id.SignOut_layout).performClick();
        assertEquals("Sign In", text(R.id.SignOut_tv));
        assertFalse(AppPreferences.getBoolean("registered_user", true));
        ListView doctors = (ListView) profile.findViewById(R.id.favouriteDocListView);
        assertTrue(waitFor(() -> doctors.getAdapter().isEmpty()));
        profile.findViewById(R.id.SignOut_layout).performClick();
        assertEquals(RegisterActivity.class.getName(), started().getComponent().getClassName());
    }
}
