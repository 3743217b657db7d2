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
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import java.util.List;

/**
 * Loads market floor goods through chained search requests. Each success callback appends beans to
 * the caller's list and refreshes mAdapter. Nothing here clears that list, so repeated loads keep
 * adding to it.
 */
public class NewMarketFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack{

    private NewFloorAdapter mAdapter;
    /**
     * The loader methods take the list as a parameter, which shadows this field inside them.
     */
    private List<MarketIndexDataResopnse.ProductBean>productBeanlist;
    private MarketIndexDataResopnse.TemplateBean bean = new MarketIndexDataResopnse.TemplateBean();

    //获取特殊楼层商品列表
    private void getImgNewProductLists(final List<MarketIndexDataResopnse.ProductBean>productBeanlist,String pSpuCodes,final NewMarketComponentsData templateBean) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 100, "", "", "", pSpuCodes, new BaseRequestCallback<NewSearchProductListResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the subscription with the fragment ties the request to the
                // fragment's disposables.
                addDisposable(d);
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData s) {
                // "00000" is the only accepted return code. Items are appended only when the
                // response carries at least one.
                if ( s != null && "00000".equals(s.getReturncode()) && s.getData() != null
                        && s.getData().getItems() != null && s.getData().getItems().size() > 0){
                    for (int i = 0; i < s.getData().getItems().size(); i++) {
                            // Null items are skipped, so the list can end up shorter than the
                            // response.
                            if(s.getData().getItems().get(i) !=null){
                                MarketIndexDataResopnse.ProductBean bean =new MarketIndexDataResopnse.ProductBean();
                                if(s.getData().getItems().get(i).getProduct()!=null){
                                    if(s.getData().getItems().get(i).getProduct().getImages()!=null && s.getData().getItems().get(i).getProduct().getImages().size()>0){
                                        bean.setImgUrl(s.getData().getItems().get(i).getProduct().getImages().get(0));
                                    }
                                    bean.setName(s.getData().getItems().get(i).getProduct().getName());
                                    bean.setProductId(s.getData().getItems().get(i).getProduct().getProductId());
                                    bean.setSpuCode(s.getData().getItems().get(i).getProduct().getSpuCode());
                                    bean.setTag(s.getData().getItems().get(i).getProduct().getTagImage());
                                }
                                if(s.getData().getItems().get(i).getGoods()!=null){
                                    bean.setMarketPrice(s.getData().getItems().get(i).getGoods().getPrice()+"");
                                    bean.setMemberPrice(s.getData().getItems().get(i).getGoods().getSalePrice()+"");
                                    // Out-of-stock goods leave sellableCount untouched; in-stock
                                    // goods get 1, not a real count.
                                    if(s.getData().getItems().get(i).getGoods().getStockState()){
                                        bean.setSellableCount(1);
                                    }
                                    bean.setGoodsId(s.getData().getItems().get(i).getGoods().getGoodsId());
                                    bean.setPromotionRuleNameList(s.getData().getItems().get(i).getGoods().getPromotionTags());
                                    //按配送标签设置配送方式
                                    if(s.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")){
                                        bean.setDisProperCheckBoxGroup("cityDistribution");
                                    }else if( s.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")){
                                        bean.setDisProperCheckBoxGroup("velocity");
                                    }else {
                                        bean.setDisProperCheckBoxGroup("");
                                    }
                                }
                                // Type 0 marks beans from the ordinary search; the point search
                                // uses 3 and the pre-sale lookup uses 1.
                                bean.setType(0);
                                if(s.getData().getItems().get(i).getProductShop()!=null){
                                    bean.setShopCode(s.getData().getItems().get(i).getProductShop().getShopCode());
                                }
                                productBeanlist.add(bean);
                            }
                        }
                }
                // The refresh runs even when nothing was added, and only on success.
                mAdapter.notifyDataSetChanged();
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


    //获取特殊楼层积分商品
    private void getNewUserImgProductList(final List<MarketIndexDataResopnse.ProductBean>productBeanlist, String pSpuCodes,final NewMarketComponentsData templateBean) {
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 20, "", "", "", pSpuCodes, 0, 0, true, new BaseRequestCallback<NewSearchProductListResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData newSearchProductListResponseData) {
                if (newSearchProductListResponseData != null&& "00000".equals(newSearchProductListResponseData.getReturncode())&&newSearchProductListResponseData.getData()!=null) {
                    if(newSearchProductListResponseData.getData().getItems()!=null && newSearchProductListResponseData.getData().getItems().size()>0){
                        for (int i = 0; i < newSearchProductListResponseData.getData().getItems().size(); i++) {
                            NewSearchProductItemData dataItem = newSearchProductListResponseData.getData().getItems().get(i);
                            MarketIndexDataResopnse.ProductBean bean = new MarketIndexDataResopnse.ProductBean();
                            if (dataItem != null) {
                                NewProductInfoProductData product = dataItem.getProduct();
                                NewProductInfoGoodsData goods = dataItem.getGoods();
                                NewProductInfoShopData productShop = dataItem.getProductShop();
                                if (product != null) {
                                    if (product.getImages() != null && product.getImages().size() > 0) {
                                        bean.setImgUrl(product.getImages().get(0));
                                    }
                                    bean.setName(product.getName());
                                    bean.setProductId(product.getProductId());
                                    bean.setTag(product.getTagImage());
                                    bean.setSpuCode(product.getSpuCode());
                                }
                                if (goods != null) {
                                    bean.setGoodsId(goods.getGoodsId());
                                    // A point amount of 0 is stored as "" rather than "0"; a null
                                    // point value is likewise stored as "".
                                    if(goods.getPointAmount()==0){
                                        bean.setPoint_amount("");
                                    }else {
                                        bean.setPoint_amount(goods.getPointAmount()+"");
                                    }
                                    if(goods.getPointValue()==null){
                                        bean.setPoint_value("");
                                    }else {
                                        bean.setPoint_value(goods.getPointValue()+"");
                                    }
                                    // Point goods carry no money prices, so both prices are
                                    // cleared.
                                    bean.setMemberPrice(null);
                                    bean.setMarketPrice(null);
                                    bean.setPromotionRuleNameList(goods.getPromotionTags());
                                    // When the tag is null, the delivery group is left unset
                                    // rather than set to "".
                                    if(!(goods.getAppointTag()==null)){
                                        if (goods.getAppointTag().equals("CITY_DELIVERY")) {
                                            bean.setDisProperCheckBoxGroup("cityDistribution");
                                        } else if (goods.getAppointTag().equals("FAST_DELIVERY")) {
                                            bean.setDisProperCheckBoxGroup("velocity");
                                        } else {
                                            bean.setDisProperCheckBoxGroup("");
                                        }
                                    }
                                    if(goods.getStockState()){
                                        bean.setSellableCount(1);
                                    }
                                }
                                if (productShop!=null){
                                    bean.setShopCode(productShop.getShopCode());
                                }
                                // The type is set only when the item is non-null, yet the bean is
                                // appended either way.
                                bean.setType(3);
                            }
                            productBeanlist.add(bean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

                // This runs whenever the point search succeeds at the transport level, even if the
                // return code is not "00000" or no items came back. Pre-sale goods take priority:
                // when the floor has any, the ordinary goods list is not requested from here.
                // Either way the results are appended after the point items. If the request fails,
                // onFailed does nothing and the chain stops here.
                if(templateBean.getGoods().getPresaleGoods()!=null && templateBean.getGoods().getPresaleGoods().size()>0){
                    StringBuilder shopCodeString = new StringBuilder();
                    for (int i = 0; i < templateBean.getGoods().getPresaleGoods().size(); i++) {
                        // Entries are filtered on a non-empty spuCode, but the key sent is id and
                        // goodsId joined by an underscore. For example, id 12 with goodsId 34 and
                        // id 56 with goodsId 78 give "12_56"-style pairs "12_34,56_78".
                        if(!StringUtils.isNullOrEmpty(templateBean.getGoods().getPresaleGoods().get(i).getSpuCode())){
                            shopCodeString.append(templateBean.getGoods().getPresaleGoods().get(i).getId()+"_"+templateBean.getGoods().getPresaleGoods().get(i).getGoodsId());
                            shopCodeString.append(",");
                        }
                    }
                    String productIds = shopCodeString.toString();
                    // Strips the trailing comma ("12_34,56_78," becomes "12_34,56_78"). If no
                    // entry qualifies, the builder is empty and "" is passed on unchanged.
                    productIds = TextUtils.isEmpty(productIds) ? "" : productIds.substring(
                            0, productIds.length() - 1);
                    // Passes the same list along, so the pre-sale results join the point items
                    // already added.
                    getImgPreGoodsProductList(productBeanlist,productIds,templateBean);
                }else if ( templateBean.getGoods().getGoods() != null&& templateBean.getGoods().getGoods().size() > 0) {
                    StringBuilder shopCodeString = new StringBuilder();
                    for (int i = 0; i < templateBean.getGoods().getGoods().size(); i++) {
                        // Only null spu codes are skipped, so an empty one still adds a comma. For
                        // example, codes "A", null, "B" give "A,B".
                        if(  templateBean.getGoods().getGoods().get(i).getSpu_code()!=null){
                            shopCodeString.append(templateBean.getGoods().getGoods().get(i).getSpu_code());
                            shopCodeString.append(",");
                        }
                    }
                    String productIds = shopCodeString.toString();
                    productIds = TextUtils.isEmpty(productIds) ? "" : productIds.substring(
                            0, productIds.length() - 1);
                    getImgNewProductLists(productBeanlist,productIds,templateBean);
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


    //获取普通楼层商品列表
    private void getNewProductLists(final List<MarketIndexDataResopnse.ProductBean>productBeanlist,String pSpuCodes,final NewMarketFloorData templateBean) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 100, "", "", "", pSpuCodes, new BaseRequestCallback<NewSearchProductListResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData s) {
                // Unlike the special-floor search, this loop does not skip null items.
                if ( s != null && "00000".equals(s.getReturncode()) && s.getData() != null
                        && s.getData().getItems() != null && s.getData().getItems().size() > 0){
                   for (int i = 0; i < s.getData().getItems().size(); i++) {
                        MarketIndexDataResopnse.ProductBean bean =new MarketIndexDataResopnse.ProductBean();
                        if(s.getData().getItems().get(i).getProduct()!=null){
                            if(s.getData().getItems().get(i).getProduct().getImages()!=null && s.getData().getItems().get(i).getProduct().getImages().size()>0){
                                bean.setImgUrl(s.getData().getItems().get(i).getProduct().getImages().get(0));
                            }
                        }
                        bean.setName(s.getData().getItems().get(i).getProduct().getName());
                        bean.setMarketPrice(s.getData().getItems().get(i).getGoods().getPrice()+"");
                        bean.setType(0);
                        bean.setMemberPrice(s.getData().getItems().get(i).getGoods().getSalePrice()+"");
                        if(s.getData().getItems().get(i).getGoods().getStockState()){
                            bean.setSellableCount(1);
                        }
                        bean.setProductId(s.getData().getItems().get(i).getProduct().getProductId());
                        bean.setSpuCode(s.getData().getItems().get(i).getProduct().getSpuCode());
                        bean.setTag(s.getData().getItems().get(i).getProduct().getTagImage());
                        bean.setGoodsId(s.getData().getItems().get(i).getGoods().getGoodsId());
                       bean.setPromotionRuleNameList(s.getData().getItems().get(i).getGoods().getPromotionTags());
                        bean.setShopCode(s.getData().getItems().get(i).getProductShop().getShopCode());
                        //按配送标签设置配送方式
                        if(s.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")){
                            bean.setDisProperCheckBoxGroup("cityDistribution");
                        }else if( s.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")){
                            bean.setDisProperCheckBoxGroup("velocity");
                        }else {
                            bean.setDisProperCheckBoxGroup("");
                        }
                       productBeanlist.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();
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

    //获取商品列表 eg:（ysgoods
    private void getPreProductList(final List<MarketIndexDataResopnse.ProductBean>productBeanlist, String probuctIds,final NewMarketFloorData templateBean) {
        ServiceManger.getInstance().getYsGoodsNewSeach(probuctIds, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean preGoodsBean) {
                // stateCode 0 means success here, not the "00000" return code the search endpoints
                // use.
                if(preGoodsBean!=null&&preGoodsBean.getStateCode()==0&&preGoodsBean.getData()!=null&&preGoodsBean.getData().size()>0){
                    for (int i = 0; i < preGoodsBean.getData().size(); i++) {
                        MarketIndexDataResopnse.ProductBean bean = new MarketIndexDataResopnse.ProductBean();
                        bean.setImgUrl(preGoodsBean.getData().get(i).getGoodsPic());
                        bean.setName(preGoodsBean.getData().get(i).getGoodsName());
                        bean.setMarketPrice(preGoodsBean.getData().get(i).getOriginPrice()+"");
                        bean.setMemberPrice(preGoodsBean.getData().get(i).getActivityPrice()+"");
                        bean.setPoint_amount("");
                        bean.setPoint_value("");
                        bean.setType(1);
                        bean.setDisProperCheckBoxGroup("");
                        // Stock is copied as the real count, unlike the search results, which only
                        // ever store 1. A stock of 0 or less leaves sellableCount untouched.
                        if(preGoodsBean.getData().get(i).getStock()>0){
                            bean.setSellableCount(preGoodsBean.getData().get(i).getStock());
                        }
                        // String concatenation turns each value into text before it is stored.
                        bean.setActivityId(preGoodsBean.getData().get(i).getActivityId()+"");
                        bean.setSpuCode(preGoodsBean.getData().get(i).getSpuCode()+"");
                        bean.setGoodsId(preGoodsBean.getData().get(i).getGoodsId()+"");
                        // Only the first promotion label is kept.
                        if (preGoodsBean.getData().get(i).getPromotionLabel() != null && preGoodsBean.getData().get(i).getPromotionLabel().size()>0) {
                            bean.setPromotionLabel(preGoodsBean.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(bean);
                    }
                }
                // This refresh happens before the ordinary goods request, so the pre-sale items
                // show first and the list refreshes again when the next results arrive.
                mAdapter.notifyDataSetChanged();

                // Runs after the pre-sale results are appended and shown, so pre-sale items always
                // come before the ordinary goods in the shared list. It runs even when stateCode
                // is not 0. A failed request ends the chain.
                if ( templateBean.getGoods().getGoods() != null&& templateBean.getGoods().getGoods().size() > 0) {
                    StringBuilder shopCodeString = new StringBuilder();
                    for (int i = 0; i < templateBean.getGoods().getGoods().size(); i++) {
                        if(  templateBean.getGoods().getGoods().get(i).getSpu_code()!=null){
                            shopCodeString.append(templateBean.getGoods().getGoods().get(i).getSpu_code());
                            shopCodeString.append(",");
                        }
                    }
                    String productIds = shopCodeString.toString();
                    productIds = TextUtils.isEmpty(productIds) ? "" : productIds.substring(
                            0, productIds.length() - 1);
                    getNewProductLists(productBeanlist,productIds,templateBean);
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

}
