package com.galnotix.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.Volley;

/**
 * The app's server calls. Each call builds the request class of this package whose params fit
 * and queues it on one Volley queue, tagged so that cancelRequests() drops what is pending.
 * The server's base address is the setting "galnotix.api.url" (a system property).
 */
public final class ApiClient {

    public static final String BASE_URL_SETTING = "galnotix.api.url";
    private static final Object TAG = ApiClient.class;
    private static RequestQueue requestQueue;

    public static void init(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static String url(String endpoint) {
        String base = System.getProperty(BASE_URL_SETTING, "http://127.0.0.1:8089/");
        return (base.endsWith("/") ? base : base + "/") + endpoint;
    }

    private static void add(Request<?> request) {
        request.setTag(TAG);
        requestQueue.add(request);
    }

    public static void cancelRequests() {
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
    }

    /** Forgets the cached replies of this session. */
    public static void clearSession() {
        if (requestQueue != null) {
            requestQueue.getCache().clear();
        }
    }

    public static void subscribe(Listener<String> listener, ErrorListener errorListener, String deviceId) {
        add(new DeviceRequest(Request.Method.POST, url("subscribeDevice"), listener, errorListener, deviceId));
    }

    public static void fetchBlogPosts(Listener<String> listener, ErrorListener errorListener, String categoryId, String offset) {
        add(new CategoryPageRequest(Request.Method.POST, url("listBlogPosts"), listener, errorListener, categoryId, offset));
    }

    public static void searchBlogPosts(Listener<String> listener, ErrorListener errorListener, String query, String offset) {
        add(new SearchRequest(Request.Method.POST, url("listBlogPostsBySearch"), listener, errorListener, query, offset));
    }

    public static void fetchBlogCategories(Listener<String> listener, ErrorListener errorListener) {
        add(new PingRequest(Request.Method.POST, url("listBlogCategories"), listener, errorListener));
    }

    public static void getBlogDetails(Listener<String> listener, ErrorListener errorListener, String categoryId, String postId, String userEmail) {
        add(new PostCategoryRequest(Request.Method.POST, url("getBlogDetails"), listener, errorListener, categoryId, postId, userEmail));
    }

    public static void subscribeBlog(Listener<String> listener, ErrorListener errorListener, String categoryId, String plan, String deviceId, String userEmail) {
        add(new SubscriptionRequest(Request.Method.POST, url("subscribeBlog"), listener, errorListener, categoryId, plan, deviceId, userEmail));
    }

    public static void postComment(Listener<String> listener, ErrorListener errorListener, String comment, String name, String email, String postId, String parentId) {
        add(new CommentRequest(Request.Method.POST, url("addComment"), listener, errorListener, comment, name, email, postId, parentId));
    }

    public static void sendNotificationStatus(Listener<String> listener, ErrorListener errorListener, String userId, String requestId, String message, String deviceId, String notificationType) {
        add(new NotificationRequest(Request.Method.POST, url("notificationStatus"),
                listener != null ? listener : new StringResponseListener(),
                errorListener != null ? errorListener : new ErrorHandler(),
                userId, requestId, message, deviceId, notificationType));
    }

    // Healthy deals

    /** The endpoint's address with the given form fields as its query (key, value, key, value ...). */
    private static String url(String endpoint, String... fields) {
        android.net.Uri.Builder builder = android.net.Uri.parse(url(endpoint)).buildUpon();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            builder.appendQueryParameter(fields[i], fields[i + 1]);
        }
        return builder.build().toString();
    }

    public static void getHealthyDeals(Listener<String> listener, ErrorListener errorListener, String lat, String lon, String offset) {
        add(new PingRequest(Request.Method.POST, url("listHealthyDeals", "lat", lat, "lon", lon, "offset", offset), listener, errorListener));
    }

    public static void searchHealthyDeals(Listener<String> listener, ErrorListener errorListener, String query, String limit, String lat, String lon) {
        add(new PingRequest(Request.Method.POST, url("searchHealthyDeals", "searchKey", query, "limit", limit, "lat", lat, "lon", lon), listener, errorListener));
    }

    public static void getHealthyDealDetails(Listener<String> listener, ErrorListener errorListener, String businessId) {
        add(new PingRequest(Request.Method.POST, url("getHealthyDealDetails", "businessId", businessId), listener, errorListener));
    }

    public static void logClickEvent(String businessId, String dealId, String eventName) {
        // Events are never answered from the cache nor held behind an earlier event to the same address.
        add(new DealEventRequest(Request.Method.POST, url("logClickEvent"), new StringResponseListener(), new ErrorHandler(),
                businessId, dealId, eventName).setShouldCache(false));
    }

    public static void sendTrackerEvents(String eventArray) {
        add(new EventBatchRequest(Request.Method.POST, url("sendTrackerEvents"), new StringResponseListener(), new ErrorHandler(), eventArray)
                .setShouldCache(false));
    }
}
