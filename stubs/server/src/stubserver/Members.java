// The stand-in's member details (stubs/server): the addresses, bound details and invoice titles a member saves stay in the replies read back after.
package stubserver;

import static stubserver.StubServer.readText;
import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;

/**
 * The member's addresses (crv.ole.member.getUserAddress), bound details (crv.ole.user.getUserInfo) and invoice titles
 * (einvoice/invoice/title/unionid), each read from its data file at its first change and kept as changed since, in the
 * fields the change names. A reply never changed answers its file as it is.
 */
final class Members {

    /** The invoice title list's path, and the paths that add a title, update one and delete one. */
    static final String TITLES = "/einvoice/invoice/title/unionid";
    private static final String TITLE_ADD = "/einvoice/invoice/title/add", TITLE_UPDATE = "/einvoice/invoice/title/update",
        TITLE_DEL = "/einvoice/invoice/title/del";
    /** The user centre, whose cardno is the card kept in getUserInfo's member_no. */
    private static final String CENTRE = "crv.ole.user.getUserCenter";
    /** createMemberAddress's fields, each with the fields of getUserAddress's rows that show it. */
    private static final String[][] ADDRESS = {{"user_name", "user_name", "userName"}, {"mobile", "mobile", "phone"},
        {"province_name", "province_name", "provinceName", "province"}, {"city_name", "city_name", "cityName", "city"},
        {"district_name", "district", "region_name", "regionName"}, {"address_name", "address"}, {"detail_address", "detailAddress"},
        {"house_number", "house_number", "houseNumber"}, {"location_name", "location_name", "locationName"}, {"business_name", "business_name"}};
    /**
     * Each bind request, the field it sends (none: cleared; "": its reply's, the card's number in its file's data) and the
     * section and field of getUserInfo's reply that keep it.
     */
    private static final String[][] BOUND = {{"crv.ole.app.member.bindIdCard", "idCard", "RETURN_DATA", "idCard"},
        {"crv.ole.email.bindEmail", "email", "RETURN_DATA", "email"}, {"crv.ole.email.bindEmail", "email", "data", "email"},
        {"crv.ole.appV2.user.bindTelephone", "phoneNumber", "RETURN_DATA", "mobile"}, {"crv.ole.appV2.user.bindTelephone", "phoneNumber", "data", "mobile"},
        {"crv.ole.member.unbindingMemberInfo", null, "data", "member_no"}, {"crv.ole.member.bindingMemberInfo", "", "data", "member_no"},
        {"crv.ole.member.openMemberCard", "", "data", "member_no"}};

    private final File gw;
    /** The addresses and the invoice titles as saved so far; null until the first save. */
    private JsonArray addresses, titles;
    /** The bound details, by the section of getUserInfo's reply they are laid over. */
    private final JsonObject bound = new JsonObject();

    Members(File gw) {
        this.gw = gw;
    }

    /**
     * A change sent by the member: crv.ole.member.createMemberAddress (params, addressId: the address of that id changed, a
     * new one with no id; is_default true makes it the only default), a bind request of BOUND (the detail sent, the card's
     * member_no cleared, or set to the card bound or opened), and the invoice title add / update (the form's fields; the title
     * of that id changed, else a new one) and delete (the title of that id gone).
     */
    synchronized void change(String name, String params) throws IOException {
        if (name.equals(TITLE_ADD) || name.equals(TITLE_UPDATE) || name.equals(TITLE_DEL)) {
            JsonObject sent = new JsonObject();
            for (String field : params.split("&")) {
                sent.addProperty(field.split("=", 2)[0], field.contains("=") ? field.split("=", 2)[1] : "");
            }
            titles = titles != null ? titles : rows(new File(gw.getParentFile(), "paths" + TITLES + ".json"), "data");
            JsonObject title = titles == null ? new JsonObject() : row(titles, name.equals(TITLE_ADD) ? "" : text(sent, "id"));
            if (name.equals(TITLE_DEL) && titles != null) {
                titles.remove(title);
            }
            for (String field : sent.keySet()) {
                if ((title.has(field) || name.equals(TITLE_ADD)) && !field.equals("id")) {
                    title.add(field, sent.get(field));
                }
            }
            return;
        }
        JsonObject sent = params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject() : new JsonObject();
        for (String[] kept : BOUND) {
            JsonElement given = !name.equals(kept[0]) ? null : kept[1] == null ? new JsonPrimitive("")
                    : kept[1].isEmpty() ? replied(name, kept[3]) : sent.get(kept[1]);
            if (given != null) {
                JsonObject section = bound.has(kept[2]) ? bound.getAsJsonObject(kept[2]) : new JsonObject();
                section.add(kept[3], given);
                bound.add(kept[2], section);
            }
        }
        if (name.equals("crv.ole.member.createMemberAddress") && sent.has("params") && sent.get("params").isJsonObject()) {
            JsonObject address = sent.getAsJsonObject("params");
            addresses = addresses != null ? addresses : rows(new File(gw, "crv.ole.member.getUserAddress.json"), "data", "addresses");
            if (addresses == null) {
                return;
            }
            JsonObject row = row(addresses, text(sent, "addressId"));
            for (String[] fields : ADDRESS) {
                for (int i = 1; i < fields.length && address.has(fields[0]); i++) {
                    row.add(fields[i], address.get(fields[0]));
                }
            }
            if (address.has("longitude") && address.has("latitude")) {
                row.addProperty("user_longitude", text(address, "longitude") + "," + text(address, "latitude"));
                row.addProperty("userLongitude", text(address, "longitude") + "," + text(address, "latitude"));
            }
            boolean isDefault = address.has("is_default") && address.get("is_default").getAsBoolean();
            for (JsonElement other : addresses) {
                if (isDefault || other == row) {
                    other.getAsJsonObject().addProperty("is_default", isDefault && other == row);
                }
            }
        }
    }

    /** The reply with what was kept laid over it: getUserAddress's addresses, getUserInfo's bound details (its card also the user centre's), the invoice titles. */
    synchronized String reply(String name, String reply) {
        JsonObject known = name.equals(TITLES) && titles != null || name.equals("crv.ole.member.getUserAddress") && addresses != null
                || (name.equals("crv.ole.user.getUserInfo") || name.equals(CENTRE)) && bound.size() > 0 ? new JsonParser().parse(reply).getAsJsonObject() : null;
        if (known == null) {
            return reply;
        } else if (name.equals(TITLES)) {
            known.add("data", titles);
        } else if (name.endsWith("getUserAddress")) {
            known.getAsJsonObject("data").add("addresses", addresses);
        } else if (name.equals(CENTRE)) {
            JsonElement card = bound.has("data") ? bound.getAsJsonObject("data").get("member_no") : null;
            if (card != null && known.has("RETURN_DATA")) {
                known.getAsJsonObject("RETURN_DATA").add("cardno", card);
            }
        } else {
            bound.entrySet().forEach(section -> section.getValue().getAsJsonObject().entrySet().forEach(field -> {
                if (known.has(section.getKey())) {
                    known.getAsJsonObject(section.getKey()).add(field.getKey(), field.getValue());
                }
            }));
        }
        return known.toString();
    }

    /** The field of the data of the request's reply file; null where the reply has no data (a refusal). */
    private JsonElement replied(String name, String field) throws IOException {
        JsonElement data = new JsonParser().parse(readText(new File(gw, name + ".json"))).getAsJsonObject().get("data");
        return data != null && data.isJsonObject() ? data.getAsJsonObject().get(field) : null;
    }

    /** The rows of a data file's reply under the names given, copied so the file stays as it is; null with no file. */
    private static JsonArray rows(File file, String... names) throws IOException {
        if (!file.isFile()) {
            return null;
        }
        JsonElement rows = new JsonParser().parse(readText(file));
        for (String name : names) {
            rows = rows.getAsJsonObject().get(name);
        }
        return rows.getAsJsonArray().deepCopy();
    }

    /** The row of the id among rows; with no such row, a new one at the end shaped as the first (empty in an empty list), with the next id and no region. */
    private static JsonObject row(JsonArray rows, String id) {
        int next = 1;
        for (JsonElement row : rows) {
            if (!id.isEmpty() && id.equals(text(row.getAsJsonObject(), "id"))) {
                return row.getAsJsonObject();
            }
            String known = text(row.getAsJsonObject(), "id");
            next = known.matches("\\d{1,9}") ? Math.max(next, Integer.parseInt(known) + 1) : next;
        }
        JsonObject row = rows.size() > 0 ? rows.get(0).getAsJsonObject().deepCopy() : new JsonObject();
        row.addProperty("id", String.valueOf(next));
        row.remove("region_id");
        rows.add(row);
        return row;
    }
}
