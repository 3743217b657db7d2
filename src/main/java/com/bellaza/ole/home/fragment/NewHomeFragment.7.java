package com.bellaza.ole.home.fragment;

import android.text.TextUtils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoShopData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * Home page fragment. It fills floor product lists from several product searches and shows them
 * through one shared floor adapter.
 */
public class NewHomeFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {



    //获取商品列表
    private void getNewProductLists(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String spuCode, final NewMarketFloorData templateBean) {
        // The request is scoped by the entered shop's id, city, appoint type and coordinates, so
        // results follow the currently entered shop.
        ServiceManger.getInstance().getNewSeach(
                BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 100, "", "", "", spuCode, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Each subscription is handed to the fragment so it can be released with
                        // the fragment's other requests.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData data) {
                        if (data != null) {
                            // The constant is written first so that a null return code simply
                            // fails the check instead of throwing.
                            if ("00000".equals(data.getReturncode())) {
                                if (data.getData() != null) {
                                    if (data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                                        for (int i = 0; i < data.getData().getItems().size(); i++) {
                                            MarketIndexDataResopnse.ProductBean product = new MarketIndexDataResopnse.ProductBean();
                                            // Only the first image is used. A missing or empty
                                            // image list leaves the image URL unset.
                                            if (data.getData().getItems().get(i).getProduct() != null && data.getData().getItems().get(i).getProduct().getImages() != null && data.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                                product.setImgUrl(data.getData().getItems().get(i).getProduct().getImages().get(0));
                                            }
                                            product.setName(data.getData().getItems().get(i).getProduct().getName());
                                            product.setMarketPrice("" + data.getData().getItems().get(i).getGoods().getPrice());
                                            product.setType(0);
                                            product.setMemberPrice("" + data.getData().getItems().get(i).getGoods().getSalePrice());
                                            // Stock here is only a flag. An in-stock item gets a
                                            // sellable count of 1 and an out-of-stock item leaves
                                            // the count unset.
                                            if (data.getData().getItems().get(i).getGoods().getStockState()) {
                                                product.setSellableCount(1);
                                            }
                                            product.setProductId(data.getData().getItems().get(i).getProduct().getProductId());
                                            product.setSpuCode(data.getData().getItems().get(i).getProduct().getSpuCode());
                                            product.setTag(data.getData().getItems().get(i).getProduct().getTagImage());
                                            product.setGoodsId(data.getData().getItems().get(i).getGoods().getGoodsId());
                                            product.setPromotionRuleNameList(data.getData().getItems().get(i).getGoods().getPromotionTags());
                                            product.setShopCode(data.getData().getItems().get(i).getProductShop().getShopCode());
                                            // Appoint tags map to the delivery group the adapter
                                            // uses: CITY_DELIVERY to "cityDistribution",
                                            // FAST_DELIVERY to "velocity", and anything else to an
                                            // empty group.
                                            if (data.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                                product.setDisProperCheckBoxGroup("cityDistribution");
                                            } else {
                                                if (data.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                                    product.setDisProperCheckBoxGroup("velocity");
                                                } else {
                                                    product.setDisProperCheckBoxGroup("");
                                                }
                                            }
                                            productBeanlist.add(product);
                                        }
                                    }
                                }
                            }
                        }
                        // Called even when nothing was added, so a refresh always follows a
                        // successful callback.
                        mAdapter.notifyDataSetChanged();
                    }

                    // A failure adds nothing and does not refresh the adapter. Any later request
                    // in the chain is not started.
                    @Override
                    public void onFailed(String error) {
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }


    /**
     * Fetches presale goods for "id_goodsId" keys and appends them as type 1 items. It then chains
     * a regular goods search built from the same floor template.
     */
    private void getPreProductList(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String goodsId, final NewMarketFloorData templateBean) {
        ServiceManger.getInstance().getYsGoodsNewSeach(goodsId, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(PreGoodsBean preGoodsBean) {
                if (preGoodsBean != null && preGoodsBean.getStateCode() == 0 && preGoodsBean.getData() != null && preGoodsBean.getData().size() > 0) {
                    for (int i = 0; i < preGoodsBean.getData().size(); i++) {
                        MarketIndexDataResopnse.ProductBean product = new MarketIndexDataResopnse.ProductBean();
                        product.setImgUrl(preGoodsBean.getData().get(i).getGoodsPic());
                        product.setName(preGoodsBean.getData().get(i).getGoodsName());
                        product.setMarketPrice("" + preGoodsBean.getData().get(i).getOriginPrice());
                        product.setMemberPrice("" + preGoodsBean.getData().get(i).getActivityPrice());
                        product.setPoint_amount("");
                        product.setPoint_value("");
                        product.setType(1);
                        product.setDisProperCheckBoxGroup("");

                        // Presale items carry a real stock number. Only a positive stock is
                        // copied, so zero or negative stock leaves the count unset.
                        if (preGoodsBean.getData().get(i).getStock() > 0) {
                            product.setSellableCount(preGoodsBean.getData().get(i).getStock());
                        }
                        product.setActivityId("" + preGoodsBean.getData().get(i).getActivityId());
                        product.setSpuCode("" + preGoodsBean.getData().get(i).getSpuCode());
                        product.setGoodsId("" + preGoodsBean.getData().get(i).getGoodsId());
                        // Only the first promotion label is kept. A null or empty label list
                        // leaves the label unset.
                        if (preGoodsBean.getData().get(i).getPromotionLabel() != null && preGoodsBean.getData().get(i).getPromotionLabel().size() > 0) {
                            product.setPromotionLabel(preGoodsBean.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(product);
                    }


                }
                mAdapter.notifyDataSetChanged();

                // Even when the presale response has a non-zero state code or no data, the regular
                // goods are still fetched as long as the template lists any.
                if (!(templateBean.getGoods().getGoods() == null || templateBean.getGoods().getGoods().size() <= 0)) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < templateBean.getGoods().getGoods().size(); i++) {
                        if (templateBean.getGoods().getGoods().get(i).getSpu_code() != null) {
                            builder.append(templateBean.getGoods().getGoods().get(i).getSpu_code());
                            builder.append(",");
                        }
                    }
                    String goodsIds;
                    if (TextUtils.isEmpty(builder.toString())) {
                        goodsIds = "";
                    } else {

                        // Drops the single trailing comma the loop leaves behind, so spu codes
                        // "A1" and "B2" are sent as "A1,B2", not "A1,B2,". When no code was
                        // appended, an empty string is sent instead.
                        goodsIds = builder.toString().substring(0, builder.toString().length() - 1);
                    }

                    getNewProductLists(productBeanlist, goodsIds, templateBean);

                }
            }

            @Override
            public void onFailed(String error) {

            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });

    }


    /**
     * Same flow as getNewUserProductList, but the list is not cleared first. Point items are
     * appended after whatever the caller already put in. The follow-up requests also go to the
     * image-floor loaders with the component template.
     */
    private void getNewUserImgProductList(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String spuCode, final NewMarketComponentsData templateBean) {
        ServiceManger.getInstance().getPointSeach(
                BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", spuCode,
                0,
                0,
                true,
                new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData data) {
                        if (data != null) {
                            if ("00000".equals(data.getReturncode())) {
                                if (data.getData() != null) {
                                    if (data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                                        for (int i = 0; i < data.getData().getItems().size(); i++) {
                                            NewSearchProductItemData bean = data.getData().getItems().get(i);
                                            MarketIndexDataResopnse.ProductBean product = new MarketIndexDataResopnse.ProductBean();
                                            if (bean != null) {
                                                NewProductInfoProductData productBean = bean.getProduct();
                                                NewProductInfoGoodsData goodsBean = bean.getGoods();
                                                NewProductInfoShopData shopBean = bean.getProductShop();
                                                if (productBean != null) {
                                                    if (productBean.getImages() != null && productBean.getImages().size() > 0) {
                                                        product.setImgUrl(productBean.getImages().get(0));
                                                    }
                                                    product.setName(productBean.getName());
                                                    product.setProductId(productBean.getProductId());
                                                    product.setTag(productBean.getTagImage());
                                                    product.setSpuCode(productBean.getSpuCode());
                                                }
                                                if (goodsBean != null) {
                                                    product.setGoodsId(goodsBean.getGoodsId());
                                                    // A point amount of 0 is shown as blank instead of
                                                    // "0". A null point value is likewise shown as blank
                                                    // instead of "null".
                                                    if (goodsBean.getPointAmount() == 0) {
                                                        product.setPoint_amount("");
                                                    } else {
                                                        product.setPoint_amount("" + goodsBean.getPointAmount());
                                                    }
                                                    if (goodsBean.getPointValue() == null) {
                                                        product.setPoint_value("");
                                                    } else {
                                                        product.setPoint_value("" + goodsBean.getPointValue());
                                                    }
                                                    // Point items carry no cash prices, so both price
                                                    // fields are set to null rather than left over from
                                                    // the search result.
                                                    product.setMemberPrice(null);
                                                    product.setMarketPrice(null);
                                                    product.setPromotionRuleNameList(goodsBean.getPromotionTags());
                                                    // A null appoint tag leaves the delivery group
                                                    // unset. The regular goods path has no such guard.
                                                    if (goodsBean.getAppointTag() != null) {
                                                        if (goodsBean.getAppointTag().equals("CITY_DELIVERY")) {
                                                            product.setDisProperCheckBoxGroup("cityDistribution");
                                                        } else {
                                                            if (goodsBean.getAppointTag().equals("FAST_DELIVERY")) {
                                                                product.setDisProperCheckBoxGroup("velocity");
                                                            } else {
                                                                product.setDisProperCheckBoxGroup("");
                                                            }
                                                        }
                                                    }
                                                    if (goodsBean.getStockState()) {
                                                        product.setSellableCount(1);
                                                    }
                                                }
                                                if (shopBean != null) {
                                                    product.setShopCode(shopBean.getShopCode());
                                                }
                                                // The type tells the three sources apart in the
                                                // shared list: 0 for regular search goods, 1 for
                                                // presale goods and 3 for point goods.
                                                product.setType(3);
                                            }

                                            productBeanlist.add(product);
                                        }
                                    }
                                    // In this variant the adapter is refreshed only when the
                                    // response has a data block. The non-image variant refreshes
                                    // after every successful callback.
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                        // This chain runs after any successful callback, even when the return code
                        // is not "00000" or there are no items. A failed request calls only
                        // onFailed, so the chain stops there.
                        if (!(templateBean.getGoods().getPresaleGoods() == null || templateBean.getGoods().getPresaleGoods().size() <= 0)) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < templateBean.getGoods().getPresaleGoods().size(); i++) {
                                if (!StringUtils.isNullOrEmpty(templateBean.getGoods().getPresaleGoods().get(i).getSpuCode())) {
                                    // Each presale key is id and goodsId joined by "_", so id 12
                                    // with goodsId 345 gives "12_345". Entries with a null or
                                    // empty spuCode are skipped, even though the spu code itself
                                    // is not sent.
                                    builder.append(templateBean.getGoods().getPresaleGoods().get(i).getId() + "_" + templateBean.getGoods().getPresaleGoods().get(i).getGoodsId());
                                    builder.append(",");
                                }
                            }
                            String goodsIds;
                            if (TextUtils.isEmpty(builder.toString())) {
                                goodsIds = "";
                            } else {
                                goodsIds = builder.toString().substring(0, builder.toString().length() - 1);
                            }
                            getImgPreGoodsProductList(productBeanlist, goodsIds, templateBean);
                        } else {
                            if (!(templateBean.getGoods().getGoods() == null || templateBean.getGoods().getGoods().size() <= 0)) {
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < templateBean.getGoods().getGoods().size(); i++) {
                                    // Only null spu codes are skipped here. An empty code is still
                                    // appended, so ["", "B2"] becomes ",B2" after the trailing
                                    // comma is trimmed.
                                    if (templateBean.getGoods().getGoods().get(i).getSpu_code() != null) {
                                        builder.append(templateBean.getGoods().getGoods().get(i).getSpu_code());
                                        builder.append(",");
                                    }
                                }
                                String spuCodes;
                                if (TextUtils.isEmpty(builder.toString())) {
                                    spuCodes = "";
                                } else {
                                    spuCodes = builder.toString().substring(0, builder.toString().length() - 1);
                                }
                                getImgNewProductLists(productBeanlist, spuCodes, templateBean);
                            }
                        }

                    }

                    @Override
                    public void onFailed(String error) {

                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }


    /**
     * Loads up to 20 point goods for the given spu codes into productBeanlist, replacing its
     * contents. It then appends presale or regular goods configured on the floor template.
     */
    private void getNewUserProductList(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String spuCode, final NewMarketFloorData templateBean) {
        ServiceManger.getInstance().getPointSeach(
                BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", spuCode,
                0,
                0,
                true,
                new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData data) {
                        // Only this entry point clears the shared list. Every request it chains to
                        // appends, so calling it again rebuilds the floor rather than duplicating
                        // it.
                        productBeanlist.clear();
                        if (data != null) {
                            if ("00000".equals(data.getReturncode())) {
                                if (data.getData() != null) {
                                    if (data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                                        for (int i = 0; i < data.getData().getItems().size(); i++) {
                                            NewSearchProductItemData bean = data.getData().getItems().get(i);
                                            MarketIndexDataResopnse.ProductBean product = new MarketIndexDataResopnse.ProductBean();
                                            if (bean != null) {
                                                NewProductInfoProductData productBean = bean.getProduct();
                                                NewProductInfoGoodsData goodsBean = bean.getGoods();
                                                NewProductInfoShopData shopBean = bean.getProductShop();
                                                if (productBean != null) {
                                                    if (productBean.getImages() != null && productBean.getImages().size() > 0) {
                                                        product.setImgUrl(productBean.getImages().get(0));
                                                    }
                                                    product.setName(productBean.getName());
                                                    product.setProductId(productBean.getProductId());
                                                    product.setTag(productBean.getTagImage());
                                                    product.setSpuCode(productBean.getSpuCode());
                                                }
                                                if (goodsBean != null) {
                                                    product.setGoodsId(goodsBean.getGoodsId());
                                                    if (goodsBean.getPointAmount() == 0) {
                                                        product.setPoint_amount("");
                                                    } else {
                                                        product.setPoint_amount("" + goodsBean.getPointAmount());
                                                    }
                                                    if (goodsBean.getPointValue() == null) {
                                                        product.setPoint_value("");
                                                    } else {
                                                        product.setPoint_value("" + goodsBean.getPointValue());
                                                    }
                                                    product.setMemberPrice(null);
                                                    product.setMarketPrice(null);
                                                    product.setPromotionRuleNameList(goodsBean.getPromotionTags());
                                                    if (goodsBean.getAppointTag() != null) {
                                                        if (goodsBean.getAppointTag().equals("CITY_DELIVERY")) {
                                                            product.setDisProperCheckBoxGroup("cityDistribution");
                                                        } else {
                                                            if (goodsBean.getAppointTag().equals("FAST_DELIVERY")) {
                                                                product.setDisProperCheckBoxGroup("velocity");
                                                            } else {
                                                                product.setDisProperCheckBoxGroup("");
                                                            }
                                                        }
                                                    }
                                                    if (goodsBean.getStockState()) {
                                                        product.setSellableCount(1);
                                                    }
                                                }
                                                if (shopBean != null) {
                                                    product.setShopCode(shopBean.getShopCode());
                                                }
                                                product.setType(3);
                                            }
                                            productBeanlist.add(product);
                                        }
                                    }
                                }

                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // Presale goods take priority. When any are configured, the regular goods
                        // are requested only after the presale request succeeds, through
                        // getPreProductList. Otherwise the regular goods are requested directly.
                        if (!(templateBean.getGoods().getPresaleGoods() == null || templateBean.getGoods().getPresaleGoods().size() <= 0)) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < templateBean.getGoods().getPresaleGoods().size(); i++) {
                                if (!StringUtils.isNullOrEmpty(templateBean.getGoods().getPresaleGoods().get(i).getSpuCode())) {
                                    builder.append(templateBean.getGoods().getPresaleGoods().get(i).getId() + "_" + templateBean.getGoods().getPresaleGoods().get(i).getGoodsId());
                                    builder.append(",");
                                }
                            }
                            String goodsIds;
                            if (TextUtils.isEmpty(builder.toString())) {
                                goodsIds = "";
                            } else {
                                goodsIds = builder.toString().substring(0, builder.toString().length() - 1);
                            }
                            // Point items are already in the list. The presale request runs next
                            // and then chains on to the regular goods request, so the final order
                            // is points (type 3), presale (type 1), regular (type 0).
                            getPreProductList(productBeanlist, goodsIds, templateBean);
                        } else {
                            if (!(templateBean.getGoods().getGoods() == null || templateBean.getGoods().getGoods().size() <= 0)) {
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < templateBean.getGoods().getGoods().size(); i++) {
                                    if (templateBean.getGoods().getGoods().get(i).getSpu_code() != null) {
                                        builder.append(templateBean.getGoods().getGoods().get(i).getSpu_code());
                                        builder.append(",");
                                    }
                                }
                                String spuCodes;
                                if (TextUtils.isEmpty(builder.toString())) {
                                    spuCodes = "";
                                } else {
                                    spuCodes = builder.toString().substring(0, builder.toString().length() - 1);
                                }
                                getNewProductLists(productBeanlist, spuCodes, templateBean);
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }


   /**
    * Filters by the entered shop's appoint type and the component's position.
    */
   public void GoodsInfoData(NewMarketComponentsData data, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {

        // A COUNTRY_DELIVERY shop shows only "national" components. A null or empty position is
        // never shown.
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(data.getPosition())) {
                if (data.getPosition().equals("national")) {
                    GoodsDetailData(data, productBeanlist);
                }
            }

        } else {
            // A CITY_DELIVERY shop shows "city" and "national" components.
            if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
                if (!StringUtils.isNullOrEmpty(data.getPosition())) {
                    if (data.getPosition().equals("city") || data.getPosition().equals("national")) {
                        GoodsDetailData(data, productBeanlist);
                    }
                }

            } else {
                // Any other appoint type shows every component, whatever its position, including
                // none.
                GoodsDetailData(data, productBeanlist);
            }

        }

    }




    /**
     * A null or empty channel list always passes. A non-empty list passes only when
     * StringUtils.useList(channel, 3) returns false.
     */
    public void GoodsListData(NewMarketComponentsData data, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        if (data.getChannel() != null && data.getChannel().size() > 0) {
            if (!StringUtils.useList(data.getChannel(), 3)) {
                GoodsInfoData(data, productBeanlist);
            }
        } else {
            GoodsInfoData(data, productBeanlist);
        }

    }

    /**
     * First filter in the chain GoodsData, GoodsListData, GoodsInfoData, GoodsDetailData. A
     * component passes through only when it satisfies each step.
     */
    public void GoodsData(NewMarketComponentsData data, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        // A date window applies only when both start and end are non-empty. If either is missing,
        // the component is not filtered by date.
        if (data.getDatePicker() != null && !StringUtils.isNullOrEmpty(data.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(data.getDatePicker().getEnd())) {
            // The component is shown only when Morethanpredate is false for the start and true for
            // the end.
            if (!DateTimeUtil.Morethanpredate(data.getDatePicker().getStart())) {
                if (DateTimeUtil.Morethanpredate(data.getDatePicker().getEnd())) {
                    GoodsListData(data, productBeanlist);
                }
            }
        } else {
            GoodsListData(data, productBeanlist);
        }
    }




    private NewFloorAdapter mAdapter;//楼层适配器
    private NewHomePageDataResopnse.TemplateBean bean;



}
