package com.bellaza.ole.jobs;

import static com.bellaza.ole.jobs.Jobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.memberclass.activity.IntegralDetailActivity;
import com.bellaza.ole.memberclass.activity.MemberEquitiesActivity;
import com.bellaza.ole.memberclass.activity.MemberEquitiesAllActivity;
import com.bellaza.ole.personalcenter.fragment.CouponCanUserFragment;
import com.bellaza.ole.memberclass.activity.MemberSignInActivity;
import com.bellaza.ole.memberclass.fragment.IntegralDetailListFragment;
import com.bellaza.ole.personalcenter.activity.DynamicCodeActivity;
import com.bellaza.ole.personalcenter.activity.ExchangeCouponActivity;
import com.bellaza.ole.personalcenter.activity.NewCouponManagerActivity;
import com.bellaza.ole.wallet.activity.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** Issue 30: member, points, coupons, wallet, favourites and wish lists, on src/test/resources/data/member. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h1600dp")
public class MemberJobsTest {

    private StubServer server;

    @Before
    public void logIn() {
        server = Server.start(new File("src/test/resources/data/member"));
        Jobs.logIn();
    }

    @Test
    public void redeemCouponCode() {
        ExchangeCouponActivity a = open(ExchangeCouponActivity.class);
        a.findViewById(R.id.bt_exchange).performClick();
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.edit_input_exchange_code)).setText(" ABC123 ");
        a.findViewById(R.id.bt_exchange).performClick();
        RecyclerView list = a.findViewById(R.id.recycler_exchange_coupon_list);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(sent(server, "crv.ole.app.coupon.getCardByCode", "\"code\":\"ABC123\"", "app"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_count).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tx_exchange_error).getVisibility());
    }

    @Test
    public void eWallet() {
        WalletActivity a = open(WalletActivity.class);
        Server.waitFor(() -> text(a, R.id.tx_member_card).equals("6201*****"));
        Server.waitFor(() -> text(a, R.id.tx_point).equals("880积分"));
        assertEquals("(可用积分880)", text(a, R.id.tx_point_two));
        assertNotNull(((ImageView) a.findViewById(R.id.im_qr_code)).getDrawable());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_member).getVisibility());
        assertTrue(sent(server, "crv.ole.member.getMemberPoint", "M10001"));
        a.findViewById(R.id.ll_yhq).performClick();
        assertNotNull(next(a, NewCouponManagerActivity.class));
        idle();
        a.findViewById(R.id.ll_point).performClick();
        assertNotNull(next(a, IntegralDetailActivity.class));
    }

    @Test
    public void dailySignInForPoints() {
        MemberSignInActivity a = open(MemberSignInActivity.class);
        Server.waitFor(() -> text(a, R.id.tv_member_level).equals("v2优享会员"));
        assertEquals("120 积分", text(a, R.id.tv_total_integral));
        assertEquals("立即签到", text(a, R.id.tv_sign_in));
        a.findViewById(R.id.tv_sign_in).performClick();
        Server.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("sign_succeed") != null);
        assertTrue(sent(server, "crv.ole.member.memberSignIn", "enter_shop_code"));
        idle();
        a.findViewById(R.id.title_iv_1).performClick();
        Server.waitFor(() -> sent(server, "crv.ole.memberClass.getDocument", "签到规则"));
    }

    @Test
    public void showMemberPaymentCode() {
        DynamicCodeActivity a = open(DynamicCodeActivity.class);
        Server.waitFor(() -> text(a, R.id.tx_member_card).equals("6201*****"));
        assertEquals("(可用积分880)", text(a, R.id.tx_point));
        assertNotNull(((ImageView) a.findViewById(R.id.im_barcode)).getDrawable());
        a.findViewById(R.id.ll_refresh).performClick();
        Server.waitFor(() -> server.requests().stream().filter(r -> r.startsWith("crv.ole.member.getPointPayDynamicCode ")).count() == 2);
    }

    @Test
    public void seePointsBalanceAndHistory() {
        IntegralDetailActivity a = open(IntegralDetailActivity.class);
        Server.waitFor(() -> text(a, R.id.tv_available_points).equals("880"));
        assertEquals("冻结积分：30", text(a, R.id.tv_hold_points));
        assertEquals("即将过期积分：20", text(a, R.id.tv_expired_points));
        Server.waitFor(() -> page(a, IntegralDetailListFragment.class) != null);
        RecyclerView list = page(a, IntegralDetailListFragment.class).findViewById(R.id.recyclerView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(sent(server, "crv.ole.member.getMemberPointDetail", "points_type"));
    }

    @Test
    public void seeMemberBenefits() {
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        member.member_level = "2";
        member.growth_value = "20000";
        BaseApplication.getInstance().saveMemberInfo(member);
        MemberEquitiesActivity a = open(MemberEquitiesActivity.class);
        Server.waitFor(() -> text(a, R.id.tv_time).equals("2027-06-30到期"));
        assertEquals("优享会员", text(a, R.id.tv_member_desc));
        assertEquals("再获取30000成长值，可升级为尊享会员", text(a, R.id.tv_tip));
        assertTrue(sent(server, "crv.ole.member.getMemberEquities", "10001"));
        a.findViewById(R.id.ll_const_integral).performClick();
        Server.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("member_equities") != null);
        assertTrue(sent(server, "crv.ole.memberClass.getDocument", "积分当钱花"));
        idle();
        a.findViewById(R.id.tv_all_equities).performClick();
        assertNotNull(next(a, MemberEquitiesAllActivity.class));
    }

    @Test
    public void seeMyCoupons() {
        NewCouponManagerActivity a = open(NewCouponManagerActivity.class);
        Server.waitFor(() -> page(a, CouponCanUserFragment.class) != null);
        RecyclerView list = page(a, CouponCanUserFragment.class).findViewById(R.id.recycler);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        assertEquals("Ten off 100", text(list.getChildAt(0), R.id.tvTitle));
        assertTrue(sent(server, "crv.ole.appV3.coupon.getUserCoupons", "CANUSE_ALL", "M10001"));
    }
}
