// Blog endpoints of the app server stand-in: posts by category with offset paging, search,
// categories, a post with its neighbours and approved comments, subscriptions and new comments
// (stored, held for moderation until approved).
package com.galnotix.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

final class BlogApi {

    static final int PAGE_SIZE = 20;
    static final List<String> PLANS = Arrays.asList("Daily", "Weekly", "Monthly");

    private final AppServer server;

    private BlogApi(AppServer server) {
        this.server = server;
    }

    static void register(AppServer server) {
        BlogApi api = new BlogApi(server);
        server.route("subscribeDevice", api::subscribeDevice);
        server.route("listBlogPosts", api::listPosts);
        server.route("listBlogPostsBySearch", api::searchPosts);
        server.route("listBlogCategories", api::listCategories);
        server.route("getBlogDetails", api::postDetails);
        server.route("subscribeBlog", api::subscribeBlog);
        server.route("addComment", api::addComment);
    }

    private JsonArray array(String key) {
        return server.array(key);
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : "";
    }

    private Object subscribeDevice(Map<String, String> params) {
        long start = System.nanoTime();
        String deviceId = params.getOrDefault("userDeviceID", "");
        if (deviceId.isEmpty()) {
            return AppServer.reply("fail", start);
        }
        JsonArray devices = array("devices");
        if (!devices.contains(new com.google.gson.JsonPrimitive(deviceId))) {
            devices.add(deviceId);
        }
        return AppServer.reply("Success", start);
    }

    private JsonObject category(String id) {
        return server.find("categories", "id", id);
    }

    private List<JsonObject> posts(Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : array("posts")) {
            if (filter.test(element.getAsJsonObject())) {
                found.add(element.getAsJsonObject());
            }
        }
        return found;
    }

    private JsonObject row(JsonObject post) {
        JsonObject row = new JsonObject();
        for (String key : new String[] {"id", "post_title", "post_date", "post_img", "category_id"}) {
            row.addProperty(key, text(post, key));
        }
        JsonObject category = category(text(post, "category_id"));
        row.addProperty("category_name", category == null ? "" : text(category, "name"));
        return row;
    }

    private Object page(List<JsonObject> found, String offsetText, long start) {
        int offset = offsetText == null || offsetText.isEmpty() ? 0 : Integer.parseInt(offsetText);
        JsonArray rows = new JsonArray();
        for (int i = offset; i < Math.min(found.size(), offset + PAGE_SIZE); i++) {
            rows.add(row(found.get(i)));
        }
        JsonObject reply = AppServer.reply(rows.size() > 0 ? "success" : "fail", start);
        reply.addProperty("itemsCount", String.valueOf(found.size()));
        reply.add("posts", rows);
        return reply;
    }

    private Object listPosts(Map<String, String> params) {
        long start = System.nanoTime();
        String categoryId = params.getOrDefault("categoryId", "0");
        return page(posts(post -> categoryId.equals("0") || text(post, "category_id").equals(categoryId)),
                params.get("offset"), start);
    }

    private Object searchPosts(Map<String, String> params) {
        long start = System.nanoTime();
        String key = params.getOrDefault("searchKey", "").toLowerCase(Locale.ROOT);
        return page(posts(post -> !key.isEmpty() && (text(post, "post_title").toLowerCase(Locale.ROOT).contains(key)
                || text(post, "post_content").toLowerCase(Locale.ROOT).contains(key))), params.get("offset"), start);
    }

    private Object listCategories(Map<String, String> params) {
        long start = System.nanoTime();
        JsonObject reply = AppServer.reply(array("categories").size() > 0 ? "success" : "fail", start);
        reply.add("categories", array("categories"));
        return reply;
    }

    private Object postDetails(Map<String, String> params) {
        long start = System.nanoTime();
        String categoryId = params.getOrDefault("categoryId", "0");
        String postId = params.getOrDefault("postId", "");
        List<JsonObject> inCategory = posts(post -> categoryId.equals("0") || categoryId.equals("null")
                || text(post, "category_id").equals(categoryId));
        for (int i = 0; i < inCategory.size(); i++) {
            JsonObject post = inCategory.get(i);
            if (!text(post, "id").equals(postId)) {
                continue;
            }
            JsonObject detail = row(post);
            detail.addProperty("post_content", text(post, "post_content"));
            detail.addProperty("post_share_url", "https://health.example/blog/" + postId);
            detail.addProperty("nextBlogId", i + 1 < inCategory.size() ? text(inCategory.get(i + 1), "id") : "");
            detail.addProperty("prevBlogId", i > 0 ? text(inCategory.get(i - 1), "id") : "");
            JsonArray comments = new JsonArray();
            for (JsonElement comment : array("comments")) {
                JsonObject stored = comment.getAsJsonObject();
                if (text(stored, "postId").equals(postId) && stored.get("approved").getAsBoolean()) {
                    JsonObject shown = stored.deepCopy();
                    shown.remove("postId");
                    shown.remove("approved");
                    comments.add(shown);
                }
            }
            detail.add("comments", comments);
            JsonObject reply = AppServer.reply("success", start);
            reply.add("post", detail);
            return reply;
        }
        return AppServer.reply("fail", start);
    }

    private Object subscribeBlog(Map<String, String> params) {
        long start = System.nanoTime();
        String plan = params.getOrDefault("subscriptionPlan", "");
        String deviceId = params.getOrDefault("userDeviceID", "");
        if (!PLANS.contains(plan) || deviceId.isEmpty()) {
            return AppServer.reply("fail", start);
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("categoryId", params.getOrDefault("categoryId", "0"));
        subscription.addProperty("subscriptionPlan", plan);
        subscription.addProperty("userDeviceID", deviceId);
        subscription.addProperty("userEmail", params.getOrDefault("userEmail", ""));
        array("subscriptions").add(subscription);
        return AppServer.reply("success", start);
    }

    private Object addComment(Map<String, String> params) {
        long start = System.nanoTime();
        String postId = params.getOrDefault("postId", "");
        String content = params.getOrDefault("comment", "").trim();
        if (content.isEmpty() || posts(post -> text(post, "id").equals(postId)).isEmpty()) {
            return AppServer.reply("fail", start);
        }
        JsonArray comments = array("comments");
        JsonObject comment = new JsonObject();
        comment.addProperty("comment_ID", String.valueOf(comments.size() + 1));
        comment.addProperty("postId", postId);
        comment.addProperty("comment_author", params.getOrDefault("commenterName", ""));
        comment.addProperty("comment_author_email", params.getOrDefault("commenterEmail", ""));
        comment.addProperty("comment_date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
        comment.addProperty("comment_content", content);
        comment.addProperty("comment_parent", params.getOrDefault("parentId", "0"));
        comment.addProperty("approved", false);
        comments.add(comment);
        JsonObject reply = AppServer.reply("success", start);
        reply.addProperty("comment_ID", text(comment, "comment_ID"));
        return reply;
    }
}
