package com.galnotix.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.Volley;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.json.JSONException;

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

    // Profile

    /** The user's saved doctors and hospitals (reply: "favourites"). */
    public static void getUserFavourites(Listener<String> listener, ErrorListener errorListener, String userId) {
        add(new FavouritesRequest(Request.Method.POST, url("getUserFavourites"), listener, errorListener, userId, ""));
    }

    public static void signIn(Listener<String> listener, ErrorListener errorListener, String phone, String password) {
        add(new LoginRequest(Request.Method.POST, url("signIn"), listener, errorListener, phone, password));
    }

    /** Whether an account has the phone number (reply: phoneExists "1" or "0"). */
    public static void checkPhone(Listener<String> listener, ErrorListener errorListener, String phone) {
        add(new LoginRequest(Request.Method.POST, url("checkPhone"), listener, errorListener, phone, ""));
    }

    /** A sign-up (socialType "") or a social registration ("Facebook", with the facebookId). */
    public static void signUp(Listener<String> listener, ErrorListener errorListener, String email, String phone,
                              String password, String socialType, String manufactureName, String model, int apiLevel,
                              String iso, String deviceImei, String idToValidate, String rateDocOrHosp, String facebookId) {
        add(new SignUpRequest(Request.Method.POST, url("signUp"), listener, errorListener, email, phone, password,
                socialType, manufactureName, model, apiLevel, iso, deviceImei, idToValidate, rateDocOrHosp, facebookId));
    }

    /** Completes a sign-up with the code the server sent to the phone by SMS. */
    public String register(String phone, String code) {
        return post("register", "phone", phone, "code", code);
    }

    public String resetPassword(String email) {
        return post("resetPassword", "email", email);
    }

    public String sendEncodeRequest(String requestJson) throws JSONException {
        return post("encodeRequest", "request", requestJson);
    }

    public String sendDecodeRequest(String requestJson) throws JSONException {
        return post("decodeRequest", "request", requestJson);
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
