// Location endpoints of the app server stand-in: the city and locality at a point (the nearest
// locality with coordinates; its city when it lies within the city's radius, else no served city),
// a geolocation service finding a point from cell or Wi-Fi ids, the app's cities, a city's id by
// name, a city's localities, user tokens (made once per user and kept) and session reports (stored).
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

final class LocationApi {

    private final AppServer server;

    private LocationApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        LocationApi api = new LocationApi(server);
        server.route("getLocFromLL", api::locationDetails);
        server.route("geolocation", api::geolocation);
        server.route("getAppCities", api::appCities);
        server.route("getCityFromLocation", api::cityId);
        server.route("listlocation", api::localities);
        server.route("getToken", api::token);
        server.route("trackSession", api::trackSession);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private static String millis(long startNanos) {
        return String.valueOf((System.nanoTime() - startNanos) / 1000000);
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject city(String key, String value) {
        for (JsonElement element : server.array("locationCities")) {
            if (text(element.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private Object locationDetails(Map<String, String> params) {
        long start = System.nanoTime();
        double latitude;
        double longitude;
        try {
            latitude = Double.parseDouble(params.getOrDefault("latitude", ""));
            longitude = Double.parseDouble(params.getOrDefault("longitude", ""));
        } catch (NumberFormatException e) {
            return AppServer.reply("fail", start);
        }
        JsonObject nearest = null;
        double nearestKm = Double.MAX_VALUE;
        for (JsonElement element : server.array("locationLocalities")) {
            JsonObject locality = element.getAsJsonObject();
            if (text(locality, "lat").isEmpty() || text(locality, "lon").isEmpty()) {
                continue;
            }
            double km = distanceKm(latitude, longitude, Double.parseDouble(text(locality, "lat")),
                    Double.parseDouble(text(locality, "lon")));
            if (km < nearestKm) {
                nearest = locality;
                nearestKm = km;
            }
        }
        String addressTime = millis(start);
        JsonObject city = nearest == null ? null : city("id", text(nearest, "cityId"));
        boolean served = city != null && nearestKm <= city.get("radiusKm").getAsDouble();
        JsonObject reply = new JsonObject();
        reply.addProperty("ActualCity", served ? text(city, "name") : "");
        reply.addProperty("SubLocality", served ? text(nearest, "name") : "");
        reply.addProperty("FullAddress", served ? text(nearest, "address") : "");
        reply.addProperty("CityId", served ? text(city, "id") : "");
        reply.addProperty("get_address_server_processtime", addressTime);
        reply.addProperty("validate_city_server_processtime", millis(start));
        reply.addProperty("getLocFromLL_server_processtime", millis(start));
        return reply;
    }

    private Object geolocation(Map<String, String> params) {
        JsonObject found = null;
        for (JsonElement element : server.array("cellTowers")) {
            JsonObject cell = element.getAsJsonObject();
            boolean same = true;
            for (String key : new String[] {"mcc", "mnc", "lac", "cid"}) {
                same &= text(cell, key).equals(params.getOrDefault(key, ""));
            }
            if (same) {
                found = cell;
            }
        }
        String bssId = params.getOrDefault("bssId", "");
        for (JsonElement element : server.array("wifiAccessPoints")) {
            if (found == null && !bssId.isEmpty() && text(element.getAsJsonObject(), "bssid").equalsIgnoreCase(bssId)) {
                found = element.getAsJsonObject();
            }
        }
        JsonObject reply = new JsonObject();
        if (found == null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 404);
            error.addProperty("message", "notFound");
            reply.add("error", error);
            return reply;
        }
        JsonObject location = new JsonObject();
        location.add("lat", found.get("lat"));
        location.add("lng", found.get("lng"));
        reply.add("location", location);
        reply.add("accuracy", found.get("accuracy"));
        return reply;
    }

    private Object appCities(Map<String, String> params) {
        long start = System.nanoTime();
        JsonArray names = new JsonArray();
        for (JsonElement element : server.array("locationCities")) {
            names.add(text(element.getAsJsonObject(), "name"));
        }
        JsonObject reply = AppServer.reply("Success", start);
        reply.add("AppCities", names);
        return reply;
    }

    private Object cityId(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject city = city("name", params.getOrDefault("city", "").trim());
        JsonObject reply = AppServer.reply(city == null ? "fail" : "Success", start);
        if (city != null) {
            reply.addProperty("cityid", text(city, "id"));
        }
        return reply;
    }

    private Object localities(Map<String, String> params) {
        long start = System.nanoTime();
        String cityId = params.getOrDefault("cityId", "");
        JsonArray rows = new JsonArray();
        for (JsonElement element : server.array("locationLocalities")) {
            JsonObject locality = element.getAsJsonObject();
            if (text(locality, "cityId").equals(cityId)) {
                JsonObject row = new JsonObject();
                for (String key : new String[] {"id", "name", "lat", "lon", "address"}) {
                    row.addProperty(key, text(locality, key));
                }
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return AppServer.reply("fail", start);
        }
        JsonObject reply = new JsonObject();
        reply.add("location", rows);
        reply.addProperty("server_processtime", millis(start));
        return reply;
    }

    private Object token(Map<String, String> params) {
        long start = System.nanoTime();
        String userId = params.getOrDefault("user_id", "");
        if (userId.isEmpty()) {
            return AppServer.reply("fail", start);
        }
        JsonObject kept = null;
        for (JsonElement element : server.array("userTokens")) {
            if (text(element.getAsJsonObject(), "user_id").equals(userId)) {
                kept = element.getAsJsonObject();
            }
        }
        if (kept == null) {
            kept = new JsonObject();
            kept.addProperty("user_id", userId);
            kept.addProperty("token", UUID.randomUUID().toString());
            server.array("userTokens").add(kept);
        }
        JsonObject reply = AppServer.reply("Success", start);
        reply.addProperty("token", text(kept, "token"));
        return reply;
    }

    private Object trackSession(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject report = new JsonObject();
        for (Map.Entry<String, String> param : params.entrySet()) {
            report.addProperty(param.getKey(), param.getValue());
        }
        server.array("sessionReports").add(report);
        return AppServer.reply("success", start);
    }
}
