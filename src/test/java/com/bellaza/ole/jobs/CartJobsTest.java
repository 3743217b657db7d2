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
import android.widget.TextView;

import com.bellaza.ole.Member;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.pay.activity.NewAddConfirmOrderActivity;
import com.bellaza.ole.cart.fragment.CartFragment;
import com.bellaza.ole.cart.fragment.PresaleCartFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Issue 26, jobs 63-68: the carts, opened the way a user opens them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CartJobsTest {

    private StubServer s;
    private int seen;

    @Before
    public void logIn() {
        s = Server.start(new File("src/test/resources/data/cart"));
        Member.logIn();
        seen = s.requests().size();
    }

    boolean sent(String method, String part) {
        List<String> r = s.requests();
        return r.subList(seen, r.size()).stream().anyMatch(x -> x.startsWith(method + " ") && x.contains(part));
    }

    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views with the given id under root whose text is shown, in screen order. */
    static List<TextView> texts(View root, int id) {
        List<TextView> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    private static void collect(View v, int id, List<TextView> found) {
        if (v.getId() == id && v instanceof TextView && v.isShown()) {
            found.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, found);
            }
        }
    }

    static String shown(View root, int id) {
        StringBuilder b = new StringBuilder();
        for (TextView t : texts(root, id)) {
            b.append(t.getText()).append('|');
        }
        return b.toString();
    }

    /** Lays the list out on a tall screen (its pager gives it no height here) and returns it. */
    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    /** The first view with the given id in the row whose title view (titleId) shows the text. */
    static View inRow(RecyclerView rv, int titleId, String title, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView t = row.findViewById(titleId);
            if (t != null && t.getText().toString().contains(title)) {
                return row.findViewById(id);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void viewAndEditTheSelfRunCart() {
        Activity a = Robolectric.buildActivity(CartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).setup().get();
        Server.waitFor(() -> sent("crv.ole.appV4.cart.getCar", "") && ((RecyclerView) a.findViewById(R.id.swipeMenuRecyclerView)).getAdapter().getItemCount() > 2);
        RecyclerView rv = laidOut(a, R.id.swipeMenuRecyclerView);
        String titles = shown(rv, R.id.tvTitle);
        assertTrue(titles, titles.contains("Green tea 250g") && titles.contains("Olive oil 500ml"));
        Jobs.showChinese(a.getWindow().getDecorView(), R.id.toolbarSubtitle, R.id.tv_ole, R.id.tv_merchant, R.id.tv_pre_sale,
                R.id.add_address_btn, R.id.btnCollection, R.id.btnDel, R.id.rbQuanXuan);

        click(inRow(rv, R.id.tvTitle, "Olive oil 500ml", R.id.checkBox));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.selectlCartGoods", "\"product_id\":\"1002\""));
        // Green tea is in the cart twice and its member limit is 2: one more is refused.
        click(inRow(laidOut(a, R.id.swipeMenuRecyclerView), R.id.tvTitle, "Green tea 250g", R.id.ivAdd));
        assertEquals("当前商品已达最大购买数", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV4.cart.changelCarNumber", ""));
        click(inRow(laidOut(a, R.id.swipeMenuRecyclerView), R.id.tvTitle, "Green tea 250g", R.id.ivDel));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.changelCarNumber", "\"number\":\"1\",\"product_id\":\"1001\""));
    }

    /** Opens the cart, picks a tab and returns the list of the page it shows, laid out. */
    static RecyclerView cartPage(Activity a, int tab, Class<?> page, String loaded) {
        click(a.findViewById(tab));
        Fragment f = ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get();
        RecyclerView rv = f.getView().findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> rv.getAdapter().getItemCount() > 3);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    static Activity openCart() {
        return Robolectric.buildActivity(CartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CartActivity.class)).setup().get();
    }

    @Test
    public void viewAndEditTheBrandMerchantCart() {
        Activity a = openCart();
        RecyclerView rv = cartPage(a, R.id.tv_merchant, CartFragment.class, "crv.ole.appV4.cart.cartInfo");
        String titles = shown(rv, R.id.tvTitle);
        assertTrue(titles, titles.contains("Sparkling water 6x330ml") && titles.contains("Green tea 250g"));

        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.checkBox));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.cartSelect", "\"goodsId\":\"1003\""));
        // Sparkling water is in the cart twice and its member limit is 2: one more is refused.
        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.ivAdd));
        assertEquals("当前商品已达最大购买数", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV4.cart.cartChangeGoodsNumber", ""));
        click(inRow(rv, R.id.tvTitle, "Green tea", R.id.ivAdd));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.cartChangeGoodsNumber", "\"number\":2,\"storeId\":\"S001\""));
    }

    @Test
    public void viewAndEditThePresaleCart() {
        Activity a = openCart();
        RecyclerView rv = cartPage(a, R.id.tv_pre_sale, PresaleCartFragment.class, "crv.ole.appV4.preSaleCart.preCartInfo");
        String titles = shown(rv, R.id.tvTitle);
        assertTrue(titles, titles.contains("Sparkling water 6x330ml") && titles.contains("Green tea 250g"));

        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.checkBox));
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.preCartSelect", "\"goodsId\":\"1003\""));
        // Sparkling water is in the cart twice and its member limit is 2: one more is refused.
        click(inRow(rv, R.id.tvTitle, "Sparkling water", R.id.ivAdd));
        assertEquals("当前商品已达最大购买数", ShadowToast.getTextOfLatestToast());
        assertFalse(sent("crv.ole.appV4.preSaleCart.preCartChangeGoodsNumber", ""));
        click(inRow(rv, R.id.tvTitle, "Green tea", R.id.ivAdd));
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.preCartChangeGoodsNumber", "\"number\":2,\"storeId\":\"S001\""));
    }

    /** The detail page as the cart's recommendation list opens it. */
    static Activity openProduct() {
        BaseApplication.getInstance().saveAddressFlag(true); // a shop has been entered
        Activity a = Robolectric.buildActivity(NewOtherProductDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewOtherProductDetailActivity.class)
                        .putExtra("appoint_type", "velocity").putExtra("productId", "1001").putExtra("shareUserId", "S001")).setup().get();
        Server.waitFor(() -> ((TextView) a.findViewById(R.id.right_tv)).isShown());
        return a;
    }

    @Test
    public void legacyCrvCart() {
        s = Server.start();
        com.bellaza.ole.shopping.activity.NewShoppingCartListActivity cart =
                Robolectric.buildActivity(com.bellaza.ole.shopping.activity.NewShoppingCartListActivity.class).setup().get();
        android.support.v7.widget.RecyclerView list = cart.findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> s.requests().stream().anyMatch(r -> r.startsWith("crv.ole.appV4.cart.get "))
                && list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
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
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet.findViewById(R.id.product_substract_layout));
        assertEquals("购买数量至少为1哦", ShadowToast.getTextOfLatestToast());
        click(sheet.findViewById(R.id.product_add_layout));
        click(sheet.findViewById(R.id.product_accountBtn));
        Server.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = shadowOf(a).getNextStartedActivity();

        assertEquals(NewAddConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1001", order.getStringExtra("goods_id"));
        assertEquals(2, order.getIntExtra("number", 0));
        assertTrue(sent("crv.ole.appV4.order.orderCheckOutCheck", "\"number\":\"2\""));
    }
}
