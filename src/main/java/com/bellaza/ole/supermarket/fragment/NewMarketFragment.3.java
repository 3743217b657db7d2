package com.bellaza.ole.supermarket.fragment;
import android.text.TextUtils;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

public class NewMarketFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {
    private NewOleLinkToBean mOleLinkToBean;

    private MarketIndexDataResopnse.ImagesBean imagesBean;
    private MarketIndexDataResopnse.TemplateBean bean = new MarketIndexDataResopnse.TemplateBean();

    private List<MarketIndexDataResopnse.ProductBean> productBeanlist;
    private List<MemberClassroomActivityInfo> activityInfoList;
    private NewFloorAdapter mAdapter;

    /**
     * Appends one nav entry per data item to navListData without clearing it. An item without a
     * link, or with a link that has no data, still gets an entry with an empty link bean.
     * getData() must not be null.
     */
    public void TopShowaDta(NewMarketComponentsData TopcomponentsData, List<MarketIndexDataResopnse.navListDataBean> navListData) {
        for (int j = 0; j < TopcomponentsData.getData().size(); j++) {
            NewOleLinkToBean linkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.navListDataBean navListDataBean = new MarketIndexDataResopnse.navListDataBean();
            if (TopcomponentsData.getData().get(j).getLink() != null && TopcomponentsData.getData().get(j).getLink().getData() != null) {

                linkToBean.setPageType(TopcomponentsData.getData().get(j).getLink().getType());
                // The link value prefers id and falls back to spu_code. If both are null, the
                // value stays unset.
                if (TopcomponentsData.getData().get(j).getLink().getData().getId() != null) {
                    linkToBean.setValue(TopcomponentsData.getData().get(j).getLink().getData().getId());
                } else if (TopcomponentsData.getData().get(j).getLink().getData().getSpu_code() != null) {
                    linkToBean.setValue(TopcomponentsData.getData().get(j).getLink().getData().getSpu_code());
                }
                if (TopcomponentsData.getData().get(j).getLink().getData().getPage() != null) {
                    linkToBean.setPage(TopcomponentsData.getData().get(j).getLink().getData().getPage());
                }
                if (TopcomponentsData.getData().get(j).getLink().getData().getStore_id() != null) {
                    linkToBean.setStore_id(TopcomponentsData.getData().get(j).getLink().getData().getStore_id());
                }
                // The title prefers name and falls back to page_name.
                if (TopcomponentsData.getData().get(j).getLink().getData().getName() != null) {
                    linkToBean.setTitle(TopcomponentsData.getData().get(j).getLink().getData().getName());
                } else {
                    linkToBean.setTitle(TopcomponentsData.getData().get(j).getLink().getData().getPage_name());
                }

            }
            navListDataBean.setNewLinkTo(linkToBean);
            navListDataBean.setImgUrl(TopcomponentsData.getData().get(j).getImg());
            navListData.add(navListDataBean);
        }
    }

    /**
     * COUNTRY_DELIVERY accepts only "national" components. CITY_DELIVERY accepts "city" or
     * "national". Any other appoint type shows every component regardless of position. An empty
     * position is rejected under both delivery types.
     */
    public void TopShowTypeData(NewMarketComponentsData TopcomponentsData, List<MarketIndexDataResopnse.navListDataBean> navListData) {
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(TopcomponentsData.getPosition()) && TopcomponentsData.getPosition().equals("national")) {
                TopShowaDta(TopcomponentsData, navListData);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(TopcomponentsData.getPosition()) && (TopcomponentsData.getPosition().equals("city") || TopcomponentsData.getPosition().equals("national"))) {
                TopShowaDta(TopcomponentsData, navListData);
            }
        } else {
            TopShowaDta(TopcomponentsData, navListData);
        }
    }

    /**
     * A non-empty channel list hides the component when StringUtils.useList(channel, 3) is true. A
     * null or empty channel list does not filter.
     */
    public void TopShowChannelData(NewMarketComponentsData TopcomponentsData, List<MarketIndexDataResopnse.navListDataBean> navListData) {
        if (TopcomponentsData.getChannel() != null && TopcomponentsData.getChannel().size() > 0) {
            if (!StringUtils.useList(TopcomponentsData.getChannel(), 3)) {
                TopShowTypeData(TopcomponentsData, navListData);
            }
        } else {
            TopShowTypeData(TopcomponentsData, navListData);
        }
    }

    /**
     * First filter in the chain time, then channel, then delivery type, then append. The time
     * window applies only when both start and end are non-empty. The item is shown when
     * Morethanpredate is false for start and true for end. A missing bound disables the time
     * check.
     */
    public void TopShowTimeData(NewMarketComponentsData TopcomponentsData, List<MarketIndexDataResopnse.navListDataBean> navListData) {
        if (TopcomponentsData.getDatePicker() != null && !StringUtils.isNullOrEmpty(TopcomponentsData.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(TopcomponentsData.getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(TopcomponentsData.getDatePicker().getStart())) {
                if (DateTimeUtil.Morethanpredate(TopcomponentsData.getDatePicker().getEnd())) {
                    TopShowChannelData(TopcomponentsData, navListData);
                }
            }
        } else {
            TopShowChannelData(TopcomponentsData, navListData);
        }
    }



    /**
     * 获取会员课堂列表
     */
    private void processGetMemberClassroomActivity() {
        // Requests only the first page of up to 10 items, for the city of the shop that was
        // entered.
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", 1);
        params.put("per_page", 10);
        params.put("city_code", BaseApplication.getInstance().fetchEnterShopCityId());
        ServiceManger.getInstance().getMemberClassroomList(params, new BaseRequestCallback<MemberClassroomActivityResponse>() {
            @Override
            public void onSuccess(MemberClassroomActivityResponse response) {
                // Resets the list on every successful callback. A response with a state other than
                // 200 or without data leaves an empty list rather than the previous items.
                activityInfoList = new ArrayList<>();
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    activityInfoList = response.getData().getItems();
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registers the request's subscription through addDisposable, in the same way as
                // the goods requests.
                addDisposable(d);
            }
        });
    }

    public void CommodityGoodsDetailShowData(NewMarketComponentsData newMarketComponentsData, NewMarketFloorData newMarketFloorData, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        // Only one goods kind is requested per floor: integral goods win over presale goods, which
        // win over plain goods. A floor whose lists are all empty requests nothing. getGoods()
        // must not be null.
        if (newMarketFloorData.getGoods().getIntegralGoods() != null && newMarketFloorData.getGoods().getIntegralGoods().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newMarketFloorData.getGoods().getIntegralGoods().size(); i++) {
                if (!StringUtils.isNullOrEmpty(newMarketFloorData.getGoods().getIntegralGoods().get(i).getSpuCode())) {
                    builder.append(newMarketFloorData.getGoods().getIntegralGoods().get(i).getSpuCode());
                    builder.append(",");
                } else if (!StringUtils.isNullOrEmpty(newMarketFloorData.getGoods().getIntegralGoods().get(i).getSpu_code())) {
                    builder.append(newMarketFloorData.getGoods().getIntegralGoods().get(i).getSpu_code());
                    builder.append(",");
                }
            }
            String constugoodsSpucode1 = builder.toString();
            // Drops the trailing comma left by the loop, so "A,B," becomes "A,B"; if no item had a
            // code, the builder is empty and an empty string is passed on instead of calling
            // substring on it.
            constugoodsSpucode1 = TextUtils.isEmpty(constugoodsSpucode1) ? "" : constugoodsSpucode1.substring(0, constugoodsSpucode1.length() - 1);
            getNewUserProductList(productBeanlist, constugoodsSpucode1, newMarketFloorData);
        } else if (newMarketFloorData.getGoods().getPresaleGoods() != null && newMarketFloorData.getGoods().getPresaleGoods().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newMarketFloorData.getGoods().getPresaleGoods().size(); i++) {
                if (!StringUtils.isNullOrEmpty(newMarketFloorData.getGoods().getPresaleGoods().get(i).getSpuCode())) {
                    // Presale goods are keyed as id and goodsId joined by an underscore, for
                    // example id 12 and goodsId 345 give "12_345". An entry is added only when its
                    // spuCode is non-empty, even though spuCode is not part of the key.
                    builder.append(newMarketFloorData.getGoods().getPresaleGoods().get(i).getId() + "_" + newMarketFloorData.getGoods().getPresaleGoods().get(i).getGoodsId());
                    builder.append(",");
                }
            }
            String constugoodsSpucode1 = builder.toString();
            constugoodsSpucode1 = TextUtils.isEmpty(constugoodsSpucode1) ? "" : constugoodsSpucode1.substring(0, constugoodsSpucode1.length() - 1);
            getPreProductList(productBeanlist, constugoodsSpucode1, newMarketFloorData);
        } else if (newMarketFloorData.getGoods().getGoods() != null && newMarketFloorData.getGoods().getGoods().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newMarketFloorData.getGoods().getGoods().size(); i++) {
                if (newMarketFloorData.getGoods().getGoods().get(i).getSpu_code() != null) {
                    builder.append(newMarketFloorData.getGoods().getGoods().get(i).getSpu_code());
                    builder.append(",");
                }
            }
            String constugoodsSpucode = builder.toString();
            constugoodsSpucode = TextUtils.isEmpty(constugoodsSpucode) ? "" : constugoodsSpucode.substring(0, constugoodsSpucode.length() - 1);
            getNewProductLists(productBeanlist, constugoodsSpucode, newMarketFloorData);
        }

    }

    /**
     * Each floor has its own optional date window, checked with the same start and end rule as the
     * component. Floors outside the window are skipped while the others are still loaded.
     */
    public void CommodityGoodsDetailData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        if (newMarketComponentsData.getData() != null && newMarketComponentsData.getData().size() > 0) {
            for (int i = 0; i < newMarketComponentsData.getData().size(); i++) {
                if (newMarketComponentsData.getData().get(i).getDatePicker() != null && !StringUtils.isNullOrEmpty(newMarketComponentsData.getData().get(i).getDatePicker().getStart())
                        && !StringUtils.isNullOrEmpty(newMarketComponentsData.getData().get(i).getDatePicker().getEnd())) {
                    if (!DateTimeUtil.Morethanpredate(newMarketComponentsData.getData().get(i).getDatePicker().getStart())) {
                        if (DateTimeUtil.Morethanpredate(newMarketComponentsData.getData().get(i).getDatePicker().getEnd())) {
                            CommodityGoodsDetailShowData(newMarketComponentsData, newMarketComponentsData.getData().get(i), productBeanlist);
                        }
                    }
                } else {
                    CommodityGoodsDetailShowData(newMarketComponentsData, newMarketComponentsData.getData().get(i), productBeanlist);
                }
            }
        }
    }


    /**
     * Component-level chain for goods: time window, then channel, then delivery type, then
     * per-floor dates.
     */
    public void CommodityGoodsData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ProductBean> productBeanlist, MarketIndexDataResopnse.TemplateBean bean) {
        if (newMarketComponentsData.getDatePicker() != null && !StringUtils.isNullOrEmpty(newMarketComponentsData.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(newMarketComponentsData.getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(newMarketComponentsData.getDatePicker().getStart())) {
                if (DateTimeUtil.Morethanpredate(newMarketComponentsData.getDatePicker().getEnd())) {
                    CommodityGoodsListData(newMarketComponentsData, productBeanlist);
                }
            }
        } else {
            CommodityGoodsListData(newMarketComponentsData, productBeanlist);
        }
    }

    public void CommodityGoodsListData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        if (newMarketComponentsData.getChannel() != null && newMarketComponentsData.getChannel().size() > 0) {
            if (!StringUtils.useList(newMarketComponentsData.getChannel(), 3)) {
                CommodityGoodsInfoData(newMarketComponentsData, productBeanlist);
            }
        } else {
            CommodityGoodsInfoData(newMarketComponentsData, productBeanlist);
        }
    }

    public void CommodityGoodsInfoData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(newMarketComponentsData.getPosition()) && newMarketComponentsData.getPosition().equals("national")) {
                CommodityGoodsDetailData(newMarketComponentsData, productBeanlist);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(newMarketComponentsData.getPosition()) && (newMarketComponentsData.getPosition().equals("city") || newMarketComponentsData.getPosition().equals("national"))) {
                CommodityGoodsDetailData(newMarketComponentsData, productBeanlist);
            }
        } else {
            CommodityGoodsDetailData(newMarketComponentsData, productBeanlist);
        }
    }


    /**
     * Builds one image entry for data item i and always appends it to imgProductList. imagesBean
     * is replaced on every call, so the field holds only the last entry built.
     */
    public void MerchantInfoData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ImagesBean> imgProductList, int i) {
        imagesBean = new MarketIndexDataResopnse.ImagesBean();
        imagesBean.setImgUrl(newMarketComponentsData.getData().get(i).getImg());
        if (newMarketComponentsData.getData().get(i).getLink() != null && newMarketComponentsData.getData().get(i).getLink().getData() != null) {
            // Name and storeId are copied to the image entry only when the link has an id. Without
            // an id, store_id goes to mOleLinkToBean instead.
            if (newMarketComponentsData.getData().get(i).getLink().getData().getId() != null) {
                imagesBean.setName(newMarketComponentsData.getData().get(i).getLink().getData().getName());
                imagesBean.setStoreId(newMarketComponentsData.getData().get(i).getLink().getData().getId());
            } else if (newMarketComponentsData.getData().get(i).getLink().getData().getStore_id() != null) {
                mOleLinkToBean.setStore_id(newMarketComponentsData.getData().get(i).getLink().getData().getStore_id());
            }
            // The title here prefers page_name and falls back to name, the reverse of the order in
            // TopShowaDta.
            if (!StringUtils.isNullOrEmpty(newMarketComponentsData.getData().get(i).getLink().getData().getPage_name())) {
                mOleLinkToBean.setTitle(newMarketComponentsData.getData().get(i).getLink().getData().getPage_name());

            } else {
                mOleLinkToBean.setTitle(newMarketComponentsData.getData().get(i).getLink().getData().getName());

            }

        }
        imgProductList.add(imagesBean);
    }

    public void GoodsDetailData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ProductBean> imgProductList) {
        // Same priority as the floor version: integral, then presale, then plain goods. Plain
        // goods are fetched here only when there are no integral or presale goods; in the presale
        // case they are fetched afterwards from the presale callback.
        if (newMarketComponentsData.getGoods().getIntegralGoods() != null && newMarketComponentsData.getGoods().getIntegralGoods().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newMarketComponentsData.getGoods().getIntegralGoods().size(); i++) {
                if (!StringUtils.isNullOrEmpty(newMarketComponentsData.getGoods().getIntegralGoods().get(i).getSpuCode())) {
                    builder.append(newMarketComponentsData.getGoods().getIntegralGoods().get(i).getSpuCode());
                    builder.append(",");
                } else if (!StringUtils.isNullOrEmpty(newMarketComponentsData.getGoods().getIntegralGoods().get(i).getSpu_code())) {
                    builder.append(newMarketComponentsData.getGoods().getIntegralGoods().get(i).getSpu_code());
                    builder.append(",");
                }
            }
            String constugoodsSpucode1 = builder.toString();
            constugoodsSpucode1 = TextUtils.isEmpty(constugoodsSpucode1) ? "" : constugoodsSpucode1.substring(0, constugoodsSpucode1.length() - 1);
            getNewUserImgProductList(imgProductList, constugoodsSpucode1, newMarketComponentsData);
        } else if (newMarketComponentsData.getGoods().getPresaleGoods() != null && newMarketComponentsData.getGoods().getPresaleGoods().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newMarketComponentsData.getGoods().getPresaleGoods().size(); i++) {
                if (!StringUtils.isNullOrEmpty(newMarketComponentsData.getGoods().getPresaleGoods().get(i).getSpuCode())) {
                    builder.append(newMarketComponentsData.getGoods().getPresaleGoods().get(i).getId() + "_" + newMarketComponentsData.getGoods().getPresaleGoods().get(i).getGoodsId());
                    builder.append(",");
                }
            }
            String constugoodsSpucode1 = builder.toString();
            constugoodsSpucode1 = TextUtils.isEmpty(constugoodsSpucode1) ? "" : constugoodsSpucode1.substring(0, constugoodsSpucode1.length() - 1);
            getImgPreGoodsProductList(imgProductList, constugoodsSpucode1, newMarketComponentsData);
        } else if (newMarketComponentsData.getGoods().getGoods() != null && newMarketComponentsData.getGoods().getGoods().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newMarketComponentsData.getGoods().getGoods().size(); i++) {
                if (newMarketComponentsData.getGoods().getGoods().get(i).getSpu_code() != null) {
                    builder.append(newMarketComponentsData.getGoods().getGoods().get(i).getSpu_code());
                    builder.append(",");
                }
            }
            String constugoodsSpucode = builder.toString();
            constugoodsSpucode = TextUtils.isEmpty(constugoodsSpucode) ? "" : constugoodsSpucode.substring(0, constugoodsSpucode.length() - 1);
            getImgNewProductLists(imgProductList, constugoodsSpucode, newMarketComponentsData);
        }
    }
    private void getImgPreGoodsProductList(final List<MarketIndexDataResopnse.ProductBean> productBeanlist2, String constugoodsSpucode, final NewMarketComponentsData newMarketComponentsData) {
        ServiceManger.getInstance().getYsGoodsNewSeach(constugoodsSpucode, new BaseRequestCallback<PreGoodsBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean result) {
                // Presale results count as valid only with state code 0, unlike the classroom
                // list, which expects 200.
                if (result != null && result.getStateCode() == 0 && result.getData() != null && result.getData().size() > 0) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        MarketIndexDataResopnse.ProductBean productBean = new MarketIndexDataResopnse.ProductBean();
                        productBean.setImgUrl(result.getData().get(i).getGoodsPic());
                        productBean.setName(result.getData().get(i).getGoodsName());
                        // Numeric prices, ids and codes are turned into strings with + "".
                        productBean.setMarketPrice(result.getData().get(i).getOriginPrice() + "");
                        productBean.setMemberPrice(result.getData().get(i).getActivityPrice() + "");
                        productBean.setPoint_amount("");
                        productBean.setPoint_value("");
                        // Presale products are marked with type 1 and empty point fields, so the
                        // adapter does not treat them as point-priced goods.
                        productBean.setType(1);
                        productBean.setDisProperCheckBoxGroup("");
                        // sellableCount is set only for positive stock. Zero or negative stock
                        // leaves the bean's default value.
                        if (result.getData().get(i).getStock() > 0) {
                            productBean.setSellableCount(result.getData().get(i).getStock());
                        }
                        productBean.setActivityId(result.getData().get(i).getActivityId() + "");
                        productBean.setSpuCode(result.getData().get(i).getSpuCode() + "");
                        productBean.setGoodsId(result.getData().get(i).getGoodsId() + "");

                        // Only the first promotion label is kept; any further labels are dropped.
                        if (result.getData().get(i).getPromotionLabel() != null && result.getData().get(i).getPromotionLabel().size() > 0) {
                            productBean.setPromotionLabel(result.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist2.add(productBean);
                    }
                }
                // Refreshes the adapter even when the response added nothing, so the floor redraws
                // with whatever the list already holds.
                mAdapter.notifyDataSetChanged();
                // The plain-goods request is started only after the presale response is handled,
                // so presale items are always added to the list before plain goods. This runs even
                // when the presale response had no usable data.
                if (newMarketComponentsData.getGoods().getGoods() != null && newMarketComponentsData.getGoods().getGoods().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < newMarketComponentsData.getGoods().getGoods().size(); i++) {
                        if (newMarketComponentsData.getGoods().getGoods().get(i).getSpu_code() != null) {
                            builder.append(newMarketComponentsData.getGoods().getGoods().get(i).getSpu_code());
                            builder.append(",");
                        }
                    }
                    String constugoodsSpucode = builder.toString();
                    constugoodsSpucode = TextUtils.isEmpty(constugoodsSpucode) ? "" : constugoodsSpucode.substring(0, constugoodsSpucode.length() - 1);
                    getImgNewProductLists(productBeanlist2, constugoodsSpucode, newMarketComponentsData);
                }
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            // A failure adds nothing, does not refresh the adapter and skips the chained
            // plain-goods request.
            @Override
            public void onFailed(String message) {

            }
        });
    }



}
