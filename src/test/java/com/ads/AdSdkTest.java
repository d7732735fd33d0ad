/*
 * Robolectric tests of the ad SDK and its web bridge, run against the server inherited from
 * AppTest, with the ad URL pointed at that server before each test. Each test drives real
 * activities and views and fires WebView, media and browser callbacks by hand through shadows. It
 * then checks what the server recorded, using waitFor for conditions that only become true after
 * background requests or queued tasks. stored and lastAdId read the server's recorded JSON hits.
 */
package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ads.core.AdConfig;
import com.ads.net.UrlTracker;
import com.ads.video.ShowView;
import com.galnotix.AppTest;
import com.google.gson.JsonElement;
import com.lorvira.bridge.AdContainer;
import com.lorvira.bridge.BrowserActivity;
import com.lorvira.bridge.JsBridge;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** The ad SDK and its web bridge against the ad server stand-in (the app server stand-in's ad endpoints). */
@RunWith(RobolectricTestRunner.class)
public class AdSdkTest extends AppTest {

    @Before
    public void pointAtAdServer() {
        // Set before every test, so AdConfig builds every ad URL against this server.
        System.setProperty(AdConfig.AD_URL_SETTING, server.baseUrl());
    }

    /** Whether the server stored a hit under the key with all the given params. */
    private static boolean stored(String key, String... params) {
        // A key the server never recorded gives null, and that counts as no match.
        JsonElement hits = server.get(key);
        if (hits == null) {
            return false;
        }
        for (JsonElement hit : hits.getAsJsonArray()) {
            boolean all = true;
            // params alternate key and value, so stored("adClicks", "id", "x") compares field id
            // with x; an odd count would read past the end of the array.
            for (int i = 0; i < params.length; i += 2) {
                JsonElement value = hit.getAsJsonObject().get(params[i]);
                // A hit matches only if every pair matches, and a missing field or a different
                // string fails it; any one matching hit is enough.
                all &= value != null && value.getAsString().equals(params[i + 1]);
            }
            if (all) {
                return true;
            }
        }
        return false;
    }

    /** The id of the ad the server handed out last. */
    private static String lastAdId() {
        // Takes the last element of adRequests, so at least one ad must have been requested; an
        // empty array throws.
        return server.get("adRequests").getAsJsonArray().get(server.get("adRequests").getAsJsonArray().size() - 1)
                .getAsJsonObject().get("id").getAsString();
    }

    /** Lets the ad's page load and reach 100%, as the web view reports it. */
    private static void pageLoads(AdContainer web) throws Exception {
        // Robolectric's WebView runs no page, so once the HTML has been handed to
        // loadDataWithBaseURL, progress 100 is reported by hand on the chrome client the SDK
        // installed.
        assertTrue(waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null));
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
    }

    private static AdActivity shownAd() throws Exception {
        // Built with the isFull and isPortrait extras. The helper returns only after the page has
        // loaded and the web view sits under ad.root.
        AdActivity ad = Robolectric.buildActivity(AdActivity.class,
                new Intent().putExtra("isFull", true).putExtra("isPortrait", true)).setup().get();
        AdContainer web = (AdContainer) ad.adView.getView();
        pageLoads(web);
        // The view is attached asynchronously, so the helper waits until its parent is the root.
        assertTrue(waitFor(() -> web.getParent() == ad.root));
        return ad;
    }

    @Test
    public void fullScreenAdIsShownWithItsBridgeAndBackClosesIt() throws Exception {
        AdActivity ad = shownAd();
        AdContainer web = (AdContainer) ad.adView.getView();
        String html = null;
        // The served HTML is looked up by the id of the latest ad request, so the comparison is
        // made against the ad that was actually shown.
        for (JsonElement served : server.get("webAds").getAsJsonArray()) {
            if (served.getAsJsonObject().get("id").getAsString().equals(lastAdId())) {
                html = served.getAsJsonObject().get("html").getAsString();
            }
        }
        assertEquals(html, shadowOf(web).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, ad.root.getVisibility());
        // The web view takes the activity's width, which the activity computed for the full-screen
        // ad.
        assertEquals(ad.width, web.getLayoutParams().width);
        // the bridge was set up once the page had loaded: ready is its last step
        assertEquals("javascript:window.mraidbridge.fireReadyEvent();", shadowOf(web).getLastLoadedUrl());

        // Back is handled (true) and finishes the activity. The stats must then hold a loaded hit
        // with result true and an event hit with result false, both of type 4.
        assertTrue(ad.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(ad.isFinishing());
        assertTrue(waitFor(() -> stored("adStats", "event", "loaded", "result", "true", "type", "4")
                && stored("adStats", "event", "event", "result", "false", "type", "4")));
    }

    @Test
    public void splashAdShowsCloseOnceShownAndItsButtonsFinishIt() throws Exception {
        // No isFull extra. The close button starts hidden and disabled and is only turned on once
        // the page has loaded.
        SplashAdActivity splash = Robolectric.buildActivity(SplashAdActivity.class,
                new Intent().putExtra("isPortrait", true)).setup().get();
        ImageButton close = splash.findViewById(21965);
        assertEquals(View.GONE, close.getVisibility());
        assertFalse(close.isEnabled());
        // adBanner is a private field, so ReflectionHelpers reads it to reach the web view.
        AdContainer web = (AdContainer) ReflectionHelpers.<com.ads.core.AdView>getField(splash, "adBanner").getView();
        pageLoads(web);
        // the 400x600 box scaled from a 480 px wide screen
        float scale = splash.getResources().getDisplayMetrics().widthPixels / 480f;
        // A 720 px wide screen gives a scale of 1.5, so the box must be 600 x 900 px; the int cast
        // truncates any fraction.
        assertEquals((int) (400 * scale), web.getLayoutParams().width);
        assertEquals((int) (600 * scale), web.getLayoutParams().height);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertTrue(close.isEnabled());
        // Clicking close finishes the splash, and the stats record complete with result false.
        close.performClick();
        assertTrue(splash.isFinishing());
        assertTrue(waitFor(() -> stored("adStats", "event", "loaded", "result", "true", "type", "512")
                && stored("adStats", "event", "event", "type", "512") && stored("adStats", "event", "complete", "result", "false")));

        // A second splash with no extras, whose other button finishes it at once without waiting
        // for any page load, and records complete with result true.
        SplashAdActivity skipped = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        skipped.findViewById(21964).performClick();
        assertTrue(skipped.isFinishing());
        assertTrue(waitFor(() -> stored("adStats", "event", "complete", "result", "true")));
    }

    @Test
    public void promoRowShowsItsImageAndAClickFiresBackUrlAndOpensClickUrl() throws Exception {
        // The promo list is fetched straight from the server as a JSON array of flat objects, and
        // each object is copied into a string map in the shape AdListAdapter takes.
        UrlTracker list = new UrlTracker(AdConfig.adUrl("promoList"), null);
        list.execute(false);
        JSONArray rows = new JSONArray(list.getContent());
        ArrayList<HashMap<String, String>> items = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < rows.length(); i++) {
            HashMap<String, String> item = new HashMap<String, String>();
            for (Iterator<String> keys = rows.getJSONObject(i).keys(); keys.hasNext();) {
                String key = keys.next();
                item.put(key, rows.getJSONObject(i).getString(key));
            }
            items.add(item);
        }
        AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        // The activity is passed as both of the first two arguments.
        AdListAdapter adapter = new AdListAdapter(ad, ad, items);
        // The server's list has two rows, and row 1 is the one clicked below.
        assertEquals(2, adapter.getCount());
        PromoItemView row = (PromoItemView) adapter.getView(1, null, new ListView(ad));
        // The row's image arrives in the background, so the test waits until a drawable is set.
        assertTrue(waitFor(() -> row.imageView.getDrawable() != null));

        // One click must record a back hit with the row's id, start an activity for the row's
        // click URL, and store an event hit of type 8 with result true.
        row.performClick();
        assertTrue(waitFor(() -> stored("promoBacks", "id", "promo-heart")));
        assertEquals(server.baseUrl() + "promo/heart-check", shadowOf(ad).getNextStartedActivity().getDataString());
        assertTrue(waitFor(() -> stored("adStats", "event", "event", "result", "true", "type", "8")));
    }

    @Test
    public void timedScreenClosesOnItsTimerOrDismissAndBannerSwapsInTheNextView() throws Exception {
        // With time 1 the screen finishes by itself within the wait, leaving its root with no
        // children.
        AdScreen timed = Robolectric.buildActivity(AdScreen.class, new Intent().putExtra("time", 1)).setup().get();
        assertTrue(waitFor(timed::isFinishing));
        assertEquals(0, timed.root.getChildCount());
        // With time 60, clicking the root's second child finishes the screen at once.
        AdScreen dismissed = Robolectric.buildActivity(AdScreen.class, new Intent().putExtra("time", 60)).setup().get();
        dismissed.root.getChildAt(1).performClick();
        assertTrue(dismissed.isFinishing());

        // The host activity has window focus before the banner is attached.
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        List<View> made = new ArrayList<View>();
        AtomicInteger position = new AtomicInteger();
        AtomicBoolean focused = new AtomicBoolean();
        // Each createView call makes a new TextView and records it, so the test can tell which
        // view the banner holds; onPositionChanged keeps only the last pos.
        AdLayout banner = new AdLayout(host, new AdLayout.AdProvider() {
            public View createView() {
                made.add(new TextView(host));
                return made.get(made.size() - 1);
            }

            public void onPositionChanged(int width, int height, int pos) {
                position.set(pos);
            }
        }, () -> focused.set(true));
        host.setContentView(banner);
        // Layout runs on the looper, so the test waits for a width before rotating.
        assertTrue(waitFor(() -> banner.getWidth() > 0));
        // After two rotate calls exactly two views exist, and only the later one is the banner's
        // child, so the earlier view was removed.
        banner.rotate();
        banner.rotate();
        assertTrue(waitFor(() -> made.size() == 2 && banner.getChildCount() == 1 && banner.getChildAt(0) == made.get(1)));
        // the banner fills the window, which starts at the screen's top (y 0) in Robolectric: less the
        // status bar height it is nearer the top (4)
        assertTrue(waitFor(() -> position.get() == 4 && focused.get()));
    }

    @Test
    public void bridgeCommandsExpandOpenTheBrowserAndClose() throws Exception {
        AdActivity ad = shownAd();
        AdContainer web = (AdContainer) ad.adView.getView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // mraid: URLs are consumed (true). expand with w 200 and h 100 sets the layout params to
        // those dp values in pixels, and the last script sent is the state change to expanded.
        assertTrue(client.shouldOverrideUrlLoading(web, "mraid://expand?w=200&h=100&lockOrientation=true"));
        assertEquals(DisplayUtils.dpToPx(ad, 200), web.getLayoutParams().width);
        assertEquals(DisplayUtils.dpToPx(ad, 100), web.getLayoutParams().height);
        assertEquals("javascript:window.mraidbridge.fireChangeEvent({state: 'expanded'});", shadowOf(web).getLastLoadedUrl());

        // open with a URL-encoded http link starts BrowserActivity with the decoded URL in its url
        // extra.
        client.shouldOverrideUrlLoading(web, "mraid://open?url=" + URLEncoder.encode("http://127.0.0.1/checkup", "UTF-8"));
        Intent browser = shadowOf(ad).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://127.0.0.1/checkup", browser.getStringExtra("url"));

        // the page's script calls come through the JavaScript interface: close collapses first, then closes
        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("jsBridge");
        // handleCommand must carry @JavascriptInterface, since Android exposes only annotated
        // methods to page script from API 17 on.
        assertTrue(JsBridge.class.getMethod("handleCommand", String.class).isAnnotationPresent(JavascriptInterface.class));
        bridge.handleCommand("mraid://close");
        // The first close only restores the default size, so the activity stays open; the new
        // height arrives asynchronously.
        assertTrue(waitFor(() -> web.getLayoutParams().height != DisplayUtils.dpToPx(ad, 100)));
        assertFalse(ad.isFinishing());
        // The second close comes from the default state, so the ad is hidden and the activity
        // finishes.
        bridge.handleCommand("mraid://close");
        assertTrue(waitFor(ad::isFinishing));
    }

    @Test
    public void adLinksDialOrTextAndPageErrorsReloadOnceThenClose() throws Exception {
        AdActivity ad = shownAd();
        AdContainer web = (AdContainer) ad.adView.getView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // A tel: link becomes an ACTION_DIAL intent for the same number.
        client.shouldOverrideUrlLoading(web, "tel:5550100");
        Intent dial = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100", dial.getDataString());
        // An sms: link becomes an smsto: intent, with the body carried in the sms_body extra.
        client.shouldOverrideUrlLoading(web, "sms:5550100?body=CHECKUP");
        Intent sms = shadowOf(ad).getNextStartedActivity();
        assertEquals("smsto:5550100", sms.getDataString());
        assertEquals("CHECKUP", sms.getStringExtra("sms_body"));
        // the same link opened by the ad's script goes through the in-app browser
        client.shouldOverrideUrlLoading(web, "mraid://open?url=" + URLEncoder.encode("sms:5550100?body=CHECKUP", "UTF-8"));
        assertEquals("smsto:5550100", shadowOf(ad).getNextStartedActivity().getDataString());
        // a link whose body is empty texts the number with no body, straight or through the browser
        client.shouldOverrideUrlLoading(web, "sms:5550100?body=");
        assertEquals("", shadowOf(ad).getNextStartedActivity().getStringExtra("sms_body"));
        client.shouldOverrideUrlLoading(web, "mraid://open?url=" + URLEncoder.encode("sms:5550100?body=", "UTF-8"));
        assertEquals("smsto:5550100", shadowOf(ad).getNextStartedActivity().getDataString());

        // Counted before the error, so a reload shows as exactly one more ad request.
        int requests = server.get("adRequests").getAsJsonArray().size();
        // The first host-lookup error (-2, WebViewClient.ERROR_HOST_LOOKUP) requests the ad again
        // and keeps the activity open. The second one finishes it and stores a loaded hit with
        // result false.
        client.onReceivedError(web, -2, "host lookup", "http://127.0.0.1/");
        assertTrue(waitFor(() -> server.get("adRequests").getAsJsonArray().size() == requests + 1));
        assertFalse(ad.isFinishing());
        client.onReceivedError(web, -2, "host lookup", "http://127.0.0.1/");
        assertTrue(ad.isFinishing());
        assertTrue(waitFor(() -> stored("adStats", "event", "loaded", "result", "false", "type", "4")));
    }

    @Test
    public void touchesFireClickTrackingVideoAdsPlayAndTheReferrerIsStoredAndTracked() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // A fixed ANDROID_ID lets the referrer hit be matched by device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-ad");
        AdActivity ad = shownAd();
        AdContainer web = (AdContainer) ad.adView.getView();
        String id = lastAdId();
        // A single ACTION_UP at (10, 10) is enough to record a click under the shown ad's id.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(waitFor(() -> stored("adClicks", "id", id)));

        JsBridge bridge = (JsBridge) shadowOf(web).getJavascriptInterface("jsBridge");
        // The page asks for a video with a JSON object holding its url. The player becomes the web
        // view's only child, and the web view stops being clickable while it plays.
        bridge.showVideoPlayer("{\"url\":\"http://127.0.0.1/checkup.mp4\"}");
        assertTrue(waitFor(() -> web.getChildCount() == 1));
        ShowView video = (ShowView) web.getChildAt(0);
        assertFalse(web.isClickable());
        // Robolectric plays no media, so prepared and completion are fired by hand, and completion
        // finishes the ad activity.
        shadowOf(video).getOnPreparedListener().onPrepared(new MediaPlayer());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(ad.isFinishing());

        // The install referrer broadcast is delivered on the main looper, and idle() runs its
        // receiver. The referrer must then be in the ads preferences and reported to the server
        // together with the device id.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=clinic"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("utm_source=clinic", app.getSharedPreferences("ads", Context.MODE_PRIVATE).getString("google_refer", null));
        assertTrue(waitFor(() -> stored("referrers", "referrer", "utm_source=clinic", "device", "device-ad")));
    }
}
