// Stand-in for Google Analytics v3 MapBuilder (not served on Maven Central): builds the hit map
// that EasyTracker.send takes, keyed by Measurement Protocol parameter names.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

    private final Map<String, String> hit = new HashMap<>();

    private MapBuilder() {
    }

    /** An event hit; a null label or value is left out of the map. */
    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder();
        builder.hit.put("&t", "event");
        builder.put("&ec", category);
        builder.put("&ea", action);
        builder.put("&el", label);
        builder.put("&ev", value == null ? null : value.toString());
        return builder;
    }

    private void put(String key, String value) {
        if (value != null) {
            hit.put(key, value);
        }
    }

    public Map<String, String> build() {
        return new HashMap<>(hit);
    }
}
