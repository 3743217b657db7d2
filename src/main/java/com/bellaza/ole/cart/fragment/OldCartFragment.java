/*
 * Shows the shopping cart as a swipe-to-delete list, filled first from a serialized cache and then
 * from a server cart request, with a two-column grid of recommended goods inside the list footer.
 * parseData flattens a cart reply into one mixed list of section, item, promotion-rule and divider
 * objects that the cart adapter holds. updateView then derives totals, button states and the
 * toolbar title from that list through calculation. Check, quantity, delete and select-all actions
 * send requests that all report to the shared baseRequestCallback, which caches the reply,
 * reparses it and redraws. Settlement picks one collect group, checks its items with the server
 * and opens a confirm-order screen. Edit mode is kept as a Boolean in the toolbar subtitle's tag.
 */
package com.bellaza.ole.cart.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.interfaces.StateController;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.activity.PickUpConfirmOrderActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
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
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.supermarket.adapter.HotGoodsListAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.trial.view.MyListView;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.SerializableManager;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.sdk.utils.NetWorkUtil;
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

public class OldCartFragment extends OleBaseFragment implements View.OnClickListener, SwipeItemClickListener, NewShoppingCartAdapter.OnCartListener, PayTypeAdapter.onListener,
        StateController {
    /**
     * Page label passed as the page argument of each OleStatService.onEvent call in this class.
     */
    private final String pageName = "pageview_shoppingcart";

    /**
     * ButterKnife fills these views in onCreateView, so any method that touches them, updateView
     * included, must run after that bind.
     */
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.btnCollection)
    Button btnCollection;
    @BindView(R.id.btnDel)
    Button btnDel;
    /**
     * Second select-all control; updateView gives it the same drawable and "true"/"false" tag as
     * rbQuanXuan, but only its click also sends a check request to the server.
     */
    @BindView(R.id.rbQuanXuans)
    TextView rbQuanXuans;
    @BindView(R.id.btnJieSuan)
    Button btnJieSuan;
    @BindView(R.id.tvYiSheng)
    TextView tvYiSheng;
    @BindView(R.id.tvShiFu)
    TextView tvShiFu;
    /**
     * rlBianJi and rlJieSuan are the two bottom bars; updateView shows rlBianJi in edit mode and
     * rlJieSuan otherwise, and hides both when the cart has no item rows.
     */
    @BindView(R.id.rlBianJi)
    RelativeLayout rlBianJi;
    @BindView(R.id.rlJieSuan)
    RelativeLayout rlJieSuan;
    @BindView(R.id.shopGcLl)
    LinearLayout shopGcLl;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    /**
     * Its tag holds the edit-mode flag as a Boolean; edit() and updateView cast it with (boolean),
     * so it must be set before either runs, which initBar does.
     */
    @BindView(R.id.toolbarSubtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.rbQuanXuan)
    TextView rbQuanXuan;
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.iv_title_cancel)
    ImageView ivTitleCancel;

    /**
     * The user id is read when the fragment is constructed and again before each cart reply is
     * cached, so the cache key follows the current user.
     */
    private String cacheKey = "cache_shoppingcart_" + OleCacheUtils.fetchUserId();
    /**
     * Binding returned by ButterKnife.bind in onCreateView.
     */
    private Unbinder unbinder;
    /**
     * Holds the flattened list built by parseData; calculation, getQuanXuanState and every request
     * builder below read rows from mAdapter.getAllItem().
     */
    private NewShoppingCartAdapter mAdapter;

    /**
     * The empty-cart header and the recommendation footer are inflated once in initView;
     * updateView adds the header only when there are no item rows, while the footer is attached in
     * both cases.
     */
    private View headView;
    private View footView;
    /**
     * Created by each showPayType call; OnListener dismisses it when a pay group is chosen.
     */
    private PopupWindow mPopupWindow;
    private View buyNowView;
    private PayTypeAdapter mAdapters;
    /**
     * One list instance shared with the recommendation grid adapter; getRecommendProducts clears
     * and refills it in place before passing it again through setData.
     */
    private List<HotGoodsResponse.HotGoodsBean> recommendProductBean = new ArrayList<>();
    private RecyclerView recommendGoodsRv;
    private boolean isContainRecommend = false;
    private HotGoodsListAdapter adapter;
    /**
     * Reassigned for every product in the getRecommendProducts loop; each new object is what gets
     * added to recommendProductBean.
     */
    private HotGoodsResponse.HotGoodsBean bean;
    private boolean isFromRecommend = false;

    /**
     * Arguments are an empty Bundle; the fragment reads nothing from them.
     */
    public static OldCartFragment newInstance() {
        OldCartFragment fragment = new OldCartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binding comes first because initBar and initView use bound views, and initView must create
     * mAdapter before updateView reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ole_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        initBar();
        initView();
        updateView();
        return view;
    }

    /**
     * Requests recommendations for the entered shop using its id, city, appoint type and
     * coordinates from BaseApplication, and turns each product into a HotGoodsBean for the footer
     * grid.
     */
    private void getRecommendProducts() {
        ServiceManger.getInstance().getRecommedProduct(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<NewRecommedProductResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(NewRecommedProductResponseData response) {
                // This service uses the reply code "00000" as success, unlike the cart replies,
                // which are checked against "S0A00000".
                if (response != null && "00000".equals(response.getReturncode())) {
                    if (response.getData() != null) {
                        // Clearing before the rebuild keeps repeated calls, made on each refresh
                        // and each good cart reply, from appending the same goods again.
                        recommendProductBean.clear();
                        for (int i = 0; i < response.getData().getProducts().size(); i++) {
                            bean = new HotGoodsResponse.HotGoodsBean();
                            bean.setProduct_id(response.getData().getProducts().get(i).getProduct().getProductId());
                            bean.setGoods_id(response.getData().getProducts().get(i).getGoods().getGoodsId());
                            // The first image of the product is used as the grid thumbnail.
                            bean.setImgUrl(response.getData().getProducts().get(i).getProduct().getImages().get(0));
                            bean.setName(response.getData().getProducts().get(i).getProduct().getName());
                            // Prices are turned into strings by concatenation with ""; for example
                            // a sale price of 12.5 becomes "12.5".
                            bean.setMarketPrice(response.getData().getProducts().get(i).getGoods().getPrice() + "");
                            bean.setMemberPrice(response.getData().getProducts().get(i).getGoods().getSalePrice() + "");
                            bean.setTag(response.getData().getProducts().get(i).getProduct().getTagImage());
                            bean.setId(response.getData().getProducts().get(i).getProduct().getSpuCode());
                            bean.setPromotionRuleNameList(response.getData().getProducts().get(i).getGoods().getPromotionTags());
                            // Maps the goods' appoint tag to the grid's distribution type:
                            // CITY_DELIVERY becomes cityDistribution, FAST_DELIVERY becomes
                            // velocity, and any other tag gives an empty string.
                            if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                bean.setDistributionType("cityDistribution");
                            } else if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                bean.setDistributionType("velocity");
                            } else {
                                bean.setDistributionType("");
                            }
                            recommendProductBean.add(bean);
                        }
                        // A fresh header view is inflated on each successful reply and set on the
                        // grid adapter before the new data.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recomendproduct_head, null);
                        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        adapter.setHeadView(view);
                        adapter.setData(recommendProductBean);
                    }
                }
            }


            // A failed request changes nothing, so the grid keeps the goods from the last good
            // reply.
            @Override
            public void onFailed(String errorMsg) {

            }
        });


    }

    /**
     * Request code that goToAddressList passes to startActivityForResult for the address picker.
     */
    private static final int CHOOSE_ADDRESS_REQUEST_CODE = 10036;

    private void initView() {
        // The bound toolbar is hidden; the title and subtitle views are still updated by initBar,
        // edit and updateView.
        toolBar.setVisibility(View.GONE);
        btnJieSuan.setOnClickListener(this);
        rbQuanXuan.setOnClickListener(this);
        rbQuanXuans.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnCollection.setOnClickListener(this);
        // Pull-to-refresh is enabled only while the first attached row's top edge is at or below
        // the list top, so a downward drag in mid-list scrolls instead of refreshing. A top of -40
        // px disables it, 0 enables it, and an empty list also counts as 0.
        swipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // A pull reloads the cart and, when an entered shop id is present, the recommendations
        // too.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isFromRecommend = false;
                ServiceManger.getInstance().getCart(baseRequestCallback);
                if (!StringUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
                    getRecommendProducts();
                }

            }
        });

        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeMenuRecyclerView.setSwipeItemClickListener(this);
        // The cached reply is read before any network call so the list can show the last saved
        // cart at once; when nothing is cached parseData gets null and returns an empty list.
        CartResponseData cartResponseData = (CartResponseData) SerializableManager.readSerializable(mContext, cacheKey);
        // Head and foot are inflated without a parent, so their layout params are set by hand to
        // full width and wrapped height.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptygc_head, null);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptygc_foot, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<Object> allItem = parseData(cartResponseData);

        mAdapter = new NewShoppingCartAdapter(allItem, getActivity());
        mAdapter.setListener(this);
        mAdapter.setHasStableIds(true);
        swipeMenuRecyclerView.setAdapter(mAdapter);

        // The live request's reply replaces the cached rows through setAllItem in
        // baseRequestCallback.
        ServiceManger.getInstance().getCart(baseRequestCallback);
        if (!StringUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
            getRecommendProducts();
        }


        // setRefreshing is posted to the layout's queue so it runs after the view is attached; the
        // spinner then stays on until baseRequestCallback's onSuccess or onFailed turns it off.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        // The grid adapter is built on the shared recommendProductBean list, and
        // getRecommendProducts later refills that list.
        adapter = new HotGoodsListAdapter(mContext, recommendProductBean);
        adapter.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(HotGoodsResponse.HotGoodsBean bean, int position) {
                // Opens product detail with the bean's id, which getRecommendProducts filled from
                // the product's SPU code, marking the shopping cart as the source page.
                startActivityForResult(new Intent(mContext, NewOtherProductDetailActivity.class).putExtra("productId", bean.getId()).putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart)), 10033);
            }
        });
        // The grid lives inside footView, so the recommendations scroll below the cart rows as
        // part of the cart list.
        recommendGoodsRv = (RecyclerView) footView.findViewById(R.id.recommendGoodsRv);
        recommendGoodsRv.setLayoutManager(new GridLayoutManager(mContext, 2));
        recommendGoodsRv.setHasFixedSize(true);
        recommendGoodsRv.setAdapter(adapter);

        // Decoration for a two-column grid using the w10 dimension as spacing.
        recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.w10), true, true));
        recommendGoodsRv.setItemAnimator(new DefaultItemAnimator());

        // The title container starts hidden; tapping ivTitleCancel hides it again through onClick.
        rlTitleContainer.setVisibility(View.GONE);
        ivTitleCancel.setOnClickListener(this);


    }


    /**
     * Returns an empty list unless the reply exists, has code "S0A00000", has data and has a carts
     * list. Otherwise it builds one select-all row, then for each cart a section row, that cart's
     * items, each promotion rule row followed by its items, and a divider.
     */
    private List<Object> parseData(CartResponseData cartResponseData) {

        List<Object> allItem = new ArrayList<>();
        if (cartResponseData != null && "S0A00000".equals(cartResponseData.getRETURN_CODE()) && cartResponseData.getRETURN_DATA() != null && cartResponseData.getRETURN_DATA().getCarts() != null) {
            List<CartResponseData.Carts> cartList = cartResponseData.getRETURN_DATA().getCarts();
            // Removes "integral" carts from the reply's own list; the i-- keeps the element that
            // shifts into slot i from being skipped. For [a, integral, integral, b], removing at 1
            // steps back to 0, so the loop still sees the second integral at 1.
            for (int i = 0; i < cartList.size(); i++) {
                if (cartList.get(i).getCartType().equals("integral")) {
                    cartList.remove(i--);
                }
            }

            if (cartList != null && cartList.size() > 0) {

                // A value of "N" disables every section and item row and sets isShowUnSupport; any
                // other value, empty included, enables them and clears the flag.
                String isThreekmDelivery = cartResponseData.getRETURN_DATA().getIsThreekmDelivery();

                boolean isEnable = true;

                if (!TextUtils.isEmpty(isThreekmDelivery) && ("N".equals(isThreekmDelivery))) {
                    isEnable = false;
                    isShowUnSupport = true;
                } else {
                    isShowUnSupport = false;
                    isEnable = true;
                }

                // Totals are summed over all remaining carts; the price strings go through
                // Double.valueOf, so a non-numeric one throws NumberFormatException. For pay
                // prices "10.5" and "4", totalPay is 14.5 and is stored as "14.5".
                float totalDelivery = 0;
                double totalOrder = 0;
                double totalPay = 0;
                double totalTax = 0;
                for (CartResponseData.Carts carts : cartList) {
                    totalDelivery = totalDelivery + carts.getTotalDeliveryFee();
                    totalOrder = totalOrder + Double.valueOf(carts.getTotalOrderProductPrice());
                    totalPay = totalPay + Double.valueOf(carts.getTotalPayPrice());
                    totalTax = totalTax + Double.valueOf(carts.getTotalTaxPrice());
                }

                // Exactly one select-all row is added at the top of a non-empty cart; calculation
                // takes savings, pay total and delivery fee from it, and getQuanXuanState takes
                // its check flag.
                CartSectionAllItem cartSectionAllItem = new CartSectionAllItem();
                cartSectionAllItem.setCheck(cartResponseData.getRETURN_DATA().isAllChecked());
                cartSectionAllItem.setText(getString(R.string.point_all));
                cartSectionAllItem.setTotalDeliveryFee(totalDelivery);
                cartSectionAllItem.setTotalOrderProductPrice(totalOrder + "");
                cartSectionAllItem.setTotalPayPrice(totalPay + "");
                cartSectionAllItem.setTotalTaxPrice(totalTax + "");
                allItem.add(cartSectionAllItem);

                for (CartResponseData.Carts carts : cartList) {

                    if (!"integral".equals(carts.getCartType())) {//过滤掉积分
                        CartSectionItem cartSectionItem = new CartSectionItem();
                        cartSectionItem.setCartId(carts.getCartId());
                        cartSectionItem.setCartType(carts.getCartType());
                        cartSectionItem.setText(carts.getCartName());
                        cartSectionItem.setCheck(carts.isAllChecked());
                        cartSectionItem.setRemainMoney(carts.getRemainMoney());
                        cartSectionItem.setFreeFreightMoney(carts.getFreeFreightMoney());
                        cartSectionItem.setDeliveryRuleTip(carts.getDeliveryRuleTip());
                        cartSectionItem.setDeliveryRuleTipExplain(carts.getDeliveryRuleTipExplain());
                        cartSectionItem.setEnable(isEnable);
                        allItem.add(cartSectionItem);

                        List<CartResponseData.BuyItems> buyItems = carts.getBuyItems();
                        // Starts true and turns false once a checked "threekm" item is found while
                        // isShowUnSupport is set. If a threekm cart ends with no such item,
                        // isShowUnSupport is cleared, so with "N" the settle button stays blocked
                        // only when a checked 3 km item is present.
                        boolean is3KmUnSuport = true;
                        if (buyItems != null && buyItems.size() > 0) {
                            for (CartResponseData.BuyItems items : buyItems) {
                                if (!"integralBuy".equals(items.getCartType())) {//过滤掉积分
                                    items.setEnable(isEnable);
                                    // Items with no cart type of their own take their cart's type,
                                    // so the later "threekm", "invalid" and selection-key filters
                                    // see a value.
                                    if (TextUtils.isEmpty(items.getCartType())) {
                                        items.setCartType(carts.getCartType());
                                    }
                                    if (isShowUnSupport && "threekm".equals(items.getCartType()) && items.isChecked()) {
                                        is3KmUnSuport = false;
                                    }
                                }
                            }
                            allItem.addAll(carts.getBuyItems());
                        }
                        if (is3KmUnSuport && "threekm".equals(carts.getCartType())) {
                            isShowUnSupport = false;
                        }

                        if (carts.getOrderRuleTargets() != null && carts.getOrderRuleTargets().size() > 0) {
                            for (CartResponseData.OrderRuleTargets targets : carts.getOrderRuleTargets()) {
                                StringBuilder sbName = new StringBuilder();
                                // Rule row text is the action type in brackets followed by the
                                // rule name; action "A" with rule "B" gives "[A] B".
                                sbName.append("[").append(targets.getActionType()).append("] ").append(targets.getRuleName());
                                CartCommonPromoRule cartCommonPromoRule = new CartCommonPromoRule();
                                cartCommonPromoRule.setText(sbName.toString());
                                cartCommonPromoRule.setRuleId(targets.getRuleId());
                                cartCommonPromoRule.setActionType(targets.getActionType());
                                cartCommonPromoRule.setRuleName(targets.getRuleName());
                                cartCommonPromoRule.setType(targets.getType());
                                cartCommonPromoRule.setUserFriendlyMessage(targets.getUserFriendlyMessage());
                                cartCommonPromoRule.setPromotionLink(targets.getPromotionLink());
                                allItem.add(cartCommonPromoRule);

                                // A rule's items are added right after its rule row without going
                                // through the enable loop above.
                                for (CartResponseData.BuyItems items : targets.getBuyItems()) {
                                    allItem.add(items);
                                }
                            }
                        }

                        // Each cart block ends with a divider row.
                        allItem.add(new CartDivider());
                    }
                }

            }
        }
        return allItem;
    }

    /**
     * Set and cleared by parseData; when true, updateView disables the settle button whatever is
     * checked.
     */
    private boolean isShowUnSupport = false;

    /**
     * The listener on the shared CollectionUtils instance is replaced on every call, after the
     * dialog has been shown.
     */
    private void collection(List<String> products) {
        CollectionUtils.getInstance().showCollectionDialog(getActivity(), CollectionUtils.CollectionTypeEnum.GOODS_COLLECTION, products);
        CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
            @Override
            public void onCollection(int success, int total) {
                ToastUtil.showToast("成功收藏到收藏夹");
            }

            @Override
            public void onFailed(String error) {
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * An empty selection only shows a toast; otherwise the server remove request is sent only
     * after the user confirms, and its reply redraws the list through baseRequestCallback.
     */
    private void delete(final List<CartResponseData.BuyItems> products) {
        if (products.size() > 0) {
            final CustomDiaglog customDiaglog = new CustomDiaglog(getActivity(),
                    "确认删除此商品", "取消", "确认");
            customDiaglog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                    // The same stat event is logged whichever path led here: the delete button,
                    // the swipe menu or clearing invalid items.
                    OleStatService.onEvent(getActivity(), pageName, "shoppingcart_delete", "右滑商品删除");
                    ServiceManger.getInstance().removeCartItems(products, baseRequestCallback);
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

    /**
     * Total unit count written by calculation and shown in the toolbar title; it is 0 when initBar
     * runs, because no calculation has happened yet.
     */
    private int carNum = 0;

    /**
     * Tag false means not in edit mode; the Boolean type matters because edit and updateView cast
     * it directly.
     */
    private void initBar() {
        toolbarTitle.setText("购物车(" + carNum + ")");
        toolbarSubtitle.setOnClickListener(this);
        toolbarSubtitle.setTag(false);
        toolbarSubtitle.setText("编辑");

    }

    /**
     * Flips edit mode, updates the adapter and bars, and on leaving edit mode pushes every item's
     * quantity to the server in one request.
     */
    private void edit() {
        boolean tag = !(boolean) toolbarSubtitle.getTag();
        toolbarSubtitle.setTag(tag);
        toolbarSubtitle.setText(tag ? "完成" : "编辑");
        mAdapter.updateEditMode(tag);
        updateView();
        if (!tag) {
            updateNumByServer();
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_finish", "完成编辑");
        }else {
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_update", "点击编辑购物车");
        }
    }

    /**
     * Rows are picked by exact class, so only objects whose class is exactly BuyItems are sent,
     * unlike the instanceof checks used elsewhere.
     */
    private void updateNumByServer() {
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_update_number", "修改商品数量");
        List<CartResponseData.BuyItems> items = new ArrayList<>();
        List<Object> lst = mAdapter.getAllItem();
        for (Object object : lst) {
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                items.add((CartResponseData.BuyItems) object);
            }
        }
        ServiceManger.getInstance().updateCartNum(items, baseRequestCallback);
    }

    /**
     * Single-item version used when the adapter reports one quantity change; its reply redraws the
     * whole cart.
     */
    private void updateNumByServer(CartResponseData.BuyItems items) {
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_update_number", "修改商品数量");
        List<CartResponseData.BuyItems> list = new ArrayList<>();
        list.add(items);
        ServiceManger.getInstance().updateCartNum(list, baseRequestCallback);
    }

    /**
     * EventBus string events handled on the main thread: the two refresh tags reload the cart,
     * logout empties the adapter and shows the empty state, and login reloads the cart one second
     * later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String tag) {
        if ("refreshGwc".equals(tag)) {
            ServiceManger.getInstance().getCart(baseRequestCallback);
        } else if ("event_refresh_cart_by_recommend".equals(tag)) {
            isContainRecommend = true;
            ServiceManger.getInstance().getCart(baseRequestCallback);
        } else  if ("user_login_out".equals(tag)){
            if (mAdapter != null) {
                mAdapter.clearItem();
                updateView();
            }
        } else if ("user_login_success".equals(tag)){//登录时重新加载购物车信息
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ServiceManger.getInstance().getCart(baseRequestCallback);
                }
            }, 1000);

        }
    }

    /**
     * Shared by cart load, check, quantity and remove requests; each reply is read as a full cart
     * and replaces the list.
     */
    private BaseRequestCallback<CartResponseData> baseRequestCallback = new BaseRequestCallback<CartResponseData>() {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onSuccess(CartResponseData response) {
            // Only a success reply is cached, so a failure reply keeps the last good cache for
            // the next start.
            cacheKey = "cache_shoppingcart_" + OleCacheUtils.fetchUserId();
            // parseData runs after the save call and removes integral carts from the reply's list
            // in place.
            if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                SerializableManager.saveSerializable(mContext, response, cacheKey);
                List<Object> allItem = parseData(response);
                // setAllData keeps the raw reply data that the settle button later reads through
                // getAllData.
                mAdapter.setAllItem(allItem);
                mAdapter.setAllData(response.getRETURN_DATA());
                swipeRefreshLayout.setRefreshing(false);
                updateView();
                // Recommendations are reloaded after each good cart reply when an entered shop id
                // exists.
                if (!StringUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
                    getRecommendProducts();
                }
            } else {
                // A bad reply goes to onFailed, which only stops the refresh spinner; the list and
                // cache keep their last good state.
                String msg = response == null ? "数据解析失败" : response.getRETURN_DESC();
                onFailed(msg);
            }
        }

        @Override
        public void onFailed(String errorMsg) {
            swipeRefreshLayout.setRefreshing(false);
        }
    };


    /**
     * Fills the shared grid list from a HotGoodsResponse whose code is "S0A00000" and whose data
     * is non-empty, then resets the grid header and data.
     */
    private BaseRequestCallback<HotGoodsResponse> recommenDataCallBack = new BaseRequestCallback<HotGoodsResponse>() {
        @Override
        public void onSubscribe(Disposable d) {
            addDisposable(d);
        }

        @Override
        public void onSuccess(HotGoodsResponse response) {
            if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                if (response.getRETURN_DATA() != null && response.getRETURN_DATA().size() > 0) {
                    recommendProductBean.clear();
                    recommendProductBean.addAll(response.getRETURN_DATA());
                    View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recomendproduct_head, null);
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    adapter.setHeadView(view);
                    adapter.setData(recommendProductBean);
                }
            }
        }

        @Override
        public void onFailed(String errorMsg) {

        }
    };

    /**
     * Requests the cart each time the fragment starts; on first display this comes after initView
     * has already sent its own request.
     */
    @Override
    public void onStart() {
        super.onStart();
        ServiceManger.getInstance().getCart(baseRequestCallback);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbarSubtitle:
                edit();
                break;
            case R.id.rbQuanXuan://设置全选
                // The tag is the string that updateView wrote; "false" becomes "true", and any
                // other value, null included, becomes "false". This path only changes the
                // adapter's local checks and redraws, without a server request.
                String tag = (String) view.getTag();
                if ("false".equalsIgnoreCase(tag)) {
                    tag = "true";
                } else {
                    tag = "false";
                }
                view.setTag(tag);
                mAdapter.setAllCheck(Boolean.valueOf(tag));
                updateView();
                break;
            case R.id.tv_address:
                goToAddressList();
                break;

            case R.id.rbQuanXuans://结算页面设置全选
                // Same toggle as rbQuanXuan, but it also sends one check request with "T" or "F"
                // for every item row in the list.
                String rbQuanXuan = (String) view.getTag();
                if ("false".equalsIgnoreCase(rbQuanXuan)) {
                    rbQuanXuan = "true";
                } else {
                    rbQuanXuan = "false";
                }
                view.setTag(rbQuanXuan);
                boolean isCheck = rbQuanXuan.equals("true") ? true : false;
                mAdapter.setAllCheck(Boolean.valueOf(rbQuanXuan));

                Map<String, Object> params = new HashMap<>(2);
                params.put("checked", isCheck ? "T" : "F");
                List<CheckCartRequest> carts = new ArrayList<>();
                for (Object object : mAdapter.getAllItem()) {
                    if (object instanceof CartResponseData.BuyItems) {
                        CartResponseData.BuyItems item = (CartResponseData.BuyItems) object;
                        carts.add(new CheckCartRequest(item.getCartId(), item.getItemId()));
                    }
                }
                params.put("items", carts);
                ServiceManger.getInstance().checkCartList(params, baseRequestCallback);

                // Redraws right away from the local checks, before the server reply replaces the
                // list.
                updateView();
                break;

            case R.id.btnCollection:
                // Collects product ids of checked item rows; an empty list is still passed on to
                // the collection dialog.
                List<String> products1 = new ArrayList<>();
                List<Object> allProducts1 = mAdapter.getAllItem();
                for (Object object : allProducts1) {
                    if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                        CartResponseData.BuyItems items = (CartResponseData.BuyItems) object;
                        if (items.isChecked()) {
                            products1.add(items.getProductId());
                        }
                    }
                }
                collection(products1);
                break;
            case R.id.btnDel:
                // Collects checked item rows; delete shows a toast instead of a dialog when none
                // are checked.
                List<CartResponseData.BuyItems> products = new ArrayList<>();
                List<Object> allProducts = mAdapter.getAllItem();
                for (int i = 0; i < mAdapter.getAllItem().size(); i++) {

                    if (CartResponseData.BuyItems.class.equals(allProducts.get(i).getClass())) {
                        CartResponseData.BuyItems items = (CartResponseData.BuyItems) allProducts.get(i);
                        if (items.isChecked()) {
                            products.add(items);
                        }
                    }
                }
                delete(products);
                break;

            case R.id.btnJieSuan:
                OleStatService.onEvent(getActivity(), pageName, "shoppingcart_to_pay_order", "点击结算");
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {   //判断网络
                    ToastUtil.showToast(mContext, "亲,请开启网络哟!");
                    return;
                }
                // Works on the data of the last good reply and removes "integral" collect groups
                // from it in place. More than one remaining group opens the picker popup, exactly
                // one goes straight to checkItems, and none does nothing. For [integral, pickup],
                // only pickup remains and is checked directly.
                try {
                    CartResponseData.RETURN_DATA returnData = mAdapter.getAllData();
                    if (returnData.getCollectResult() == null || returnData.getCollectResult().size() == 0) {
                        return;
                    }

                    for (int i = 0; i < returnData.getCollectResult().size(); i++) {
                        if (returnData.getCollectResult().get(i).getCollectType().equals("integral")) {
                            returnData.getCollectResult().remove(i--);
                        }
                    }

                    if (returnData.getCollectResult().size() > 1) {
                        showPayType(returnData.getCollectResult());
                    } else if (returnData.getCollectResult().size() == 1) {
                        checkItems(returnData.getCollectResult().get(0));
                    }
                } catch (NullPointerException e) {
                }
                break;
            case R.id.iv_title_cancel:
                rlTitleContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Shows a full-screen, focusable popup at the bottom of the window listing the collect groups;
     * choosing one calls OnListener, which dismisses the popup and goes on to checkItems.
     */
    private void showPayType(List<CartResponseData.CollectResult> collectResults) {
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay_type, null);
        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        mAdapters = new PayTypeAdapter(getActivity(), collectResults);
        ((MyListView) buyNowView.findViewById(R.id.dialog_pay_list)).setDivider(null);
        ((MyListView) buyNowView.findViewById(R.id.dialog_pay_list)).setAdapter(mAdapters);
        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mAdapters.setListener(this);
    }

    /**
     * Reads the calculation array: [0] savings, [1] amount to pay, [2] checked valid item rows,
     * [3] checked units, [4] item rows. calculation also refreshes carNum before the title is set.
     */
    private void updateView() {
        double[] result = calculation();
        toolbarTitle.setText("购物车(" + carNum + ")");

        // The savings line shows only for a positive amount, such as 20 for an order total of 120
        // against a pay total of 100.
        if (result[0] > 0) {
            StringBuilder saveMoney = new StringBuilder();
            saveMoney.append(ToolUtils.disposFloatStr(String.format("已省: ¥%.2f", result[0])));
            tvYiSheng.setText(saveMoney);
            tvYiSheng.setVisibility(View.VISIBLE);
        } else {
            tvYiSheng.setVisibility(View.GONE);
        }
        tvShiFu.setText(ToolUtils.disposFloatStr(String.format("%.2f", result[1])));
        btnJieSuan.setText(ToolUtils.disposFloatStr(String.format("去结算(%.0f)", (result[3]))));
        // Settlement is enabled only when at least one checked row is not "invalid" and
        // isShowUnSupport is false; for example two checked rows with the flag clear enable it.
        btnJieSuan.setEnabled(!(result[2] > 0) || isShowUnSupport ? false : true);
        if (result[3] > 0) {
            btnJieSuan.setBackgroundResource(R.drawable.bg_910_shape);
        }else {
            btnJieSuan.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }

        // Both select-all controls get the same drawable and a tag of "true" or "false", which the
        // onClick toggles read back.
        boolean checkAll = getQuanXuanState();
        Drawable drawable = getResources().getDrawable(checkAll ? R.drawable.checkbox_check : R.drawable.checkbox_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rbQuanXuan.setCompoundDrawables(drawable, null, null, null);
        rbQuanXuan.setTag(String.valueOf(checkAll));
        rbQuanXuans.setCompoundDrawables(drawable, null, null, null);
        rbQuanXuans.setTag(String.valueOf(checkAll));

        // With no item rows the title drops the count and the empty-state head and the foot are
        // shown; otherwise the head is removed and the edit flag chooses between the settle bar
        // and the edit bar.
        if (result[4] <= 0) {
            toolbarTitle.setText("购物车");
            rlJieSuan.setVisibility(View.GONE);
            mAdapter.addHeadAndFoot(headView, footView);
            toolbarSubtitle.setVisibility(View.GONE);
            rlBianJi.setVisibility(View.GONE);
        } else {
            mAdapter.removeHeadView();
            mAdapter.addFootView(footView);
            toolbarSubtitle.setVisibility(View.VISIBLE);
            shopGcLl.setVisibility(View.VISIBLE);
            boolean isEditMode = (boolean) toolbarSubtitle.getTag();
            rlJieSuan.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
            rlBianJi.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 计算价格
     *
     * @return result[0]节约金额 result[1]实际支付金额 result[2]选中的有效商品种数 result[3]选中商品的数量
     * result[4]商品种数 result[5]运费 result[6]商品总数量
     */
    private double[] calculation() {
        // One pass over the rows. Exact BuyItems rows count toward quantity and cartNum; only
        // checked rows whose type is not "invalid" add to k and checkQuantity. Savings, pay and
        // delivery come from the select-all row, so order "120" and pay "100" give jY 20 and sF
        // 100. As a side effect it sets carNum.
        int quantity = 0;
        int cartNum = 0;
        int k = 0;
        double[] result = new double[7];
        double jY = 0;
        double sF = 0;
        double checkQuantity = 0;
        double deliveryFee = 0;
        List<Object> allItem = mAdapter.getAllItem();
        for (Object object : allItem) {
            if (CartResponseData.BuyItems.class.equals(object.getClass())) {
                CartResponseData.BuyItems item = (CartResponseData.BuyItems) object;
                quantity++;
                if (!"invalid".equals(item.getCartType())) {
                    if (item.isChecked()) {
                        int number = com.bellaza.sdk.utils.StringUtils.stringToInt(item.getNumber());
                        k++;
                        checkQuantity = checkQuantity + number;
                    }
                }
                cartNum += com.bellaza.sdk.utils.StringUtils.stringToInt(item.getNumber());
            }

            if (CartSectionAllItem.class.equals(object.getClass())) {
                CartSectionAllItem sectionAllItem = (CartSectionAllItem) object;
                deliveryFee += sectionAllItem.getTotalDeliveryFee();
                jY += com.bellaza.sdk.utils.StringUtils.stringToDouble(sectionAllItem.getTotalOrderProductPrice()) - com.bellaza.sdk.utils.StringUtils.stringToDouble(sectionAllItem.getTotalPayPrice());
                sF += com.bellaza.sdk.utils.StringUtils.stringToDouble(sectionAllItem.getTotalPayPrice());
            }
        }
        this.carNum = cartNum;
        result[0] = jY;
        result[1] = sF;
        result[2] = k;
        result[3] = checkQuantity;
        result[4] = quantity;
        result[5] = deliveryFee;
        result[6] = cartNum;
        return result;
    }

    /**
     * Takes the check flag of the first select-all row and returns false when the list has none,
     * as for an empty cart.
     */
    private boolean getQuanXuanState() {
        boolean result = false;
        List<Object> allItem = mAdapter.getAllItem();
        for (Object object : allItem) {
            if (CartSectionAllItem.class.equals(object.getClass())) {
                CartSectionAllItem sectionItem = (CartSectionAllItem) object;
                result = sectionItem.isCheck();
                break;
            }
        }
        return result;
    }

    /**
     * Unregisters from EventBus and has the adapter cancel its timers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mAdapter != null) {
            mAdapter.cancelAllTimers();
        }
    }

    /**
     * Sends the item's current checked flag as "T" or "F" with its cart and item ids; the reply
     * redraws the list.
     */
    @Override
    public void onItemCheck(int position, Object object) {
        CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
        if (buyItems != null) {

            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_select_product", "选择商品");
            Map<String, Object> params = new HashMap<>(2);
            params.put("checked", buyItems.getChecked() ? "T" : "F");
            List<CheckCartRequest> carts = new ArrayList<>();
            carts.add(new CheckCartRequest(buyItems.getCartId(), buyItems.getItemId()));
            params.put("items", carts);
            ServiceManger.getInstance().checkCartList(params, baseRequestCallback);
        }
    }

    /**
     * Sends one check request with the given flag covering every item row in the list.
     */
    @Override
    public void onSectionCheck(String sectionId, boolean isSelect) {

        Map<String, Object> params = new HashMap<>(2);
        params.put("checked", isSelect ? "T" : "F");
        List<CheckCartRequest> carts = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            if (object instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems item = (CartResponseData.BuyItems) object;
                carts.add(new CheckCartRequest(item.getCartId(), item.getItemId()));
            }
        }
        params.put("items", carts);
        ServiceManger.getInstance().checkCartList(params, baseRequestCallback);
    }

    /**
     * Opens HwDetailActivity with the rule's promotion link as "param0", and only when the link is
     * non-empty.
     */
    @Override
    public void onRuleClick(Object object) {
        CartCommonPromoRule rule = (CartCommonPromoRule) object;
        if (rule != null && !TextUtils.isEmpty(rule.getPromotionLink())) {
            Intent intent = new Intent(mContext, HwDetailActivity.class);
            intent.putExtra("param0", rule.getPromotionLink());
            startActivity(intent);
        }
    }

    @Override
    public void onItemUpdateNumber(int position, Object object) {
        updateNumByServer((CartResponseData.BuyItems) object);
    }

    @Override
    public void onItemLowStocks(int position, Object object) {
        ToastUtil.showToast(mContext, "当前商品库存不足");
    }

    /**
     * Gathers rows whose type is "invalid" and hands them to delete, so they are removed only
     * after confirmation and an empty set only shows a toast.
     */
    @Override
    public void onClearCart() {
        List<CartResponseData.BuyItems> products = new ArrayList<>();
        List<Object> allProducts = mAdapter.getAllItem();
        for (Object object : allProducts) {
            if (object instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
                if ("invalid".equals(buyItems.getCartType())) {
                    products.add(buyItems);
                }
            }
        }
        delete(products);
    }

    /**
     * Renames types on the row objects themselves: "threekm" and "preSaleThreekm" become
     * "topspeed", "sameCityPreSale" becomes "sameCity". Rows whose type then equals key are sent,
     * so key "topspeed" also selects 3 km rows. The renamed types stay until the next reply
     * replaces the list.
     */
    @Override
    public void onSlectionCartKey(String key, boolean isSelect) {
        Map<String, Object> params = new HashMap<>(2);
        params.put("checked", isSelect ? "T" : "F");
        List<CheckCartRequest> carts = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            if (object instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems item = (CartResponseData.BuyItems) object;
                if ("threekm".equals(item.getCartType()) || "preSaleThreekm".equals(item.getCartType())) {
                    item.setCartType("topspeed");
                } else if ("sameCityPreSale".equals(item.getCartType())) {
                    item.setCartType("sameCity");
                }
                if (key.equals(item.getCartType())) {
                    carts.add(new CheckCartRequest(item.getCartId(), item.getItemId()));
                }
            }
        }
        params.put("items", carts);
        ServiceManger.getInstance().checkCartList(params, baseRequestCallback);
    }

    /**
     * Shows the delivery explanation in a single-button dialog whose callbacks do nothing.
     */
    @Override
    public void showDeliveryDirection(String direction) {
        showWhiteAlertDialog(getString(R.string.str_post_direction), direction, getString(R.string.str_know), true, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnCancelfimClick() {

            }

            @Override
            public void OnConfimClick() {

            }
        });
    }

    /**
     * Called by the pay type list when a group is chosen; the popup is dismissed before the server
     * check.
     */
    @Override
    public void OnListener(CartResponseData.CollectResult collectResult) {
       if (mPopupWindow != null) {
           mPopupWindow.dismiss();
       }
       checkItems(collectResult);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The position indexes into the adapter's row list; only exact BuyItems rows open detail,
        // and a "preSale" type, matched case-insensitively, sets the pre-sale extra.
        if(mAdapter.getAllItem().size() == 0){
            return;
        }
        Object object = mAdapter.getAllItem().get(position);
        if (CartResponseData.BuyItems.class.equals(object.getClass())) {
            CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
            gotoProduceDetailActivity(buyItems.getProductId(), "preSale".equalsIgnoreCase(buyItems.getCartType()));
        }
    }

    /**
     * 展示提示信息对话框-在白底上的
     */
    public void showWhiteAlertDialog(String title, String content, String confirm, boolean canable, boolean isSingle,
                                     CommonDiaglog2.OnConfimClickListerner onConfimClickListerner) {
        // Returns without showing anything when BaseApplication.activityInStack reports false for
        // this fragment's class; with isSingle the cancel button is hidden.
        if (!BaseApplication.getInstance().activityInStack(this.getClass())) {
            return;
        }
        CommonDiaglog2 customDiaglog = new CommonDiaglog2(getActivity(),
                title, content, confirm, canable, 1)
                .setOnConfimClickListerner(onConfimClickListerner);
        if (isSingle) {
            customDiaglog.setCancleHide();
        }
        customDiaglog.show();
    }


    /**
     * Sends object type, product id and SKU id for each item in the chosen group. Any reply passed
     * to onSuccess opens the confirm screen through goToJieSuanActivity, while onFailed only calls
     * the base handler.
     */
    private void checkItems(CartResponseData.CollectResult collectResult) {
        List<CheckItemRequest> requestBeen = new ArrayList<>();
        for (CartResponseData.Items items : collectResult.getItems()) {
            CheckItemRequest itemRequest = new CheckItemRequest(items.getObjType(),items.getProductId(),items.getSkuId());
            requestBeen.add(itemRequest);
        }

        Map<String,Object> params = new HashMap<>();
        params.put("items",requestBeen);

        ServiceManger.getInstance().checkItemsBeforeAddOrder(params, new BaseRequestCallback<BaseResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponseData response) {
               if(response != null && "S0A00000".equals(response.getRETURN_CODE())){
                   goToJieSuanActivity(collectResult);
               }else {
                   goToJieSuanActivity(collectResult);
               }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
            }
        });
    }

    /**
     * Opens product detail with the product id, the pre-sale flag and the shopping cart as source
     * page, after logging the click.
     */
    private void gotoProduceDetailActivity(String productId, boolean isPreSale) {
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_product", "点击商品");
        Intent intent = new Intent(getActivity(), NewOtherProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("preSale", isPreSale);
        intent.putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart));
        startActivity(intent);
    }

    /**
     * 跳转到地址选择页
     */
    private void goToAddressList() {
        // The address list is opened with from_page "confirm_order" for a result, sliding in from
        // the right.
        Intent intent = new Intent(getActivity(), GoodsAddressActivity.class);
        intent.putExtra("from_page", "confirm_order");
        startActivityForResult(intent, CHOOSE_ADDRESS_REQUEST_CODE);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);
    }


    /**
     * A "pickup" collect type opens the pickup confirm screen and any other type opens the general
     * one; neither intent carries extras.
     */
    private void goToJieSuanActivity(CartResponseData.CollectResult collect) {
        if (collect.getCollectType().equals("pickup")) {
            startActivity(new Intent(getActivity(), PickUpConfirmOrderActivity.class));
        } else {
            startActivity(new Intent(getActivity(), NewConfirmOrderActivity.class));
        }
    }

    /**
     * Setting the tag to false before edit() makes the flip land on true, so this always enters
     * edit mode.
     */
    @Override
    public void showEditStatus() {
        toolbarSubtitle.setTag(false);
        edit();

    }

    /**
     * Setting the tag to true before edit() makes the flip land on false, leaving edit mode and
     * pushing all quantities to the server.
     */
    @Override
    public void shodDefault() {
        toolbarSubtitle.setTag(true);
        edit();
    }

    //recyclerview侧滑配置-----start
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Only rows whose view type is 1 get a menu: one right-side delete item, 72 dp wide
            // and as tall as the row.
            if (viewType == 1) {
                // 创建右侧的删除菜单。
                // RecyclerView的Item高度
                int height = ViewGroup.LayoutParams.MATCH_PARENT;
                int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
                SwipeMenuItem deleteItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.txt_df40df40)
                        .setText("删除")
                        .setTextSize(14)
                        .setTextColor(getResources().getColor(R.color.c_ffffff))
                        .setWidth(width)
                        .setHeight(height);
                rightMenu.addMenuItem(deleteItem);
            }
        }
    };


    // 创建OnItemMenuClickListener监听器。
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            // 左侧还是右侧菜单：
            int direction = menuBridge.getDirection();
            // RecyclerView的Item的position：
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在RecyclerView的Item中的Position：
            int menuPosition = menuBridge.getPosition();
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {// 删除
                    // 删除按钮被点击：
                    List<CartResponseData.BuyItems> allItem = new ArrayList<>();
                    // The row at the adapter position is cast to BuyItems and passed alone to
                    // delete, which asks for confirmation before the remove request.
                    allItem.add((CartResponseData.BuyItems) mAdapter.getAllItem().get(adapterPosition));
                    delete(allItem);
                }
            }
        }
    };
    //recyclerview侧滑配置-----end


}
