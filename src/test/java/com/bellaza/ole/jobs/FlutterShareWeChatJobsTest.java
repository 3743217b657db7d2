/*
 * Robolectric tests that drive the app's Flutter host screen and its method channels from the Dart
 * side, then check what the app does and answers, along with the share chooser and the WeChat
 * mini-program reply screen. Before each test the process-wide EventBus is replaced by a new one
 * with the Events recorder on it, and a FlutterActivity is opened on the electronic wallet page;
 * after each test the recorder is taken off and the server helper settles. Tests send a call with
 * dart(channel).call(...) and read the app's answer back with last(), which finds the newest call
 * of a method that the Dart side received. Events collects posted strings and payment results, so
 * tests can check tab bar moves and pay outcomes in the order they were posted.
 */
package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.flutter.activity.FlutterActivity;
import com.bellaza.ole.flutter.plugins.FlutterViewUtils;
import com.bellaza.ole.flutter.plugins.OleConsts;
import com.bellaza.ole.pay.tools.PayResultEnum;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.pay.activity.PayStateActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleProductListActivity;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.WechatUtil;
import com.bellaza.ole.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.umeng.socialize.ShareAction;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import stubserver.StubServer;

/** Flutter hosting and plugins, share and WeChat (jobs 148 to 156). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FlutterShareWeChatJobsTest {

    /** Records the app's EventBus string events (tab bar moves) and payment results. */
    public static class Events {
        /**
         * Holds each String posted on the bus, in posting order; tests compare either the whole
         * list or only its last entry.
         */
        final List<String> seen = new ArrayList<>();
        /**
         * Holds each posted payment result in order; the mini-program tests expect exactly one
         * entry, or none when the reply has no message.
         */
        final List<PayResultEnum> payResults = new ArrayList<>();

        /**
         * EventBus picks the subscriber by parameter type, so PayResultEnum posts reach onPay and
         * String posts reach on.
         */
        @Subscribe
        public void onPay(PayResultEnum result) {
            payResults.add(result);
        }

        @Subscribe
        public void on(String event) {
            seen.add(event);
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so both lists start empty every time.
     */
    private final Events events = new Events();
    private FlutterActivity host;

    @Before
    public void openFlutterHost() throws Exception {
        // Screens of an earlier test stay subscribed to the process-wide EventBus; start with a fresh one.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        // The field is private, so reflection has to open it before it can be written.
        bus.setAccessible(true);
        // The field is static, so the receiver argument is null; clearing it makes the next
        // EventBus.getDefault() build a new bus with no leftover subscribers.
        bus.set(null, null);
        EventBus.getDefault().register(events);
        // As MainActivity.jumpPage opens a Flutter page.
        Intent intent = new Intent(BaseApplication.getInstance(), FlutterActivity.class)
                .putExtra("rootKey", "pages/electronic_wallet/electronic_wallet");
        // setup() takes the activity through create, start and resume, so its Flutter view and
        // channels exist before any test makes a call.
        host = Robolectric.buildActivity(FlutterActivity.class, intent).setup().get();
    }

    @After
    public void closeEvents() {
        // Taking the recorder off keeps events posted after the test out of its lists.
        EventBus.getDefault().unregister(events);
        Server.settle();
    }

    /**
     * The side returned here sends calls to the app's handler for that channel and keeps the calls
     * the app makes back, which last() searches.
     */
    private static MethodChannel.DartSide dart(String channel) {
        return MethodChannel.dartSide(channel);
    }

    /**
     * Reads the arguments as alternating key and value; for example map("a", 1, "b", 2) gives
     * {a=1, b=2}. An odd count throws on keysAndValues[i + 1], a non-String key throws
     * ClassCastException, and a repeated key keeps its later value.
     */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /**
     * Builds the argument of a page push: a list holding one map with pageType, pageId, the
     * tabBarHidden flag as "0" or "1", and an empty value.
     */
    private static ArrayList<Object> page(String pageType, String pageId, String tabBarHidden) {
        ArrayList<Object> args = new ArrayList<>();
        args.add(new HashMap<>(map("pageType", pageType, "pageId", pageId, "tabBarHidden", tabBarHidden, "value", "")));
        return args;
    }

    /**
     * Goes through every received call and keeps overwriting found, so the result is the newest
     * match; it returns null when none has come yet, which the waiting tests use as their
     * condition.
     */
    private static MethodCall last(MethodChannel.DartSide side, String method) {
        MethodCall found = null;
        for (MethodCall call : side.receivedCalls()) {
            if (method.equals(call.method)) {
                found = call;
            }
        }
        return found;
    }

    @Test
    public void hostFlutterPagesAndMoveBetweenFlutterAndNative() {
        // The last route is the page on top of the Flutter view.
        List<String> routes = FlutterViewUtils.getInstance().getFultterView().getRoutes();
        assertEquals("pages/electronic_wallet/electronic_wallet", routes.get(routes.size() - 1));
        Jobs.usable(host);
        MethodChannel.DartSide jump = dart(OleConsts.CHANNEL_PAGE_JUMP);

        // p1 keeps the tab bar ("0") and p2 hides it ("1"); the three tab events checked next come
        // from these two pushes.
        jump.call(OleConsts.METHOD_PAGE_PUSH, page("flutter/pages/memberCenterHome/memberCenterHome", "p1", "0"));
        jump.call(OleConsts.METHOD_PAGE_PUSH, page("flutter/pages/member_course/member_course", "p2", "1"));
        // The course page as second page puts the member tab in front.
        assertEquals(List.of("show_tab", "hidden_tab", "pop_set_tab"), events.seen);

        // A pageType that names a native screen starts that activity instead of pushing a Flutter
        // route.
        jump.call(OleConsts.METHOD_PAGE_PUSH, page("CrvPreSaleProductListActivity", "p3", "0"));
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CrvPreSaleProductListActivity.class.getName(), next.getComponent().getClassName());

        // Popping p2 posts pop_show_tab and also finishes the host.
        jump.call(OleConsts.METHOD_PAGE_POP, "p2");
        assertEquals("pop_show_tab", events.seen.get(events.seen.size() - 1));
        assertTrue(host.isFinishing());

        jump.call(OleConsts.METHOD_INFO_SYNC, null);
        // The info reply arrives as a list whose first element is the info map.
        Map info = (Map) ((List) last(jump, OleConsts.METHOD_INFO_SYNC).arguments).get(0);
        assertEquals("android", info.get("platform"));
        // A method the handler does not know gets a not-implemented result instead of an error.
        assertTrue(jump.call("method_unknown", null).isNotImplemented());
    }

    /** Job 148: the Flutter host, opened again with another page, pushes that page. */
    @Test
    public void aFlutterHostOpenedAgainPushesTheNewPage() {
        // newIntent hands a second intent to the host that is already open, and its rootKey is
        // then expected on top of the route list.
        Robolectric.buildActivity(FlutterActivity.class, new Intent(BaseApplication.getInstance(), FlutterActivity.class)
                .putExtra("rootKey", "pages/electronic_wallet/electronic_wallet")).setup()
                .newIntent(new Intent(BaseApplication.getInstance(), FlutterActivity.class)
                        .putExtra("rootKey", "flutter/pages/memberCenterHome/memberCenterHome"));
        List<String> routes = FlutterViewUtils.getInstance().getFultterView().getRoutes();
        assertEquals("flutter/pages/memberCenterHome/memberCenterHome", routes.get(routes.size() - 1));
    }

    /** Job 149: Flutter's loading dialog shows on the Flutter page in front, also after the page it first showed on has closed. */
    @Test
    public void theLoadingDialogShowsOnTheFlutterPageInFront() {
        MethodChannel.DartSide network = dart(OleConsts.CHANNEL_NETWORK);
        network.call(OleConsts.METHOD_PROGRESS_SHOW, null);
        network.call(OleConsts.METHOD_PROGRESS_DISSMISS, null);
        // Finishing the host first means the second loading dialog has to go on the newly opened
        // host and not on the page the loader first showed on.
        host.finish();
        Robolectric.buildActivity(FlutterActivity.class, new Intent(BaseApplication.getInstance(), FlutterActivity.class)
                .putExtra("rootKey", "flutter/pages/memberCenterHome/memberCenterHome")).setup();
        network.call(OleConsts.METHOD_PROGRESS_SHOW, null);
        // The newest dialog is the one created by the second show call, and the dismiss call after
        // it must hide that same dialog.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        network.call(OleConsts.METHOD_PROGRESS_DISSMISS, null);
        assertTrue(!loading.isShowing());
    }

    @Test
    public void flutterServerCalls() {
        StubServer server = Server.start();
        MethodChannel.DartSide network = dart(OleConsts.CHANNEL_NETWORK);
        network.call(OleConsts.METHOD_NETWORK, new HashMap<>(map("apiId", "crv.ole.appV4.common.getSplashScreen", "shopCode", "S0042")));
        // The reply comes back later rather than as the return value of call, so the test waits
        // until last() finds it.
        Server.waitFor(() -> last(network, OleConsts.METHOD_NETWORK) != null);

        Map reply = (Map) last(network, OleConsts.METHOD_NETWORK).arguments;
        // The reply repeats the params it was sent under "params", next to the server data under
        // "data".
        assertEquals("S0042", ((Map) reply.get("params")).get("shopCode"));
        assertEquals("S0A00000", ((Map) reply.get("data")).get("RETURN_CODE"));
        // Each recorded request starts with its apiId and carries its parameters, so the shop code
        // shows up in the text.
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("crv.ole.appV4.common.getSplashScreen") && r.contains("S0042")));

        // The toast method answers "ok" at once and shows the text it was given.
        assertEquals("ok", network.call(OleConsts.METHOD_TOAST, "hello").getValue());
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flutterPayment() {
        StubServer server = Server.start();
        MethodChannel.DartSide network = dart(OleConsts.CHANNEL_NETWORK);
        network.call(OleConsts.METHOD_PAYMENT, new HashMap<>(map("apiId", "O1001")));
        // The payment call first asks the server for the pay types; the pop-up is only checked
        // once more than one pay row has been added.
        Server.waitFor(() -> server.requests().stream().anyMatch(r -> r.startsWith("crv.ole.appV4.order.getPayType")));
        // The ways to pay show on the pop-up, with their words.
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((ViewGroup) Jobs.popup().findViewById(R.id.choose_pay_method_layout)).getChildCount() > 1);
        Jobs.usable(Jobs.popup().getRootView());
        // The shipped ways to pay are told apart by their names.
        ViewGroup ways = Jobs.popup().findViewById(R.id.choose_pay_method_layout);
        assertEquals("Alipay", Jobs.text(ways.getChildAt(0), R.id.tv_pay_name));
        assertEquals("WeChat Pay", Jobs.text(ways.getChildAt(1), R.id.tv_pay_name));

        // The payer stand-in answers "cancelled": the result comes back to Flutter.
        EventBus.getDefault().post(PayResultEnum.PAY_CANCEL);
        // Posting the result on the bus is enough: the answer to the payment call carries the
        // error message together with the params the call was sent with.
        Map result = (Map) last(network, OleConsts.METHOD_PAYMENT).arguments;
        assertEquals("用户取消支付", result.get("errMsg"));
        assertEquals("O1001", ((Map) result.get("params")).get("apiId"));
    }

    @Test
    public void flutterShare() {
        MethodChannel.DartSide network = dart(OleConsts.CHANNEL_NETWORK);
        // A redirect without a scheme gets http:// put before it.
        assertEquals("ok", network.call(OleConsts.METHOD_SHARE_VENDOR, new HashMap<>(map("title", "Club", "detail", "Two classes",
                "redirectURL", "shop.example/club", "imageURL", ""))).getValue());

        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The vendor share offers four targets, where a member-class share offers two.
        assertEquals(4, chooser.getListView().getAdapter().getCount());
        // Running the queued main-looper work lets the chooser list lay out its rows before
        // getChildAt(0) is read.
        shadowOf(Looper.getMainLooper()).idle();
        Jobs.usable(chooser.getWindow().getDecorView());
        Jobs.tap(chooser.getListView().getChildAt(0));
        // No WeChat client here: the share stand-in reports an error after it started.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        assertTrue(ShareAction.getLastShared().getText().endsWith("\nhttp://shop.example/club"));
    }

    /** Job 152: after a password login through LoginActivity, Flutter's user info carries the member's id and name. */
    @Test
    public void flutterUserInfoSync() {
        // The account folder's replies supply the member whose id, name and session the sync then
        // returns.
        Server.start(new File("src/test/resources/data/account"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Jobs.tap(login.findViewById(R.id.check_password));
        ((EditText) login.findViewById(R.id.username_edt)).setText("13900000002");
        ((EditText) login.findViewById(R.id.password_edt)).setText("secret1");
        Jobs.tap(login.findViewById(R.id.check_xy));
        Jobs.tap(login.findViewById(R.id.login_btn));
        // The login screen finishing is what marks the login as done; the user sync is only called
        // after that.
        Server.waitFor(login::isFinishing);
        MethodChannel.DartSide user = dart(OleConsts.CHANNEL_USER_ASYNC);
        user.call(OleConsts.METHOD_USER_ASYNC, null);

        Map info = (Map) last(user, OleConsts.METHOD_USER_ASYNC).arguments;
        assertEquals("m20002", info.get("uid"));
        assertEquals("Lin", info.get("nickname"));
        assertEquals("sess-20002", info.get("isid"));

        // Logged out: every member field goes empty.
        OleCacheUtils.saveLastLoginStatus(false);
        // With the login status cleared, the sync still sends every member key, but each one holds
        // an empty string.
        user.call(OleConsts.METHOD_USER_ASYNC, null);
        info = (Map) last(user, OleConsts.METHOD_USER_ASYNC).arguments;
        assertEquals("", info.get("account"));
        assertEquals("", info.get("uid"));
    }

    @Test
    public void flutterAnalytics() {
        MethodChannel.DartSide general = dart(OleConsts.CHANNEL_GENERAL);
        // Analytics calls carry the real event id and its params nested under eventParams; they
        // have no assertion and only need to go through without throwing.
        general.call(OleConsts.CHANNEL_GENERAL_METHOD, new HashMap<>(map("eventId", "data-analysis",
                "eventParams", new HashMap<>(map("eventId", "member_click", "params", new HashMap<>(map("from", "flutter")))))));
        general.call(OleConsts.CHANNEL_GENERAL_METHOD, new HashMap<>(map("eventId", "page-analysis",
                "eventParams", new HashMap<>(map("pageType", "pageStart", "pageName", "memberCenter")))));
        // A call for another channel method is not answered.
        assertTrue(!general.call("method_other", null).isAnswered());
    }

    @Test
    public void openAWeChatMiniProgram() {
        NewOleLinkToBean link = new NewOleLinkToBean();
        link.setPageType(WechatUtil.NEW_JUMP_MINI_APP_PAGE_TYPE);
        link.setValue(WechatUtil.OLE_APPID);
        link.setPage("pages/index/index");
        // The link is built as a mini-program jump with the app id as its value and then opened
        // from the host, as a tapped link would be.
        NewOleLinkToBean.convertToLinkToBean(link).LinkToActivity(host, false);
        // No WeChat client is installed here: nothing is opened.
        assertNull(shadowOf(host).getNextStartedActivity());

        // The mini program's reply: payment cancelled.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // Code -1 leads to a cancel result on the bus, a toast of msg, and PayStateActivity with
        // state 1; code 0 in the success test gives state 0.
        resp.extMsg = "{\"code\":-1,\"msg\":\"支付已取消\"}";
        entry.onResp(resp);
        assertEquals(List.of(PayResultEnum.PAY_CANCEL), events.payResults);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        Intent state = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals(1, state.getIntExtra("state", -1));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void shareToWeChatMomentsOrWeibo() {
        Server.start(new File("src/test/resources/data/memberclub"));
        Intent intent = new Intent(BaseApplication.getInstance(), MemberClassDetailActivity.class).putExtra("param0", "A1");
        MemberClassDetailActivity detail = Robolectric.buildActivity(MemberClassDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_banner_title);
        // Sharing is only tapped once the banner title shows, so the class data is already loaded.
        Server.waitFor(() -> "Baking class".equals(title.getText().toString()));

        Jobs.tap(detail.findViewById(R.id.iv_share));
        // A class is shared as a mini program: WeChat friends and Moments only.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        Jobs.usable(chooser.getWindow().getDecorView());
        // A class is shared as a mini program, so only two targets are offered, and item 1 is the
        // Moments label.
        assertEquals(2, chooser.getListView().getAdapter().getCount());
        assertEquals("朋友圈", chooser.getListView().getAdapter().getItem(1));
        Jobs.tap(chooser.getListView().getChildAt(1));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aFailedFlutterPaymentReportsItsMessage() {
        Server.start();
        MethodChannel.DartSide network = dart(OleConsts.CHANNEL_NETWORK);
        // No wait for the pay types here: PAY_FAIL is posted straight after the call, and its
        // message still reaches the answer.
        network.call(OleConsts.METHOD_PAYMENT, new HashMap<>(map("apiId", "O1002")));
        EventBus.getDefault().post(PayResultEnum.PAY_FAIL);
        assertEquals("支付失败", ((Map) last(network, OleConsts.METHOD_PAYMENT).arguments).get("errMsg"));
    }

    @Test
    public void aPaidMiniProgramReplyOpensTheSuccessState() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        resp.extMsg = "{\"code\":0,\"msg\":\"支付成功\"}";
        entry.onResp(resp);
        assertEquals(List.of(PayResultEnum.PAY_SUCCESS), events.payResults);
        assertEquals(0, shadowOf(entry).getNextStartedActivity().getIntExtra("state", -1));
    }

    @Test
    public void aMiniProgramReplyWithoutMessageOnlyCloses() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A reply with no extMsg posts no result and starts no state screen, but the entry screen
        // still finishes.
        entry.onResp(new WXLaunchMiniProgram.Resp());
        assertTrue(events.payResults.isEmpty());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertTrue(entry.isFinishing());
    }

    /** A mini program reply with an empty message closes as one without, and does not crash. */
    @Test
    public void aMiniProgramReplyWithAnEmptyMessageOnlyCloses() {
        WXLaunchMiniProgram.Resp empty = new WXLaunchMiniProgram.Resp();
        empty.extMsg = "";
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // An empty extMsg has to take the same path as a missing one and not fail while being
        // read.
        entry.onResp(empty);
        assertTrue(events.payResults.isEmpty() && entry.isFinishing());
    }

    @Test
    public void shareAnOrderForGroupBuying() {
        Server.start(new File("src/test/resources/data/grouporder"));
        OleCacheUtils.saveLastLoginStatus(true);
        // The order screen is opened as a logged-in member with an empty member record.
        BaseApplication.getInstance().saveMemberInfo(new MemberinfoBean());
        // As the order list opens a paid group-buy order.
        Intent intent = new Intent(BaseApplication.getInstance(), HistoryOrderInfoActivity.class)
                .putExtra("id", "G20261201").putExtra("status", "3").putExtra("orderType", "normal");
        HistoryOrderInfoActivity order = Robolectric.buildActivity(HistoryOrderInfoActivity.class, intent).setup().get();
        View invite = order.findViewById(R.id.tv_confirm);
        // Both the group status text and the invite button have to be showing before the invite is
        // tapped.
        Server.waitFor(() -> "拼团中，还差1人".equals(((TextView) order.findViewById(R.id.tv_spell_status)).getText().toString()) && invite.getVisibility() == View.VISIBLE);

        Jobs.usable(order);
        Jobs.tap(invite);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        Jobs.usable(chooser.getWindow().getDecorView());
        Jobs.tap(chooser.getListView().getChildAt(0));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        String text = ShareAction.getLastShared().getText();
        // Everything after the "#/AssemblePage/" marker is a Base64 text of the page JSON, so the
        // test cuts the link there.
        String link = text.substring(text.indexOf("#/AssemblePage/") + "#/AssemblePage/".length());
        assertEquals("{\"pageType\":\"groupGoodDetail\",\"value\":\"PR1\",\"orderId\":\"G20261201\"}",
                new String(java.util.Base64.getDecoder().decode(link.trim())));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
