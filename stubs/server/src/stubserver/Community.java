// The stand-in's member classes, comments, likes and trials (stubs/server): what a member collects, signs up for, comments, likes or applies for stays in the replies read after it.
package stubserver;

import static stubserver.StubServer.readText;
import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A member class collected (crv.ole.memberClass.collect) or signed up for (activityApply, cancelled by activityApplyCancel), a comment sent on a video or
 * review (sendContentComment), a like of a product comment or trial report (crv.ole.product.comment.like,
 * crv.ole.trialReport.like) and a trial applied for (crv.ole.product.trial.apply), each kept and laid over the replies
 * read from file that show it.
 */
final class Community {

    private final File gw;
    /** Each class's collect_status as the member's collect left it, by the class id, oldest first. */
    private final Map<String, String> collected = new java.util.LinkedHashMap<>();
    /** The sign-ups sent (activity_id, activity_shop_id, shop_code...) with their status (已报名, 已取消报名), by the class id, oldest first. */
    private final Map<String, JsonObject> applied = new java.util.LinkedHashMap<>();
    /** The comments sent (content_id, comment_content, image_urls), each with its id and time, newest first. */
    private final List<JsonObject> comments = new ArrayList<>();
    /** Each like object changed so far ({status, likesCount}), by "likes " plus the comment id or "likesInfo " plus the report id. */
    private final Map<String, JsonObject> likes = new HashMap<>();
    /** The trials applied for (productId, activeId), newest first. */
    private final List<JsonObject> trials = new ArrayList<>();

    Community(File gw) {
        this.gw = gw;
    }

    /**
     * A change sent: memberClass.collect (the class of goodsId.collect_id reads collected unless isWebFav, its state before);
     * memberClass.activityApply (the sign-up is kept by its activity_id), activityApplyCancel (the sign-up of activityId's
     * activity_id reads cancelled); memberClass.sendContentComment (the comment is kept
     * for its content_id); product.comment.like and trialReport.like (the comment of commentId, the report of id, turns liked
     * with one more like, or back with one less, from its like in its reply's file); product.trial.apply (productId and activeId).
     */
    synchronized void change(String apiId, String params) throws IOException {
        if (!params.startsWith("{") || !apiId.matches("crv\\.ole\\.(memberClass\\.(collect|activityApply|activityApplyCancel|sendContentComment)|product\\.(comment\\.like|trial\\.apply)|trialReport\\.like)")) {
            return;
        }
        JsonObject sent = new JsonParser().parse(params).getAsJsonObject();
        if (apiId.endsWith("collect") && sent.has("goodsId") && sent.get("goodsId").isJsonObject()) {
            collected.remove(text(sent.getAsJsonObject("goodsId"), "collect_id"));
            collected.put(text(sent.getAsJsonObject("goodsId"), "collect_id"), text(sent, "isWebFav").equals("true") ? "N" : "Y");
        } else if (apiId.endsWith("activityApply")) {
            sent.addProperty("status", "已报名");
            applied.remove(text(sent, "activity_id"));
            applied.put(text(sent, "activity_id"), sent);
        } else if (apiId.endsWith("activityApplyCancel") && sent.has("activityId") && sent.get("activityId").isJsonObject()) {
            JsonObject cancel = sent.getAsJsonObject("activityId");
            applied.putIfAbsent(text(cancel, "activity_id"), cancel);
            applied.get(text(cancel, "activity_id")).addProperty("status", "已取消报名");
        } else if (apiId.endsWith("sendContentComment")) {
            sent.addProperty("id", "C" + (comments.size() + 1));
            sent.addProperty("time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            comments.add(0, sent);
        } else if (apiId.endsWith("trial.apply")) {
            trials.add(0, sent);
        } else {
            boolean comment = apiId.contains("comment");
            String key = (comment ? "likes " : "likesInfo ") + text(sent, comment ? "commentId" : "id");
            if (!likes.containsKey(key)) {
                File file = StubServer.recordFile(gw, comment ? "crv.ole.product.getProductAppraise" : "crv.ole.trialReport.getInfo", params);
                List<JsonObject> found = file.isFile() ? likesOf(new JsonParser().parse(readText(file)), key, new ArrayList<>()) : new ArrayList<>();
                likes.put(key, found.isEmpty() ? new JsonParser().parse("{\"status\":0,\"likesCount\":\"0\"}").getAsJsonObject() : found.get(0).deepCopy());
            }
            JsonObject like = likes.get(key);
            boolean liked = text(like, "status").equals("1");
            like.addProperty("status", liked ? 0 : 1);
            like.addProperty("likesCount", String.valueOf(Integer.parseInt(text(like, "likesCount")) + (liked ? -1 : 1)));
        }
    }

    /** Whether the class of the id is signed up for and not cancelled. */
    private boolean signedUp(String id) {
        return applied.containsKey(id) && text(applied.get(id), "status").equals("已报名");
    }

    /**
     * A reply read from file with what is kept laid over it: a class's detail (getMemberClassroomActivityDetail) its
     * collect_status and collect_amount, and once signed up apply_status APPLIED and one more apply_people at the store's time
     * picked; activityApplyCheck is_apply Y for a class signed up for, and activityApplyPage the sign-up sent (its store's
     * time's city, store, address, time and points, the name and phone); getApplyClassroom (its first page) each class signed
     * up for or cancelled as 已报名 or 已取消报名 at its store's city and time, a class not listed first with its name and
     * picture; getCollectClassroom (its first page) without the classes uncollected, and each class collected, not listed, first
     * with its name and picture; getContentComment (its
     * first page) the comments sent on its contentId first, as the member's, and a video's or review's detail one more
     * comment_amount each; the likes' replies and each row they change (getProductAppraise, trialReport.get, searchlist,
     * getInfo) their status and likesCount; product.trial.getApply (not its history) each trial applied for, not listed, first,
     * with its product's name and picture (product.getTryOutProductDetails).
     */
    synchronized String reply(String apiId, String params, String file) throws IOException {
        if (!apiId.matches("crv\\.ole\\.(memberClass\\.(getMemberClassroomActivityDetail|activityApplyCheck|activityApplyPage|getApplyClassroom|getCollectClassroom|getContentComment|getMemberClassVideoDetail|getMemberActivityReviewDetail)"
                + "|product\\.(comment\\.like|getProductAppraise|trial\\.getApply)|trialReport\\.(like|get|searchlist|getInfo))") || !params.startsWith("{")) {
            return file;
        }
        JsonObject sent = new JsonParser().parse(params).getAsJsonObject();
        JsonObject reply = new JsonParser().parse(file).getAsJsonObject();
        JsonObject data = reply.get("data") != null && reply.get("data").isJsonObject() ? reply.getAsJsonObject("data") : new JsonObject();
        String id = text(data, "id");
        if (apiId.endsWith("getMemberClassroomActivityDetail") && !text(data, "collect_status").equals(collected.getOrDefault(id, text(data, "collect_status")))) {
            data.addProperty("collect_status", collected.get(id));
            data.addProperty("collect_amount", data.get("collect_amount").getAsInt() + (collected.get(id).equals("Y") ? 1 : -1));
        }
        if (apiId.endsWith("getMemberClassroomActivityDetail") && signedUp(id)) {
            data.addProperty("apply_status", "APPLIED");
            for (JsonElement shop : data.has("apply_shop_info_list") ? data.getAsJsonArray("apply_shop_info_list") : new JsonArray()) {
                if (text(shop.getAsJsonObject(), "id").equals(text(applied.get(id), "activity_shop_id")) && text(shop.getAsJsonObject(), "apply_people").matches("\\d+")) {
                    shop.getAsJsonObject().addProperty("apply_people", String.valueOf(shop.getAsJsonObject().get("apply_people").getAsInt() + 1));
                }
            }
        }
        if (apiId.endsWith("activityApplyCheck") && signedUp(text(sent, "activityId"))) {
            data.addProperty("is_apply", "Y");
        }
        if (apiId.endsWith("activityApplyPage") && signedUp(text(sent, "activityId"))) {
            JsonObject application = applied.get(text(sent, "activityId"));
            JsonObject time = shopTime(application);
            for (String field : new String[] {"activity_id", "activity_shop_id", "shop_code"}) {
                data.add(field, application.get(field));
            }
            for (String field : new String[] {"city_name", "shop_name", "address", "time_str", "apply_cost"}) {
                data.add(field, time.get(field));
            }
            data.add("user_name", application.get("user_name"));
            data.add("user_mobile", application.get("user_phone"));
        }
        if (apiId.endsWith("getApplyClassroom") && text(sent, "page").matches("1?") && data.has("items")) {
            for (JsonObject application : applied.values()) {
                data.add("items", listed(data.getAsJsonArray("items"), application));
            }
        }
        if (apiId.endsWith("getCollectClassroom") && text(sent, "page").matches("1?") && data.has("items")) {
            JsonArray items = data.getAsJsonArray("items");
            for (Map.Entry<String, String> collect : collected.entrySet()) {
                items = first(collect.getValue().equals("Y") ? row(data.getAsJsonArray("items"), collect.getKey()) : null, collect.getKey(), items);
            }
            data.add("items", items);
        }
        if (apiId.endsWith("getContentComment") && text(sent, "page").matches("1?") && data.has("items")) {
            JsonArray items = new JsonArray();
            File user = new File(gw, "crv.ole.user.getUserInfo.json");
            JsonObject member = user.isFile() ? new JsonParser().parse(readText(user)).getAsJsonObject().getAsJsonObject("RETURN_DATA") : new JsonObject();
            for (JsonObject comment : comments) {
                if (text(comment, "content_id").equals(text(sent, "contentId")) && data.getAsJsonArray("items").size() > 0) {
                    JsonObject row = data.getAsJsonArray("items").get(0).getAsJsonObject().deepCopy();
                    row.add("id", comment.get("id"));
                    row.add("time", comment.get("time"));
                    row.add("content", comment.get("comment_content"));
                    row.add("image_urls", comment.get("image_urls"));
                    row.add("user_name", member.has("nickname") ? member.get("nickname") : row.get("user_name"));
                    row.add("avatar", member.has("userimage") ? member.get("userimage") : row.get("avatar"));
                    row.addProperty("thumb_amount", 0);
                    row.addProperty("thumb_flag", "N");
                    items.add(row);
                }
            }
            items.addAll(data.getAsJsonArray("items"));
            data.add("items", items);
        }
        if (apiId.matches(".*(VideoDetail|ReviewDetail)") && data.has("comment_amount")) {
            for (JsonObject comment : comments) {
                data.addProperty("comment_amount", data.get("comment_amount").getAsInt() + (text(comment, "content_id").equals(id) ? 1 : 0));
            }
        }
        if (apiId.endsWith(".like")) {
            boolean comment = apiId.contains("comment");
            reply.add("RETURN_DATA", likes.get((comment ? "likes " : "likesInfo ") + text(sent, comment ? "commentId" : "id")));
        } else {
            for (Map.Entry<String, JsonObject> like : likes.entrySet()) {
                for (JsonObject row : likesOf(reply, like.getKey(), new ArrayList<>())) {
                    row.add("status", like.getValue().get("status"));
                    row.add("likesCount", like.getValue().get("likesCount"));
                }
            }
        }
        if (apiId.endsWith("trial.getApply") && !text(sent, "isHistory").equals("1") && reply.getAsJsonObject("RETURN_DATA").has("list")) {
            JsonArray rows = reply.getAsJsonObject("RETURN_DATA").getAsJsonArray("list");
            for (int i = trials.size() - 1; i >= 0; i--) {
                rows = tried(rows, trials.get(i));
            }
            reply.getAsJsonObject("RETURN_DATA").add("list", rows);
        }
        return reply.toString();
    }

    /**
     * The like objects, at any depth of a reply, named by the key ("likes" or "likesInfo", a space, an id) in a row of that
     * id: a product comment's likes or a trial report's likesInfo.
     */
    private static List<JsonObject> likesOf(JsonElement reply, String key, List<JsonObject> found) {
        String[] named = key.split(" ", 2);
        if (reply.isJsonArray()) {
            reply.getAsJsonArray().forEach(item -> likesOf(item, key, found));
        } else if (reply.isJsonObject()) {
            JsonObject row = reply.getAsJsonObject();
            if (text(row, "id").equals(named[1]) && row.has(named[0]) && row.get(named[0]).isJsonObject()) {
                found.add(row.getAsJsonObject(named[0]));
            }
            row.entrySet().forEach(field -> likesOf(field.getValue(), key, found));
        }
        return found;
    }

    /**
     * My classes with a sign-up: its class's row, or a row of the class (row) put first, reads its status (已报名, 已取消报名) and
     * the city and start of the store's time picked.
     */
    private JsonArray listed(JsonArray items, JsonObject application) throws IOException {
        JsonObject row = row(items, text(application, "activity_id"));
        JsonObject time = shopTime(application);
        if (row == null || !items.contains(row) && !time.has("id")) {
            return items;
        }
        row.addProperty("status", text(application, "status"));
        if (time.has("id")) {
            row.add("city", time.get("city_name"));
            row.addProperty("start_time", text(time, "start_time").replaceAll("(\\d+)年(\\d+)月(\\d+)日 (\\S+)", "$1-$2-$3 $4:00"));
        }
        return items.contains(row) ? items : first(row, text(row, "id"), items);
    }

    /**
     * The row of a class in a list of classes, else a row shaped as the first with the class's id, name and picture (its
     * detail's file), or null when the list is empty or the class has no detail of its own.
     */
    private JsonObject row(JsonArray items, String id) throws IOException {
        for (JsonElement item : items) {
            if (text(item.getAsJsonObject(), "id").equals(id)) {
                return item.getAsJsonObject();
            }
        }
        JsonObject asked = new JsonObject();
        asked.addProperty("activityId", id);
        JsonObject detail = new JsonParser().parse(readText(StubServer.recordFile(gw, "crv.ole.memberClass.getMemberClassroomActivityDetail", asked.toString()))).getAsJsonObject().getAsJsonObject("data");
        if (items.size() == 0 || !text(detail, "id").equals(id)) {
            return null;
        }
        JsonObject row = items.get(0).getAsJsonObject().deepCopy();
        row.addProperty("id", id);
        row.add("name", detail.get("name"));
        row.add("main_image", detail.get("main_image"));
        return row;
    }

    /** The rows of a list less those of the id, after the row given unless it is null. */
    private static JsonArray first(JsonObject row, String id, JsonArray items) {
        JsonArray all = new JsonArray();
        if (row != null) {
            all.add(row);
        }
        items.forEach(item -> {
            if (!text(item.getAsJsonObject(), "id").equals(id)) {
                all.add(item);
            }
        });
        return all;
    }

    /** The store's time of a sign-up (its activity_shop_id) in getActivityShopByShop's file of its shop_code, or an empty object. */
    private JsonObject shopTime(JsonObject application) throws IOException {
        File shops = StubServer.recordFile(gw, "crv.ole.memberClass.getActivityShopByShop", application.toString());
        for (JsonElement time : shops.isFile() ? new JsonParser().parse(readText(shops)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("apply_shops") : new JsonArray()) {
            if (text(time.getAsJsonObject(), "id").equals(text(application, "activity_shop_id"))) {
                return time.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /**
     * My trials with a trial applied for: unless a row holds its product (productObjId) and trial (activeId), a row shaped as
     * the first comes first with them, and with the product's name (as productName and activeName, as the file's rows read) and
     * picture of its trial's product reply (crv.ole.product.getTryOutProductDetails, the file of its productObjId).
     */
    private JsonArray tried(JsonArray rows, JsonObject trial) throws IOException {
        for (JsonElement row : rows) {
            if (text(row.getAsJsonObject(), "productObjId").equals(text(trial, "productId")) && text(row.getAsJsonObject(), "activeId").equals(text(trial, "activeId"))) {
                return rows;
            }
        }
        JsonObject asked = new JsonObject();
        asked.addProperty("productObjId", text(trial, "productId"));
        File file = StubServer.recordFile(gw, "crv.ole.product.getTryOutProductDetails", asked.toString());
        if (rows.size() == 0 || !file.isFile()) {
            return rows;
        }
        JsonObject product = new JsonParser().parse(readText(file)).getAsJsonObject().getAsJsonObject("RETURN_DATA");
        JsonObject row = rows.get(0).getAsJsonObject().deepCopy();
        row.add("productObjId", trial.get("productId"));
        row.add("activeId", trial.get("activeId"));
        row.add("productName", product.get("name"));
        row.add("activeName", product.get("name"));
        row.add("productImage", product.get("productImage"));
        JsonArray all = new JsonArray();
        all.add(row);
        all.addAll(rows);
        return all;
    }
}
