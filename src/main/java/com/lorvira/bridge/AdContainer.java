package com.lorvira.bridge;

import android.content.Context;

import com.ads.AdEventListener;
import com.ads.core.AdTaskQueue;
import com.ads.net.UrlTracker;
import com.ads.video.ShowView;

import java.net.URI;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * The web ad: a WebView that fetches the ad's page, gives the page the bridge (window.mraidbridge
 * for state, window.mraid for the ad's calls, jsBridge into Java) and runs the page's commands.
 */
public class AdContainer extends android.webkit.WebView {
	/** The page side of the bridge: the properties the SDK sends and the page's event listeners. */
	static final String BRIDGE_SCRIPT = "window.mraidbridge={props:{},listeners:{},"
			+ "fireChangeEvent:function(p){for(var k in p){this.props[k]=p[k];this.fire(k,p[k]);}},"
			+ "fireReadyEvent:function(){this.fire('ready');},"
			+ "fire:function(e,v){(this.listeners[e]||[]).forEach(function(f){f(v);});}};";
	/** The calls an ad makes: they reach handleCommand as mraid: URLs. */
	static final String MRAID_SCRIPT = "window.mraid={"
			+ "addEventListener:function(e,f){var l=mraidbridge.listeners;(l[e]=l[e]||[]).push(f);},"
			+ "getState:function(){return mraidbridge.props.state;},"
			+ "close:function(){jsBridge.handleCommand('mraid://close');},"
			+ "expand:function(u){jsBridge.handleCommand('mraid://expand'+(u?'?url='+encodeURIComponent(u):''));},"
			+ "open:function(u){jsBridge.handleCommand('mraid://open?url='+encodeURIComponent(u));}};";

	/**
	 * Receives the load result, show, click and close events; every call on it here and in
	 * AdController checks for null first, so an ad can run with no listener set.
	 */
	public AdEventListener listener;
	/** The ad's type as the ad server names it. */
	public String type;
	/** The ad server's fields of the ad (click_cb_url, show_type ...). */
	public final Map<String, Object> extras = new HashMap<String, Object>();
	/** The placement: w, h (pixels), pos and type. */
	public final Map<String, Object> config = new HashMap<String, Object>();
	/**
	 * Written only by setLoaded.
	 */
	boolean loaded;
	/**
	 * Set once by destroy and never cleared. runScript and LoadContentTask both check it, so
	 * nothing is loaded into a destroyed WebView.
	 */
	boolean destroyed;
	int clickCount;
	/**
	 * The video view while one exists; destroy stops it before the WebView itself is torn down.
	 */
	ShowView showView;
	final AdController controller = new AdController(this);
	private final InAppBrowser browser = new InAppBrowser(this);

	public AdContainer(Context context) {
		super(context);
		// The bridge and the ad page are both JavaScript, so without this setting none of the
		// commands could run.
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new ViewClient(this));
		setWebChromeClient(new ChromeClient(this));
		// Exposes JsBridge to the page as window.jsBridge; the close, expand and open functions in
		// MRAID_SCRIPT all call its handleCommand.
		addJavascriptInterface(new JsBridge(this), "jsBridge");
		setOnTouchListener(new TouchListener(this));
		setOnClickListener(new ClickListener(this));
	}

	/** Fetches the ad's page from the url and shows it. */
	public void load(String url) {
		new UrlTracker(url, new ContentListener(this)).execute(true);
	}

	void loadContent(String html) {
		// The HTML is loaded later on AdTaskQueue rather than here, and LoadContentTask skips the
		// load if the view has been destroyed by then.
		AdTaskQueue.post(new LoadContentTask(this, html));
	}

	/** Marks the page loaded or not and tells the listener the result with the placement's size. */
	public static void setLoaded(AdContainer adView, boolean loaded) {
		// The flag is stored even when no listener is registered.
		adView.loaded = loaded;
		if (adView.listener != null) {
			// Carries the placement size exactly as config holds it, in pixels. For example, a
			// loaded 320x50 placement reports result true, w 320 and h 50, plus the ad type.
			HashMap<String, Object> result = new HashMap<String, Object>();
			result.put("result", loaded);
			result.put("w", adView.config.get("w"));
			result.put("h", adView.config.get("h"));
			result.put("type", adView.type);
			adView.listener.onResult(result);
		}
	}

	static void onLoadFinished(AdContainer adView) {
		// Screen size is handled later as a queued task, not inside this callback.
		AdTaskQueue.post(new ScreenSizeTask(adView));
	}

	static void onUrlHandled(AdContainer adView) {
		if (adView.listener != null) {
			adView.listener.onAdClick();
		}
	}

	/** Runs the command that a mraid://name?key=value URL names. */
	static void handleUri(AdContainer adView, URI uri) {
		Map<String, String> params = new HashMap<String, String>();
		if (uri.getRawQuery() != null) {
			for (String pair : uri.getRawQuery().split("&")) {
				int eq = pair.indexOf('=');
				// A pair with no '=' (eq -1) or an empty key (eq 0) is dropped. Only the value is
				// decoded, and a repeated key keeps its last value.
				if (eq > 0) {
					params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1)));
				}
			}
		}
		// When no command comes back as null, nothing runs for this URL.
		Command command = CommandFactory.create(uri.getHost(), params, adView);
		if (command != null) {
			command.execute();
		}
	}

	void setupLayout() {
		// config holds w and h in pixels, and dividing by density gives the dp sizes AdController
		// uses; w 640 at density 2.0 gives 320. A missing or non-Integer w or h throws here.
		float density = getResources().getDisplayMetrics().density;
		controller.defaultWidth = (int) ((Integer) config.get("w") / density);
		controller.defaultHeight = (int) ((Integer) config.get("h") / density);
		// The default properties are sent after the default size has been stored, again through
		// AdTaskQueue.
		AdTaskQueue.post(new SetDefaultPropertiesTask(this));
	}

	void addProperty(Property property) {
		// Each Property becomes one change event: ViewBounds(300, 250, 10, 20) is sent as
		// fireChangeEvent({currentPosition: { x: 10, y: 20, width: 300, height: 250 }}).
		runScript("window.mraidbridge.fireChangeEvent({" + property.describe() + "});");
	}

	void injectScripts() {
		// Only window.mraid is injected here. Its methods read window.mraidbridge, which comes
		// from BRIDGE_SCRIPT run by AdController.reset, so the bridge must already exist when the
		// page calls them.
		runScript(MRAID_SCRIPT);
	}

	void notifyReady() {
		// The page's ready listeners fire before the listener hears onShow.
		runScript("window.mraidbridge.fireReadyEvent();");
		if (listener != null) {
			listener.onShow();
		}
	}

	void runScript(String script) {
		if (!destroyed) {
			// Every script is sent as a javascript: URL, so the last loaded URL is always the last
			// script sent; once the view is destroyed, scripts are dropped.
			loadUrl("javascript:" + script);
		}
	}

	InAppBrowser getBrowser() {
		return browser;
	}

	AdController getController() {
		return controller;
	}

	void pause() {
		onPause();
	}

	@Override
	public void destroy() {
		// The flag is set first, so any script or queued load that arrives during teardown is
		// ignored; the video is stopped before the WebView is destroyed.
		destroyed = true;
		if (showView != null) {
			showView.stop();
		}
		super.destroy();
	}
}
