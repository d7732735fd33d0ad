// Hospital details endpoints of the app server stand-in: a hospital of the one set (HospitalsApi)
// with its pictures and the doctors who list it among their hospitals (and whether the user saved
// it), the devices that opened a hospital, the user's saved hospitals (added and removed, stored per
// user) and hospital ratings (stored, with their date).
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

final class HospitalDetailsApi {

    static final String[] RATINGS = {"fees", "waittime", "attitude", "overall"};

    private final AppServer server;

    private HospitalDetailsApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        HospitalDetailsApi api = new HospitalDetailsApi(server);
        server.route("getHospitalDetails", api::hospitalDetails);
        server.route("sendDeviceInfo", api::deviceInfo);
        server.route("addHospitalRate", api::addRate);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private JsonObject hospital(String id) {
        return server.find("hospitals", "hospitalID", id);
    }

    /** The user's saved hospital, from the favourites that FavouritesApi keeps. */
    private JsonObject favourite(String userId, String hospitalId) {
        for (JsonElement element : server.array("userFavourites")) {
            JsonObject favourite = element.getAsJsonObject();
            if (text(favourite, "userId").equals(userId) && text(favourite, "favType").equals("Hospital")
                    && text(favourite, "favId").equals(hospitalId)) {
                return favourite;
            }
        }
        return null;
    }

    private Object hospitalDetails(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject hospital = hospital(params.getOrDefault("hospitalId", ""));
        if (hospital == null) {
            return AppServer.reply("fail", start);
        }
        JsonArray doctors = new JsonArray();
        for (JsonElement element : server.array("doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            if (doctor.getAsJsonArray("hospitals").contains(hospital.get("hospitalID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("doctorID", text(doctor, "id"));
                row.addProperty("doctorName", DoctorsApi.fullName(doctor));
                row.addProperty("specialization", text(doctor, "specialityName"));
                doctors.add(row);
            }
        }
        JsonObject reply = AppServer.reply("Success", start);
        reply.add("hospital", server.withPictures(hospital, HospitalsApi.PICTURES));
        reply.add("doctors", doctors);
        reply.addProperty("isFavourite",
                favourite(params.getOrDefault("userId", ""), text(hospital, "hospitalID")) != null);
        return reply;
    }

    private Object deviceInfo(Map<String, String> params) {
        long start = System.nanoTime();
        String deviceId = params.getOrDefault("deviceID", "");
        if (deviceId.isEmpty() || hospital(params.getOrDefault("hospitalId", "")) == null) {
            return AppServer.reply("fail", start);
        }
        JsonObject visit = new JsonObject();
        visit.addProperty("hospitalId", params.get("hospitalId"));
        visit.addProperty("userId", params.getOrDefault("userId", ""));
        visit.addProperty("deviceID", deviceId);
        server.array("hospitalDevices").add(visit);
        return AppServer.reply("Success", start);
    }

    private Object addRate(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject rating;
        try {
            rating = JsonParser.parseString(params.getOrDefault("ratingDetails", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return AppServer.reply("fail", start);
        }
        if (hospital(text(rating, "hospitalId")) == null) {
            return AppServer.reply("fail", start);
        }
        for (String key : RATINGS) {
            if (!text(rating, key).matches("[1-5]")) {
                return AppServer.reply("fail", start);
            }
        }
        rating.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        server.array("hospitalRatings").add(rating);
        return AppServer.reply("Success", start);
    }
}
