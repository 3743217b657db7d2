/*
 * Robolectric tests that drive the after-sale screens end to end by tapping views, each against a
 * StubServer loaded from a named data set. Most tests use "aftersale"; some switch the field to
 * the shipped replies or to another set. Each test checks both what the screens show and which
 * remote methods the server received, with which arguments. A flow goes from an orders list to a
 * detail, and on to an apply form or an express screen: next(...) yields the intent a tap started,
 * and open(...) launches it. Each later step therefore relies on the earlier tap having started
 * that screen. The shared field server is read by the private helper secondReason.
 * pullWithNoNetwork changes the ole.server system property for the length of its pulls and then
 * restores it.
 */
package com.bellaza.ole.jobs;

import static com.bellaza.ole.jobs.Jobs.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.historyorder.activity.HistoryAfterSaleDetailActivity;
import com.bellaza.ole.historyorder.activity.NewHistoryOrderActivity;
import com.bellaza.ole.historyorder.fragment.HistoryCustomerServerFragment;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.Server;
import com.bellaza.ole.merchant.activity.MerchantApplyAfterSaleActivity;
import com.bellaza.ole.merchant.activity.MerchantAfterSaleDetailActivity;
import com.bellaza.ole.merchant.activity.MerchantEditExpressInfoActivity;
import com.bellaza.ole.merchant.fragment.MerchantAfterSaleFragment;
import com.bellaza.ole.merchant.activity.MerchantOrderLogisticsDetailsActivity;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bellaza.ole.preSale.activity.CrvPreSaleOrderInfoActivity;
import com.bellaza.ole.merchant.fragment.MerchantOrderFragment;
import com.bellaza.ole.merchant.activity.MerchantOrderInfoActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bellaza.ole.personalcenter.activity.AfterOrderWLActivity;
import com.bellaza.ole.personalcenter.activity.AfterSaleActivity;
import com.bellaza.ole.personalcenter.activity.AfterSaleSuccessActivity;
import com.bellaza.ole.personalcenter.activity.HistoryOrderActivity;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.OrderInfoActivity;
import com.bellaza.ole.personalcenter.fragment.HistoryAfterSaleFragment;
import com.bellaza.ole.personalcenter.fragment.HistoryOrderFragment;
import com.bellaza.ole.personalcenter.fragment.MyOrderFragment;
import com.bellaza.ole.personalcenter.activity.RefundActivity;
import com.bellaza.ole.personalcenter.activity.RefundAndAfSalActivity;
import com.bellaza.ole.personalcenter.fragment.RefundFragment;
import com.bellaza.ole.personalcenter.fragment.SalesReturnFragment;
import com.bellaza.ole.shopping.activity.RefundDetailActivity;
import com.bellaza.ole.shopping.activity.ReturnDetailActivity;
import com.bellaza.ole.shopping.activity.AfterSaleDetailActivity;
import com.bellaza.ole.personalcenter.activity.AfterSaleProgresActivity;
import com.bellaza.ole.personalcenter.activity.LogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleApplyAfterSaleActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleAfterSaleDetailActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleEditExpressInfoActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleOrderLogisticsDetailsActivity;
import com.bellaza.ole.preSale.fragment.CrvPreSaleAfterSaleFragment;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.personalcenter.activity.NewAfterSalesLogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.model.OleAfterSalesDetailData;
import com.bellaza.ole.personalcenter.activity.NewApplyAfterSaleActivity;
import com.bellaza.ole.personalcenter.activity.OleEditExpressInfoActivity;
import com.bellaza.ole.personalcenter.fragment.MyCustomerServerFragment;
import com.bellaza.ole.shopping.activity.NewAfterSaleDetailActivity;
import com.bellaza.ole.order.fragment.PreSaleOrderFragment;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.ToolUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** After-sale jobs, run against the stand-in server on src/test/resources/data/aftersale. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AfterSaleJobsTest {


    /**
     * logIn sets this field, and several tests overwrite it with Jobs.start(...) or
     * CartJobsTest.shipped(). secondReason reads whatever the field last held, so a test that
     * switches data sets must assign the field before it calls that helper.
     */
    private StubServer server;

    @Before
    public void logIn() {
        // Default data set; a test that needs other replies replaces the server at its own start.
        server = Jobs.start("aftersale");
    }

    @After
    public void leaveNoState() {
        Jobs.cleanUp();
    }




    @Test
    public void requestAfterSaleOnSelfRunOrder() {
        MyOrderActivity orders = open(MyOrderActivity.class);
        Server.waitFor(() -> page(orders, MyOrderFragment.class) != null);
        RecyclerView list = page(orders, MyOrderFragment.class).findViewById(R.id.myOrder_listView);
        // Waits for the adapter's two items and at least one attached child, since getChildAt(0)
        // is null until a row has been laid out.
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        usable(orders);
        tap(list.getChildAt(0).findViewById(R.id.ll_item));
        OrderInfoActivity detail = open(OrderInfoActivity.class, next(orders, OrderInfoActivity.class));
        // The apply button must be visible as well as the order number loaded, so the tap lands on
        // a shown view.
        Server.waitFor(() -> "订单号：N100".equals(text(detail, R.id.order_id)) && detail.findViewById(R.id.fqsh_btn).getVisibility() == View.VISIBLE);
        usable(detail);
        tap(detail.findViewById(R.id.fqsh_btn));
        NewApplyAfterSaleActivity a = open(NewApplyAfterSaleActivity.class, next(detail, NewApplyAfterSaleActivity.class));
        ViewGroup products = a.findViewById(R.id.ll_product_list);
        Server.waitFor(() -> products.getChildCount() == 2);
        // The refund amount is already shown before any goods is ticked.
        assertEquals("¥30.5", text(a, R.id.tx_tk));
        tap(products.getChildAt(0).findViewById(R.id.rl_box));
        // Ticking cb_TK switches the form to a refund; the reasons request it triggers carries
        // RETURN_MONEY, which the wait below checks.
        tap(a.findViewById(R.id.cb_TK));
        Server.waitFor(() -> sent(server, "crv.ole.appV4.historyOrder.getOleAfterSalesReason", "RETURN_MONEY") && "选择申请原因".equals(text(a, R.id.tx_reason)));
        tap(a.findViewById(R.id.submit));
        // With only the prompt in place of a reason, a submit must not reach the server at all.
        assertTrue(!sent(server, "crv.ole.appV4.historyOrder.applyOleAfterSale"));
        tap(a.findViewById(R.id.rl_reason));
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.recycler);
        Server.waitFor(() -> reasons.getChildCount() == 2);
        // usable and readable run on the dialog's root view, because the reason list lives in the
        // dialog's own window.
        usable(reasons.getRootView());
        readable(reasons.getRootView());
        // Picks the second of the two reasons, whose text the next wait expects on the form.
        tap(reasons.getChildAt(1).findViewById(R.id.rl_reason));
        Server.waitFor(() -> "Wrong item".equals(text(a, R.id.tx_reason)));
        usable(a);
        tap(a.findViewById(R.id.submit));
        Server.waitFor(() -> a.isFinishing());
        // The failure message lists every request the server recorded, so a mismatch shows what
        // was actually sent.
        assertTrue(server.requests().toString(), sent(server, "crv.ole.appV4.historyOrder.applyOleAfterSale", "O100", "Wrong item", "SPU1", "REFUND"));
        // Only the ticked first goods (SPU1) may appear in the request; the unticked second goods
        // must not.
        assertTrue(!sent(server, "crv.ole.appV4.historyOrder.applyOleAfterSale", "SPU2"));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it after the wait.
        Server.waitFor(() -> {
            Intent next = shadowOf(a).peekNextStartedActivity();
            return next != null && NewAfterSaleDetailActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // the new after-sale's own id, which the reply gives
        assertEquals("501", shadowOf(a).getNextStartedActivity().getStringExtra("param0"));
    }




    @Test
    public void trackOrCancelSelfRunAfterSaleAndSendGoodsBack() {
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("position", 5));
        Server.waitFor(() -> page(orders, MyCustomerServerFragment.class) != null);
        RecyclerView list = page(orders, MyCustomerServerFragment.class).findViewById(R.id.refund_listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        // The after-sale list was requested with the SELF_MANAGEMENT argument.
        assertTrue(sent(server, "crv.ole.appV4.historyOrder.orderAfterSales", "SELF_MANAGEMENT"));
        // Each row must take the list's full inner width; see assertFullWidth.
        assertFullWidth(list);
        tap(list.getChildAt(0).findViewById(R.id.bnDetail));
        Intent detail = next(orders, NewAfterSaleDetailActivity.class);
        // The row's detail button passes the after-sale id in the param0 extra.
        assertEquals("AS100", detail.getStringExtra("param0"));

        NewAfterSaleDetailActivity a = open(NewAfterSaleDetailActivity.class, detail);
        // The state line joins the type and the status with a hyphen.
        Server.waitFor(() -> text(a, R.id.tvState).equals("退货退款-Send back"));
        usable(a);
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_product_list)).getChildCount());
        tap(a.findViewById(R.id.rl_express_trace));
        // The logistics screen opened from this after-sale only has to pass usable; the screen
        // opened with a waybill below checks the copy.
        usable(open(NewAfterSalesLogisticsDetailsActivity.class, next(a, NewAfterSalesLogisticsDetailsActivity.class)));
        // Once the goods are on their way the screen shows the waybill, and its word 复制 copies it.
        NewAfterSalesLogisticsDetailsActivity shipped = open(NewAfterSalesLogisticsDetailsActivity.class, new Intent().putExtra("afterSalesDetail",
                new com.google.gson.Gson().fromJson("{\"apply_type\":\"RETURN_GOODS\",\"status_str\":\"Sent back\",\"express_no\":\"SF777\",\"express_name\":\"SF\",\"express_info_list\":"
                        + "[{\"context\":\"Picked up\",\"time\":\"2026-12-16 10:00:00\"},{\"context\":\"Sent\",\"time\":\"2026-12-16 09:00:00\"}]}", OleAfterSalesDetailData.class)));
        usable(shipped);
        // The tap goes to the label of the copy icon, not to the icon itself.
        tap(label(shipped.findViewById(R.id.iv_delivery_code_copy)));
        assertEquals("运单编号已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        // The after-sale detail a is still open under the screens opened since, so its express
        // entry can be tapped.
        tap(a.findViewById(R.id.ll_input_express));
        OleEditExpressInfoActivity express = open(OleEditExpressInfoActivity.class, next(a, OleEditExpressInfoActivity.class));
        usable(express);
        ((EditText) express.findViewById(R.id.ed_express_num)).setText("SF123");
        tap(express.findViewById(R.id.submit));
        // A submit with only the waybill number filled in must not send anything; the company is
        // filled in next.
        assertTrue(!sent(server, "crv.ole.appV4.historyOrder.oleAfterSaleSendBack"));
        ((EditText) express.findViewById(R.id.ed_express_company)).setText("SF");
        tap(express.findViewById(R.id.submit));
        // The express screen finishes once the send-back succeeds.
        Server.waitFor(() -> express.isFinishing());
        assertTrue(sent(server, "crv.ole.appV4.historyOrder.oleAfterSaleSendBack", "AS100", "SF123"));
        // the detail reloads with the waybill sent, and the request can still be cancelled
        Server.waitFor(() -> count(server, "crv.ole.appV4.historyOrder.newAfterSalesDetail") == 2 && !a.findViewById(R.id.ll_input_express).isShown());
        tap(a.findViewById(R.id.ll_cancel_after_sales));
        confirm();
        Server.waitFor(() -> sent(server, "crv.ole.appV4.historyOrder.cancelAfterSales", "AS100"));
        // The cancellation brings a third load of the detail.
        Server.waitFor(() -> count(server, "crv.ole.appV4.historyOrder.newAfterSalesDetail") == 3);
        assertEquals("取消售后成功", ShadowToast.getTextOfLatestToast());

        // The history orders' after-sale tab: the second of two opens HAS-41's own detail, and 取消申请 cancels HAS-41.
        NewHistoryOrderActivity history = open(NewHistoryOrderActivity.class, new Intent().putExtra("position", 5));
        Server.waitFor(() -> page(history, HistoryCustomerServerFragment.class) != null);
        RecyclerView sales = page(history, HistoryCustomerServerFragment.class).findViewById(R.id.refund_listView);
        // Exactly two children must be attached, so that child 1 is the second row.
        Server.waitFor(() -> sales.getAdapter().getItemCount() == 2 && sales.getChildCount() == 2);
        // HAS-41's two goods stand one under the other, each seen whole as a finger scrolls to it.
        ViewGroup goods = sales.getChildAt(1).findViewById(R.id.ll_order_pdt_list);
        assertEquals(2, goods.getChildCount());
        // Each goods view is dragged into view in turn, because the second may be off screen while
        // the first is shown.
        for (int i = 0; i < 2; i++) {
            View g = goods.getChildAt(i);
            android.graphics.Rect seen = new android.graphics.Rect();
            // Up to four drags of 500 px, stopping as soon as getGlobalVisibleRect reports the
            // goods view's full height.
            for (int drags = 0; drags < 4 && !(g.getGlobalVisibleRect(seen) && seen.height() == g.getHeight()); drags++) {
                dragUp(sales, 500);
            }
            // The message names the goods and the rectangle actually seen, so a failure shows how
            // much was clipped; the width must equal the goods container's width.
            assertTrue(text(g, R.id.name) + " shows " + seen + " of " + g.getWidth() + " x " + g.getHeight() + " px", seen.width() == goods.getWidth() && seen.height() == g.getHeight());
        }
        usable(history);
        tap(sales.getChildAt(1).findViewById(R.id.bnDetail));
        HistoryAfterSaleDetailActivity historyDetail = open(HistoryAfterSaleDetailActivity.class, next(history, HistoryAfterSaleDetailActivity.class));
        Server.waitFor(() -> "售后单号:HAS-41".equals(text(historyDetail, R.id.tx_return_order)));
        assertTrue(sent(server, "crv.ole.appV4.historyOrder.historyAfterSalesDetail", "HAS-41"));
        usable(historyDetail);
        tap(historyDetail.findViewById(R.id.ll_cancel_after_sales));
        confirm();
        // A count of 2 is the first load plus the reload after the cancellation.
        Server.waitFor(() -> count(server, "crv.ole.appV4.historyOrder.historyAfterSalesDetail") == 2);
        assertTrue(sent(server, "crv.ole.appV4.historyOrder.cancelAfterSales", "HAS-41"));
        // Only HAS-41 is cancelled; the other row's after-sale is never sent.
        assertTrue(!sent(server, "crv.ole.appV4.historyOrder.cancelAfterSales", "HAS-42"));
    }

    /**
     * Jobs 90, 91 on the shipped replies: the after-sale applied for on the self-run order opens as its own new
     * record, of the goods, number and reason sent, waiting for review, and the after-sale list shows it first; 取消申请 leaves it
     * cancelled, and the express sent back for the after-sale waiting for review shows in its detail, each after leaving and reopening.
     */
    @Test
    public void applyCancelAndSendBackASelfRunAfterSaleOnTheShippedReplies() {
        // Replaces the server from logIn with the shipped replies; secondReason below reads this
        // one.
        server = CartJobsTest.shipped();
        MyOrderActivity orders = open(MyOrderActivity.class);
        // page(...) is checked for null before its list is read in the same condition, so an
        // absent page cannot throw.
        Server.waitFor(() -> page(orders, MyOrderFragment.class) != null && page(orders, MyOrderFragment.class).<RecyclerView>findViewById(R.id.myOrder_listView).getChildCount() > 0);
        tap(page(orders, MyOrderFragment.class).<RecyclerView>findViewById(R.id.myOrder_listView).getChildAt(0).findViewById(R.id.ll_item));
        OrderInfoActivity order = open(OrderInfoActivity.class, next(orders, OrderInfoActivity.class));
        Server.waitFor(() -> order.findViewById(R.id.fqsh_btn).isShown());
        tap(order.findViewById(R.id.fqsh_btn));
        NewApplyAfterSaleActivity a = open(NewApplyAfterSaleActivity.class, next(order, NewApplyAfterSaleActivity.class));
        ViewGroup offered = a.findViewById(R.id.ll_product_list);
        Server.waitFor(() -> offered.getChildCount() == 2);
        // The first goods' name is kept for comparison with the new after-sale's detail;
        // secondReason ticks exactly this row.
        String goods = text(offered.getChildAt(0), R.id.tx_product_name);
        secondReason(a, "crv.ole.appV4.historyOrder.getOleAfterSalesReason", "crv.ole.appV4.historyOrder.applyOleAfterSale");
        // Waits until the form has started its next screen, which is the new after-sale's detail.
        Server.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        NewAfterSaleDetailActivity applied = open(NewAfterSaleDetailActivity.class, next(a, NewAfterSaleDetailActivity.class));
        // The new after-sale's id, as the reply gave it, is matched against the list rows further
        // on.
        String id = applied.getIntent().getStringExtra("param0");
        Server.waitFor(() -> "仅退款-待审核".equals(text(applied, R.id.tvState)));
        assertEquals("售后单号:" + id + " Wrong item", text(applied, R.id.tx_return_order) + " " + text(applied, R.id.tvTkyy));
        ViewGroup rows = applied.findViewById(R.id.ll_product_list);
        // The detail shows the name converted by ToolUtils.toDBC, so the expected name goes
        // through the same call; the trailing number is the count of product rows, which must be
        // 1.
        assertEquals(ToolUtils.toDBC(goods) + " x2 1", text(rows.getChildAt(0), R.id.name) + " " + text(rows.getChildAt(0), R.id.num) + " " + rows.getChildCount());
        tap(applied.findViewById(R.id.ll_cancel_after_sales));
        confirm();
        Server.waitFor(() -> "仅退款-已取消".equals(text(applied, R.id.tvState)));

        // The express screen is opened directly, with after-sale 114 and shop S001, rather than
        // through a detail.
        OleEditExpressInfoActivity express = open(OleEditExpressInfoActivity.class, new Intent().putExtra("afterSaleNum", "114").putExtra("shopCode", "S001"));
        ((EditText) express.findViewById(R.id.ed_express_num)).setText("SF123");
        ((EditText) express.findViewById(R.id.ed_express_company)).setText("SF");
        tap(express.findViewById(R.id.submit));
        Server.waitFor(() -> express.isFinishing());
        MyOrderActivity sales = open(MyOrderActivity.class, new Intent().putExtra("position", 5));
        // Waits for three items, since the list now holds the after-sale just applied for as well.
        Server.waitFor(() -> page(sales, MyCustomerServerFragment.class) != null
                && page(sales, MyCustomerServerFragment.class).<RecyclerView>findViewById(R.id.refund_listView).getAdapter().getItemCount() == 3);
        RecyclerView rowsOf = page(sales, MyCustomerServerFragment.class).findViewById(R.id.refund_listView);
        // The row index takes only 0 and 2: the first row is the cancelled new after-sale and the
        // third is the one the express was sent for.
        for (int row = 0; row < 3; row += 2) {
            // A row that lies past the bottom has no view holder; up to four 800 px drags bring
            // adapter position row into view.
            for (int drags = 0; drags < 4 && rowsOf.findViewHolderForAdapterPosition(row) == null; drags++) {
                dragUp(rowsOf, 800);
            }
            tap(rowsOf.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.bnDetail));
            NewAfterSaleDetailActivity again = open(NewAfterSaleDetailActivity.class, next(sales, NewAfterSaleDetailActivity.class));
            Server.waitFor(() -> text(again, R.id.tvState).contains("-"));
            // Row 0 must read the cancelled state with the new id, and row 2 the pending state
            // with the waybill and company just sent.
            assertEquals(row == 0 ? "仅退款-已取消 售后单号:" + id : "仅退款-待审核 物流单号：SF123 物流商家：SF",
                    text(again, R.id.tvState) + " " + (row == 0 ? text(again, R.id.tx_return_order) : text(again, R.id.tv_express_no) + " " + text(again, R.id.tv_express_name)));
        }
    }

    /** Job 90 on the shipped replies: the self-run order awaiting pick-up offers 申请售后, which opens the request with its two goods. */
    @Test
    public void requestAfterSaleOnTheShippedReplies() {
        // The shipped replies have three orders; the first opens the order awaiting pick-up.
        server = Jobs.start(Jobs.SHIPPED);
        MyOrderActivity orders = open(MyOrderActivity.class);
        Server.waitFor(() -> page(orders, MyOrderFragment.class) != null);
        RecyclerView list = page(orders, MyOrderFragment.class).findViewById(R.id.myOrder_listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0);
        tap(list.getChildAt(0).findViewById(R.id.ll_item));
        OrderInfoActivity detail = open(OrderInfoActivity.class, next(orders, OrderInfoActivity.class));
        // The wait on the status text makes sure the order detail has loaded before the apply
        // button is tapped.
        Server.waitFor(() -> "待自提".equals(text(detail, R.id.status_conetent)));
        tap(detail.findViewById(R.id.fqsh_btn));
        NewApplyAfterSaleActivity a = open(NewApplyAfterSaleActivity.class, next(detail, NewApplyAfterSaleActivity.class));
        Server.waitFor(() -> ((ViewGroup) a.findViewById(R.id.ll_product_list)).getChildCount() == 2);
        usable(a);
        // The two reasons read apart, and the one picked is sent.
        secondReason(a, "crv.ole.appV4.historyOrder.getOleAfterSalesReason", "crv.ole.appV4.historyOrder.applyOleAfterSale");

        // Job 94: the finished presale order offers 申请售后 in its list.
        tap(orders.findViewById(R.id.tv_pre_sale_tab));
        // The orders screen stays alive beneath the screens opened since, so its presale tab can
        // still be tapped.
        Server.waitFor(() -> page(orders, PreSaleOrderFragment.class) != null
                && page(orders, PreSaleOrderFragment.class).<RecyclerView>findViewById(R.id.myOrder_listView).getChildCount() == 2);
        // The second presale order row's after-sale button opens the presale form.
        tap(page(orders, PreSaleOrderFragment.class).<RecyclerView>findViewById(R.id.myOrder_listView).getChildAt(1).findViewById(R.id.bnShouhou));
        CrvPreSaleApplyAfterSaleActivity presale = open(CrvPreSaleApplyAfterSaleActivity.class, next(orders, CrvPreSaleApplyAfterSaleActivity.class));
        Server.waitFor(() -> ((ViewGroup) presale.findViewById(R.id.ll_product_list)).getChildCount() == 2);
        usable(presale);
        // The same steps as the self-run form, with the presale reason and apply methods.
        secondReason(presale, "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesReason", "crv.ole.appV4.preSaleAftersale.applyCrvPreSaleAfterSale");
    }

    /** Ticks the first goods and 退款 by finger, picks the second of the two reasons, which read apart, and sends the request with it. */
    private void secondReason(Activity a, String reasons, String apply) {
        // Ticks the first goods row; the form must already have its rows.
        tap(((ViewGroup) a.findViewById(R.id.ll_product_list)).getChildAt(0).findViewById(R.id.rl_box));
        // The reasons requests are counted before the refund tick, so the wait sees a new request
        // and not an earlier one.
        long asked = count(server, reasons);
        tap(a.findViewById(R.id.cb_TK));
        Server.waitFor(() -> count(server, reasons) > asked);
        // Wall-clock start of a fixed 500 ms wait, which waitFor polls.
        long sent = System.currentTimeMillis();
        Server.waitFor(() -> System.currentTimeMillis() > sent + 500); // its reply, which clears the reason picked, comes before the pick
        tap(a.findViewById(R.id.rl_reason));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        // The reason dialog must list exactly two rows before the pick.
        Server.waitFor(() -> rows.getChildCount() == 2);
        // If both rows read the same, the message repeats that text.
        assertTrue(words(rows.getChildAt(0)) + " twice", !words(rows.getChildAt(0)).equals(words(rows.getChildAt(1))));
        tap(rows.getChildAt(1).findViewById(R.id.rl_reason));
        tap(a.findViewById(R.id.submit));
        // Waits for the apply request, then checks it carried "Wrong item", the second reason in
        // these replies.
        Server.waitFor(() -> sent(server, apply));
        assertTrue(sent(server, apply, "Wrong item"));
    }

    /** On the shipped replies the history after-sale's logistics name the courier and the waybill, which 复制 copies; the legacy list tells its orders apart; so does the refund tab. */
    @Test
    public void afterSalesOnTheShippedReplies() {
        // Server.start() is used here, and the server field keeps the instance from logIn; no
        // check in this test reads that field.
        Server.start();
        NewHistoryOrderActivity history = open(NewHistoryOrderActivity.class, new Intent().putExtra("position", 5));
        Server.waitFor(() -> page(history, HistoryCustomerServerFragment.class) != null
                && page(history, HistoryCustomerServerFragment.class).<RecyclerView>findViewById(R.id.refund_listView).getChildCount() == 2);
        usable(history);
        tap(page(history, HistoryCustomerServerFragment.class).<RecyclerView>findViewById(R.id.refund_listView).getChildAt(0).findViewById(R.id.bnDetail));
        HistoryAfterSaleDetailActivity detail = open(HistoryAfterSaleDetailActivity.class, next(history, HistoryAfterSaleDetailActivity.class));
        // The express trace bar must be shown before the tap.
        Server.waitFor(() -> detail.findViewById(R.id.rl_express_trace).isShown());
        usable(detail);
        tap(detail.findViewById(R.id.rl_express_trace));
        NewAfterSalesLogisticsDetailsActivity logistics = open(NewAfterSalesLogisticsDetailsActivity.class, next(detail, NewAfterSalesLogisticsDetailsActivity.class));
        usable(logistics);
        assertEquals("SF Express", text(logistics, R.id.logistics_company));
        assertEquals("SF1234567890", text(logistics, R.id.logistics_waybill));
        // The copy is checked by reading the system clipboard's primary clip, first item, as text.
        tap(label(logistics.findViewById(R.id.iv_delivery_code_copy)));
        // The clipboard must hold the waybill exactly as the logistics screen shows it.
        assertEquals("SF1234567890", ((android.content.ClipboardManager) logistics.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());

        // The legacy after-sale list: the mall order offers 再次购买, the presale order wears its tag, and each opens its own detail.
        RefundActivity refunds = open(RefundActivity.class);
        // The legacy list on RefundActivity; its two rows are a mall order and a presale order.
        RecyclerView list = refunds.findViewById(R.id.refund_listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        usable(refunds);
        // Row 0 offers the repeat-buy button and has no presale tag, while row 1 has the tag.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.bnRepeat).getVisibility());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.rl_pre_sale_tag).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.rl_pre_sale_tag).getVisibility());
        tap(list.getChildAt(0).findViewById(R.id.bnDetail));
        // Each row opens a different detail type: row 0 the return detail for 102, row 1 the
        // refund detail for 104.
        assertEquals("102", next(refunds, ReturnDetailActivity.class).getStringExtra("param0"));
        tap(list.getChildAt(1).findViewById(R.id.bnDetail));
        assertEquals("104", next(refunds, RefundDetailActivity.class).getStringExtra("param0"));
        // So do the rows of the refund tab.
        RefundAndAfSalActivity tabs = open(RefundAndAfSalActivity.class);
        Server.waitFor(() -> page(tabs, RefundFragment.class) != null && page(tabs, RefundFragment.class).<RecyclerView>findViewById(R.id.refund_listView).getChildCount() == 2);
        // The tap goes to the row view itself; the second refund row opens the refund detail for
        // 102.
        tap(page(tabs, RefundFragment.class).<RecyclerView>findViewById(R.id.refund_listView).getChildAt(1));
        assertEquals("102", next(tabs, RefundDetailActivity.class).getStringExtra("param0"));

        // The history after-sales give apply types, delivery modes and statuses their readers know.
        RecyclerView sales = page(history, HistoryCustomerServerFragment.class).findViewById(R.id.refund_listView);
        // The history screen opened at the start is still alive, so its list is read again here.
        assertEquals("仅退款-待审核", text(sales.getChildAt(1), R.id.type));
        assertEquals("同城配", text(sales.getChildAt(1), R.id.tx_order_type));
        // The history detail opened earlier still holds its status time line.
        assertEquals("退款预计2天内到账", text(detail, R.id.status_time));

        // The brand-merchant and presale after-sale lists show each row's type and state, and the detail its state.
        MyOrderActivity merchant = open(MyOrderActivity.class, new Intent().putExtra("merchantPostion", 5));
        // Switches to the merchant tab and waits for its two after-sales.
        RecyclerView merchantSales = twoAfterSales(merchant, R.id.tv_merchant_tab, MerchantAfterSaleFragment.class);
        assertEquals("仅退款", text(merchantSales.getChildAt(0), R.id.type));
        assertEquals("待审核", text(merchantSales.getChildAt(0), R.id.state));
        assertEquals("待寄回", text(merchantSales.getChildAt(1), R.id.state));
        tap(merchantSales.getChildAt(1).findViewById(R.id.bnDetail));
        MerchantAfterSaleDetailActivity merchantDetail = open(MerchantAfterSaleDetailActivity.class, next(merchant, MerchantAfterSaleDetailActivity.class));
        // The second merchant row's detail must read the return-and-refund state.
        Server.waitFor(() -> "退货退款-待寄回".equals(text(merchantDetail, R.id.tvState)));
        usable(merchantDetail);

        // The presale list is read through a fresh orders screen opened with the preSalePosition
        // extra.
        RecyclerView presaleSales = twoAfterSales(open(MyOrderActivity.class, new Intent().putExtra("preSalePosition", 5)),
                R.id.tv_pre_sale_tab, CrvPreSaleAfterSaleFragment.class);
        assertEquals("全国配", text(presaleSales.getChildAt(0), R.id.tx_order_type));
        assertEquals("待审核", text(presaleSales.getChildAt(0), R.id.state));
        assertEquals("自提", text(presaleSales.getChildAt(1), R.id.tx_order_type));
        assertEquals("待寄回", text(presaleSales.getChildAt(1), R.id.state));
    }

    /** Jobs 91, 93, 95: on the shipped replies each self-run, history, merchant and presale after-sale row opens its own after-sale; the 待审核 one (and the self-run 待寄回 one) offers 取消申请. Jobs 93, 95: the merchant and presale ones read their own order's (108, 106) number, goods and refund. */
    @Test
    public void afterSaleRowsOpenTheirOwnOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        // Each entry holds the intent extra name, the tab view id, the list fragment class and the
        // detail activity class, read by index below.
        Object[][] kinds = {{"merchantPostion", R.id.tv_merchant_tab, MerchantAfterSaleFragment.class, MerchantAfterSaleDetailActivity.class},
                {"preSalePosition", R.id.tv_pre_sale_tab, CrvPreSaleAfterSaleFragment.class, CrvPreSaleAfterSaleDetailActivity.class}};
        for (Object[] kind : kinds) {
            MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra((String) kind[0], 5));
            RecyclerView sales = twoAfterSales(orders, (Integer) kind[1], (Class<?>) kind[2]);
            Class<? extends Activity> type = (Class<? extends Activity>) kind[3];
            for (String state : new String[] {"仅退款-待审核", "退货退款-待寄回"}) {
                // The 待审核 state is always on row 0 and the other state on row 1.
                tap(sales.getChildAt(state.endsWith("待审核") ? 0 : 1).findViewById(R.id.bnDetail));
                Activity detail = open(type, next(orders, type));
                Server.waitFor(() -> state.equals(text(detail, R.id.tvState)));
                // The cancel control must be shown exactly when the after-sale is pending review.
                assertEquals(state.endsWith("待审核"), detail.findViewById(R.id.tx_qxsq).isShown());
                // Its reason is one the form offers
                assertEquals(state.endsWith("待审核") ? "Damaged" : "Wrong item", text(detail, R.id.tvTkyy));
                usable(detail);
                // each reads its own order's number (merchant 108, presale 106), and each goods' refund its price x number, in its detail and its row (names shown full-width)
                String goods = "Green tea 250g¥118.00Sparkling water 6x330ml¥72.00";
                // NFKC folds full-width characters to their plain forms, so the screen text can
                // match the ASCII expectation; the expected order number depends on whether the
                // detail is the presale one.
                assertEquals((type == CrvPreSaleAfterSaleDetailActivity.class ? "202612060106" : "202612080108") + " ¥190.00 " + goods, text(detail, R.id.tvDdh) + " "
                        + text(detail, R.id.tx_return_cash) + " " + java.text.Normalizer.normalize(words(detail.findViewById(R.id.ll_product_list)), java.text.Normalizer.Form.NFKC));
                // The list row's text, normalized the same way, must also contain both goods with
                // their refunds.
                String row = java.text.Normalizer.normalize(words(sales.getChildAt(state.endsWith("待审核") ? 0 : 1)), java.text.Normalizer.Form.NFKC);
                assertTrue(row, row.contains(goods));
            }
        }
        // Each entry holds the orders activity, the after-sale fragment and the detail activity
        // class.
        Object[][] selfRun = {{MyOrderActivity.class, MyCustomerServerFragment.class, NewAfterSaleDetailActivity.class},
                {NewHistoryOrderActivity.class, HistoryCustomerServerFragment.class, HistoryAfterSaleDetailActivity.class}};
        for (Object[] kind : selfRun) {
            FragmentActivity orders = open((Class<? extends FragmentActivity>) kind[0], new Intent().putExtra("position", 5));
            Class<?> tab = (Class<?>) kind[1];
            Server.waitFor(() -> page(orders, tab) != null && page(orders, tab).<RecyclerView>findViewById(R.id.refund_listView).getChildCount() == 2);
            usable(orders);
            Class<? extends Activity> type = (Class<? extends Activity>) kind[2];
            for (int row = 0; row < 2; row++) {
                tap(page(orders, tab).<RecyclerView>findViewById(R.id.refund_listView).getChildAt(row).findViewById(R.id.bnDetail));
                Activity detail = open(type, next(orders, type));
                // Expected order numbers by row: row 0 gives 202612010001, row 1 gives
                // 202612010002.
                String order = "20261201000" + (row + 1);
                Server.waitFor(() -> order.equals(text(detail, R.id.tvDdh)));
                // Every self-run detail shows the cancel bar; the history detail shows it only for
                // row 1.
                assertEquals(row == 1 || type == NewAfterSaleDetailActivity.class, detail.findViewById(R.id.ll_cancel_after_sales).isShown());
                // The refund is its goods' own, price x number
                ViewGroup goods = detail.findViewById(R.id.ll_product_list);
                // Sums price times number over the detail's goods rows and compares the result
                // with the refund shown.
                double sum = 0;
                for (int k = 0; k < goods.getChildCount(); k++) {
                    // The greedy .*¥ removes everything up to the last ¥, and substring(1) drops
                    // the number text's first character: "¥59.00" and "x2" give 59.0 × 2 = 118.0.
                    sum += Double.parseDouble(text(goods.getChildAt(k), R.id.price).replaceAll(".*¥", "")) * Integer.parseInt(text(goods.getChildAt(k), R.id.num).substring(1));
                }
                // The expected text uses Double's toString, so a sum of 190 must appear as
                // "¥190.0" exactly.
                assertEquals("¥" + sum, text(detail, R.id.tx_return_cash));
                usable(detail);
            }
        }
    }

    /** Taps the orders' tab by finger and waits for its after-sale list of two. */
    private static RecyclerView twoAfterSales(MyOrderActivity orders, int tab, Class<?> type) {
        // The tab is tapped even when the intent already carries its position extra.
        tap(orders.findViewById(tab));
        Server.waitFor(() -> page(orders, type) != null && page(orders, type).<RecyclerView>findViewById(R.id.refund_listView).getChildCount() == 2);
        usable(orders);
        // The list is fetched again after the wait, from the page that now exists.
        return page(orders, type).findViewById(R.id.refund_listView);
    }

    @Test
    public void requestAfterSaleOnMerchantOrder() {
        // The order has MSPU1 with quantity 2 and MSPU2 with quantity 1.
        MerchantApplyAfterSaleActivity a = applyFormOf("[{\"spuCode\":\"MSPU1\",\"quantity\":2},{\"spuCode\":\"MSPU2\",\"quantity\":1}]");
        ViewGroup products = a.findViewById(R.id.ll_product_list);
        // The refund amount is shown before any goods is ticked.
        assertEquals("¥30.5", text(a, R.id.tx_tk));
        // Ticks the second row, so the request must carry MSPU2.
        tap(products.getChildAt(1).findViewById(R.id.rl_box));
        Server.waitFor(() -> reasonList(a) != null);
        // The reasons list from before the refund tick is kept, to be compared by identity below.
        Object returnReasons = reasonList(a);
        tap(a.findViewById(R.id.cb_TK));
        // the refund's reasons replace the list when they come, and with it a reason picked before
        Server.waitFor(() -> sent(server, "crv.ole.merchantAftersale.getCrvAfterSalesReason", "11") && reasonList(a) != returnReasons);
        // The prompt shows again, because the new list has cleared the reason picked before.
        assertEquals("选择申请原因", text(a, R.id.tx_reason));
        tap(a.findViewById(R.id.submit));
        // Without a reason, a submit must not reach the server.
        assertTrue(!sent(server, "crv.ole.merchantAftersale.applyAfterSale"));
        tap(a.findViewById(R.id.rl_reason));
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        Server.waitFor(() -> reasons.getChildCount() == 2);
        usable(reasons.getRootView());
        readable(reasons.getRootView());
        tap(reasons.getChildAt(0).findViewById(R.id.rl_reason));
        Server.waitFor(() -> "Damaged".equals(text(a, R.id.tx_reason)));
        usable(a);
        tap(a.findViewById(R.id.submit));
        Server.waitFor(() -> a.isFinishing());
        // The request carries the order, the chosen reason, the ticked goods and the REFUND type.
        assertTrue(sent(server, "crv.ole.merchantAftersale.applyAfterSale", "MO200", "Damaged", "MSPU2", "REFUND"));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** A row asks for the goods the row shows, though the order lists its products in another order. */
    @Test
    public void aRowRefundsItsOwnGoodsWhateverTheOrderOfTheOrdersProducts() {
        // The products are listed with MSPU2 first, yet the form's first row shows Tea.
        ViewGroup products = applyFormOf("[{\"spuCode\":\"MSPU2\",\"quantity\":1},{\"spuCode\":\"MSPU1\",\"quantity\":2}]").findViewById(R.id.ll_product_list);
        assertEquals("Tea", text(products.getChildAt(0), R.id.tx_product_name));
        tap(products.getChildAt(0).findViewById(R.id.rl_box));
        // Waits for the amount request for MO200, which the tick of the first row causes.
        Server.waitFor(() -> sent(server, "crv.ole.merchantAftersale.getAfterSaleAmount", "MO200"));
        // That request carries only MSPU1, so each row follows its own goods and not the products'
        // position in the order.
        assertTrue("the amount is asked for the row's goods", sent(server, "crv.ole.merchantAftersale.getAfterSaleAmount", "MSPU1")
                && !sent(server, "crv.ole.merchantAftersale.getAfterSaleAmount", "MSPU2"));
    }

    /** The after-sale form of merchant order MO200 listing the products given, once its two goods rows are in. */
    private static MerchantApplyAfterSaleActivity applyFormOf(String products) {
        // The order is built from JSON with Gson and holds only an id and the given products.
        MerchantOrderInfo order = new com.google.gson.Gson().fromJson("{\"id\":\"MO200\",\"products\":" + products + "}", MerchantOrderInfo.class);
        MerchantApplyAfterSaleActivity a = open(MerchantApplyAfterSaleActivity.class, new Intent().putExtra("data", order));
        // Returns only once both goods rows are attached, so callers can tap either one.
        Server.waitFor(() -> ((ViewGroup) a.findViewById(R.id.ll_product_list)).getChildCount() == 2);
        return a;
    }

    /** The reasons the screen last received (the code keeps them to itself). */
    private static Object reasonList(MerchantApplyAfterSaleActivity a) {
        try {
            // The private field reasonList is read by reflection; renaming that field makes this
            // helper throw.
            java.lang.reflect.Field reasons = MerchantApplyAfterSaleActivity.class.getDeclaredField("reasonList");
            reasons.setAccessible(true);
            return reasons.get(a);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an IllegalStateException, so the test fails with the
            // cause attached.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void trackOrCancelMerchantAfterSaleAndSendGoodsBack() {
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("merchantPostion", 5));
        // The merchant tab is tapped even though the intent carries merchantPostion.
        tap(orders.findViewById(R.id.tv_merchant_tab));
        Server.waitFor(() -> page(orders, MerchantAfterSaleFragment.class) != null);
        RecyclerView list = page(orders, MerchantAfterSaleFragment.class).findViewById(R.id.refund_listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        usable(orders);
        tap(list.getChildAt(0).findViewById(R.id.bnDetail));
        Intent detail = next(orders, MerchantAfterSaleDetailActivity.class);
        // The first row's detail is for after-sale MA1.
        assertEquals("MA1", detail.getStringExtra("param0"));

        MerchantAfterSaleDetailActivity a = open(MerchantAfterSaleDetailActivity.class, detail);
        Server.waitFor(() -> text(a, R.id.tx_return_order).equals("售后单号:MA1"));
        usable(a);
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_product_list)).getChildCount());
        // The pending after-sale offers cancel and hides the express entry.
        assertEquals(View.VISIBLE, a.findViewById(R.id.tx_qxsq).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tx_txwl).getVisibility());
        tap(a.findViewById(R.id.tx_qxsq));
        // The cancellation is confirmed by its toast before the request is checked.
        Server.waitFor(() -> "取消售后申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent(server, "crv.ole.merchantAftersale.cancelAfterSale", "MA1"));

        // The detail opens this screen with the after-sale id when the request waits for the goods.
        MerchantEditExpressInfoActivity express = open(MerchantEditExpressInfoActivity.class, new Intent().putExtra("afterSaleNum", "MA1"));
        usable(express);
        ((EditText) express.findViewById(R.id.ed_express_company)).setText("SF");
        // The company alone is filled in, so this submit must send nothing; the number comes next.
        tap(express.findViewById(R.id.submit));
        assertTrue(!sent(server, "crv.ole.merchantAftersale.sendBack"));
        ((EditText) express.findViewById(R.id.ed_express_num)).setText("SF9");
        tap(express.findViewById(R.id.submit));
        Server.waitFor(() -> express.isFinishing());
        // The send-back carries the after-sale id and the waybill.
        assertTrue(sent(server, "crv.ole.merchantAftersale.sendBack", "MA1", "SF9"));
    }

    /**
     * Jobs 92 to 95 on the shipped replies: 申请售后 on the finished merchant and presale order's goods makes an
     * after-sale of its own, of those goods, their number and the reason sent, waiting for review, which the order's reopened detail
     * offers as 售后详情 and the after-sale list shows first; 取消申请 leaves it closed, and the express sent back for the after-sale of
     * the files waiting for review shows in its detail, each after leaving and reopening.
     */
    @Test
    public void applyCancelAndSendBackMerchantAndPresaleAfterSalesOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        // The arrays run in parallel, indexed by i: 0 is merchant and 1 is presale.
        int[] tabs = {R.id.tv_merchant_tab, R.id.tv_pre_sale_tab};
        String[] positions = {"merchantPostion", "preSalePosition"};
        // Each row lists the order list fragment, the order detail, the apply form, the after-sale
        // list fragment and the after-sale detail.
        Class<?>[][] screens = {{MerchantOrderFragment.class, MerchantOrderInfoActivity.class, MerchantApplyAfterSaleActivity.class, MerchantAfterSaleFragment.class, MerchantAfterSaleDetailActivity.class},
                {PreSaleOrderFragment.class, CrvPreSaleOrderInfoActivity.class, CrvPreSaleApplyAfterSaleActivity.class, CrvPreSaleAfterSaleFragment.class, CrvPreSaleAfterSaleDetailActivity.class}};
        String[][] methods = {{"crv.ole.merchantAftersale.getCrvAfterSalesReason", "crv.ole.merchantAftersale.applyAfterSale"},
                {"crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesReason", "crv.ole.appV4.preSaleAftersale.applyCrvPreSaleAfterSale"}};
        for (int i = 0; i < 2; i++) {
            Class<?>[] s = screens[i];
            // A fresh orders screen for each kind; its tab selects the kind.
            MyOrderActivity orders = open(MyOrderActivity.class);
            tap(orders.findViewById(tabs[i]));
            Server.waitFor(() -> page(orders, s[0]) != null && page(orders, s[0]).<RecyclerView>findViewById(R.id.myOrder_listView).getChildCount() == 2);
            // The second order row, the finished order, is opened.
            tap(page(orders, s[0]).<RecyclerView>findViewById(R.id.myOrder_listView).getChildAt(1).findViewById(R.id.ll_item));
            Activity order = open((Class<? extends Activity>) s[1], next(orders, s[1]));
            Server.waitFor(() -> "待评价".equals(text(order, R.id.status_conetent)));
            // The first goods row's apply button opens the form.
            tap(((ViewGroup) order.findViewById(R.id.info_list)).getChildAt(0).findViewById(R.id.tx_apply_after_sale));
            Activity form = open((Class<? extends Activity>) s[2], next(order, s[2]));
            Server.waitFor(() -> ((ViewGroup) form.findViewById(R.id.ll_product_list)).getChildCount() == 2);
            String goods = text(((ViewGroup) form.findViewById(R.id.ll_product_list)).getChildAt(0), R.id.tx_product_name);
            secondReason(form, methods[i][0], methods[i][1]);
            // The form finishes after a successful apply.
            Server.waitFor(() -> form.isFinishing());

            // The orders list is still there, so the same order is opened again to see its new
            // state.
            tap(page(orders, s[0]).<RecyclerView>findViewById(R.id.myOrder_listView).getChildAt(1).findViewById(R.id.ll_item));
            Activity reopened = open((Class<? extends Activity>) s[1], next(orders, s[1]));
            ViewGroup rows = reopened.findViewById(R.id.info_list);
            // The second info row now offers the detail of the new after-sale, while the first
            // still offers apply.
            Server.waitFor(() -> rows.getChildCount() == 2 && "售后详情".equals(text(rows.getChildAt(1), R.id.tx_apply_after_sale)));
            assertEquals("申请售后", text(rows.getChildAt(0), R.id.tx_apply_after_sale));
            assertTrue(words(rows.getChildAt(1)), words(rows.getChildAt(1)).contains(goods));
            tap(rows.getChildAt(1).findViewById(R.id.tx_apply_after_sale));
            Activity applied = open((Class<? extends Activity>) s[4], next(reopened, s[4]));
            // The id comes from the intent that started the after-sale detail.
            String id = applied.getIntent().getStringExtra("param0");
            Server.waitFor(() -> "仅退款-待审核".equals(text(applied, R.id.tvState)));
            assertEquals("售后单号:" + id + " Wrong item", text(applied, R.id.tx_return_order) + " " + text(applied, R.id.tvTkyy));
            assertEquals(1, ((ViewGroup) applied.findViewById(R.id.ll_product_list)).getChildCount());
            // The product row shows the name converted by ToolUtils.toDBC.
            assertTrue(words(applied.findViewById(R.id.ll_product_list)), words(applied.findViewById(R.id.ll_product_list)).contains(ToolUtils.toDBC(goods)));
            tap(applied.findViewById(R.id.tx_qxsq));
            // Cancelling leaves the after-sale closed.
            Server.waitFor(() -> "仅退款-已关闭退款".equals(text(applied, R.id.tvState)));

            // The express screen is opened directly, with after-sale 103, shop S001 and orderType
            // 1.
            Activity express = open((Class<? extends Activity>) (i == 0 ? MerchantEditExpressInfoActivity.class : CrvPreSaleEditExpressInfoActivity.class),
                    new Intent().putExtra("afterSaleNum", "103").putExtra("shopId", "S001").putExtra("orderType", 1));
            ((EditText) express.findViewById(R.id.ed_express_num)).setText("SF9");
            ((EditText) express.findViewById(R.id.ed_express_company)).setText("SF");
            tap(express.findViewById(R.id.submit));
            Server.waitFor(() -> express.isFinishing());
            MyOrderActivity sales = open(MyOrderActivity.class, new Intent().putExtra(positions[i], 5));
            tap(sales.findViewById(tabs[i]));
            // Waits for three items and at least two attached rows, since both row 0 and row 1 are
            // tapped.
            Server.waitFor(() -> page(sales, s[3]) != null && page(sales, s[3]).<RecyclerView>findViewById(R.id.refund_listView).getAdapter().getItemCount() == 3
                    && page(sales, s[3]).<RecyclerView>findViewById(R.id.refund_listView).getChildCount() > 1);
            RecyclerView rowsOf = page(sales, s[3]).findViewById(R.id.refund_listView);
            // The newest after-sale, now closed, is the list's first row.
            assertEquals("已关闭退款", text(rowsOf.getChildAt(0), R.id.state));
            for (int row = 0; row < 2; row++) {
                tap(rowsOf.getChildAt(row).findViewById(R.id.bnDetail));
                Activity again = open((Class<? extends Activity>) s[4], next(sales, s[4]));
                Server.waitFor(() -> text(again, R.id.tvState).contains("-"));
                // Row 0 must read closed with the new id, and row 1 pending with the waybill and
                // company sent above.
                assertEquals(row == 0 ? "仅退款-已关闭退款 售后单号:" + id : "仅退款-待审核 快递单号：SF9 物流商家：SF",
                        text(again, R.id.tvState) + " " + (row == 0 ? text(again, R.id.tx_return_order) : text(again, R.id.tx_express_mum) + " " + text(again, R.id.tx_express_company)));
            }
        }
    }

    /**
     * Jobs 91, 93 and 95 on the shipped replies: a self-run, a merchant and a presale after-sale each wait for the
     * goods (待寄回) in their list row and detail, whose 填写物流信息 sends them back; the express number and company sent show in its
     * detail after leaving and reopening it.
     */
    @Test
    public void sendBackAfterSalesWaitingForTheGoodsOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        // Each entry holds the extra name, the tab id (0 for self-run, whose tab is never tapped),
        // the list fragment, the detail, the express entry view id, the express activity, and the
        // views for the waybill and company.
        Object[][] kinds = {{"position", 0, MyCustomerServerFragment.class, NewAfterSaleDetailActivity.class, R.id.ll_input_express, OleEditExpressInfoActivity.class, R.id.tv_express_no, R.id.tv_express_name},
                {"merchantPostion", R.id.tv_merchant_tab, MerchantAfterSaleFragment.class, MerchantAfterSaleDetailActivity.class, R.id.tx_txwl, MerchantEditExpressInfoActivity.class, R.id.tx_express_mum, R.id.tx_express_company},
                {"preSalePosition", R.id.tv_pre_sale_tab, CrvPreSaleAfterSaleFragment.class, CrvPreSaleAfterSaleDetailActivity.class, R.id.tx_txwl, CrvPreSaleEditExpressInfoActivity.class, R.id.tx_express_mum, R.id.tx_express_company}};
        for (int k = 0; k < kinds.length; k++) {
            Object[] kind = kinds[k];
            Class<?> tab = (Class<?>) kind[2];
            Class<? extends Activity> type = (Class<? extends Activity>) kind[3];
            // A distinct waybill for each kind: SF80, SF81, SF82.
            String number = "SF8" + k;
            // Visit 0 sends the express, and visit 1 reopens the detail to read it back.
            for (int visit = 0; visit < 2; visit++) {
                MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra((String) kind[0], 5));
                // Only the merchant and presale kinds need their tab tapped.
                if (k > 0) {
                    twoAfterSales(orders, (Integer) kind[1], tab);
                }
                Server.waitFor(() -> page(orders, tab) != null && page(orders, tab).<RecyclerView>findViewById(R.id.refund_listView).getChildCount() == 2);
                // the self-run one is the first row (107), the merchant and presale ones the second (106)
                View row = page(orders, tab).<RecyclerView>findViewById(R.id.refund_listView).getChildAt(k == 0 ? 0 : 1);
                assertTrue(words(row), words(row).contains("待寄回"));
                tap(row.findViewById(R.id.bnDetail));
                Activity detail = open(type, next(orders, type));
                Server.waitFor(() -> "退货退款-待寄回".equals(text(detail, R.id.tvState)));
                usable(detail);
                if (visit == 1) {
                    // Everything up to the last full-width colon is stripped from each label, so
                    // "label：SF80" gives "SF80"; both values must be the ones sent on visit 0.
                    assertEquals(number + " YT", text(detail, (Integer) kind[6]).replaceAll(".*：", "") + " " + text(detail, (Integer) kind[7]).replaceAll(".*：", ""));
                } else {
                    tap(detail.findViewById((Integer) kind[4]));
                    Activity express = open((Class<? extends Activity>) kind[5], next(detail, (Class<?>) kind[5]));
                    ((EditText) express.findViewById(R.id.ed_express_num)).setText(number);
                    ((EditText) express.findViewById(R.id.ed_express_company)).setText("YT");
                    tap(express.findViewById(R.id.submit));
                    Server.waitFor(() -> express.isFinishing());
                }
            }
        }
    }

    /**
     * Jobs 92 and 93 on data whose merchant order lists no after-sale goods and none of whose after-sales waits
     * for review (data/aftersale-none-taken): 申请售后 on its goods makes an after-sale of its own, waiting for review, which the
     * order's detail, opened again, offers as 售后详情.
     */
    @Test
    public void applyOnAnOrderWithoutAfterSaleGoods() {
        // The data set in which the merchant order has no after-sale goods and no pending
        // after-sale.
        server = Jobs.start("aftersale-none-taken");
        MerchantOrderInfoActivity order = open(MerchantOrderInfoActivity.class, new Intent().putExtra("id", "MO200"));
        // Both info rows must be laid out before the first row's apply button is tapped.
        Server.waitFor(() -> ((ViewGroup) order.findViewById(R.id.info_list)).getChildCount() == 2);
        tap(((ViewGroup) order.findViewById(R.id.info_list)).getChildAt(0).findViewById(R.id.tx_apply_after_sale));
        Activity form = open(MerchantApplyAfterSaleActivity.class, next(order, MerchantApplyAfterSaleActivity.class));
        Server.waitFor(() -> ((ViewGroup) form.findViewById(R.id.ll_product_list)).getChildCount() == 2);
        // secondReason uses the server assigned above for its request checks.
        secondReason(form, "crv.ole.merchantAftersale.getCrvAfterSalesReason", "crv.ole.merchantAftersale.applyAfterSale");
        Server.waitFor(() -> form.isFinishing());

        // A fresh order detail, opened with the same id, shows the state after the apply.
        MerchantOrderInfoActivity reopened = open(MerchantOrderInfoActivity.class, new Intent().putExtra("id", "MO200"));
        ViewGroup rows = reopened.findViewById(R.id.info_list);
        Server.waitFor(() -> rows.getChildCount() == 2 && "售后详情".equals(text(rows.getChildAt(1), R.id.tx_apply_after_sale)));
        // The first row, Cup, still offers apply, and the second row, Tea, is the one now offering
        // its detail.
        assertEquals("Cup 申请售后 Tea", text(rows.getChildAt(0), R.id.name) + " " + text(rows.getChildAt(0), R.id.tx_apply_after_sale) + " " + text(rows.getChildAt(1), R.id.name));
        tap(rows.getChildAt(1).findViewById(R.id.tx_apply_after_sale));
        MerchantAfterSaleDetailActivity applied = open(MerchantAfterSaleDetailActivity.class, next(reopened, MerchantAfterSaleDetailActivity.class));
        Server.waitFor(() -> "仅退款-待审核".equals(text(applied, R.id.tvState)));
        // The new after-sale has id 501 from the reply, the chosen reason, and a shown cancel
        // control.
        assertEquals("售后单号:501 Wrong item true", text(applied, R.id.tx_return_order) + " " + text(applied, R.id.tvTkyy) + " " + applied.findViewById(R.id.tx_qxsq).isShown());
    }

    /** Jobs 93 and 95 on the shipped replies: the logistics page an after-sale opens keeps its product picture to its size once it has come. */
    @Test
    public void trackAfterSaleDeliveriesOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        logistics(open(MerchantAfterSaleDetailActivity.class, new Intent().putExtra("param0", "MA1")), MerchantOrderLogisticsDetailsActivity.class);
        logistics(open(CrvPreSaleAfterSaleDetailActivity.class, new Intent().putExtra("param0", "PA1")), CrvPreSaleOrderLogisticsDetailsActivity.class);
    }

    /** Taps the detail's logistics by finger and checks the page it opens once its picture has come. */
    private static void logistics(Activity detail, Class<? extends Activity> type) {
        // The logistics bar must be shown before it is tapped.
        Server.waitFor(() -> detail.findViewById(R.id.ll_logic_info).isShown());
        tap(detail.findViewById(R.id.ll_logic_info));
        Activity a = open(type, next(detail, type));
        // The product image counts as loaded once its drawable is a GlideDrawable.
        Server.waitFor(() -> ((ImageView) a.findViewById(R.id.im_product)).getDrawable() instanceof GlideDrawable);
        usable(a);
    }

    @Test
    public void requestAfterSaleOnPresaleOrder() {
        // The presale order PO300 carries preSaleType 1 and two goods with quantity 1 each.
        CrvPreSaleOrderInfo order = new com.google.gson.Gson().fromJson("{\"id\":\"PO300\",\"preSaleType\":1,\"products\":"
                + "[{\"spuCode\":\"PSPU1\",\"quantity\":1},{\"spuCode\":\"PSPU2\",\"quantity\":1}]}", CrvPreSaleOrderInfo.class);
        CrvPreSaleApplyAfterSaleActivity a = open(CrvPreSaleApplyAfterSaleActivity.class, new Intent().putExtra("data", order));
        ViewGroup products = a.findViewById(R.id.ll_product_list);
        Server.waitFor(() -> products.getChildCount() == 2);
        // The refund amount is shown before any goods is ticked.
        assertEquals("¥88.0", text(a, R.id.tx_tk));
        tap(products.getChildAt(0).findViewById(R.id.rl_box));
        tap(a.findViewById(R.id.cb_TK));
        // The refund reasons request carries "13", and the prompt still shows while it is pending.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesReason", "13") && "选择申请原因".equals(text(a, R.id.tx_reason)));
        tap(a.findViewById(R.id.submit));
        // Without a reason, a submit must not reach the server.
        assertTrue(!sent(server, "crv.ole.appV4.preSaleAftersale.applyCrvPreSaleAfterSale"));
        tap(a.findViewById(R.id.rl_reason));
        RecyclerView reasons = ShadowDialog.getLatestDialog().findViewById(R.id.recycler);
        Server.waitFor(() -> reasons.getChildCount() == 2);
        usable(reasons.getRootView());
        readable(reasons.getRootView());
        // Picks the second reason, which the next wait expects.
        tap(reasons.getChildAt(1).findViewById(R.id.rl_reason));
        Server.waitFor(() -> "Late delivery".equals(text(a, R.id.tx_reason)));
        usable(a);
        tap(a.findViewById(R.id.submit));
        Server.waitFor(() -> a.isFinishing());
        // The request carries the order, the reason, the first row's goods PSPU1 and the REFUND
        // type.
        assertTrue(sent(server, "crv.ole.appV4.preSaleAftersale.applyCrvPreSaleAfterSale", "PO300", "Late delivery", "PSPU1", "REFUND"));
    }

    @Test
    public void trackOrCancelPresaleAfterSaleAndSendGoodsBack() {
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("preSalePosition", 5));
        // The presale tab is tapped even though the intent carries preSalePosition.
        tap(orders.findViewById(R.id.tv_pre_sale_tab));
        Server.waitFor(() -> page(orders, CrvPreSaleAfterSaleFragment.class) != null);
        RecyclerView list = page(orders, CrvPreSaleAfterSaleFragment.class).findViewById(R.id.refund_listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        usable(orders);
        tap(list.getChildAt(0).findViewById(R.id.bnDetail));
        Intent detail = next(orders, CrvPreSaleAfterSaleDetailActivity.class);
        assertEquals("PA1", detail.getStringExtra("param0"));

        CrvPreSaleAfterSaleDetailActivity a = open(CrvPreSaleAfterSaleDetailActivity.class, detail);
        Server.waitFor(() -> text(a, R.id.tx_return_order).equals("售后单号:PA1"));
        usable(a);
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_product_list)).getChildCount());
        // The detail request carries the after-sale id, the shop SH2 and the type 2.
        assertTrue(sent(server, "crv.ole.appV4.preSaleAftersale.getCrvPreSaleAfterSalesOrderDetail", "PA1", "SH2", "2"));
        tap(a.findViewById(R.id.tx_qxsq));
        // The cancel request carries only the after-sale id.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.preSaleAftersale.cancelCrvPreSaleAfterSale", "PA1"));

        // The detail opens this screen with these extras when the request waits for the goods.
        CrvPreSaleEditExpressInfoActivity express = open(CrvPreSaleEditExpressInfoActivity.class,
                new Intent().putExtra("afterSaleNum", "PA1").putExtra("shopId", "SH2").putExtra("orderType", 2));
        usable(express);
        ((EditText) express.findViewById(R.id.ed_express_num)).setText("YT7");
        ((EditText) express.findViewById(R.id.ed_express_company)).setText("YT");
        tap(express.findViewById(R.id.submit));
        // The send-back carries the after-sale id, the waybill and the shop id from the extras.
        Server.waitFor(() -> sent(server, "crv.ole.appV4.preSaleAftersale.crvPreSaleSendBack", "PA1", "YT7", "SH2"));
    }

    @Test
    public void legacyRefundRequestAndReturnShipping() {
        HistoryOrderActivity orders = open(HistoryOrderActivity.class, new Intent().putExtra("position", 0));
        Server.waitFor(() -> page(orders, HistoryOrderFragment.class) != null);
        RecyclerView list = page(orders, HistoryOrderFragment.class).findViewById(R.id.myOrder_listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);
        usable(orders);
        // The first legacy order row's after-sale button opens the request form.
        tap(list.getChildAt(0).findViewById(R.id.bnShouhou));
        AfterSaleActivity a = open(AfterSaleActivity.class, next(orders, AfterSaleActivity.class));
        usable(a);
        // The form shows the order number it was opened for.
        assertEquals("L5001", text(a, R.id.tk));
        tap(a.findViewById(R.id.submit));
        // An empty reason gets a toast on submit.
        assertEquals("请填写售后原因", ShadowToast.getTextOfLatestToast());
        idle();
        ((EditText) a.findViewById(R.id.content)).setText("Box was open");
        ((android.widget.CheckBox) a.findViewById(R.id.cb_TKTH)).setChecked(true);
        // With a reason typed and the return box checked, the submit goes through and closes the
        // form.
        tap(a.findViewById(R.id.submit));
        Server.waitFor(() -> a.isFinishing());
        assertTrue(sent(server, "crv.ole.app.aftersale.createReturnOrder", "L5001", "Box was open"));
        // A successful request starts the success screen.
        assertNotNull(next(a, AfterSaleSuccessActivity.class));

        RefundActivity returns = open(RefundActivity.class);
        RecyclerView returnList = returns.findViewById(R.id.refund_listView);
        Server.waitFor(() -> returnList.getChildCount() == 2);
        usable(returns);
        // The first return row offers the waybill entry.
        tap(returnList.getChildAt(0).findViewById(R.id.bnInputWL));
        AfterOrderWLActivity wl = open(AfterOrderWLActivity.class, next(returns, AfterOrderWLActivity.class));
        usable(wl);
        ((EditText) wl.findViewById(R.id.order_id_edt)).setText("SF555");
        tap(wl.findViewById(R.id.order_comment));
        // A waybill without a company gets a toast.
        assertEquals("请选择物流公司", ShadowToast.getTextOfLatestToast());
        idle();
        tap(wl.findViewById(R.id.order_wl_layout));
        // The companies come in an AlertDialog; clickOnItem(0) on its shadow picks the first
        // company.
        android.app.AlertDialog companies = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        usable(companies.getWindow().getDecorView());
        shadowOf(companies).clickOnItem(0);
        idle();
        tap(wl.findViewById(R.id.order_comment));
        Server.waitFor(() -> wl.isFinishing());
        // The delivery info is sent for return RA1 with the typed waybill.
        assertTrue(sent(server, "crv.ole.app.aftersale.addDeliveryInfo", "RA1", "SF555"));
    }

    @Test
    public void legacyAfterSaleListAndDetails() {
        RefundActivity a = open(RefundActivity.class);
        RecyclerView list = a.findViewById(R.id.refund_listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        usable(a);
        // The legacy list was loaded through getAfterSaleOrders.
        assertTrue(sent(server, "crv.ole.appV4.aftersale.getAfterSaleOrders"));
        // Only the first row offers the waybill entry.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.bnInputWL).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.bnInputWL).getVisibility());
        assertFullWidth(list);
        tap(list.getChildAt(0).findViewById(R.id.bnDetail));
        Intent returnDetail = next(a, ReturnDetailActivity.class);
        // The first row opens the return detail for RA1, and the second opens the refund detail.
        assertEquals("RA1", returnDetail.getStringExtra("param0"));
        tap(list.getChildAt(1).findViewById(R.id.bnDetail));
        Intent refundDetail = next(a, RefundDetailActivity.class);
        assertNotNull(refundDetail);

        // The return detail has a title and scrolls to 查看物流 and 填写退货单号; its call and chat say what they do.
        ReturnDetailActivity back = open(ReturnDetailActivity.class, returnDetail);
        // The waybill entry must be visible before the screen is checked as usable.
        Server.waitFor(() -> back.findViewById(R.id.txtkdh_layout).getVisibility() == View.VISIBLE);
        usable(back);
        // The text gathered from the whole window includes the title.
        assertTrue(words(back.getWindow().getDecorView()).contains("退货详情"));
        tap(back.findViewById(R.id.txtkdh_tv));
        // Both bars pass on ids of their own: the return's id for the waybill entry and the order
        // number for logistics.
        assertEquals("RA1", next(back, AfterOrderWLActivity.class).getStringExtra("param0"));
        tap(back.findViewById(R.id.tvWuLiu));
        assertEquals("L5001", next(back, LogisticsDetailsActivity.class).getStringExtra("param0"));
        callAndChat(back, R.id.help_call, R.id.help_kefu);

        RefundDetailActivity refund = open(RefundDetailActivity.class, refundDetail);
        // The refund detail loads R2 and shows its refund number.
        Server.waitFor(() -> sent(server, "crv.ole.aftersale.getRefDetails", "R2") && refund.findViewById(R.id.tvTkdh).getVisibility() == View.VISIBLE);
        usable(refund);
        assertTrue(words(refund.getWindow().getDecorView()).contains("退款详情"));
        callAndChat(refund, R.id.help_call, R.id.help_kefu);
    }

    /** Each row of the list takes the list's whole width, its decoration included. */
    private static void assertFullWidth(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row's decorated width must equal the list's width minus its horizontal padding; a
            // list 1080 px wide with 24 px on each side needs rows of 1032 px.
            assertEquals(list.getWidth() - list.getPaddingLeft() - list.getPaddingRight(), list.getLayoutManager().getDecoratedMeasuredWidth(list.getChildAt(i)));
        }
    }

    /** Taps the call and then the chat of an after-sale detail: the dialer gets the service number, then the chat opens. */
    private static void callAndChat(Activity a, int call, int chat) {
        tap(a.findViewById(call));
        // getNextStartedActivity removes the dial intent from the queue, so next(...) below finds
        // the chat intent.
        assertEquals("tel:400-000-0000", shadowOf(a).getNextStartedActivity().getData().toString());
        tap(a.findViewById(chat));
        // The chat tap starts MessageActivity.
        assertNotNull(next(a, MessageActivity.class));
    }

    /** The legacy after-sale detail scrolls to 请填入物流单号; its progress, chat and call bars say what they do. */
    @Test
    public void legacyAfterSaleDetailByFinger() {
        AfterSaleDetailActivity a = open(AfterSaleDetailActivity.class, new Intent().putExtra("param0", "AS9"));
        // The wait holds until the order number from the reply for AS9 is shown.
        Server.waitFor(() -> "售后单号:L5003".equals(text(a, R.id.tx_return_order)));
        assertTrue(sent(server, "crv.ole.appV3.aftersale.getAfterSaleOrder", "AS9"));
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.ll_product_list)).getChildCount());
        usable(a);
        tap(a.findViewById(R.id.txtkdh_tv));
        // The waybill entry passes on the after-sale id.
        assertEquals("AS9", next(a, AfterOrderWLActivity.class).getStringExtra("param0"));
        tap(a.findViewById(R.id.ll_state_area));
        // Tapping the state area opens the progress screen.
        assertNotNull(next(a, AfterSaleProgresActivity.class));
        // This screen's call and chat use other view ids than the return and refund details.
        callAndChat(a, R.id.tx_phone, R.id.tx_online);
        tap(a.findViewById(R.id.kf_layout));
        // The service bar opens the chat as well.
        assertNotNull(next(a, MessageActivity.class));
    }

    /** The refund and after-sale tabs bind their views, list two of each and open a row's detail. */
    @Test
    public void legacyRefundAndAfterSaleTabs() {
        RefundAndAfSalActivity a = open(RefundAndAfSalActivity.class);
        // The refund tab is the first page shown.
        Server.waitFor(() -> page(a, RefundFragment.class) != null);
        RecyclerView refunds = page(a, RefundFragment.class).findViewById(R.id.refund_listView);
        Server.waitFor(() -> refunds.getChildCount() == 2);
        assertTrue(sent(server, "crv.ole.aftersale.getRefList"));
        usable(a);
        // Tapping the row view itself opens its detail.
        tap(refunds.getChildAt(0));
        // the tabs start the detail from the application's context
        assertEquals("RF1", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("param0"));
        // The tab strip's first child holds the tab views; its child 1 is the second, the returns
        // tab.
        tap(((ViewGroup) ((ViewGroup) a.findViewById(R.id.refund_pagerSlideTab)).getChildAt(0)).getChildAt(1));
        RecyclerView returns = page(a, SalesReturnFragment.class).findViewById(R.id.refund_listView);
        // A 1080 × 1920 ARGB bitmap, reused as the drawing target on each poll.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Rect seen = new android.graphics.Rect();
        // frames drawn as the screen draws them move the pager on, until the list lies wholly in the window
        Server.waitFor(() -> {
            // Drawing the whole window each poll moves the pager, as the comment above says.
            a.getWindow().getDecorView().draw(new android.graphics.Canvas(frame));
            // Waits for both return rows and for the list to lie at its full width inside the
            // window.
            return returns.getChildCount() == 2 && returns.getGlobalVisibleRect(seen) && seen.width() == returns.getWidth();
        });
        assertTrue(sent(server, "crv.ole.aftersale.getRefundOrderList"));
        usable(a);
        tap(returns.getChildAt(1));
        // As with refunds, the detail intent is taken from the application's shadow.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RefundDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The second return row opens the refund detail for RT2002.
        assertEquals("RT2002", detail.getStringExtra("param0"));
    }

    /** Job 97: a pull down on the legacy after-sale list with no network ends, the list stays, and the next pull reloads it. */
    @Test
    public void aFailedRefreshOfTheLegacyAfterSaleListEnds() {
        RefundActivity a = open(RefundActivity.class);
        RecyclerView list = a.findViewById(R.id.refund_listView);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // A negative distance pulls the list down, which starts a refresh.
        pullWithNoNetwork(list, -600); // a pull down
        // With ole.server restored, one more pull down reloads the list.
        dragUp(list, -600);
        // A count of 2 is the first load plus the reload after the network was restored; the list
        // must also be back at rest.
        Server.waitFor(() -> count(server, "crv.ole.appV4.aftersale.getAfterSaleOrders") == 2 && list.getTranslationY() == 0);
    }

    /** Job 97: so does a pull down on the legacy orders' after-sale tab. */
    @Test
    public void aFailedRefreshOfTheLegacyOrdersAfterSaleTabEnds() {
        HistoryOrderActivity orders = open(HistoryOrderActivity.class, new Intent().putExtra("position", 5));
        Server.waitFor(() -> page(orders, HistoryAfterSaleFragment.class) != null
                && page(orders, HistoryAfterSaleFragment.class).<RecyclerView>findViewById(R.id.refund_listView).getAdapter().getItemCount() == 2);
        RecyclerView list = page(orders, HistoryAfterSaleFragment.class).findViewById(R.id.refund_listView);
        pullWithNoNetwork(list, -600); // a pull down
        dragUp(list, -600);
        // Same check as the legacy list: two loads, and the list at rest.
        Server.waitFor(() -> count(server, "crv.ole.appV4.aftersale.getAfterSaleOrders") == 2 && list.getTranslationY() == 0);
    }

    /** Job 91: a pull down and a pull up on my after-sales with no network end, the list stays, and the page that failed is asked for again. */
    @Test
    public void aFailedLoadOfMyAfterSalesEnds() {
        MyOrderActivity orders = open(MyOrderActivity.class, new Intent().putExtra("position", 5));
        Server.waitFor(() -> page(orders, MyCustomerServerFragment.class) != null
                && page(orders, MyCustomerServerFragment.class).<RecyclerView>findViewById(R.id.refund_listView).getAdapter().getItemCount() == 2);
        RecyclerView list = page(orders, MyCustomerServerFragment.class).findViewById(R.id.refund_listView);
        // A pull down with no network, then a pull up for the next page.
        pullWithNoNetwork(list, -600, 600); // a pull down, then a pull up
        // With ole.server restored, the pull up loads the next page again.
        dragUp(list, 600);
        Server.waitFor(() -> count(server, "crv.ole.appV4.historyOrder.orderAfterSales") == 2 && list.getTranslationY() == 0);
        // The retried load asks for page 2.
        assertTrue(sent(server, "crv.ole.appV4.historyOrder.orderAfterSales", "\"page\":\"2\""));
    }

    /** Pulls the list by each distance in turn with no network, each pull ending, then serves again; the list keeps its two rows. */
    private static void pullWithNoNetwork(RecyclerView list, int... pulls) {
        // The current ole.server value is kept so it can be restored after the pulls.
        String served = System.getProperty("ole.server");
        // While the pulls run, ole.server points at the loopback address on port 1.
        System.setProperty("ole.server", "http://127.0.0.1:1");
        for (int pull : pulls) {
            dragUp(list, pull);
            // Each pull must end, with the list's translation back at 0, before the next one
            // starts.
            Server.waitFor(() -> list.getTranslationY() == 0);
        }
        // The property is restored before the row check, so a failing check still leaves the
        // server address in place.
        System.setProperty("ole.server", served);
        // The failed loads must not have emptied the list: both rows remain.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
