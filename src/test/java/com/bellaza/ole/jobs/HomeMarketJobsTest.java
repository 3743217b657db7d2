package com.bellaza.ole.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.home.view.BottomBar;
import com.bellaza.ole.shopping.activity.TopActivity;
import com.bellaza.ole.supermarket.activity.EDMDetailActivity;
import com.bellaza.ole.supermarket.activity.GoodProductListActivity;
import com.bellaza.ole.supermarket.activity.QuickBuySelectionListActivity;
import com.bellaza.ole.supermarket.activity.StoreActivity;
import com.bellaza.ole.supermarket.fragment.MarketHomeFragment;
import android.support.v4.app.Fragment;
import org.junit.After;
import org.junit.Before;
import com.bellaza.ole.supermarket.activity.StoreAllActivity;
import com.bellaza.ole.supermarket.activity.StoreDetailActivity;
import com.bellaza.ole.merchant.activity.MerchantHomeActivity;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.login.activity.LoginActivity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.supermarket.fragment.NewMarketIndexFragment;
import com.bellaza.ole.supermarket.fragment.NewMarkNavFragment;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import java.util.ArrayList;
import java.util.List;
import android.webkit.WebView;
import com.bellaza.ole.base.web.JSHook;
import com.bellaza.ole.home.activity.WelComeGiftActivity;
import com.bellaza.ole.home.activity.WindowActivity;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.personalcenter.activity.CouponActivity;
import com.bellaza.ole.personalcenter.fragment.CouponHistoryFragment;
import com.bellaza.ole.view.NewNavConvenientBanner;
import com.bellaza.ole.utils.NewOleLinkToBean;
import android.app.Activity;
import com.bellaza.ole.shopping.activity.FreepostCollectActivity;
import com.bellaza.ole.supermarket.activity.ClassifyProductListActivity;
import com.bellaza.ole.shopping.activity.CarCdActivity;
import com.bellaza.ole.supermarket.activity.ClassifyListActivity;
import com.bellaza.ole.supermarket.activity.ColumnManagerActivity;
import com.bellaza.ole.utils.OleCacheUtils;
import android.app.Activity;
import org.robolectric.shadows.ShadowToast;

import com.bellaza.ole.R;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import com.bellaza.ole.home.adapter.HomeGiftAreaTwoAdapter;
import com.bellaza.ole.home.adapter.IDelegateAdapter;
import com.bellaza.ole.home.adapter.MarketClassifyAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.adapter.NewHomePreSaleTwoAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.home.model.ClassifyInfoResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bellaza.ole.Server;
import com.bellaza.ole.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import android.os.Looper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.GraphicsMode;
import org.greenrobot.eventbus.EventBus;
import com.bellaza.ole.memberclass.adapter.PointHomeBigTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeTopAdapter;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

/** The Home tab, the supermarket and the catalogue (jobs 36 to 52). */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeMarketJobsTest {

    private static StubServer serve(String folder) {
        return Server.start(new File("src/test/resources/data/" + folder));
    }

    @After
    public void closeScreens() {
        Jobs.cleanUp(); // closes the screens so their pending frames and replies end with the test
    }

    /** What MainActivity's enter-shop reply stores, for the screens opened directly. */
    @Before
    public void enteredShop() {
        BaseApplication app = BaseApplication.getInstance();
        app.saveEnterShopId("S01");
        app.saveEnterShopCityId("440300");
        app.saveEnterShopAppointType("CITY_DELIVERY");
        app.saveEnterShopLatitude("22.5");
        app.saveEnterShopLongitude("113.9");
    }

    /** The shops' category page of all-categories, which its category pager keeps in its own fragment manager. */
    private static View shopsPage(ClassifyListActivity classes) {
        return classes.getSupportFragmentManager().findFragmentById(R.id.fg_classify_content).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.bellaza.ole.supermarket.fragment.ClassifyContentMerchantFragment).findFirst().get().getView();
    }

    private static boolean sent(StubServer s, String method) {
        return s.requests().stream().anyMatch(r -> r.startsWith(method + " "));
    }

    private static String request(StubServer s, String method) {
        return s.requests().stream().filter(r -> r.startsWith(method + " ")).reduce((a, b) -> b).orElse("");
    }

    @Test
    public void browseTheHomePage() {
        StubServer s = serve("home");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Server.waitFor(() -> s.requests().stream().anyMatch(r -> r.startsWith("crv.ole.appV4.template.getNewHome")));
        RecyclerView floors = main.findViewById(R.id.recycler);
        // one banner floor (the entry with no position is left out for city delivery), the nav, two pictures, the rank,
        // the merchants, the commodity floors of two, three and four a row, the articles, the class nav, the picture-and-products
        // floors in a row and in a grid, the title-picture floors of one, three and two pictures, the member-class floor, the footer
        Server.waitFor(() -> floors.getAdapter() != null && floors.getAdapter().getItemCount() == 18);
        Jobs.idle();
        // five nav icons: two pages, whose dots leave the names clear
        ViewGroup nav = Jobs.find(floor(floors, 1), NewNavConvenientBanner.class);
        Rect dots = new Rect();
        Rect name = new Rect();
        assertTrue(nav.getChildAt(1).getGlobalVisibleRect(dots));
        for (View n : Jobs.withId(nav, R.id.tv_sgjx_goods_name, new ArrayList<>())) {
            assertTrue(dots + " covers " + Jobs.words(n), !n.getGlobalVisibleRect(name) || !Rect.intersects(dots, name));
        }
        // the class nav's style-2 picture loads at the size the code gives its view, not at a 24 dp minimum
        floors.scrollToPosition(10);
        Jobs.idle();
        ImageView picture = floor(floors, 10).findViewById(R.id.line_img_backgroud2);
        Server.waitFor(() -> picture.getDrawable() != null);
        assertEquals(picture.getLayoutParams().width, picture.getDrawable().getIntrinsicWidth());
        floors.scrollToPosition(0);
        // Each floor, served with two items, can be seen and tapped as the page scrolls down to the member classes.
        usableThrough(main, floors);
        assertEquals("Wine tasting", ((TextView) Jobs.withId(floors, R.id.tv_desc, new ArrayList<>()).get(1)).getText().toString());
        // The rank and article floors show their titles above what they hold.
        int titled = 0;
        for (int i = 0; i < floors.getAdapter().getItemCount(); i++) {
            floors.scrollToPosition(i);
            Jobs.idle();
            View f = floor(floors, i);
            for (int[] pair : new int[][] {{R.id.titles, R.id.recycler}, {R.id.tv_hwtj_title, R.id.hw_layout}}) {
                View title = f == null ? null : f.findViewById(pair[0]);
                if (title != null && title.isShown() && Jobs.words(title).length() > 0) {
                    int[] t = new int[2];
                    int[] content = new int[2];
                    title.getLocationInWindow(t);
                    f.findViewById(pair[1]).getLocationInWindow(content);
                    assertTrue(Jobs.words(title) + " under its floor", t[1] + title.getHeight() <= content[1]);
                    titled++;
                }
            }
            // The articles' view counts say what they count.
            for (View count : f == null ? new ArrayList<View>() : Jobs.withId(f, R.id.tv_market_home_hw_llcs, new ArrayList<>())) {
                assertTrue(Jobs.words((View) count.getParent()), Jobs.words((View) count.getParent()).startsWith("浏览"));
                titled++;
            }
        }
        assertTrue(titled >= 3);
        // The three-a-row cards: each tag picture lies on its goods picture, and the name follows the picture.
        floors.scrollToPosition(7);
        Jobs.idle();
        assertEquals("Three a row", Jobs.text(floor(floors, 7), R.id.title));
        RecyclerView three = floor(floors, 7).findViewById(R.id.recommendGoodsRv);
        for (int i = 0; i < three.getChildCount(); i++) {
            View card = three.getChildAt(i);
            Server.waitFor(() -> ((ImageView) card.findViewById(R.id.tx_tag)).getDrawable() != null);
            Jobs.layOut(floors);
            View goods = card.findViewById(R.id.iv_classify_product_item);
            View tag = card.findViewById(R.id.tx_tag);
            assertEquals(new Rect(goods.getLeft(), goods.getTop(), goods.getRight(), goods.getBottom()), new Rect(tag.getLeft(), tag.getTop(), tag.getRight(), tag.getBottom()));
        }
    }

    /** A supermarket presale floor served with no goods is left out, and the floors after it show. */
    @Test
    public void aSupermarketPresaleFloorWithoutGoodsIsLeftOut() {
        RecyclerView floors = legacySupermarketPage(serve("market-presale-empty"));
        Jobs.idle();
        // the header, the store floor, the footer
        assertEquals(3, floors.getAdapter().getItemCount());
        assertEquals("门店活动", Jobs.words(floors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_tite)));
    }

    /** A class-nav tab whose floors have no goods shows none of the goods of the tab before it. */
    @Test
    public void aClassNavTabWithoutGoodsShowsNoneOfTheTabBefore() {
        serve("home");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView floors = main.findViewById(R.id.recycler);
        Server.waitFor(() -> floors.getAdapter() != null && floors.getAdapter().getItemCount() == 18);
        floors.scrollToPosition(10);
        Jobs.idle();
        View nav = floor(floors, 10);
        // Fruit, the first tab, shows its goods in both slots; Dairy's one floor has none
        Server.waitFor(() -> nav.findViewById(R.id.recycler).isShown() && nav.findViewById(R.id.line_background2).isShown());
        Jobs.tap(word(nav.findViewById(R.id.ry_classify), "Dairy"));
        for (int slot : new int[] {R.id.recycler, R.id.line_background1, R.id.recycler2, R.id.line_background2}) {
            assertFalse("a slot of Fruit still shows under Dairy", nav.findViewById(slot).isShown());
        }
    }

    /** A class-nav tab whose first floor has no goods shows the goods of its second floor. */
    @Test
    public void aClassNavTabShowsItsSecondFloorsGoodsWhenItsFirstHasNone() {
        StubServer s = serve("home-class-nav");
        MainActivity main = Jobs.opened(Robolectric.buildActivity(MainActivity.class)).setup().get();
        RecyclerView floors = main.findViewById(R.id.recycler);
        // Bakery, the first tab, has a floor with no goods, then a floor of two goods
        Server.waitFor(() -> Jobs.count(s, "crv.ole.appV4.product.getNewSeach") == 3 && floor(floors, 0) != null
                && Jobs.words(floor(floors, 0).findViewById(R.id.recycler)).contains("Dark chocolate 100g"));
        View nav = floor(floors, 0);
        assertTrue(nav.findViewById(R.id.recycler).isShown());
        assertFalse(nav.findViewById(R.id.line_background1).isShown());
    }

    /** A supermarket class-nav page whose first floor has no goods shows the goods of its second floor. */
    @Test
    public void aClassNavPageShowsItsSecondFloorsGoodsWhenItsFirstHasNone() {
        FragmentActivity a = Jobs.opened(Robolectric.buildActivity(FragmentActivity.class)).setup().get();
        NewFloorListBean.NewFloorList bakery = new Gson().fromJson("{\"tabTitle\":\"Bakery\",\"newGoodsFloorList\":[{\"showStyle\":2,\"newGoodsList\":[]},"
                + "{\"showStyle\":1,\"newGoodsList\":[{\"productId\":\"1001\",\"name\":\"Green tea 250g\"},{\"productId\":\"1003\",\"name\":\"Dark chocolate 100g\"}]}]}",
                NewFloorListBean.NewFloorList.class);
        // no screen creates this page; here it fills an activity of its own
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, NewMarkNavFragment.getInstance(bakery, null)).commitNow();
        Jobs.idle();
        View page = a.findViewById(android.R.id.content);
        assertTrue(page.findViewById(R.id.recycler).isShown());
        assertTrue(Jobs.words(page.findViewById(R.id.recycler)).contains("Dark chocolate 100g"));
        assertFalse(page.findViewById(R.id.line_background1).isShown());
    }

    /** A home floor that no screen lays out, alone in a list of floors: its data as the home page keeps it, in a floor of the given type. */
    private static RecyclerView unplacedHomeFloor(java.util.function.Function<Context, IDelegateAdapter> delegate, int type, String template) {
        Activity a = Jobs.opened(Robolectric.buildActivity(Activity.class)).setup().get();
        NewFloorAdapter adapter = new NewFloorAdapter(a);
        adapter.addDelegate(delegate.apply(a));
        NewFloorItem item = new NewFloorItem();
        item.setType(type);
        item.setData(new Gson().fromJson(template, NewHomePageDataResopnse.TemplateBean.class));
        adapter.setDataItems(new ArrayList<>(java.util.Collections.singletonList(item)));
        RecyclerView floors = new RecyclerView(a);
        floors.setLayoutManager(new LinearLayoutManager(a));
        floors.setAdapter(adapter);
        a.setContentView(floors);
        Jobs.idle();
        return floors;
    }

    /** On the gift floor a banner card without a link does nothing when tapped, and the card beside it opens its goods. */
    @Test
    public void aGiftCardWithoutALinkDoesNothingWhenTapped() {
        RecyclerView floors = unplacedHomeFloor(HomeGiftAreaTwoAdapter::new, 9, "{\"tempId\":\"T9\",\"data\":{\"bannerList\":["
                + "{\"description\":\"Wine week\"},{\"description\":\"Tea week\",\"linkTo\":{\"pageType\":\"productDetail\",\"value\":\"1001\"}}]}}");
        Activity a = (Activity) floors.getContext();
        List<View> cards = Jobs.withId(floors, R.id.rl_background, new ArrayList<>());
        Jobs.tap(cards.get(0));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        Jobs.tap(cards.get(1));
        assertEquals("1001", Jobs.next(a, NewOtherProductDetailActivity.class).getStringExtra("productId"));
    }

    /** On the presale floor a banner without a link does nothing when tapped, and the banner after it opens its goods. */
    @Test
    public void aPresaleBannerWithoutALinkDoesNothingWhenTapped() {
        RecyclerView floors = unplacedHomeFloor(NewHomePreSaleTwoAdapter::new, 19, "{\"tempId\":\"T19\",\"data\":{\"items\":["
                + "{\"productId\":\"P1\",\"productName\":\"Olive oil\",\"banner\":{}},"
                + "{\"productId\":\"P2\",\"productName\":\"Green tea\",\"banner\":{\"linkTo\":{\"pageType\":\"productDetail\",\"value\":\"1002\"}}}]}}");
        Activity a = (Activity) floors.getContext();
        ViewPager banners = findPager(floors);
        List<View> pages = Jobs.withId(banners, R.id.rl_background, new ArrayList<>());
        Jobs.tap(pages.get(0));
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        banners.setCurrentItem(1, false);
        Jobs.tap(pages.get(1));
        assertEquals("1002", Jobs.next(a, NewOtherProductDetailActivity.class).getStringExtra("productId"));
    }

    /** A classify row without sort words, scrolled in where rows with sort words went out, shows none of theirs. */
    @Test
    public void aClassifyRowWithoutSortsShowsNoneOfTheRowsBefore() {
        Activity a = Jobs.opened(Robolectric.buildActivity(Activity.class)).setup().get();
        List<ClassifyInfoResult.RETURNDATABean> rows = new Gson().fromJson("[{\"sort_t\":\"Fruit\",\"sort_i\":{},\"sort_list\":[{\"content\":\"Apples\"},{\"content\":\"Pears\"}]},"
                + "{\"sort_t\":\"Dairy\",\"sort_i\":{},\"sort_list\":[{\"content\":\"Milk\"},{\"content\":\"Yogurt\"}]},{\"sort_t\":\"Bakery\",\"sort_i\":{}}]",
                new TypeToken<List<ClassifyInfoResult.RETURNDATABean>>() { }.getType());
        // no screen shows this list; here it is lower than a row, so the list hands the rows scrolled out to the rows scrolled in
        ListView list = new ListView(a);
        list.setAdapter(new MarketClassifyAdapter(a, rows, 1080));
        a.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        Jobs.idle();
        while (list.getLastVisiblePosition() < 2) {
            list.scrollListBy(99);
            Jobs.idle();
        }
        String bakery = Jobs.words(list.getChildAt(2 - list.getFirstVisiblePosition()));
        for (String sort : new String[] {"Apples", "Pears", "Milk", "Yogurt"}) {
            assertFalse(bakery, bakery.contains(sort));
        }
    }

    private static View floor(RecyclerView floors, int position) {
        return floors.getLayoutManager().findViewByPosition(position);
    }

    /** The two- and three-a-row floors show goods whose market price is words, with no struck price for them. */
    @Test
    public void commodityFloorsShowGoodsWhoseMarketPriceIsWords() {
        StubServer s = serve("home-prices");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView floors = main.findViewById(R.id.recycler);
        Server.waitFor(() -> sent(s, "crv.ole.appV4.product.getNewSeach") && Jobs.withId(floors, R.id.recommendGoodsRv, new ArrayList<>()).size() == 2);
        for (View row : Jobs.withId(floors, R.id.recommendGoodsRv, new ArrayList<>())) {
            RecyclerView goods = (RecyclerView) row;
            Server.waitFor(() -> goods.getChildCount() == 2);
            assertEquals(View.VISIBLE, goods.getChildAt(0).findViewById(R.id.tv_classify_product_item_price_old).getVisibility());
            assertTrue(Jobs.words(goods.getChildAt(1)).contains("Dark chocolate 100g"));
            assertTrue(goods.getChildAt(1).findViewById(R.id.tv_classify_product_item_price_old).getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void browseTheSupermarketHome() {
        StubServer s = serve("home");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Server.waitFor(() -> sent(s, "crv.ole.appV4.template.getNewHome"));
        Jobs.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getView(1));
        Fragment market = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketHomeFragment) {
                market = f;
            }
        }
        Fragment shown = market;
        Server.waitFor(shown::isVisible);
        RecyclerView floors = market.getView().findViewById(R.id.recycler);
        Server.waitFor(() -> sent(s, "crv.ole.appV4.template.getPagesSupermarket") && floors.getAdapter().getItemCount() > 1);
        assertTrue(request(s, "crv.ole.appV4.template.getPagesSupermarket").contains("S01"));
        // the header, the floors of the home page, the picture nav, the member classes (added when their list comes), the footer
        Server.waitFor(() -> floors.getAdapter().getItemCount() == 20);
        // the page's pop-up window
        assertNotNull(Jobs.next(main, WindowActivity.class));
        assertTrue(floors.getAdapter().getItemViewType(16) != floors.getAdapter().getItemViewType(18));
        // the top bar's all-categories and column buttons open their screens
        Jobs.tap(market.getView().findViewById(R.id.fragment_market_all_classify));
        assertNotNull(Jobs.next(main, ClassifyListActivity.class));
        Jobs.tap(market.getView().findViewById(R.id.fragment_market_edit_tab));
        assertNotNull(Jobs.next(main, ColumnManagerActivity.class));
        // Each floor can be seen and tapped as the page scrolls down to the member classes' posters.
        usableThrough(main, floors);
        assertEquals(2, Jobs.withId(floor(floors, 18), R.id.iv_class_poster, new ArrayList<>()).size());
        // tapping a merchant opens its page
        floors.scrollToPosition(6);
        Jobs.idle();
        Jobs.tap(floor(floors, 6).findViewById(R.id.rl_sgjx_goods_layout));
        assertEquals("S1", Jobs.next(main, MerchantHomeActivity.class).getStringExtra("storeId"));
    }

    /**
     * On the shipped replies the supermarket shows the banner and the picture-and-products floor between its header and footer.
     * Its header lies over the floors, shown 3 s after the tab opens and after a drag up and down, with no blank band under it.
     * Its notice bar reads its notices, and its presale goods go into the cart under their own ids.
     */
    @Test
    public void supermarketFloorsOnTheShippedReplies() {
        StubServer s = CartJobsTest.shipped();
        MainActivity main = Jobs.opened(Robolectric.buildActivity(MainActivity.class)).setup().get();
        Server.waitFor(() -> sent(s, "crv.ole.appV4.template.getNewHome"));
        Jobs.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getView(1));
        Fragment market = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MarketHomeFragment).findFirst().get();
        Server.waitFor(market::isVisible);
        RecyclerView floors = market.getView().findViewById(R.id.recycler);
        // the header, the banner of two pictures, the picture-and-products floor, the footer
        Server.waitFor(() -> sent(s, "crv.ole.appV4.template.getPagesSupermarket") && floors.getAdapter().getItemCount() == 4);
        // The page's pop-up window (job 39) is open; it shows its picture, and 立即领取 opens the gift page (job 40)
        WindowActivity popUp = Jobs.open(WindowActivity.class, Jobs.next(main, WindowActivity.class));
        ImageView card = popUp.findViewById(R.id.im_card);
        Server.waitFor(() -> card.getDrawable() != null);
        Jobs.usable(popUp);
        Jobs.tap(popUp.findViewById(R.id.bt_click));
        assertEquals(s.url() + "/h5/index.html", Jobs.next(popUp, WelComeGiftActivity.class).getStringExtra("url"));
        Jobs.idle();
        // So is the buoy, which opens its product
        Jobs.tap(market.getView().findViewById(R.id.im_invitation));
        assertEquals("1001", Jobs.next(main, com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity.class).getStringExtra("productId"));
        ViewGroup banner = Jobs.find(floor(floors, 1), com.bigkoo.convenientbanner.ConvenientBanner.class);
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount());
        RecyclerView goods = floor(floors, 2).findViewById(R.id.recycler);
        Server.waitFor(() -> goods.getChildCount() >= 2);
        // the page is asked for the focus 2 s after the tab opens; a second later the tab is still at its top
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int id : new int[] {R.id.ll_city, R.id.fragment_market_tab_title_search_layout, R.id.iv_scan, R.id.hy_cart, R.id.fragment_market_all_classify, R.id.fragment_market_edit_tab}) {
            Jobs.tap(market.getView().findViewById(id));
        }
        // All-categories (job 44) lists two categories that read apart, and each shows its own goods.
        ClassifyListActivity classes = Jobs.open(ClassifyListActivity.class, Jobs.next(main, ClassifyListActivity.class));
        RecyclerView kinds = classes.findViewById(R.id.ry_classify_list);
        Server.waitFor(() -> kinds.getChildCount() == 2);
        assertTrue(Jobs.words(kinds.getChildAt(0)) + " twice", !Jobs.words(kinds.getChildAt(0)).equals(Jobs.words(kinds.getChildAt(1))));
        RecyclerView listed = classes.findViewById(R.id.ry_classify_content_list);
        Server.waitFor(() -> listed.getChildCount() == 2 && Jobs.words(listed.getChildAt(1)).contains("Sparkling water 6x330ml"));
        Jobs.tap(kinds.getChildAt(1));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.product.getCategorySeach", "\"clsid\":\"104\""));
        Server.waitFor(() -> listed.getChildCount() == 2 && Jobs.words(listed.getChildAt(0)).contains("Dark chocolate 100g"));
        Jobs.tap(listed.getChildAt(0).findViewById(R.id.rl_add_cart));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1003\"", "\"product_id\":\"1003\""));
        // In the shops' categories the second, Snacks, offers its own sub-categories (none), not the top categories again
        Jobs.tap(classes.findViewById(R.id.tv_merchant));
        RecyclerView shops = classes.findViewById(R.id.ry_merchant_category);
        Server.waitFor(() -> shops.getChildCount() == 2);
        Jobs.tap(shops.getChildAt(1));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.merchant.displayCategory", "\"parentId\":\"102\""));
        Jobs.idle();
        assertEquals("全部", Jobs.words(shopsPage(classes).findViewById(R.id.ry_classify)));
        // the header slides away as the floors go up and comes back as they come down, with the banner under it and its notice bar
        Jobs.dragUp(floors, 600);
        Jobs.dragUp(floors, -600);
        Rect bar = new Rect(), shown = new Rect();
        market.getView().findViewById(R.id.notifice).getGlobalVisibleRect(bar);
        floor(floors, 1).getGlobalVisibleRect(shown);
        assertTrue("a blank band of " + (shown.top - bar.bottom) + " px above the banner", shown.top <= bar.bottom);
        // Its notice bar reads its two notices.
        assertEquals("Free delivery on orders over 99.00,Open daily 9:00-22:00", Jobs.text(market.getView(), R.id.noti_content));
        // 付款码 shows the shipped pay code, cut to its first four digits.
        Jobs.tap(market.getView().findViewById(R.id.hy_cart));
        android.app.Activity code = Jobs.open(com.bellaza.ole.personalcenter.activity.DynamicCodeActivity.class, Jobs.next(main, com.bellaza.ole.personalcenter.activity.DynamicCodeActivity.class));
        Server.waitFor(() -> Jobs.text(code, R.id.tx_member_card).equals("6201*****"));
        Jobs.usable(code);
        // 加购 on the floor's first goods adds it by its own product and goods ids.
        Jobs.tap(goods.getChildAt(0).findViewById(R.id.iv_classify_product_item_cart));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1001\"", "\"product_id\":\"1001\""));
        // The floor's presale Olive oil goes into the presale cart under its own goods id.
        Server.waitFor(() -> goods.getAdapter().getItemCount() == 4 && goods.findViewHolderForAdapterPosition(3) != null);
        Jobs.tap(Jobs.label(goods.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_classify_product_item_cart)));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.preSaleCart.preAddGoods", "\"goodsId\":\"1004\"", "\"activityId\":\"104\""));
        usableThrough(main, floors);
        CartJobsTest.selfRunCartShows("Dark chocolate", 3); // the goods 加购 added from its category
    }

    /** All-categories, turned (made anew), still shows the goods of the category tapped. */
    @Test
    public void turnedAllCategoriesShowsTheTappedCategorysGoods() {
        CartJobsTest.shipped();
        org.robolectric.android.controller.ActivityController<ClassifyListActivity> turned = Jobs.opened(Robolectric.buildActivity(ClassifyListActivity.class)).setup();
        Server.waitFor(() -> ((RecyclerView) turned.get().findViewById(R.id.ry_classify_content_list)).getChildCount() > 0);
        ClassifyListActivity classes = turned.recreate().get();
        RecyclerView kinds = classes.findViewById(R.id.ry_classify_list);
        // the first category's goods are drawn before another category is tapped
        Server.waitFor(() -> kinds.getChildCount() == 2 && ((RecyclerView) classes.findViewById(R.id.ry_classify_content_list)).getChildCount() > 0);
        Jobs.tap(kinds.getChildAt(1));
        Server.waitFor(() -> ((RecyclerView) classes.findViewById(R.id.ry_classify_content_list)).getChildCount() == 2
                && Jobs.words(((RecyclerView) classes.findViewById(R.id.ry_classify_content_list)).getChildAt(0)).contains("Dark chocolate 100g"));
    }

    /** A shops' category whose sub-categories come without a list offers its 全部 alone. */
    @Test
    public void aShopsCategoryWithNoSubCategoryListOffersAll() {
        serve("shops-no-sub-list");
        ClassifyListActivity classes = Jobs.open(ClassifyListActivity.class);
        Jobs.tap(classes.findViewById(R.id.tv_merchant));
        RecyclerView shops = classes.findViewById(R.id.ry_merchant_category);
        Server.waitFor(() -> shops.getChildCount() == 2 && Jobs.words(shopsPage(classes).findViewById(R.id.ry_classify)).contains("Snacks"));
        Jobs.tap(shops.getChildAt(1));
        Server.waitFor(() -> "全部".equals(Jobs.words(shopsPage(classes).findViewById(R.id.ry_classify))));
    }

    /** On the shipped replies the home banner opens its product, and a nav icon the product list of its word. */
    @Test
    public void homeLinksOnTheShippedReplies() {
        StubServer s = Jobs.start(Jobs.SHIPPED);
        MainActivity main = Jobs.opened(Robolectric.buildActivity(MainActivity.class)).setup().get();
        RecyclerView floors = main.findViewById(R.id.recycler);
        Server.waitFor(() -> sent(s, "crv.ole.appV4.template.getNewHome") && floors.getAdapter() != null && floors.getAdapter().getItemCount() >= 2);
        Jobs.idle();
        Jobs.tap(((ViewGroup) Jobs.find(floor(floors, 0), com.bigkoo.convenientbanner.ConvenientBanner.class)).getChildAt(1));
        assertEquals("1001", Jobs.next(main, com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity.class).getStringExtra("productId"));
        Jobs.tap(Jobs.withId(floor(floors, 1), R.id.iv_sgjx_goods_image, new ArrayList<>()).get(0));
        Intent fruit = Jobs.next(main, com.bellaza.ole.shopping.activity.ProductListActivity.class);
        assertEquals("水果", fruit.getStringExtra("param0"));
        // With goods in the cart (its badge shown) the list's search box keeps its room and searches a typed word
        Activity list = Jobs.open(com.bellaza.ole.shopping.activity.ProductListActivity.class, fruit);
        Server.waitFor(() -> list.findViewById(R.id.tx_cart_num).isShown());
        android.widget.EditText box = list.findViewById(R.id.search_et);
        Jobs.tap(box);
        for (android.view.KeyEvent key : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("tea".toCharArray())) {
            box.dispatchKeyEvent(key);
        }
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.product.getNewSeach", "\"keyWord\":\"tea\""));
        Jobs.usable(list);
    }

    /** Jobs 36, 41: on the shipped replies a place picked on the market bar, then on the points mall's, shows there, after leaving and reopening too. */
    @Test
    public void aPlacePickedOnTheMarketAndPointsBarsShowsThereOnTheShippedReplies() {
        StubServer s = CartJobsTest.shipped();
        MainActivity main = Jobs.opened(Robolectric.buildActivity(MainActivity.class)).setup().get();
        Server.waitFor(() -> BaseApplication.getInstance().fetchHasEnterShop());
        Jobs.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getView(1));
        View market = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MarketHomeFragment).findFirst().get().getView();
        pickOnTheBar(main, market.findViewById(R.id.ll_city), 1);
        Server.waitFor(() -> Jobs.text(market, R.id.tv_city).equals("Central Park Tower"));
        Jobs.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getView(0));
        Jobs.tap(main.findViewById(R.id.iv_scan));
        Activity points = Jobs.open(com.bellaza.ole.memberclass.activity.PointHomeActivity.class, Jobs.next(main, com.bellaza.ole.memberclass.activity.PointHomeActivity.class));
        pickOnTheBar(points, points.findViewById(R.id.ll_city), 0);
        Server.waitFor(() -> Jobs.text(points, R.id.tv_city).equals("Coastal City Mall"));
        Jobs.tap(main.findViewById(R.id.iv_scan));
        Activity again = Jobs.open(com.bellaza.ole.memberclass.activity.PointHomeActivity.class, Jobs.next(main, com.bellaza.ole.memberclass.activity.PointHomeActivity.class));
        Jobs.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getView(1));
        Server.waitFor(() -> Jobs.text(again, R.id.tv_city).equals("Coastal City Mall") && Jobs.text(market, R.id.tv_city).equals("Coastal City Mall"));
    }

    /** Taps an address bar and picks the shipped delivery address at row of its two. */
    private static void pickOnTheBar(Activity a, View bar, int row) {
        Jobs.tap(bar);
        com.bellaza.ole.home.activity.AddressSelectActivity select = Jobs.open(com.bellaza.ole.home.activity.AddressSelectActivity.class, Jobs.next(a, com.bellaza.ole.home.activity.AddressSelectActivity.class));
        ViewGroup rows = select.findViewById(R.id.ll_delivery_address);
        Server.waitFor(() -> rows.getChildCount() == 2);
        Jobs.tap(rows.getChildAt(row));
        Server.waitFor(select::isFinishing);
    }

    /** Runs Jobs.usable on the screen, then at each half screen further down the list, scrolling as a finger would to its end. */
    static void usableThrough(Activity a, RecyclerView list) {
        for (boolean more = true; more; ) {
            // the pictures come a moment after their floor: the screen at the top, then the floors (a header may slide away as they scroll)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Jobs.usable(list.canScrollVertically(-1) ? list : a.getWindow().getDecorView());
            more = list.canScrollVertically(1);
            if (more) {
                list.scrollBy(0, list.getHeight() / 2);
            }
        }
    }

    @Test
    public void topRankingProductList() {
        StubServer s = serve("home");
        TopActivity top = Robolectric.buildActivity(TopActivity.class, new Intent()
                .putExtra("categoryId", "C7").putExtra("title", "Top 20")).setup().get();
        ListView list = top.findViewById(R.id.fragment_market_special_list);
        Server.waitFor(() -> list.getAdapter().getCount() > 0);
        assertTrue(request(s, "crv.ole.appV4.product.getProductTop").contains("C7"));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Top 20", ((TextView) top.findViewById(R.id.titles)).getText().toString());
        Jobs.usable(top);
    }

    /** Job 48: pulling the ranking down asks for the ranking again, and its two goods are listed once. */
    @Test
    public void aRankingPulledDownReloadsTheRanking() {
        StubServer s = serve("home");
        TopActivity top = Jobs.open(TopActivity.class, new Intent().putExtra("categoryId", "C7"));
        ListView list = top.findViewById(R.id.fragment_market_special_list);
        Server.waitFor(() -> list.getChildCount() == 2);
        Jobs.dragUp(list, -600);
        Server.waitFor(() -> Jobs.count(s, "crv.ole.appV4.product.getProductTop") == 2 && list.getTranslationY() == 0);
        assertEquals(2, list.getAdapter().getCount());
    }

    /** Jobs 48 and 47 on the shipped replies: 加购 on each ranked goods and each piece-together goods adds its own goods, as the self-run cart then shows. */
    @Test
    public void topAndPieceTogetherGoodsGoInTheCartOnTheShippedReplies() {
        StubServer s = CartJobsTest.shipped();
        TopActivity top = Jobs.open(TopActivity.class, new Intent().putExtra("categoryId", "C7"));
        ListView list = top.findViewById(R.id.fragment_market_special_list);
        Server.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Olive oil 500ml", Jobs.text(list.getChildAt(0), R.id.tvTitle));
        Jobs.tap(list.getChildAt(0).findViewById(R.id.ivAdd));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.newAddGoods", "\"goods_id\":\"1004\"", "\"product_id\":\"1004\""));
        CarCdActivity pieces = Jobs.open(CarCdActivity.class, new Intent().putExtra("cartType", "NORMAL"));
        RecyclerView goods = pieces.findViewById(R.id.recyclerView);
        Server.waitFor(() -> goods.getChildCount() == 2);
        assertEquals("Dark chocolate 100g", Jobs.text(goods.getChildAt(1), R.id.tv_classify_product_item_name));
        Jobs.tap(goods.getChildAt(1).findViewById(R.id.iv_classify_product_item_cart));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.appV4.cart.pieceTogetherAddCart", "\"productId\":\"1003\""));
        RecyclerView cart = Jobs.page((android.support.v4.app.FragmentActivity) CartJobsTest.openCart(), com.bellaza.ole.cart.fragment.OldThreeCartFragment.class).findViewById(R.id.swipeMenuRecyclerView);
        Server.waitFor(() -> cart.getAdapter().getItemCount() > 3);
        assertEquals("3", ((TextView) CartJobsTest.inRow(cart, R.id.tvTitle, "Olive oil", R.id.tvCount)).getText().toString());
        assertEquals("3", ((TextView) CartJobsTest.inRow(cart, R.id.tvTitle, "Dark chocolate", R.id.tvCount)).getText().toString());
    }

    @Test
    public void flashSalePicksList() {
        StubServer s = serve("home");
        QuickBuySelectionListActivity screen = Robolectric.buildActivity(QuickBuySelectionListActivity.class,
                new Intent().putExtra("floorProductId", "1002")).setup().get();
        RecyclerView list = screen.findViewById(R.id.listview);
        // the head picture and the two floors
        Server.waitFor(() -> sent(s, "crv.ole.pagedata.flashSales") && list.getAdapter().getItemCount() == 3);
        Jobs.usable(screen);
    }

    @Test
    public void goodThingsListAndDetail() {
        StubServer s = serve("home");
        GoodProductListActivity screen = Robolectric.buildActivity(GoodProductListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        Server.waitFor(() -> sent(s, "crv.ole.pagedata.goodProductIndex") && list.getAdapter().getItemCount() > 0);
        assertTrue(request(s, "crv.ole.pagedata.goodProductIndex").contains("\"pages\":1"));
        assertEquals(2, list.getAdapter().getItemCount());
        Jobs.usable(screen);
        // Each row says what its counts are.
        assertEquals("浏览20喜欢3", Jobs.words((View) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_market_home_hw_llcs).getParent()));
        Jobs.tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_market_home_hw_image));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(HwDetailActivity.class.getName(), detail.getComponent().getClassName());
        HwDetailActivity page = Robolectric.buildActivity(HwDetailActivity.class, detail).setup().get();
        Server.waitFor(() -> request(s, "crv.ole.dm.dminfo").contains("\"id\":\"H1\"")
                && page.findViewById(R.id.bottom_layout).getVisibility() == View.VISIBLE);
        Jobs.usable(page);
    }

    @Test
    public void storeFlyerPage() {
        StubServer s = serve("home");
        EDMDetailActivity screen = Robolectric.buildActivity(EDMDetailActivity.class, new Intent()
                .putExtra("imgLinkTo", "D1").putExtra("title", "Weekly flyer").putExtra("from", "dm")).setup().get();
        View bottom = screen.findViewById(R.id.bottom_layout);
        Server.waitFor(() -> bottom.getVisibility() == View.VISIBLE);
        assertTrue(request(s, "crv.ole.dm.dminfo").contains("\"id\":\"D1\""));
        assertEquals("3", ((TextView) screen.findViewById(R.id.sc_txt)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.pl_txt)).getText().toString());
        Jobs.usable(screen);
        // 收藏 asks first (left by 取消); 分享 offers its ways, one picked by a tap on its word.
        Jobs.logIn();
        Jobs.tap(screen.findViewById(R.id.sc_image));
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Jobs.usable(ask.getWindow().getDecorView());
        Jobs.tap(ask.findViewById(android.R.id.button2));
        assertFalse(ask.isShowing());
        Jobs.tap(screen.findViewById(R.id.fx_image));
        android.app.AlertDialog ways = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Server.waitFor(() -> ways.getListView().getChildCount() > 1);
        Jobs.usable(ways.getWindow().getDecorView());
        Jobs.tap(ways.getListView().getChildAt(0));
        assertTrue(!ways.isShowing());
    }

    @Test
    public void findAPhysicalStore() {
        StubServer s = serve("home");
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class).setup().get();
        RecyclerView stores = screen.findViewById(R.id.recycler_stores);
        LinearLayout activities = screen.findViewById(R.id.ll_store_list);
        Server.waitFor(() -> stores.getAdapter().getItemCount() > 0 && activities.getChildCount() > 0);
        assertTrue(request(s, "crv.ole.merchant.getNearbyMerchant").contains("22.5"));
        assertEquals(2, stores.getAdapter().getItemCount());
        assertEquals(2, activities.getChildCount());
        Jobs.usable(screen);
        Jobs.tap(activities.getChildAt(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(EDMDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D1", next.getStringExtra("imgLinkTo"));

        Jobs.tap(screen.findViewById(R.id.btn_all_store));
        StoreAllActivity all = Robolectric.buildActivity(StoreAllActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView list = all.findViewById(R.id.list);
        Server.waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(6, list.getAdapter().getItemCount());
        // no store city is stored: the screen asks for one, its words read over the stores, 确定 closes it
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.bellaza.ole.view.CommonDiaglog).findFirst().get();
        Jobs.usable(ask.getWindow().getDecorView());
        Jobs.readable(ask.getWindow().getDecorView());
        Jobs.tap(ask.findViewById(R.id.confim));
        assertFalse(ask.isShowing());
        Jobs.usable(all);
        Jobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.content));
        StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, shadowOf(all).getNextStartedActivity()).setup().get();
        Server.waitFor(() -> ((TextView) detail.findViewById(R.id.tv_store_name)).getText().length() > 0);
        assertTrue(request(s, "crv.ole.merchant.detail").contains("\"shopId\":\"102\""));
        Jobs.usable(detail);
        Jobs.tap(detail.findViewById(R.id.tv_store_phone));
        android.app.Dialog call = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Jobs.usable(call.getWindow().getDecorView());
        Jobs.tap(call.findViewById(R.id.tv_call_phone));
        assertEquals(Intent.ACTION_DIAL, shadowOf(detail).getNextStartedActivity().getAction());
    }

    /** A load-more of the stores that fails is asked again for the same page, so no stores are skipped. */
    @Test
    public void aFailedPageOfStoresIsAskedAgain() {
        serve("stores");
        StoreAllActivity all = Jobs.open(StoreAllActivity.class);
        RecyclerView list = all.findViewById(R.id.list);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 2);
        serve("home-mistakes");
        Jobs.dragUp(list, 600);
        Server.waitFor(() -> "Stores unavailable".equals(ShadowToast.getTextOfLatestToast()));
        StubServer s = serve("stores");
        Jobs.dragUp(list, 600);
        Server.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertTrue(request(s, "crv.ole.merchant.list").contains("\"page\":2"));
    }

    /** On the shipped replies the all-stores region picker names its provinces apart, and the city a finger picks is the one whose stores are asked for. */
    @Test
    public void pickAStoreRegionOnTheShippedReplies() {
        StubServer s = Jobs.start(Jobs.SHIPPED);
        StoreActivity screen = Jobs.open(StoreActivity.class);
        Jobs.tap(screen.findViewById(R.id.btn_all_store));
        StoreAllActivity all = Jobs.open(StoreAllActivity.class, Jobs.next(screen, StoreAllActivity.class));
        Server.waitFor(() -> sent(s, "crv.ole.merchant.getRegions"));
        // no store city is stored: the screen asks for one first
        Jobs.tap(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.bellaza.ole.view.CommonDiaglog).findFirst().get().findViewById(R.id.confim));
        // the picker has the regions once their reply is in: till then a finger finds it empty and closes it
        View[] picker = new View[1];
        Server.waitFor(() -> {
            Jobs.tap(all.findViewById(R.id.title_iv_1));
            picker[0] = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
            boolean filled = !Jobs.find(picker[0], com.aigestudio.wheelpicker.WheelPicker.class).getData().isEmpty();
            if (!filled) {
                Jobs.tap(word(picker[0], "取消"));
            }
            return filled;
        });
        Jobs.usable(picker[0]);
        com.aigestudio.wheelpicker.WheelPicker provinces = Jobs.find(picker[0], com.aigestudio.wheelpicker.WheelPicker.class);
        assertEquals(java.util.Arrays.asList("Guangdong", "Zhejiang"), provinces.getData());
        Jobs.tapLowest(provinces);
        Jobs.tap(word(picker[0], "确定"));
        Server.waitFor(() -> Jobs.sent(s, "crv.ole.merchant.list", "\"regionName\":\"Ningbo\""));
    }

    /** The view under root that shows the word. */
    private static View word(View root, String word) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void manageChannelColumns() {
        OleCacheUtils.saveMainClassify("[{\"classID\":\"C1\",\"className\":\"Fruit\"},{\"classID\":\"C2\",\"className\":\"Dairy\"},{\"classID\":\"C3\",\"className\":\"Bakery\"}]");
        OleCacheUtils.saveMyClassify("[{\"classID\":\"C2\",\"className\":\"Dairy\"}]");
        ColumnManagerActivity screen = Robolectric.buildActivity(ColumnManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ColumnManagerActivity.class)).setup().get();
        RecyclerView mine = screen.findViewById(R.id.rl_my_colunm);
        RecyclerView all = screen.findViewById(R.id.rl_all_colunm);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals(2, all.getAdapter().getItemCount());
        Jobs.usable(screen);
        // "Bakery" sorts first among the columns not chosen; tapping it adds it to mine
        Jobs.tap(all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_background));
        assertEquals(3, mine.getAdapter().getItemCount());
        assertEquals(1, all.getAdapter().getItemCount());
        Jobs.tap(screen.findViewById(R.id.title_back_layout));
        assertEquals(MarketHomeFragment.CLASSIFY_MANAGER_RESPONSE_CODE, shadowOf(screen).getResultCode());
        String saved = shadowOf(screen).getResultIntent().getStringExtra("myClassify");
        assertTrue(saved.contains("Dairy") && saved.contains("Bakery") && !saved.contains("精选"));
        assertEquals(saved, OleCacheUtils.fetchMyClassify());
    }

    /** A chip tapped while editing after a drag leaves my columns itself, not the chip now at its old place. */
    @Test
    public void aMovedColumnTappedWhileEditingIsTheOneTakenOut() {
        OleCacheUtils.saveMainClassify("[{\"classID\":\"C1\",\"className\":\"Fruit\"},{\"classID\":\"C2\",\"className\":\"Dairy\"}]");
        OleCacheUtils.saveMyClassify("[{\"classID\":\"C1\",\"className\":\"Fruit\"},{\"classID\":\"C2\",\"className\":\"Dairy\"}]");
        ColumnManagerActivity screen = Robolectric.buildActivity(ColumnManagerActivity.class).setup().get();
        RecyclerView mine = screen.findViewById(R.id.rl_my_colunm);
        Jobs.tap(screen.findViewById(R.id.rl_edit_my_column));
        // the move a drag of Fruit past Dairy makes (MyColunmItemTouchCallBack.onMove)
        ((com.bellaza.ole.supermarket.adapter.MyColumManagerAdapter) mine.getAdapter()).onItemMove(1, 2);
        Jobs.idle();
        Jobs.tap(word(mine, "Fruit"));
        Jobs.idle();
        assertTrue(Jobs.words(mine), Jobs.words(mine).contains("Dairy") && !Jobs.words(mine).contains("Fruit"));
        assertTrue(Jobs.words(screen.findViewById(R.id.rl_all_colunm)).contains("Fruit"));
    }

    @Test
    public void browseCategories() {
        StubServer s = serve("home");
        BaseApplication.getInstance().saveSearchContent("牛奶,面包"); // the supermarket's search words
        ClassifyListActivity screen = Robolectric.buildActivity(ClassifyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassifyListActivity.class)).setup().get();
        RecyclerView classes = screen.findViewById(R.id.ry_classify_list);
        Server.waitFor(() -> classes.getAdapter().getItemCount() > 0 && sent(s, "crv.ole.appV4.product.getCategorySeach"));
        assertTrue(request(s, "crv.ole.appV4.product.getProductIndexes").contains("S01"));
        assertEquals(2, classes.getAdapter().getItemCount());
        Jobs.usable(screen);
        // The grey search words lie on a box lighter than they are, as on the supermarket's.
        TextView word = (TextView) ((android.widget.TextSwitcher) screen.findViewById(R.id.et_search_hint)).getCurrentView();
        assertTrue(word.getText().length() > 0);
        assertTrue("grey search words on a darker box", android.graphics.Color.luminance(Jobs.under(word)) > android.graphics.Color.luminance(word.getCurrentTextColor()));
    }

    @Test
    public void addItemsFromTheCartToReachAThreshold() {
        StubServer s = serve("home");
        CarCdActivity screen = Robolectric.buildActivity(CarCdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CarCdActivity.class).putExtra("cartType", "NORMAL")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        TextView firstRange = screen.findViewById(R.id.price_one_total);
        Server.waitFor(() -> list.getAdapter().getItemCount() > 0 && firstRange.getText().length() > 0);
        assertTrue(request(s, "crv.ole.appV4.cart.getItemListByPieceTogether").contains("\"cartType\":\"NORMAL\""));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("0-10", firstRange.getText().toString());
        Jobs.usable(screen);
        // Three ranges come: three tabs show, and a tap on each filters by its range.
        Jobs.tap(screen.findViewById(R.id.price_three));
        Server.waitFor(() -> request(s, "crv.ole.appV4.cart.getItemListByPieceTogether").contains("\"highPrice\":\"100\""));
        Jobs.tap(screen.findViewById(R.id.price_two));
        Server.waitFor(() -> request(s, "crv.ole.appV4.cart.getItemListByPieceTogether").contains("\"highPrice\":\"50\""));
        Jobs.tap(screen.findViewById(R.id.price_one));
        Server.waitFor(() -> request(s, "crv.ole.appV4.cart.getItemListByPieceTogether").contains("\"highPrice\":\"10\"")
                && list.getAdapter().getItemCount() == 2);
        Jobs.usable(screen);
        Jobs.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_classify_product_item_cart));
        Server.waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request(s, "crv.ole.appV4.cart.pieceTogetherAddCart").contains("\"productId\":\"P2\""));
    }

    /** Once the price ranges come, the piece-together list shown is the first range's, whose tab is the one picked. */
    @Test
    public void thePieceTogetherListIsTheFirstRangesOnceTheRangesCome() {
        StubServer s = serve("home");
        CarCdActivity screen = Robolectric.buildActivity(CarCdActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CarCdActivity.class).putExtra("cartType", "NORMAL")).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        Server.waitFor(() -> request(s, "crv.ole.appV4.cart.getItemListByPieceTogether").contains("\"highPrice\":\"10\"")
                && list.getAdapter().getItemCount() == 2);
        assertEquals("0-10", Jobs.text(screen, R.id.price_one_total));
    }

    /** The Intent MarketCommonItemFragment builds for a sub-category. */
    private static Intent subCategories(Class<? extends Activity> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("superClassId", "C1")
                .putExtra("superClassName", "Fruit").putExtra("ids", new String[]{"C11", "C12"})
                .putExtra("names", new String[]{"Apples", "Pears"}).putExtra("position", "0");
    }

    private static void productsOfTheFirstSubCategory(StubServer s, Activity screen) {
        android.support.v4.view.ViewPager pager = screen.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        Server.waitFor(() -> request(s, "crv.ole.h5V4.product.productSearch").contains("\"columnId\":\"C11\""));
        Server.waitFor(() -> {
            RecyclerView list = pager.getChildAt(0) == null ? null : findShown(pager);
            return list != null && list.getAdapter().getItemCount() == 2;
        });
    }

    private static RecyclerView findShown(android.support.v4.view.ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.list);
            if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                return list;
            }
        }
        return null;
    }

    @Test
    public void browseASubCategoryProductList() {
        StubServer s = serve("home");
        ClassifyProductListActivity screen = Robolectric.buildActivity(ClassifyProductListActivity.class,
                subCategories(ClassifyProductListActivity.class)).setup().get();
        productsOfTheFirstSubCategory(s, screen);
        Jobs.usable(screen);
    }

    /** A link to one category opens all-categories with that category alone marked. */
    @Test
    public void aCategoryLinkMarksItsCategoryAlone() {
        serve("home");
        ClassifyListActivity classes = Jobs.open(ClassifyListActivity.class, new Intent().putExtra("columnId", "C2"));
        RecyclerView kinds = classes.findViewById(R.id.ry_classify_list);
        Server.waitFor(() -> kinds.getChildCount() == 2);
        assertFalse(((TextView) kinds.getChildAt(0)).getTypeface().isBold());
        assertTrue(((TextView) kinds.getChildAt(1)).getTypeface().isBold());
    }

    /** A sub-category lists goods whose market price is words. */
    @Test
    public void aSubCategoryShowsGoodsWhoseMarketPriceIsWords() {
        StubServer s = serve("home-prices");
        Activity screen = Jobs.open(ClassifyProductListActivity.class, subCategories(ClassifyProductListActivity.class));
        productsOfTheFirstSubCategory(s, screen);
        RecyclerView list = findShown(screen.findViewById(R.id.viewpager));
        Server.waitFor(() -> list.getChildCount() == 2);
        assertTrue(Jobs.words(list.getChildAt(1)).contains("Pears 1kg"));
    }

    /** A filter that matches no goods empties the sub-category's list, where its goods showed before. */
    @Test
    public void aFilterMatchingNoGoodsEmptiesTheList() {
        StubServer s = serve("home");
        ClassifyProductListActivity screen = Jobs.open(ClassifyProductListActivity.class, subCategories(ClassifyProductListActivity.class));
        productsOfTheFirstSubCategory(s, screen);
        RecyclerView list = findShown(screen.findViewById(R.id.viewpager));
        StubServer none = serve("home-mistakes"); // the filtered search finds nothing
        Jobs.tap(screen.findViewById(R.id.title_iv_1));
        Jobs.tap(Jobs.popup().findViewById(R.id.dg));
        Jobs.tap(Jobs.label(Jobs.popup().findViewById(R.id.back)));
        Server.waitFor(() -> request(none, "crv.ole.h5V4.product.productSearch").contains("priceHigh"));
        Server.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void addItemsToReachFreeShipping() {
        StubServer s = serve("home");
        FreepostCollectActivity screen = Robolectric.buildActivity(FreepostCollectActivity.class,
                subCategories(FreepostCollectActivity.class)).setup().get();
        productsOfTheFirstSubCategory(s, screen);
        Jobs.usable(screen);
        // The filter pop-up lists its sort options, then the price boxes under them.
        Jobs.tap(screen.findViewById(R.id.title_iv_1));
        View filter = Jobs.popup();
        Jobs.usable(filter.getRootView());
        int[] box = new int[2];
        int[] option = new int[2];
        filter.findViewById(R.id.min).getLocationInWindow(box);
        for (int id : new int[] {R.id.all, R.id.dg, R.id.gd, R.id.like, R.id.news, R.id.promotion, R.id.high}) {
            filter.findViewById(id).getLocationInWindow(option);
            assertTrue(Jobs.words(filter.findViewById(id)) + " below the price boxes", option[1] + filter.findViewById(id).getHeight() <= box[1] || id == R.id.high && option[1] == box[1]);
        }
    }

    @Test
    public void seeTheAdvertPopUp() {
        // what NewMarketFragment hands WindowActivity for the page's pop-up window
        RewardInfo info = new RewardInfo();
        info.setImageUrl(serve("home").url() + "/img/sample1.png");
        info.setRulestateval("3");
        NewOleLinkToBean link = new NewOleLinkToBean();
        link.setPageType("custom_link");
        link.setValue("http://127.0.0.1:1/h5/gift.html");
        info.setNewlinkTo(link);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WindowActivity.class).putExtra("rewardInfo", info);
        WindowActivity popUp = Robolectric.buildActivity(WindowActivity.class, open).setup().get();
        // The pop-up shows over the page, not as a page of its own; its words read there, and 关闭 closes it.
        assertTrue(popUp.getWindow().isFloating());
        Jobs.usable(popUp);
        Jobs.readable(popUp.getWindow().getDecorView());
        Jobs.tap(Jobs.label(popUp.findViewById(R.id.im_close)));
        assertTrue(popUp.isFinishing());
        popUp = Robolectric.buildActivity(WindowActivity.class, open).setup().get();
        Jobs.tap(popUp.findViewById(R.id.bt_click));
        Intent next = shadowOf(popUp).getNextStartedActivity();
        assertEquals(WelComeGiftActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/h5/gift.html", next.getStringExtra("url"));
        assertTrue(popUp.isFinishing());
    }

    @Test
    public void openAnH5GiftPage() {
        // the member data, for the coupon list the page opens
        StubServer s = Jobs.start("member");
        String url = s.url() + "/h5/gift.html";
        WelComeGiftActivity page = Robolectric.buildActivity(WelComeGiftActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WelComeGiftActivity.class).putExtra("url", url).putExtra("title", "Gift")).setup().get();
        WebView web = page.findViewById(R.id.webview);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Jobs.usable(page);
        JSHook nativeObject = (JSHook) shadowOf(web).getJavascriptInterface("NATIVE");
        nativeObject.goTo("{\"pageName\":\"CouponList\"}");
        Intent coupons = shadowOf(page).getNextStartedActivity();
        assertEquals(CouponActivity.class.getName(), coupons.getComponent().getClassName());
        CouponActivity list = Jobs.open(CouponActivity.class, coupons);
        Server.waitFor(() -> Jobs.page(list, CouponHistoryFragment.class) != null);
        RecyclerView rows = Jobs.find(Jobs.page(list, CouponHistoryFragment.class), RecyclerView.class);
        Server.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        Jobs.usable(list);
    }

    /** The legacy supermarket page; nothing in the app opens it, so the test hosts it in the supermarket tab it was made for, in the place of the tab's pages. */
    private static RecyclerView legacySupermarketPage(StubServer s) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Jobs.tap(((BottomBar) main.findViewById(R.id.bottomBar)).getView(1));
        MarketHomeFragment market = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MarketHomeFragment) {
                market = (MarketHomeFragment) f;
            }
        }
        Fragment shown = market;
        Server.waitFor(shown::isVisible);
        ViewGroup tab = (ViewGroup) market.getView();
        tab.setId(View.generateViewId());
        tab.findViewById(R.id.viewPager).setVisibility(View.GONE);
        NewMarketIndexFragment page = new NewMarketIndexFragment();
        market.getChildFragmentManager().beginTransaction().add(tab.getId(), page).commitNow();
        // under the header, where the tab lays its pages
        tab.removeView(page.getView());
        tab.addView(page.getView(), 0);
        RecyclerView floors = page.getView().findViewById(R.id.recycler);
        Server.waitFor(() -> floors.getAdapter().getItemCount() > 1);
        // the tab's search words, once it shows them
        android.widget.TextSwitcher words = tab.findViewById(R.id.et_search_hint);
        Server.waitFor(() -> words.getVisibility() != View.VISIBLE || ((TextView) words.getCurrentView()).length() > 0);
        return floors;
    }

    private static void loggedIn() {
        OleCacheUtils.saveSessionId("session-1");
        OleCacheUtils.saveUserId("10001");
        OleCacheUtils.saveLastLoginStatus(true);
        BaseApplication.getInstance().saveMemberInfo(new MemberinfoBean());
    }

    @Test
    public void legacySupermarketPages() {
        StubServer s = serve("home");
        RecyclerView floors = legacySupermarketPage(s);
        assertTrue(sent(s, "crv.ole.h5V4.template.superMarketH5Index"));
        // the header, the coupon floor, the presale floor, the store floor, the footer
        assertEquals(5, floors.getAdapter().getItemCount());
        usableThrough((Activity) floors.getContext(), floors);
        // the store floor's title opens the store screen
        floors.scrollToPosition(3);
        Jobs.idle();
        View title = floors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rl_tite);
        assertEquals("门店活动", Jobs.words(title));
        Jobs.tap(title);
        Activity a = (Activity) floors.getContext();
        StoreActivity stores = Jobs.open(StoreActivity.class, Jobs.next(a, StoreActivity.class));
        Server.waitFor(() -> ((RecyclerView) stores.findViewById(R.id.recycler_stores)).getAdapter().getItemCount() == 2);
        Jobs.usable(stores);
    }

    @Test
    public void claimACouponShownOnASupermarketFloor() {
        StubServer s = serve("home");
        loggedIn();
        RecyclerView floors = legacySupermarketPage(s);
        Jobs.usable(floors.getRootView());
        ViewPager coupons = findPager(floors.findViewHolderForAdapterPosition(1).itemView);
        Jobs.tap(coupons.getChildAt(0));
        Server.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()) || "ok".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(request(s, "crv.ole.h5v2.coupon.normalGetCoupon").contains("\"activityId\":\"A1\""));
    }

    /** On the supermarket's gift, gift-card and presale floors a picture without a link does nothing when tapped; a card with one opens its goods. */
    @Test
    public void aMarketPictureWithoutALinkDoesNothingWhenTapped() {
        RecyclerView floors = legacySupermarketPage(serve("market-links"));
        Activity a = (Activity) floors.getContext();
        // under the header, each floor's first picture has no link
        int[][] pictures = {{1, R.id.iv_sgjx_image}, {2, R.id.rl_background}, {3, R.id.rl_background}};
        for (int[] p : pictures) {
            floors.scrollToPosition(p[0]);
            Jobs.idle();
            Jobs.tap(Jobs.withId(floors.findViewHolderForAdapterPosition(p[0]).itemView, p[1], new ArrayList<>()).get(0));
            assertEquals(null, shadowOf(a).getNextStartedActivity());
        }
        floors.scrollToPosition(2);
        Jobs.idle();
        Jobs.tap(Jobs.withId(floors.findViewHolderForAdapterPosition(2).itemView, R.id.rl_background, new ArrayList<>()).get(1));
        assertEquals("1001", Jobs.next(a, NewOtherProductDetailActivity.class).getStringExtra("productId"));
    }

    private static ViewPager findPager(View root) {
        if (root instanceof ViewPager) {
            return (ViewPager) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void setOrCancelAPresaleReminder() {
        StubServer s = serve("home");
        loggedIn();
        RecyclerView floors = legacySupermarketPage(s);
        List<View> buttons = Jobs.withId(floors.findViewHolderForAdapterPosition(2).itemView, R.id.tv_xsms_goods_now, new ArrayList<>());
        TextView first = (TextView) buttons.get(0);
        assertEquals("开售提醒", first.getText().toString());
        Jobs.usable(floors.getRootView());
        Jobs.tap(first);
        Server.waitFor(() -> "取消提醒".equals(first.getText().toString()));
        String added = request(s, "crv.ole.notify.add");
        assertTrue(added.contains("\"objId\":\"P1\"") && added.contains("\"type\":\"preSale\""));
        Jobs.tap(first);
        Server.waitFor(() -> "开售提醒".equals(first.getText().toString()));
        assertTrue(request(s, "crv.ole.notify.cancel").contains("\"objId\":\"P1\""));
    }

    // ---- the rules and error paths these jobs rest on ----

    @Test
    public void aRefusedStoreDetailOffersNoCall() {
        serve("home-mistakes");
        StoreDetailActivity detail = Jobs.open(StoreDetailActivity.class, new Intent().putExtra("store_id", "102"));
        Server.waitFor(() -> "Store closed".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.tap(detail.findViewById(R.id.tv_store_phone));
        assertEquals(null, shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void anAdvertFloorWithAPlainPictureAddressShows() {
        StubServer s = serve("home-mistakes");
        RecyclerView floors = legacySupermarketPage(s);
        floors.scrollToPosition(3);
        Jobs.idle();
        assertTrue(floors.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.im_adver).isShown());
    }

    @Test
    public void aTopListReplyWithAnotherCodeShowsTheServerMessage() {
        serve("home-mistakes");
        TopActivity top = Robolectric.buildActivity(TopActivity.class, new Intent().putExtra("categoryId", "C7")).setup().get();
        Server.waitFor(() -> "Ranking closed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((ListView) top.findViewById(R.id.fragment_market_special_list)).getAdapter().getCount());
    }

    @Test
    public void noStoreNearbyShowsTheLocationFailureInsteadOfTheList() {
        StubServer s = serve("home-mistakes");
        StoreActivity screen = Robolectric.buildActivity(StoreActivity.class).setup().get();
        View list = screen.findViewById(R.id.recycler_stores);
        Server.waitFor(() -> sent(s, "crv.ole.merchant.getNearbyMerchant") && list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tx_loaction_fail).getVisibility());
    }

    @Test
    public void aFlashSaleReplyWithAnotherCodeShowsTheServerMessage() {
        serve("home-mistakes");
        Robolectric.buildActivity(QuickBuySelectionListActivity.class).setup();
        Server.waitFor(() -> "No flash sales today".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anExpiredFlyerShowsTheMessageAndNoCommentBar() {
        serve("home-mistakes");
        EDMDetailActivity screen = Robolectric.buildActivity(EDMDetailActivity.class, new Intent()
                .putExtra("imgLinkTo", "D9").putExtra("from", "dm")).setup().get();
        Server.waitFor(() -> "Flyer expired".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.bottom_layout).getVisibility() != View.VISIBLE);
    }

    @Test
    public void aFailedPieceTogetherListShowsTheNoProductTip() {
        StubServer s = serve("home-mistakes");
        CarCdActivity screen = Robolectric.buildActivity(CarCdActivity.class, new Intent().putExtra("cartType", "NORMAL")).setup().get();
        Server.waitFor(() -> sent(s, "crv.ole.appV4.cart.getItemListByPieceTogether"));
        Server.waitFor(() -> screen.findViewById(R.id.recyclerView).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_product_tip).getVisibility());
    }

    @Test
    public void aSubCategoryWithNoProductsSaysSo() {
        serve("home-mistakes");
        Activity screen = Robolectric.buildActivity(ClassifyProductListActivity.class, subCategories(ClassifyProductListActivity.class)).setup().get();
        Server.waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.usable(screen);
    }

    @Test
    public void claimingACouponLoggedOutOpensTheLoginScreen() {
        StubServer s = serve("home-mistakes");
        RecyclerView floors = legacySupermarketPage(s);
        Jobs.tap(findPager(floors.findViewHolderForAdapterPosition(1).itemView).getChildAt(0));
        Intent next = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            next = i;
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(!sent(s, "crv.ole.h5v2.coupon.normalGetCoupon"));
        Jobs.usable(Jobs.open(LoginActivity.class, next));
    }

    @Test
    public void leavingTheColumnManagerWhileEditingAsksToSaveFirst() {
        OleCacheUtils.saveMainClassify("[{\"classID\":\"C1\",\"className\":\"Fruit\"},{\"classID\":\"C2\",\"className\":\"Dairy\"}]");
        ColumnManagerActivity screen = Robolectric.buildActivity(ColumnManagerActivity.class).setup().get();
        Jobs.tap(screen.findViewById(R.id.rl_edit_my_column));
        Jobs.usable(screen);
        // The editing hint and the two grids' names show their words.
        Jobs.showChinese(screen.getWindow().getDecorView(), R.id.tx_my_column_hint);
        assertTrue(Jobs.words(screen.findViewById(R.id.rl_edit_my_column)).contains("我的栏目"));
        ViewGroup grids = (ViewGroup) screen.findViewById(R.id.rl_all_colunm).getParent();
        assertEquals("全部栏目", Jobs.words(grids.getChildAt(grids.indexOfChild(screen.findViewById(R.id.rl_all_colunm)) - 1)));
        Jobs.tap(screen.findViewById(R.id.title_back_layout));
        assertEquals("请保存修改", ShadowToast.getTextOfLatestToast());
        assertTrue(!screen.isFinishing());
    }

    /** A presale banner timed in milliseconds, as the clock is, counts down to its start, then says the sale is on and counts down to its end. */
    @Test
    public void aPresaleBannerCountsDownToItsStartThenToItsEnd() {
        long now = System.currentTimeMillis();
        String times = "\"beginTime\":" + (now + 60000) + ",\"endTime\":" + (now + 7200000) + ",\"banner\":{}}";
        RecyclerView floors = unplacedHomeFloor(NewHomePreSaleTwoAdapter::new, 19, "{\"tempId\":\"T19\",\"data\":{\"items\":["
                + "{\"productId\":\"P1\",\"productName\":\"Olive oil\"," + times + ",{\"productId\":\"P2\",\"productName\":\"Green tea\"," + times + "]}}");
        View page = (View) Jobs.withId(findPager(floors), R.id.tx_state, new ArrayList<>()).get(0).getParent();
        assertEquals("即将开始预售", Jobs.text(page, R.id.tx_state));
        assertEquals("距离开始:", Jobs.text(page, R.id.tx_flag));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("预售中", Jobs.text(page, R.id.tx_state));
        assertEquals("距离结束:", Jobs.text(page, R.id.tx_flag));
        assertEquals("01", Jobs.text(page, R.id.tx_hour));
    }
}
