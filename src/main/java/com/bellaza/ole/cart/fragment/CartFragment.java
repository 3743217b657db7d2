/*
 * Shows the shopping cart as one RecyclerView list: an address header, then for each store a
 * basket title row, its goods rows and an "end" divider, and a footer of recommended products.
 * processCartInfo rebuilds dataItems from the server cart, runs computeOrder for the totals and
 * picks the list view or the empty view. Selection, quantity and delete actions from the row
 * delegates change local state first and are then sent to the server. On success the callbacks
 * post the "event_refresh_cart" string, which the event method turns into another processCartInfo;
 * on failure they reload directly. At checkout, the order screen opens directly when exactly one
 * store has selected goods; otherwise a dialog lets the user pick a store.
 */
package com.bellaza.ole.cart.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.adapter.CartAddressAdapterDelegate;
import com.bellaza.ole.cart.adapter.CartBasketDelegate;
import com.bellaza.ole.cart.adapter.CartGoodsAdapterDelegate;
import com.bellaza.ole.cart.adapter.EmptyAdapterDelegate;
import com.bellaza.ole.cart.adapter.RecommendListAdapterDelegate;
import com.bellaza.ole.cart.adapter.SelectionEndAdapterDelegate;
import com.bellaza.ole.cart.interfaces.StateController;
import com.bellaza.ole.cart.model.CartBasketBean;
import com.bellaza.ole.cart.model.CartInfoBean;
import com.bellaza.ole.cart.model.CartInfoResponseData;
import com.bellaza.ole.cart.model.CartItemInfo;
import com.bellaza.ole.cart.view.SettlementBottomDialog;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.home.model.NewAddressData;
import com.bellaza.ole.home.model.NewAddressResponse;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.pay.activity.NewOtherConfirmOrderActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewProductDetailActivity;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.utils.Arith;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.lib_mgson.util.StringUtils;
import com.bellaza.ole.view.CustomDiaglog;
import com.google.gson.Gson;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;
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
 * 购物车页面
 */
public class CartFragment extends OleBaseFragment implements StateController,
        CartBasketDelegate.OnCartBasketCallBack,
        CartGoodsAdapterDelegate.OnCartGoodsCallBack {
    /**
     * Pull-to-refresh container; every request callback turns its spinner off, and the scroll
     * listener enables it only while the list is at its top.
     */
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;//购物车列表

    /*底部操作条变量*/
    @BindView(R.id.btnCollection)
    Button btnCollection;
    /**
     * Bulk delete in the edit bar; it removes every selected goods row after confirmation.
     */
    @BindView(R.id.btnDel)
    Button btnDel;
    /**
     * Checkout button; its text carries the selected item count and its background changes when
     * that count is zero.
     */
    @BindView(R.id.btnJieSuan)
    Button btnJieSuan;
    /**
     * Shows mSelectAmount with two decimals.
     */
    @BindView(R.id.tvShiFu)
    TextView tvShiFu;
    /**
     * This toggle and rbQuanXuans are the select-all controls of the two bottom bars; both get the
     * same drawable and the same click handling.
     */
    @BindView(R.id.rbQuanXuan)
    TextView rbQuanXuan;
    @BindView(R.id.rbQuanXuans)
    TextView rbQuanXuans;
    /**
     * Checkout bar, visible only outside edit mode when the cart has baskets.
     */
    @BindView(R.id.rlJieSuan)
    RelativeLayout rlJieSuan;
    /**
     * Edit bar, visible only in edit mode when the cart has baskets.
     */
    @BindView(R.id.rlBianJi)
    RelativeLayout rlBianJi;


    /**
     * Flat row list fed to the adapter: CartBasketBean titles, CartItemInfo goods, ItemData "end"
     * dividers, or a single ItemData "empty" placeholder. Selection, totals and delete all scan
     * this list, and it is cleared and refilled in place rather than replaced.
     */
    private List<Object> dataItems;
    /**
     * Recommended products shown as the adapter footer, cleared and refilled by
     * getRecommendProducts or processHotGoods.
     */
    private List<HotGoodsResponse.HotGoodsBean> footItems;

    /**
     * Chooses a delegate for each row by its item type; the "end" and "empty" tags route the two
     * kinds of ItemData rows.
     */
    private DelegationAdapter mAdapter;

    /**
     * Last successful cart payload; null until the first load. Read by the bottom bar,
     * countSelect, checkout and the settlement dialog.
     */
    private CartInfoBean mCartInfoBean;

    private List<NewAddressData> aList;

    /**
     * Header item for the list; it starts as an empty NewAddressData and is replaced by the first
     * address the server returns.
     */
    private NewAddressData address;

    /**
     * Scratch reference for the recommend mapping loop; each iteration assigns a new instance
     * before adding it to footItems.
     */
    private HotGoodsResponse.HotGoodsBean bean;

    private double mFreight;
    /**
     * Derived only in computeOrder, so it changes only when the cart is reloaded.
     */
    private double mSelectAmount;//选中商品总金额
    private int mTotalNum;//选中的商品数量

    /**
     * Whether the last cart load produced rows; lets the address callback redraw the right view
     * without reloading the cart.
     */
    private boolean hasData = false;

    /**
     * Set by countSelect from the basket flags and flipped by the select-all toggles before the
     * change is sent.
     */
    private boolean selectAll = false;//是否全选（非编辑状态下）

    /**
     * Switched by showEditStatus and shodDefault; decides which bottom bar showBottomBar shows.
     */
    private boolean isEdit = false;//管理状态

    /**
     * ButterKnife binding from onCreateView, released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Creates the fragment with an empty arguments bundle; no parameters are passed in.
     */
    public static CartFragment newInstance() {
        CartFragment fragment = new CartFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    /**
     * Order matters: views are bound first, the adapter is built next because initViews installs
     * it, and initData runs last so request callbacks find the views and adapter ready.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), null);
        unbinder = ButterKnife.bind(this, view);
        initVariable();
        initViews();
        initData();
        return view;
    }

    /**
     * 初始化变量
     */
    private void initVariable() {
        // Lists and the placeholder address must exist before initViews calls showCartEmpty, which
        // writes into dataItems and the adapter.
        dataItems = new ArrayList<>();
        footItems = new ArrayList<>();
        address = new NewAddressData();

        // Delegates are registered once here; the tagged ones handle ItemData rows whose tag is
        // "end" or "empty".
        mAdapter = new DelegationAdapter();
        // 地址相关
        mAdapter.addDelegate(new CartAddressAdapterDelegate(mContext, null));
        // 商品相关
        mAdapter.addDelegate(new CartGoodsAdapterDelegate(mContext, this));
        // The fragment is the callback for basket and goods rows; the address and recommend
        // delegates get null callbacks.
        mAdapter.addDelegate(new CartBasketDelegate(mContext, this));
        // 结束线条
        mAdapter.addDelegate(new SelectionEndAdapterDelegate(mContext), "end");
        // 推荐商品
        mAdapter.addDelegate(new RecommendListAdapterDelegate(mContext, null));
        mAdapter.addDelegate(new EmptyAdapterDelegate(mContext), "empty");
    }

    /**
     * 初始化视图相关参数
     */
    private void initViews() {
        // Pull-to-refresh is allowed only when the first attached child's top is at or below the
        // list top. For example, after scrolling by 30 px the top is -30 and refresh is disabled
        // until the user scrolls back.
        swipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no children the value stays 0, so an empty list can always be refreshed.
                int firstItemTop = 0;
                if (recyclerView != null && recyclerView.getChildCount() != 0) {
                    firstItemTop = recyclerView.getChildAt(0).getTop();
                }
                swipeRefreshLayout.setEnabled(firstItemTop >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The menu creator adds a delete item only to rows of view type 1, and the click listener
        // handles that item.
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Row taps are not handled here; the listener body is empty.
        swipeMenuRecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) { // 单击。
            }
        });
        swipeMenuRecyclerView.setAdapter(mAdapter);

        // A manual refresh reloads the cart and the address but not the recommended products.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processCartInfo();
                processGetAddress();
            }
        });

        // Posted so the spinner is switched on after the layout has been attached and laid out.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // The list starts with the empty placeholder until the first cart response arrives.
        showCartEmpty();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Address and cart requests run in parallel. Recommendations are requested only when the
        // application has a stored entered-shop id.
        processGetAddress();
        processCartInfo();
        if (!StringUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
            getRecommendProducts();
        }
    }

    /**
     * 获取推荐产品
     */
    private void getRecommendProducts() {
        // All request parameters come from the shop the user entered, as stored in the
        // application.
        ServiceManger.getInstance().getRecommedProduct(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<NewRecommedProductResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(NewRecommedProductResponseData response) {
                        // Any finished request stops the shared spinner, whichever arrives first.
                        swipeRefreshLayout.setRefreshing(false);
                        // Rows are rebuilt only when the return code equals "00000" and data is
                        // present; otherwise the old footer stays.
                        if (response != null && "00000".equals(response.getReturncode()) &&
                                response.getData() != null) {
                            footItems.clear();
                            // Each product is mapped to a HotGoodsBean, the type the recommend
                            // footer displays.
                            for (int i = 0; i < response.getData().getProducts().size(); i++) {
                                bean = new HotGoodsResponse.HotGoodsBean();
                                // Only the first image is used; with no images imgUrl is left
                                // unset.
                                if (response.getData().getProducts().get(i).getProduct().getImages() != null && response.getData().getProducts().get(i).getProduct().getImages().size() > 0) {
                                    bean.setImgUrl(response.getData().getProducts().get(i).getProduct().getImages().get(0));
                                }
                                bean.setName(response.getData().getProducts().get(i).getProduct().getName());
                                // Both prices are turned into strings by string concatenation.
                                bean.setMarketPrice(response.getData().getProducts().get(i).getGoods().getPrice() + "");
                                bean.setMemberPrice(response.getData().getProducts().get(i).getGoods().getSalePrice() + "");
                                // The stock flag becomes a sellable count of 1 or 0.
                                if (response.getData().getProducts().get(i).getGoods().getStockState()) {
                                    bean.setSellableCount(1);
                                } else {
                                    bean.setSellableCount(0);
                                }

                                bean.setId(response.getData().getProducts().get(i).getProduct().getSpuCode());
                                bean.setPromotionRuleNameList(response.getData().getProducts().get(i).getGoods().getPromotionTags());
                                bean.setTag(response.getData().getProducts().get(i).getProduct().getTagImage());
                                if (response.getData().getProducts().get(i).getProductShop() != null) {
                                    bean.setShopCode(response.getData().getProducts().get(i).getProductShop().getShopCode());
                                }
                                bean.setGoods_id(response.getData().getProducts().get(i).getGoods().getGoodsId());
                                bean.setProduct_id(response.getData().getProducts().get(i).getProduct().getProductId());

                                // Delivery tags map to distribution type strings; any other tag
                                // gives an empty string.
                                if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                    bean.setDistributionType("cityDistribution");
                                } else if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                    bean.setDistributionType("velocity");
                                } else {
                                    bean.setDistributionType("");
                                }
                                footItems.add(bean);
                            }
                            // The footer is swapped once the whole list is built, not per item.
                            showRecommend();
                        }
                    }

                    @Override
                    public void onFailed(String e) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * 热门商品
     */
    private void processHotGoods() {
        // Requests hot goods with an empty parameter map and replaces the footer only when the
        // code is "S0A00000" and the list is non-empty.
        Map<String, String> map = new HashMap<>();
        ServiceManger.getInstance().getHotGoods(map, new BaseRequestCallback<HotGoodsResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(HotGoodsResponse response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response != null && "S0A00000".equals(response.getRETURN_CODE()) && response.getRETURN_DATA() != null && response.getRETURN_DATA().size() > 0) {
                    footItems.clear();
                    footItems.addAll(response.getRETURN_DATA());
                    showRecommend();
                }
            }

            @Override
            public void onFailed(String e) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }


    /**
     * Runs on the main thread for string events. A cart change reloads the cart, an address change
     * reloads the address, a login reruns initData after 1000 ms, and a logout shows the empty
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String event) {
        switch (event) {
            case "event_refresh_cart"://购物车数据变更
                processCartInfo();
                break;
            case "event_address_change"://地址变更
                processGetAddress();
                break;

            case "user_login_success"://登录成功
                // The handler is created on the main thread because of ThreadMode.MAIN, so
                // initData runs there 1000 ms later.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
                break;
            case "user_login_out":
                // Only the view is reset; mCartInfoBean and the selection fields keep their last
                // values.
                showCartEmpty();
                break;
            default:
                break;
        }
    }

    /**
     * 请求购物车数据
     */
    private void processCartInfo() {
        // When not logged in, the spinner is stopped and the current list is left as it is.
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().cartInfo(new BaseRequestCallback<CartInfoResponseData>() {
                @Override
                public void onSuccess(CartInfoResponseData response) {
                    swipeRefreshLayout.setRefreshing(false);
                    // A state code of 0 with data counts as success; anything else goes to the
                    // message branch.
                    if (response.getStateCode() == 0 && response.getData() != null) {
                        dataItems.clear();
                        mCartInfoBean = response.getData();
                        // Sums getTotalCount over all baskets; the result is stored as the
                        // member's cart count.
                        int cartNum = 0;
                        if (mCartInfoBean.getBasketMap() != null && mCartInfoBean.getBasketMap().size() > 0) {
                            for (CartBasketBean basket : mCartInfoBean.getBasketMap()) {
                                cartNum += basket.getTotalCount();
                                List<CartItemInfo> goodsmap = basket.getGoodsmap();
                                // A null goods list is treated as empty so the loops below can
                                // run.
                                if (goodsmap == null) {
                                    goodsmap = new ArrayList<>();
                                }
                                // The title row is added only for stores with goods, but every
                                // basket adds an "end" row. A store with two goods gives basket,
                                // item, item, end; a store with none gives only end.
                                if (goodsmap != null && goodsmap.size() > 0) {
                                    // 添加购物车店铺标题
                                    dataItems.add(basket);
                                }
                                for (CartItemInfo info : goodsmap) {
                                    // Copies the store id into each goods item so select and
                                    // quantity requests can send it.
                                    info.setStoreId(basket.getStoreId());
                                }
                                // 添加购物车商品列表
                                dataItems.addAll(goodsmap);
                                // 添加底部分隔线
                                dataItems.add(new ItemData("end", "end"));
                            }
                        }

                        // 计算订单相关参数
                        computeOrder();
                        // computeOrder has already run on the rebuilt rows. Any basket adds at
                        // least an "end" row, so a non-empty basket map always leads to the list
                        // view.
                        if (dataItems != null && dataItems.size() > 0) {
                            hasData = true;
                            showCartList();
                        } else {
                            hasData = false;
                            showCartEmpty();
                        }

                        // 保存购物车数量
                        saveCartCount(cartNum);
                    } else {
                        // On failure the stored count is reset. The message comes from msg, unless
                        // msg is the authorization-expired text, which shows nothing; otherwise
                        // from err_msg, otherwise a generic server-error text.
                        saveCartCount(0);
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            if (!"授权过期".equals(response.getMsg())) {
                                ToastUtil.showToast(response.getMsg());
                            }
                        } else if (!TextUtils.isEmpty(response.getErr_msg())) {
                            ToastUtil.showToast(response.getErr_msg());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onFailed(String e) {
                    swipeRefreshLayout.setRefreshing(false);
                    // Network failure: the error string is appended to the toast and the list is
                    // left unchanged.
                    Toast.makeText(mContext, "获取数据失败" + e, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 保存购物车产品数量
     *
     * @param cartNum
     */
    private void saveCartCount(int cartNum) {
        // Writes into the member info held by the application; does nothing when no member info is
        // stored.
        MemberinfoBean memberInfo = BaseApplication.getInstance().fetchMemberInfo();
        if (memberInfo != null) {
            memberInfo.merchantCartNum = cartNum;
        }
    }

    /**
     * 请求用户地址数据
     */
    private void processGetAddress() {
        // Runs only when logged in; otherwise nothing is requested.
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().getUserAddress(new BaseRequestCallback<NewAddressResponse>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(NewAddressResponse response) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (response != null) {
                        // Logs the whole response as JSON before checking it.
                        com.google.gson.Gson gson = new com.google.gson.Gson();
                        Log.i("fetchAddress:" + gson.toJson(response));
                        // Success means state code 200 with a non-empty address list. The first
                        // address becomes the header, and the current view is redrawn so the
                        // header updates.
                        if (response != null && 200 == response.getState_code()
                                && response.getData() != null && response.getData().getAddresses() != null && response.getData().getAddresses().size() > 0) {
                            aList = response.getData().getAddresses();
                            if (aList != null && aList.size() > 0) {
                                address = (NewAddressData) aList.get(0);
                                if (hasData) {
                                    showCartList();
                                } else {
                                    showCartEmpty();
                                }
                            }
                        } else {
                            // Also reached when the address list is empty, so the server message
                            // is shown then too.
                            ToastUtil.showToast(response.getMessage());
                        }

                    } else {
                        // Shown only when the response itself is null.
                        ToastUtil.showToast("数据解析异常");
                    }

                }

                @Override
                public void onFailed(String e) {
                    swipeRefreshLayout.setRefreshing(false);
                    Log.i("请求出错:" + e);
                }

                @Override
                public void onEnd() {
                    Log.i("请求结束");
                }
            });
        }
    }

    /**
     * 购物车全选
     */
    private void processCartSelectAll(String storeId) {
        // Marks every goods item of one store as selected on the server; an empty storeId is what
        // selectAll sends. Success posts the refresh event, and a network failure reloads the cart
        // so the local toggle is replaced by server state.
        Map<String, String> map = new HashMap<>(1);
        map.put("storeId", storeId);
        ServiceManger.getInstance().cartSelectAll(new Gson().toJson(map), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CrvBaseResponseData response) {
                if (response.getStateCode() == 0) {
                    EventBus.getDefault().post("event_refresh_cart");
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtil.showToast(response.getMsg());
                } else if (!TextUtils.isEmpty(response.getErr_msg())) {
                    ToastUtil.showToast(response.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String e) {
                // Reloading drops the optimistic local change made before this request.
                processCartInfo();
            }
        });
    }

    /**
     * 购物车全不选
     */
    private void processCartUnSelectAll(String storeId) {
        // Mirror of processCartSelectAll that clears selection for one store, or for the whole
        // cart when storeId is empty.
        Map<String, String> map = new HashMap<>(1);
        map.put("storeId", storeId);
        ServiceManger.getInstance().cartUnSelectAll(new Gson().toJson(map), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CrvBaseResponseData response) {
                if (response.getStateCode() == 0) {
                    EventBus.getDefault().post("event_refresh_cart");
                } else if (!TextUtils.isEmpty(response.getMsg())) {
                    ToastUtil.showToast(response.getMsg());
                } else if (!TextUtils.isEmpty(response.getErr_msg())) {
                    ToastUtil.showToast(response.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String e) {
                processCartInfo();
            }
        });
    }

    /**
     * 购物车选择商品
     *
     * @param goodsId
     */
    private void processCartSelect(String goodsId, String storeId) {
        // Selects one goods item on the server, identified by goods id plus the store id copied in
        // by processCartInfo; any outcome except a server error message leads to a reload.
        Map<String, String> map = new HashMap<>(1);
        map.put("goodsId", goodsId);
        map.put("storeId", storeId);
        ServiceManger.getInstance().cartSelect(new Gson().toJson(map), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(CrvBaseResponseData response) {

                if (response.getStateCode() == 0) {

                    EventBus.getDefault().post("event_refresh_cart");

                } else if (!TextUtils.isEmpty(response.getMsg())) {

                    ToastUtil.showToast(response.getMsg());

                } else if (!TextUtils.isEmpty(response.getErr_msg())) {

                    ToastUtil.showToast(response.getErr_msg());

                } else {

                    ToastUtil.showToast("服务器异常！");

                }

            }

            @Override
            public void onFailed(String e) {

                processCartInfo();

            }

        });

    }

    /**
     * 购物车取消选择商品
     *
     * @param goodsId
     */
    private void processCartUnSelect(String goodsId, String storeId) {

        // Mirror of processCartSelect that clears one item's selection.
        Map<String, String> map = new HashMap<>(1);

        map.put("goodsId", goodsId);

        map.put("storeId", storeId);

        ServiceManger.getInstance().cartUnSelect(new Gson().toJson(map), new BaseRequestCallback<CrvBaseResponseData>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                addDisposable(disposable);

            }

            @Override
            public void onSuccess(CrvBaseResponseData response) {

                if (response.getStateCode() == 0) {

                    EventBus.getDefault().post("event_refresh_cart");

                } else if (!TextUtils.isEmpty(response.getMsg())) {

                    ToastUtil.showToast(response.getMsg());

                } else if (!TextUtils.isEmpty(response.getErr_msg())) {

                    ToastUtil.showToast(response.getErr_msg());

                } else {

                    ToastUtil.showToast("服务器异常！");

                }

            }

            @Override
            public void onFailed(String e) {

                processCartInfo();

            }

        });

    }

    /**
     * 删除商品
     *
     * @param goodsId
     */
    private void processRemoveGoods(List<String> goodsId) {

        // Sends every id as a JSON array under "goodsId", so one request deletes one or many
        // items.
        Map<String, Object> map = new HashMap<>(1);

        map.put("goodsId", goodsId);

        ServiceManger.getInstance().cartRemoveGoods(new Gson().toJson(map), new BaseRequestCallback<CrvBaseResponseData>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                addDisposable(disposable);

            }

            @Override
            public void onSuccess(CrvBaseResponseData response) {

                if (response.getStateCode() == 0) {

                    EventBus.getDefault().post("event_refresh_cart");

                } else if (!TextUtils.isEmpty(response.getMsg())) {

                    ToastUtil.showToast(response.getMsg());

                } else if (!TextUtils.isEmpty(response.getErr_msg())) {

                    ToastUtil.showToast(response.getErr_msg());

                } else {

                    ToastUtil.showToast("服务器异常！");

                }

            }

            @Override
            public void onFailed(String e) {

                processCartInfo();

            }

        });

    }

    /**
     * 改变商品数量
     *
     * @param number
     * @param storeId
     * @param goodsId
     */
    private void processCartChangeGoodsNumber(int number, String storeId, String goodsId) {

        // Sends the new quantity with settlement fixed at 0. Unlike the selection calls, a
        // server-side rejection also reloads the cart, because the local row already shows the new
        // number.
        Map<String, Object> map = new HashMap<>(4);

        map.put("goodsId", goodsId);

        map.put("number", number);

        map.put("settlement", 0);

        map.put("storeId", storeId);

        ServiceManger.getInstance().cartChangeGoodsNumber(new Gson().toJson(map), new BaseRequestCallback<CrvBaseResponseData>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                addDisposable(disposable);

            }

            @Override
            public void onSuccess(CrvBaseResponseData response) {

                if (response.getStateCode() == 0) {

                    EventBus.getDefault().post("event_refresh_cart");

                } else {

                    if (!TextUtils.isEmpty(response.getMsg())) {

                        ToastUtil.showToast(response.getMsg());

                    } else if (!TextUtils.isEmpty(response.getErr_msg())) {

                        ToastUtil.showToast(response.getErr_msg());

                    } else {

                        ToastUtil.showToast("服务器异常！");

                    }

                    // 如果改变商品数量失败，就从新加载数据
                    processCartInfo();

                }

            }

            @Override
            public void onFailed(String e) {

                processCartInfo();

            }

        });

    }

    /**
     * 计算店铺及整体的全选状态
     */
    private void countSelect() {
        // A store counts as fully selected unless one of its goods is unselected, so a store with
        // an empty list is selected; a null list is skipped and keeps its old flag. Then the whole
        // cart is selected only if every basket row in dataItems is. Example: two stores, one with
        // one unselected item, gives selectAll false. With only the empty placeholder, selectAll
        // becomes true.
        if (mCartInfoBean != null) {
            // 循环设置店铺是否选中
            // 默认（无商品，或者全部选中）是全选
            // 只有有商品被取消选中，即认为店铺不是全选
            for (CartBasketBean basket : mCartInfoBean.getBasketMap()) {
                if (basket.getGoodsmap() == null) continue;
                boolean allSelect = true;
                for (CartItemInfo goodsInfo : basket.getGoodsmap()) {
                    if (!goodsInfo.isSelected()) {
                        allSelect = false;
                    }
                }
                basket.setSelected(allSelect);
            }
        }
        // 全选
        boolean allSelect = true;
        for (Object data : dataItems) {
            if (data instanceof CartBasketBean) {
                CartBasketBean basket = (CartBasketBean) data;
                // 只要有店铺未全选，即认为不是全选
                if (!basket.isSelected()) {
                    allSelect = false;
                }
            }
        }
        selectAll = allSelect;
    }

    /**
     * 显示全选状态
     */
    private void showQuanxuan() {
        // Recomputes the flags first, then gives both toggles the same checked or unchecked
        // drawable.
        countSelect();
        // 全选状态
        Drawable leftDrawable = getResources().getDrawable(selectAll ? R.drawable.checkbox_check : R.drawable.checkbox_nor);
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());//必须设置图片大小，否则不显示
        rbQuanXuan.setCompoundDrawables(leftDrawable, null, null, null);
        rbQuanXuans.setCompoundDrawables(leftDrawable, null, null, null);
    }

    /**
     * StateController entry for edit mode; it swaps to the edit bar and refreshes the toggle.
     */
    @Override
    public void showEditStatus() {
        isEdit = true;
        showBottomBar();
        showQuanxuan();
    }

    /**
     * StateController entry that leaves edit mode and shows the checkout bar again.
     */
    @Override
    public void shodDefault() {
        isEdit = false;
        showBottomBar();
    }

    /**
     * 显示底部结算或编辑操作
     */
    private void showBottomBar() {
        // Both bars are hidden when there is no cart or no basket. Example: mTotalNum 3 and
        // mSelectAmount 12.5 show "去结算(3)" and "12.50".
        if (mCartInfoBean == null || mCartInfoBean.getBasketMap() == null || mCartInfoBean.getBasketMap().size() <= 0) {
            rlJieSuan.setVisibility(View.GONE);
            rlBianJi.setVisibility(View.GONE);
        } else {
            if (isEdit) {
                rlJieSuan.setVisibility(View.GONE);
                rlBianJi.setVisibility(View.VISIBLE);
            } else {
                rlJieSuan.setVisibility(View.VISIBLE);
                rlBianJi.setVisibility(View.GONE);
            }

            // 根据选中的商品总数，显示颜色
            if (mTotalNum > 0) {
                btnJieSuan.setBackgroundResource(R.drawable.bg_910_shape);
            } else {
                btnJieSuan.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
            }
            btnJieSuan.setText(String.format("去结算(%d)", mTotalNum));
            tvShiFu.setText(String.format("%.2f", mSelectAmount));
        }
    }

    /**
     * 显示购物车列表
     */
    private void showCartList() {
        // Puts the current address in the header and the rebuilt rows in the body, then refreshes
        // the bottom bar.
        mAdapter.setHeaderItem(address);
        mAdapter.setDataItems(dataItems);
        showBottomBar();
    }

    /**
     * 显示空图：清空头部，隐藏底部条
     */
    private void showCartEmpty() {
        // 清空头部，购物车列表
        mAdapter.clearHeader();
        // Cart rows are dropped here, so showing the list again needs a new cart load.
        dataItems.clear();
        dataItems.add(new ItemData("empty", "empty"));
        mAdapter.setDataItems(dataItems);
        // 隐藏底部
        rlJieSuan.setVisibility(View.GONE);
        rlBianJi.setVisibility(View.GONE);
    }

    /**
     * 推荐商品
     */
    private void showRecommend() {
        // Replaces the footer with the current recommended products.
        mAdapter.setFooterItem(footItems);
    }

    /**
     * An empty goodsId means bulk delete: every selected item under the basket rows is collected;
     * otherwise only that id is used. Confirming sends processRemoveGoods, and an empty collection
     * shows a toast instead of the dialog.
     */
    private void showDeleteDialog(String goodsId) {
        // 待删除的商品id集合
        final List<String> goodsIdList = new ArrayList<>();
        // 若参数为空，则是从底部调起，判断选中的商品，获取待删除的商品id
        if (TextUtils.isEmpty(goodsId)) {
            for (Object data : dataItems) {
                if (data instanceof CartBasketBean) {
                    CartBasketBean basket = (CartBasketBean) data;
                    // Basket rows are only added when their goods list was non-empty, so the list
                    // is non-null here.
                    for (CartItemInfo info : basket.getGoodsmap()) {
                        if (info.isSelected()) {
                            goodsIdList.add(info.getGoodsId());
                        }
                    }
                }
            }
        } else {
            // 有参数，直接删除此商品
            goodsIdList.add(goodsId);
        }
        if (goodsIdList.size() > 0) {
            // 显示删除提示
            new CustomDiaglog(getActivity(), "确认删除此商品", "取消", "确认").setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                    processRemoveGoods(goodsIdList);
                }

                @Override
                public void onCanleClick() {

                }
            }).show();
        } else {
            ToastUtil.showToast("请勾选要删除都商品");
        }
    }

    /**
     * 创建侧滑删除菜单
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        // Only rows of view type 1 get a right-side red delete item, 72 dp wide and full row
        // height; other rows get no menu.
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            if (viewType == 1) {
                int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
                SwipeMenuItem itemDelete = new SwipeMenuItem(mContext)
                        .setBackground(R.color.txt_df40df40)
                        .setText("删除")
                        .setTextSize(14)
                        .setTextColor(getResources().getColor(R.color.c_ffffff))
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(itemDelete);
            }
        }
    };

    /**
     * 显示结算弹窗
     */
    private void showSettlement() {
        // Hands the whole cart to the dialog; the basket the user picks goes to goOrderConfirm.
        SettlementBottomDialog.showDialog(getActivity(), mCartInfoBean, new SettlementBottomDialog.OnEventListener() {
            @Override
            public void onConfirm(CartBasketBean info) {
                goOrderConfirm(info);
            }
        });
    }

    /**
     * 进入订单确认
     */
    private void goOrderConfirm(CartBasketBean info) {
        // Opens order confirmation with the chosen store id as "shopId" and the cart id as
        // "carId".
        startActivity(new Intent(mContext, NewOtherConfirmOrderActivity.class).
                putExtra("shopId", info.getStoreId()).
                putExtra("carId", mCartInfoBean.getCartId()));
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in onCreateView.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 店铺选中监听
     *
     * @param position
     * @param info
     */
    @Override
    public void onBasketSelect(int position, CartBasketBean info) {
        // info.isSelected() is read as the store's new state. The toggle and list are redrawn
        // before the server call, so the UI changes at once.
        showQuanxuan();
        mAdapter.notifyDataSetChanged();//更新
        if (info.isSelected()) {
            processCartSelectAll(info.getStoreId());
        } else {
            processCartUnSelectAll(info.getStoreId());
        }
    }

    /**
     * 商品选中监听
     *
     * @param position
     * @param info
     */
    @Override
    public void onCartGoodsSelect(int position, CartItemInfo info) {
        // Same optimistic pattern as onBasketSelect, for a single item identified by goods and
        // store id.
        showQuanxuan();
        mAdapter.notifyDataSetChanged();//更新
        if (info.isSelected()) {
            processCartSelect(info.getGoodsId(), info.getStoreId());
        } else {
            processCartUnSelect(info.getGoodsId(), info.getStoreId());
        }
    }

    /**
     * 商品数量改变监听
     *
     * @param position
     * @param info
     */
    @Override
    public void onCartGoodsNumberChange(int position, CartItemInfo info) {
        // Sends the quantity now held in info; the reload after the request brings back server
        // totals.
        showQuanxuan();
        mAdapter.notifyDataSetChanged();//更新
        processCartChangeGoodsNumber(info.getNumber(), info.getStoreId(), info.getGoodsId());
    }

    /**
     * 进入商品详情监听
     *
     * @param position
     * @param info
     */
    @Override
    public void onEnterGoodsDetails(int position, CartItemInfo info) {
        // Opens product detail with the goods id as the "goodsId" extra.
        mContext.startActivity(new Intent(mContext, NewProductDetailActivity.class).putExtra("goodsId", info.getGoodsId()));
    }

    /**
     * 删除点击监听
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The menu is closed first so the row is back in place while the dialog shows.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            // Converts the adapter position to a data index. For example, position 3 with one
            // header becomes index 2 in getDataItems.
            int dataPosition = menuBridge.getAdapterPosition() - mAdapter.getHeaderCount();
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only the first right-side item acts, and only on goods rows; basket and divider rows
            // are ignored.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                Object data = mAdapter.getDataItems().get(dataPosition);
                if (data instanceof CartItemInfo) {
                    CartItemInfo goodsInfo = (CartItemInfo) data;
                    showDeleteDialog(goodsInfo.getGoodsId());
                }
            }
        }
    };

    @OnClick({R.id.rbQuanXuan, R.id.rbQuanXuans, R.id.btnJieSuan, R.id.btnDel})
    public void onViewClicked(View view) {
        // Both select-all toggles flip selectAll and then apply the new value to the whole cart.
        switch (view.getId()) {
            case R.id.rbQuanXuan:
            case R.id.rbQuanXuans:
                selectAll = !selectAll;
                if (selectAll) {
                    selectAll();
                } else {
                    unSelectAll();
                }
                break;
            case R.id.btnJieSuan:
                // Checkout does nothing with zero selected items. Stores with a positive selected
                // count are counted: exactly one goes straight to order confirmation, and two or
                // more open the settlement dialog.
                if (mTotalNum > 0) {
                    List<CartBasketBean> list = mCartInfoBean.getBasketMap();
                    int shodId = 0;
                    CartBasketBean oneInfo = null;
                    if (list != null && list.size() > 0) {
                        for (CartBasketBean info : list) {
                            if (info != null && info.getSelectCount() > 0) {
                                shodId++;
                                oneInfo = info;
                            }
                        }
                    }

                    // Checked before navigation so no order screen opens without an address
                    // object.
                    if (address == null) {
                        ToastUtil.showToast("请先填写收货地址！");
                        return;
                    }

                    if (shodId == 1) {
                        goOrderConfirm(oneInfo);
                    } else {
                        showSettlement();
                    }
                }
                break;
            case R.id.btnDel:
                // The empty string makes showDeleteDialog collect all selected items.
                showDeleteDialog("");
                break;
            default:
                break;
        }

    }

    /**
     * 全选
     */
    private void selectAll() {
        // Optimistic local select-all of every basket and goods row, then a redraw and toggle
        // refresh, then one server call with an empty storeId for the whole cart.
        for (Object data : dataItems) {
            if (data instanceof CartBasketBean) {
                CartBasketBean basket = (CartBasketBean) data;
                basket.setSelected(true);//修改店铺选中状态
            }
            if (data instanceof CartItemInfo) {
                CartItemInfo goodsInfo = (CartItemInfo) data;
                goodsInfo.setSelected(true);//修改商品选中状态
            }
        }
        mAdapter.notifyDataSetChanged();//更新
        showQuanxuan();
        // 全选服务器异步
        processCartSelectAll("");
    }

    /**
     * 全不选
     */
    private void unSelectAll() {
        // Mirror of selectAll that clears every flag locally before telling the server.
        for (Object data : dataItems) {
            if (data instanceof CartBasketBean) {
                CartBasketBean basket = (CartBasketBean) data;
                basket.setSelected(false);//修改店铺选中状态
            }
            if (data instanceof CartItemInfo) {
                CartItemInfo goodsInfo = (CartItemInfo) data;
                goodsInfo.setSelected(false);//修改商品选中状态
            }
        }
        mAdapter.notifyDataSetChanged();//更新
        // 全不选
        showQuanxuan();
        // 全不选服务器
        processCartUnSelectAll("");
    }

    /**
     * 计算订单信息
     */
    private void computeOrder() {
        // The amount is the sum of each basket's server-supplied getSelectAmount, while the count
        // sums the numbers of items that are both selected and valid. Example: baskets at 20.5 and
        // 9.5 give 30.0, and selected valid items with numbers 2 and 1 give 3. Local toggles do
        // not change either value until the next reload.
        double selectAmount = 0;//当前选中的购物车商品的总金额
        int selectNum = 0;//选中商品数量

        for (Object data : dataItems) {
            if (data instanceof CartBasketBean) {
                CartBasketBean basket = (CartBasketBean) data;
                selectAmount  = Arith.add(selectAmount,basket.getSelectAmount());
            }
            if (data instanceof CartItemInfo) {
                CartItemInfo goodsInfo = (CartItemInfo) data;
                if (goodsInfo.isSelected() && goodsInfo.isVaild()) {
                    selectNum += goodsInfo.getNumber();
                }
            }
        }
        mSelectAmount = selectAmount;
        mTotalNum = selectNum;
    }

}
