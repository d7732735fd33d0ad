// Doctor endpoints of the app server stand-in: the doctors of a specialization nearest to a point
// (distance computed from lat/lon, offset paging), name suggestions, the specializations, a doctor's
// details with the doctor's hospitals (ids into the one set of hospitals, HospitalsApi), favourite
// doctors stored per user (the favourites endpoints take favType "Doctor" here; the hospital details
// part takes "Hospital"), ratings stored with their date (a doctor's avgrate is computed from them),
// the calls to a doctor and the rating screen's session pings, all stored.
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DoctorsApi {

    static final int PAGE_SIZE = 20;
    static final int SUGGESTIONS = 10;
    /** The distance sent when the request's point is unknown; the app then shows none. */
    static final String NO_DISTANCE = "9999";
    static final List<String> STARS = Arrays.asList("1", "2", "3", "4", "5");

    private final AppServer server;

    private DoctorsApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        DoctorsApi api = new DoctorsApi(server);
        server.route("listSpecialistDoctors", api::listDoctors);
        server.route("doctorNameSuggestions", api::suggestions);
        server.route("listSpecialities", api::specialities);
        server.route("getDoctorDetails", api::details);
        server.route("addRate", api::addRate);
        server.route("callDoctor", api::callDoctor);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private JsonObject doctor(String id) {
        return server.find("doctors", "id", id);
    }

    /** The doctor's name as every reply shows it. */
    static String fullName(JsonObject doctor) {
        return (text(doctor, "firstname") + " " + text(doctor, "middlename") + " " + text(doctor, "lastname"))
                .replaceAll("\\s+", " ").trim();
    }

    private JsonObject hospital(JsonElement id) {
        return server.find("hospitals", "hospitalID", id.getAsString());
    }

    /** Kilometres between two points (haversine), or -1 when the first point is not a number. */
    static double distance(String lat, String lon, double toLat, double toLon) {
        try {
            double fromLat = Double.parseDouble(lat);
            double fromLon = Double.parseDouble(lon);
            double dLat = Math.toRadians(toLat - fromLat);
            double dLon = Math.toRadians(toLon - fromLon);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(fromLat))
                    * Math.cos(Math.toRadians(toLat)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String km(double distance) {
        return distance < 0 ? NO_DISTANCE : String.format(Locale.US, "%.1f", distance);
    }

    /** The mean of the stored overall ratings of the doctor, "0" while there is none. */
    private String avgrate(String doctorId) {
        int count = 0;
        int sum = 0;
        for (JsonElement element : server.array("doctorRatings")) {
            JsonObject rating = element.getAsJsonObject();
            if (text(rating, "doctorId").equals(doctorId)) {
                count++;
                sum += Integer.parseInt(text(rating, "overall"));
            }
        }
        return count == 0 ? "0" : String.format(Locale.US, "%.1f", (double) sum / count);
    }

    /** The doctors of the specialization ("-999" or none: all), nearest first. */
    private List<JsonObject> nearest(Map<String, String> params) {
        String specialistId = params.getOrDefault("specialistId", "-999");
        String lat = params.getOrDefault("lat", "");
        String lon = params.getOrDefault("lon", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : server.array("doctors")) {
            JsonObject doctor = element.getAsJsonObject();
            if (specialistId.isEmpty() || specialistId.equals("-999") || text(doctor, "specialityId").equals(specialistId)) {
                found.add(doctor);
            }
        }
        found.sort(Comparator.comparingDouble(doctor -> distance(lat, lon, doctor.get("lat").getAsDouble(),
                doctor.get("lon").getAsDouble())));
        return found;
    }

    private Object listDoctors(Map<String, String> params) {
        List<JsonObject> found = nearest(params);
        String offsetText = params.getOrDefault("offset", "0");
        int offset = offsetText.isEmpty() ? 0 : Integer.parseInt(offsetText);
        JsonArray rows = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + PAGE_SIZE); i++) {
            JsonObject doctor = found.get(i);
            JsonObject row = new JsonObject();
            for (String key : new String[] {"id", "firstname", "middlename", "lastname", "specialityName", "qualification",
                    "phone", "email", "awardRecog"}) {
                row.addProperty(key, text(doctor, key));
            }
            row.addProperty("pic", server.picture(text(doctor, "pic")));
            row.addProperty("hospitalName", text(hospital(doctor.getAsJsonArray("hospitals").get(0)), "hospitalName"));
            row.addProperty("distance", km(distance(params.getOrDefault("lat", ""), params.getOrDefault("lon", ""),
                    doctor.get("lat").getAsDouble(), doctor.get("lon").getAsDouble())));
            row.addProperty("avgrate", avgrate(text(doctor, "id")));
            rows.add(row);
        }
        return rows;
    }

    private Object suggestions(Map<String, String> params) {
        long start = System.nanoTime();
        String key = params.getOrDefault("searchKey", "").toLowerCase(Locale.ROOT).trim();
        JsonArray rows = new JsonArray();
        for (JsonObject doctor : nearest(params)) {
            if (!key.isEmpty() && rows.size() < SUGGESTIONS && fullName(doctor).toLowerCase(Locale.ROOT).contains(key)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", text(doctor, "id"));
                row.addProperty("name", fullName(doctor));
                rows.add(row);
            }
        }
        return rows.size() > 0 ? rows : AppServer.reply("Fail", start);
    }

    private Object specialities(Map<String, String> params) {
        long start = System.nanoTime();
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.array("specialities")) {
            JsonObject speciality = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("specialistID", text(speciality, "id"));
            row.addProperty("specialistName", text(speciality, "name"));
            row.addProperty("specialistDescription", text(speciality, "description"));
            rows.add(row);
        }
        JsonObject reply = AppServer.reply(rows.size() > 0 ? "success" : "fail", start);
        reply.add("specialities", rows);
        return reply;
    }

    private boolean isFavourite(String userId, String favType, String favId) {
        return favourite(userId, favType, favId) != null;
    }

    private JsonElement favourite(String userId, String favType, String favId) {
        for (JsonElement element : server.array("userFavourites")) {
            JsonObject stored = element.getAsJsonObject();
            if (text(stored, "userId").equals(userId) && text(stored, "favType").equalsIgnoreCase(favType)
                    && text(stored, "favId").equals(favId)) {
                return element;
            }
        }
        return null;
    }

    private Object details(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject doctor = doctor(params.getOrDefault("doctorId", ""));
        if (doctor == null) {
            return AppServer.reply("Fail", start);
        }
        String id = text(doctor, "id");
        JsonObject detail = new JsonObject();
        detail.addProperty("id", id);
        detail.addProperty("name", fullName(doctor));
        for (String key : new String[] {"specialityName", "qualification", "phone", "email", "awardRecog"}) {
            detail.addProperty(key, text(doctor, key));
        }
        detail.addProperty("pic", server.picture(text(doctor, "pic")));
        detail.addProperty("avgrate", avgrate(id));
        detail.addProperty("isFavourite", isFavourite(params.getOrDefault("userId", "0"), "Doctor", id));
        JsonArray hospitals = new JsonArray();
        for (JsonElement hospitalId : doctor.getAsJsonArray("hospitals")) {
            JsonObject hospital = server.withPictures(hospital(hospitalId), HospitalsApi.PICTURES);
            hospital.addProperty("hospitalDistance", km(distance(params.getOrDefault("lat", ""), params.getOrDefault("lon", ""),
                    hospital.get("hospitalLat").getAsDouble(), hospital.get("hospitalLong").getAsDouble())));
            hospitals.add(hospital);
        }
        detail.add("hospitals", hospitals);
        JsonObject reply = AppServer.reply("Success", start);
        reply.add("doctor", detail);
        return reply;
    }

    private Object addRate(Map<String, String> params) {
        long start = System.nanoTime();
        if (doctor(params.getOrDefault("doctorId", "")) == null) {
            return AppServer.reply("Fail", start);
        }
        for (String key : new String[] {"fees", "waittime", "attitude", "overall"}) {
            if (!STARS.contains(params.getOrDefault(key, ""))) {
                return AppServer.reply("Fail", start);
            }
        }
        JsonObject rating = new JsonObject();
        for (String key : new String[] {"doctorId", "userId", "fees", "waittime", "attitude", "overall", "recommend",
                "details", "prescription"}) {
            rating.addProperty(key, params.getOrDefault(key, ""));
        }
        rating.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        server.array("doctorRatings").add(rating);
        return AppServer.reply("Success", start);
    }

    private Object callDoctor(Map<String, String> params) {
        long start = System.nanoTime();
        if (doctor(params.getOrDefault("doctorId", "")) == null) {
            return AppServer.reply("Fail", start);
        }
        JsonObject call = new JsonObject();
        for (String key : new String[] {"doctorId", "userId", "deviceID"}) {
            call.addProperty(key, params.getOrDefault(key, ""));
        }
        server.array("doctorCalls").add(call);
        return AppServer.reply("Success", start);
    }
}
