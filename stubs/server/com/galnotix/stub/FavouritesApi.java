// Favourites endpoints of the app server stand-in: the user's saved doctors and hospitals (save,
// remove, save all), the user's reviews (the doctor and hospital ratings the user stored), the
// contact sync-up (the doctors and hospitals whose phone numbers are among the contacts sent), the
// calls placed from the saved list, and the ask-a-friend requests (stored; a second call with the
// request id adds the question and the share flag). Rows are built from the one set of doctors
// (DoctorsApi) and of hospitals (HospitalsApi).
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FavouritesApi {

    private final AppServer server;

    private FavouritesApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        FavouritesApi api = new FavouritesApi(server);
        server.route("getUserFavourites", api::userFavourites);
        server.route("getUserReviews", api::userReviews);
        server.route("syncContacts", api::syncContacts);
        server.route("addUserFavourites", api::addFavourite);
        server.route("deleteUserFavourites", api::deleteFavourite);
        server.route("saveAllFavourites", api::saveAll);
        server.route("checkDoctor", api::call);
        server.route("checkHospital", api::call);
        server.route("generateAskFriendRequest", api::askFriend);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** A saved-list row of the type: the stored item's non-empty values under the row's keys, pictures pointing here. */
    private JsonObject entry(JsonObject stored, String type, String name, String... storedAndRowKeys) {
        JsonObject entry = new JsonObject();
        entry.addProperty("fav_type", type);
        entry.addProperty("fav_name", name);
        for (int i = 0; i < storedAndRowKeys.length; i += 2) {
            if (!text(stored, storedAndRowKeys[i]).isEmpty()) {
                entry.addProperty(storedAndRowKeys[i + 1], text(stored, storedAndRowKeys[i]));
            }
        }
        return server.withPictures(entry, "fav_pic", "fav_second_pic", "hospital_emergency_pic", "hospital_left_pic", "hospital_right_pic");
    }

    /** Every doctor and hospital as a saved-list row. */
    private List<JsonObject> directory() {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : server.array("doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            entries.add(entry(doctor, "Doctor", DoctorsApi.fullName(doctor), "id", "fav_id", "specialityName", "fav_doctype",
                    "locality", "fav_locality", "phone", "fav_phone", "pic", "fav_pic", "secondPic", "fav_second_pic"));
        }
        for (JsonElement element : server.array("hospitals")) {
            JsonObject hospital = element.getAsJsonObject();
            entries.add(entry(hospital, "Hospital", text(hospital, "hospitalName"), "hospitalID", "fav_id",
                    "hospitalLocality", "fav_locality", "hospitalPhoneNumber", "fav_phone", "hospitalImage", "fav_pic",
                    "hospitalEmergencyPic", "hospital_emergency_pic", "hospitalLeftPic", "hospital_left_pic",
                    "hospitalRightPic", "hospital_right_pic"));
        }
        return entries;
    }

    /** The doctor or hospital of that type (any case) and id as a saved-list row, or null. */
    private JsonObject entry(String type, String id) {
        for (JsonObject entry : directory()) {
            if (text(entry, "fav_type").equalsIgnoreCase(type) && text(entry, "fav_id").equals(id)) {
                return entry;
            }
        }
        return null;
    }

    private JsonObject saved(String userId, String type, String id) {
        for (JsonElement element : server.array("userFavourites")) {
            JsonObject favourite = element.getAsJsonObject();
            if (text(favourite, "userId").equals(userId) && text(favourite, "favType").equalsIgnoreCase(type)
                    && text(favourite, "favId").equals(id)) {
                return favourite;
            }
        }
        return null;
    }

    /** A copy of the directory entry with fav_saved "1" when the user has saved it, else "0". */
    private JsonObject row(JsonObject entry, String userId) {
        JsonObject row = entry.deepCopy();
        row.addProperty("fav_saved", saved(userId, text(entry, "fav_type"), text(entry, "fav_id")) != null ? "1" : "0");
        return row;
    }

    private static JsonObject list(String key, JsonArray rows, long start) {
        JsonObject reply = AppServer.reply(rows.size() > 0 ? "success" : "fail", start);
        reply.add(key, rows);
        return reply;
    }

    private Object userFavourites(Map<String, String> params) {
        long start = System.nanoTime();
        String userId = params.getOrDefault("userId", "");
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.array("userFavourites")) {
            JsonObject favourite = element.getAsJsonObject();
            JsonObject entry = entry(text(favourite, "favType"), text(favourite, "favId"));
            if (text(favourite, "userId").equals(userId) && entry != null) {
                rows.add(row(entry, userId));
            }
        }
        return list("favourites", rows, start);
    }

    private Object userReviews(Map<String, String> params) {
        long start = System.nanoTime();
        JsonArray rows = new JsonArray();
        for (String[] ratings : new String[][] {{"doctorRatings", "doctorId", "Doctor"}, {"hospitalRatings", "hospitalId", "Hospital"}}) {
            for (JsonElement element : server.array(ratings[0])) {
                JsonObject rating = element.getAsJsonObject();
                JsonObject entry = entry(ratings[2], text(rating, ratings[1]));
                if (text(rating, "userId").equals(params.getOrDefault("userId", "")) && entry != null) {
                    JsonObject row = new JsonObject();
                    row.addProperty("reviews_id", text(entry, "fav_id"));
                    row.addProperty("reviews_type", ratings[2]);
                    row.addProperty("reviews_name", text(entry, "fav_name"));
                    row.addProperty("reviews_date", text(rating, "date"));
                    row.addProperty("reviews_text", text(rating, "details"));
                    rows.add(row);
                }
            }
        }
        return list("reviews", rows, start);
    }

    /** The last ten digits of a phone number, so "+91 98450 11111" and "09845011111" agree. */
    private static String digits(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.length() > 10 ? digits.substring(digits.length() - 10) : digits;
    }

    private Object syncContacts(Map<String, String> params) {
        long start = System.nanoTime();
        Set<String> contacts = new HashSet<>();
        for (String contact : params.getOrDefault("contacts", "").split(",")) {
            if (!digits(contact).isEmpty()) {
                contacts.add(digits(contact));
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject entry : directory()) {
            if (contacts.contains(digits(text(entry, "fav_phone")))) {
                rows.add(row(entry, params.getOrDefault("userId", "")));
            }
        }
        return list("favourites", rows, start);
    }

    /** Stores the favourite unless it is stored already; false for an unknown doctor or hospital. */
    private boolean save(String userId, String type, String id) {
        JsonObject entry = entry(type, id);
        if (entry == null || userId.isEmpty()) {
            return false;
        }
        if (saved(userId, type, id) == null) {
            JsonObject favourite = new JsonObject();
            favourite.addProperty("userId", userId);
            favourite.addProperty("favType", text(entry, "fav_type"));
            favourite.addProperty("favId", id);
            server.array("userFavourites").add(favourite);
        }
        return true;
    }

    private Object addFavourite(Map<String, String> params) {
        long start = System.nanoTime();
        return AppServer.reply(save(params.getOrDefault("userId", ""), params.getOrDefault("favType", ""),
                params.getOrDefault("favId", "")) ? "Success" : "fail", start);
    }

    private Object deleteFavourite(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject favourite = saved(params.getOrDefault("userId", ""), params.getOrDefault("favType", ""),
                params.getOrDefault("favId", ""));
        if (favourite == null) {
            return AppServer.reply("fail", start);
        }
        server.array("userFavourites").remove(favourite);
        return AppServer.reply("Success", start);
    }

    /** The list is a JSON array of favourites; every one must be a known doctor or hospital. */
    private Object saveAll(Map<String, String> params) {
        long start = System.nanoTime();
        JsonArray favourites;
        try {
            favourites = JsonParser.parseString(params.getOrDefault("favourites", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return AppServer.reply("fail", start);
        }
        for (JsonElement element : favourites) {
            if (entry(text(element.getAsJsonObject(), "fav_type"), text(element.getAsJsonObject(), "fav_id")) == null) {
                return AppServer.reply("fail", start);
            }
        }
        for (JsonElement element : favourites) {
            save(params.getOrDefault("userId", ""), text(element.getAsJsonObject(), "fav_type"),
                    text(element.getAsJsonObject(), "fav_id"));
        }
        return AppServer.reply(favourites.size() > 0 ? "Success" : "fail", start);
    }

    private Object call(Map<String, String> params) {
        long start = System.nanoTime();
        if (entry(params.getOrDefault("favType", ""), params.getOrDefault("favId", "")) == null
                || params.getOrDefault("deviceID", "").isEmpty()) {
            return AppServer.reply("fail", start);
        }
        JsonObject call = new JsonObject();
        for (String key : new String[] {"favType", "favId", "deviceID", "userId"}) {
            call.addProperty(key, params.getOrDefault(key, ""));
        }
        server.array("favouriteCalls").add(call);
        return AppServer.reply("Success", start);
    }

    /**
     * An empty request_id opens a request and replies its id and the text that goes with the
     * question; a known request_id stores the question and the share flag (notification_type).
     */
    private Object askFriend(Map<String, String> params) {
        long start = System.nanoTime();
        JsonArray requests = server.array("askFriendRequests");
        String requestId = params.getOrDefault("request_id", "");
        JsonObject request = null;
        if (requestId.isEmpty()) {
            request = new JsonObject();
            requestId = String.valueOf(requests.size() + 1);
            request.addProperty("request_id", requestId);
            request.addProperty("user_id", params.getOrDefault("user_id", ""));
            request.addProperty("device_id", params.getOrDefault("device_id", ""));
            requests.add(request);
        } else {
            for (JsonElement element : requests) {
                if (text(element.getAsJsonObject(), "request_id").equals(requestId)) {
                    request = element.getAsJsonObject();
                }
            }
            if (request == null || params.getOrDefault("message", "").trim().isEmpty()) {
                return AppServer.reply("fail", start);
            }
            request.addProperty("question", params.get("message"));
            request.addProperty("share_whatsapp", params.getOrDefault("notification_type", "0"));
        }
        JsonObject reply = AppServer.reply("success", start);
        reply.addProperty("message", "Please answer here: https://health.example/askfriend/" + requestId);
        reply.addProperty("request_id", requestId);
        return reply;
    }
}
