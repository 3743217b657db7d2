/*
 * Shows a ranked product list for the category passed in the launching Intent, with a cart-count
 * badge and add-to-cart on each row. onCreate binds the views and reads the categoryId and title
 * extras. It then starts the top-list request, wires the listeners, fetches the cart count and
 * attaches an adapter built over recommendProductBeans. getInfo replaces that list with converted
 * top-list items, and initData adds pages of hot goods to it; both call notifyDataSetChanged and
 * stop the pull-to-refresh spinners. Adding to the cart checks login and card binding, posts the
 * request and then broadcasts a cart-refresh event.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.model.HotGoodsResponse;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.shopping.model.TopData;
import com.bellaza.ole.supermarket.adapter.Top20Adapter;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TopActivity extends BaseActivity implements Top20Adapter.OnItemTouchListener<Product>{


    /**
     * Pull-to-refresh container around the list. Its refresh gesture runs getInfo and its
     * load-more gesture runs initData.
     */
    @BindView(R.id.fragment_market_special_layout)
    PullToRefreshLayout fragment_market_special_layout;
    @BindView(R.id.fragment_market_special_list)
    ListView fragment_market_special_list;

    @BindView(R.id.title_back_btn)
    ImageView title_back_btn;
    @BindView(R.id.rl_cart)
    RelativeLayout rl_cart;
    /**
     * Text of the cart badge, set from carNum.
     */
    @BindView(R.id.addCar_numTv)
    TextView num;
    /**
     * Badge container. It is made INVISIBLE when the cart total is zero, the response is not
     * usable, or the request fails.
     */
    @BindView(R.id.addCar_numLayout)
    RelativeLayout addCar_numLayout;
    @BindView(R.id.titles)
    TextView titles;

    private Top20Adapter mAdapter;
    /**
     * Rows shown by mAdapter. getInfo clears and refills it, and initData appends to it. Row
     * clicks index into it by position.
     */
    private List<HotGoodsResponse.HotGoodsBean> recommendProductBeans = new ArrayList<>();
    /**
     * Page index for initData. It starts at 1, is reset to 1 by refresh, is raised by loadMore and
     * is lowered again by a failed load-more.
     */
    private int pageNum = 1;
    /**
     * Last non-zero cart total received.
     */
    private int carNum;

    /**
     * categoryId and title come from Intent extras of the same names.
     */
    private String categoryId,title,cartType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A missing extra leaves categoryId null, and it is passed unchanged to both list
        // requests.
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        // Appending "" makes a missing title show as the text "null" instead of passing null to
        // setText.
        titles.setText(title+"");
        getInfo();
        initLister();
        getCartCount();
        // The adapter is given recommendProductBeans. Later callbacks change that list and then
        // call notifyDataSetChanged on this adapter.
        mAdapter = new Top20Adapter(mContext, recommendProductBeans);
        mAdapter.setListener(this);
        fragment_market_special_list.setAdapter(mAdapter);

    }
    /**
     * Fetches the cart total for the shop context held by BaseApplication, but only for a
     * logged-in user. Otherwise the badge keeps its layout state.
     */
    private void getCartCount() {
        if (MemberUtils.isLogin()) {
            ServiceManger.getInstance().getCar(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(),
                    BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(),
                    BaseApplication.getInstance().fetchEnterShopLatitude(), new BaseRequestCallback<CarResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            addDisposable(disposable);
                        }

                        @Override
                        public void onSuccess(CarResponse carResponse) {
                            // Only a non-null response with state_code 200 and non-null data can
                            // show the badge. Any other response hides it.
                            if (carResponse != null && 200 == carResponse.getState_code() && carResponse.getData() != null) {
                                // A zero total hides the badge and returns before carNum is
                                // written, so carNum keeps its previous value. For example, a
                                // total of 3 shows "3".
                                if (carResponse.getData().getTotal_count() == 0) {
                                    addCar_numLayout.setVisibility(View.INVISIBLE);
                                    return;
                                }
                                carNum = carResponse.getData().getTotal_count();
                                addCar_numLayout.setVisibility(View.VISIBLE);
                                num.setText(carNum + "");

                            } else {
                                addCar_numLayout.setVisibility(View.INVISIBLE);
                            }


                        }

                        @Override
                        public void onFailed(String msg) {
                            addCar_numLayout.setVisibility(View.INVISIBLE);
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_top20;
    }

    /**
     * Wires the list row taps, the cart button, the back button and both pull-to-refresh gestures.
     */
    private void initLister() {

        fragment_market_special_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(TopActivity.this, NewOtherProductDetailActivity.class);
                // Rows built by getInfo carry the spu code as id, the shop code and the mapped
                // delivery type, and these are sent as productId, shareUserId and appoint_type.
                intent.putExtra("productId", recommendProductBeans.get(position).getId());
                intent.putExtra("shareUserId", recommendProductBeans.get(position).getShopCode());
                intent.putExtra("appoint_type", recommendProductBeans.get(position).getDistributionType());
                startActivity(intent);
            }
        });

        rl_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the cart screen with no extras.
                Intent intent = new Intent(TopActivity.this,CartActivity.class);
                startActivity(intent);
            }
        });

        title_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Refresh reloads the top list and replaces the rows. loadMore requests the next page and
        // appends it. A failed load-more steps pageNum back.
        fragment_market_special_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh resets paging to the first page and reloads through getInfo, not
                // initData.
                pageNum = 1;
                getInfo();
            }

            @Override
            public void loadMore() {
                // pageNum is raised before the request is sent. Because isRefresh is false here,
                // initData's onFailed lowers it again, so a failure on page 2 puts it back to 1.
                pageNum++;
                initData(pageNum, false);
            }
        });
    }

    @Override
    public void onItemClick(Product bean, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("productId", bean.getProductId());
        intent.putExtra("pageFrom", getString(R.string.event_entrance_product_list));
        startActivity(intent);
    }

    @Override
    public void onAddShoppingCart(HotGoodsResponse.HotGoodsBean bean) {
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        if (!MemberUtils.isBindCard(mContext)) return;
        addShoppingCart(bean);

    }
    /**
     * Load of the top list, run from onCreate and on refresh. Old rows are replaced once a
     * non-empty list arrives.
     */
    private void getInfo() {
        // The progress dialog shown here is dismissed in every success and failure branch below.
        showProgressDialog(getString(R.string.loading),null);
        ServiceManger.getInstance().getProductTop(categoryId,BaseApplication.getInstance().fetchEnterShopId(), "",BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), "", new BaseRequestCallback<TopData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(TopData topData) {
                dismissProgressDialog();
                // Both spinner stops are called, whichever gesture started the load.
                fragment_market_special_layout.finishLoadMore();
                fragment_market_special_layout.finishRefresh();
                if (topData != null) {
                    // This endpoint uses "00000" as its success code, while initData checks for
                    // "S0A00000".
                    if ("00000".equals(topData.getReturncode())) {
                        // Every successful top-list response turns load-more off, so this list
                        // shows a single result set.
                        fragment_market_special_layout.setCanLoadMore(false);
                        // A null or empty product list leaves the existing rows and the adapter
                        // untouched.
                        if (topData.getData().getProducts()!= null && topData.getData().getProducts().size() > 0) {
                            List<TopData.TopDataItemsBean> lists = topData.getData().getProducts();
                            if (lists == null || lists.size() <= 0) {
                            } else {
                                // Old rows are cleared only after a non-empty list has arrived.
                                recommendProductBeans.clear();
                                for (int i = 0; i < lists.size(); i++) {
                                    TopData.TopDataItemsBean itemsBean = lists.get(i);

                                    // 转换为列表使用的 HotGoodsBean
                                    HotGoodsResponse.HotGoodsBean hotGoods = new HotGoodsResponse.HotGoodsBean();
                                    // Product id, name, first image, tag image and spu code come
                                    // from the product part. Goods id, prices, stock, promotions
                                    // and the delivery tag come from the goods part.
                                    hotGoods.setProduct_id(itemsBean.getProduct().getProductId());
                                    hotGoods.setGoods_id(itemsBean.getGoods().getGoodsId());
                                    // Only the first image is used. With no images, imgUrl is left
                                    // unset.
                                    if(itemsBean.getProduct().getImages()!=null&&itemsBean.getProduct().getImages().size()>0){
                                        hotGoods.setImgUrl(itemsBean.getProduct().getImages().get(0));
                                    }
                                    hotGoods.setName(itemsBean.getProduct().getName());
                                    // Both prices are turned into their string form by
                                    // concatenation with "".
                                    hotGoods.setMarketPrice(itemsBean.getGoods().getPrice()+"");
                                    hotGoods.setMemberPrice(itemsBean.getGoods().getSalePrice()+"");

                                    hotGoods.setShopCode(lists.get(i).getProductShop().getShopCode());
                                    // Stock state becomes a sellable count of 1 or 0; no actual
                                    // stock quantity is carried over.
                                    if (lists.get(i).getGoods().getStockState()) {
                                        hotGoods.setSellableCount(1); // 有库存
                                    } else {
                                        hotGoods.setSellableCount(0); // 无库存
                                    }

                                    hotGoods.setTag(itemsBean.getProduct().getTagImage());
                                    // The spu code is stored as id, which the row click sends as
                                    // productId.
                                    hotGoods.setId(itemsBean.getProduct().getSpuCode());
                                    hotGoods.setPromotionRuleNameList(itemsBean.getGoods().getPromotionTags());
                                    // 根据发货方式设置配送类型
                                    if (itemsBean.getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                        //同城配送
                                        hotGoods.setDistributionType("cityDistribution");
                                    } else if (itemsBean.getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                        hotGoods.setDistributionType("velocity");
                                    } else {
                                        hotGoods.setDistributionType("");
                                    }
                                    recommendProductBeans.add(hotGoods);
                                }
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    } else {
                        // A non-success code shows the server message, or a generic server-error
                        // toast when the message is empty.
                        if (!TextUtils.isEmpty(topData.getMessage()))
                            ToastUtil.showToast(topData.getMessage());
                        else ToastUtil.showToast("服务器异常！");
                    }
                } else {
                    // A null response gets the same generic server-error toast.
                    dismissProgressDialog();
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String msg) {
                // On a transport failure the adapter's clearAllItem is called, then both spinners
                // and the dialog are stopped.
                mAdapter.clearAllItem();
                fragment_market_special_layout.finishLoadMore();
                fragment_market_special_layout.finishRefresh();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Requests one page of up to 10 hot goods for categoryId. With isRefresh true it clears the
     * rows and re-enables load-more first; with false it appends. The only caller, loadMore,
     * passes false.
     */
    private void initData(final int pageNum, final boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        // The limit of 10 is also the last-page test below: fewer than 10 returned rows turns
        // load-more off.
        params.put("limit", "10");
        params.put("pageNum", String.valueOf(pageNum));
        params.put("categoryId", categoryId);
        ServiceManger.getInstance().getHotGoods(params, new BaseRequestCallback<HotGoodsResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(HotGoodsResponse response) {
                // A null response or any other return code adds no rows, but the spinners and
                // dialog are still stopped after this block.
                if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                    if (response.getRETURN_DATA() != null) {
                        if (isRefresh) {
                            fragment_market_special_layout.setCanLoadMore(true);
                            recommendProductBeans.clear();
                        }
                        // For example, 7 returned rows turn load-more off, while exactly 10 leave
                        // it as it was.
                        if (response.getRETURN_DATA().size() < 10) {
                            fragment_market_special_layout.setCanLoadMore(false);
                        }
                        for (int i = 0; i < response.getRETURN_DATA().size(); i++) {
                            // Appended rows copy only id, image, prices, name and promotion
                            // fields. goods_id, product_id, shopCode and distributionType stay
                            // unset on them.
                            HotGoodsResponse.HotGoodsBean ItemsBean = new HotGoodsResponse.HotGoodsBean();
                            ItemsBean.setId(response.getRETURN_DATA().get(i).getId());
                            ItemsBean.setImgUrl(response.getRETURN_DATA().get(i).getImgUrl());
                            ItemsBean.setMarketPrice(response.getRETURN_DATA().get(i).getMarketPrice());
                            ItemsBean.setMemberPrice(response.getRETURN_DATA().get(i).getMemberPrice());
                            ItemsBean.setName(response.getRETURN_DATA().get(i).getName());
                            ItemsBean.setPromotionRuleNameList(response.getRETURN_DATA().get(i).getPromotionRuleNameList());
                            ItemsBean.setPromotionLogo(response.getRETURN_DATA().get(i).getPromotionLogo());
                            ItemsBean.setPromotionRulesInfo(response.getRETURN_DATA().get(i).getPromotionRulesInfo());
                            ItemsBean.setDisProperCheckBoxGroup(response.getRETURN_DATA().get(i).getDisProperCheckBoxGroup());
                            recommendProductBeans.add(ItemsBean);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                fragment_market_special_layout.finishLoadMore();
                fragment_market_special_layout.finishRefresh();
                dismissProgressDialog();
            }

            @Override
            public void onFailed(String msg) {
                // A failed refresh empties the adapter. A failed load-more keeps the rows and
                // steps pageNum back.
                if (isRefresh) {
                    mAdapter.clearAllItem();
                } else {
                    TopActivity.this.pageNum--;
                }
                fragment_market_special_layout.finishLoadMore();
                fragment_market_special_layout.finishRefresh();
                dismissProgressDialog();
            }
        });
    }


    /**
     * Adds one unit of the row's goods to the cart. The body is a Gson JSON object with goods_id,
     * number 1 and product_id.
     */
    private void addShoppingCart(HotGoodsResponse.HotGoodsBean data) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("goods_id", data.getGoods_id());
        paramsMap.put("number", 1);
        paramsMap.put("product_id", data.getProduct_id());
        Gson gson = new Gson();
        ServiceManger.getInstance().newAddGoods(gson.toJson(paramsMap), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData categoryAddCarVo) {
                dismissProgressDialog();

                // state_code 200 shows the success toast. Otherwise the server message is shown,
                // or a generic error if it is empty.
                if (200 == categoryAddCarVo.getState_code() ) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else {
                    if (!TextUtils.isEmpty(categoryAddCarVo.getMessage())) ToastUtil.showToast(categoryAddCarVo.getMessage());
                    else ToastUtil.showToast("服务器异常！");
                }
                // The "event_refresh_cart" string is posted to the default EventBus after any
                // successful response, including a non-200 state_code.
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String msg) {
                dismissProgressDialog();
                // A transport failure shows a fixed add-failed toast and posts no event.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }
}
