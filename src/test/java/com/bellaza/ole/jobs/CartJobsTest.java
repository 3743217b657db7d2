package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellaza.ole.Member;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.pay.activity.NewAddConfirmOrderActivity;
import com.bellaza.ole.cart.fragment.CartFragment;
import com.bellaza.ole.cart.fragment.PresaleCartFragment;
import com.bellaza.ole.cart.view.PreSaleSettlementBottomDialog;
import com.bellaza.ole.cart.view.SettlementBottomDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

import stubserver.StubServer;

/** Jobs 63-68: the carts, opened the way a user opens them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CartJobsTest {

    private StubServer s;
    private int seen;

    @Before
    public void logIn() {
        s = Server.start(new File("src/test/resources/data/cart"));
        Member.logIn();
        seen = s.requests().size();
    }

    @After
    public void leaveNoState() {
        Jobs.cleanUp(); // closes the screens so their pending replies end with the test
    }

    boolean sent(String method, String part) {
        List<String> r = s.requests();
        return r.subList(seen, r.size()).stream().anyMatch(x -> x.startsWith(method + " ") && x.contains(part));
    }

    static void click(View v) {
        Jobs.tap(v);
    }

    /** The first view with the given id in the row whose title view (titleId) shows the text, the list scrolled as a finger would until the row shows. */
    static View inRow(RecyclerView rv, int titleId, String title, int id) {
        rv.scrollBy(0, -100000);
        for (boolean more = true; more; rv.scrollBy(0, rv.getHeight() / 2)) {
            more = rv.canScrollVertically(1);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View row = rv.getChildAt(i);
                TextView t = row.findViewById(titleId);
                if (t != null && t.isShown() && t.getText().toString().contains(title)) {
                    return row.findViewById(id);
                }
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void viewAndEditTheSelfRunCart() {
        Activity a = openCart();
        View page = Jobs.page((FragmentActivity) a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class);
        RecyclerView rv = page.findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> sent("crv.ole.appV4.cart.getCar", "") && rv.getAdapter().getItemCount() > 2);
        inRow(rv, R.id.tvTitle, "Olive oil 500ml", R.id.tvTitle);
        inRow(rv, R.id.tvTitle, "Green tea 250g", R.id.tvTitle);
        Jobs.showChinese(a.getWindow().getDecorView(), R.id.toolbarSubtitle, R.id.tv_ole, R.id.tv_merchant, R.id.tv_pre_sale,
                R.id.add_address_btn, R.id.btnCollection, R.id.btnDel, R.id.rbQuanXuan);
        // The tab shown (the code disables it) reads darkest of the three.
        assertTrue(light(a, R.id.tv_ole) < light(a, R.id.tv_merchant) && light(a, R.id.tv_ole) < light(a, R.id.tv_pre_sale));
        Jobs.usable(a);
        // Editing swaps the checkout bar for the edit bar; 移入收藏夹 with nothing ticked says so at once.
        assertTrue(page.findViewById(R.id.btnJieSuan).isShown() && !page.findViewById(R.id.btnDel).isShown());
        click(a.findViewById(R.id.toolbarSubtitle));
        assertTrue(page.findViewById(R.id.btnDel).isShown() && !page.findViewById(R.id.btnJieSuan).isShown());
        Jobs.usable(a);
        click(page.findViewById(R.id.btnCollection));
        assertEquals("请选择要收藏的商品", ShadowToast.getTextOfLatestToast());
        // 全选 then 删除 asks first; 取消 keeps the goods.
        click(a.findViewById(R.id.toolbarSubtitle));
        click(page.findViewById(R.id.rbQuanXuan));
        click(a.findViewById(R.id.toolbarSubtitle));
        click(page.findViewById(R.id.btnDel));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Jobs.usable(ask.getWindow().getDecorView());
        Jobs.asksFirst(ask, R.id.dialog_title);
        Jobs.readable(ask.getWindow().getDecorView());
        click(ask.findViewById(R.id.cancle));
        assertFalse(ask.isShowing() || sent("crv.ole.appV4.cart.removeCartGoods", ""));
        click(a.findViewById(R.id.toolbarSubtitle));
        click(page.findViewById(R.id.rbQuanXuan));

        click(inRow(rv, R.id.tvTitle, "Olive oil 500ml", R.id.checkBox));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.selectlCartGoods", "\"product_id\":\"1002\""));
        // Green tea is in the cart twice and its member limit is 2: one more is refused.
        click(inRow(rv, R.id.tvTitle, "Green tea 250g", R.id.ivAdd));
        assertEquals("当前商品已达最大购买数", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV4.cart.changelCarNumber", ""));
        click(inRow(rv, R.id.tvTitle, "Green tea 250g", R.id.ivDel));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.changelCarNumber", "\"number\":\"1\",\"product_id\":\"1001\""));
    }

    /** Opens the cart, picks a tab and returns the list of the page it shows, laid out. */
    static RecyclerView cartPage(Activity a, int tab, Class<?> page, String loaded) {
        click(a.findViewById(tab));
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get();
        RecyclerView rv = f.getView().findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> rv.getAdapter().getItemCount() > 3);
        Jobs.usable(a);
        return rv;
    }

    /** On the shipped replies 全选 on the self-run cart ticks its goods at the cart's server too, which then answers them ticked. */
    @Test
    public void selectAllOfTheSelfRunCartReachesTheServer() {
        s = shipped();
        seen = s.requests().size();
        Activity a = openCart();
        View page = Jobs.page((FragmentActivity) a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class);
        RecyclerView rv = page.findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> rv.getAdapter().getItemCount() > 3 && "去结算(0)".equals(Jobs.text(page, R.id.btnJieSuan)));
        click(page.findViewById(R.id.rbQuanXuan));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.selectlCartGoods", "\"product_id\":\"1001\"")
                && sent("crv.ole.appV4.cart.selectlCartGoods", "\"product_id\":\"1002\""));
        List<String> sentSoFar = s.requests();
        int asked = IntStream.range(seen, sentSoFar.size()).filter(i -> sentSoFar.get(i).startsWith("crv.ole.appV4.cart.selectlCartGoods ")).max().getAsInt();
        Server.waitFor(() -> s.requests().subList(asked, s.requests().size()).stream().anyMatch(r -> r.startsWith("crv.ole.appV4.cart.getCar "))
                && !"去结算(0)".equals(Jobs.text(page, R.id.btnJieSuan)));
    }

    /** The Cart tab of the main screen (CartActivity shows the same pages under a back button with no art). */
    static Activity openCart() {
        Activity main = Jobs.open(com.bellaza.ole.home.activity.MainActivity.class);
        click(((ViewGroup) main.findViewById(R.id.bottomBar)).getChildAt(3));
        return main;
    }

    @Test
    public void viewAndEditTheBrandMerchantCart() {
        Activity a = openCart();
        RecyclerView rv = cartPage(a, R.id.tv_merchant, CartFragment.class, "crv.ole.appV4.cart.cartInfo");
        // Each goods' picture keeps to its row's size once it has come, before or after the row was measured.
        for (String goods : new String[] {"Sparkling water 6x330ml", "Green tea 250g"}) {
            ImageView picture = (ImageView) inRow(rv, R.id.tvTitle, goods, R.id.ivProduceImage);
            Server.waitFor(() -> picture.getDrawable() instanceof GlideDrawable);
            Jobs.usable(a);
        }

        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.checkBox));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.cartSelect", "\"goodsId\":\"1003\""));
        // Sparkling water is in the cart twice and its member limit is 2: one more is refused.
        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.ivAdd));
        assertEquals("当前商品已达最大购买数", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV4.cart.cartChangeGoodsNumber", ""));
        click(inRow(rv, R.id.tvTitle, "Green tea", R.id.ivAdd));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.cartChangeGoodsNumber", "\"number\":2,\"storeId\":\"S001\""));
        // A tap on the basket's name (自提, its active type) ticks or unticks it, as its box does. The number's
        // reply reloads the cart and rebuilds its rows: a tap that lands while they are rebuilt is made again.
        Server.waitFor(() -> {
            click(inRow(rv, R.id.section_title, "自提", R.id.section_title));
            return sent("crv.ole.appV4.cart.cartSelectAll", "S001") || sent("crv.ole.appV4.cart.cartUnSelectAll", "S001");
        });
    }

    @Test
    public void viewAndEditThePresaleCart() {
        Activity a = openCart();
        RecyclerView rv = cartPage(a, R.id.tv_pre_sale, PresaleCartFragment.class, "crv.ole.appV4.preSaleCart.preCartInfo");
        inRow(rv, R.id.tvTitle, "Sparkling water 6x330ml", R.id.tvTitle);
        inRow(rv, R.id.tvTitle, "Green tea 250g", R.id.tvTitle);

        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.checkBox));
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.preCartSelect", "\"goodsId\":\"1003\""));
        // Sparkling water is in the cart twice and its member limit is 2: one more is refused.
        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.ivAdd));
        assertEquals("当前商品已达最大购买数", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV4.preSaleCart.preCartChangeGoodsNumber", ""));
        click(inRow(rv, R.id.tvTitle, "Green tea", R.id.ivAdd));
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.preCartChangeGoodsNumber", "\"number\":2,\"storeId\":\"S001\""));
    }

    /** The shipped replies on a stand-in started afresh: the carts keep what a test does to them, and an earlier test's stand-in may be serving still. */
    static StubServer shipped() {
        Server.start(); // another folder's path: the shipped one of an earlier test stops
        return Jobs.start(Jobs.SHIPPED);
    }

    /**
     * On the shipped replies the presale cart names its baskets by their delivery and marks its goods as presale;
     * job 63: each row opens its own presale, whose 加入购物车 puts one more of it in the cart.
     */
    @Test
    public void thePresaleCartOnTheShippedReplies() {
        s = shipped();
        seen = s.requests().size();
        Activity a = openCart();
        RecyclerView rv = cartPage(a, R.id.tv_pre_sale, PresaleCartFragment.class, "crv.ole.appV4.preSaleCart.preCartInfo");
        inRow(rv, R.id.section_title, "全国配", R.id.section_title);
        inRow(rv, R.id.section_title, "自提", R.id.section_title);
        assertTrue(inRow(rv, R.id.tvTitle, "Dark chocolate", R.id.preSaleTip).isShown());
        String[] all = {"Sparkling water 6x330ml", "Dark chocolate 100g", "Green tea 250g", "Olive oil 500ml"};
        for (String goods : all) {
            click(inRow(rv, R.id.tvTitle, goods, R.id.cart_root));
            Activity presale = Jobs.open(com.bellaza.ole.shopping.activity.NewPreProductDetailActivity.class, Jobs.next(a, com.bellaza.ole.shopping.activity.NewPreProductDetailActivity.class));
            Server.waitFor(() -> goods.equals(Jobs.text(presale, R.id.product_nameTv)));
            click(presale.findViewById(R.id.left_tv));
            Server.waitFor(() -> ShadowToast.showedToast(a.getString(R.string.add_car_success)));
            ShadowToast.reset();
        }
        RecyclerView again = cartPage(openCart(), R.id.tv_pre_sale, PresaleCartFragment.class, "");
        for (String goods : all) {
            assertEquals(goods, "3", Jobs.text(inRow(again, R.id.tvTitle, goods, R.id.cart_root), R.id.tvCount));
        }
    }

    /** Jobs 63 and 132 on the shipped replies: the cart's recommendation card Dark chocolate opens its own product, whose 加入购物车 sends it. */
    @Test
    public void openAndAddARecommendedProductOnTheShippedReplies() {
        s = shipped();
        FragmentActivity a = (FragmentActivity) openCart();
        RecyclerView rv = Jobs.page(a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class).findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> { // the recommendations close the cart's list
            rv.scrollBy(0, rv.getHeight() / 2);
            return rv.findViewById(R.id.recommendGoodsRv) != null && ((RecyclerView) rv.findViewById(R.id.recommendGoodsRv)).getChildCount() > 2;
        });
        click(Jobs.withId(rv.findViewById(R.id.recommendGoodsRv), R.id.tv_classify_product_item_name, new ArrayList<>()).stream()
                .filter(v -> ((TextView) v).getText().toString().startsWith("Dark chocolate")).findFirst().get());
        Activity page = Jobs.open(NewOtherProductDetailActivity.class, Jobs.next(a, NewOtherProductDetailActivity.class));
        Server.waitFor(() -> "Dark chocolate 100g".equals(Jobs.text(page, R.id.product_nameTv)) && page.findViewById(R.id.left_tv).isShown());
        Jobs.usable(page);
        click(page.findViewById(R.id.left_tv));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1003\"", "\"product_id\":\"1003\""));
        selfRunCartShows("Dark chocolate", 3);
    }

    /**
     * On the shipped replies the cart page's goods are ticked by their box in turn, the last ticked again
     * to untick it, each time until the cart answers with 去结算's count changed; 去结算 then shows the count and amount.
     */
    static void tick(FragmentActivity a, Class<?> page, String count, String amount, String... goods) {
        View p = Jobs.page(a, page);
        RecyclerView rv = p.findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> rv.getAdapter().getItemCount() > 3);
        for (int i = 0; i <= goods.length; i++) {
            String before = Jobs.text(p, R.id.btnJieSuan);
            click(inRow(rv, R.id.tvTitle, goods[Math.min(i, goods.length - 1)], R.id.checkBox));
            Server.waitFor(() -> !before.equals(Jobs.text(p, R.id.btnJieSuan)));
        }
        rv.scrollBy(0, -100000); // back at the top, where Jobs.usable checked the page (a basket's empty end row below takes taps, 0 high)
        assertEquals(count, Jobs.text(p, R.id.btnJieSuan));
        assertEquals(amount, Jobs.text(p, R.id.tvShiFu).replace("¥", ""));
        click(p.findViewById(R.id.btnJieSuan));
    }

    /**
     * Jobs 65 and 69: Green tea (极速达) and Sparkling water (全国配) ticked, Olive oil ticked and unticked: 去结算(4) at 190; the pay
     * pop-up offers the two sections' ticked goods apart; the first's confirm page lists its goods and amount,
     * submits and pays the stand-in's order at that amount; the second's, picked after, lists its own.
     */
    @Test
    public void tickTheSelfRunCartOnTheShippedReplies() {
        s = shipped();
        FragmentActivity a = (FragmentActivity) openCart();
        tick(a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class, "去结算(4)", "190.00", "Green tea", "Sparkling water", "Olive oil");
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((ViewGroup) Jobs.popup().findViewById(R.id.dialog_pay_list)).getChildCount() == 2);
        View group = ((ViewGroup) Jobs.popup().findViewById(R.id.dialog_pay_list)).getChildAt(0);
        View other = ((ViewGroup) Jobs.popup().findViewById(R.id.dialog_pay_list)).getChildAt(1);
        assertTrue(Jobs.words(group), Jobs.words(group).contains("极速达") && Jobs.words(group).contains("118.00"));
        assertTrue(Jobs.words(other), Jobs.words(other).contains("全国配") && Jobs.words(other).contains("72.00"));
        click(group.findViewById(R.id.js));
        Intent confirm = Jobs.next(a, NewAddConfirmOrderActivity.class);
        assertEquals("101", confirm.getStringExtra("checkout_id"));
        Activity page = Jobs.open(NewAddConfirmOrderActivity.class, confirm);
        Server.waitFor(() -> Jobs.text(page, R.id.confirm_order_amount).length() > 0);
        Server.waitFor(() -> page.findViewById(R.id.tv_cart_name) != null);
        assertEquals("共2件 ¥177.00", Jobs.text(page, R.id.nums).trim() + " " + Jobs.text(page, R.id.confirm_order_amount)); // 118.00 and the 59.00 fee
        CheckoutAndPayJobsTest.openGoods(page, com.bellaza.ole.pay.activity.NewOrderGoodsListActivity.class, "Green tea 250g");
        click(page.findViewById(R.id.checkBox)); // the bag a delivery home needs
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.order.orderCheckOut", "\"select_package_status\":true"));
        CheckoutAndPayJobsTest.submitAndPay(s, page, R.id.confirm_order_amount, "101");
        assertEquals("177.0", Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
        assertTrue(Jobs.sent(s, "crv.ole.appV4.preSale.newCreatOrder", "\"pre_delivery_end_time\":\"2030-01-07 12:00:00\""));
        android.widget.PopupWindow pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(Jobs.page(a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class).findViewById(R.id.btnJieSuan));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != pay
                && ((ViewGroup) Jobs.popup().findViewById(R.id.dialog_pay_list)).getChildCount() == 2);
        click(((ViewGroup) Jobs.popup().findViewById(R.id.dialog_pay_list)).getChildAt(1).findViewById(R.id.js));
        Activity second = Jobs.open(NewAddConfirmOrderActivity.class, Jobs.next(a, NewAddConfirmOrderActivity.class));
        Server.waitFor(() -> Jobs.text(second, R.id.confirm_order_amount).length() > 0 && second.findViewById(R.id.tv_cart_name) != null);
        assertEquals("全国配 共2件 ¥131.00", Jobs.text(second, R.id.tv_cart_name) + " " + Jobs.text(second, R.id.nums).trim() + " " + Jobs.text(second, R.id.confirm_order_amount));
        CheckoutAndPayJobsTest.openGoods(second, com.bellaza.ole.pay.activity.NewOrderGoodsListActivity.class, "Sparkling water 6x330ml");
    }

    /**
     * Jobs 66, 67, 70 and 71: in the merchant cart Olive oil of the second store ticked, Green tea ticked and unticked: 去结算(2) at 198;
     * in the presale cart Sparkling water of the first, Dark chocolate ticked and unticked: 去结算(2) at 72. Each confirm page lists
     * the goods ticked, their store and amount, submits and pays the stand-in's order.
     */
    @Test
    public void tickTheMerchantAndPresaleCartsOnTheShippedReplies() throws Exception {
        s = shipped();
        FragmentActivity a = (FragmentActivity) openCart();
        cartPage(a, R.id.tv_merchant, CartFragment.class, "");
        tick(a, CartFragment.class, "去结算(2)", "198.00", "Olive oil", "Green tea");
        Intent confirm = Jobs.next(a, com.bellaza.ole.pay.activity.NewOtherConfirmOrderActivity.class);
        assertEquals("S002", confirm.getStringExtra("shopId"));
        Activity page = Jobs.open(com.bellaza.ole.pay.activity.NewOtherConfirmOrderActivity.class, confirm);
        Server.waitFor(() -> Jobs.text(page, R.id.tv_price_amount).length() > 0);
        assertEquals("Second Store Olive oil 500ml x2 198.0", Jobs.text(page, R.id.tv_cart_name) + " " + Jobs.text(page, R.id.names)
                + " " + Jobs.text(page, R.id.pro_nums) + " " + Jobs.text(page, R.id.tv_price_amount));
        CheckoutAndPayJobsTest.submitAndPay(s, page, R.id.tv_price_amount, "201001");
        cartPage(a, R.id.tv_pre_sale, PresaleCartFragment.class, "");
        tick(a, PresaleCartFragment.class, "去结算(2)", "72.00", "Sparkling water", "Dark chocolate");
        Intent[] presale = new Intent[1]; // started once the stand-in has answered the check-out
        Server.waitFor(() -> (presale[0] = Jobs.next(a, com.bellaza.ole.pay.activity.NewPreConfirmOrderActivity.class)) != null);
        assertEquals("103", presale[0].getStringExtra("checkoutId"));
        Activity pre = Jobs.open(com.bellaza.ole.pay.activity.NewPreConfirmOrderActivity.class, presale[0]);
        Server.waitFor(() -> Jobs.text(pre, R.id.tv_price_amount).length() > 0);
        assertEquals("Sparkling water 6x330ml x2 72.0", Jobs.text(pre, R.id.names) + " " + Jobs.text(pre, R.id.pro_nums) + " " + Jobs.text(pre, R.id.tv_price_amount));
        java.lang.reflect.Field lastClick = com.bellaza.ole.utils.ButtonUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L); // the app's 1 s guard against a double tap: the first order's submit was a while ago for a user
        CheckoutAndPayJobsTest.submitAndPay(s, pre, R.id.tv_price_amount, "301001");
    }

    /** Whether the row of the title shows its tick. */
    static boolean ticked(RecyclerView rv, String title) {
        return shadowOf(((ImageView) inRow(rv, R.id.tvTitle, title, R.id.checkBox)).getDrawable()).getCreatedFromResId() == R.drawable.checkbox_check;
    }

    /** The words of each row whose title shows the text, the list scrolled through as a finger would. */
    static List<String> rows(RecyclerView rv, String title) {
        java.util.Map<Integer, String> found = new java.util.TreeMap<>();
        rv.scrollBy(0, -100000);
        for (int at = -1; at != rv.computeVerticalScrollOffset(); rv.scrollBy(0, rv.getHeight() / 2)) {
            at = rv.computeVerticalScrollOffset();
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.tvTitle);
                if (t != null && t.isShown() && t.getText().toString().contains(title)) {
                    found.put(rv.getChildAdapterPosition(rv.getChildAt(i)), Jobs.words(rv.getChildAt(i)));
                }
            }
        }
        rv.scrollBy(0, -100000);
        return new ArrayList<>(found.values());
    }

    /** 删除 in the edit bar, once the tick's reply has reached the rows (a tap before asks nothing), then 确认. */
    static void delete(View page) {
        Server.waitFor(() -> {
            click(page.findViewById(R.id.btnDel));
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return ask != null && ask.isShowing() && ask.findViewById(R.id.confim) != null;
        });
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confim));
    }

    /** Job 65 on the shipped replies: 加, 减, 删除 → 确认 and 移入收藏夹 stay in the cart opened again. */
    @Test
    public void editTheSelfRunCartOnTheShippedReplies() {
        s = shipped();
        FragmentActivity a = (FragmentActivity) openCart();
        View page = Jobs.page(a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class);
        RecyclerView rv = page.findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> rv.getAdapter().getItemCount() > 3);
        quiet(s);
        click(inRow(rv, R.id.tvTitle, "Olive oil", R.id.ivAdd));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.changelCarNumber", "\"number\":\"3\""));
        click(inRow(rv, R.id.tvTitle, "Green tea", R.id.ivDel));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.changelCarNumber", "\"number\":\"1\""));
        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.checkBox));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.selectlCartGoods", "1002"));
        click(a.findViewById(R.id.toolbarSubtitle));
        delete(page);
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.removeCartGoods", "1002"));
        quiet(s); // the removal's reply rebuilds the rows: a tick that lands while they are rebuilt is lost
        click(inRow(rv, R.id.tvTitle, "Dark chocolate", R.id.checkBox));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.selectlCartGoods", "1003"));
        quiet(s);
        click(page.findViewById(R.id.btnCollection));
        Server.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        Jobs.usable(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Server.waitFor(() -> "成功收藏到收藏夹".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView again = Jobs.page((FragmentActivity) openCart(), com.bellaza.ole.cart.fragment.OldThreeCartFragment.class).findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> again.getAdapter().getItemCount() > 3);
        assertEquals("3", ((TextView) inRow(again, R.id.tvTitle, "Olive oil", R.id.tvCount)).getText().toString());
        assertEquals("1", ((TextView) inRow(again, R.id.tvTitle, "Green tea", R.id.tvCount)).getText().toString());
        assertEquals(0, rows(again, "Sparkling water").size());
        assertTrue(ticked(again, "Dark chocolate")); // 移入收藏夹 leaves the row, still ticked
    }

    /** Jobs 65 and 22 on the shipped replies: two goods ticked in the self-run cart and moved to favourites show in 我的收藏 from the Me tab; their rows stay in the cart, still ticked. */
    @Test
    public void moveToFavouritesOnTheShippedReplies() {
        s = shipped();
        RecyclerView rv = selfRunCart((FragmentActivity) openCart()).findViewById(R.id.swipeMenuRecyclerView);
        click(inRow(rv, R.id.tvTitle, "Green tea", R.id.checkBox));
        click(inRow(rv, R.id.tvTitle, "Olive oil", R.id.checkBox));
        Server.waitFor(() -> s.requests().stream().filter(r -> r.startsWith("crv.ole.appV4.cart.selectlCartGoods ")).count() == 2);
        FragmentActivity a = (FragmentActivity) openCart(); // opened again: the ticks as the stand-in keeps them, no reply of a tick still to come
        View page = selfRunCart(a);
        quiet(s);
        click(a.findViewById(R.id.toolbarSubtitle));
        click(page.findViewById(R.id.btnCollection));
        click(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Server.waitFor(() -> "成功收藏到收藏夹".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView goods = favourites(a);
        String shown = Jobs.words(goods);
        assertTrue(shown, goods.getChildCount() == 4 && shown.contains("Green tea 250g") && shown.contains("Olive oil 500ml"));
        View kept = selfRunCart((FragmentActivity) openCart());
        RecyclerView cart = kept.findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> cart.getHeight() > 0);
        for (String left : new String[] {"Green tea", "Olive oil"}) { // The ticked rows stay beside the unticked 积分商城 rows (1280 points)
            assertTrue(rows(cart, left).toString(), rows(cart, left).size() == 2 && rows(cart, left).get(1).contains("1280"));
        }
        assertEquals("去结算(4)", Jobs.text(kept, R.id.btnJieSuan));
    }

    /** 我的收藏, opened from the Me tab of the main screen, once its goods have come: their list. */
    static RecyclerView favourites(FragmentActivity a) {
        click(((com.bellaza.ole.home.view.BottomBar) a.findViewById(R.id.bottomBar)).getView(com.bellaza.ole.home.activity.MainActivity.FIVE));
        click(a.findViewById(R.id.ll_sc));
        Activity favourites = Jobs.open(com.bellaza.ole.personalcenter.activity.MyCollectionActivity.class,
                Jobs.next(a, com.bellaza.ole.personalcenter.activity.MyCollectionActivity.class));
        RecyclerView goods = favourites.findViewById(R.id.collection_list);
        Server.waitFor(() -> goods.getChildCount() > 0);
        Jobs.usable(favourites);
        return goods;
    }

    /** Jobs 61, 113 and 65 on the shipped replies: 收藏 → 确定 on the legacy product page of a goods ticked in the self-run cart puts it in 我的收藏 and leaves its row in the cart, still ticked. */
    @Test
    public void collectATickedGoodsOnItsPageOnTheShippedReplies() {
        s = shipped();
        View page = selfRunCart((FragmentActivity) openCart());
        quiet(s);
        click(inRow(page.findViewById(R.id.swipeMenuRecyclerView), R.id.tvTitle, "Green tea", R.id.checkBox));
        Server.waitFor(() -> "去结算(2)".equals(Jobs.text(page, R.id.btnJieSuan)));
        Activity product = Jobs.open(com.bellaza.ole.shopping.activity.ProductDetailActivity.class, new Intent().putExtra("productId", "1001"));
        Server.waitFor(() -> product.findViewById(R.id.choose_num).isShown());
        click(product.findViewById(R.id.right_tv));
        click(Jobs.popup().findViewById(R.id.addLikes_layout));
        click(((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.favorite.favoriteGoodsAdd", "1001"));
        FragmentActivity back = (FragmentActivity) openCart();
        View kept = selfRunCart(back);
        assertEquals("true 去结算(2)", ticked(kept.findViewById(R.id.swipeMenuRecyclerView), "Green tea") + " " + Jobs.text(kept, R.id.btnJieSuan));
        assertTrue(Jobs.words(favourites(back)).contains("Green tea 250g"));
    }

    /** Jobs 44 and 65: 加购 on Sea salt crackers in the supermarket's Snacks, goods the cart lists under 失效商品, gives a row that is ticked and checked out. */
    @Test
    public void addAGoodsTheCartListsAsInvalidOnTheShippedReplies() {
        s = shipped();
        Activity classes = Jobs.open(com.bellaza.ole.supermarket.activity.ClassifyListActivity.class);
        RecyclerView kinds = classes.findViewById(R.id.ry_classify_list), listed = classes.findViewById(R.id.ry_classify_content_list);
        Server.waitFor(() -> kinds.getChildCount() == 2);
        click(kinds.getChildAt(1));
        Server.waitFor(() -> listed.getChildCount() == 2 && Jobs.words(listed.getChildAt(1)).contains("Sea salt crackers"));
        click(listed.getChildAt(1).findViewById(R.id.rl_add_cart));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1005\"", "\"product_id\":\"1005\""));
        FragmentActivity a = (FragmentActivity) openCart();
        View page = selfRunCart(a);
        quiet(s);
        click(inRow(page.findViewById(R.id.swipeMenuRecyclerView), R.id.tvTitle, "Sea salt crackers", R.id.checkBox));
        Server.waitFor(() -> "去结算(1)".equals(Jobs.text(page, R.id.btnJieSuan)));
        click(page.findViewById(R.id.btnJieSuan));
        Intent[] confirm = new Intent[1];
        Server.waitFor(() -> (confirm[0] = Jobs.next(a, NewAddConfirmOrderActivity.class)) != null);
        Activity order = Jobs.open(NewAddConfirmOrderActivity.class, confirm[0]);
        Server.waitFor(() -> Jobs.text(order, R.id.confirm_order_amount).length() > 0 && order.findViewById(R.id.tv_cart_name) != null);
        assertEquals("同城配 共1件 ¥71.50", Jobs.text(order, R.id.tv_cart_name) + " " + Jobs.text(order, R.id.nums).trim() + " " + Jobs.text(order, R.id.confirm_order_amount));
    }

    /** The self-run cart, as the main screen's tab opens it, shows a row of the goods named at the number. */
    static void selfRunCartShows(String name, int number) {
        RecyclerView cart = selfRunCart((FragmentActivity) openCart()).findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> cart.getHeight() > 0);
        List<String> rows = rows(cart, name);
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("减" + number + "加")));
    }

    /** Waits until the stand-in has been asked nothing for half a second: a late reply of the cart reloads its rows and undoes a tap's local ticks. */
    static void quiet(StubServer s) {
        long[] asked = {-1, 0};
        Server.waitFor(() -> {
            if (s.requests().size() != asked[0]) {
                asked[0] = s.requests().size();
                asked[1] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - asked[1] > 500;
        });
    }

    /** The self-run cart's page of the Cart tab, once its rows have come. */
    static View selfRunCart(FragmentActivity a) {
        View page = Jobs.page(a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class);
        Server.waitFor(() -> ((RecyclerView) page.findViewById(R.id.swipeMenuRecyclerView)).getAdapter().getItemCount() > 3);
        return page;
    }

    /** Jobs 66 and 67 on the shipped replies: in the merchant and the presale cart 加, 减 and 删除 → 确认 stay in the cart opened again. */
    @Test
    public void editTheMerchantAndPresaleCartsOnTheShippedReplies() {
        s = shipped();
        FragmentActivity a = (FragmentActivity) openCart();
        for (String cart : new String[] {"crv.ole.appV4.cart.cart", "crv.ole.appV4.preSaleCart.preCart"}) {
            int tab = cart.contains("pre") ? R.id.tv_pre_sale : R.id.tv_merchant;
            Class<?> type = cart.contains("pre") ? PresaleCartFragment.class : CartFragment.class;
            RecyclerView rv = cartPage(a, tab, type, "");
            quiet(s);
            click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.checkBox));
            Server.waitFor(() -> ticked(rv, "Sparkling water")); // the tick's reply has rebuilt the rows
            click(inRow(rv, R.id.tvTitle, "Olive oil", R.id.ivAdd));
            Server.waitFor(() -> Jobs.sent(s, cart + "ChangeGoodsNumber", "\"number\":3"));
            Server.waitFor(() -> { // the number's reply rebuilds the rows: a tap that lands while they are rebuilt is made again
                click(inRow(rv, R.id.tvTitle, "Dark chocolate", R.id.ivDel));
                return Jobs.sent(s, cart + "ChangeGoodsNumber", "\"number\":1");
            });
            click(a.findViewById(R.id.toolbarSubtitle));
            delete(Jobs.page(a, type));
            Server.waitFor(() -> Jobs.sent(s, cart + "RemoveGoods", "1002"));
            click(a.findViewById(R.id.toolbarSubtitle));
            rv.scrollBy(0, -100000); // back at the top (a basket's empty end row below takes taps, 0 high)
        }
        FragmentActivity again = (FragmentActivity) openCart();
        for (Class<?> type : new Class<?>[] {CartFragment.class, PresaleCartFragment.class}) {
            RecyclerView rv = cartPage(again, type == CartFragment.class ? R.id.tv_merchant : R.id.tv_pre_sale, type, "");
            assertEquals("3", ((TextView) inRow(rv, R.id.tvTitle, "Olive oil", R.id.tvCount)).getText().toString());
            assertEquals("1", ((TextView) inRow(rv, R.id.tvTitle, "Dark chocolate", R.id.tvCount)).getText().toString());
            assertEquals(0, rows(rv, "Sparkling water").size());
        }
    }

    /** How light a text's colour is. */
    static int light(Activity a, int id) {
        return Jobs.light(((TextView) a.findViewById(id)).getCurrentTextColor());
    }

    /** Job 65 for a member with no default address and an empty cart: the recommendations show whole, and 选择收货地址 opens the addresses to pick one. */
    @Test
    public void chooseAnAddressFromTheEmptyCart() {
        s = Server.start(new File("src/test/resources/data/cart-empty"));
        seen = s.requests().size();
        BaseApplication.getInstance().saveHasDefaultAddress(false);
        BaseApplication.getInstance().saveEnterShopId("S001");
        Activity a = openCart();
        View page = Jobs.page((FragmentActivity) a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class);
        Server.waitFor(() -> page.findViewById(R.id.car_addrress_no) != null && page.findViewById(R.id.car_addrress_no).isShown()
                && ((RecyclerView) page.findViewById(R.id.recommendGoodsRv)).getChildCount() > 2
                && page.findViewById(R.id.recommendGoodsRv).getHeight() > 0);
        assertFalse("the recommended goods show whole", page.findViewById(R.id.recommendGoodsRv).canScrollVertically(1));
        Jobs.usable(a);
        click(page.findViewById(R.id.car_addrress_no));
        Intent pick = shadowOf(a).getNextStartedActivity();
        Activity list = Jobs.open(com.bellaza.ole.personalcenter.activity.GoodsAddressActivity.class, pick);
        android.widget.ListView rows = list.findViewById(R.id.list_view);
        Server.waitFor(() -> rows.getChildCount() == 2);
        Jobs.usable(list);
        click(rows.getChildAt(1));
        assertTrue(list.isFinishing());
    }

    /** Opens the cart with goods ticked in two baskets (data cart-two-stores), shows the tab and taps its 去结算. */
    FragmentActivity settle(int tab, Class<?> page, String loaded) {
        s = Server.start(new File("src/test/resources/data/cart-two-stores"));
        seen = s.requests().size();
        FragmentActivity a = (FragmentActivity) openCart();
        cartPage(a, tab, page, loaded);
        click(Jobs.page(a, page).findViewById(R.id.btnJieSuan));
        return a;
    }

    /** Job 66 with goods ticked in two stores: 去结算 offers the two baskets one under another, and the second is settled. */
    @Test
    public void settleOneOfTwoMerchantBaskets() {
        FragmentActivity a = settle(R.id.tv_merchant, CartFragment.class, "crv.ole.appV4.cart.cartInfo");
        Server.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(SettlementBottomDialog.TAG) != null);
        android.app.Dialog dialog = ((SettlementBottomDialog) a.getSupportFragmentManager().findFragmentByTag(SettlementBottomDialog.TAG)).getDialog();
        ViewGroup baskets = dialog.findViewById(R.id.ll_container);
        assertEquals(2, baskets.getChildCount());
        assertTrue("the baskets lie one under another", baskets.getChildAt(1).getTop() >= baskets.getChildAt(0).getBottom());
        Jobs.usable(dialog.getWindow().getDecorView());
        click(baskets.getChildAt(1).findViewById(R.id.tv_settlement));
        assertEquals("S002", shadowOf(a).getNextStartedActivity().getStringExtra("shopId"));
    }

    /** Whether upper ends on the screen where lower begins, or above. */
    static boolean above(View upper, View lower) {
        int[] u = new int[2], l = new int[2];
        upper.getLocationOnScreen(u);
        lower.getLocationOnScreen(l);
        return u[1] + upper.getHeight() <= l[1];
    }

    /** Job 65 with goods of two checkout groups ticked: 去结算 offers the groups on a panel, each group's name above its 去结算; its worded close closes it, and a group's 去结算 opens that group's confirm page. */
    @Test
    public void settleOneOfTwoSelfRunGroups() {
        s = Server.start(new File("src/test/resources/data/cart-two-stores"));
        seen = s.requests().size();
        FragmentActivity a = (FragmentActivity) openCart();
        View page = Jobs.page(a, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class);
        RecyclerView rv = page.findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> sent("crv.ole.appV4.cart.getCar", "") && rv.getAdapter().getItemCount() > 2);
        click(page.findViewById(R.id.btnJieSuan));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && ((ViewGroup) Jobs.popup().findViewById(R.id.dialog_pay_list)).getChildCount() == 2);
        android.widget.PopupWindow first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup groups = Jobs.popup().findViewById(R.id.dialog_pay_list);
        Jobs.usable(Jobs.popup().getRootView());
        for (int i = 0; i < 2; i++) {
            TextView name = groups.getChildAt(i).findViewById(R.id.name);
            TextView settle = groups.getChildAt(i).findViewById(R.id.js);
            assertTrue("a group's name heads its 去结算", above(name, settle));
        }
        assertTrue("the close says what it does", Jobs.popup().findViewById(R.id.tx_cannel) instanceof TextView);
        Jobs.readable(Jobs.popup().getRootView());
        click(Jobs.popup().findViewById(R.id.tx_cannel));
        assertFalse(first.isShowing());

        click(page.findViewById(R.id.btnJieSuan));
        Server.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != first
                && ((ViewGroup) Jobs.popup().findViewById(R.id.dialog_pay_list)).getChildCount() == 2);
        click(((ViewGroup) Jobs.popup().findViewById(R.id.dialog_pay_list)).getChildAt(1).findViewById(R.id.js));
        Intent confirm = Jobs.next(a, NewAddConfirmOrderActivity.class);
        assertEquals("106", confirm.getStringExtra("checkout_id"));
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    /** Job 67 with goods of two baskets ticked: 去结算 offers the two baskets whole, each under its readable title, a basket lists its goods, and the second is settled. */
    @Test
    public void settleOneOfTwoPresaleBaskets() {
        FragmentActivity a = settle(R.id.tv_pre_sale, PresaleCartFragment.class, "crv.ole.appV4.preSaleCart.preCartInfo");
        Server.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(PreSaleSettlementBottomDialog.TAG) != null
                && ((RecyclerView) ((PreSaleSettlementBottomDialog) a.getSupportFragmentManager().findFragmentByTag(PreSaleSettlementBottomDialog.TAG))
                        .getDialog().findViewById(R.id.recycler_view)).getChildCount() > 0);
        android.app.Dialog dialog = ((PreSaleSettlementBottomDialog) a.getSupportFragmentManager().findFragmentByTag(PreSaleSettlementBottomDialog.TAG)).getDialog();
        RecyclerView baskets = dialog.findViewById(R.id.recycler_view);
        Jobs.usable(dialog.getWindow().getDecorView());
        assertEquals("both baskets show, with no swipe inside the list", 2, baskets.getChildCount());
        List<TextView> titles = new ArrayList<>();
        titles.add(dialog.findViewById(R.id.tv_title)); // the sheet's, beside 关闭 above the baskets
        for (int i = 0; i < 2; i++) {
            titles.add(baskets.getChildAt(i).findViewById(R.id.tv_title));
            assertTrue("a basket's title heads its 去结算", above(titles.get(i + 1), baskets.getChildAt(i).findViewById(R.id.tv_settlement)));
        }
        for (TextView title : titles) {
            android.graphics.Rect seen = new android.graphics.Rect();
            assertTrue("\"" + title.getText() + "\" shows whole", title.length() > 0 && title.getGlobalVisibleRect(seen) && seen.height() == title.getHeight());
        }
        Jobs.readable(dialog.getWindow().getDecorView());
        // A basket opens its goods list, each row as wide as the list once its picture has come.
        Jobs.tap(baskets.getChildAt(0).findViewById(R.id.rl_container));
        Activity goods = Jobs.open(com.bellaza.ole.cart.activity.BasketProductListActivity.class, Jobs.next(a, com.bellaza.ole.cart.activity.BasketProductListActivity.class));
        RecyclerView rows = goods.findViewById(R.id.recycler_view);
        Server.waitFor(() -> rows.getChildCount() == 2 && Jobs.withId(rows, R.id.ivProduceImage, new ArrayList<>()).stream().allMatch(p -> ((ImageView) p).getDrawable() instanceof GlideDrawable));
        Jobs.usable(goods);
        assertEquals("全国配", ((TextView) baskets.getChildAt(1).findViewById(R.id.tv_title)).getText().toString());
        click(baskets.getChildAt(1).findViewById(R.id.tv_settlement));
        Intent confirm = Jobs.next(a, com.bellaza.ole.pay.activity.NewPreConfirmOrderActivity.class);
        assertEquals("106", confirm.getStringExtra("checkoutId"));
    }

    /** The detail page as the cart's recommendation list opens it. */
    static Activity openProduct() {
        BaseApplication.getInstance().saveAddressFlag(true); // a shop has been entered
        Activity a = Jobs.open(NewOtherProductDetailActivity.class,
                new Intent().putExtra("appoint_type", "velocity").putExtra("productId", "1001").putExtra("shareUserId", "S001"));
        Server.waitFor(() -> ((TextView) a.findViewById(R.id.right_tv)).isShown());
        return a;
    }

    @Test
    public void legacyCrvCart() {
        s = Server.start();
        com.bellaza.ole.shopping.activity.NewShoppingCartListActivity cart =
                Jobs.open(com.bellaza.ole.shopping.activity.NewShoppingCartListActivity.class);
        android.support.v7.widget.RecyclerView list = cart.findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> s.requests().stream().anyMatch(r -> r.startsWith("crv.ole.appV4.cart.get "))
                && list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        Jobs.usable(cart);
    }

    /** Jobs 64 and 69: the shipped product shows its delivery's badge, and buying it now prices the order for that delivery. */
    @Test
    public void buyNowOnTheShippedReplies() {
        s = Jobs.start(Jobs.SHIPPED);
        Activity a = openProduct();
        Server.waitFor(() -> "Green tea 250g".equals(Jobs.text(a, R.id.product_nameTv)));
        assertTrue(a.findViewById(R.id.tcp).isShown());
        click(a.findViewById(R.id.right_tv));
        click(Jobs.popup().findViewById(R.id.product_add_layout));
        click(Jobs.popup().findViewById(R.id.product_accountBtn));
        Server.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Activity page = Jobs.open(NewAddConfirmOrderActivity.class, Jobs.next(a, NewAddConfirmOrderActivity.class));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.order.orderCheckOut", "\"delivery_type\":\"CITY_DELIVERY\""));
        // The confirm page lists the goods and number bought, at their price.
        Server.waitFor(() -> Jobs.text(page, R.id.confirm_order_amount).length() > 0 && page.findViewById(R.id.tv_cart_name) != null);
        assertEquals("共2件 ¥177.00", Jobs.text(page, R.id.nums).trim() + " " + Jobs.text(page, R.id.confirm_order_amount)); // and the 59.00 fee
        CheckoutAndPayJobsTest.openGoods(page, com.bellaza.ole.pay.activity.NewOrderGoodsListActivity.class, "Green tea 250g");
    }

    /**
     * Jobs 61, 73 and 75 on the shipped replies: on the legacy 立即购买's confirm page of two Sparkling water
     * (72.00), its one coupon (2.00 off) ticked and 确定 take its value off the total shown (70.00); the order's freight reads
     * as before the pick, and its order asks that total.
     */
    @Test
    public void pickACouponOnTheLegacyConfirmPageOnTheShippedReplies() {
        Activity confirm = legacyConfirm();
        RecyclerView orders = confirm.findViewById(R.id.rv_container);
        String fee = Jobs.text(orders, R.id.tv_delivery_fee);
        assertEquals("72.00", Jobs.text(confirm, R.id.confirm_order_amount));
        tapTheCoupon(confirm);
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.order.calculateOrderForm", "\"nomalCouponNum\":\"2\"") && Jobs.text(confirm, R.id.confirm_order_amount).startsWith("¥"));
        assertEquals(fee + " ¥70.00", Jobs.text(orders, R.id.tv_delivery_fee) + " " + Jobs.text(confirm, R.id.confirm_order_amount));
        CheckoutAndPayJobsTest.submitAndPay(s, confirm, R.id.confirm_order_amount, "401001");
        assertEquals("70.0", Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
    }

    /** Jobs 73 and 75 on the shipped replies: the ticked coupon unticked in the list opened again, 确定 brings the page back to 72.00, which the order asks. */
    @Test
    public void takeTheCouponOffTheLegacyConfirmPageOnTheShippedReplies() {
        Activity confirm = legacyConfirm();
        tapTheCoupon(confirm);
        Server.waitFor(() -> "¥70.00".equals(Jobs.text(confirm, R.id.confirm_order_amount)));
        tapTheCoupon(confirm);
        quiet(s);
        assertEquals("¥72.00", Jobs.text(confirm, R.id.confirm_order_amount));
        CheckoutAndPayJobsTest.submitAndPay(s, confirm, R.id.confirm_order_amount, "401001");
        assertEquals("72.0", Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
    }

    /** The legacy 立即购买's confirm page of two Sparkling water on a fresh stand-in, once its order's coupons have come. */
    private Activity legacyConfirm() {
        s = shipped();
        Activity confirm = SearchAndProductJobsTest.buyTwo(SearchAndProductJobsTest.openRow(legacyList(), 0));
        RecyclerView orders = confirm.findViewById(R.id.rv_container);
        Server.waitFor(() -> orders.findViewById(R.id.tv_coupon_direction) != null && "1张可用".equals(Jobs.text(orders, R.id.tv_coupon_direction)));
        return confirm;
    }

    /** The legacy confirm page's coupon row opens the coupon list, whose one coupon is tapped, then 确定; the page takes the answer. */
    private static void tapTheCoupon(Activity confirm) {
        click(((RecyclerView) confirm.findViewById(R.id.rv_container)).findViewById(R.id.rl_coupon_container));
        Server.waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        Intent pick = Jobs.next(confirm, com.bellaza.ole.pay.activity.ChooseDiscountCouponActivity.class);
        Activity coupons = Jobs.open(com.bellaza.ole.pay.activity.ChooseDiscountCouponActivity.class, CheckoutAndPayJobsTest.handed(confirm, pick));
        android.widget.ListView list = coupons.findViewById(R.id.choose_discount_coupon_list);
        Server.waitFor(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.discount_coupon_item_amount_txt));
        click(coupons.findViewById(R.id.choose_discount_coupon_confirm_btn));
        shadowOf(confirm).receiveResult(pick, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    @Test
    public void addToCartFromADetailPage() {
        Activity a = openProduct();
        Server.waitFor(() -> "Green tea 250g".equals(((TextView) a.findViewById(R.id.product_nameTv)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.left_tv).isEnabled());
        click(a.findViewById(R.id.left_tv));
        Server.waitFor(() -> ShadowToast.showedToast(a.getString(R.string.add_car_success)));

        assertTrue(sent("crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1001\""));
        assertEquals(View.VISIBLE, a.findViewById(R.id.addCar_numLayout).getVisibility());
    }

    /**
     * Job 63 on the shipped replies: a product added from its page to the self-run cart emptied first (its
     * goods 全选 then 删除, its invalid goods' X), and a presale from its own, show in their carts at their own price.
     */
    @Test
    public void addToCartFromADetailPageOnTheShippedReplies() {
        s = shipped();
        FragmentActivity emptied = (FragmentActivity) openCart();
        View page = selfRunCart(emptied);
        quiet(s);
        click(page.findViewById(R.id.rbQuanXuan));
        click(emptied.findViewById(R.id.toolbarSubtitle));
        delete(page);
        click(inRow(page.findViewById(R.id.swipeMenuRecyclerView), R.id.section_title, "失效商品", R.id.tv_clear_cart));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confim));
        Server.waitFor(() -> s.requests().stream().filter(r -> r.startsWith("crv.ole.appV4.cart.removeCartGoods ")).count() == 2);
        Activity a = openProduct();
        Server.waitFor(() -> "Green tea 250g".equals(Jobs.text(a, R.id.product_nameTv)));
        shadowOf(Looper.getMainLooper()).idle();
        click(a.findViewById(R.id.left_tv));
        Server.waitFor(() -> ShadowToast.showedToast(a.getString(R.string.add_car_success)));
        ShadowToast.reset();
        Activity presale = Jobs.open(com.bellaza.ole.shopping.activity.NewPreProductDetailActivity.class, new Intent().putExtra("activityId", "101"));
        Server.waitFor(() -> "Green tea 250g".equals(Jobs.text(presale, R.id.product_nameTv)));
        click(presale.findViewById(R.id.left_tv));
        Server.waitFor(() -> ShadowToast.showedToast(a.getString(R.string.add_car_success)));
        FragmentActivity cart = (FragmentActivity) openCart();
        RecyclerView rv = Jobs.page(cart, com.bellaza.ole.cart.fragment.OldThreeCartFragment.class).findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> rv.getAdapter().getItemCount() > 3 && rv.getHeight() > 0);
        List<String> rows = rows(rv, "Green tea");
        assertTrue(rows.toString(), rows.stream().anyMatch(r -> r.contains("Green tea 250g¥59.00减1加")));
        rows = rows(cartPage(cart, R.id.tv_pre_sale, PresaleCartFragment.class, ""), "Green tea");
        assertTrue(rows.toString(), rows.size() == 2 && rows.get(0).contains("59"));
    }

    /**
     * Jobs 45, 61, 113 and 65 on the shipped replies: 加购 of Sparkling water on the legacy sub-category list,
     * 加入购物车 of two Green tea on the legacy product page its other row opens, and 加入购物车 of Dark chocolate in 我的收藏
     * put their goods in the self-run cart, which then reads one, two and one more of them.
     */
    @Test
    public void addToCartFromTheLegacyListsAndFavouritesOnTheShippedReplies() {
        s = shipped();
        Activity list = legacyList();
        click(SearchAndProductJobsTest.row(SearchAndProductJobsTest.shownGoods(list), 0).findViewById(R.id.iv_classify_product_item_cart));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV3.cart.addCartBatch", "\"productId\":\"1002\""));
        Activity page = SearchAndProductJobsTest.openRow(list, 1);
        click(page.findViewById(R.id.right_tv));
        click(Jobs.popup().findViewById(R.id.ivAdd));
        click(Jobs.popup().findViewById(R.id.right_tv));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV3.cart.addCartBatch", "\"amount\":\"2\"", "\"productId\":\"1001\""));
        click(inRow(favourites((FragmentActivity) openCart()), R.id.collection_goods_item_title, "Dark chocolate", R.id.collection_goods_item_gwc_img));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV3.cart.addCartBatch", "\"productId\":\"1003\""));
        RecyclerView cart = selfRunCart((FragmentActivity) openCart()).findViewById(R.id.swipeMenuRecyclerView);
        assertEquals("3 4 3", number(cart, "Sparkling water") + " " + number(cart, "Green tea") + " " + number(cart, "Dark chocolate"));
    }

    /** The number the cart's first row of the goods reads. */
    private static String number(RecyclerView cart, String goods) {
        return ((TextView) inRow(cart, R.id.tvTitle, goods, R.id.tvCount)).getText().toString();
    }

    /** The legacy sub-category list (Fruit, Apples) with its two goods, Sparkling water and Green tea. */
    static Activity legacyList() {
        Activity list = Jobs.open(com.bellaza.ole.supermarket.activity.ClassifyProductListActivity.class, new Intent().putExtra("superClassId", "C1").putExtra("superClassName", "Fruit")
                .putExtra("ids", new String[]{"C11", "C12"}).putExtra("names", new String[]{"Apples", "Pears"}).putExtra("position", "0"));
        Server.waitFor(() -> SearchAndProductJobsTest.shownGoods(list) != null);
        return list;
    }

    /** Jobs 86 and 65 on the shipped replies: 再次购买 on the finished self-run order puts its goods (two Sparkling water, two Olive oil) in the self-run cart, which then reads two more of each. */
    @Test
    public void buyASelfRunOrderAgainOnTheShippedReplies() {
        s = shipped();
        com.bellaza.ole.personalcenter.activity.MyOrderActivity orders = Jobs.open(com.bellaza.ole.personalcenter.activity.MyOrderActivity.class);
        click(OrdersJobsTest.selfRunRow(orders, 1).findViewById(R.id.repeat));
        Server.waitFor(() -> "已复购至购物车".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView cart = selfRunCart((FragmentActivity) openCart()).findViewById(R.id.swipeMenuRecyclerView);
        assertEquals("4 4", number(cart, "Sparkling water") + " " + number(cart, "Olive oil"));
    }

    /** Job 63 on the shipped replies: a brand-merchant product added from its page shows in the merchant cart. */
    @Test
    public void addToTheMerchantCartFromABrandProductPageOnTheShippedReplies() {
        s = shipped();
        Activity a = Jobs.open(com.bellaza.ole.shopping.activity.NewProductDetailActivity.class, new Intent().putExtra("goodsId", "1001"));
        Server.waitFor(() -> "Green tea 250g".equals(Jobs.text(a, R.id.product_nameTv)));
        click(a.findViewById(R.id.left_tv));
        Server.waitFor(() -> ShadowToast.showedToast("加入购物车成功！"));
        RecyclerView rv = cartPage(openCart(), R.id.tv_merchant, CartFragment.class, "");
        assertEquals("3", ((TextView) inRow(rv, R.id.tvTitle, "Green tea", R.id.tvCount)).getText().toString());
        // Goods the cart doesn't hold come in under their own page's name.
        Activity b = Jobs.open(com.bellaza.ole.shopping.activity.NewProductDetailActivity.class, new Intent().putExtra("goodsId", "1005"));
        Server.waitFor(() -> "Sea salt crackers".equals(Jobs.text(b, R.id.product_nameTv)));
        click(b.findViewById(R.id.left_tv));
        Server.waitFor(() -> sent("POST /app_api/v1/crv-app-cart/cart/app/addGoods", "goodsId=1005"));
        rv = cartPage(openCart(), R.id.tv_merchant, CartFragment.class, "");
        assertEquals("1", ((TextView) inRow(rv, R.id.tvTitle, "Sea salt crackers", R.id.tvCount)).getText().toString());
    }

    @Test
    public void addToCartLoggedOutOpensLogin() {
        OleCacheUtils.saveLastLoginStatus(false);
        Activity a = openProduct();
        click(a.findViewById(R.id.left_tv));

        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(sent("crv.ole.appV4.cart.newAddGoods", ""));
    }

    @Test
    public void buyNow() {
        Activity a = openProduct();
        Server.waitFor(() -> "Green tea 250g".equals(((TextView) a.findViewById(R.id.product_nameTv)).getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.right_tv).isEnabled());
        click(a.findViewById(R.id.right_tv));
        View sheet = Jobs.popup();
        Jobs.usable(sheet.getRootView());
        click(sheet.findViewById(R.id.product_substract_layout));
        assertTrue(ShadowToast.showedToast("购买数量至少为1哦")); // the page's own late replies may toast after it
        click(sheet.findViewById(R.id.product_add_layout));
        click(sheet.findViewById(R.id.product_accountBtn));
        Server.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = shadowOf(a).getNextStartedActivity();

        assertEquals(NewAddConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("goods_id"));
        assertEquals(2, order.getIntExtra("number", 0));
        assertTrue(sent("crv.ole.appV4.order.orderCheckOutCheck", "\"number\":\"2\""));
    }

    /** Cart rows of the given items, in a list of their own on a bare screen, laid out. */
    static RecyclerView unplacedCart(Activity a, RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(a);
        list.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(a));
        list.setAdapter(adapter);
        a.setContentView(list);
        Jobs.idle();
        return list;
    }

    /** Cart items as the cart's reply gives them. */
    static List<Object> buyItems(String json) {
        return new com.google.gson.Gson().fromJson(json, new com.google.gson.reflect.TypeToken<List<com.bellaza.ole.shopping.model.CartResponseData.BuyItems>>() { }.getType());
    }

    /** A cart list that no screen builds, built with its context alone, counts down a presale and a seckill that are on. */
    @Test
    public void aCartListBuiltWithItsContextAloneCountsDown() {
        Activity a = Jobs.opened(Robolectric.buildActivity(Activity.class)).setup().get();
        long now = System.currentTimeMillis();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String begun = format.format(new java.util.Date(now - 86400000L));
        String ends = format.format(new java.util.Date(now + 2 * 86400000L));
        long end = now + 2 * 86400000L;
        com.bellaza.ole.shopping.adapter.NewShoppingCartAdapter adapter = new com.bellaza.ole.shopping.adapter.NewShoppingCartAdapter(a);
        adapter.setAllItem(buyItems("[{\"cartType\":\"country\",\"number\":\"1\",\"productName\":\"Olive oil\",\"unitPrice\":\"59.0\",\"diffPrice\":\"0\",\"sellableCount\":9,"
                + "\"depositBeginTime\":\"" + begun + "\",\"depositEndTime\":\"" + ends + "\",\"preSaleInfo\":{\"balanceEndTime\":" + end + "}},"
                + "{\"cartType\":\"country\",\"number\":\"1\",\"productName\":\"Green tea\",\"unitPrice\":\"19.0\",\"diffPrice\":\"0\",\"sellableCount\":9,"
                + "\"seckillBeginTime\":\"" + begun + "\",\"seckillEndTime\":\"" + ends + "\",\"seckillInfo\":{\"seckillEndTime\":" + end + "}}]"));
        RecyclerView list = unplacedCart(a, adapter);
        for (String title : new String[] {"Olive oil", "Green tea"}) {
            assertEquals("距离活动结束时间还剩:", ((TextView) inRow(list, R.id.tvTitle, title, R.id.type_content)).getText().toString());
            assertTrue(inRow(list, R.id.tvTitle, title, R.id.days_tv).isShown());
            assertEquals("1", ((TextView) inRow(list, R.id.tvTitle, title, R.id.days_tv)).getText().toString());
        }
        adapter.cancelAllTimers();
    }

    /** In both self-run cart lists + on goods with five in stock, tapped before the cart comes again, takes one to five, and only the sixth is refused for stock. */
    @Test
    public void plusTakesGoodsUpToTheirStock() {
        Activity a = Jobs.opened(Robolectric.buildActivity(Activity.class)).setup().get();
        List<String> told = new ArrayList<>();
        java.lang.reflect.InvocationHandler listener = (proxy, method, args) -> {
            told.add(method.getName());
            return null;
        };
        com.bellaza.ole.shopping.adapter.NewZyCartAdapter zy = new com.bellaza.ole.shopping.adapter.NewZyCartAdapter(a);
        zy.setListener((com.bellaza.ole.shopping.adapter.NewZyCartAdapter.OnCartListener) java.lang.reflect.Proxy.newProxyInstance(a.getClassLoader(),
                new Class<?>[] {com.bellaza.ole.shopping.adapter.NewZyCartAdapter.OnCartListener.class}, listener));
        com.bellaza.ole.shopping.adapter.NewShoppingCartAdapter shopping = new com.bellaza.ole.shopping.adapter.NewShoppingCartAdapter(a);
        shopping.setListener((com.bellaza.ole.shopping.adapter.NewShoppingCartAdapter.OnCartListener) java.lang.reflect.Proxy.newProxyInstance(a.getClassLoader(),
                new Class<?>[] {com.bellaza.ole.shopping.adapter.NewShoppingCartAdapter.OnCartListener.class}, listener));
        String items = "[{\"cartType\":\"country\",\"number\":\"1\",\"productName\":\"Olive oil\",\"unitPrice\":\"59.0\",\"diffPrice\":\"0\",\"sellableCount\":5,\"maxNumber\":\"-1\"}]";
        zy.setAllItem(buyItems(items));
        shopping.setAllItem(buyItems(items));
        for (RecyclerView.Adapter<?> adapter : new RecyclerView.Adapter<?>[] {zy, shopping}) {
            RecyclerView list = unplacedCart(a, adapter);
            for (int tap = 1; tap <= 5; tap++) {
                click(inRow(list, R.id.tvTitle, "Olive oil", R.id.ivAdd));
                Jobs.idle();
            }
            assertEquals("5", ((TextView) inRow(list, R.id.tvTitle, "Olive oil", R.id.tvCount)).getText().toString());
            assertEquals("onItemLowStocks", told.get(told.size() - 1));
            assertEquals(4, told.stream().filter("onItemUpdateNumber"::equals).count());
            told.clear();
        }
    }
}
