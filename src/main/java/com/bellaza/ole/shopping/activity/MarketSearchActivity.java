/*
 * Each search sends the entered shop's id, city id, appoint type, longitude and latitude from
 * BaseApplication along with the keyword and the constant arguments 1 and 20. The response's items
 * are mapped into Product objects for ProductListAdapter, and setAllItem replaces the grid each
 * time. The cart badge is reloaded in onResume and after each successful add; with no login it is
 * hidden without a request. Every request's Disposable is handed to addDisposable from
 * BaseActivity.
 */
package com.bellaza.ole.shopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.shopping.ProductListAdapter;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.supermarket.model.CarResponse;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 超市搜索: the keyword typed in search_et is searched in the entered shop when the keyboard's search
 * key is pressed; results show in a two-column grid. A product opens its detail, its cart icon adds
 * one unit; the cart button shows the cart's count and opens the cart.
 */
public class MarketSearchActivity extends BaseActivity implements ProductListAdapter.OnItemTouchListener<Product> {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.search_et)
    EditText search_et;
    @BindView(R.id.tx_cart_num)
    TextView tx_cart_num;
    @BindView(R.id.ll_product_list)
    LinearLayout ll_product_list;
    @BindView(R.id.product_list_recycler)
    RecyclerView product_list_recycler;

    private ProductListAdapter mAdapter;
    /**
     * Set from the trimmed input on each search key press and read by search(), so a request
     * always uses the last submitted text.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Starts with null, which the adapter turns into its own empty list; results arrive later
        // through setAllItem.
        mAdapter = new ProductListAdapter(null, this);
        mAdapter.setListener(this);
        product_list_recycler.setLayoutManager(new GridLayoutManager(this, 2));
        product_list_recycler.setAdapter(mAdapter);
        // Kept hidden until a search returns at least one product.
        ll_product_list.setVisibility(View.GONE);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; false is returned for any other action, so
                // the editor handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = search_et.getText().toString().trim();
                    // Empty or spaces-only input shows a toast and sends no request.
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast("请输入搜索内容");
                    } else {
                        search();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on each resume, so the badge picks up cart changes made while another screen
        // was in front.
        getCartCount();
    }

    @OnClick({R.id.title_back_btn, R.id.rl_cart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.rl_cart:
                startActivity(new Intent(this, CartActivity.class));
                break;
        }
    }

    private void search() {
        // The dialog is closed in onEnd.
        showProgressDialog(R.string.waiting);
        ServiceManger.getInstance().getGoodsSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 20, "",
                keyword, "", "", new BaseRequestCallback<NewSearchProductListResponseData>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData data) {
                        List<Product> products = new ArrayList<>();
                        // A returncode other than 00000, or a missing data or items level, leaves
                        // products empty; the grid is then cleared and the no-results toast shows.
                        if (data != null && "00000".equals(data.getReturncode()) && data.getData() != null
                                && data.getData().getItems() != null) {
                            for (int i = 0; i < data.getData().getItems().size(); i++) {
                                Product bean = new Product();
                                // Only the first image is used; with none, productImage stays
                                // unset.
                                if (data.getData().getItems().get(i).getProduct().getImages() != null
                                        && data.getData().getItems().get(i).getProduct().getImages().size() > 0)
                                    bean.setProductImage(data.getData().getItems().get(i).getProduct().getImages().get(0));
                                bean.setName(data.getData().getItems().get(i).getProduct().getName());
                                // Prices become text by concatenation, the form the adapter checks
                                // with isFloatStr before it parses.
                                bean.setMarketPrice("" + data.getData().getItems().get(i).getGoods().getPrice());
                                bean.setMemberPrice("" + data.getData().getItems().get(i).getGoods().getSalePrice());
                                // Stock state becomes 1 or 0, which is enough for the adapter,
                                // since it only tests whether the count is above zero.
                                bean.setSellAbleCount(data.getData().getItems().get(i).getGoods().getStockState() ? 1 : 0);
                                // productId holds the SPU code, and onItemClick passes it to the
                                // detail page under that key.
                                bean.setProductId(data.getData().getItems().get(i).getProduct().getSpuCode());
                                // The shop code is kept so that onItemClick can pass it as
                                // shareUserId.
                                bean.setShop_code(data.getData().getItems().get(i).getProductShop().getShopCode());
                                // product_id and goods_id are what onAddShoppingCart sends in its
                                // request body.
                                bean.setProduct_id(data.getData().getItems().get(i).getProduct().getProductId());
                                bean.setGoods_id(data.getData().getItems().get(i).getGoods().getGoodsId());
                                bean.setPromotionRuleNameList(data.getData().getItems().get(i).getGoods().getPromotionTags());
                                // Appoint tags are turned into the adapter's badge names:
                                // CITY_DELIVERY to cityDistribution, FAST_DELIVERY to velocity,
                                // and anything else to empty text, which shows no badge.
                                if ("CITY_DELIVERY".equals(data.getData().getItems().get(i).getGoods().getAppointTag())) {
                                    bean.setDistributionType("cityDistribution");
                                } else if ("FAST_DELIVERY".equals(data.getData().getItems().get(i).getGoods().getAppointTag())) {
                                    bean.setDistributionType("velocity");
                                } else {
                                    bean.setDistributionType("");
                                }
                                products.add(bean);
                            }
                        }
                        // Replaces rather than appends, so each search starts from an empty grid.
                        mAdapter.setAllItem(products);
                        ll_product_list.setVisibility(products.size() > 0 ? View.VISIBLE : View.GONE);
                        if (products.size() == 0) {
                            ToastUtil.showToast("暂无相关商品");
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        // A failure changes neither the grid nor its visibility, so the previous
                        // results stay on screen.
                        ToastUtil.showToast(message);
                    }

                    @Override
                    public void onEnd() {
                        dismissProgressDialog();
                    }
                });
    }

    private void getCartCount() {
        // With no login, the badge is hidden and no cart request is sent.
        if (!MemberUtils.isLogin()) {
            tx_cart_num.setVisibility(View.GONE);
            return;
        }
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
                    public void onSuccess(CarResponse response) {
                        // The badge shows only for state_code 200 with a positive total; for
                        // example, a total of 3 shows 3, while 0, another code or a null body
                        // hides it.
                        if (response != null && 200 == response.getState_code() && response.getData() != null
                                && response.getData().getTotal_count() > 0) {
                            tx_cart_num.setVisibility(View.VISIBLE);
                            tx_cart_num.setText(String.valueOf(response.getData().getTotal_count()));
                        } else {
                            tx_cart_num.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onItemClick(Product product, int position) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        intent.putExtra("productId", product.getProductId());
        intent.putExtra("appoint_type", product.getDistributionType());
        intent.putExtra("shareUserId", product.getShop_code());
        startActivity(intent);
    }

    @Override
    public void onAddShoppingCart(Product product, int position) {
        // A guest is sent to the login screen and nothing is added.
        if (!MemberUtils.isLogin()) {
            MemberUtils.pushLoginVc(mContext);
            return;
        }
        // The body is a map serialised with Gson: the goods id, the product id and a fixed number
        // of 1 unit.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("goods_id", product.getGoods_id());
        params.put("number", 1);
        params.put("product_id", product.getProduct_id());
        ServiceManger.getInstance().newAddGoods(new Gson().toJson(params), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(NewProductInfoResponseData data) {
                // On 200 it toasts, posts the string event addCarSuccess on the default EventBus
                // and reloads the badge; otherwise it shows the server's message, or a generic
                // error text when that message is empty.
                if (200 == data.getState_code()) {
                    ToastUtil.showToast(mContext, R.string.add_car_success);
                    EventBus.getDefault().post("addCarSuccess");
                    getCartCount();
                } else if (!TextUtils.isEmpty(data.getMessage())) {
                    ToastUtil.showToast(data.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
            }

            @Override
            public void onFailed(String message) {
                // The failure message is discarded in favour of a fixed add-to-cart failure toast.
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }
}
