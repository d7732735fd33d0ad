// Account endpoints of the app server stand-in: the users (stored under "users"), sign-in with the
// phone (or e-mail) and password checked, the phone check, sign-up and Facebook registration
// (SocialType "Facebook"), the completion of a sign-up with the code sent by SMS (the messages the
// server would send are stored under "smsMessages"), password reset for a known e-mail (stored
// under "passwordResets"), a user's favourites, and the encode/decode requests (the values of the
// request's JSON object to or from Base64).
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.function.UnaryOperator;

final class AccountApi {

    /** The SMS sender name the app's SMS receiver accepts. */
    static final String SMS_SENDER = "MEDINF";

    private final AppServer server;
    private final SecureRandom random = new SecureRandom();

    private AccountApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        AccountApi api = new AccountApi(server);
        server.route("signIn", api::signIn);
        server.route("checkPhone", api::checkPhone);
        server.route("signUp", api::signUp);
        server.route("register", api::completeSignUp);
        server.route("resetPassword", api::resetPassword);
        server.route("encodeRequest", params -> api.convert(params, value -> Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8))));
        server.route("decodeRequest", params -> api.convert(params, value -> new String(Base64.getDecoder().decode(value), StandardCharsets.UTF_8)));
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private JsonObject findUser(String key, String value) {
        if (value.isEmpty()) {
            return null;
        }
        for (JsonElement user : server.array("users")) {
            if (text(user.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject fail(String errorCode, long start) {
        JsonObject reply = AppServer.reply("Fail", start);
        reply.addProperty("error_code", errorCode);
        return reply;
    }

    private static JsonObject signedIn(JsonObject user, long start) {
        JsonObject reply = AppServer.reply("Success", start);
        reply.addProperty("user_id", text(user, "user_id"));
        reply.addProperty("email", text(user, "email"));
        reply.addProperty("phone", text(user, "phone"));
        return reply;
    }

    private Object signIn(Map<String, String> params) {
        long start = System.nanoTime();
        String login = params.getOrDefault("phone", "").trim();
        JsonObject user = findUser("phone", login);
        if (user == null) {
            user = findUser("email", login);
        }
        if (user == null || text(user, "password").isEmpty() || !text(user, "password").equals(params.getOrDefault("password", ""))) {
            return fail("ERR_1", start);
        }
        return signedIn(user, start);
    }

    private Object checkPhone(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject reply = AppServer.reply("Success", start);
        reply.addProperty("phoneExists", findUser("phone", params.getOrDefault("phone", "").trim()) == null ? "0" : "1");
        return reply;
    }

    /** ERR_1: the e-mail has an account, ERR_2: the phone has one, ERR_4: a field is missing. */
    private Object signUp(Map<String, String> params) {
        long start = System.nanoTime();
        String email = params.getOrDefault("email", "").trim();
        String phone = params.getOrDefault("phone", "").trim();
        String facebookId = params.getOrDefault("facebookId", "").trim();
        if ("Facebook".equalsIgnoreCase(params.getOrDefault("SocialType", ""))) {
            if (facebookId.isEmpty()) {
                return fail("ERR_4", start);
            }
            JsonObject user = findUser("facebookId", facebookId);
            if (user == null) {
                user = findUser("email", email);
                if (user != null) {
                    user.addProperty("facebookId", facebookId);
                }
            }
            if (user == null) {
                if (email.isEmpty()) {
                    return fail("ERR_4", start);
                }
                user = newUser(email, "", "", facebookId, true);
            }
            return signedIn(user, start);
        }
        if (email.isEmpty() || phone.isEmpty() || params.getOrDefault("password", "").isEmpty()) {
            return fail("ERR_4", start);
        }
        if (findUser("email", email) != null) {
            return fail("ERR_1", start);
        }
        if (findUser("phone", phone) != null) {
            return fail("ERR_2", start);
        }
        JsonObject user = newUser(email, phone, params.get("password"), "", false);
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("sender", SMS_SENDER);
        sms.addProperty("code", String.format("%06d", random.nextInt(1000000)));
        sms.addProperty("message", "Your verification code: " + text(sms, "code"));
        server.array("smsMessages").add(sms);
        return signedIn(user, start);
    }

    private JsonObject newUser(String email, String phone, String password, String facebookId, boolean verified) {
        int lastId = 0;
        for (JsonElement user : server.array("users")) {
            lastId = Math.max(lastId, Integer.parseInt(text(user.getAsJsonObject(), "user_id")));
        }
        JsonObject user = new JsonObject();
        user.addProperty("user_id", String.valueOf(lastId + 1));
        user.addProperty("email", email);
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("facebookId", facebookId);
        user.addProperty("verified", verified);
        server.array("users").add(user);
        return user;
    }

    /** The code of the last SMS sent to the phone verifies its account. */
    private Object completeSignUp(Map<String, String> params) {
        long start = System.nanoTime();
        String phone = params.getOrDefault("phone", "").trim();
        String code = "";
        for (JsonElement sms : server.array("smsMessages")) {
            if (text(sms.getAsJsonObject(), "phone").equals(phone)) {
                code = text(sms.getAsJsonObject(), "code");
            }
        }
        JsonObject user = findUser("phone", phone);
        if (user == null || code.isEmpty() || !code.equals(params.getOrDefault("code", "").trim())) {
            return fail("ERR_5", start);
        }
        user.addProperty("verified", true);
        return AppServer.reply("Success", start);
    }

    /** ERR_4: no e-mail given, ERR_3: no account has it. */
    private Object resetPassword(Map<String, String> params) {
        long start = System.nanoTime();
        String email = params.getOrDefault("email", "").trim();
        if (email.isEmpty()) {
            return fail("ERR_4", start);
        }
        if (findUser("email", email) == null) {
            return fail("ERR_3", start);
        }
        JsonObject reset = new JsonObject();
        reset.addProperty("email", email);
        server.array("passwordResets").add(reset);
        return AppServer.reply("Success", start);
    }

    /** Each value of the request's JSON object, converted; a request that is no JSON object fails. */
    private Object convert(Map<String, String> params, UnaryOperator<String> conversion) {
        long start = System.nanoTime();
        try {
            JsonObject request = JsonParser.parseString(params.getOrDefault("request", "")).getAsJsonObject();
            JsonObject converted = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : request.entrySet()) {
                converted.addProperty(entry.getKey(), conversion.apply(entry.getValue().getAsString()));
            }
            JsonObject reply = AppServer.reply("Success", start);
            reply.add("response", converted);
            return reply;
        } catch (RuntimeException e) {
            return AppServer.reply("Fail", start);
        }
    }
}
