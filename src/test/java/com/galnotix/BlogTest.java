/*
 * Exercises the blog list screen under Robolectric against the shared server: first page, paging,
 * caching, search, category filtering and the bottom tabs. Expected rows come from titles(), which
 * filters the server's posts by category and by a word in the title or content while keeping
 * server order. rowsAre waits for the adapter to reach an exact count, and most checks that depend
 * on a request go through it or through waitFor. The blog_cache and blog_category_cache preference
 * keys show what the screen cached.
 */
package com.galnotix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galnotix.api.ApiClient;
import com.galnotix.datainfo.BlogCategoryInfo;
import com.galnotix.datainfo.BlogInfo;
import com.galnotix.pulltorefresh.library.Mode;
import com.galnotix.utils.AppPreferences;
import com.galnotix.utils.AppProgressDialog;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlogTest extends AppTest {

    private BlogList blogList;

    private ListView rows() {
        // The pull-to-refresh wrapper holds the actual ListView, so adapters and item clicks go
        // through it.
        return blogList.blogListView.getRefreshableView();
    }

    private BlogList openList(Intent intent) throws Exception {
        blogList = Robolectric.buildActivity(BlogList.class, intent).setup().get();
        return blogList;
    }

    private boolean rowsAre(int count) throws Exception {
        // Waits for an exact count, so a list that stops above or below it fails at the deadline.
        return waitFor(() -> rows().getAdapter() != null && rows().getAdapter().getCount() == count);
    }

    private String rowTitle(int position) {
        // Inflates a fresh row through the adapter instead of reading attached children, so
        // positions off screen can be checked too.
        View row = rows().getAdapter().getView(position, null, rows());
        return ((TextView) row.findViewById(R.id.blog_name)).getText().toString();
    }

    private String panelText() {
        return ((TextView) blogList.findViewById(R.id.txtNoNetwork)).getText().toString();
    }

    private List<String> titles(String categoryId, String word) {
        List<String> titles = new ArrayList<>();
        for (JsonElement post : server.get("posts").getAsJsonArray()) {
            String title = post.getAsJsonObject().get("post_title").getAsString();
            // A null argument means no filter; the word is matched against the lower-cased title
            // plus content, so it must itself be lower case, as in cy.
            if ((categoryId == null || post.getAsJsonObject().get("category_id").getAsString().equals(categoryId))
                    && (word == null || (title + post.getAsJsonObject().get("post_content").getAsString()).toLowerCase().contains(word))) {
                titles.add(title);
            }
        }
        return titles;
    }

    @Test
    public void browseShowsTheFirstPageCachesItAndOpensAPost() throws Exception {
        openList(new Intent());
        // The first page holds 20 posts and can still pull from the end, and the 20th title is
        // stored in blog_cache.
        assertTrue(rowsAre(20));
        assertEquals(titles(null, null).get(0), rowTitle(0));
        assertEquals(Mode.PULL_FROM_END, blogList.blogListView.getMode());
        assertTrue(AppPreferences.getString("blog_cache", "").contains(titles(null, null).get(19)));

        // A click at position 1 opens the second post with its id, its category and BLOG_LIST as
        // the calling screen.
        rows().performItemClick(null, 1, 1);
        Intent details = shadowOf(blogList).getNextStartedActivity();
        BlogInfo second = blogList.blogs.get(1);
        assertEquals(BlogDetails.class.getName(), details.getComponent().getClassName());
        assertEquals(second.getId(), details.getStringExtra("blogId"));
        assertEquals(second.getCategory_id(), details.getStringExtra("categoryId"));
        assertEquals("BLOG_LIST", details.getStringExtra("callingScreen"));
    }

    @Test
    public void aCategoryWithoutPostsToastsAndAFailedLoadShowsTheRefreshPanel() throws Exception {
        // The test relies on category 99 having no posts: the screen toasts and caches nothing.
        Intent empty = new Intent().putExtra("categoryId", "99").putExtra("categoryName", "");
        openList(empty);
        assertTrue(waitFor(() -> blogList.getString(R.string.no_post_found).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("", AppPreferences.getString("blog_cache", ""));

        String url = System.getProperty(ApiClient.BASE_URL_SETTING);
        // An address where no server is expected makes the load fail, so the refresh panel
        // replaces the list.
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:1/");
        openList(new Intent());
        assertTrue(waitFor(() -> blogList.getString(R.string.errorMesg_CityCancel).equals(panelText())));
        assertEquals(View.GONE, blogList.blogListView.getVisibility());

        // Restoring the address before refresh lets the same screen recover with 20 rows and the
        // panel hidden.
        System.setProperty(ApiClient.BASE_URL_SETTING, url);
        blogList.findViewById(R.id.refresh).performClick();
        assertTrue(rowsAre(20));
        assertEquals(View.GONE, blogList.findViewById(R.id.layoutNoNetWork).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, refresh shows the no-network text at once, without a request.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        blogList.findViewById(R.id.refresh).performClick();
        assertEquals(blogList.getString(R.string.No_Network), panelText());
    }

    @Test
    public void pullingFromTheEndAppendsTheNextPageUntilAllAreHeld() throws Exception {
        openList(new Intent());
        assertTrue(rowsAre(20));
        int total = titles(null, null).size();
        // A new launch's splash screen empties the cache; a page appended later is not cached.
        AppPreferences.putString("blog_cache", "");
        // firstVisible 10 plus visibleCount 10 reaches totalCount 20, so the end of the list is in
        // view, and settling idle then loads the next page.
        blogList.blogListView.onScroll(rows(), 10, 10, 20);
        blogList.blogListView.onScrollStateChanged(rows(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Every post ends up listed, and pulling is disabled once none remain.
        assertTrue(rowsAre(total));
        assertEquals(titles(null, null).get(total - 1), rowTitle(total - 1));
        assertEquals(Mode.DISABLED, blogList.blogListView.getMode());
        assertEquals("", AppPreferences.getString("blog_cache", ""));
    }

    @Test
    public void searchNeedsTwoCharactersShowsNothingFoundAndAnEmptyBoxRestoresTheList() throws Exception {
        openList(new Intent());
        assertTrue(rowsAre(20));
        EditText box = (EditText) blogList.findViewById(R.id.search_edit_text);

        // Two characters start a search, and the rows must match titles(null, "cy") in order.
        box.setText("cy");
        List<String> found = titles(null, "cy");
        assertTrue(rowsAre(found.size()));
        assertEquals(found.get(0), rowTitle(0));

        // One character is recorded as the query but not searched, so the earlier results stay.
        box.setText("c");
        assertTrue(waitFor(() -> "c".equals(blogList.query)));
        assertEquals(found.size(), rows().getAdapter().getCount());

        // A word with no match shows nothing found in the panel and hides the list.
        box.setText("zzqq");
        assertTrue(waitFor(() -> blogList.getString(R.string.errorMesg_Nothing_Found).equals(panelText())));
        assertEquals(View.GONE, blogList.blogListView.getVisibility());

        // Clearing the box restores the first page of 20.
        box.setText("");
        assertTrue(rowsAre(20));
        assertEquals(View.VISIBLE, blogList.blogListView.getVisibility());
        assertEquals(titles(null, null).get(0), rowTitle(0));
    }

    @Test
    public void aChosenCategoryIsFilteredReturnedAndReloadedWithItsName() throws Exception {
        openList(new Intent());
        // Waits for the list to cache the categories, then removes the cache so BlogCategory has
        // to fetch them and refill it.
        assertTrue(waitFor(() -> !AppPreferences.getString("blog_category_cache", "").isEmpty()));
        AppPreferences.remove("blog_category_cache");

        blogList.findViewById(R.id.filter).performClick();
        // The filter starts BlogCategory for a result with request code 1.
        ShadowActivity.IntentForResult started = shadowOf(blogList).getNextStartedActivityForResult();
        assertEquals(BlogCategory.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);

        BlogCategory category = Robolectric.buildActivity(BlogCategory.class, started.intent).setup().get();
        int all = server.get("categories").getAsJsonArray().size();
        assertTrue(waitFor(() -> category.categoryListView.getAdapter() != null && category.categoryListView.getAdapter().getCount() == all));
        assertFalse(AppPreferences.getString("blog_category_cache", "").isEmpty());

        ((EditText) category.findViewById(R.id.searchedittext)).setText("nutri");
        assertEquals(1, category.categoryListView.getAdapter().getCount());
        BlogCategoryInfo chosen = (BlogCategoryInfo) category.categoryListView.getAdapter().getItem(0);
        assertEquals("Nutrition", chosen.getName());

        // Choosing a row finishes with RESULT_OK and returns its id as categoryId.
        category.categoryListView.performItemClick(null, 0, 0);
        assertTrue(category.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(category).getResultCode());
        Intent result = shadowOf(category).getResultIntent();
        assertEquals(chosen.getId(), result.getStringExtra("categoryId"));

        // The result is handed to the list through its shadow, together with the intent that
        // started BlogCategory.
        shadowOf(blogList).receiveResult(started.intent, Activity.RESULT_OK, result);
        List<String> inCategory = titles(chosen.getId(), null);
        // The list reloads only that category's posts in server order and shows the category name
        // in upper case.
        assertTrue(waitFor(() -> blogList.blogs.size() == inCategory.size() && blogList.blogs.get(0).getPost_title().equals(inCategory.get(0))));
        assertEquals("NUTRITION", blogList.categoryTitle.getText().toString());
        assertEquals(View.VISIBLE, blogList.categoryTitle.getVisibility());
    }

    @Test
    public void theDoctorTabOpensAllSpecialistsAndASecondBackExits() throws Exception {
        openList(new Intent());
        // The doctor tab opens the specialists screen with -999 as key_specialistID and finishes
        // the list.
        blogList.findViewById(R.id.doctor).performClick();
        Intent doctors = shadowOf(blogList).getNextStartedActivity();
        assertEquals(SpecialistDoctorsActivity.class.getName(), doctors.getComponent().getClassName());
        assertEquals("-999", doctors.getStringExtra("key_specialistID"));
        assertTrue(blogList.isFinishing());

        openList(new Intent());
        // backPressCount is static, so it is reset before the presses are counted.
        AppProgressDialog.backPressCount = 0;
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only toasts the exit hint; the second finishes the screen.
        blogList.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(blogList.getString(R.string.exit_txt), ShadowToast.getTextOfLatestToast());
        assertFalse(blogList.isFinishing());
        blogList.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(blogList.isFinishing());
    }
}
