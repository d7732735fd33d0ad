// Push endpoints of the app server stand-in: device registration (the reply "true" registers, as
// PushRegistrationTask reads it) and the notification status reports, both stored.
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

final class PushApi {

    private PushApi() {
    }

    static void register(AppServer server) {
        server.route("registerDevice", params -> {
            String deviceId = params.getOrDefault("deviceID", "");
            if (deviceId.isEmpty()) {
                return "false";
            }
            JsonObject registration = new JsonObject();
            registration.addProperty("deviceID", deviceId);
            registration.addProperty("registrationId", params.getOrDefault("registrationId", ""));
            server.array("registrations").add(registration);
            return "true";
        });
        server.route("notificationStatus", params -> {
            long start = System.nanoTime();
            JsonObject report = new JsonObject();
            for (Map.Entry<String, String> param : params.entrySet()) {
                report.addProperty(param.getKey(), param.getValue());
            }
            server.array("notificationReports").add(report);
            return AppServer.reply("success", start);
        });
    }
}
