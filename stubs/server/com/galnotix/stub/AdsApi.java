// Ad server stand-in (the ad service is not rebuilt), on the app server stand-in: serves the ad SDK's
// ads from data/ads.json. "ad" describes the next web ad in turn for a placement (stored with the
// request) with the addresses of its page and click tracker; "adContent" is the ad's HTML page;
// "promoList" the promo rows with their image and back_url addresses; "promoImage" a PNG of the
// row's colour. Clicks, promo back hits, ad statistics and install referrers are stored.
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import javax.imageio.ImageIO;

final class AdsApi {

    private AdsApi() {
    }

    static void register(AppServer server) {
        server.route("ad", params -> {
            JsonArray ads = server.array("webAds");
            JsonArray requests = server.array("adRequests");
            JsonObject ad = ads.get(requests.size() % ads.size()).getAsJsonObject();
            String id = ad.get("id").getAsString();
            JsonObject request = stored(params);
            request.addProperty("id", id);
            requests.add(request);
            JsonObject reply = new JsonObject();
            reply.addProperty("id", id);
            reply.addProperty("type", ad.get("type").getAsString());
            reply.addProperty("show_type", ad.get("show_type").getAsString());
            reply.addProperty("content_url", server.baseUrl() + "adContent?id=" + id);
            reply.addProperty("click_cb_url", server.baseUrl() + "adClick?id=" + id);
            return reply;
        });
        server.route("adContent", params -> find(server.array("webAds"), params.get("id")).get("html").getAsString());
        server.route("promoList", params -> {
            JsonArray rows = new JsonArray();
            for (JsonElement promo : server.array("promos")) {
                String id = promo.getAsJsonObject().get("id").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("image", server.baseUrl() + "promoImage?id=" + id);
                row.addProperty("click_url", promo.getAsJsonObject().get("click_url").getAsString());
                row.addProperty("back_url", server.baseUrl() + "promoBack?id=" + id);
                rows.add(row);
            }
            return rows;
        });
        server.route("promoImage", params -> png(find(server.array("promos"), params.get("id")).get("color").getAsString()));
        server.route("adClick", params -> store(server, "adClicks", params));
        server.route("promoBack", params -> store(server, "promoBacks", params));
        server.route("adStats", params -> store(server, "adStats", params));
        server.route("referrer", params -> store(server, "referrers", params));
    }

    private static JsonObject find(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no item " + id);
    }

    private static JsonObject stored(Map<String, String> params) {
        JsonObject object = new JsonObject();
        params.forEach(object::addProperty);
        return object;
    }

    private static String store(AppServer server, String key, Map<String, String> params) {
        server.array(key).add(stored(params));
        return "ok";
    }

    /** A 48x48 PNG of one colour (hex RGB). */
    static byte[] png(String color) {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, Color.decode("#" + color).getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
