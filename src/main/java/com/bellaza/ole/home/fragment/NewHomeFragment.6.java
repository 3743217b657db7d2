package com.bellaza.ole.home.fragment;
import android.text.TextUtils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityResponse;
import com.bellaza.ole.net.CrvHttpParams;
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
 * 首页fragment
 */
public class NewHomeFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {

    private NewFloorAdapter mAdapter;

    private NewHomePageDataResopnse.TemplateBean bean;
    private MarketIndexDataResopnse.ImagesBean imagesBean;

    public void TopShowTimeData(NewMarketComponentsData datax, List<MarketIndexDataResopnse.navListDataBean> list){
        // datePicker为空或者起始时间和结束时间有一项为空
        if (datax.getDatePicker() == null || StringUtils.isNullOrEmpty(datax.getDatePicker().getStart()) || StringUtils.isNullOrEmpty(datax.getDatePicker().getEnd())) {
            TopShowChannelData(datax, list);
        } else {// 时间判断
            if (!DateTimeUtil.Morethanpredate(datax.getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(datax.getDatePicker().getEnd())) {
                TopShowChannelData(datax, list);
            }
        }
    }

    private void processGetMemberClassroomActivity(List<MemberClassroomActivityInfo> memberClassroomActivityInfoList
            , MarketIndexDataResopnse.FLoorBean fLoorBean
            , MarketIndexDataResopnse.TemplateBean templateBeanX
    ){
        CrvHttpParams crvHttpParams = new CrvHttpParams();
        crvHttpParams.put("page", 1);
        crvHttpParams.put("per_page", 10);
        crvHttpParams.put("city_code",BaseApplication.getInstance().fetchEnterShopCityId());
        ServiceManger.getInstance().getMemberClassroomList(crvHttpParams, new BaseRequestCallback<MemberClassroomActivityResponse>() {
            @Override
            public void onSuccess(MemberClassroomActivityResponse data) {
                if (data != null && data.getState_code() == 200) {
                    if (data.getData() != null) {
                        if (data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                            for(int i = 0; i < data.getData().getItems().size(); i++) {
                                MemberClassroomActivityInfo memberClassroomActivityInfo = new MemberClassroomActivityInfo();
                                memberClassroomActivityInfo.setName(data.getData().getItems().get(i).getName());
                                memberClassroomActivityInfo.setMain_image(data.getData().getItems().get(i).getMain_image());
                                memberClassroomActivityInfo.setApply_conditions(data.getData().getItems().get(i).getApply_conditions());
                                String s_reg_st_time = data.getData().getItems().get(i).getRegistration_start_time();
                                String s_reg_ed_time = data.getData().getItems().get(i).getRegistration_end_time();
                                try {
                                    s_reg_st_time = data.getData().getItems().get(i).getRegistration_start_time().split(" ")[0];
                                    s_reg_ed_time = data.getData().getItems().get(i).getRegistration_end_time().split(" ")[0];
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                memberClassroomActivityInfo.setRegistration_start_time(s_reg_st_time + "-" + s_reg_ed_time);
                                memberClassroomActivityInfo.setApply_cost(data.getData().getItems().get(i).getApply_cost());
                                memberClassroomActivityInfo.setId(data.getData().getItems().get(i).getId());
                                memberClassroomActivityInfoList.add(memberClassroomActivityInfo);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String s) {
                super.onFailed(s);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });

    }


    public void CommodityGoodsDetailShowData(NewMarketComponentsData datax, NewMarketFloorData datas, List<MarketIndexDataResopnse.ProductBean> productBeanlist){
        // 如果此处有新用户专享，则新用户的商品单独展示(屏蔽预售商品)
        if (datas.getGoods().getIntegralGoods() != null && datas.getGoods().getIntegralGoods().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int m = 0; m < datas.getGoods().getIntegralGoods().size(); m++) {
                if (!StringUtils.isNullOrEmpty(datas.getGoods().getIntegralGoods().get(m).getSpu_code())) {
                    stringBuilder.append(datas.getGoods().getIntegralGoods().get(m).getSpu_code());
                    stringBuilder.append(",");
                } else if (!StringUtils.isNullOrEmpty(datas.getGoods().getIntegralGoods().get(m).getSpuCode())) {
                    stringBuilder.append(datas.getGoods().getIntegralGoods().get(m).getSpuCode());
                    stringBuilder.append(",");
                }
            }
            String structureRequestSpuCodes = stringBuilder.toString();
            structureRequestSpuCodes = TextUtils.isEmpty(structureRequestSpuCodes) ? "" : structureRequestSpuCodes.substring(0, structureRequestSpuCodes.length() - 1);
            getNewUserProductList(productBeanlist, structureRequestSpuCodes, datas);
        } else if (datas.getGoods().getPresaleGoods() != null && datas.getGoods().getPresaleGoods().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int m = 0; m < datas.getGoods().getPresaleGoods().size(); m++) {
                if (!StringUtils.isNullOrEmpty(datas.getGoods().getPresaleGoods().get(m).getSpuCode())) {
                    stringBuilder.append(datas.getGoods().getPresaleGoods().get(m).getId() + "_" + datas.getGoods().getPresaleGoods().get(m).getGoodsId());
                    stringBuilder.append(",");
                }
            }
            String structureRequestSpuCodes = stringBuilder.toString();
            structureRequestSpuCodes = TextUtils.isEmpty(structureRequestSpuCodes) ? "" : structureRequestSpuCodes.substring(0, structureRequestSpuCodes.length() - 1);
            getPreProductList(productBeanlist, structureRequestSpuCodes, datas);
        } else if (datas.getGoods().getGoods() != null && datas.getGoods().getGoods().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int m = 0; m < datas.getGoods().getGoods().size(); m++) {
                if (datas.getGoods().getGoods().get(m).getSpu_code() != null) {
                    stringBuilder.append(datas.getGoods().getGoods().get(m).getSpu_code());
                    stringBuilder.append(",");
                }
            }
            String structureRequestSpuCodes = stringBuilder.toString();
            structureRequestSpuCodes = TextUtils.isEmpty(structureRequestSpuCodes) ? "" : structureRequestSpuCodes.substring(0, structureRequestSpuCodes.length() - 1);
            // 非新用户专享，请求关联商品
            getNewProductLists(productBeanlist, structureRequestSpuCodes, datas);
        }
    }

    public void CommodityGoodsDetailData(NewMarketComponentsData datax, List<MarketIndexDataResopnse.ProductBean> productBeanlist){
        if (datax.getData() != null && datax.getData().size() > 0) {
            for (int k = 0; k < datax.getData().size(); k++) {
                // datePicker为空或者起始时间和结束时间有一项为空
                if (datax.getData().get(k).getDatePicker() == null || StringUtils.isNullOrEmpty(datax.getData().get(k).getDatePicker().getStart()) || StringUtils.isNullOrEmpty(datax.getData().get(k).getDatePicker().getEnd())) {
                    CommodityGoodsDetailShowData(datax, datax.getData().get(k), productBeanlist);
                } else {// 时间判断
                    if (!DateTimeUtil.Morethanpredate(datax.getData().get(k).getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(datax.getData().get(k).getDatePicker().getEnd())) {
                        CommodityGoodsDetailShowData(datax, datax.getData().get(k), productBeanlist);
                    }
                }
            }
        }
    }
    public void CommodityGoodsData(NewMarketComponentsData datax, List<MarketIndexDataResopnse.ProductBean> productBeanlist,MarketIndexDataResopnse.TemplateBean templateBeanX){
        // datePicker为空或者起始时间和结束时间有一项为空
        if (datax.getDatePicker() == null || StringUtils.isNullOrEmpty(datax.getDatePicker().getStart()) || StringUtils.isNullOrEmpty(datax.getDatePicker().getEnd())) {
            CommodityGoodsListData(datax, productBeanlist);
        } else {// 时间判断
            if (!DateTimeUtil.Morethanpredate(datax.getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(datax.getDatePicker().getEnd())) {
                CommodityGoodsListData(datax, productBeanlist);
            }
        }
    }
    public void CommodityGoodsListData(NewMarketComponentsData  datax,List<MarketIndexDataResopnse.ProductBean> productBeanlist){
        if (datax.getChannel() != null && datax.getChannel().size() > 0) {
            if (StringUtils.useList(datax.getChannel(), 3)) {
            } else {
                CommodityGoodsInfoData(datax, productBeanlist);
            }
        } else {//channel为空
            CommodityGoodsInfoData(datax, productBeanlist);
        }
    }
    public void CommodityGoodsInfoData(NewMarketComponentsData  datax,List<MarketIndexDataResopnse.ProductBean> productBeanlist){
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            // 如果是配送类型全国，直接获取商品信息
            if (!StringUtils.isNullOrEmpty(datax.getPosition()) && datax.getPosition().equals("national")) {
                CommodityGoodsDetailData(datax, productBeanlist);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(datax.getPosition()) && (datax.getPosition().equals("city") || datax.getPosition().equals("national"))) {
                CommodityGoodsDetailData(datax, productBeanlist);
            }
        } else {
            CommodityGoodsDetailData(datax, productBeanlist);
        }
    }

    public void MerchantInfoData(NewMarketComponentsData  datax,List<MarketIndexDataResopnse.ImagesBean> imageslist,int index){

        imagesBean = new MarketIndexDataResopnse.ImagesBean();
        imagesBean.setImgUrl(datax.getData().get(index).getImg());
        if (datax.getData().get(index).getLink() != null
                && datax.getData().get(index).getLink().getData() != null
                && datax.getData().get(index).getLink().getData().getId() != null) {
            imagesBean.setName(datax.getData().get(index).getLink().getData().getName());//关联的门店名称
            imagesBean.setStoreId(datax.getData().get(index).getLink().getData().getId());//关联的门店id
        }
        imageslist.add(imagesBean);
    }
    public void GoodsDetailData(NewMarketComponentsData datax, List<MarketIndexDataResopnse.ProductBean> productBeanlist){
        // 如果此处有新用户专享，则新用户的商品单独展示(屏蔽预售商品)
        if (datax.getGoods().getIntegralGoods() != null && datax.getGoods().getIntegralGoods().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int m = 0; m < datax.getGoods().getIntegralGoods().size(); m++) {
                if (!StringUtils.isNullOrEmpty(datax.getGoods().getIntegralGoods().get(m).getSpu_code())) {
                    stringBuilder.append(datax.getGoods().getIntegralGoods().get(m).getSpu_code());
                    stringBuilder.append(",");
                } else if (!StringUtils.isNullOrEmpty(datax.getGoods().getIntegralGoods().get(m).getSpuCode())) {
                    stringBuilder.append(datax.getGoods().getIntegralGoods().get(m).getSpuCode());
                    stringBuilder.append(",");
                }
            }
            String structureRequestSpuCodes = stringBuilder.toString();
            structureRequestSpuCodes = TextUtils.isEmpty(structureRequestSpuCodes) ? "" : structureRequestSpuCodes.substring(0, structureRequestSpuCodes.length() - 1);
            getNewUserImgProductList(productBeanlist, structureRequestSpuCodes, datax);
        } else if (datax.getGoods().getPresaleGoods() != null && datax.getGoods().getPresaleGoods().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int m = 0; m < datax.getGoods().getPresaleGoods().size(); m++) {
                if (!StringUtils.isNullOrEmpty(datax.getGoods().getPresaleGoods().get(m).getSpuCode())) {
                    stringBuilder.append(datax.getGoods().getPresaleGoods().get(m).getId() + "_" + datax.getGoods().getPresaleGoods().get(m).getGoodsId());
                    stringBuilder.append(",");
                }
            }
            String structureRequestSpuCodes = stringBuilder.toString();
            structureRequestSpuCodes = TextUtils.isEmpty(structureRequestSpuCodes) ? "" : structureRequestSpuCodes.substring(0, structureRequestSpuCodes.length() - 1);
            getImgPreGoodsProductList(productBeanlist, structureRequestSpuCodes, datax);
        } else if (datax.getGoods().getGoods() != null && datax.getGoods().getGoods().size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int m = 0; m < datax.getGoods().getGoods().size(); m++) {
                if (datax.getGoods().getGoods().get(m).getSpu_code() != null) {
                    stringBuilder.append(datax.getGoods().getGoods().get(m).getSpu_code());
                    stringBuilder.append(",");
                }
            }
            String structureRequestSpuCodes = stringBuilder.toString();
            structureRequestSpuCodes = TextUtils.isEmpty(structureRequestSpuCodes) ? "" : structureRequestSpuCodes.substring(0, structureRequestSpuCodes.length() - 1);
            // 非新用户专享，请求关联商品
            getImgNewProductLists(productBeanlist, structureRequestSpuCodes, datax);
        }
    }



    private void getImgPreGoodsProductList(List<MarketIndexDataResopnse.ProductBean> productBeanlist, String structureRequestSpuCodes, NewMarketComponentsData templateBeanx) {
        ServiceManger.getInstance().getYsGoodsNewSeach(structureRequestSpuCodes, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean orderDetailResponse) {
                if (orderDetailResponse != null && orderDetailResponse.getStateCode() == 0
                        && orderDetailResponse.getData() != null && orderDetailResponse.getData().size() > 0) {
                    for (int m = 0; m < orderDetailResponse.getData().size(); m++) {
                        MarketIndexDataResopnse.ProductBean data = new MarketIndexDataResopnse.ProductBean();
                        data.setImgUrl(orderDetailResponse.getData().get(m).getGoodsPic());
                        data.setName(orderDetailResponse.getData().get(m).getGoodsName());
                        data.setMarketPrice(orderDetailResponse.getData().get(m).getOriginPrice() + "");
                        data.setMemberPrice(orderDetailResponse.getData().get(m).getActivityPrice() + "");
                        data.setPoint_amount("");
                        data.setPoint_value("");
                        data.setType(1);
                        data.setDisProperCheckBoxGroup("");
                        if (orderDetailResponse.getData().get(m).getStock() > 0) {
                            data.setSellableCount(orderDetailResponse.getData().get(m).getStock());
                        }
                        data.setActivityId(orderDetailResponse.getData().get(m).getActivityId() + "");
                        data.setSpuCode(orderDetailResponse.getData().get(m).getSpuCode() + "");
                        data.setGoodsId(orderDetailResponse.getData().get(m).getGoodsId() + "");
                        if (orderDetailResponse.getData().get(m).getPromotionLabel() != null && orderDetailResponse.getData().get(m).getPromotionLabel().size() > 0) {
                            data.setPromotionLabel(orderDetailResponse.getData().get(m).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(data);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // 预售商品加载后，再请求普通关联商品
                if (templateBeanx.getGoods().getGoods() != null && templateBeanx.getGoods().getGoods().size() > 0) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int j = 0; j < templateBeanx.getGoods().getGoods().size(); j++) {
                        if (templateBeanx.getGoods().getGoods().get(j).getSpu_code() != null) {
                            stringBuilder.append(templateBeanx.getGoods().getGoods().get(j).getSpu_code());
                            stringBuilder.append(",");
                        }
                    }
                    String s = stringBuilder.toString();
                    s = TextUtils.isEmpty(s) ? "" : s.substring(0, s.length() - 1);
                    getImgNewProductLists(productBeanlist, s, templateBeanx);
                }
            }

            @Override
            public void onFailed(String s) {
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }



    private void getImgNewProductLists(List<MarketIndexDataResopnse.ProductBean> productBeanlist, String structureRequestSpuCodes, NewMarketComponentsData newMarketComponentsData) {

        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId()
                , BaseApplication.getInstance().fetchEnterShopCityId()
                , BaseApplication.getInstance().fetchEnterShopAppointType()
                , BaseApplication.getInstance().fetchEnterShopLongitude()
                , BaseApplication.getInstance().fetchEnterShopLatitude()
                , 1, 100, "", "", "", structureRequestSpuCodes, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData productListResponseData) {
                        if (productListResponseData != null && "00000".equals(productListResponseData.getReturncode())) {
                            if (productListResponseData.getData() != null && productListResponseData.getData().getItems() != null && productListResponseData.getData().getItems().size() > 0) {
                                for (int m = 0; m < productListResponseData.getData().getItems().size(); m++) {
                                    MarketIndexDataResopnse.ProductBean data = new MarketIndexDataResopnse.ProductBean();
                                    if (productListResponseData.getData().getItems().get(m).getProduct() != null
                                            && productListResponseData.getData().getItems().get(m).getProduct().getImages() != null
                                            && productListResponseData.getData().getItems().get(m).getProduct().getImages().size() > 0
                                            ) {
                                        data.setImgUrl(productListResponseData.getData().getItems().get(m).getProduct().getImages().get(0));
                                    }
                                    data.setName(productListResponseData.getData().getItems().get(m).getProduct().getName());
                                    data.setMarketPrice(productListResponseData.getData().getItems().get(m).getGoods().getPrice() + "");
                                    data.setType(0);
                                    data.setMemberPrice(productListResponseData.getData().getItems().get(m).getGoods().getSalePrice() + "");
                                    if (productListResponseData.getData().getItems().get(m).getGoods().getStockState()) {
                                        data.setSellableCount(1);
                                    }// 是否可售
                                    data.setProductId(productListResponseData.getData().getItems().get(m).getProduct().getProductId());
                                    data.setSpuCode(productListResponseData.getData().getItems().get(m).getProduct().getSpuCode());
                                    data.setTag(productListResponseData.getData().getItems().get(m).getProduct().getTagImage());
                                    data.setGoodsId(productListResponseData.getData().getItems().get(m).getGoods().getGoodsId());
                                    data.setPromotionRuleNameList(productListResponseData.getData().getItems().get(m).getGoods().getPromotionTags());
                                    data.setShopCode(productListResponseData.getData().getItems().get(m).getProductShop().getShopCode());
                                    if (productListResponseData.getData().getItems().get(m).getGoods().getAppointTag().equals("CITY_DELIVERY")){
                                        data.setDisProperCheckBoxGroup("cityDistribution");
                                    }else if (productListResponseData.getData().getItems().get(m).getGoods().getAppointTag().equals("FAST_DELIVERY")){
                                        data.setDisProperCheckBoxGroup("velocity");
                                    }else {
                                        data.setDisProperCheckBoxGroup(""); }
                                    productBeanlist.add(data);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String s) {
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

}
