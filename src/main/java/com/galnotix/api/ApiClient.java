/*
 * Two call styles share the endpoint addresses built by url(endpoint). Static methods that take
 * Volley listeners hand a request object to add and return at once, and the reply arrives on those
 * listeners; they need init to have run. Methods that return a String or JSONObject go through
 * postForm, a blocking form POST over HttpURLConnection that returns the body or null, so they
 * must run off the main thread. Several blocking calls read the user id from AppPreferences at
 * call time and send "0" when none is stored.
 */
package com.galnotix.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.Volley;
import com.galnotix.utils.AppPreferences;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The app's server calls. Each call builds the request class of this package whose params fit
 * and queues it on one Volley queue, tagged so that cancelRequests() drops what is pending.
 * The server's base address is the setting "galnotix.api.url" (a system property).
 */
public final class ApiClient {

    /**
     * Property name for the server base; when it is unset, url falls back to a local address on
     * port 8089.
     */
    public static final String BASE_URL_SETTING = "galnotix.api.url";
    /**
     * One tag shared by every queued request, so cancelRequests cancels all of them at once rather
     * than a group.
     */
    private static final Object TAG = ApiClient.class;
    /**
     * Null until init runs; add dereferences it, so every static call that queues a request needs
     * init first.
     */
    private static RequestQueue requestQueue;

    public static void init(Context context) {
        // Only the first call creates the queue, built on the application context rather than the
        // caller's context.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public static String url(String endpoint) {
        String base = System.getProperty(BASE_URL_SETTING, "http://127.0.0.1:8089/");
        return (base.endsWith("/") ? base : base + "/") + endpoint;
    }

    private static void add(Request<?> request) {
        // Every request gets the shared tag before it enters the queue, which is what
        // cancelRequests relies on.
        request.setTag(TAG);
        requestQueue.add(request);
    }

    public static void cancelRequests() {
        // Does nothing before init; otherwise every tagged request still pending is cancelled, and
        // Volley then delivers nothing to its listeners.
        if (requestQueue != null) {
            requestQueue.cancelAll(TAG);
        }
    }

    /** Forgets the cached replies of this session. */
    public static void clearSession() {
        if (requestQueue != null) {
            // Clears only Volley's response cache; requests in flight are left alone.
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
        add(new BlogCategoriesRequest(Request.Method.POST, url("listBlogCategories"), listener, errorListener));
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
        // Null listeners are replaced by StringResponseListener and ErrorHandler, so callers that
        // ignore the outcome may pass null.
        add(new NotificationRequest(Request.Method.POST, url("notificationStatus"),
                listener != null ? listener : new StringResponseListener(),
                errorListener != null ? errorListener : new ErrorHandler(),
                userId, requestId, message, deviceId, notificationType));
    }

    /** Registers the device for push; the reply "true" means registered. */
    public String registerDevice(String deviceId, String registrationId) {
        // Returns the raw body, not a boolean, so a caller must compare it to "true" itself; null
        // means the call failed.
        return postForm("registerDevice", "deviceID", deviceId, "registrationId", registrationId);
    }

    // hospitals

    public String getHospitals(String latitude, String longitude, String offset) {
        return postForm("listHospitals", "latitude", latitude, "longitude", longitude, "offset", offset);
    }

    public String globalSearch(String searchKey) {
        // The blocking global search always asks for the first page, offset "0".
        return postForm("globalSearch", "searchKey", searchKey, "offset", "0");
    }

    public static void globalSearch(Listener<String> listener, ErrorListener errorListener, String searchKey, String offset) {
        // The queued global search uses SearchRequest, the same request class as the blog search,
        // with the key and offset.
        add(new SearchRequest(Request.Method.POST, url("globalSearch"), listener, errorListener, searchKey, offset));
    }

    // Hospital details

    public static void getHospitalDetails(Listener<String> listener, ErrorListener errorListener, String hospitalId, String userId) {
        add(new HospitalDetailsRequest(Request.Method.POST, url("getHospitalDetails"), listener, errorListener, hospitalId, userId));
    }

    /** Tells the server that this device opened the hospital, for its notifications. */
    public String sendDeviceInfo(String hospitalId, String userId, String deviceId) {
        return postForm("sendDeviceInfo", "hospitalId", hospitalId, "userId", userId, "deviceID", deviceId);
    }

    /** Saves a "Hospital" or "Doctor" as the signed-in user's favourite. */
    public String addUserFavourite(String favType, String favId) {
        // The user id is read from AppPreferences at call time; "0" is sent when none is stored.
        return postForm("addUserFavourites", "favType", favType, "favId", favId, "userId", AppPreferences.getString("user_id", "0"));
    }

    public String deleteUserFavourite(String favType, String favId) {
        return postForm("deleteUserFavourites", "favType", favType, "favId", favId, "userId", AppPreferences.getString("user_id", "0"));
    }

    public JSONObject addHospitalRate(String ratingDetails) throws JSONException {
        String body = postForm("addHospitalRate", "ratingDetails", ratingDetails);
        // Null when the call fails; a body that is not a JSON object throws JSONException to the
        // caller.
        return body == null ? null : new JSONObject(body);
    }

    // Profile

    /** The user's saved doctors and hospitals (reply: "favourites"). */
    public static void getUserFavourites(Listener<String> listener, ErrorListener errorListener, String userId) {
        // FavouritesRequest carries the user id plus a second value, empty here; syncContacts puts
        // the contact list in that slot.
        add(new FavouritesRequest(Request.Method.POST, url("getUserFavourites"), listener, errorListener, userId, ""));
    }

    public static void signIn(Listener<String> listener, ErrorListener errorListener, String phone, String password) {
        add(new LoginRequest(Request.Method.POST, url("signIn"), listener, errorListener, phone, password));
    }

    /** Whether an account has the phone number (reply: phoneExists "1" or "0"). */
    public static void checkPhone(Listener<String> listener, ErrorListener errorListener, String phone) {
        // Reuses LoginRequest with an empty password field.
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
        return postForm("register", "phone", phone, "code", code);
    }

    public String resetPassword(String email) {
        return postForm("resetPassword", "email", email);
    }

    public String sendEncodeRequest(String requestJson) throws JSONException {
        // The JSON text goes unchanged as the single request field.
        return postForm("encodeRequest", "request", requestJson);
    }

    public String sendDecodeRequest(String requestJson) throws JSONException {
        return postForm("decodeRequest", "request", requestJson);
    }

    // location

    /** The city, locality and address at the point: ActualCity "" for a point in no served city. */
    public String getLocationDetails(double latitude, double longitude) {
        // Coordinates go through String.valueOf, so 12.97 and 77.59 are sent as "12.97" and
        // "77.59".
        return postForm("getLocFromLL", "latitude", String.valueOf(latitude), "longitude", String.valueOf(longitude));
    }

    /** Sends the cell and Wi-Fi ids to the geolocation service: its reply {location:{lat,lng},accuracy}. */
    public static String fetchGeolocation(int mnc, int mcc, int cid, int lac, String macAddress, String bssId) {
        // Static, unlike its neighbours, so it needs no instance; mnc and mcc arrive in that order
        // but are sent mcc first.
        return postForm("geolocation", "mcc", String.valueOf(mcc), "mnc", String.valueOf(mnc), "lac", String.valueOf(lac),
                "cid", String.valueOf(cid), "macAddress", macAddress, "bssId", bssId);
    }

    public String getCityFromLocation(String city) {
        return postForm("getCityFromLocation", "city", city);
    }

    public String getAppCities() {
        // With no params, postForm sends an empty form body.
        return postForm("getAppCities");
    }

    public String getToken(String userId) {
        // The key here is user_id, unlike the userId key of the favourite calls.
        return postForm("getToken", "user_id", userId);
    }

    public String trackSession(String userId, String deviceId, String lastRequestTime, String status, String details) {
        return postForm("trackSession", "user_id", userId, "device_id", deviceId, "last_track_req_time", lastRequestTime,
                "status", status, "details", details);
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

    /** Saves every entry of the list (a JSON array of favourites) as the user's favourites. */
    public String saveAllFavourites(String favourites) {
        // The favourites string is sent as is, beside the stored user id.
        return postForm("saveAllFavourites", "favourites", favourites, "userId", AppPreferences.getString("user_id", "0"));
    }

    /** Tells the server that this device called the saved doctor, for its notifications. */
    public String checkDoctor(String favType, String favId, String deviceId) {
        // The same form as checkHospital apart from the endpoint: type, id, device and the stored
        // user id.
        return postForm("checkDoctor", "favType", favType, "favId", favId, "deviceID", deviceId, "userId", AppPreferences.getString("user_id", "0"));
    }

    public String checkHospital(String favType, String favId, String deviceId) {
        return postForm("checkHospital", "favType", favType, "favId", favId, "deviceID", deviceId, "userId", AppPreferences.getString("user_id", "0"));
    }

    // Healthy deals

    /** The endpoint's address with the given form fields as its query (key, value, key, value ...). */
    private static String url(String endpoint, String... fields) {
        android.net.Uri.Builder builder = android.net.Uri.parse(url(endpoint)).buildUpon();
        // Pairs are read two at a time, and an odd trailing key is dropped. Example:
        // ("listHealthyDeals", "lat", "12.9", "lon", "77.6", "offset", "0") gives the base address
        // plus "listHealthyDeals?lat=12.9&lon=77.6&offset=0", with values percent-encoded by
        // Uri.Builder.
        for (int i = 0; i + 1 < fields.length; i += 2) {
            builder.appendQueryParameter(fields[i], fields[i + 1]);
        }
        return builder.build().toString();
    }

    public static void getHealthyDeals(Listener<String> listener, ErrorListener errorListener, String lat, String lon, String offset) {
        // Although the method is POST, the deal fields go into the address built above.
        add(new HealthyDealsListRequest(Request.Method.POST, url("listHealthyDeals", "lat", lat, "lon", lon, "offset", offset), listener, errorListener));
    }

    public static void searchHealthyDeals(Listener<String> listener, ErrorListener errorListener, String query, String limit, String lat, String lon) {
        add(new HealthyDealsSearchRequest(Request.Method.POST, url("searchHealthyDeals", "searchKey", query, "limit", limit, "lat", lat, "lon", lon), listener, errorListener));
    }

    public static void getHealthyDealDetails(Listener<String> listener, ErrorListener errorListener, String businessId) {
        add(new HealthyDealDetailsRequest(Request.Method.POST, url("getHealthyDealDetails", "businessId", businessId), listener, errorListener));
    }

    public static void logClickEvent(String businessId, String dealId, String eventName) {
        // Events are never answered from the cache nor held behind an earlier event to the same address.
        add(new DealEventRequest(Request.Method.POST, url("logClickEvent"), new StringResponseListener(), new ErrorHandler(),
                businessId, dealId, eventName).setShouldCache(false));
    }

    public static void sendTrackerEvents(String eventArray) {
        // Tracker batches have their own response and error listeners, and the batch string is
        // handed to EventBatchRequest as is.
        add(new EventBatchRequest(Request.Method.POST, url("sendTrackerEvents"), new TrackerEventsResponseListener(), new TrackerEventsErrorHandler(), eventArray)
                .setShouldCache(false));
    }

    // Doctors

    public String getSpecialistDoctors(String specialistId, String latitude, String longitude) {
        // Shortcut for the first page, offset "0".
        return getSpecialistDoctors(specialistId, latitude, longitude, "0");
    }

    /** A page of the doctors of the specialization ("-999": all) nearest to the point, from the offset. */
    public String getSpecialistDoctors(String specialistId, String latitude, String longitude, String offset) {
        return postForm("listSpecialistDoctors", "specialistId", specialistId, "lat", latitude, "lon", longitude, "offset", offset);
    }

    public String getDoctorSuggestions(String searchKey, String latitude, String longitude, String city, String specialistId) {
        return postForm("doctorNameSuggestions", "searchKey", searchKey, "lat", latitude, "lon", longitude, "city", city,
                "specialistId", specialistId);
    }

    public static void getSpecialities(Listener<String> listener, ErrorListener errorListener) {
        add(new SpecialitiesRequest(Request.Method.POST, url("listSpecialities"), listener, errorListener));
    }

    public String getDoctorDetails(String doctorId, String userId, String latitude, String longitude) {
        return postForm("getDoctorDetails", "doctorId", doctorId, "userId", userId, "lat", latitude, "lon", longitude);
    }

    /** Tells the server that this device calls the doctor, for its notifications. */
    public String callDoctor(String doctorId, String userId, String deviceId) {
        return postForm("callDoctor", "doctorId", doctorId, "userId", userId, "deviceID", deviceId);
    }

    /** Sends the rating (a JSON object's text) with each of its fields as a form field. */
    public String addRating(String requestData) throws JSONException {
        // Parsing comes first, so malformed JSON throws before any network call.
        JSONObject rating = new JSONObject(requestData);
        // Two slots per key. Example: {"rate":"4","doctorId":"12"} becomes rate=4 and doctorId=12
        // in the form; getString also turns a numeric 4 into "4".
        String[] keyValues = new String[rating.length() * 2];
        int i = 0;
        // i advances by two in the loop header, once per key, which keeps each key and its value
        // in adjacent slots.
        for (Iterator<String> keys = rating.keys(); keys.hasNext(); i += 2) {
            keyValues[i] = keys.next();
            keyValues[i + 1] = rating.getString(keyValues[i]);
        }
        return postForm("addRate", keyValues);
    }

    /** A blocking POST of the form params (key, value, key, value ...): the reply's body, or null when the call fails. */
    private static String postForm(String endpoint, String... params) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i + 1 < params.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(URLEncoder.encode(params[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url(endpoint)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // The charset in this header matches the UTF-8 used both for encoding and for the
            // bytes written.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // try-with-resources closes the request stream, which ends the body before the
            // response is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            // Any status other than 200, even another 2xx, returns null just as an I/O failure
            // does, so callers cannot tell the two apart.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (java.io.InputStream in = connection.getInputStream()) {
                java.io.ByteArrayOutputStream body = new java.io.ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop; the bytes are
                // collected raw and decoded as UTF-8 once, so a multi-byte character split across
                // reads stays intact.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            }
        } catch (IOException e) {
            return null;
        }
    }

    // records

    /** The user's medical records: {status, records:[...]}. */
    public String getMedicalRecords(String userId) {
        // The user id comes from the caller, not from AppPreferences.
        return postForm("listMedicalRecords", "user_id", userId);
    }

    /** Posts the fields of the report's JSON body (the user, the doctor, the city, the date and the pictures). */
    public String submitReport(String requestBody) throws JSONException {
        // As in addRating, each top-level key becomes one form field, and malformed JSON throws
        // before sending.
        JSONObject body = new JSONObject(requestBody);
        java.util.List<String> params = new java.util.ArrayList<String>();
        for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.add(key);
            params.add(body.getString(key));
        }
        return postForm("addMedicalRecord", params.toArray(new String[0]));
    }

    public String deleteMedicalRecord(String recordId) {
        // Sends the stored user id, or "0" when none is saved.
        return postForm("deleteMedicalRecord", "user_id", AppPreferences.getString("user_id", "0"), "record_id", recordId);
    }

    /** Cities whose names hold the text: {city:[{id,name}]}, or {Status:...} when none does. */
    public String searchCity(String searchKey) {
        return postForm("searchCity", "searchKey", searchKey);
    }

    public JSONObject getCities() {
        // toJson turns both a failed call and a non-JSON body into null.
        return toJson(postForm("listCity"));
    }

    public JSONObject getLocalities(String cityId) {
        return toJson(postForm("listlocation", "cityId", cityId));
    }

    public JSONObject addUserSuggestion(String email, String cityId, String localityId, String doctorName, String hospitalName,
                                        String details, String deviceId, String phone, String doctorId, String hospitalId,
                                        String askAFriend, String smsCode, String verifyType, String photo) throws JSONException {
        String body = postForm("addUserSuggestions", "email", email, "city_id", cityId, "locality_id", localityId,
                "doctor_name", doctorName, "hospital_name", hospitalName, "details", details, "device_id", deviceId,
                "phone", phone, "doctor_id", doctorId, "hospital_id", hospitalId, "ask_friend", askAFriend,
                "sms_code", smsCode, "verify_type", verifyType, "photo", photo);
        // Unlike getCities, a non-JSON reply here throws JSONException instead of returning null.
        return body == null ? null : new JSONObject(body);
    }

    /** Hospitals whose names hold the key, as the global search finds them: {hospital:[{id,name,locality}]}. */
    public String searchHospitals(String searchKey, String limit, String latitude, String longitude, String city,
                                  String specialistId, String locality, String sortBy) {
        // Posts the same two fields as globalSearch(String): the key and offset "0".
        return postForm("globalSearch", "searchKey", searchKey, "offset", "0");
    }

    /** Doctors whose names hold the key, as the global search finds them: {doctor:[{id,name,locality}]}. */
    public String searchDoctors(String searchKey, String limit, String latitude, String longitude, String specialistId,
                                String city, String locality, String sortBy) {
        // The same request as searchHospitals.
        return postForm("globalSearch", "searchKey", searchKey, "offset", "0");
    }

    private static JSONObject toJson(String body) {
        try {
            // A null body gives null, and a parse failure is swallowed and also gives null.
            return body == null ? null : new JSONObject(body);
        } catch (JSONException e) {
            return null;
        }
    }
}
