// The stand-in's wish lists (stubs/server): lists made and deleted, and goods moved, deleted and added, stay in the lists and each list's page.
package stubserver;

import static stubserver.StubServer.readText;
import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The member's wish lists (crv.ole.app.wishlist.list, getAllWishList and detail by id), read from their data files at the
 * first change and kept as changed since. Lists never changed answer their files as they are.
 */
final class WishLists {

    private static final String API = "crv.ole.app.wishlist.";

    private final File gw;
    /** The rows of crv.ole.app.wishlist.list as changed so far (id and name); null until the first change. */
    private JsonArray lists;
    /** Each kept list's goods, by the list's id, as its detail answers them. */
    private final Map<String, JsonArray> goods = new HashMap<>();
    /** The last id given, to a list or to goods put in one. */
    private int last;

    WishLists(File gw) {
        this.gw = gw;
    }

    /**
     * A change sent to the wish lists: addWishList (a new list of the name, with the goods of productIds), deleteWishList (the
     * lists of id, comma-joined), moveProduct (the goods of wishProductIds from list oldId to list newId, unless it holds their
     * product), deleteWishProduct (the goods of ids, from every list) and addProductToWishList (the products of productIds
     * the list of id does not hold).
     */
    synchronized void change(String apiId, String params) throws IOException {
        if (!apiId.matches("crv\\.ole\\.app\\.wishlist\\.(addWishList|deleteWishList|moveProduct|deleteWishProduct|addProductToWishList)") || !params.startsWith("{")) {
            return;
        }
        String method = apiId.substring(API.length());
        JsonObject sent = new JsonParser().parse(params).getAsJsonObject();
        if (lists == null) {
            lists = rows(API + "list", "{}", "list");
            for (JsonElement list : lists) {
                goods.put(text(list.getAsJsonObject(), "id"), detail(text(list.getAsJsonObject(), "id")));
            }
        }
        if (method.equals("addWishList") && lists.size() > 0) {
            JsonObject list = lists.get(0).getAsJsonObject().deepCopy();
            list.addProperty("id", String.valueOf(++last));
            list.add("name", sent.get("name"));
            list.addProperty("selected", false);
            lists.add(list);
            goods.put(text(list, "id"), new JsonArray());
            add(text(list, "id"), text(sent, "productIds"));
        }
        List<String> ids = Arrays.asList(text(sent, method.equals("deleteWishList") ? "id" : method.equals("moveProduct") ? "wishProductIds" : "ids").split(","));
        for (int i = lists.size() - 1; i >= 0 && method.equals("deleteWishList"); i--) {
            if (ids.contains(text(lists.get(i).getAsJsonObject(), "id"))) {
                goods.remove(text(lists.remove(i).getAsJsonObject(), "id"));
            }
        }
        JsonArray to = goods.get(text(sent, "newId"));
        for (Map.Entry<String, JsonArray> list : goods.entrySet()) {
            boolean moved = method.equals("moveProduct") && list.getKey().equals(text(sent, "oldId")) && to != null && to != list.getValue();
            for (int i = list.getValue().size() - 1; i >= 0 && (moved || method.equals("deleteWishProduct")); i--) {
                JsonObject row = list.getValue().get(i).getAsJsonObject();
                if (ids.contains(text(row, "id"))) {
                    list.getValue().remove(i);
                    if (moved && !holds(to, text(row, "productId"))) {
                        to.add(row);
                    }
                }
            }
        }
        if (method.equals("addProductToWishList")) {
            add(text(sent, "id"), text(sent, "productIds"));
        }
    }

    /**
     * The reply of list, getAllWishList or detail once the lists have changed, laid over the reply read from its file: list
     * the kept lists, each with its goods' number (productAmount) and pictures (productImages), and their number (total);
     * getAllWishList the kept lists' ids and names; detail the kept goods of the list of id (a list not kept as its file). Any
     * other reply as it is.
     */
    synchronized String reply(String apiId, String params, String file) {
        if (lists == null || !apiId.matches("crv\\.ole\\.app\\.wishlist\\.(list|getAllWishList|detail)") || !file.startsWith("{")) {
            return file;
        }
        String method = apiId.substring(API.length());
        JsonObject reply = new JsonParser().parse(file).getAsJsonObject();
        JsonArray all = new JsonArray();
        for (JsonElement list : lists) {
            JsonObject row = list.getAsJsonObject().deepCopy(), named = new JsonObject();
            JsonArray pictures = new JsonArray();
            goods.get(text(row, "id")).forEach(held -> pictures.add(held.getAsJsonObject().get("productLogo")));
            row.addProperty("productAmount", String.valueOf(pictures.size()));
            row.add("productImages", pictures);
            named.add("id", row.get("id"));
            named.add("name", row.get("name"));
            all.add(method.equals("list") ? row : named);
        }
        JsonObject data = reply.has("RETURN_DATA") && reply.get("RETURN_DATA").isJsonObject() ? reply.getAsJsonObject("RETURN_DATA") : new JsonObject();
        String id = method.equals("detail") && params.startsWith("{") ? text(new JsonParser().parse(params).getAsJsonObject(), "id") : "";
        if (goods.containsKey(id)) {
            data.add("productList", goods.get(id));
        } else if (method.equals("list")) {
            data.addProperty("total", all.size());
            data.add("list", all);
        }
        reply.add("RETURN_DATA", method.equals("getAllWishList") ? all : data);
        return reply.toString();
    }

    /**
     * Puts in the kept list of the id each product of productIds (comma-joined) it does not hold, shaped as the first goods of
     * detail's file, with the name, price and picture of the product's own reply (crv.ole.appV4.product.getProductInfo, the file of
     * its spuCode), and a new id.
     */
    private void add(String id, String productIds) throws IOException {
        JsonArray list = goods.get(id);
        JsonArray shipped = rows(API + "detail", "{}", "productList");
        for (String product : productIds.split(",")) {
            JsonObject own = Carts.info(gw, product);
            if (list == null || product.isEmpty() || holds(list, product) || own == null || shipped.size() == 0) {
                continue;
            }
            JsonObject row = shipped.get(0).getAsJsonObject().deepCopy();
            row.addProperty("id", String.valueOf(++last));
            row.addProperty("productId", product);
            row.add("productName", own.getAsJsonObject("product").get("name"));
            row.add("marketPrice", own.getAsJsonObject("goods").get("salePrice"));
            row.add("memberPrice", own.getAsJsonObject("goods").get("salePrice"));
            row.add("productLogo", own.get("image_url"));
            row.addProperty("selected", false);
            list.add(row);
        }
    }

    /** The goods of a list read from detail's file of the list's id (detail's own file when it has none); the list's and goods' numeric ids raise the last id given. */
    private JsonArray detail(String id) throws IOException {
        JsonObject asked = new JsonObject();
        asked.addProperty("id", id);
        JsonArray rows = rows(API + "detail", asked.toString(), "productList");
        for (JsonElement seen : rows) {
            id += "," + text(seen.getAsJsonObject(), "id");
        }
        for (String seen : id.split(",")) {
            last = seen.matches("\\d+") ? Math.max(last, Integer.parseInt(seen)) : last;
        }
        return rows;
    }

    /** The rows under name in the RETURN_DATA of a method's reply file for the request sent (its record's where it has one); none with no file. */
    private JsonArray rows(String apiId, String params, String name) throws IOException {
        File file = StubServer.recordFile(gw, apiId, params);
        JsonElement data = file.isFile() ? new JsonParser().parse(readText(file)).getAsJsonObject().get("RETURN_DATA") : null;
        return data != null && data.isJsonObject() && data.getAsJsonObject().has(name) ? data.getAsJsonObject().getAsJsonArray(name) : new JsonArray();
    }

    /** Whether the list holds goods of the product. */
    private static boolean holds(JsonArray list, String product) {
        for (JsonElement row : list) {
            if (product.equals(text(row.getAsJsonObject(), "productId"))) {
                return true;
            }
        }
        return false;
    }
}
