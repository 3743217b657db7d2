package com.bellaza.ole.supermarket.fragment;

import android.content.Intent;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.WindowActivity;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoShopData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import java.util.List;

//新版超市页面
public class NewMarketFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {
    private MarketIndexDataResopnse.TemplateBean bean = new MarketIndexDataResopnse.TemplateBean();
    private MarketIndexDataResopnse.TemplateData imgNavtemplateData;
    private MarketIndexDataResopnse.TemplateBean titleImageBean;
    /**
     * The request methods take a parameter with this same name and fill that list, not this field.
     */
    private List<MarketIndexDataResopnse.ProductBean> productBeanlist;
    private NewFloorAdapter mAdapter;

    //超市顶部数据处理
    public void TopData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.navListDataBean> navlist) {
        // A null or empty channel list counts as all channels and always builds the top data.
        if (shopComponentsDataList.getChannel() == null || shopComponentsDataList.getChannel().size() <= 0) {//渠道数据为空，属于全部渠道
            TopInfoData(shopComponentsDataList, navlist);
        } else {
            //不为空
            if (!StringUtils.useList(shopComponentsDataList.getChannel(), 3)) {
                TopInfoData(shopComponentsDataList, navlist);
            }
        }

    }

    //超市顶部数据处理，最多取前三条
    public void TopInfoData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.navListDataBean> navlist) {
        // At most three nav entries are built. For example, 5 data items give 3 entries, 2 give 2,
        // and an empty list gives none but still sets the nav list below.
        int cnt = shopComponentsDataList.getData().size() > 3 ? 3 : shopComponentsDataList.getData().size();
        for (int i = 0; i < cnt; i++) {
            NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.navListDataBean navListDataBean = new MarketIndexDataResopnse.navListDataBean();
            // Nav entries get a link-to object only when the item has a link, so an entry without
            // a link carries no link-to at all. This differs from TitleImgDetailData, which always
            // attaches one, blank if need be.
            if (shopComponentsDataList.getData().get(i).getLink() != null) {
                newOleLinkToBean.setPageType(shopComponentsDataList.getData().get(i).getLink().getType());
                if (shopComponentsDataList.getData().get(i).getLink().getData() != null) {
                    // The id wins over spu_code here, and an id is taken whenever it is non-null,
                    // even if empty. TitleImgDetailData uses the opposite order.
                    if (shopComponentsDataList.getData().get(i).getLink().getData().getId() != null) {
                        newOleLinkToBean.setValue(shopComponentsDataList.getData().get(i).getLink().getData().getId());
                    } else if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getSpu_code())) {
                        newOleLinkToBean.setValue(shopComponentsDataList.getData().get(i).getLink().getData().getSpu_code());
                    }
                    if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getPage())) {
                        newOleLinkToBean.setPage(shopComponentsDataList.getData().get(i).getLink().getData().getPage());
                    }
                    if (shopComponentsDataList.getData().get(i).getLink().getData().getStore_id() != null) {
                        newOleLinkToBean.setStore_id(shopComponentsDataList.getData().get(i).getLink().getData().getStore_id());
                    }
                    // The title falls back to name when page_name is null or empty. Name itself
                    // may still be null.
                    if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getPage_name())) {
                        newOleLinkToBean.setTitle(shopComponentsDataList.getData().get(i).getLink().getData().getPage_name());
                    } else {
                        newOleLinkToBean.setTitle(shopComponentsDataList.getData().get(i).getLink().getData().getName());
                    }
                }
                navListDataBean.setNewLinkTo(newOleLinkToBean);
            }
            // The image is set whether or not the item has a link.
            navListDataBean.setImgUrl(shopComponentsDataList.getData().get(i).getImg());
            navlist.add(navListDataBean);
        }
        // imgNavtemplateData must already be assigned when this runs, because the field has no
        // initializer.
        imgNavtemplateData.setNavDataList(navlist);

    }

    //超市单排多列ICON数据处理
    public void TitleImgData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.ImagesBean> list) {
        //在活动时间内才绘制
        if (shopComponentsDataList.getDatePicker() != null && !StringUtils.isNullOrEmpty(shopComponentsDataList.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(shopComponentsDataList.getDatePicker().getEnd())) {
            // Both start and end must be present for the time check. If either is missing, the
            // component is drawn unconditionally below.
            if (!DateTimeUtil.Morethanpredate(shopComponentsDataList.getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(shopComponentsDataList.getDatePicker().getEnd())) {
                TitleImgListData(shopComponentsDataList, list);
            }
        } else {
            TitleImgListData(shopComponentsDataList, list);
        }
    }

    //超市单排多列ICON数据处理
    public void TitleImgListData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.ImagesBean> list) {
        //不为空
        if (shopComponentsDataList.getChannel() != null && shopComponentsDataList.getChannel().size() > 0) {
            // Same channel rule as TopData: built when the channel list is empty, or when useList
            // returns false for 3.
            if (!StringUtils.useList(shopComponentsDataList.getChannel(), 3)) {
                TitleImgInfoData(shopComponentsDataList, list);
            }
        } else {
            TitleImgInfoData(shopComponentsDataList, list);
        }

    }

    //超市单排多列ICON数据处理
    public void TitleImgInfoData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.ImagesBean> list) {
        //全国配送在全国有效时才绘制，同城配送在同城/全国有效时才绘制
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            // Under country delivery only "national" components are drawn. A null or empty
            // position draws nothing.
            if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getPosition()) && shopComponentsDataList.getPosition().equals("national")) {
                TitleImgDetailData(shopComponentsDataList, list);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            // Under city delivery both "city" and "national" components are drawn.
            if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getPosition()) && (shopComponentsDataList.getPosition().equals("city") || shopComponentsDataList.getPosition().equals("national"))) {
                TitleImgDetailData(shopComponentsDataList, list);
            }
        } else {
            // Any other appoint type draws the component without looking at its position.
            TitleImgDetailData(shopComponentsDataList, list);
        }
    }

    //超市单排多列ICON数据处理
    public void TitleImgDetailData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.ImagesBean> list) {
        MarketIndexDataResopnse.FLoorBean entity = new MarketIndexDataResopnse.FLoorBean();
        if (StringUtils.isNullOrEmpty(shopComponentsDataList.getTitle())) {
            // A null title is stored as an empty string, so the floor never carries a null title.
            entity.setTitle("");
        } else {
            entity.setTitle(shopComponentsDataList.getTitle());
        }
        // Unlike TopInfoData there is no cap, so every data item becomes an image. Items are
        // appended to the caller's list, so calling this twice with the same list duplicates them.
        for (int i = 0; i < shopComponentsDataList.getData().size(); i++) {
            // This local bean hides the field of the same name, so the field is left untouched.
            MarketIndexDataResopnse.ImagesBean bean = new MarketIndexDataResopnse.ImagesBean();
            NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
            bean.setImgUrl(shopComponentsDataList.getData().get(i).getImg());
            if (shopComponentsDataList.getData().get(i).getLink() != null) {
                newOleLinkToBean.setPageType(shopComponentsDataList.getData().get(i).getLink().getType());
                if (shopComponentsDataList.getData().get(i).getLink().getData() != null) {
                    // The spu_code wins over id here, and a spu_code is taken whenever it is
                    // non-null, even if empty. TopInfoData prefers id instead.
                    if (shopComponentsDataList.getData().get(i).getLink().getData().getSpu_code() != null) {
                        newOleLinkToBean.setValue(shopComponentsDataList.getData().get(i).getLink().getData().getSpu_code());
                    } else if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getId())) {
                        newOleLinkToBean.setValue(shopComponentsDataList.getData().get(i).getLink().getData().getId());
                    }
                    if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getPage())) {
                        newOleLinkToBean.setPage(shopComponentsDataList.getData().get(i).getLink().getData().getPage());
                    }
                    if (shopComponentsDataList.getData().get(i).getLink().getData().getStore_id() != null) {
                        newOleLinkToBean.setStore_id(shopComponentsDataList.getData().get(i).getLink().getData().getStore_id());
                    }
                    if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getPage_name())) {
                        newOleLinkToBean.setTitle(shopComponentsDataList.getData().get(i).getLink().getData().getPage_name());
                    } else {
                        newOleLinkToBean.setTitle(shopComponentsDataList.getData().get(i).getLink().getData().getName());
                    }
                }
            }
            bean.setNewLinkTo(newOleLinkToBean);
            list.add(bean);
        }
        entity.setDatas(list);
        // titleImageBean must already be assigned when this runs, because the field has no
        // initializer.
        titleImageBean.setFloor(entity);
    }

    /**
     * 显示窗口
     *
     * @param info
     */
    private void showWindoDialog(RewardInfo info) {
        // getActivity returns null once the fragment is detached. Returning here avoids building
        // an Intent without a context.
        if (null == getActivity()) return;
        Intent intent = new Intent(getActivity(), WindowActivity.class);
        intent.putExtra("rewardInfo", info);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //按编码搜索商品并加入楼层列表
    private void getNewUserProductList(final int type, final List<NewFloorListBean.NewGoodsList> productBeanlist,
                                       String skuCode) {
        // Requests page 1 with 20 items, so at most 20 goods are added per call. Shop, city,
        // appoint type and location come from the application's entered shop.
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", skuCode, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription with the fragment lets the request be
                        // disposed along with it.
                        addDisposable(d);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData newSearchProductListResponseData) {
                        // Only return code "00000" with at least one item adds goods. Any other
                        // response adds nothing, but the adapter is still notified below.
                        if (newSearchProductListResponseData != null && "00000".equals(newSearchProductListResponseData.getReturncode()) && newSearchProductListResponseData.getData() != null
                                && newSearchProductListResponseData.getData().getItems() != null && newSearchProductListResponseData.getData().getItems().size() > 0) {
                            for (int i = 0; i < newSearchProductListResponseData.getData().getItems().size(); i++) {
                                NewSearchProductItemData newSearchProductItemData = newSearchProductListResponseData.getData().getItems().get(i);
                                NewFloorListBean.NewGoodsList entity = new NewFloorListBean.NewGoodsList();
                                // A null item still appends an entity, with none of its fields
                                // set, because the add sits outside this check.
                                if (null != newSearchProductItemData) {
                                    NewProductInfoProductData productData = newSearchProductItemData.getProduct();
                                    NewProductInfoGoodsData goods = newSearchProductItemData.getGoods();
                                    NewProductInfoShopData shopData = newSearchProductItemData.getProductShop();
                                    if (null != productData) {
                                        if (null != productData.getImages() && productData.getImages().size() > 0) {
                                            // Only the first image is used as the thumbnail.
                                            entity.setImgUrl(productData.getImages().get(0));
                                        }
                                        entity.setName(productData.getName());
                                        entity.setProductId(productData.getProductId());
                                        entity.setTag(productData.getTagImage());
                                        entity.setSpuCode(productData.getSpuCode());
                                    }
                                    if (null != goods) {
                                        entity.setGoodsId(goods.getGoodsId());
                                        // Prices are turned into text by string concatenation.
                                        entity.setMarketPrice(goods.getPrice() + "");
                                        entity.setMemberPrice(goods.getSalePrice() + "");
                                        entity.setPromotionRuleNameList(goods.getPromotionTags());
                                        // Same mapping as in getNewProductLists: CITY_DELIVERY
                                        // becomes cityDistribution, FAST_DELIVERY becomes
                                        // velocity, and anything else is empty. The tag must not
                                        // be null.
                                        if (goods.getAppointTag().equals("CITY_DELIVERY")) {
                                            entity.setDisProperCheckBoxGroup("cityDistribution");
                                        } else if (goods.getAppointTag().equals("FAST_DELIVERY")) {
                                            entity.setDisProperCheckBoxGroup("velocity");
                                        } else {
                                            entity.setDisProperCheckBoxGroup("");
                                        }
                                        // The count of 1 serves only as an in-stock flag.
                                        // Out-of-stock goods keep whatever default the entity has.
                                        if (goods.getStockState()) {
                                            entity.setSellableCount(1);
                                        }
                                    }
                                    if (null != shopData) {
                                        entity.setShopCode(shopData.getShopCode());
                                    }
                                    // The caller's type is stored as the position. Type 0 marks
                                    // regular search goods, and presale goods use 1.
                                    entity.setPostion(type);
                                    entity.setType(0);
                                }
                                productBeanlist.add(entity);
                            }
                        }
                        // Runs after every success callback, including empty ones, so mAdapter
                        // must be set before any request is made.
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String errorMag) {

                    }
                });
    }

    /**
     * Only the image list is null-checked here, so each item must carry product, goods and
     * productShop.
     */
    private void getNewProductLists(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String skuCode) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", skuCode, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData newSearchProductListResponseData) {
                        if (newSearchProductListResponseData != null && "00000".equals(newSearchProductListResponseData.getReturncode()) && newSearchProductListResponseData.getData() != null
                                && newSearchProductListResponseData.getData().getItems() != null && newSearchProductListResponseData.getData().getItems().size() > 0) {
                            for (int i = 0; i < newSearchProductListResponseData.getData().getItems().size(); i++) {
                                MarketIndexDataResopnse.ProductBean bean = new MarketIndexDataResopnse.ProductBean();
                                if (newSearchProductListResponseData.getData().getItems().get(i).getProduct() != null && newSearchProductListResponseData.getData().getItems().get(i).getProduct().getImages() != null && newSearchProductListResponseData.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                    bean.setImgUrl(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getImages().get(0));
                                }
                                bean.setName(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getName());
                                bean.setMarketPrice(newSearchProductListResponseData.getData().getItems().get(i).getGoods().getPrice() + "");
                                bean.setType(0);
                                bean.setMemberPrice(newSearchProductListResponseData.getData().getItems().get(i).getGoods().getSalePrice() + "");
                                if (newSearchProductListResponseData.getData().getItems().get(i).getGoods().getStockState()) {
                                    bean.setSellableCount(1);
                                }
                                bean.setProductId(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getProductId());
                                bean.setSpuCode(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getSpuCode());
                                bean.setTag(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getTagImage());
                                bean.setGoodsId(newSearchProductListResponseData.getData().getItems().get(i).getGoods().getGoodsId());
                                bean.setPromotionRuleNameList(newSearchProductListResponseData.getData().getItems().get(i).getGoods().getPromotionTags());
                                bean.setShopCode(newSearchProductListResponseData.getData().getItems().get(i).getProductShop().getShopCode());
                                // The appoint tag is compared with equals, so it must not be null.
                                // CITY_DELIVERY maps to cityDistribution, FAST_DELIVERY to
                                // velocity, and anything else to an empty group.
                                if (newSearchProductListResponseData.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                    bean.setDisProperCheckBoxGroup("cityDistribution");
                                } else if (newSearchProductListResponseData.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                    bean.setDisProperCheckBoxGroup("velocity");
                                } else {
                                    bean.setDisProperCheckBoxGroup("");
                                }
                                productBeanlist.add(bean);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String errorMag) {

                    }
                });
    }

    private void getNewPreProductList(final List<NewFloorListBean.NewGoodsList> productBeanlist,
                                      final NewFloorListBean.NewGoodsList entity, String activityId, String skuCode) {
        // Looks up presale goods by activity id and sku code instead of the shop search.
        ServiceManger.getInstance().getYsNewSeach(activityId, skuCode, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onSuccess(PreGoodsBean preGoodsBean) {
                // Success here is a numeric state code of 0, not the "00000" string that the
                // search calls check.
                if (preGoodsBean != null && 0 == preGoodsBean.getStateCode() && preGoodsBean.getData() != null) {
                    for (int i = 0; i < preGoodsBean.getData().size(); i++) {
                        entity.setImgUrl(preGoodsBean.getData().get(i).getGoodsPic());
                        entity.setName(preGoodsBean.getData().get(i).getGoodsName());
                        entity.setMarketPrice(preGoodsBean.getData().get(i).getOriginPrice() + "");
                        entity.setMemberPrice(preGoodsBean.getData().get(i).getActivityPrice() + "");
                        // Type 1 marks presale goods, while search results use 0.
                        entity.setType(1);
                        // Stock is copied only when it is positive. Zero or negative stock leaves
                        // the entity's existing count.
                        if (preGoodsBean.getData().get(i).getStock() > 0) {
                            entity.setSellableCount(preGoodsBean.getData().get(i).getStock());
                        }
                        entity.setActivityId(preGoodsBean.getData().get(i).getActivityId() + "");
                        entity.setSpuCode(preGoodsBean.getData().get(i).getSpuCode() + "");
                        entity.setGoodsId(preGoodsBean.getData().get(i).getGoodsId() + "");
                        // Only the first promotion label is kept.
                        if (null != preGoodsBean.getData().get(i).getPromotionLabel() && preGoodsBean.getData().get(i).getPromotionLabel().size() > 0) {
                            entity.setPromotionLabel(preGoodsBean.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(entity);
                        // The adapter is notified once per result item, not once after the loop.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String errorMag) {

            }
        });
    }
}
