/*
 * Shows the shopping cart: it first fills the list from the last cart response saved under a
 * per-user key, then fetches the live cart and recommended goods through ServiceManger. parseData
 * flattens the carts into one mixed list of a summary row, section rows, item rows, promotion-rule
 * rows and dividers for NewShoppingCartAdapter. Checking, select-all, quantity changes and
 * deletion each send a request whose cart response lands in baseRequestCallback, which caches it,
 * reparses it and calls updateView to recompute totals and switch the bottom bars. Checkout drops
 * integral groups and, when a single group remains, has the server validate its items before
 * opening the pickup or regular confirm-order screen. String events on EventBus trigger reloads.
 */
package com.bellaza.ole.supermarket.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.databinding.ActivityNewShoppingCartListBinding;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.activity.PickUpConfirmOrderActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.shopping.activity.ProductDetailActivity;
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

import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFragment extends BaseFragment<ActivityNewShoppingCartListBinding> implements View.OnClickListener, SwipeItemClickListener, NewShoppingCartAdapter.OnCartListener , PayTypeAdapter.onListener {
    /**
     * The key is built once, when the fragment instance is constructed, so cached carts are kept
     * apart per user id as it was at that moment.
     */
    private  final String cacheKey ="cache_shoppingcart_" + OleCacheUtils.fetchUserId();
    /**
     * Request code passed to startActivityForResult when the address list is opened.
     */
    private static final int CHOOSE_ADDRESS_REQUEST_CODE = 10036;
    private PopupWindow mPopupWindow;
    private NewShoppingCartAdapter mAdapter;
    private PayTypeAdapter mAdapters;
    /**
     * Page name passed as the second argument to every OleStatService.onEvent call in this class.
     */
    private final String pageName = "pageview_shoppingcart";
    /**
     * Backing list handed to HotGoodsListAdapter; recommenDataCallBack clears and refills this
     * same list object instead of replacing it.
     */
    private List<HotGoodsResponse.HotGoodsBean> recommendProductBean = new ArrayList<>();
    private RecyclerView recommendGoodsRv;
    private boolean isContainRecommend = false;
    private HotGoodsListAdapter adapter;
    private boolean isFromRecommend = false;
    /**
     * Computed in parseData; updateView reads it to disable checkout and to show rlTitleContainer.
     */
    private boolean isShowUnSupport = false;//标记是否展示不支持3km配送
    /**
     * Written by isCanJieSuan with the presale type of the last checked item in list order.
     */
    private String preSaleType = "";//普通预售\同城预售
    /**
     * headView is attached to the cart list only when the cart has no item rows; footView holds
     * the recommended-goods grid and is attached in both the empty and the non-empty case.
     */
    private View buyNowView;
    private View headView;
    private View footView;

    /**
     * The arguments bundle is set but empty, so nothing is read back from it.
     */
    public static CarFragment newInstance() {
        CarFragment fragment = new CarFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Order matters: initBar stores the Boolean edit-state tag that updateView casts, and
        // initView creates mAdapter, which updateView reads. The EventBus subscription comes last,
        // so a reload event cannot reach a null adapter.
        super.onViewCreated(view, savedInstanceState);
        initBar();
        initView();
        updateView();
        EventBus.getDefault().register(this);

    }

    /**
     * Delivered on the main thread, so the callbacks can touch views directly. Both recognised
     * tags reload the cart through baseRequestCallback, and any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String tag) {
        if ("refreshGwc".equals(tag)) {
            ServiceManger.getInstance().getCart(baseRequestCallback);
        } else if ("event_refresh_cart_by_recommend".equals(tag)) {
            // The flag is set before the reload starts.
            isContainRecommend = true;
            ServiceManger.getInstance().getCart(baseRequestCallback);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_shopping_cart_list;
    }

    @Override
    public void onClick(View v) {
        // Each branch reads or changes the adapter's current item list; server-side changes come
        // back through baseRequestCallback, which rebuilds that list.
        switch (v.getId()) {
            case R.id.toolbarSubtitle://编辑、完成
                edit();
                break;
            // The tag holds the strings "true" or "false" written by updateView. A tag of "false"
            // becomes "true"; any other value, including a null tag, becomes "false".
            case R.id.rbQuanXuans: {
                //全选
                String rbQuanXuanTag = (String) (v.getTag());
                if ("false".equalsIgnoreCase(rbQuanXuanTag)) {
                    rbQuanXuanTag = "true";
                } else {
                    rbQuanXuanTag = "false";
                }
                v.setTag(rbQuanXuanTag);
                boolean check = rbQuanXuanTag.equals("true");
                // The adapter is updated at once, and updateView below shows the new state before
                // the server replies; the reply then replaces the list.
                mAdapter.setAllCheck(Boolean.valueOf(rbQuanXuanTag));
                Map<String, Object> requestMap = new HashMap<>(2);
                requestMap.put("checked", check ? "T" : "F");
                List<CheckCartRequest> params = new ArrayList<>();
                // Every BuyItems row in the list goes into the request with the same T or F flag,
                // whatever its section or cart type.
                for (Object object : mAdapter.getAllItem()) {
                    if (object instanceof CartResponseData.BuyItems) {
                        CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
                        params.add(new CheckCartRequest(buyItems.getCartId(), buyItems.getItemId()));
                    }
                }
                requestMap.put("items", params);
                ServiceManger.getInstance().checkCartList(requestMap, baseRequestCallback);
                updateView();
                break;
            }
            // Same toggle as rbQuanXuans, but only local: no request is sent, so the selection
            // lives in the adapter until the next cart response replaces the items.
            case R.id.rbQuanXuan: {
                //全选
                String rbQuanXuanTag = (String) (v.getTag());
                if ("false".equalsIgnoreCase(rbQuanXuanTag)) {
                    rbQuanXuanTag = "true";
                } else {
                    rbQuanXuanTag = "false";
                }
                v.setTag(rbQuanXuanTag);
                mAdapter.setAllCheck(Boolean.valueOf(rbQuanXuanTag));
                updateView();
                break;
            }
            case R.id.btnDel: {
                List<CartResponseData.BuyItems> products = new ArrayList<>();
                for (int i = 0; i < mAdapter.getAllItem().size(); i++) {
                    // An exact class comparison, so subclasses of BuyItems are not collected.
                    // Checked rows are gathered whatever their cart type, including "invalid".
                    if (CartResponseData.BuyItems.class.equals(mAdapter.getAllItem().get(i).getClass())) {
                        CartResponseData.BuyItems product = (CartResponseData.BuyItems) mAdapter.getAllItem().get(i);
                        if (product.isChecked()) {
                            products.add(product);
                        }
                    }
                }
                // delete shows a confirmation dialog, or a toast when the list is empty.
                delete(products);
                break;
            }
            case R.id.btnCollection: {
                // Product ids of the checked rows, in list order; unlike delete, an empty list is
                // not checked here before the dialog opens.
                List<String> ids = new ArrayList<>();
                for (Object object : mAdapter.getAllItem()) {
                    if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                        CartResponseData.BuyItems product = (CartResponseData.BuyItems) object;
                        if (product.isChecked()) {
                            ids.add(product.getProductId());
                        }
                    }
                }
                collection(ids);
                break;
            }
            case R.id.iv_title_cancel:
                //关闭提示
                mViewDataBinding.rlTitleContainer.setVisibility(View.GONE);
                break;
            case R.id.tv_address:
                //选择地址列表
                goToAddressList();
                break;
            case R.id.btnJieSuan:
                String mName3 = "点击结算";
                OleStatService.onEvent(getActivity(), pageName, "shoppingcart_to_pay_order", mName3);
                // Checkout stops with a toast before any data is read when there is no network.
                boolean isNetworkAvailable = NetWorkUtil.isNetworkAvailable(mContext);
                if (!isNetworkAvailable) {
                    ToastUtil.showToast(mContext, "亲,请开启网络哟!");
                    return;
                }
                try {
                    // Uses the RETURN_DATA stored by the last successful cart response, not the
                    // parsed row list.
                    CartResponseData.RETURN_DATA data = mAdapter.getAllData();
                    if (null != data.getCollectResult() && data.getCollectResult().size() != 0) {
                        //循环删除积分购
                        for (int i = 0; i < data.getCollectResult().size(); i++) {
                            // Removing in place mutates the adapter's stored collect list, and i--
                            // keeps adjacent matches from being skipped: for [integral, integral,
                            // normal], index 0 is removed twice and then "normal" is kept at index
                            // 0.
                            if (data.getCollectResult().get(i).getCollectType().equals("integral")) {
                                data.getCollectResult().remove(i--);
                            }
                        }
                        //只有一个结算分组时才去校验结算
                        if (data.getCollectResult().size() == 1) {
                            // With zero groups, or two or more left, nothing happens here; a
                            // chosen group reaches checkItems through OnListener instead.
                            checkItems(data.getCollectResult().get(0));
                        }
                    }
                } catch (NullPointerException e) {
                    //数据不完整时不结算
                }
                break;
        }
    }

    @Override
    public void onItemCheck(int position, Object object) {
        //获取对应的商品
        CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
        if (buyItems != null) {
            String mName = "选择商品";
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_select_product", mName);
            Map<String, Object> requestMap = new HashMap<>(2);
            // The item's checked flag as it stands when the callback runs is sent as T or F, for
            // that one cart and item id.
            requestMap.put("checked", buyItems.getChecked() ? "T" : "F");
            List<CheckCartRequest> params = new ArrayList<>();
            params.add(new CheckCartRequest(buyItems.getCartId(), buyItems.getItemId()));
            requestMap.put("items", params);
            ServiceManger.getInstance().checkCartList(requestMap, baseRequestCallback);

        }
    }

    @Override
    public void onSectionCheck(String sectionName, boolean checked) {
        // The request carries every BuyItems row in the list with the same flag; the response
        // rebuilds the list through baseRequestCallback.
        Map<String, Object> requestMap = new HashMap<>(2);
        requestMap.put("checked", checked ? "T" : "F");
        List<CheckCartRequest> params = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            if (object instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
                params.add(new CheckCartRequest(buyItems.getCartId(), buyItems.getItemId()));
            }
        }
        requestMap.put("items", params);
        ServiceManger.getInstance().checkCartList(requestMap, baseRequestCallback);
    }

    @Override
    public void onSlectionCartKey(String sectionName, boolean checked) {
        Map<String, Object> requestMap = new HashMap<>(2);
        requestMap.put("checked", checked ? "T" : "F");
        List<CheckCartRequest> params = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            if (object instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
                // For example, with sectionName "topspeed", items of type "threekm",
                // "preSaleThreekm" and "topspeed" are all sent; with "sameCity", both "sameCity"
                // and "sameCityPreSale" items are.
                if ("threekm".equals(buyItems.getCartType()) || "preSaleThreekm".equals(buyItems.getCartType())) {
                    buyItems.setCartType("topspeed");
                } else if ("sameCityPreSale".equals(buyItems.getCartType())) {
                    buyItems.setCartType("sameCity");      //同城自提同城预售分组同1个标签
                }
                if (sectionName.equals(buyItems.getCartType())) {
                    params.add(new CheckCartRequest(buyItems.getCartId(), buyItems.getItemId()));
                }
            }
        }
        requestMap.put("items", params);
        ServiceManger.getInstance().checkCartList(requestMap, baseRequestCallback);
    }

    @Override
    public void showDeliveryDirection(String direction) {
        // Both dialog callbacks do nothing, and passing true for isCantce hides the cancel button,
        // so the dialog only closes.
        showWhiteAlertDialog(getString(R.string.str_post_direction), direction, getString(R.string.str_know), true, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnCancelfimClick() {

            }

            @Override
            public void OnConfimClick() {

            }
        });
    }


    @Override
    public void onItemLowStocks(int position, Object object) {
        // Only a toast; the quantity is not changed here.
        ToastUtil.showToast(mContext, "当前商品库存不足");
    }

    @Override
    public void onClearCart() {
        // Collects every row whose cart type is "invalid" and sends them through the same
        // confirmation as a manual delete.
        List<CartResponseData.BuyItems> products = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            if (object instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems product = (CartResponseData.BuyItems) object;
                if ("invalid".equals(product.getCartType())) {
                    products.add(product);
                }
            }
        }
        delete(products);
    }

    @Override
    public void onItemClick(View view, int position) {
        // An empty list returns early before get(position) is reached.
        if (mAdapter.getAllItem().size() == 0){
            return;
        }
        //跳转到商品详情页面
        if (CartResponseData.BuyItems.class.equals(mAdapter.getAllItem().get(position).getClass())) {
            CartResponseData.BuyItems product = (CartResponseData.BuyItems) mAdapter.getAllItem().get(position);
            // A cart type of "preSale", in any letter case, opens the detail page in presale mode.
            gotoProduceDetailActivity(product.getProductId(), "preSale".equalsIgnoreCase(product.getCartType()));
        }
    }

    @Override
    public void onRuleClick(Object object) {
        CartCommonPromoRule ruleBean =  (CartCommonPromoRule) object;
        // A rule with no promotion link opens nothing.
        if (ruleBean != null && !TextUtils.isEmpty(ruleBean.getPromotionLink())) {
            String url = ruleBean.getPromotionLink();
            Intent intent = new Intent(mContext, HwDetailActivity.class);
            /* param0 传递链接地址 */
            intent.putExtra("param0", url);
            startActivity(intent);
        }
    }

    @Override
    public void onItemUpdateNumber(int position, Object object) {
        // Sends just this one item; the response replaces the whole list.
        CartResponseData.BuyItems product = (CartResponseData.BuyItems) object;
        updateNumByServer(product);
    }

    private void initBar(){
        // The Boolean false tag is the edit-mode state; edit and updateView cast it back to
        // boolean, so it must be set before either runs.
        mViewDataBinding.toolBar.toolbarSubtitle.setOnClickListener(this);
        mViewDataBinding.toolBar.toolbarSubtitle.setTag(false);
        mViewDataBinding.toolBar.toolbarSubtitle.setText("编辑");

    }
    /**
     * 编辑
     */
    private void edit() {
        // Flips the Boolean tag and hands the new mode to the adapter; updateView then picks which
        // bottom bar to show from the same tag.
        boolean edit = !(boolean) mViewDataBinding.toolBar.toolbarSubtitle.getTag();
        mViewDataBinding.toolBar.toolbarSubtitle.setTag(edit);
        mViewDataBinding.toolBar.toolbarSubtitle.setText(edit ? "完成" : "编辑");
        mAdapter.updateEditMode(edit);
        updateView();
        // Leaving edit mode pushes the quantities of every item row to the server in one request;
        // entering it only logs an event.
        if (edit == false) {
            //完成 更新用户购物车数量
            updateNumByServer();
            String desc = "完成编辑";
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_finish", desc);
        }else{
            String desc = "点击编辑购物车";
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_update", desc);
        }
    }
    /**
     * 当前选中的商品列表中是否包含自提预售
     * @return true 包含自提预售
     * @return false 不包含自提预售
     */
    private  boolean hasSelfDeliveryPreSale(){
        // Returns true when the list has more than one row and at least one checked row not of
        // type "invalid" has delivery way "1"; a list of one row or fewer returns false without
        // looping.
        int checked = 0;
        int hasSelf = 0;
        Object object ;
        CartResponseData.BuyItems buyItems;
        List<Object> data = mAdapter.getAllItem();
        if (data.size() > 1) {
            for (int i = 0; i < data.size(); i++) {
                object = data.get(i);
                if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                    buyItems = (CartResponseData.BuyItems) object;
                    if ("1".equals(buyItems.getDeliveryWay())){
                        if (buyItems.isChecked()&&!"invalid".equals(buyItems.getCartType())){
                            checked ++;
                            if ("1".equals(buyItems.getDeliveryWay())){
                                hasSelf = 1;
                            }
                        }
                    }
                }
            }
        }
        return checked!=0&&hasSelf!=0;
    }

    /**
     * 记录选中商品的预售类型
     */
    private boolean isCanJieSuan() {
        // The result is the constant true. The effect is preSaleType, set to the value of the last
        // checked row in list order, or left unchanged when no row is checked.
        List<String> cartTypeset = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
                if (buyItems.isChecked()) {
                    cartTypeset.add(buyItems.getCartType());
                    //记录预售商品结算时的预售类型.
                    preSaleType = buyItems.getPreSaleType();
                }
            }
        }
        return true;
    }

    private void goToJieSuanActivity(CartResponseData.CollectResult bean){
        // A collect type of "pickup" opens PickUpConfirmOrderActivity and any other type opens
        // NewConfirmOrderActivity; neither intent carries extras.
        if (bean.getCollectType().equals("pickup")) {
            Intent intent = new Intent(getActivity(), PickUpConfirmOrderActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), NewConfirmOrderActivity.class);
            startActivity(intent);
        }
    }
    @Override
    public void OnListener(CartResponseData.CollectResult bean) {
        checkItems(bean);
    }

    /**
     * 跳转到商品详情页面
     *
     * @param productId 商品id
     */
    private void gotoProduceDetailActivity(String productId, boolean preSale) {
        String desc = "点击商品";
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_product", desc);
        // pageFrom marks the cart as the source page, the same value the recommended-goods click
        // uses.
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("preSale", preSale);
        intent.putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart));
        startActivity(intent);
    }

    private void initView() {
        // The recycler view's own item clicks reach onItemClick through setSwipeItemClickListener
        // below, while these buttons reach onClick.
        mViewDataBinding.btnJieSuan.setOnClickListener(this);
        mViewDataBinding.rbQuanXuan.setOnClickListener(this);
        mViewDataBinding.rbQuanXuans.setOnClickListener(this);
        mViewDataBinding.btnDel.setOnClickListener(this);
        mViewDataBinding.btnCollection.setOnClickListener(this);
        mViewDataBinding.swipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is allowed only when the first attached child's top is at or
                // below the list's top edge, so a swipe down mid-list scrolls instead of
                // refreshing; an empty list counts as 0 and keeps refresh enabled.
                int top = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                mViewDataBinding.swipeRefreshLayout.setEnabled(top >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        mViewDataBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A manual refresh reloads both the cart and the recommended goods.
                isFromRecommend = false;
                ServiceManger.getInstance().getCart(baseRequestCallback);
                ServiceManger.getInstance().getHotGoods(new HashMap<String, String>(), recommenDataCallBack);
            }
        });

        mViewDataBinding.swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        mViewDataBinding.swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        mViewDataBinding.swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mViewDataBinding.swipeMenuRecyclerView.setSwipeItemClickListener(this);
        // Reads the last response saved by baseRequestCallback; parseData turns a null or
        // non-success result into an empty list.
        CartResponseData cartResponseData = (CartResponseData) SerializableManager.readSerializable(mContext,cacheKey);
        // Inflated with a null parent, so the XML layout params are dropped and are set explicitly
        // here.
        headView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_emptygc_head, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView = LayoutInflater.from(getActivity()).inflate(
                R.layout.layout_emptygc_foot, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //先解析缓存数据
        List<Object> datas = parseData(cartResponseData);

        mAdapter = new NewShoppingCartAdapter(datas, getActivity());
        mAdapter.setListener(this);
        // Stable ids let the RecyclerView keep row views across the full list replacements done on
        // each response.
        mAdapter.setHasStableIds(true);
        mViewDataBinding.swipeMenuRecyclerView.setAdapter(mAdapter);
        ServiceManger.getInstance().getCart(baseRequestCallback);
        ServiceManger.getInstance().getHotGoods(new HashMap<String, String>(), recommenDataCallBack);
        // Posted so the spinner is switched on after the layout pass; baseRequestCallback turns it
        // off on success or failure.
        mViewDataBinding.swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mViewDataBinding.swipeRefreshLayout.setRefreshing(true);
            }
        });
        // The recommended grid lives inside footView, so it scrolls with the cart list rather than
        // as a separate list.
        adapter = new HotGoodsListAdapter(mContext, recommendProductBean);
        adapter.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(HotGoodsResponse.HotGoodsBean mData, int position) {
                // Opens product detail for result with request code 10033.
                startActivityForResult(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", mData.getId()).putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart)), 10033);
            }
        });
        recommendGoodsRv = (RecyclerView) footView.findViewById(R.id.recommendGoodsRv);
        recommendGoodsRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommendGoodsRv.setHasFixedSize(true);
        recommendGoodsRv.setAdapter(adapter);
        // Two columns with a w10 gap, matching the span count of the GridLayoutManager above.
        recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true, true));
        recommendGoodsRv.setItemAnimator(new DefaultItemAnimator());
        // Hidden at start; updateView shows it when isShowUnSupport is set.
        mViewDataBinding.rlTitleContainer.setVisibility(View.GONE);
        mViewDataBinding.ivTitleCancel.setOnClickListener(this);

        mViewDataBinding.toolBar.ivLocate.setVisibility(View.GONE);
        mViewDataBinding.toolBar.tvAddress.setVisibility(View.GONE);
        mViewDataBinding.toolBar.tvAddress.setOnClickListener(this);
    }

    /**
     * Shared by getCart, checkCartList, removeCartItems, updateCartNum and the reloads from events
     * and the tip dialog, so every cart-changing request in this class ends with a full rebuild of
     * the list from the returned cart.
     */
    private BaseRequestCallback<CartResponseData> baseRequestCallback = new BaseRequestCallback<CartResponseData>() {
        @Override
        public void onSuccess(CartResponseData cartResponseData) {
            // Only a success response is cached, so a non-success response keeps the last good
            // cache for the next start.
            if (cartResponseData != null && "S0A00000".equals(cartResponseData.getRETURN_CODE())) {
                // Saved before parseData runs, so the stored copy still holds integral carts;
                // parseData strips them again when the cache is read.
                SerializableManager.saveSerializable(mContext,cartResponseData,cacheKey);
                List<Object> datas = parseData(cartResponseData);
                // Both are set before updateView: the rows drive the totals, and the stored
                // RETURN_DATA is what checkout reads its collect groups from.
                mAdapter.setAllItem(datas);
                mAdapter.setAllData(cartResponseData.getRETURN_DATA());
                mViewDataBinding.swipeRefreshLayout.setRefreshing(false);
                updateView();
                ServiceManger.getInstance().getHotGoods(new HashMap<String, String>(), recommenDataCallBack);
            } else {
                // onFailed just stops the refresh spinner; the message is not shown to the user.
                onFailed(cartResponseData == null ? "数据解析失败" : cartResponseData.getRETURN_DESC());
            }
        }

        @Override
        public void onFailed(String message) {
            mViewDataBinding.swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            addDisposable(disposable);
        }
    };
    /**
     * Fills the recommended grid in footView; the request is sent at start, on pull-to-refresh and
     * after each successful cart response.
     */
    private BaseRequestCallback<HotGoodsResponse> recommenDataCallBack = new BaseRequestCallback<HotGoodsResponse>() {
        @Override
        public void onSuccess(HotGoodsResponse response) {
            if ("S0A00000".equals(response.getRETURN_CODE())) {
                //推荐商品有数据时展示
                if (response.getRETURN_DATA() != null && response.getRETURN_DATA().size() > 0) {
                    recommendProductBean.clear();
                    recommendProductBean.addAll(response.getRETURN_DATA());
                    // A fresh header view is inflated on each successful response and given to the
                    // adapter.
                    View headview = LayoutInflater.from(mContext).inflate(R.layout.layout_recomendproduct_head, null);
                    headview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    adapter.setHeadView(headview);
                    adapter.setData(recommendProductBean);
                }
            }
        }

        @Override
        public void onFailed(String message) {

        }

        @Override
        public void onSubscribe(Disposable disposable) {
            addDisposable(disposable);
        }
    };

    /**
     * 解析数据
     *
     * @param cartResponseData
     * @return
     */
    private List<Object> parseData(CartResponseData cartResponseData) {
        // Row order in the result: one CartSectionAllItem, then for each cart its CartSectionItem,
        // its BuyItems, each promotion rule row followed by that rule's items, and a CartDivider.
        // A null, non-success or cart-less response gives an empty list.
        List<Object> datas = new ArrayList<>();
        if (cartResponseData != null && "S0A00000".equals(cartResponseData.getRETURN_CODE()) && cartResponseData.getRETURN_DATA() != null && cartResponseData.getRETURN_DATA().getCarts() != null) {
            List<CartResponseData.Carts> allCarts = cartResponseData.getRETURN_DATA().getCarts();
            //循环删除积分购商品
            for (int i = 0; i < allCarts.size(); i++) {
                // Removes integral carts from the response's own list, with i-- so adjacent
                // matches are not skipped.
                if (allCarts.get(i).getCartType().equals("integral")) {
                    allCarts.remove(i--);
                }
            }
            if (allCarts != null && allCarts.size() > 0) {
                float pTotalDeliveryFee = 0;
                double pTotalOrderProductPrice = 0;
                double pTotalPayPrice = 0;
                double pTotalTaxPrice = 0;

                boolean isAllEnable = true;
                // Only the value "N" disables every section and item row and raises the 3km
                // warning; null, empty or any other value enables them and clears it.
                String isThreekmDelivery = cartResponseData.getRETURN_DATA().getIsThreekmDelivery();
                if (!TextUtils.isEmpty(isThreekmDelivery) && "N".equals(isThreekmDelivery)) {
                    isAllEnable = false;//不支持3km配送,商品不让选中.
                    isShowUnSupport = true;// 提示不支持3km配送
                } else {
                    isAllEnable = true;
                    isShowUnSupport = false;// 是否需要提示不支持3km配送
                }

                for (CartResponseData.Carts carts : allCarts) {
                    pTotalDeliveryFee = pTotalDeliveryFee + carts.getTotalDeliveryFee();
                    // Totals are summed across carts from the per-cart strings; a null or
                    // non-numeric string throws from Double.valueOf. Example: "100.00" and "50.5"
                    // give 150.5, stored as the string "150.5".
                    pTotalOrderProductPrice = pTotalOrderProductPrice + Double.valueOf(carts.getTotalOrderProductPrice());
                    pTotalPayPrice = pTotalPayPrice + Double.valueOf(carts.getTotalPayPrice());
                    pTotalTaxPrice = pTotalTaxPrice + Double.valueOf(carts.getTotalTaxPrice());
                }

                CartSectionAllItem cartSectionAllItem = new CartSectionAllItem();
                // The summary row's checked state comes straight from the server's allChecked
                // flag, and getQuanXuanState reads it from here.
                cartSectionAllItem.setCheck(cartResponseData.getRETURN_DATA().isAllChecked());
                cartSectionAllItem.setText(getString(R.string.point_all));
                cartSectionAllItem.setTotalDeliveryFee(pTotalDeliveryFee);
                cartSectionAllItem.setTotalOrderProductPrice(pTotalOrderProductPrice + "");
                cartSectionAllItem.setTotalPayPrice(pTotalPayPrice + "");
                cartSectionAllItem.setTotalTaxPrice(pTotalTaxPrice + "");
                datas.add(cartSectionAllItem);
                for (CartResponseData.Carts carts : allCarts) {
                    if (!"integral".equals(carts.getCartType())) {
                        CartSectionItem cartSection = new CartSectionItem();
                        cartSection.setCartId(carts.getCartId());
                        cartSection.setCartType(carts.getCartType());
                        cartSection.setText(carts.getCartName());
                        cartSection.setCheck(carts.isAllChecked());
                        cartSection.setRemainMoney(carts.getRemainMoney());
                        cartSection.setFreeFreightMoney(carts.getFreeFreightMoney());
                        cartSection.setDeliveryRuleTip(carts.getDeliveryRuleTip());
                        cartSection.setDeliveryRuleTipExplain(carts.getDeliveryRuleTipExplain());
                        cartSection.setEnable(isAllEnable);
                        datas.add(cartSection);
                        boolean enable = true;
                        if (carts.getBuyItems() != null && carts.getBuyItems().size() > 0) {
                            //判断不支持3km配送是否需要提示
                            for (CartResponseData.BuyItems buyItem : carts.getBuyItems()) {
                                // Rows of type "integralBuy" keep their own enable state and type
                                // but are still added to the list below.
                                if (!"integralBuy".equals(buyItem.getCartType())) {
                                    buyItem.setEnable(isAllEnable);
                                    // Items with no cart type take their cart's type, so
                                    // type-based matching such as onSlectionCartKey and the
                                    // "invalid" checks can see them.
                                    if (TextUtils.isEmpty(buyItem.getCartType())) {
                                        buyItem.setCartType(carts.getCartType());
                                    }
                                    //只判断有购买情况的3km配送
                                    if (isShowUnSupport && "threekm".equals(buyItem.getCartType())) {
                                        if (buyItem.isChecked())
                                            enable = false;//存在3km商品并且被勾选
                                    }
                                }
                            }
                            datas.addAll(carts.getBuyItems());
                        }
                        // A "threekm" cart with no checked "threekm" items, or with no items at
                        // all, clears the warning. It is one shared field, so such a cart clears
                        // it even if an earlier cart had a checked 3km item.
                        if (enable && "threekm".equals(carts.getCartType())) {
                            isShowUnSupport = false;//3km配送不提示
                        }
                        if (carts.getOrderRuleTargets() != null && carts.getOrderRuleTargets().size() > 0) {
                            for (CartResponseData.OrderRuleTargets ruleBean : carts.getOrderRuleTargets()) {
                                // Row text is the action type in brackets followed by the rule
                                // name, e.g. action "A" and name "B" give "[A] B".
                                String text = "[" + ruleBean.getActionType() + "] " + ruleBean.getRuleName();
                                CartCommonPromoRule bean = new CartCommonPromoRule();
                                bean.setText(text);
                                bean.setRuleId(ruleBean.getRuleId());
                                bean.setActionType(ruleBean.getActionType());
                                bean.setRuleName(ruleBean.getRuleName());
                                bean.setType(ruleBean.getType());
                                bean.setUserFriendlyMessage(ruleBean.getUserFriendlyMessage());
                                bean.setPromotionLink(ruleBean.getPromotionLink());
                                datas.add(bean);
                                datas.addAll(ruleBean.getBuyItems());
                            }
                        }
                        datas.add(new CartDivider());
                    }

                }
            }
        }


        return datas;
    }


    /**
     * 价格计算
     *
     * @return
     */
    private double[] calculation() {
        // Returns seven values by index: 0 saved, 1 payable, 2 checked valid item rows, 3 checked
        // valid quantity, 4 all item rows, 5 delivery fee, 6 total quantity. updateView reads
        // indexes 0 to 4.
        double saved = 0;
        double pay = 0;
        double goodsTypeNum = 0;
        double goodsNum = 0;
        double yunFei = 0;
        int totalCount = 0;
        int productNumCarT = 0;
        for (Object object : mAdapter.getAllItem()) {

            //只有是商品item的 才进行加和
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                CartResponseData.BuyItems product = (CartResponseData.BuyItems) object;
                totalCount++;
                //没有失效的商品才可以去结算等等
                if (!"invalid".equals(product.getCartType())) {
                    if (product.isChecked()) {
                        goodsTypeNum++;//计算商品种类
                        goodsNum += StringUtils.stringToInt(product.getNumber());//计算商品数量
                    }
                }
                // Counted for every item row, checked or not, valid or not.
                productNumCarT +=StringUtils.stringToInt(product.getNumber());

            } else if (CartSectionAllItem.class.equals(object.getClass())) {
                //汇总项：计算运费、优惠金额和总金额
                CartSectionAllItem cartSectionAllItem = (CartSectionAllItem) object;
                yunFei = yunFei + cartSectionAllItem.getTotalDeliveryFee();
                //优惠金额计算
                saved = saved + StringUtils.stringToDouble(cartSectionAllItem.getTotalOrderProductPrice()) - StringUtils.stringToDouble(cartSectionAllItem.getTotalPayPrice());
                //总金额计算
                pay = pay + StringUtils.stringToDouble(cartSectionAllItem.getTotalPayPrice());
            }
        }

        return new double[]{saved, pay, goodsTypeNum, goodsNum, totalCount, yunFei,productNumCarT};
    }

    /**
     * 更新view
     */
    private void updateView() {
        //计算
        double[] values = calculation();
        // The saved label appears only for a positive amount; 20.5 is formatted as "20.50" before
        // ToolUtils processes it.
        if (values[0] > 0) {
            String yiSheng = "已省: ¥%.2f";
            String s = "" + ToolUtils.disposFloatStr(String.format(yiSheng, values[0]));
            mViewDataBinding.tvYiSheng.setText(s);
            mViewDataBinding.tvYiSheng.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.tvYiSheng.setVisibility(View.GONE);
        }

        String shiFu = "¥%.2f";
        mViewDataBinding.tvShiFu.setText(ToolUtils.disposFloatStr(String.format(shiFu, values[1])));

        // The checkout count is the checked quantity with no decimals, e.g. 3 items of quantity 2
        // show 6.
        String jie = "去结算(%.0f)";
        mViewDataBinding.btnJieSuan.setText(ToolUtils.disposFloatStr(String.format(jie, values[3])));

        //去结算按钮是否可用
        boolean jieSuanEnable = values[2] > 0;
        if (isShowUnSupport) {
            jieSuanEnable = false;
        }
        mViewDataBinding.btnJieSuan.setEnabled(jieSuanEnable);
        boolean quanXuanState = getQuanXuanState();
        Drawable isSelect;
        if (quanXuanState) {
            isSelect = getResources().getDrawable(R.drawable.checkbox_check);
        } else {
            isSelect = getResources().getDrawable(R.drawable.checkbox_nor);
        }
        // 这一步必须要做,否则不会显示.
        isSelect.setBounds(0, 0, isSelect.getMinimumWidth(), isSelect.getMinimumHeight());
        mViewDataBinding.rbQuanXuan.setCompoundDrawables(isSelect, null, null, null);
        // The tag is written as the string "true" or "false", which the select-all branches of
        // onClick read and flip.
        mViewDataBinding.rbQuanXuan.setTag(String.valueOf(quanXuanState));

        mViewDataBinding.rbQuanXuans.setCompoundDrawables(isSelect, null, null, null);
        mViewDataBinding.rbQuanXuans.setTag(String.valueOf(quanXuanState));

        // No item rows means an empty cart: header and footer are attached, both bottom bars and
        // the edit button are hidden, and the method returns before reading the edit tag or
        // updating the 3km banner.
        if (values[4] <= 0){
            //购物车为空
            mViewDataBinding.toolBar.toolbarTitle.setText("购物车");
            mViewDataBinding.rlJieSuan.setVisibility(View.GONE);
            mAdapter.addHeadAndFoot(headView,footView);
            mViewDataBinding.toolBar.toolbarSubtitle.setVisibility(View.GONE);
            mViewDataBinding.rlBianJi.setVisibility(View.GONE);
            return;
        }
        mAdapter.removeHeadView();
        mAdapter.addFootView(footView);
        mViewDataBinding.toolBar.toolbarSubtitle.setVisibility(View.VISIBLE);
        mViewDataBinding.shopGcLl.setVisibility(View.VISIBLE);

        // The Boolean tag set by initBar and edit decides which bottom bar shows: edit mode shows
        // rlBianJi, otherwise rlJieSuan.
        boolean isEdit = (boolean) mViewDataBinding.toolBar.toolbarSubtitle.getTag();

        mViewDataBinding.rlJieSuan.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        mViewDataBinding.rlBianJi.setVisibility(isEdit ? View.VISIBLE : View.GONE);

        //展示3km标题
        mViewDataBinding.rlTitleContainer.setVisibility(isShowUnSupport ? View.VISIBLE : View.GONE);

    }

    private boolean getQuanXuanState() {
        // Taken from the first summary row; a list without one, such as an empty cart, gives
        // false.
        boolean quanXuanState = false;
        for (Object object : mAdapter.getAllItem()) {
            if (CartSectionAllItem.class.equals(object.getClass())) {
                CartSectionAllItem cartSectionAllItem = (CartSectionAllItem) object;
                quanXuanState = cartSectionAllItem.isCheck();
                break;
            }
        }
        return quanXuanState;
    }

    /**
     * 删除结束后再更新
     *
     * @param products 要删除的商品
     */
    private void delete(final List<CartResponseData.BuyItems> products) {
        // An empty selection shows a toast and sends nothing.
        if (products.size() > 0) {
            //如果有商品进行删
            CustomDiaglog customDiaglog = new CustomDiaglog(getActivity(), "您确定删除已选择的商品吗？", "取消", "确认");
            customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                    String mName = "右滑商品删除";
                    OleStatService.onEvent(getActivity(), pageName, "shoppingcart_delete", mName);
                    // Swipe delete, the delete button and clearing invalid items all log the same
                    // event here; the returned cart rebuilds the list through baseRequestCallback.
                    ServiceManger.getInstance().removeCartItems(products, baseRequestCallback);
                }

                @Override
                public void onCanleClick() {

                }
            });
            customDiaglog.show();
            customDiaglog = null;

        } else {
            ToastUtil.showToast("请勾选要删除都商品");
        }
    }

    /**
     * @param ids 要收藏的id
     */
    private void collection(List<String> ids) {
        // The result listener is registered on the shared CollectionUtils instance after the
        // dialog has been shown.
        CollectionUtils.getInstance().showCollectionDialog(getActivity(), CollectionUtils.CollectionTypeEnum.GOODS_COLLECTION, ids);
        CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
            @Override
            public void onCollection(int state, int alearCollection) {
                ToastUtil.showToast("成功收藏到收藏夹");
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void updateNumByServer() {
        // Sends every item row with its current quantity in one request; edit calls it when edit
        // mode ends.
        String desc = "修改商品数量";
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_update_number", desc);
        List<CartResponseData.BuyItems> datas = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                CartResponseData.BuyItems product = (CartResponseData.BuyItems) object;
                datas.add(product);
            }
        }
        ServiceManger.getInstance().updateCartNum(datas, baseRequestCallback);
    }

    private void updateNumByServer(CartResponseData.BuyItems product) {
        // Single-item version used for quantity changes on one row; it logs the same event as the
        // full update.
        String desc = "修改商品数量";
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_update_number", desc);
        List<CartResponseData.BuyItems> datas = new ArrayList<>();
        datas.add(product);
        ServiceManger.getInstance().updateCartNum(datas, baseRequestCallback);
    }

    /**
     * 提示订单变化
     */
    private void showOrderChange() {
        // A one-button tip dialog built from string resources.
        String tipMsg = getString(R.string.str_order_change_tips);
        CommonDiaglog2 commonDiaglog2 = new CommonDiaglog2(getActivity(), getString(R.string.str_tips),
                tipMsg, getString(R.string.dialog_confirm), true, 1);
        commonDiaglog2.show();
    }

    // 侧滑删除
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Created per view type: rows whose adapter view type is 1 get one right-side delete item,
        // and all other rows get no swipe menu.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 仅对类型为 1 的条目添加删除菜单
            if (viewType == 1) {
                int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
                SwipeMenuItem swipeMenuItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.txt_df40df40)
                        .setText("删除")
                        .setTextSize(14)
                        .setTextColor(getResources().getColor(R.color.c_ffffff))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(swipeMenuItem);
            }
        }
    };

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed before the delete dialog opens.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            // -1 为右侧菜单
            if (direction == -1) {
                // Position 0 is the delete item added by swipeMenuCreator. The adapter position
                // indexes getAllItem directly and is cast to BuyItems, so view type 1 must mark
                // BuyItems rows at matching indices.
                if (menuPosition == 0) {
                    List<CartResponseData.BuyItems> products = new ArrayList<>();
                    CartResponseData.BuyItems product = (CartResponseData.BuyItems) mAdapter.getAllItem().get(adapterPosition);
                    products.add(product);
                    delete(products);
                }
            }
        }
    };

    /**
     * 点击选择地址
     */
    private void goToAddressList() {
        // from_page is set to "confirm_order", and the screen opens with a right-to-left slide.
        Intent intent = new Intent(getActivity(), GoodsAddressActivity.class);
        intent.putExtra("from_page", "confirm_order");
        startActivityForResult(intent, CHOOSE_ADDRESS_REQUEST_CODE);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }

    private void checkItems(CartResponseData.CollectResult bean){
        // One request entry per item in the group, holding its object type, product id and sku id.
        List<CheckItemRequest> requestData = new ArrayList<>();
        for (CartResponseData.Items item :bean.getItems()){
            CheckItemRequest request = new CheckItemRequest(item.getObjType(),item.getProductId(),item.getSkuId());
            requestData.add(request);
        }
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("items", requestData);
        ServiceManger.getInstance().checkItemsBeforeAddOrder(requestMap, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSuccess(BaseResponseData result) {
                // The success code opens the matching confirm-order screen; any other code, or a
                // null result, shows the invalid-goods tip, whose confirm reloads the cart.
                if (result != null && "S0A00000".equals(result.getRETURN_CODE())) {
                   goToJieSuanActivity(bean);
                } else {
                    showDialogTip();
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFailed(String msg) {
                // Network failures fall through to the base callback, and neither screen nor
                // dialog is opened.
                super.onFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);

            }
        });
    }

    public void showWhiteAlertDialog(String title, String content, String confimTxt, boolean cancelable, boolean isCantce, CommonDiaglog2.OnConfimClickListerner listener) {
        // No dialog is shown when the fragment has left its activity or that activity is no
        // longer in the stack.
        if(getActivity() == null || !BaseApplication.getInstance().activityInStack(getActivity().getClass()))
            return;

        // The last argument 1 is passed through unchanged, as in showOrderChange.
        CommonDiaglog2 commonDiaglog2 = new CommonDiaglog2(getActivity(), title,
                content, confimTxt, cancelable,1);
        commonDiaglog2.setOnConfimClickListerner(listener);
        // With isCantce true the cancel button is hidden, leaving only the confirm button.
        if (isCantce) {
            commonDiaglog2.setCancleHide();
        }
        commonDiaglog2.show();
        commonDiaglog2 = null;
    }

    private void showDialogTip(){
        // Shown when the pre-order check does not return success; confirming reloads the cart so
        // the changed items appear.
        showWhiteAlertDialog("提醒", "部分商品已经失效，无法生成订单\n请确认后重新提交", "好的", true, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnCancelfimClick() {

            }

            @Override
            public void OnConfimClick() {
                //重新请求购物车数据
                ServiceManger.getInstance().getCart(baseRequestCallback);
            }
        });
    }
}
