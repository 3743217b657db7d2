/*
 * Shows the signed-in user's shopping cart. getCar fetches it through ServiceManger, and
 * parseNewData flattens the reply into one list for NewZyCartAdapter: a total row, section
 * headers, item rows and dividers. calculation then derives the title count, footer figures,
 * select-all state and checkout button from that list. Selection, quantity and delete actions are
 * sent to the server and the screen is rebuilt from a fresh getCar. Checkout asks the server for
 * checkout entries and routes to a confirm-order screen, through a popup when several come back.
 * initBar must run before initView and before any updateView, and string events delivered by
 * EventBus on the main thread trigger reloads.
 */
package com.bellaza.ole.cart.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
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
import com.bellaza.ole.home.model.CheckOutBean;
import com.bellaza.ole.home.model.EnterShopResponseData;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.net.BaseResponseData;
import com.bellaza.ole.pay.activity.NewAddConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewConfirmOrderActivity;
import com.bellaza.ole.pay.activity.PickUpConfirmOrderActivity;
import com.bellaza.ole.pay.model.NewOrderResponse;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.activity.GoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.CollectionUtils;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.HwDetailActivity;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.adapter.NewPayTypeAdapter;
import com.bellaza.ole.shopping.adapter.NewZyCartAdapter;
import com.bellaza.ole.shopping.adapter.PayTypeAdapter;
import com.bellaza.ole.shopping.model.CartCommonPromoRule;
import com.bellaza.ole.shopping.model.CartDivider;
import com.bellaza.ole.shopping.model.CartResponseData;
import com.bellaza.ole.shopping.model.CartSectionAllItem;
import com.bellaza.ole.shopping.model.CartSectionItem;
import com.bellaza.ole.shopping.model.CheckCartRequest;
import com.bellaza.ole.shopping.model.CheckItemRequest;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.supermarket.adapter.HotGoodsListAdapter;
import com.bellaza.ole.supermarket.interfaces.OnItemClickListener;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.supermarket.model.CityGoodsListBean;
import com.bellaza.ole.supermarket.view.GridSpacingItemDecoration;
import com.bellaza.ole.trial.view.MyListView;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.PriceUtil;
import com.bellaza.ole.utils.RichTextUtil;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;
import com.bellaza.ole.view.CommonDiaglog2;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.view.EditGoodsNumberDialog;
import com.bellaza.ole.view.WhiteCustomDiaglog;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.google.gson.Gson;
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
 * Acts as the callback target for everything it creates. NewZyCartAdapter reports checks, quantity
 * edits, rule clicks and invalid-goods clearing here. The pay-type adapters report the chosen
 * checkout entry, and the SwipeMenuRecyclerView reports row clicks. showEditStatus and shodDefault
 * at the end flip the edit mode from outside.
 */
public class OldThreeCartFragment extends OleBaseFragment implements View.OnClickListener, SwipeItemClickListener, NewZyCartAdapter.OnCartListener, NewPayTypeAdapter.onListener, PayTypeAdapter.onListener, StateController {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarSubtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btnJieSuan)
    Button btnJieSuan;
    @BindView(R.id.rlJieSuan)
    RelativeLayout rlJieSuan;
    @BindView(R.id.btnDel)
    Button btnDel;
    @BindView(R.id.btnCollection)
    Button btnCollection;
    @BindView(R.id.rlBianJi)
    RelativeLayout rlBianJi;
    @BindView(R.id.tvShiFu)
    TextView tvShiFu;
    @BindView(R.id.rbQuanXuan)
    TextView rbQuanXuan;
    @BindView(R.id.point_units_amount)
    TextView point_units_amount;
    @BindView(R.id.point_units)
    TextView point_units;
    @BindView(R.id.point_units_add)
    TextView point_units_add;
    @BindView(R.id.rbQuanXuans)
    TextView rbQuanXuans;
    @BindView(R.id.tvYiSheng)
    TextView tvYiSheng;
    private Unbinder unbinder;
    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.shopGcLl)
    LinearLayout shopGcLl;//列表部分
    /**
     * Inflated by initView from layout_emptygc_head; its car_addrress_no row opens login or the
     * address list. updateViews and updateView hand it back to the adapter when the cart has no
     * item rows and remove it otherwise.
     */
    private View headView;//头部
    /**
     * Holds the recommended-goods grid (recommendGoodsRv) and is passed to the adapter whether or
     * not the cart is empty.
     */
    private View footView;//底部
    /**
     * Owns the flat row list built by parseNewData, holding CartSectionAllItem, CartSectionItem,
     * CartResponseData.BuyItems and CartDivider entries. calculation, getQuanXuanState and the
     * click handlers all read their figures from getAllItem().
     */
    private NewZyCartAdapter mAdapter;//购物车适配器
    /**
     * Set only by showPayType, for CollectResult entries whose choice leads to checkItems.
     */
    private PayTypeAdapter mAdapters;//老支付适配器
    /**
     * Set by newShowPayType for the checkout entries returned by checkOut; its clicks come back
     * through JSListener and JSZTListener.
     */
    private NewPayTypeAdapter newPayTypeAdapter;
    /**
     * Shared by newShowPayType and showPayType, so JSListener and JSZTListener dismiss whichever
     * popup was created last.
     */
    private PopupWindow mPopupWindow;//支付弹框
    @BindView(R.id.rl_title_container)
    RelativeLayout rlTitleContainer;
    @BindView(R.id.iv_title_cancel)
    ImageView ivTitleCancel;
    private View buyNowView;
    /**
     * Request code passed by goToAddressList to startActivityForResult.
     */
    private static final int CHOOSE_ADDRESS_REQUEST_CODE = 10036;//选择地址

    /**
     * Holds the first address returned by processGetAddress and is passed to the adapter.
     * updateViews sets it to null when the cart has no item rows. checkOut then falls back to an
     * empty NewAddressData for the region id.
     */
    private NewAddressData address;//地址信息
    /**
     * Holds the last non-empty address list from the server; only its first entry is used.
     */
    private List<NewAddressData> aList;//用于判断是否有默认地址
    /**
     * Written by calculation from the total row's pay price. A value of exactly "0.00" hides the
     * pay amount in updateViews and updateView.
     */
    private String payMoney;//支付总额
    /**
     * Built once when the fragment is constructed, so it carries the user id fetched at that
     * moment.
     */
    private final String cacheKey = "cache_shoppingcart_" + OleCacheUtils.fetchUserId();
    /**
     * Page name passed to every OleStatService.onEvent call in this class.
     */
    private final String pageName = "pageview_shoppingcart";
    /**
     * Scratch holder that getRecommendProducts reassigns for each product it converts.
     */
    private HotGoodsResponse.HotGoodsBean bean;
    private HotGoodsListAdapter adapter;
    private RecyclerView recommendGoodsRv;
    /**
     * The same list instance is handed to HotGoodsListAdapter in initView and refilled in place by
     * getRecommendProducts.
     */
    private List<HotGoodsResponse.HotGoodsBean> recommendProductBean = new ArrayList();//推荐商品
    /**
     * Set to true when the event_refresh_cart_by_recommend event arrives.
     */
    private boolean isContainRecommend = false;
    /**
     * Reset to false on every pull-to-refresh.
     */
    private boolean isFromRecommend = false;
    private boolean isShowUnSupport = false;
    /**
     * Total units of every item row, invalid ones included, as computed by calculation; shown in
     * the title as 购物车(n).
     */
    private int carNum = 0;//购物车的个数
    /**
     * Last reply that passed getCar's success check; it is what parseNewData reads.
     */
    private CarResponse carResponse;//购物车数据
    /**
     * Set by parseNewData from the FAST_DELIVERY entries of cart_goods_calc_list, and the last
     * such entry decides. A cart with no fast goods keeps the value from the previous load.
     */
    private boolean fast_goods_over_weight = false;
    /**
     * Computed by updateView. While true, btnJieSuan's click does not start checkOut.
     */
    private Boolean showfastgoodsoverweight = false;//控制结算按钮是否显示超重

    /**
     * Cart types of the checked, valid item rows, cleared and refilled on each calculation.
     * updateView tests whether all of them are topspeed.
     */
    private List<String> type = new ArrayList<>();


    /**
     * Binds the views, then runs initBar before initView, because updateView and edit cast
     * toolbarSubtitle's tag to a Boolean. initView creates mAdapter and already adds the header
     * and footer. The guest branch below repeats that and requests recommendations once more.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ole_cart, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Gives the field a non-null value before processGetAddress answers.
        address = new NewAddressData();
        initBar();//初始化
        initView();//页面初始化
        if (!MemberUtils.isLogin()) {
            mAdapter.addHeadAndFoot(headView, footView);
            getRecommendProducts();
        }
        return view;
    }

    /**
     * Reloads the cart every time the fragment starts, including on return from the detail,
     * address and order screens. On first display this adds a second request to the one initView
     * makes.
     */
    @Override
    public void onStart() {
        super.onStart();
        getCar();
    }

    /**
     * Unregisters from EventBus and cancels the adapter's timers when the fragment is destroyed.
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
     * Creates the fragment with an empty argument bundle; this class reads nothing from it.
     */
    public static OldThreeCartFragment newInstance() {
        OldThreeCartFragment fragment = new OldThreeCartFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * 获取购物车推荐商品
     */

    private void getRecommendProducts() {


        // Requests recommended goods for the shop stored in BaseApplication: id, city, appoint
        // type and coordinates. On success it converts each product into a
        // HotGoodsResponse.HotGoodsBean for the grid in footView. The callback writes straight
        // into adapter, so initView must have created it.
        ServiceManger.getInstance().
                getRecommedProduct(BaseApplication.getInstance().fetchEnterShopId(),
                        BaseApplication.getInstance().fetchEnterShopCityId(),
                        BaseApplication.getInstance().fetchEnterShopAppointType(),
                        BaseApplication.getInstance().fetchEnterShopLongitude(),
                        BaseApplication.getInstance().fetchEnterShopLatitude(),
                        new BaseRequestCallback<NewRecommedProductResponseData>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(NewRecommedProductResponseData result) {
                                // Returns without touching the grid unless the reply carries the
                                // expected return code and data, so a bad reply leaves the
                                // previous recommendations on screen.
                                if (result == null || !"00000".equals(result.getReturncode()) || result.getData() == null) {
                                    return;
                                }
                                // Cleared only on the success path, then refilled in place; the
                                // list is the adapter's own instance.
                                recommendProductBean.clear();
                                for (int i = 0; i < result.getData().getProducts().size(); i++) {
                                    // A new bean per product; reusing one object would make every
                                    // list entry the same instance.
                                    bean = new HotGoodsResponse.HotGoodsBean();
                                    // Shop code stays unset when the product has no shop; it is
                                    // later sent as the shareUserId extra.
                                    if (result.getData().getProducts().get(i).getProductShop() != null) {
                                        bean.setShopCode(result.getData().getProducts().get(i).getProductShop().getShopCode());
                                    }
                                    bean.setProduct_id(result.getData().getProducts().get(i).getProduct().getProductId());
                                    bean.setGoods_id(result.getData().getProducts().get(i).getGoods().getGoodsId());
                                    // Keeps only the first image, and none when the list is null
                                    // or empty.
                                    if (result.getData().getProducts().get(i).getProduct().getImages() != null && result.getData().getProducts().get(i).getProduct().getImages().size() > 0) {
                                        bean.setImgUrl(result.getData().getProducts().get(i).getProduct().getImages().get(0));
                                    }
                                    bean.setName(result.getData().getProducts().get(i).getProduct().getName());

                                    bean.setMarketPrice(result.getData().getProducts().get(i).getGoods().getPrice() + "");
                                    bean.setMemberPrice(result.getData().getProducts().get(i).getGoods().getSalePrice() + "");
                                    // Reduces stock to a flag: 1 when getStockState is true, 0
                                    // otherwise, so the grid can only tell in-stock from sold-out.
                                    if (result.getData().getProducts().get(i).getGoods().getStockState()) {
                                        bean.setSellableCount(1);
                                    } else {
                                        bean.setSellableCount(0);
                                    }
                                    // The id field takes the spu code, which the item click later
                                    // sends as the productId extra.
                                    bean.setId(result.getData().getProducts().get(i).getProduct().getSpuCode());
                                    bean.setPromotionRuleNameList(result.getData().getProducts().get(i).getGoods().getPromotionTags());
                                    bean.setTag(result.getData().getProducts().get(i).getProduct().getTagImage());
                                    // Maps the goods' appoint tag to the delivery keys used
                                    // elsewhere in this class. CITY_DELIVERY becomes
                                    // cityDistribution, FAST_DELIVERY becomes velocity, and
                                    // anything else an empty string. The key is sent as
                                    // appoint_type when the item is opened.
                                    if (result.getData().getProducts().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                        bean.setDistributionType("cityDistribution");
                                    } else if (result.getData().getProducts().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                        bean.setDistributionType("velocity");
                                    } else {
                                        bean.setDistributionType("");
                                    }
                                    recommendProductBean.add(bean);
                                }
                                // Inflates a fresh header view on every success and sets it before
                                // the data.
                                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_recomendproduct_head, null);
                                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                adapter.setHeadView(view);
                                adapter.setData(recommendProductBean);
                            }

                            @Override
                            public void onFailed(String errorMessage) {

                            }
                        });
    }

    //达到库存回调
    @Override
    public void onItemBigStocks() {
        // Only shows a toast; the row's quantity is left as the adapter has it.
        ToastUtil.showToast("当前商品已达最大购买数");
    }

    //小于库存回调
    @Override
    public void onItemLowStocks(int number, Object object) {
        // Only shows a toast; number and object are not used.
        ToastUtil.showToast("当前商品库存不足");
    }

    /**
     * Wires every listener, builds headView and footView and creates both adapters. event() calls
     * it again on shop entry, user-center reload and login. Each call replaces mAdapter and the
     * recommend adapter with new instances, inflates new header and footer views and adds one more
     * scroll listener.
     */
    private void initView() {
        // The toolbar is hidden, but its subtitle's tag still serves as the edit-mode flag read by
        // edit, updateViews and updateView.
        toolBar.setVisibility(View.GONE);
        btnJieSuan.setOnClickListener(this);
        rbQuanXuan.setOnClickListener(this);
        rbQuanXuans.setOnClickListener(this);
        btnDel.setOnClickListener(this);
        btnCollection.setOnClickListener(this);
        if (!BaseApplication.getInstance().fetchSelectTypeState()) {//是否是三选一默认地址
            // A successful address load also reloads the cart when a shop is stored, so this path
            // can add a cart request next to the getCar below.
            processGetAddress();
        }
        getCar();

        // Recommendations need a stored shop id; without one the grid stays as it is.
        if (!StringUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
            getRecommendProducts();//处理商品推荐
        }
        //列表未滚动到顶部时禁用下拉刷新
        swipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Uses the top edge of the first laid-out child as the scroll position. After
                // scrolling 40 px into the first row it is -40 and refresh is disabled. An empty
                // list counts as 0 and keeps refresh enabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        //刷新动作
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isFromRecommend = false;
                // When logged in without the select-type state, refresh reloads through
                // processGetAddress; otherwise it calls getCar directly.
                if (MemberUtils.isLogin() && !BaseApplication.getInstance().fetchSelectTypeState()) {
                    processGetAddress();
                } else {
                    getCar();
                }

            }
        });
        // The menu creator and its click listener are attached before the adapter; only rows the
        // creator gives a menu get the delete action.
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeMenuRecyclerView.setSwipeItemClickListener(this);
        //去登录
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptygc_head, null);
        // Guests never see the address row in the header.
        if (!MemberUtils.isLogin()) {
            ((RelativeLayout) headView.findViewById(R.id.car_addrress_no)).setVisibility(View.GONE);
        }


        // For signed-in users the row shows when the select-type state is set or when no default
        // address is stored. It is hidden only when a default address exists and the state is off.
        if (MemberUtils.isLogin()) {
            if (BaseApplication.getInstance().fetchSelectTypeState()) {
                ((RelativeLayout) headView.findViewById(R.id.car_addrress_no)).setVisibility(View.VISIBLE);
            } else {
                if (!BaseApplication.getInstance().fetchHasDefaultAddress()) {
                    ((RelativeLayout) headView.findViewById(R.id.car_addrress_no)).setVisibility(View.VISIBLE);
                } else {
                    ((RelativeLayout) headView.findViewById(R.id.car_addrress_no)).setVisibility(View.GONE);

                }
            }


        }
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        footView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_emptygc_foot, null);
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Stable ids are requested, so RecyclerView relies on the adapter's getItemId staying the
        // same for a row across updates.
        mAdapter = new NewZyCartAdapter(getActivity());
        mAdapter.setListener(this);
        mAdapter.setHasStableIds(true);
        swipeMenuRecyclerView.setAdapter(mAdapter);
        //默认地址去收货地址选择
        ((RelativeLayout) headView.findViewById(R.id.car_addrress_no)).setOnClickListener(new View.OnClickListener() {
            // Guests are sent to login. Users for whom MemberUtils.isBindCard returns false stop
            // there; it receives the bind-card prompt text. Everyone else opens the address list
            // with from_page confirm_order and param0 true, with no request code.
            @Override
            public void onClick(View v) {
                if (!MemberUtils.isLogin()) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (!MemberUtils.isBindCard(mContext, mContext.getString(R.string.cart_bind_card_content))) {
                    return;
                }
                Intent intent = new Intent(mContext, GoodsAddressActivity.class);
                intent.putExtra("from_page", "confirm_order");
                intent.putExtra("param0", true);
                startActivity(intent);
            }
        });

        // Posted so the spinner is set after the view is laid out. getCar clears it on any reply,
        // or after one second for guests.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        //推荐
        adapter = new HotGoodsListAdapter(mContext, recommendProductBean);
        // Opens the product detail with the bean's delivery key, spu code and shop code, passing
        // the literal 10033 as the request code.
        adapter.setOnItemClickListener(new OnItemClickListener<HotGoodsResponse.HotGoodsBean>() {
            @Override
            public void OnItemClick(final HotGoodsResponse.HotGoodsBean data, int position) {
                startActivityForResult(new Intent(mContext, NewOtherProductDetailActivity.class)
                        .putExtra("appoint_type", data.getDistributionType())
                        .putExtra("productId", data.getId())
                        .putExtra("shareUserId", data.getShopCode())
                        .putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart)), 10033);
            }
        });
        // The recommend grid lives inside footView, with two columns and w10 spacing.
        recommendGoodsRv = footView.findViewById(R.id.recommendGoodsRv);
        int spanCount = 2;
        recommendGoodsRv.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        recommendGoodsRv.setHasFixedSize(true);
        recommendGoodsRv.setAdapter(adapter);
        recommendGoodsRv.addItemDecoration(new GridSpacingItemDecoration(spanCount, getResources().getDimensionPixelOffset(R.dimen.w10), true, true));
        recommendGoodsRv.setItemAnimator(new DefaultItemAnimator());
        rlTitleContainer.setVisibility(View.GONE);
        ivTitleCancel.setOnClickListener(this);
        mAdapter.addHeadAndFoot(headView, footView);
    }

    /**
     * 获取购物车数据
     */
    private void getCar() {
        // Signed-in users get the cart for the stored shop, city, appoint type and coordinates.
        // Guests send no request; only the spinner is stopped after one second.
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(),
                    BaseApplication.getInstance().fetchEnterShopCityId(),
                    BaseApplication.getInstance().fetchEnterShopAppointType(),
                    BaseApplication.getInstance().fetchEnterShopLongitude(),
                    BaseApplication.getInstance().fetchEnterShopLatitude(),
                    new BaseRequestCallback<CarResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onSuccess(CarResponse result) {
                            Log.i("getCar:" + new Gson().toJson(result));
                            swipeRefreshLayout.setRefreshing(false);
                            // Only state_code 200 with data counts as success. The parsed rows
                            // replace the adapter's list before updateViews and updateView run,
                            // since both compute every figure from that list. updateViews also
                            // sets the address on the adapter; updateView sets the checkout
                            // button.
                            if (result != null && 200 == result.getState_code() && result.getData() != null) {
                                carResponse = result;
                                List allItems = parseNewData(carResponse);
                                mAdapter.setAllItem(allItems);
                                swipeRefreshLayout.setRefreshing(false);
                                updateViews();
                                updateView();
                                //保存购物车数量到个人信息
                                saveCartCount(result.getData().getTotal_count());
                            } else {
                                // Any other reply shows the server message and records a cart
                                // count of 0, while the rows already on screen stay.
                                ToastUtil.showToast(result.getMessage());
                                saveCartCount(0);// 保存0张购物车数量到个人信息
                            }
                        }

                        @Override
                        public void onFailed(String errorMessage) {
                            // A network failure only stops the spinner; the rows and the saved
                            // count are untouched.
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    });
        } else {
            // For guests there is no request, so the spinner started in initView is stopped after
            // 1000 ms on a Handler of the calling thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }, 1000);
        }

    }

    /**
     * Writes the count into the member info cached in BaseApplication; with no member info cached,
     * nothing is stored. getCar passes total_count on success and 0 on a rejected reply.
     */
    private void saveCartCount(int count) {
        MemberinfoBean memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        if (memberinfoBean != null) {
            memberinfoBean.normalCartNum = count;
        }

    }

    //左滑删除
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Only rows whose view type is 1 get a right-side menu. It holds a single 删除 item, dp_72
        // wide and as tall as the row. Every other view type gets no menu item.
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            if (viewType == 1) {
                //只有普通的购物车的商品左滑才能删除
                int swipeWidth = getResources().getDimensionPixelSize(R.dimen.dp_72);
                SwipeMenuItem collectionItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.txt_df40df40)
                        .setText("删除")
                        .setTextSize(14)
                        .setTextColor(getResources().getColor(R.color.c_ffffff))
                        .setWidth(swipeWidth)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(collectionItem);
            }
        }
    };
    //侧滑菜单的点击
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        // The delete item is the only right-menu entry, so menu position 0 means delete.
        // adapterPosition is used directly as an index into getAllItem(), which must hold a
        // BuyItems there for the cast. That single row then goes through delete's confirmation
        // dialog.
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();//关闭左滑

            int direction = menuBridge.getDirection(); // 获取菜单的方向，右侧
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                if (menuPosition == 0) {
                    List<CartResponseData.BuyItems> delectList = new ArrayList<>();
                    delectList.add((CartResponseData.BuyItems) mAdapter.getAllItem().get(adapterPosition));
                    delete(delectList, "确认删除选中的商品吗?");
                }
            }
        }
    };

    /**
     * Asks the server to enter a shop for the given location string, sending the map as JSON.
     * location is included only when a stored longitude and latitude both exist, and select is
     * false. With no stored coordinates the body is {"select":false}.
     */
    public void initLocationEnterShop(String location) {
        Map map = new HashMap();
        if (!com.bellaza.sdk.utils.StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchEnterShopLongitude())
                && !com.bellaza.sdk.utils.StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchEnterShopLatitude())) {
            map.put("location", location);
        }
        map.put("select", false);
        ServiceManger.getInstance().enterShop(new Gson().toJson(map), new BaseRequestCallback<EnterShopResponseData>() {
            @Override
            public void onSuccess(EnterShopResponseData result) {
                // A reply counts only when it carries a shop code. The success event is posted
                // before the new shop values are saved, so a subscriber run during post still
                // reads the previous shop. The cart reload at the end uses the saved values.
                if (result != null && result.getData() != null && result.getData().getShop_code() != null) {
                    EventBus.getDefault().post("event_enter_shop_success");
                    BaseApplication.getInstance().saveLocationName(result.getData().getLocation_name());
                    BaseApplication.getInstance().saveEnterShopId(result.getData().getShop_code());
                    BaseApplication.getInstance().saveEnterShopCityId(result.getData().getCity_code());
                    BaseApplication.getInstance().saveEnterStoreCity(result.getData().getCity_name());
                    BaseApplication.getInstance().saveSelfPickState(result.getData().getSelfPickState());
                    BaseApplication.getInstance().saveEnterShopAppointType(result.getData().getDelivery_type());
                    Log.e("OldThreeCartFragment:  " + result.getData().getDelivery_type());
                    BaseApplication.getInstance().saveShopFormatId(result.getData().getShop_format_id());
                    getCar();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * 活动对象
     *
     * @param result
     */
    private List parseNewData(CarResponse result) {
        // Flattens the cart reply into the adapter's rows in a fixed order. The total row comes
        // first, then the fast, same-city, country, point and invalid sections, each as a header,
        // its items and a divider; empty sections are left out. Example: fast goods A (selected)
        // and B (not) plus one selected city item give total, fast header (unchecked), A, B,
        // divider, city header (checked), item, divider. The total row comes out unchecked. This
        // method also toggles the point-amount views.
        List mergeItems = new ArrayList();
        // Any nonzero selected point amount shows the three point views with the amount; 0 hides
        // all three.
        if (result.getData().getSelect_point_amount() != 0) {
            point_units_amount.setVisibility(View.VISIBLE);
            point_units.setVisibility(View.VISIBLE);
            point_units_add.setVisibility(View.VISIBLE);
            point_units_amount.setText(result.getData().getSelect_point_amount() + "");
        } else {
            point_units_amount.setVisibility(View.GONE);
            point_units.setVisibility(View.GONE);
            point_units_add.setVisibility(View.GONE);
        }

        //总计
        CartSectionAllItem c_total = new CartSectionAllItem();
        // Product price and pay price both take select_amount. calculation's saving for this row
        // is therefore zero (59.9 − 59.9), and the pay figure equals select_amount.
        c_total.setText(getString(R.string.point_all));
        c_total.setTotalOrderProductPrice(result.getData().getSelect_amount() + "");
        c_total.setTotalPayPrice(result.getData().getSelect_amount() + "");

        mergeItems.add(c_total);
        boolean isAllCheck = true;//所有商品是否都被选中
        if (result.getData().getFast_goods_list() != null && result.getData().getFast_goods_list().size() > 0) {
            boolean isSectionCheck = true;//Aa选中是否都是被选中了
            CartSectionItem speedSection = new CartSectionItem();
            List<CartResponseData.BuyItems> speedItems = new ArrayList();
            speedSection.setCartType("topspeed");
            speedSection.setText("极速达");
            // The section copies the stored self-pick state, reduced to Y or N.
            if (BaseApplication.getInstance().fetchSelfPickState().equals("Y")) {
                speedSection.setSelfPickState("Y");
            } else {
                speedSection.setSelfPickState("N");
            }
            // Every FAST_DELIVERY entry overwrites both the section flag and the field, so the
            // last entry decides. A null flag counts as not overweight, and the remark is copied
            // only when overweight.
            if (result.getData().getCart_goods_calc_list() != null && result.getData().getCart_goods_calc_list().size() > 0) {
                for (int i = 0; i < result.getData().getCart_goods_calc_list().size(); i++) {
                    if (result.getData().getCart_goods_calc_list().get(i).getGoods_type().equals("FAST_DELIVERY")) {
                        if (result.getData().getCart_goods_calc_list().get(i).getFast_goods_over_weight() != null && result.getData().getCart_goods_calc_list().get(i).getFast_goods_over_weight()) {
                            speedSection.setFast_goods_over_weight(true);
                            fast_goods_over_weight = true;
                            speedSection.setFast_goods_over_weight_remark(result.getData().getCart_goods_calc_list().get(i).getFast_goods_over_weight_remark());
                        } else {
                            speedSection.setFast_goods_over_weight(false);
                            fast_goods_over_weight = false;
                        }
                    }
                }
            }


            // Each fast item becomes an enabled BuyItems tagged topspeed with delivery key
            // velocity. The section ends up enabled through the setEnable(true) after the loops.
            for (CityGoodsListBean data : result.getData().getFast_goods_list()) {
                CartResponseData.BuyItems item = new CartResponseData.BuyItems();
                item.setEnable(true);

                speedSection.setEnable(data.getSelect_status());
                item.setCartType("topspeed");
                item.setGoodId(data.getGoods_id());
                item.setShopCode(data.getShop_code());
                item.setProductId(data.getProduct_id());
                item.setChecked(data.getSelect_status());
                item.setIcon(data.getPicture());
                item.setProductName(data.getProduct_name());
                // Quantity is stored as a string; calculation parses it back with stringToInt.
                item.setNumber(data.getNumber() + "");
                item.setSellableCount(data.getStock());
                item.setLimitcout(data.getOrder_limit_count());
                item.setPromotionRuleNameList(data.getPromotion_tags());
                item.setUnitPrice(data.getSale_price());
                item.setSpuCode(data.getSpu_code());
                item.setLogo(data.getTag_image());
                item.setDisProperCheckBoxGroup("velocity");
                speedItems.add(item);

            }

            // Scans until the first unselected item, which clears both the section check and the
            // overall check and stops. If every item is selected, the section stays checked. Each
            // section below repeats this scan.
            for (int i = 0; i < result.getData().getFast_goods_list().size(); i++) {
                if (!result.getData().getFast_goods_list().get(i).getSelect_status()) {
                    isAllCheck = false;
                    isSectionCheck = false;
                    break;
                } else {
                    isSectionCheck = true;
                }
            }
            speedSection.setEnable(true);
            speedSection.setCheck(isSectionCheck);
            mergeItems.add(speedSection);
            mergeItems.addAll(speedItems);
            if (speedItems.size() > 0) {
                mergeItems.add(new CartDivider());
            }
        }
        //同城配的商品
        if (result.getData().getCity_goods_list() != null && result.getData().getCity_goods_list().size() > 0) {
            // Same-city section: built like the fast section but without the overweight scan or
            // self-pick state. Its items carry delivery key cityDistribution.
            boolean isSectionCheck = true;//Aa选中是否都是被选中了
            CartSectionItem VfoSection = new CartSectionItem();
            List<CartResponseData.BuyItems> vfoSectionItems = new ArrayList();
            VfoSection.setCartType("sameCity");
            VfoSection.setText("同城配");
            //已经请求下来数据的商品
            for (CityGoodsListBean data : result.getData().getCity_goods_list()) {
                CartResponseData.BuyItems item = new CartResponseData.BuyItems();
                item.setEnable(true);
                item.setCartType("sameCity");
                item.setChecked(data.getSelect_status());
                item.setIcon(data.getPicture());
                item.setGoodId(data.getGoods_id());
                item.setProductId(data.getProduct_id());
                item.setProductName(data.getProduct_name());
                item.setNumber(data.getNumber() + "");
                item.setSellableCount(data.getStock());
                item.setLimitcout(data.getOrder_limit_count());
                item.setPromotionRuleNameList(data.getPromotion_tags());
                item.setUnitPrice(data.getSale_price());
                item.setSpuCode(data.getSpu_code());
                item.setShopCode(data.getShop_code());
                item.setDisProperCheckBoxGroup("cityDistribution");
                item.setLogo(data.getTag_image());
                vfoSectionItems.add(item);
            }
            for (int i = 0; i < result.getData().getCity_goods_list().size(); i++) {
                if (!result.getData().getCity_goods_list().get(i).getSelect_status()) {
                    isAllCheck = false;
                    isSectionCheck = false;
                    break;
                } else {
                    isSectionCheck = true;
                }
            }

            VfoSection.setEnable(true);
            VfoSection.setCheck(isSectionCheck);
            mergeItems.add(VfoSection);
            mergeItems.addAll(vfoSectionItems);
            if (vfoSectionItems.size() > 0) {
                mergeItems.add(new CartDivider());
            }
        }
        //全国配
        if (result.getData().getCountry_goods_list() != null && result.getData().getCountry_goods_list().size() > 0) {
            // Country section: its items carry an empty delivery key.
            boolean isSectionCheck = true;//Aa选中是否都是被选中了
            CartSectionItem productSection = new CartSectionItem();
            List<CartResponseData.BuyItems> productSectionItems = new ArrayList();
            productSection.setCartType("country");
            productSection.setText("全国配");
            //已经请求下来数据的商品
            for (CityGoodsListBean data : result.getData().getCountry_goods_list()) {
                CartResponseData.BuyItems item = new CartResponseData.BuyItems();
                item.setEnable(true);

                productSection.setEnable(data.getSelect_status());
                item.setCartType("country");
                item.setShopCode(data.getShop_code());
                item.setGoodId(data.getGoods_id());
                item.setProductId(data.getProduct_id());
                item.setChecked(data.getSelect_status());
                item.setIcon(data.getPicture());
                item.setProductName(data.getProduct_name());
                item.setNumber(data.getNumber() + "");
                item.setSellableCount(data.getStock());
                item.setLimitcout(data.getOrder_limit_count());
                item.setPromotionRuleNameList(data.getPromotion_tags());
                item.setUnitPrice(data.getSale_price());
                item.setSpuCode(data.getSpu_code());
                item.setLogo(data.getTag_image());
                item.setDisProperCheckBoxGroup("");
                productSectionItems.add(item);
            }
            for (int i = 0; i < result.getData().getCountry_goods_list().size(); i++) {
                if (!result.getData().getCountry_goods_list().get(i).getSelect_status()) {
                    isAllCheck = false;
                    isSectionCheck = false;
                    break;
                } else {
                    isSectionCheck = true;
                }
            }
            productSection.setEnable(true);
            productSection.setCheck(isSectionCheck);
            mergeItems.add(productSection);
            mergeItems.addAll(productSectionItems);
            if (productSectionItems.size() > 0) {
                mergeItems.add(new CartDivider());
            }
        }
        //积分商品
        if (result.getData().getPoint_goods_list() != null && result.getData().getPoint_goods_list().size() > 0) {
            // Point section: items have no unit price but carry point amount and value. Their
            // delivery key is the goods' own delivery_type, and their cart type point becomes
            // point_tag true in every server request.
            boolean isSectionCheck = true;//Aa选中是否都是被选中了
            CartSectionItem pointSection = new CartSectionItem();
            List<CartResponseData.BuyItems> pointSectionItems = new ArrayList();
            pointSection.setCartType("point");
            pointSection.setText("积分商城");

            //已经请求下来数据的商品
            for (CityGoodsListBean data : result.getData().getPoint_goods_list()) {
                CartResponseData.BuyItems item = new CartResponseData.BuyItems();
                item.setEnable(true);

                pointSection.setEnable(data.getSelect_status());
                item.setCartType("point");
                item.setGoodId(data.getGoods_id());
                item.setShopCode(data.getShop_code());
                item.setProductId(data.getProduct_id());
                item.setChecked(data.getSelect_status());
                item.setIcon(data.getPicture());
                item.setProductName(data.getProduct_name());
                item.setNumber(data.getNumber() + "");
                item.setSellableCount(data.getStock());
                item.setLimitcout(data.getOrder_limit_count());
                item.setPromotionRuleNameList(data.getPromotion_tags());
                item.setSpuCode(data.getSpu_code());
                item.setUnitPrice("");
                item.setPoint_amount(data.getPoint_amount());
                item.setPoint_value(data.getPoint_value());
                item.setLogo(data.getTag_image());
                item.setDisProperCheckBoxGroup(data.getDelivery_type());
                pointSectionItems.add(item);
            }
            for (int i = 0; i < result.getData().getPoint_goods_list().size(); i++) {
                if (!result.getData().getPoint_goods_list().get(i).getSelect_status()) {
                    isAllCheck = false;
                    isSectionCheck = false;
                    break;
                } else {
                    isSectionCheck = true;
                }
            }
            pointSection.setEnable(true);
            pointSection.setCheck(isSectionCheck);
            mergeItems.add(pointSection);
            mergeItems.addAll(pointSectionItems);
            if (pointSectionItems.size() > 0) {
                mergeItems.add(new CartDivider());
            }
        }
        // Invalid goods keep only what display and removal need; no enable or checked flag is set.
        // point_tag is kept as pointGoods so delete and section selection can report it. This
        // section does not affect the overall check.
        if (result.getData().getInvalid_goods_list() != null && result.getData().getInvalid_goods_list().size() > 0) {
            CartSectionItem collectSection = new CartSectionItem();
            List<CartResponseData.BuyItems> collectSectionItems = new ArrayList();
            collectSection.setCartType("invalid");
            collectSection.setText("失效商品");
            collectSection.setSecondText("(以下商品无法购买)");

            for (CityGoodsListBean data : result.getData().getInvalid_goods_list()) {
                CartResponseData.BuyItems item = new CartResponseData.BuyItems();
                item.setCartType("invalid");
                if (data.isPoint_tag()) {
                    item.setPointGoods(true);
                } else {
                    item.setPointGoods(false);
                }
                item.setGoodId(data.getGoods_id());
                item.setProductId(data.getProduct_id());
                item.setIcon(data.getPicture());
                item.setProductName(data.getProduct_name());
                item.setNumber(data.getNumber() + "");
                item.setUnitPrice("");
                item.setInvalidMsg(data.getInvalid_reason());
                collectSectionItems.add(item);
            }
            mergeItems.add(collectSection);
            mergeItems.addAll(collectSectionItems);
            if (collectSectionItems.size() > 0) {
                mergeItems.add(new CartDivider());
            }
        }
        // Set after all sections, so an empty cart with only the total row comes out checked.
        c_total.setCheck(isAllCheck);
        return mergeItems;
    }

    @Override
    public void onSlectionCartKey(String cartKey, boolean isSelect) {
        // Sends one selection change for a whole section: every item row whose cart type equals
        // cartKey goes into the request. point_tag is true for point rows and for invalid rows
        // that were point goods, false otherwise. isSelect picks select or unSelect, and the view
        // changes only after the server answers and getCar reloads. An unknown key yields an empty
        // products list, which is still sent.
        List<NewOrderResponse.CartDtoGoodsListData> NewCartDtoGoodsListData = new ArrayList<>();
        for (Object item : mAdapter.getAllItem()) {
            if (item instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems data = (CartResponseData.BuyItems) item;
                NewOrderResponse.CartDtoGoodsListData goodsData = new NewOrderResponse.CartDtoGoodsListData();
                if (data.getCartType().equals(cartKey)) {
                    goodsData.setProduct_id(data.getProductId());
                    if (data.getCartType().equals("invalid")) {
                        if (data.isPointGoods()) {
                            goodsData.setPoint_tag(true);
                        } else {
                            goodsData.setPoint_tag(false);
                        }
                    } else if (data.getCartType().equals("point")) {
                        goodsData.setPoint_tag(true);
                    } else {
                        goodsData.setPoint_tag(false);
                    }
                    NewCartDtoGoodsListData.add(goodsData);
                }
            }
        }
        if (isSelect) {
            select(NewCartDtoGoodsListData);
        } else {
            unSelect(NewCartDtoGoodsListData);
        }

    }

    //删除
    private void delete(final List<CartResponseData.BuyItems> products, String tip) {
        // An empty selection only shows a toast; otherwise the confirmation dialog shows tip. On
        // confirm each row is reduced to product_id and point_tag and handed to delect. Point rows
        // get true, invalid rows their pointGoods flag, others false. Cancelling sends nothing.
        if (products.size() > 0) {
            new WhiteCustomDiaglog(getActivity(), tip, "取消", "确认")
                    .setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void onCanleClick() {
                        }

                        @Override
                        public void OnConfimClick() {
                            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_delete", "右滑商品删除");
                            List<NewOrderResponse.CartDtoGoodsListData> deletelist = new ArrayList<>();
                            for (CartResponseData.BuyItems bean : products) {
                                NewOrderResponse.CartDtoGoodsListData goodsData = new NewOrderResponse.CartDtoGoodsListData();
                                goodsData.setProduct_id(bean.getProductId());
                                if (bean.getCartType().equals("invalid")) {
                                    if (bean.isPointGoods()) {
                                        goodsData.setPoint_tag(true);
                                    } else {
                                        goodsData.setPoint_tag(false);
                                    }
                                } else if (bean.getCartType().equals("point")) {
                                    goodsData.setPoint_tag(true);
                                } else {
                                    goodsData.setPoint_tag(false);
                                }
                                deletelist.add(goodsData);
                            }
                            delect(deletelist);
                        }
                    }).show();
        } else {
            ToastUtil.showToast("请勾选要删除都商品");
        }

    }

    //删除购物车
    private void delect(List<NewOrderResponse.CartDtoGoodsListData> cartDtoGoodsListData) {
        // Posts {"products":[…]} as JSON to removeCartGoods. On state_code 200 the cart is
        // reloaded and event_refresh_cart is posted for other subscribers. Any other code shows
        // the server message or a generic one. A network failure shows 删除失败！ and leaves the rows
        // as they were.
        Map map = new HashMap();
        map.put("products", cartDtoGoodsListData);
        ServiceManger.getInstance().removeCartGoods(new Gson().toJson(map), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSuccess(NewProductInfoResponseData result) {
                if (200 == result.getState_code()) {
                    getCar();//重新请求购物车数据
                    EventBus.getDefault().post("event_refresh_cart");
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showToast(result.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastUtil.showToast("删除失败！");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Stores the edit-mode flag as a Boolean tag on the subtitle, false here. edit, updateViews
     * and updateView cast it back, so this must run before them. The title starts as 购物车(0)
     * because carNum is still 0.
     */
    private void initBar() {
        toolbarTitle.setText("购物车(" + carNum + ")");
        toolbarSubtitle.setOnClickListener(this);
        toolbarSubtitle.setTag(false);
        toolbarSubtitle.setText("编辑");
    }

    private void edit() {
        // Flips the Boolean tag, switches the label between 完成 and 编辑, tells the adapter and
        // refreshes the footer through updateView. Leaving edit mode calls the no-argument
        // updateNumByServer, which logs the quantity event. Quantities themselves reach the server
        // one row at a time through onNumberEdit and onItemUpdateNumber.
        boolean isEdit = !((Boolean) toolbarSubtitle.getTag());
        toolbarSubtitle.setTag(isEdit);
        toolbarSubtitle.setText(isEdit ? "完成" : "编辑");
        mAdapter.updateEditMode(isEdit);
        updateView();
        if (!isEdit) {
            updateNumByServer();
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_finish", "完成编辑");
        } else {
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_update", "点击编辑购物车");
        }
    }

    private void updateNumByServer() {//编辑完成后更新数量
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_update_number", "修改商品数量");
        List<CartResponseData.BuyItems> allItems = new ArrayList<>();
        for (Object item : mAdapter.getAllItem()) {
            if (CartResponseData.BuyItems.class.equals(item.getClass())) {
                CartResponseData.BuyItems items = (CartResponseData.BuyItems) item;
                allItems.add(items);
            }
        }
    }

    /**
     * Sends one row's quantity as {goods_id, number, product_id, point_tag}, with point_tag true
     * only for point rows. Any reply, 200 or not, ends in getCar, so a number the server rejects
     * is replaced by the server's value. A network failure only shows a toast and leaves the
     * locally edited number on screen.
     */
    private void updateNumByServer(CartResponseData.BuyItems item) {//编辑完成后更新商品数量
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_update_number", "修改商品数量");
        Map map = new HashMap();
        map.put("goods_id", item.getGoodId());
        map.put("number", item.getNumber());
        map.put("product_id", item.getProductId());
        if (item.getCartType().equals("point")) {
            map.put("point_tag", true);
        } else {
            map.put("point_tag", false);
        }
        ServiceManger.getInstance().changelCarNumber(new Gson().toJson(map), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(NewProductInfoResponseData result) {
                if (200 == result.getState_code()) {
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showToast(result.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }

                }
                getCar();//重新请求购物车数据
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastUtil.showToast("修改数量失败！");
            }
        });
    }

    /**
     * Handles string events on the main thread. refreshGwc reloads address and cart. Shop entry
     * and user-center reload rebuild the view through initView before reloading, and the recommend
     * event sets isContainRecommend and reloads. Logout empties the list; login waits one second,
     * then rebuilds and reloads. Address loads are skipped while the select-type state is set,
     * except for refreshGwc.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
        if ("refreshGwc".equals(event)) {//结算和删除后数据返回刷新
            processGetAddress();
            getCar();
        } else if ("event_enter_shop_success".equals(event) || "user_center_reload".equals(event)) {
            initView();
            getCar();
            if (!BaseApplication.getInstance().fetchSelectTypeState()) {
                processGetAddress();
            }

        } else if ("event_refresh_cart_by_recommend".equals(event)) {
            isContainRecommend = true;
            getCar();
            if (!BaseApplication.getInstance().fetchSelectTypeState()) {
                processGetAddress();
            }
        } else if ("user_login_out".equals(event)) {//登出,更新购物车状态
            if (mAdapter != null) {
                // After clearItem there is no total row, so updateView shows both select-all boxes
                // unchecked and, with no item rows, the empty layout.
                mAdapter.clearItem();
                updateView();
            }
        } else if ("user_login_success".equals(event)) {//登陆成功去更新购物车数量
            // Runs initView and getCar one second later on a Handler of the main thread, where
            // this subscriber is called.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initView();
                    getCar();
                }
            }, 1000);

        }


    }

    /**
     * Loads the user's addresses, for signed-in users only, and takes the first one in the
     * server's order as the cart address. When a shop is stored it then reloads recommendations
     * and the cart. Callers that also call getCar therefore start two cart requests.
     */
    private void processGetAddress() {
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onSuccess(NewAddressResponse result) {
                    swipeRefreshLayout.setRefreshing(false);
                    mDialog.dissmissDialog();
                    if (result != null) {
                        Log.i("fetchAddress:" + new Gson().toJson(result));
                        // An empty address list falls into the else branch and shows the server
                        // message even when state_code is 200.
                        if (result != null && 200 == result.getState_code() && result.getData() != null && result.getData().getAddresses() != null && result.getData().getAddresses().size() > 0) {
                            aList = result.getData().getAddresses();
                            if (aList != null && aList.size() > 0) {
                                address = aList.get(0);
                                mAdapter.setAllData(address);
                                if (!StringUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
                                    getRecommendProducts();//处理商品推荐
                                    getCar();
                                }
                            }


                        } else {
                            ToastUtil.showToast(result.getMessage());
                        }
                    } else {
                        ToastUtil.showToast("数据解析异常");
                    }
                }

                @Override
                public void onFailed(String errorMessage) {
                    swipeRefreshLayout.setRefreshing(false);
                    Log.i("请求出错:" + errorMessage);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onEnd() {
                    Log.i("请求结束");
                }

            });

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Hides the title banner, which initView also hides on each call.
            case R.id.iv_title_cancel:
                rlTitleContainer.setVisibility(View.GONE);
                break;
            // The tag is the "true"/"false" string written by updateViews or updateView. Any other
            // tag, including null, toggles to "false". The adapter's rows change at once and the
            // new state is sent to the server.
            case R.id.rbQuanXuan:
                String onAllCheck = "true";
                if ("false".equalsIgnoreCase((String) v.getTag())) {
                    onAllCheck = "true";
                } else {
                    onAllCheck = "false";
                }
                v.setTag(onAllCheck);
                boolean onCheck = onAllCheck.equals("true") ? true : false;
                mAdapter.setAllCheck(Boolean.valueOf(onAllCheck));
                // onSectionCheck's flag is the state being left. A new state of true passes false,
                // which selects every row on the server. setAllCheck above has already changed the
                // rows locally.
                onSectionCheck(null, !onCheck);
                updateViews();

                break;
            case R.id.rbQuanXuans:
                // Same toggle as rbQuanXuan, but it finishes with updateView, which also refreshes
                // the checkout button.
                String allCheck = "true";
                if ("false".equalsIgnoreCase((String) v.getTag())) {
                    allCheck = "true";
                } else {
                    allCheck = "false";
                }
                v.setTag(allCheck);
                boolean check = allCheck.equals("true") ? true : false;
                mAdapter.setAllCheck(Boolean.valueOf(allCheck));
                Map<String, Object> paramMap = new HashMap<>(2);
                paramMap.put("checked", check ? "T" : "F");
                List itemIdList = new ArrayList();
                for (Object item : mAdapter.getAllItem()) {
                    if (item instanceof CartResponseData.BuyItems) {
                        CartResponseData.BuyItems items = (CartResponseData.BuyItems) item;
                        CheckCartRequest request = new CheckCartRequest(items.getCartId(), items.getItemId());
                        itemIdList.add(request);
                    }
                }
                paramMap.put("items", itemIdList);
                onSectionCheck(null, !check);
                updateView();
                break;
            case R.id.btnJieSuan:
                OleStatService.onEvent(getActivity(), pageName, "shoppingcart_to_pay_order", "点击结算");
                // Checkout is refused without a network or when MemberUtils.isBindCard returns
                // false.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    ToastUtil.showToast(mContext, "亲,请开启网络哟!");
                    return;
                }
                if (!MemberUtils.isBindCard(mContext, mContext.getString(R.string.cart_bind_card_content))) {
                    return;
                }

                if (BaseApplication.getInstance().fetchSelectTypeState()) { //三选一
                    new WhiteCustomDiaglog(mContext, "请选择收货地址", "为了给您更好的购物体验，请先选择收货地址", "取消", "选择收货地址", true).setOnConfimClickListerner(new WhiteCustomDiaglog.OnConfimClickListerner() {
                        @Override
                        public void onCanleClick() {
                        }

                        @Override
                        public void OnConfimClick() {
                            // With a default address the address list opens for a result; without
                            // one the add-address form opens with param0 true.
                            if (BaseApplication.getInstance().fetchHasDefaultAddress()) {
                                goToAddressList();
                            } else {
                                Intent intent = new Intent(mContext, EditGoodsAddressActivity.class);
                                intent.putExtra("param0", true);
                                startActivity(intent);
                            }
                        }
                    }).show();
                    return;
                }

                // m[2] is the number of checked, valid item rows. With two such rows it is 2 and
                // checkOut runs; with none a toast says nothing is chosen. calculation also
                // refreshes carNum for the title.
                double[] m = calculation();
                toolbarTitle.setText("购物车(" + carNum + ")");
                if (!showfastgoodsoverweight) {//控制结算按钮是否显示超重  显示超重就不能结算

                    if (m[2] > 0) {
                        checkOut();
                    } else {
                        ToastUtil.showToast("您还没有选择商品哦");
                    }
                }
                break;
            case R.id.btnDel://删除
                // Collects checked rows whose class is exactly BuyItems and sends them through
                // delete's confirmation.
                List<CartResponseData.BuyItems> deleteItems = new ArrayList<>();
                for (int i = 0; i < mAdapter.getAllItem().size(); i++) {
                    if (CartResponseData.BuyItems.class.equals(mAdapter.getAllItem().get(i).getClass())) {
                        CartResponseData.BuyItems items = (CartResponseData.BuyItems) mAdapter.getAllItem().get(i);
                        if (items.isChecked()) {
                            deleteItems.add(items);
                        }
                    }
                }
                delete(deleteItems, "确认删除选中的商品吗?");
                break;
            case R.id.btnCollection:
                // Collects the product ids of checked rows and hands them to collection, which
                // shows the favourites dialog.
                List<String> collectionList = new ArrayList<>();
                for (Object item : mAdapter.getAllItem()) {
                    if (CartResponseData.BuyItems.class.equals(item.getClass())) {
                        CartResponseData.BuyItems items = (CartResponseData.BuyItems) item;
                        if (items.isChecked()) {
                            collectionList.add(items.getProductId());
                        }
                    }
                }
                collection(collectionList);
                break;
            case R.id.toolbarSubtitle:
                edit();
                break;
            case R.id.tv_address:
                goToAddressList();//收货地址
                break;
        }
    }

    /**
     * Recomputes the footer from the adapter list: title count, saving, pay amount, both
     * select-all boxes and the empty or filled layout. Unlike updateView it leaves the checkout
     * button alone and pushes address into the adapter. With no item rows it also drops the
     * address to null.
     */
    private void updateViews() {
        double[] m = calculation();
        toolbarTitle.setText("购物车(" + carNum + ")");

        if (m[0] > 0) {
            // Formats the saving with two decimals, so 3.5 becomes 已省: ¥3.50, then passes the text
            // through ToolUtils.disposFloatStr. With rows built by parseNewData the saving is 0,
            // so this label stays hidden.
            String content = "已省: ¥%.2f";
            StringBuilder jm = new StringBuilder();
            jm.append(String.format("已省: ¥%.2f", m[0]));
            content = jm.toString();
            jm.setLength(0);
            jm.append(ToolUtils.disposFloatStr(content));
            tvYiSheng.setText(jm.toString());
            tvYiSheng.setVisibility(View.VISIBLE);
        } else {
            tvYiSheng.setVisibility(View.GONE);
        }
        // A null or empty payMoney leaves the pay views as they were. "0.00" hides the pay amount
        // and the point plus sign. Any other value is shown through PriceUtil and RichTextUtil, or
        // as a plain Arith.convert string if that throws.
        if (!com.bellaza.sdk.utils.StringUtils.isNullOrEmpty(payMoney)) {
            if (payMoney.equals("0.00")) {
                point_units_add.setVisibility(View.GONE);
                tvShiFu.setVisibility(View.GONE);
            } else {
                tvShiFu.setVisibility(View.VISIBLE);
                try {
                    tvShiFu.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(payMoney)))));
                } catch (Exception e) {
                    tvShiFu.setText(Arith.convert(Double.valueOf(payMoney)) + "");
                }
            }
        }

        // Both boxes share one drawable and a "true"/"false" string tag, which onClick reads to
        // decide the next state.
        boolean allCheck = getQuanXuanState();
        Drawable drawable = getResources().getDrawable(allCheck ? R.drawable.checkbox_check : R.drawable.checkbox_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rbQuanXuan.setCompoundDrawables(drawable, null, null, null);
        rbQuanXuan.setTag(String.valueOf(allCheck));
        rbQuanXuans.setCompoundDrawables(drawable, null, null, null);
        rbQuanXuans.setTag(String.valueOf(allCheck));

        // m[4] counts every item row, invalid ones included, so a cart holding only invalid goods
        // still gets the filled layout.
        if (m[4] <= 0) {
            toolbarTitle.setText("购物车");
            rlJieSuan.setVisibility(View.GONE);
            mAdapter.addHeadAndFoot(headView, footView);
            toolbarSubtitle.setVisibility(View.GONE);
            rlBianJi.setVisibility(View.GONE);
            // With no item rows the address is dropped; the next successful processGetAddress
            // restores it.
            address = null;
            mAdapter.setAllData(address);
        } else {
            mAdapter.removeHeadView();
            mAdapter.addFootView(footView);
            mAdapter.setAllData(address);
            toolbarSubtitle.setVisibility(View.VISIBLE);
            shopGcLl.setVisibility(View.VISIBLE);

            // Cast back from the Boolean set by initBar and edit. The bottom bar shows checkout
            // outside edit mode and delete/collect inside it.
            boolean isEdit = (boolean) toolbarSubtitle.getTag();
            rlJieSuan.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            rlBianJi.setVisibility(!isEdit ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 去结算
     */
    private void checkOut() {

        // Asks the server to prepare checkout for the stored shop and the current address's
        // region; a progress dialog shows from onStart. Several entries open the choice popup, and
        // a single entry opens the confirm screen directly. The exception is a fast-delivery entry
        // with self-pick Y and overweight fast goods. It first shows a dialog whose confirm opens
        // the pickup variant with isPickUp true. Rejected replies toast the server message;
        // failures stop the spinner.
        ServiceManger.getInstance().checkOut(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType()
                , BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), (address != null ? address : new NewAddressData()).getRegion_id(), new BaseRequestCallback<CheckOutBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    // Marked for API 24 because the body calls type.stream().
                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    public void onSuccess(CheckOutBean result) {
                        Log.i("获取支付相关" + new Gson().toJson(result));

                        swipeRefreshLayout.setRefreshing(false);
                        mDialog.dissmissDialog();
                        if (result != null && 200 == result.getState_code() && result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0) {

                            swipeRefreshLayout.setRefreshing(false);
                            if (result.getData().getList().size() > 1) {
                                newShowPayType(result.getData().getList());
                            } else {
                                if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                                    boolean anyMatch = type.stream().allMatch(item -> item == "topspeed");
                                    if (result.getData().getList().get(0).getDelivery_mode_id().equals("FAST_DELIVERY")) {
                                        if (BaseApplication.getInstance().fetchSelfPickState().equals("Y")) {
                                            if (fast_goods_over_weight) {//判断是速达商品是否超重
                                                new CustomDiaglog(getActivity(), "提醒", result.getData().getList().get(0).getOver_weight_toast_remark(), "知道了", "确认自提", false).setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                                                    @Override
                                                    public void onCanleClick() {

                                                    }

                                                    @Override
                                                    public void OnConfimClick() {
                                                        startActivity(new Intent(mContext, NewAddConfirmOrderActivity.class).putExtra("isPickUp", true).putExtra("checkout_id", result.getData().getList().get(0).getCheckout_id()).putExtra("shop_code", result.getData().getList().get(0).getAppoint_shop_code()));
                                                    }
                                                }).show();

                                            } else {
                                                startActivity(new Intent(mContext, NewAddConfirmOrderActivity.class).putExtra("checkout_id", result.getData().getList().get(0).getCheckout_id()).putExtra("shop_code", result.getData().getList().get(0).getAppoint_shop_code()));
                                            }

                                        } else {
                                            startActivity(new Intent(mContext, NewAddConfirmOrderActivity.class).putExtra("checkout_id", result.getData().getList().get(0).getCheckout_id()).putExtra("shop_code", result.getData().getList().get(0).getAppoint_shop_code()));
                                        }
                                    } else {
                                        startActivity(new Intent(mContext, NewAddConfirmOrderActivity.class).putExtra("checkout_id", result.getData().getList().get(0).getCheckout_id()).putExtra("shop_code", result.getData().getList().get(0).getAppoint_shop_code()));
                                    }
                                }
                            }


                        } else {
                            ToastUtil.showToast("" + result.getMessage());
                        }
                    }

                    @Override
                    public void onStart() {
                        mDialog.showProgressDialog("加载中...", null);
                    }


                    @Override
                    public void onFailed(String errorMessage) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 底部弹框
     *
     * @param list
     */
    private void newShowPayType(List<CheckOutBean.CheckOutDataList> list) {
        // Shows a full-screen, focusable popup anchored at the bottom of the activity window and
        // fills its list with the checkout entries. Choices come back through JSListener or
        // JSZTListener, and tx_cannel only dismisses. Each call inflates a new view and replaces
        // mPopupWindow.
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay_type, null);
        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        newPayTypeAdapter = new NewPayTypeAdapter(getActivity(), list);
        MyListView dialog_pay_list = (MyListView) buyNowView.findViewById(R.id.dialog_pay_list);
        dialog_pay_list.setAdapter(newPayTypeAdapter);
        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        newPayTypeAdapter.setListener(this);
    }

    @Override
    public void JSListener(CheckOutBean.CheckOutDataList clickBtn) {//去结算
        // Opens the confirm screen with the entry's checkout id and shop code, then closes the
        // popup.
        startActivity(new Intent(mContext, NewAddConfirmOrderActivity.class).putExtra("checkout_id", clickBtn.getCheckout_id()).putExtra("shop_code", clickBtn.getAppoint_shop_code()));
        mPopupWindow.dismiss();
    }

    @Override
    public void JSZTListener(CheckOutBean.CheckOutDataList bean) {
        // Shows the overweight remark with a pickup option. The popup is dismissed right away,
        // before the user answers. Only confirm opens the confirm screen, with isPickUp true.
        new CustomDiaglog(getActivity(), "提醒", bean.getOver_weight_toast_remark(), "知道了", "确认自提", false).setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {

            }

            @Override
            public void OnConfimClick() {
                startActivity(new Intent(mContext, NewAddConfirmOrderActivity.class).putExtra("isPickUp", true).putExtra("checkout_id", bean.getCheckout_id()).putExtra("shop_code", bean.getAppoint_shop_code()));
            }
        }).show();
        mPopupWindow.dismiss();
    }

    /**
     * 底部弹框
     *
     * @param list
     */
    private void showPayType(List<CartResponseData.CollectResult> list) {
        // Same popup as newShowPayType, but over CollectResult entries with PayTypeAdapter. A
        // choice comes back through OnListener, which runs checkItems.
        buyNowView = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_pay_type, null);
        mPopupWindow = new PopupWindow(buyNowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setAnimationStyle(R.style.popwindow_style);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mPopupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        mAdapters = new PayTypeAdapter(getActivity(), list);
        MyListView dialog_pay_list = (MyListView) buyNowView.findViewById(R.id.dialog_pay_list);
        dialog_pay_list.setAdapter(mAdapters);
        buyNowView.findViewById(R.id.tx_cannel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
            }
        });
        mAdapters.setListener(this);
    }

    /**
     * Like updateViews, plus the overweight decision and checkout button, and without touching the
     * adapter's address. Overweight shows only when every checked row is topspeed, self-pick is
     * not Y and fast_goods_over_weight is set. So fast goods only, self-pick N and overweight give
     * 超重 and block checkout. The same cart with self-pick Y gets the normal button, and checkOut
     * later offers pickup. RequiresApi N covers type.stream().
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updateView() {
        double[] m = calculation();
        toolbarTitle.setText("购物车(" + carNum + ")");

        if (m[0] > 0) {
            String content = "已省: ¥%.2f";
            StringBuilder jm = new StringBuilder();
            jm.append(String.format("已省: ¥%.2f", m[0]));
            content = jm.toString();
            jm.setLength(0);
            jm.append(ToolUtils.disposFloatStr(content));
            tvYiSheng.setText(jm.toString());
            tvYiSheng.setVisibility(View.VISIBLE);
        } else {
            tvYiSheng.setVisibility(View.GONE);
        }

        if (!com.bellaza.sdk.utils.StringUtils.isNullOrEmpty(payMoney)) {
            if (!com.bellaza.sdk.utils.StringUtils.isNullOrEmpty(payMoney)) {
                if (payMoney.equals("0.00")) {
                    point_units_add.setVisibility(View.GONE);
                    tvShiFu.setVisibility(View.GONE);
                } else {
                    tvShiFu.setVisibility(View.VISIBLE);
                    try {
                        tvShiFu.setText(RichTextUtil.getSpannableStringFromList(PriceUtil.createNum(Arith.convert(Double.valueOf(payMoney)))));
                    } catch (Exception e) {
                        tvShiFu.setText(Arith.convert(Double.valueOf(payMoney)) + "");
                    }
                }
            }
        }
        if (type != null && type.size() > 0) {
            boolean anyMatch = type.stream().allMatch(item -> item == "topspeed");
            if (anyMatch) {
                if (BaseApplication.getInstance().fetchSelfPickState().equals("Y")) {
                    showfastgoodsoverweight = false;
                } else {
                    if (fast_goods_over_weight) {
                        showfastgoodsoverweight = true;
                    } else {
                        showfastgoodsoverweight = false;
                    }
                }
            } else {
                showfastgoodsoverweight = false;
            }
        } else {
            showfastgoodsoverweight = false;
        }

        if (!showfastgoodsoverweight) {
            // Shows the checked units with no decimals, so m[3] = 3 gives 去结算(3). The background
            // is bg_910_shape when anything is checked and bg_dbdbdb_bg_shape otherwise.
            btnJieSuan.setText(ToolUtils.disposFloatStr(String.format("去结算(%.0f)", m[3])));
            if (m[3] > 0) {
                btnJieSuan.setBackgroundResource(R.drawable.bg_910_shape);
            } else {
                btnJieSuan.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
            }
        } else {
            btnJieSuan.setText("超重");
            btnJieSuan.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }


        boolean allCheck = getQuanXuanState();
        Drawable drawable = getResources().getDrawable(allCheck ? R.drawable.checkbox_check : R.drawable.checkbox_nor);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        rbQuanXuan.setCompoundDrawables(drawable, null, null, null);
        rbQuanXuan.setTag(String.valueOf(allCheck));
        rbQuanXuans.setCompoundDrawables(drawable, null, null, null);
        rbQuanXuans.setTag(String.valueOf(allCheck));

        if (m[4] <= 0) {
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
            boolean isEdit = (boolean) toolbarSubtitle.getTag();
            rlJieSuan.setVisibility(isEdit ? View.GONE : View.VISIBLE);
            rlBianJi.setVisibility(!isEdit ? View.GONE : View.VISIBLE);

        }
    }

    /**
     * Walks the adapter list once and returns {saving, pay money, checked valid rows, checked
     * valid units, all item rows, delivery fee, all units}. It also rebuilds type, sets payMoney
     * and stores the unit total in carNum. Example: A topspeed qty 2 checked, B sameCity qty 1
     * unchecked, C invalid qty 4, total select_amount 30. That gives {0, 30, 1, 2, 3, fee, 7},
     * type [topspeed] and carNum 7.
     */
    private double[] calculation() {
        type.clear();
        int number = 0;//件数
        double youHui = 0;//优惠金额
        double money = 0;//实付
        double number_count = 0;
        double yunFei = 0;//运费总金额
        double count = 0;//种类数
        int allGoodsNumber = 0;//所有商品的总数量
        for (Object item : mAdapter.getAllItem()) {
            if (CartResponseData.BuyItems.class.equals(item.getClass())) {
                CartResponseData.BuyItems items = (CartResponseData.BuyItems) item;
                count++;
                // Invalid rows count toward the row and unit totals but never toward the checked
                // figures or type.
                if (!"invalid".equals(items.getCartType())) {
                    int _c = com.bellaza.sdk.utils.StringUtils.stringToInt(items.getNumber());
                    if (items.isChecked()) {
                        number_count++;
                        number += _c;//购物车所有件数
                        type.add(items.getCartType());
                    }
                }
                allGoodsNumber += com.bellaza.sdk.utils.StringUtils.stringToInt(items.getNumber());
            }
            // Sums over every total row, though parseNewData creates just one; payMoney keeps the
            // last one's pay price.
            if (CartSectionAllItem.class.equals(item.getClass())) {
                CartSectionAllItem underItem = (CartSectionAllItem) item;
                yunFei += underItem.getTotalDeliveryFee();
                youHui += com.bellaza.sdk.utils.StringUtils.stringToDouble(underItem.getTotalOrderProductPrice()) -
                        com.bellaza.sdk.utils.StringUtils.stringToDouble(underItem.getTotalPayPrice());
                money += com.bellaza.sdk.utils.StringUtils.stringToDouble(underItem.getTotalPayPrice());
                payMoney = underItem.getTotalPayPrice();
            }
        }
        carNum = allGoodsNumber;
        return new double[]{youHui, money, number_count, number, count, yunFei, allGoodsNumber};
    }

    /**
     * Returns the check of the first total row; with no total row, as after clearItem, the result
     * is false.
     */
    private boolean getQuanXuanState() {
        for (Object item : mAdapter.getAllItem()) {
            if (CartSectionAllItem.class.equals(item.getClass())) {
                CartSectionAllItem underItem = (CartSectionAllItem) item;
                return underItem.isCheck();
            }
        }
        return false;
    }


    @Override
    public void onItemCheck(int position, Object object) {
        // The row's checked flag, as handed over by the adapter, decides the call: true sends
        // select, false unSelect. Only that one product is sent, with point_tag true only for
        // point rows. The screen is corrected by the getCar that follows a 200 reply. A null
        // object does nothing.
        CartResponseData.BuyItems underItem = (CartResponseData.BuyItems) object;
        if (underItem != null) {
            OleStatService.onEvent(getActivity(), pageName, "shoppingcart_select_product", "选择商品");
            List<NewOrderResponse.CartDtoGoodsListData> NewCartDtoGoodsListData = new ArrayList<>();
            NewOrderResponse.CartDtoGoodsListData goodsData = new NewOrderResponse.CartDtoGoodsListData();
            if (underItem.getCartType().equals("point")) {
                goodsData.setPoint_tag(true);
            } else {
                goodsData.setPoint_tag(false);
            }
            goodsData.setProduct_id(underItem.getProductId());
            NewCartDtoGoodsListData.add(goodsData);
            if (underItem.getChecked()) {
                select(NewCartDtoGoodsListData);
            } else {
                unSelect(NewCartDtoGoodsListData);
            }
        }


    }


    /**
     * 被选中的集合
     *
     * @param cartKey
     */
    @Override
    public void onSectionCheck(String cartKey, boolean isAllCheck) {
        // Ignores cartKey and sends every item row, invalid ones included, with point_tag true
        // only for point rows. isAllCheck is the state being left: true unselects everything and
        // false selects everything. rbQuanXuan passes the negation of its new state.
        List<String> checks = new ArrayList<>();
        List<NewOrderResponse.CartDtoGoodsListData> NewCartDtoGoodsListData = new ArrayList<>();
        for (Object obj : mAdapter.getAllItem()) {
            if (obj instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) obj;
                NewOrderResponse.CartDtoGoodsListData goodsData = new NewOrderResponse.CartDtoGoodsListData();
                if (buyItems.getCartType().equals("point")) {
                    goodsData.setPoint_tag(true);
                } else {
                    goodsData.setPoint_tag(false);
                }
                goodsData.setProduct_id(buyItems.getProductId());
                NewCartDtoGoodsListData.add(goodsData);
            }
        }

        if (isAllCheck) {
            //取消勾选
            unSelect(NewCartDtoGoodsListData);
        } else {
            //勾选商品
            select(NewCartDtoGoodsListData);
        }
    }

    /**
     * 取消勾选
     *
     * @param NewCartDtoGoodsListData
     */
    private void unSelect(List<NewOrderResponse.CartDtoGoodsListData> NewCartDtoGoodsListData) {
        // Posts {"products":[{product_id, point_tag}…]} to unSelectlCartGoods. On state_code 200
        // the cart is reloaded and the server's selection replaces the adapter's. Other codes show
        // the server or a generic message. A failure shows 取消失败！ without reloading, so a locally
        // toggled row keeps its local state.
        Map m = new HashMap();
        m.put("products", NewCartDtoGoodsListData);
        ServiceManger.getInstance().unSelectlCartGoods(new Gson().toJson(m), new BaseRequestCallback<NewProductInfoResponseData>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(NewProductInfoResponseData result) {
                if (200 == result.getState_code()) {
                    getCar();//重新请求购物车数据
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showToast(result.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastUtil.showToast("取消失败！");
            }
        });

    }

    /**
     * 选择商品
     *
     * @param NewCartDtoGoodsListData
     */
    private void select(List<NewOrderResponse.CartDtoGoodsListData> NewCartDtoGoodsListData) {
        // Mirrors unSelect through selectlCartGoods; only the failure toast differs (选中失败！).
        Map m = new HashMap();
        m.put("products", NewCartDtoGoodsListData);
        ServiceManger.getInstance().selectlCartGoods(new Gson().toJson(m), new BaseRequestCallback<NewProductInfoResponseData>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData result) {
                if (200 == result.getState_code()) {
                    getCar();//重新请求购物车数据
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        ToastUtil.showToast(result.getMessage());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                ToastUtil.showToast("选中失败！");
            }
        });

    }

    @Override
    public void onRuleClick(Object object) {
        // Opens HwDetailActivity with the promotion link as param0; a rule without a link does
        // nothing. The object must be a CartCommonPromoRule for the cast.
        CartCommonPromoRule commonPromoRule = (CartCommonPromoRule) object;
        if (commonPromoRule != null && !TextUtils.isEmpty(commonPromoRule.getPromotionLink())) {
            Intent intent = new Intent(mContext, HwDetailActivity.class);
            intent.putExtra("param0", commonPromoRule.getPromotionLink());
            startActivity(intent);
        }
    }


    @Override
    public void onItemUpdateNumber(int position, Object object) {
        // Forwards the adapter's changed row straight to the server; the getCar that follows
        // redraws it.
        CartResponseData.BuyItems item = (CartResponseData.BuyItems) object;
        updateNumByServer(item);
    }

    /**
     * 清除失效产品
     *
     * @param ruleName 删除确认提示语
     */
    @Override
    public void onClearCart(String ruleName) {
        // Collects every row of type invalid and sends them through delete, with ruleName as the
        // dialog text. If there are none, delete's empty-selection toast shows instead.
        List<CartResponseData.BuyItems> clearItems = new ArrayList<>();
        for (Object object : mAdapter.getAllItem()) {
            if (object instanceof CartResponseData.BuyItems) {
                CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
                if ("invalid".equals(buyItems.getCartType())) {
                    clearItems.add(buyItems);
                }
            }
        }
        delete(clearItems, ruleName);
    }

    @Override
    public void showDeliveryDirection(String content) {
        // Shows the delivery explanation; both listeners are empty, so either button only closes
        // the dialog. The last true flag hides the cancel button.
        showWhiteAlertDialog(getString(R.string.str_post_direction), content, getString(R.string.str_know),
                true,
                true,
                new CommonDiaglog2.OnConfimClickListerner() {
                    @Override
                    public void OnCancelfimClick() {

                    }

                    @Override
                    public void OnConfimClick() {

                    }
                });

    }

    @Override
    public void onNumberEdit(final int position, Object object) {
        // Picks the dialog's limit. A positive order limit wins (type 1), else stock below 999
        // (type 2), else 999 with type 0. Example: limit 0 and stock 12 give type 2 with max 12;
        // limit 5 and stock 2 give type 1 with max 5.
        final CartResponseData.BuyItems buyItems = (CartResponseData.BuyItems) object;
        int limitnumber = 999;
        int type = 0;
        if (buyItems.getLimitcout() > 0) {
            limitnumber = buyItems.getLimitcout();
            type = 1;
        } else if (buyItems.getSellableCount() < 999) {
            limitnumber = buyItems.getSellableCount();
            type = 2;
        }

        EditGoodsNumberDialog dialog = new EditGoodsNumberDialog(mContext);
        dialog.editContent(buyItems.getNumber())
                .limitNumber(type, limitnumber)
                .setEditListener(new EditGoodsNumberDialog.EditListener() {
                    @Override
                    public void onConfirm(String number) {
                        // The number is written into the row and redrawn before the request, so
                        // the edited value shows at once. updateNumByServer's reload then replaces
                        // it with the server's value.
                        buyItems.setNumber(number);
                        mAdapter.notifyDataSetChanged();
                        updateNumByServer(buyItems);
                    }
                }).show();

    }

    @Override
    public void OnListener(final CartResponseData.CollectResult bean) {
        // Runs the pre-order check for the pay-type entry chosen in showPayType's popup.
        checkItems(bean);

    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Position indexes getAllItem() directly; only valid item rows open their detail page.
        if (mAdapter.getAllItem().size() == 0) {
            return;
        }
        if (CartResponseData.BuyItems.class.equals(mAdapter.getAllItem().get(position).getClass())) {
            CartResponseData.BuyItems items = (CartResponseData.BuyItems) mAdapter.getAllItem().get(position);
            if (!"invalid".equals(items.getCartType())) {
                // A nonzero point amount marks a point product and is sent as goodsType. preSale
                // is true only for a preSale cart type, which none of parseNewData's sections
                // assigns.
                boolean isHaveMoney = items.getPoint_amount() != 0 ? true : false;
                gotoProduceDetailActivity(items.getSpuCode(), items.getShopCode(), "preSale".equalsIgnoreCase(items.getCartType()), items.getDisProperCheckBoxGroup(), isHaveMoney);
            }
        }
    }

    public void showWhiteAlertDialog(String title, String content,
                                     String confirmTextColor, boolean divider, boolean vertivleDividerExist,
                                     CommonDiaglog2.OnConfimClickListerner listerner) {
        // Returns without a dialog unless BaseApplication.activityInStack reports true for this
        // fragment's class.
        if (!BaseApplication.getInstance().activityInStack(this.getClass()))
            return;
        CommonDiaglog2 dialog = new CommonDiaglog2(getActivity(),
                title, content, confirmTextColor, divider, 1)
                .setOnConfimClickListerner(listerner);
        // When true the cancel button is hidden, leaving a single confirm button.
        if (vertivleDividerExist) {
            dialog.setCancleHide();
        }

        dialog.show();

    }

    /**
     * 下单前校验商品，然后进入确认订单页
     *
     * @param bean
     */
    private void checkItems(final CartResponseData.CollectResult bean) {
        // Sends each item's object type, product id and sku id to checkItemsBeforeAddOrder. Any
        // successful reply, whatever its return code, continues to goToJieSuanActivity. A failure
        // opens nothing.
        List<CheckItemRequest> list = new ArrayList();
        for (CartResponseData.Items item : bean.getItems()) {
            CheckItemRequest requestItem = new CheckItemRequest(item.getObjType(), item.getProductId(), item.getSkuId());
            list.add(requestItem);
        }
        Map<String, Object> param = new HashMap<>();
        param.put("items", list);
        ServiceManger.getInstance().checkItemsBeforeAddOrder(param, new BaseRequestCallback<BaseResponseData>() {

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(BaseResponseData result) {
                if (result != null && "S0A00000".equals(result.getRETURN_CODE())) {
                    goToJieSuanActivity(bean);
                } else {
                    goToJieSuanActivity(bean);
                }
            }

            @Override
            public void onFailed(String errorMessage) {
                super.onFailed(errorMessage);
            }
        });
    }

    private void gotoProduceDetailActivity(String productId, String shareUserId, boolean preSale, String type, boolean isMoney) {
        // Opens NewOtherProductDetailActivity. Callers pass the spu code as productId and the shop
        // code as shareUserId.
        OleStatService.onEvent(getActivity(), pageName, "shoppingcart_click_product", "点击商品");
        Intent intent = new Intent(getActivity(), NewOtherProductDetailActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("appoint_type", type);
        intent.putExtra("shareUserId", shareUserId);
        intent.putExtra("preSale", preSale);
        intent.putExtra("goodsType", isMoney);
        intent.putExtra("pageFrom", getString(R.string.event_enter_pagefrom_shopcart));
        startActivity(intent);
    }


    private void collection(List<String> arrayList) {
        // CollectionUtils is a shared instance, so the listener set after showing the dialog
        // replaces any earlier one. Success shows one fixed toast whatever the success and fail
        // counts.
        CollectionUtils.getInstance().showCollectionDialog(getActivity(), CollectionUtils.CollectionTypeEnum.GOODS_COLLECTION, arrayList);
        CollectionUtils.getInstance().setOnCollectionListener(new CollectionUtils.OnCollectionListener() {
            @Override
            public void onCollection(int successCount, int failCount) {
                ToastUtil.showToast("成功收藏到收藏夹");
            }

            @Override
            public void onFailed(String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }


    private void goToAddressList() {
        // Opens the address list in select mode for a result under CHOOSE_ADDRESS_REQUEST_CODE,
        // with a right-to-left slide.
        Intent intent = new Intent(getActivity(), GoodsAddressActivity.class);
        intent.putExtra("from_page", "address_select");
        startActivityForResult(intent, CHOOSE_ADDRESS_REQUEST_CODE);
        getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_from_left);

    }

    //控制去结算都逻辑
    private void goToJieSuanActivity(CartResponseData.CollectResult bean) {
        // pickup entries open PickUpConfirmOrderActivity and all others NewConfirmOrderActivity;
        // neither intent carries extras.
        if (bean.getCollectType().equals("pickup")) {
            startActivity(new Intent(getActivity(), PickUpConfirmOrderActivity.class));
        } else {
            startActivity(new Intent(getActivity(), NewConfirmOrderActivity.class));
        }

    }

    @Override
    public void showEditStatus() {
        // Setting the tag to false first makes edit() flip it to true, so this always enters edit
        // mode, whatever the current state.
        toolbarSubtitle.setTag(false);
        edit();
    }

    @Override
    public void shodDefault() {
        // Setting the tag to true first makes edit() flip it to false, so this always leaves edit
        // mode and logs the finish event.
        toolbarSubtitle.setTag(true);
        edit();
    }
}
