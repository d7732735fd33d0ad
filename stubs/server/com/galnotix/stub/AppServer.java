// Stand-in for the app's server (the real one cannot be had): a small working replacement on the
// JDK's HTTP server. Content comes from the JSON files of stubs/server/data/ (one a part of the app,
// their top-level keys merged) and is kept in memory; each
// endpoint computes its reply from the request's form parameters and the stored state. Picture
// addresses in the replies point at this stand-in ("picture"), which serves a plain PNG for each.
package com.galnotix.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;

public final class AppServer {

    public static final Path DEFAULT_DATA = Paths.get("stubs/server/data");
    static final Gson GSON = new Gson();

    final JsonObject data;
    private final HttpServer http;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    private AppServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        BlogApi.register(this);
        PushApi.register(this);
        HospitalsApi.register(this);
        HospitalDetailsApi.register(this);
        AccountApi.register(this);
        LocationApi.register(this);
        AdsApi.register(this);
        FavouritesApi.register(this);
        RecordsApi.register(this);
        DealsApi.register(this);
        DoctorsApi.register(this);
        route("picture", params -> AdsApi.png("b0bec5"));
    }

    /** Starts the server on 127.0.0.1 at the port (0: any free port) with the data folder's content. */
    public static AppServer start(int port, Path dataFolder) throws IOException {
        JsonObject data = new JsonObject();
        try (Stream<Path> files = Files.list(dataFolder)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json")).sorted()::iterator) {
                JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                        .forEach(entry -> data.add(entry.getKey(), entry.getValue()));
            }
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        AppServer server = new AppServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        AppServer server = start(port, args.length > 1 ? Paths.get(args[1]) : DEFAULT_DATA);
        System.out.println("App server stand-in on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    void route(String endpoint, Function<Map<String, String>, Object> handler) {
        routes.put("/" + endpoint, handler);
    }

    /** The stored list under the key, made empty when the data file has none. */
    JsonArray array(String key) {
        if (!data.has(key)) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The stored item of the list under the key whose idKey is the id, or null. */
    JsonObject find(String key, String idKey, String id) {
        for (JsonElement element : array(key)) {
            JsonElement value = element.getAsJsonObject().get(idKey);
            if (value != null && value.getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The address at which this stand-in serves a stored picture (named by its file name); "" for none. */
    String picture(String stored) {
        return stored.isEmpty() ? "" : baseUrl() + "picture?name="
                + URLEncoder.encode(stored.substring(stored.lastIndexOf('/') + 1), StandardCharsets.UTF_8);
    }

    /** A copy of the stored object whose pictures under the keys (those it has, not empty) point at this stand-in. */
    JsonObject withPictures(JsonObject stored, String... keys) {
        JsonObject copy = stored.deepCopy();
        for (String key : keys) {
            if (copy.has(key) && !copy.get(key).isJsonNull() && !copy.get(key).getAsString().isEmpty()) {
                copy.addProperty(key, picture(copy.get(key).getAsString()));
            }
        }
        return copy;
    }

    /** The stored state of one part of the data file, e.g. "posts". */
    public JsonElement get(String key) {
        return data.get(key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Function<Map<String, String>, Object> handler = routes.get(exchange.getRequestURI().getPath());
        int status = 200;
        String body;
        byte[] bytes = null;
        if (handler == null) {
            status = 404;
            body = "{\"status\":\"fail\",\"message\":\"no such endpoint\"}";
        } else {
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                params.putAll(parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            }
            Object reply;
            synchronized (this) {
                reply = handler.apply(params);
            }
            body = reply instanceof String ? (String) reply : GSON.toJson(reply);
            if (reply instanceof byte[]) {
                bytes = (byte[]) reply;
            }
        }
        if (bytes == null) {
            bytes = body.getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    /** A reply object with the status and the time the server took, as every endpoint sends. */
    static JsonObject reply(String status, long startNanos) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", status);
        reply.addProperty("server_processtime", String.valueOf((System.nanoTime() - startNanos) / 1000000));
        return reply;
    }
}
