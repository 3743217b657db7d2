// The stand-in's coupons (stubs/server): coupons given, gifts taken back, codes redeemed and coupons taken with points stay in the coupon lists and points that follow.
package stubserver;

import static stubserver.StubServer.readText;
import static stubserver.StubServer.text;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The member's coupons as changed: the give state of each card sent (crv.ole.app.coupon.updateGiftState, cancelGift), the
 * cards a redeemed code answered (getCardByCode) and the coupons taken in the coupon centre (crv.ole.appV3.coupon.applyCounps)
 * with the points they cost, laid over the replies read from file.
 */
final class Coupons {

    /** The coupon centre's file, whose types say what each costs, and the member's points' file. */
    private static final String CENTRE = "crv.ole.appV3.coupon.searchCounpsList.json", POINTS = "crv.ole.member.getMemberPoint.json";

    private final File gw;
    /** Each card given ("1") or taken back ("0"), by its cardNumber. */
    private final Map<String, String> given = new HashMap<>();
    /** The coupons joined to the member's, as getUserCoupons lists them, by cpId; the cards redeemed as voucherList lists them, by cardNumber. */
    private final Map<String, JsonObject> coupons = new LinkedHashMap<>(), vouchers = new LinkedHashMap<>();
    /** How many of each coupon type of the coupon centre the member took, by couponTypeCode. */
    private final Map<String, Integer> taken = new HashMap<>();
    /** The points the coupons taken cost. */
    private int spent;

    Coupons(File gw) {
        this.gw = gw;
    }

    /** crv.ole.app.coupon.updateGiftState and cancelGift: the cards of cardNos (comma-joined) read given, or no longer given. */
    synchronized void change(String apiId, String params) {
        if (apiId.matches("crv\\.ole\\.app\\.coupon\\.(updateGiftState|cancelGift)") && params.startsWith("{")) {
            for (String card : text(new JsonParser().parse(params).getAsJsonObject(), "cardNos").split(",")) {
                given.put(card.trim(), apiId.endsWith("updateGiftState") ? "1" : "0");
            }
        }
    }

    /**
     * The reply with the kept coupons laid over it: getCardByCode's cards, when it answers them, join the member's coupons;
     * applyCounps takes one of the centre's coupon type coupon_type_or_id (searchCounpsList's file) when the member's points
     * cover its needPoints, else refuses; getUserCoupons (CANUSE_ALL) and voucherList (canceled 0,
     * 1, 5) list the coupons joined after the file's, and getUserCouponsDetail reads a joined one's; voucherList's cards read
     * their presentStatus as given; searchCounpsList's types read memberReceivedQty and receivedQuantity with those taken;
     * getMemberPoint's available_points and getMemberSign's total_integral read the points spent off.
     */
    synchronized String reply(String apiId, String params, String reply) throws IOException {
        String method = apiId.substring(apiId.lastIndexOf('.') + 1);
        if (!method.matches("getCardByCode|applyCounps|getUserCoupons|getUserCouponsDetail|voucherList|searchCounpsList|getMemberPoint|getMemberSign") || !reply.startsWith("{")) {
            return reply;
        }
        JsonObject sent = params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject() : new JsonObject();
        JsonObject answer = new JsonParser().parse(reply).getAsJsonObject();
        JsonObject data = answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data")
                : answer.has("RETURN_DATA") && answer.get("RETURN_DATA").isJsonObject() ? answer.getAsJsonObject("RETURN_DATA") : new JsonObject();
        if (method.equals("getCardByCode") && "S0A00000".equals(text(answer, "RETURN_CODE")) && data.has("cards")) {
            for (JsonElement card : data.getAsJsonArray("cards")) {
                JsonObject c = card.getAsJsonObject();
                if (text(c, "cardNumber").isEmpty()) {
                    continue; // a card with no number is none the member can hold
                }
                join(text(c, "cardNumber"), text(c, "outerName"), text(c, "amount"), text(c, "effectedBegin"), text(c, "effectedEnd"));
                JsonObject voucher = c.deepCopy();
                voucher.addProperty("canPresent", "Y");
                voucher.addProperty("presentStatus", "0");
                vouchers.put(text(c, "cardNumber"), voucher);
            }
        } else if (method.equals("applyCounps") && new File(gw, CENTRE).isFile()) {
            String code = text(sent, "coupon_type_or_id");
            for (JsonElement type : parse(CENTRE).getAsJsonObject("data").getAsJsonArray("couponTypes")) {
                JsonObject t = type.getAsJsonObject();
                int need = t.has("needPoints") ? t.get("needPoints").getAsInt() : 0, took = taken.getOrDefault(code, 0);
                if (code.equals(text(t, "couponTypeCode")) && need > points() - spent) {
                    return "{\"state_code\":500,\"message\":\"Not enough points\",\"data\":null}";
                } else if (code.equals(text(t, "couponTypeCode"))) {
                    taken.put(code, took + 1);
                    spent += need;
                    join(code + "-" + (took + 1), text(t, "couponTypeName"), text(t, "cpValue"), text(t, "startTime"), text(t, "endTime"));
                }
            }
        } else if (method.equals("getUserCoupons") && "CANUSE_ALL".equals(text(sent, "queryRange")) && answer.has("data") && answer.get("data").isJsonArray()) {
            coupons.values().forEach(answer.getAsJsonArray("data")::add);
        } else if (method.equals("getUserCouponsDetail") && coupons.containsKey(text(sent, "cpId"))) {
            coupons.get(text(sent, "cpId")).entrySet().forEach(field -> data.add(field.getKey(), field.getValue()));
        } else if (method.equals("voucherList") && data.has("voucherList")) {
            if (Arrays.asList("0", "1", "5").contains(text(sent, "canceled"))) {
                vouchers.values().forEach(data.getAsJsonArray("voucherList")::add);
            }
            for (JsonElement card : data.getAsJsonArray("voucherList")) {
                String state = given.get(text(card.getAsJsonObject(), "cardNumber"));
                if (state != null) {
                    card.getAsJsonObject().addProperty("presentStatus", state);
                }
            }
        } else if (method.equals("searchCounpsList") && data.has("couponTypes")) {
            for (JsonElement type : data.getAsJsonArray("couponTypes")) {
                int took = taken.getOrDefault(text(type.getAsJsonObject(), "couponTypeCode"), 0);
                for (String field : new String[] {"memberReceivedQty", "receivedQuantity"}) {
                    type.getAsJsonObject().addProperty(field, (type.getAsJsonObject().has(field) ? type.getAsJsonObject().get(field).getAsInt() : 0) + took);
                }
            }
        } else if (method.matches("getMemberPoint|getMemberSign") && spent > 0) {
            String field = method.equals("getMemberPoint") ? "available_points" : "total_integral";
            if (data.has(field)) {
                data.addProperty(field, data.get(field).getAsInt() - spent);
            }
        }
        return answer.toString();
    }

    /** Joins a coupon to the member's, as getUserCoupons lists them: its id, name, value and the days it runs. */
    private void join(String id, String name, String value, String begin, String end) {
        JsonObject coupon = new JsonObject();
        coupon.addProperty("cpId", id);
        coupon.addProperty("couponTopic", name);
        coupon.addProperty("beginTime", begin.split(" ")[0]);
        coupon.addProperty("endTime", end.split(" ")[0]);
        coupon.addProperty("cpValue", value.isEmpty() ? 0 : Double.parseDouble(value));
        coupon.addProperty("dflag", 0);
        coupons.put(id, coupon);
    }

    /** A reply file of the gw folder. */
    private JsonObject parse(String name) throws IOException {
        return new JsonParser().parse(readText(new File(gw, name))).getAsJsonObject();
    }

    /** The member's points before any coupon taken: getMemberPoint's file's available_points; no bound with no file. */
    private int points() throws IOException {
        return new File(gw, POINTS).isFile() ? parse(POINTS).getAsJsonObject("data").get("available_points").getAsInt() : Integer.MAX_VALUE;
    }
}
