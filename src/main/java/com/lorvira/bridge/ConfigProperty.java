/*
 * Sends the placement map to the page as a config property serialised by JSONObject; a map holding
 * only w 320 describes config: {"w":320}.
 */
package com.lorvira.bridge;

import org.json.JSONObject;

import java.util.Map;

final class ConfigProperty extends Property {
    private final Map<String, Object> config;

    ConfigProperty(Map<String, Object> config) {
        this.config = config;
    }

    @Override
    public final String describe() {
        return "config: " + new JSONObject(config);
    }
}
