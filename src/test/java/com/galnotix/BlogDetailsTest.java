/*
 * Exercises the blog post screen under Robolectric against the shared server, with a fixed device
 * id so that stored subscriptions can be traced back to it. openPost builds the launch intent from
 * the server's fitness posts in category 3 and waits for the post detail to load before any
 * assertion. The tests then compare the screen's views and adapters with the server's posts,
 * comments, categories and subscriptions. Clicks that only change local state are asserted at
 * once, while those that send a request are followed by waitFor.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnotix.utils.AppPreferences;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlogDetailsTest extends AppTest {

    private BlogDetails details;

    @Before
    public void setDevice() {
        // Runs before each test so the device id sent with a subscription is known, and the
        // subscription test checks that the server stored this value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "device-3");
    }

    /** The fitness posts in the server's order. */
    private static List<JsonObject> fitnessPosts() {
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement post : server.get("posts").getAsJsonArray()) {
            // getAsString accepts a JSON number as well as a string, so either form of 3 matches.
            if (post.getAsJsonObject().get("category_id").getAsString().equals("3")) {
                posts.add(post.getAsJsonObject());
            }
        }
        return posts;
    }

    /** Opens a post with the extras BlogItemClickListener gives and waits until it is shown. */
    private JsonObject openPost(int index) throws Exception {
        // index follows server order, so 0 is the first fitness post, which the tests expect to
        // have no previous post.
        JsonObject post = fitnessPosts().get(index);
        Intent intent = new Intent().putExtra("categoryId", "3").putExtra("categoryName", "Fitness")
                .putExtra("blogId", post.get("id").getAsString()).putExtra("blogName", post.get("post_title").getAsString())
                .putExtra("callingScreen", "BLOG_LIST");
        details = Robolectric.buildActivity(BlogDetails.class, intent).setup().get();
        // blogDetail is set once the reply is applied, and waiting on it keeps later assertions
        // from reading an empty screen.
        assertTrue(waitFor(() -> details.blogDetail != null));
        return post;
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aPostShowsItsContentApprovedCommentsCategoriesAndWalksToTheNextAndPrevious() throws Exception {
        // Seeds the category cache with the server's categories wrapped in a success status before
        // the screen opens; the category count of 3 checked below is read against it.
        JsonObject categories = new JsonObject();
        categories.addProperty("status", "success");
        categories.add("categories", server.get("categories"));
        AppPreferences.putString("blog_category_cache", categories.toString());
        JsonObject first = openPost(0);
        assertEquals(first.get("post_title").getAsString(), text(details.blogNameView));
        assertEquals(first.get("post_date").getAsString(), text(details.postDateView));
        // The post body reaches the WebView through loadDataWithBaseURL, so the shadow's last call
        // holds the raw content.
        assertEquals(first.get("post_content").getAsString(), shadowOf(details.blogWebView).getLastLoadDataWithBaseURL().data);
        // Only approved comments are listed: one row, whose text and count line are checked.
        assertEquals(1, details.commentListView.getAdapter().getCount());
        assertEquals("Very useful, thank you.", details.comments.get(0).getComment_content());
        assertEquals("1 Thoughts on this blog post", text(details.commentCountView));
        assertEquals(View.GONE, details.previousPostView.getVisibility());
        assertEquals(3, details.categoryListView.getAdapter().getCount());
        // Position 1 must open the list for the category with id 2 in the seeded cache.
        details.categoryListView.performItemClick(null, 1, 1);
        Intent list = shadowOf(details).getNextStartedActivity();
        assertEquals(BlogList.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("categoryId"));

        // Next loads the second fitness post, and the comment count line is hidden for it.
        details.nextPostView.performClick();
        String second = fitnessPosts().get(1).get("post_title").getAsString();
        assertTrue(waitFor(() -> text(details.blogNameView).equals(second)));
        assertEquals(View.GONE, details.commentCountView.getVisibility());
        details.previousPostView.performClick();
        assertTrue(waitFor(() -> text(details.blogNameView).equals(first.get("post_title").getAsString())));
        // Navigation updates blogId, not only the visible title.
        assertEquals(first.get("id").getAsString(), details.blogId);
    }

    @Test
    public void aPostOpenedWithoutCategoryNameOrCallingScreenIsShownAndBackClosesIt() throws Exception {
        JsonObject post = fitnessPosts().get(0);
        // Only categoryId and blogId are given, and the missing extras must not stop the post from
        // loading.
        Intent intent = new Intent().putExtra("categoryId", "3").putExtra("blogId", post.get("id").getAsString());
        details = Robolectric.buildActivity(BlogDetails.class, intent).setup().get();
        assertTrue(waitFor(() -> details.blogDetail != null));
        assertEquals(post.get("post_title").getAsString(), text(details.blogNameView));
        // With no calling screen, back only finishes and starts no other activity.
        details.onBackPressed();
        assertTrue(details.isFinishing());
        assertNull(shadowOf(details).getNextStartedActivity());
    }

    @Test
    public void theImageOpensAZoomPagerCountingItsPages() throws Exception {
        openPost(0);
        // The image click shows a BlogImageDialog synchronously, so no wait is needed.
        details.blogImage.performClick();
        Dialog zoom = ShadowDialog.getLatestDialog();
        assertTrue(zoom instanceof BlogImageDialog && zoom.isShowing());
        ViewPager pager = (ViewPager) zoom.findViewById(R.id.myviewpager);
        assertEquals(1, pager.getAdapter().getCount());
        // instantiateItem builds the page view directly; the label is the first child of the
        // page's second child and reads position of count, here 1 of 1.
        ViewGroup page = (ViewGroup) pager.getAdapter().instantiateItem(pager, 0);
        TextView label = (TextView) ((ViewGroup) page.getChildAt(1)).getChildAt(0);
        assertEquals("1 of 1", text(label));
    }

    @Test
    public void shareToastsWithoutAppsElseOffersTheListedOnes() throws Exception {
        JsonObject post = openPost(0);
        // With no activity resolving a text/plain send, the screen shows a toast instead of a
        // chooser.
        details.shareView.performClick();
        assertEquals("No apps to share !", ShadowToast.getTextOfLatestToast());

        // Registers one share target for text/plain sends with the package manager shadow.
        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
        shadowOf(details.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), whatsapp);
        details.shareView.performClick();
        // The chooser wraps an intent aimed at that target's package, and the shared text ends
        // with the post id.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", shared.getComponent().getPackageName());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(post.get("id").getAsString()));
    }

    @Test
    public void subscribingNeedsAFrequencyThenStoresItAndTheTermsOpenInAPage() throws Exception {
        openPost(0);
        details.subscribeView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View frequencyError = dialog.findViewById(R.id.frequencyError);
        // Subscribing with no frequency chosen shows the frequency error.
        dialog.findViewById(R.id.btnSubscribe).performClick();
        assertEquals(View.VISIBLE, frequencyError.getVisibility());

        // Choosing daily clears the error before the second attempt.
        dialog.findViewById(R.id.daily_frequency_tv).performClick();
        assertEquals(View.GONE, frequencyError.getVisibility());
        dialog.findViewById(R.id.btnSubscribe).performClick();
        // The stored subscription is read only after the dialog closes, once the request has been
        // answered.
        assertTrue(waitFor(() -> !dialog.isShowing()));
        JsonArray subscriptions = server.get("subscriptions").getAsJsonArray();
        // The newest subscription is the last array entry.
        JsonObject stored = subscriptions.get(subscriptions.size() - 1).getAsJsonObject();
        assertEquals("Daily", stored.get("subscriptionPlan").getAsString());
        assertEquals("3", stored.get("categoryId").getAsString());
        assertEquals("device-3", stored.get("userDeviceID").getAsString());
        assertEquals(details.getString(R.string.subscription_success_message), ShadowToast.getTextOfLatestToast());

        // A second dialog is opened only for its terms text; links[1] is the second clickable
        // span, and it starts a page titled PP.
        details.subscribeView.performClick();
        TextView terms = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.termsandconditions);
        ClickableSpan[] links = ((Spanned) terms.getText()).getSpans(0, terms.getText().length(), ClickableSpan.class);
        links[1].onClick(terms);
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals("PP", page.getStringExtra("title"));
        // The started intent is replayed into LoadUrlActivity to check that it shows the privacy
        // policy heading and loads the URL passed under key.
        LoadUrlActivity privacy = Robolectric.buildActivity(LoadUrlActivity.class, page).setup().get();
        assertEquals(details.getString(R.string.privacy_policy), text((TextView) privacy.findViewById(R.id.txtHeader)));
        assertEquals(page.getStringExtra("key"), shadowOf((android.webkit.WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aCommentNeedsTextAndAValidEmailThenWaitsForModerationAsAReply() throws Exception {
        JsonObject post = openPost(0);
        // An empty comment is refused locally with the comment error.
        details.commentButton.performClick();
        assertEquals(View.VISIBLE, details.commentErrorView.getVisibility());
        assertEquals(details.getString(R.string.msgBlogComment), text(details.commentErrorView));

        details.commentInput.setText("Thanks for the tips");
        details.nameInput.setText("Ravi");
        details.emailInput.setText("ravi@");
        // With text present but an incomplete email, the comment error hides and the email error
        // shows instead.
        details.commentButton.performClick();
        assertEquals(View.GONE, details.commentErrorView.getVisibility());
        assertEquals(View.VISIBLE, details.emailErrorView.getVisibility());

        details.emailInput.setText("ravi@example.com");
        // Builds the first comment's row through the adapter and taps reply, so the new comment is
        // stored with parent 1.
        View row = details.commentListView.getAdapter().getView(0, null, details.commentListView);
        row.findViewById(R.id.reply).performClick();
        details.commentButton.performClick();
        JsonArray comments = server.get("comments").getAsJsonArray();
        // The cleared input shows that the reply arrived, and the comment is then the last stored
        // entry.
        assertTrue(waitFor(() -> details.commentInput.getText().length() == 0));
        JsonObject stored = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals("Thanks for the tips", stored.get("comment_content").getAsString());
        assertEquals("Ravi", stored.get("comment_author").getAsString());
        assertEquals("ravi@example.com", stored.get("comment_author_email").getAsString());
        assertEquals(post.get("id").getAsString(), stored.get("postId").getAsString());
        assertEquals("1", stored.get("comment_parent").getAsString());
        // New comments are stored unapproved, and the toast reports that they await moderation.
        assertFalse(stored.get("approved").getAsBoolean());
        assertEquals("", text(details.emailInput));
        assertEquals("Thank you. Your comment is awaiting moderation.", ShadowToast.getTextOfLatestToast());
        // The static reply target returns to 0 after sending, so a later comment is top-level
        // again.
        assertEquals("0", BlogDetails.defaultCommentParent);
    }
}
