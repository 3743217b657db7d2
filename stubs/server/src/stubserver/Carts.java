// The stand-in's three carts (stubs/server): what a member does to them (ticks, numbers, removals, favourites, additions) stays in the carts and the confirm pages that follow.
package stubserver;

import static stubserver.StubServer.readText;
import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The self-run cart (crv.ole.appV4.cart.getCar), the brand-merchant cart (cartInfo) and the presale cart
 * (preSaleCart.preCartInfo), each read from its data file at its first change and kept as changed since. A cart never
 * changed answers its files as they are.
 */
final class Carts {

    /** The self-run cart's goods lists, and the names its page gives their sections. */
    private static final List<String> LISTS = Arrays.asList("fast_goods_list", "city_goods_list", "country_goods_list", "point_goods_list", "invalid_goods_list");
    private static final String[] NAMES = {"极速达", "同城配", "全国配", "积分商城"};
    private static final String[] DELIVERIES = {"FAST_DELIVERY", "CITY_DELIVERY", "COUNTRY_DELIVERY", "POINT"};
    /** The member's favourite goods, kept with the carts. */
    private static final String FAVOURITES = "favoriteGoodsList";

    private final File gw;
    /** Each cart changed so far ("getCar", "cartInfo", "preCartInfo"), and the favourites (FAVOURITES), as its reply now reads. */
    private final Map<String, JsonObject> carts = new HashMap<>();
    /** What 立即购买 bought, alone and ticked in a basket of its cart's shape, by the confirm page that asks for it ("getInfo" or "getPreInfo", and its id). */
    private final Map<String, JsonObject> bought = new HashMap<>();
    /** What the legacy product page's 立即购买 (cart.buyNow) sent, until the order of its confirm page (order.addOrder) is placed. */
    private JsonObject boughtNow;

    Carts(File gw) {
        this.gw = gw;
    }

    /** Whether the method's reply is one that the carts answer. */
    static boolean answers(String apiId) {
        return apiId.matches("crv\\.ole\\.appV4\\.(cart\\.(getCar|cartInfo|checkOut)|preSaleCart\\.pre(Cart(Check)?Info|BuyNow)|order\\.(getInfo|orderCheckOut|orderFormCommon|addOrder|calculateOrderForm)|preSale\\.getPreInfo)") || apiId.equals("crv.ole.favorite." + FAVOURITES);
    }

    /**
     * A change sent to a cart: crv.ole.appV4.cart.selectlCartGoods / unSelectlCartGoods, changelCarNumber, removeCartGoods and
     * newAddGoods (the self-run products by product_id and point_tag; an addition with the name, price and picture of the
     * product's own reply, crv.ole.appV4.product.getProductInfo), newAddGoodsBatch (each of cart_products as newAddGoods),
     * crv.ole.favorite.favoriteGoodsAdd (the products of objId join the favourites; the carts stay as they are),
     * crv.ole.app.favor.batchDeleteFavorGoods (the favourites of ids go); cartSelect / cartUnSelect / cartChangeGoodsNumber and preSaleCart.preCart... the same (goodsId and
     * storeId), ...SelectAll / ...UnSelectAll (the baskets of storeId, and of the presale activityType; empty for all), and
     * cartRemoveGoods / preCartRemoveGoods (the goodsId list); preSaleCart.preAddGoods (under goodsId, a list of goodsId, number and activityId);
     * cart.pieceTogetherAddCart (凑单's 加购: productId and amount) as newAddGoods, and so each of appV3.cart.addCartBatch's items (the
     * lists' 加购, the legacy product page's and 我的收藏's 加入购物车: productId and amount) and each goods of the order that
     * historyOrder.orderRepurchase buys again (再次购买: order_id, its goods and numbers as historyOrder.orderDetail lists them); cart.buyNow (the legacy product page's 立即购买)
     * is kept for its confirm page.
     */
    synchronized void change(String apiId, String params) throws IOException {
        String method = apiId.substring(apiId.lastIndexOf('.') + 1);
        if (!params.startsWith("{")) {
            return;
        }
        JsonObject sent = new JsonParser().parse(params).getAsJsonObject();
        if (apiId.equals("crv.ole.appV4.cart.buyNow") && sent.has("productId")) {
            boughtNow = sent;
        }
        if (apiId.equals("crv.ole.appV4.cart.pieceTogetherAddCart")) {
            addProduct(text(sent, "productId"), text(sent, "amount"));
            return;
        }
        if (apiId.equals("crv.ole.appV3.cart.addCartBatch") && sent.has("items") && sent.get("items").isJsonArray()) {
            for (JsonElement item : sent.getAsJsonArray("items")) {
                addProduct(text(item.getAsJsonObject(), "productId"), text(item.getAsJsonObject(), "amount"));
            }
            return;
        }
        if (apiId.equals("crv.ole.appV4.historyOrder.orderRepurchase")) {
            JsonObject asked = new JsonObject();
            asked.addProperty("orderId", text(sent, "order_id"));
            File detail = StubServer.recordFile(gw, "crv.ole.appV4.historyOrder.orderDetail", asked.toString());
            for (JsonElement item : detail.isFile() ? list(new JsonParser().parse(readText(detail)).getAsJsonObject().getAsJsonObject("data"), "items") : new JsonArray()) {
                addProduct(text(item.getAsJsonObject(), "spu_code"), text(item.getAsJsonObject(), "quantity"));
            }
            return;
        }
        if (apiId.equals("crv.ole.appV4.cart.newAddGoodsBatch") && sent.has("cart_products") && sent.get("cart_products").isJsonArray()) {
            for (JsonElement goods : sent.getAsJsonArray("cart_products")) {
                change("crv.ole.appV4.cart.newAddGoods", goods.toString());
            }
            return;
        }
        if (apiId.equals("crv.ole.app.favor.batchDeleteFavorGoods") && cart(FAVOURITES) != null) {
            for (Iterator<JsonElement> rows = list(cart(FAVOURITES), "favorList").iterator(); rows.hasNext(); ) {
                if (Arrays.asList(text(sent, "ids").split(",")).contains(text(rows.next().getAsJsonObject(), "id"))) {
                    rows.remove();
                }
            }
        }
        if (apiId.equals("crv.ole.appV4.preSaleCart.preAddGoods") && sent.has("goodsId") && sent.get("goodsId").isJsonArray() && cart("preCartInfo") != null) {
            for (JsonElement goods : sent.getAsJsonArray("goodsId")) {
                preAdd(cart("preCartInfo"), goods.getAsJsonObject());
            }
        }
        if (apiId.equals("crv.ole.appV4.preSaleCart.addGoods") && sent.has("goodsId") && sent.get("goodsId").isJsonArray()) {
            for (JsonElement goods : sent.getAsJsonArray("goodsId")) {
                addGoods(text(goods.getAsJsonObject(), "goodsId"), goods.getAsJsonObject().has("number") ? goods.getAsJsonObject().get("number").getAsInt() : 1);
            }
        }
        boolean on = !method.toLowerCase().contains("unselect");
        if (method.matches("(un)?[Ss]electlCartGoods|changelCarNumber|removeCartGoods|newAddGoods|favoriteGoodsAdd")) {
            JsonObject data = cart("getCar");
            if (data == null) {
                return;
            }
            if (method.equals("favoriteGoodsAdd")) {
                for (String product : text(sent, "objId").split(",")) {
                    favour(data, product);
                }
            } else if (method.equals("newAddGoods")) {
                add(data, sent);
            }
            JsonArray products = sent.has("products") ? sent.getAsJsonArray("products") : new JsonArray();
            if (!sent.has("products")) {
                products.add(sent);
            }
            for (JsonElement product : products) {
                JsonObject p = product.getAsJsonObject();
                boolean point = p.has("point_tag") && p.get("point_tag").getAsBoolean();
                if (method.equals("removeCartGoods")) {
                    removeGoods(data, point, text(p, "product_id"));
                }
                for (JsonObject goods : goods(data, point, text(p, "product_id"))) {
                    if (method.equals("changelCarNumber") && p.has("number")) {
                        goods.addProperty("number", p.get("number").getAsInt());
                    } else if (method.endsWith("electlCartGoods")) {
                        goods.addProperty("select_status", on);
                    }
                }
            }
            return;
        }
        if (!method.matches("(pre)?[Cc]art((Un)?Select(All)?|ChangeGoodsNumber|RemoveGoods)")) {
            return;
        }
        JsonObject data = cart(apiId.startsWith("crv.ole.appV4.cart.") ? "cartInfo" : "preCartInfo");
        if (data == null) {
            return;
        }
        String store = text(sent, "storeId"), goodsId = text(sent, "goodsId");
        String type = method.endsWith("All") ? text(sent, "activityType") : "";
        JsonArray removed = !method.endsWith("RemoveGoods") ? null : sent.has("goodsId") && sent.get("goodsId").isJsonArray() ? sent.getAsJsonArray("goodsId") : new JsonArray();
        for (Iterator<JsonElement> baskets = data.getAsJsonArray("basketMap").iterator(); baskets.hasNext(); ) {
            JsonObject b = baskets.next().getAsJsonObject();
            if (removed != null) {
                for (Iterator<JsonElement> items = b.getAsJsonArray("goodsmap").iterator(); items.hasNext(); ) {
                    if (removed.contains(items.next().getAsJsonObject().get("goodsId"))) {
                        items.remove();
                    }
                }
                if (b.getAsJsonArray("goodsmap").size() == 0) {
                    baskets.remove();
                }
            } else if ((store.isEmpty() || store.equals(text(b, "storeId"))) && (type.isEmpty() || type.equals(text(b, "activeType")))) {
                for (JsonElement item : b.getAsJsonArray("goodsmap")) {
                    JsonObject goods = item.getAsJsonObject();
                    if (goodsId.isEmpty() || goodsId.equals(text(goods, "goodsId"))) {
                        if (method.endsWith("Number") && sent.has("number")) {
                            goods.addProperty("number", sent.get("number").getAsInt());
                        } else if (!method.endsWith("Number")) {
                            goods.addProperty("selected", on);
                        }
                    }
                }
            }
        }
    }

    /**
     * The reply of a changed cart and of what settles it, and of the favourites changed, the data file as it is otherwise: getCar with each goods'
     * select_status, total_count (the goods' number) and select_amount / select_point_amount (the ticked goods' price
     * times number); cartInfo and preCartInfo with each basket's selected, selectCount, selectAmount and totalCount, and the
     * cart's selectAmount; checkOut a group a section of the self-run cart with goods ticked, named as the section, and
     * order.orderCheckOut the group of its checkout_id, or the goods_id and number the product page bought; preCartCheckInfo the presale baskets with their ticked goods; order.getInfo
     * (the cart's cartId) and preSale.getPreInfo (a basket's checkoutId) the ticked goods of the basket settled (storeId;
     * checkoutId), its store, number and amount, or what 立即购买 bought for their cartId (cart/virtual/addGoods) and checkoutId
     * (preSaleCart.preBuyNow, whose reply gives it); order.orderFormCommon and order.addOrder what the legacy product page's
     * 立即购买 bought (boughtNow), until that order is placed.
     */
    synchronized String reply(String apiId, String params, String file) throws IOException {
        if (apiId.endsWith("calculateOrderForm") && params.contains("calcuteInfo")) {
            return calculate(new JsonParser().parse(params).getAsJsonObject().getAsJsonObject("calcuteInfo"), file);
        }
        if (apiId.matches(".*order\\.(orderFormCommon|addOrder)")) {
            String reply = boughtNow == null ? file : boughtNow(apiId, params, file);
            if (apiId.endsWith("addOrder")) {
                boughtNow = null;
            }
            return reply;
        }
        if (apiId.endsWith(FAVOURITES)) {
            return carts.containsKey(FAVOURITES) ? carts.get(FAVOURITES).toString() : file;
        }
        String name = apiId.matches(".*(getCar|[cC]heckOut)") ? "getCar"
                : apiId.contains("preSale") ? "preCartInfo" : "cartInfo";
        JsonObject reply = new JsonParser().parse(file).getAsJsonObject();
        JsonObject sent = params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject() : new JsonObject();
        if (apiId.endsWith("preBuyNow") && sent.has("goodsId") && sent.get("goodsId").isJsonArray()) {
            preBuy(sent.getAsJsonArray("goodsId").get(0).getAsJsonObject(), text(reply.getAsJsonArray("data").get(0).getAsJsonObject(), "checkoutId"));
        }
        JsonObject one = bought.get(apiId.substring(apiId.lastIndexOf('.') + 1) + " " + text(sent, apiId.endsWith("getInfo") ? "cartId" : "checkoutId"));
        if (one != null) {
            JsonObject goods = one.getAsJsonArray("goodsmap").get(0).getAsJsonObject();
            return confirm(reply, one, one.getAsJsonArray("goodsmap"), goods.get("marketPrice").getAsDouble() * goods.get("number").getAsInt());
        }
        JsonObject goodsBought = apiId.endsWith("orderCheckOut") && !text(sent, "goods_id").isEmpty() && !sent.get("point_tag").getAsBoolean() ? row(text(sent, "goods_id")) : null;
        if (goodsBought != null) { // the product page's 立即购买: the goods and number bought, in the group of their delivery
            int number = sent.get("number").getAsInt();
            goodsBought.addProperty("number", number);
            JsonArray alone = new JsonArray();
            alone.add(goodsBought);
            return orderCheckOut(reply, sent, Math.max(0, Arrays.asList(DELIVERIES).indexOf(text(sent, "delivery_type"))), alone, number, goodsBought.get("sale_price").getAsDouble() * number, 0);
        }
        JsonObject cart = carts.get(name);
        if (cart == null) {
            return file;
        }
        JsonObject data = cart.getAsJsonObject("data");
        if (name.equals("getCar")) {
            JsonArray groups = new JsonArray();
            double amount = 0;
            int points = 0, count = 0;
            for (int i = 0; i < 4; i++) {
                JsonArray ticked = new JsonArray();
                double groupAmount = 0;
                int groupPoints = 0, number = 0;
                for (JsonElement item : list(data, LISTS.get(i))) {
                    JsonObject goods = item.getAsJsonObject();
                    count += goods.get("number").getAsInt();
                    if (goods.get("select_status").getAsBoolean()) {
                        ticked.add(goods);
                        number += goods.get("number").getAsInt();
                        groupPoints += i == 3 ? goods.get("point_amount").getAsInt() * goods.get("number").getAsInt() : 0;
                        groupAmount += i == 3 ? 0 : goods.get("sale_price").getAsDouble() * goods.get("number").getAsInt();
                    }
                }
                amount += groupAmount;
                points += groupPoints;
                JsonArray template = reply.has("data") && reply.get("data").getAsJsonObject().has("list") ? reply.getAsJsonObject("data").getAsJsonArray("list") : null;
                if (number > 0 && template != null && template.size() > 0) {
                    JsonObject group = template.get(0).getAsJsonObject().deepCopy();
                    group.addProperty("checkout_id", String.valueOf(101 + i));
                    group.addProperty("check_name", NAMES[i]);
                    group.addProperty("delivery_mode_id", DELIVERIES[i]);
                    group.addProperty("point_tag", i == 3);
                    group.addProperty("goods_num", number);
                    group.addProperty("goods_amount", String.format("%.2f", groupAmount));
                    group.addProperty("goods_point_amount", groupPoints);
                    group.add("goods_list", ticked);
                    groups.add(group);
                }
                if (number > 0 && apiId.endsWith("orderCheckOut") && text(sent, "checkout_id").equals(String.valueOf(101 + i))) {
                    return orderCheckOut(reply, sent, i, ticked, number, groupAmount, groupPoints);
                }
            }
            if (apiId.endsWith("checkOut")) {
                reply.getAsJsonObject("data").add("list", groups);
                return reply.toString();
            }
            if (apiId.endsWith("orderCheckOut")) {
                return file;
            }
            data.addProperty("total_count", count);
            data.addProperty("select_amount", String.format("%.2f", amount));
            data.addProperty("select_point_amount", points);
            return cart.toString();
        }
        JsonArray settled = new JsonArray();
        double amount = 0;
        for (JsonElement basket : data.getAsJsonArray("basketMap")) {
            JsonObject b = basket.getAsJsonObject();
            JsonArray ticked = new JsonArray();
            double basketAmount = 0;
            int count = 0, total = 0;
            boolean all = true;
            for (JsonElement item : b.getAsJsonArray("goodsmap")) {
                JsonObject goods = item.getAsJsonObject();
                total += goods.get("number").getAsInt();
                all &= goods.get("selected").getAsBoolean();
                if (goods.get("selected").getAsBoolean() && goods.get("vaild").getAsBoolean()) {
                    ticked.add(goods);
                    count += goods.get("number").getAsInt();
                    basketAmount += goods.get("marketPrice").getAsDouble() * goods.get("number").getAsInt();
                }
            }
            b.addProperty("selected", all);
            b.addProperty("selectCount", count);
            b.addProperty("selectAmount", basketAmount);
            b.addProperty("totalCount", total);
            amount += basketAmount;
            if (apiId.endsWith("getInfo") && text(sent, "cartId").equals(text(data, "cartId")) && text(sent, "storeId").equals(text(b, "storeId"))
                    || apiId.endsWith("getPreInfo") && text(sent, "checkoutId").equals(text(b, "checkoutId"))) {
                return confirm(reply, b, ticked, basketAmount);
            }
            if (count > 0) {
                JsonObject checked = b.deepCopy();
                checked.add("goodsmap", ticked);
                settled.add(checked);
            }
        }
        data.addProperty("selectAmount", amount);
        if (apiId.endsWith("CheckInfo")) {
            reply.add("data", settled);
            return reply.toString();
        }
        return apiId.endsWith("cartInfo") || apiId.endsWith("preCartInfo") ? cart.toString() : file;
    }

    /**
     * The self-run confirm page's reply for the cart's section i: its ticked goods, their number and amount (and points in the points mall);
     * its amounts those of what it is sent: each coupon line the face value (coupon_money) of the coupons sent (goods_coupons,
     * freight_coupons) in the reply's own lists (goods_coupon, freight_coupon), which mark them used, the freight coupons at most the fee, the points'
     * money (point_dto's pay_amount) with use_point, and the payable amount the goods and fee less those.
     */
    private static String orderCheckOut(JsonObject reply, JsonObject sent, int i, JsonArray ticked, int number, double amount, int points) {
        JsonObject data = reply.getAsJsonObject("data");
        JsonObject cart = data.getAsJsonObject("cart_info");
        cart.addProperty("delivery_mode_id", DELIVERIES[i]);
        cart.addProperty("goods_num", number);
        cart.addProperty("goods_amount", String.format("%.2f", amount));
        cart.addProperty("point_amount", points);
        cart.add("goods_list", ticked);
        data.addProperty("order_type", i == 3 ? "POINT_GOODS" : text(data, "order_type"));
        JsonObject dto = data.getAsJsonObject("amount_dto");
        double fee = dto.get("freight_fee").getAsDouble(), coupons = money(data, "goods_coupon", sent), freight = Math.min(fee, money(data, "freight_coupon", sent));
        double point = sent.has("use_point") && sent.get("use_point").getAsBoolean() ? Double.parseDouble(text(data.getAsJsonObject("point_dto"), "pay_amount")) : 0;
        dto.addProperty("goods_amount", amount);
        dto.addProperty("goods_coupon_amount", coupons);
        dto.addProperty("freight_coupon_amount", freight);
        dto.addProperty("point_amount", point);
        dto.addProperty("payable_amount", Math.round((amount + fee - coupons - freight - point) * 100) / 100.0);
        return reply.toString();
    }

    /** The face value (coupon_money) of the coupons of the reply's list whose coupon_no the request's list of that name and an s sends, which read used there. */
    private static double money(JsonObject data, String list, JsonObject sent) {
        double money = 0;
        for (JsonElement coupon : list(data, list)) {
            boolean used = list(sent, list + "s").contains(coupon.getAsJsonObject().get("coupon_no"));
            coupon.getAsJsonObject().addProperty("used", used);
            money += used ? coupon.getAsJsonObject().get("coupon_money").getAsDouble() : 0;
        }
        return money;
    }

    /** A confirm page's reply: the basket's ticked goods as its items, its store's name and their amount. */
    private static String confirm(JsonObject reply, JsonObject basket, JsonArray ticked, double amount) {
        JsonObject data = reply.getAsJsonObject("data");
        JsonArray items = new JsonArray();
        for (JsonElement goods : ticked) {
            JsonObject item = data.getAsJsonObject("cart").getAsJsonArray("items").get(0).getAsJsonObject().deepCopy();
            for (String field : new String[] {"goodsId", "productName", "number", "pic", "marketPrice", "activity"}) {
                item.add(field, goods.getAsJsonObject().get(field));
            }
            item.add("salesPrice", goods.getAsJsonObject().get("marketPrice"));
            items.add(item);
        }
        data.getAsJsonObject("cart").add("items", items);
        data.getAsJsonObject("store").add("storeName", basket.get("storeName"));
        data.getAsJsonObject("amount").addProperty("payableAmount", amount);
        return reply.toString();
    }

    /** The cart's reply as changed so far, read from its data file at the first change; null with no file. */
    private JsonObject cart(String name) throws IOException {
        if (!carts.containsKey(name)) {
            File file = new File(gw, (name.equals("preCartInfo") ? "crv.ole.appV4.preSaleCart." : name.equals(FAVOURITES) ? "crv.ole.favorite." : "crv.ole.appV4.cart.") + name + ".json");
            if (!file.isFile()) {
                return null;
            }
            carts.put(name, new JsonParser().parse(readText(file)).getAsJsonObject());
        }
        return carts.get(name).getAsJsonObject(name.equals(FAVOURITES) ? "RETURN_DATA" : "data");
    }

    /** The self-run goods of a product in the points list (point) or the other sections (not the 失效 list). */
    private static List<JsonObject> goods(JsonObject data, boolean point, String product) {
        List<JsonObject> found = new ArrayList<>();
        for (String name : LISTS.subList(0, 4)) {
            for (JsonElement item : list(data, name)) {
                if (name.startsWith("point") == point && product.equals(text(item.getAsJsonObject(), "product_id"))) {
                    found.add(item.getAsJsonObject());
                }
            }
        }
        return found;
    }

    /** Removes a product's goods from the self-run lists: those of the points list (point) or of the others. */
    private static void removeGoods(JsonObject data, boolean point, String product) {
        for (String name : LISTS) {
            if (name.startsWith("point") == point) {
                for (Iterator<JsonElement> items = list(data, name).iterator(); items.hasNext(); ) {
                    if (product.equals(text(items.next().getAsJsonObject(), "product_id"))) {
                        items.remove();
                    }
                }
            }
        }
    }

    /**
     * newAddGoods: one more of a product in the self-run cart (not in its 失效 list), or the product as new goods in the section of its delivery
     * (the points section with point_tag), with the name, price and picture of the product's own reply.
     */
    private void add(JsonObject data, JsonObject sent) throws IOException {
        boolean point = sent.has("point_tag") && sent.get("point_tag").getAsBoolean();
        String product = text(sent, "product_id");
        int number = sent.has("number") ? sent.get("number").getAsInt() : 1;
        List<JsonObject> known = goods(data, point, product);
        if (!known.isEmpty()) {
            known.get(0).addProperty("number", known.get(0).get("number").getAsInt() + number);
            return;
        }
        JsonObject info = info(gw, product), goods = row(product);
        if (goods == null) {
            return;
        }
        String delivery = text(info.getAsJsonObject("goods"), "appointTag");
        int list = point ? 3 : Math.max(0, Arrays.asList(DELIVERIES).indexOf(delivery));
        goods.addProperty("goods_id", text(sent, "goods_id"));
        goods.addProperty("number", number);
        goods.addProperty("select_status", false);
        goods.addProperty("point_tag", point);
        if (!data.has(LISTS.get(list))) {
            data.add(LISTS.get(list), new JsonArray());
        }
        data.getAsJsonArray(LISTS.get(list)).add(goods);
    }

    /** A number (in digits) more of a self-run product, as newAddGoods adds it; nothing for another number. */
    private void addProduct(String product, String number) throws IOException {
        if (number.matches("\\d+")) {
            JsonObject add = new JsonObject();
            add.addProperty("product_id", product);
            add.addProperty("goods_id", product);
            add.addProperty("number", Integer.parseInt(number));
            change("crv.ole.appV4.cart.newAddGoods", add.toString());
        }
    }

    /** A product's data in its own reply (crv.ole.appV4.product.getProductInfo, the file of its spuCode where there is one); null with none. */
    static JsonObject info(File gw, String product) throws IOException {
        JsonObject asked = new JsonObject();
        asked.addProperty("spuCode", product);
        File file = StubServer.recordFile(gw, "crv.ole.appV4.product.getProductInfo", asked.toString());
        return file.isFile() ? new JsonParser().parse(readText(file)).getAsJsonObject().getAsJsonObject("data") : null;
    }

    /** The product as self-run goods shaped as the first goods of the cart's data file, with the name, price and picture of its own reply; null with none. */
    private JsonObject row(String product) throws IOException {
        JsonObject info = info(gw, product);
        JsonObject shipped = new JsonParser().parse(readText(new File(gw, "crv.ole.appV4.cart.getCar.json"))).getAsJsonObject().getAsJsonObject("data");
        JsonObject goods = null;
        for (String name : LISTS) {
            goods = goods == null && list(shipped, name).size() > 0 ? list(shipped, name).get(0).getAsJsonObject().deepCopy() : goods;
        }
        if (goods == null || info == null) {
            return null;
        }
        goods.addProperty("product_id", product);
        goods.addProperty("spu_code", product);
        goods.add("product_name", info.getAsJsonObject("product").get("name"));
        goods.add("sale_price", info.getAsJsonObject("goods").get("salePrice"));
        goods.add("price", info.getAsJsonObject("goods").get("salePrice"));
        goods.add("picture", info.get("image_url"));
        return goods;
    }

    /**
     * favoriteGoodsAdd: the product, unless the favourites hold it, as the first of their goods, shaped as their first (no presale,
     * no price drop), with the name, price and picture of its goods in the self-run cart, else of its own reply.
     */
    private void favour(JsonObject cart, String product) throws IOException {
        JsonObject favourites = cart(FAVOURITES);
        JsonArray rows = favourites == null ? new JsonArray() : list(favourites, "favorList");
        List<JsonObject> held = goods(cart, false, product);
        JsonObject goods = rows.size() == 0 ? null : held.isEmpty() ? row(product) : held.get(0);
        for (JsonElement row : rows) {
            goods = product.equals(text(row.getAsJsonObject(), "productId")) ? null : goods;
        }
        if (goods == null) {
            return;
        }
        JsonObject row = rows.get(0).getAsJsonObject().deepCopy();
        row.addProperty("id", "F" + product);
        row.addProperty("productId", product);
        row.add("name", goods.get("product_name"));
        row.add("price", goods.get("sale_price"));
        row.add("realPrice", goods.get("sale_price"));
        row.add("imgSrc", goods.get("picture"));
        row.addProperty("diffPrice", "0");
        row.remove("preSaleInfo");
        JsonArray all = new JsonArray();
        all.add(row);
        all.addAll(rows);
        favourites.add("favorList", all);
    }

    /**
     * preAddGoods: one more of the goods in the presale basket of its activity's delivery (the first basket when none), or
     * the goods as new there, with the name, price and picture of its activity's reply (crv.ole.appV4.preSale.getNewPreGoodsInfo,
     * the file of its activityId where there is one).
     */
    private void preAdd(JsonObject data, JsonObject sent) throws IOException {
        File file = StubServer.recordFile(gw, "crv.ole.appV4.preSale.getNewPreGoodsInfo", sent.toString());
        JsonArray baskets = data.getAsJsonArray("basketMap");
        if (!file.isFile() || baskets.size() == 0) {
            return;
        }
        JsonObject info = new JsonParser().parse(readText(file)).getAsJsonObject().getAsJsonObject("data");
        JsonObject basket = basket(baskets, "activeType", text(info, "deliveryType"));
        int number = sent.has("number") ? sent.get("number").getAsInt() : 1;
        JsonArray one = new JsonArray();
        one.add(basket);
        if (!oneMore(one, text(sent, "goodsId"), number)) {
            JsonObject product = info.getAsJsonObject("activityProducts");
            JsonObject goods = newGoods(basket, text(sent, "goodsId"), product.get("goodsName"), product.get("activityPrice"), product.get("goodsPic"), number);
            goods.getAsJsonObject("activity").addProperty("id", text(sent, "activityId"));
            goods.add("presaleActivity", info.get("presaleActivity"));
        }
    }

    /**
     * The brand-merchant cart's additions (preSaleCart.addGoods from the merchant lists, and the brand product page's
     * cart/app/addGoods): one more of goods a basket holds, else the goods as new in the basket of the product's store (the
     * first basket when none) with the name, price and picture of the product's own reply (its page's, crv-app-search goods_indexes/get, the goods' record where it has one).
     */
    synchronized void addGoods(String goodsId, int number) throws IOException {
        JsonObject data = cart("cartInfo");
        JsonObject info = page(goodsId);
        if (data == null || info == null || data.getAsJsonArray("basketMap").size() == 0) {
            return;
        }
        if (oneMore(data.getAsJsonArray("basketMap"), goodsId, number)) {
            return;
        }
        JsonObject basket = basket(data.getAsJsonArray("basketMap"), "storeId", text(info, "supplierCode"));
        newGoods(basket, goodsId, info.get("productName"), info.getAsJsonObject("posPrice").get("price"), info.getAsJsonArray("picUrlList").get(0), number);
    }

    /**
     * 立即购买 on the presale page (preSaleCart.preBuyNow: under goodsId, the goodsId, number and activityId): the goods bought, with the name, price
     * and picture of its activity's reply, in the presale basket of its delivery, for the confirm page of the checkoutId given.
     */
    private void preBuy(JsonObject sent, String checkoutId) throws IOException {
        File file = StubServer.recordFile(gw, "crv.ole.appV4.preSale.getNewPreGoodsInfo", sent.toString());
        JsonObject data = cart("preCartInfo");
        if (!file.isFile() || data == null || data.getAsJsonArray("basketMap").size() == 0) {
            return;
        }
        JsonObject info = new JsonParser().parse(readText(file)).getAsJsonObject().getAsJsonObject("data");
        JsonObject product = info.getAsJsonObject("activityProducts");
        JsonObject goods = buy("getPreInfo " + checkoutId, basket(data.getAsJsonArray("basketMap"), "activeType", text(info, "deliveryType")), text(sent, "goodsId"),
                product.get("goodsName"), product.get("activityPrice"), product.get("goodsPic"), sent.has("number") ? sent.get("number").getAsInt() : 1);
        goods.getAsJsonObject("activity").addProperty("id", text(sent, "activityId"));
    }

    /**
     * 立即购买 on the brand product page (cart/virtual/addGoods, whose reply is virtual): the goods bought, with the name, price and
     * picture of the product's own reply (page), in the merchant basket of the product's store, for the confirm page of the cart id its reply gives.
     */
    synchronized void buyNow(String goodsId, int number, File virtual) throws IOException {
        JsonObject data = cart("cartInfo");
        JsonObject info = page(goodsId);
        if (data == null || info == null || data.getAsJsonArray("basketMap").size() == 0) {
            return;
        }
        buy("getInfo " + text(new JsonParser().parse(readText(virtual)).getAsJsonObject(), "data"), basket(data.getAsJsonArray("basketMap"), "storeId", text(info, "supplierCode")),
                goodsId, info.get("productName"), info.getAsJsonObject("posPrice").get("price"), info.getAsJsonArray("picUrlList").get(0), number);
    }

    /** The data of the goods' brand product page (crv-app-search goods_indexes/get, the goods' record where it has one); null with none. */
    private JsonObject page(String goodsId) throws IOException {
        File paths = new File(gw.getParentFile(), "paths");
        File record = StubServer.record(paths, "app_api/v1/crv-app-search/front/goods_indexes/get", "goodsId=" + goodsId);
        File file = record != null ? record : new File(paths, "app_api/v1/crv-app-search/front/goods_indexes/get.json");
        return file.isFile() ? new JsonParser().parse(readText(file)).getAsJsonObject().getAsJsonObject("data") : null;
    }

    /**
     * The legacy confirm page (crv.ole.appV4.order.orderFormCommon, which sends no goods) after the product page's 立即购买: its first
     * order alone, of the goods and number bought, with the name, price and picture of the product's own reply
     * (crv.ole.h5V4.product.getProductDetails), and each amount of the order, its package and goods theirs; and its order
     * (order.addOrder) asks their amount less what each order it sends (bigOcs) picked, as calculate takes it off: its coupon
     * (couponCode), its freight coupon (freightCouponCode; at most the fee, its order's totalDeliveryFee) and its points (integralPay).
     */
    private String boughtNow(String apiId, String params, String file) throws IOException {
        File record = StubServer.recordFile(gw, "crv.ole.h5V4.product.getProductDetails", boughtNow.toString());
        JsonObject product = new JsonParser().parse(readText(record)).getAsJsonObject().getAsJsonObject("RETURN_DATA");
        String price = text(product.getAsJsonObject("skuPrice").getAsJsonObject("curPrice"), "unitPrice");
        double amount = Double.parseDouble(price) * Integer.parseInt(text(boughtNow, "amount"));
        for (JsonElement sent : apiId.endsWith("addOrder") ? new JsonParser().parse(params).getAsJsonObject().getAsJsonArray("bigOcs") : new JsonArray()) {
            JsonObject page = new JsonParser().parse(readText(new File(gw, "crv.ole.appV4.order.orderFormCommon.json"))).getAsJsonObject();
            amount -= off(sent.getAsJsonObject(), "couponCode", "freightCouponCode", number(list(page.getAsJsonObject("RETURN_DATA"), "bigOcs").get(0).getAsJsonObject(), "totalDeliveryFee"), true);
        }
        JsonObject reply = new JsonParser().parse(file).getAsJsonObject();
        JsonObject data = reply.getAsJsonObject("RETURN_DATA");
        data.addProperty(apiId.endsWith("addOrder") ? "totalNeedPayPrice" : "totalPayPrice", String.format("%.2f", amount));
        if (apiId.endsWith("addOrder")) {
            return reply.toString();
        }
        JsonObject order = data.getAsJsonArray("bigOcs").get(0).getAsJsonObject();
        JsonObject goods = order.getAsJsonArray("packages").get(0).getAsJsonObject().getAsJsonArray("buyItems").get(0).getAsJsonObject();
        for (String field : new String[] {"productId", "skuId", "amount"}) {
            goods.add(field, boughtNow.get(field));
        }
        goods.add("productName", product.get("name"));
        goods.add("icon", product.getAsJsonArray("images").get(0).getAsJsonObject().get("url"));
        goods.addProperty("unitPrice", price);
        goods.addProperty("unitDealPrice", price);
        for (String field : new String[] {"totalTaxPrice", "totalPrice", "taxPrice", "totalDealPrice", "depositPrice", "totalDepositPrice", "balancePrice", "totalBalancePrice"}) {
            goods.addProperty(field, String.format("%.2f", amount));
        }
        JsonObject pack = order.getAsJsonArray("packages").get(0).getAsJsonObject();
        for (String field : new String[] {"totalDepositPrice", "totalTaxPrice", "totalBalancePrice", "totalPayPrice", "totalOrderProductPrice"}) {
            pack.addProperty(field, amount);
        }
        pack.addProperty("totalGoodsNum", Integer.parseInt(text(boughtNow, "amount")));
        for (String field : new String[] {"bigTotalPayPrice", "oldBigTotalPayPrice", "TotalPayPrice", "oldTotalPayPrice", "newBigTotalPayPrice", "newTotalPayPrice"}) {
            order.addProperty(field, amount);
        }
        JsonArray alone = new JsonArray();
        alone.add(order);
        data.add("bigOcs", alone);
        return reply.toString();
    }

    /**
     * order.calculateOrderForm (a coupon, freight coupon or points picked on the legacy confirm page, sent under calcuteInfo):
     * the old figures and the fee as sent, the new ones the figures sent less the picked coupon's face value (nomalCouponNum),
     * the freight coupon's (transportCouponNum; at most the fee) and, with isIntegral Y, the points' money (integralPay).
     */
    private String calculate(JsonObject sent, String file) throws IOException {
        double fee = number(sent, "totalDeliveryFee");
        double off = off(sent, "nomalCouponNum", "transportCouponNum", fee, "Y".equals(text(sent, "isIntegral")));
        JsonObject reply = new JsonParser().parse(file).getAsJsonObject();
        JsonObject data = reply.getAsJsonObject("RETURN_DATA");
        data.addProperty("bigOrderType", text(sent, "bigOrderType"));
        data.addProperty("oldBigTotalPayPrice", number(sent, "bigTotalPayPrice"));
        data.addProperty("oldTotalPayPrice", number(sent, "totalPayPrice"));
        data.addProperty("totalDeliveryFee", fee);
        data.addProperty("newBigTotalPayPrice", Math.round((number(sent, "bigTotalPayPrice") - off) * 100) / 100.0);
        data.addProperty("newTotalPayPrice", Math.round((number(sent, "totalPayPrice") - off) * 100) / 100.0);
        return reply.toString();
    }

    /** What an order's picks take off: the face values of the coupon and freight coupon (at most the fee) the fields name, and the points' money (integralPay) when points are used. */
    private double off(JsonObject sent, String coupon, String freight, double fee, boolean points) throws IOException {
        return face(sent, "nomalCoupon", coupon) + Math.min(fee, face(sent, "transportCoupon", freight)) + (points ? number(sent, "integralPay") : 0);
    }

    /** The face value (amount) of the coupon whose cardNumber the field sends, in the kind's list of the big order's entry in order.getCouponList; 0 with none. */
    private double face(JsonObject sent, String kind, String field) throws IOException {
        File coupons = new File(gw, "crv.ole.appV4.order.getCouponList.json");
        double face = 0;
        for (JsonElement entry : coupons.isFile() ? new JsonParser().parse(readText(coupons)).getAsJsonObject().getAsJsonArray("RETURN_DATA") : new JsonArray()) {
            JsonObject e = entry.getAsJsonObject();
            for (JsonElement coupon : text(e, "bigOrderType").equals(text(sent, "bigOrderType")) && e.has(kind) ? list(e.getAsJsonObject(kind).getAsJsonObject("couponList"), "canuseCouponList") : new JsonArray()) {
                face = !text(sent, field).isEmpty() && text(coupon.getAsJsonObject(), "cardNumber").equals(text(sent, field)) ? Double.parseDouble(text(coupon.getAsJsonObject(), "amount")) : face;
            }
        }
        return face;
    }

    /** The number the field sends, 0 with none. */
    private static double number(JsonObject sent, String field) {
        return text(sent, field).isEmpty() ? 0 : Double.parseDouble(text(sent, field));
    }

    /** Keeps for the confirm page named the goods bought, alone and ticked in a copy of the basket; returned for more fields. */
    private JsonObject buy(String page, JsonObject basket, String goodsId, JsonElement name, JsonElement price, JsonElement picture, int number) {
        JsonObject one = basket.deepCopy();
        JsonObject goods = newGoods(one, goodsId, name, price, picture, number);
        goods.addProperty("selected", true);
        JsonArray alone = new JsonArray();
        alone.add(goods);
        one.add("goodsmap", alone);
        bought.put(page, one);
        return goods;
    }

    /** The basket whose field reads the value, else the first. */
    private static JsonObject basket(JsonArray baskets, String field, String value) {
        JsonObject basket = baskets.get(0).getAsJsonObject();
        for (JsonElement b : baskets) {
            basket = text(b.getAsJsonObject(), field).equals(value) ? b.getAsJsonObject() : basket;
        }
        return basket;
    }

    /** Adds number to the goods of goodsId in the baskets, if one holds it; whether one did. */
    private static boolean oneMore(JsonArray baskets, String goodsId, int number) {
        for (JsonElement b : baskets) {
            for (JsonElement item : b.getAsJsonObject().getAsJsonArray("goodsmap")) {
                if (text(item.getAsJsonObject(), "goodsId").equals(goodsId)) {
                    item.getAsJsonObject().addProperty("number", item.getAsJsonObject().get("number").getAsInt() + number);
                    return true;
                }
            }
        }
        return false;
    }

    /** New unticked goods in the basket, shaped as its first goods, with the name, price and picture given; returned for more fields. */
    private static JsonObject newGoods(JsonObject basket, String goodsId, JsonElement name, JsonElement price, JsonElement picture, int number) {
        JsonObject goods = basket.getAsJsonArray("goodsmap").get(0).getAsJsonObject().deepCopy();
        goods.addProperty("goodsId", goodsId);
        goods.add("productName", name);
        goods.add("marketPrice", price);
        goods.add("pic", picture);
        goods.addProperty("number", number);
        goods.addProperty("selected", false);
        basket.getAsJsonArray("goodsmap").add(goods);
        return goods;
    }

    private static JsonArray list(JsonObject data, String name) {
        return data.has(name) && data.get(name).isJsonArray() ? data.getAsJsonArray(name) : new JsonArray();
    }

}
