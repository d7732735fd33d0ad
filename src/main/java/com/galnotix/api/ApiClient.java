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
import java.util.Iterator;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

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

    // Doctors

    public String getSpecialistDoctors(String specialistId, String latitude, String longitude) {
        return getSpecialistDoctors(specialistId, latitude, longitude, "0");
    }

    /** A page of the doctors of the specialization ("-999": all) nearest to the point, from the offset. */
    public String getSpecialistDoctors(String specialistId, String latitude, String longitude, String offset) {
        return post("listSpecialistDoctors", "specialistId", specialistId, "lat", latitude, "lon", longitude, "offset", offset);
    }

    public String getDoctorSuggestions(String searchKey, String latitude, String longitude, String city, String specialistId) {
        return post("doctorNameSuggestions", "searchKey", searchKey, "lat", latitude, "lon", longitude, "city", city,
                "specialistId", specialistId);
    }

    public static void getSpecialities(Listener<String> listener, ErrorListener errorListener) {
        add(new PingRequest(Request.Method.POST, url("listSpecialities"), listener, errorListener));
    }

    public String getDoctorDetails(String doctorId, String userId, String latitude, String longitude) {
        return post("getDoctorDetails", "doctorId", doctorId, "userId", userId, "lat", latitude, "lon", longitude);
    }

    /** Tells the server that this device calls the doctor, for its notifications. */
    public String fetchDoctorDetails(String doctorId, String userId, String deviceId) {
        return post("callDoctor", "doctorId", doctorId, "userId", userId, "deviceID", deviceId);
    }

    /** Saves a "Hospital" or "Doctor" as the signed-in user's favourite. */
    public String addUserFavourite(String favType, String favId) {
        return post("addUserFavourites", "favType", favType, "favId", favId, "userId", AppPreferences.getString("user_id", "0"));
    }

    public String deleteUserFavourite(String favType, String favId) {
        return post("deleteUserFavourites", "favType", favType, "favId", favId, "userId", AppPreferences.getString("user_id", "0"));
    }

    /** Sends the rating (a JSON object's text) with each of its fields as a form field. */
    public String addRating(String requestData) throws JSONException {
        JSONObject rating = new JSONObject(requestData);
        String[] keyValues = new String[rating.length() * 2];
        int i = 0;
        for (Iterator<String> keys = rating.keys(); keys.hasNext(); i += 2) {
            keyValues[i] = keys.next();
            keyValues[i + 1] = rating.getString(keyValues[i]);
        }
        return post("addRate", keyValues);
    }

    public String trackSession(String sessionFlag, String sessionToken) {
        return post("trackSession", "userId", AppPreferences.getString("user_id", "0"), "deviceID",
                AppPreferences.getString("deviceID", ""), "lastTrackTime", AppPreferences.getString("last_track_req_time", ""),
                "sessionFlag", sessionFlag, "sessionToken", sessionToken);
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
