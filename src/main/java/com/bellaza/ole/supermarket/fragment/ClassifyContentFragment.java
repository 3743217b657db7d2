/*
 * Shows the right-hand side of the product category screen: a header image, a horizontal strip and
 * a wrap-around chip panel of sub-categories, three sort tabs, and a paged product list with
 * add-to-cart. The host passes a category bean through setCurrentBean. resetView then turns it
 * into a sub-category list whose index 0 is a 全部 entry carrying the parent class id. Picking a
 * sub-category, changing the sort tab or pulling the list calls getProductList with
 * currentClassfiyId, pageNum and orderBys. Its callback maps each search item to a Product for the
 * adapter. The fields type, pageNum, currentTab and priceSort are shared by these handlers, so
 * each handler sets them before the request that reads them.
 */
package com.bellaza.ole.supermarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.shopping.callback.SearchRecommendCallBack;
import com.bellaza.ole.shopping.model.NewProductInfoResponseData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.shopping.model.Product;
import com.bellaza.ole.supermarket.activity.ClassifyListActivity;
import com.bellaza.ole.supermarket.adapter.ClassfiyProductItemAdapter;
import com.bellaza.ole.supermarket.adapter.ClassifyItemAdapter;
import com.bellaza.ole.supermarket.interfaces.ClassfiyItemCallback;
import com.bellaza.ole.supermarket.model.ClassifyContentItemBean;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.glide.GlideRoundTransformation;
import com.bellaza.sdk.utils.DisplayUtil;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 游商品分类主界面右侧的内容布局
 */
public class ClassifyContentFragment extends OleBaseFragment {
    /**
     * 当前tab的位置,默认选中的tab
     */
    private int currentTab = 0;
    /**
     * Sub-categories fed to both the horizontal strip adapter and the chip panel; index 0 is the
     * 全部 entry that resetView ensures, so a position means the same entry in either view.
     */
    private List<ClassifyContentItemBean> classifyContentItemBeanList;
    private RecyclerView ry_classify;
    private LinearLayout ll_total;
    private TextView tx_total;
    private LinearLayout ll_new;
    private TextView tx_new;
    private RelativeLayout rl_price;
    private TextView tx_price;
    private ImageView im_price_state;
    /**
     * Adapter of the horizontal strip; its onItemClick and the chip clicks in initPopArea run the
     * same selection steps.
     */
    private ClassifyItemAdapter classifyItemAdapter;
    private ImageView im_headView;
    @BindView(R.id.flx_classify)
    FlexboxLayout flx_classify;
    @BindView(R.id.ry_classify_content_list)
    RecyclerView ry_classify_content_list;
    /**
     * Product list adapter, replaced on refresh and appended to on load-more; the add-to-cart
     * callback reads rows from it by position.
     */
    private ClassfiyProductItemAdapter adapter;
    @BindView(R.id.common_item_layout)
    PullToRefreshLayout common_item_layout;
    /**
     * Counter whose parity picks the price order: odd gives PRICE_ASC, even gives PRICE_DESC.
     * switchTab zeroes it for the other tabs, and the price click restarts it at 1 when coming
     * from another tab.
     */
    private int priceSort = 1;
    private String orderBy = "default";
    /**
     * One-based page index sent with page size 20; load-more increments it before requesting, and
     * a failed load-more decrements it, so a failure leaves it where it was before the attempt.
     */
    private int pageNum = 1;
    /**
     * Sort key sent to getCategorySeach: SCORE_DESC for the first tab, VOLUME_DESC for the second,
     * PRICE_ASC or PRICE_DESC for the price tab.
     */
    private String orderBys = "SCORE_DESC";
    private String parentClassId;
    /**
     * Sub-category whose products are listed; tab clicks, refresh and load-more reuse it, and only
     * a strip or chip pick changes it.
     */
    private String currentClassfiyId;
    private ImageView im_select;
    private RelativeLayout rl_select;
    @BindView(R.id.rl_select_area)
    RelativeLayout rl_select_area;
    /**
     * Index of the selected entry in classifyContentItemBeanList; 0 makes the header image open
     * the parent category's link instead of a sub-category's.
     */
    private int type = 0;//当前是否选择的是全部栏目
    /**
     * Scratch Product reused while mapping each search item; mSearch collects the rows built from
     * one response.
     */
    private Product bean;
    private List mSearch;

    /**
     * 获取实例
     */
    public static ClassifyContentFragment getInstance() {
        ClassifyContentFragment fragment = new ClassifyContentFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_classify_content_layout, null);
        // Binding must come before initHeadView and initRecycleView, which use the bound views;
        // resetView runs last because it fills the strip adapter and chip panel those methods
        // create.
        ButterKnife.bind(this, view);
        initHeadView(view);
        initRecycleView();
        resetView();
        return view;
    }

    /**
     * 初始化头布局的view
     */
    private void initHeadView(View view) {

        ry_classify = view.findViewById(R.id.ry_classify);
        ry_classify.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        classifyItemAdapter = new ClassifyItemAdapter(getActivity());
        classifyItemAdapter.setClassfiyItemCallback(new ClassfiyItemCallback() {
            @Override
            public void onItemClick(int position, ClassifyContentItemBean bean) {
                // type records the picked index, so the header image click and resetPopView refer
                // to the same entry.
                type = position;
                ry_classify.scrollToPosition(position);
                //点击了adapter后，重新获取更新列表
                currentClassfiyId = bean.getSecondClassID();
                getProductList(currentClassfiyId, true);
                // Close the filter panel after a pick from the horizontal list, turn its arrow back
                // down, and highlight the same index among the chips.
                rl_select_area.setVisibility(View.GONE);
                im_select.setBackgroundResource(R.drawable.icon_down);
                // resetPopView also swaps the header image to the picked sub-category's image.
                resetPopView(position);
            }
        });
        ry_classify.setAdapter(classifyItemAdapter);
        im_headView = view.findViewById(R.id.im_classify_second_head);
        //初始化tab布局
        ll_total = view.findViewById(R.id.ll_total);
        tx_total = view.findViewById(R.id.tx_total);
        ll_new = view.findViewById(R.id.ll_new);
        tx_new = view.findViewById(R.id.tx_new);
        rl_price = view.findViewById(R.id.rl_price);
        tx_price = view.findViewById(R.id.tx_price);
        im_price_state = view.findViewById(R.id.im_price_state);
        // Each sort tab resets to page 1, sets currentTab before switchTab reads it, sets the sort
        // key and reloads the first page.
        ll_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 0;
                pageNum = 1;
                switchTab();
                orderBy = "default";
                orderBys = "SCORE_DESC";
                //点击后重新刷新
                getProductList(currentClassfiyId, true);
            }
        });
        ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentTab = 1;
                pageNum = 1;
                switchTab();
                orderBy = "saleCount";
                orderBys = "VOLUME_DESC";
                //点击后重新刷新
                getProductList(currentClassfiyId, true);
            }
        });
        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新获取数据
                if (currentTab == 2) {
                    priceSort++;
                } else {
                    priceSort = 1;
                }
                currentTab = 2;
                pageNum = 1;

                switchTab();
                // Same parity test as switchTab, so the arrow icon and the sort key agree.
                if (priceSort % 2 == 0) {
                    //高到低
                    orderBy = "priceLow";
                    orderBys = "PRICE_DESC";

                } else {
                    //低到高
                    orderBy = "priceHigh";
                    orderBys = "PRICE_ASC";
                }
                //点击后重新刷新
                getProductList(currentClassfiyId, true);
            }


        });

        im_select = view.findViewById(R.id.im_select);
        rl_select = view.findViewById(R.id.rl_select);
        // Toggles the chip panel; the arrow points up while it is open and down while closed,
        // matching what the strip and chip picks set when they close it.
        rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_select_area.getVisibility() == View.GONE) {
                    rl_select_area.setVisibility(View.VISIBLE);
                    im_select.setBackgroundResource(R.drawable.icon_up);
                } else {
                    rl_select_area.setVisibility(View.GONE);
                    im_select.setBackgroundResource(R.drawable.icon_down);
                }

            }
        });
        // The header height is the device width times 204 / 750 with integer division; for a 1080
        // px wide device, 1080 * 204 / 750 = 293 px.
        ViewGroup.LayoutParams layoutParams = im_headView.getLayoutParams();
        layoutParams.height = BaseApplication.getDeviceWidth() * 204 / 750;
        im_headView.setLayoutParams(layoutParams);

    }

    /**
     * Recolours the three tab labels for currentTab and sets the price arrow. For tabs 0 and 1 it
     * shows the neutral arrow and zeroes priceSort; for tab 2 it reads priceSort's parity, so the
     * caller must update priceSort first.
     */
    private void switchTab() {
        switch (currentTab) {
            case 0:
                tx_total.setTextColor(getResources().getColor(R.color.c_666666));
                tx_new.setTextColor(getResources().getColor(R.color.c_999999));
                tx_price.setTextColor(getResources().getColor(R.color.c_999999));
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                break;
            case 1:
                tx_total.setTextColor(getResources().getColor(R.color.c_999999));
                tx_new.setTextColor(getResources().getColor(R.color.c_666666));
                tx_price.setTextColor(getResources().getColor(R.color.c_999999));
                im_price_state.setBackgroundResource(R.mipmap.icon_price_bz);
                priceSort = 0;
                break;
            case 2:
                tx_total.setTextColor(getResources().getColor(R.color.c_999999));
                tx_new.setTextColor(getResources().getColor(R.color.c_999999));
                tx_price.setTextColor(getResources().getColor(R.color.c_666666));
                if (priceSort % 2 == 0) {
                    //向上
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_up);
                } else if (priceSort % 2 == 1) {
                    im_price_state.setBackgroundResource(R.mipmap.icon_price_down);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 初始化列表
     */
    private void initRecycleView() {
        ry_classify_content_list.setLayoutManager(new LinearLayoutManager(getContext()));
        // Add-to-cart sends the goods id, the product id and quantity 1 as JSON. A signed-out user
        // is sent to LoginActivity instead. A user failing isBindCard gets no request.
        adapter = new ClassfiyProductItemAdapter(getContext(), new SearchRecommendCallBack() {
            @Override
            public void onAddCartClick(String content,int position) {
                // 加入购物车
                if (!MemberUtils.isLogin()) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                if (!MemberUtils.isBindCard(mContext)) {
                    return;
                }
                try {
                    final Map<String, Object> params = new HashMap<>();
                    // position is the adapter row, so the Product is read from the adapter's own
                    // data; an exception from this lookup or from the request setup reaches the
                    // catch below, which shows a toast.
                    Product productBeanSku = (Product) adapter.getData().get(position);
                    params.put("goods_id", productBeanSku.getGoods_id());
                    params.put("number", 1);
                    params.put("product_id", productBeanSku.getProduct_id());
                    String json = new Gson().toJson(params);
                    ServiceManger.getInstance().newAddGoods(json, new BaseRequestCallback<NewProductInfoResponseData>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        @Override
                        public void onSuccess(NewProductInfoResponseData baseResponse) {

                            // Success means state_code 200; the host activity, cast to
                            // ClassifyListActivity, is then asked for its cart count through
                            // getCartCount.
                            if(baseResponse!=null&&200==baseResponse.getState_code()) {
                                ToastUtil.showToast(R.string.add_car_success);
                                ClassifyListActivity activity = (ClassifyListActivity) getActivity();
                                activity.getCartCount();
                            }else {
                                // A failure response shows the server message, or a fixed text
                                // when the body or the message is empty.
                                if (baseResponse != null && !TextUtils.isEmpty(baseResponse.getMessage())) {
                                    ToastUtil.showToast(baseResponse.getMessage());
                                } else {
                                    ToastUtil.showToast("服务器异常！");
                                }
                            }

                            // The cart refresh event is posted after both the success and the
                            // error branch, whenever a response arrives.
                            EventBus.getDefault().post("event_refresh_cart");
                        }

                        @Override
                        public void onFailed(String msg) {
                            ToastUtil.showToast("加入购物车失败！");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("加入购物车失败,清稍后再试！");
                }
            }
        });
        ry_classify_content_list.setAdapter(adapter);
        //设置刷新
        common_item_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                pageNum = 1;
                getProductList(currentClassfiyId, true);
                common_item_layout.finishRefresh();
            }

            @Override
            public void loadMore() {
                pageNum++;
                getProductList(currentClassfiyId, false);
                common_item_layout.finishLoadMore();
            }

        });
    }

    /**
     * 初始化商品列表的
     */
    private void getProductList(String classId, boolean isRefresh) {
        // Without network nothing is sent; a load-more has already incremented pageNum, so the
        // increment is undone and the next attempt asks for the same page.
        if (!NetWorkUtil.isNetworkAvailable(getActivity())) {
            ToastUtil.showToast(R.string.network_error);
            if (!isRefresh) {
                pageNum--;
            }
            return;
        }
        // The request is scoped to the entered shop by its id, city, appointment type and
        // coordinates, with page size 20, the current sort key and the given class id.
        ServiceManger.getInstance().getCategorySeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), pageNum, 20, orderBys, classId, "", new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData baseResponse) {
                        // The loading dialog is dismissed in onSuccess, onFailed and onEnd, so
                        // whichever of these callbacks runs closes it.
                        if (mDialog != null) {
                            mDialog.dissmissDialog();
                        }
                        // Only return code "00000" with non-null data is used; any other response
                        // leaves the list as it was.
                        if (baseResponse == null || !"00000".equals(baseResponse.getReturncode()) || baseResponse.getData() == null) {
                            return;
                        }
                        // A fresh list per response, so a refresh replaces the rows and a
                        // load-more appends only this page's rows.
                        mSearch = new ArrayList();
                        if (isRefresh) {

                            // A refresh with no items clears the list, so an empty sub-category
                            // shows nothing rather than the previous products.
                            if (baseResponse.getData().getItems() == null || baseResponse.getData().getItems().size() == 0) {
                                adapter.setProducts(new ArrayList<Product>());
                            } else {
                                // Each search item becomes a Product: first image only, price and
                                // sale price turned into strings, SPU code into productId,
                                // getProductId into product_id, plus shop code, goods id,
                                // promotion tags, tag image and stock state.
                                for (int i = 0; i < baseResponse.getData().getItems().size(); i++) {
                                    bean = new Product();
                                    if (baseResponse.getData().getItems().get(i).getProduct().getImages() != null
                                            && baseResponse.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                        bean.setProductImage(baseResponse.getData().getItems().get(i).getProduct().getImages().get(0));
                                    }
                                    bean.setName(baseResponse.getData().getItems().get(i).getProduct().getName());
                                    bean.setMarketPrice(baseResponse.getData().getItems().get(i).getGoods().getPrice() + "");
                                    bean.setMemberPrice(baseResponse.getData().getItems().get(i).getGoods().getSalePrice() + "");
                                    bean.setShop_code(baseResponse.getData().getItems().get(i).getProductShop().getShopCode());
                                    bean.setGoods_id(baseResponse.getData().getItems().get(i).getGoods().getGoodsId());
                                    bean.setProductId(baseResponse.getData().getItems().get(i).getProduct().getSpuCode());
                                    bean.setProduct_id(baseResponse.getData().getItems().get(i).getProduct().getProductId());
                                    bean.setPromotionRuleNameList(baseResponse.getData().getItems().get(i).getGoods().getPromotionTags());
                                    bean.setTtag_imageag(baseResponse.getData().getItems().get(i).getProduct().getTagImage());
                                    bean.setStockState(baseResponse.getData().getItems().get(i).getGoods().getStockState());
                                    //1.同城配送CITY_DELIVERY 2 闪电送FAST_DELIVERY
                                    if (baseResponse.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                        bean.setDistributionType("cityDistribution");
                                    } else if (baseResponse.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                        bean.setDistributionType("velocity");
                                    } else {
                                        bean.setDistributionType("");
                                    }

                                    mSearch.add(bean);
                                }

                                adapter.setProducts(mSearch);
                                // Scroll back to the top so a new sort or sub-category starts at
                                // its first product.
                                ry_classify_content_list.scrollToPosition(0);
                            }

                            common_item_layout.finishRefresh();
                        } else {
                            // A load-more that returns no items appends nothing and only ends the
                            // load-more spinner; pageNum keeps its incremented value.
                            if (baseResponse.getData().getItems() != null && baseResponse.getData().getItems().size() != 0) {
                                // Sets the same fields as the refresh mapping, so appended rows
                                // carry the same data as refreshed ones.
                                for (int i = 0; i < baseResponse.getData().getItems().size(); i++) {
                                    bean = new Product();
                                    bean.setShop_code(baseResponse.getData().getItems().get(i).getProductShop().getShopCode());
                                    if (baseResponse.getData().getItems().get(i).getProduct().getImages() != null
                                            && baseResponse.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                        bean.setProductImage(baseResponse.getData().getItems().get(i).getProduct().getImages().get(0));
                                    }
                                    bean.setName(baseResponse.getData().getItems().get(i).getProduct().getName());
                                    bean.setMarketPrice(baseResponse.getData().getItems().get(i).getGoods().getPrice() + "");
                                    bean.setMemberPrice(baseResponse.getData().getItems().get(i).getGoods().getSalePrice() + "");
                                    bean.setStockState(baseResponse.getData().getItems().get(i).getGoods().getStockState());
                                    bean.setProductId(baseResponse.getData().getItems().get(i).getProduct().getSpuCode());
                                    bean.setProduct_id(baseResponse.getData().getItems().get(i).getProduct().getProductId());
                                    bean.setGoods_id(baseResponse.getData().getItems().get(i).getGoods().getGoodsId());
                                    bean.setTtag_imageag(baseResponse.getData().getItems().get(i).getProduct().getTagImage());
                                    bean.setPromotionRuleNameList(baseResponse.getData().getItems().get(i).getGoods().getPromotionTags());
                                    //1.同城配送CITY_DELIVERY 2 闪电送FAST_DELIVERY
                                    if (baseResponse.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                        bean.setDistributionType("cityDistribution");
                                    } else if (baseResponse.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                        bean.setDistributionType("velocity");
                                    } else {
                                        bean.setDistributionType("");
                                    }
                                    mSearch.add(bean);
                                }
                                // addProduct places this page's rows after the ones already shown.
                                adapter.addProduct(mSearch);
                            }
                            common_item_layout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        if (mDialog != null) {
                            mDialog.dissmissDialog();
                        }
                        // A failed load-more undoes its pageNum increment; a failed refresh stays
                        // on page 1.
                        if (!isRefresh) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onEnd() {
                        if (mDialog != null) {
                            mDialog.dissmissDialog();
                        }
                    }
                });
    }

    /**
     * Category whose sub-categories fill this view, set by setCurrentBean; while it is null,
     * resetView leaves the strip, chips and header image untouched.
     */
    private ClassifyItemBean currentBean;

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 重置页面内容
     */
    private void resetView() {
        // With no bean, only the header click listener below is set; this is what happens when
        // onCreateView runs before setCurrentBean.
        if (currentBean != null) {
            parentClassId = currentBean.getClassID();
            type = 0;
            //点击了大类，所以需要加载小类
            ClassifyContentItemBean bean = new ClassifyContentItemBean();
            bean.setSelect(false);
            bean.setSecondClassName("全部");
            bean.setSecondClassID(parentClassId + "");
            classifyContentItemBeanList = currentBean.getSecondClass();
            // Inserted at index 0 only when the list does not already start with 全部, so a list
            // that begins with it does not get a second one; an empty list ends up holding just
            // this entry.
            if (classifyContentItemBeanList.size() > 0) {
                if (!"全部".equals(classifyContentItemBeanList.get(0).getSecondClassName())) {
                    classifyContentItemBeanList.add(0, bean);
                }
            }else {
                classifyContentItemBeanList.add(0, bean);
            }
            // initPopArea rebuilds the chips from the list just prepared and also resets pageNum
            // to 1.
            initPopArea();
            classifyItemAdapter.setClassifys(classifyContentItemBeanList);
            classifyItemAdapter.reset();
            //这里使用二级分类中的头图
            if (currentBean.getSecondClass().size() > 1 && !StringUtils.isNullOrEmpty(currentBean.getSecondClass().get(1).getImage())) {
                Glide.with(getActivity()).load(currentBean.getSecondClass().get(1).getImage()).transform(new CenterCrop(getActivity()), new GlideRoundTransformation(getActivity(), DisplayUtil.dip2px(getActivity(), 4))).into(im_headView);
            } else if (!StringUtils.isNullOrEmpty(currentBean.getMainImage())) {
                Glide.with(getActivity()).load(currentBean.getMainImage()).transform(new CenterCrop(getActivity()), new GlideRoundTransformation(getActivity(), DisplayUtil.dip2px(getActivity(), 4))).into(im_headView);
            } else {
                im_headView.setImageDrawable(getResources().getDrawable(R.drawable.default_marchan));
            }
            ry_classify.scrollToPosition(0);
        }

        im_headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 0 opens the parent category's link; any other value opens the link of the
                // getSecondClass() entry at that index. A null link makes the click do nothing.
                // The link is passed through convertToLinkToBean before LinkToActivity.
                if (type == 0) {
                    NewOleLinkToBean newOleLinkToBean = ClassifyContentFragment.this.currentBean.getNewLinkTo();
                    if (newOleLinkToBean == null) {
                        return;
                    }
                    NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean);
                    newOleLinkToBean.LinkToActivity(mContext, false);
                }else{//当前如果选择不是全部栏目的话，则点击对应的栏目。
                    NewOleLinkToBean newOleLinkToBean = ClassifyContentFragment.this.currentBean.getSecondClass().get(type).getNewLinkTo();
                    if (newOleLinkToBean == null) {
                        return;
                    }
                    NewOleLinkToBean.convertToLinkToBean(newOleLinkToBean);
                    newOleLinkToBean.LinkToActivity(mContext, false);
                }

            }
        });
    }

    //初始化选择的浮窗布局
    private void initPopArea() {
        // The chips are rebuilt from scratch, each styled by its entry's isSelect flag; later
        // selection changes are drawn by resetPopView rather than by rebuilding.
        flx_classify.removeAllViews();
        pageNum = 1;
        for (int i = 0; i < classifyContentItemBeanList.size(); i++) {
            ClassifyContentItemBean bean = classifyContentItemBeanList.get(i);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_classify_pop_hor_layout, null);
            RelativeLayout rl_content = view.findViewById(R.id.rl_content);
            TextView tx_name = view.findViewById(R.id.tx_name);
            if (bean.isSelect()) {
                rl_content.setBackgroundResource(R.drawable.shape_bg_f1de_12);
                tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_A1661A));
            } else {
                rl_content.setBackgroundResource(R.drawable.shape_bg_f6_12);
                tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_999999));
            }
            tx_name.setText(bean.getSecondClassName());
            flx_classify.addView(view);
            // index and bean are captured per chip, so each listener acts on its own entry.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    type = index;
                    ry_classify.scrollToPosition(index);
                    //点击了adapter后，重新获取更新列表
                    currentClassfiyId = bean.getSecondClassID();
                    getProductList(currentClassfiyId, true);
                    // Unlike a strip pick, a chip pick also tells the strip adapter which item to
                    // check, keeping both views on the same index.
                    classifyItemAdapter.setCheck(index);
                    rl_select_area.setVisibility(View.GONE);
                    im_select.setBackgroundResource(R.drawable.icon_down);
                    resetPopView(index);

                }
            });
        }

    }

    //弹出浮层选择后重新设置。
    private void resetPopView(int position) {
        // Highlights the chip at position and clears all others by walking the FlexboxLayout
        // children, whose order matches classifyContentItemBeanList because initPopArea added them
        // in that order.
        int childCount = flx_classify.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = flx_classify.getChildAt(i);
            RelativeLayout rl_content = childAt.findViewById(R.id.rl_content);
            TextView tx_name = childAt.findViewById(R.id.tx_name);
            if (i == position) {
                rl_content.setBackgroundResource(R.drawable.shape_bg_f1de_12);
                tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_A1661A));
            } else {
                rl_content.setBackgroundResource(R.drawable.shape_bg_f6_12);
                tx_name.setTextColor(getActivity().getResources().getColor(R.color.c_999999));
            }
        }
        //这里使用二级分类中的头图
        if (position != 0 && !StringUtils.isNullOrEmpty(currentBean.getSecondClass().get(position).getImage())) {
            Glide.with(getActivity()).load(currentBean.getSecondClass().get(position).getImage()).transform(new CenterCrop(getActivity()), new GlideRoundTransformation(getActivity(), DisplayUtil.dip2px(getActivity(), 4))).into(im_headView);
        } else if (!StringUtils.isNullOrEmpty(currentBean.getMainImage())) {
            Glide.with(getActivity()).load(currentBean.getMainImage()).transform(new CenterCrop(getActivity()), new GlideRoundTransformation(getActivity(), DisplayUtil.dip2px(getActivity(), 4))).into(im_headView);
        } else {
            im_headView.setImageDrawable(getResources().getDrawable(R.drawable.default_marchan));
        }
    }


    /**
     * Stores the category and redraws; exceptions from resetView are caught and printed. A call
     * made before onCreateView still stores the bean, and onCreateView's own resetView call then
     * applies it.
     */
    public void setCurrentBean(ClassifyItemBean currentBean) {
        this.currentBean = currentBean;
        try {

            resetView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
