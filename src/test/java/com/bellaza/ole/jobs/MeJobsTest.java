package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.view.BottomBar;
import com.bellaza.ole.login.activity.BindVipCardActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.fragment.NewMemberFragment;
import com.bellaza.ole.personalcenter.activity.AboutActivity;
import com.bellaza.ole.personalcenter.activity.ActiveHRTActivity;
import com.bellaza.ole.personalcenter.activity.AddProductToWishActivity;
import com.bellaza.ole.personalcenter.activity.BindIdCardActivity;
import com.bellaza.ole.personalcenter.activity.BindMessageActivity;
import com.bellaza.ole.personalcenter.activity.CenterActivity;
import com.bellaza.ole.personalcenter.activity.CouponGivingActivity;
import com.bellaza.ole.personalcenter.activity.HelpFeedbackActivity;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.ModifiyMobileActivity;
import com.bellaza.ole.personalcenter.activity.MsgCenterActivity;
import com.bellaza.ole.personalcenter.activity.MyWishsDetailActivity;
import com.bellaza.ole.personalcenter.activity.PublicNoticeActivity;
import com.bellaza.ole.personalcenter.activity.PwdSettingActivity;
import com.bellaza.ole.personalcenter.activity.SettingActivity;
import com.bellaza.ole.personalcenter.activity.UnbindCardActivity;
import com.bellaza.ole.personalcenter.activity.WebActivity;
import com.bellaza.ole.personalcenter.activity.ZxActivity;
import com.bellaza.ole.personalcenter.activity.ZxResultActivity;
import com.bellaza.ole.personalcenter.fragment.MyWishListFragment;
import com.bellaza.ole.personalcenter.fragment.WishsCollectionFragment;
import com.bellaza.ole.personalcenter.fragment.WishsShoppingCarFragment;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.utils.OleCacheUtils;
import com.google.gson.Gson;
import com.vondear.rxtools.view.RxCaptcha;

import org.greenrobot.eventbus.EventBus;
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

/** Me: personal centre, profile, settings, messages, customer service, addresses. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeJobsTest {

    private StubServer server;

    @Before
    public void logIn() throws Exception {
        Jobs.cleanUp(); // a fresh EventBus and ButterKnife clicks on: screens of an earlier test stay subscribed to the old bus
        server = Server.start(new File("src/test/resources/data/me"));
        OleCacheUtils.saveSessionId("session-1");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        BaseApplication.getInstance().saveMemberInfo(new Gson().fromJson(
                "{\"member_id\":\"10001\",\"nick_name\":\"Lin\",\"mobile\":\"13800000000\",\"member_no\":\"880010001\",\"member_level\":\"1\"}",
                MemberinfoBean.class));
    }

    @After
    public void settle() {
        Server.settle(); // the last requests are answered before the next test starts
    }

    private boolean sent(String method, String part) {
        return server.requests().stream().anyMatch(r -> r.startsWith(method + " ") && r.contains(part));
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(android.app.Dialog dialog, int id) {
        click(dialog.findViewById(id));
    }

    /**
     * A finger's tap, a frame after the one before: ButterKnife lets one click through until
     * its posted re-enable runs, and a re-enable posted in an earlier test is dropped with that test's looper.
     */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        Jobs.resetClickDebounce();
        Jobs.tap(view);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Job 22: the Me tab of the main screen shows the member and reloads the member info. */
    @Test
    public void seeMyPersonalCentre() {
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getView(MainActivity.FIVE));
        Server.waitFor(() -> "Lin".equals(text(main, R.id.tx_name)));
        EventBus.getDefault().post("user_center_reload");
        Server.waitFor(() -> "Lin Mei".equals(text(main, R.id.tx_name)));
        Jobs.usable(main);
        assertTrue(sent("crv.ole.user.getUserInfo", "refresh"));
        // Each entry is named after the screen it opens.
        Jobs.showChinese(Jobs.page(main, com.bellaza.ole.home.fragment.NewUserFragment.class), R.id.message_layout, R.id.ll_dd,
                R.id.ll_order_dfk, R.id.ll_order_dfh, R.id.ll_order_dqs, R.id.ll_order_tksh, R.id.ll_qb, R.id.ll_sc, R.id.ll_dzlpk,
                R.id.ll_zzfp, R.id.ll_lp, R.id.ll_sy, R.id.ll_kf, R.id.ll_kt, R.id.ll_yq, R.id.ll_smg, R.id.ll_xysp);

        click(main, R.id.setting);
        assertEquals(SettingActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** Job 23: the profile shows the member's data; picking a gender saves it. */
    @Test
    public void editMyProfile() {
        CenterActivity activity = open(CenterActivity.class, intent(CenterActivity.class));
        Server.waitFor(() -> "Lin Mei".equals(text(activity, R.id.nickname)));
        assertEquals("lin@example.com", text(activity, R.id.email_tv));
        assertEquals("保密", text(activity, R.id.sex));
        Jobs.usable(activity);
        click(activity, R.id.gender_rellayout);
        Jobs.usable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        click(ShadowDialog.getLatestDialog(), R.id.girl_tv);
        assertEquals("女", text(activity, R.id.sex));
        Server.waitFor(() -> sent("crv.ole.user.updateUserInfo", "\"sex\":\"1\""));

        click(activity, R.id.tellphone_rellayout);
        assertEquals("已绑定的手机不能修改", ShadowToast.getTextOfLatestToast());
        click(activity, R.id.address_rellayout);
        assertEquals(GoodsAddressActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Job 24: binding WeChat asks the sign-in stand-in, which has no client here: the failure is shown. */
    @Test
    public void bindWeChatWeiboOrQq() {
        CenterActivity activity = open(CenterActivity.class, intent(CenterActivity.class));
        Server.waitFor(() -> "Lin Mei".equals(text(activity, R.id.nickname)));
        click(activity, R.id.ll_bind_weixin);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("绑定失败"));
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("crv.ole.user.openLogin")));
    }

    /** Job 25: a name and a valid ID card number are bound; the screen closes with its result. */
    @Test
    public void bindMyIdCard() {
        BindIdCardActivity activity = open(BindIdCardActivity.class, intent(BindIdCardActivity.class));
        type(activity, R.id.auth_name_edt, "Lin Mei");
        type(activity, R.id.auth_card_edt, "11010519491231002X");
        Jobs.usable(activity);
        AccountJobsTest.hinted(activity, R.id.auth_name_edt, R.id.auth_card_edt);
        click(activity, R.id.next_btn);
        Server.waitFor(activity::isFinishing);
        assertTrue(sent("crv.ole.app.member.bindIdCard", "11010519491231002X"));
        assertEquals(BindIdCardActivity.BIND_ID_CARD_RESULT, shadowOf(activity).getResultCode());
    }

    /** Job 26: settings lead to the password, mobile, card, cancel and about screens. */
    @Test
    public void openSettings() {
        SettingActivity activity = open(SettingActivity.class, intent(SettingActivity.class));
        Jobs.usable(activity);
        click(activity, R.id.setting_pwd_layout);
        assertEquals(PwdSettingActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.setting_mobile_layout);
        assertEquals(ModifiyMobileActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.setting_unbind_card_layout);
        assertEquals(UnbindCardActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.setting_zx_layout);
        assertEquals(ZxActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity, R.id.setting_about_layout);
        assertEquals(AboutActivity.class.getName(), next(activity).getComponent().getClassName());
        // Job 21 from here: the common dialog asks first, and a tap on its word 退出 logs out.
        click(activity, R.id.setting_login_out_btn);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        Jobs.usable(ask.getWindow().getDecorView());
        assertEquals("退出", ((TextView) ask.findViewById(R.id.tx_confim)).getText().toString());
        click(ask, R.id.tx_confim);
        Server.waitFor(() -> !OleCacheUtils.fetchLoginStatus());
        assertTrue(sent("crv.ole.user.logout", ""));
    }

    /** Job 27: old password, a new one twice and the picture code change the password. */
    @Test
    public void setOrChangeMyPassword() {
        PwdSettingActivity activity = open(PwdSettingActivity.class, intent(PwdSettingActivity.class).putExtra("pwd_state", "N"));
        assertEquals("当前密码等级较低,请设置新密码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.old_password_et, "oldpass1");
        type(activity, R.id.setPwd_pwd, "newpass22");
        type(activity, R.id.setPwd_rePwd, "newpass22");
        type(activity, R.id.pic_code_et, RxCaptcha.build().getCode());
        Jobs.usable(activity);
        click(activity, R.id.setPwd_finish);
        Server.waitFor(activity::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("crv.ole.user.resetPassword", "newpass22"));
        assertTrue(sent("crv.ole.user.resetPassword", "13800000000"));
    }

    /** Job 28: a new mobile and its SMS code rebind the account; the member is logged out. */
    @Test
    public void changeMyBoundMobile() {
        ModifiyMobileActivity activity = open(ModifiyMobileActivity.class,
                intent(ModifiyMobileActivity.class).putExtra("title", "更换手机号"));
        type(activity, R.id.message_et, "13912345678");
        click(activity, R.id.checkcode_bt);
        Server.waitFor(() -> sent("crv.ole.app.sms.sendPhoneValidateCode", "13912345678"));
        Server.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.checkcode_et, "123456");
        Jobs.usable(activity);
        AccountJobsTest.hinted(activity, R.id.message_et, R.id.checkcode_et);
        click(activity, R.id.finish_btn);
        Server.waitFor(() -> "绑定成功，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.appV2.user.bindTelephone", "123456"));
        assertEquals(MainActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Job 29: the SMS code sent to the member's mobile unbinds the member card. */
    @Test
    public void unbindMyMemberCard() {
        UnbindCardActivity activity = open(UnbindCardActivity.class, intent(UnbindCardActivity.class));
        assertEquals("13800000000", text(activity, R.id.activeBind_phone));
        Jobs.usable(activity);
        AccountJobsTest.hinted(activity, R.id.activeBind_code);
        click(activity, R.id.activeBind_codeTxt);
        Server.waitFor(() -> sent("crv.ole.app.sms.sendPhoneValidateCode", "CARD_UNBIND") && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(activity, R.id.activeBind_code, "654321");
        click(activity, R.id.activeBind_next);
        Server.waitFor(() -> "会员卡解除绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.member.unbindingMemberInfo", "654321"));
    }

    /**
     * Jobs 10, 15, 17, 18: on the shipped replies a card bound again after 解绑会员卡 (会员 tab, 绑定会员卡, 立即激活)
     * shows on the Me tab, and after 退出登录 the next login reaches it through 会员升级, not 注册.
     */
    @Test
    public void bindTheCardAgainOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        MainActivity main = meTabOnTheShippedReplies();
        BottomBar tabs = main.findViewById(R.id.bottomBar);
        unbindAndBindAgain(main, tabs);
        SettingActivity settings = Jobs.open(SettingActivity.class, intent(SettingActivity.class));
        click(settings, R.id.setting_login_out_btn);
        click(ShadowDialog.getLatestDialog(), R.id.tx_confim);
        Server.waitFor(() -> !OleCacheUtils.fetchLoginStatus());
        click(tabs.getView(MainActivity.FIVE)); // 退出登录 went to the home tab
        Server.waitFor(() -> "登录/注册".equals(text(main, R.id.tx_name)));
        click(main, R.id.message_layout);
        LoginActivity login = Jobs.open(LoginActivity.class, Jobs.next(main, LoginActivity.class));
        click(login, R.id.check_password);
        type(login, R.id.username_edt, "13800000000");
        type(login, R.id.password_edt, "secret1");
        click(login, R.id.check_xy);
        click(login, R.id.login_btn);
        Server.waitFor(login::isFinishing);
        Intent toUpgrade = Jobs.next(login, ActiveHRTActivity.class);
        assertNotNull("注册 opens", toUpgrade);
        Activity again = Jobs.open(ActiveHRTActivity.class, toUpgrade);
        click(again, R.id.agree_layout);
        click(again, R.id.activehrt_bt);
        Server.waitFor(() -> again.isFinishing() && main.findViewById(R.id.card_layout).getVisibility() == View.VISIBLE);
    }

    /** The main screen on the stand-in started, on its Me tab once it has read the member's details and card. */
    static MainActivity meTabOnTheShippedReplies() {
        MainActivity main = Jobs.open(MainActivity.class, intent(MainActivity.class));
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getView(MainActivity.FIVE));
        EventBus.getDefault().post("user_center_reload"); // as after a login: the Me tab reads the member's details
        Server.waitFor(() -> "Test member".equals(text(main, R.id.tx_name)) && main.findViewById(R.id.card_layout).getVisibility() == View.VISIBLE);
        return main;
    }

    /** 解绑会员卡, then 绑定会员卡 on the 会员 tab and 立即激活, until the Me tab shows the card again. */
    static void unbindAndBindAgain(MainActivity main, BottomBar tabs) {
        unbindTheCard(main);
        click(tabs.getView(MainActivity.THIRD));
        Server.waitFor(() -> Jobs.page(main, NewMemberFragment.class) != null);
        RecyclerView club = Jobs.find(Jobs.page(main, NewMemberFragment.class), RecyclerView.class);
        Server.waitFor(() -> club.findViewById(R.id.btn_bind_card) != null && club.findViewById(R.id.btn_bind_card).isShown());
        click(club.findViewById(R.id.btn_bind_card));
        Activity bind = Jobs.open(BindVipCardActivity.class, Jobs.next(main, BindVipCardActivity.class));
        click(bind, R.id.agree_layout);
        click(bind, R.id.bindCard_bind);
        Server.waitFor(bind::isFinishing);
        Activity upgrade = Jobs.open(ActiveHRTActivity.class, Jobs.next(bind, ActiveHRTActivity.class));
        click(upgrade, R.id.agree_layout);
        click(upgrade, R.id.activehrt_bt);
        // its delayed return closes the account screens, so it must come before the next bind form opens
        Server.waitFor(() -> "华润通激活成功！".equals(ShadowToast.getTextOfLatestToast()) && upgrade.isFinishing());
        click(tabs.getView(MainActivity.FIVE));
        Server.waitFor(() -> main.findViewById(R.id.card_layout).getVisibility() == View.VISIBLE);
    }

    /** Job 99: on the shipped replies the member card page shows the member's card, as after 解绑 and a bind, and again when it is opened once more. */
    @Test
    public void theCardPageShowsTheMembersCardOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        MainActivity main = meTabOnTheShippedReplies();
        BottomBar tabs = main.findViewById(R.id.bottomBar);
        for (int open = 0; open < 3; open++) {
            if (open == 1) {
                unbindAndBindAgain(main, tabs);
            }
            click(main, R.id.card_img);
            com.bellaza.ole.personalcenter.activity.VipCardActivity card = Jobs.open(com.bellaza.ole.personalcenter.activity.VipCardActivity.class, next(main));
            Server.waitFor(() -> Jobs.count(server, "crv.ole.user.getUserCenter") > 0 && "No.880010001".equals(text(card, R.id.card_num)));
        }
    }

    /**
     * Jobs 23, 25, 29: on the shipped replies an ID card, e-mail and mobile bound show on the profile, which reloads
     * them, and again when it is opened once more; the member card unbound is gone from the Me tab.
     */
    @Test
    public void boundDetailsStayOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        MainActivity main = Jobs.open(MainActivity.class, intent(MainActivity.class));
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getView(MainActivity.FIVE));
        Server.waitFor(() -> main.findViewById(R.id.card_layout).getVisibility() == View.VISIBLE);
        click(main, R.id.card_img); // the member card page keeps the member centre, under which the profile shows the ID card
        Jobs.open(com.bellaza.ole.personalcenter.activity.VipCardActivity.class, next(main));
        Server.waitFor(() -> BaseApplication.getInstance().getUserCenter() != null);
        CenterActivity profile = Jobs.open(CenterActivity.class, intent(CenterActivity.class));
        Server.waitFor(() -> "member@example.com".equals(text(profile, R.id.email_tv)));
        click(profile, R.id.id_card_rellayout);
        bind(profile, next(profile), BindIdCardActivity.class, R.id.next_btn, R.id.auth_name_edt, "Lin Mei", R.id.auth_card_edt, "11010519491231002X");
        Server.waitFor(() -> "11010519491231002X".equals(text(profile, R.id.tx_card_hint)));
        click(profile, R.id.bindemail_rellayout);
        bind(profile, next(profile), BindMessageActivity.class, R.id.finish_btn, R.id.message_et, "lin.mei@example.com", R.id.checkcode_et, "2468");
        Server.waitFor(() -> "lin.mei@example.com".equals(text(profile, R.id.email_tv)));
        // the mobile form the profile opens for a member with none
        bind(null, intent(BindMessageActivity.class).putExtra("type", "mobile"), BindMessageActivity.class, R.id.finish_btn, R.id.message_et, "13912345678", R.id.checkcode_et, "1357");
        CenterActivity again = Jobs.open(CenterActivity.class, intent(CenterActivity.class));
        Server.waitFor(() -> "lin.mei@example.com".equals(text(again, R.id.email_tv)));
        assertEquals("13912345678 11010519491231002X", text(again, R.id.tellphone) + " " + text(again, R.id.tx_card_hint));
        unbindTheCard(main);
    }

    /** 解绑会员卡 with the SMS code sent, until the Me tab of main shows no card. */
    private static void unbindTheCard(MainActivity main) {
        UnbindCardActivity unbind = Jobs.open(UnbindCardActivity.class, intent(UnbindCardActivity.class));
        click(unbind, R.id.activeBind_codeTxt);
        Server.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(unbind, R.id.activeBind_code, "654321");
        click(unbind, R.id.activeBind_next);
        Server.waitFor(() -> "会员卡解除绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        Server.waitFor(() -> main.findViewById(R.id.card_layout).getVisibility() == View.INVISIBLE);
    }

    /** Opens a bind form, types each id's value, taps its button and, once it closes, hands its result to the profile that opened it (if one did). */
    private static void bind(Activity profile, Intent form, Class<? extends Activity> type, int button, Object... typed) {
        Activity bind = Jobs.open(type, form);
        for (int i = 0; i < typed.length; i += 2) {
            type(bind, (Integer) typed[i], (String) typed[i + 1]);
        }
        click(bind, button);
        Server.waitFor(bind::isFinishing);
        if (profile != null) {
            shadowOf(profile).receiveResult(form, shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        }
    }

    /** Job 30: the agreement is shown; confirming cancels the account and shows the result. */
    @Test
    public void cancelMyAccount() {
        ZxActivity activity = open(ZxActivity.class, intent(ZxActivity.class));
        Server.waitFor(() -> sent("crv.ole.memberClass.getDocument", "注销账户协议"));
        Jobs.usable(activity);
        click(activity, R.id.ok_btn);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        Jobs.usable(dialog.getWindow().getDecorView());
        Jobs.asksFirst(dialog, R.id.dialog_title);
        click(dialog, R.id.confim);
        Server.waitFor(activity::isFinishing);
        assertTrue(sent("crv.ole.appV4.user.cancelUser", "10001"));
        Intent result = next(activity);
        assertEquals(ZxResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("status", false));
    }

    /** Job 31: about shows the version; a legal row opens its document in the web page. */
    @Test
    public void aboutVersionAndLegalPages() {
        AboutActivity activity = open(AboutActivity.class, intent(AboutActivity.class));
        assertTrue(text(activity, R.id.versionTv).startsWith("V"));
        Jobs.usable(activity);
        click(activity, R.id.ll_yssm_ole);
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = next(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("<p>Terms of the shop</p>", web.getStringExtra("html"));
        assertTrue(sent("crv.ole.memberClass.getDocument", "Ole lifestyle隐私声明"));
    }

    /** Job 31: on the shipped replies each agreement of 关于, the sign-up's among them, opens its own words. */
    @Test
    public void eachAgreementOpensItsOwnWordsOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        AboutActivity activity = open(AboutActivity.class, intent(AboutActivity.class));
        java.util.Set<String> words = new java.util.HashSet<>();
        for (int row : new int[] {R.id.ll_ptxy_ole, R.id.ll_yssm_ole, R.id.ll_hyzc_hrt, R.id.ll_fwxy_hrt, R.id.ll_yszc_hrt}) {
            click(activity, row);
            Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
            Intent web = next(activity);
            words.add(web.getStringExtra("title") + web.getStringExtra("html"));
        }
        assertEquals(5, words.size());
    }

    /** Job 32: the help centre opens its topic pages, the dialer and customer service. */
    @Test
    public void helpCentreAndFeedback() {
        HelpFeedbackActivity activity = open(HelpFeedbackActivity.class,
                intent(HelpFeedbackActivity.class).putExtra("pageFrom", "个人中心"));
        Jobs.usable(activity);
        click(activity, R.id.tx_integral);
        Intent web = next(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/h5/helpCenter/pages/integral.html"));
        click(activity, R.id.help_call);
        assertEquals("tel:400-000-0000", next(activity).getData().toString());
        click(activity, R.id.kf_call);
        assertEquals(MessageActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** Job 33: the message centre shows each kind's latest message and opens the notices. */
    @Test
    public void messageCentreAndNotices() {
        MsgCenterActivity activity = open(MsgCenterActivity.class, intent(MsgCenterActivity.class));
        Server.waitFor(() -> "Order 7001 has shipped".equals(text(activity, R.id.msg_item_wlzs_title)));
        assertEquals("Your cart has 2 items on sale", text(activity, R.id.msg_item_shopping_title));
        assertEquals("Holiday delivery times", text(activity, R.id.msg_item_notice_title));
        Jobs.usable(activity);
        click(activity, R.id.msg_center_gg_layout);
        Intent notices = next(activity);
        assertEquals(PublicNoticeActivity.class.getName(), notices.getComponent().getClassName());
        PublicNoticeActivity list = open(PublicNoticeActivity.class, notices);
        Server.waitFor(() -> ((ListView) list.findViewById(R.id.logistics_helper_list)).getChildCount() == 2);
        Jobs.usable(list);
        click(activity, R.id.msg_center_coupon_layout);
        assertEquals(null, next(activity));
    }

    /**
     * On the shipped replies the Me tab's favourites show each price drop, each message-centre row its message and opens, and the wallet its pay code; each notice its own;
     * A favourite deleted in 我的收藏 is gone, and still gone when it is opened again.
     */
    @Test
    public void favouritesMessagesAndWalletOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getView(MainActivity.FIVE));
        click(main, R.id.ll_sc);
        Activity favourites = open(com.bellaza.ole.personalcenter.activity.MyCollectionActivity.class, Jobs.next(main, com.bellaza.ole.personalcenter.activity.MyCollectionActivity.class));
        android.support.v7.widget.RecyclerView goods = favourites.findViewById(R.id.collection_list);
        Server.waitFor(() -> goods.getChildCount() == 2);
        assertEquals("比加入时降价28元", Jobs.text(goods.getChildAt(1), R.id.tx_article_tag));
        Jobs.usable(favourites);
        // Each favourite opens its own product, and 移入心愿单 picks between wish lists that read apart.
        click(goods.getChildAt(1).findViewById(R.id.content));
        assertEquals("1003", Jobs.next(favourites, ProductDetailActivity.class).getStringExtra("productId"));
        click(favourites, R.id.title_iv_1);
        click(goods.getChildAt(1).findViewById(R.id.content));
        click(favourites, R.id.tx_move);
        android.app.Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView wishLists = pick.findViewById(R.id.recycler_wish_list);
        Server.waitFor(() -> wishLists.getChildCount() == 2);
        assertTrue(Jobs.words(wishLists.getChildAt(0)) + " twice", !Jobs.words(wishLists.getChildAt(0)).equals(Jobs.words(wishLists.getChildAt(1))));
        click(wishLists.getChildAt(1));
        click(pick, R.id.tx_confim);
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.app.wishlist.addProductToWishList"));
        assertTrue(Jobs.sent(server, "crv.ole.app.wishlist.addProductToWishList", "106", "1003"));
        // The first wish list's 添加商品 adds, by its own id, the favourite the list doesn't hold yet.
        click(favourites, R.id.collection_tab3_txt);
        Server.waitFor(() -> Jobs.page((FragmentActivity) favourites, MyWishListFragment.class) != null);
        RecyclerView wishes = Jobs.page((FragmentActivity) favourites, MyWishListFragment.class).findViewById(R.id.rl_wish_list);
        Server.waitFor(() -> wishes.getChildCount() == 2 && MemberJobsTest.slid(wishes));
        assertEquals("Weekend list", Jobs.text(wishes.getChildAt(0), R.id.tx_name));
        click(wishes.getChildAt(0).findViewById(R.id.content));
        Activity wish = open(MyWishsDetailActivity.class, Jobs.next(favourites, MyWishsDetailActivity.class));
        RecyclerView held = wish.findViewById(R.id.recycler_product);
        Server.waitFor(() -> held.getChildCount() == 2);
        click(held.getChildAt(0).findViewById(R.id.content));
        String first = Jobs.next(wish, ProductDetailActivity.class).getStringExtra("productId");
        click(held.getChildAt(1).findViewById(R.id.content));
        assertTrue(first + " twice", !first.equals(Jobs.next(wish, ProductDetailActivity.class).getStringExtra("productId")));
        click(wish, R.id.bt_add_product);
        FragmentActivity add = open(AddProductToWishActivity.class, Jobs.next(wish, AddProductToWishActivity.class));
        Server.waitFor(() -> Jobs.page(add, WishsCollectionFragment.class) != null);
        RecyclerView offered = Jobs.find(Jobs.page(add, WishsCollectionFragment.class), RecyclerView.class);
        Server.waitFor(() -> offered.getChildCount() == 2);
        click(offered.getChildAt(1).findViewById(R.id.content));
        // and the cart's two goods, each by its own id
        click(add, R.id.ll_tab2);
        Server.waitFor(() -> Jobs.page(add, WishsShoppingCarFragment.class) != null);
        RecyclerView inCart = Jobs.find(Jobs.page(add, WishsShoppingCarFragment.class), RecyclerView.class);
        Server.waitFor(() -> inCart.getChildCount() == 2 && MemberJobsTest.slid(inCart));
        click(inCart.getChildAt(0).findViewById(R.id.content));
        click(inCart.getChildAt(1).findViewById(R.id.content));
        click(add, R.id.bt_confim);
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.app.wishlist.addProductToWishList", "\"id\":\"103\""));
        assertTrue(Jobs.sent(server, "crv.ole.app.wishlist.addProductToWishList", "\"id\":\"103\"", "1002,1003,", "1003"));
        // The second wish list holds goods of its own, and the favourite put in it.
        click(wishes.getChildAt(1).findViewById(R.id.content));
        RecyclerView gifts = open(MyWishsDetailActivity.class, Jobs.next(favourites, MyWishsDetailActivity.class)).findViewById(R.id.recycler_product);
        Server.waitFor(() -> gifts.getChildCount() == 3);
        assertEquals("Olive oil 500ml Sea salt crackers", Jobs.text(gifts.getChildAt(0), R.id.tx_name) + " " + Jobs.text(gifts.getChildAt(1), R.id.tx_name));
        click(main, R.id.message_layout);
        MsgCenterActivity messages = open(MsgCenterActivity.class, Jobs.next(main, MsgCenterActivity.class));
        Server.waitFor(() -> "A coupon of 10 yuan is yours".equals(text(messages, R.id.msg_item_coupon_title)));
        Jobs.usable(messages);
        click(messages, R.id.msg_center_coupon_layout);
        assertEquals("couponlistinfo", next(messages).getStringExtra("message_type"));
        // Each notice reads and marks its own.
        click(messages, R.id.msg_center_gg_layout);
        PublicNoticeActivity notices = open(PublicNoticeActivity.class, next(messages));
        ListView rows = notices.findViewById(R.id.logistics_helper_list);
        Server.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("Dark chocolate 100g", ((TextView) rows.getChildAt(1).findViewById(android.R.id.text1)).getText().toString());
        click(rows.getChildAt(1));
        Server.waitFor(() -> sent("crv.ole.notify.read", "\"id\":\"102\""));
        click(main, R.id.ll_qb);
        Activity wallet = open(com.bellaza.ole.wallet.activity.WalletActivity.class, Jobs.next(main, com.bellaza.ole.wallet.activity.WalletActivity.class));
        Server.waitFor(() -> "6201*****".equals(text(wallet, R.id.tx_member_card)));
        click(main, R.id.ll_sc); // 我的收藏 again: Sparkling water deleted is gone, and still gone when it is opened once more
        Activity again = open(com.bellaza.ole.personalcenter.activity.MyCollectionActivity.class, Jobs.next(main, com.bellaza.ole.personalcenter.activity.MyCollectionActivity.class));
        RecyclerView kept = again.findViewById(R.id.collection_list);
        Server.waitFor(() -> kept.getChildCount() == 2);
        click(again, R.id.title_iv_1);
        click(kept.getChildAt(0).findViewById(R.id.content));
        click(again, R.id.tx_delete);
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.app.favor.batchDeleteFavorGoods", "\"ids\":\"103\"") && kept.getChildCount() == 1);
        click(main, R.id.ll_sc);
        RecyclerView reopened = open(com.bellaza.ole.personalcenter.activity.MyCollectionActivity.class, Jobs.next(main, com.bellaza.ole.personalcenter.activity.MyCollectionActivity.class)).findViewById(R.id.collection_list);
        Server.waitFor(() -> reopened.getChildCount() > 0);
        assertEquals("1 Dark chocolate 100g", reopened.getChildCount() + " " + Jobs.text(reopened.getChildAt(0), R.id.collection_goods_item_title));
    }

    /** Job 34: customer service starts the chat service; its stand-in can't be reached, so the member is told. */
    @Test
    public void chatWithCustomerService() {
        MessageActivity activity = open(MessageActivity.class, intent(MessageActivity.class).putExtra("pageFrom", "个人中心"));
        Server.waitFor(activity::isFinishing);
        assertEquals("客服初始化失败", ShadowToast.getTextOfLatestToast());
    }

    /** Job 35: the address list shows the member's addresses; one with a phone and no mobile is edited and saved. */
    @Test
    public void manageDeliveryAddresses() {
        GoodsAddressActivity list = open(GoodsAddressActivity.class, intent(GoodsAddressActivity.class));
        ListView listView = list.findViewById(R.id.list_view);
        Server.waitFor(() -> listView.getAdapter().getCount() == 2);
        Jobs.usable(list);
        click(listView.getChildAt(1));
        Intent edit = next(list);
        assertEquals("4002", edit.getStringExtra(GoodsAddressActivity.EXTRA_ADDRESS_ID));

        EditGoodsAddressActivity activity = open(EditGoodsAddressActivity.class, edit);
        Server.waitFor(() -> "Wang Lei".equals(text(activity, R.id.name_et)));
        assertEquals("River Park", text(activity, R.id.tv_business_district));
        Jobs.usable(activity);
        AccountJobsTest.hinted(activity, R.id.name_et, R.id.mobile_et, R.id.detail_et);
        type(activity, R.id.detail_et, "Flat 5");
        click(activity, R.id.save_btn);
        Server.waitFor(activity::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("crv.ole.member.createMemberAddress", "Flat 5"));
        assertTrue(sent("crv.ole.member.createMemberAddress", "13900000000")); // the phone of an address with no mobile
        assertTrue(sent("crv.ole.member.createMemberAddress", "4002"));
    }

    /**
     * Jobs 35, 69: on the shipped replies a new address saved in 收货地址 joins the list the page reloads, as the
     * default; an edited one reads its new words there and on a confirm page, whose address list holds the new one; both stay
     * when 收货地址 is opened again.
     */
    @Test
    public void savedAddressesStayOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        org.robolectric.android.controller.ActivityController<GoodsAddressActivity> shown = Jobs.opened(Robolectric.buildActivity(GoodsAddressActivity.class, intent(GoodsAddressActivity.class))).setup();
        ListView rows = shown.get().findViewById(R.id.list_view);
        Server.waitFor(() -> rows.getAdapter().getCount() == 2);
        click(shown.get(), R.id.add_btn);
        EditGoodsAddressActivity add = Jobs.open(EditGoodsAddressActivity.class, next(shown.pause().get()));
        type(add, R.id.name_et, "Zhang Wei");
        type(add, R.id.mobile_et, "13912345678");
        PoiItem place = new PoiItem("B001", new LatLonPoint(22.54, 114.06), "Civic Centre", "1 Fuzhong Road");
        place.setProvinceName("Guangdong");
        place.setCityName("Shenzhen");
        place.setAdName("Futian");
        EventBus.getDefault().post(place); // what the map page posts for the place tapped: its AMap search answers nothing on this host
        type(add, R.id.detail_et, "Room 808");
        click(add, R.id.select_cb);
        click(add, R.id.save_btn);
        Server.waitFor(add::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        shown.resume(); // 收货地址 in front again reloads its list
        Server.waitFor(() -> rows.getAdapter().getCount() == 3 && rows.getChildCount() == 3);
        assertEquals("Zhang Wei    139123456781 Fuzhong Road", Jobs.words(rows.getChildAt(2)));
        click(rows.getChildAt(0));
        EditGoodsAddressActivity edit = Jobs.open(EditGoodsAddressActivity.class, next(shown.pause().get()));
        Server.waitFor(() -> "Li Lei".equals(text(edit, R.id.name_et)));
        assertTrue("the default moved", !((android.widget.CheckBox) edit.findViewById(R.id.select_cb)).isChecked());
        type(edit, R.id.name_et, "Li Na");
        type(edit, R.id.detail_et, "Room 202");
        click(edit, R.id.save_btn);
        Server.waitFor(edit::isFinishing);
        shown.resume();
        Server.waitFor(() -> Jobs.words(rows.getChildAt(0)).startsWith("Li Na "));
        Activity confirm = Jobs.open(com.bellaza.ole.pay.activity.NewAddConfirmOrderActivity.class, new Intent().putExtra("checkout_id", "101"));
        RecyclerView top = confirm.findViewById(R.id.rv_container);
        Server.waitFor(() -> top.findViewById(R.id.tv_address_direction) != null && "Coastal City Mall  Room 202".equals(Jobs.text(top, R.id.tv_address_direction)));
        assertEquals("Li Na", Jobs.text(top, R.id.tv_address_name));
        click(top.findViewHolderForAdapterPosition(0).itemView);
        ListView offered = Jobs.open(GoodsAddressActivity.class, Jobs.next(confirm, GoodsAddressActivity.class)).findViewById(R.id.list_view);
        Server.waitFor(() -> offered.getChildCount() == 3);
        assertEquals("Zhang Wei    139123456781 Fuzhong Road", Jobs.words(offered.getChildAt(2)));
        GoodsAddressActivity again = Jobs.open(GoodsAddressActivity.class, intent(GoodsAddressActivity.class));
        ListView kept = again.findViewById(R.id.list_view);
        Server.waitFor(() -> kept.getChildCount() == 3);
        click(kept.getChildAt(2));
        EditGoodsAddressActivity reopened = Jobs.open(EditGoodsAddressActivity.class, next(again));
        Server.waitFor(() -> "Zhang Wei".equals(text(reopened, R.id.name_et)));
        assertEquals("Room 808 Civic Centre", text(reopened, R.id.detail_et) + " " + text(reopened, R.id.tv_business_district));
        assertTrue("the default", ((android.widget.CheckBox) reopened.findViewById(R.id.select_cb)).isChecked());
    }

    // Rules and error paths the jobs rest on.

    private void serveErrors() {
        server = Server.start(new File("src/test/resources/data/me-errors"));
    }

    private static void logOut() {
        OleCacheUtils.saveLastLoginStatus(false);
        BaseApplication.getInstance().saveMemberInfo(null);
    }

    /** Logged out, the Me tab asks to log in, and its entries open the login screen. */
    @Test
    public void loggedOutPersonalCentreLeadsToLogin() {
        logOut();
        MainActivity main = open(MainActivity.class, intent(MainActivity.class));
        click(((BottomBar) main.findViewById(R.id.bottomBar)).getView(MainActivity.FIVE));
        Server.waitFor(() -> "登录/注册".equals(text(main, R.id.tx_name)));
        click(main, R.id.message_layout);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    /** A profile reply with a failure code is reported and nothing is filled in. */
    @Test
    public void profileReplyWithFailureCodeIsReported() {
        serveErrors();
        CenterActivity activity = open(CenterActivity.class, intent(CenterActivity.class));
        Server.waitFor(() -> "获取用户个人资料失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(activity, R.id.nickname));
    }

    /** An ID number that fails its check digit shows the inline error and is not sent. */
    @Test
    public void idCardWithWrongCheckDigitIsNotSent() {
        BindIdCardActivity activity = open(BindIdCardActivity.class, intent(BindIdCardActivity.class));
        type(activity, R.id.auth_name_edt, "Lin Mei");
        type(activity, R.id.auth_card_edt, "110105194912310021");
        assertEquals(View.GONE, activity.findViewById(R.id.tx_error).getVisibility());
        click(activity, R.id.next_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tx_error).getVisibility());
        assertEquals("身份证号有误，请检查", text(activity, R.id.tx_error));
        type(activity, R.id.auth_card_edt, "");
        assertEquals(View.GONE, activity.findViewById(R.id.tx_error).getVisibility());
        click(activity, R.id.next_btn);
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("crv.ole.app.member.bindIdCard")));
    }

    /** The server's Z1999 refusal of an ID card is shown and the screen stays open. */
    @Test
    public void idCardRefusedByServerIsShown() {
        serveErrors();
        BindIdCardActivity activity = open(BindIdCardActivity.class, intent(BindIdCardActivity.class));
        type(activity, R.id.auth_name_edt, "Lin Mei");
        type(activity, R.id.auth_card_edt, "11010519491231002X");
        click(activity, R.id.next_btn);
        Server.waitFor(() -> "This ID card is bound to another member".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    /** New passwords that differ, or a wrong picture code, stop the change before the server. */
    @Test
    public void passwordRulesStopBeforeTheServer() {
        PwdSettingActivity activity = open(PwdSettingActivity.class, intent(PwdSettingActivity.class));
        type(activity, R.id.old_password_et, "oldpass1");
        type(activity, R.id.setPwd_pwd, "newpass22");
        type(activity, R.id.setPwd_rePwd, "newpass23");
        click(activity, R.id.setPwd_finish);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.setPwd_rePwd, "newpass22");
        type(activity, R.id.pic_code_et, RxCaptcha.build().getCode() + "x");
        click(activity, R.id.setPwd_finish);
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("crv.ole.user.resetPassword")));
    }

    /** A refused password change shows the server's reason and keeps the screen. */
    @Test
    public void refusedPasswordChangeShowsReason() {
        serveErrors();
        PwdSettingActivity activity = open(PwdSettingActivity.class, intent(PwdSettingActivity.class));
        type(activity, R.id.old_password_et, "wrongold");
        type(activity, R.id.setPwd_pwd, "newpass22");
        type(activity, R.id.setPwd_rePwd, "newpass22");
        type(activity, R.id.pic_code_et, RxCaptcha.build().getCode());
        click(activity, R.id.setPwd_finish);
        Server.waitFor(() -> "Old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!activity.isFinishing());
    }

    /** A mobile number of the wrong form gets no SMS code. */
    @Test
    public void wrongMobileGetsNoCode() {
        ModifiyMobileActivity activity = open(ModifiyMobileActivity.class, intent(ModifiyMobileActivity.class));
        type(activity, R.id.message_et, "1391234");
        assertTrue(!activity.findViewById(R.id.checkcode_bt).isEnabled());
        click(activity, R.id.checkcode_bt);
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("crv.ole.app.sms.sendPhoneValidateCode")));
    }

    /** Unbinding the card without the SMS code is refused on the screen. */
    @Test
    public void unbindWithoutCodeIsRefused() {
        UnbindCardActivity activity = open(UnbindCardActivity.class, intent(UnbindCardActivity.class));
        click(activity, R.id.activeBind_next);
        assertEquals("请填写手机和验证码信息", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("crv.ole.member.unbindingMemberInfo")));
    }

    /** A cancellation the server refuses opens the result page with the failed status. */
    @Test
    public void refusedCancellationShowsFailedResult() {
        serveErrors();
        ZxActivity activity = open(ZxActivity.class, intent(ZxActivity.class));
        Server.waitFor(() -> "document not found".equals(ShadowToast.getTextOfLatestToast()));
        click(activity, R.id.ok_btn);
        click(ShadowDialog.getLatestDialog(), R.id.confim);
        Server.waitFor(activity::isFinishing);
        assertEquals(false, next(activity).getBooleanExtra("status", true));
    }

    /** A message centre reply with a failure code leaves the rows empty and closed. */
    @Test
    public void messageCentreFailureCodeLeavesRowsEmpty() {
        serveErrors();
        MsgCenterActivity activity = open(MsgCenterActivity.class, intent(MsgCenterActivity.class));
        Server.waitFor(() -> sent("crv.ole.notify.msgCenter", "{}") && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(activity, R.id.msg_item_wlzs_title));
        click(activity, R.id.msg_center_wlzs_layout);
        assertEquals(null, next(activity));
    }

    /** Logged out, customer service sends the member to log in and closes. */
    @Test
    public void loggedOutCustomerServiceAsksToLogIn() {
        logOut();
        MessageActivity activity = open(MessageActivity.class, intent(MessageActivity.class));
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
    }

    /** No addresses shows the empty notice; the form refuses a blank name and a wrong mobile. */
    @Test
    public void addressRules() {
        serveErrors();
        GoodsAddressActivity list = open(GoodsAddressActivity.class, intent(GoodsAddressActivity.class));
        Server.waitFor(() -> list.findViewById(R.id.non_tv).getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
        click(list, R.id.add_btn);
        EditGoodsAddressActivity activity = open(EditGoodsAddressActivity.class, next(list));
        assertEquals("新增收货地址", text(activity, R.id.title_name_tv));
        click(activity, R.id.save_btn);
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.name_et, "Lin Mei");
        type(activity, R.id.mobile_et, "12345");
        click(activity, R.id.save_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_phone_error_tip).getVisibility());
        assertTrue(server.requests().stream().noneMatch(r -> r.startsWith("crv.ole.member.createMemberAddress")));
    }

    /** Job 108: on the shipped replies a voucher given after a second page was loaded reloads the list from its first page, which reads it given. */
    @Test
    public void aVoucherGivenAfterASecondPageReloadsTheFirstPage() throws ReflectiveOperationException {
        server = CartJobsTest.shipped();
        CouponGivingActivity a = Jobs.open(CouponGivingActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        Jobs.dragUp(list, 600);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getTranslationY() == 0); // the stand-in answers every page with its two vouchers
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlDetail));
        click(a.findViewById(R.id.bt_give));
        Server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildCount() > 1);
        Jobs.tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0));
        Jobs.shareMade();
        Server.waitFor(() -> Jobs.count(server, "crv.ole.appV3.voucher.voucherList") == 3 && list.getAdapter().getItemCount() != 4);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(sent("crv.ole.app.coupon.updateGiftState", "\"cardNos\":\"2\""));
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlDetail));
        click(a.findViewById(R.id.bt_give));
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
    }
}
