/*
 * Drives the member, points, coupon, wallet, favourites and wish-list screens against a stub
 * server, checking what each screen shows and which requests it sends. Tests open activities, act
 * with tap, setText or finger drags, then poll with Server.waitFor until the layout, and sent or
 * count over the server's request record, reach the expected state. The server field comes from
 * Jobs.start("member") before each test. Tests on the shipped replies replace it with
 * Jobs.start(Jobs.SHIPPED) or CartJobsTest.shipped() so that sent and count look at the server
 * actually answering. Private helpers find dialogs by fragment tag, floors by holder type, window
 * rectangles and barcode contents, and share the checks for benefit dialogs and wish-list rows.
 */
package com.bellaza.ole.jobs;

import static com.bellaza.ole.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.memberclass.activity.IntegralDetailActivity;
import com.bellaza.ole.memberclass.activity.IntegralRuleActivity;
import com.bellaza.ole.memberclass.activity.MemberEquitiesActivity;
import com.bellaza.ole.memberclass.activity.MemberEquitiesAllActivity;
import com.bellaza.ole.personalcenter.activity.CouponActivity;
import com.bellaza.ole.personalcenter.activity.CouponGivingActivity;
import com.bellaza.ole.personalcenter.activity.LpCardActivity;
import com.bellaza.ole.personalcenter.activity.AddWishsActivity;
import com.bellaza.ole.personalcenter.activity.AddProductToWishActivity;
import com.bellaza.ole.personalcenter.activity.MyCollectionActivity;
import com.bellaza.ole.personalcenter.activity.MyWishsDetailActivity;
import com.bellaza.ole.personalcenter.activity.VipCardActivity;
import com.bellaza.ole.personalcenter.fragment.CouponCanUserFragment;
import com.bellaza.ole.personalcenter.fragment.CouponGetedFragment;
import com.bellaza.ole.personalcenter.fragment.CouponGivedFragment;
import com.bellaza.ole.personalcenter.fragment.MyWishListFragment;
import com.bellaza.ole.personalcenter.fragment.NewCollectionGoodsFragment;
import com.bellaza.ole.personalcenter.fragment.CouponHistoryFragment;
import com.bellaza.ole.memberclass.activity.MemberSignInActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.memberclass.activity.PointHomeActivity;
import com.bellaza.ole.memberclass.fragment.NewMemberFragment;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsChannelAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeTopAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeCouponAdapter;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsTwoAdapter;
import com.bellaza.ole.memberclass.adapter.delegate.MemberActivityAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberRecommendListAdapterDelegate;
import com.bellaza.ole.memberclass.activity.PointHomeCouponActivity;
import com.bellaza.ole.memberclass.activity.PointSearchActivity;
import com.bellaza.ole.memberclass.fragment.IntegralConsumeListFragment;
import com.bellaza.ole.memberclass.fragment.IntegralDetailListFragment;
import com.bellaza.ole.personalcenter.activity.DynamicCodeActivity;
import com.bellaza.ole.personalcenter.activity.ExchangeCouponActivity;
import com.bellaza.ole.personalcenter.activity.NewCouponManagerActivity;
import com.bellaza.ole.personalcenter.activity.NewCouponHistoryActivity;
import com.bellaza.ole.wallet.activity.WalletActivity;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Member, points, coupons, wallet, favourites and wish lists, on src/test/resources/data/member. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberJobsTest {

    /**
     * The server the tests query with sent and count. Several tests reassign it after switching
     * replies, so those queries follow the server the screens now talk to.
     */
    private StubServer server;

    @Before
    public void logIn() {
        // Runs before every test, so each starts on a fresh start of the member replies unless the
        // test switches.
        server = Jobs.start("member");
    }

    @After
    public void leaveNoState() {
        Jobs.cleanUp();
    }

    @Test
    public void redeemCouponCode() {
        ExchangeCouponActivity a = open(ExchangeCouponActivity.class);
        usable(a);
        // The first tap happens with an empty box. The exchange screen stops it itself and shows
        // the 请输入兑换码 toast, with no wait needed.
        tap(a.findViewById(R.id.bt_exchange));
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_input_exchange_code)).setText(" ABC123 ");
        // The code was typed with spaces around it. The request below must carry ABC123, so the
        // screen trims the box before sending.
        tap(a.findViewById(R.id.bt_exchange));
        RecyclerView list = a.findViewById(R.id.recycler_exchange_coupon_list);
        // Two cards come back for the code and fill the exchange list. The wait is on the adapter
        // count because the reply arrives asynchronously.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The getCardByCode request must contain the trimmed code in its body and the extra app
        // marker.
        assertTrue(sent(server, "crv.ole.app.coupon.getCardByCode", "\"code\":\"ABC123\"", "app"));
        // After a successful exchange the count row is visible and the error line stays hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_count).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tx_exchange_error).getVisibility());
        usable(a);
        // The coupon list's box redeems by 兑换 too; an empty box is sent as it is, and the refusal shown.
        NewCouponManagerActivity coupons = open(NewCouponManagerActivity.class);
        // The usable-coupons page is a fragment added after the activity starts, so its view is
        // awaited before the list is read.
        Server.waitFor(() -> page(coupons, CouponCanUserFragment.class) != null);
        RecyclerView mine = page(coupons, CouponCanUserFragment.class).findViewById(R.id.recycler);
        Server.waitFor(() -> mine.getAdapter().getItemCount() == 2 && mine.getChildCount() > 0);
        tap(coupons.findViewById(R.id.bt_exchange));
        // The toast text comes from the refusal in the reply, so the wait also proves the request
        // went out and came back.
        Server.waitFor(() -> "Enter a code".equals(ShadowToast.getTextOfLatestToast()));
        // The empty box was sent as an empty code value rather than stopped on the screen.
        assertTrue(sent(server, "crv.ole.app.coupon.getCardByCode", "\"code\":\"\""));
        ((EditText) coupons.findViewById(R.id.edit_search)).setText(" XYZ789 ");
        // The second code, also padded with spaces, is accepted. The list screen then starts
        // another activity instead of filling a list in place.
        tap(coupons.findViewById(R.id.bt_exchange));
        // peekNextStartedActivity stays null until the accepted code makes the list start the
        // result screen, so the wait ends on that start.
        Server.waitFor(() -> shadowOf(coupons).peekNextStartedActivity() != null);
        assertTrue(sent(server, "crv.ole.app.coupon.getCardByCode", "\"code\":\"XYZ789\""));
        // The search box is emptied once the exchange succeeds.
        assertEquals("", text(coupons, R.id.edit_search));
        // next returns the started intent. Opening the result activity with that same intent lets
        // it show the cards the list screen passed on.
        Intent shown = next(coupons, com.bellaza.ole.personalcenter.activity.ExchangeCouponResultActivity.class);
        android.app.Activity result = open(com.bellaza.ole.personalcenter.activity.ExchangeCouponResultActivity.class, shown);
        // The result screen lists the two redeemed cards.
        assertEquals(2, ((RecyclerView) result.findViewById(R.id.recycler_exchange_coupon_list)).getAdapter().getItemCount());
        usable(result);
    }

    /** On the shipped replies a redeemed card is valid for years to come (job 110), and the cards read apart. */
    @Test
    public void redeemACodeOnTheShippedReplies() {
        // Switches to the shipped replies and keeps the new server, so later request checks look
        // at it.
        server = Jobs.start(Jobs.SHIPPED);
        ExchangeCouponActivity a = open(ExchangeCouponActivity.class);
        ((EditText) a.findViewById(R.id.edit_input_exchange_code)).setText("R" + System.nanoTime());
        // A code built from System.nanoTime differs on every run.
        tap(a.findViewById(R.id.bt_exchange));
        RecyclerView list = a.findViewById(R.id.recycler_exchange_coupon_list);
        // Both the adapter count and the laid-out children are awaited, because getChildAt below
        // needs both rows.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        String valid = text(list.getChildAt(1), R.id.tvDate);
        // Compares strings with the same 有效期： prefix. The year digits come first after it, so a
        // card ending in a year beyond two years from today sorts after the ISO date made from
        // now().plusYears(2), whatever separators follow.
        assertTrue(valid, valid.compareTo("有效期：" + java.time.LocalDate.now().plusYears(2)) > 0);
        // The two cards have different titles, so each row is bound from its own data.
        assertEquals("Gift card", text(list.getChildAt(0), R.id.tvTitle));
        assertEquals("Tea voucher", text(list.getChildAt(1), R.id.tvTitle));
        usable(a);
    }

    /** Jobs 107, 110: on the shipped replies the two cards a code redeems by 兑换 in 我的优惠券 join the coupons listed there when the list reloads, and stay when it is opened again; 转赠优惠券 lists them among its vouchers. */
    @Test
    public void aRedeemedCodeJoinsMyCouponsOnTheShippedReplies() {
        // Starts the shipped replies through the cart tests' helper and keeps the server it
        // returns.
        server = CartJobsTest.shipped();
        // myCoupons waits for the two coupons held before the exchange.
        RecyclerView mine = myCoupons(2);
        ((EditText) mine.getRootView().findViewById(R.id.edit_search)).setText("R" + System.nanoTime());
        // The exchange box and button belong to the activity around the list, so they are reached
        // through the list's root view.
        tap(mine.getRootView().findViewById(R.id.bt_exchange));
        // The same list grows from 2 to 4 once it reloads with the two redeemed cards.
        Server.waitFor(() -> mine.getAdapter().getItemCount() == 4);
        // A second 我的优惠券 is opened. Its waiting for four rows shows the cards are held by the
        // server, not only by the first screen's adapter.
        RecyclerView reopened = myCoupons(4);
        // Rows 2 and 3 lie below the screen at first. Scrolling to 3 and waiting for its holder
        // lets both be read.
        reopened.scrollToPosition(3);
        Server.waitFor(() -> reopened.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Gift card", text(reopened.findViewHolderForAdapterPosition(2).itemView, R.id.tvTitle));
        assertEquals("Tea voucher", text(reopened.findViewHolderForAdapterPosition(3).itemView, R.id.tvTitle));
        // The tea voucher's validity reads as a dotted date range, a start and an end joined by a
        // dash.
        assertEquals("有效期：2026.12.01-2030.12.31", text(reopened.findViewHolderForAdapterPosition(3).itemView, R.id.tvDate));
        // 转赠优惠券 must list four vouchers as well, the two held before and the two redeemed.
        RecyclerView vouchers = open(CouponGivingActivity.class).findViewById(R.id.recycler);
        Server.waitFor(() -> vouchers.getAdapter().getItemCount() == 4);
    }

    /** Opens 我的优惠券 and its list of usable coupons once it lists that many. */
    private static RecyclerView myCoupons(int listed) {
        // Each call opens a new activity, so a caller can compare a first and a reopened list.
        NewCouponManagerActivity a = open(NewCouponManagerActivity.class);
        Server.waitFor(() -> page(a, CouponCanUserFragment.class) != null);
        RecyclerView mine = page(a, CouponCanUserFragment.class).findViewById(R.id.recycler);
        // Waits for at least one laid-out child as well as the count, so callers can read rows at
        // once.
        Server.waitFor(() -> mine.getAdapter().getItemCount() == listed && mine.getChildCount() > 0);
        return mine;
    }

    @Test
    public void eWallet() {
        WalletActivity a = open(WalletActivity.class);
        // The card number arrives masked, and the wait ends when the reply has been written to the
        // screen.
        Server.waitFor(() -> text(a, R.id.tx_member_card).equals("6201*****"));
        // Points show with the 积分 suffix in the header and in brackets in the second line.
        Server.waitFor(() -> text(a, R.id.tx_point).equals("880积分"));
        assertEquals("(可用积分880)", text(a, R.id.tx_point_two));
        // The QR image holds a drawable once the payment code has been drawn.
        assertNotNull(((ImageView) a.findViewById(R.id.im_qr_code)).getDrawable());
        // A card member sees the payment code, and not 绑定会员卡.
        assertTrue(a.findViewById(R.id.rl_member).isShown() && !a.findViewById(R.id.tx_bind_card).isShown());
        // The points request carries the member number M10001.
        assertTrue(sent(server, "crv.ole.member.getMemberPoint", "M10001"));
        usable(a);
        // 显示数字 asks first; the number shows once 知道了 is tapped.
        tap(a.findViewById(R.id.tx_show_number));
        // Jobs.confirm answers the question 显示数字 raised.
        Jobs.confirm();
        // Once confirmed, the 显示数字 link hides itself.
        assertEquals(View.GONE, a.findViewById(R.id.tx_show_number).getVisibility());
        tap(a.findViewById(R.id.ll_yhq));
        // The coupons row starts 我的优惠券. next returns its intent without the screen being opened
        // here.
        assertNotNull(next(a, NewCouponManagerActivity.class));
        tap(a.findViewById(R.id.ll_point));
        // The points row starts the points detail screen.
        assertNotNull(next(a, IntegralDetailActivity.class));
    }

    @Test
    public void dailySignInForPoints() {
        MemberSignInActivity a = open(MemberSignInActivity.class);
        // The level text v2优享会员 shows the member load is done. The totals are read right after it.
        Server.waitFor(() -> text(a, R.id.tv_member_level).equals("v2优享会员"));
        assertEquals("120 积分", text(a, R.id.tv_total_integral));
        // A member not yet signed in today sees 立即签到 on the button.
        assertEquals("立即签到", text(a, R.id.tv_sign_in));
        usable(a);
        tap(a.findViewById(R.id.tv_sign_in));
        // Success shows as a dialog fragment tagged sign_succeed. dialog returns its window only
        // while it is showing.
        Server.waitFor(() -> dialog(a, "sign_succeed") != null);
        // The sign-in request carries enter_shop_code in its body.
        assertTrue(sent(server, "crv.ole.member.memberSignIn", "enter_shop_code"));
        // closes checks the dialog's layout and text and dismisses it with its close button.
        closes(a, "sign_succeed");
        tap(a.findViewById(R.id.title_iv_1));
        // The rules are fetched as the document named 签到规则 and shown in a second dialog, tagged
        // rule_description.
        Server.waitFor(() -> sent(server, "crv.ole.memberClass.getDocument", "签到规则") && dialog(a, "rule_description") != null);
        closes(a, "rule_description");
    }

    /** Thirty sign-in rules scroll inside the panel by a finger's drag to the last, and 关闭 below them closes it. */
    @Test
    public void readThirtySignInRules() {
        // Switches to the member-rules replies without storing the returned server. Nothing in
        // this test calls sent.
        Jobs.start("member-rules");
        MemberSignInActivity a = open(MemberSignInActivity.class);
        // Waits for the button text so the screen has loaded before the rules button is tapped.
        Server.waitFor(() -> text(a, R.id.tv_sign_in).equals("立即签到"));
        usable(a);
        tap(a.findViewById(R.id.title_iv_1));
        Server.waitFor(() -> dialog(a, "rule_description") != null);
        View shown = dialog(a, "rule_description");
        // Checks the rules dialog while its text is still at the top, before any drag.
        usable(shown);
        android.widget.TextView rules = shown.findViewById(R.id.tv_content);
        // Eight drags of 400 px each move the text far enough to bring the last rule in.
        for (int i = 0; i < 8; i++) {
            dragUp(rules, 400);
        }
        Rect seen = new Rect();
        // seen is the part of the text view that is visible on screen.
        rules.getGlobalVisibleRect(seen);
        // The last rule is in view when the text ends with Rule 30 and its last line's bottom, the
        // view's window top plus the layout's line bottom, is at or above the bottom of the
        // visible part.
        assertTrue("Rule 30 is not shown", rules.getText().toString().trim().endsWith("Rule 30")
                && drawn(rules).top + rules.getLayout().getLineBottom(rules.getLineCount() - 1) <= seen.bottom);
        // readable() would look at the rules scrolled out of the panel too; each text reads on the panel under it.
        for (int id : new int[] {R.id.tv_title, R.id.tv_content, R.id.iv_close}) {
            // reads checks one view's text against what lies under it. It is called for the title,
            // the content and the close button only.
            reads(shown.findViewById(id));
        }
        tap(shown.findViewById(R.id.iv_close));
        // The close tap dismisses the dialog at once, so no wait is needed.
        assertTrue("the rules still shown", dialog(a, "rule_description") == null);
    }

    /** On the shipped replies a member signs in once a day; a second sign-in that day, from a screen opened before, is refused. */
    @Test
    public void signInOnceADayOnTheShippedReplies() {
        // Switches to the shipped replies and keeps the new server, so count below looks at it.
        server = Jobs.start(Jobs.SHIPPED);
        MemberSignInActivity a = open(MemberSignInActivity.class);
        // A second screen is opened before any sign-in. Its button still offers 立即签到 after the
        // first screen has signed in.
        MemberSignInActivity before = open(MemberSignInActivity.class);
        // Both screens must have loaded the level before the first tap, or the second might load
        // after the sign-in and already show it.
        Server.waitFor(() -> text(a, R.id.tv_member_level).equals("v1畅享会员") && text(before, R.id.tv_member_level).equals("v1畅享会员"));
        assertEquals("立即签到", text(a, R.id.tv_sign_in));
        usable(a);
        tap(a.findViewById(R.id.tv_sign_in));
        Server.waitFor(() -> dialog(a, "sign_succeed") != null);
        closes(a, "sign_succeed");
        // After the success dialog closes, the first screen reloads and its button reads 今日已签到.
        Server.waitFor(() -> text(a, R.id.tv_sign_in).equals("今日已签到"));
        // The button is disabled and the consecutive-days count reads 1 after the first sign-in.
        assertTrue(!a.findViewById(R.id.tv_sign_in).isEnabled() && text(a, R.id.tv_succession_sign_day).equals("1"));
        assertEquals("已签到", text(a, R.id.tv_sign_tip1));
        // The stale second screen still sends a sign-in. The server refuses it and the screen
        // shows the reply's toast.
        tap(before.findViewById(R.id.tv_sign_in));
        Server.waitFor(() -> "Already signed in today".equals(ShadowToast.getTextOfLatestToast()));
        // count 2 shows both taps reached the server. The refused one opens no success dialog on
        // the stale screen.
        assertTrue(count(server, "crv.ole.member.memberSignIn") == 2 && dialog(before, "sign_succeed") == null);
    }

    @Test
    public void showMemberPaymentCode() {
        // The payment-code screen loads the card number, points and a barcode image on its own.
        DynamicCodeActivity a = open(DynamicCodeActivity.class);
        Server.waitFor(() -> text(a, R.id.tx_member_card).equals("6201*****"));
        assertEquals("(可用积分880)", text(a, R.id.tx_point));
        // The barcode image has a drawable once the first code has been drawn.
        assertNotNull(((ImageView) a.findViewById(R.id.im_barcode)).getDrawable());
        ((android.widget.TextView) a.findViewById(R.id.tx_member_card)).setText(""); // the new code's reply writes it again
        tap(a.findViewById(R.id.ll_refresh));
        // count 2 means the code fetched on opening plus the one from the refresh tap. The card
        // number showing again proves the refresh reply reached the screen.
        Server.waitFor(() -> count(server, "crv.ole.member.getPointPayDynamicCode") == 2 && text(a, R.id.tx_member_card).equals("6201*****"));
        usable(a);
        tap(a.findViewById(R.id.tx_show_number));
        // As in the wallet, 显示数字 asks first and the link hides once answered.
        Jobs.confirm();
        assertEquals(View.GONE, a.findViewById(R.id.tx_show_number).getVisibility());
    }

    @Test
    public void seePointsBalanceAndHistory() {
        IntegralDetailActivity a = open(IntegralDetailActivity.class);
        // The available points are waited on. The frozen and expiring figures come from the same
        // load.
        Server.waitFor(() -> text(a, R.id.tv_available_points).equals("880"));
        // Frozen and expiring points each carry their own label before the number.
        assertEquals("冻结积分：30", text(a, R.id.tv_hold_points));
        assertEquals("即将过期积分：20", text(a, R.id.tv_expired_points));
        // The history list lives in a fragment that is added later, so its view is awaited first.
        Server.waitFor(() -> page(a, IntegralDetailListFragment.class) != null);
        RecyclerView list = page(a, IntegralDetailListFragment.class).findViewById(R.id.recyclerView);
        // Two history rows come back.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The detail request carries a points_type field.
        assertTrue(sent(server, "crv.ole.member.getMemberPointDetail", "points_type"));
        // The points-goods page lays out the two goods it was served.
        RecyclerView goods = page(a, IntegralConsumeListFragment.class).findViewById(R.id.recyclerView);
        // Checks the screen before the tab switch below.
        usable(a);
        // The tab strip's first child holds the tab views. Its child 1 is the points-goods tab,
        // tapped as a finger would.
        tap(((android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.myOrder_pagerSlideTab)).getChildAt(0)).getChildAt(1));
        // Waits for the adapter to be set as well as two rows, since the goods page gets its
        // adapter only when its data comes.
        Server.waitFor(() -> goods.getAdapter() != null && goods.getChildCount() == 2);
        assertEquals("Green tea 250g", text(goods, R.id.tv_classify_product_item_name));
        // Each card's tag picture lies over its product picture once it has come.
        Server.waitFor(() -> withId(goods, R.id.tx_tag, new ArrayList<>()).stream().allMatch(t -> ((ImageView) t).getDrawable() instanceof GlideDrawable));
        // Checks the screen again after the tag pictures have loaded.
        usable(a);
        // The tagged card's words fit the height its adapter gives it, 加购 whole.
        android.widget.TextView add = label(goods.getChildAt(0).findViewById(R.id.iv_classify_product_item_cart));
        // The label's height must be at least top padding plus laid-out text height plus bottom
        // padding. Anything less clips the text.
        assertTrue(add.getHeight() + " px for 加购", add.getHeight() >= add.getPaddingTop() + add.getLayout().getHeight() + add.getPaddingBottom());
        // 积分规则 shows the rules document.
        tap(a.findViewById(R.id.title_iv_1));
        // The rules screen is opened with the intent the title button started.
        IntegralRuleActivity rules = open(IntegralRuleActivity.class, next(a, IntegralRuleActivity.class));
        android.webkit.WebView page = rules.findViewById(R.id.web_view);
        // The web view's shadow records the last loadDataWithBaseURL call. The wait ends once the
        // document's HTML has been handed to it.
        Server.waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>Sign in daily</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        // The document is asked for by the name 积分规则.
        assertTrue(sent(server, "crv.ole.memberClass.getDocument", "积分规则"));
        usable(rules);
    }

    @Test
    public void seeMemberBenefits() {
        // Changes the kept member info to level 2 with 20000 growth and saves it back before the
        // screen opens, so the screen reads these values.
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        member.member_level = "2";
        member.growth_value = "20000";
        BaseApplication.getInstance().saveMemberInfo(member);
        MemberEquitiesActivity a = open(MemberEquitiesActivity.class);
        // The expiry text is the sign that the equities reply has been shown.
        Server.waitFor(() -> text(a, R.id.tv_time).equals("2027-06-30到期"));
        assertEquals("优享会员", text(a, R.id.tv_member_desc));
        // With growth at 20000 the tip asks for 30000 more, so the next level's threshold expected
        // here is 50000 (50000 − 20000 = 30000).
        assertEquals("再获取30000成长值，可升级为尊享会员", text(a, R.id.tv_tip));
        // The equities request carries 10001.
        assertTrue(sent(server, "crv.ole.member.getMemberEquities", "10001"));
        usable(a);
        // The 积分当钱花 tile opens its description dialog, whose document request is checked inside
        // benefit.
        benefit(a, R.id.ll_const_integral, "积分当钱花");
        // 查看全部 starts the screen of all benefits, which is then opened with that intent.
        tap(a.findViewById(R.id.tv_all_equities));
        MemberEquitiesAllActivity all = open(MemberEquitiesAllActivity.class, next(a, MemberEquitiesAllActivity.class));
        usable(all);
        // On the all-benefits screen the V2 birthday tile opens the 生日专享礼 document.
        benefit(all, R.id.ll_birthday_gift_v2, "生日专享礼");
    }

    /** All benefits opened before the member's level is known still explain a benefit. */
    @Test
    public void allBenefitsOpenedWithoutALevelStillExplainOne() {
        // Opened straight away, without the equities screen in front and with no extras.
        MemberEquitiesAllActivity all = open(MemberEquitiesAllActivity.class);
        benefit(all, R.id.ll_birthday_gift_v2, "生日专享礼");
    }

    /** On the shipped replies a V1 member with 300 growth sees how much more takes it to the next level; and a level that has not lapsed. */
    @Test
    public void seeMemberBenefitsOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        // Level 1 with growth 300, saved before the screen opens.
        member.member_level = "1";
        member.growth_value = "300";
        BaseApplication.getInstance().saveMemberInfo(member);
        MemberEquitiesActivity a = open(MemberEquitiesActivity.class);
        // Waits for the equities request and for the indicator to be filled in the
        // current/threshold form.
        Server.waitFor(() -> sent(server, "crv.ole.member.getMemberEquities") && text(a, R.id.tv_indicator).contains("/"));
        // 300/1000 pairs the member's growth with the next level's threshold. The tip below is the
        // difference, 1000 − 300 = 700.
        assertEquals("300/1000", text(a, R.id.tv_indicator));
        assertEquals("再获取700成长值，可升级为优享会员", text(a, R.id.tv_tip));
        // The expiry text starts with null until the level's date arrives, so the wait is for that
        // to change.
        Server.waitFor(() -> !text(a, R.id.tv_time).startsWith("null")); // The level runs years ahead
        assertEquals("2030-12-31到期", text(a, R.id.tv_time));
        usable(a);
    }

    /** Job 100: the 生活课堂 and 生日专享礼 rows of a V2 member each explain their own benefit. */
    @Test
    public void theClassAndBirthdayGiftRowsExplainTheirOwn() {
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        // Only the level is changed here, and the growth comes from the kept info as loaded.
        member.member_level = "2";
        BaseApplication.getInstance().saveMemberInfo(member);
        MemberEquitiesActivity a = open(MemberEquitiesActivity.class);
        // The expiry date shows the equities reply has been shown before the rows are tapped.
        Server.waitFor(() -> text(a, R.id.tv_time).equals("2027-06-30到期"));
        // words reads the row's visible text, so the row is checked to be the class row before its
        // tap.
        assertEquals("生活课堂", words(a.findViewById(R.id.ll_member_class)));
        benefit(a, R.id.ll_member_class, "生活课堂");
        // No 生日专享礼 document has been asked for yet, so the class row fetched its own document and
        // not the birthday one.
        assertTrue(!sent(server, "crv.ole.memberClass.getDocument", "生日专享礼"));
        assertEquals("生日专享礼", words(a.findViewById(R.id.ll_birthday_gift)));
        // The birthday row then fetches the 生日专享礼 document.
        benefit(a, R.id.ll_birthday_gift, "生日专享礼");
    }

    /** Job 100: a user with no member card, whose level is never fetched, still reads the 说明 and a benefit. */
    @Test
    public void aUserWithNoCardReadsTheBenefits() {
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        // The level is set to the string common before the screen opens.
        member.member_level = "common";
        BaseApplication.getInstance().saveMemberInfo(member);
        MemberEquitiesActivity a = open(MemberEquitiesActivity.class);
        // The title button shows a dialog under the member_equities tag, the same tag the benefit
        // tiles use.
        tap(a.findViewById(R.id.title_iv_1));
        Server.waitFor(() -> dialog(a, "member_equities") != null);
        closes(a, "member_equities");
        benefit(a, R.id.ll_const_integral, "积分当钱花");
        // No equities request went out at any point in the test.
        assertTrue(!sent(server, "crv.ole.member.getMemberEquities"));
    }

    /** Opens a benefit's description by a tap on its tile, checks the dialog and closes it by finger. */
    private void benefit(android.support.v4.app.FragmentActivity a, int tile, String document) {
        tap(a.findViewById(tile));
        Server.waitFor(() -> dialog(a, "member_equities") != null);
        // The benefit's document is asked for by the name passed in, the tile's own title.
        assertTrue(sent(server, "crv.ole.memberClass.getDocument", document));
        closes(a, "member_equities");
    }

    /** Checks the dialog shown under the tag, title above text, its words reading on what lies under them, and closes it by 关闭. */
    private static void closes(android.support.v4.app.FragmentActivity a, String tag) {
        // dialog returns null when nothing shows under the tag, and usable would then fail.
        View shown = dialog(a, tag);
        usable(shown);
        readable(shown);
        // drawn gives window positions, so the title's top is compared with the content's top
        // across the dialog's own layout.
        assertTrue(tag + ": title under its text", drawn(shown.findViewById(R.id.tv_title)).top < drawn(shown.findViewById(R.id.tv_content)).top);
        tap(shown.findViewById(R.id.iv_close));
        // The close tap dismisses the dialog at once.
        assertTrue(tag + " still shown", dialog(a, tag) == null);
    }

    @Test
    public void seeMyCoupons() {
        NewCouponManagerActivity a = open(NewCouponManagerActivity.class);
        Server.waitFor(() -> page(a, CouponCanUserFragment.class) != null);
        RecyclerView list = page(a, CouponCanUserFragment.class).findViewById(R.id.recycler);
        // Waits for a laid-out child as well as the count, because getChildAt(0) is read next.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("Ten off 100", text(list.getChildAt(0), R.id.tvTitle));
        // The usable coupons are asked for with CANUSE_ALL and the member number.
        assertTrue(sent(server, "crv.ole.appV3.coupon.getUserCoupons", "CANUSE_ALL", "M10001"));
        // The exchange box on this screen shows the same 请输入兑换码 hint as a placeholder.
        assertEquals("请输入兑换码", String.valueOf(((EditText) a.findViewById(R.id.edit_search)).getHint()));
        usable(a);
        // The history entry starts the history screen, which is opened below with that intent.
        tap(a.findViewById(R.id.rl_history));
        // The history's two tabs, 已使用 and 已过期, switch its pages by a tap.
        NewCouponHistoryActivity history = open(NewCouponHistoryActivity.class, next(a, NewCouponHistoryActivity.class));
        // The list found inside the pager before any tab is tapped is the used-coupons list.
        RecyclerView used = find(history.findViewById(R.id.viewPager), RecyclerView.class);
        Server.waitFor(() -> used.getAdapter().getItemCount() == 2 && used.getChildCount() == 2);
        usable(history);
        tap(history.findViewById(R.id.ll_tab2));
        // The 已过期 tab asks for coupons with EXPIRE_ALL.
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.getUserCoupons", "EXPIRE_ALL"));
        // The expired page is picked by its arguments, a type of 2, among all fragments, not by
        // its place in the pager.
        RecyclerView expired = find(history.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("type") == 2).findFirst().get().getView(), RecyclerView.class);
        // slid draws a frame so the pager's slide finishes, then needs the expired list to lie
        // wholly on screen.
        Server.waitFor(() -> expired.getAdapter().getItemCount() == 2 && expired.getChildCount() == 2 && slid(expired));
        // Only the second tab's underline is showing after the switch.
        assertTrue(history.findViewById(R.id.line_tab2).isShown() && !history.findViewById(R.id.line_tab1).isShown());
        usable(history);
    }

    /** 已领取 and 已赠送 in 我的优惠券 each open their own list of vouchers; the received ones name who gave them. */
    @Test
    public void seeReceivedAndGivenCoupons() {
        NewCouponManagerActivity a = open(NewCouponManagerActivity.class);
        // Waits for the first page so the tab taps below land on a built screen.
        Server.waitFor(() -> page(a, CouponCanUserFragment.class) != null);
        tap(a.findViewById(R.id.ll_tab2));
        Server.waitFor(() -> page(a, CouponGetedFragment.class) != null);
        RecyclerView received = page(a, CouponGetedFragment.class).findViewById(R.id.recycler);
        Server.waitFor(() -> received.getAdapter().getItemCount() == 2 && received.getChildCount() == 2 && received.isShown());
        // The received vouchers are asked for with canceled set to 4.
        assertTrue(sent(server, "crv.ole.appV3.voucher.voucherList", "\"canceled\":\"4\""));
        // The second received row shows its giver line, tx_getted_info.
        assertTrue(received.getChildAt(1).findViewById(R.id.tx_getted_info).isShown());
        tap(a.findViewById(R.id.ll_tab3));
        Server.waitFor(() -> page(a, CouponGivedFragment.class) != null);
        RecyclerView given = page(a, CouponGivedFragment.class).findViewById(R.id.recycler);
        Server.waitFor(() -> given.getAdapter().getItemCount() == 2 && given.getChildCount() == 2);
        // The given vouchers are asked for with canceled set to 3, from the same voucherList
        // request as the received ones.
        assertTrue(sent(server, "crv.ole.appV3.voucher.voucherList", "\"canceled\":\"3\""));
        usable(a);
    }

    /** On the shipped replies a coupon opened shows its barcode, and 复制 copies its number (job 107). */
    @Test
    public void showACouponsBarcodeOnTheShippedReplies() {
        // Switches to the shipped replies and keeps the new server, so sent below looks at it.
        server = Jobs.start(Jobs.SHIPPED);
        NewCouponManagerActivity a = open(NewCouponManagerActivity.class);
        Server.waitFor(() -> page(a, CouponCanUserFragment.class) != null);
        RecyclerView list = page(a, CouponCanUserFragment.class).findViewById(R.id.recycler);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // Tapping a coupon's card opens its detail inside the same row. The row's name field fills
        // when the detail arrives.
        tap(list.getChildAt(0).findViewById(R.id.rlDetail));
        Server.waitFor(() -> "Ten off 100".equals(text(list.getChildAt(0), R.id.tx_coupon_name)));
        // Each coupon's barcode encodes its own dynamic code.
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.getCouponDynamicCode", "CP1") && !"CP1".equals(barcode(list, 0)));
        // The barcode decodes to 101, the code in the reply. The wait above already made sure it
        // no longer encodes the coupon number CP1.
        assertEquals("101", barcode(list, 0));
        // The validity line ends with the coupon's end time to the second.
        assertTrue(text(list.getChildAt(0), R.id.tx_coupon_time).endsWith("2030.12.31 23:59:59"));
        usable(a);
        tap(list.getChildAt(0).findViewById(R.id.tx_copy));
        // The copy tap gives its toast at once, with no wait.
        assertEquals("已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // The second coupon opened reads its own name and dates under its barcode.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rlDetail));
        // The second row asks for its own detail with CP2. The wait ends once its name field has
        // been filled.
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.getUserCouponsDetail", "CP2") && !text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tx_coupon_name).isEmpty());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Five off 50", text(second, R.id.tx_coupon_name));
        // The usage line joins start and end, each with time to the second, after 使用日期.
        assertEquals("使用日期2026.12.15 10:00:00-2031.06.30 23:59:59", text(second, R.id.tx_coupon_time));
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.getCouponDynamicCode", "CP2") && !"CP2".equals(barcode(list, 1)));
        // The second barcode decodes to its own dynamic code, 102, not the first row's 101.
        assertEquals("102", barcode(list, 1));
    }

    /** What the barcode of a coupon row encodes, read from its picture as a scanner reads it. */
    private static String barcode(RecyclerView list, int row) {
        // The row's barcode image must be a BitmapDrawable. Any other drawable ends the test with
        // a ClassCastException here.
        Bitmap bars = ((BitmapDrawable) ((ImageView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivBarCode)).getDrawable()).getBitmap();
        // One int per pixel: the array holds width × height ARGB values.
        int[] pixels = new int[bars.getWidth() * bars.getHeight()];
        // Copies the whole bitmap row by row, with a stride equal to the width, starting at offset
        // 0.
        bars.getPixels(pixels, 0, bars.getWidth(), 0, 0, bars.getWidth(), bars.getHeight());
        try {
            // ZXing turns the pixels into luminance, binarises them and tries the formats it
            // supports. getText is the content the barcode encodes.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bars.getWidth(), bars.getHeight(), pixels)))).getText();
        } catch (NotFoundException unread) {
            // A picture with no barcode ZXing can find becomes an assertion failure that names the
            // row.
            throw new AssertionError("the barcode of row " + row + " cannot be read");
        }
    }

    /** On the shipped replies a voucher that can be given is picked by a tap and given (job 108). */
    @Test
    public void giveAVoucherOnTheShippedReplies() {
        // Switches to the shipped replies and keeps the new server.
        server = Jobs.start(Jobs.SHIPPED);
        CouponGivingActivity a = open(CouponGivingActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // The first voucher is picked by a tap on its card.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlDetail));
        usable(a);
        tap(a.findViewById(R.id.bt_give));
        // The gift request names card number 2, the voucher picked.
        Server.waitFor(() -> sent(server, "crv.ole.app.coupon.gift", "\"cardNos\":\"2\""));
    }

    @Test
    public void giveCouponToFriend() {
        CouponGivingActivity a = open(CouponGivingActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // The vouchers that can be given are asked for with a 5 in the request.
        assertTrue(sent(server, "crv.ole.appV3.voucher.voucherList", "5"));
        usable(a);
        // Each coupon's card starts at the top of its row, with no blank above it.
        View card = list.getChildAt(0).findViewById(R.id.rlDetail);
        // 36 px at the xxhdpi used here is 12 dp. A card starting lower than that leaves a blank
        // above it.
        assertTrue("blank of " + card.getTop() + " px above the coupon", card.getTop() <= 36);
        tap(a.findViewById(R.id.bt_give));
        // 赠送 with nothing picked is stopped on the screen with a toast and sends nothing.
        assertEquals("请选择优惠券", ShadowToast.getTextOfLatestToast());
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlDetail));
        tap(a.findViewById(R.id.bt_give));
        // Only the picked coupon, C1, goes into the gift request.
        Server.waitFor(() -> sent(server, "crv.ole.app.coupon.gift", "C1"));
        // After the gift request an AlertDialog shows, the choice of ways to share.
        Server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // C2 was never picked, so no gift request may name it.
        assertTrue(!sent(server, "crv.ole.app.coupon.gift", "C2"));
        usable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Jobs 107, 108: on the shipped replies a voucher given reads given (取消转赠) in the coupon list beside the one given before, and a gift taken back there reads so, after the list reloads and when it is opened again. */
    @Test
    public void aGiftReadsGivenAndTakenBackOnTheShippedReplies() throws ReflectiveOperationException {
        // Starts the shipped replies through the cart tests' helper and keeps the server.
        server = CartJobsTest.shipped();
        CouponGivingActivity a = open(CouponGivingActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlDetail));
        tap(a.findViewById(R.id.bt_give));
        // Waits until the sharing AlertDialog's list holds more than one way before picking the
        // first.
        Server.waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildCount() > 1);
        tap(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getChildAt(0));
        // Jobs.shareMade is called after the way is picked, and the state update below must then
        // follow.
        Jobs.shareMade();
        // The gift state of card 2 is updated on the server.
        Server.waitFor(() -> sent(server, "crv.ole.app.coupon.updateGiftState", "\"cardNos\":\"2\""));
        // The older coupon list, CouponActivity, is where given vouchers offer 取消转赠.
        CouponActivity mine = open(CouponActivity.class);
        Server.waitFor(() -> page(mine, CouponHistoryFragment.class) != null);
        RecyclerView rows = find(page(mine, CouponHistoryFragment.class), RecyclerView.class);
        // Row 0, the gift just made, must offer taking back once the list has loaded.
        Server.waitFor(() -> rows.getAdapter().getItemCount() == 2 && takingBack(rows, 0) == View.VISIBLE);
        CartJobsTest.quiet(server); // a later reply of the list rebuilds its rows
        // Row 1 holds the voucher given before, which offers taking back as well.
        Server.waitFor(() -> takingBack(rows, 1) == View.VISIBLE);
        tap(rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_cancle));
        confirm();
        // cancelGift names card 3. Once the reply has been handled, row 1 no longer offers taking
        // back.
        Server.waitFor(() -> sent(server, "crv.ole.app.coupon.cancelGift", "\"cardNos\":\"3\"") && takingBack(rows, 1) == View.GONE);
        // The gift just made in row 0 still offers taking back after the other was cancelled.
        Server.waitFor(() -> takingBack(rows, 0) == View.VISIBLE);
        // Keeps the number of list loads so far. The reopened screen's wait then needs a fresh
        // load, not one from the first screen.
        long loads = count(server, "crv.ole.appV3.voucher.voucherList");
        CouponActivity again = open(CouponActivity.class);
        Server.waitFor(() -> page(again, CouponHistoryFragment.class) != null && count(server, "crv.ole.appV3.voucher.voucherList") > loads);
        RecyclerView reopened = find(page(again, CouponHistoryFragment.class), RecyclerView.class);
        Server.waitFor(() -> reopened.getAdapter().getItemCount() == 2 && takingBack(reopened, 0) == View.VISIBLE);
        // The reopened first row shows code 2, the card given in this test.
        assertEquals("2", text(reopened.findViewHolderForAdapterPosition(0).itemView, R.id.tvBarCode));
        // The cancelled gift stays cancelled after a fresh load.
        Server.waitFor(() -> takingBack(reopened, 1) == View.GONE);
    }

    /** Whether the coupon list's row, scrolled to, offers 取消转赠 (its voucher given and not yet taken): its visibility, or -1 before the row is laid out. */
    private static int takingBack(RecyclerView rows, int row) {
        // Scrolling first lets a row off screen be bound. Before the next layout its holder is
        // still null, so -1 comes back and callers wait again.
        rows.scrollToPosition(row);
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(row);
        return holder == null ? -1 : holder.itemView.findViewById(R.id.rl_cancle).getVisibility();
    }

    @Test
    public void legacyCouponList() {
        CouponActivity a = open(CouponActivity.class);
        Server.waitFor(() -> page(a, CouponHistoryFragment.class) != null);
        RecyclerView list = find(page(a, CouponHistoryFragment.class), RecyclerView.class);
        // The adapter is set only once data comes, so the wait checks it is non-null before
        // counting.
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The voucher list is asked for with a 0 in the request.
        assertTrue(sent(server, "crv.ole.appV3.voucher.voucherList", "0"));
        // The toolbar's subtitle, used below to switch to giving, is visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.toolbarSubtitle).getVisibility());
        usable(a);
        // A coupon given and not yet taken offers 取消转赠, which asks first.
        tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_cancle));
        // confirm answers the question 取消转赠 raised, and only then is the cancel request sent.
        confirm();
        // The cancel request names C2, the second row's voucher.
        Server.waitFor(() -> sent(server, "crv.ole.app.coupon.cancelGift", "C2"));
        // 转赠优惠券: a coupon picked by a tap is given by 赠送 through the 分享到 chooser.
        tap(a.findViewById(R.id.toolbarSubtitle));
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rlDetail));
        usable(a);
        tap(a.findViewById(R.id.bt_give));
        // The gift request names C1. The 分享到 chooser then shows as an AlertDialog.
        Server.waitFor(() -> sent(server, "crv.ole.app.coupon.gift", "C1") && ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);
        android.app.AlertDialog ways = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The chooser's rows are laid out after it shows, so the test waits for more than one
        // before tapping.
        Server.waitFor(() -> ways.getListView().getChildCount() > 1);
        usable(ways.getWindow().getDecorView());
        tap(ways.getListView().getChildAt(0));
        // Picking a way closes the chooser at once.
        assertTrue(!ways.isShowing());
    }

    @Test
    public void eGiftCard() {
        LpCardActivity a = open(LpCardActivity.class);
        // find looks up the ListView under the window's decor view, because the screen gives it no
        // id used here.
        android.widget.ListView list = find(a.getWindow().getDecorView(), android.widget.ListView.class);
        // Three adapter rows: row 0 is the balance line and row 1 a card.
        Server.waitFor(() -> list.getAdapter().getCount() == 3);
        // getView with no convert view builds the row anew, so it can be read without the ListView
        // laying it out.
        assertEquals("礼品卡余额 ￥300.00", ((android.widget.TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        View card = list.getAdapter().getView(1, null, list);
        // The card row shows its number with a No. prefix in the platform text1 field.
        assertEquals("No.G1", text(card, android.R.id.text1));
        assertTrue(sent(server, "crv.ole.appV4.order.getCardInfo"));
        usable(a);
    }

    @Test
    public void keepFavourites() {
        MyCollectionActivity a = open(MyCollectionActivity.class);
        Server.waitFor(() -> page(a, NewCollectionGoodsFragment.class) != null);
        RecyclerView goods = page(a, NewCollectionGoodsFragment.class).findViewById(R.id.collection_list);
        Server.waitFor(() -> goods.getAdapter().getItemCount() == 2);
        // The favourites are asked for with a publishTime field.
        assertTrue(sent(server, "crv.ole.favorite.favoriteGoodsList", "publishTime"));
        // The goods picked in edit mode go to a wish list chosen in the pop-up.
        View favourites = page(a, NewCollectionGoodsFragment.class);
        // Also waits for the wish lists to be asked for, since the move pop-up lists them.
        Server.waitFor(() -> sent(server, "crv.ole.app.wishlist.getAllWishList") && goods.getChildCount() == 2);
        // The title's right button switches the page to edit mode, and select-all then ticks both
        // goods.
        tap(a.findViewById(R.id.title_iv_1));
        tap(favourites.findViewById(R.id.rl_selectAll));
        usable(a);
        // 移入心愿单 opens the pop-up of wish lists, fetched as the latest dialog.
        tap(favourites.findViewById(R.id.tx_move));
        android.app.Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView wishLists = pick.findViewById(R.id.recycler_wish_list);
        // The pop-up lists three wish lists once it shows.
        Server.waitFor(() -> pick.isShowing() && wishLists.getChildCount() == 3);
        usable(pick.getWindow().getDecorView());
        // The third row is picked. The add request below must name W3.
        tap(wishLists.getChildAt(2));
        tap(pick.findViewById(R.id.tx_confim));
        Server.waitFor(() -> sent(server, "crv.ole.app.wishlist.addProductToWishList", "W3"));
        // The second tab switches to favourite articles.
        tap(a.findViewById(R.id.collection_tab2_txt));
        Server.waitFor(() -> page(a, com.bellaza.ole.personalcenter.fragment.NewCollectionInformationFragment.class) != null);
        RecyclerView articles = page(a, com.bellaza.ole.personalcenter.fragment.NewCollectionInformationFragment.class).findViewById(R.id.collection_list);
        // Waits for two article rows and for the page to lie wholly on screen once the pager has
        // slid.
        Server.waitFor(() -> articles.getChildCount() == 2 && slid(articles));
        // The articles come from their own favourites request.
        assertTrue(sent(server, "crv.ole.app.info.getFavorInfoList"));
        usable(a);
    }

    /** Favourites whose prices dropped by yuan and jiao show each drop (data/member-rules). */
    @Test
    public void favouritesShowPriceDropsWithJiao() {
        // Switches to the member-rules replies without storing the returned server.
        Jobs.start("member-rules");
        MyCollectionActivity a = open(MyCollectionActivity.class);
        Server.waitFor(() -> page(a, NewCollectionGoodsFragment.class) != null);
        RecyclerView goods = page(a, NewCollectionGoodsFragment.class).findViewById(R.id.collection_list);
        Server.waitFor(() -> goods.getAdapter().getItemCount() == 2 && goods.getChildCount() == 2);
        // A drop with jiao shows as a decimal, 3.5.
        assertEquals("比加入时降价3.5元", text(goods.getChildAt(0), R.id.tx_article_tag));
        // A whole-yuan drop shows with no decimal, 12.
        assertEquals("比加入时降价12元", text(goods.getChildAt(1), R.id.tx_article_tag));
    }

    @Test
    public void manageWishLists() {
        MyCollectionActivity a = open(MyCollectionActivity.class);
        // The third tab switches to the wish lists.
        tap(a.findViewById(R.id.collection_tab3_txt));
        Server.waitFor(() -> page(a, MyWishListFragment.class) != null);
        View wishes = page(a, MyWishListFragment.class);
        RecyclerView list = wishes.findViewById(R.id.rl_wish_list);
        // Waits for both lists, a laid-out row and the page fully slid in before reading the first
        // row.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0 && slid(list));
        assertEquals("Birthday", text(list.getChildAt(0), R.id.tx_name));
        usable(a);
        // Tapping a list's content starts its detail screen, which is opened with that intent.
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        MyWishsDetailActivity detail = open(MyWishsDetailActivity.class, next(a, MyWishsDetailActivity.class));
        RecyclerView products = detail.findViewById(R.id.recycler_product);
        Server.waitFor(() -> products.getAdapter().getItemCount() == 2);
        // The detail request names W1, the list tapped.
        assertTrue(sent(server, "crv.ole.app.wishlist.detail", "W1"));
        usable(detail);
        // Each promotion tag of the first product shows on one line.
        for (View tag : withId(products, R.id.cx_tag, new java.util.ArrayList<>())) {
            // getLineCount is 1 for each promotion tag. A tag that wraps fails, with its words as
            // the message.
            assertEquals(words(tag), 1, ((android.widget.TextView) tag).getLineCount());
        }
        // The title button switches to edit mode, and select-all then ticks every good.
        tap(detail.findViewById(R.id.title_iv_1));
        tap(detail.findViewById(R.id.rl_selectAll));
        usable(detail);
        // Moves the ticked goods to W3 through the move dialog, cancelled once first.
        moveToAnotherWishList(detail);
        // The title button is tapped again before the add-goods button is used.
        tap(detail.findViewById(R.id.title_iv_1));
        tap(detail.findViewById(R.id.bt_add_product));
        // The add-goods screen is opened with the intent the detail started.
        AddProductToWishActivity pick = open(AddProductToWishActivity.class, next(detail, AddProductToWishActivity.class));
        // goodsTabs walks both tabs and returns the cart's list. Its first row is picked.
        tap(goodsTabs(pick).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content));
        tap(pick.findViewById(R.id.bt_confim));
        // The add screen finishes after confirming, once the request has been answered.
        Server.waitFor(() -> pick.isFinishing());
        // The add request names W1 and P3, the cart good picked.
        assertTrue(sent(server, "crv.ole.app.wishlist.addProductToWishList", "W1", "P3"));

        // In edit mode the bottom button opens a dialog, which its cancel button leaves.
        tap(a.findViewById(R.id.title_iv_1));
        tap(wishes.findViewById(R.id.bt_wish_state));
        usable(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancle));
        // After the title button is tapped again, the same bottom button starts AddWishsActivity.
        tap(a.findViewById(R.id.title_iv_1));
        tap(wishes.findViewById(R.id.bt_wish_state));
        AddWishsActivity add = open(AddWishsActivity.class, next(a, AddWishsActivity.class));
        // goodsTabs is called only to check the add screen's two tabs. Its returned list is not
        // used.
        goodsTabs(add);
        tap(add.findViewById(R.id.bt_create));
        // 创建 with no title is stopped on the screen with a toast.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_title)).setText("Picnic");
        tap(add.findViewById(R.id.bt_create));
        // The screen finishes once the new list has been created.
        Server.waitFor(() -> add.isFinishing());
        // The create request carries the title Picnic.
        assertTrue(sent(server, "crv.ole.app.wishlist.addWishList", "Picnic"));
    }

    /**
     * Jobs 113, 114: on the shipped replies goods put in a wish list from 我的收藏 (移入心愿单), a new list with
     * its goods and a list deleted show in 我的收藏's 心愿单 tab with each list's count, and again when 我的收藏 is opened anew.
     */
    @Test
    public void makeAndDeleteWishListsOnTheShippedReplies() {
        // Starts the shipped replies and keeps the server, so sent below looks at it.
        server = CartJobsTest.shipped();
        MyCollectionActivity a = open(MyCollectionActivity.class);
        Server.waitFor(() -> page(a, NewCollectionGoodsFragment.class) != null);
        View favourites = page(a, NewCollectionGoodsFragment.class);
        RecyclerView goods = favourites.findViewById(R.id.collection_list);
        // Also waits for the wish lists to be asked for, since the move pop-up lists them.
        Server.waitFor(() -> sent(server, "crv.ole.app.wishlist.getAllWishList") && goods.getChildCount() == 2);
        tap(a.findViewById(R.id.title_iv_1));
        // In edit mode the second favourite is ticked by a tap on its content.
        tap(goods.getChildAt(1).findViewById(R.id.content));
        // The pop-up lists two wish lists, and row 1, Gift list, is picked.
        pickWishList(favourites.findViewById(R.id.tx_move), 1, 2);
        // The toast names the list the good went into.
        Server.waitFor(() -> "加入Gift list心愿单成功".equals(ShadowToast.getTextOfLatestToast()));
        tap(a.findViewById(R.id.collection_tab3_txt));
        RecyclerView wishes = page(a, MyWishListFragment.class).findViewById(R.id.rl_wish_list);
        // Gift list grows from two goods to three with the good moved in.
        showsWishLists(wishes, "Weekend list 心愿·2, Gift list 心愿·3");
        tap(page(a, MyWishListFragment.class).findViewById(R.id.bt_wish_state));
        AddWishsActivity add = open(AddWishsActivity.class, next(a, AddWishsActivity.class));
        // The add screen's favourites page is a fragment added later, so its view is awaited
        // first.
        Server.waitFor(() -> page(add, com.bellaza.ole.personalcenter.fragment.WishsCollectionFragment.class) != null);
        RecyclerView offered = find(page(add, com.bellaza.ole.personalcenter.fragment.WishsCollectionFragment.class), RecyclerView.class);
        // Waits for both favourites and for the page to lie wholly on screen.
        Server.waitFor(() -> offered.getChildCount() == 2 && slid(offered));
        // Both offered goods are ticked for the new list.
        tap(offered.getChildAt(0).findViewById(R.id.content));
        tap(offered.getChildAt(1).findViewById(R.id.content));
        ((EditText) add.findViewById(R.id.edit_title)).setText("Picnic");
        // 创建 with a title and two goods makes the list.
        tap(add.findViewById(R.id.bt_create));
        Server.waitFor(() -> add.isFinishing());
        // The new list shows last with its two goods once the add screen has finished.
        showsWishLists(wishes, "Weekend list 心愿·2, Gift list 心愿·3, Picnic 心愿·2");
        tap(a.findViewById(R.id.title_iv_1));
        // In edit mode the first list, Weekend list, is ticked.
        tap(wishes.getChildAt(0).findViewById(R.id.content));
        // With a list ticked, the bottom button deletes, and confirm answers its question.
        tap(page(a, MyWishListFragment.class).findViewById(R.id.bt_wish_state));
        confirm();
        // Weekend list is gone and the others keep their counts.
        showsWishLists(wishes, "Gift list 心愿·3, Picnic 心愿·2");
        // A new 我的收藏 shows the same lists, so the change is held by the server.
        MyCollectionActivity again = open(MyCollectionActivity.class);
        tap(again.findViewById(R.id.collection_tab3_txt));
        showsWishLists(page(again, MyWishListFragment.class).findViewById(R.id.rl_wish_list), "Gift list 心愿·3, Picnic 心愿·2");
    }

    /**
     * Job 114: on the shipped replies goods moved from a wish list to another, deleted from it and added to
     * it show in each list's page and in 心愿单 with each list's count, and again when they are opened anew.
     */
    @Test
    public void moveDeleteAndAddWishGoodsOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        MyCollectionActivity a = open(MyCollectionActivity.class);
        tap(a.findViewById(R.id.collection_tab3_txt));
        Server.waitFor(() -> page(a, MyWishListFragment.class) != null);
        RecyclerView wishes = page(a, MyWishListFragment.class).findViewById(R.id.rl_wish_list);
        // Both lists start with two goods on these replies.
        showsWishLists(wishes, "Weekend list 心愿·2, Gift list 心愿·2");
        // The first list's detail is opened with the intent its tap started.
        tap(wishes.getChildAt(0).findViewById(R.id.content));
        MyWishsDetailActivity weekend = open(MyWishsDetailActivity.class, next(a, MyWishsDetailActivity.class));
        RecyclerView held = weekend.findViewById(R.id.recycler_product);
        // Also waits for the wish lists to be asked for, since the move pop-up needs them.
        Server.waitFor(() -> held.getChildCount() == 2 && sent(server, "crv.ole.app.wishlist.getAllWishList"));
        tap(weekend.findViewById(R.id.title_iv_1));
        // In edit mode the first good is ticked.
        tap(held.getChildAt(0).findViewById(R.id.content));
        // The pop-up lists one row, the other list, and picks it.
        pickWishList(weekend.findViewById(R.id.tx_move), 0, 1);
        // After the move the toast names Gift list and the page holds one good.
        Server.waitFor(() -> "移入Gift list心愿单成功".equals(ShadowToast.getTextOfLatestToast()) && held.getAdapter().getItemCount() == 1 && held.getChildCount() == 1);
        // The good left is the one not moved.
        assertEquals("Green tea 250g", text(held.getChildAt(0), R.id.tx_name));
        // The page title shows the list's count in brackets, now 1.
        assertEquals("Weekend list(1)", text(weekend, R.id.title_name_tv));
        CartJobsTest.quiet(server); // the move reloads the list twice: a late reload undoes the tick below
        // The last good is ticked and deleted.
        tap(held.getChildAt(0).findViewById(R.id.content));
        tap(weekend.findViewById(R.id.tx_delete));
        // Once deleted, the page shows its empty layout.
        Server.waitFor(() -> "您的商品已删除".equals(ShadowToast.getTextOfLatestToast()) && weekend.findViewById(R.id.ll_empty_layout).isShown());
        // The add-goods button is still there on an empty list.
        tap(weekend.findViewById(R.id.bt_add_product));
        AddProductToWishActivity pick = open(AddProductToWishActivity.class, next(weekend, AddProductToWishActivity.class));
        Server.waitFor(() -> page(pick, com.bellaza.ole.personalcenter.fragment.WishsCollectionFragment.class) != null);
        // The favourites page offers two goods, and the second is picked.
        RecyclerView offered = find(page(pick, com.bellaza.ole.personalcenter.fragment.WishsCollectionFragment.class), RecyclerView.class);
        Server.waitFor(() -> offered.getChildCount() == 2 && slid(offered));
        tap(offered.getChildAt(1).findViewById(R.id.content));
        tap(pick.findViewById(R.id.bt_confim));
        // Waits for the add screen to finish and the detail to show its one new good.
        Server.waitFor(() -> pick.isFinishing() && held.isShown() && held.getChildCount() == 1);
        assertEquals("Dark chocolate 100g", text(held.getChildAt(0), R.id.tx_name));
        // Weekend list now holds one good, and Gift list three after the move.
        showsWishLists(wishes, "Weekend list 心愿·1, Gift list 心愿·3");
        // A new 我的收藏 shows the same counts, so the changes are held by the server.
        MyCollectionActivity again = open(MyCollectionActivity.class);
        tap(again.findViewById(R.id.collection_tab3_txt));
        RecyclerView reopened = page(again, MyWishListFragment.class).findViewById(R.id.rl_wish_list);
        showsWishLists(reopened, "Weekend list 心愿·1, Gift list 心愿·3");
        // The reopened Gift list's detail shows its three goods, the moved one last.
        tap(reopened.getChildAt(1).findViewById(R.id.content));
        MyWishsDetailActivity gifts = open(MyWishsDetailActivity.class, next(again, MyWishsDetailActivity.class));
        RecyclerView giftGoods = gifts.findViewById(R.id.recycler_product);
        Server.waitFor(() -> giftGoods.getChildCount() == 3);
        // Gift list's page title carries its count, 3.
        assertEquals("Gift list(3)", text(gifts, R.id.title_name_tv));
        assertEquals("Sparkling water 6x330ml", text(giftGoods.getChildAt(2), R.id.tx_name));
    }

    /** Taps the button that opens the wish lists' pop-up, and there, once it shows the number of rows given, picks the one at position and confirms. */
    private static void pickWishList(View button, int position, int rows) {
        tap(button);
        android.app.Dialog pick = ShadowDialog.getLatestDialog();
        RecyclerView lists = pick.findViewById(R.id.recycler_wish_list);
        // Waits for the pop-up to show and to hold exactly the expected number of rows before
        // picking.
        Server.waitFor(() -> pick.isShowing() && lists.getChildCount() == rows);
        tap(lists.getChildAt(position));
        // tx_confim confirms the pick, and the request follows.
        tap(pick.findViewById(R.id.tx_confim));
    }

    /** Fails unless 心愿单 comes to show the rows given, each a list's name and count (心愿·n), comma-joined, wholly in its window. */
    private static void showsWishLists(RecyclerView wishes, String rows) {
        // A one-element array lets the lambda keep the last text it built, for the failure message
        // below.
        String[] shown = {""};
        try {
            Server.waitFor(() -> {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < wishes.getChildCount(); i++) {
                    // Each child's row is its name, a space and its count, joined to the next with
                    // a comma and a space.
                    b.append(i == 0 ? "" : ", ").append(text(wishes.getChildAt(i), R.id.tx_name)).append(' ').append(text(wishes.getChildAt(i), R.id.tx_num));
                }
                shown[0] = b.toString();
                // The text must match and the list must lie wholly in its window once a frame has
                // been drawn.
                return shown[0].equals(rows) && slid(wishes);
            });
        } catch (AssertionError late) {
            // If waitFor ends with an AssertionError, this first reports the expected rows against
            // the last text seen. If they matched and only slid failed, the original error is
            // thrown.
            assertEquals(rows, shown[0]);
            throw late;
        }
    }

    /** Moves the selected goods to another wish list by the move dialog, once left by 取消. */
    private void moveToAnotherWishList(MyWishsDetailActivity detail) {
        // Runs the move dialog twice: first left by tx_cancel, then confirmed by tx_confim. Only
        // one move request may result.
        for (int id : new int[] {R.id.tx_cancel, R.id.tx_confim}) {
            tap(detail.findViewById(R.id.tx_move));
            // Each pass takes the newest dialog, since every tap on 移动 shows a new one.
            android.app.Dialog move = ShadowDialog.getLatestDialog();
            RecyclerView wishLists = move.findViewById(R.id.recycler_wish_list);
            // The pop-up lists the other two lists. Its second row, Wedding, is picked both times.
            Server.waitFor(() -> move.isShowing() && wishLists.getChildCount() == 2);
            assertEquals("Wedding", text(wishLists.getChildAt(1), R.id.tx_name));
            usable(move.getWindow().getDecorView());
            tap(wishLists.getChildAt(1));
            tap(move.findViewById(id));
            // Either button closes the dialog at once.
            assertTrue(!move.isShowing());
            // idle lets the screen settle before the next pass or the request check.
            idle();
        }
        // The single move names the new list W3 and the old list W1.
        Server.waitFor(() -> sent(server, "crv.ole.app.wishlist.moveProduct", "\"newId\":\"W3\"", "\"oldId\":\"W1\""));
        // The cancelled pass sent nothing: exactly one move request in all.
        assertEquals(1, count(server, "crv.ole.app.wishlist.moveProduct"));
    }

    /** Draws a frame of v's window, as the screen does, which moves a sliding pager on; whether v now lies wholly in the window. */
    static boolean slid(View v) {
        // Draws the whole window into a 1080 × 1920 bitmap, the pixel size of 360 × 640 dp at
        // xxhdpi (3×). Drawing calls computeScroll, which moves a pager's slide on.
        v.getRootView().draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
        Rect r = new Rect();
        // Whole when the visible part is as wide as the view. A view cut at either side has a
        // narrower visible rect.
        return v.getGlobalVisibleRect(r) && r.width() == v.getWidth();
    }

    /** Goes through the two goods tabs of a screen that adds goods to a wish list, as a finger does, checking each once bound; the cart's list. */
    private static RecyclerView goodsTabs(android.support.v4.app.FragmentActivity add) {
        // The favourites page is a fragment added later, so its view is awaited first.
        Server.waitFor(() -> page(add, com.bellaza.ole.personalcenter.fragment.WishsCollectionFragment.class) != null);
        RecyclerView favourites = find(page(add, com.bellaza.ole.personalcenter.fragment.WishsCollectionFragment.class), RecyclerView.class);
        // The adapter is set only once data comes, so it is checked for null before counting.
        Server.waitFor(() -> favourites.getAdapter() != null && favourites.getAdapter().getItemCount() == 2 && favourites.getChildCount() == 2);
        usable(add);
        // The second tab shows the cart's goods.
        tap(add.findViewById(R.id.ll_tab2));
        RecyclerView cart = find(page(add, com.bellaza.ole.personalcenter.fragment.WishsShoppingCarFragment.class), RecyclerView.class);
        // Waits for two cart rows and for the page to lie wholly on screen once the pager has
        // slid.
        Server.waitFor(() -> cart.getChildCount() == 2 && slid(cart));
        usable(add);
        return cart;
    }

    @Test
    public void exchangeCouponsWithPoints() {
        PointHomeCouponActivity a = open(PointHomeCouponActivity.class);
        // The coupon centre is a ListView whose adapter is set once its data comes.
        android.widget.ListView list = a.findViewById(R.id.listview);
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The list is asked for with the member number and needPoint set to Y.
        assertTrue(sent(server, "crv.ole.appV3.coupon.searchCounpsList", "M10001", "\"needPoint\":\"Y\""));
        usable(a);
        // 兑换, 继续兑换 and 抢光了 read on the colours the code paints under them.
        reads(list.getChildAt(0).findViewById(R.id.channel_btn));
        // The second row's button reads on its painted colour too.
        reads(list.getChildAt(1).findViewById(R.id.channel_btn));
        // The third row is sold out and reads 抢光了.
        assertEquals("抢光了", text(list.getChildAt(2), R.id.channel_btn));
        // readable then checks every text in the window.
        readable(a.getWindow().getDecorView());
        // A coupon's 使用说明 opens over the screen and closes by finger.
        tap(list.getChildAt(0));
        // The notes pop-up is a PopupWindow, read from the application shadow as the latest shown.
        android.widget.PopupWindow notes = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("使用说明", text(notes.getContentView(), R.id.title));
        // The usage notes end with a newline after the reply's text.
        assertEquals("Any goods\n", text(notes.getContentView(), R.id.contents));
        usable(notes.getContentView().getRootView());
        // The cancel button in the pop-up closes it.
        tap(notes.getContentView().findViewById(R.id.tx_cannel));
        assertTrue(!notes.isShowing());
        // The free coupon (no points) is got by the tap alone, and reads 已领取 once the list reloads.
        tap(list.getChildAt(1).findViewById(R.id.channel_btn));
        // The wait ties four facts: the apply request for T2 with the member number, a second list
        // load, three rows again, and the second row reading 已领取.
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.applyCounps", "\"coupon_type_or_id\":\"T2\"", "M10001")
                && count(server, "crv.ole.appV3.coupon.searchCounpsList") == 2 && list.getChildCount() == 3
                && "已领取".equals(text(list.getChildAt(1), R.id.channel_btn)));
        // The toast text comes from the apply reply.
        assertEquals("Coupon received", ShadowToast.getTextOfLatestToast());
        // The points coupon still offers 兑换 after the free one was taken.
        assertEquals("兑换", text(list.getChildAt(0), R.id.channel_btn));
        tap(list.getChildAt(0).findViewById(R.id.channel_btn));
        // The points coupon asks first. Only after confirm does the apply request for T1 go out.
        confirm();
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.applyCounps", "T1", "M10001"));
        // A third list load follows the points exchange.
        Server.waitFor(() -> count(server, "crv.ole.appV3.coupon.searchCounpsList") == 3);
        usable(a);
    }

    /** Job 105: a coupon that reads 抢光了 asks for no points and for no coupon when tapped. */
    @Test
    public void aSoldOutCouponAsksForNothing() {
        PointHomeCouponActivity a = open(PointHomeCouponActivity.class);
        android.widget.ListView list = a.findViewById(R.id.listview);
        // Waits for all three rows to be laid out, since the third one is tapped.
        Server.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 && list.getChildCount() == 3);
        assertEquals("抢光了", text(list.getChildAt(2), R.id.channel_btn));
        tap(list.getChildAt(2).findViewById(R.id.channel_btn));
        // Passes if no dialog was shown, the latest one is closed, or it has no confim button, the
        // points dialog's button.
        assertTrue("a points dialog opens for a sold-out coupon", ShadowDialog.getLatestDialog() == null
                || !ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog().findViewById(R.id.confim) == null);
    }

    /** Jobs 104, 105, 107: on the shipped replies a coupon taken by 兑换 in the coupon centre reads taken (继续兑换) when the centre reloads, joins 我的优惠券, and its 1280 points come off the points home's when it is opened again. */
    @Test
    public void aCouponTakenWithPointsOnTheShippedReplies() {
        // Starts the shipped replies and keeps the server.
        server = CartJobsTest.shipped();
        // Saves shop S001 before the points home opens.
        BaseApplication.getInstance().saveEnterShopId("S001");
        PointHomeActivity home = open(PointHomeActivity.class);
        // The points home shows 1280 before the exchange.
        Server.waitFor(() -> text(home, R.id.point).equals("1280"));
        PointHomeCouponActivity centre = open(PointHomeCouponActivity.class);
        android.widget.ListView offered = centre.findViewById(R.id.listview);
        // The centre offers two coupons, and the first still reads 兑换.
        Server.waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getCount() == 2 && offered.getChildCount() == 2);
        assertEquals("兑换", text(offered.getChildAt(0), R.id.channel_btn));
        tap(offered.getChildAt(0).findViewById(R.id.channel_btn));
        // confirm answers the question the points exchange raises.
        confirm();
        // The apply names coupon 101. Once the centre reloads, the first row reads 继续兑换.
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.applyCounps", "\"coupon_type_or_id\":\"101\"") && offered.getChildCount() == 2
                && "继续兑换".equals(text(offered.getChildAt(0), R.id.channel_btn)));
        // myCoupons now waits for three coupons, the two held before and the one taken.
        RecyclerView mine = myCoupons(3);
        mine.scrollToPosition(2);
        // Row 2 lies below the screen, so the test scrolls to it and waits for its holder.
        Server.waitFor(() -> mine.findViewHolderForAdapterPosition(2) != null);
        assertEquals("Tea ¥10 off", text(mine.findViewHolderForAdapterPosition(2).itemView, R.id.tvTitle));
        PointHomeActivity again = open(PointHomeActivity.class);
        // A new points home shows 0: 1280 points spent on the coupon, 1280 − 1280 = 0.
        Server.waitFor(() -> text(again, R.id.point).equals("0"));
    }

    @Test
    public void seeMyMemberCard() {
        VipCardActivity a = open(VipCardActivity.class);
        // The card number shows with a No. prefix once the user-centre reply has come.
        Server.waitFor(() -> text(a, R.id.card_num).equals("No.6201000012345"));
        assertEquals("优享会员", text(a, R.id.card_name));
        assertTrue(sent(server, "crv.ole.user.getUserCenter"));
        usable(a);
        // The growth row starts the equities screen.
        tap(a.findViewById(R.id.card_gd_layout));
        assertNotNull(next(a, MemberEquitiesActivity.class));
    }

    @Test
    public void searchPointsGoods() {
        // Saves shop SH1, which the search request must carry.
        BaseApplication.getInstance().saveEnterShopId("SH1");
        // The search screen starts with tea as its search key.
        PointSearchActivity a = open(PointSearchActivity.class, new Intent().putExtra("searchKey", "tea"));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The search request carries the key and the shop id.
        assertTrue(sent(server, "crv.ole.appV4.product.getPointSeach", "tea", "SH1"));
        // The key shows in the search box.
        assertEquals("tea", text(a, R.id.search_et));
        tap(a.findViewById(R.id.ll_total));
        // The total tap shows the area selector at once.
        assertTrue(a.findViewById(R.id.rl_select_area).isShown());
        usable(a);
    }

    @Test
    public void shopInPointsMall() {
        // Saves the shop, delivery type and location read by the points home.
        BaseApplication.getInstance().saveEnterShopId("SH1");
        BaseApplication.getInstance().saveEnterShopAppointType("FAST_DELIVERY");
        BaseApplication.getInstance().saveLocationName("深圳南山区");
        PointHomeActivity a = open(PointHomeActivity.class);
        // The points balance shows 880.
        Server.waitFor(() -> text(a, R.id.point).equals("880"));
        RecyclerView floors = a.findViewById(R.id.recycler_view);
        // The home template is asked for with SH1, and more than one floor is laid out.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.template.getNewPointHome", "SH1") && floors.getChildCount() > 1);
        // Every floor, each served with two items, can be seen and tapped, down to the points goods.
        HomeMarketJobsTest.usableThrough(a, floors);
        // The search box shows its words whole.
        android.widget.TextView word = (android.widget.TextView) ((android.widget.TextSwitcher) a.findViewById(R.id.et_search_hint)).getCurrentView();
        // The hint switcher's current view shows the search words.
        assertEquals("请输入商品名称", word.getText().toString());
        // No characters of the first line are cut off by an ellipsis.
        assertEquals("letters cut from the search words", 0, word.getLayout().getEllipsisCount(0));
        // floor returns the laid-out row bound by the points-goods holder.
        View channel = floor(floors, PointHomeProductsChannelAdapter.MarketGiftAreaFourHolder.class);
        RecyclerView goods = channel.findViewById(R.id.recycler);
        // Waits for both goods to be bound and laid out.
        Server.waitFor(() -> goods.getAdapter().getItemCount() == 2 && goods.getChildCount() == 2);
        usable(a);
        // 加购 lies clear of the points and price it buys at.
        View card = goods.getChildAt(1);
        // The window rectangles of 加购 and of the price must not overlap.
        assertTrue(!Rect.intersects(drawn(card.findViewById(R.id.iv_classify_product_item_cart)), drawn(card.findViewById(R.id.tv_classify_product_item_price))));
        // Tapping the first good starts its detail.
        tap(goods.getChildAt(0).findViewById(R.id.rl_classify_product_item));
        assertNotNull(next(a, NewOtherProductDetailActivity.class));
        // Keeps the adapter, so the wait below can tell when the reply has set a new one.
        RecyclerView.Adapter<?> shown = goods.getAdapter();
        // button_two picks a points range, and the request that follows carries 2500.
        tap(channel.findViewById(R.id.button_two));
        // The range's goods come with the reply, which lays every floor anew (the picture nav too): wait for them before the next tap.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.product.getPonitGoods", "2500") && goods.getAdapter() != shown && goods.getChildCount() == 2);
        // A tile of the picture nav opens its link.
        floors.scrollToPosition(0);
        // Checks the screen again after scrolling back to the top floor.
        Jobs.usable(a);
        tap(floor(floors, PointHomeTopAdapter.PointTopViewHolder.class).findViewById(R.id.rl_sgjx_goods_layout));
        // The nav tile starts the merchant home with storeId S1.
        assertEquals("S1", next(a, MerchantHomeActivity.class).getStringExtra("storeId"));
    }

    @Test
    public void memberCentreTab() {
        BaseApplication.getInstance().saveEnterShopId("SH1");
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        member.member_level = "2";
        member.nick_name = "Lin";
        // The avatar is served by the stub server under /img/wide.png.
        member.avatar = server.url() + "/img/wide.png";
        member.growth_value = "20000";
        BaseApplication.getInstance().saveMemberInfo(member);
        // MainActivity is built and set up, then given a new intent with index THIRD, which brings
        // up the member tab.
        MainActivity main = opened(org.robolectric.Robolectric.buildActivity(MainActivity.class)).setup()
                .newIntent(new Intent().putExtra("index", MainActivity.THIRD)).get();
        // Waits for the member page and for its three requests: the centre layout, the equities
        // with 10001, and the class list.
        Server.waitFor(() -> page(main, NewMemberFragment.class) != null && sent(server, "crv.ole.member.getMemberCenterVisual")
                && sent(server, "crv.ole.member.getMemberEquities", "10001") && sent(server, "crv.ole.memberClass.getMemberClassroomList"));
        RecyclerView list = find(page(main, NewMemberFragment.class), RecyclerView.class);
        // Waits for the member name to be laid out and shown.
        Server.waitFor(() -> list.findViewById(R.id.tv_member_name) != null && list.findViewById(R.id.tv_member_name).isShown());
        // A card member sees the points, name and growth on the first screen, and neither 登录 nor 绑定会员卡.
        for (int id : new int[] {R.id.tv_integral_amount, R.id.tv_member_name, R.id.tv_growth}) {
            // Each of the three must end within half the device height below the list's top.
            assertTrue(drawn(list.findViewById(id)).bottom - drawn(list).top <= BaseApplication.getDeviceHeight() / 2);
        }
        // A card member sees neither the login button nor 绑定会员卡.
        assertTrue(!list.findViewById(R.id.btn_login).isShown() && !list.findViewById(R.id.btn_bind_card).isShown());
        // The points row starts the points detail.
        tap(list.findViewById(R.id.ll_total_integral_amount));
        assertNotNull(next(main, IntegralDetailActivity.class));
        // The sign button starts the sign-in screen.
        tap(list.findViewById(R.id.btn_sign));
        assertNotNull(next(main, MemberSignInActivity.class));
        // Every floor, each served with two items, can be seen and tapped; the classes show their names on the poster.
        HomeMarketJobsTest.usableThrough(main, list);
        // The recommended-goods floor holds its own list of goods cards.
        View goods = floor(list, MemberRecommendListAdapterDelegate.ViewHolder.class);
        RecyclerView cards = goods.findViewById(R.id.recommendGoodsRv);
        assertEquals("Green tea", text(cards.getChildAt(0), R.id.tv_classify_product_item_name));
        assertEquals("Black tea", text(cards.getChildAt(1), R.id.tv_classify_product_item_name));
        tap(cards.getChildAt(0).findViewById(R.id.content));
        assertNotNull(next(main, NewOtherProductDetailActivity.class));
        // Back at the top, each poll scrolls a quarter of the list's height until a row with
        // tv_desc is bound.
        list.scrollToPosition(0);
        Server.waitFor(() -> {
            list.scrollBy(0, list.getHeight() / 4);
            return list.findViewById(R.id.tv_desc) != null;
        });
        // The first tv_desc found in the list reads Baking class.
        assertEquals("Baking class", text(list, R.id.tv_desc));
    }

    /** On the shipped replies the points home shows its banner and picture-and-products floor, and the member centre its nav, class floor and two posters; they open their pages, and the points agree with 我的积分. */
    @Test
    public void pointsHomeAndMemberCentreOnTheShippedReplies() {
        // Starts the shipped replies and keeps the server.
        server = CartJobsTest.shipped();
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        member.member_level = "1";
        BaseApplication.getInstance().saveMemberInfo(member);
        // The app opens on its default tab this time. The member tab is reached by a bottom-bar
        // tap.
        MainActivity main = opened(org.robolectric.Robolectric.buildActivity(MainActivity.class)).setup().get();
        // Waits for the shop to be entered before the tab is tapped.
        Server.waitFor(() -> sent(server, "crv.ole.merchant.enterShop"));
        tap(((com.bellaza.ole.home.view.BottomBar) main.findViewById(R.id.bottomBar)).getView(MainActivity.THIRD));
        Server.waitFor(() -> page(main, NewMemberFragment.class) != null && sent(server, "crv.ole.member.getMemberCenterVisual"));
        // find takes the member page's RecyclerView.
        RecyclerView list = find(page(main, NewMemberFragment.class), RecyclerView.class);
        // the nav, the class floor with its clubs, the two posters, the end
        Server.waitFor(() -> list.getAdapter().getItemCount() == 4 && list.findViewById(R.id.iv_activity_poster) != null);
        // The class floor holds its own list of clubs.
        RecyclerView clubs = floor(list, com.bellaza.ole.memberclass.adapter.delegate.MemberClassAdapterDelegate.ViewHolder.class).findViewById(R.id.recycler_view);
        // Two clubs are laid out, and the points read 1280.
        Server.waitFor(() -> clubs.getChildCount() == 2 && text(list, R.id.tv_integral_amount).equals("1280"));
        // The three nav entries read apart.
        assertEquals("Points mall", text(list, R.id.tv_nav_title_one));
        assertEquals("Presale", text(list, R.id.tv_nav_title_two));
        assertEquals("Member classes", text(list, R.id.tv_nav_title_three));
        // The poster floor holds exactly two posters.
        assertEquals(2, Jobs.withId(floor(list, MemberActivityAdapterDelegate.ViewHolder.class), R.id.iv_activity_poster, new java.util.ArrayList<>()).size());
        tap(list.findViewById(R.id.ll_integral_store));
        // Keeps the points-home intent for the end of the test.
        Intent points = next(main, PointHomeActivity.class);
        // Tapping the second club starts its class screen.
        tap(clubs.getChildAt(1));
        // the club's city picker tells its provinces and cities apart, and sends the city picked
        android.app.Activity club = open(com.bellaza.ole.memberclass.activity.MemberClassActivity.class, next(main, com.bellaza.ole.memberclass.activity.MemberClassActivity.class));
        // The title button opens the city picker as a PopupWindow.
        tap(club.findViewById(R.id.title_iv_1));
        Server.waitFor(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // tapLowest is applied to the province wheel and then to the city wheel.
        tapLowest(popup().findViewById(R.id.wheel_picker_province));
        tapLowest(popup().findViewById(R.id.wheel_picker_city));
        tap(popup().findViewById(R.id.tv_confirm));
        // The picked city, Ningbo, shows on the title button.
        assertEquals("Ningbo", text(club, R.id.title_iv_1));
        // The class list is asked for again with city code 330200.
        Server.waitFor(() -> sent(server, "crv.ole.memberClass.getMemberClassroomList", "330200"));
        // The club's second video opens its own (tapped again if a late reply of the city's classes rebinds the floors under the finger)
        RecyclerView clubFloors = club.findViewById(R.id.recycler_view);
        String[] video = new String[1];
        Server.waitFor(() -> {
            // Scrolls one floor at a time, idling each time, until some row with a content view is
            // bound.
            for (int i = 0; i < clubFloors.getAdapter().getItemCount() && Jobs.withId(clubFloors, R.id.content, new java.util.ArrayList<>()).isEmpty(); i++) {
                clubFloors.scrollToPosition(i);
                Jobs.idle();
            }
            // Keeps the first bound row's title, taps it, and ends the poll once the club starts
            // an activity.
            View row = Jobs.withId(clubFloors, R.id.content, new java.util.ArrayList<>()).get(0);
            video[0] = text(row, R.id.tv_title);
            tap(row);
            return shadowOf(club).peekNextStartedActivity() != null;
        });
        android.app.Activity played = open(com.bellaza.ole.memberclass.activity.MemberClassVideoDetailActivity.class, next(club, com.bellaza.ole.memberclass.activity.MemberClassVideoDetailActivity.class));
        Server.waitFor(() -> !text(played, R.id.tx_name).isEmpty());
        // The video page shows the title of the row tapped.
        assertEquals(video[0], text(played, R.id.tx_name));
        // and the review poster shown at its foot opens its own review
        clubFloors.scrollToPosition(clubFloors.getAdapter().getItemCount() - 1);
        // idle lets the last floor be laid out after the scroll.
        Jobs.idle();
        // Of the posters bound, the first with any part on screen is used.
        View poster = Jobs.withId(clubFloors, R.id.iv_class_poster, new java.util.ArrayList<>()).stream().filter(v -> v.getGlobalVisibleRect(new android.graphics.Rect())).findFirst().get();
        View page = poster;
        // Climbs from the poster to the page that is a direct child of the ViewPager, where the
        // review's tv_desc lies.
        while (!(page.getParent() instanceof android.support.v4.view.ViewPager)) {
            page = (View) page.getParent();
        }
        String review = text(page, R.id.tv_desc);
        tap(poster);
        android.app.Activity reviewed = open(com.bellaza.ole.memberclass.activity.ActivityRetrospectDetailActivity.class, next(club, com.bellaza.ole.memberclass.activity.ActivityRetrospectDetailActivity.class));
        Server.waitFor(() -> !text(reviewed, R.id.detail_title).isEmpty());
        // The review page's title matches the text of the page the poster sat in.
        assertEquals(review, text(reviewed, R.id.detail_title));
        tap(floor(list, MemberActivityAdapterDelegate.ViewHolder.class).findViewById(R.id.iv_activity_poster));
        // The member centre's poster starts the detail of product 1001.
        assertEquals("1001", next(main, NewOtherProductDetailActivity.class).getStringExtra("productId"));
        // Goes through the member centre's floors again after the club screens.
        HomeMarketJobsTest.usableThrough(main, list);
        // the points home, as 积分商城 opens it: the banner of two pictures, the coupon centre, the picture-and-products floor, the points goods, the end
        PointHomeActivity a = open(PointHomeActivity.class, points);
        RecyclerView floors = a.findViewById(R.id.recycler_view);
        // The points home lays out five floors.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.template.getNewPointHome") && floors.getAdapter().getItemCount() == 5);
        // idle lets the floors finish their layout before the banner is read.
        Jobs.idle();
        ViewGroup banner = Jobs.find(floor(floors, MarketBannerAdapter.BannerViewHolder.class), com.bigkoo.convenientbanner.ConvenientBanner.class);
        // Child 1 of the banner must hold two children, one per picture.
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        RecyclerView goods = floor(floors, PointHomeProductsTwoAdapter.BannerProductOneViewHolder.class).findViewById(R.id.recycler);
        // The picture-and-products floor lays out at least two goods.
        Server.waitFor(() -> goods.getChildCount() >= 2);
        HomeMarketJobsTest.usableThrough(a, floors);
        // job 104: 加购 on the points goods floor sends the goods tapped
        floors.scrollToPosition(3);
        // Position 3 must be bound by the points-goods holder, with both goods laid out, before
        // the add.
        Server.waitFor(() -> floors.findViewHolderForAdapterPosition(3) instanceof PointHomeProductsChannelAdapter.MarketGiftAreaFourHolder
                && ((RecyclerView) floors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recycler)).getChildCount() == 2);
        // Adds the first goods, id 1001. The self-run cart must then show 3 of it.
        addsItsOwn(((RecyclerView) floors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.recycler)).getChildAt(0), "Green tea 250g", "1001", 3);
        // 领券中心 (job 105) opens from its floor.
        floors.scrollToPosition(1);
        // Position 1 must be bound by the coupon holder, with its title row shown.
        Server.waitFor(() -> floors.findViewHolderForAdapterPosition(1) instanceof PointHomeCouponAdapter.GoodCommendOneViewHolder
                && floors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_tite).isShown());
        // The title row starts the coupon centre, which is opened with that intent.
        tap(floors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_tite));
        PointHomeCouponActivity coupons = open(PointHomeCouponActivity.class, next(a, PointHomeCouponActivity.class));
        android.widget.ListView offered = coupons.findViewById(R.id.listview);
        Server.waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getCount() == 2);
        usable(coupons);
        // The two coupons are told apart and can be got
        assertTrue(!text(offered.getChildAt(0), R.id.name).equals(text(offered.getChildAt(1), R.id.name)));
        // On these replies the first reads 兑换 and the second 继续兑换.
        assertEquals("兑换", text(offered.getChildAt(0), R.id.channel_btn));
        assertEquals("继续兑换", text(offered.getChildAt(1), R.id.channel_btn));
        tap(offered.getChildAt(0).findViewById(R.id.channel_btn));
        // confirm answers the points question, and the apply for coupon 101 follows.
        confirm();
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.applyCounps", "\"coupon_type_or_id\":\"101\""));
    }

    /** Jobs 98, 100, 101, 103 on the shipped replies: a card bound again after 解绑会员卡 shows on the 会员 tab, its header and 签到, without reopening the app. */
    @Test
    public void aCardBoundAgainShowsOnTheMemberTabOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        // The me-tab helper returns the main activity on the shipped replies.
        MainActivity main = MeJobsTest.meTabOnTheShippedReplies();
        com.bellaza.ole.home.view.BottomBar tabs = main.findViewById(R.id.bottomBar);
        // Unbinds the card and binds it again through the me tab.
        MeJobsTest.unbindAndBindAgain(main, tabs);
        // Then switches to the member tab in the same activity.
        MeJobsTest.click(tabs.getView(MainActivity.THIRD));
        RecyclerView club = find(page(main, NewMemberFragment.class), RecyclerView.class);
        // The sign button and the member's name show and 绑定会员卡 is hidden, all without a restart.
        Server.waitFor(() -> club.findViewById(R.id.btn_sign) != null && club.findViewById(R.id.btn_sign).isShown()
                && "Test member".equals(text(club, R.id.tv_member_name)) && !club.findViewById(R.id.btn_bind_card).isShown());
        usable(main);
    }

    /** Job 103 on the shipped replies: 加购 on a goods of 积分消耗 sends that goods. */
    @Test
    public void pointsConsumeGoodsAddTheirOwnOnTheShippedReplies() {
        // Starts the shipped replies and keeps the server.
        server = CartJobsTest.shipped();
        IntegralDetailActivity a = open(IntegralDetailActivity.class);
        Server.waitFor(() -> page(a, IntegralConsumeListFragment.class) != null);
        RecyclerView goods = page(a, IntegralConsumeListFragment.class).findViewById(R.id.recyclerView);
        // Taps the second tab in the strip's first child, as a finger would.
        tap(((ViewGroup) ((ViewGroup) a.findViewById(R.id.myOrder_pagerSlideTab)).getChildAt(0)).getChildAt(1));
        // The bitmap is made once and redrawn at each poll.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
        Server.waitFor(() -> { // frames drawn as the screen draws them move the pager on to the goods
            a.getWindow().getDecorView().draw(new android.graphics.Canvas(frame));
            // Waits for two goods and for the list to have some part on screen.
            return goods.getChildCount() == 2 && goods.getGlobalVisibleRect(new Rect());
        });
        // Adds the second goods, id 1003. The self-run cart must then show 1 of it.
        addsItsOwn(goods.getChildAt(1), "Dark chocolate 100g", "1003", 1);
    }

    /** 加购 on the card of the goods named sends that goods, by its product and goods ids, and the self-run cart then shows it at the number. */
    private void addsItsOwn(View card, String name, String id, int inCart) {
        assertEquals(name, text(card, R.id.tv_classify_product_item_name));
        // The tap goes to the label found for the cart icon, not to the icon itself.
        tap(label(card.findViewById(R.id.iv_classify_product_item_cart)));
        // The add request carries the same id as both goods_id and product_id.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"" + id + "\"", "\"product_id\":\"" + id + "\""));
        // The self-run cart must then show the goods by name at the number given.
        CartJobsTest.selfRunCartShows(name, inCart);
    }

    /** Job 105: a coupon of the points home's coupon floor that asks no points is got by a tap, with no points asked. */
    @Test
    public void aFreeCouponOnThePointsHomeIsGot() {
        // Saves shop SH1 before the points home opens.
        BaseApplication.getInstance().saveEnterShopId("SH1");
        PointHomeActivity a = open(PointHomeActivity.class);
        RecyclerView floors = a.findViewById(R.id.recycler_view);
        // Waits for the coupon list request and for more than one floor.
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.searchCounpsList") && floors.getChildCount() > 1);
        // The coupon floor is the row bound by its own holder type.
        View coupons = floor(floors, PointHomeCouponAdapter.GoodCommendOneViewHolder.class);
        // The free coupon is the second card: a finger slides the cards on to it.
        View pager = find(coupons.findViewById(R.id.hw_layout), android.support.v4.view.ViewPager.class);
        Rect in = new Rect();
        // in is the pager's visible rect in the window, where the drag is laid.
        pager.getGlobalVisibleRect(in);
        // Every event gets a time from this start, 20 ms apart.
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            // Twelve events: a down at i = 0, ten moves, and an up at i = 11.
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            // x starts 10 px inside the right edge and steps left by a tenth of (width − 20) per
            // event. At i = 10 it is in.left + 10, and the up stays there.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + 20 * i, action, in.right - 10 - (in.width() - 20) * Math.min(i, 10) / 10f, in.exactCenterY(), 0);
            // Events go to the root view, so the pager receives them through the usual dispatch as
            // from a finger.
            pager.getRootView().dispatchTouchEvent(e);
            // Each obtained event is recycled once dispatched.
            e.recycle();
        }
        View[] free = new View[1];
        Bitmap frame = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Server.waitFor(() -> { // frames drawn as the screen draws them let the cards settle
            a.getWindow().getDecorView().draw(new android.graphics.Canvas(frame));
            for (View name : Jobs.withId(coupons, R.id.name, new ArrayList<>())) {
                View card = name;
                // Climbs from the name to the card, the ancestor with id bg.
                while (card.getId() != R.id.bg) {
                    card = (View) card.getParent();
                }
                // The free card counts only when its left edge sits at the pager's left, that is,
                // once it has slid into first place.
                if ("Free gift".equals(((android.widget.TextView) name).getText().toString()) && drawn(card).left == in.left) {
                    free[0] = card;
                }
            }
            return free[0] != null;
        });
        tap(free[0]);
        // Tapping the free card alone sends the apply for T2.
        Server.waitFor(() -> sent(server, "crv.ole.appV3.coupon.applyCounps", "\"coupon_type_or_id\":\"T2\""));
        // Passes if no dialog was shown, the latest is closed, or it has no confim button, the
        // points dialog's button.
        assertTrue("points asked for a free coupon", ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()
                || ShadowDialog.getLatestDialog().findViewById(R.id.confim) == null);
    }

    /** Job 121: reviews served with no collected state, or an empty one, are collected by 收藏 and count one more. */
    @Test
    public void reviewsWithNoCollectedStateAreCollected() {
        com.bellaza.ole.memberclass.activity.ActivityRetrospectActivity a = open(com.bellaza.ole.memberclass.activity.ActivityRetrospectActivity.class);
        // The reviews list sits in the retrospect fragment.
        RecyclerView reviews = page(a, com.bellaza.ole.memberclass.fragment.ActivityRetrospectFragment.class).findViewById(R.id.activity_retrospect_recycler);
        Server.waitFor(() -> reviews.getChildCount() == 2);
        // Each entry is a review id and its expected count after collecting: 41 goes to 4 and 42
        // to 1.
        String[][] rows = {{"41", "4"}, {"42", "1"}};
        for (int i = 0; i < rows.length; i++) {
            View row = reviews.getChildAt(i);
            String[] review = rows[i];
            // Each row's 收藏 is tapped in turn.
            tap(row.findViewById(R.id.ll_sc));
            // Waits for that row's count to reach the expected number.
            Server.waitFor(() -> review[1].equals(text(row, R.id.item_star_num)));
            // The collect request names the review id and sends isWebFav false.
            assertTrue(sent(server, "crv.ole.memberClass.collect", "collect_id", review[0], "\"isWebFav\":false"));
            assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        }
    }

    /** Job 121: a review's comments, pulled up for more once, and again after a switch of tabs, end in one end marker under the two comments. */
    @Test
    public void aReviewsCommentsEndOnceWhenPulledAgain() {
        // Switches to the memberclub replies and keeps the server.
        server = Jobs.start("memberclub");
        // The detail opens with review id 31.
        android.app.Activity detail = open(com.bellaza.ole.memberclass.activity.ActivityRetrospectDetailActivity.class, new Intent().putExtra("id", "31"));
        RecyclerView comments = detail.findViewById(R.id.detail_recycler_2);
        Server.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // Two rounds, each leaving the comments tab and coming back before the pull.
        for (int pull = 0; pull < 2; pull++) {
            tap(detail.findViewById(R.id.detail_tab_1));
            tap(detail.findViewById(R.id.detail_tab_2));
            // Two or three children, since the second round may still show the footer from the
            // first.
            Server.waitFor(() -> comments.getChildCount() == 2 || comments.getChildCount() == 3);
            // A 600 px upward drag asks for more comments.
            dragUp(comments, 600);
            // Waits for three items, three children and no running animation before reading them.
            Server.waitFor(() -> comments.getAdapter().getItemCount() == 3 && comments.getChildCount() == 3 && !comments.isAnimating());
            assertEquals("Sharp!", text(comments.getChildAt(0), R.id.tv_comment_txt));
            assertEquals("Useful", text(comments.getChildAt(1), R.id.tv_comment_txt));
            // The third row is the footer. Another pull adds no second footer.
            assertTrue(comments.getChildViewHolder(comments.getChildAt(2)) instanceof com.bellaza.ole.memberclass.adapter.ActivityRetrospectDetailRecyclerTwoAdapter.FooterViewHolder);
        }
    }

    /** Reviews pulled up for their next page tell the list of both rows that page adds, after the two it had. */
    @Test
    public void reviewsPulledUpForMoreAddEachRowOfThePage() {
        // Switches to the member-review-pages replies and keeps the server.
        server = Jobs.start("member-review-pages");
        com.bellaza.ole.memberclass.activity.ActivityRetrospectActivity a = open(com.bellaza.ole.memberclass.activity.ActivityRetrospectActivity.class);
        RecyclerView reviews = page(a, com.bellaza.ole.memberclass.fragment.ActivityRetrospectFragment.class).findViewById(R.id.activity_retrospect_recycler);
        Server.waitFor(() -> reviews.getChildCount() == 2);
        java.util.List<String> added = new ArrayList<>();
        // The observer records each insert as start+count.
        reviews.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                added.add(start + "+" + count);
            }
        });
        // the first pull scrolls the two tall rows to their end, the next one asks for the next page
        for (int pull = 0; pull < 4 && count(server, "crv.ole.memberClass.getMemberActivityReview") < 2; pull++) {
            // Up to four drags, stopping once two review loads have been counted.
            dragUp(reviews, 600);
        }
        // Waits for the list to hold four rows.
        Server.waitFor(() -> reviews.getAdapter().getItemCount() == 4);
        // Exactly one insert, of two rows at position 2.
        assertEquals("[2+2]", added.toString());
    }

    /** The window of the dialog the activity shows under the tag, or null. */
    private static View dialog(android.support.v4.app.FragmentActivity a, String tag) {
        android.support.v4.app.DialogFragment d = (android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when the fragment is missing, has no dialog yet, or the dialog is not showing.
        return d == null || d.getDialog() == null || !d.getDialog().isShowing() ? null : d.getDialog().getWindow().getDecorView();
    }

    /** Where the view is drawn in its window. */
    private static Rect drawn(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The rect's left and top are the window position, and its size is the view's own.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The row of the list bound by a holder of the given type. */
    private static View floor(RecyclerView list, Class<?> holder) {
        // Only laid-out children are searched, so a floor scrolled away is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (holder.isInstance(list.getChildViewHolder(list.getChildAt(i)))) {
                return list.getChildAt(i);
            }
        }
        // A floor not laid out ends the test with the holder type named.
        throw new AssertionError("no floor bound by " + holder.getName());
    }
}
