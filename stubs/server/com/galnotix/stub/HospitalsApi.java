// Hospital endpoints of the app server stand-in: the hospitals nearest a point (distance computed
// from lat/lon, offset paging) and a search by name over the stored doctors and hospitals. The
// hospitals of data/hospitals.json are the one set that every reply about a hospital is built from.
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HospitalsApi {

    static final int PAGE_SIZE = 10;
    /** A hospital's pictures, in the order the app shows them. */
    static final String[] PICTURES = {"hospitalImage", "hospitalEmergencyPic", "hospitalLeftPic", "hospitalRightPic"};

    private final AppServer server;

    private HospitalsApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        HospitalsApi api = new HospitalsApi(server);
        server.route("listHospitals", api::listHospitals);
        server.route("globalSearch", api::globalSearch);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static int number(String text) {
        return text == null || text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    /** Great-circle distance in km between two points given in degrees. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** A page of the hospitals, nearest the point first, each with its distance in km. */
    private Object listHospitals(Map<String, String> params) {
        long start = System.nanoTime();
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(params.getOrDefault("latitude", ""));
            lon = Double.parseDouble(params.getOrDefault("longitude", ""));
        } catch (NumberFormatException e) {
            return AppServer.reply("fail", start);
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.array("hospitals")) {
            JsonObject hospital = server.withPictures(element.getAsJsonObject(), PICTURES);
            double km = distanceKm(lat, lon, Double.parseDouble(text(hospital, "hospitalLat")),
                    Double.parseDouble(text(hospital, "hospitalLong")));
            hospital.addProperty("hospitalDistance", String.format(Locale.ROOT, "%.1f", km));
            found.add(hospital);
        }
        found.sort(Comparator.comparingDouble(h -> Double.parseDouble(text(h, "hospitalDistance"))));
        int offset = number(params.get("offset"));
        JsonArray rows = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + PAGE_SIZE); i++) {
            rows.add(found.get(i));
        }
        JsonObject reply = AppServer.reply("success", start);
        reply.addProperty("totalCount", found.size());
        reply.add("hospitals", rows);
        return reply;
    }

    private static JsonArray matches(JsonArray stored, String idKey, String nameKey, String localityKey, String key, int offset) {
        JsonArray rows = new JsonArray();
        int skipped = 0;
        for (JsonElement element : stored) {
            JsonObject item = element.getAsJsonObject();
            String name = nameKey == null ? DoctorsApi.fullName(item) : text(item, nameKey);
            if (!name.toLowerCase(Locale.ROOT).contains(key) || skipped++ < offset || rows.size() >= PAGE_SIZE) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", text(item, idKey));
            row.addProperty("name", name);
            row.addProperty("locality", text(item, localityKey));
            rows.add(row);
        }
        return rows;
    }

    /** Doctors ("doctor") and hospitals ("hospital") whose names hold the search key. */
    private Object globalSearch(Map<String, String> params) {
        long start = System.nanoTime();
        String key = params.getOrDefault("searchKey", "").trim().toLowerCase(Locale.ROOT);
        int offset = number(params.get("offset"));
        JsonArray doctors = key.isEmpty() ? new JsonArray() : matches(server.array("doctors"), "id", null, "locality", key, offset);
        JsonArray hospitals = key.isEmpty() ? new JsonArray()
                : matches(server.array("hospitals"), "hospitalID", "hospitalName", "hospitalLocality", key, offset);
        JsonObject reply = AppServer.reply(doctors.size() + hospitals.size() > 0 ? "success" : "fail", start);
        reply.add("doctor", doctors);
        reply.add("hospital", hospitals);
        return reply;
    }
}
