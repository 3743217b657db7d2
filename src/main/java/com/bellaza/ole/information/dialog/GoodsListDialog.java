/*
 * Shows a bottom popup listing goods for the GoodsListBean entries given to setData, and adds them
 * to the cart one at a time or all at once. initData sends one request per entry based on its
 * type: regular, presale or point goods. Each successful reply wraps its items as
 * MemberClassProductBean and appends them to the shared list. sortList then reorders the whole
 * list by configured sequence and hands it to the adapter, and it runs after every reply because
 * replies may arrive in any order. Row callbacks and the add-all button route items to the single,
 * batch or presale cart requests, each of which posts a cart refresh event when it gets a reply.
 */
package com.bellaza.ole.information.dialog;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.information.adapter.DialogGoodsListAdapter;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.memberclass.model.GoodsListBean;
import com.bellaza.ole.memberclass.model.GoodsSequences;
import com.bellaza.ole.memberclass.model.MemberClassPreSaleProduct;
import com.bellaza.ole.memberclass.model.MemberClassProductBean;
import com.bellaza.ole.memberclass.model.PreSaleProductResponse;
import com.bellaza.ole.net.CrvBaseResponseData;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.activity.NewOtherProductDetailActivity;
import com.bellaza.ole.shopping.activity.NewPreProductDetailActivity;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * Implements the adapter's OnCallBack so that row taps and per-row add buttons come back to
 * onItemClick and onAddCart.
 */
public class GoodsListDialog extends BasePopupWindow implements DialogGoodsListAdapter.OnCallBack {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Null until onCreateContentView runs; sortList and onAddCartAll check it before use.
     */
    private DialogGoodsListAdapter mAdapter;
    /**
     * Source entries from setData; getSort scans all of their sequences, so it must be set before
     * any reply arrives, which holds because requests are only sent after it is assigned.
     */
    private List<GoodsListBean> mData;
    /**
     * The one list shared with the adapter from its construction; every reply appends here and
     * sortList re-sorts it in place.
     */
    private List<MemberClassProductBean> list = new ArrayList<>();

    /**
     * Assigns the entries and immediately sends their requests; each call starts a new round whose
     * results are appended to list. Returns this for chaining.
     */
    public GoodsListDialog setData(List<GoodsListBean> dataList) {
        mData = dataList;
        initData();
        return this;
    }

    public GoodsListDialog(Context context) {
        super(context);
    }

    public GoodsListDialog(Context context, int width, int height) {
        super(context, width, height);
    }

    public GoodsListDialog(Context context, int width, int height, boolean delayInit) {
        super(context, width, height, delayInit);
    }

    public GoodsListDialog(Context context, boolean delayInit) {
        super(context, delayInit);
    }


    /**
     * Wired through the ButterKnife binding class; only the add-all button is routed here.
     */
    @OnClick({R.id.tv_add_all})
    public void onViewClicked(View v) {
        if (v.getId() == R.id.tv_add_all) {
            //全部添加至购物车
            onAddCartAll();
        }
    }

    /**
     * Slides the popup up from one full own height below its resting place (Y goes from 1 to 0 of
     * its own height) over 300 ms.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    /**
     * Mirror of the show animation: slides down by one full own height over 300 ms.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    /**
     * Inflates the layout, binds the views, then builds the adapter on the list field itself, so
     * items that arrived before this point still appear; until then sortList skips the null
     * adapter.
     */
    @Override
    public View onCreateContentView() {
        View contentView = createPopupById(R.layout.dialog_goods_list);
        ButterKnife.bind(this, contentView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DialogGoodsListAdapter(getContext(), list, this);
        recyclerView.setAdapter(mAdapter);
        return contentView;
    }


    /**
     * Types are matched case-insensitively, and an entry with any other type sends no request. The
     * requests run independently, so items from different entries land in list in arrival order
     * before each sort.
     */
    private void initData() {
        if (mData == null) {
            return;
        }
        if (mData != null) {
            for (GoodsListBean bean : mData) {
                if ("PRODUCT".equalsIgnoreCase(bean.getType())) {
                    processGetProductList(bean.getSpu_codes(), bean.getSequences().size());
                } else if ("PRESELL_PRODUCT".equalsIgnoreCase(bean.getType())) {
                    getPreSaleGoodsByIds(bean.getSpu_codes());
                } else if ("POINT_PRODUCT".equalsIgnoreCase(bean.getType())) {

                    processGetPointProductList(bean.getSpu_codes());
                }

            }
        }

    }

    /**
     * 获取积分商品 商品列表
     *
     * @param goods_id
     */
    private void processGetPointProductList(String goods_id) {

        // Searches point goods matching goods_id using the shop, city, delivery type and location
        // held in BaseApplication at call time.
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1,
                20,
                "",
                "",
                "",
                goods_id,
                0,
                0,
                true,
                new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData response) {
                        // Success needs returncode "00000" and a non-empty item list; otherwise
                        // nothing is added and no sort runs. Failures only go to the base
                        // callback, so a failed entry simply leaves its goods out.
                        if (response != null
                                && ("00000").equals(response.getReturncode())) {
                            if (response.getData() != null
                                    && response.getData().getItems() != null
                                    && response.getData().getItems().size() > 0) {
                                for (NewSearchProductItemData data : response.getData().getItems()) {
                                    MemberClassProductBean bean = new MemberClassProductBean();
                                    bean.setType("POINT_PRODUCT");
                                    // The position comes from the sequence configured for this spu
                                    // code; see getSort.
                                    bean.setSort(getSort(data.getProduct().getSpuCode()));
                                    bean.setProductItemData(data);
                                    list.add(bean);
                                }
                                sortList();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                    }
                });
    }

    /**
     * 获取商品列表
     *
     * @param goods_id
     * @param count
     */
    private void processGetProductList(String goods_id,int count) {
        CrvHttpParams params = new CrvHttpParams();
        //按销量排序
        params.put("shop_code", BaseApplication.getInstance().fetchEnterShopId());
        params.put("city_id", BaseApplication.getInstance().fetchEnterShopCityId());
        params.put("appoint_type", BaseApplication.getInstance().fetchEnterShopAppointType());
        params.put("longitude", BaseApplication.getInstance().fetchEnterShopLongitude());
        params.put("latitude", BaseApplication.getInstance().fetchEnterShopLatitude());
        params.put("sort", "VOLUME_DESC");
        params.put("spu_codes", goods_id);
        // Searches regular goods for goods_id with sort "VOLUME_DESC", using the same entered-shop
        // context as the point search.
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1,
                100,
                "VOLUME_DESC",
                "",
                "",
                goods_id,
                new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                    @Override
                    public void onSuccess(NewSearchProductListResponseData response) {
                        // Same success rule as the point search: returncode "00000" and a
                        // non-empty item list, otherwise nothing is added.
                        if (response != null
                                && ("00000").equals(response.getReturncode())) {
                            if (response.getData() != null
                                    && response.getData().getItems() != null
                                    && response.getData().getItems().size() > 0) {

                                for (NewSearchProductItemData data : response.getData().getItems()) {
                                    MemberClassProductBean bean = new MemberClassProductBean();
                                    bean.setType("PRODUCT");
                                    bean.setSort(getSort(data.getProduct().getSpuCode()));
                                    bean.setProductItemData(data);
                                    list.add(bean);
                                }
                                sortList();
                            }
                        }

                    }



                    @Override
                    public void onFailed(String message) {
                        super.onFailed(message);
                    }
                });
    }


    /**
     * Scans every sequence of every entry and returns the sequence of the last one whose spu_code
     * equals goodsId, or 0 when none match. For example, with sequences A:3 and B:1, B gets 1 and
     * sorts before A, while an unmatched code gets 0 and sorts first. goodsId must not be null,
     * since equals is called on it.
     */
    private int getSort(String goodsId) {
        int sort = 0;
        for (GoodsListBean bean : mData) {
            for (GoodsSequences goods : bean.getSequences()) {
                if (goodsId.equals(goods.getSpu_code())) {
                    sort = goods.getSequence();
                }
            }
        }
        return sort;
    }

    /**
     * Fetches presale goods by goods_id; success is stateCode 0 with non-empty data, otherwise
     * nothing is added.
     */
    private void getPreSaleGoodsByIds(String goods_id) {
        ServiceManger.getInstance().getPreSaleGoodsByIds(goods_id, new BaseRequestCallback<PreSaleProductResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(PreSaleProductResponse response) {
                if (response != null && response.getStateCode() == 0) {
                    if (response.getData() != null && response.getData().size() > 0) {
                        for (MemberClassPreSaleProduct product : response.getData()) {
                            MemberClassProductBean bean = new MemberClassProductBean();
                            bean.setType("PRESELL_PRODUCT");
                            // Presale items are looked up by activity id and goods id joined with
                            // an underscore; for example, activity 12 and goods 34 look up the
                            // sequence code "12_34".
                            bean.setSort(getSort(product.getActivityId() + "_" + product.getGoodsId()));
                            bean.setPreSaleProduct(product);
                            list.add(bean);
                        }
                        sortList();
                    }
                }

            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }
        });
    }

    /**
     * Sorts in place by ascending sort value. Collections.sort is stable, so items with equal
     * values keep their arrival order. The same list is then passed to the adapter so it redraws.
     */
    private void sortList() {
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<MemberClassProductBean>() {
                @Override
                public int compare(MemberClassProductBean o1, MemberClassProductBean o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
        }
        if (mAdapter != null) {
            mAdapter.setData(list);
        }
    }


    /**
     * 购物车添加商品
     */
    private void addShoppingCart(MemberClassProductBean bean) {

        // Builds a one-item JSON body. The underscore-named id getters are preferred, falling back
        // to the camel-case ones when the first is empty. point_tag is copied from the goods data
        // rather than taken from the item type.
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(bean.getProductItemData().getGoods().getGoods_id())) {
            params.put("goods_id", bean.getProductItemData().getGoods().getGoods_id());
        } else {
            params.put("goods_id", bean.getProductItemData().getGoods().getGoodsId());
        }
        params.put("number", 1);
        if (!TextUtils.isEmpty(bean.getProductItemData().getProduct().getProduct_id())) {
            params.put("product_id", bean.getProductItemData().getProduct().getProduct_id());
        } else {
            params.put("product_id", bean.getProductItemData().getProduct().getProductId());
        }
        params.put("point_tag",bean.getProductItemData().getGoods().getPointTag());

        ServiceManger.getInstance().newAddGoods(new Gson().toJson(params),
                new BaseRequestCallback<NewProductInfoResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onSuccess(NewProductInfoResponseData response) {
                        // Only state_code 200 counts as added; otherwise the server message is
                        // shown, or a generic error toast if there is none. The refresh event is
                        // posted on every success callback, whatever the code.
                        if (200 == response.getState_code()) {
                            ToastUtil.showToast(R.string.add_car_success);
                        } else if (!TextUtils.isEmpty(response.getMessage())) {
                            ToastUtil.showToast(response.getMessage());
                        } else {
                            ToastUtil.showToast("服务器异常！");
                        }
                        EventBus.getDefault().post("event_refresh_cart");
                    }

                    @Override
                    public void onFailed(String message) {
                        // A failed request shows a toast and posts no refresh event.
                        ToastUtil.showToast("加入购物车失败！");
                    }
                });

    }

    /**
     * Null or empty input returns before any request. Each item becomes one entry with quantity 1,
     * settlement 0 and its activity id, and all entries go in one preAddGoods call as a JSON
     * array. The local list hides the field, which is left untouched.
     */
    private void processAddPresaleCart(List<MemberClassProductBean> presale) {
        if (presale == null || presale.size() == 0) {
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (MemberClassProductBean bean : presale) {
            Map<String, Object> params = new HashMap<>();
            params.put("goodsId", bean.getPreSaleProduct().getGoodsId());
            params.put("number", 1);
            params.put("settlement", 0);
            params.put("activityId", bean.getPreSaleProduct().getActivityId());
            list.add(params);
        }

        ServiceManger.getInstance().preAddGoods(new Gson().toJson(list), new BaseRequestCallback<CrvBaseResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(CrvBaseResponseData response) {
                // Success here is stateCode 0; for any other code, msg is shown if present, then
                // err_msg, then a generic text.
                if (response != null && response.getStateCode() == 0) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                    ToastUtil.showToast(response.getMsg());
                } else if (response != null && !TextUtils.isEmpty(response.getErr_msg())) {
                    ToastUtil.showToast(response.getErr_msg());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }


    /**
     * Null or empty input sends nothing. Otherwise one batch request is sent whose body is an
     * object holding a cart_products array with quantity 1 each. point_tag is true only for
     * POINT_PRODUCT items, and ids come from the camel-case getters only.
     */
    private void processAddCart(List<MemberClassProductBean> product) {
        if (product == null || product.size() == 0) {
            return;
        }
        Map<String, Object> addMap = new HashMap<>();
        List<Map<String, Object>> list2 = new ArrayList<>();
        for (MemberClassProductBean bean : product) {
            Map<String, Object> params = new HashMap<>();
            params.put("goods_id", bean.getProductItemData().getGoods().getGoodsId());
            params.put("number", 1);
            params.put("product_id", bean.getProductItemData().getProduct().getProductId());
            params.put("point_tag","POINT_PRODUCT".equalsIgnoreCase(bean.getType()));
            list2.add(params);
        }
        addMap.put("cart_products", list2);

        ServiceManger.getInstance().newAddGoodsBatch(new Gson().toJson(addMap), new BaseRequestCallback<NewProductInfoResponseData>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(NewProductInfoResponseData response) {
                // Success is state_code 200, and the refresh event is posted on every success
                // callback.
                if (response != null && response.getState_code() == 200) {
                    ToastUtil.showToast(R.string.add_car_success);
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.showToast(response.getMessage());
                } else if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                    ToastUtil.showToast(response.getMessage());
                } else {
                    ToastUtil.showToast("服务器异常！");
                }
                EventBus.getDefault().post("event_refresh_cart");
            }

            @Override
            public void onFailed(String message) {
                ToastUtil.showToast("加入购物车失败！");
            }
        });
    }


    /**
     * 添加至购物车 全部
     */
    private void onAddCartAll() {
        // A logged-out user is sent to the login screen and nothing is added.
        if (!MemberUtils.isLogin()) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        // Items come from the adapter's data, split into regular plus point goods and presale
        // goods. Each group goes in its own request, so adding both kinds shows two toasts and
        // posts two refresh events. Items of any other type are skipped.
        if (mAdapter != null) {
            List<MemberClassProductBean> list = mAdapter.getData();
            List<MemberClassProductBean> presale = new ArrayList<>();
            List<MemberClassProductBean> product = new ArrayList<>();
            for (MemberClassProductBean bean : list) {
                if ("PRODUCT".equalsIgnoreCase(bean.getType())|| "POINT_PRODUCT".equalsIgnoreCase(bean.getType())) {
                    product.add(bean);
                } else if ("PRESELL_PRODUCT".equalsIgnoreCase(bean.getType())) {
                    presale.add(bean);
                }
            }
            processAddCart(product);
            processAddPresaleCart(presale);
        }
    }


    /**
     * Called for a row's add button. After the same login check, regular and point goods go
     * through the single-item request and presale goods through the presale request with a
     * one-element list; any other type does nothing.
     */
    @Override
    public void onAddCart(MemberClassProductBean bean) {
        //单个添加到购物车
        if (!MemberUtils.isLogin()) {
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }
        List<MemberClassProductBean> list = new ArrayList<>();
        list.add(bean);
        if ("POINT_PRODUCT".equalsIgnoreCase(bean.getType())||"PRODUCT".equalsIgnoreCase(bean.getType())) {
            addShoppingCart(bean);
        } else if ("PRESELL_PRODUCT".equalsIgnoreCase(bean.getType())) {
            processAddPresaleCart(list);
        }
    }

    /**
     * Opens the detail screen for a tapped row. Regular and point goods pass the spu code as
     * productId, the shop code as shareUserId and goodsType true only for point goods. Presale
     * goods open NewPreProductDetailActivity by activity id, and other types do nothing.
     */
    @Override
    public void onItemClick(MemberClassProductBean bean) {
        if ("PRODUCT".equalsIgnoreCase(bean.getType())|| "POINT_PRODUCT".equalsIgnoreCase(bean.getType())) {
            String appoint_type = "";
            // CITY_DELIVERY maps to "cityDistribution" and FAST_DELIVERY to "velocity"; any other
            // tag leaves appoint_type empty.
            if ("CITY_DELIVERY".equals(bean.getProductItemData().getGoods().getAppointTag())) {
                appoint_type = "cityDistribution";
            } else if ("FAST_DELIVERY".equals(bean.getProductItemData().getGoods().getAppointTag())) {
                appoint_type = "velocity";
            }
            String shopCode = bean.getProductItemData().getProductShop().getShopCode();
            String spuCode = bean.getProductItemData().getProduct().getSpuCode();
            Boolean goodsType = "POINT_PRODUCT".equalsIgnoreCase(bean.getType());
            getContext().startActivity(new Intent(getContext(), NewOtherProductDetailActivity.class)
                    .putExtra("goodsType", goodsType)
                    .putExtra("appoint_type", appoint_type)
                    .putExtra("productId", spuCode)
                    .putExtra("shareUserId", shopCode));

        }else  if ("PRESELL_PRODUCT".equalsIgnoreCase(bean.getType())) {

            Intent intent = new Intent(getContext(), NewPreProductDetailActivity.class);
            intent.putExtra("activityId", bean.getPreSaleProduct().getActivityId());
            getContext().startActivity(intent);
        }

    }
}
