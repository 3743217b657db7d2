package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.merchant.activity.MerchantProductSearchActivity;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewOtherConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewXnConfirmOrderActivity;
import com.bellaza.ole.merchant.activity.MerchantProductSearchResultListActivity;
import com.bellaza.ole.merchant.activity.ProductSearchHistoryActivity;
import com.bellaza.ole.memberclass.activity.PointSearchActivity;
import com.bellaza.ole.personalcenter.fragment.MerchantSearchProductFragment;
import com.bellaza.ole.personalcenter.fragment.OleSearchProductFragment;
import com.bellaza.ole.merchant.activity.SearchActivity;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewXnProductDetailActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
import com.bellaza.ole.shopping.activity.ProductListActivity;
import com.bellaza.ole.supermarket.activity.ClassifyProductListActivity;
import com.bellaza.ole.supermarket.activity.CommentActivity;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.google.gson.Gson;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

/** Search and product pages: each job started the way its caller in the app starts it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchAndProductJobsTest {

    private StubServer server;

    @After
    public void closeScreens() {
        Jobs.cleanUp(); // closes the screens so their pending frames and replies end with the test
    }

    @Before
    public void logIn() throws Exception {
        Jobs.cleanUp(); // a fresh EventBus and ButterKnife clicks on: screens of an earlier test stay subscribed to the old bus
        server = Server.start(new File("src/test/resources/data/search"));
        OleCacheUtils.saveSessionId("session-1");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        BaseApplication.getInstance().saveEnterShopId("S0042");
        BaseApplication.getInstance().saveAddressFlag(true);
        BaseApplication.getInstance().saveMemberInfo(new Gson().fromJson(
                "{\"member_id\":\"10001\",\"nick_name\":\"Lin\",\"mobile\":\"13800000000\",\"member_no\":\"880010001\",\"member_level\":\"1\"}",
                MemberinfoBean.class));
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The n-th row of a list, once the window has laid it out. */
    static View row(RecyclerView list, int position) {
        Server.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Job 53: hot words and recommended goods are shown; a hot word is searched and kept in the history. */
    @Test
    public void searchProductsHistoryHotWordsSuggestions() {
        com.bellaza.ole.shopping.model.SearchHistoryModel.deleteByUserId("10001"); // words an earlier test searched
        ProductSearchHistoryActivity activity = open(ProductSearchHistoryActivity.class,
                intent(ProductSearchHistoryActivity.class).putExtra("key", "tea"));
        RecyclerView recommended = activity.findViewById(R.id.product_list_recycler);
        Server.waitFor(() -> count(recommended) == 3);
        ViewGroup hot = row(recommended, 0).findViewById(R.id.hot_search);
        Server.waitFor(() -> hot.getChildCount() == 3);
        assertEquals("coffee", text(hot.getChildAt(1), R.id.itemname_tv));
        assertTrue(sent("crv.ole.appV4.product.getRecommedProduct", "\"shopId\":\"S0042\""));
        Jobs.usable(activity);
        int[] box = new int[2];
        int[] goods = new int[2];
        activity.findViewById(R.id.search_et).getLocationInWindow(box);
        recommended.getLocationInWindow(goods);
        assertTrue("the search box heads the page", box[1] < goods[1]);

        Jobs.tap(hot.getChildAt(1));
        Intent search = next(activity);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("coffee", search.getStringExtra("searchKey"));

        ((EditText) activity.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("tea", next(activity).getStringExtra("searchKey"));
        // Back on the search page, both words are in the history.
        ProductSearchHistoryActivity again = open(ProductSearchHistoryActivity.class,
                intent(ProductSearchHistoryActivity.class).putExtra("key", ""));
        RecyclerView list = again.findViewById(R.id.product_list_recycler);
        Server.waitFor(() -> count(list) == 3);
        ViewGroup history = row(list, 0).findViewById(R.id.history_search);
        assertEquals(2, history.getChildCount());
        Jobs.usable(again);
        // A word typed into the bare box (the home bar passes key "") reaches the result screen.
        ((EditText) again.findViewById(R.id.search_et)).setText("milk");
        ((EditText) again.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchActivity results = open(SearchActivity.class, next(again));
        RecyclerView found = results.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(found) == 2);
    }

    /** Job 54: the results page searches the self-run goods for the word and opens a product; its tabs show the brand goods and the stores. */
    @Test
    public void seeSearchResults() {
        SearchActivity activity = open(SearchActivity.class, intent(SearchActivity.class).putExtra("searchKey", "milk"));
        Server.waitFor(() -> sent("crv.ole.appV4.product.getGoodsSeach", "milk"));
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(results) == 2);
        Jobs.usable(activity);
        Jobs.tap(results.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next(activity);
        assertEquals(NewOtherProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SPU1002", detail.getStringExtra("productId"));
        assertEquals("velocity", detail.getStringExtra("appoint_type"));

        // The brand-goods page searches the merchants' goods for the same word and lays out their rows.
        ViewGroup strip = activity.findViewById(R.id.myOrder_pagerSlideTab);
        Jobs.tap(((ViewGroup) strip.getChildAt(0)).getChildAt(1));
        Server.waitFor(() -> sent("crv.ole.merchant.getMerchantGoodsSearch", "milk"));
        RecyclerView brands = Jobs.page(activity, MerchantSearchProductFragment.class).findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(brands) == 2);
        Jobs.usable(activity);
        assertEquals("Lip balm", text(brands.findViewHolderForAdapterPosition(1).itemView, R.id.product_title));
        View brandCart = Jobs.label(brands.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_gwc));
        // The pager slides the page in as the screen draws it, a second on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        Jobs.idle();
        Jobs.tap(brandCart);
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.addGoods", "MG2002"));

        // The stores tab shows the stores in place of the goods.
        Jobs.tap(activity.findViewById(R.id.tv_merchant_tab));
        Server.waitFor(() -> sent("crv.ole.merchant.searchMerchant", "milk"));
        assertFalse(activity.findViewById(R.id.viewPager).isShown());
        assertTrue(activity.findViewById(R.id.viewPager_sj).isShown());
        Jobs.usable(activity);
        Server.waitFor(() -> !Jobs.withId(activity.findViewById(R.id.viewPager_sj), R.id.im_add_cart, new java.util.ArrayList<>()).isEmpty());
        Jobs.tap(Jobs.label(Jobs.withId(activity.findViewById(R.id.viewPager_sj), R.id.im_add_cart, new java.util.ArrayList<>()).get(0)));
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.addGoods", "MG2001"));
    }

    /** Job 54: a word searched after more results were loaded shows its own results in their place, not after the word before's. */
    @Test
    public void aNewWordReplacesTheResultsLoadedBefore() {
        SearchActivity activity = open(SearchActivity.class, intent(SearchActivity.class).putExtra("searchKey", "milk"));
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(results) == 2);
        Jobs.dragUp(results, 600);
        Server.waitFor(() -> count(results) == 4);
        ((EditText) activity.findViewById(R.id.search_et)).setText("tea");
        ((EditText) activity.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Server.waitFor(() -> sent("crv.ole.appV4.product.getGoodsSeach", "tea") && count(results) != 4);
        assertEquals(2, count(results));
    }

    /** On the shipped replies the stores tab's goods are in stock, each store's under its own ids: a finger adds the second store's Green tea. */
    @Test
    public void storeSearchOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        SearchActivity activity = open(SearchActivity.class, intent(SearchActivity.class).putExtra("searchKey", "tea"));
        Jobs.tap(activity.findViewById(R.id.tv_merchant_tab));
        RecyclerView stores = Jobs.find(activity.findViewById(R.id.viewPager_sj), RecyclerView.class);
        Server.waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() == 2 && count(stores) > 0);
        Jobs.usable(activity);
        stores.scrollToPosition(1);
        Server.waitFor(() -> stores.findViewHolderForAdapterPosition(1) != null);
        Jobs.tap(Jobs.label(stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.im_add_cart)));
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.addGoods", "\"goodsId\":\"1001\""));
    }

    /** Jobs 54 and 58 on the shipped replies: each row of the brand goods opens its own product page. */
    @Test
    public void brandGoodsOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        SearchActivity activity = open(SearchActivity.class, intent(SearchActivity.class).putExtra("searchKey", "water"));
        Jobs.tap(((ViewGroup) ((ViewGroup) activity.findViewById(R.id.myOrder_pagerSlideTab)).getChildAt(0)).getChildAt(1));
        RecyclerView brands = Jobs.page(activity, MerchantSearchProductFragment.class).findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(brands) == 2);
        Jobs.usable(activity);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the pager slides the page in as the screen draws it
        View screen = activity.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        Jobs.idle();
        String[] names = {"Sparkling water 6x330ml", "Green tea 250g"};
        for (int i = 0; i < 2; i++) {
            String name = names[i];
            assertEquals(name, text(row(brands, i), R.id.product_title));
            Jobs.tap(row(brands, i));
            NewProductDetailActivity page = open(NewProductDetailActivity.class, Jobs.next(activity, NewProductDetailActivity.class));
            Server.waitFor(() -> name.equals(text(page.getWindow().getDecorView(), R.id.product_nameTv)));
        }
    }

    /** On the shipped replies each self-run result goes into the cart as the goods its row shows. */
    @Test
    public void goodsSearchOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        SearchActivity activity = open(SearchActivity.class, intent(SearchActivity.class).putExtra("searchKey", "tea"));
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(results) == 2);
        String[][] rows = {{"Green tea 250g", "\"goods_id\":\"1001\""}, {"Dark chocolate 100g", "\"goods_id\":\"1003\""}};
        for (int i = 0; i < 2; i++) {
            View row = results.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(rows[i][0], text(row, R.id.tv_classify_product_item_name));
            Jobs.tap(row.findViewById(R.id.iv_classify_product_item_cart));
            long added = i + 1;
            Server.waitFor(() -> Jobs.count(server, "crv.ole.appV4.cart.newAddGoods") == added);
            assertTrue(server.requests().toString(), sent("crv.ole.appV4.cart.newAddGoods", rows[i][1]));
        }
    }

    /** Job 55: a searchList link opens the keyword list, which searches the word and opens a product. */
    @Test
    public void keywordProductListFromALink() {
        SearchActivity host = open(SearchActivity.class, intent(SearchActivity.class));
        NewOleLinkToBean link = new NewOleLinkToBean();
        link.setPageType("searchList");
        link.setValue("milk");
        NewOleLinkToBean bean = NewOleLinkToBean.convertToLinkToBean(link);
        bean.LinkToActivity(host, false, bean);
        Intent list = next(host);
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());

        ProductListActivity activity = open(ProductListActivity.class, list);
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(results) == 2);
        assertTrue(sent("crv.ole.appV4.product.getNewSeach", "\"keyWord\":\"milk\""));
        Jobs.usable(activity);
        Jobs.tap(results.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("SPU1001", next(activity).getStringExtra("productId"));
    }

    /** Job 55: a later page of keyword results that could not come (no network) keeps the results shown and is asked for again by the next pull up. */
    @Test
    public void aPageOfKeywordResultsThatFailedIsAskedForAgain() {
        ProductListActivity activity = open(ProductListActivity.class, intent(ProductListActivity.class).putExtra("param0", "milk"));
        RecyclerView results = activity.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(results) == 2);
        String served = System.getProperty("ole.server");
        System.setProperty("ole.server", "http://127.0.0.1:1");
        Jobs.dragUp(results, 600);
        Server.waitFor(() -> results.getTranslationY() == 0);
        System.setProperty("ole.server", served);
        assertEquals(2, count(results));
        Jobs.dragUp(results, 600);
        Server.waitFor(() -> count(results) == 4);
        assertTrue(sent("crv.ole.appV4.product.getNewSeach", "\"pageNum\":2"));
    }

    /** Job 55: the 价格最低 tab asks for the keyword results cheapest first. */
    @Test
    public void theLowestPriceTabAsksCheapestFirst() {
        ProductListActivity activity = open(ProductListActivity.class, intent(ProductListActivity.class).putExtra("param0", "milk"));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.productTabLayout)).getChildAt(0);
        Jobs.tap(tabs.getChildAt(2));
        Server.waitFor(() -> sent("crv.ole.appV4.product.getNewSeach", "\"orderBy\":\"PRICE_ASC\""));
    }

    /** Job 55: 搜索 on the emptied box of a keyword list that a link opened (no hint) only closes the keyboard. */
    @Test
    public void searchingTheEmptyBoxOfALinkedKeywordList() {
        ProductListActivity activity = open(ProductListActivity.class, intent(ProductListActivity.class).putExtra("param0", "milk"));
        EditText box = activity.findViewById(R.id.search_et);
        box.setText("");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(activity.isFinishing());
    }

    /** Job 55: a recommended goods that comes without its product is left out of the keyword list's recommendations, the others show. */
    @Test
    public void aRecommendationWithoutItsProductIsLeftOut() {
        server = Server.start(new File("src/test/resources/data/search-partial"));
        ProductListActivity activity = open(ProductListActivity.class, intent(ProductListActivity.class).putExtra("param0", "milk"));
        RecyclerView recommended = activity.findViewById(R.id.rl_recommend);
        Server.waitFor(() -> count(recommended) == 2);
    }

    /** Job 56: a merchant's search box searches inside that merchant; a result opens its product page. */
    @Test
    public void searchInsideOneMerchant() {
        MerchantProductSearchActivity activity = open(MerchantProductSearchActivity.class,
                intent(MerchantProductSearchActivity.class).putExtra("supplierCode", "SUP01"));
        // The bare box searches the word its hint shows.
        ((EditText) activity.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索商品", next(activity).getStringExtra("param0"));
        ((EditText) activity.findViewById(R.id.search_et)).setText("cream");
        ((EditText) activity.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = next(activity);
        assertEquals(MerchantProductSearchResultListActivity.class.getName(), list.getComponent().getClassName());

        MerchantProductSearchResultListActivity results = open(MerchantProductSearchResultListActivity.class, list);
        RecyclerView grid = results.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(grid) == 2);
        assertTrue(sent("crv.ole.merchant.getMerchantGoodsSearch", "\"supplierCode\":\"SUP01\""));
        assertTrue(sent("crv.ole.merchant.getMerchantGoodsSearch", "\"searchWord\":\"cream\""));
        Jobs.usable(results);
        Jobs.tap(Jobs.label(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_gwc))); // the word adds to the cart
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.addGoods", "MG2002"));
        Jobs.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next(results);
        assertEquals(NewProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("MG2002", detail.getStringExtra("goodsId"));
    }

    /** Job 56: a page of a merchant's results that could not come (no network) keeps the results shown and is asked for again by the next pull up, not skipped. */
    @Test
    public void aPageOfMerchantResultsThatFailedIsAskedForAgain() {
        MerchantProductSearchActivity activity = open(MerchantProductSearchActivity.class,
                intent(MerchantProductSearchActivity.class).putExtra("supplierCode", "SUP01"));
        ((EditText) activity.findViewById(R.id.search_et)).setText("cream");
        ((EditText) activity.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MerchantProductSearchResultListActivity results = open(MerchantProductSearchResultListActivity.class, next(activity));
        RecyclerView grid = results.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(grid) == 2);
        String served = System.getProperty("ole.server");
        System.setProperty("ole.server", "http://127.0.0.1:1");
        Jobs.dragUp(grid, 600);
        Server.waitFor(() -> grid.getTranslationY() == 0);
        System.setProperty("ole.server", served);
        assertEquals(2, count(grid));
        Jobs.dragUp(grid, 600);
        Server.waitFor(() -> count(grid) == 4);
        assertTrue(sent("crv.ole.merchant.getMerchantGoodsSearch", "\"pageNum\":\"2\""));
    }

    /** Job 56 on the shipped replies: the merchant's two results read apart, and each adds and opens its own goods, as the merchant cart then shows. */
    @Test
    public void searchInsideOneMerchantOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        MerchantProductSearchActivity activity = open(MerchantProductSearchActivity.class, intent(MerchantProductSearchActivity.class).putExtra("supplierCode", "S001"));
        ((EditText) activity.findViewById(R.id.search_et)).setText("tea");
        ((EditText) activity.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MerchantProductSearchResultListActivity results = open(MerchantProductSearchResultListActivity.class, next(activity));
        RecyclerView grid = results.findViewById(R.id.recyclerView);
        Server.waitFor(() -> count(grid) == 2);
        assertTrue(text(row(grid, 0), R.id.product_title) + " twice", !text(row(grid, 0), R.id.product_title).equals(text(row(grid, 1), R.id.product_title)));
        Jobs.tap(Jobs.label(row(grid, 0).findViewById(R.id.btn_gwc)));
        Server.waitFor(() -> sent("crv.ole.appV4.preSaleCart.addGoods", "1002"));
        Jobs.tap(row(grid, 1));
        assertEquals("1001", next(results).getStringExtra("goodsId"));
        RecyclerView cart = CartJobsTest.cartPage(CartJobsTest.openCart(), R.id.tv_merchant, com.bellaza.ole.cart.fragment.CartFragment.class, "");
        assertEquals("3", ((TextView) CartJobsTest.inRow(cart, R.id.tvTitle, "Sparkling water", R.id.tvCount)).getText().toString());
    }

    /** Job 57: a self-run product from the results shows its name, price, promotions, delivery tip and detail pictures. */
    @Test
    public void viewASelfRunProduct() {
        NewOtherProductDetailActivity activity = open(NewOtherProductDetailActivity.class, intent(NewOtherProductDetailActivity.class)
                .putExtra("productId", "SPU1001").putExtra("appoint_type", "cityDistribution").putExtra("shareUserId", "S0042"));
        Server.waitFor(() -> "Fresh milk 1L".equals(text(activity.getWindow().getDecorView(), R.id.product_nameTv)));
        assertEquals("12.8", text(activity.getWindow().getDecorView(), R.id.product_priceTv));
        assertTrue(sent("crv.ole.appV4.product.getProductInfo", "\"spuCode\":\"SPU1001\""));
        assertTrue(sent("crv.ole.appV4.product.getProductInfo", "\"appointType\":\"CITY_DELIVERY\""));
        assertTrue(activity.findViewById(R.id.right_tv).isEnabled());
        // Its two detail pictures stack, each as wide as the page, once they have come.
        ViewGroup pictures = activity.findViewById(R.id.content_layout);
        assertEquals(2, pictures.getChildCount());
        Server.waitFor(() -> pictures.getChildAt(0).getBackground() != null && pictures.getChildAt(1).getBackground() != null);
        Jobs.usable(activity);
        assertEquals(pictures.getWidth(), pictures.getChildAt(0).getWidth());
        assertEquals(pictures.getWidth(), pictures.getChildAt(1).getWidth());
        // The promotions row opens a pop-up that shows them and closes by its word.
        Jobs.tap(activity.findViewById(R.id.cx_ry));
        View promotions = Jobs.popup();
        assertTrue(text(promotions, R.id.mjs_ll_txt).contains("2 for 20"));
        Jobs.usable(promotions.getRootView());
        Jobs.tap(promotions.findViewById(R.id.product_close_layout));
        assertFalse(promotions.isShown());
    }

    /** Job 58: a brand-merchant product shows the merchant, price, banner, brand, origin, detail pictures and first review; the review row opens all reviews. */
    @Test
    public void viewABrandMerchantProduct() {
        NewProductDetailActivity activity = open(NewProductDetailActivity.class, intent(NewProductDetailActivity.class).putExtra("goodsId", "MG2001"));
        View screen = activity.getWindow().getDecorView();
        Server.waitFor(() -> "Rose Beauty".equals(text(screen, R.id.shop_name)));
        assertEquals("59.0", text(screen, R.id.product_priceTv));
        // A product with a description (two detail pictures) shows its banner, brand and origin too.
        assertEquals("1/2", text(screen, R.id.num_ind));
        assertEquals("Rose", text(screen, R.id.brand_tv));
        assertEquals("France", text(screen, R.id.place_tv));
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.content_layout)).getChildCount()); // its heading and the two pictures
        Server.waitFor(() -> "Amy".equals(text(screen, R.id.comment_name)));
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("goods_indexes/get") && r.contains("MG2001")));
        Jobs.usable(activity); // its banner pictures come a moment after its words
        int[] price = new int[2];
        int[] review = new int[2];
        activity.findViewById(R.id.product_priceTv).getLocationInWindow(price);
        activity.findViewById(R.id.comment_name).getLocationInWindow(review);
        assertTrue("name and price stand above the review", price[1] < review[1]);
        Jobs.tap(activity.findViewById(R.id.comment_title_layout));
        Intent reviews = next(activity);
        assertEquals(CommentActivity.class.getName(), reviews.getComponent().getClassName());
        assertEquals("MG2001", reviews.getStringExtra("id"));
    }

    /** Job 64 on a brand-merchant product: 立即购买 puts two in a cart and opens its confirm page, which prices that cart by its bare id. */
    @Test
    public void buyABrandMerchantProductNow() {
        NewProductDetailActivity activity = open(NewProductDetailActivity.class, intent(NewProductDetailActivity.class).putExtra("goodsId", "MG2001"));
        Server.waitFor(() -> "Rose Beauty".equals(text(activity.getWindow().getDecorView(), R.id.shop_name)));
        Jobs.tap(activity.findViewById(R.id.right_tv));
        View sheet = Jobs.popup();
        Jobs.usable(sheet.getRootView());
        Jobs.tap(sheet.findViewById(R.id.product_add_layout));
        Jobs.tap(sheet.findViewById(R.id.product_accountBtn));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(sent("POST /app_api/v1/crv-app-cart/cart/virtual/addGoods", "number=2"));
        Intent order = next(activity);
        assertEquals("5001", order.getStringExtra("carId"));

        NewOtherConfirmOrderActivity confirm = open(NewOtherConfirmOrderActivity.class, order);
        Server.waitFor(() -> sent("crv.ole.appV4.order.getInfo", "\"cartId\":\"5001\""));
        Jobs.usable(confirm);
    }

    /** On the shipped replies a brand-merchant product shows its description pictures at the screen's width and, in stock, is bought now. */
    @Test
    public void buyABrandMerchantProductOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        NewProductDetailActivity activity = open(NewProductDetailActivity.class, intent(NewProductDetailActivity.class).putExtra("goodsId", "1002"));
        ViewGroup content = activity.findViewById(R.id.content_layout);
        Server.waitFor(() -> content.getChildCount() > 2 && content.getChildAt(2).getLayoutParams().height == BaseApplication.getDeviceWidth());
        bannerHeadsThePage(activity);
        Jobs.tap(activity.findViewById(R.id.right_tv));
        Jobs.tap(Jobs.popup().findViewById(R.id.product_add_layout));
        Jobs.tap(Jobs.popup().findViewById(R.id.product_accountBtn));
        Server.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent order = next(activity);
        assertEquals(NewOtherConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // Its confirm page lists the two bought at the page's price, and pays that amount.
        float amount = 2 * Float.parseFloat(Jobs.text(activity, R.id.product_priceTv));
        String bought = Jobs.text(activity, R.id.product_nameTv) + " x2 " + amount;
        NewOtherConfirmOrderActivity confirm = open(NewOtherConfirmOrderActivity.class, order);
        Server.waitFor(() -> Jobs.text(confirm, R.id.tv_price_amount).length() > 0);
        assertEquals(bought, Jobs.text(confirm, R.id.names) + " " + Jobs.text(confirm, R.id.pro_nums) + " " + Jobs.text(confirm, R.id.tv_price_amount));
        CheckoutAndPayJobsTest.submitAndPay(server, confirm, R.id.tv_price_amount, "201001");
        assertEquals(String.valueOf(amount), Jobs.text(Jobs.popup(), R.id.choose_pay_amount));
    }

    /** A product page's first screen shows its name and price whole, under the banner that holds the activity icon and the 1/2 counter. */
    static void bannerHeadsThePage(Activity a) {
        Rect banner = new Rect(), icon = new Rect(), counter = new Rect(), r = new Rect();
        a.findViewById(R.id.product_banner).getGlobalVisibleRect(banner);
        assertTrue("1/2 lies off the banner " + banner, "1/2".equals(Jobs.text(a, R.id.num_ind)) && a.findViewById(R.id.num_ind).getGlobalVisibleRect(counter) && banner.contains(counter));
        assertTrue("the activity icon lies off the banner " + banner, a.findViewById(R.id.activity_icon).getGlobalVisibleRect(icon) && icon.top == banner.top);
        for (int id : new int[] {R.id.product_nameTv, R.id.product_priceTv}) {
            assertTrue(Jobs.text(a, id) + " is not whole on the first screen", a.findViewById(id).getGlobalVisibleRect(r) && r.height() == a.findViewById(id).getHeight());
        }
    }

    /** Job 62: the reviews page opened from a brand-merchant product lists its reviews. */
    @Test
    public void readProductReviews() {
        CommentActivity activity = open(CommentActivity.class, intent(CommentActivity.class).putExtra("id", "MG2001"));
        ListView list = activity.findViewById(R.id.listView);
        Server.waitFor(() -> list.getAdapter().getCount() == 2);
        assertTrue(server.requests().stream().anyMatch(r -> r.contains("comment/list") && r.contains("MG2001")));
        Jobs.usable(activity);
        Jobs.tap(Jobs.label(list.getChildAt(0).findViewById(R.id.iv_thumb))); // the word 点赞 likes the review
        Server.waitFor(() -> server.requests().stream().anyMatch(r -> r.contains("comment/like")));
    }

    /** Job 62 for a product with no reviews: the page says so. */
    @Test
    public void aProductWithNoReviewsSaysSo() {
        server = Server.start(new File("src/test/resources/data/search-nothing"));
        CommentActivity activity = open(CommentActivity.class, intent(CommentActivity.class).putExtra("id", "MG2001"));
        TextView none = activity.findViewById(R.id.noEvaData_tv);
        Server.waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("暂无评价", none.getText().toString());
        Jobs.usable(activity);
    }

    /** Job 62: on the shipped replies a first like of a legacy product's comment reads one more, liked, and so on reopening; a second tap takes it back. */
    @Test
    public void likeALegacyProductsCommentOnTheShippedReplies() {
        server = CartJobsTest.shipped();
        String[] counts = {"2", "3", "2"};
        for (int i = 0; i < 3; i++) {
            ProductDetailActivity activity = open(ProductDetailActivity.class, intent(ProductDetailActivity.class).putExtra("productId", "1001"));
            ListView comments = activity.findViewById(R.id.listView);
            Server.waitFor(() -> comments.getAdapter().getCount() == 3 && activity.findViewById(R.id.choose_num).isShown());
            Jobs.dragUp(activity.findViewById(R.id.product_content), 200);
            Server.waitFor(comments::isShown);
            TextView count = comments.getChildAt(0).findViewById(R.id.tv_thumb_count);
            assertEquals(counts[i], count.getText().toString()); // reopened, the page reads the like kept
            if (i < 2) {
                int colour = activity.getResources().getColor(i == 0 ? R.color.c_ff8b17 : R.color.b_b5b5b5); // liked, then not
                Jobs.tap(comments.getChildAt(0).findViewById(R.id.iv_thumb));
                Server.waitFor(() -> count.getCurrentTextColor() == colour);
                assertEquals(counts[i + 1], count.getText().toString());
            }
        }
    }

    /** Job 59: a deposit-presale product in its sale window shows its name, presale price, stock and state. */
    @Test
    public void viewADepositPresaleProduct() {
        NewPreProductDetailActivity activity = open(NewPreProductDetailActivity.class,
                intent(NewPreProductDetailActivity.class).putExtra("activityId", "A3001"));
        View screen = activity.getWindow().getDecorView();
        Server.waitFor(() -> "Mooncake gift box".equals(text(screen, R.id.product_nameTv)));
        assertEquals("预售进行中", text(screen, R.id.ys_icon));
        assertEquals("88", text(screen, R.id.product_priceTv));
        assertEquals("还剩12件", text(screen, R.id.stock));
        assertTrue(sent("crv.ole.appV4.preSale.getNewPreGoodsInfo", "A3001"));
        Jobs.usable(activity);
    }

    /** Job 60: a coupon_center link opens the XN product; on sale and in stock, buying opens its order confirmation. */
    @Test
    public void viewAnXnProduct() {
        SearchActivity host = open(SearchActivity.class, intent(SearchActivity.class));
        NewOleLinkToBean link = new NewOleLinkToBean();
        link.setPageType("coupon_center");
        link.setValue("XN5001");
        NewOleLinkToBean bean = NewOleLinkToBean.convertToLinkToBean(link);
        bean.LinkToActivity(host, false, bean);
        Intent detail = next(host);
        assertEquals(NewXnProductDetailActivity.class.getName(), detail.getComponent().getClassName());

        NewXnProductDetailActivity activity = open(NewXnProductDetailActivity.class, detail);
        View screen = activity.getWindow().getDecorView();
        Server.waitFor(() -> "Member tea set".equals(text(screen, R.id.name)));
        assertTrue(sent("crv.ole.appV4.product.xnGoodsDetail", "XN5001"));
        Jobs.usable(activity);
        Jobs.tap(activity.findViewById(R.id.right_tv));
        Intent order = next(activity);
        assertEquals(NewXnConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("XN5001", order.getStringExtra("id"));
    }

    /** Job 61: a product opened from a home banner shows the legacy page, its comments and hot goods; its sale reminder toggles; its pop-up adds a second size to the cart and buys it; a drag opens the comments, another the hot goods. */
    @Test
    public void viewALegacyProduct() {
        ProductDetailActivity activity = open(ProductDetailActivity.class, intent(ProductDetailActivity.class)
                .putExtra("productId", "SPU6100"));
        View screen = activity.getWindow().getDecorView();
        Server.waitFor(() -> "Olive oil 500ml".equals(text(screen, R.id.product_nameTv)));
        assertTrue(sent("crv.ole.h5V4.product.getProductDetails", "SPU6100"));
        assertEquals("128", text(screen, R.id.product_priceTv));
        Server.waitFor(() -> screen.findViewById(R.id.choose_num).getVisibility() == View.VISIBLE);
        ListView comments = screen.findViewById(R.id.listView);
        Server.waitFor(() -> comments.getAdapter().getCount() == 3); // two comments and the end row
        Server.waitFor(() -> count(screen.findViewById(R.id.recommendGoodsRv)) == 3); // the head and two goods

        // The sale starts tomorrow: the reminder is set, then cancelled.
        TextView remind = screen.findViewById(R.id.product_saleRemindTv);
        Server.waitFor(() -> sent("crv.ole.product.sale.activity", "SPU6100") && "提醒我".equals(remind.getText().toString()));
        ViewGroup pages = Jobs.find(screen.findViewById(R.id.product_banner), android.support.v4.view.ViewPager.class);
        Server.waitFor(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null && ((ImageView) pages.getChildAt(1)).getDrawable() != null);
        Jobs.usable(activity);
        String remindMe = remind.getText().toString();
        Jobs.tap(remind);
        Server.waitFor(() -> sent("crv.ole.notify.add", "R61") && !remindMe.equals(remind.getText().toString()));
        Jobs.tap(remind);
        Server.waitFor(() -> sent("crv.ole.notify.cancel", "R61") && remindMe.equals(remind.getText().toString()));

        // 立即购买 opens the choice pop-up (加入购物车 waits for the sale): a size, two of it, into the cart, then bought.
        assertFalse(activity.findViewById(R.id.left_tv).isEnabled());
        Jobs.tap(activity.findViewById(R.id.right_tv));
        View choose = Jobs.popup();
        Jobs.usable(choose.getRootView());
        Jobs.tap(choose.findViewById(R.id.btn2));
        // the 1L size's product: its details come and are handed to the page, which then asks for its sale
        Server.waitFor(() -> sent("crv.ole.h5V4.product.getProductDetails", "SPU6102") && sent("crv.ole.product.sale.activity", "SPU6102"));
        Jobs.usable(choose.getRootView());
        assertEquals("1", text(choose, R.id.tvCount));
        Jobs.tap(choose.findViewById(R.id.ivAdd));
        assertEquals("2", text(choose, R.id.tvCount));
        Jobs.tap(choose.findViewById(R.id.right_tv));
        Server.waitFor(() -> sent("crv.ole.appV3.cart.addCartBatch", "\"amount\":\"2\",\"buyNow\":\"N\",\"productId\":\"SPU6102\""));
        // 收藏 asks first, then its pop-up adds the product to the wish list by its word.
        Jobs.tap(choose.findViewById(R.id.addLikes_layout));
        android.app.AlertDialog ask = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Jobs.usable(ask.getWindow().getDecorView());
        Jobs.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        Server.waitFor(() -> sent("crv.ole.favorite.favoriteGoodsAdd", "SPU6102") && Jobs.popup() != choose);
        View wish = Jobs.popup();
        Jobs.usable(wish.getRootView());
        Jobs.tap(wish.findViewById(R.id.rl_add_wish));
        Server.waitFor(() -> sent("crv.ole.app.wishlist.addProductToWishList", "SPU6102") && !wish.isShown());
        Jobs.tap(choose.findViewById(R.id.left_tv));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.buyNow", "\"amount\":\"2\",\"productId\":\"SPU6102\"") && shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(NewConfirmOrderActivity.class.getName(), next(activity).getComponent().getClassName());

        // An upward drag at the foot of the product page opens its comments.
        Jobs.dragUp(activity.findViewById(R.id.product_content), 200);
        Server.waitFor(comments::isShown);
        Jobs.usable(activity);
        Jobs.dragUp(comments.getChildAt(1), 200); // and one at the foot of the comments, the hot goods
        Server.waitFor(() -> screen.findViewById(R.id.recommendGoodsRv).isShown());
        Jobs.usable(activity);
    }

    /** Job 61: the choice pop-up opened again after a number was raised and closed adds to the cart the number it shows. */
    @Test
    public void theChoicePopUpOpenedAgainAddsTheNumberItShows() {
        ProductDetailActivity activity = open(ProductDetailActivity.class, intent(ProductDetailActivity.class).putExtra("productId", "SPU6100"));
        Server.waitFor(() -> activity.findViewById(R.id.choose_num).getVisibility() == View.VISIBLE);
        Jobs.tap(activity.findViewById(R.id.right_tv));
        View first = Jobs.popup();
        Jobs.tap(first.findViewById(R.id.ivAdd));
        Jobs.tap(first.findViewById(R.id.product_close_layout));
        Jobs.tap(activity.findViewById(R.id.right_tv));
        View again = Jobs.popup();
        Jobs.tap(again.findViewById(R.id.right_tv));
        Server.waitFor(() -> sent("crv.ole.appV3.cart.addCartBatch", "\"amount\":\"" + text(again, R.id.tvCount) + "\""));
    }

    /** Job 61 during a running sale: the page counts down the sale and shows no reminder bar. */
    @Test
    public void viewALegacyProductOnSale() {
        Server.start(new File("src/test/resources/data/search-sale"));
        ProductDetailActivity activity = open(ProductDetailActivity.class, intent(ProductDetailActivity.class)
                .putExtra("productId", "SPU6100"));
        TextView sale = activity.findViewById(R.id.product_saleMsgTv);
        Server.waitFor(() -> sale.getText().toString().startsWith("【Spring sale】 仅剩"));
        assertFalse(activity.findViewById(R.id.product_saleRemindTv).isShown());
        ViewGroup pages = Jobs.find(activity.findViewById(R.id.product_banner), android.support.v4.view.ViewPager.class);
        Server.waitFor(() -> ((ImageView) pages.getChildAt(0)).getDrawable() != null && ((ImageView) pages.getChildAt(1)).getDrawable() != null);
        Jobs.usable(activity);
    }

    /**
     * On the shipped replies the legacy product's sale runs, and its pop-up's sizes read apart and open their own products.
     * Each row of the sub-category list opens its own product at its list price; 立即购买 of two ends on a
     * confirm page that lists that goods and number and asks their amount.
     * That confirm page takes its coupons reply, one entry for its one order, and shows its coupons.
     */
    @Test
    public void legacyProductOnTheShippedReplies() {
        server = CartJobsTest.shipped(); // a fresh stand-in: the confirm page answers what 立即购买 bought
        Activity list = CartJobsTest.legacyList();
        ProductDetailActivity bought = openRow(list, 0);
        NewConfirmOrderActivity confirm = buyTwo(bought);
        float amount = 2 * Float.parseFloat(Jobs.text(bought, R.id.product_priceTv));
        Server.waitFor(() -> Jobs.text(confirm, R.id.confirm_order_amount).length() > 0);
        // its one order takes its coupons reply: the page refreshes and the order's rows count its coupons and freight coupons
        RecyclerView orders = confirm.findViewById(R.id.rv_container);
        Server.waitFor(() -> "1张可用 1张可用".equals(Jobs.text(orders, R.id.tv_coupon_direction) + " " + Jobs.text(orders, R.id.yf_coupon_direction)));
        Jobs.tap(confirm.findViewById(R.id.nums));
        ListView goods = Jobs.open(com.bellaza.ole.pay.activity.GoodsListActivity.class, Jobs.next(confirm, com.bellaza.ole.pay.activity.GoodsListActivity.class)).findViewById(R.id.remarks_list);
        assertEquals(Jobs.text(bought, R.id.product_nameTv) + " X2 1 " + String.format("%.2f", amount),
                text(goods.getChildAt(0), R.id.tvTitle) + " " + text(goods.getChildAt(0), R.id.tv_old_price) + " " + goods.getChildCount() + " " + Jobs.text(confirm, R.id.confirm_order_amount));
        CheckoutAndPayJobsTest.submitAndPay(server, confirm, R.id.confirm_order_amount, "401001");
        assertEquals(String.valueOf(amount), Jobs.text(Jobs.popup(), R.id.choose_pay_amount));

        ProductDetailActivity activity = openRow(list, 1);
        TextView sale = activity.findViewById(R.id.product_saleMsgTv);
        Server.waitFor(() -> sale.getText().toString().startsWith("【Green tea 250g】 仅剩"));
        Jobs.tap(activity.findViewById(R.id.right_tv));
        View choose = Jobs.popup();
        assertEquals("250g 100g", text(choose, R.id.btn1) + " " + text(choose, R.id.btn2));
        Jobs.tap(choose.findViewById(R.id.btn2));
        Server.waitFor(() -> sent("crv.ole.h5V4.product.getProductDetails", "1003"));
    }

    /** The confirm page that 立即购买 of two on the legacy product page opens. */
    static NewConfirmOrderActivity buyTwo(ProductDetailActivity bought) {
        Jobs.tap(bought.findViewById(R.id.right_tv));
        Jobs.tap(Jobs.popup().findViewById(R.id.ivAdd));
        Jobs.tap(Jobs.popup().findViewById(R.id.left_tv));
        Server.waitFor(() -> shadowOf(bought).peekNextStartedActivity() != null);
        return Jobs.open(NewConfirmOrderActivity.class, next(bought));
    }

    /** The legacy product page a row of the sub-category list opens, once it has come: it shows the row's goods at the row's price. */
    static ProductDetailActivity openRow(Activity list, int position) {
        Server.waitFor(() -> shownGoods(list) != null);
        View row = row(shownGoods(list), position);
        Jobs.tap(row.findViewById(R.id.content));
        ProductDetailActivity page = Jobs.open(ProductDetailActivity.class, next(list));
        Server.waitFor(() -> page.findViewById(R.id.choose_num).isShown());
        assertEquals(text(row, R.id.tv_classify_product_item_name) + " " + text(row, R.id.tv_classify_product_item_price),
                Jobs.text(page, R.id.product_nameTv) + " ¥" + Jobs.text(page, R.id.product_priceTv));
        return page;
    }

    /** The goods list of the sub-category the legacy list shows, once its two rows have come; else null. */
    static RecyclerView shownGoods(Activity list) {
        for (View goods : Jobs.withId(list.getWindow().getDecorView(), R.id.list, new java.util.ArrayList<>())) {
            if (goods.getGlobalVisibleRect(new Rect()) && count((RecyclerView) goods) == 2) {
                return (RecyclerView) goods;
            }
        }
        return null;
    }

    /** Job 54 when nothing is found: the hot words stand apart and one is searched; a recommended good opens by its name and goes into the cart by its word. */
    @Test
    public void searchFindingNothingRecommends() {
        server = Server.start(new File("src/test/resources/data/search-nothing"));
        SearchActivity activity = open(SearchActivity.class, intent(SearchActivity.class).putExtra("searchKey", "zzz"));
        View page = Jobs.page(activity, OleSearchProductFragment.class);
        ListView goods = page.findViewById(R.id.lv_recommend);
        ViewGroup hot = page.findViewById(R.id.fl_hot_search);
        Server.waitFor(() -> goods.getAdapter() != null && goods.getAdapter().getCount() == 2 && hot.getChildCount() == 3);
        int[] first = new int[2];
        int[] second = new int[2];
        hot.getChildAt(0).findViewById(R.id.tv_item_name).getLocationInWindow(first);
        hot.getChildAt(1).findViewById(R.id.tv_item_name).getLocationInWindow(second);
        assertTrue("the hot words run together", second[0] > first[0] + hot.getChildAt(0).findViewById(R.id.tv_item_name).getWidth());
        Jobs.usable(activity);

        Jobs.tap(goods.getChildAt(1).findViewById(R.id.tx_product_title));
        Intent detail = next(activity);
        assertEquals(NewOtherProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("SPU9002", detail.getStringExtra("productId"));
        Jobs.tap(goods.getChildAt(0).findViewById(R.id.im_add_cart));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.newAddGoods", "G9001"));
        Jobs.tap(hot.getChildAt(1));
        Server.waitFor(() -> sent("crv.ole.appV4.product.getGoodsSeach", "coffee"));
    }

    // Rules and error paths the jobs rest on.

    /** Rule of job 45's filter: its price boxes take digits alone, so letters typed there are not taken and closing the filter applies the range. */
    @Test
    public void filterPriceBoxesTakeDigitsAlone() {
        ClassifyProductListActivity activity = open(ClassifyProductListActivity.class, intent(ClassifyProductListActivity.class)
                .putExtra("superClassId", "C1").putExtra("superClassName", "Fruit").putExtra("ids", new String[]{"C11", "C12"})
                .putExtra("names", new String[]{"Apples", "Pears"}).putExtra("position", "0"));
        Jobs.tap(activity.findViewById(R.id.title_iv_1));
        View filter = Jobs.popup();
        Jobs.usable(filter.getRootView());
        EditText min = filter.findViewById(R.id.min);
        EditText high = filter.findViewById(R.id.high);
        android.view.KeyCharacterMap keys = android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD);
        for (android.view.KeyEvent key : keys.getEvents("1o".toCharArray())) {
            min.dispatchKeyEvent(key);
        }
        for (android.view.KeyEvent key : keys.getEvents("ten20".toCharArray())) {
            high.dispatchKeyEvent(key);
        }
        assertEquals("1", min.getText().toString());
        assertEquals("20", high.getText().toString());
        // The filter's words lie on its own white, not over the goods, and its word 关闭 closes it.
        assertEquals(0xFFFFFFFF, ((android.graphics.drawable.ColorDrawable) filter.getBackground()).getColor());
        Jobs.tap(Jobs.label(filter.findViewById(R.id.back)));
        Server.waitFor(() -> sent("crv.ole.h5V4.product.productSearch", "20"));
    }


    /** On the shipped replies the search page offers two hot words, in the supermarket and in the points mall, and a tap searches the word. */
    @Test
    public void hotWordsOnTheShippedReplies() {
        server = Jobs.start(Jobs.SHIPPED);
        for (String type : new String[] {"", "point"}) {
            ProductSearchHistoryActivity activity = open(ProductSearchHistoryActivity.class,
                    intent(ProductSearchHistoryActivity.class).putExtra("key", "").putExtra("type", type));
            RecyclerView recommended = activity.findViewById(R.id.product_list_recycler);
            Server.waitFor(() -> count(recommended) > 0);
            ViewGroup hot = row(recommended, 0).findViewById(R.id.hot_search);
            // The linked word, in its window, comes first and opens its product
            Server.waitFor(() -> hot.getChildCount() == 3);
            assertEquals("tea", text(hot.getChildAt(1), R.id.itemname_tv));
            Jobs.usable(activity);
            Jobs.tap(hot.getChildAt(2));
            Intent search = next(activity);
            assertEquals((type.isEmpty() ? SearchActivity.class : PointSearchActivity.class).getName(), search.getComponent().getClassName());
            assertEquals("coffee", search.getStringExtra("searchKey"));
            Jobs.tap(hot.getChildAt(0));
            assertEquals("1001", Jobs.next(activity, NewOtherProductDetailActivity.class).getStringExtra("productId"));
        }
    }

    private void serveErrors() {
        server = Server.start(new File("src/test/resources/data/search-errors"));
    }

    /** A hot-word reply that is not a success is reported on the search page. */
    @Test
    public void hotWordFailureIsReported() {
        serveErrors();
        open(ProductSearchHistoryActivity.class, intent(ProductSearchHistoryActivity.class).putExtra("key", ""));
        Server.waitFor(() -> "获取热搜失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A word that finds nothing shows the no-result tip and asks for recommended goods instead. */
    @Test
    public void emptySearchShowsNoResultAndRecommends() {
        serveErrors();
        SearchActivity activity = open(SearchActivity.class, intent(SearchActivity.class).putExtra("searchKey", "zzz"));
        Server.waitFor(() -> sent("crv.ole.appV4.product.getGoodsSeach", "zzz"));
        Server.waitFor(() -> sent("crv.ole.appV4.product.getRecommedProduct", "S0042"));
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OleSearchProductFragment) {
                page = fragment.getView();
            }
        }
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_product_tip).getVisibility());
        assertEquals(0, count(page.findViewById(R.id.recyclerView)));
    }

    /** A merchant search the server refuses leaves the list empty with the no-result tip. */
    @Test
    public void refusedMerchantSearchShowsNoResult() {
        serveErrors();
        MerchantProductSearchActivity search = open(MerchantProductSearchActivity.class,
                intent(MerchantProductSearchActivity.class).putExtra("supplierCode", "SUP01").putExtra("key", "soap"));
        ((EditText) search.findViewById(R.id.search_et)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent list = next(search);
        assertEquals("soap", list.getStringExtra("param0"));
        MerchantProductSearchResultListActivity activity = open(MerchantProductSearchResultListActivity.class, list);
        Server.waitFor(() -> sent("crv.ole.merchant.getMerchantGoodsSearch", "soap"));
        Server.waitFor(() -> activity.findViewById(R.id.no_product_tip).getVisibility() == View.VISIBLE && ((View) activity.findViewById(R.id.recyclerView).getParent()).getVisibility() == View.GONE);
        assertEquals(0, count(activity.findViewById(R.id.recyclerView)));
    }

    /** A points product whose points amount is 0 has ended: the page says so and closes. */
    @Test
    public void endedPointsProductCloses() {
        serveErrors();
        NewOtherProductDetailActivity activity = open(NewOtherProductDetailActivity.class, intent(NewOtherProductDetailActivity.class)
                .putExtra("productId", "SPU7001").putExtra("goodsType", true));
        Server.waitFor(activity::isFinishing);
        assertEquals("活动已结束", ShadowToast.getTextOfLatestToast());
        assertTrue(sent("crv.ole.appV4.product.getProductInfo", "\"pointGoods\":true"));
    }

    /** A brand-merchant product without reviews says so. */
    @Test
    public void productWithoutReviewsSaysSo() {
        serveErrors();
        NewProductDetailActivity activity = open(NewProductDetailActivity.class, intent(NewProductDetailActivity.class).putExtra("goodsId", "MG2001"));
        View screen = activity.getWindow().getDecorView();
        Server.waitFor(() -> "暂无评论".equals(text(screen, R.id.nums)));
        assertEquals(View.GONE, activity.findViewById(R.id.comment_one).getVisibility());
    }

    /** A presale whose buying window has passed shows it ended and offers no buy buttons. */
    @Test
    public void endedPresaleCannotBeBought() {
        serveErrors();
        NewPreProductDetailActivity activity = open(NewPreProductDetailActivity.class,
                intent(NewPreProductDetailActivity.class).putExtra("activityId", "A3002"));
        View screen = activity.getWindow().getDecorView();
        Server.waitFor(() -> "预售已结束".equals(text(screen, R.id.ys_icon)));
        assertEquals(View.GONE, activity.findViewById(R.id.right_tv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ysjs_txt).getVisibility());
    }

    /** A sold-out XN product shows the sold-out note and its buy button opens nothing. */
    @Test
    public void soldOutXnProductCannotBeBought() {
        serveErrors();
        NewXnProductDetailActivity activity = open(NewXnProductDetailActivity.class, intent(NewXnProductDetailActivity.class).putExtra("id", "XN5002"));
        Server.waitFor(() -> "Member cup".equals(((TextView) activity.findViewById(R.id.name)).getText().toString()) && activity.findViewById(R.id.product_saleMsgTv).getVisibility() == View.VISIBLE);
        Jobs.tap(activity.findViewById(R.id.right_tv));
        assertEquals(null, next(activity));
    }

    /** A review list the server refuses is reported. */
    @Test
    public void refusedReviewListIsReported() {
        serveErrors();
        CommentActivity activity = open(CommentActivity.class, intent(CommentActivity.class).putExtra("id", "MG2001"));
        Server.waitFor(() -> "Reviews are closed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount());
    }

    /** A keyword that finds nothing offers recommended goods; 加入购物车 on the second one sends its goods and product ids. */
    @Test
    public void aRecommendedGoodsOfAnEmptyKeywordListGoesToTheCart() {
        serveErrors();
        ProductListActivity activity = open(ProductListActivity.class, intent(ProductListActivity.class).putExtra("param0", "zzz"));
        RecyclerView recommended = activity.findViewById(R.id.rl_recommend);
        Server.waitFor(() -> count(recommended) == 3);
        Jobs.tap(row(recommended, 2).findViewById(R.id.im_add_cart));
        Server.waitFor(() -> sent("crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"G9002\""));
        assertTrue(sent("crv.ole.appV4.cart.newAddGoods", "\"product_id\":\"P9002\""));
    }

    /** On the shipped replies a points product's page also recommends regular goods; 加入购物车 on the second one adds it as a regular goods, not for points. */
    @Test
    public void aRegularGoodsRecommendedOnAPointsProductIsNotAddedForPoints() {
        server = Jobs.start(Jobs.SHIPPED);
        NewOtherProductDetailActivity activity = open(NewOtherProductDetailActivity.class, intent(NewOtherProductDetailActivity.class)
                .putExtra("productId", "1001").putExtra("goodsType", true));
        RecyclerView recommended = activity.findViewById(R.id.product_list_recycler);
        Server.waitFor(() -> count(recommended) > 1 && activity.findViewById(R.id.point_layout).isShown());
        Jobs.tap(row(recommended, 1).findViewById(R.id.iv_classify_product_item_cart));
        Server.waitFor(() -> Jobs.count(server, "crv.ole.appV4.cart.newAddGoods") == 1);
        assertTrue(Jobs.sent(server, "crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1003\"", "\"point_tag\":false"));
    }
}
