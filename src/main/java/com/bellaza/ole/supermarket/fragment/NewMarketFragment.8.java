package com.bellaza.ole.supermarket.fragment;

import android.Manifest;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.HomeArticleAdapter;
import com.bellaza.ole.home.adapter.HomeEndAdapter;
import com.bellaza.ole.home.adapter.HomeFourProductsAdapter;
import com.bellaza.ole.home.adapter.HomeNewMemberClassAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.adapter.NewHomeProductAdapter;
import com.bellaza.ole.home.adapter.NewHomeThreeProductAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigOneAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigThreeAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeTopAdapter;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.adapter.MarkIconAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAdverAdapter;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.adapter.MarketHomeHeaderAdapter;
import com.bellaza.ole.supermarket.adapter.MarketPreSaleOneAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTopAdapter;
import com.bellaza.ole.supermarket.adapter.NewClassNavAdapter;
import com.bellaza.ole.supermarket.adapter.NewMarketSecondKillOneAdapter;
import com.bellaza.ole.supermarket.adapter.SuperSjAdapter;
import com.bellaza.ole.supermarket.interfaces.GetSearchKeyListener;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.sdk.utils.DeviceUtil;
import com.google.gson.Gson;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * Supermarket home page. A single RecyclerView shows rows from the delegates added to
 * NewFloorAdapter, with pull-to-refresh and a notice bar that can be closed.
 */
public class NewMarketFragment extends OleBaseFragment
        implements MarketBannerAdapter.marketBannermCallBack {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    private NewFloorAdapter mAdapter;
    private MarketHomeHeaderAdapter marketHomeHeaderAdapter;
    private GetSearchKeyListener getSearchKeyListener;
    private List<MarketIndexDataResopnse.ProductBean> productBeanlist;
    @BindView(R.id.rl_qx)
    RelativeLayout rl_qx;

    /**
     * Fills the given bean from a keyword search for the entered shop, city, appoint type and
     * location. It asks for page 1 with 20 results. The bean is removed from productBeanlist when
     * the reply is null, the return code is not "00000", the data is null or the item list is
     * empty.
     */
    private void getProductList(List<MarketIndexDataResopnse.ProductBean> productBeanlist, MarketIndexDataResopnse.ProductBean bean,String searchKeys) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", searchKeys, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData json) {
                         if(json!=null){
                           if("00000".equals(json.getReturncode())){
                               if(json.getData()!=null){
                                   if(json.getData().getItems()!=null&&json.getData().getItems().size()>0){
                                       for (int i = 0; i <json.getData().getItems().size() ; i++) {
                                           // The image comes only from the first picture, and only
                                           // when the product and a non-empty image list exist.
                                           // Otherwise the bean keeps its current URL.
                                           if(json.getData().getItems().get(i).getProduct()!=null&&json.getData().getItems().get(i).getProduct().getImages()!=null&&json.getData().getItems().get(i).getProduct().getImages().size()>0){
                                               String imageUrl=json.getData().getItems().get(i).getProduct().getImages().get(0);
                                               bean.setImgUrl(imageUrl);
                                           }
                                           bean.setName(json.getData().getItems().get(i).getProduct().getName());
                                           bean.setMarketPrice(""+json.getData().getItems().get(i).getGoods().getPrice());
                                           // Type 0 marks a search result; presale goods use type
                                           // 1.
                                           bean.setType(0);
                                           bean.setMemberPrice(""+json.getData().getItems().get(i).getGoods().getSalePrice());
                                           // The sellable count is set to 1 only when in stock. An
                                           // out-of-stock item leaves the bean's count untouched.
                                           if(json.getData().getItems().get(i).getGoods().getStockState()){
                                               bean.setSellableCount(1);
                                           }
                                           bean.setProductId(json.getData().getItems().get(i).getProduct().getProductId());
                                           bean.setSpuCode(json.getData().getItems().get(i).getProduct().getSpuCode());
                                           bean.setTag(json.getData().getItems().get(i).getProduct().getTagImage());
                                           bean.setGoodsId(json.getData().getItems().get(i).getGoods().getGoodsId());
                                           bean.setPromotionRuleNameList(json.getData().getItems().get(i).getGoods().getPromotionTags());
                                           bean.setShopCode(json.getData().getItems().get(i).getProductShop().getShopCode());
                                           // Maps the appointment tag to a checkbox group key:
                                           // "CITY_DELIVERY" becomes "cityDistribution",
                                           // "FAST_DELIVERY" becomes "velocity", and anything else
                                           // becomes empty.
                                           if (json.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                               bean.setDisProperCheckBoxGroup("cityDistribution");

                                           } else if (json.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                               bean.setDisProperCheckBoxGroup("velocity");

                                           } else {
                                               bean.setDisProperCheckBoxGroup("");
                                           }
                                           productBeanlist.add(bean);
                                       }
                                   }else {
                                       productBeanlist.remove(bean);
                                   }
                               }else{
                                   productBeanlist.remove(bean);
                               }
                           }else {
                               productBeanlist.remove(bean);
                           }
                         }else {
                             productBeanlist.remove(bean);
                         }
                        // Runs on every successful reply, so both a removal and a filled bean
                        // reach the screen.
                        mAdapter.notifyDataSetChanged();
                    }

                    // A failed request leaves the list and the bean as they are and does not
                    // refresh the adapter.
                    @Override
                    public void onFailed(String message) {
                    }


                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    /**
     * Same search and same removal rules as getProductList, for floor goods. It also stores the
     * position passed in on the bean.
     */
    private void getNewProductList(int position,List<NewFloorListBean.NewGoodsList> productBeanlist, NewFloorListBean.NewGoodsList bean,String searchKeys) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", searchKeys, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData json) {
                        if(json!=null){
                            if("00000".equals(json.getReturncode())){
                                if(json.getData()!=null){
                                    if(json.getData().getItems()!=null&&json.getData().getItems().size()>0){
                                        for (int i = 0; i <json.getData().getItems().size() ; i++) {
                                            if(json.getData().getItems().get(i).getProduct()!=null&&json.getData().getItems().get(i).getProduct().getImages()!=null&&json.getData().getItems().get(i).getProduct().getImages().size()>0){
                                                String imageUrl=json.getData().getItems().get(i).getProduct().getImages().get(0);
                                                bean.setImgUrl(imageUrl);
                                            }
                                            bean.setPostion(position);
                                            bean.setName(json.getData().getItems().get(i).getProduct().getName());
                                            bean.setMarketPrice(""+json.getData().getItems().get(i).getGoods().getPrice());
                                            bean.setMemberPrice(""+json.getData().getItems().get(i).getGoods().getSalePrice());
                                            bean.setType(0);
                                            if(json.getData().getItems().get(i).getGoods().getStockState()){
                                                bean.setSellableCount(1);
                                            }
                                            bean.setProductId(json.getData().getItems().get(i).getProduct().getProductId());
                                            bean.setGoodsId(json.getData().getItems().get(i).getGoods().getGoodsId());
                                            bean.setTag(json.getData().getItems().get(i).getProduct().getTagImage());

                                            bean.setSpuCode(json.getData().getItems().get(i).getProduct().getSpuCode());
                                            bean.setPromotionRuleNameList(json.getData().getItems().get(i).getGoods().getPromotionTags());
                                            // Same tag mapping as in getProductList.
                                            if(json.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")){
                                                bean.setDisProperCheckBoxGroup("cityDistribution");
                                            }else if(json.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")){
                                                bean.setDisProperCheckBoxGroup("velocity");
                                            }else{
                                                bean.setDisProperCheckBoxGroup("");
                                            }
                                            bean.setShopCode(json.getData().getItems().get(i).getProductShop().getShopCode());
                                            productBeanlist.add(bean);
                                        }
                                    }else {
                                        productBeanlist.remove(bean);
                                    }
                                }else{
                                    productBeanlist.remove(bean);
                                }
                            }else {
                                productBeanlist.remove(bean);
                            }
                        }else {
                            productBeanlist.remove(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String message) {
                    }


                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }


    /**
     * Fills the bean from the presale search for the given shop and city. Success here is a state
     * code of 0, not the "00000" return code. A null reply, any other code, or null or empty data
     * removes the bean from the list.
     */
    private void getPreProductList(List<MarketIndexDataResopnse.ProductBean> productBeanlist, MarketIndexDataResopnse.ProductBean bean,String shopId,String cityId) {
        ServiceManger.getInstance().getYsNewSeach(shopId, cityId, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean goodsBean) {
                if(goodsBean!=null){
                    if(goodsBean.getStateCode()==0){
                        if(goodsBean.getData()!=null&&goodsBean.getData().size()>0){
                            for (int i = 0; i < goodsBean.getData().size(); i++) {
                                bean.setImgUrl(goodsBean.getData().get(i).getGoodsPic());
                                bean.setName((goodsBean.getData().get(i).getGoodsName()));
                                bean.setMarketPrice("" + goodsBean.getData().get(i).getOriginPrice());
                                bean.setMemberPrice("" + goodsBean.getData().get(i).getActivityPrice());
                                // Type 1 marks presale goods, which never get a delivery group.
                                bean.setType(1);
                                bean.setDisProperCheckBoxGroup("");
                                // Only a positive stock is copied. Zero or negative leaves the
                                // bean's count as it was.
                                if (goodsBean.getData().get(i).getStock() > 0) {
                                    bean.setSellableCount(goodsBean.getData().get(i).getStock());
                                }
                                bean.setActivityId("" + goodsBean.getData().get(i).getActivityId());
                                bean.setSpuCode("" + goodsBean.getData().get(i).getSpuCode());
                                bean.setGoodsId("" + goodsBean.getData().get(i).getGoodsId());
                                // Only the first promotion label is kept; a null or empty label
                                // list leaves the bean's label unchanged.
                                if(goodsBean.getData().get(i).getPromotionLabel()!=null&&goodsBean.getData().get(i).getPromotionLabel().size()>0 ){
                                    bean.setPromotionLabel(goodsBean.getData().get(i).getPromotionLabel().get(0));
                                }

                                productBeanlist.add(bean);
                            }
                        }else {
                            productBeanlist.remove(bean);
                        }
                    }else {
                        productBeanlist.remove(bean);
                    }
                }else {
                    productBeanlist.remove(bean);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
            }


            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }


    /**
     * Location counts as usable only when coarse and fine permission are both granted and the
     * device's location service is on. Any one missing gives false.
     */
    private boolean isCanLocate() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        return rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                DeviceUtil.isOpenLocation(mContext);
    }

    /**
     * Generic callback: typeFlag selects the case, and datas carries values whose types depend on
     * it.
     */
    public interface NewMarketFragmengCallBack {
        void onCallback(int typeFlag, Object... datas);
    }


    @Override
    public void eventBus(String key) {
        // Only this key reloads the page; every other event key is ignored.
        if ("new_event_market_refresh_data".equals(key)) {
            getPagesSupermarket();
        }
    }

    /**
     * Does nothing before initView has created the header adapter. Setting the same adapter again
     * makes the RecyclerView rebind every row, so the header picks up the new progress.
     */
    public void showNotice(int progress) {
        if (marketHomeHeaderAdapter != null) {
            marketHomeHeaderAdapter.showNotice(progress);
            recycler.setAdapter(mAdapter);
        }

    }

    public void setGetSearchKeyListener(GetSearchKeyListener getSearchKeyListener) {
        this.getSearchKeyListener = getSearchKeyListener;
    }

    /**
     * Builds the page: pull-to-refresh, the row delegates, the cached page and the notice close
     * button. It must run after the views are bound, since it uses pull_layout, recycler,
     * rl_notice and rl_qx.
     */
    private void initView() {
        setHeader();
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull reloads the whole page through the same call as the refresh event.
                getPagesSupermarket();
            }

            @Override
            public void loadMore() {

            }
        });
        new NewMarketFragmengCallBack() {
            @Override
            public void onCallback(int typeFlag, Object... datas) {
                if (typeFlag != NewMarketSecondKillOneAdapter.MARKET_SECKOND_KILL_ONE_ID
                        && typeFlag == MarketPreSaleOneAdapter.MARKET_PRE_SALE_ONE_ID) {
                    addDisposable((Disposable) datas[0]);
                }
            }
        };
        // Loading more is off, so the page changes only through a full reload.
        pull_layout.setCanLoadMore(false);
        //liner
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // adapter
        mAdapter = new NewFloorAdapter(mContext);
        // Kept in a field so showNotice can reach the header later.
        marketHomeHeaderAdapter = new MarketHomeHeaderAdapter(mContext);
        mAdapter.addDelegate(marketHomeHeaderAdapter);
        // This fragment receives the banner's callbacks through marketBannermCallBack.
        mAdapter.addDelegate(new MarketBannerAdapter(mContext, this));
        mAdapter.addDelegate(new MarketAdverAdapter(mContext));
        mAdapter.addDelegate(new PointHomeProductsAdapter(mContext));
        mAdapter.addDelegate(new PointHomeProductsTwoAdapter(mContext));
        mAdapter.addDelegate(new SuperSjAdapter(mContext));
        mAdapter.addDelegate(new NewHomeProductAdapter(mContext));
        mAdapter.addDelegate(new NewHomeThreeProductAdapter(mContext));
        mAdapter.addDelegate(new HomeArticleAdapter(mContext));
        mAdapter.addDelegate(new HomeNewMemberClassAdapter(mContext));
        mAdapter.addDelegate(new HomeFourProductsAdapter(mContext));
        mAdapter.addDelegate(new MarkIconAdapter(mContext));
        mAdapter.addDelegate(new MarketTopAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigOneAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigTwoAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigThreeAdapter(mContext));
        mAdapter.addDelegate(new PointHomeTopAdapter(mContext));
        mAdapter.addDelegate(new NewClassNavAdapter(mContext));
        mAdapter.addDelegate(new HomeEndAdapter(mContext));

        recycler.setAdapter(mAdapter);


        // Shows the last cached page at once when one exists. A cache that fails to parse is
        // silently skipped.
        String cacheMarket = OleCacheUtils.fetchSuperHomePage();
        if (!TextUtils.isEmpty(cacheMarket)) {
            try {
                pressNewData(new Gson().fromJson(cacheMarket, NewMarketResopnse.class), false);
            } catch (Exception e) {
            }
        }

        // Posted so the scroll runs after the list has laid out its rows, leaving the page at the
        // top.
        recycler.post(new Runnable() {
            @Override
            public void run() {

                recycler.scrollToPosition(0);

            }
        });
        rl_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动画收起
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_top_out);
                // 200 ms linear slide. Fill-after keeps the notice at the slide's end state until
                // it is hidden.
                animationOut.setDuration(200);
                animationOut.setFillAfter(true);
                animationOut.setFillEnabled(true);
                // 设置不停顿
                animationOut.setInterpolator(new LinearInterpolator());
                animationOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The list starts moving up at the same moment the notice begins to slide
                        // away.
                        recyclerUp();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Set to GONE after the slide so the notice no longer takes up layout
                        // space.
                        rl_notice.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rl_notice.startAnimation(animationOut);
            }
        });

        // Below API 23, setRecyclerScroll is never called.
        if (Build.VERSION.SDK_INT >= 23) {
            setRecyclerScroll();
        }
    }
}
