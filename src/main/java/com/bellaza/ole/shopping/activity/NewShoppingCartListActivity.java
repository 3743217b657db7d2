/*
 * Shows the shopping cart: cached data is drawn first, then the server copy replaces it, and
 * parseData flattens each cart response into one mixed row list for a single adapter. Check,
 * quantity and delete requests answer into shared callbacks that save the response, rebuild the
 * rows and call updateView, which recomputes totals and button states from those rows alone.
 * Checkout drops integral results, lets the user pick one when several remain, validates its goods
 * on the server, then opens a pickup or normal confirm page. An empty cart shows a header and a
 * recommended-goods footer.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.databinding.ActivityNewShoppingCartListBinding;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.activity.PickUpConfirmOrderActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.shopping.adapter.NewShoppingCartAdapter;
import com.bellaza.ole.shopping.adapter.PayTypeAdapter;
import com.bellaza.ole.shopping.model.CartCommonPromoRule;
import com.bellaza.ole.shopping.model.CartDivider;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.shopping.model.CartSectionAllItem;
import com.bellaza.ole.shopping.model.CartSectionItem;
import com.bellaza.ole.shopping.model.CheckCartRequest;
import com.bellaza.ole.shopping.model.CheckItemRequest;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.supermarket.adapter.HotGoodsListAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.trial.view.MyListView;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.SerializableManager;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新购物车
 */
public class NewShoppingCartListActivity extends BaseAppCompatActivity<ActivityNewShoppingCartListBinding> implements View.OnClickListener, SwipeItemClickListener, NewShoppingCartAdapter.OnCartListener, PayTypeAdapter.onListener {

    /**
     * Evaluated once when the activity instance is built, so the key holds the user id of that
     * moment and each user id gets its own cache entry; initView reads this entry and both cart
     * callbacks overwrite it.
     */
    private final String cacheKey = "cache_shoppingcart_" + OleCacheUtils.fetchUserId();
    /**
     * Page name for the start and end stats in onResume and onPause, and for the delete event in
     * delete.
     */
    private final String pageName = "pageview_shoppingcart";
    /**
     * Adapter of the pay-type popup; showPayType replaces it with a new one each time the popup
     * opens.
     */
    private PayTypeAdapter mAdapters;

    /**
     * Set by showPayType; OnListener dismisses it, so a pay-type choice can only arrive after
     * showPayType has run.
     */
    private PopupWindow mPopupWindow;
    private NewShoppingCartAdapter mAdapter;
    /**
     * Added to the cart list only while updateView counts no goods rows, and removed again once
     * goods appear.
     */
    private View headView;//空购物车的头部
    /**
     * Holds the recommended-goods grid; updateView adds it as a footer whether the cart is empty
     * or not.
     */
    private View footView;
    private View buyNowView;

    private RecyclerView recommendGoodsRv;//推荐商品列表
    private HotGoodsListAdapter adapter;//推荐商品列表适配器
    /**
     * The same list instance is passed to the recommend adapter, and recommenDataCallBack clears
     * and refills it in place rather than replacing it.
     */
    private List<HotGoodsResponse.HotGoodsBean> recommendProductBean = new ArrayList<>();//推荐商品列表数据

    private boolean isContainRecommend = false;//是否由推荐商品触发刷新购物车
    private boolean isFromRecommend = false;//是否从推荐商品详情返回
    /**
     * Set by parseData; while true, updateView disables the checkout button and shows the title
     * banner.
     */
    private boolean isShowUnSupport = false;//是够提示三公里配不支持
    /**
     * Overwritten by isCanJieSuan with the pre-sale type of the last checked goods row in list
     * order; left unchanged when no row is checked.
     */
    private String preSaleType = "";//预售类型
    private static final int CHOOSE_ADDRESS_REQUEST_CODE = 10036;//选择地址的RequestCode
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_shopping_cart_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initBar stores a Boolean tag on the toolbar subtitle that updateView
        // later casts, and initView creates mAdapter, which updateView reads, so both must run
        // before updateView.
        initBar();
        initView();
        updateView();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this page from another one fetches the cart again, since other pages can
        // change it; the answer goes through baseRequestCallback.
        ServiceManger.getInstance().getCart(baseRequestCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        OleStatService.onPageStart(this, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Every pause pushes the quantities of all goods rows to the server, so numbers changed in
        // the list reach the server before the page is left.
        updateNumByServer();
        OleStatService.onPageEnd(this, pageName);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate; without it EventBus keeps a reference to the destroyed
        // activity and would still deliver events to it.
        EventBus.getDefault().unregister(this);
        if (mAdapter != null) {
            // mAdapter is null only if onCreate stopped before initView finished, so the check
            // keeps onDestroy from throwing in that case.
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the existing instance refreshes the cart the same way onRestart does.
        ServiceManger.getInstance().getCart(baseRequestCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String s) {
        if ("refreshGwc".equals(s)) {
            ServiceManger.getInstance().getCart(baseRequestCallback);
        } else if ("event_refresh_cart_by_recommend".equals(s)) {
            isContainRecommend = true;
            ServiceManger.getInstance().getCart(baseRequestCallback);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //结算
            case R.id.btnJieSuan:
                OleStatService.onEvent(this, "pageview_shoppingcart", "shoppingcart_to_pay_order", "点击结算");
                // Without a network no checkout step runs, not even the popup, and the user only
                // sees a toast.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.showToast(mContext, "亲,请开启网络哟!");
                    return;//无网络 直接返回
                }
                // A NullPointerException anywhere in this block, for example a missing data object
                // or a null collect type, ends the click with nothing done.
                try {
                    CartResponseData.RETURN_DATA re = mAdapter.getAllData();
                    if (re.getCollectResult() != null && re.getCollectResult().size() != 0) {
                        for (int i = 0; i < re.getCollectResult().size(); i++) {
                            // Removes integral results from the adapter's stored list itself, so
                            // later clicks no longer see them; i-- keeps the index on the element
                            // that shifted down. Example: [integral, pickup] removes index 0, i
                            // becomes -1, and the next pass checks pickup at index 0.
                            if (re.getCollectResult().get(i).getCollectType().equals("integral")) {
                                re.getCollectResult().remove(i);
                                i--;
                            }
                        }
                        // Two or more results open the chooser popup, exactly one goes straight to
                        // validation, and zero does nothing.
                        if (re.getCollectResult().size() > 1) {
                            showPayType(re.getCollectResult());
                        } else if (re.getCollectResult().size() == 1) {
                            checkItems(re.getCollectResult().get(0));
                        }
                    }
                } catch (NullPointerException exception) {
                    //数据不完整时不结算
                }
                break;
            //全选
            case R.id.rbQuanXuan: {
                // The tag is the string "true" or "false" written by updateView, and flag is its
                // inverse: tag "false" gives flag true, which checks every row. This button only
                // changes the local state and sends no request, unlike rbQuanXuans.
                boolean flag = "false".equalsIgnoreCase((String) view.getTag());
                view.setTag(flag + "");
                mAdapter.setAllCheck(flag);
                updateView();
                break;
            }
            case R.id.rbQuanXuans: {
                boolean flag = "false".equalsIgnoreCase((String) view.getTag());
                view.setTag(flag + "");
                mAdapter.setAllCheck(flag);

                // The request carries "checked" as T or F and lists every goods row in the list,
                // checked or not; its answer arrives in baseRequestCallback, which rebuilds the
                // rows from the server copy.
                Map map = new HashMap(2);
                String f = flag ? "T" : "F";
                map.put("checked", f);

                List<CheckCartRequest> list = new ArrayList<>();
                for (Object o : mAdapter.getAllItem()) {
                    //公用方法判断是否为 BuyItems 相等直接调用实体转换
                    if (o instanceof CartResponseData.BuyItems) {
                        CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) o;
                        list.add(new CheckCartRequest(buyItems.getCartId(), buyItems.getItemId()));
                    }
                }
                map.put("items", list);
                ServiceManger.getInstance().checkCartList(map, baseRequestCallback);
                // Redraws at once from the local check state; the server answer redraws again when
                // it comes back.
                updateView();
                break;
            }
            //批量删除
            case R.id.btnDel:
                // Collects checked rows whose class is exactly BuyItems, invalid ones included;
                // delete then asks for confirmation or shows a toast when none are checked.
                List<CartResponseData.BuyItems> buyItems = new ArrayList<>();
                for (int i = 0; i < mAdapter.getAllItem().size(); i++) {
                    Object item = mAdapter.getAllItem().get(i);
                    if (CartResponseData.BuyItems.class.equals(item.getClass())) {
                        CartResponseData.BuyItems item1 = (CartResponseData.BuyItems) item;
                        if (item1.isChecked()) {
                            buyItems.add(item1);
                        }
                    }
                }
                delete(buyItems);
                break;

            case R.id.btnCollection:
                // Gathers the product ids of checked goods rows; with none checked only a toast is
                // shown and no dialog opens.
                List<String> l = new ArrayList<>();

                for (Object o : mAdapter.getAllItem()) {
                    if (CartResponseData.BuyItems.class.equals(o.getClass())) {
                        CartResponseData.BuyItems items = (CartResponseData.BuyItems) o;
                        if (items.isChecked()) {
                            l.add(items.getProductId());
                        }
                    }
                }
                if (l.size() > 0) {
                    collection(l);
                } else {
                    ToastUtil.showToast("请选择收藏的商品");
                }
                break;
            // The subtitle toggles between normal and edit mode through edit.
            case R.id.toolbarSubtitle:
                //切换编辑完成模式
                edit();
                break;

            // Hides the unsupported-delivery banner for now; the next updateView shows it again
            // while isShowUnSupport stays true.
            case R.id.iv_title_cancel:
                ((ActivityNewShoppingCartListBinding) mViewDataBinding).rlTitleContainer.setVisibility(View.GONE);
                break;

            // The address view is hidden in initView, so this case only runs if it is made visible
            // elsewhere.
            case R.id.tv_address:
                //跳转到地址选择页
                goToAddressList();
                break;
            default:
                break;
        }
    }

    /**
     * 选择商品
     *
     * @param pos
     * @param item
     */
    @Override
    public void onItemCheck(int pos, Object item) {
        //选择单个商品
        CartResponseData.BuyItems items = (CartResponseData.BuyItems) item;
        // The cast runs before the null check, so item must be a BuyItems or null; the row's
        // current checked value is sent as T or F for this one cart item.
        if (items != null) {
            OleStatService.onEvent(this, "pageview_shoppingcart", "shoppingcart_select_product", "选择商品");
            Map map = new HashMap(2);
            map.put("checked", items.getChecked() ? "T" : "F");

            List<CheckCartRequest> list = new ArrayList<>();
            list.add(new CheckCartRequest(items.getCartId(), items.getItemId()));
            map.put("items", list);
            ServiceManger.getInstance().checkCartList(map, baseRequestCallback);
        }
    }

    /**
     * 选择 同一购物车所有商品
     *
     * @param type
     * @param isSelectAll
     */
    @Override
    public void onSectionCheck(String type, boolean isSelectAll) {
        // Sends isSelectAll as T or F for every goods row in the whole list, not only the rows of
        // one cart.
        Map map = new HashMap(2);
        map.put("checked", isSelectAll ? "T" : "F");

        List<CheckCartRequest> list = new ArrayList<>();
        for (Object o : mAdapter.getAllItem()) {
            //公用方法判断是否为 BuyItems 相等直接调用实体转换
            if (o instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) o;
                list.add(new CheckCartRequest(buyItems.getCartId(), buyItems.getItemId()));
            }
        }
        map.put("items", list);
        ServiceManger.getInstance().checkCartList(map, baseRequestCallback);

    }

    /**
     * 选择 指定购物车所有商品
     *
     * @param isSelectAll
     * @param cartKey     购物车类型
     */
    @Override
    public void onSlectionCartKey(String cartKey, boolean isSelectAll) {
        // cartKey must not be null, since equals is called on it. Old cart types are rewritten in
        // place before matching: threekm and preSaleThreekm become topspeed, sameCityPreSale
        // becomes sameCity. Example: cartKey "topspeed" also picks rows that arrived as "threekm".
        // The rewritten types stay on the rows until parseData builds new ones.
        Map map = new HashMap(2);
        map.put("checked", isSelectAll ? "T" : "F");

        List<CheckCartRequest> list = new ArrayList<>();
        for (Object o : mAdapter.getAllItem()) {
            //公用方法判断是否为 BuyItems 相等直接调用实体转换
            if (o instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) o;
                //购物车合并 原始类型统一为最新类型
                if ("threekm".equals(buyItems.getCartType()) || "preSaleThreekm".equals(buyItems.getCartType())) {
                    buyItems.setCartType("topspeed");
                } else if ("sameCityPreSale".equals(buyItems.getCartType())) {
                    buyItems.setCartType("sameCity");
                }
                if (cartKey.equals(buyItems.getCartType()))
                    list.add(new CheckCartRequest(buyItems.getCartId(), buyItems.getItemId()));
            }
        }
        map.put("items", list);
        ServiceManger.getInstance().checkCartList(map, baseRequestCallback);
    }

    /**
     * 显示配送规则弹窗
     *
     * @param msg
     */
    @Override
    public void showDeliveryDirection(String msg) {
        // Both callbacks are empty, so the dialog only informs; passing true for needHinWord hides
        // its cancel button.
        showWhiteAlertDialog(getString(R.string.str_post_direction), msg, getString(R.string.str_know), true, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnCancelfimClick() {

            }

            @Override
            public void OnConfimClick() {

            }
        });
    }

    /**
     * 购买数量超过剩余库存
     *
     * @param position
     * @param item
     */
    @Override
    public void onItemLowStocks(int position, Object item) {
        // Only a toast; the quantity is not changed or sent from here.
        ToastUtil.showToast(mContext, "当前商品库存不足");
    }

    /**
     * 删除失效商品
     */
    @Override
    public void onClearCart() {
        // Collects goods rows whose cart type is "invalid"; when there are none, delete shows its
        // toast instead of the dialog.
        List<CartResponseData.BuyItems> buyItems = new ArrayList<>();
        for (Object o : mAdapter.getAllItem()) {
            if (o instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems mitem = (CartResponseData.BuyItems) o;
                if ("invalid".equals(mitem.getCartType()))
                    buyItems.add(mitem);
            }

        }
        delete(buyItems);
    }

    /**
     * item click
     *
     * @param view
     * @param pos
     */
    @Override
    public void onItemClick(View view, int pos) {
        // An empty list returns early; otherwise only goods rows open the detail page, and the
        // pre-sale flag is true when the row's cart type matches "preSale" ignoring case.
        if (mAdapter.getAllItem().size() == 0)
            return;
        Object item = mAdapter.getAllItem().get(pos);
        if (CartResponseData.BuyItems.class.equals(item.getClass())) {
            CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) item;
            gotoProduceDetailActivity(buyItems.getProductId(), "preSale".equalsIgnoreCase(buyItems.getCartType()));
        }
    }

    @Override
    public void onRuleClick(final Object obj) {
        // Opens the promotion page only when the rule has a non-empty link, which is passed under
        // the key "param0".
        CartCommonPromoRule item = (CartCommonPromoRule) obj;
        if (item != null && !TextUtils.isEmpty(item.getPromotionLink())) {
            Intent intent = new Intent(mContext, HwDetailActivity.class);
            intent.putExtra("param0", item.getPromotionLink());
            startActivity(intent);
        }
    }

    @Override
    public void onItemUpdateNumber(int pos, Object item) {
        // Sends just this one row's quantity; the server answer rebuilds the list through
        // baseRequestCallback.
        updateNumByServer((CartResponseData.BuyItems) item);
    }

    /**
     * 初始化标题栏
     */
    private void initBar() {
        // The activity title is a format pattern with one numeric slot; it is filled with 0 here
        // and updateView fills it with the total piece count. The subtitle tag is set to Boolean
        // false, meaning normal mode, and edit and updateView cast it back to boolean, so it must
        // always hold a Boolean.
        String format = String.format(getTitle().toString(), 0d);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarTitle.setText(format);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.setOnClickListener(this);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.setTag(false);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.setText("编辑");
    }

    /**
     * 切换编辑完成模式
     */
    private void edit() {

        // A tag of true means edit mode, where the subtitle reads "完成". Leaving edit mode sends
        // all quantities to the server so numbers changed while editing are saved.
        boolean isCompleteMode = !(boolean) ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.getTag();
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.setTag(isCompleteMode);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.setText(isCompleteMode ? "完成" : "编辑");

        mAdapter.updateEditMode(isCompleteMode);
        updateView();
        if (!isCompleteMode) {//完成
            updateNumByServer();
            OleStatService.onEvent(this, "pageview_shoppingcart", "shoppingcart_click_finish", "完成编辑");
        } else {
            OleStatService.onEvent(this, "pageview_shoppingcart", "shoppingcart_click_update", "点击编辑购物车");
        }
    }

    /**
     * 已选的有效商品中是否有自提商品
     *
     * @return
     */
    private boolean hasSelfDeliveryPreSale() {
        // True only when the list has more than one row and at least one checked, non-invalid
        // goods row has delivery way "1". Example: a totals row plus one such goods row gives size
        // 2 and returns true; a list of one row returns false.
        List items = mAdapter.getAllItem();
        boolean hasSelfDeliveryPreSale = false;
        int cnt = 0;
        if (items.size() > 1) {
            for (Object o : items) {
                if (CartResponseData.BuyItems.class.equals(o.getClass())) {
                    CartResponseData.BuyItems item = (CartResponseData.BuyItems) o;
                    if (item.isChecked() && !"invalid".equals(item.getCartType())) {
                        cnt++;
                        boolean isChecked = "1".equals(item.getDeliveryWay());
                        if (isChecked) {
                            hasSelfDeliveryPreSale = true;
                        }
                    }
                }
            }
        }
        return cnt != 0 && hasSelfDeliveryPreSale;
    }

    /**
     * 记录所选商品的预售类型，始终可以结算
     *
     * @return
     */
    private boolean isCanJieSuan() {
        // Always returns true; its only effect is writing preSaleType from the checked goods rows.
        List items = mAdapter.getAllItem();
        //所选的商品类型
        List<String> itemType = new ArrayList<>();
        for (Object o : items) {
            if (CartResponseData.BuyItems.class.equals(o.getClass())) {
                CartResponseData.BuyItems item = (CartResponseData.BuyItems) o;
                if (item.isChecked()) {
                    itemType.add(item.getCartType());
                    preSaleType = item.getPreSaleType();
                }
            }
        }
        return true;
    }

    /**
     * 跳转到结算页面
     *
     * @param collectResult
     */
    private void goToJieSuanActivity(CartResponseData.CollectResult collectResult) {
        // A collect type of "pickup" opens the pickup confirm page and every other type opens the
        // normal one; no extras are passed, and a null collect type throws.
        if (collectResult.getCollectType().equals("pickup")) {
            Intent intent = new Intent(this, PickUpConfirmOrderActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewConfirmOrderActivity.class);
            startActivity(intent);
        }
    }

    /**
     * dialog显示结算方式
     */
    private void showPayType(List<CartResponseData.CollectResult> collectResult) {
        // Each call inflates a new view and builds a new focusable, full-screen popup at the
        // bottom of the window; the cancel text dismisses it, and a chosen entry returns through
        // OnListener.
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay_type, null);
        mPopupWindow = new PopupWindow(buyNowView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(
                getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mAdapters = new PayTypeAdapter(this, collectResult);

        MyListView listView = (MyListView) buyNowView.findViewById(R.id.dialog_pay_list);
        listView.setAdapter(mAdapters);

        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        mAdapters.setListener(this);
    }

    @Override
    public void OnListener(CartResponseData.CollectResult collectResult) {
        // The popup is closed before validation so the progress dialog is not hidden under it.
        mPopupWindow.dismiss();
        checkItems(collectResult);
    }

    private void gotoProduceDetailActivity(String id, boolean isYuSouProduct) {
        OleStatService.onEvent(this, "pageview_shoppingcart", "shoppingcart_click_product", "点击商品");
        // The detail page gets the product id, the pre-sale flag and a page-from marker for this
        // cart page.
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("productId", id);
        intent.putExtra("preSale", isYuSouProduct);
        intent.putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart));
        startActivity(intent);
    }

    private void initView() {
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).btnJieSuan.setOnClickListener(this);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).rbQuanXuan.setOnClickListener(this);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).rbQuanXuans.setOnClickListener(this);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).btnDel.setOnClickListener(this);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).btnCollection.setOnClickListener(this);
        //添加滚动监听 列表滚到顶部时才允许下拉刷新
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //RecyclerView的top值
                int recyclerViewTop = 0;
                // Pull-to-refresh stays enabled only while the first attached child's top is not
                // above the list top. Example: a first child at top -30 disables it; an empty list
                // keeps top 0 and leaves it enabled.
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    //RecyclerView第一个可见itme的top值
                    recyclerViewTop = recyclerView.getChildAt(0).getTop();
                }
                //设置刷新
                ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeRefreshLayout.setEnabled(recyclerViewTop >= 0 ? true : false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears isFromRecommend, then fetches the cart and the recommended goods; a
                // successful cart answer fetches the recommended goods once more.
                isFromRecommend = false;
                ServiceManger.getInstance().getCart(baseRequestCallback);
                //数据加载-推荐数据
                ServiceManger.getInstance().getHotGoods(new HashMap(), recommenDataCallBack);
            }
        });
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeMenuRecyclerView.setSwipeItemClickListener(this);
        // Reads the last saved response so the list shows content before the network answers;
        // parseData turns a null or non-success object into an empty list.
        CartResponseData shoppingCartResponse = (CartResponseData) SerializableManager.readSerializable(mContext, cacheKey);

        // Inflated with no parent, so the layout params are set by hand to fill the width and wrap
        // the height.
        headView = LayoutInflater.from(this).inflate(R.layout.layout_emptygc_head, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView = LayoutInflater.from(this).inflate(R.layout.layout_emptygc_foot, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List list = parseData(shoppingCartResponse);
        // The adapter starts with the cached rows and is updated in place later by the callbacks.
        mAdapter = new NewShoppingCartAdapter(list, this);
        mAdapter.setListener(this);
        mAdapter.setHasStableIds(true);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeMenuRecyclerView.setAdapter(mAdapter);
        // Fetches the server cart right after the cached rows are set; its callback replaces them.
        ServiceManger.getInstance().getCart(baseRequestCallback);
        //数据加载-推荐数据
        ServiceManger.getInstance().getHotGoods(new HashMap(), recommenDataCallBack);
        //初始化数据
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeRefreshLayout.post(new Runnable() {
            // Posted so the spinner is started after the layout is attached; the cart callbacks
            // stop it on success and on failure.
            @Override
            public void run() {
                ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeRefreshLayout.setRefreshing(true);
            }
        });

        //推荐商品列表，使用热销商品接口
        adapter = new HotGoodsListAdapter(mContext, recommendProductBean);
        adapter.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(HotGoodsResponse.HotGoodsBean o, int position) {
                // Started for a result with request code 10033, which onActivityResult pairs with
                // result code 10034.
                startActivityForResult(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", o.getId()).putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart)), 10033);
            }
        });

        // The recommend grid lives inside footView, in two columns with spacing taken from the w10
        // dimension.
        recommendGoodsRv = (RecyclerView) footView.findViewById(R.id.recommendGoodsRv);
        recommendGoodsRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommendGoodsRv.setHasFixedSize(true);
        recommendGoodsRv.setAdapter(adapter);
        int spacingInPixels = getResources().getDimensionPixelOffset(R.dimen.w10);
        recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(2, spacingInPixels, true, true));
        recommendGoodsRv.setItemAnimator(new DefaultItemAnimator());
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).rlTitleContainer.setVisibility(View.GONE);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).ivTitleCancel.setOnClickListener(this);

        //隐藏地址
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.ivLocate.setVisibility(View.GONE);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.tvAddress.setVisibility(View.GONE);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.tvAddress.setOnClickListener(this);

    }

    /**
     * Used by delete; on a success code it does the same as baseRequestCallback and also shows the
     * deletion-success toast.
     */
    private BaseRequestCallback<CartResponseData> baseRequestCallbacks = new BaseRequestCallback<CartResponseData>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Hands the subscription to the base activity's addDisposable.
            addDisposable(d);
        }

        @Override
        public void onSuccess(CartResponseData shoppingCartResponse) { //先保存 再读取
            // Only a success response is cached, so a non-success response keeps the last good
            // cache for the next start.
            if (shoppingCartResponse != null && "S0A00000".equals(shoppingCartResponse.getRETURN_CODE())) {
                SerializableManager.saveSerializable(mContext, shoppingCartResponse, cacheKey);
                ToastUtil.showToast("删除成功");
                List list = parseData(shoppingCartResponse);
                mAdapter.setAllItem(list);
                mAdapter.setAllData(shoppingCartResponse.getRETURN_DATA());

                //结束刷新
                ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeRefreshLayout.setRefreshing(false);
                updateView();
                //数据加载-推荐数据
                ServiceManger.getInstance().getHotGoods(new HashMap(), recommenDataCallBack);
            } else {
                onFailed(shoppingCartResponse == null ? "数据解析失败" : shoppingCartResponse.getRETURN_DESC());
            }
        }

        @Override
        public void onFailed(String message) {
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeRefreshLayout.setRefreshing(false);
        }

    };

    /**
     * Shared by cart fetches, check requests and quantity updates. Only the success code
     * "S0A00000" saves the response, rebuilds the rows, stops the spinner, redraws and refetches
     * recommended goods; any other answer or a null one only stops the spinner and keeps the
     * current rows.
     */
    private BaseRequestCallback<CartResponseData> baseRequestCallback = new BaseRequestCallback<CartResponseData>() {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onSuccess(CartResponseData result) { //先保存 再读取
            if (result != null && "S0A00000".equals(result.getRETURN_CODE())) {
                SerializableManager.saveSerializable(mContext, result, cacheKey);
                List list = parseData(result);
                mAdapter.setAllItem(list);
                // The raw data is kept in the adapter because checkout reads its collect results
                // back through getAllData.
                mAdapter.setAllData(result.getRETURN_DATA());

                //结束刷新
                ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeRefreshLayout.setRefreshing(false);
                // Must follow setAllItem, since calculation reads the new rows.
                updateView();
                //数据加载-推荐数据
                ServiceManger.getInstance().getHotGoods(new HashMap(), recommenDataCallBack);
            } else {
                onFailed(result == null ? "数据解析失败" : result.getRETURN_DESC());
            }
        }

        @Override
        public void onFailed(String message) {
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).swipeRefreshLayout.setRefreshing(false);
        }

    };

    private BaseRequestCallback<HotGoodsResponse> recommenDataCallBack = new BaseRequestCallback<HotGoodsResponse>() {
        @Override
        public void onSubscribe(Disposable disposable) {
            addDisposable(disposable);
        }

        @Override
        public void onSuccess(HotGoodsResponse result) {
            // Only a success code with at least one item replaces the grid data and sets a newly
            // inflated head view; an empty or failed answer keeps the previous recommendations.
            if ("S0A00000".equals(result.getRETURN_CODE())) {
                if (result.getRETURN_DATA() != null && result.getRETURN_DATA().size() > 0) {
                    recommendProductBean.clear();
                    recommendProductBean.addAll(result.getRETURN_DATA());
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recomendproduct_head, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    adapter.setHeadView(view);
                    adapter.setData(recommendProductBean);
                }
            }
        }

        @Override
        public void onFailed(String msg) {
        }
    };


    /**
     * 解析数据接口
     *
     * @param result
     * @return
     */
    private List parseData(CartResponseData result) {
        // Builds rows in this order: one totals row, then for each cart its header, its goods,
        // each promotion rule followed by that rule's goods, and a divider. Example: cart A with
        // two goods and one rule holding one goods, cart B with one goods, gives 10 rows: totals,
        // A, g1, g2, rule, rg1, divider, B, g3, divider.
        List list = new ArrayList();
        if (result == null || !"S0A00000".equals(result.getRETURN_CODE())) {
            return list;
        }
        if (result.getRETURN_DATA() != null) {
            if (result.getRETURN_DATA().getCarts() != null) {
                List<CartResponseData.Carts> cartList = result.getRETURN_DATA().getCarts();

                // Removes integral carts from the response's own list, so the saved data and the
                // adapter's data lose them too; i-- keeps the index on the shifted element.
                for (int i = 0; i < cartList.size(); i++) {
                    if (cartList.get(i).getCartType().equals("integral")) {
                        cartList.remove(i);
                        i--;
                    }
                }

                if (cartList != null && cartList.size() > 0) {
                    boolean isCanJieSuan = true;

                    //购物车中是否包含不支持三公里配送的商品
                    String isThreekmDelivery = result.getRETURN_DATA().getIsThreekmDelivery();
                    // "N" means the cart holds goods outside three-kilometre delivery: every cart
                    // header and goods row is then disabled, and isShowUnSupport is raised for
                    // updateView.
                    if (!TextUtils.isEmpty(isThreekmDelivery) && "N".equals(isThreekmDelivery)) {//购物车中包含不持平配的情况
                        isShowUnSupport = true;
                        isCanJieSuan = false;
                    } else {
                        isShowUnSupport = false;
                        isCanJieSuan = true;
                    }

                    // Totals are summed over all carts; the price strings go through
                    // Double.valueOf, so a null or non-numeric price throws. Example: pay prices
                    // "10.5" and "4.5" give 15.0, stored as the string "15.0".
                    float totalDeliveryFee = 0;
                    double totalOrderProductPrice = 0;
                    double totalPayPrice = 0;
                    double totalTaxPrice = 0f;
                    for (CartResponseData.Carts item : cartList) {
                        totalDeliveryFee += item.getTotalDeliveryFee();
                        totalOrderProductPrice += Double.valueOf(item.getTotalOrderProductPrice());
                        totalPayPrice += Double.valueOf(item.getTotalPayPrice());
                        totalTaxPrice += Double.valueOf(item.getTotalTaxPrice());
                    }

                    CartSectionAllItem cartSectionAllItem = new CartSectionAllItem();
                    // The totals row takes its all-checked state from the server, and
                    // getQuanXuanState reads it back from there.
                    cartSectionAllItem.setCheck(result.getRETURN_DATA().isAllChecked());
                    cartSectionAllItem.setText(getString(R.string.point_all));
                    cartSectionAllItem.setTotalDeliveryFee(totalDeliveryFee);
                    cartSectionAllItem.setTotalOrderProductPrice(totalOrderProductPrice + "");
                    cartSectionAllItem.setTotalPayPrice(totalPayPrice + "");
                    cartSectionAllItem.setTotalTaxPrice(totalTaxPrice + "");
                    list.add(cartSectionAllItem);

                    for (CartResponseData.Carts cart : cartList) {
                        if ("integral".equals(cart.getCartType())) {//跳过积分购物车
                            continue;
                        }
                        CartSectionItem cartSectionItem = new CartSectionItem();
                        cartSectionItem.setCartId(cart.getCartId());
                        cartSectionItem.setCartType(cart.getCartType());
                        cartSectionItem.setText(cart.getCartName());
                        cartSectionItem.setCheck(cart.isAllChecked());
                        cartSectionItem.setRemainMoney(cart.getRemainMoney());
                        cartSectionItem.setFreeFreightMoney(cart.getFreeFreightMoney());
                        cartSectionItem.setDeliveryRuleTip(cart.getDeliveryRuleTip());
                        cartSectionItem.setDeliveryRuleTipExplain(cart.getDeliveryRuleTipExplain());
                        cartSectionItem.setEnable(isCanJieSuan);
                        list.add(cartSectionItem);

                        // hasNormal turns false when a checked threekm goods row is found while
                        // the warning is on; a threekm cart with no checked goods clears
                        // isShowUnSupport, and because the flag is a field it stays cleared for
                        // the later carts of this parse.
                        boolean hasNormal = true;
                        List<CartResponseData.BuyItems> lists = cart.getBuyItems();
                        if (lists != null && lists.size() > 0) {
                            for (CartResponseData.BuyItems item : lists) {
                                if ("integralBuy".equals(item.getCartType())) {//跳过积分购商品
                                    continue;
                                }
                                // Each goods row gets the cart-level enable state, and a row with
                                // an empty cart type takes its cart's type, so later checks on
                                // "invalid", "threekm" or "preSale" also work on those rows.
                                item.setEnable(isCanJieSuan);
                                //商品 cartType 无值时使用所在购物车的类型
                                if (TextUtils.isEmpty(item.getCartType())) {
                                    item.setCartType(cart.getCartType());
                                }
                                //有已选中的三公里商品时，保留不支持提示
                                if (isShowUnSupport && "threekm".equals(item.getCartType()) && item.isChecked()) {
                                    hasNormal = false;
                                }
                            }
                            list.addAll(cart.getBuyItems());
                        }
                        //三公里购物车中没有已选中的商品时不提示
                        if (hasNormal && "threekm".equals(cart.getCartType())) {
                            isShowUnSupport = false;
                        }

                        List<CartResponseData.OrderRuleTargets> orderRuleTargets = cart.getOrderRuleTargets();
                        if (orderRuleTargets != null && orderRuleTargets.size() > 0) {
                            for (CartResponseData.OrderRuleTargets rule : orderRuleTargets) {
                                // The rule title is the action type in brackets, a space, then the
                                // rule name; action type X and name Y give "[X] Y".
                                String title = "[" + rule.getActionType() + "] " + rule.getRuleName();
                                CartCommonPromoRule cartCommonPromoRule = new CartCommonPromoRule();
                                cartCommonPromoRule.setText(title);
                                cartCommonPromoRule.setRuleId(rule.getRuleId());
                                cartCommonPromoRule.setActionType(rule.getActionType());
                                cartCommonPromoRule.setRuleName(rule.getRuleName());
                                cartCommonPromoRule.setType(rule.getType());
                                cartCommonPromoRule.setUserFriendlyMessage(rule.getUserFriendlyMessage());
                                cartCommonPromoRule.setPromotionLink(rule.getPromotionLink());
                                list.add(cartCommonPromoRule);
                                list.addAll(rule.getBuyItems());
                            }
                        }
                        // A divider closes every cart block, empty carts included.
                        list.add(new CartDivider());
                    }
                }
            }
        }
        return list;
    }

    /**
     * 根据adapter新的数据源计算出状态
     * 返回数组 0 已优惠 1 实付 2选中数量 3选中件数 4商品总数 5运费 6商品总件数
     *
     * @return
     */
    private double[] calculation() {
        // Indexes 0, 1 and 5 come from the totals row, and since parseData makes only one, the
        // sums equal its values. Index 2 counts checked non-invalid goods rows, 3 sums their
        // numbers, 4 counts all goods rows and 6 sums all numbers. Example: totals 100 and pay 80
        // give [0]=20 and [1]=80; one checked row of "3" and one unchecked of "2" give [2]=1,
        // [3]=3, [4]=2, [6]=5.
        double[] retrun = new double[7];
        double invalidCount = 0;
        int totalCount = 0;
        double yisheng = 0;
        double shifu = 0;
        double yixuan = 0;
        double skuyixuan = 0;
        double deliveryFee = 0;//运费
        int totalSkuCount = 0;
        //计算商品的数量以及运费
        for (Object o : mAdapter.getAllItem()) {
            if (CartResponseData.BuyItems.class.equals(o.getClass())) {
                CartResponseData.BuyItems items = (CartResponseData.BuyItems) o;

                totalCount++;
                if (!"invalid".equals(items.getCartType()) && items.isChecked()) {
                    invalidCount++;
                    skuyixuan += StringUtils.stringToInt(items.getNumber());
                }
                totalSkuCount += StringUtils.stringToInt(items.getNumber());
            }

            if (CartSectionAllItem.class.equals(o.getClass())) {
                CartSectionAllItem items = (CartSectionAllItem) o;
                //运费
                deliveryFee += items.getTotalDeliveryFee();
                //已优惠=总金额-实付金额
                yisheng += StringUtils.stringToDouble(items.getTotalOrderProductPrice()) - StringUtils.stringToDouble(items.getTotalPayPrice());
                //实付金额
                shifu += StringUtils.stringToDouble(items.getTotalPayPrice());
            }
        }
        retrun[0] = yisheng;
        retrun[1] = shifu;
        retrun[2] = invalidCount;
        retrun[3] = skuyixuan;
        retrun[4] = totalCount;
        retrun[5] = deliveryFee;
        retrun[6] = totalSkuCount;
        return retrun;
    }

    /**
     * 根据计算后的数据改变UI状态
     */
    private void updateView() {
        // Everything here is derived from the current rows through calculation, so any change to
        // the rows must be followed by a call to this method.
        double[] retrun = calculation();

        //标题展示所有商品数量
        String format = String.format(getTitle().toString(), retrun[6]);
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarTitle.setText(format);

        //已优惠  >0显示否则隐藏
        if (retrun[0] > 0) {
            // The saved amount is shown only when it is above zero, to two decimals.
            String format1 = String.format("已省: ¥%.2f", retrun[0]);
            format1 = format1 + "";
            format1 = ToolUtils.disposFloatStr(format1);
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).tvYiSheng.setText(format1);
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).tvYiSheng.setVisibility(View.VISIBLE);
        } else {
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).tvYiSheng.setVisibility(View.GONE);
        }
        //总计
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).tvShiFu.setText("¥" + Arith.convert(retrun[1]));

        // The count is printed with no decimals, so 3.0 becomes "去结算(3)". Checkout is enabled only
        // when at least one checked, non-invalid goods row exists and isShowUnSupport is false.
        String jiesuan = ToolUtils.disposFloatStr(String.format("去结算(%.0f)", retrun[3]));
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).btnJieSuan.setText(jiesuan);
        //结算是否可点
        boolean canClick = retrun[2] > 0;
        //当购物车合并后，可能混杂有不持平配的商品
        if (isShowUnSupport) {
            canClick = false;
        }
        ((ActivityNewShoppingCartListBinding) mViewDataBinding).btnJieSuan.setEnabled(canClick);

        // Both all-select buttons get the same icon and the same "true" or "false" string tag,
        // which their click handlers invert.
        boolean quanxuan = getQuanXuanState();
        Drawable radioTitle = getResources().getDrawable(quanxuan ? R.drawable.checkbox_check : R.drawable.checkbox_nor);
        radioTitle.setBounds(0, 0, radioTitle.getMinimumWidth(), radioTitle.getMinimumHeight());

        ((ActivityNewShoppingCartListBinding) mViewDataBinding).rbQuanXuan.setCompoundDrawables(radioTitle, null, null, null);

        ((ActivityNewShoppingCartListBinding) mViewDataBinding).rbQuanXuan.setTag(quanxuan + "");

        ((ActivityNewShoppingCartListBinding) mViewDataBinding).rbQuanXuans.setCompoundDrawables(radioTitle, null, null, null);

        ((ActivityNewShoppingCartListBinding) mViewDataBinding).rbQuanXuans.setTag(quanxuan + "");

        //如果数据为0 显示推荐商品
        if (retrun[4] <= 0) {
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarTitle.setText("购物车");
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).rlJieSuan.setVisibility(View.GONE);
            // With no goods rows the header and footer are shown, the plain title replaces the
            // counted one, and both bottom bars and the edit toggle are hidden.
            mAdapter.addHeadAndFoot(headView, footView);
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.setVisibility(View.GONE);
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).rlBianJi.setVisibility(View.GONE);

        }
        //否则显示table表
        else {
            // With goods present the empty-cart header is removed and the footer kept below the
            // rows.
            mAdapter.removeHeadView();
            mAdapter.addFootView(footView);
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.setVisibility(View.VISIBLE);
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).shopGcLl.setVisibility(View.VISIBLE);
            // The edit-mode tag picks the bottom bar: edit mode shows the delete and collect bar,
            // normal mode shows the checkout bar.
            boolean isCompleteMode = (boolean) ((ActivityNewShoppingCartListBinding) mViewDataBinding).toolBar.toolbarSubtitle.getTag();//完成 下面部分显示 编辑模式
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).rlJieSuan.setVisibility(isCompleteMode ? View.GONE : View.VISIBLE);
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).rlBianJi.setVisibility(isCompleteMode ? View.VISIBLE : View.GONE);
            ((ActivityNewShoppingCartListBinding) mViewDataBinding).rlTitleContainer.setVisibility(isShowUnSupport ? View.VISIBLE : View.GONE);

        }

    }

    /**
     * 获取全选状态
     *
     * @return
     */
    private boolean getQuanXuanState() {
        // Returns the check state of the first totals row, or false when there is none, which is
        // the case for an empty cart.
        for (Object o : mAdapter.getAllItem()) {
            if (CartSectionAllItem.class.equals(o.getClass())) {
                CartSectionAllItem item = (CartSectionAllItem) o;
                return item.isCheck();
            }
        }
        return false;
    }

    /**
     * 删除商品
     *
     * @param products
     */
    private void delete(final List<CartResponseData.BuyItems> products) {
        // An empty list only shows a toast; otherwise the request is sent after the user confirms,
        // and its answer goes through baseRequestCallbacks.
        if (products.size() > 0) {
            CustomDiaglog customDiaglog = new CustomDiaglog(this, "您确定删除已选择的商品吗？", "取消", "确认");
            customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void onCanleClick() {
                }

                @Override
                public void OnConfimClick() {
                    OleStatService.onEvent(NewShoppingCartListActivity.this, pageName, "shoppingcart_delete", "右滑商品删除");
                    ServiceManger.getInstance().removeCartItems(products, baseRequestCallbacks);
                }
            });
            customDiaglog.show();
        } else {
            ToastUtil.showToast("请勾选要删除都商品");
        }
    }

    /**
     * 收藏
     *
     * @param list
     */
    private void collection(List<String> list) {
        // The dialog is shown before the listener is set on the shared CollectionUtils instance,
        // and each call replaces the previous listener.
        CollectionUtils.getInstance().showCollectionDialog(this, CollectionUtils.CollectionTypeEnum.GOODS_COLLECTION,
                list);
        CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
            @Override
            public void onCollection(int collectionIndex, int position) {
                ToastUtil.showToast("收藏成功");
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 切换编辑模式时用来请求服务器更新商品数量用的
     */
    private void updateNumByServer() {
        // Sends every goods row, checked or not and invalid included, with its current number; an
        // empty list is sent as well.
        OleStatService.onEvent(this, "pageview_shoppingcart", "shoppingcart_update_number", "修改商品数量");
        List<CartResponseData.BuyItems> buyItems = new ArrayList<>();
        for (Object v : mAdapter.getAllItem()) {
            if (CartResponseData.BuyItems.class.equals(v.getClass())) {
                buyItems.add((CartResponseData.BuyItems) v);
            }
        }
        ServiceManger.getInstance().updateCartNum(buyItems, baseRequestCallback);
    }

    /**
     * Single-row form used when one row's number changes in the list.
     */
    private void updateNumByServer(CartResponseData.BuyItems items) {
        OleStatService.onEvent(this, "pageview_shoppingcart", "shoppingcart_update_number", "修改商品数量");
        List<CartResponseData.BuyItems> buyItems = new ArrayList<>();
        buyItems.add(items);
        ServiceManger.getInstance().updateCartNum(buyItems, baseRequestCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从推荐商品详情页返回
        if (requestCode == 10033 && resultCode == 10034) {
            isFromRecommend = true;
        }
    }

    /**
     * 显示提示语
     *
     * @param title        提示标题
     * @param content      提示内容
     * @param confirmText  提示按钮文字
     * @param neededLeftBt 传给弹窗的显示参数
     * @param needHinWord  是否隐藏取消按钮
     * @param listerner    回调
     */
    public void showWhiteAlertDialog(String title, String content, String confirmText, boolean neededLeftBt, boolean needHinWord, CommonDiaglog2.OnConfimClickListerner listerner) {
        // Returns without showing anything when BaseApplication does not report this activity
        // class in its stack.
        if (!BaseApplication.getInstance().activityInStack(this.getClass())) {
            return;
        }
        CommonDiaglog2 commonDiaglog = new CommonDiaglog2(this, title, content, confirmText, neededLeftBt, 1).setOnConfimClickListerner(listerner);
        if (needHinWord) {
            commonDiaglog.setCancleHide();
        }
        commonDiaglog.show();


    }

    /**
     * 显示订单变化的弹窗
     */
    private void showOrderChange() {
        // Shows a confirm-only tip about order changes; no listener is set, so confirming just
        // closes it.
        CommonDiaglog2 commonDiaglog = new CommonDiaglog2(NewShoppingCartListActivity.this, getString(R.string.str_tips)
                , getString(R.string.str_order_change_tips), getString(R.string.dialog_confirm), true, 1);
        commonDiaglog.show();
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Only rows with view type 1 get the right-side delete item, which sits at menu
            // position 0.
            if (viewType == 1) {
                int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.txt_df40df40)
                        .setText("删除")
                        .setTextSize(14)
                        .setTextColor(getResources().getColor(R.color.c_ffffff))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            // Direction -1 is the right menu and position 0 its delete item; the cast needs the
            // row at adapterPosition to be a goods row, which holds only if view type 1 is used
            // just for goods rows.
            if (direction == -1) { // 右侧菜单
                if (menuPosition == 0) {
                    List<CartResponseData.BuyItems> buyItems = new ArrayList<>();
                    buyItems.add((CartResponseData.BuyItems) mAdapter.getAllItem().get(adapterPosition));
                    delete(buyItems);
                }
            }
        }
    };

    /**
     * 跳转到选择地址页面
     */
    private void goToAddressList() {
        // Marks the address page as opened from order confirmation and slides it in from the
        // right.
        Intent intent = new Intent(this, GoodsAddressActivity.class);
        intent.putExtra("from_page", "confirm_order");
        startActivityForResult(intent, CHOOSE_ADDRESS_REQUEST_CODE);
        overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    /**
     * 校验购物车商品
     *
     * @param collectResult
     */
    private void checkItems(final CartResponseData.CollectResult collectResult) {
        // The progress dialog stays up until the validation answer; each item of the chosen result
        // is sent with its object type, product id and sku id.
        showProgressDialog(getString(R.string.loading), null);
        List<CheckItemRequest> checkItemRequestList = new ArrayList<>();
        for (CartResponseData.Items items: collectResult.getItems() ) {
            checkItemRequestList.add(new CheckItemRequest(items.getObjType(), items.getProductId(), items.getSkuId()));
        }
        Map map = new HashMap();
        map.put("items", checkItemRequestList);
        ServiceManger.getInstance().checkItemsBeforeAddOrder(map, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSuccess(BaseResponseData result) {
                dismissProgressDialog();
                // The checkout page opens only when the check passes; otherwise a tip tells that
                // some goods are no longer valid.
                if (result != null && "S0A00000".equals(result.getRETURN_CODE())) {
                    // On a success code the confirm page for this result's collect type opens.
                    goToJieSuanActivity(collectResult);
                } else {
                    showDialogTip();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Dismissed again at the end of the request so the dialog closes however the call
                // ends.
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                super.onFailed(msg);
            }
        });
    }

    /**
     * 校验商品时，如果有商品不可用，弹出提示框
     */
    private void showDialogTip() {
        // Confirming the tip refetches the cart so the list shows which goods are now invalid;
        // cancel does nothing.
        showWhiteAlertDialog("提醒", "部分商品已经失效，无法生成订单\n请确认后重新提交", "好的", true, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                ServiceManger.getInstance().getCart(baseRequestCallback);
            }

            @Override
            public void OnCancelfimClick() {

            }
        });
    }

}
