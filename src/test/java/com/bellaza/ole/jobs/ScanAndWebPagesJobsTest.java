/*
 * Robolectric tests that drive the app's scan screens and in-app web pages end to end against a
 * local server that answers from files under src/test/resources/data/web. Each test opens real
 * activities through open, feeds them scans, URL loads or JSON calls on the JavaScript interfaces
 * they register, and then checks three things: the requests the server recorded, the intents the
 * screens started, and the javascript:H5.<callback>(...) URLs loaded back into the page. The
 * looper runs in paused mode, so asynchronous work only shows up after Server.waitFor or Jobs.idle
 * lets it run. Login state lives in OleCacheUtils and BaseApplication, and tests that need it set
 * it up first through logIn.
 */
package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.webkit.WebView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.base.activity.NoTitlePicPreviewActivity;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.home.activity.AddressSelectActivity;
import com.bellaza.ole.home.activity.BarCodeDetailActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.NewOleCaptureActivity;
import com.bellaza.ole.home.activity.SplashActivity;
import com.bellaza.ole.home.activity.WelComeGiftActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.personalcenter.activity.FeedBackWebView;
import com.bellaza.ole.personalcenter.activity.ScanBuyActivity;
import com.bellaza.ole.personalcenter.activity.ScanBuyCaptureActivity;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.login.activity.TestWebViewActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.supermarket.activity.EDMDetailActivity;
import com.bellaza.ole.supermarket.activity.NewWebSaleActivity;
import com.bellaza.ole.supermarket.activity.WebSaleActivity;
import com.bellaza.ole.utils.OleCacheUtils;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stubserver.StubServer;

/** Scan, and the in-app web pages with their JS bridges. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ScanAndWebPagesJobsTest {

    /**
     * Set again before each test. It is read by sent and by the tests that build expected URLs
     * from server.url().
     */
    private StubServer server;

    /**
     * Builds the activity with the given intent and passes its controller to Jobs.opened. It then
     * runs Robolectric's setup, which takes the activity through create, start, resume and
     * visible, and returns the live activity.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return Jobs.opened(Robolectric.buildActivity(type, intent)).setup().get();
    }

    /**
     * Runs Jobs.cleanUp after each test, so the screens opened through open do not carry over to
     * the next test.
     */
    @After
    public void closeScreens() {
        Jobs.cleanUp();
    }

    @Before
    public void setUp() {
        // The directory holds the canned answers behind the expected values below, such as product
        // id 100001 and the cart text 面包.
        server = Server.start(new File("src/test/resources/data/web"));
        // Empties the request log so that sent and the noneMatch checks only see requests made
        // during the current test.
        server.requests().clear();
    }

    /**
     * Puts the app into a logged-in state with session id session-1 and member number 8800001. The
     * config checks later look for exactly these two values in the script handed back to the page.
     */
    private static void logIn() {
        OleCacheUtils.saveSessionId("session-1");
        OleCacheUtils.saveLastLoginStatus(true);
        MemberinfoBean member = new MemberinfoBean();
        member.member_id = "10001";
        member.member_no = "8800001";
        BaseApplication.getInstance().saveMemberInfo(member);
    }

    private boolean sent(String part) {
        // Plain substring match against each recorded request. Judging by the asserts, a recorded
        // request reads as the api id, a space and the params JSON. So
        // sent("crv.ole.appV4.cart.newAddGoods") matches any request to that api, and
        // sent("\"goods_id\":\"G1\"") matches one whose params carry that pair.
        return server.requests().stream().anyMatch(r -> r.contains(part));
    }

    /**
     * A scanned app code goes to the server's scan lookup. The answer opens the product detail
     * page and closes the scanner.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void scanAQrCodeOrBarcode() {
        NewOleCaptureActivity scanner = open(NewOleCaptureActivity.class, new Intent());
        Jobs.usable(scanner);
        // The white title the code sets reads on the bar; the gallery button carries its word.
        Jobs.reads(scanner.findViewById(R.id.title_name_tv));
        scanner.onScanQRCodeSuccess("OLEAPPScan8899");
        // The lookup runs asynchronously under the paused looper, so the test waits for the
        // scanner to finish before it checks the request and the started intent.
        Server.waitFor(() -> scanner.isFinishing());
        assertTrue(sent("crv.ole.appV2.common.getAppScanLinkTo {\"v\":\"OLEAPPScan8899\"}"));
        Intent product = shadowOf(scanner).getNextStartedActivity();
        assertEquals(NewOtherProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product id comes from the server's canned answer for this code, not from the scanned
        // text.
        assertEquals("100001", product.getStringExtra("productId"));
    }

    /** A scanned share link with a query before its share segment still hands on the shared product. */
    @Test
    public void scanAShareLinkWithAQueryBeforeItsSegment() {
        NewOleCaptureActivity scanner = open(NewOleCaptureActivity.class, new Intent());
        // Share payload as JSON. It is Base64-encoded and placed after #/shareJump/, with a ?v=2
        // query ahead of the fragment.
        String shared = "{\"pageType\":\"productDetail\",\"userId\":\"U1\",\"value\":\"100001\"}";
        scanner.onScanQRCodeSuccess("https://app.shop.example/h5/index.html?v=2#/shareJump/"
                + java.util.Base64.getEncoder().encodeToString(shared.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        // The share is handled straight away with no server round trip, so the ids can be checked
        // right after the scan.
        assertEquals("100001", OleCacheUtils.fetchShareProductId());
        assertEquals("U1", OleCacheUtils.fetchShareUserId());
    }

    /** The splash stores the H5 base URLs from the app config; a plain barcode opens the scan-code product page on them. */
    @Test
    public void scanABarcodeOpensItsProductPage() {
        SplashActivity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN));
        // Taps confirm on the first dialog the splash shows, which lets the splash go on to load
        // the app config.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        // Waits until the config answer has been stored, because the barcode URL below is built on
        // this base.
        Server.waitFor(() -> !OleCacheUtils.fetchH5NativeBaseUrl().isEmpty());
        NewOleCaptureActivity scanner = open(NewOleCaptureActivity.class, new Intent());
        scanner.onScanQRCodeSuccess("6901234567890");
        Intent page = shadowOf(scanner).getNextStartedActivity();
        assertEquals(BarCodeDetailActivity.class.getName(), page.getComponent().getClassName());
        // isLogin=0 because this test never calls logIn. The URL is the stored base, then
        // ProductsFromScanCode, then the barcode taken as scanned.
        assertEquals(server.url() + "/h5native/ProductsFromScanCode?barCode=6901234567890&isLogin=0", page.getStringExtra("param0"));
    }

    /**
     * The scan-and-go cart page loads for a scanned code and serves the page's fetch and goTo
     * calls. It also asks for confirmation before leaving.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAndGo() {
        logIn();
        // Stores the H5 base directly instead of going through the splash. The cart URL below is
        // this base plus scanCodeShopping/ShoppingCart?barCode= and the productCode extra.
        OleCacheUtils.saveH5NativeBaseUrl(server.url() + "/h5native/");
        ScanBuyActivity cart = open(ScanBuyActivity.class, new Intent().putExtra("productCode", "6901234567890"));
        WebView view = cart.findViewById(R.id.webview);
        assertEquals(server.url() + "/h5native/scanCodeShopping/ShoppingCart?barCode=6901234567890", shadowOf(view).getLastLoadedUrl());
        JSHook nativeObject = (JSHook) shadowOf(view).getJavascriptInterface("NATIVE");
        // fetch takes an apiId, its params and a callback name. The server's answer comes back to
        // the page as a loaded javascript:H5.onCart(...) URL.
        nativeObject.fetch("{\"apiId\":\"crv.ole.appV4.cart.getScanCartList\",\"params\":{\"barCode\":\"6901234567890\"},\"callback\":\"onCart\"}");
        Server.waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript:H5.onCart("));
        // The cart item name from the server's answer appears inside the callback script.
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("面包"));
        assertTrue(sent("crv.ole.appV4.cart.getScanCartList {\"barCode\":\"6901234567890\"}"));
        Jobs.usable(cart);
        // The page's Pay opens the pay pop-up with the shop's ways; closing it asks first, then tells the page the pay was cancelled.
        nativeObject.goTo("{\"pageName\":\"Pay\",\"callback\":\"onPay\",\"params\":{\"orderId\":\"SO1\",\"orderAmount\":\"12.5\"}}");
        // Waits for the pay pop-up and for its pay-method list to be filled with three rows.
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() == 3);
        Jobs.usable(Jobs.popup().getRootView());
        // Picks the second pay method (index 1) before closing the pop-up.
        Jobs.tap(((LinearLayout) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildAt(1));
        Jobs.tap(Jobs.popup().findViewById(R.id.title_back_layout));
        // Closing the pop-up raises a confirmation; confirming it leads to the onPay callback
        // below.
        Jobs.confirm();
        Server.waitFor(() -> shadowOf(view).getLastLoadedUrl().startsWith("javascript:H5.onPay("));
        // Leaving asks first: 取消 stays, 确定 leaves.
        Jobs.tap(cart.findViewById(R.id.title_back_layout));
        Jobs.usable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // cancle is the dialog's id as the layout spells it. Tapping it must leave the cart open.
        Jobs.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle));
        assertTrue(!cart.isFinishing());
        // A second back tap with confirmation does finish the cart.
        Jobs.tap(cart.findViewById(R.id.title_back_layout));
        Jobs.confirm();
        assertTrue(cart.isFinishing());
    }

    /**
     * The page's Scan opens the scan-buy scanner, which hands the code back to the page.
     * The scanner's title and 返回 read on its bar, and 返回 leaves it with nothing handed back.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanAndGoScansAnItemIntoThePage() {
        logIn();
        OleCacheUtils.saveH5NativeBaseUrl(server.url() + "/h5native/");
        ScanBuyActivity cart = open(ScanBuyActivity.class, new Intent().putExtra("productCode", "6901234567890"));
        WebView view = cart.findViewById(R.id.webview);
        // Both Scan calls below go through this same NATIVE object, so each returned code is
        // handed to the onScan callback of the same web view.
        JSHook page = (JSHook) shadowOf(view).getJavascriptInterface("NATIVE");
        page.goTo("{\"pageName\":\"Scan\",\"callback\":\"onScan\",\"params\":{}}");
        // Jobs.next gives the intent the cart started for the scan-buy scanner. Opening it stands
        // in for the system starting that screen.
        ScanBuyCaptureActivity left = open(ScanBuyCaptureActivity.class, Jobs.next(cart, ScanBuyCaptureActivity.class));
        Jobs.usable(left);
        Jobs.reads(left.findViewById(R.id.title_name_tv));
        Jobs.reads(left.findViewById(R.id.title_back_btn));
        Jobs.tap(left.findViewById(R.id.title_back_btn));
        assertTrue(left.isFinishing());
        // Backing out sets no result, so nothing reaches the page and its last loaded URL stays
        // unchanged.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(left).getResultCode());

        page.goTo("{\"pageName\":\"Scan\",\"callback\":\"onScan\",\"params\":{}}");
        Intent scan = Jobs.next(cart, ScanBuyCaptureActivity.class);
        ScanBuyCaptureActivity scanner = open(ScanBuyCaptureActivity.class, scan);
        // Surrounding spaces are trimmed: the page receives 6901234567891 without them.
        scanner.onScanQRCodeSuccess(" 6901234567891 ");
        assertTrue(scanner.isFinishing());
        // Hands the scanner's result code and intent to the cart as its activity result, which is
        // what triggers the onScan script.
        shadowOf(cart).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("javascript:H5.onScan({\"barCode\":\"6901234567891\"})", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Text that is neither a digit string nor a link gets a toast. It sends no lookup and leaves
     * the scanner open.
     */
    @Test
    public void aCodeThatIsNeitherNumberNorLinkIsRefused() {
        NewOleCaptureActivity scanner = open(NewOleCaptureActivity.class, new Intent());
        scanner.onScanQRCodeSuccess("hello");
        assertEquals("亲,请使用正确的二维码/条形码!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("\"v\":\"hello\"")));
        assertTrue(!scanner.isFinishing());
    }

    @Test
    public void openAGenericInAppWebPage() {
        logIn();
        String page = server.url() + "/h5/notice.html";
        WebActivity web = open(WebActivity.class, new Intent().putExtra("url", page).putExtra("title", "公告"));
        WebView view = web.findViewById(R.id.webView);
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        assertEquals("公告", ((TextView) web.findViewById(R.id.title_name_tv)).getText().toString());

        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "ole://lookpicture?url=" + server.url() + "/img/sample1.png");
        Intent preview = shadowOf(web).getNextStartedActivity();
        assertEquals(NoTitlePicPreviewActivity.class.getName(), preview.getComponent().getClassName());
        ArrayList<?> images = (ArrayList<?>) preview.getSerializableExtra("extra_image_items");
        assertEquals(server.url() + "/img/sample1.png", ((ImageItem) images.get(0)).path);

        String next = server.url() + "/h5/next.html";
        // An ordinary link is loaded in the same view instead of starting a new screen.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, next);
        assertEquals(next, shadowOf(view).getLastLoadedUrl());
        // Links loaded this way carry a channel header of android and an isid header.
        assertEquals("android", shadowOf(view).getLastAdditionalHttpHeaders().get("channel"));
        assertTrue(shadowOf(view).getLastAdditionalHttpHeaders().containsKey("isid"));
    }

    /** The feedback page binds its web view, loads its page, and answers the page's file request with a photo from the gallery. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sendFeedbackWithAPhotoOnTheFeedbackPage() throws Exception {
        // Camera permission is granted up front, so the file request goes straight to the choice
        // pop-up without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        String url = server.url() + "/h5/feedback.html";
        FeedBackWebView page = open(FeedBackWebView.class, new Intent().putExtra("url", url).putExtra("title", "意见反馈"));
        WebView view = page.findViewById(R.id.webView);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        assertEquals("意见反馈", ((TextView) page.findViewById(R.id.title_name_tv)).getText().toString());
        Jobs.usable(page);
        // One-slot array, because the lambda below can only capture effectively final locals yet
        // must store the Uri array it receives.
        Uri[][] chosen = new Uri[1][];
        shadowOf(view).getWebChromeClient().onShowFileChooser(view, uris -> chosen[0] = uris, null);
        // Lets the pop-up's queued show run under the paused looper.
        Jobs.idle();
        ViewGroup ways = Jobs.find(Jobs.popup(), LinearLayout.class);
        Jobs.usable(ways.getRootView());
        // Row 1 is the gallery choice; the assert pins that order before the tap.
        assertEquals("从相册选择", Jobs.words(ways.getChildAt(1)));
        Jobs.tap(ways.getChildAt(1));
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        // A real 4 by 4 PNG in the app cache, so that the picked file exists when the page reads
        // it.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "feedback.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The chooser callback receives exactly one Uri, for the picked photo.
        assertEquals(1, chosen[0].length);
    }

    /**
     * A flyer page is found through a dminfo request for its id. Its NATIVE object returns the
     * session and member data and opens other pages through goTo.
     */
    @Test
    public void letAnH5PageCallNativeCodeThroughNATIVE() {
        logIn();
        EDMDetailActivity dm = open(EDMDetailActivity.class, new Intent().putExtra("imgLinkTo", "D1").putExtra("title", "门店DM"));
        WebView view = dm.findViewById(R.id.webview);
        // The flyer's own URL comes from the dminfo answer, so the test waits for it to load
        // before using NATIVE.
        Server.waitFor(() -> (server.url() + "/h5/dm.html").equals(shadowOf(view).getLastLoadedUrl()));
        assertTrue(sent("crv.ole.dm.dminfo {\"id\":\"D1\"}"));
        JSHook nativeObject = (JSHook) shadowOf(view).getJavascriptInterface("NATIVE");
        nativeObject.setProperties("{\"callback\":\"onConfig\"}");
        // setProperties answers by loading a javascript:H5.onConfig(...) script whose JSON holds
        // the session id and member number set by logIn.
        String script = shadowOf(view).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:H5.onConfig(") && script.contains("\"sessionId\":\"session-1\"") && script.contains("8800001"));
        nativeObject.goTo("{\"pageName\":\"Webview\",\"params\":{\"url\":\"" + server.url() + "/h5/notice.html\",\"title\":\"公告\"}}");
        Intent web = shadowOf(dm).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("公告", web.getStringExtra("title"));
        // A Webview goTo without a url is refused with a toast and starts nothing.
        nativeObject.goTo("{\"pageName\":\"Webview\",\"params\":{\"title\":\"空\"}}");
        assertEquals("参数有误", ShadowToast.getTextOfLatestToast());
    }

    /** Job 51: NATIVE hands the session and member to the flyer's own page, not to a plain http page of another host it goes on to. */
    @Test
    public void aFlyerPageHandsTheSessionToItsOwnPageAlone() {
        logIn();
        EDMDetailActivity dm = open(EDMDetailActivity.class, new Intent().putExtra("imgLinkTo", "D1").putExtra("title", "门店DM"));
        WebView view = dm.findViewById(R.id.webview);
        Server.waitFor(() -> (server.url() + "/h5/dm.html").equals(shadowOf(view).getLastLoadedUrl()));
        String other = "http://pages.example/next.html";
        // Moves the view to a plain http page on another host before the page asks for its config.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, other);
        ((JSHook) shadowOf(view).getJavascriptInterface("NATIVE")).setProperties("{\"callback\":\"onConfig\"}");
        // The last loaded URL is still that page, so no onConfig script carrying the session was
        // loaded into it.
        assertEquals(other, shadowOf(view).getLastLoadedUrl());
    }

    /**
     * Job 40: the gift page hands the session (its isid header, NATIVE's config) to the app's own pages, on the
     * app's server or https, and not to a plain http page of another host, nor to that page's links.
     */
    @Test
    public void aGiftPageHandsTheSessionToTheAppsOwnPagesAlone() {
        logIn();
        WelComeGiftActivity own = open(WelComeGiftActivity.class, new Intent().putExtra("url", server.url() + "/h5/gift.html").putExtra("title", "Gift"));
        WebView view = own.findViewById(R.id.webview);
        // The page on the test server gets the isid header with its first load.
        assertTrue(shadowOf(view).getLastAdditionalHttpHeaders().containsKey("isid"));
        ((JSHook) shadowOf(view).getJavascriptInterface("NATIVE")).setProperties("{\"callback\":\"onConfig\"}");
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("\"sessionId\":\"session-1\""));
        // An https page on another host is still given the header.
        WelComeGiftActivity secure = open(WelComeGiftActivity.class, new Intent().putExtra("url", "https://app.shop.example/h5/gift.html").putExtra("title", "Gift"));
        assertTrue(shadowOf((WebView) secure.findViewById(R.id.webview)).getLastAdditionalHttpHeaders().containsKey("isid"));

        String other = "http://pages.example/gift.html";
        WelComeGiftActivity elsewhere = open(WelComeGiftActivity.class, new Intent().putExtra("url", other).putExtra("title", "Gift"));
        WebView otherView = elsewhere.findViewById(R.id.webview);
        // The plain http page on another host is loaded as given, without the header.
        assertEquals(other, shadowOf(otherView).getLastLoadedUrl());
        assertTrue(!shadowOf(otherView).getLastAdditionalHttpHeaders().containsKey("isid"));
        JSHook nativeObject = (JSHook) shadowOf(otherView).getJavascriptInterface("NATIVE");
        nativeObject.setProperties("{\"callback\":\"onConfig\"}");
        nativeObject.fetch("{\"methodName\":\"fetchUserName\"}");
        // Neither the config call, the fetchUserName call nor a login event loads a script into
        // that page; the assert below checks that the last URL is still the page itself.
        elsewhere.eventBus("user_login_success");
        assertEquals(other, shadowOf(otherView).getLastLoadedUrl());
        // A link followed from that page gets no header either.
        shadowOf(otherView).getWebViewClient().shouldOverrideUrlLoading(otherView, "http://pages.example/next.html");
        assertTrue(!shadowOf(otherView).getLastAdditionalHttpHeaders().containsKey("isid"));
    }

    /**
     * A thematic page is built from an activity id and the entered shop. Its requestTag bridge
     * adds goods to the cart and claims coupons.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openAThematicActivityPageAndAddToCartFromIt() {
        logIn();
        BaseApplication.getInstance().saveEnterShopId("S001");
        // The url extra here is an activity id, not a URL. The page builds a thematicActivities
        // URL from it and from shop S001.
        NewWebSaleActivity page = open(NewWebSaleActivity.class, new Intent().putExtra("url", "A1001"));
        WebView view = page.findViewById(R.id.webview);
        String loaded = shadowOf(view).getLastLoadedUrl();
        assertTrue(loaded.contains("thematicActivities") && loaded.contains("A1001") && loaded.contains("S001"));
        JSHook requestTag = (JSHook) shadowOf(view).getJavascriptInterface("requestTag");
        // The page's camelCase goodsId is sent to the server as goods_id.
        requestTag.jsToOcWithPrams("{\"type\":\"addCart\",\"data\":{\"goodsId\":\"G1\",\"productId\":\"P1\"}}");
        Server.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.add_car_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.appV4.cart.newAddGoods"));
        assertTrue(sent("\"goods_id\":\"G1\""));
        // A coupon that costs points asks first (即将扣除100积分), then is claimed.
        requestTag.jsToOcWithPrams("{\"type\":\"coupon\",\"data\":{\"id\":\"T1\"}}");
        // The points coupon waits on this confirmation before any claim request goes out.
        Jobs.confirm();
        Server.waitFor(() -> sent("crv.ole.appV3.coupon.applyCounps"));
        // The coupon id from the page is sent as coupon_type_or_id.
        assertTrue(sent("\"coupon_type_or_id\":\"T1\""));
    }

    /** The thematic page's location opens the address picker and a new address reopens the page; its menu leads home. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changeTheLocationFromAThematicPage() {
        logIn();
        // The saved location name is what the city label shows.
        BaseApplication.getInstance().saveLocationName("海岸城");
        NewWebSaleActivity page = open(NewWebSaleActivity.class, new Intent().putExtra("url", "A1001"));
        Jobs.usable(page);
        assertEquals("海岸城", ((TextView) page.findViewById(R.id.tv_city)).getText().toString());
        Jobs.tap(page.findViewById(R.id.ll_city));
        Jobs.usable(open(AddressSelectActivity.class, Jobs.next(page, AddressSelectActivity.class)));
        // Delivering the event through the screen's own handler causes it to finish and restart
        // itself.
        page.event("event_address_change"); // the bus event the picker posts, handed to this screen alone
        assertTrue(page.isFinishing());
        Intent again = Jobs.next(page, NewWebSaleActivity.class);
        // The restarted page keeps the same activity id, so it loads the same thematic page.
        assertEquals("A1001", again.getStringExtra("url"));
        NewWebSaleActivity reopened = open(NewWebSaleActivity.class, again);
        Jobs.tap(reopened.findViewById(R.id.iv_menu));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        Jobs.usable(menu.getContentView().getRootView());
        Jobs.tap(menu.getContentView().findViewById(R.id.tv_home));
        // The menu's home entry starts MainActivity and finishes the thematic page.
        assertTrue(Jobs.next(reopened, MainActivity.class) != null && reopened.isFinishing());
    }

    /**
     * Without logIn, adding to cart sends the user to the login screen and no add request is made.
     */
    @Test
    public void aThematicPageSendsALoggedOutUserToLogIn() {
        NewWebSaleActivity page = open(NewWebSaleActivity.class, new Intent().putExtra("url", "A1001"));
        JSHook requestTag = (JSHook) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("requestTag");
        requestTag.jsToOcWithPrams("{\"type\":\"addCart\",\"data\":{\"goodsId\":\"G1\",\"productId\":\"P1\"}}");
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server.requests().stream().noneMatch(r -> r.contains("newAddGoods")));
    }

    /**
     * A big-promotion page gets a fixed query appended to its URL. Its MethodChannel bridge sends
     * add-to-cart to the pre-sale cart api and shows the server's message.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openABigPromotionPageWhoseActivityHasEnded() {
        logIn();
        String url = server.url() + "/h5/sale.html";
        WebSaleActivity page = open(WebSaleActivity.class, new Intent().putExtra("url", url));
        WebView view = page.findViewById(R.id.webview);
        // The page appends platform=app and a fixed _k value to the given URL before loading it.
        assertEquals(url + "?platform=app&_k=vu5gv8", shadowOf(view).getLastLoadedUrl());
        JSHook channel = (JSHook) shadowOf(view).getJavascriptInterface("MethodChannel");
        channel.actionEvent("{\"eventName\":\"addCart\",\"params\":{\"code\":\"SKU9\",\"activityId\":\"P77\"}}");
        // The toast text comes from the server's answer to the pre-sale add, not from the app.
        Server.waitFor(() -> "活动已结束".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.appV4.preSaleCart.preAddGoods"));
        // The page's code value is sent with the request.
        assertTrue(sent("SKU9"));
        Jobs.usable(page);
        Jobs.tap(page.findViewById(R.id.iv_menu));
        android.widget.PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Jobs.usable(menu.getContentView().getRootView());
        Jobs.tap(menu.getContentView().findViewById(R.id.tv_home));
        assertTrue(Jobs.next(page, MainActivity.class) != null && page.isFinishing());
    }

    @Test
    public void openTheDeveloperTestWebView() {
        TestWebViewActivity test = open(TestWebViewActivity.class, new Intent());
        WebView view = test.findViewById(R.id.webView);
        assertTrue(shadowOf(view).getLastLoadData().data.contains("ole://lookpicture"));
        assertEquals("测试webview", ((TextView) test.findViewById(R.id.title_name_tv)).getText().toString());
    }
}
