/*
 * Robolectric tests that drive the account screens as a user does: password, SMS and WeChat login,
 * password reset, registration, card binding, HRT activation, logout, session expiry, auto login
 * and account merging. Each test opens a screen, types and taps, then waits for the screen to
 * finish or start another one, and checks toasts, cached login state and the requests the stub
 * server recorded. The fields s and seen are set before each test; sent reads only the requests
 * that s recorded after seen, so a test that starts another server must reset both. After each
 * test Server.settle runs so that outstanding requests are answered before the next test starts.
 */
package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.Member;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.login.activity.BindVipCardActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.login.activity.RetrievePwdActivity;
import com.bellaza.ole.login.activity.VipRegistActivity;
import com.bellaza.ole.login.activity.WechatBindMobileActivity;
import com.bellaza.ole.personalcenter.activity.ActiveHRTActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.PreferencesUtils;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.activity.WindowActivity;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.login.activity.BindAccountActivity;
import com.bellaza.ole.login.activity.BindAccountSuccessActivity;
import com.bellaza.ole.login.model.LoginInfoListBean;
import com.bellaza.ole.register.activity.FwxyActivity;
import com.bellaza.ole.register.activity.RegistSuccessActivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** Jobs 10-21: log in, register, bind, log out, each started the way a user starts it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {

    /**
     * The server whose requests sent reads; tests that switch to another data set reassign it.
     */
    private StubServer s;
    /**
     * How many requests s had recorded before the test's own steps, so earlier traffic never
     * satisfies sent.
     */
    private int seen;

    @Before
    public void startServer() {
        // Replies for these tests come from the account data set unless a test starts another
        // server.
        s = Server.start(new File("src/test/resources/data/account"));
        seen = s.requests().size();
    }

    @After
    public void settle() {
        Server.settle(); // the last requests are answered before the next test starts
    }

    /**
     * Robolectric's setup() runs the activity through create, start, postCreate, resume and
     * visible, so the returned screen is showing and can be tapped.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** A finger's tap; the looper then runs, so ButterKnife takes the next click. */
    static void click(Activity a, int id) {
        Jobs.tap(a.findViewById(id));
    }

    /** Fails unless each shown input under the ids says what goes in it (usable.md rule 6). */
    static void hinted(Activity a, int... ids) {
        // The assertion message is the id's entry name, so a failure names the field; a hidden
        // field, a null hint and an empty hint all fail.
        for (int id : ids) {
            EditText e = a.findViewById(id);
            assertTrue(a.getResources().getResourceEntryName(id), e.isShown() && e.getHint() != null && e.getHint().length() > 0);
        }
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    boolean sent(String method, String part) {
        // Only the requests from seen on are scanned; a request matches when it starts with the
        // method name and a space and contains part, and an empty part matches any request to that
        // method.
        return s.requests().subList(seen, s.requests().size()).stream().anyMatch(r -> r.startsWith(method + " ") && r.contains(part));
    }

    static Intent next(Activity a) {
        // Waits until a started intent is queued, then takes it off the queue, so a second call
        // returns the next screen started.
        Server.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void logInWithPassword() {
        LoginActivity a = open(LoginActivity.class, intent(LoginActivity.class));
        // The screen's buttons name what they do in Chinese.
        assertEquals("密码登录", ((TextView) a.findViewById(R.id.check_password)).getText().toString());
        assertEquals("登录", ((TextView) a.findViewById(R.id.login_btn)).getText().toString());
        assertEquals("返回", ((TextView) a.findViewById(R.id.back_txt)).getText().toString());
        assertEquals("微信", ((TextView) a.findViewById(R.id.wechat_btn)).getText().toString());
        // The screen opens on the SMS tab, ticked, with its fields alone.
        assertTrue(((CheckBox) a.findViewById(R.id.check_code)).isChecked());
        hinted(a, R.id.phone_edt, R.id.code_edt);
        assertFalse(a.findViewById(R.id.password_edt).isShown());
        // Switching to the password tab replaces the phone and code fields with the username and
        // password fields.
        click(a, R.id.check_password);
        hinted(a, R.id.username_edt, R.id.password_edt);
        assertFalse(a.findViewById(R.id.phone_edt).isShown());
        // The password field masks what is typed.
        assertTrue(((TextView) a.findViewById(R.id.password_edt)).getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        type(a, R.id.username_edt, "13900000002");
        type(a, R.id.password_edt, "secret1");
        // The agreement box is ticked before the login button is tapped.
        click(a, R.id.check_xy);
        Jobs.usable(a);
        click(a, R.id.login_btn);
        // The login screen finishing is the sign that the login reply was handled.
        Server.waitFor(a::isFinishing);

        // The number typed as the username is sent under the "mobile" key.
        assertTrue(sent("crv.ole.appV2.user.login", "\"mobile\":\"13900000002\""));
        assertTrue(sent("crv.ole.member.getUserAddress", ""));
        // Session id, member number and the default-address flag are the values the account data
        // set's replies give.
        assertEquals("sess-20002", OleCacheUtils.fetchSessionId());
        assertEquals("880020002", BaseApplication.getInstance().fetchMemberInfo().member_no);
        assertTrue(BaseApplication.getInstance().fetchMemberInfo().accountPwdLogin);
        assertTrue(BaseApplication.getInstance().fetchHasDefaultAddress());
    }

    @Test
    public void logInWithPasswordLeftEmptyAsksForIt() {
        LoginActivity a = open(LoginActivity.class, intent(LoginActivity.class));
        click(a, R.id.check_password);
        type(a, R.id.username_edt, "13900000002");
        // A password of only spaces counts as empty: the toast asks for it and no login request
        // leaves.
        type(a, R.id.password_edt, "  ");
        click(a, R.id.check_xy);
        click(a, R.id.login_btn);

        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // With an empty part this asserts that no login request was sent at all.
        assertFalse(sent("crv.ole.appV2.user.login", ""));
    }

    @Test
    public void logInWithAnSmsCode() {
        LoginActivity a = open(LoginActivity.class, intent(LoginActivity.class));
        type(a, R.id.phone_edt, "13900000002");
        click(a, R.id.get_code_txt);
        // The toast appears only once the send-code reply has been handled.
        Server.waitFor(() -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS request carries the login purpose code.
        assertTrue(sent("crv.ole.app.sms.sendPhoneValidateCode", "SMS_CODE_LOGIN"));

        type(a, R.id.code_edt, "123456");
        click(a, R.id.check_xy);
        Jobs.usable(a);
        click(a, R.id.login_btn);
        Server.waitFor(a::isFinishing);

        assertTrue(sent("crv.ole.appV2.user.quickLogin", "\"sms_verify_code\":\"123456\""));
        assertEquals("sess-20002", OleCacheUtils.fetchSessionId());
        assertFalse(BaseApplication.getInstance().fetchMemberInfo().accountPwdLogin);
    }

    @Test
    public void logInWithAnSmsCodeLeftEmptyAsksForIt() {
        LoginActivity a = open(LoginActivity.class, intent(LoginActivity.class));
        type(a, R.id.phone_edt, "13900000002");
        click(a, R.id.check_xy);
        // No code was typed, so only the toast below results.
        click(a, R.id.login_btn);

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV2.user.quickLogin", ""));
    }

    @Test
    public void logInWithWechatAndBindAMobileNumber() {
        LoginActivity login = open(LoginActivity.class, intent(LoginActivity.class));
        click(login, R.id.check_xy);
        click(login, R.id.wechat_btn);
        // Under Robolectric the WeChat tap goes no further than this toast, so the bind screen is
        // opened directly with the extras the login screen would pass.
        assertEquals("未检测到微信,请安装", ShadowToast.getTextOfLatestToast());

        // The screen LoginActivity opens on a 1011 reply, with the WeChat profile it passes on.
        WechatBindMobileActivity a = open(WechatBindMobileActivity.class, intent(WechatBindMobileActivity.class)
                .putExtra("logo", "http://img/x.png").putExtra("unionId", "u-7").putExtra("openId", "o-7").putExtra("name", "Lin"));
        type(a, R.id.message_et, "13900000002");
        click(a, R.id.checkcode_bt);
        Server.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.checkcode_et, "654321");
        Jobs.usable(a);
        hinted(a, R.id.message_et, R.id.checkcode_et);
        Jobs.showChinese(a.getWindow().getDecorView(), R.id.check_xy);
        assertEquals("《隐私声明》", ((TextView) a.findViewById(R.id.tx_two)).getText().toString()); // it opens the privacy statement
        // Finishing without the agreement ticked is refused with a toast.
        click(a, R.id.finish_btn);
        assertEquals("您未同意相关协议", ShadowToast.getTextOfLatestToast());

        click(a, R.id.check_xy);
        click(a, R.id.finish_btn);
        // Ticking the agreement and finishing again starts the address screen.
        Intent started = next(a);

        assertEquals(EditGoodsAddressActivity.class.getName(), started.getComponent().getClassName());
        // The open id sent is the openId extra the screen was opened with.
        assertTrue(sent("crv.ole.member.wechatLogin", "\"open_id\":\"o-7\""));
        assertTrue(OleCacheUtils.fetchLoginStatus());
    }

    @Test
    public void resetAForgottenPassword() {
        RetrievePwdActivity a = open(RetrievePwdActivity.class, intent(RetrievePwdActivity.class));
        type(a, R.id.auth_mobile_edt, "13900000002");
        click(a, R.id.auth_code_txt);
        Server.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code request carries the find-password purpose code.
        assertTrue(sent("crv.ole.app.sms.sendPhoneValidateCode", "FIND_PASSWORD"));
        type(a, R.id.sms_code_edt, "111222");
        type(a, R.id.password_config_edt, "newpass2");
        // Focusing the password box brings up its clear button, which is tapped below.
        click(a, R.id.password_edt);
        type(a, R.id.password_edt, "typo");
        Jobs.usable(a); // with the clear button that shows while the box is typed in
        click(a, R.id.setonenew_clear);
        assertEquals("", Jobs.text(a, R.id.password_edt));
        type(a, R.id.password_edt, "newpass1");
        hinted(a, R.id.auth_mobile_edt, R.id.sms_code_edt, R.id.password_edt, R.id.password_config_edt);
        // newpass1 against the confirmation newpass2 is refused with a toast and no screen starts.
        click(a, R.id.next_btn);
        assertEquals("两次填写密码不一致", ShadowToast.getTextOfLatestToast());

        type(a, R.id.password_config_edt, "newpass1");
        click(a, R.id.next_btn);
        // With both passwords equal, the reset succeeds and the login screen is started.
        Intent started = next(a);

        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("找回密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("crv.ole.member.findPassword", "\"sms_verify_code\":\"111222\""));
    }

    @Test
    public void registerAndOpenAMemberCard() {
        VipRegistActivity a = open(VipRegistActivity.class, intent(VipRegistActivity.class).putExtra("mobile", "13900000002"));
        // The shop and area labels fill in from the stub server's replies after the screen opens.
        Server.waitFor(() -> "North Shop".contentEquals(((TextView) a.findViewById(R.id.vipRegist_shop_tv)).getText()));
        assertEquals("Guangdong/Shenzhen", ((TextView) a.findViewById(R.id.vipRegist_area_tv)).getText().toString());
        Jobs.usable(a);
        hinted(a, R.id.vipRegist_name_et);
        assertFalse(a.findViewById(R.id.vipRegist_sir_btn).isShown()); // the screen never reads 先生 / 女士
        // The region picker and the shop picker: each shows its words on its panel and confirms what its wheel shows with
        // its one button; a finger turns the region wheel to the second province, whose shops are then asked for.
        click(a, R.id.vipRegist_area_layout);
        android.app.Dialog region = ShadowDialog.getLatestDialog();
        Jobs.usable(region.getWindow().getDecorView());
        Jobs.readable(region.getWindow().getDecorView());
        assertEquals("确定", Jobs.text(region.getWindow().getDecorView(), R.id.exit_iv));
        Jobs.tapLowest(region.findViewById(R.id.wheelPicker01));
        Jobs.tap(region.findViewById(R.id.exit_iv));
        assertFalse(region.isShowing());
        // Picking a new region sends a shop request for it, and the shop label then changes from
        // North Shop to that region's shop.
        Server.waitFor(() -> sent("crv.ole.member.getShopInfo", "1201"));
        Server.waitFor(() -> "South Shop".contentEquals(((TextView) a.findViewById(R.id.vipRegist_shop_tv)).getText())); // the picked city's shop
        click(a, R.id.vipRegist_shop_layout);
        android.app.Dialog shops = ShadowDialog.getLatestDialog();
        Jobs.usable(shops.getWindow().getDecorView());
        Jobs.readable(shops.getWindow().getDecorView());
        Jobs.tap(shops.findViewById(R.id.exit_iv));
        assertFalse(shops.isShowing());
        // The back button asks first, on the question's own panel; 否 keeps the member registering.
        click(a, R.id.title_back_layout);
        android.app.Dialog leave = ShadowDialog.getLatestDialog();
        Jobs.usable(leave.getWindow().getDecorView());
        Jobs.readable(leave.getWindow().getDecorView());
        // The back button opens a question instead of leaving at once.
        Jobs.asksFirst(leave, R.id.dialog_title);
        Jobs.tap(leave.findViewById(R.id.cancle));
        // Cancelling closes the question and leaves the registration screen open.
        assertFalse(leave.isShowing() || a.isFinishing());
        click(a, R.id.vipRegist_agree_layout);
        type(a, R.id.vipRegist_name_et, "Lin2");
        click(a, R.id.vipRegist_regist_btn);
        // A name containing a digit is refused before any request is sent.
        assertEquals("姓名只能为中英文", ShadowToast.getTextOfLatestToast());

        type(a, R.id.vipRegist_name_et, "Lin");
        click(a, R.id.vipRegist_regist_btn);
        Server.waitFor(a::isFinishing);

        assertEquals("恭喜你，注册成功！", ShadowToast.getTextOfLatestToast());
        // The card request carries the shop picked above and the name that was accepted.
        assertTrue(sent("crv.ole.member.openMemberCard", "\"shop_id\":\"S02\""));
        assertTrue(sent("crv.ole.member.openMemberCard", "\"guest_name\":\"Lin\""));
        assertTrue(OleCacheUtils.fetchLoginStatus());
    }

    /** On the shipped replies the sign-up keeps the picked Zhejiang / Ningbo, offers its two shops by name and sends its codes. */
    @Test
    public void registerInAPickedCityOnTheShippedReplies() {
        // Switches to the shipped data set; seen is reset because s is a new server with its own
        // request list.
        s = Jobs.start(Jobs.SHIPPED);
        seen = s.requests().size();
        VipRegistActivity a = open(VipRegistActivity.class, intent(VipRegistActivity.class).putExtra("mobile", "13900000002"));
        Server.waitFor(() -> "Futian Store".equals(Jobs.text(a, R.id.vipRegist_shop_tv)));
        click(a, R.id.vipRegist_area_layout);
        android.app.Dialog region = ShadowDialog.getLatestDialog();
        // Turning both region wheels picks the province and city whose shop replaces Futian Store
        // below.
        Jobs.tapLowest(region.findViewById(R.id.wheelPicker01));
        Jobs.tapLowest(region.findViewById(R.id.wheelPicker02));
        Jobs.tap(region.findViewById(R.id.exit_iv));
        Server.waitFor(() -> "Tianyi Square Store".equals(Jobs.text(a, R.id.vipRegist_shop_tv)));
        assertEquals("Zhejiang/Ningbo", Jobs.text(a, R.id.vipRegist_area_tv));
        Jobs.usable(a);
        click(a, R.id.vipRegist_shop_layout);
        android.app.Dialog shops = ShadowDialog.getLatestDialog();
        // On the shop wheel the lowest tap moves from Tianyi Square Store to Laowaitan Store.
        Jobs.tapLowest(shops.findViewById(R.id.wheelPicker01));
        Jobs.tap(shops.findViewById(R.id.exit_iv));
        assertEquals("Laowaitan Store", Jobs.text(a, R.id.vipRegist_shop_tv));
        click(a, R.id.vipRegist_agree_layout);
        type(a, R.id.vipRegist_name_et, "Lin");
        click(a, R.id.vipRegist_regist_btn);
        Server.waitFor(() -> sent("crv.ole.member.openMemberCard", "\"shop_id\":\"2006\""));
        // Province and city codes of the picked region are sent with the shop id.
        assertTrue(sent("crv.ole.member.openMemberCard", "\"province\":\"330000\"") && sent("crv.ole.member.openMemberCard", "\"city\":\"330200\""));
    }

    @Test
    public void bindAnExistingMemberCard() {
        BindVipCardActivity a = open(BindVipCardActivity.class, intent(BindVipCardActivity.class)
                .putExtra("mobile", "13900000002").putExtra("isFromLogin", true));
        Jobs.usable(a);
        click(a, R.id.bindCard_bind);
        // Binding without the agreement ticked is refused with a toast.
        assertEquals("请阅读并同意华润通相关政策及协议", ShadowToast.getTextOfLatestToast());

        click(a, R.id.agree_layout);
        click(a, R.id.bindCard_bind);
        Intent started = next(a);

        assertEquals(ActiveHRTActivity.class.getName(), started.getComponent().getClassName());
        // The member number handed to the activation screen is the one from the bind reply.
        assertEquals("880020002", started.getStringExtra("member_no"));
        assertTrue(sent("crv.ole.member.bindingMemberInfo", "\"mobile\":\"13900000002\""));
    }

    @Test
    public void activateHrtMembership() {
        ActiveHRTActivity a = open(ActiveHRTActivity.class, intent(ActiveHRTActivity.class)
                .putExtra("member_no", "880020002").putExtra("isFromLogin", true));
        Jobs.usable(a);
        click(a, R.id.activehrt_bt);
        // Same agreement check as on the binding screen.
        assertEquals("请阅读并同意华润通相关政策及协议", ShadowToast.getTextOfLatestToast());

        click(a, R.id.agree_layout);
        click(a, R.id.activehrt_bt);
        Intent started = next(a);

        assertEquals(EditGoodsAddressActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("华润通激活成功！", ShadowToast.getTextOfLatestToast());
        // The activation request carries the member number from the intent extra.
        assertTrue(sent("crv.ole.member.activeHrtMemberInfo", "880020002"));
        assertTrue(OleCacheUtils.fetchLoginStatus());
    }

    /**
     * The MainActivity opened by logInFromTheMeTab, kept so the tests that follow can check it
     * stays open.
     */
    private MainActivity main;

    /** Jobs 10 and 18 on the shipped replies: a password login from the Me tab lands on 会员升级 (crtflag false). */
    private ActiveHRTActivity logInFromTheMeTab() {
        Jobs.cleanUp(); // a fresh EventBus: screens of earlier tests stay subscribed to the old one
        // Default data set; seen is reset for the new server.
        s = Server.start();
        seen = s.requests().size();
        main = Jobs.opened(Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class))).setup().get();
        // Waits for the enter-shop flag before tapping the Me tab.
        Server.waitFor(() -> BaseApplication.getInstance().fetchHasEnterShop());
        Jobs.tap(((com.bellaza.ole.home.view.BottomBar) main.findViewById(R.id.bottomBar)).getView(MainActivity.FIVE));
        // The Me tab shows the logged-out label before its login entry is tapped.
        Server.waitFor(() -> "登录/注册".equals(Jobs.text(main, R.id.tx_name)));
        click(main, R.id.message_layout);
        // Opens the login screen that the Me tab's tap started.
        LoginActivity login = open(LoginActivity.class, Jobs.next(main, LoginActivity.class));
        click(login, R.id.check_password);
        Jobs.usable(login);
        type(login, R.id.username_edt, "13800000000");
        type(login, R.id.password_edt, "secret1");
        click(login, R.id.check_xy);
        click(login, R.id.login_btn);
        Server.waitFor(login::isFinishing);
        // After this login the activation screen is started rather than the login screen just
        // finishing.
        ActiveHRTActivity hrt = open(ActiveHRTActivity.class, Jobs.next(login, ActiveHRTActivity.class));
        Jobs.usable(hrt);
        return hrt;
    }

    /** 返回 on 会员升级 closes it and lands on the Me tab that opened the login. */
    @Test
    public void leaveTheActivationAfterAShippedLogIn() {
        ActiveHRTActivity hrt = logInFromTheMeTab();
        click(hrt, R.id.title_back_layout);
        assertTrue("会员升级 stays", hrt.isFinishing());
        assertFalse(main.isFinishing());
        // Cleaned up again so later tests get a fresh EventBus without these screens subscribed.
        Jobs.cleanUp();
    }

    /** 立即激活 with the agreement ticked (the shipped enterShop sets the address flag) lands on the Me tab too. */
    @Test
    public void activateAfterAShippedLogIn() {
        ActiveHRTActivity hrt = logInFromTheMeTab();
        // The shipped enterShop reply has set the address flag.
        assertTrue(BaseApplication.getInstance().fetchAddressFlag());
        click(hrt, R.id.agree_layout);
        click(hrt, R.id.activehrt_bt);
        Server.waitFor(() -> "华润通激活成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Runs a second of the main looper's delayed work after the toast so the screen's finish
        // has happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue("会员升级 stays", hrt.isFinishing());
        assertFalse(main.isFinishing());
        // The member number sent here comes from the shipped login reply.
        assertTrue(sent("crv.ole.member.activeHrtMemberInfo", "880010001"));
        Jobs.cleanUp();
    }

    @Test
    public void readTheServiceAgreement() {
        LoginActivity a = open(LoginActivity.class, intent(LoginActivity.class));
        click(a, R.id.tx_xx_xy);
        Intent started = next(a);

        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        // HTML and title are read from the getDocument reply, and the request names the document
        // by its title.
        assertEquals("<p>Terms one</p><p>Terms two</p>", started.getStringExtra("html"));
        assertEquals("Service agreement", started.getStringExtra("title"));
        assertTrue(sent("crv.ole.memberClass.getDocument", "万家线上平台用户服务协议"));
    }

    @Test
    public void logOutWhenLeavingCardBinding() {
        // Seeds a logged-in session in the cache without sending a login request.
        OleCacheUtils.saveSessionId("sess-20002");
        OleCacheUtils.saveUserId("20002");
        OleCacheUtils.saveLastLoginStatus(true);
        BindVipCardActivity a = open(BindVipCardActivity.class, intent(BindVipCardActivity.class)
                .putExtra("mobile", "13900000002").putExtra("isFromLogin", true));
        // Leaving the binding screen opened from login logs the member out.
        click(a, R.id.title_back_layout);
        Server.waitFor(a::isFinishing);

        assertTrue(sent("crv.ole.user.logout", ""));
        // Session id, login status and member info are all cleared after the logout reply.
        assertTrue(android.text.TextUtils.isEmpty(OleCacheUtils.fetchSessionId()));
        assertFalse(OleCacheUtils.fetchLoginStatus());
        assertNull(BaseApplication.getInstance().fetchMemberInfo());
    }

    /** A reply whose msg is "授权过期" (here the merchant cart's) ends the session and opens the login screen. */
    @Test
    public void forcedToLogInAgainWhenTheSessionRunsOut() {
        Member.logIn("13900000002", "secret1");
        // Kept as expired because s still points at the account server; the cart request is looked
        // for on this server.
        StubServer expired = Server.start(new File("src/test/resources/data/session-out"));
        // Waits until the expired reply has cleared the login status.
        List<String> started = openTheMerchantCartUntil(() -> !OleCacheUtils.fetchLoginStatus());

        assertTrue(expired.requests().stream().anyMatch(r -> r.startsWith("crv.ole.appV4.cart.cartInfo ")));
        assertTrue(android.text.TextUtils.isEmpty(OleCacheUtils.fetchUserId()));
        assertNull(BaseApplication.getInstance().fetchMemberInfo());
        assertTrue(started.contains(LoginActivity.class.getName()));
    }

    /** Error path of job 21: a cart reply refused for another reason is toasted and the member stays logged in. */
    @Test
    public void anotherRefusalKeepsTheSession() {
        Member.logIn("13900000002", "secret1");
        Server.start(new File("src/test/resources/data/session-kept"));
        // Waits for the refusal's toast; login status must stay true afterwards.
        List<String> started = openTheMerchantCartUntil(() -> ShadowToast.showedToast("购物车繁忙"));

        assertTrue(OleCacheUtils.fetchLoginStatus());
        assertFalse(started.contains(LoginActivity.class.getName()));
    }

    /** A logged-in member opens the merchant cart from MainActivity; returns the screens started until the condition held. */
    private static List<String> openTheMerchantCartUntil(java.util.function.BooleanSupplier condition) {
        // The controller is kept so the finally block can tear MainActivity down even when an
        // assertion fails.
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = c.get();
        try {
            assertTrue(com.bellaza.ole.personalcenter.tools.MemberUtils.isLogin());
            // The bottom bar's fourth child is the tab that holds the merchant cart entry.
            Jobs.tap(((android.view.ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
            click(main, R.id.tv_merchant);
            Server.waitFor(condition);
            List<String> started = new ArrayList<>();
            // Drains every intent MainActivity started, in order, into class names.
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
                started.add(i.getComponent().getClassName());
            }
            return started;
        } finally {
            // Pauses, stops and destroys MainActivity so it does not linger into later tests.
            c.pause().stop().destroy();
        }
    }

    @Test
    public void autoLogInWithASavedToken() {
        PreferencesUtils.getInstance().put("token", "tok-20002");
        // The last login is two hours old, so opening the screen below sends an auto login with
        // the saved token.
        PreferencesUtils.getInstance().put("lately_login_time", System.currentTimeMillis() - 2 * 60 * 60 * 1000L);
        Jobs.usable(open(FwxyActivity.class, intent(FwxyActivity.class)));
        // Waits until the auto-login reply has stored the user id.
        Server.waitFor(() -> "20002".equals(PreferencesUtils.getInstance().getString("userId")));

        assertTrue(sent("crv.ole.user.autoLogin", "tok-20002"));
        assertEquals("13900000002", PreferencesUtils.getInstance().getString("loginId"));
        assertTrue(PreferencesUtils.getInstance().getBoolean("isLogIn", false));
    }

    @Test
    public void autoLogInWithinTheHourSendsNothing() {
        PreferencesUtils.getInstance().put("token", "tok-20002");
        // The last login is only a minute old, so no auto login is sent.
        PreferencesUtils.getInstance().put("lately_login_time", System.currentTimeMillis() - 60 * 1000L);
        open(FwxyActivity.class, intent(FwxyActivity.class));
        // Runs all pending main-looper work so any request would already be recorded before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(sent("crv.ole.user.autoLogin", ""));
    }

    @Test
    public void registrationSuccessShowsTheNewUserGift() {
        // The screen's arrow bobs for ever; Robolectric's frame clock never gets past an endless
        // animation, so it is stopped once created, before the screen is shown.
        org.robolectric.android.controller.ActivityController<RegistSuccessActivity> c = Robolectric.buildActivity(
                RegistSuccessActivity.class, intent(RegistSuccessActivity.class).putExtra("mobile", "13900000002")).create();
        c.get().findViewById(R.id.regist_arrow_iv).clearAnimation();
        // The remaining lifecycle steps that setup() would run, after the animation was cleared.
        RegistSuccessActivity a = c.start().postCreate(null).resume().visible().get();
        // The gift window is started by the screen without a tap.
        Intent gift = next(a);
        assertEquals(WindowActivity.class.getName(), gift.getComponent().getClassName());
        RewardInfo reward = (RewardInfo) gift.getSerializableExtra("rewardInfo");
        // The reward's image and link are expected under the server's own address.
        assertEquals(s.url() + "/img/gift.png", reward.getImageUrl());
        assertEquals(s.url() + "/gift.html", reward.getDirectUrl());
        Jobs.usable(a);

        click(a, R.id.regist_next_btn);
        // The next button starts registration with the mobile number passed on.
        Intent register = next(a);
        assertEquals(VipRegistActivity.class.getName(), register.getComponent().getClassName());
        assertEquals("13900000002", register.getStringExtra("mobile"));
    }

    @Test
    public void mergeTwoAccounts() {
        ArrayList<LoginInfoListBean> accounts = new ArrayList<>();
        // Two accounts built from JSON and passed in the intent, the second being the WeChat one.
        accounts.add(new Gson().fromJson("{\"id\":\"20002\",\"nickName\":\"Lin\"}", LoginInfoListBean.class));
        accounts.add(new Gson().fromJson("{\"id\":\"30003\",\"nickName\":\"Lin WeChat\"}", LoginInfoListBean.class));
        BindAccountActivity a = open(BindAccountActivity.class, intent(BindAccountActivity.class).putExtra("data", accounts));
        assertEquals("Lin WeChat", ((TextView) a.findViewById(R.id.user_name2)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.user2).getVisibility());
        // The third account slot stays hidden because only two accounts came.
        assertFalse("only the two accounts that came have a box", a.findViewById(R.id.agree_iv3).isShown());
        Jobs.usable(a);
        click(a, R.id.ok_btn);
        // Confirming with no account chosen is refused with a toast.
        assertEquals("请选择合并的账号", ShadowToast.getTextOfLatestToast());

        click(a, R.id.agree_iv2);
        click(a, R.id.ok_btn);
        Intent started = next(a);

        assertEquals(BindAccountSuccessActivity.class.getName(), started.getComponent().getClassName());
        // The merge request carries the id of the account ticked above.
        assertTrue(sent("crv.ole.h5V4.template.mergeUserInfo", "\"id\":\"30003\""));
    }
}
