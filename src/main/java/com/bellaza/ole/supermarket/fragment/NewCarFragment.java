/*
 * Shows the shopping cart. It first shows the last cached cart reply, then asks the server for the
 * cart. Each reply is flattened by parseData into one mixed list of a totals row, section headers,
 * item rows, promotion rules and dividers, which NewShoppingCartAdapter displays. Cart replies
 * from loading, checking, changing quantities or deleting all go through a callback that caches
 * the reply, rebuilds that list and calls updateView; calculation, getQuanXuanState and the click
 * handlers all read the same adapter list. Checkout picks one collect group, directly or through a
 * popup, and validates its items before opening a confirm-order screen.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.MainActivity;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives toolbar and bottom-bar clicks, row clicks from the swipe list, per-row callbacks from
 * the cart adapter, and the chosen pay group from the popup's PayTypeAdapter.
 */
public class NewCarFragment extends OleBaseFragment implements View.OnClickListener, SwipeItemClickListener, NewShoppingCartAdapter.OnCartListener, PayTypeAdapter.onListener {
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarSubtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.rlBianJi)
    RelativeLayout rlBianJi;
    @BindView(R.id.btnDel)
    Button btnDel;
    @BindView(R.id.btnCollection)
    Button btnCollection;
    @BindView(R.id.rlJieSuan)
    RelativeLayout rlJieSuan;
    @BindView(R.id.rbQuanXuan)
    TextView rbQuanXuan;
    @BindView(R.id.btnJieSuan)
    Button btnJieSuan;
    @BindView(R.id.tvYiSheng)
    TextView tvYiSheng;
    @BindView(R.id.tvShiFu)
    TextView tvShiFu;
    @BindView(R.id.rbQuanXuans)
    TextView rbQuanXuans;
    @BindView(R.id.shopGcLl)
    LinearLayout shopGcLl;
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_title_cancel)
    ImageView ivTitleCancel;
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitleContainer;

    /**
     * Feeds the two-column grid of recommended goods in the footer view.
     */
    private HotGoodsListAdapter adapter;
    private RecyclerView recommendGoodsRv;
    private Unbinder unbinder;
    private NewShoppingCartAdapter mAdapter;
    /**
     * Evaluated when the fragment instance is constructed, so it keeps the user id read at that
     * moment for every later cache read and write.
     */
    private final String cacheKey = "cache_shoppingcart_" + OleCacheUtils.fetchUserId();
    private View headView;
    private View footView, buyNowView;
    private final String pageName = "pageview_shoppingcart";
    private List<HotGoodsResponse.HotGoodsBean> recommendProductBean = new ArrayList<>();
    private boolean isContainRecommend = false;//购物车页面是否已经存在推荐商品
    private boolean isFromRecommend = false;//是否是从推荐的点击添加车，然后更新到购物车
    /**
     * Set by parseData; while true, updateView keeps the checkout button disabled even if items
     * are checked.
     */
    private boolean isShowUnSupport = false;
    /**
     * Total quantity of every item row, including invalid ones, written by calculation and shown
     * in the toolbar title as "购物车(n)".
     */
    private int carNum = 0;
    /**
     * mAdapters and mPopupWindow are only created by showPayType; OnListener dismisses
     * mPopupWindow, so it depends on showPayType having run first.
     */
    private PayTypeAdapter mAdapters;
    private PopupWindow mPopupWindow;
    /**
     * Request code that goToAddressList uses when it opens the address list for a result.
     */
    private static final int CHOOSE_ADDRESS_REQUEST_CODE = 10036;

    public NewCarFragment() {
    }

    public static NewCarFragment newInstance() {
        NewCarFragment fragment = new NewCarFragment();
        // Gives the fragment an empty arguments bundle so getArguments is non-null from the start.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_car, container, false);
        // Binding must come before initBar and initView, because both use the bound views right
        // away.
        unbinder = ButterKnife.bind(this, view);
        // initBar sets the subtitle's Boolean tag to false; updateView casts that tag, so initBar
        // has to run before the first updateView.
        initBar();
        getActivity().getWindow().setSoftInputMode(131072);
        initView();
        // Draws the cached cart at once; the server reply redraws it later through
        // baseRequestCallback.
        updateView();
        return view;
    }

    private void initView() {
        btnJieSuan.setOnClickListener(this);
        rbQuanXuan.setOnClickListener(this);
        rbQuanXuans.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnCollection.setOnClickListener(this);

        swipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Top of the first visible child; a negative value means the list is scrolled,
                // e.g. -20 px disables pull-to-refresh so it only starts at the top of the list.
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the cart and the recommended-goods header.
                isFromRecommend = false;
                ServiceManger.getInstance().getCart(baseRequestCallback);
                getRecommedProduct();
            }
        });

        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeMenuRecyclerView.setSwipeItemClickListener(this);
        // The cached reply is read before any network call, so the list starts with the last
        // successful cart instead of being blank.
        CartResponseData cartBaseBean = (CartResponseData) SerializableManager.readSerializable(mContext, cacheKey);
        // headView and footView are swapped in and out by updateView: an empty cart shows both, a
        // non-empty cart shows only the footer.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptygc_head, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptygc_foot, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        List allItem = parseData(cartBaseBean);

        mAdapter = new NewShoppingCartAdapter(allItem, getActivity());
        mAdapter.setListener(this);
        // Stable ids let the RecyclerView keep the same rows across the full-list replacements
        // that each reply triggers.
        mAdapter.setHasStableIds(true);
        swipeMenuRecyclerView.setAdapter(mAdapter);

        // Together with the request in onStart, the first showing of the fragment sends two cart
        // requests.
        ServiceManger.getInstance().getCart(baseRequestCallback);
        getRecommedProduct();

        // Posted so the spinner is switched on after the layout has been attached; the callbacks
        // switch it off on success or failure.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // Binds the static hot-goods list held by MainActivity; getRecommedProduct later rebinds
        // the same list.
        adapter = new HotGoodsListAdapter(mContext, MainActivity.mHotGoodsBeanList);
        adapter.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(HotGoodsResponse.HotGoodsBean bean, int position) {
                // Opens the product detail for a recommended item for a result, tagging it as
                // entered from the cart.
                startActivityForResult(new Intent(mContext, ProductDetailActivity.class).putExtra("productId", bean.getId()).putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart)), 10033);
            }
        });
        recommendGoodsRv = (RecyclerView) footView.findViewById(R.id.recommendGoodsRv);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recommendGoodsRv.setLayoutManager(layoutManager);
        recommendGoodsRv.setHasFixedSize(true);
        recommendGoodsRv.setAdapter(adapter);
        // Two columns with w10 spacing, matching the span count of the GridLayoutManager above.
        recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true, true));
        recommendGoodsRv.setItemAnimator(new DefaultItemAnimator());
        // The title container starts hidden; the cancel icon hides it again if it has been made
        // visible.
        rlTitleContainer.setVisibility(View.GONE);
        ivTitleCancel.setOnClickListener(this);

    }

    /**
     * 删除的recyclerview菜单创建
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Builds a menu only for rows of view type 1, as a single red right-side delete button
        // dp_72 wide and full row height; rows of any other view type get no swipe menu.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int i) {
            if (i == 1) {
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
    /**
     * 将购物车数据解析为列表项
     *
     * @param bean
     * @return
     */
    private List parseData(CartResponseData bean) {
        // Builds the list in this order: one CartSectionAllItem with the summed totals, then for
        // each cart its CartSectionItem, its buy items, each promotion rule followed by that
        // rule's items, and a CartDivider. The list stays empty when the reply is null, its return
        // code does not match, or no carts are left.
        List allItem = new ArrayList<>();

        if (bean != null && "S0A00000".equals(bean.getRETURN_CODE())) {
            if (bean.getRETURN_DATA() != null && bean.getRETURN_DATA().getCarts() != null) {
                List<CartResponseData.Carts> carts = bean.getRETURN_DATA().getCarts();

                // Removes "integral" carts from the reply's own list; the i-- keeps the index on
                // the element that shifted down. Example: [integral, integral, threekm] removes
                // index 0 twice and then keeps threekm.
                if(carts.size() >0){
                    for (int i = 0; i <carts.size() ; i++) {
                        if(carts.get(i).getCartType().equals("integral")){
                            carts.remove(i--);
                        }
                    }
                }

                if (carts != null && carts.size() > 0) {
                    boolean isdelieverAllow = true;
                    String isthreekmdelivery = bean.getRETURN_DATA().getIsThreekmDelivery();
                    // A flag of "N" disables every section and item row and raises
                    // isShowUnSupport; any other value, or none, clears it.
                    if (!TextUtils.isEmpty(isthreekmdelivery) && "N".equals(isthreekmdelivery)) {
                        //显示不支持配送提示
                        isdelieverAllow = false;
                        isShowUnSupport = true;
                    } else {
                        isShowUnSupport = false;
                    }

                    // Sums the server totals of all remaining carts. Prices arrive as strings,
                    // e.g. "12.5" and "3.0" give orderFee 15.5, stored back as the string "15.5"
                    // for calculation to parse.
                    float deliveryFee = 0;
                    double orderFee = 0;
                    double totalPrice = 0;
                    double taxFee = 0;
                    for (CartResponseData.Carts cartBean : carts) {
                        deliveryFee += cartBean.getTotalDeliveryFee();
                        orderFee += Double.valueOf(cartBean.getTotalOrderProductPrice());
                        totalPrice += Double.valueOf(cartBean.getTotalPayPrice());
                        taxFee+=Double.valueOf(cartBean.getTotalTaxPrice());

                    }
                    CartSectionAllItem cartSectionAllItem = new CartSectionAllItem();
                    // The select-all state comes from the server's allChecked flag, not from the
                    // individual rows.
                    cartSectionAllItem.setCheck(bean.getRETURN_DATA().isAllChecked());
                    cartSectionAllItem.setText(getString(R.string.point_all));
                    cartSectionAllItem.setTotalDeliveryFee(deliveryFee);
                    cartSectionAllItem.setTotalOrderProductPrice(orderFee + "");
                    cartSectionAllItem.setTotalPayPrice(totalPrice + "");
                    cartSectionAllItem.setTotalTaxPrice(taxFee+"");
                    allItem.add(cartSectionAllItem);
                    for (CartResponseData.Carts cartInfo : carts) {

                        if(!"integral".equals(cartInfo.getCartType())) {
                            CartSectionItem cartSectionItem = new CartSectionItem();
                            cartSectionItem.setCartId(cartInfo.getCartId());
                            cartSectionItem.setCartType(cartInfo.getCartType());
                            cartSectionItem.setText(cartInfo.getCartName());
                            cartSectionItem.setCheck(cartInfo.isAllChecked());
                            cartSectionItem.setRemainMoney(cartInfo.getRemainMoney());
                            cartSectionItem.setFreeFreightMoney(cartInfo.getFreeFreightMoney());
                            cartSectionItem.setDeliveryRuleTip(cartInfo.getDeliveryRuleTip());
                            cartSectionItem.setDeliveryRuleTipExplain(cartInfo.getDeliveryRuleTipExplain());
                            //每个购物车分组是否可用
                            cartSectionItem.setEnable(isdelieverAllow);

                            allItem.add(cartSectionItem);

                            //该购物车是否需要显示不支持配送的判断条件
                            boolean isNeedCheck = true;
                            // Items with no cart type inherit their cart's type, so later type
                            // checks in onSlectionCartKey, calculation and onItemClick see a
                            // value.
                            List<CartResponseData.BuyItems> buyItems = cartInfo.getBuyItems();
                            if (buyItems != null && buyItems.size() > 0) {
                                for (CartResponseData.BuyItems buyItem : buyItems) {
                                    if(!"integralBuy".equals(buyItem.getCartType())) {
                                        buyItem.setEnable(isdelieverAllow);
                                        if (TextUtils.isEmpty(buyItem.getCartType())) {
                                            buyItem.setCartType(cartInfo.getCartType());
                                        }
                                        //判断是否是3km商品类型且被选中
                                        if (isShowUnSupport && "threekm".equals(buyItem.getCartType())) {
                                            if (buyItem.isChecked()) {
                                                isNeedCheck = false;
                                            }
                                        }
                                    }
                                }

                                // Adds the whole item list, including integralBuy items, which
                                // were skipped by the enable and type steps above.
                                allItem.addAll(cartInfo.getBuyItems());
                            }
                            //进行配送不支持与否判断
                            if (isNeedCheck && "threekm".equals(cartInfo.getCartType())) {
                                isShowUnSupport = false;
                            }

                            //购物车规则的提示
                            if (cartInfo.getOrderRuleTargets() != null && cartInfo.getOrderRuleTargets().size() > 0) {
                                for (CartResponseData.OrderRuleTargets target : cartInfo.getOrderRuleTargets()) {
                                    // Label shown on the rule row, e.g. action type "gift" and
                                    // rule name "Buy 2" give "[gift] Buy 2".
                                    String ruleTips = "[" + target.getActionType() + "]" + " " + target.getRuleName();
                                    CartCommonPromoRule promoRule = new CartCommonPromoRule();
                                    promoRule.setText(ruleTips);
                                    promoRule.setRuleId(target.getRuleId());
                                    promoRule.setActionType(target.getActionType());
                                    promoRule.setRuleName(target.getRuleName());
                                    promoRule.setType(target.getType());
                                    promoRule.setUserFriendlyMessage(target.getUserFriendlyMessage());
                                    promoRule.setPromotionLink(target.getPromotionLink());
                                    allItem.add(promoRule);
                                    // The rule's own items follow directly under their rule row.
                                    allItem.addAll(target.getBuyItems());
                                }
                            }
                            allItem.add(new CartDivider());
                        }
                    }

                }

            }

        }

        return allItem;
    }

    /**
     * 删除请求
     *
     * @param delIds
     */
    private void delete(final List<CartResponseData.BuyItems> delIds) {
        // Shared by the bulk delete button, the swipe delete and onClearCart: a non-empty list
        // asks for confirmation, and only on confirm is removeCartItems sent, with
        // baseRequestCallbacks handling the reply; an empty list only shows a toast.
        if (delIds.size() > 0) {
            CustomDiaglog customDiaglog = new CustomDiaglog(getActivity(), "您确定删除已选择的商品吗？", "取消", "确认").setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                    OleStatService.onEvent(getActivity(), pageName, "shoppingcart_delete","右滑商品删除");
                    ServiceManger.getInstance().removeCartItems(delIds, baseRequestCallbacks);
                }

                @Override
                public void onCanleClick() {

                }
            });
            customDiaglog.show();
        } else {
            ToastUtil.showToast("请勾选要删除都商品");
        }

    }

    private void initBar() {
        // At this point carNum is still 0; updateView resets the title with the real count after
        // calculation.
        toolbarTitle.setText("购物车("+carNum+")");
        toolbarSubtitle.setOnClickListener(this);
        // Boolean tag: false means the normal checkout bar, true means edit mode with the delete
        // and collect bar.
        toolbarSubtitle.setTag(false);
        toolbarSubtitle.setText("编辑");
    }


    private void edit() {
        // Flips the Boolean tag set by initBar and passes the new mode to the adapter before
        // updateView redraws the bars.
        boolean isEdit = !(Boolean) toolbarSubtitle.getTag();
        toolbarSubtitle.setTag(isEdit);
        toolbarSubtitle.setText(isEdit ? "完成" : "编辑");
        mAdapter.updateEditMode(isEdit);
        updateView();
        if (!isEdit) {
            // Leaving edit mode sends every item's quantity in one request, so counts changed
            // while editing reach the server here.
            updateNumByServer();
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_finish", "完成编辑");
        } else {
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_update", "点击编辑购物车");
        }
    }

    private void updateNumByServer() {
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_update_number", "修改商品数量");
        List<CartResponseData.BuyItems> buyItemslist = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            // Compares the exact class, so only rows whose runtime class is BuyItems itself are
            // sent.
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                buyItemslist.add((CartResponseData.BuyItems) object);
            }
        }
        ServiceManger.getInstance().updateCartNum(buyItemslist, baseRequestCallback);
    }

    /**
     * Single-row variant used by onItemUpdateNumber; the reply rebuilds the whole list through
     * baseRequestCallback.
     */
    private void updateNumByServer(CartResponseData.BuyItems buyItems) {
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_update_number", "修改商品数量");
        List<CartResponseData.BuyItems> buyItemsList = new ArrayList<>();
        buyItemsList.add(buyItems);
        ServiceManger.getInstance().updateCartNum(buyItemsList, baseRequestCallback);

    }

    /**
     * 刷新购物车的事件
     * @param type
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String type) {
        // "refreshGwc" only reloads; the recommendation event also marks that recommended goods
        // are present before reloading. Events arrive on the main thread, so the callbacks may
        // touch views.
        if("refreshGwc".equals(type)){
            ServiceManger.getInstance().getCart(baseRequestCallback);
        }else if ("event_refresh_cart_by_recommend".equals(type)) {
            isContainRecommend = true;
            ServiceManger.getInstance().getCart(baseRequestCallback);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads the cart each time the fragment starts, e.g. when returning from product detail
        // or checkout.
        ServiceManger.getInstance().getCart(baseRequestCallback);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbarSubtitle:
                edit();
                break;
            case R.id.rbQuanXuans:
                // The tag is the string "true" or "false" written by updateView. Example: "false"
                // gives check = true, the tag becomes "true" and "T" is sent for every item row in
                // the list, whatever its current state.
                boolean check = "false".equalsIgnoreCase((String) v.getTag());
                v.setTag(check ? "true" : "false");
                mAdapter.setAllCheck(check);

                Map<String, Object> params = new HashMap<>(2);
                params.put("checked", check ? "T" : "F");
                List<CheckCartRequest> list = new ArrayList<>();
                for (Object item : mAdapter.getAllItem()) {
                    if (item instanceof CartResponseData.BuyItems) {
                        CartResponseData.BuyItems buyItems1 = (CartResponseData.BuyItems) item;
                        CheckCartRequest cartRequest = new CheckCartRequest(buyItems1.getCartId(), buyItems1.getItemId());
                        list.add(cartRequest);
                    }
                }
                params.put("items", list);
                ServiceManger.getInstance().checkCartList(params, baseRequestCallback);
                // Redraws at once from the local change; the server reply then rebuilds the list
                // again.
                updateView();
                break;
            case R.id.rbQuanXuan:
                // Same toggle as above, but it only changes selection in the adapter and sends no
                // request.
                boolean check1 = "false".equalsIgnoreCase((String) v.getTag());
                v.setTag(check1 ? "true" : "false");
                mAdapter.setAllCheck(check1);
                updateView();
                break;
            case R.id.tv_address:
                goToAddressList();
                break;
            case R.id.btnJieSuan:

                OleStatService.onEvent(getActivity(), pageName, "shoppingcart_to_pay_order", "点击结算");

                // Stops checkout early with a toast when no network is available.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.showToast(mContext, "亲,请开启网络哟!");
                    return;
                }
                try {
                    // Uses the collect groups of the last reply stored in the adapter and drops
                    // "integral" groups in place, again with i-- to stay on the shifted element.
                    // More than one group opens the chooser, exactly one goes straight to
                    // validation, none does nothing. A NullPointerException anywhere in this block
                    // ends the click without a message.
                    CartResponseData.RETURN_DATA pickGroup = mAdapter.getAllData();
                    if(pickGroup.getCollectResult()==null||pickGroup.getCollectResult().size()==0){
                        return;
                    }
                    for (int i = 0; i <pickGroup.getCollectResult().size() ; i++) {
                        if( pickGroup.getCollectResult().get(i).getCollectType().equals("integral")){
                            pickGroup.getCollectResult().remove(i--);
                        }
                    }
                    if (pickGroup.getCollectResult().size() > 1) {
                        showPayType(pickGroup.getCollectResult());

                    } else if (pickGroup.getCollectResult().size() == 1) {
                        checkItems(pickGroup.getCollectResult().get(0));
                    }
                } catch (NullPointerException e) {

                }

                break;
            case R.id.btnCollection:
                // Gathers product ids of checked rows; nothing checked only shows a toast.
                List<String> newCollectionLists = new ArrayList<>();
                for (Object object1 : mAdapter.getAllItem()) {

                    if (CartResponseData.BuyItems.class.equals(object1.getClass())) {
                        if (((CartResponseData.BuyItems) object1).isChecked()) {
                            newCollectionLists.add(((CartResponseData.BuyItems) object1).getProductId());
                        }
                    }
                }

                if (newCollectionLists.size() > 0) {
                    collection(newCollectionLists);
                } else {
                    ToastUtil.showToast("请选择收藏的商品");
                }

                break;

            case R.id.btnDel:
                List<CartResponseData.BuyItems> delList = new ArrayList<>();
                // Collects every checked item row; delete then confirms, or shows a toast when the
                // list is empty.
                for (int i = 0; i < mAdapter.getAllItem().size(); i++) {

                    Object object = mAdapter.getAllItem().get(i);

                    if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                        if (((CartResponseData.BuyItems) object).isChecked()) {
                            delList.add((CartResponseData.BuyItems) object);
                        }
                    }
                }

                delete(delList);
                break;
            case R.id.iv_title_cancel:

                rlTitleContainer.setVisibility(View.GONE);
                break;
        }

    }
    private void showPayType(List<CartResponseData.CollectResult> collectResult) {
        // Builds a new full-screen, focusable popup on each call, anchored at the bottom of the
        // window. The user's choice comes back through OnListener, and the cancel text only
        // dismisses the popup.
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay_type, null);
        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mAdapters = new PayTypeAdapter(getActivity(), collectResult);
        MyListView dialog_pay_list = (MyListView) buyNowView.findViewById(R.id.dialog_pay_list);
        dialog_pay_list.setAdapter(mAdapters);
        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mAdapters.setListener(this);
    }

    private void updateView() {

        // Indexes used below: 0 saved amount, 1 payable amount, 2 checked lines, 3 checked
        // quantity, 4 item rows.
        double[] prices = calculation();
        toolbarTitle.setText("购物车("+carNum+")");
        if (prices[0] > 0) {
            // Shown only when something is saved, e.g. prices[0] = 14.5 gives "已省: ¥14.50"; %.2f
            // follows the default locale.
            String price = "" + ToolUtils.disposFloatStr(String.format("已省: ¥%.2f", prices[0]));
            tvYiSheng.setText(price);
            tvYiSheng.setVisibility(View.VISIBLE);
        } else {
            tvYiSheng.setVisibility(View.GONE);
        }

        tvShiFu.setText("¥" + Arith.convert(prices[1]));
        // The button shows the checked quantity, e.g. two checked items with counts 2 and 3 give
        // "去结算(5)".
        btnJieSuan.setText(ToolUtils.disposFloatStr(String.format("去结算(%.0f)", prices[3])));
        // Checkout needs at least one checked, valid line and no delivery restriction; e.g. 2
        // checked lines with isShowUnSupport true still disable the button.
        boolean b = prices[2] > 0 && !isShowUnSupport;
        btnJieSuan.setEnabled(b);

        boolean stateQuarXuan = getQuanXuanState();
        // One drawable, sized to its minimum bounds, serves both select-all views; their tags get
        // the string form that onClick parses.
        Drawable drawable = getResources().getDrawable(stateQuarXuan ? R.drawable.checkbox_check : R.drawable.checkbox_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rbQuanXuan.setCompoundDrawables(drawable, null, null, null);
        rbQuanXuan.setTag(String.valueOf(stateQuarXuan));

        rbQuanXuans.setCompoundDrawables(drawable, null, null, null);
        rbQuanXuans.setTag(String.valueOf(stateQuarXuan));

        // No item rows means the empty layout: title without a count, both bars and the edit
        // button hidden, and both the empty header and the footer added.
        if (prices[4] <= 0) {
            toolbarTitle.setText("购物车");
            rlJieSuan.setVisibility(View.GONE);
            mAdapter.addHeadAndFoot(headView, footView);
            toolbarSubtitle.setVisibility(View.GONE);
            rlBianJi.setVisibility(View.GONE);
        } else {
            // A non-empty cart drops the empty header but keeps the recommendation footer.
            mAdapter.removeHeadView();
            mAdapter.addFootView(footView);
            toolbarSubtitle.setVisibility(View.VISIBLE);
            shopGcLl.setVisibility(View.VISIBLE);
            // Casts the Boolean tag set by initBar and edit; true shows the edit bar, false shows
            // the checkout bar.
            boolean aBoolean = (boolean) toolbarSubtitle.getTag();
            rlJieSuan.setVisibility(aBoolean ? View.GONE : View.VISIBLE);
            rlBianJi.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * 计算已省金额、实付金额、选中商品数及件数、商品条目数、运费和商品总数
     */
    private double[] calculation() {
        int j = 0;
        double totalNum = 0;
        double num = 0;
        double sumPrice = 0;
        double deliverFee=0;
        double yiSheng = 0;
        int i = 0;
        for (Object object : mAdapter.getAllItem()) {
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
                i++;
                //invalid状态不计算其中,选中的item
                if(!"invalid".equals(buyItems.getCartType())) {
                    if (buyItems.isChecked()) {
                        int number = StringUtils.stringToInt(buyItems.getNumber());
                        totalNum++;
                        num += number;
                    }
                }
                int intNumber=StringUtils.stringToInt(buyItems.getNumber());
                j+=intNumber;

            }
            if (CartSectionAllItem.class.equals(object.getClass())) {
                CartSectionAllItem cartSectionAllItem = (CartSectionAllItem) object;
                deliverFee+=cartSectionAllItem.getTotalDeliveryFee();

                double oldPrice = StringUtils.stringToDouble(cartSectionAllItem.getTotalOrderProductPrice());
                double newPrice = StringUtils.stringToDouble(cartSectionAllItem.getTotalPayPrice());
                sumPrice += newPrice;

                yiSheng += (oldPrice - newPrice);
            }
        }
        // Side effect: refreshes the count that updateView puts into the title.
        carNum=j;//所有商品总数
        return new double[]{yiSheng, sumPrice, totalNum, num,i,deliverFee,j};
    }

    private boolean getQuanXuanState() {

        // The state is the first CartSectionAllItem's flag; parseData puts at most one in the
        // list, and an empty cart yields false.
        for (Object object : mAdapter.getAllItem()) {
            if (CartSectionAllItem.class.equals(object.getClass())) {
                return ((CartSectionAllItem) object).isCheck();
            }
        }
        return false;
    }

    private void getRecommedProduct() {

        // A new header view is inflated on every call and handed to the hot-goods adapter,
        // replacing the one before; this runs after every successful cart reply.
        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_recomendproduct_head, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.setHeadView(headView);
        adapter.setData(MainActivity.mHotGoodsBeanList);
    }

    /**
     * Handles delete replies only: the same steps as baseRequestCallback plus a "删除成功" toast.
     */
    private BaseRequestCallback<CartResponseData> baseRequestCallbacks = new BaseRequestCallback<CartResponseData>() {
        @Override
        public void onSubscribe(Disposable d) {
            // Hands the subscription to the base fragment's addDisposable.
            addDisposable(d);

        }

        @Override
        public void onSuccess(CartResponseData cartBaseBean) {

            if (cartBaseBean != null && "S0A00000".equals(cartBaseBean.getRETURN_CODE())) {
                SerializableManager.saveSerializable(mContext, cartBaseBean, cacheKey);

                ToastUtil.showToast("删除成功");
                List basBeans = parseData(cartBaseBean);
                mAdapter.setAllItem(basBeans);
                mAdapter.setAllData(cartBaseBean.getRETURN_DATA());
                swipeRefreshLayout.setRefreshing(false);
                updateView();
                getRecommedProduct();
            } else {
                // A null reply or a non-matching code goes to onFailed, which only stops the
                // spinner; the message is not shown.
                onFailed(cartBaseBean == null ? "数据解析失败" : cartBaseBean.getRETURN_DESC());
            }
        }

        @Override
        public void onFailed(String msg) {
            swipeRefreshLayout.setRefreshing(false);
        }
    };

    /**
     * 删除的recyclerview菜单单击事件
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu first, so the row slides back before any confirmation dialog
            // appears.
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();

            // -1 为右侧菜单
            if (direction == -1) {
                if (position == 0) {

                    List<CartResponseData.BuyItems> delList = new ArrayList<>();
                    delList.add((CartResponseData.BuyItems) mAdapter.getAllItem().get(adapterPosition));

                    delete(delList);
                }
            }

        }
    };

    /**
     * Shared by the cart load, the check requests and the quantity updates, so each of these ends
     * with a full rebuild of the list from the server's reply.
     */
    private BaseRequestCallback<CartResponseData> baseRequestCallback = new BaseRequestCallback<CartResponseData>() {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onSuccess(CartResponseData cartBaseBean) {

            // The reply is cached only after its return code is checked.
            if (cartBaseBean != null && "S0A00000".equals(cartBaseBean.getRETURN_CODE())) {
                SerializableManager.saveSerializable(mContext, cartBaseBean, cacheKey);
                List basBeans = parseData(cartBaseBean);
                mAdapter.setAllItem(basBeans);
                mAdapter.setAllData(cartBaseBean.getRETURN_DATA());
                swipeRefreshLayout.setRefreshing(false);
                updateView();
                getRecommedProduct();
            } else {
                onFailed(cartBaseBean == null ? "数据解析失败" : cartBaseBean.getRETURN_DESC());
            }
        }

        @Override
        public void onFailed(String msg) {
            swipeRefreshLayout.setRefreshing(false);
        }

    };



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cancels any timers the adapter runs for its rows.
        EventBus.getDefault().unregister(this);
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

    @Override
    public void onItemCheck(int position, Object item) {
        // Sends this one item's current checked value as "T" or "F"; the reply rebuilds the whole
        // list.
        CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) item;
        if (buyItem != null) {
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_select_product", "选择商品");
            Map<String, Object> params = new HashMap<>(2);
            params.put("checked", buyItem.getChecked() ? "T" : "F");
            List<CheckCartRequest> list = new ArrayList<>();
            CheckCartRequest cartRequest = new CheckCartRequest(buyItem.getCartId(), buyItem.getItemId());
            list.add(cartRequest);
            params.put("items", list);
            ServiceManger.getInstance().checkCartList(params, baseRequestCallback);
        }
    }

    @Override
    public void onSectionCheck(String cartId, boolean checked) {
        // Builds the request from every item row in the list, each marked with the given flag.
        Map<String, Object> params = new HashMap<>(2);
        params.put("checked", checked ? "T" : "F");

        List<CheckCartRequest> list = new ArrayList<>();
        for (Object item : mAdapter.getAllItem()) {
            if (item instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems1 = (CartResponseData.BuyItems) item;
                CheckCartRequest cartRequest = new CheckCartRequest(buyItems1.getCartId(), buyItems1.getItemId());
                list.add(cartRequest);
            }
        }
        params.put("items", list);
        ServiceManger.getInstance().checkCartList(params, baseRequestCallback);
    }

    @Override
    public void onRuleClick(Object item) {
        CartCommonPromoRule rule = (CartCommonPromoRule) item;
        // Opens the promotion page only when the rule has a non-empty link.
        if(rule!=null && !TextUtils.isEmpty(rule.getPromotionLink())){
            Intent intent = new Intent(mContext,HwDetailActivity.class);
            intent.putExtra("param0",rule.getPromotionLink());
            startActivity(intent);
        }
    }

    @Override
    public void onItemUpdateNumber(int position, Object item) {
        // Quantity updates that arrive while the list is scrolling or computing its layout are
        // dropped, so no request is sent from those passes.
        if (swipeMenuRecyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE || swipeMenuRecyclerView.isComputingLayout()) {
            return;
        }
        CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) item;
        updateNumByServer(buyItem);
    }

    @Override
    public void onItemLowStocks(int position, Object item) {
        ToastUtil.showToast(mContext, "当前商品库存不足");
    }

    @Override
    public void onClearCart() {
        // Gathers every row whose cart type is "invalid"; delete then confirms, or shows a toast
        // when there is none.
        List delList = new ArrayList();
        for (Object object : mAdapter.getAllItem()) {
            //如果item为购物车里面的商品,并且状态为invalid
            if (object instanceof CartResponseData.BuyItems) {
                String cartType = ((CartResponseData.BuyItems) object).getCartType();
                if ("invalid".equals(cartType)) {
                    delList.add(object);
                }
            }
        }

        delete(delList);
    }

    @Override
    public void onSlectionCartKey(String cartkey, boolean ischecked) {
        // Sends every item row whose normalized type equals cartkey, with the given flag.
        Map<String, Object> params = new HashMap<>(2);
        params.put("checked", ischecked ? "T" : "F");

        List<CheckCartRequest> list = new ArrayList<>();
        for (Object item : mAdapter.getAllItem()) {
            if (item instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems1 = (CartResponseData.BuyItems) item;

                //3km及预售3km归为极速类型，同城预售归为同城类型
                if("threekm".equals(buyItems1.getCartType())||"preSaleThreekm".equals(buyItems1.getCartType())){
                    buyItems1.setCartType("topspeed");
                }else if("sameCityPreSale".equals(buyItems1.getCartType())){
                    buyItems1.setCartType("sameCity");
                }

                if(cartkey.equals(buyItems1.getCartType())){
                    CheckCartRequest cartRequest = new CheckCartRequest(buyItems1.getCartId(), buyItems1.getItemId());
                    list.add(cartRequest);
                }

            }
        }
        params.put("items", list);
        ServiceManger.getInstance().checkCartList(params, baseRequestCallback);
    }

    @Override
    public void showDeliveryDirection(String tips) {
        // Both handlers are empty; the dialog only shows the delivery tips.
        CommonDiaglog2.OnConfimClickListerner onConfimClickListerner = new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {

            }

            @Override
            public void OnCancelfimClick() {

            }
        };
        String title = getString(R.string.str_post_direction);
        String content = tips;
        String rightText = getString(R.string.str_know);
        boolean isFullScreen = true;
        boolean canCleanHide = true;
        showWhiteAlertDialog(title, content, rightText, isFullScreen, canCleanHide, onConfimClickListerner);
    }

    @Override
    public void OnListener(CartResponseData.CollectResult  pickGroup) {
        // Reached from the pay-type popup, so mPopupWindow is set; the popup is closed before the
        // chosen group is validated.
        mPopupWindow.dismiss();
        checkItems(pickGroup);
    }
    /**
     * 提交订单前校验商品
     *
     * @param pickGroup
     */
    private void checkItems(final CartResponseData.CollectResult pickGroup) {

        // Sends each item's object type, product id and sku id for validation. A reply with any
        // return code opens the confirm screen; onFailed adds nothing to the base class.
        List<CheckItemRequest> list = new ArrayList<>();
        for (CartResponseData.Items item : pickGroup.getItems()) {
            CheckItemRequest cartRequest = new CheckItemRequest(item.getObjType(), item.getProductId(), item.getSkuId());
            list.add(cartRequest);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("items", list);
        ServiceManger.getInstance().checkItemsBeforeAddOrder(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSuccess(BaseResponseData response) {
                if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                    goToJieSuanActivity(pickGroup);
                } else {
                    goToJieSuanActivity(pickGroup);
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);

            }
        });

    }
    @Override
    public void onItemClick(View itemView, int position) {
        // Guards the get below against an empty list; only item rows open the detail page.
        if(mAdapter.getAllItem().size() == 0){
            return;
        }
        Object object = mAdapter.getAllItem().get(position);
        if (CartResponseData.BuyItems.class.equals(object.getClass())) {
            CartResponseData.BuyItems buyItem = (CartResponseData.BuyItems) object;
            // Flags presale when the row's cart type is "preSale", ignoring case.
            gotoProduceDetailActivity(buyItem.getProductId(), "preSale".equalsIgnoreCase(buyItem.getCartType()));
        }
    }
    public void showWhiteAlertDialog(String title, String content, String rightText, boolean isFullScreen, boolean canCleanHide, CommonDiaglog2.OnConfimClickListerner onConfimClickListerner) {
        CommonDiaglog2 commonDiaglog2 = new CommonDiaglog2(getActivity(), title, content, rightText, isFullScreen, 1).setOnConfimClickListerner(onConfimClickListerner);
        // When canCleanHide is true, setCancleHide is called on the dialog before it is shown.
        if(canCleanHide) {
            commonDiaglog2.setCancleHide();
        }
        commonDiaglog2.show();

    }
    /**
     * 跳转到结算页面
     */
    private void goToJieSuanActivity(CartResponseData.CollectResult pickGroup) {

        // A "pickup" group opens the pickup confirmation screen, every other type opens the
        // standard one; neither receives the group as an extra.
        if (pickGroup.getCollectType().equals("pickup")) {//门店自提
            startActivity(new Intent(getActivity(), PickUpConfirmOrderActivity.class));
        } else {
            startActivity(new Intent(getActivity(), NewConfirmOrderActivity.class));
        }

    }

    /**
     * 商品详情页面
     */
    private void gotoProduceDetailActivity(String productId, boolean isPreSale) {
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_product", "点击商品");
        // Opens detail with the product id, the presale flag and the cart as the entry page.
        Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("preSale", isPreSale);
        intent.putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart));
        startActivity(intent);
    }

    private void collection(List<String> list) {

        // Shows the dialog on the shared CollectionUtils instance, then sets its listener, which
        // toasts on success or shows the failure message.
        CollectionUtils.getInstance().showCollectionDialog(getActivity(), CollectionUtils.CollectionTypeEnum.GOODS_COLLECTION, list);
        CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
            @Override
            public void onCollection(int place, int position) {
                ToastUtil.showToast("收藏成功");
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showToast(msg);
            }

        });

    }
    /**
     * 跳转到地址列表
     */
    private void goToAddressList() {
        // Opened from a click on tv_address for a result under CHOOSE_ADDRESS_REQUEST_CODE, with a
        // slide-in from the right.
        Intent intent = new Intent(getActivity(), GoodsAddressActivity.class);
        intent.putExtra("from_page", "new_confirm_order");
        startActivityForResult(intent, CHOOSE_ADDRESS_REQUEST_CODE);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }
}
