package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.historyorder.activity.HistoryOrderInfoActivity;
import com.bellaza.ole.historyorder.activity.NewHistoryOrderActivity;
import com.bellaza.ole.historyorder.fragment.HistoryOrderFragment;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.merchant.activity.MerchantApplyAfterSaleActivity;
import com.bellaza.ole.merchant.activity.MerchantOrderCommentActivity;
import com.bellaza.ole.merchant.activity.MerchantOrderInfoActivity;
import com.bellaza.ole.merchant.activity.MerchantOrderLogisticsDetailsActivity;
import com.bellaza.ole.merchant.model.MerchantOrderInfo;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.Gson;
import com.bellaza.ole.merchant.fragment.MerchantOrderFragment;
import com.bellaza.ole.order.activity.NewPickupCodeActivity;
import com.bellaza.ole.order.fragment.PreSaleOrderFragment;
import com.bellaza.ole.personalcenter.activity.EvaluationOrderActivity;
import com.bellaza.ole.personalcenter.activity.HistoryOrderActivity;
import com.bellaza.ole.personalcenter.activity.LogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.activity.MyOrderActivity;
import com.bellaza.ole.personalcenter.activity.NewLogisticsDetailsActivity;
import com.bellaza.ole.personalcenter.activity.OlePickupCodeActivity;
import com.bellaza.ole.personalcenter.activity.OrderInfoActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleApplyAfterSaleActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleOrderCommentActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleOrderInfoActivity;
import com.bellaza.ole.preSale.activity.CrvPreSaleOrderLogisticsDetailsActivity;
import com.bellaza.ole.preSale.model.CrvPreSaleOrderInfo;
import com.bellaza.ole.personalcenter.activity.MessageActivity;
import com.bellaza.ole.personalcenter.fragment.MyOrderFragment;
import com.bellaza.ole.utils.ButtonUtils;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.personalcenter.activity.WebActivity;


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
import java.lang.reflect.Field;

import stubserver.StubServer;

/** Orders: each job started the way its caller in the app starts it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersJobsTest {

    private StubServer server;
    private int before;

    @Before
    public void logIn() throws Exception {
        // The tap guards (the app's ButtonUtils, ButterKnife's debounced clicks) are process-wide statics;
        // each test is a fresh start of the app, as the process would be.
        Field lastClick = ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        Jobs.resetClickDebounce();
        Server.start(); // another folder's first: each test's stand-in is fresh, with no order an earlier one cancelled or reviewed
        server = Server.start(new File("src/test/resources/data/orders"));
        before = server.requests().size();
        OleCacheUtils.saveSessionId("session-1");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        BaseApplication.getInstance().saveEnterShopId("S0042");
        MemberinfoBean member = new MemberinfoBean();
        member.member_id = "10001";
        member.mobile = "13800000000";
        BaseApplication.getInstance().saveMemberInfo(member);
    }

    /** Lets the screen finish what it posted (a tapped view re-enables taps only from the main looper). */
    @After
    public void settle() {
        Server.settle();
    }

    /** Whether this test's requests hold one of the method carrying the text. */
    private boolean sent(String method, String part) {
        return server.requests().subList(before, server.requests().size()).stream()
                .anyMatch(r -> r.startsWith(method + " ") && r.contains(part));
    }

    /** The list of the first shown fragment of the class. */
    private static RecyclerView listOf(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.myOrder_listView);
            }
        }
        return null;
    }

    private static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Job 79: "my orders" from the member page lists self-run, merchant and presale orders, and searches. */
    @Test
    public void seeMyOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> count(listOf(activity, MyOrderFragment.class)) == 2);
        assertTrue(sent("crv.ole.appV4.historyOrder.orderIndexes", "\"search_type\":\"ALL\""));
        Jobs.usable(activity);

        ((EditText) activity.findViewById(R.id.search_et)).setText("Milk");
        Jobs.tap(activity.findViewById(R.id.title_iv_1));
        Server.waitFor(() -> sent("crv.ole.appV4.historyOrder.orderIndexes", "Milk"));

        // Each group's tab shows that group's strip and list alone.
        Jobs.tap(activity.findViewById(R.id.tv_merchant_tab));
        Server.waitFor(() -> count(listOf(activity, MerchantOrderFragment.class)) == 2);
        assertFalse(activity.findViewById(R.id.myOrder_pagerSlideTab).isShown());
        Jobs.usable(activity);
        Jobs.tap(activity.findViewById(R.id.tv_pre_sale_tab));
        Server.waitFor(() -> count(listOf(activity, PreSaleOrderFragment.class)) == 2);
        assertFalse(activity.findViewById(R.id.myOrder_pagerSlideTab_sj).isShown());
        Jobs.usable(activity);
    }

    /** Job 79 before the member info is kept: the 待付款 tab of "my orders" opens and lists its orders. */
    @Test
    public void seeMyUnpaidOrdersBeforeTheMemberInfoIsKept() {
        BaseApplication.getInstance().saveMemberInfo(null);
        MyOrderActivity orders = Jobs.open(MyOrderActivity.class);
        Server.waitFor(() -> count(listOf(orders, MyOrderFragment.class)) == 2);
        tab(orders, R.id.myOrder_pagerSlideTab, MyOrderFragment.class, 1);
        assertTrue(sent("crv.ole.appV4.historyOrder.orderIndexes", "\"search_type\":\"WAIT_PAY\""));
    }

    /** Job 79: a page of my orders that could not come (no network) is asked for again by the next pull up, not skipped. */
    @Test
    public void aPageOfMyOrdersThatFailedIsAskedForAgain() {
        MyOrderActivity activity = Jobs.open(MyOrderActivity.class);
        Server.waitFor(() -> count(listOf(activity, MyOrderFragment.class)) == 2);
        RecyclerView list = listOf(activity, MyOrderFragment.class);
        String served = System.getProperty("ole.server");
        System.setProperty("ole.server", "http://127.0.0.1:1");
        Jobs.dragUp(list, 600);
        Server.waitFor(() -> list.getTranslationY() == 0);
        System.setProperty("ole.server", served);
        Jobs.dragUp(list, 600);
        Server.waitFor(() -> count(list) == 4);
        assertTrue(sent("crv.ole.appV4.historyOrder.orderIndexes", "\"page\":\"2\""));
    }

    /** Job 81: a merchant order from the list opens its detail; it can be cancelled after confirming. */
    @Test
    public void viewAMerchantOrderDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantOrderInfoActivity.class).putExtra("id", "M2001");
        MerchantOrderInfoActivity activity = Robolectric.buildActivity(MerchantOrderInfoActivity.class, intent).setup().get();
        Server.waitFor(() -> "¥88.00".equals(text(activity, R.id.sfk_content)));

        assertTrue(sent("crv.ole.merchant.getCrvOrderDetail", "M2001"));
        assertEquals("待付款", text(activity, R.id.status_conetent));
        assertEquals("订单号: MN2001", text(activity, R.id.order_id));
        assertEquals(2, ((ListView) activity.findViewById(R.id.info_list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zfwk_btn).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pjdd_btn).getVisibility());
        // Only what this order offers shows: no group-buy invite, no pickup code, no balance to pay.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_confirm).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pickUpCode).getVisibility());
        assertFalse(text(activity, R.id.zfwk_btn).contains("尾款"));
        Jobs.usable(activity);
    }

    /** On the shipped replies a merchant order opens from "my orders", and its detail loads once while its pay window (milliseconds) runs (job 81). */
    @Test
    public void viewAMerchantOrderOnTheShippedReplies() throws Exception {
        server = Jobs.start(Jobs.SHIPPED);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        Jobs.tap(orders.findViewById(R.id.tv_merchant_tab));
        Server.waitFor(() -> count(listOf(orders, MerchantOrderFragment.class)) == 2);
        Jobs.tap(listOf(orders, MerchantOrderFragment.class).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        MerchantOrderInfoActivity detail = Robolectric.buildActivity(MerchantOrderInfoActivity.class,
                Jobs.next(orders, MerchantOrderInfoActivity.class)).setup().get();
        Server.waitFor(() -> text(detail, R.id.status_time).startsWith("还有"));
        Jobs.usable(detail);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10));
        Thread.sleep(1000);
        assertEquals(1, server.requests().stream().filter(r -> r.startsWith("crv.ole.merchant.getCrvOrderDetail ")).count());
    }

    /** On the shipped replies the finished order offers 开具发票, which opens the form with its receipt and amount, and 提交 sends that receipt (job 137). */
    @Test
    public void askForAnOrdersInvoiceOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        MyOrderActivity orders = Jobs.open(MyOrderActivity.class);
        Server.waitFor(() -> count(listOf(orders, MyOrderFragment.class)) == 3); // the shipped orders: to pick up, finished, unpaid
        Jobs.tap(listOf(orders, MyOrderFragment.class).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_invoice));
        Server.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
        com.bellaza.ole.invoice.activity.InvoicingActivity form = Jobs.open(com.bellaza.ole.invoice.activity.InvoicingActivity.class,
                Jobs.next(orders, com.bellaza.ole.invoice.activity.InvoicingActivity.class));
        assertEquals("202612010003 ¥270.0", text(form, R.id.et_order_num) + " " + text(form, R.id.tv_title_money));
        assertTrue(Jobs.sent(server, "POST /einvoice/order/query/id", "202612010003"));
        Jobs.usable(form);
        Jobs.tap(form.findViewById(R.id.rl_purchaser_name));
        Activity titles = Jobs.open(com.bellaza.ole.invoice.activity.TitleListActivity.class, Jobs.next(form, com.bellaza.ole.invoice.activity.TitleListActivity.class));
        RecyclerView rows = titles.findViewById(R.id.rl_invoice_list);
        Server.waitFor(() -> rows.getChildCount() == 1);
        Jobs.tap(rows.getChildAt(0).findViewById(com.yanzhenjie.recyclerview.swipe.R.id.swipe_content));
        Jobs.tap(form.findViewById(R.id.ll_invoicing));
        Server.waitFor(() -> Jobs.sent(server, "POST /einvoice/invoice/apply", "orderNo=202612010003&"));
    }

    /** Jobs 80, 88: on the shipped replies each self-run and history row opens its own order, the one to pick up and the finished one; jobs 79, 87: each reads its own number in its row and detail. */
    @Test
    public void selfRunAndHistoryRowsOpenTheirOwnOrdersOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        FragmentActivity[] lists = {Jobs.open(MyOrderActivity.class), Jobs.open(NewHistoryOrderActivity.class)};
        Class<?>[] pages = {MyOrderFragment.class, HistoryOrderFragment.class};
        Class<?>[] details = {OrderInfoActivity.class, HistoryOrderInfoActivity.class};
        for (int i = 0; i < 4; i++) {
            FragmentActivity orders = lists[i / 2];
            Class<?> page = pages[i / 2];
            Server.waitFor(() -> count(listOf(orders, page)) == 3);
            String total = Jobs.text(listOf(orders, page).getChildAt(i % 2), R.id.desc);
            Jobs.tap(listOf(orders, page).getChildAt(i % 2).findViewById(R.id.ll_item));
            Activity detail = Jobs.open((Class<? extends Activity>) details[i / 2], Jobs.next(orders, details[i / 2]));
            Server.waitFor(() -> !text(detail, R.id.status_conetent).isEmpty());
            assertEquals(i % 2 == 0 ? "待自提" : "订单已完成", text(detail, R.id.status_conetent));
            String number = "订单号：20261201000" + (i % 2 == 0 ? 1 : 3);
            assertEquals(number + " " + number, Jobs.text(listOf(orders, page).getChildAt(i % 2), R.id.orderNum) + " " + text(detail, R.id.order_id));
            // The row's total is its order's own: the goods its detail lists, price x number, plus the row's freight
            ViewGroup goods = detail.findViewById(R.id.info_list);
            double sum = 0;
            for (int k = 0; k < goods.getChildCount(); k++) {
                View row = goods.getChildAt(k);
                sum += Double.parseDouble(Jobs.text(row, R.id.price) + Jobs.text(row, R.id.price_dot)) * Integer.parseInt(Jobs.text(row, R.id.order_number).substring(1));
            }
            String freight = total.replaceAll(".*含运费¥([0-9.]+).*", "$1");
            assertTrue(total + " for goods of ¥" + sum, total.endsWith(String.format("¥%.2f（含运费¥%s）", sum + Double.parseDouble(freight), freight)));
            Jobs.usable(detail);
        }
    }

    /** Jobs 81, 82, 84, 92, 94, 140: on the shipped replies each merchant and presale row opens its own order; the unpaid one's 去支付 asks for it, the finished one offers 查看物流, 申请售后 with its own goods, and its own invoice. */
    @Test
    public void merchantAndPresaleRowsOpenTheirOwnOrdersOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        MyOrderActivity orders = Jobs.open(MyOrderActivity.class);
        int[] tabs = {R.id.tv_merchant_tab, R.id.tv_pre_sale_tab};
        Class<?>[][] screens = {{MerchantOrderFragment.class, MerchantOrderInfoActivity.class, MerchantOrderLogisticsDetailsActivity.class, MerchantApplyAfterSaleActivity.class},
                {PreSaleOrderFragment.class, CrvPreSaleOrderInfoActivity.class, CrvPreSaleOrderLogisticsDetailsActivity.class, CrvPreSaleApplyAfterSaleActivity.class}};
        String[] unpaid = {"103", "101"};
        String[] paid = {"108", "106"};
        String[][] amounts = {{"255.00", "190.00"}, {"255.00", "190.00"}}; // each order's two goods, two of each
        String[][] numbers = {{"202612030103", "202612080108"}, {"202612010101", "202612060106"}};
        for (int i = 0; i < 2; i++) {
            Class<?>[] s = screens[i];
            String id = unpaid[i];
            Jobs.tap(orders.findViewById(tabs[i]));
            Server.waitFor(() -> count(listOf(orders, s[0])) == 2);
            Jobs.tap(listOf(orders, s[0]).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
            Activity detail = Jobs.open((Class<? extends Activity>) s[1], Jobs.next(orders, s[1]));
            Server.waitFor(() -> "待付款".equals(text(detail, R.id.status_conetent)));
            // Jobs 81, 82, 86: the detail reads its goods' total and its own order number, and its 去支付 asks that total.
            assertEquals("¥" + amounts[i][0] + " ¥" + amounts[i][0] + " 订单号: " + numbers[i][0],
                    text(detail, R.id.dd_content) + " " + text(detail, R.id.sfk_content) + " " + text(detail, R.id.order_id));
            Jobs.tap(detail.findViewById(R.id.zfwk_btn));
            Server.waitFor(() -> Jobs.sent(server, "crv.ole.appV4.preSale.getPreQueryBalance", "\"" + id + "\""));
            assertEquals(String.valueOf(Float.valueOf(amounts[i][0])), Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
            Jobs.tap(listOf(orders, s[0]).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item));
            Activity finished = Jobs.open((Class<? extends Activity>) s[1], Jobs.next(orders, s[1]));
            Server.waitFor(() -> "待评价".equals(text(finished, R.id.status_conetent)));
            Jobs.usable(finished);
            Jobs.tap(finished.findViewById(R.id.physical_info_layout));
            Jobs.usable(Jobs.open((Class<? extends Activity>) s[2], Jobs.next(finished, s[2])));
            Jobs.tap(((ViewGroup) finished.findViewById(R.id.info_list)).getChildAt(0).findViewById(R.id.tx_apply_after_sale));
            Activity form = Jobs.open((Class<? extends Activity>) s[3], Jobs.next(finished, s[3]));
            ViewGroup goods = form.findViewById(R.id.ll_product_list);
            Server.waitFor(() -> goods.getChildCount() == 2);
            assertTrue(Jobs.words(goods), Jobs.words(goods).contains("Sparkling water") && !Jobs.words(goods).contains("Dark chocolate"));
            Jobs.usable(form);
            // Job 140: 开具发票 opens the order's own invoice page.
            Jobs.tap(finished.findViewById(R.id.bnInvoice));
            Server.waitFor(() -> shadowOf(finished).peekNextStartedActivity() != null);
            String url = Jobs.next(finished, WebActivity.class).getStringExtra("url");
            assertTrue(url, url.contains("orderNo=" + paid[i] + "&"));
            // Job 86: the unpaid row's 去支付 asks its order's own amount, as its detail does, and each row's 合计 is its order's own.
            Jobs.tap(listOf(orders, s[0]).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pay));
            assertEquals(String.valueOf(Float.valueOf(amounts[i][0])), Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
            for (int r = 0; r < 2; r++) {
                String total = Jobs.text(listOf(orders, s[0]).findViewHolderForAdapterPosition(r).itemView, R.id.desc);
                assertTrue(total, total.startsWith("合计：¥" + amounts[i][r] + "（"));
                assertEquals("订单号：" + numbers[i][r], Jobs.text(listOf(orders, s[0]).findViewHolderForAdapterPosition(r).itemView, R.id.orderNum));
            }
        }
    }

    /**
     * On the shipped replies 再次购买 on the finished merchant and presale orders adds the order's goods, by their own ids;
     * the presale cart then shows presale order 106's own goods: two more Green tea, and its Sparkling water in the pickup basket.
     */
    @Test
    public void buyMerchantAndPresaleOrdersAgainOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        MyOrderActivity orders = Jobs.open(MyOrderActivity.class);
        int[] tabs = {R.id.tv_merchant_tab, R.id.tv_pre_sale_tab};
        Class<?>[] pages = {MerchantOrderFragment.class, PreSaleOrderFragment.class};
        String[] added = {"crv.ole.appV4.preSaleCart.addGoods", "crv.ole.appV4.preSaleCart.preAddGoods"};
        String[][] goods = {{"\"goodsId\":\"1001\"", "\"goodsId\":\"1002\""}, {"\"goodsId\":\"1002\"", "\"goodsId\":\"1001\""}};
        for (int i = 0; i < 2; i++) {
            Class<?> page = pages[i];
            String method = added[i];
            Jobs.tap(orders.findViewById(tabs[i]));
            Server.waitFor(() -> count(listOf(orders, page)) == 2);
            View finished = listOf(orders, page).findViewHolderForAdapterPosition(1).itemView;
            Jobs.tap(finished.findViewById(R.id.repeat));
            Server.waitFor(() -> Jobs.sent(server, method) && ShadowToast.showedToast(orders.getString(R.string.add_car_success)));
            assertTrue(server.requests().toString(), Jobs.sent(server, method, goods[i]));
            ShadowToast.reset();
        }
        RecyclerView cart = CartJobsTest.cartPage(CartJobsTest.openCart(), R.id.tv_pre_sale, com.bellaza.ole.cart.fragment.PresaleCartFragment.class, "");
        assertEquals("1 2 1", CartJobsTest.rows(cart, "Green tea").size() + " " + CartJobsTest.rows(cart, "Sparkling water").size() + " " + CartJobsTest.rows(cart, "Dark chocolate").size());
        assertTrue(CartJobsTest.rows(cart, "Green tea").toString(), CartJobsTest.rows(cart, "Green tea").get(0).contains("减4加"));
    }

    /** Job 85 on the shipped replies: the merchant and the presale lists each offer 评价 on their finished order, and the review is sent. */
    @Test
    public void reviewMerchantAndPresaleOrdersOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class)).setup().get();
        int[] tabs = {R.id.tv_merchant_tab, R.id.tv_pre_sale_tab};
        Class<?>[] pages = {MerchantOrderFragment.class, PreSaleOrderFragment.class};
        Class<?>[] reviews = {MerchantOrderCommentActivity.class, CrvPreSaleOrderCommentActivity.class};
        for (int i = 0; i < 2; i++) {
            Class<?> page = pages[i];
            Jobs.tap(orders.findViewById(tabs[i]));
            Server.waitFor(() -> count(listOf(orders, page)) == 2);
            Jobs.tap(listOf(orders, page).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bnEvaluate));
            Activity review = Robolectric.buildActivity((Class<? extends Activity>) reviews[i], Jobs.next(orders, reviews[i])).setup().get();
            ViewGroup products = review.findViewById(R.id.ll_product_item);
            for (int p = 0; p < products.getChildCount(); p++) {
                ((EditText) products.getChildAt(p).findViewById(R.id.et_evlua_product)).setText("Fresh and well packed");
            }
            Jobs.usable(review);
            Jobs.tap(review.findViewById(R.id.bt_applay));
            Server.waitFor(() -> review.isFinishing());
            assertEquals("订单评价成功", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Job 85: on the shipped replies a merchant and a presale order reviewed then read 已完成 with no 评价 in
     * their list, once it reloads and after reopening it, and in their detail.
     */
    @Test
    public void reviewedOrdersOfferNoReviewOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        int[] tabs = {R.id.tv_merchant_tab, R.id.tv_pre_sale_tab};
        Class<?>[][] screens = {{MerchantOrderFragment.class, MerchantOrderCommentActivity.class, MerchantOrderInfoActivity.class},
                {PreSaleOrderFragment.class, CrvPreSaleOrderCommentActivity.class, CrvPreSaleOrderInfoActivity.class}};
        MyOrderActivity reviewing = Jobs.open(MyOrderActivity.class);
        for (int i = 0; i < 4; i++) {
            MyOrderActivity orders = i < 2 ? reviewing : Jobs.open(MyOrderActivity.class); // both reviewed: leave and reopen the orders
            Class<?>[] s = screens[i % 2];
            View finished = groupRow(orders, tabs[i % 2], s[0], 1);
            if (i < 2) { // review it, and the list reloads
                Jobs.tap(finished.findViewById(R.id.bnEvaluate));
                Activity review = Jobs.open((Class<? extends Activity>) s[1], Jobs.next(orders, s[1]));
                ViewGroup products = review.findViewById(R.id.ll_product_item);
                for (int p = 0; p < products.getChildCount(); p++) {
                    ((EditText) products.getChildAt(p).findViewById(R.id.et_evlua_product)).setText("Fresh and well packed");
                }
                Jobs.tap(review.findViewById(R.id.bt_applay));
                Server.waitFor(() -> review.isFinishing() && listOf(orders, s[0]).getChildAt(1).findViewById(R.id.bnEvaluate).getVisibility() == View.GONE);
                continue;
            }
            assertEquals("已完成 8", Jobs.text(finished, R.id.state) + " " + finished.findViewById(R.id.bnEvaluate).getVisibility());
            Jobs.tap(finished.findViewById(R.id.ll_item));
            Activity info = Jobs.open((Class<? extends Activity>) s[2], Jobs.next(orders, s[2]));
            Server.waitFor(() -> !text(info, R.id.status_conetent).isEmpty());
            assertEquals("已完成 8", text(info, R.id.status_conetent) + " " + info.findViewById(R.id.pjdd_btn).getVisibility());
        }
    }

    /** Job 86: cancelling an unpaid merchant order asks first, then sends the cancel and closes. */
    @Test
    public void cancelAnUnpaidOrderOrBuyItAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantOrderInfoActivity.class).putExtra("id", "M2001");
        MerchantOrderInfoActivity activity = Robolectric.buildActivity(MerchantOrderInfoActivity.class, intent).setup().get();
        Server.waitFor(() -> "¥88.00".equals(text(activity, R.id.sfk_content)));

        Jobs.tap(activity.findViewById(R.id.yjfg_btn));
        Server.waitFor(() -> activity.getString(R.string.add_car_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.appV4.preSaleCart.addGoods", "G12"));

        Jobs.tap(activity.findViewById(R.id.qxdd_btn));
        Jobs.confirm();
        Server.waitFor(() -> activity.isFinishing());
        assertTrue(sent("crv.ole.merchant.cancelCrvOrder", "M2001"));
        assertEquals(activity.getString(R.string.cancle_order_success), ShadowToast.getTextOfLatestToast());
    }

    /** Job 82: a presale order opens its detail with its pickup store and goods. */
    @Test
    public void viewAPresaleOrderDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrvPreSaleOrderInfoActivity.class).putExtra("id", "3002");
        CrvPreSaleOrderInfoActivity activity = Robolectric.buildActivity(CrvPreSaleOrderInfoActivity.class, intent).setup().get();
        Server.waitFor(() -> "¥60.00".equals(text(activity, R.id.sfk_content)));

        assertTrue(sent("crv.ole.appV4.preSale.getCrvPreSaleOrderDetail", "\"orderType\":\"3\""));
        assertEquals("待提货", text(activity, R.id.status_conetent));
        assertEquals("自提", text(activity, R.id.tx_order_type));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pickUpCode).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qxdd_btn).getVisibility());
        Jobs.usable(activity);
    }

    /** Job 84, presale orders: the logistics page a presale detail opens with its order has a title and its route; 复制, call and chat take a finger (with its picture come). */
    @Test
    public void trackAPresaleDelivery() {
        CrvPreSaleOrderInfo order = new Gson().fromJson("{\"id\":\"3002\",\"expressCompanyName\":\"SF Express\",\"expressNumber\":\"SF3002\",\"products\":[{\"imageUrl\":\"" + server.url() + "/img/pic.png\"},{\"imageUrl\":\"\"}],"
                + "\"expressInfoList\":[{\"context\":\"Picked up\",\"time\":\"2026-12-16 09:00:00\",\"status\":\"已揽件\"},{\"context\":\"Left the hub\",\"time\":\"2026-12-16 18:00:00\",\"status\":\"运输中\"}]}", CrvPreSaleOrderInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrvPreSaleOrderLogisticsDetailsActivity.class).putExtra("data", order).putExtra("orderState", "待收货");
        CrvPreSaleOrderLogisticsDetailsActivity activity = Robolectric.buildActivity(CrvPreSaleOrderLogisticsDetailsActivity.class, intent).setup().get();
        assertEquals("物流详情", text(activity, R.id.title_name_tv));
        assertEquals(2, count(activity.findViewById(R.id.recycler)));
        Server.waitFor(() -> ((ImageView) activity.findViewById(R.id.im_product)).getDrawable() instanceof GlideDrawable);
        Jobs.usable(activity);
        Jobs.tap(activity.findViewById(R.id.bt_copy));
        assertEquals("单号已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        Jobs.tap(activity.findViewById(R.id.logistics_details_call));
        assertEquals("tel:400-000-0000", shadowOf(activity).getNextStartedActivity().getData().toString());
        Jobs.tap(activity.findViewById(R.id.logistics_details_kefu));
        assertNotNull(Jobs.next(activity, MessageActivity.class));
    }

    /** Error path of job 82: 复制 on a presale order whose detail did not come copies nothing and keeps the page. */
    @Test
    public void copyOnAPresaleOrderWhoseDetailDidNotCome() {
        server = Server.start(new File("src/test/resources/data/orders-refused"));
        before = server.requests().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrvPreSaleOrderInfoActivity.class).putExtra("id", "3002");
        CrvPreSaleOrderInfoActivity activity = Robolectric.buildActivity(CrvPreSaleOrderInfoActivity.class, intent).setup().get();
        Server.waitFor(() -> sent("crv.ole.appV4.preSale.getCrvPreSaleOrderDetail", "3002") && !ShadowDialog.getLatestDialog().isShowing());
        Jobs.tap(activity.findViewById(R.id.rl_copy));
        assertFalse(activity.isFinishing());
    }

    /** Job 83: the presale detail's pickup button fetches the code and opens the code page with it. */
    @Test
    public void showMySelfPickupCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CrvPreSaleOrderInfoActivity.class).putExtra("id", "3002");
        CrvPreSaleOrderInfoActivity detail = Robolectric.buildActivity(CrvPreSaleOrderInfoActivity.class, intent).setup().get();
        Server.waitFor(() -> "¥60.00".equals(text(detail, R.id.sfk_content))
                && detail.findViewById(R.id.pickUpCode).getVisibility() == View.VISIBLE);
        Jobs.tap(detail.findViewById(R.id.pickUpCode));
        Server.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewPickupCodeActivity.class.getName(), next.getComponent().getClassName());
        NewPickupCodeActivity code = Robolectric.buildActivity(NewPickupCodeActivity.class, next).setup().get();
        Server.waitFor(() -> "884422110033".equals(text(code, R.id.tv_code)));
        assertEquals("订单号：PN3002", text(code, R.id.tv_order_num));
        assertEquals("提货码", text(code, R.id.tv_statue));
        assertEquals(2, ((ViewGroup) code.findViewById(R.id.ll_goods_container)).getChildCount());
        Jobs.usable(code);
    }

    /** Job 87: the history entry of "my orders" lists old-system orders; one opens its detail, which can be bought again. */
    @Test
    public void browseHistoryOrders() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewHistoryOrderActivity.class);
        NewHistoryOrderActivity activity = Robolectric.buildActivity(NewHistoryOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> count(listOf(activity, HistoryOrderFragment.class)) == 2);
        assertTrue(sent("crv.ole.appV4.historyOrder.historyOrderIndexes", "\"search_type\":\"ALL\""));

        RecyclerView list = listOf(activity, HistoryOrderFragment.class);
        Jobs.usable(activity);
        Jobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HistoryOrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O1001", next.getStringExtra("id"));

        HistoryOrderInfoActivity detail = Robolectric.buildActivity(HistoryOrderInfoActivity.class, next).setup().get();
        Server.waitFor(() -> "订单号：H1001".equals(text(detail, R.id.order_id)));
        assertEquals("待发货", text(detail, R.id.status_conetent));
        assertEquals("Li Lei", text(detail, R.id.user_name));
        assertEquals(2, ((ListView) detail.findViewById(R.id.info_list)).getAdapter().getCount());
        Jobs.usable(detail);
        seeTheTraces(detail, ((ViewGroup) detail.findViewById(R.id.physical_info_layout)).getChildAt(0));
        Jobs.tap(detail.findViewById(R.id.yjfg_btn));
        Server.waitFor(() -> sent("crv.ole.appV4.historyOrder.orderRepurchase", "O1001"));
    }

    /** On the shipped replies an order's 查看进度 in the legacy list opens its one after-sale. */
    @Test
    public void viewAnOrdersAfterSaleOnTheShippedReplies() {
        StubServer shipped = Server.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryOrderActivity.class).putExtra("position", 0);
        HistoryOrderActivity activity = Robolectric.buildActivity(HistoryOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> count(listOf(activity, com.bellaza.ole.personalcenter.fragment.HistoryOrderFragment.class)) == 2);
        RecyclerView list = listOf(activity, com.bellaza.ole.personalcenter.fragment.HistoryOrderFragment.class);
        Jobs.usable(activity);
        Jobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_refund));
        assertEquals("202612010001", Jobs.next(activity, com.bellaza.ole.shopping.activity.AfterSaleDetailActivity.class).getStringExtra("param0"));
        // The row's second button is one the list knows: 评价.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bnEvaluate).getVisibility());
        // 评价 opens the review to write (state br100), which is sent (job 85).
        Jobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bnEvaluate));
        EvaluationOrderActivity review = Robolectric.buildActivity(EvaluationOrderActivity.class, Jobs.next(activity, EvaluationOrderActivity.class)).setup().get();
        // Each choice reads what it sends; the one that asks for words refuses an empty box.
        assertEquals("满意不满意不满意（需填写意见）", Jobs.words(review.findViewById(R.id.radio_evalua)));
        Jobs.usable(review);
        Jobs.tap(review.findViewById(R.id.rb_service_bad));
        Jobs.tap(review.findViewById(R.id.bt_applay));
        assertEquals("请填写您的意见", ShadowToast.getTextOfLatestToast());
        ((EditText) review.findViewById(R.id.et_feedback)).setText("Late delivery");
        Jobs.tap(review.findViewById(R.id.bt_applay));
        Server.waitFor(() -> "订单评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shipped.requests().stream().anyMatch(r -> r.startsWith("crv.ole.merchant.orderComment ")
                && r.contains("\"serviceLevel\":\"bad\"") && r.contains("Late delivery")));
        // The row opens its detail, whose goods give their unit prices as numbers.
        Jobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity detail = Robolectric.buildActivity(
                com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        Server.waitFor(() -> "订单号：108".equals(text(detail, R.id.order_id)));
        Jobs.usable(detail);
        assertEquals(2, ((ListView) detail.findViewById(R.id.info_list)).getChildCount());
    }

    /** On the shipped replies the history orders read 待自提 with its pickup code, and 已完成; the first opens its detail with its pickup time (job 83: its pickup code reads its own number). */
    @Test
    public void browseHistoryOrdersOnTheShippedReplies() {
        Server.start();
        NewHistoryOrderActivity activity = Robolectric.buildActivity(NewHistoryOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHistoryOrderActivity.class)).setup().get();
        Server.waitFor(() -> count(listOf(activity, HistoryOrderFragment.class)) == 3);
        RecyclerView list = listOf(activity, HistoryOrderFragment.class);
        Jobs.usable(activity);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("待自提", Jobs.text(first, R.id.state));
        assertEquals(View.VISIBLE, first.findViewById(R.id.pickUpCode).getVisibility());
        assertEquals("已完成", Jobs.text(second, R.id.state));
        assertEquals(View.GONE, second.findViewById(R.id.pickUpCode).getVisibility());
        Jobs.tap(first.findViewById(R.id.ll_item));
        HistoryOrderInfoActivity detail = Robolectric.buildActivity(HistoryOrderInfoActivity.class, Jobs.next(activity, HistoryOrderInfoActivity.class)).setup().get();
        Server.waitFor(() -> "待自提".equals(text(detail, R.id.status_conetent)) && detail.findViewById(R.id.physical_info_layout).isShown());
        Jobs.usable(detail);
        assertEquals("2026-12-19 10:00:00", text(detail, R.id.tv_pickup_time));
        seeTheTraces(detail, ((ViewGroup) detail.findViewById(R.id.physical_info_layout)).getChildAt(0)); // courier and waybill of their kinds
        Jobs.tap(detail.findViewById(R.id.pickUpCode));
        OlePickupCodeActivity code = Robolectric.buildActivity(OlePickupCodeActivity.class, Jobs.next(detail, OlePickupCodeActivity.class)).setup().get();
        Server.waitFor(() -> "提货日期：2026-12-19".equals(text(code, R.id.tv_pick_time)));
        assertEquals("订单号：202612010001", text(code, R.id.tv_order_num));
        // Each goods' total is its price x number
        ViewGroup goods = code.findViewById(R.id.ll_goods_container);
        Server.waitFor(() -> goods.getChildCount() == 2);
        assertEquals("2560积分 + ¥57.00", Jobs.text(goods.getChildAt(1), R.id.tv_total_price_2));
    }

    /** On the shipped replies the history order waiting for payment (202612010004) counts down the time left to pay it. */
    @Test
    public void aHistoryOrderWaitingForPaymentCountsDownOnTheShippedReplies() {
        Server.start();
        HistoryOrderInfoActivity detail = Robolectric.buildActivity(HistoryOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryOrderInfoActivity.class).putExtra("id", "202612010004")).setup().get();
        Server.waitFor(() -> "待付款".equals(text(detail, R.id.status_conetent)));
        Server.waitFor(() -> detail.findViewById(R.id.status_time).isShown() && text(detail, R.id.status_time).startsWith("还有"));
    }

    /** Job 84: the logistics link of an order shows the waybill and its route, newest first. */
    @Test
    public void trackADelivery() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailsActivity.class).putExtra("param0", "N1001");
        LogisticsDetailsActivity activity = Robolectric.buildActivity(LogisticsDetailsActivity.class, intent).setup().get();
        Server.waitFor(() -> "SF1234567890".equals(text(activity, R.id.logistics_waybill)));

        assertTrue(sent("crv.ole.sfExchange.sfRoute", "N1001"));
        assertEquals("SF Express", text(activity, R.id.logistics_company));
        assertEquals(2, count(activity.findViewById(R.id.logintics_detal_recy)));
        Jobs.usable(activity);
        Jobs.tap(activity.findViewById(R.id.logistics_details_call));
        assertEquals("tel:400-000-0000", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    /** Job 88: the legacy crv order list lists its orders, searches by keyword, and a row opens the detail (route fetched for an order to sign for). */
    @Test
    public void legacyOrderListAndDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryOrderActivity.class)
                .putExtra("position", 0).putExtra("orderTypeTip", "N");
        HistoryOrderActivity activity = Robolectric.buildActivity(HistoryOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> count(listOf(activity, com.bellaza.ole.personalcenter.fragment.HistoryOrderFragment.class)) == 2);
        assertTrue(sent("crv.ole.appV4.order.OrderList", "\"orderTypeTip\":\"N\""));

        EditText search = activity.findViewById(R.id.search_et);
        search.setText("Milk");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Server.waitFor(() -> sent("crv.ole.appV4.order.OrderList", "\"keyword\":\"Milk\""));

        RecyclerView list = listOf(activity, com.bellaza.ole.personalcenter.fragment.HistoryOrderFragment.class);
        Jobs.usable(activity);
        Jobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("L5001", next.getStringExtra("id"));
        assertEquals("6", next.getStringExtra("status"));

        com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity detail =
                Robolectric.buildActivity(com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity.class, next).setup().get();
        // the route's reply shows the logistics row (on a busy machine a moment after the request)
        Server.waitFor(() -> "订单号：L5001".equals(text(detail, R.id.order_id)) && sent("crv.ole.sfExchange.sfRoute", "L5001")
                && detail.findViewById(R.id.physical_info_layout).isShown());
        assertEquals("待自提", text(detail, R.id.status_conetent));
        assertEquals(2, ((ListView) detail.findViewById(R.id.info_list)).getAdapter().getCount());
        Jobs.usable(detail);
        // The status heads the page, above its buttons; the words 查看物流 open the route.
        int[] status = new int[2];
        int[] call = new int[2];
        detail.findViewById(R.id.status_conetent).getLocationInWindow(status);
        detail.findViewById(R.id.bddh_btn).getLocationInWindow(call);
        assertTrue(status[1] < call[1]);
        Jobs.tap(Jobs.label(detail.findViewById(R.id.physical_info)));
        assertEquals("L5001", Jobs.next(detail, LogisticsDetailsActivity.class).getStringExtra("param0"));
        // 查看售后 on an order with two after-sales offers them in a pop-up; a row opens its after-sale by its words.
        Jobs.tap(detail.findViewById(R.id.cksh_btn));
        View chooser = Jobs.popup();
        RecyclerView sales = chooser.findViewById(R.id.rl_refund_list);
        Server.waitFor(() -> count(sales) == 2);
        Jobs.usable(chooser.getRootView());
        Jobs.tap(sales.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content));
        assertEquals("AS5002", Jobs.next(detail, com.bellaza.ole.shopping.activity.AfterSaleDetailActivity.class).getStringExtra("param0"));

        // Job 86 on the legacy list: 取消订单 asks first; 申请售后 shows the server's notice first, then opens the request.
        list.scrollToPosition(1);
        Jobs.idle();
        Jobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cancel));
        Jobs.confirm();
        Server.waitFor(() -> sent("crv.ole.order.cancel", "L5002") && count(list) == 2);
        list.scrollToPosition(1);
        Jobs.idle();
        Jobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bnShouhou));
        Jobs.confirm();
        assertEquals("L5002", Jobs.next(activity, com.bellaza.ole.personalcenter.activity.AfterSaleActivity.class).getStringExtra("param1"));
    }

    /** Job 80: a self-run order of "my orders" opens its detail, loaded through orderDetail; its pickup-code button opens the code page (job 83); it is cancelled there after confirming. */
    @Test
    public void viewASelfRunOrderDetail() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Jobs.tap(selfRunRow(orders, 0).findViewById(R.id.ll_item));
        Intent next = shadowOf(orders).getNextStartedActivity();
        assertEquals("O1001", next.getStringExtra("id"));
        assertFalse(next.hasExtra("status"));

        OrderInfoActivity detail = Robolectric.buildActivity(OrderInfoActivity.class, next).setup().get();
        Server.waitFor(() -> "订单号：N1001".equals(text(detail, R.id.order_id)));
        assertTrue(sent("crv.ole.appV4.historyOrder.orderDetail", "O1001"));
        assertEquals("待付款", text(detail, R.id.status_conetent));
        assertEquals("Li Lei", text(detail, R.id.user_name));
        assertEquals(2, ((ListView) detail.findViewById(R.id.info_list)).getAdapter().getCount());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_confirm).getVisibility());
        Jobs.usable(detail);
        assertFalse(detail.findViewById(R.id.confirm_order_delivery_store_layout).isShown()); // a delivery order has no pickup store
        Jobs.tap(detail.findViewById(R.id.pickUpCode));
        Intent code = shadowOf(detail).getNextStartedActivity();
        assertEquals(OlePickupCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals("O1001", code.getStringExtra("order_id"));
        OlePickupCodeActivity codePage = Robolectric.buildActivity(OlePickupCodeActivity.class, code).setup().get();
        Server.waitFor(() -> ((ViewGroup) codePage.findViewById(R.id.ll_goods_container)).getChildCount() == 2);
        Jobs.usable(codePage);
        seeTheTraces(detail, Jobs.label(detail.findViewById(R.id.physical_info)));
        Jobs.tap(detail.findViewById(R.id.qxdd_btn));
        Jobs.confirm();
        Server.waitFor(() -> detail.isFinishing());
        assertTrue(sent("crv.ole.appV4.historyOrder.orderCancellation", "O1001"));
    }

    /** Job 86, self-run orders: "my orders" buys an order again and cancels another after confirming, then reloads. */
    @Test
    public void cancelOrBuyAgainASelfRunOrder() {
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        Jobs.tap(selfRunRow(orders, 1).findViewById(R.id.repeat));
        Server.waitFor(() -> "已复购至购物车".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.appV4.historyOrder.orderRepurchase", "O1002"));

        Jobs.tap(selfRunRow(orders, 0).findViewById(R.id.cancel));
        int loaded = server.requests().size();
        Jobs.confirm();
        Server.waitFor(() -> orders.getString(R.string.cancle_order_success).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.appV4.historyOrder.orderCancellation", "O1001"));
        Server.waitFor(() -> server.requests().subList(loaded, server.requests().size()).stream()
                .anyMatch(r -> r.startsWith("crv.ole.appV4.historyOrder.orderIndexes ")));
    }

    /**
     * Jobs 79, 80, 86, 87: on the shipped replies the 待付款 tab of "my orders", as of the history orders,
     * lists the unpaid self-run order alone, 202612010004 (two Sparkling water, two Dark chocolate: ¥129.00); its 去支付 asks
     * that amount from its row and from its detail, which reads it unpaid, and after 取消订单 it reads cancelled in its row and
     * detail and is out of 待付款, after reopening.
     */
    @Test
    public void payOrCancelTheUnpaidSelfRunOrderOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        FragmentActivity[] lists = {Jobs.open(NewHistoryOrderActivity.class), Jobs.open(MyOrderActivity.class)};
        Class<?>[] pages = {HistoryOrderFragment.class, MyOrderFragment.class};
        for (int i = 0; i < 2; i++) {
            RecyclerView unpaid = tab(lists[i], R.id.myOrder_pagerSlideTab, pages[i], 1);
            String rows = "";
            for (int r = 0; r < count(unpaid); r++) {
                View row = unpaid.findViewHolderForAdapterPosition(r).itemView;
                String total = Jobs.text(row, R.id.desc); // the history rows put the order's points before it
                rows += Jobs.text(row, R.id.state) + " " + Jobs.text(row, R.id.orderNum) + " " + total.substring(total.indexOf('¥')) + " " + row.findViewById(R.id.pay).getVisibility() + ";";
            }
            assertEquals("待支付 订单号：202612010004 ¥129.00（含运费¥0.00） 0;", rows);
        }
        View row = listOf(lists[1], MyOrderFragment.class).findViewHolderForAdapterPosition(0).itemView;
        Jobs.tap(row.findViewById(R.id.pay));
        Server.waitFor(() -> Jobs.sent(server, "crv.ole.appV4.order.getQueryBalance", "\"202612010004\""));
        View fromRow = Jobs.popup();
        assertEquals("129.0", Jobs.text(fromRow, R.id.choose_pay_amount));
        Jobs.tap(row.findViewById(R.id.ll_item));
        OrderInfoActivity detail = Jobs.open(OrderInfoActivity.class, Jobs.next(lists[1], OrderInfoActivity.class));
        Server.waitFor(() -> "待付款".equals(text(detail, R.id.status_conetent)));
        assertEquals("订单号：202612010004 ¥129.00 129.00 2", text(detail, R.id.order_id) + " " + text(detail, R.id.dd_content) + " "
                + text(detail, R.id.sfk_content) + " " + ((ViewGroup) detail.findViewById(R.id.info_list)).getChildCount());
        Jobs.usable(detail);
        Jobs.tap(detail.findViewById(R.id.zfwk_btn));
        Server.waitFor(() -> Jobs.popup() != fromRow);
        assertEquals("129.0", Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
        Jobs.tap(detail.findViewById(R.id.qxdd_btn));
        Jobs.confirm();
        Server.waitFor(() -> detail.isFinishing() && Jobs.sent(server, "crv.ole.appV4.historyOrder.orderCancellation", "\"202612010004\""));

        MyOrderActivity reopened = Jobs.open(MyOrderActivity.class);
        assertEquals(0, count(tab(reopened, R.id.myOrder_pagerSlideTab, MyOrderFragment.class, 1)));
        View cancelled = tab(reopened, R.id.myOrder_pagerSlideTab, MyOrderFragment.class, 0).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("已取消 8 8", Jobs.text(cancelled, R.id.state) + " " + cancelled.findViewById(R.id.pay).getVisibility() + " " + cancelled.findViewById(R.id.cancel).getVisibility());
        Jobs.tap(cancelled.findViewById(R.id.ll_item));
        Activity info = Jobs.open(OrderInfoActivity.class, Jobs.next(reopened, OrderInfoActivity.class));
        Server.waitFor(() -> !text(info, R.id.status_conetent).isEmpty());
        assertEquals("交易取消 8 8", text(info, R.id.status_conetent) + " " + info.findViewById(R.id.zfwk_btn).getVisibility() + " " + info.findViewById(R.id.qxdd_btn).getVisibility());
    }

    /**
     * Jobs 79, 86: on the shipped replies 待付款 of the merchant and of the presale orders lists their unpaid
     * order alone (全部 both), and once it is cancelled from its row, none, after reopening too.
     */
    @Test
    public void unpaidTabsListOnlyUnpaidMerchantAndPresaleOrdersOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        int[] groups = {R.id.tv_merchant_tab, R.id.tv_pre_sale_tab};
        int[] strips = {R.id.myOrder_pagerSlideTab_sj, R.id.myOrder_pagerSlideTab_pre_sale};
        Class<?>[] pages = {MerchantOrderFragment.class, PreSaleOrderFragment.class};
        for (int i = 0; i < 4; i++) { // cancel each group's unpaid order, then leave and reopen the orders
            MyOrderActivity orders = Jobs.open(MyOrderActivity.class);
            groupRow(orders, groups[i % 2], pages[i % 2], 0);
            RecyclerView unpaid = tab(orders, strips[i % 2], pages[i % 2], 1);
            String rows = "";
            for (int r = 0; r < count(unpaid); r++) {
                rows += Jobs.text(unpaid.findViewHolderForAdapterPosition(r).itemView, R.id.state) + ";";
            }
            assertEquals(i < 2 ? "待付款;" : "", rows);
            if (i < 2) {
                Jobs.tap(unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancel));
                Jobs.confirm();
                Server.waitFor(() -> count(unpaid) == 0);
            }
        }
    }

    /** The list of the orders' tab at the position of the tab strip, tapped, once the stand-in has answered it. */
    private RecyclerView tab(FragmentActivity orders, int strip, Class<?> page, int position) {
        Jobs.tap(((ViewGroup) ((ViewGroup) orders.findViewById(strip)).getChildAt(0)).getChildAt(position));
        CartJobsTest.quiet(server);
        Jobs.screen(orders.getWindow().getDecorView()); // the pager slides the page in as the screen draws it
        return listOf(orders, page);
    }

    /**
     * Jobs 79-82, 86: an unpaid order cancelled then reads cancelled in its list, once the list reloads and
     * after reopening it, and in its detail, with no 去支付 or 取消订单: the self-run one of this class's replies (the shipped
     * ones hold no unpaid self-run order) from its row, the merchant and presale ones of the shipped replies from their details.
     */
    @Test
    public void cancelledOrdersReadCancelled() {
        MyOrderActivity selfRun = Jobs.open(MyOrderActivity.class);
        Jobs.tap(selfRunRow(selfRun, 0).findViewById(R.id.cancel));
        Jobs.confirm();
        Server.waitFor(() -> sent("crv.ole.appV4.historyOrder.orderCancellation", "O1001")
                && "已取消".equals(Jobs.text(listOf(selfRun, MyOrderFragment.class).getChildAt(0), R.id.state)));
        MyOrderActivity reopened = Jobs.open(MyOrderActivity.class);
        View row = selfRunRow(reopened, 0);
        assertEquals("已取消 8 8", Jobs.text(row, R.id.state) + " " + row.findViewById(R.id.pay).getVisibility() + " " + row.findViewById(R.id.cancel).getVisibility());
        Jobs.tap(row.findViewById(R.id.ll_item));
        Activity detail = Jobs.open(OrderInfoActivity.class, Jobs.next(reopened, OrderInfoActivity.class));
        Server.waitFor(() -> !text(detail, R.id.status_conetent).isEmpty());
        assertEquals("交易取消 8 8", text(detail, R.id.status_conetent) + " " + detail.findViewById(R.id.zfwk_btn).getVisibility() + " " + detail.findViewById(R.id.qxdd_btn).getVisibility());

        server = CartJobsTest.shipped();
        int[] tabs = {R.id.tv_merchant_tab, R.id.tv_pre_sale_tab};
        Class<?>[][] screens = {{MerchantOrderFragment.class, MerchantOrderInfoActivity.class}, {PreSaleOrderFragment.class, CrvPreSaleOrderInfoActivity.class}};
        MyOrderActivity cancelling = Jobs.open(MyOrderActivity.class);
        for (int i = 0; i < 4; i++) {
            MyOrderActivity orders = i < 2 ? cancelling : Jobs.open(MyOrderActivity.class); // both cancelled: leave and reopen the orders
            Class<?>[] s = screens[i % 2];
            View unpaid = groupRow(orders, tabs[i % 2], s[0], 0);
            Jobs.tap(unpaid.findViewById(R.id.ll_item));
            Activity info = Jobs.open((Class<? extends Activity>) s[1], Jobs.next(orders, s[1]));
            Server.waitFor(() -> !text(info, R.id.status_conetent).isEmpty());
            if (i < 2) { // cancel it, and the list reloads
                Jobs.tap(info.findViewById(R.id.qxdd_btn));
                Jobs.confirm();
                Server.waitFor(() -> info.isFinishing() && "已取消".equals(Jobs.text(listOf(orders, s[0]).getChildAt(0), R.id.state)));
                continue;
            }
            assertEquals("已取消 8 8", Jobs.text(unpaid, R.id.state) + " " + unpaid.findViewById(R.id.pay).getVisibility() + " " + unpaid.findViewById(R.id.cancel).getVisibility());
            assertEquals("已取消 8 8", text(info, R.id.status_conetent) + " " + info.findViewById(R.id.zfwk_btn).getVisibility() + " " + info.findViewById(R.id.qxdd_btn).getVisibility());
        }
    }

    /** The row of the self-run order list of "my orders" at the position, once the list holds its orders (two, or the three shipped). */
    static View selfRunRow(MyOrderActivity orders, int position) {
        Server.waitFor(() -> count(listOf(orders, MyOrderFragment.class)) >= 2);
        RecyclerView list = listOf(orders, MyOrderFragment.class);
        Jobs.usable(orders);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at the position of the merchant or presale orders of "my orders", once their tab is tapped and their list holds its two orders. */
    private static View groupRow(MyOrderActivity orders, int tab, Class<?> page, int position) {
        Jobs.tap(orders.findViewById(tab));
        Server.waitFor(() -> count(listOf(orders, page)) == 2);
        return listOf(orders, page).findViewHolderForAdapterPosition(position).itemView;
    }

    /** The words 查看物流 of an order's detail open its two traces, whose waybill 复制 copies. */
    private static void seeTheTraces(HistoryOrderInfoActivity detail, View words) {
        assertEquals("查看物流", ((TextView) words).getText().toString());
        Jobs.tap(words);
        Intent next = Jobs.next(detail, NewLogisticsDetailsActivity.class);
        assertNotNull(next);
        NewLogisticsDetailsActivity traces = Robolectric.buildActivity(NewLogisticsDetailsActivity.class, next).setup().get();
        assertEquals(2, count(traces.findViewById(R.id.logintics_detal_recy)));
        assertEquals("SF1234567890", text(traces, R.id.logistics_waybill));
        assertEquals("SF Express", text(traces, R.id.logistics_company));
        Jobs.usable(traces);
        Jobs.tap(Jobs.label(traces.findViewById(R.id.iv_delivery_code_copy)));
        assertEquals("运单编号已复制到粘贴板", ShadowToast.getTextOfLatestToast());
    }

    /** Job 89: the pickup store row of an order refuses a change; no store change is sent. */
    @Test
    public void changeThePickupStoreOfAnOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity.class)
                .putExtra("id", "L5001").putExtra("status", "5");
        com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity activity =
                Robolectric.buildActivity(com.bellaza.ole.personalcenter.activity.HistoryOrderInfoActivity.class, intent).setup().get();
        Server.waitFor(() -> "Ole Futian".equals(text(activity, R.id.tv_delivery_store)));
        Jobs.usable(activity);

        Jobs.tap(activity.findViewById(R.id.confirm_order_delivery_store_layout));
        assertEquals("该订单暂不可修改自提门店", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV2.order.updateDeliveryStore", ""));
    }

    /** Job 85: reviewing a merchant order needs a text for every product, then sends one comment per product. */
    @Test
    public void reviewAnOrder() {
        MerchantOrderInfo order = new Gson().fromJson("{\"id\":\"M2002\",\"orderNumber\":\"MN2002\",\"products\":["
                + "{\"id\":\"21\",\"name\":\"Cup\",\"quantity\":2,\"price\":\"22.50\",\"excutePrice\":\"22.50\"},"
                + "{\"id\":\"22\",\"name\":\"Saucer\",\"quantity\":1,\"price\":\"9.00\",\"excutePrice\":\"9.00\"}]}", MerchantOrderInfo.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantOrderCommentActivity.class).putExtra("orderData", order);
        MerchantOrderCommentActivity activity = Robolectric.buildActivity(MerchantOrderCommentActivity.class, intent).setup().get();
        ViewGroup products = activity.findViewById(R.id.ll_product_item);
        assertEquals(2, products.getChildCount());
        Jobs.usable(activity);

        ((EditText) products.getChildAt(0).findViewById(R.id.et_evlua_product)).setText("Nice cup");
        Jobs.tap(activity.findViewById(R.id.bt_applay));
        assertEquals("请填写商品评价", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.merchant.orderComment", ""));

        ((EditText) products.getChildAt(1).findViewById(R.id.et_evlua_product)).setText("Good saucer");
        Jobs.tap(activity.findViewById(R.id.bt_applay));
        Server.waitFor(() -> activity.isFinishing());
        assertTrue(sent("crv.ole.merchant.orderComment", "Nice cup"));
        assertTrue(sent("crv.ole.merchant.orderComment", "\"goodsId\":22"));
        assertEquals("订单评价成功", ShadowToast.getTextOfLatestToast());
    }

    /** Error path of job 79: a refused self-run list shows the server's message and the empty page; an empty merchant list shows its empty page. */
    @Test
    public void refusedOrEmptyOrderListsShowTheEmptyPage() {
        server = Server.start(new File("src/test/resources/data/orders-refused"));
        before = server.requests().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> emptyPageOf(activity, MyOrderFragment.class) == View.VISIBLE
                && "系统繁忙，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.tap(activity.findViewById(R.id.tv_merchant_tab));
        Server.waitFor(() -> sent("crv.ole.merchant.getCrvOrderList", "") && emptyPageOf(activity, MerchantOrderFragment.class) == View.VISIBLE);
    }

    /** Error path of job 88: a legacy order list with no orders shows its empty page. */
    @Test
    public void emptyLegacyOrderListShowsItsEmptyPage() {
        server = Server.start(new File("src/test/resources/data/orders-refused"));
        before = server.requests().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryOrderActivity.class).putExtra("position", 0);
        HistoryOrderActivity activity = Robolectric.buildActivity(HistoryOrderActivity.class, intent).setup().get();
        Server.waitFor(() -> emptyPageOf(activity, com.bellaza.ole.personalcenter.fragment.HistoryOrderFragment.class) == View.VISIBLE);
        assertTrue(sent("crv.ole.appV4.order.OrderList", "getOrders"));
    }

    /** Error path of job 84: a route reply without a waybill shows "no logistics" instead of the route. */
    @Test
    public void deliveryWithoutWaybillShowsNoLogistics() {
        server = Server.start(new File("src/test/resources/data/orders-refused"));
        before = server.requests().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsDetailsActivity.class).putExtra("param0", "N1002");
        LogisticsDetailsActivity activity = Robolectric.buildActivity(LogisticsDetailsActivity.class, intent).setup().get();
        Server.waitFor(() -> activity.findViewById(R.id.no_logisttics_tv).getVisibility() == View.VISIBLE && !ShadowDialog.getLatestDialog().isShowing());

        assertTrue(sent("crv.ole.sfExchange.sfRoute", "N1002"));
        Jobs.usable(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.logisticsRel).getVisibility());
    }

    /** Error path of job 86: a refused cancel says so and leaves the order open. */
    @Test
    public void refusedCancelKeepsTheOrderOpen() {
        server = Server.start(new File("src/test/resources/data/orders-refused"));
        before = server.requests().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MerchantOrderInfoActivity.class).putExtra("id", "M2001");
        MerchantOrderInfoActivity activity = Robolectric.buildActivity(MerchantOrderInfoActivity.class, intent).setup().get();
        Server.waitFor(() -> "¥88.00".equals(text(activity, R.id.sfk_content)));

        Jobs.tap(activity.findViewById(R.id.qxdd_btn));
        Jobs.confirm();
        Server.waitFor(() -> activity.getString(R.string.cancle_order_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(sent("crv.ole.merchant.cancelCrvOrder", "M2001"));
        assertFalse(activity.isFinishing());
    }

    private static int emptyPageOf(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getUserVisibleHint() && fragment.getView() != null) {
                // the empty page counts as shown once the list is hidden
                return fragment.getView().findViewById(R.id.myOrder_refreshLayout).getVisibility() == View.GONE
                        ? fragment.getView().findViewById(R.id.comment_empty).getVisibility() : -1;
            }
        }
        return -1;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
