/*
 * Shows the logged-in member's presale cart as one RecyclerView list and turns the user's cart
 * actions into server requests. processCartInfo fetches the cart and flattens each basket into
 * dataItems: a basket row, its goods rows, then an "end" marker. computeOrder then derives the
 * selected count, and the list or an empty placeholder is shown along with the bottom bar.
 * Selecting, unselecting, changing a quantity or deleting first updates local flags for instant
 * feedback, then calls an endpoint. On success that call posts "event_refresh_cart", which the
 * event handler turns into a full reload, so the server's cart always replaces local state.
 * Checkout asks the server to check the selection and opens a confirm page, either directly for
 * one basket or through a picker dialog for several.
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
import com.bellaza.ole.base.activity.BaseActivity;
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
import com.bellaza.ole.cart.model.CheckCartInfoResponseData;
import com.bellaza.ole.cart.view.PreSaleSettlementBottomDialog;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.pay.activity.NewOtherConfirmOrderActivity;
import com.bellaza.ole.pay.activity.NewPreConfirmOrderActivity;
import com.bellaza.ole.personalcenter.model.AddressListData;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.NewRecommedProductData;
import com.bellaza.ole.shopping.model.NewRecommedProductResponseData;
import com.bellaza.ole.utils.Arith;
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
 * Receives basket and goods callbacks from its own list delegates, and receives StateController
 * calls that switch between the normal settlement bar and the edit bar.
 */
public class PresaleCartFragment extends OleBaseFragment implements StateController, CartBasketDelegate.OnCartBasketCallBack, CartGoodsAdapterDelegate.OnCartGoodsCallBack {

    @BindView(R.id.swipeMenuRecyclerView)
    SwipeMenuRecyclerView swipeMenuRecyclerView;
    @BindView(R.id.btnDel)
    Button btnDel;
    @BindView(R.id.btnCollection)
    Button btnCollection;
    /**
     * Edit-mode bottom bar; only one of this and rlJieSuan is visible at a time, chosen by isEdit
     * in showBottomBar.
     */
    @BindView(R.id.rlBianJi)
    RelativeLayout rlBianJi;
    /**
     * Checkout button; its label and background follow mTotalNum, and its clicks are ignored while
     * mTotalNum is zero.
     */
    @BindView(R.id.btnJieSuan)
    Button btnJieSuan;
    @BindView(R.id.tvShiFu)
    TextView tvShiFu;
    /**
     * rbQuanXuan and rbQuanXuans are two select-all toggles; both get the same checkbox drawable
     * in showQuanxuan and share one click branch.
     */
    @BindView(R.id.rbQuanXuan)
    TextView rbQuanXuan;
    /**
     * Settlement bar shown outside edit mode; it is hidden along with rlBianJi whenever the cart
     * has no baskets.
     */
    @BindView(R.id.rlJieSuan)
    RelativeLayout rlJieSuan;
    @BindView(R.id.rbQuanXuans)
    TextView rbQuanXuans;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the bound
     * views.
     */
    private Unbinder unbinder;

    /**
     * Picks a delegate per row type; rows come from dataItems and the footer from footItems.
     */
    private DelegationAdapter mAdapter;

    /**
     * Set to true after a successful load that produced at least one row, and false when the load
     * produced none.
     */
    private boolean hasData = false;
    private AddressListData.Address address;

    /**
     * Rows in display order: for each basket, the basket (only if it has goods), its goods, then
     * an ItemData "end" marker. When the cart is empty it holds only the "empty" marker instead.
     */
    private List<Object> dataItems;
    /**
     * Recommendation cards for the list footer; each successful recommendation load clears and
     * refills it.
     */
    private List<HotGoodsResponse.HotGoodsBean> footItems;

    /**
     * Cart from the last successful load; null until then. showBottomBar, countSelect and
     * goOrderConfirm read it, and its basket objects are the same instances placed in dataItems.
     */
    private CartInfoBean mCartInfoBean;

    /**
     * Sum of getNumber() over goods that are both selected and valid; computeOrder sets it.
     */
    private int mTotalNum;
    /**
     * Sum of every basket's select amount, as computed by computeOrder.
     */
    private double mSelectAmount;
    private double mFreight;

    /**
     * True when every basket row in dataItems is selected. countSelect recomputes it, and a
     * select-all toggle click flips it.
     */
    private boolean selectAll = false;
    private boolean isEdit = false;
    /**
     * Reassigned to a new instance on each loop pass in getRecommendProducts, so every footer
     * entry is a distinct object.
     */
    private HotGoodsResponse.HotGoodsBean bean;

    /**
     * Gives the fragment an empty argument bundle; no arguments are read from it.
     */
    public static PresaleCartFragment newInstance() {
        PresaleCartFragment fragment = new PresaleCartFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order is required. Views must be bound before initViews uses them, and initVariable must
     * create the adapter and dataItems before initViews attaches the adapter and calls
     * showCartEmpty. Only after that does initData start the network loads.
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
     * Creates the shared lists and registers one delegate per row kind. The "end" and "empty" tags
     * match the ItemData markers added in processCartInfo and showCartEmpty.
     */
    private void initVariable() {
        dataItems = new ArrayList<>();
        footItems = new ArrayList<>();
        address = new AddressListData.Address();
        mAdapter = new DelegationAdapter();

        // The address and recommendation delegates get null in place of the callback that the
        // goods and basket delegates receive as this fragment.
        mAdapter.addDelegate(new CartAddressAdapterDelegate(mContext, null));
        mAdapter.addDelegate(new CartGoodsAdapterDelegate(mContext, this));
        mAdapter.addDelegate(new CartBasketDelegate(mContext, this));
        mAdapter.addDelegate(new SelectionEndAdapterDelegate(mContext), "end");
        mAdapter.addDelegate(new RecommendListAdapterDelegate(mContext, null));
        mAdapter.addDelegate(new EmptyAdapterDelegate(mContext), "empty");

    }

    private void initViews() {
        swipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Pull-to-refresh is enabled only while the top of the first attached child is at
                // or below the list top. For example, a child top of -40 disables it, while a top
                // of 0 or an empty list (offset stays 0) enables it.
                int firstVisiblePosition = 0;
                if (recyclerView != null) {
                    if (recyclerView.getChildCount() != 0) {
                        View child = recyclerView.getChildAt(0);
                        firstVisiblePosition = child.getTop();
                    }

                }
                if (firstVisiblePosition >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // The creator adds a delete item only for view type 1, and the listener below maps a tap
        // on it back to a goods row.
        swipeMenuRecyclerView.setSwipeMenuCreator(swipeMenuCreator);
        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        swipeMenuRecyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        swipeMenuRecyclerView.setAdapter(mAdapter);

        // A pull reloads only the cart, not the recommendations or the address.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                processCartInfo();
            }
        });
        // Posted so the refresh indicator is turned on after the layout is attached; a cart or
        // recommendation callback turns it off.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });

        // Shows the empty placeholder and hides both bottom bars until the first cart load
        // finishes.
        showCartEmpty();
    }

    /**
     * Runs at view creation and again after a login or logout event. Recommendations load only
     * when a non-empty entered-shop id is stored in the application.
     */
    private void initData() {
        processGetAddress();
        processCartInfo();
        if (!StringUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
            getRecommendProducts();
        }
    }

    /**
     * Requests recommendations for the stored shop, city, appointment type and coordinates, and
     * maps each product into a HotGoodsBean for the footer.
     */
    private void getRecommendProducts() {
        ServiceManger.getInstance().getRecommedProduct(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<NewRecommedProductResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewRecommedProductResponseData response) {
                        // Both the cart and recommendation callbacks stop the refresh indicator,
                        // so whichever finishes first hides it.
                        swipeRefreshLayout.setRefreshing(false);
                        // The footer is rebuilt only for the literal success code with non-null
                        // data; any other response leaves the previous footer in place.
                        if (response != null && "00000".equals(response.getReturncode()) && response.getData() != null) {
                            // Cleared before refilling so repeated loads do not duplicate cards.
                            footItems.clear();
                            for (int i = 0; i < response.getData().getProducts().size(); i++) {
                                // Entries without a product are skipped entirely, so the footer
                                // can hold fewer cards than the response has products.
                                if (response.getData().getProducts().get(i).getProduct() == null) {
                                    continue;
                                }
                                bean = new HotGoodsResponse.HotGoodsBean();
                                // Only the first image is used, and the image URL stays unset when
                                // the list is null or empty.
                                if (response.getData().getProducts().get(i).getProduct() != null && response.getData().getProducts().get(i).getProduct().getImages() != null && response.getData().getProducts().get(i).getProduct().getImages().size() > 0) {
                                    bean.setImgUrl(response.getData().getProducts().get(i).getProduct().getImages().get(0));
                                }
                                bean.setName(response.getData().getProducts().get(i).getProduct().getName());
                                // Prices are turned into strings by concatenation, so the bean
                                // gets the plain string form of the number.
                                bean.setMarketPrice("" + response.getData().getProducts().get(i).getGoods().getPrice());
                                bean.setMemberPrice("" + response.getData().getProducts().get(i).getGoods().getSalePrice());
                                // The stock flag becomes a sellable count of 1 or 0, not an actual
                                // quantity.
                                if (response.getData().getProducts().get(i).getGoods().getStockState()) {
                                    bean.setSellableCount(1);
                                } else {
                                    bean.setSellableCount(0);
                                }
                                bean.setId(response.getData().getProducts().get(i).getProduct().getSpuCode());
                                bean.setTag(response.getData().getProducts().get(i).getProduct().getTagImage());
                                bean.setPromotionRuleNameList(response.getData().getProducts().get(i).getGoods().getPromotionTags());
                                if (response.getData().getProducts().get(i).getProductShop() != null) {
                                    bean.setShopCode(response.getData().getProducts().get(i).getProductShop().getShopCode());
                                }
                                bean.setGoods_id(response.getData().getProducts().get(i).getGoods().getGoodsId());
                                bean.setProduct_id(response.getData().getProducts().get(i).getProduct().getProductId());
                                // Maps the appointment tag to a distribution type: CITY_DELIVERY
                                // becomes "cityDistribution", FAST_DELIVERY becomes "velocity",
                                // and any other tag becomes "".
                                if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                    bean.setDistributionType("cityDistribution");
                                } else if (response.getData().getProducts().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                    bean.setDistributionType("velocity");
                                } else {
                                    bean.setDistributionType("");
                                }
                                footItems.add(bean);
                            }
                            showRecommend();
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }

    /**
     * Fills the footer from the hot-goods endpoint with an empty parameter map. It copies
     * RETURN_DATA as is, and only when the literal code matches and the list is non-empty.
     */
    private void processHotGoods() {
        Map<String, Object> params = new HashMap<>();
        ServiceManger.getInstance().getHotGoods(params, new BaseRequestCallback<HotGoodsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(HotGoodsResponse response) {
                swipeRefreshLayout.setRefreshing(false);
                if ("S0A00000".equals(response.getRETURN_CODE()) && response.getRETURN_DATA() != null && response.getRETURN_DATA().size() > 0) {
                    footItems.clear();
                    footItems.addAll(response.getRETURN_DATA());
                    showRecommend();
                }
            }

            @Override
            public void onFailed(String message) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Only rows of view type 1 get a menu: one right-side delete item, 72dp wide and full row
     * height.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            if (viewType == 1) {
                int width = getResources().getDimensionPixelSize(R.dimen.dp_72);
                SwipeMenuItem addItem = new SwipeMenuItem(mContext)
                        .setBackground(R.color.txt_df40df40)
                        .setText("删除").setTextSize(14)
                        .setTextColor(getResources().getColor(R.color.c_ffffff)) // 文字颜色。
                        .setWidth(width)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                swipeRightMenu.addMenuItem(addItem);
            }
        }
    };

    /**
     * Turns a tap on the right-menu delete item into a single-goods delete confirmation.
     */
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {

            // Closes the menu before resolving the row, so it does not stay open behind the
            // confirmation dialog.
            swipeMenuBridge.closeMenu();

            int direction = swipeMenuBridge.getDirection();
            // Subtracts the header count so the value indexes the adapter's data items. For
            // example, adapter position 3 with one header gives data index 2.
            int adapterPosition = swipeMenuBridge.getAdapterPosition() - mAdapter.getHeaderCount();
            int position = swipeMenuBridge.getPosition();

            // -1 is the right-side menu
            if (direction == -1 && position == 0) {
                // Only CartItemInfo rows lead to a dialog. Passing the goods id makes
                // showDeleteDialog take its single-item path.
                Object item = mAdapter.getDataItems().get(adapterPosition);
                if (item instanceof CartItemInfo) {
                    showDeleteDialog(((CartItemInfo) item).getGoodsId());
                }
            }
        }
    };

    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    /**
     * Opens the presale confirm page with the cart, activity type, checkout and shop ids from the
     * one checked basket that showSettlement received.
     */
    public void goConfirmPage(CartBasketBean checkCartBasketBean) {
        Intent intent = new Intent(mContext, NewPreConfirmOrderActivity.class);
        intent.putExtra("cartId", checkCartBasketBean.getCartId());
        intent.putExtra("activityType", checkCartBasketBean.getActiveType());
        intent.putExtra("checkoutId", checkCartBasketBean.getCheckoutId());
        intent.putExtra("shopId", checkCartBasketBean.getShopId());
        mContext.startActivity(intent);
    }

    /**
     * Runs on the main thread. Every successful cart change posts "event_refresh_cart", so this is
     * where local state is replaced by a server reload. Strings not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String msg) {
        switch (msg) {
            case "event_refresh_cart":
                processCartInfo();
                break;
            case "user_login_out":
                showCartEmpty();
                // falls through: reload after logout as well
            case "user_login_success":
                // Waits a fixed 1000 ms before running initData again for both login and logout.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 1000);
                break;
            // An address change re-runs only processGetAddress; the cart and recommendations are
            // not reloaded.
            case "event_address_change":
                processGetAddress();
                break;
        }
    }

    private void processGetAddress() {
    }

    /**
     * Skipped when not logged in; in that case it only stops the refresh indicator and leaves the
     * current rows as they are.
     */
    private void processCartInfo() {
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().preCartInfo(new BaseRequestCallback<CartInfoResponseData>() {
                @Override
                public void onSuccess(CartInfoResponseData data) {
                    swipeRefreshLayout.setRefreshing(false);
                    // A load counts as successful only with state code 0 and non-null data;
                    // anything else resets the cached count to 0 and shows a toast.
                    if (data.getStateCode() == 0 && data.getData() != null) {
                        // Cleared before rebuilding so rows from the previous load never mix with
                        // new ones.
                        dataItems.clear();

                        mCartInfoBean = data.getData();

                        // The cached count sums each basket's server total count, not the goods
                        // numbers. For example, baskets with totals 2 and 3 give 5.
                        int count = 0;
                        int cartCount;
                        if (mCartInfoBean.getBasketMap() != null && mCartInfoBean.getBasketMap().size() > 0) {
                            for (CartBasketBean basket : mCartInfoBean.getBasketMap()) {
                                cartCount = basket.getTotalCount();
                                count += cartCount;
                                List<CartItemInfo> goodsmap = basket.getGoodsmap();
                                // A null goods map is treated as empty, so the loop and addAll
                                // below do not fail.
                                if (goodsmap == null) {
                                    goodsmap = new ArrayList<>();
                                }
                                boolean hasSelable = false;
                                for (CartItemInfo item : goodsmap) {
                                    // Copies the basket's store id onto each item, because the
                                    // select, unselect and quantity requests send the item's own
                                    // storeId.
                                    item.setStoreId(basket.getStoreId());//门店Id是数据赋值
                                    if (item.isVaild()) {
                                        hasSelable = true;
                                    }
                                }
                                // A basket with no valid item is marked unable to select. For
                                // example, three invalid items give true, while one valid item
                                // gives false.
                                if (!hasSelable) {
                                    basket.setUnableSelect(true);
                                } else {
                                    basket.setUnableSelect(false);
                                }
                                // The basket row is added only when it has goods, so every basket
                                // in dataItems has a non-null, non-empty goods map;
                                // showDeleteDialog relies on this. The "end" marker is still added
                                // for an empty basket.
                                if (goodsmap != null && goodsmap.size() > 0) {
                                    dataItems.add(basket);
                                }
                                dataItems.addAll(goodsmap);
                                dataItems.add(new ItemData("end", "end"));
                            }
                        }

                        // Must run before showCartList so that showBottomBar reads the new
                        // mTotalNum.
                        computeOrder();

                        // A cart with one empty basket still yields a single "end" row, so it
                        // takes the list branch, not the empty placeholder.
                        if (dataItems != null && dataItems.size() > 0) {
                            hasData = true;
                            showCartList();
                        } else {
                            hasData = false;
                            showCartEmpty();
                        }

                        //更新缓存里购物车数量
                        saveCartCount(count);
                    } else {
                        // Messages are chosen in this order: msg, then err_msg, then a generic
                        // text. One specific msg text is never shown as a toast.
                        saveCartCount(0);
                        if (!TextUtils.isEmpty(data.getMsg())) {
                            if (!"授权过期".equals(data.getMsg())) {
                                ToastUtil.showToast(data.getMsg());
                            }
                        } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                            ToastUtil.showToast(data.getErr_msg());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }

                    }
                }

                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                // The loading dialog is dismissed here, at the end of the reload. The change
                // requests do not dismiss it on success, so it stays up until this refresh ends.
                @Override
                public void onEnd() {
                    super.onEnd();
                    dismissLoading();
                }

                @Override
                public void onFailed(String message) {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(mContext, "获取数据失败" + message, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Writes the count into the cached member info; nothing happens when no member is cached.
     */
    private void saveCartCount(int count) {
        MemberinfoBean member = BaseApplication.getInstance().fetchMemberInfo();
        if (member != null) {
            member.presaleCartNum = count;
        }
    }

    /**
     * Asks the server to check the current selection and passes the checked baskets to
     * showSettlement. Any error is shown as a toast, and the dialog is closed in onEnd.
     */
    private void processCartCheckInfo() {
        showLoading();
        ServiceManger.getInstance().preCartCheckInfo(new BaseRequestCallback<CheckCartInfoResponseData>() {
            @Override
            public void onSuccess(CheckCartInfoResponseData data) {
                if (data.getStateCode() == 0 && data.getData() != null) {
                    showSettlement(data.getData());
                } else {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
                dismissLoading();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(mContext, "获取数据失败：" + message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Selects all goods for one store and activity type; selectAll passes "" for both. State code
     * 0 posts the refresh event, a non-zero code closes the dialog and shows a toast, and a
     * request failure reloads the cart to resync.
     */
    private void processCartSelectAll(String storeId, String deliveryType) {
        showLoading();
        Map<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("storeId", storeId);
        paramMap.put("activityType", deliveryType);
        String json = new Gson().toJson(paramMap);
        ServiceManger.getInstance().preCartSelectAll(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                if (data.getStateCode() == 0) {
                    EventBus.getDefault().post("event_refresh_cart");
                } else {
                    dismissLoading();
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                processCartInfo();
            }
        });
    }

    /**
     * Same flow as processCartSelectAll, but against the unselect-all endpoint.
     */
    private void processCartUnSelectAll(String storeId, String deliveryType) {
        showLoading();
        Map<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("storeId", storeId);
        paramMap.put("activityType", deliveryType);
        String json = new Gson().toJson(paramMap);
        ServiceManger.getInstance().preCartUnSelectAll(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                if (data.getStateCode() == 0) {
                    EventBus.getDefault().post("event_refresh_cart");
                } else {
                    dismissLoading();
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                processCartInfo();
            }
        });
    }


    /**
     * activityType is sent only when the item has an activity; otherwise the key is left out of
     * the JSON body.
     */
    private void processCartSelect(CartItemInfo cartItem) {
        showLoading();
        Map<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("goodsId", cartItem.getGoodsId());
        paramMap.put("storeId", cartItem.getStoreId());
        if (cartItem.getActivity() != null) {
            paramMap.put("activityType", cartItem.getActivity().getDeliveryType());
        }
        String json = new Gson().toJson(paramMap);
        ServiceManger.getInstance().preCartSelect(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                if (data.getStateCode() == 0) {
                    EventBus.getDefault().post("event_refresh_cart");
                } else {
                    dismissLoading();
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                processCartInfo();
            }
        });
    }

    /**
     * Same body and error handling as processCartSelect, but against the unselect endpoint.
     */
    private void processCartUnSelect(CartItemInfo cartItem) {
        showLoading();

        Map<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("goodsId", cartItem.getGoodsId());
        paramMap.put("storeId", cartItem.getStoreId());
        if (cartItem.getActivity() != null) {
            paramMap.put("activityType", cartItem.getActivity().getDeliveryType());
        }
        String json = new Gson().toJson(paramMap);
        ServiceManger.getInstance().preCartUnSelect(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                if (data.getStateCode() == 0) {
                    EventBus.getDefault().post("event_refresh_cart");
                } else {
                    dismissLoading();
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                processCartInfo();
            }
        });
    }

    /**
     * Sends all ids under one key, so Gson writes them as a JSON array, for example
     * {"goodsId":["a","b"]}.
     */
    private void processRemoveGoods(List<String> tempList) {
        showLoading();
        Map<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("goodsId", tempList);
        String json = new Gson().toJson(paramMap);
        ServiceManger.getInstance().preCartRemoveGoods(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                if (data.getStateCode() == 0) {
                    EventBus.getDefault().post("event_refresh_cart");
                } else {
                    dismissLoading();
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                processCartInfo();
            }
        });
    }

    /**
     * Sends the quantity already stored on the item, with settlement fixed at 0.
     */
    private void processCartChangeGoodsNumber(CartItemInfo cartItem) {
        showLoading();

        Map<String, Object> paramMap = new HashMap<>(4);
        paramMap.put("goodsId", cartItem.getGoodsId());
        paramMap.put("number", cartItem.getNumber());
        paramMap.put("settlement", 0);
        paramMap.put("storeId", cartItem.getStoreId());
        if (cartItem.getActivity() != null) {
            paramMap.put("activityType", cartItem.getActivity().getDeliveryType());
        }
        String json = new Gson().toJson(paramMap);

        ServiceManger.getInstance().preCartChangeGoodsNumber(json, new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSuccess(CrvBaseResponseData data) {
                // The refresh is posted even when the state code is non-zero, so the displayed
                // quantity snaps back to the server's value before the error toast.
                EventBus.getDefault().post("event_refresh_cart");
                if (data.getStateCode() != 0) {
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        ToastUtil.showToast(data.getMsg());
                    } else if (!TextUtils.isEmpty(data.getErr_msg())) {
                        ToastUtil.showToast(data.getErr_msg());
                    } else {
                        ToastUtil.showToast("服务器异常！");
                    }
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String message) {
                processCartInfo();
            }
        });
    }

    /**
     * Recomputes basket and select-all flags, then draws the matching checkbox on both toggles.
     * setBounds is needed because setCompoundDrawables uses the drawable's bounds as given.
     */
    private void showQuanxuan() {
        countSelect();

        int resId = selectAll ? R.drawable.checkbox_check : R.drawable.checkbox_nor;
        Drawable img = getResources().getDrawable(resId);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        rbQuanXuan.setCompoundDrawables(img, null, null, null);
        rbQuanXuans.setCompoundDrawables(img, null, null, null);
    }

    /**
     * Switches to the edit bar and refreshes the toggle, since the edit bar shows the select-all
     * state.
     */
    @Override
    public void showEditStatus() {
        isEdit = true;

        showBottomBar();
        showQuanxuan();
    }

    /**
     * Leaves edit mode; only the bars are switched and the toggle is not redrawn.
     */
    @Override
    public void shodDefault() {
        isEdit = false;
        showBottomBar();
    }

    /**
     * With no baskets, both bars are hidden and nothing else is updated.
     */
    private void showBottomBar() {
        if (mCartInfoBean == null || mCartInfoBean.getBasketMap() == null || mCartInfoBean.getBasketMap().size() <= 0) {
            rlJieSuan.setVisibility(View.GONE);
            rlBianJi.setVisibility(View.GONE);
            return;
        }

        if (isEdit) {
            rlJieSuan.setVisibility(View.GONE);
            rlBianJi.setVisibility(View.VISIBLE);
        } else {
            rlJieSuan.setVisibility(View.VISIBLE);
            rlBianJi.setVisibility(View.GONE);
        }

        if (mTotalNum > 0) {
            btnJieSuan.setBackgroundResource(R.drawable.bg_910_shape);
        } else {
            btnJieSuan.setBackgroundResource(R.drawable.bg_dbdbdb_bg_shape);
        }

        btnJieSuan.setText(String.format("去结算(%d)", mTotalNum));

        // Shows the cart-level select amount from the server with two decimals, for example 12.5
        // as "12.50". It does not use the sum held in mSelectAmount.
        tvShiFu.setText(String.format("%.2f", mCartInfoBean.getSelectAmount()));
    }

    private void showCartList() {
        mAdapter.setDataItems(dataItems);
        showBottomBar();
    }

    /**
     * Replaces all rows with one "empty" marker and hides both bars. mCartInfoBean and the footer
     * are left as they are.
     */
    private void showCartEmpty() {
        mAdapter.clearHeader();
        dataItems.clear();
        dataItems.add(new ItemData("empty", "empty"));
        mAdapter.setDataItems(dataItems);
        rlJieSuan.setVisibility(View.GONE);
        rlBianJi.setVisibility(View.GONE);
    }

    private void showRecommend() {
        mAdapter.setFooterItem(footItems);
    }

    /**
     * An empty goodsId means "delete every selected item". It collects selected goods from the
     * basket rows in dataItems, whatever their validity, and shows a toast and stops if none are
     * selected. A non-empty id deletes just that item.
     */
    private void showDeleteDialog(final String goodsId) {
        List<String> tempList = new ArrayList<>();
        if (TextUtils.isEmpty(goodsId)) {
            boolean exist = false;
            for (Object basket : dataItems) {
                if (basket instanceof CartBasketBean) {
                    for (CartItemInfo item : ((CartBasketBean) basket).getGoodsmap()) {
                        if (item.isSelected()) {
                            tempList.add(item.getGoodsId());
                        }
                    }
                }
            }
            exist = tempList.size() > 0 ? true : false;

            if (!exist) {
                ToastUtil.showToast("请勾选要删除都商品");
                return;
            }
        } else {
            tempList.add(goodsId);
        }

        // A final reference is needed so the anonymous listener can capture the list.
        final List<String> goodsIdList = tempList;

        // The same confirm text is used for single and multiple deletes. Cancel does nothing, and
        // confirm sends the removal request.
        CustomDiaglog dialog = new CustomDiaglog(getActivity(), "确认删除此商品", "取消", "确认");
        dialog.setOnConfimClickListerner(new CustomDiaglog.OnConfimClickListerner() {
            @Override
            public void onCanleClick() {
            }

            @Override
            public void OnConfimClick() {
                processRemoveGoods(goodsIdList);
            }

        });
        dialog.show();
    }

    /**
     * A null list does nothing. One basket goes straight to the presale confirm page, several open
     * a picker dialog, and an empty list shows a toast.
     */
    private void showSettlement(List<CartBasketBean> checkCartBasketList) {
        if (checkCartBasketList == null) {
            return;
        }
        if (checkCartBasketList.size() == 1) {
            goConfirmPage(checkCartBasketList.get(0));
        } else if (checkCartBasketList.size() > 1) {
            CartInfoBean checkCartInfoBean = new CartInfoBean();
            checkCartInfoBean.setBasketMap(checkCartBasketList);
            PreSaleSettlementBottomDialog.showDialog(getActivity(), checkCartInfoBean, new PreSaleSettlementBottomDialog.OnEventListener() {
                @Override
                public void onConfirm(CartBasketBean checkCartBasketBean) {
                    goOrderConfirm(checkCartBasketBean);
                }
            });
        } else {
            ToastUtil.showToast("请选择商品");
        }
    }

    /**
     * Passes the chosen basket's store id as "shopId" and the loaded cart's id as "carId".
     */
    private void goOrderConfirm(CartBasketBean checkCartBasketBean) {
        startActivity(new Intent(mContext, NewOtherConfirmOrderActivity.class)
                .putExtra("shopId", checkCartBasketBean.getStoreId())
                .putExtra("carId", mCartInfoBean.getCartId()));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reads the basket's current selected flag, as the delegate left it, to decide between
     * select-all and unselect-all for that store and active type. The toggle and list are updated
     * first so the change shows before the server reload.
     */
    @Override
    public void onBasketSelect(int dataIndex, CartBasketBean itemData) {
        showQuanxuan();
        mAdapter.notifyDataSetChanged();

        if (itemData.isSelected()) {
            processCartSelectAll(itemData.getStoreId(), itemData.getActiveType());
        } else {
            processCartUnSelectAll(itemData.getStoreId(), itemData.getActiveType());
        }
    }

    /**
     * Same optimistic update as onBasketSelect, then a per-goods select or unselect chosen by the
     * item's current flag.
     */
    @Override
    public void onCartGoodsSelect(int dataIndex, CartItemInfo itemData) {
        showQuanxuan();
        mAdapter.notifyDataSetChanged();

        if (itemData.isSelected()) {
            processCartSelect(itemData);
        } else {
            processCartUnSelect(itemData);
        }
    }

    /**
     * The delegate has already put the new quantity on itemData; it is redrawn locally and then
     * sent to the server.
     */
    @Override
    public void onCartGoodsNumberChange(int dataIndex, CartItemInfo itemData) {
        showQuanxuan();
        mAdapter.notifyDataSetChanged();
        processCartChangeGoodsNumber(itemData);
    }

    /**
     * Items without an activity cannot be opened; otherwise the detail page opens with the
     * activity id.
     */
    @Override
    public void onEnterGoodsDetails(int positon, CartItemInfo itemData) {
        if (itemData.getActivity() == null) {
            return;
        }
        mContext.startActivity(new Intent(mContext, NewPreProductDetailActivity.class).putExtra("activityId", itemData.getActivity().getId()));
    }

    /**
     * The delete button passes "" to delete the selection, checkout needs at least one selected
     * valid unit, and either toggle flips selectAll and applies it.
     */
    @OnClick({R.id.btnJieSuan, R.id.rbQuanXuan, R.id.btnDel, R.id.rbQuanXuans})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDel:
                showDeleteDialog("");
                break;
            case R.id.btnJieSuan:
                if (mTotalNum > 0) {
                    processCartCheckInfo();
                }
                break;
            case R.id.rbQuanXuan:
            case R.id.rbQuanXuans:
                selectAll = !selectAll;
                if (selectAll) {
                    selectAll();
                } else {
                    unSelectAll();
                }
                break;
        }
    }

    /**
     * A basket counts as selected only when all its goods are. For example, 2 of 3 selected gives
     * false, and an empty goods map stays true. Because the baskets are the same objects as the
     * rows in dataItems, the second loop sees these flags. With no basket rows, selectAll becomes
     * true.
     */
    private void countSelect() {
        if (mCartInfoBean != null) {
            for (CartBasketBean basket : mCartInfoBean.getBasketMap()) {
                if (basket.getGoodsmap() == null) continue;
                boolean allSelect = true;
                for (CartItemInfo item : basket.getGoodsmap()) {
                    if (!item.isSelected()) {
                        allSelect = false;
                    }
                }
                basket.setSelected(allSelect);
            }
        }
        boolean allSelect = true;
        for (Object item : dataItems) {
            if (item instanceof CartBasketBean) {
                boolean selected = ((CartBasketBean) item).isSelected();
                allSelect = selected ? allSelect : false;
            }
        }
        selectAll = allSelect;
    }

    /**
     * Marks every basket and goods row selected, redraws, then sends one select-all request with
     * empty store and type.
     */
    private void selectAll() {
        for (Object item : dataItems) {
            if (item instanceof CartBasketBean) {
                ((CartBasketBean) item).setSelected(true);
            }
            if (item instanceof CartItemInfo) {
                ((CartItemInfo) item).setSelected(true);
            }
        }

        mAdapter.notifyDataSetChanged();

        showQuanxuan();

        processCartSelectAll("", "");
    }

    /**
     * Mirror of selectAll: clears every flag locally, then sends one unselect-all request with
     * empty store and type.
     */
    private void unSelectAll() {
        for (Object item : dataItems) {
            if (item instanceof CartBasketBean) {
                ((CartBasketBean) item).setSelected(false);
            }
            if (item instanceof CartItemInfo) {
                ((CartItemInfo) item).setSelected(false);
            }
        }

        mAdapter.notifyDataSetChanged();

        showQuanxuan();

        processCartUnSelectAll("", "");
    }

    /**
     * Sums the basket select amounts through Arith.add, and counts the units of items that are
     * both selected and valid. For example, selected and valid quantity 2, selected but invalid
     * quantity 5, and unselected quantity 1 give 2.
     */
    private void computeOrder() {
        double amount = 0;
        int count = 0;

        for (Object data : dataItems) {
            if (data instanceof CartBasketBean) {
                double selectAmount = ((CartBasketBean) data).getSelectAmount();
                amount = Arith.add(amount, selectAmount);
            }
            if (data instanceof CartItemInfo) {
                CartItemInfo cartGoods = (CartItemInfo) data;
                if (cartGoods.isSelected() && cartGoods.isVaild()) {
                    count += cartGoods.getNumber();
                }
            }
        }

        mSelectAmount = amount;
        mTotalNum = count;
    }

    /**
     * Requires the host context to be a BaseActivity; when mContext is null, nothing is shown.
     */
    private void showLoading() {
        if (mContext != null) {
            ((BaseActivity) mContext).showProgressDialog("加载中...", null);
        }
    }

    /**
     * Counterpart of showLoading, with the same BaseActivity cast and null-context skip.
     */
    private void dismissLoading() {
        if (mContext != null) {
            ((BaseActivity) mContext).dismissProgressDialog();
        }
    }
}
