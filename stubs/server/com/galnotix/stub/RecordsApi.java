// Medical record and suggestion endpoints of the app server stand-in: the user's records stored with
// their pictures (listed newest first with the pictures' addresses, uploaded, deleted, each picture
// served), the cities (listed and searched by name) with their localities, and the suggestions of a
// doctor or hospital, stored once each.
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Locale;
import java.util.Map;

final class RecordsApi {

    private final AppServer server;

    private RecordsApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        RecordsApi api = new RecordsApi(server);
        server.route("listMedicalRecords", api::listMedicalRecords);
        server.route("recordPicture", api::recordPicture);
        server.route("addMedicalRecord", api::addMedicalRecord);
        server.route("deleteMedicalRecord", api::deleteMedicalRecord);
        server.route("searchCity", api::searchCity);
        server.route("listCity", api::listCity);
        server.route("addUserSuggestions", api::addUserSuggestion);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private JsonObject record(String id) {
        return server.find("medicalRecords", "id", id);
    }

    /** The user's records, newest first, each picture as the address it is served at. */
    private Object listMedicalRecords(Map<String, String> params) {
        long start = System.nanoTime();
        String userId = params.getOrDefault("user_id", "");
        JsonArray stored = server.array("medicalRecords");
        JsonArray rows = new JsonArray();
        for (int i = stored.size() - 1; i >= 0; i--) {
            JsonObject record = stored.get(i).getAsJsonObject();
            if (!text(record, "user_id").equals(userId)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("medRecordId", text(record, "id"));
            row.addProperty("medRecordDoctorName", text(record, "doctorName"));
            row.addProperty("medRecordHospitalName", text(record, "hospitalName"));
            row.addProperty("medRecordCreatedDate", text(record, "reportDate"));
            JsonArray pictures = record.getAsJsonArray("pictures");
            String[] keys = {"medRecordImageFirst", "medRecordImageSecond"};
            for (int n = 0; n < pictures.size() && n < keys.length; n++) {
                row.addProperty(keys[n], server.baseUrl() + "recordPicture?id=" + text(record, "id") + "&n=" + (n + 1));
            }
            rows.add(row);
        }
        JsonObject reply = AppServer.reply("Success", start);
        reply.add("records", rows);
        return reply;
    }

    /** The stored bytes of a record's picture n (1 or 2). */
    private Object recordPicture(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject record = record(params.getOrDefault("id", ""));
        int n;
        try {
            n = Integer.parseInt(params.getOrDefault("n", ""));
        } catch (NumberFormatException e) {
            n = 0;
        }
        if (record == null || n < 1 || n > record.getAsJsonArray("pictures").size()) {
            return AppServer.reply("Fail", start);
        }
        return Base64.getDecoder().decode(record.getAsJsonArray("pictures").get(n - 1).getAsString());
    }

    /** Stores a record of the user with its date, its doctor or hospital and its pictures (Base64). */
    private Object addMedicalRecord(Map<String, String> params) {
        long start = System.nanoTime();
        String userId = params.getOrDefault("user_id", "");
        String doctorName = params.getOrDefault("doctorName", "").trim();
        String hospitalName = params.getOrDefault("hospitalName", "").trim();
        String reportDate = params.getOrDefault("reportDate", "").trim();
        if (userId.isEmpty() || reportDate.isEmpty() || (doctorName.isEmpty() && hospitalName.isEmpty())) {
            return AppServer.reply("Fail", start);
        }
        JsonArray pictures = new JsonArray();
        for (String key : new String[] {"imageFirst", "imageSecond"}) {
            String picture = params.getOrDefault(key, "");
            if (!picture.isEmpty()) {
                pictures.add(picture);
            }
        }
        int id = 0;
        for (JsonElement element : server.array("medicalRecords")) {
            id = Math.max(id, Integer.parseInt(text(element.getAsJsonObject(), "id")));
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(id + 1));
        record.addProperty("user_id", userId);
        record.addProperty("doctorName", doctorName);
        record.addProperty("hospitalName", hospitalName);
        record.addProperty("city", params.getOrDefault("city", ""));
        record.addProperty("reportDate", reportDate);
        record.add("pictures", pictures);
        server.array("medicalRecords").add(record);
        return AppServer.reply("Success", start);
    }

    /** Deletes the user's record; another user's or an unknown one fails. */
    private Object deleteMedicalRecord(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject record = record(params.getOrDefault("record_id", ""));
        if (record == null || !text(record, "user_id").equals(params.getOrDefault("user_id", ""))) {
            return AppServer.reply("Fail", start);
        }
        server.array("medicalRecords").remove(record);
        return AppServer.reply("Success", start);
    }

    private static JsonObject city(JsonObject stored) {
        JsonObject city = new JsonObject();
        city.addProperty("id", text(stored, "id"));
        city.addProperty("name", text(stored, "name"));
        return city;
    }

    /** The cities whose names hold the key; {"Status": ...} when none does. */
    private Object searchCity(Map<String, String> params) {
        long start = System.nanoTime();
        String key = params.getOrDefault("searchKey", "").trim().toLowerCase(Locale.ROOT);
        JsonArray cities = new JsonArray();
        for (JsonElement element : server.array("locationCities")) {
            if (!key.isEmpty() && text(element.getAsJsonObject(), "name").toLowerCase(Locale.ROOT).contains(key)) {
                cities.add(city(element.getAsJsonObject()));
            }
        }
        JsonObject reply = new JsonObject();
        if (cities.size() == 0) {
            reply.addProperty("Status", "No city found");
            return reply;
        }
        reply = AppServer.reply("Success", start);
        reply.remove("status");
        reply.add("city", cities);
        return reply;
    }

    private Object listCity(Map<String, String> params) {
        long start = System.nanoTime();
        JsonArray cities = new JsonArray();
        for (JsonElement element : server.array("locationCities")) {
            cities.add(city(element.getAsJsonObject()));
        }
        JsonObject reply = AppServer.reply("Success", start);
        reply.add("city", cities);
        return reply;
    }

    /** Stores the suggestion; the same doctor or hospital in the same city is suggested once. */
    private Object addUserSuggestion(Map<String, String> params) {
        long start = System.nanoTime();
        String cityId = params.getOrDefault("city_id", "");
        String doctorName = params.getOrDefault("doctor_name", "").trim();
        String hospitalName = params.getOrDefault("hospital_name", "").trim();
        if (cityId.isEmpty() || (doctorName.isEmpty() && hospitalName.isEmpty())) {
            JsonObject reply = AppServer.reply("Fail", start);
            reply.addProperty("desc", "Please name a doctor or a hospital in your city.");
            return reply;
        }
        for (JsonElement element : server.array("userSuggestions")) {
            JsonObject stored = element.getAsJsonObject();
            if (text(stored, "city_id").equals(cityId) && text(stored, "doctor_name").equalsIgnoreCase(doctorName)
                    && text(stored, "hospital_name").equalsIgnoreCase(hospitalName)) {
                JsonObject reply = AppServer.reply("Fail", start);
                reply.addProperty("desc", "This doctor or hospital has been suggested already.");
                return reply;
            }
        }
        JsonObject suggestion = new JsonObject();
        for (Map.Entry<String, String> param : params.entrySet()) {
            suggestion.addProperty(param.getKey(), param.getValue().trim());
        }
        server.array("userSuggestions").add(suggestion);
        return AppServer.reply("Success", start);
    }
}
