package com.bellaza.ole.supermarket.fragment;

import android.text.TextUtils;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoShopData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * Builds market floor data from template components. Each one is filtered by the entered shop's
 * delivery type, channel and date window, and product lists are loaded as a chain.
 */
public class NewMarketFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {
    private MarketIndexDataResopnse.TemplateBean bean = new MarketIndexDataResopnse.TemplateBean();
    /**
     * The methods below take a list parameter with the same name, which shadows this field.
     */
    private List<MarketIndexDataResopnse.ProductBean> productBeanlist;
    private NewFloorAdapter mAdapter;

    /**
     * 新人商品列表，加载完成后继续加载预售或普通商品
     *
     * @param productBeanlist
     * @param goodsIds
     * @param templateBean
     */
    private void getNewUserProductList(List<MarketIndexDataResopnse.ProductBean> productBeanlist, String goodsIds, NewMarketFloorData templateBean) {
        // Requests page 1 with 20 items for the entered shop's city, delivery type and
        // coordinates, filtered to goodsIds. At most 20 new-user items come back per call.
        ServiceManger.getInstance().getPointSeach(
                BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", goodsIds, 0, 0, true,
                new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Ties the request to the base fragment's disposable tracking.
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData data) {
                        // The list is cleared on every successful reply, even one with a
                        // non-"00000" code or null data, so such a reply leaves it empty. onFailed
                        // leaves it as it was and stops the chain below.
                        productBeanlist.clear();
                        if (data != null) {
                            if ("00000".equals(data.getReturncode())) {

                                if (data.getData() != null && data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                                    for (int j = 0; j < data.getData().getItems().size(); j++) {
                                        NewSearchProductItemData content = (NewSearchProductItemData) data.getData().getItems().get(j);
                                        MarketIndexDataResopnse.ProductBean postBean = new MarketIndexDataResopnse.ProductBean();
                                        if(content!=null){
                                            NewProductInfoProductData product = content.getProduct();
                                            NewProductInfoGoodsData goods = content.getGoods();
                                            NewProductInfoShopData productShop = content.getProductShop();
                                            if (product != null) {
                                                if (product.getImages() != null && product.getImages().size() > 0) {
                                                    postBean.setImgUrl(product.getImages().get(0));
                                                }
                                                postBean.setName(product.getName());
                                                postBean.setProductId(product.getProductId());
                                                /**标签**/
                                                postBean.setTag(product.getTagImage());
                                                postBean.setSpuCode(product.getSpuCode());
                                            }
                                            if(goods!=null){
                                                postBean.setGoodsId(goods.getGoodsId());
                                                // A point amount of 0 is stored as "", so 0 and
                                                // "absent" look the same to the UI. For example, 150
                                                // becomes "150".
                                                if (goods.getPointAmount() != 0) {
                                                    postBean.setPoint_amount(goods.getPointAmount() + "");

                                                } else {
                                                    postBean.setPoint_amount("");
                                                }
                                                if (goods.getPointValue() != null) {
                                                    postBean.setPoint_value(goods.getPointValue() + "");

                                                } else {
                                                    postBean.setPoint_value("");
                                                }
                                                // Prices are cleared for these items, so no member
                                                // or market price is carried over.
                                                postBean.setMemberPrice(null);
                                                postBean.setMarketPrice(null);
                                                postBean.setPromotionRuleNameList(goods.getPromotionTags());

                                                // A null tag leaves the delivery group unset. Any
                                                // value other than the two known tags stores "".
                                                if(goods.getAppointTag()!=null){
                                                    if(goods.getAppointTag().equals("CITY_DELIVERY")){
                                                        postBean.setDisProperCheckBoxGroup("cityDistribution");
                                                    }else if(goods.getAppointTag().equals("FAST_DELIVERY")){
                                                        postBean.setDisProperCheckBoxGroup("velocity");
                                                    }else{
                                                        postBean.setDisProperCheckBoxGroup("");
                                                    }
                                                }

                                                //商品是否有库存
                                                if (goods.getStockState()) {
                                                    postBean.setSellableCount(1);
                                                }
                                            }
                                            if(productShop!=null){
                                                postBean.setShopCode(productShop.getShopCode());
                                            }
                                            // Type 3 marks entries built from the new-user search.
                                            postBean.setType(3);
                                        }

                                        // A bean is added even when the item is null. It then has
                                        // no fields set and no type 3.
                                        productBeanlist.add(postBean);
                                    }

                                }
                            }
                        }

                        // The adapter is refreshed before the chained request starts, so new-user
                        // items appear without waiting for the rest.
                        mAdapter.notifyDataSetChanged();
                        // Only one follow-up load runs: presale goods when any are configured,
                        // otherwise ordinary goods. templateBean and its getGoods() must be
                        // non-null here.
                        if (templateBean.getGoods().getPresaleGoods() != null && templateBean.getGoods().getPresaleGoods().size() > 0) {
                            StringBuilder preGoodsIds = new StringBuilder();
                            for (int j = 0; j < templateBean.getGoods().getPresaleGoods().size(); j++) {
                                if (StringUtils.isNullOrEmpty(templateBean.getGoods().getPresaleGoods().get(j).getSpuCode())) {
                                    continue;
                                } else {
                                    // Each kept presale entry becomes "id_goodsId" plus a comma.
                                    // Entries with a null or empty spuCode are skipped, though
                                    // spuCode is not part of the id. For example, ids 12 and 56
                                    // with goodsIds 34 and 78 give "12_34,56_78".
                                    preGoodsIds.append(templateBean.getGoods().getPresaleGoods().get(j).getId() + "_" + templateBean.getGoods().getPresaleGoods().get(j).getGoodsId());
                                    preGoodsIds.append(",");
                                }

                            }
                            String newPregIds = preGoodsIds.toString();
                            if (TextUtils.isEmpty(newPregIds)) {
                                newPregIds = "";
                            } else {
                                // Strips the trailing comma. When every entry was skipped,
                                // getPreProductList is still called, with "".
                                newPregIds = newPregIds.substring(0, newPregIds.length() - 1);
                            }
                            getPreProductList(productBeanlist, newPregIds, templateBean);
                        } else {
                            if (templateBean.getGoods().getGoods() != null && templateBean.getGoods().getGoods().size() > 0) {

                                StringBuilder goodsIds = new StringBuilder();
                                for (int j = 0; j < templateBean.getGoods().getGoods().size(); j++) {
                                    // Only a null spu_code is skipped. An empty one is still
                                    // appended, leaving an empty slot between commas.
                                    if (templateBean.getGoods().getGoods().get(j).getSpu_code() != null) {
                                        goodsIds.append(templateBean.getGoods().getGoods().get(j).getSpu_code());
                                        goodsIds.append(",");
                                    }
                                }
                                String newgoIds = goodsIds.toString();
                                if (TextUtils.isEmpty(newgoIds)) {
                                    newgoIds = "";
                                } else {
                                    newgoIds = newgoIds.substring(0, newgoIds.length() - 1);
                                }
                                // Still called with "" when every spu_code is null. When there are
                                // no ordinary goods at all, nothing further loads.
                                getNewProductLists(productBeanlist, newgoIds, templateBean);
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
    }

    /**
     * Shared between PictureInfoData and PictureData. Each call to PictureInfoData replaces all
     * four.
     */
    private MarketIndexDataResopnse.TemplateBean iconBean;
    private MarketIndexDataResopnse.TemplateData templateData;
    private NewOleLinkToBean mOleLinkToBean;
    private MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean;

    /*商品信息*/
    public void GoodsInfoData(NewMarketComponentsData templateBeans, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        // The appoint type must be non-null here, because equals is called on it. COUNTRY_DELIVERY
        // shows only "national" components. CITY_DELIVERY shows "city" or "national". Any other
        // type shows every component, even one without a position.
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(templateBeans.getPosition())) {
                if (templateBeans.getPosition().equals("national")) {
                    GoodsDetailData(templateBeans, productBeanlist);
                }
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(templateBeans.getPosition())) {
                if (templateBeans.getPosition().equals("city") || templateBeans.getPosition().equals("national")) {
                    GoodsDetailData(templateBeans, productBeanlist);
                }
            }
        } else {
            GoodsDetailData(templateBeans, productBeanlist);
        }
    }

    /*商品列表*/
    public void GoodsListData(NewMarketComponentsData templateBeans, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        /*按渠道展示*/
        if (templateBeans.getChannel() != null && templateBeans.getChannel().size() > 0) {
            // A non-empty channel list lets the component through only when
            // StringUtils.useList(channel, 3) is false. A null or empty list skips the channel
            // check.
            if (!StringUtils.useList(templateBeans.getChannel(), 3)) {
                GoodsInfoData(templateBeans, productBeanlist);
            }
        } else {
            GoodsInfoData(templateBeans, productBeanlist);
        }
    }

    /*商品数据*/
    public void GoodsData(NewMarketComponentsData templateBeans, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        /*按时间段展示-开始时间与结束时间*/
        if (templateBeans.getDatePicker() == null || StringUtils.isNullOrEmpty(templateBeans.getDatePicker().getStart()) || StringUtils.isNullOrEmpty(templateBeans.getDatePicker().getEnd())) {
            // A missing picker or a missing start or end means no time limit. The window applies
            // only when both dates are set.
            GoodsListData(templateBeans, productBeanlist);
        } else {
            /*判断是否在开始时间之后*/
            if (!DateTimeUtil.Morethanpredate(templateBeans.getDatePicker().getStart())) {
                /*判断是否在结束时间之前*/
                if (DateTimeUtil.Morethanpredate(templateBeans.getDatePicker().getEnd())) {
                    GoodsListData(templateBeans, productBeanlist);
                }
            }
        }
    }

    /*图片详情*/
    public void PictureInfoData(NewMarketComponentsData templateBeans, NewFloorItem floorItem, int i) {
        // Fresh objects are made on every call. Floor items filled earlier keep their own data
        // even though these fields are reused.
        mOleLinkToBean = new NewOleLinkToBean();
        iconBean = new MarketIndexDataResopnse.TemplateBean();
        panicBugImageBean = new MarketIndexDataResopnse.PanicBugImageBean();
        templateData = new MarketIndexDataResopnse.TemplateData();


        // i must be a valid index into getData().
        panicBugImageBean.setImgUrl(templateBeans.getData().get(i).getImg());
        templateData.setPanicBugImg(panicBugImageBean);

        if (templateBeans.getData().get(i).getLink() != null) {
            mOleLinkToBean.setPageType(templateBeans.getData().get(i).getLink().getType());
            if (templateBeans.getData().get(i).getLink().getData() != null) {
                // A non-null spu_code wins over id. An empty id leaves the link value unset.
                if (templateBeans.getData().get(i).getLink().getData().getSpu_code() != null) {
                    mOleLinkToBean.setValue(templateBeans.getData().get(i).getLink().getData().getSpu_code());
                } else {
                    if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getLink().getData().getId())) {
                        mOleLinkToBean.setValue(templateBeans.getData().get(i).getLink().getData().getId());
                    }
                }
                if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getLink().getData().getPage())) {
                    mOleLinkToBean.setPage(templateBeans.getData().get(i).getLink().getData().getPage());
                }
                if (templateBeans.getData().get(i).getLink().getData().getStore_id() != null) {
                    mOleLinkToBean.setStore_id(templateBeans.getData().get(i).getLink().getData().getStore_id());
                }
                // Title order here is page_name, then name, then "". Banners use name first and
                // may store a null page_name.
                if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getLink().getData().getPage_name())) {
                    mOleLinkToBean.setTitle(templateBeans.getData().get(i).getLink().getData().getPage_name());
                } else if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getLink().getData().getName())) {
                    mOleLinkToBean.setTitle(templateBeans.getData().get(i).getLink().getData().getName());
                } else {
                    mOleLinkToBean.setTitle("");
                }
            }
            // A link is attached only when the source has one, so an image without a link has no
            // link target.
            templateData.setNewLinkTo(mOleLinkToBean);
        }

        iconBean.setData(templateData);
        floorItem.setData(iconBean);
    }

    /*图片列表*/
    public void PictureListData(NewMarketComponentsData templateBeans, NewFloorItem floorItem, int i) {
        // The constant is compared first, so a null appoint type falls to the last branch and
        // shows the picture regardless of position.
        if ("COUNTRY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType())) {
            if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getPosition())) {
                if (templateBeans.getData().get(i).getPosition().equals("national")) {
                    PictureInfoData(templateBeans, floorItem, i);
                }
            }
        } else if ("CITY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType())) {
            if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getPosition())) {
                if (templateBeans.getData().get(i).getPosition().equals("city") || templateBeans.getData().get(i).getPosition().equals("national")) {
                    PictureInfoData(templateBeans, floorItem, i);
                }
            }
        } else {
            PictureInfoData(templateBeans, floorItem, i);
        }
    }

    /*图片数据*/
    public void PictureData(NewMarketComponentsData templateBeans, NewFloorItem floorItem, int i) {
        /*按时间段展示-开始时间与结束时间*/
        if (templateBeans.getData().get(i).getDatePicker() == null || StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getDatePicker().getStart()) || StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getDatePicker().getEnd())) {
            PictureListData(templateBeans, floorItem, i);
        } else {
            /*判断是否在开始时间之后、结束时间之前*/
            if (!DateTimeUtil.Morethanpredate(templateBeans.getData().get(i).getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(templateBeans.getData().get(i).getDatePicker().getEnd())) {
                PictureListData(templateBeans, floorItem, i);
            } else {
                // Outside the window, floorItem receives no data. Only the shared iconBean field
                // is cleared.
                iconBean = null;
            }
        }
    }

    /*banner图数据*/
    public void BannerData(NewMarketComponentsData bannerData, int listSize, List<MarketIndexDataResopnse.ImagesBean> banlist, int i) {
        /*按城市展示*/
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getPosition()) && bannerData.getData().get(i).getPosition().equals("national")) {
                // The position filter runs before the date window here. For goods, the date window
                // runs first; all checks must pass either way.
                BannerInfoData(bannerData, listSize, banlist, i);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getPosition())) {
                if (bannerData.getData().get(i).getPosition().equals("city") || bannerData.getData().get(i).getPosition().equals("national")) {
                    /*Banner图信息*/
                    BannerInfoData(bannerData, listSize, banlist, i);
                }
            }
        } else {
            BannerInfoData(bannerData, listSize, banlist, i);
        }
    }

    /*banner图列表*/
    public void BannerInfoData(NewMarketComponentsData bannerData, int listSize, List<MarketIndexDataResopnse.ImagesBean> banlist, int i) {
        /*按时间段展示-开始时间与结束时间*/
        if (bannerData.getData().get(i).getDatePicker() == null || StringUtils.isNullOrEmpty(bannerData.getData().get(i).getDatePicker().getStart()) || StringUtils.isNullOrEmpty(bannerData.getData().get(i).getDatePicker().getEnd())) {
            // This block is repeated in the time-window branch. A change to how banner links are
            // built has to be made in both places.
            NewOleLinkToBean mOleLinkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();

            imagesBean.setImgUrl(bannerData.getData().get(i).getImg());
            if (bannerData.getData().get(i).getLink() != null) {
                mOleLinkToBean.setPageType(bannerData.getData().get(i).getLink().getType());
                if (bannerData.getData().get(i).getLink().getData() != null) {
                    if (bannerData.getData().get(i).getLink().getData().getSpu_code() != null) {
                        mOleLinkToBean.setValue(bannerData.getData().get(i).getLink().getData().getSpu_code());
                    } else {
                        if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getId())) {
                            mOleLinkToBean.setValue(bannerData.getData().get(i).getLink().getData().getId());
                        }
                    }
                    if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getPage())) {
                        mOleLinkToBean.setPage(bannerData.getData().get(i).getLink().getData().getPage());
                    }
                    // Falls back to page_name without checking it, so the title may end up null or
                    // empty.
                    if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getName())) {
                        mOleLinkToBean.setTitle(bannerData.getData().get(i).getLink().getData().getName());
                    } else {
                        mOleLinkToBean.setTitle(bannerData.getData().get(i).getLink().getData().getPage_name());
                    }
                    if (bannerData.getData().get(i).getLink().getData().getStore_id() != null) {
                        mOleLinkToBean.setStore_id(bannerData.getData().get(i).getLink().getData().getStore_id());
                    }
                }
            }
            // Every banner image stores listSize as passed in, not the size of banlist.
            imagesBean.setSize(listSize);
            imagesBean.setNewLinkTo(mOleLinkToBean);
            // Appends to the caller's list. Skipped banners leave no gap, so positions in banlist
            // need not match i.
            banlist.add(imagesBean);
        } else {
            /*判断是否在开始时间之后*/
            if (!DateTimeUtil.Morethanpredate(bannerData.getData().get(i).getDatePicker().getStart())) {
                /*判断是否在结束时间之前*/
                if (DateTimeUtil.Morethanpredate(bannerData.getData().get(i).getDatePicker().getEnd())) {
                    NewOleLinkToBean mOleLinkToBean = new NewOleLinkToBean();
                    MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();

                    imagesBean.setImgUrl(bannerData.getData().get(i).getImg());
                    if (bannerData.getData().get(i).getLink() != null) {
                        mOleLinkToBean.setPageType(bannerData.getData().get(i).getLink().getType());
                        if (bannerData.getData().get(i).getLink().getData() != null) {
                            if (bannerData.getData().get(i).getLink().getData().getSpu_code() != null) {
                                mOleLinkToBean.setValue(bannerData.getData().get(i).getLink().getData().getSpu_code());
                            } else {
                                if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getId())) {
                                    mOleLinkToBean.setValue(bannerData.getData().get(i).getLink().getData().getId());
                                }
                            }
                            if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getPage())) {
                                mOleLinkToBean.setPage(bannerData.getData().get(i).getLink().getData().getPage());
                            }
                            if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getName())) {
                                mOleLinkToBean.setTitle(bannerData.getData().get(i).getLink().getData().getName());
                            } else {
                                mOleLinkToBean.setTitle(bannerData.getData().get(i).getLink().getData().getPage_name());
                            }
                            if (bannerData.getData().get(i).getLink().getData().getStore_id() != null) {
                                mOleLinkToBean.setStore_id(bannerData.getData().get(i).getLink().getData().getStore_id());
                            }
                        }
                    }
                    imagesBean.setSize(listSize);
                    imagesBean.setNewLinkTo(mOleLinkToBean);
                    banlist.add(imagesBean);
                }
            }
        }
    }

}
