// The stand-in's orders (stubs/server): an unpaid order the member cancelled, or an order reviewed, reads so in the order lists and details that follow; a tab lists its status's orders.
package stubserver;

import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * The self-run (crv.ole.appV4.historyOrder), brand-merchant (crv.ole.merchant) and presale (crv.ole.appV4.preSale) orders
 * the member cancelled or reviewed, kept for as long as the server runs and laid over the order lists and details read
 * from their files. An order never changed answers its files as they are.
 */
final class Orders {

    /** The orders cancelled and those reviewed so far, each as its kind (the method's prefix) and its id. */
    private final Set<String> cancelled = Collections.synchronizedSet(new HashSet<String>());
    private final Set<String> reviewed = Collections.synchronizedSet(new HashSet<String>());

    /** The kind of order a method is about: its prefix, crv.ole.appV4.historyOrder., crv.ole.merchant. or crv.ole.appV4.preSale. */
    private static String kind(String apiId) {
        return apiId.substring(0, apiId.lastIndexOf('.') + 1);
    }

    /**
     * A change sent to an order (its orderId): historyOrder.orderCancellation, merchant.cancelCrvOrder and
     * preSale.cancelCrvPreSaleOrder cancel it; merchant.orderComment and preSale.crvPreSaleOrderComment review it.
     */
    void change(String apiId, String params) {
        boolean cancel = apiId.matches("crv\\.ole\\.(appV4\\.historyOrder\\.orderCancellation|merchant\\.cancelCrvOrder|appV4\\.preSale\\.cancelCrvPreSaleOrder)");
        if ((cancel || apiId.matches("crv\\.ole\\.(merchant\\.orderComment|appV4\\.preSale\\.crvPreSaleOrderComment)")) && params.startsWith("{")) {
            (cancel ? cancelled : reviewed).add(kind(apiId) + text(new JsonParser().parse(params).getAsJsonObject(), "orderId"));
        }
    }

    /**
     * The order lists and details (historyOrder.orderIndexes / orderDetail and historyOrderIndexes / historyOrderDetail,
     * merchant.getCrvOrderList / getCrvOrderDetail, preSale.getCrvPreSaleOrderList / getCrvPreSaleOrderDetail) with each
     * order cancelled read as cancelled: a self-run one CANCELLED with no cancel or pay button, a merchant or presale one
     * closed (7, 已取消), neither cancelable nor payable; and each order reviewed read as done and reviewed (6, 已完成), not
     * commentable. A self-run list asked for one tab (search_type other than ALL) holds only the orders of that status, and
     * so does a merchant or presale list asked for one (type 1 待付款, 3 待发货, 4 待收货: that orderStatus; 8 待评价: 5; 0 全部: all).
     * Any other reply as it is.
     */
    String reply(String apiId, String params, String reply) {
        String tab = apiId.matches(".*\\.(historyO|o)rderIndexes") && params.startsWith("{")
                ? text(new JsonParser().parse(params).getAsJsonObject(), "search_type").replace("ALL", "") // a tab's status, none for all
                : apiId.matches(".*\\.getCrv(PreSale)?OrderList") && params.startsWith("{")
                ? text(new JsonParser().parse(params).getAsJsonObject(), "type").replace("8", "5").replace("0", "") : "";
        if (cancelled.isEmpty() && reviewed.isEmpty() && tab.isEmpty()
                || !apiId.matches("crv\\.ole\\.(appV4\\.historyOrder\\.(historyO|o)rder(Indexes|Detail)|merchant\\.getCrvOrder(List|Detail)|appV4\\.preSale\\.getCrvPreSaleOrder(List|Detail))")) {
            return reply;
        }
        JsonObject answer = new JsonParser().parse(reply).getAsJsonObject();
        boolean selfRun = apiId.contains("historyOrder");
        JsonElement data = answer.get("data");
        JsonArray rows = new JsonArray();
        if (data != null && data.isJsonObject() && apiId.matches(".*(Indexes|List)")) { // a list: its rows
            JsonElement list = data.getAsJsonObject().get(selfRun ? "items" : "result");
            rows = list != null && list.isJsonArray() ? list.getAsJsonArray() : rows;
        } else if (data != null && data.isJsonObject()) { // a detail: its order
            rows.add(data);
        }
        for (JsonElement row : rows) {
            JsonObject order = row.getAsJsonObject();
            String id = kind(apiId) + text(order, selfRun ? "order_id" : "id");
            if (cancelled.contains(id) && selfRun) {
                order.addProperty("order_status", "CANCELLED");
                if (order.has("order_button")) {
                    set(order.getAsJsonObject("order_button"), new JsonPrimitive("N"), "show_cancel_button", "show_pay_button");
                }
            } else if (cancelled.contains(id)) {
                order.addProperty("orderStatus", 7);
                order.addProperty("orderStatusName", "已取消");
                set(order, new JsonPrimitive(false), "isCancelable", "cancelable", "isPayable", "payable");
            } else if (reviewed.contains(id)) {
                order.addProperty("orderStatus", 6);
                order.addProperty("orderStatusName", "已完成");
                set(order, new JsonPrimitive(false), "isCommentable", "commentable");
            }
        }
        for (Iterator<JsonElement> row = rows.iterator(); !tab.isEmpty() && row.hasNext(); ) {
            if (!tab.equals(text(row.next().getAsJsonObject(), selfRun ? "order_status" : "orderStatus"))) {
                row.remove();
            }
        }
        return answer.toString();
    }

    /** Sets each of the named fields the order has (a list row names its flags isPayable, a detail payable) to the value. */
    private static void set(JsonObject order, JsonElement value, String... names) {
        for (String name : names) {
            if (order.has(name)) {
                order.add(name, value);
            }
        }
    }
}
