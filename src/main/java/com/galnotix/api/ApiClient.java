package com.galnotix.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.Volley;
import com.galnotix.utils.AppPreferences;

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

    // hospitals

    public String getHospitals(String latitude, String longitude, String offset) {
        return postForm("listHospitals", "latitude", latitude, "longitude", longitude, "offset", offset);
    }

    public String globalSearch(String searchKey) {
        return postForm("globalSearch", "searchKey", searchKey, "offset", "0");
    }

    public static void globalSearch(Listener<String> listener, ErrorListener errorListener, String searchKey, String offset) {
        add(new SearchRequest(Request.Method.POST, url("globalSearch"), listener, errorListener, searchKey, offset));
    }

    /** A blocking POST of the form params (key, value, key, value ...): the reply's body, or null when the call fails. */
    private static String postForm(String endpoint, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(java.net.URLEncoder.encode(params[i], "UTF-8")).append('=')
                        .append(java.net.URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
            }
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url(endpoint)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (java.io.InputStream in = connection.getInputStream()) {
                java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (java.io.IOException e) {
            return null;
        }
    }

    // records

    /** The user's medical records: {status, records:[...]}. */
    public String getMedicalRecords(String userId) {
        return postForm("listMedicalRecords", "user_id", userId);
    }

    /** Posts the fields of the report's JSON body (the user, the doctor, the city, the date and the pictures). */
    public String submitReport(String requestBody) throws JSONException {
        JSONObject body = new JSONObject(requestBody);
        java.util.List<String> params = new java.util.ArrayList<String>();
        for (java.util.Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.add(key);
            params.add(body.getString(key));
        }
        return postForm("addMedicalRecord", params.toArray(new String[0]));
    }

    public String deleteMedicalRecord(String recordId) {
        return postForm("deleteMedicalRecord", "user_id", AppPreferences.getString("user_id", "0"), "record_id", recordId);
    }

    /** Cities whose names hold the text: {city:[{id,name}]}, or {Status:...} when none does. */
    public String searchCity(String searchKey) {
        return postForm("searchCity", "searchKey", searchKey);
    }

    public JSONObject getCities() {
        return toJson(postForm("listCity"));
    }

    public JSONObject getLocalities(String cityId) {
        return toJson(postForm("listlocation", "city_id", cityId));
    }

    public JSONObject addUserSuggestion(String email, String cityId, String localityId, String doctorName, String hospitalName,
                                        String details, String deviceId, String phone, String doctorId, String hospitalId,
                                        String askAFriend, String smsCode, String verifyType, String photo) throws JSONException {
        String body = postForm("addUserSuggestions", "email", email, "city_id", cityId, "locality_id", localityId,
                "doctor_name", doctorName, "hospital_name", hospitalName, "details", details, "device_id", deviceId,
                "phone", phone, "doctor_id", doctorId, "hospital_id", hospitalId, "ask_friend", askAFriend,
                "sms_code", smsCode, "verify_type", verifyType, "photo", photo);
        return body == null ? null : new JSONObject(body);
    }

    /** Hospitals whose names hold the key, as the global search finds them: {hospital:[{id,name,locality}]}. */
    public String searchHospitals(String searchKey, String limit, String latitude, String longitude, String city,
                                  String specialistId, String locality, String sortBy) {
        return postForm("globalSearch", "searchKey", searchKey, "offset", "0");
    }

    /** Doctors whose names hold the key, as the global search finds them: {doctor:[{id,name,locality}]}. */
    public String searchDoctors(String searchKey, String limit, String latitude, String longitude, String specialistId,
                                String city, String locality, String sortBy) {
        return postForm("globalSearch", "searchKey", searchKey, "offset", "0");
    }

    private static JSONObject toJson(String body) {
        try {
            return body == null ? null : new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }
}
