/*
 * Checks how the member screens behave when the stub server refuses a request or returns an empty
 * result: an error line, a toast, an empty view, a hidden panel, or a form left open. Each test
 * opens an activity, acts on it with tap or setText, then polls with Server.waitFor until the
 * screen, or the server's record of requests that sent reads, reaches the state being checked, and
 * only then asserts. The server field is filled before every test from
 * Jobs.start("member-failures"), and Jobs.cleanUp runs after each one. One test calls Jobs.start
 * with another reply set without storing the result, so server keeps the logIn value there.
 */
package com.bellaza.ole.jobs;

import static com.bellaza.ole.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.login.activity.BindVipCardActivity;
import com.bellaza.ole.memberclass.activity.IntegralDetailActivity;
import com.bellaza.ole.memberclass.activity.MemberSignInActivity;
import com.bellaza.ole.memberclass.fragment.IntegralDetailListFragment;
import com.bellaza.ole.personalcenter.activity.ExchangeCouponActivity;
import com.bellaza.ole.personalcenter.activity.LpCardActivity;
import com.bellaza.ole.personalcenter.activity.NewCouponManagerActivity;
import com.bellaza.ole.personalcenter.fragment.CouponCanUserFragment;
import com.bellaza.ole.wallet.activity.WalletActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The branches the member jobs take on refusals and empty replies (data/member-failures). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MemberFailuresTest {

    /**
     * The server started in logIn. sent searches its record of requests to prove that a screen
     * asked for something.
     */
    private StubServer server;

    @Before
    public void logIn() {
        // Runs before every test, so each test starts on a fresh start of the member-failures
        // replies.
        server = Jobs.start("member-failures");
    }

    @After
    public void leaveNoState() {
        Jobs.cleanUp();
    }

    @Test
    public void wrongCouponCodeShowsTheServersReason() {
        ExchangeCouponActivity a = open(ExchangeCouponActivity.class);
        ((EditText) a.findViewById(R.id.edit_input_exchange_code)).setText("WRONG");
        // The exchange button sends the typed code. The error comes back in tx_exchange_error
        // rather than as a toast, so the wait watches that line become visible.
        tap(a.findViewById(R.id.bt_exchange));
        Server.waitFor(() -> a.findViewById(R.id.tx_exchange_error).getVisibility() == View.VISIBLE);
        // The text expected is the reply's own reason word for word. Compare the next test, where
        // a different refusal expects a fixed Chinese message.
        assertEquals("Code not valid", text(a, R.id.tx_exchange_error));
        usable(a);
        // A refused code adds no cards: the exchange list's adapter stays at zero items.
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_exchange_coupon_list)).getAdapter().getItemCount());
        ((EditText) a.findViewById(R.id.edit_input_exchange_code)).setText("WRONG2");
        // This is asserted at once with no wait. Editing the code box must hide the error line
        // within setText itself.
        assertEquals(View.GONE, a.findViewById(R.id.tx_exchange_error).getVisibility());
    }

    @Test
    public void otherRefusalOfACouponCodeShowsTheScreensOwnMessage() {
        // Switches to the coupon-code-refused replies for this test only. The returned server is
        // not stored, and nothing below calls sent.
        Jobs.start("coupon-code-refused");
        ExchangeCouponActivity a = open(ExchangeCouponActivity.class);
        // The error line is hidden before any tap, so the visibility checked below comes from the
        // refusal.
        assertEquals(View.GONE, a.findViewById(R.id.tx_exchange_error).getVisibility());
        ((EditText) a.findViewById(R.id.edit_input_exchange_code)).setText("USED1");
        tap(a.findViewById(R.id.bt_exchange));
        Server.waitFor(() -> a.findViewById(R.id.tx_exchange_error).getVisibility() == View.VISIBLE);
        // Unlike the previous test, the expected text is 兑换码有误，请检查, not the words of the reply.
        assertEquals("兑换码有误，请检查", text(a, R.id.tx_exchange_error));
        usable(a);
    }

    @Test
    public void walletHidesThePaymentCodeWhenTheSwitchIsOff() {
        WalletActivity a = open(WalletActivity.class);
        // Waits until the wallet has asked for the payment-code switch, so the panel check below
        // follows that request.
        Server.waitFor(() -> sent(server, "crv.ole.member.getPointPayDynamicCodeSwitch"));
        Server.waitFor(() -> a.findViewById(R.id.rl_member).getVisibility() == View.GONE);
        // With the switch off, neither the member panel nor the panel of a user without a card is
        // visible.
        assertEquals(View.GONE, a.findViewById(R.id.rl_normal_user).getVisibility());
        usable(a);
    }

    /** With no member info kept, the wallet shows the panel of a user without a card once the code switch answers. */
    @Test
    public void walletWithNoMemberInfoShowsTheNormalUserPanel() {
        // Clears the kept member info before the wallet opens, so the screen finds none when it
        // starts.
        com.bellaza.ole.BaseApplication.getInstance().saveMemberInfo(null);
        WalletActivity a = open(WalletActivity.class);
        Server.waitFor(() -> sent(server, "crv.ole.member.getPointPayDynamicCodeSwitch"));
        // Waits for the normal-user panel to become visible. It only changes after the switch
        // request above, so checking before it would see the initial layout.
        Server.waitFor(() -> a.findViewById(R.id.rl_normal_user).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.rl_member).getVisibility());
    }

    @Test
    public void signInRefusedShowsTheServersMessage() {
        MemberSignInActivity a = open(MemberSignInActivity.class);
        // Waits for the level line to read v1畅享会员, which shows the screen's first load is done
        // before the sign-in tap.
        Server.waitFor(() -> text(a, R.id.tv_member_level).equals("v1畅享会员"));
        usable(a);
        tap(a.findViewById(R.id.tv_sign_in));
        // The refusal reaches the user only as a toast carrying the server's message.
        Server.waitFor(() -> "Signed in already today".equals(ShadowToast.getTextOfLatestToast()));
        // No success dialog was added under the sign_succeed tag: the refused sign-in shows
        // nothing but the toast.
        assertEquals(null, a.getSupportFragmentManager().findFragmentByTag("sign_succeed"));
    }

    @Test
    public void emptyPointsHistoryShowsTheEmptyView() {
        IntegralDetailActivity a = open(IntegralDetailActivity.class);
        // The history list sits in a fragment that is added after the activity opens, so the test
        // waits for its view before reaching inside.
        Server.waitFor(() -> page(a, IntegralDetailListFragment.class) != null);
        View page = page(a, IntegralDetailListFragment.class);
        // Both conditions must hold at once: the empty view shown and the content container gone.
        Server.waitFor(() -> page.findViewById(R.id.common_empty).getVisibility() == View.VISIBLE && page.findViewById(R.id.rl_content).getVisibility() == View.GONE);
        assertEquals("暂无积分明细", text(page, R.id.tx_empty_title));
        // isShown also needs every parent to be visible. This catches a title that has text but
        // sits in a hidden container.
        assertTrue("暂无积分明细 is not shown", page.findViewById(R.id.tx_empty_title).isShown());
        usable(a);
    }

    @Test
    public void noCouponsShowsTheEmptyWord() {
        NewCouponManagerActivity a = open(NewCouponManagerActivity.class);
        Server.waitFor(() -> page(a, CouponCanUserFragment.class) != null);
        // rl_empty is looked up once and kept. The wait below polls that same view.
        View empty = page(a, CouponCanUserFragment.class).findViewById(R.id.rl_empty);
        // Waits on isShown, which is true only when rl_empty and all of its parents are visible.
        Server.waitFor(() -> empty.isShown());
        assertEquals("暂无优惠券", words(empty));
        usable(a);
    }

    @Test
    public void noGiftCardsShowsTheEmptyText() {
        LpCardActivity a = open(LpCardActivity.class);
        // The gift-card screen must have asked for card info before the empty title is checked.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.order.getCardInfo"));
        Server.waitFor(() -> "暂无礼品卡".equals(text(a, R.id.tx_empty_title)));
    }

    /** Job 17: a bind reply that refuses ("data": null): 立即绑定 shows the refusal's message and the form stays. */
    @Test
    public void aRefusedBindShowsTheRefusal() {
        // The bind screen gets the phone number as its mobile extra. It is started with that
        // intent rather than reached through the login flow.
        BindVipCardActivity a = open(BindVipCardActivity.class, new android.content.Intent().putExtra("mobile", "13800000000"));
        // The agreement row is tapped before the bind button. The bind request and the refusal
        // below follow that tap.
        tap(a.findViewById(R.id.agree_layout));
        tap(a.findViewById(R.id.bindCard_bind));
        Server.waitFor(() -> "No member card for this mobile".equals(ShadowToast.getTextOfLatestToast()));
        // The activity is not finishing after the refusal toast, so the bind form stays open for
        // another try.
        assertTrue(!a.isFinishing());
    }

    @Test
    public void wishGoodsAddedToTheCartWithNoAddressAskForOne() {
        // The wish-list detail is opened with an id, a name and a count as extras. It then loads
        // the list's goods itself.
        com.bellaza.ole.personalcenter.activity.MyWishsDetailActivity a = open(com.bellaza.ole.personalcenter.activity.MyWishsDetailActivity.class,
                new android.content.Intent().putExtra("id", "W1").putExtra("name", "Birthday").putExtra("count", "2"));
        RecyclerView products = a.findViewById(R.id.recycler_product);
        // Waits for both goods to be in the adapter and at least one row to be laid out, because
        // the tap below needs a real child view.
        Server.waitFor(() -> products.getAdapter().getItemCount() == 2 && products.getChildCount() > 0);
        tap(products.getChildAt(0).findViewById(R.id.iv_classify_product_item_cart));
        // Adding to the cart goes out as a batch add request, which must be sent before the
        // confirmation that follows.
        Server.waitFor(() -> sent(server, "crv.ole.appV3.cart.addCartBatch"));
        // After the add request, confirm is called on the dialog that follows.
        confirm();
        // next returns the intent of the activity started next, or null. A non-null value means
        // the address screen was asked for.
        assertTrue(next(a, com.bellaza.ole.personalcenter.activity.GoodsAddressActivity.class) != null);
    }
}
