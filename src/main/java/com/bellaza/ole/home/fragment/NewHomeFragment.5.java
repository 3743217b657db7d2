package com.bellaza.ole.home.fragment;
import android.text.TextUtils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * Builds floor product lists and floating-image nav lists from market component data. Goods are
 * filled in asynchronously, with each network callback appending to the caller's list and
 * refreshing mAdapter.
 */
public class NewHomeFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {

    private NewFloorAdapter mAdapter;
    private NewHomePageDataResopnse.TemplateBean bean;

    /**
     * Requests page 1 of up to 20 point-search results for the given spu codes. It appends them to
     * productBeanlist, then starts the presale or regular-goods lookup for floor index and nav
     * H5FloorIndex.
     */
    private void getNavNewUserImgProductList(List<NewFloorListBean.NewGoodsList> productBeanlist, String spuCodes, int index,
                                             int H5FloorIndex, NewMarketComponentsData data) {
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", spuCodes, 0, 0, true, new BaseRequestCallback<NewSearchProductListResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData info) {
                if (null != info && "00000".equals(info.getReturncode())) {
                    if (null != info.getData()) {
                        if (null != info.getData().getItems() && info.getData().getItems().size() > 0) {
                            for (int i = 0; i < info.getData().getItems().size(); i++) {
                                NewSearchProductItemData newGoodsNavNewUserListDataBean = (NewSearchProductItemData) info.getData().getItems().get(i);
                                NewFloorListBean.NewGoodsList goodsInfoNavList = new NewFloorListBean.NewGoodsList();
                                if (newGoodsNavNewUserListDataBean != null) {
                                    if (newGoodsNavNewUserListDataBean.getProduct() != null) {
                                        if (newGoodsNavNewUserListDataBean.getProduct().getImages() != null && newGoodsNavNewUserListDataBean.getProduct().getImages().size() > 0) {
                                            goodsInfoNavList.setImgUrl(newGoodsNavNewUserListDataBean.getProduct().getImages().get(0));
                                        }
                                        goodsInfoNavList.setName(newGoodsNavNewUserListDataBean.getProduct().getName());
                                        goodsInfoNavList.setProductId(newGoodsNavNewUserListDataBean.getProduct().getProductId());
                                        goodsInfoNavList.setTag(newGoodsNavNewUserListDataBean.getProduct().getTagImage());
                                        goodsInfoNavList.setSpuCode(newGoodsNavNewUserListDataBean.getProduct().getSpuCode());
                                    }
                                    if (newGoodsNavNewUserListDataBean.getGoods() != null) {
                                        goodsInfoNavList.setGoodsId(newGoodsNavNewUserListDataBean.getGoods().getGoodsId());
                                        // A point amount of 0 is stored as an empty string, not
                                        // "0". A null point value is likewise stored as "".
                                        if (newGoodsNavNewUserListDataBean.getGoods().getPointAmount() == 0) {
                                            goodsInfoNavList.setPoint_amount("");
                                        } else {
                                            goodsInfoNavList.setPoint_amount(newGoodsNavNewUserListDataBean.getGoods().getPointAmount() + "");
                                        }
                                        if (newGoodsNavNewUserListDataBean.getGoods().getPointValue() == null) {
                                            goodsInfoNavList.setPoint_value("");
                                        } else {
                                            goodsInfoNavList.setPoint_value(newGoodsNavNewUserListDataBean.getGoods().getPointValue() + "");
                                        }
                                        // Point items carry no member or market price, so both are
                                        // cleared.
                                        goodsInfoNavList.setMemberPrice(null);
                                        goodsInfoNavList.setMarketPrice(null);
                                        goodsInfoNavList.setPromotionRuleNameList(newGoodsNavNewUserListDataBean.getGoods().getPromotionTags());
                                        // When the appoint tag is null, the checkbox group is left
                                        // untouched here. In getNavImgNewProductLists a null tag
                                        // maps to "".
                                        if (newGoodsNavNewUserListDataBean.getGoods().getAppointTag() != null) {
                                            if (newGoodsNavNewUserListDataBean.getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                                goodsInfoNavList.setDisProperCheckBoxGroup("cityDistribution");
                                            } else if (newGoodsNavNewUserListDataBean.getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                                goodsInfoNavList.setDisProperCheckBoxGroup("velocity");
                                            } else {
                                                goodsInfoNavList.setDisProperCheckBoxGroup("");
                                            }
                                        }
                                        // The stock flag is turned into a sellable count of 1.
                                        // When it is false, the count is not set at all.
                                        if (newGoodsNavNewUserListDataBean.getGoods().getStockState()) {
                                            goodsInfoNavList.setSellableCount(1);
                                        }
                                    }
                                    if (newGoodsNavNewUserListDataBean.getProductShop() != null) {
                                        goodsInfoNavList.setShopCode(newGoodsNavNewUserListDataBean.getProductShop().getShopCode());
                                    }
                                    // Type 3 marks a point item. A null search entry still adds an
                                    // empty bean, because the add below sits outside this check.
                                    goodsInfoNavList.setType(3);
                                }
                                productBeanlist.add(goodsInfoNavList);
                            }
                        }
                        // Notifies whenever data is non-null, even if no items were added.
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // This chaining runs whenever onSuccess fires, even when the return code is not
                // "00000" or the data is empty. Presale goods take priority. Regular goods are
                // fetched here only when there are no presale goods. When there are presale goods,
                // the regular goods are fetched after the presale call instead. Items reach
                // productBeanlist in this order: point items, then presale, then regular.
                if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods() != null && data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().size() > 0) {
                    String spuCodePres = "";
                    StringBuilder spuCodePre = new StringBuilder();
                    for (int i = 0; i < data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().size(); i++) {
                        // Entries without a spu code are skipped. Each kept entry adds its id and
                        // goodsId joined by "_", not its spu code. For example, id 7/goodsId 101
                        // and id 8/goodsId 102 give "7_101,7_102" before trimming.
                        if (!StringUtils.isNullOrEmpty(data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().get(i).getSpuCode())) {
                            spuCodePre.append(data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().get(i).getId() + "_" + data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().get(i).getGoodsId());
                            spuCodePre.append(",");
                        }
                    }
                    spuCodePres = spuCodePre.toString();
                    // Strips the trailing comma, so "7_101,8_102," becomes "7_101,8_102". If every
                    // entry was skipped, the string stays "" and the lookup is still made with it.
                    spuCodePres = TextUtils.isEmpty(spuCodePres) ? "" : spuCodePres.substring(0,
                            spuCodePres.length() - 1);
                    getNavImgPreGoodsProductList(productBeanlist, spuCodePres, index, H5FloorIndex, data);
                } else if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods() != null && data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().size() > 0) {
                    String spuCodePres = "";
                    StringBuilder spuCodePre = new StringBuilder();
                    for (int i = 0; i < data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().size(); i++) {
                        if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().get(i).getSpu_code() != null) {
                            spuCodePre.append(data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().get(i).getSpu_code());
                            spuCodePre.append(",");
                        }
                    }
                    spuCodePres = spuCodePre.toString();
                    spuCodePres = TextUtils.isEmpty(spuCodePres) ? "" : spuCodePres.substring(0,
                            spuCodePres.length() - 1);
                    getNavImgNewProductLists(productBeanlist, spuCodePres);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            // On failure nothing is appended and the presale and regular lookups that depend on
            // onSuccess are never started.
            @Override
            public void onFailed(String error) {

            }
        });
    }

    /**
     * spuCodePres holds comma-separated "id_goodsId" pairs. Presale items are appended as type 1
     * with market and member prices taken from the origin and activity prices.
     */
    private void getNavImgPreGoodsProductList(List<NewFloorListBean.NewGoodsList> productBeanlist, String spuCodePres, int index,
                                              int H5FloorIndex, NewMarketComponentsData data) {
        ServiceManger.getInstance().getYsGoodsNewSeach(spuCodePres, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean info) {
                // Only state code 0 with a non-empty data list adds items.
                if (null != info && info.getStateCode() == 0 && null != info.getData() && info.getData().size() > 0) {
                    for (int i = 0; i < info.getData().size(); i++) {
                        NewFloorListBean.NewGoodsList goodsInfoNavList = new NewFloorListBean.NewGoodsList();
                        goodsInfoNavList.setImgUrl(info.getData().get(i).getGoodsPic());
                        goodsInfoNavList.setName(info.getData().get(i).getGoodsName());
                        goodsInfoNavList.setMarketPrice("" + info.getData().get(i).getOriginPrice());
                        goodsInfoNavList.setMemberPrice("" + info.getData().get(i).getActivityPrice());
                        goodsInfoNavList.setPoint_amount("");
                        goodsInfoNavList.setPoint_value("");
                        goodsInfoNavList.setType(1);
                        goodsInfoNavList.setDisProperCheckBoxGroup("");
                        // The sellable count is set only for positive stock. Otherwise the bean
                        // keeps its default.
                        if (info.getData().get(i).getStock() > 0) {
                            goodsInfoNavList.setSellableCount(info.getData().get(i).getStock());
                        }
                        goodsInfoNavList.setActivityId("" + info.getData().get(i).getActivityId());
                        goodsInfoNavList.setSpuCode("" + info.getData().get(i).getSpuCode());
                        goodsInfoNavList.setGoodsId("" + info.getData().get(i).getGoodsId());
                        // Only the first promotion label is kept.
                        if (info.getData().get(i).getPromotionLabel() != null && info.getData().get(i).getPromotionLabel().size() > 0) {
                            goodsInfoNavList.setPromotionLabel(info.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(goodsInfoNavList);
                    }
                }
                // Notifies even when nothing was added, before the regular-goods request begins.
                mAdapter.notifyDataSetChanged();
                // Runs after the presale response whatever its state code, so regular goods are
                // still fetched when the presale lookup returns nothing usable.
                if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods() != null && data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().size() > 0) {
                    String spuCodePres = "";
                    StringBuilder spuCodePre = new StringBuilder();
                    for (int i = 0; i < data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().size(); i++) {
                        if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().get(i).getSpu_code() != null) {
                            spuCodePre.append(data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().get(i).getSpu_code());
                            spuCodePre.append(",");
                        }
                    }
                    spuCodePres = spuCodePre.toString();
                    spuCodePres = TextUtils.isEmpty(spuCodePres) ? "" : spuCodePres.substring(0,
                            spuCodePres.length() - 1);
                    getNavImgNewProductLists(productBeanlist, spuCodePres);
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }


    /**
     * 新获取商品详情接口
     */
    private void getNavImgNewProductLists(final List<NewFloorListBean.NewGoodsList> productBeanlist, String spuCodes) {
        // Requests page 1 with up to 100 results for the comma-separated spu codes. It appends
        // each as type 0, using the goods price as market price and the sale price as member
        // price.
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 100, "", "", "", spuCodes, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData info) {
                        if (null != info && "00000".equals(info.getReturncode())) {
                            if (null != info.getData()) {
                                if (null != info.getData().getItems() && info.getData().getItems().size() > 0) {
                                    for (int i = 0; i < info.getData().getItems().size(); i++) {
                                        NewFloorListBean.NewGoodsList goodsInfoNavList = new NewFloorListBean.NewGoodsList();
                                        if (info.getData().getItems().get(i).getProduct() != null) {
                                            if (info.getData().getItems().get(i).getProduct().getImages() != null && info.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                                goodsInfoNavList.setImgUrl(info.getData().getItems().get(i).getProduct().getImages().get(0));
                                            }
                                        }
                                        goodsInfoNavList.setName(info.getData().getItems().get(i).getProduct().getName());
                                        goodsInfoNavList.setMarketPrice(info.getData().getItems().get(i).getGoods().getPrice() + "");
                                        goodsInfoNavList.setType(0);
                                        goodsInfoNavList.setMemberPrice(info.getData().getItems().get(i).getGoods().getSalePrice() + "");
                                        // A true stock state becomes sellable count 1, as in the
                                        // point-search path.
                                        if (info.getData().getItems().get(i).getGoods().getStockState()) {
                                            goodsInfoNavList.setSellableCount(1);
                                        }
                                        goodsInfoNavList.setProductId(info.getData().getItems().get(i).getProduct().getProductId());
                                        goodsInfoNavList.setSpuCode(info.getData().getItems().get(i).getProduct().getSpuCode());
                                        goodsInfoNavList.setTag(info.getData().getItems().get(i).getProduct().getTagImage());
                                        goodsInfoNavList.setGoodsId(info.getData().getItems().get(i).getGoods().getGoodsId());
                                        goodsInfoNavList.setPromotionRuleNameList(info.getData().getItems().get(i).getGoods().getPromotionTags());
                                        goodsInfoNavList.setShopCode(info.getData().getItems().get(i).getProductShop().getShopCode());
                                        // Tags other than CITY_DELIVERY and FAST_DELIVERY,
                                        // including null, map to an empty group.
                                        if ("CITY_DELIVERY".equals(info.getData().getItems().get(i).getGoods().getAppointTag())) {
                                            goodsInfoNavList.setDisProperCheckBoxGroup("cityDistribution");
                                        } else if ("FAST_DELIVERY".equals(info.getData().getItems().get(i).getGoods().getAppointTag())) {
                                            goodsInfoNavList.setDisProperCheckBoxGroup("velocity");
                                        } else {
                                            goodsInfoNavList.setDisProperCheckBoxGroup("");
                                        }
                                        productBeanlist.add(goodsInfoNavList);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
    }

    /**
     * 判断H5楼层流程外部第一层判断
     */
    public void GoodsInfoNavData(NewMarketComponentsData data, int index, List<NewFloorListBean.NewFloorList> list) {
        // Position filtering by entered shop type: COUNTRY_DELIVERY accepts only "national", and
        // CITY_DELIVERY accepts "city" or "national". Any other type accepts every floor,
        // including one with an empty position.
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) { //全国配送流程
            if (!StringUtils.isNullOrEmpty(data.getData().get(index).getPosition()) && data.getData().get(index).getPosition().equals("national")) {
                GoodsNavDetailData(data, index, list);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) { //同城配送流程
            if (!StringUtils.isNullOrEmpty(data.getData().get(index).getPosition()) && (data.getData().get(index).getPosition().equals("city") || data.getData().get(index).getPosition().equals("national"))) {
                GoodsNavDetailData(data, index, list);
            }
        } else { //超市流程
            GoodsNavDetailData(data, index, list);
        }
    }

    /**
     * 判断H5楼层流程外部第二层判断
     */
    public void GoodsListNavData(NewMarketComponentsData data, int index, List<NewFloorListBean.NewFloorList> list) {
        // A null or empty channel list never blocks the floor. A non-empty one blocks it when
        // StringUtils.useList(channel, 3) returns true.
        if (data.getData().get(index).getChannel() != null && data.getData().get(index).getChannel().size() > 0) {
            if (!StringUtils.useList(data.getData().get(index).getChannel(), 3)) {
                GoodsInfoNavData(data, index, list);
            }
        } else {
            GoodsInfoNavData(data, index, list);
        }
    }

    /**
     * 判断H5楼层流程外部第三层判断
     */
    public void GoodsNavData(NewMarketComponentsData data, int index, List<NewFloorListBean.NewFloorList> list) {
        // The date window applies only when both start and end are non-empty. The floor passes
        // when Morethanpredate is false for start and true for end. If either bound is missing,
        // there is no date restriction.
        if (data.getData().get(index).getDatePicker() != null
                && !StringUtils.isNullOrEmpty(data.getData().get(index).getDatePicker().getStart())
                && !StringUtils.isNullOrEmpty(data.getData().get(index).getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(data.getData().get(index).getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(data.getData().get(index).getDatePicker().getEnd())) {
                GoodsListNavData(data, index, list);
            }
        } else {
            GoodsListNavData(data, index, list);
        }
    }

    /**
     * 展示漂浮图片数据筛选
     */
    public void TopShowaDta(NewMarketComponentsData data, List<MarketIndexDataResopnse.navListDataBean> list) {
        // Every entry adds a nav bean, even when it has no link. In that case its link bean is
        // left empty and only the image is set.
        for (int i = 0; i < data.getData().size(); i++) {
            NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.navListDataBean navListDataBean = new MarketIndexDataResopnse.navListDataBean();
            if (data.getData().get(i).getLink() != null && data.getData().get(i).getLink().getData() != null) {
                newOleLinkToBean.setPageType(data.getData().get(i).getLink().getType());
                // The spu code wins over id as the link value. The id is used only when it is
                // non-empty.
                if (data.getData().get(i).getLink().getData().getSpu_code() != null) {
                    newOleLinkToBean.setValue(data.getData().get(i).getLink().getData().getSpu_code());
                } else if (!StringUtils.isNullOrEmpty(data.getData().get(i).getLink().getData().getId())) {
                    newOleLinkToBean.setValue(data.getData().get(i).getLink().getData().getId());
                }
                if (!StringUtils.isNullOrEmpty(data.getData().get(i).getLink().getData().getPage())) {
                    newOleLinkToBean.setPage(data.getData().get(i).getLink().getData().getPage());
                }
                if (data.getData().get(i).getLink().getData().getStore_id() != null) {
                    newOleLinkToBean.setStore_id(data.getData().get(i).getLink().getData().getStore_id());
                }
                // The title falls back to name when page_name is empty.
                if (!StringUtils.isNullOrEmpty(data.getData().get(i).getLink().getData().getPage_name())) {
                    newOleLinkToBean.setTitle(data.getData().get(i).getLink().getData().getPage_name());
                } else {
                    newOleLinkToBean.setTitle(data.getData().get(i).getLink().getData().getName());
                }
            }
            navListDataBean.setNewLinkTo(newOleLinkToBean);
            navListDataBean.setImgUrl(data.getData().get(i).getImg());
            list.add(navListDataBean);
        }
    }

    /**
     * 展示漂浮图片第一层筛选
     */
    public void TopShowTypeData(NewMarketComponentsData data, List<MarketIndexDataResopnse.navListDataBean> list) {
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) { //全国配送流程
            if (!StringUtils.isNullOrEmpty(data.getPosition()) && data.getPosition().equals("national")) {
                TopShowaDta(data, list);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) { //同城配送流程
            if (!StringUtils.isNullOrEmpty(data.getPosition()) && (data.getPosition().equals("city") || data.getPosition().equals("national"))) {
                TopShowaDta(data, list);
            }
        } else { //超市流程
            TopShowaDta(data, list);
        }
    }

    /**
     * 展示漂浮图片第二层筛选
     */
    public void TopShowChannelData(NewMarketComponentsData data, List<MarketIndexDataResopnse.navListDataBean> list) {
        if (data.getChannel() != null && data.getChannel().size() > 0) {
            if (!StringUtils.useList(data.getChannel(), 3)) {
                TopShowTypeData(data, list);
            }
        } else {
            TopShowTypeData(data, list);
        }
    }

}
