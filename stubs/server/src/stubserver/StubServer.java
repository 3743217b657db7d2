// A stand-in of the app's back end for runs and tests on this machine: it answers the crv.ole gateway and the fixed URLs from files of a data folder.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves, on 127.0.0.1:
 * - POST /oleMobileApi/server/gateway: the reply for the envelope's REQUEST_ATTRS.Api_ID, read from
 *   data/gw/&lt;Api_ID&gt;.json, or the empty success envelope of the method's format (data/formats.tsv);
 *   a method with a folder data/gw/&lt;Api_ID&gt;/ answers the file there named by the id of the record asked for;
 *   an article's like or favourite (crv.ole.article.addCommentOrLike) is counted and answered with its counts;
 *   the user's data sent by crv.ole.user.updateUserInfo is kept and answered by crv.ole.user.getUserInfo;
 *   a coupon code sent to crv.ole.app.coupon.getCardByCode is redeemed once, an empty one never;
 *   crv.ole.member.memberSignIn signs in once a day, and crv.ole.member.getMemberSign then answers the day as signed;
 *   crv.ole.appV3.integralBuy.setSelectCity answers the city it was sent;
 *   crv.ole.member.getShopInfo answers the shops of the city it was sent;
 *   crv.ole.merchant.enterShop answers the place it was sent (location_name), where one is sent;
 *   crv.ole.appV4.order.getCouponList answers one entry per big order it was sent, of that big order's type;
 *   the three carts keep what is done to them (Carts), and the confirm pages that settle them answer their ticked goods,
 *   or the goods 立即购买 bought (the legacy product page's too, until its order is placed);
 *   crv.ole.appV3.cart.addCartBatch and crv.ole.appV4.historyOrder.orderRepurchase add their goods to the self-run cart, and
 *   crv.ole.appV4.order.calculateOrderForm takes the coupons and points sent off the figures sent (Carts);
 *   the wish lists keep the lists made and deleted and the goods moved, deleted and added (WishLists), in their lists and pages;
 *   the addresses saved, the ID card, e-mail and mobile bound and the card unbound or bound again stay in getUserAddress and getUserInfo,
 *   and the invoice titles added, updated or deleted in the title list (Members);
 *   the coupons given or taken back, a redeemed code's cards and the coupons taken with points stay in the coupon lists
 *   and the points that follow (Coupons);
 *   an after-sale applied for stays in its lists, its detail and its order's detail, and a cancel or send-back in its
 *   detail and lists (AfterSales);
 *   an unpaid order cancelled, or an order reviewed, reads so in the order lists and details that follow, and a self-run tab lists the orders of its status (Orders);
 *   a class collected or signed up for, a comment sent, a like and a trial applied for stay in the replies that show them (Community);
 * - POST /oleMobileApi/server/util/uploadImage.jsx (multipart): stores the files and answers their URLs,
 *   which are then served under /uploads/;
 * - any other path: the file data/paths/&lt;path&gt;/&lt;value&gt;.json where a value the request sends names one (a record
 *   asked for by its id), else data/paths/&lt;path&gt; (as is, or with .json, .txt, .html added; a last
 *   path segment with no file falls back to _any.json etc. in the same folder).
 * In every reply served from a file, the text {{server}} is replaced by this server's base URL.
 * Each request is printed as one line: the method or path, then its parameters.
 */
public class StubServer {

    public static final String GATEWAY_PATH = "/oleMobileApi/server/gateway";
    public static final String UPLOAD_PATH = "/oleMobileApi/server/util/uploadImage.jsx";
    public static final String UPLOADS_PREFIX = "/uploads/";
    private static final String ARTICLE_ACTION = "crv.ole.article.addCommentOrLike";
    private static final String REDEEM_CODE = "crv.ole.app.coupon.getCardByCode";
    private static final String SIGN_IN = "crv.ole.member.memberSignIn";
    private static final String SIGN_STATUS = "crv.ole.member.getMemberSign";
    private static final String SELECT_CITY = "crv.ole.appV3.integralBuy.setSelectCity";
    private static final String SHOP_INFO = "crv.ole.member.getShopInfo";
    private static final String COUPON_LIST = "crv.ole.appV4.order.getCouponList";
    private static final String ENTER_SHOP = "crv.ole.merchant.enterShop";
    /** The request fields that carry the id of the one record a method asks for (an order, an after-sale, a presale, a report, a document, a category). */
    private static final String[] RECORD_IDS = {"orderId", "afterSaleOrderId", "activityId", "id", "document_name", "params", "city_code", "shop_code", "reveiwId", "productObjId", "cpId", "spuCode", "videoId", "clsid", "categoryId", "activeId", "productId", "parentId"};
    private static final String[] PATH_SUFFIXES = {"", ".json", ".txt", ".html", ".pdf"};

    private final HttpServer httpServer;
    private final ExecutorService executor;
    private final File dataDir;
    private final File uploadDir;
    private final Map<String, String> formats = new HashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    private final AtomicInteger uploadCount = new AtomicInteger();
    /** Each article's like and favourite counts, as the likes and favourites sent so far left them. */
    private final Map<String, int[]> articleCounts = new HashMap<>();
    /** The user's data as the last crv.ole.user.updateUserInfo sent it, laid over getUserInfo's reply. */
    private JsonObject userInfo;
    /** The coupon codes crv.ole.app.coupon.getCardByCode has redeemed so far. */
    private final Set<String> redeemedCodes = Collections.synchronizedSet(new HashSet<String>());
    /** The days crv.ole.member.memberSignIn has signed in so far. */
    private final Set<LocalDate> signedDays = Collections.synchronizedSet(new HashSet<LocalDate>());
    /** The three carts as the member has changed them. */
    private final Carts carts;
    /** The wish lists as the member has changed them. */
    private final WishLists wishLists;
    /** The addresses, bound details and invoice titles the member has saved. */
    private final Members members;
    /** The member's coupons as given, taken back, redeemed and taken with points. */
    private final Coupons coupons;
    /** The after-sales applied for, cancelled or sent back. */
    private final AfterSales afterSales;
    /** The orders the member has cancelled or reviewed. */
    private final Orders orders = new Orders();
    /** The classes collected and signed up for, the comments, likes and trials applied for. */
    private final Community community;

    private StubServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.carts = new Carts(new File(dataDir, "gw"));
        this.wishLists = new WishLists(new File(dataDir, "gw"));
        this.members = new Members(new File(dataDir, "gw"));
        this.coupons = new Coupons(new File(dataDir, "gw"));
        this.afterSales = new AfterSales(new File(dataDir, "gw"));
        this.community = new Community(new File(dataDir, "gw"));
        this.uploadDir = Files.createTempDirectory("stubserver-uploads").toFile();
        readFormats(new File(dataDir, "formats.tsv"));
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        httpServer.setExecutor(executor);
        httpServer.createContext("/", this::handle);
        httpServer.start();
    }

    /** Starts a server on the given port (0 for a free one) that serves the given data folder. */
    public static StubServer start(int port, File dataDir) throws IOException {
        return new StubServer(port, dataDir);
    }

    public int port() {
        return httpServer.getAddress().getPort();
    }

    /** The base URL, e.g. http://127.0.0.1:8765 */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        httpServer.stop(0);
        executor.shutdownNow();
    }

    /** The requests seen so far, one "method-or-path parameters" line each, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = 8765;
        File data = new File("stubs/server/data");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            } else if (args[i].equals("--data")) {
                data = new File(args[i + 1]);
            }
        }
        StubServer server = start(port, data);
        System.out.println("StubServer on " + server.url() + " serving " + data.getAbsolutePath());
    }

    private void readFormats(File file) throws IOException {
        if (!file.isFile()) {
            return;
        }
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            String[] columns = line.split("\t");
            if (columns.length >= 2 && !line.startsWith("#")) {
                formats.put(columns[0].trim(), columns[1].trim());
            }
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            byte[] body = readAll(exchange.getRequestBody());
            if (path.equals(GATEWAY_PATH)) {
                handleGateway(exchange, body);
            } else if (path.equals(UPLOAD_PATH) && "POST".equals(exchange.getRequestMethod())) {
                handleUpload(exchange, body);
            } else if (path.startsWith(UPLOADS_PREFIX)) {
                log(exchange.getRequestMethod() + " " + path);
                File file = new File(uploadDir, path.substring(UPLOADS_PREFIX.length()));
                if (file.isFile() && file.getParentFile().equals(uploadDir)) {
                    send(exchange, 200, contentType(file.getName()), Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "no such upload".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                handlePath(exchange, path, body);
            }
        } catch (RuntimeException e) {
            log("error " + e);
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void handleGateway(HttpExchange exchange, byte[] body) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8);
        String apiId = null;
        String params = "null";
        try {
            JsonObject envelope = new JsonParser().parse(text).getAsJsonObject();
            JsonElement attributes = envelope.get("REQUEST_ATTRS");
            if (attributes != null && attributes.isJsonObject() && attributes.getAsJsonObject().has("Api_ID")) {
                apiId = attributes.getAsJsonObject().get("Api_ID").getAsString();
            }
            if (envelope.has("REQUEST_DATA")) {
                params = String.valueOf(envelope.get("REQUEST_DATA"));
            }
        } catch (RuntimeException e) {
            log("gateway unreadable body " + text);
            send(exchange, 400, "text/plain", "body is not a RequestData envelope".getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (apiId == null || apiId.contains("/") || apiId.contains("\\")) {
            log("gateway no Api_ID " + text);
            send(exchange, 400, "text/plain", "no Api_ID".getBytes(StandardCharsets.UTF_8));
            return;
        }
        log(apiId + " " + params);
        File file = recordFile(new File(dataDir, "gw"), apiId, params);
        if (apiId.equals("crv.ole.user.updateUserInfo") && params.startsWith("{")) {
            userInfo = new JsonParser().parse(params).getAsJsonObject();
        }
        carts.change(apiId, params);
        wishLists.change(apiId, params);
        members.change(apiId, params);
        coupons.change(apiId, params);
        afterSales.change(apiId, params);
        orders.change(apiId, params);
        community.change(apiId, params);
        String reply = apiId.equals(ARTICLE_ACTION) ? articleAction(params)
                : apiId.equals(REDEEM_CODE) && file.isFile() ? redeemCode(params, readText(file))
                : apiId.equals(SIGN_IN) && file.isFile() ? signIn(readText(file))
                : apiId.equals(SIGN_STATUS) && file.isFile() ? memberSign(readText(file))
                : apiId.equals(SELECT_CITY) && file.isFile() ? selectCity(params, readText(file))
                : Carts.answers(apiId) && file.isFile() ? carts.reply(apiId, params, readText(file))
                : file.isFile() ? readText(file) : emptyEnvelope(formats.getOrDefault(apiId, "GW"));
        if (apiId.equals("crv.ole.user.getUserInfo") && userInfo != null && file.isFile()) {
            JsonObject known = new JsonParser().parse(reply).getAsJsonObject();
            userInfo.entrySet().forEach(field -> known.getAsJsonObject("RETURN_DATA").add(field.getKey(), field.getValue()));
            reply = known.toString();
        }
        reply = members.reply(apiId, reply);
        if (apiId.equals(SHOP_INFO) && file.isFile()) {
            reply = shopsIn(params, reply);
        }
        if (apiId.equals(COUPON_LIST) && file.isFile()) {
            reply = couponsOf(params, reply);
        }
        if (apiId.equals(ENTER_SHOP) && file.isFile()) {
            reply = placeOf(params, reply);
        }
        reply = wishLists.reply(apiId, params, reply);
        reply = coupons.reply(apiId, params, reply);
        reply = afterSales.reply(apiId, params, reply);
        reply = orders.reply(apiId, params, reply);
        reply = file.isFile() ? community.reply(apiId, params, reply) : reply;
        send(exchange, 200, "application/json; charset=utf-8",
                reply.replace("{{server}}", baseUrl(exchange)).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The reply file of a gateway method: data/gw/&lt;Api_ID&gt;/&lt;id&gt;.json where the request's id (one of RECORD_IDS)
     * names such a file, the record asked for; else data/gw/&lt;Api_ID&gt;.json.
     */
    static File recordFile(File gw, String apiId, String params) {
        File folder = new File(gw, apiId);
        JsonObject request = folder.isDirectory() && params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject() : new JsonObject();
        for (String name : RECORD_IDS) {
            String id = text(request, name);
            File record = new File(folder, id + ".json");
            if (!id.isEmpty() && record.isFile() && record.getParentFile().equals(folder)) {
                return record;
            }
        }
        return new File(gw, apiId + ".json");
    }

    /**
     * crv.ole.article.addCommentOrLike: applies the action ("isComment": 1 like, 2 unlike, 3 favourite,
     * 4 unfavourite; others count nothing) to the article's counts, which start from the likeCount and
     * favoriteCount of data/gw/crv.ole.info.details.json, and answers the counts after it.
     */
    private String articleAction(String params) throws IOException {
        JsonObject request = new JsonParser().parse(params).getAsJsonObject();
        String article = request.has("articleId") ? request.get("articleId").getAsString() : "";
        String action = request.has("isComment") ? request.get("isComment").getAsString() : "";
        int[] counts;
        synchronized (articleCounts) {
            counts = articleCounts.get(article);
            if (counts == null) {
                counts = new int[] {detailCount("likeCount"), detailCount("favoriteCount")};
                articleCounts.put(article, counts);
            }
            int which = action.equals("1") || action.equals("2") ? 0 : action.equals("3") || action.equals("4") ? 1 : -1;
            if (which >= 0) {
                counts[which] = Math.max(0, counts[which] + (action.equals("1") || action.equals("3") ? 1 : -1));
            }
        }
        return "{\"RETURN_CODE\":\"S0A00000\",\"RETURN_DESC\":\"ok\",\"RETURN_DATA\":{\"likes\":" + counts[0]
                + ",\"collections\":" + counts[1] + "}}";
    }

    /**
     * crv.ole.app.coupon.getCardByCode: the first request with a code ("code", trimmed) is answered with the cards
     * of the data file; an empty code, or one redeemed before, is refused.
     */
    private String redeemCode(String params, String cards) {
        JsonElement code = new JsonParser().parse(params).getAsJsonObject().get("code");
        String typed = code == null ? "" : code.getAsString().trim();
        return !typed.isEmpty() && redeemedCodes.add(typed) ? cards : "{\"RETURN_CODE\":\"Z1999\",\"RETURN_DESC\":\""
                + (typed.isEmpty() ? "Enter a code" : "Code already used") + "\",\"RETURN_DATA\":{}}";
    }

    /** crv.ole.member.memberSignIn: the first request of a day is answered with the data file; another that day is refused. */
    private String signIn(String signed) {
        return signedDays.add(LocalDate.now()) ? signed
                : "{\"state_code\":500,\"message\":\"Already signed in today\",\"data\":null}";
    }

    /**
     * crv.ole.member.getMemberSign: the data file, and once signed in today, the day signed ("sign_of_day" Y)
     * with the run ("succession_sign_day") one day longer and that day of the cycle signed.
     */
    private String memberSign(String status) {
        if (!signedDays.contains(LocalDate.now())) {
            return status;
        }
        JsonObject reply = new JsonParser().parse(status).getAsJsonObject();
        JsonObject data = reply.getAsJsonObject("data");
        int run = data.get("succession_sign_day").getAsInt();
        data.addProperty("sign_of_day", "Y");
        data.addProperty("succession_sign_day", run + 1);
        JsonArray cycle = data.getAsJsonArray("cycle_sign_messages");
        if (cycle != null && run < cycle.size()) {
            cycle.get(run).getAsJsonObject().addProperty("sign", "Y");
        }
        return reply.toString();
    }

    /**
     * crv.ole.appV3.integralBuy.setSelectCity: the data file with the city sent ("regionId") as its city, named as
     * the city list (data/gw/crv.ole.member.getNewAllCityList.json) names that code.
     */
    private String selectCity(String params, String city) throws IOException {
        JsonElement sent = params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject().get("regionId") : null;
        File list = new File(new File(dataDir, "gw"), "crv.ole.member.getNewAllCityList.json");
        JsonObject reply = new JsonParser().parse(city).getAsJsonObject();
        if (sent == null || !list.isFile() || !reply.get("RETURN_DATA").isJsonObject()) {
            return city; // a city not open answers its refusal as it is
        }
        JsonObject data = reply.getAsJsonObject("RETURN_DATA");
        data.add("regionId", sent);
        for (JsonElement letter : new JsonParser().parse(readText(list)).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("initialWordRegions")) {
            for (JsonElement region : letter.getAsJsonObject().getAsJsonArray("regions")) {
                if (sent.equals(region.getAsJsonObject().get("code"))) {
                    data.add("regionName", region.getAsJsonObject().get("name"));
                }
            }
        }
        return reply.toString();
    }

    /** crv.ole.member.getShopInfo: the data file's shops in the city sent ("cityId"); all of them when no city is sent. */
    private static String shopsIn(String params, String shops) {
        JsonElement city = params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject().get("cityId") : null;
        if (city == null) {
            return shops;
        }
        JsonObject reply = new JsonParser().parse(shops).getAsJsonObject();
        JsonArray inCity = new JsonArray();
        reply.getAsJsonObject("data").getAsJsonArray("nearbyShop").forEach(shop -> {
            if (city.equals(shop.getAsJsonObject().get("cityId"))) {
                inCity.add(shop);
            }
        });
        reply.getAsJsonObject("data").add("nearbyShop", inCity);
        return reply.toString();
    }

    /** crv.ole.merchant.enterShop: the data file's shop at the place sent (location_name) where one is sent; else the file as it is. */
    private static String placeOf(String params, String shop) {
        JsonElement place = params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject().get("location_name") : null;
        if (place == null || place.isJsonNull() || place.getAsString().isEmpty()) {
            return shop;
        }
        JsonObject reply = new JsonParser().parse(shop).getAsJsonObject();
        reply.getAsJsonObject("data").add("location_name", place);
        return reply.toString();
    }

    /**
     * crv.ole.appV4.order.getCouponList: for each big order sent ("cartIds"), in the order sent, the data file's entry of
     * its bigOrderType; the file as it is when no big orders are sent.
     */
    private static String couponsOf(String params, String coupons) {
        JsonElement orders = params.startsWith("{") ? new JsonParser().parse(params).getAsJsonObject().get("cartIds") : null;
        if (orders == null || !orders.isJsonArray()) {
            return coupons;
        }
        JsonObject reply = new JsonParser().parse(coupons).getAsJsonObject();
        JsonArray each = new JsonArray();
        for (JsonElement order : orders.getAsJsonArray()) {
            for (JsonElement entry : reply.getAsJsonArray("RETURN_DATA")) {
                if (text(order.getAsJsonObject(), "bigOrderType").equals(text(entry.getAsJsonObject(), "bigOrderType"))) {
                    each.add(entry);
                    break;
                }
            }
        }
        reply.add("RETURN_DATA", each);
        return reply.toString();
    }

    /** A member's value as text, or "" where it is missing (or a list). */
    static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() && !object.get(name).isJsonArray() ? object.get(name).getAsString() : "";
    }

    /** A count of the article that data/gw/crv.ole.info.details.json describes, or 0. */
    private int detailCount(String name) throws IOException {
        File details = new File(new File(dataDir, "gw"), "crv.ole.info.details.json");
        if (!details.isFile()) {
            return 0;
        }
        JsonElement data = new JsonParser().parse(readText(details)).getAsJsonObject().get("RETURN_DATA");
        JsonElement detail = data != null && data.isJsonObject() ? data.getAsJsonObject().get("infoDetail") : null;
        return detail != null && detail.isJsonObject() && detail.getAsJsonObject().has(name) ? detail.getAsJsonObject().get(name).getAsInt() : 0;
    }

    /** The success envelope of a reply format, with empty data. */
    static String emptyEnvelope(String format) {
        switch (format) {
            case "OLE":
                return "{\"state_code\":200,\"message\":\"\",\"returncode\":\"00000\",\"data\":{}}";
            case "CRV":
                return "{\"stateCode\":0,\"msg\":\"\",\"err_msg\":\"\",\"data\":{}}";
            case "GW+OLE":
                return "{\"RETURN_CODE\":\"S0A00000\",\"RETURN_DESC\":\"ok\",\"RETURN_DATA\":{},"
                        + "\"state_code\":200,\"message\":\"\",\"returncode\":\"00000\",\"data\":{}}";
            case "OLE+CRV":
                return "{\"state_code\":200,\"message\":\"\",\"returncode\":\"00000\","
                        + "\"stateCode\":0,\"msg\":\"\",\"err_msg\":\"\",\"data\":{}}";
            case "REST":
                return "{\"success\":true,\"msg\":\"\",\"message\":\"\",\"data\":{}}";
            case "INV":
                return "{\"code\":0,\"success\":true,\"stateCode\":0,\"msg\":\"\",\"data\":{}}";
            case "LIST":
                return "[]";
            case "TEXT":
                return "";
            default:
                return "{\"RETURN_CODE\":\"S0A00000\",\"RETURN_DESC\":\"ok\",\"RETURN_DATA\":{}}";
        }
    }

    private void handleUpload(HttpExchange exchange, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        List<String> names = new ArrayList<>();
        StringBuilder urls = new StringBuilder();
        String boundary = contentType == null ? null : parameter(contentType, "boundary");
        if (boundary != null) {
            // ISO-8859-1 maps each byte to one char and back, so the file bytes survive the split.
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String fileName = parameter(headers, "filename");
                if (fileName == null) {
                    continue;
                }
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String clean = new File(fileName).getName().replaceAll("[^A-Za-z0-9._-]", "_");
                String stored = uploadCount.incrementAndGet() + "-" + clean;
                Files.write(new File(uploadDir, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                names.add(fileName);
                if (urls.length() > 0) {
                    urls.append(',');
                }
                urls.append("{\"showImageUrl\":\"").append(baseUrl(exchange)).append(UPLOADS_PREFIX)
                        .append(stored).append("\"}");
            }
        }
        log("POST " + UPLOAD_PATH + " files=" + names);
        // The first file's URL and number, for the callers that read one uploaded file: at top level
        // (path, id), or, when the upload names its type (?type=...), as the CRV reply's data.
        String first = urls.length() == 0 ? "" : urls.substring(urls.indexOf(":") + 2, urls.indexOf("\"}"));
        String file = "{\"path\":\"" + first + "\",\"id\":" + uploadCount.get() + "}";
        String query = exchange.getRequestURI().getRawQuery();
        String reply = query != null && query.contains("type=")
                ? "{\"stateCode\":0,\"msg\":\"ok\",\"data\":" + file + "}"
                : "{\"code\":\"S0A00000\",\"msg\":\"ok\",\"path\":\"" + first + "\",\"id\":" + uploadCount.get()
                        + ",\"data\":[" + urls + "]}";
        send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private void handlePath(HttpExchange exchange, String path, byte[] body) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String params = query == null ? "" : decode(query);
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                text = decode(text);
            }
            params = params.isEmpty() ? text : params + " " + text;
        }
        log(exchange.getRequestMethod() + " " + path + (params.isEmpty() ? "" : " " + params));
        String goodsId = params.replaceAll(".*goodsId=([^& ]*).*", "$1");
        if (path.equals("/app_api/v1/crv-app-cart/cart/app/addGoods")) { // the brand product page's 加入购物车: the merchant cart takes the goods
            carts.addGoods(goodsId, 1);
        }
        members.change(path, params);
        File file = recordPath(path, params);
        if (path.equals("/app_api/v1/crv-app-cart/cart/virtual/addGoods") && file != null) { // the brand product page's 立即购买: the goods bought wait for their confirm page
            carts.buyNow(goodsId, params.matches(".*number=\\d+.*") ? Integer.parseInt(params.replaceAll(".*number=(\\d+).*", "$1")) : 1, file);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", ("no data file for " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = contentType(file.getName());
        byte[] bytes = Files.readAllBytes(file.toPath());
        bytes = path.equals(Members.TITLES) ? members.reply(path, new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8) : bytes;
        if (type.startsWith("application/json") || type.startsWith("text/")) {
            bytes = new String(bytes, StandardCharsets.UTF_8).replace("{{server}}", baseUrl(exchange))
                    .getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, 200, type, bytes);
    }

    /** The record a request asks for (record), else data/paths/&lt;path&gt; (pathFile). */
    private File recordPath(String path, String params) {
        File record = record(new File(dataDir, "paths"), path, params);
        return record != null ? record : pathFile(path);
    }

    /** paths/&lt;path&gt;/&lt;value&gt;.json where a value the request sends names such a file, the record asked for; else null. */
    static File record(File paths, String path, String params) {
        File folder = new File(paths, path);
        java.util.regex.Matcher field = java.util.regex.Pattern.compile("\\w+=([\\w.-]+)").matcher(params);
        while (!path.contains("..") && folder.isDirectory() && field.find()) {
            File record = new File(folder, field.group(1) + ".json");
            if (record.isFile()) {
                return record;
            }
        }
        return null;
    }

    /** data/paths/<path>, as is or with a suffix; else _any with a suffix in the same folder. */
    private File pathFile(String path) {
        if (path.contains("..")) {
            return null;
        }
        File root = new File(dataDir, "paths");
        File exact = new File(root, path);
        for (String suffix : PATH_SUFFIXES) {
            File file = new File(exact.getPath() + suffix);
            if (file.isFile()) {
                return file;
            }
        }
        File folder = exact.getParentFile();
        for (String suffix : PATH_SUFFIXES) {
            File file = new File(folder, "_any" + suffix);
            if (!suffix.isEmpty() && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (lower.endsWith(".pdf")) {
            return "application/pdf";
        } else if (lower.endsWith(".html")) {
            return "text/html; charset=utf-8";
        } else if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "text/plain; charset=utf-8";
    }

    private String baseUrl(HttpExchange exchange) {
        String host = exchange.getRequestHeaders().getFirst("Host");
        return host == null ? url() : "http://" + host;
    }

    /** A name=value parameter of a header line, with or without quotes. */
    private static String parameter(String header, String name) {
        for (String piece : header.split("[;\r\n]")) {
            String trimmed = piece.trim();
            if (trimmed.startsWith(name + "=")) {
                String value = trimmed.substring(name.length() + 1);
                if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return null;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IOException | IllegalArgumentException e) {
            return text;
        }
    }

    private void log(String line) {
        requests.add(line);
        System.out.println(line);
    }

    static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) > 0) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
