package com.galnotix.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.Volley;
import com.galnotix.utils.AppPreferences;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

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

    // Favourites

    public static void getUserFavourites(Listener<String> listener, ErrorListener errorListener, String userId) {
        add(new FavouritesRequest(Request.Method.POST, url("getUserFavourites"), listener, errorListener, userId, ""));
    }

    public static void getUserReviews(Listener<String> listener, ErrorListener errorListener, String userId) {
        add(new FavouritesRequest(Request.Method.POST, url("getUserReviews"), listener, errorListener, userId, ""));
    }

    /** The doctors and hospitals whose phone numbers are among the contacts (numbers, comma-separated). */
    public static void syncContacts(Listener<String> listener, ErrorListener errorListener, String userId, String contacts) {
        add(new FavouritesRequest(Request.Method.POST, url("syncContacts"), listener, errorListener, userId, contacts));
    }

    /** An empty request id opens a new request; the share flag goes as notification_type. */
    public static void sendAskFriend(Listener<String> listener, ErrorListener errorListener, String userId, String requestId, String message, String deviceId, String shareWhatsApp) {
        add(new NotificationRequest(Request.Method.POST, url("generateAskFriendRequest"), listener, errorListener,
                userId, requestId, message, deviceId, shareWhatsApp));
    }

    /** Saves a "Hospital" or "Doctor" as the signed-in user's favourite. */
    public String addUserFavourite(String favType, String favId) {
        return post("addUserFavourites", "favType", favType, "favId", favId, "userId", AppPreferences.getString("user_id", "0"));
    }

    public String deleteUserFavourite(String favType, String favId) {
        return post("deleteUserFavourites", "favType", favType, "favId", favId, "userId", AppPreferences.getString("user_id", "0"));
    }

    /** Saves every entry of the list (a JSON array of favourites) as the user's favourites. */
    public String saveAllFavourites(String favourites) {
        return post("saveAllFavourites", "favourites", favourites, "userId", AppPreferences.getString("user_id", "0"));
    }

    /** Tells the server that this device called the saved doctor, for its notifications. */
    public String checkDoctor(String favType, String favId, String deviceId) {
        return post("checkDoctor", "favType", favType, "favId", favId, "deviceID", deviceId, "userId", AppPreferences.getString("user_id", "0"));
    }

    public String checkHospital(String favType, String favId, String deviceId) {
        return post("checkHospital", "favType", favType, "favId", favId, "deviceID", deviceId, "userId", AppPreferences.getString("user_id", "0"));
    }

    /** A blocking form POST to the endpoint (key, value pairs); the reply body, or null on failure. */
    private static String post(String endpoint, String... keyValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(keyValues[i], "UTF-8"))
                        .append('=').append(URLEncoder.encode(keyValues[i + 1] == null ? "" : keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url(endpoint)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return in.hasNext() ? in.next() : "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
