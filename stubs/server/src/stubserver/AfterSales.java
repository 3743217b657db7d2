// The stand-in's after-sales (stubs/server): what a member applies for, cancels or sends back stays in the after-sale lists and details, and the order details, that follow.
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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The self-run (historyOrder), brand-merchant (merchantAftersale) and presale (preSaleAftersale) after-sales: each new
 * application, kept whole, and the cancels and send-backs of the after-sales of the data files, kept as the fields they
 * change.
 */
final class AfterSales {

    /** Per kind (self-run, brand merchant, presale): its application, detail, list, cancel, send-back, order detail and after-sale goods methods. */
    private static final String[][] KINDS = {
        {"crv.ole.appV4.historyOrder.applyOleAfterSale", "crv.ole.appV4.historyOrder.newAfterSalesDetail", "crv.ole.appV4.historyOrder.orderAfterSales",
            "crv.ole.appV4.historyOrder.cancelAfterSales", "crv.ole.appV4.historyOrder.oleAfterSaleSendBack", "crv.ole.appV4.historyOrder.orderDetail",
            "crv.ole.appV4.historyOrder.getOleAfterSaleGoods"},
        {"crv.ole.merchantAftersale.applyAfterSale", "crv.ole.merchantAftersale.getCrvAfterSalesOrderDetail", "crv.ole.merchantAftersale.getCrvAfterSalesOrderList",
            "crv.ole.merchantAftersale.cancelAfterSale", "crv.ole.merchantAftersale.sendBack", "crv.ole.merchant.getCrvOrderDetail",
            "crv.ole.merchantAftersale.getAfterSaleGoods"},
        {"crv.ole.appV4.preSaleAftersale.applyCrvPreSaleAfterSale", "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesOrderDetail",
            "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesOrderList", "crv.ole.appV4.preSaleAftersale.cancelCrvPreSaleAfterSale",
            "crv.ole.appV4.preSaleAftersale.crvPreSaleSendBack", "crv.ole.appV4.preSale.getCrvPreSaleOrderDetail", "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSaleGoods"}};
    private static final int APPLY = 0, DETAIL = 1, LIST = 2, CANCEL = 3, SEND_BACK = 4, ORDER = 5, GOODS = 6;

    private final File gw;
    /** The fields changed of each after-sale of the data files, by kind and id ("1 103"). */
    private final Map<String, JsonObject> changed = new HashMap<>();
    /** Each after-sale applied for, whole, by kind and id, the newest last. */
    private final Map<String, JsonObject> made = new java.util.LinkedHashMap<>();
    /** The id the last application of each kind was given. */
    private final String[] given = new String[KINDS.length];
    private int next = 501;

    AfterSales(File gw) {
        this.gw = gw;
    }

    /**
     * A change sent to an after-sale: an application (applyOleAfterSale, applyAfterSale, applyCrvPreSaleAfterSale: a new
     * after-sale waiting for review, of the order, goods, numbers, type, reason, description and pictures sent, with its goods' refund),
     * a cancel (cancelAfterSales, cancelAfterSale, cancelCrvPreSaleAfterSale: CANCELED, at this time) or a send-back
     * (oleAfterSaleSendBack, sendBack, crvPreSaleSendBack: the express company and number sent).
     */
    synchronized void change(String apiId, String params) throws IOException {
        int kind = kind(apiId);
        if (kind < 0 || !params.startsWith("{")) {
            return;
        }
        JsonObject sent = new JsonParser().parse(params).getAsJsonObject();
        boolean self = kind == 0;
        if (apiId.equals(KINDS[kind][APPLY])) {
            apply(kind, sent);
        } else if (apiId.equals(KINDS[kind][CANCEL])) {
            JsonObject fields = fields(kind + " " + text(sent, self ? "orderId" : "afterSaleOrderId"));
            fields.addProperty("status", "CANCELED");
            fields.addProperty(self ? "cancel_time" : "cancelTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            if (self) {
                fields.addProperty("status_str", "已取消");
            }
        } else if (apiId.equals(KINDS[kind][SEND_BACK])) {
            express(fields(kind + " " + text(sent, self ? "id" : "aftersaleId")), self ? "express_no" : "expressNo", text(sent, self ? "express_no" : "expressOrderNumber"),
                    self ? "express_name" : "expressName", text(sent, "express"));
        }
    }

    /**
     * The reply laid over with what was kept: the application's with the new id (aftersale_id of its data, else id); a
     * detail of a new after-sale that after-sale, another's with its changed fields; a list's first page (0 or 1, as its screen counts) with the new
     * after-sales of its kind first, and each row's changed fields; an order's detail with the goods taken to after-sale as
     * its files show them (a self-run goods' after_sale_id and after_sale_state Y; a merchant or presale goods, with the number
     * sent, among afterSaleProducts, begun where the order has none, with its afterSaleId, the rest left in products).
     */
    synchronized String reply(String apiId, String params, String file) {
        String kept = apiId.replace("historyAfterSalesDetail", "newAfterSalesDetail").replace("historyOrderAfterSales", "orderAfterSales");
        int kind = kind(kept);
        if (kind < 0 || changed.isEmpty() && made.isEmpty() || !file.startsWith("{")) {
            return file;
        }
        JsonObject reply = new JsonParser().parse(file).getAsJsonObject();
        JsonObject sent = params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject() : new JsonObject();
        if (!reply.has("data") || !reply.get("data").isJsonObject()) {
            return file;
        }
        JsonObject data = reply.getAsJsonObject("data");
        if (kept.equals(KINDS[kind][APPLY]) && given[kind] != null) {
            data.addProperty(kind == 0 ? "aftersale_id" : "id", given[kind]);
        } else if (kept.equals(KINDS[kind][DETAIL])) {
            String id = text(sent, kind > 0 ? "afterSaleOrderId" : apiId.equals(kept) ? "orderId" : "params");
            if (made.containsKey(kind + " " + id)) {
                reply.add("data", made.get(kind + " " + id).deepCopy());
            } else {
                lay(kind, one(data));
            }
        } else if (kept.equals(KINDS[kind][LIST]) && data.has("items")) {
            JsonArray rows = new JsonArray();
            made.forEach((key, record) -> {
                if (key.startsWith(kind + " ") && apiId.equals(kept) && text(sent, "page").matches("[01]?")) {
                    rows.add(record.deepCopy());
                }
            });
            rows.addAll(data.getAsJsonArray("items"));
            data.add("items", rows);
            lay(kind, rows);
        } else if (kept.equals(KINDS[kind][ORDER])) {
            made.forEach((key, record) -> {
                if (key.startsWith(kind + " ") && text(record, kind == 0 ? "order_id" : "orderId").equals(text(sent, "orderId"))) {
                    taken(kind == 0, data, record);
                }
            });
        }
        return reply.toString();
    }

    /** The kind (0 self-run, 1 brand merchant, 2 presale) whose methods name this one, else -1. */
    private static int kind(String apiId) {
        for (int k = 0; k < KINDS.length; k++) {
            if (java.util.Arrays.asList(KINDS[k]).contains(apiId)) {
                return k;
            }
        }
        return -1;
    }

    /** The changed fields kept for an after-sale ("kind id"): the record itself where it is a new one. */
    private JsonObject fields(String key) {
        if (made.containsKey(key)) {
            return made.get(key);
        }
        return changed.computeIfAbsent(key, k -> new JsonObject());
    }

    /** Sets the express number and company fields named to the values sent. */
    private static void express(JsonObject fields, String number, String sentNumber, String company, String sentCompany) {
        fields.addProperty(number, sentNumber);
        fields.addProperty(company, sentCompany);
    }

    /** Lays each row's changed fields, by its id, over the rows. */
    private void lay(int kind, JsonArray rows) {
        for (JsonElement row : rows) {
            JsonObject fields = changed.get(kind + " " + text(row.getAsJsonObject(), "id"));
            if (fields != null) {
                fields.entrySet().forEach(field -> row.getAsJsonObject().add(field.getKey(), field.getValue()));
            }
        }
    }

    /** The one record as a list of one. */
    private static JsonArray one(JsonObject record) {
        JsonArray rows = new JsonArray();
        rows.add(record);
        return rows;
    }

    /**
     * An application: the detail of the kind's first after-sale waiting for review in its list file (else its first), with a new
     * id, waiting for review (待审核) with no express, trace or later time of the one it is shaped from, of the order sent (its number from the order's detail), the type, reason, description and pictures sent, and as its goods each goods
     * sent (spuCode, quantity) with the name, picture and price the order's after-sale goods reply gives it, and its refund
     * (price x number, and their sum).
     */
    private void apply(int kind, JsonObject sent) throws IOException {
        boolean self = kind == 0;
        String order = text(sent, self ? "order_id" : "orderId");
        JsonObject shape = null;
        for (JsonElement row : data(KINDS[kind][LIST], new JsonObject()).getAsJsonArray("items")) {
            if (shape == null || !"WAITING_REVIEW".equals(text(shape, "status")) && "WAITING_REVIEW".equals(text(row.getAsJsonObject(), "status"))) {
                shape = row.getAsJsonObject();
            }
        }
        JsonObject record = shape == null ? null : data(KINDS[kind][DETAIL], ask(text(shape, "id")));
        String items = self ? "after_sale_item_pos" : "afterSaleItemPOS";
        JsonArray offered = data(KINDS[kind][GOODS], ask(order)).getAsJsonArray(self ? "refund_goods_list" : "goods");
        if (record == null || !sent.has(self ? "refund_items" : "refundItems") || offered == null) {
            return;
        }
        String id = String.valueOf(next++);
        JsonArray goods = new JsonArray();
        double refund = 0;
        for (JsonElement item : sent.getAsJsonArray(self ? "refund_items" : "refundItems")) {
            String spu = text(item.getAsJsonObject(), self ? "spu_code" : "spuCode");
            int quantity = item.getAsJsonObject().get("quantity").getAsInt();
            for (JsonElement o : offered) {
                JsonObject g = o.getAsJsonObject();
                if (spu.equals(text(g, self ? "spu_code" : "spuCode"))) {
                    double price = g.get(self ? "sale_price" : "excutePrice").getAsDouble();
                    JsonObject row = record.getAsJsonArray(items).get(0).getAsJsonObject().deepCopy();
                    row.add(self ? "goods_name" : "goodsName", g.get("name"));
                    row.add(self ? "goods_image" : "goodsImage", g.get(self ? "image_url" : "imageUrl"));
                    row.addProperty(self ? "spu_code" : "spuCode", spu);
                    row.addProperty("quantity", quantity);
                    row.add(self ? "execute_price" : "executePrice", money(self, price));
                    if (!self) {
                        row.add("price", money(false, price));
                        row.addProperty("goodsId", spu);
                        row.addProperty("afterSaleId", id);
                        row.add("totalRefund", money(false, price * quantity));
                    }
                    goods.add(row);
                    refund += price * quantity;
                }
            }
        }
        record.add(items, goods);
        record.addProperty("id", id);
        record.addProperty("status", "WAITING_REVIEW");
        if (self) {
            record.addProperty("status_str", "待审核");
        }
        for (String field : self ? new String[] {"express_no", "express_name", "operate_time", "send_time", "confirm_receipt_time", "refund_time", "rejection_time", "cancel_time"}
                : new String[] {"expressNo", "expressName", "operateTime", "sendTime", "confirmReceiptTime", "refundTime", "rejectionTime", "cancelTime"}) {
            record.remove(field);
        }
        record.add(self ? "express_info_list" : "expressInfoList", new JsonArray());
        record.add(self ? "apply_type" : "applyType", sent.get("type"));
        record.add(self ? "apply_reason" : "applyReason", sent.get("reason"));
        for (String field : self ? new String[] {"question_description", "question_pics"} : new String[] {"questionDescription", "questionPic"}) {
            record.add(field, sent.get(field));
        }
        record.addProperty(self ? "order_id" : "orderId", order);
        record.add(self ? "order_number" : "orderNumber", data(KINDS[kind][ORDER], ask(order)).get(self ? "order_number" : "orderNumber"));
        record.add(self ? "refund_amount" : "refundGoodsAmount", money(self, refund));
        record.addProperty(self ? "apply_time" : "applyTime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        made.put(kind + " " + id, record);
        given[kind] = id;
    }

    /** An amount as the kind's replies give it: a number for the self-run, else text with two decimals. */
    private static JsonPrimitive money(boolean self, double amount) {
        return self ? new JsonPrimitive(amount) : new JsonPrimitive(String.format("%.2f", amount));
    }

    /** A request for the record of an id, as the detail and goods methods send it. */
    private static String ask(String id) {
        JsonObject asked = new JsonObject();
        asked.addProperty("afterSaleOrderId", id);
        asked.addProperty("orderId", id);
        return asked.toString();
    }

    /** The data of a method's reply file for the request (its record where it has one), read afresh; an empty object with none. */
    private JsonObject data(String apiId, Object params) throws IOException {
        File file = StubServer.recordFile(gw, apiId, params.toString());
        JsonElement data = file.isFile() ? new JsonParser().parse(readText(file)).getAsJsonObject().get("data") : null;
        return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
    }

    /** Marks in the order's detail the goods the after-sale took, as its files show an order with an after-sale. */
    private static void taken(boolean self, JsonObject order, JsonObject record) {
        for (JsonElement item : record.getAsJsonArray(self ? "after_sale_item_pos" : "afterSaleItemPOS")) {
            String spu = text(item.getAsJsonObject(), self ? "spu_code" : "spuCode");
            int quantity = item.getAsJsonObject().get("quantity").getAsInt();
            List<JsonElement> left = new ArrayList<>();
            for (JsonElement p : order.getAsJsonArray(self ? "items" : "products")) {
                JsonObject goods = p.getAsJsonObject();
                if (spu.equals(text(goods, self ? "spu_code" : "spuCode")) && self) {
                    goods.add("after_sale_id", record.get("id"));
                    goods.addProperty("after_sale_state", "Y");
                } else if (spu.equals(text(goods, "spuCode"))) {
                    if (!order.has("afterSaleProducts")) {
                        order.add("afterSaleProducts", new JsonArray());
                    }
                    JsonObject after = goods.deepCopy();
                    after.add("afterSaleId", record.get("id"));
                    after.addProperty("quantity", Math.min(quantity, goods.get("quantity").getAsInt()));
                    order.getAsJsonArray("afterSaleProducts").add(after);
                    goods.addProperty("quantity", goods.get("quantity").getAsInt() - after.get("quantity").getAsInt());
                }
                if (self || goods.get("quantity").getAsInt() > 0) {
                    left.add(p);
                }
            }
            JsonArray rows = new JsonArray();
            left.forEach(rows::add);
            order.add(self ? "items" : "products", rows);
        }
    }
}
