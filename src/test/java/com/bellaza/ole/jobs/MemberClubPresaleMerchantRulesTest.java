/*
 * Robolectric tests that check refusals, empty results and error messages on the member class,
 * presale, merchant and logistics screens. Each test runs on a 360dp by 640dp xxhdpi screen with
 * native graphics. Before each test, logIn starts the stub server on the memberclub-errors data
 * folder and saves a logged-in session and member. The test then opens a screen through Jobs, taps
 * views, and polls with Server.waitFor until the asynchronous response shows up in the UI.
 * Assertions read toasts, view visibility and text, the next started activity, or the request log
 * the server keeps.
 */
package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.activity.MemberClassDetailActivity;
import com.bellaza.ole.memberclass.activity.MemberClassVideoCommentActivity;
import com.bellaza.ole.memberclass.activity.MyMemberClassActivity;
import com.bellaza.ole.memberclass.fragment.CollectClassListFragment;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.merchant.activity.MerchantLogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.activity.LogisticsDetailsActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleProductListActivity;
import com.bellaza.ole.utils.OleCacheUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** The rules and error paths the member club, presale and merchant jobs rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberClubPresaleMerchantRulesTest {

    /**
     * Answers every request for one test from the files in the data folder; tests read its request
     * log to check what was or was not sent.
     */
    private StubServer server;
    /**
     * The saved member profile, kept so a test can change a field and save it again before opening
     * a screen.
     */
    private MemberinfoBean member;

    /** Runs what the last click posted (ButterKnife lets the next click through only then). */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        // Runs after the looper is idle, so any work the last tap posted has finished before the
        // shared state is cleared.
        Jobs.cleanUp();
    }

    @Before
    public void logIn() {
        // The server is replaced for every test, so each test starts with an empty request log and
        // the same canned responses.
        server = Server.start(new File("src/test/resources/data/memberclub-errors"));
        OleCacheUtils.saveSessionId("ISID-1");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        member = new MemberinfoBean();
        member.member_no = "M10001";
        member.member_level = "2";
        member.points = "500";
        // Level "2" gets past the local level check: aRefusedSignUpCheckShowsTheServersMessage
        // uses this default and still reaches the server's refusal.
        BaseApplication.getInstance().saveMemberInfo(member);
    }

    private MemberClassDetailActivity openClass() {
        MemberClassDetailActivity activity = Jobs.open(MemberClassDetailActivity.class, new Intent().putExtra("param0", "A1"));
        TextView title = activity.findViewById(R.id.tv_banner_title);
        // Waits until the detail response is bound to the banner title, so later taps act on a
        // loaded class rather than an empty screen.
        Server.waitFor(() -> "Baking class".equals(title.getText().toString()));
        return activity;
    }

    @Test
    public void aMemberBelowTheClassLevelCannotSignUp() {
        // Saved before openClass, so the screen reads level "3" when it loads.
        member.member_level = "3";
        BaseApplication.getInstance().saveMemberInfo(member);
        MemberClassDetailActivity activity = openClass();
        Jobs.tap(activity.findViewById(R.id.tv_apply));
        assertEquals("您的会员等级不符", ShadowToast.getTextOfLatestToast());
        // No request path starts with the apply-check call, which shows the level refusal happens
        // on the device before any network call.
        assertFalse(server.requests().stream().anyMatch(r -> r.startsWith("crv.ole.memberClass.activityApplyCheck")));
    }

    @Test
    public void aRefusedSignUpCheckShowsTheServersMessage() {
        MemberClassDetailActivity activity = openClass();
        Jobs.tap(activity.findViewById(R.id.tv_apply));
        Server.waitFor(() -> "Places are full".equals(ShadowToast.getTextOfLatestToast()));
        // No screen is started, so the server's refusal ends the sign-up flow at the toast.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aGuestIsSentToLoginToCollect() {
        // Only the login flag is cleared; the session and user ids saved in logIn remain, yet the
        // test expects the login screen.
        OleCacheUtils.saveLastLoginStatus(false);
        MemberClassDetailActivity activity = openClass();
        Jobs.tap(activity.findViewById(R.id.iv_collect));
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedCommentKeepsTheScreenOpen() {
        // The comment screen needs both the id and the title extras, unlike the detail screen,
        // which takes its id as "param0".
        Intent intent = new Intent(BaseApplication.getInstance(), MemberClassVideoCommentActivity.class).putExtra("id", "11").putExtra("title", "Knife skills");
        MemberClassVideoCommentActivity activity = Jobs.open(MemberClassVideoCommentActivity.class, intent);
        ((EditText) activity.findViewById(R.id.comment_edit)).setText("Nice");
        // Tapping title_iv_1 submits the text typed above.
        Jobs.tap(activity.findViewById(R.id.title_iv_1));
        Server.waitFor(() -> "Comment blocked".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyPresaleListShowsTheEmptyView() {
        CrvPreSaleProductListActivity activity = Jobs.open(CrvPreSaleProductListActivity.class);
        // Waiting for the loading dialog to close as well shows the request has finished, so the
        // list's visibility is final when it is checked.
        Server.waitFor(() -> activity.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.recycler).getVisibility());
        Jobs.usable(activity);
    }

    @Test
    public void aClosedShopShowsTheServersMessage() {
        MerchantHomeActivity activity = Jobs.open(MerchantHomeActivity.class, new Intent().putExtra("storeId", "SUP9"));
        // Its empty category list (this data) is said in a toast too, which may come last.
        Server.waitFor(() -> ShadowToast.showedToast("Shop closed"));
        // The merchant name stays empty, so nothing from the closed shop's response is bound.
        assertEquals("", ((TextView) activity.findViewById(R.id.tv_merchant_name)).getText().toString());
    }

    /** A shop with no categories says there are no goods on its category page. */
    @Test
    public void aShopWithNoCategoriesSaysSo() {
        MerchantHomeActivity activity = Jobs.open(MerchantHomeActivity.class, new Intent().putExtra("storeId", "SUP9"));
        Jobs.tap(activity.findViewById(R.id.tv_classify));
        Server.waitFor(() -> ShadowToast.showedToast("该门店目前还未装修"));
        View goods = activity.findViewById(R.id.ry_classify_content_list);
        // The empty-goods text is searched two levels above the list, so it must sit in the same
        // container as the list, not in the list itself.
        assertTrue("no word for no goods", goods.isShown() && Jobs.words((View) goods.getParent().getParent()).contains("暂无可购商品"));
        Jobs.usable(activity);
    }

    @Test
    public void noCollectedClassesShowTheirEmptyWord() {
        MyMemberClassActivity activity = Jobs.open(MyMemberClassActivity.class);
        // Child 0 of the slide tab is the strip of tabs; its child 1 is the collected-classes tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.myOrder_pagerSlideTab)).getChildAt(0);
        Jobs.tap(tabs.getChildAt(1));
        // Looks up the collected-classes fragment's own empty title, since each tab page has its
        // own views.
        TextView empty = Jobs.page(activity, CollectClassListFragment.class).findViewById(R.id.tx_empty_title);
        Server.waitFor(empty::isShown);
        assertEquals("暂无收藏课堂", empty.getText().toString());
        Jobs.usable(activity);
    }

    /** A waybill with no route steps yet shows its carrier, number and phone, and says there are no steps (job 84). */
    @Test
    public void aWaybillWithNoRouteStepsStillShowsItsCarrier() {
        MerchantLogisticsDetailsActivity activity = Jobs.open(MerchantLogisticsDetailsActivity.class, new Intent().putExtra("param0", "O2001"));
        Server.waitFor(() -> activity.findViewById(R.id.no_message).isShown() && !ShadowDialog.getLatestDialog().isShowing());
        // The four fields are joined with single spaces in the order status, carrier, waybill
        // number, phone, so one mismatch fails the whole string.
        assertEquals("In transit Alpine Dairy SF2001 13800138000", Jobs.text(activity, R.id.logistics_status) + " " + Jobs.text(activity, R.id.logistics_company)
                + " " + Jobs.text(activity, R.id.logistics_waybill) + " " + Jobs.text(activity, R.id.logistics_tel));
        Jobs.usable(activity);
    }

    /** The same for an order's own logistics link: a waybill with no route steps still shows its carrier (job 84). */
    @Test
    public void anOrderWaybillWithNoRouteStepsStillShowsItsCarrier() {
        // Uses order id N2001 rather than the merchant screen's O2001, but expects the same four
        // fields.
        LogisticsDetailsActivity activity = Jobs.open(LogisticsDetailsActivity.class, new Intent().putExtra("param0", "N2001"));
        Server.waitFor(() -> activity.findViewById(R.id.no_message).isShown() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("In transit Alpine Dairy SF2001 13800138000", Jobs.text(activity, R.id.logistics_status) + " " + Jobs.text(activity, R.id.logistics_company)
                + " " + Jobs.text(activity, R.id.logistics_waybill) + " " + Jobs.text(activity, R.id.logistics_tel));
        Jobs.usable(activity);
    }
}
