package com.bellaza.ole.supermarket.fragment;
import android.text.TextUtils;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoShopData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import java.util.List;

public class NewMarketFragment extends OleBaseFragment
        implements MarketBannerAdapter.marketBannermCallBack {

    private NewFloorAdapter mAdapter;
    private List<MarketIndexDataResopnse.ProductBean> productBeanlist;
    private MarketIndexDataResopnse.TemplateBean bean = new MarketIndexDataResopnse.TemplateBean();

    /**
     * @param productBeanlist 商品集合
     * @param spucodelist     商品id集合
     * @des 列表数据 新商品类型
     */
    private void getNavNewUserImgProductList(List<NewFloorListBean.NewGoodsList> productBeanlist,
                                             String spucodelist, int i, int j, NewMarketComponentsData templateBean) {
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 20, "", "", "", spucodelist, 0, 0, true, new BaseRequestCallback<NewSearchProductListResponseData>() {


            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers each request's subscription with the fragment through addDisposable.
                addDisposable(d);
            }

            // Failures are ignored, so the chain stops here and the list keeps what earlier steps
            // added.
            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData data) {
                // Only the return code "00000" counts as success. Any other code adds no items and
                // leaves the adapter unrefreshed.
                if (data != null && "00000".equals(data.getReturncode()) && data.getData() != null ) {
                    if (data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                        // This loop's i hides the method parameter i only inside the loop.
                        for (int i = 0; i < data.getData().getItems().size(); i++) {
                            NewSearchProductItemData bean = data.getData().getItems().get(i);
                            NewFloorListBean.NewGoodsList mDataBean = new NewFloorListBean.NewGoodsList();
                            // A null item still adds an empty entry, so the list keeps one entry
                            // per returned item.
                            if (bean != null) {
                                NewProductInfoProductData product = bean.getProduct();
                                NewProductInfoGoodsData goods = bean.getGoods();
                                NewProductInfoShopData shop = bean.getProductShop();
                                if (product != null) {
                                    if (product.getImages() != null && product.getImages().size() > 0) {
                                        mDataBean.setImgUrl(product.getImages().get(0));
                                    }
                                    mDataBean.setName(product.getName());
                                    mDataBean.setProductId(product.getProductId());
                                    mDataBean.setTag(product.getTagImage());
                                    mDataBean.setSpuCode(product.getSpuCode());
                                }
                                if (goods != null) {
                                    mDataBean.setGoodsId(goods.getGoodsId());
                                    // A point amount of 0 is stored as an empty string rather than
                                    // "0".
                                    if(goods.getPointAmount()==0){
                                        mDataBean.setPoint_amount("");
                                    }else{
                                        mDataBean.setPoint_amount(""+goods.getPointAmount());
                                    }
                                    if(goods.getPointValue()==null){
                                        mDataBean.setPoint_value("");
                                    }else{
                                        mDataBean.setPoint_value(""+goods.getPointValue());
                                    }
                                    mDataBean.setMemberPrice(null);
                                    mDataBean.setMarketPrice(null);
                                    mDataBean.setPromotionRuleNameList(goods.getPromotionTags());
                                    // When the appoint tag is null the delivery group is left
                                    // unset. Any unknown tag sets it to an empty string.
                                    if (goods.getAppointTag() != null) {
                                        if (goods.getAppointTag().equals("CITY_DELIVERY")) {
                                            mDataBean.setDisProperCheckBoxGroup("cityDistribution");
                                        } else if (goods.getAppointTag().equals("FAST_DELIVERY")) {
                                            mDataBean.setDisProperCheckBoxGroup("velocity");
                                        }else{
                                            mDataBean.setDisProperCheckBoxGroup("");
                                        }
                                    }
                                    // Stock is only a flag here, so an item in stock gets a
                                    // sellable count of 1. Otherwise the count is left at its
                                    // default.
                                    if (goods.getStockState()) {
                                        mDataBean.setSellableCount(1);
                                    }
                                }
                                if(shop!=null) {
                                    mDataBean.setShopCode(shop.getShopCode());
                                }
                                // Entries from the point search are marked type 3. Presale entries
                                // use 1 and normal entries use 0.
                                mDataBean.setType(3);
                            }
                            productBeanlist.add(mDataBean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The i here is the method parameter again, because the loop's own i ended with
                // the loop. The chain below runs whether or not the point search returned items,
                // but only if this callback succeeded. Presale goods take priority: when a floor
                // nav has any, normal goods load only after the presale request returns.
                if (templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().size() > 0) {
                    StringBuilder goodsIdsstr = new StringBuilder();
                    for (int l = 0; l < templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().size(); l++) {
                        if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(l).getSpuCode())) {
                            // Each presale entry is sent as "id_goodsId" and skipped when its
                            // spuCode is null or empty. For example, id 12 with goodsId 34 and id
                            // 56 with goodsId 78 give "12_34,56_78,".
                            goodsIdsstr.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(l).getId() + "_" + templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(l).getGoodsId());
                            goodsIdsstr.append(",");
                        }
                    }
                    String debug1 = goodsIdsstr.toString();
                    // Drops the trailing comma, so "12_34,56_78," becomes "12_34,56_78". When no
                    // entry qualified the string stays empty, so substring is never called on it.
                    String mspuCode = TextUtils.isEmpty(debug1) ? "" : debug1.substring(0, debug1.length() - 1);
                    getNavImgPreGoodsProductList(productBeanlist, mspuCode, i, j, templateBean);
                } else if (templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().size() > 0) {
                    StringBuilder goodsIdsstr = new StringBuilder();
                    for (int l = 0; l < templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().size(); l++) {
                        if (templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().get(l).getSpu_code() != null) {
                            goodsIdsstr.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().get(l).getSpu_code());
                            goodsIdsstr.append(",");
                        }
                    }
                    String debug1 = goodsIdsstr.toString();
                    String mspuCode = TextUtils.isEmpty(debug1) ? "" : debug1.substring(0, debug1.length() - 1);
                    getNavImgNewProductLists(productBeanlist, mspuCode);

                }
            }

        });
    }

    /**
     * @param productBeanlist 商品集合
     * @param mspuCode        商品id集合
     * @des 列表数据 预售商品
     */
    private void getNavImgPreGoodsProductList(List<NewFloorListBean.NewGoodsList> productBeanlist,
                                              String mspuCode, int i, int j, NewMarketComponentsData templateBean) {
        ServiceManger.getInstance().getYsGoodsNewSeach(mspuCode, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess(PreGoodsBean data) {
                if (data != null) {
                    // Only state code 0 adds items. The adapter is still refreshed and the normal
                    // goods still requested for any successful response, including a null body.
                    if (data.getStateCode() == 0) {
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            for (int i = 0; i < data.getData().size(); i++) {
                                NewFloorListBean.NewGoodsList mDataBean = new NewFloorListBean.NewGoodsList();
                                mDataBean.setImgUrl(data.getData().get(i).getGoodsPic());
                                mDataBean.setName(data.getData().get(i).getGoodsName());
                                mDataBean.setMarketPrice(data.getData().get(i).getOriginPrice() + "");
                                mDataBean.setMemberPrice(data.getData().get(i).getActivityPrice() + "");
                                mDataBean.setPoint_amount("");
                                mDataBean.setPoint_value("");
                                mDataBean.setType(1);
                                mDataBean.setDisProperCheckBoxGroup("");
                                // Unlike the search results, presale entries carry the real stock
                                // count. It is set only when the count is above 0.
                                if (data.getData().get(i).getStock() > 0) {
                                    mDataBean.setSellableCount(data.getData().get(i).getStock());
                                }
                                mDataBean.setActivityId(data.getData().get(i).getActivityId() + "");
                                mDataBean.setSpuCode(data.getData().get(i).getSpuCode() + "");
                                mDataBean.setGoodsId(data.getData().get(i).getGoodsId() + "");
                                // Only the first promotion label is kept.
                                if (data.getData().get(i).getPromotionLabel() != null && data.getData().get(i).getPromotionLabel().size() > 0) {
                                    mDataBean.setPromotionLabel(data.getData().get(i).getPromotionLabel().get(0));
                                }
                                productBeanlist.add(mDataBean);
                            }
                        }
                    }
                }
                // The i and j used below are the method parameters, since the loop's i has ended.
                mAdapter.notifyDataSetChanged();
                if (templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().size() > 0) {
                    StringBuilder goodsIdsstr = new StringBuilder();
                    for (int l = 0; l < templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().size(); l++) {
                        if (templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().get(l).getSpu_code() != null) {
                            goodsIdsstr.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().get(l).getSpu_code());
                            goodsIdsstr.append(",");
                        }
                    }
                    String debug1 = goodsIdsstr.toString();
                    String mspuCode = TextUtils.isEmpty(debug1) ? "" : debug1.substring(0, debug1.length() - 1);
                    getNavImgNewProductLists(productBeanlist, mspuCode);
                }
            }

        });
    }

    /**
     * @param productBeanlist 商品集合
     * @param spucodelist     商品id集合
     * @des 列表数据  普通商品类型
     */
    private void getNavImgNewProductLists(List<NewFloorListBean.NewGoodsList> productBeanlist,
                                          String spucodelist) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 100, "", "", "", spucodelist, new BaseRequestCallback<NewSearchProductListResponseData>() {


            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData data) {
                // Items are added only for return code "00000" with a non-empty item list. The
                // adapter is refreshed either way.
                if (data != null && "00000".equals(data.getReturncode()) && data.getData() != null && (data.getData().getItems() != null && data.getData().getItems().size() > 0)) {

                    for (int i = 0; i < data.getData().getItems().size(); i++) {
                        NewFloorListBean.NewGoodsList mDataBean = new NewFloorListBean.NewGoodsList();
                        if (data.getData().getItems().get(i).getProduct() != null && data.getData().getItems().get(i).getProduct().getImages() != null && data.getData().getItems().get(i).getProduct().getImages().size() > 0)
                            mDataBean.setImgUrl(data.getData().getItems().get(i).getProduct().getImages().get(0));
                        mDataBean.setName(data.getData().getItems().get(i).getProduct().getName());
                        // The regular price goes to marketPrice and the sale price to memberPrice.
                        mDataBean.setMarketPrice(data.getData().getItems().get(i).getGoods().getPrice() + "");
                        mDataBean.setType(0);
                        mDataBean.setMemberPrice(data.getData().getItems().get(i).getGoods().getSalePrice() + "");
                        if (data.getData().getItems().get(i).getGoods().getStockState()) {
                            mDataBean.setSellableCount(1);
                        }
                        mDataBean.setProductId(data.getData().getItems().get(i).getProduct().getProductId());
                        mDataBean.setSpuCode(data.getData().getItems().get(i).getProduct().getSpuCode());
                        mDataBean.setTag(data.getData().getItems().get(i).getProduct().getTagImage());
                        mDataBean.setGoodsId(data.getData().getItems().get(i).getGoods().getGoodsId());
                        mDataBean.setPromotionRuleNameList(data.getData().getItems().get(i).getGoods().getPromotionTags());
                        mDataBean.setShopCode(data.getData().getItems().get(i).getProductShop().getShopCode());
                        if (data.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                            mDataBean.setDisProperCheckBoxGroup("cityDistribution");
                        } else if (data.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                            mDataBean.setDisProperCheckBoxGroup("velocity");
                        }
                        else{
                            mDataBean.setDisProperCheckBoxGroup("");
                        }
                        productBeanlist.add(mDataBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

        });
    }
    /**
     * Filters floor i by the entered shop's appoint type before building it. COUNTRY_DELIVERY
     * accepts only "national" floors. CITY_DELIVERY accepts "city" and "national". Any other type
     * accepts every floor.
     */
    public void GoodsInfoNavData(NewMarketComponentsData templateBean, int i,
                                 List<NewFloorListBean.NewFloorList> floorBeanList,boolean ddquery) {
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            // A floor with a null or empty position is skipped under both delivery types.
            if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getPosition())) {
                if (templateBean.getData().get(i).getPosition().equals("national")) {
                    GoodsNavDetailData(templateBean, i, floorBeanList);
                }
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getPosition())) {
                if (templateBean.getData().get(i).getPosition().equals("city") || templateBean.getData().get(i).getPosition().equals("national")) {
                    GoodsNavDetailData(templateBean, i, floorBeanList);
                }
            }
        } else {
            GoodsNavDetailData(templateBean, i, floorBeanList);
        }
    }
    //列表数据
    public void GoodsListNavData(NewMarketComponentsData templateBean, int i,
                                 List<NewFloorListBean.NewFloorList> floorBeanList,boolean ddquery) {
        // A floor with a null or empty channel list always continues. A non-empty list continues
        // only when StringUtils.useList(channel, 3) returns false.
        if (templateBean.getData().get(i).getChannel() != null && templateBean.getData().get(i).getChannel().size() > 0) {
            if (!StringUtils.useList(templateBean.getData().get(i).getChannel(), 3)) {
                GoodsInfoNavData(templateBean, i, floorBeanList,ddquery);
            }
        } else {
            GoodsInfoNavData(templateBean, i, floorBeanList,ddquery);
        }
    }
    //外部判断
    public void GoodsNavData(NewMarketComponentsData templateBean, int i, List<NewFloorListBean.NewFloorList> floorBeanList,boolean ddquery) {
        // When the date picker has both a start and an end, the floor continues only if
        // DateTimeUtil.Morethanpredate is false for the start and true for the end. A missing
        // picker, start or end means no date limit.
        if (templateBean.getData().get(i).getDatePicker() != null && !StringUtils.isNullOrEmpty(templateBean.getData().get(i).getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(templateBean.getData().get(i).getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(templateBean.getData().get(i).getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(templateBean.getData().get(i).getDatePicker().getEnd())) {
                GoodsListNavData(templateBean, i, floorBeanList,ddquery);
            }
        } else {
            GoodsListNavData(templateBean, i, floorBeanList,ddquery);
        }
    }
}
