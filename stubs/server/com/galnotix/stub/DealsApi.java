// Healthy-deals endpoints of the app server stand-in: deals near a point (distance computed from
// lat/lon, nearest first, totalCount and offset paging), search by text, one business's details
// with its offers (picture addresses pointing at the stand-in), and the deal events (clicks and
// store views), which are stored.
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class DealsApi {

    static final int PAGE_SIZE = 20;
    /** Deals farther than this from the user's point are not near. */
    static final double NEAR_KM = 15;
    static final String[] PICTURES = {"front_facade_image", "reception_image", "left_side_image", "right_side_image"};

    private final AppServer server;

    private DealsApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        DealsApi api = new DealsApi(server);
        server.route("listHealthyDeals", api::listDeals);
        server.route("searchHealthyDeals", api::searchDeals);
        server.route("getHealthyDealDetails", api::dealDetails);
        server.route("logClickEvent", api::logClickEvent);
        server.route("sendTrackerEvents", api::sendTrackerEvents);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    private static Double number(String value) {
        try {
            return Double.valueOf(value);
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonObject business(String businessId) {
        for (JsonElement element : server.array("healthyDeals")) {
            if (text(element.getAsJsonObject(), "business_id").equals(businessId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The matching deals as list rows (no offers) with their distance from the point, nearest first. */
    private List<JsonObject> rows(double lat, double lon, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : server.array("healthyDeals")) {
            JsonObject deal = element.getAsJsonObject();
            Double dealLat = number(text(deal, "lat"));
            Double dealLon = number(text(deal, "lon"));
            if (dealLat == null || dealLon == null) {
                continue;
            }
            double km = distanceKm(lat, lon, dealLat, dealLon);
            JsonObject row = server.withPictures(deal, PICTURES);
            row.remove("offers");
            row.addProperty("distance", String.format(Locale.US, "%.2f", km));
            if (filter.test(row)) {
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingDouble(row -> Double.parseDouble(text(row, "distance"))));
        return rows;
    }

    private Object listDeals(Map<String, String> params) {
        long start = System.nanoTime();
        Double lat = number(params.get("lat"));
        Double lon = number(params.get("lon"));
        if (lat == null || lon == null) {
            return AppServer.reply("fail", start);
        }
        List<JsonObject> near = rows(lat, lon, row -> Double.parseDouble(text(row, "distance")) <= NEAR_KM);
        String offsetText = params.getOrDefault("offset", "0");
        int offset = number(offsetText) == null ? 0 : Math.max(0, number(offsetText).intValue());
        JsonArray page = new JsonArray();
        for (int i = offset; i < Math.min(near.size(), offset + PAGE_SIZE); i++) {
            page.add(near.get(i));
        }
        JsonObject reply = AppServer.reply("success", start);
        reply.addProperty("totalCount", near.size());
        reply.add("deals", page);
        return reply;
    }

    private Object searchDeals(Map<String, String> params) {
        long start = System.nanoTime();
        String key = params.getOrDefault("searchKey", "").trim().toLowerCase(Locale.ROOT);
        Double lat = number(params.get("lat"));
        Double lon = number(params.get("lon"));
        Double limit = number(params.get("limit"));
        if (key.isEmpty() || lat == null || lon == null) {
            return AppServer.reply("fail", start);
        }
        List<JsonObject> found = rows(lat, lon, row -> {
            for (String field : new String[] {"name", "punchline", "locality", "services_available", "products_available"}) {
                if (text(row, field).toLowerCase(Locale.ROOT).contains(key)) {
                    return true;
                }
            }
            return false;
        });
        if (found.isEmpty()) {
            return AppServer.reply("fail", start);
        }
        JsonArray deals = new JsonArray();
        for (int i = 0; i < found.size() && (limit == null || i < limit.intValue()); i++) {
            deals.add(found.get(i));
        }
        JsonObject reply = AppServer.reply("success", start);
        reply.addProperty("totalCount", found.size());
        reply.add("deals", deals);
        return reply;
    }

    /** An array with one element per business found: its deals object (with offers) and the server time. */
    private Object dealDetails(Map<String, String> params) {
        long start = System.nanoTime();
        JsonArray reply = new JsonArray();
        JsonObject deal = business(params.getOrDefault("businessId", ""));
        if (deal != null) {
            JsonObject element = AppServer.reply("success", start);
            element.add("deals", server.withPictures(deal, PICTURES));
            reply.add(element);
        }
        return reply;
    }

    private boolean storeEvent(String businessId, String dealId, String eventName, Map<String, String> params) {
        if (business(businessId) == null || eventName.isEmpty()) {
            return false;
        }
        JsonObject event = new JsonObject();
        event.addProperty("businessId", businessId);
        event.addProperty("dealId", dealId);
        event.addProperty("eventName", eventName);
        for (String key : new String[] {"userId", "userPhone", "userEmail", "city", "userLocality", "deviceId"}) {
            if (params.containsKey(key)) {
                event.addProperty(key, params.get(key));
            }
        }
        server.array("dealEvents").add(event);
        return true;
    }

    private Object logClickEvent(Map<String, String> params) {
        long start = System.nanoTime();
        boolean stored = storeEvent(params.getOrDefault("businessId", ""), params.getOrDefault("dealId", ""),
                params.getOrDefault("eventName", ""), params);
        return AppServer.reply(stored ? "success" : "fail", start);
    }

    private Object sendTrackerEvents(Map<String, String> params) {
        long start = System.nanoTime();
        JsonArray events;
        try {
            events = JsonParser.parseString(params.getOrDefault("eventArray", "")).getAsJsonArray();
        } catch (RuntimeException e) {
            return AppServer.reply("fail", start);
        }
        int stored = 0;
        for (JsonElement element : events) {
            JsonObject event = element.getAsJsonObject();
            if (storeEvent(text(event, "business_id"), text(event, "deal_id"), text(event, "event_name"), Map.of())) {
                stored++;
            }
        }
        JsonObject reply = AppServer.reply(stored > 0 ? "success" : "fail", start);
        reply.addProperty("stored", stored);
        return reply;
    }
}
