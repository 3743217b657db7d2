package com.bellaza.ole.home.fragment;
import android.text.TextUtils;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.merchant.model.MerchantOrderListResponseData;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Home page fragment that turns NewMarketComponentsData templates into floor data for the
 * NewFloorAdapter. Callers pass in the list to fill, and methods append to it.
 */
public class NewHomeFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {

    /**
     * 商品文章
     *
     * @param templateBean
     */
    public void CommodityGoodsArticle(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        // Requests the article floor. Results are appended to the caller's list, so calling this
        // twice for the same floor adds the articles twice.
        Map<String, String> params = new HashMap<>();
        params.put("enter_shop_code", shopId);
        StringBuilder articleIdList = new StringBuilder();
        for (int i = 0; i < templateBean.getLink().getData().getDataList().size(); i++) {
            // Null or empty ids are skipped, so only usable ids reach the request.
            if (!StringUtils.isNullOrEmpty(templateBean.getLink().getData().getDataList().get(i).getId())) {
                articleIdList.append(templateBean.getLink().getData().getDataList().get(i).getId());
                articleIdList.append(",");
            }
        }
        String arIdList = articleIdList.toString();
        String id_list = "";
        // Drops the trailing comma. For ids "7" and "9" the builder holds "7,9," and this sends
        // "7,9". With no usable ids it sends "".
        id_list = TextUtils.isEmpty(arIdList) ? "" : arIdList.substring(0, arIdList.length() - 1);

        params.put("id_list", id_list);//文章id列表，多个用,分隔
        ServiceManger.getInstance().getGoodsArticleList(params, new BaseRequestCallback<MerchantOrderListResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onSuccess(MerchantOrderListResponseData data) {
                // Rows are added only when state_code is 200 and the content list is non-null.
                if (data.getState_code() == 200) {
                    if (data != null && data.getData() != null && data.getData().getContent_detail_list() != null) {
                        if (data.getData().getContent_detail_list().size() > 0) {
                            for (int j = 0; j < data.getData().getContent_detail_list().size(); j++) {
                                MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();
                                imagesBean.setImgUrl(data.getData().getContent_detail_list().get(j).getMain_image());
                                imagesBean.setName(data.getData().getContent_detail_list().get(j).getName());
                                imagesBean.setStoreId(data.getData().getContent_detail_list().get(j).getId());
                                imagesBean.setPage_view(data.getData().getContent_detail_list().get(j).getPage_view());
                                imagesBeanlist.add(imagesBean);
                            }
                        }
                        // The adapter is refreshed even when the content list is empty.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private NewHomePageDataResopnse.TemplateBean bean;
    private MarketIndexDataResopnse.TemplateBean titleImageBean;
    private NewFloorAdapter mAdapter;
    private String shopId;

    /**
     * The title image floor is built only inside its date window. Both dates must be present for
     * the window to apply. If either is missing, or there is no date picker, there is no time
     * limit.
     */
    public void TitleImgData(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        if (templateBean.getDatePicker() != null) {
            if (!StringUtils.isNullOrEmpty(templateBean.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(templateBean.getDatePicker().getEnd())) {
                // Continues only when the check on the start date is false and the check on the
                // end date is true. Any other combination builds nothing.
                if (!DateTimeUtil.Morethanpredate(templateBean.getDatePicker().getStart())) {// 活动已开始
                    if (DateTimeUtil.Morethanpredate(templateBean.getDatePicker().getEnd())) {//当前时间在活动结束时间之前
                        TitleImgListData(templateBean, imagesBeanlist);
                    }
                }
            } else {
                TitleImgListData(templateBean, imagesBeanlist);
            }
        } else {
            TitleImgListData(templateBean, imagesBeanlist);
        }
    }

    public void TitleImgListData(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        // A null or empty channel list never hides the floor. A non-empty list hides it whenever
        // useList(channel, 3) is true.
        if (templateBean.getChannel() != null && templateBean.getChannel().size() > 0) {
            if (!StringUtils.useList(templateBean.getChannel(), 3)) {
                TitleImgInfoData(templateBean, imagesBeanlist);
            }
        } else {
            TitleImgInfoData(templateBean, imagesBeanlist);
        }
    }

    public void TitleImgInfoData(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        // Delivery type decides visibility. COUNTRY_DELIVERY shows only "national" floors.
        // CITY_DELIVERY shows "city" and "national" floors. Any other type shows every floor.
        // Under the two named types, a floor with no position is hidden.
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(templateBean.getPosition())) {
                if (templateBean.getPosition().equals("national")) {
                    TitleImgDetailData(templateBean, imagesBeanlist);
                }
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(templateBean.getPosition())) {
                if (templateBean.getPosition().equals("city")) {
                    TitleImgDetailData(templateBean, imagesBeanlist);
                } else if (templateBean.getPosition().equals("national")) {
                    TitleImgDetailData(templateBean, imagesBeanlist);
                }
            }
        } else {
            TitleImgDetailData(templateBean, imagesBeanlist);
        }
    }

    /**
     * Turns each data item into an image entry with its link. It then sets the caller's list as
     * the datas of a new floor on titleImageBean.
     */
    public void TitleImgDetailData(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        MarketIndexDataResopnse.FLoorBean textBean = new MarketIndexDataResopnse.FLoorBean();
        // A null title becomes "", so the floor title is never null.
        if (StringUtils.isNullOrEmpty(templateBean.getTitle())) {
            textBean.setTitle("");
        } else {
            textBean.setTitle(templateBean.getTitle());
        }
        // Entries are appended, not replaced, so the list keeps whatever the caller already put in
        // it.
        for (int j = 0; j < templateBean.getData().size(); j++) {
            MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();
            NewOleLinkToBean linkBean = new NewOleLinkToBean();
            imagesBean.setImgUrl(templateBean.getData().get(j).getImg());
            if (templateBean.getData().get(j).getLink() != null) {
                linkBean.setPageType(templateBean.getData().get(j).getLink().getType());
                if (templateBean.getData().get(j).getLink().getData() != null) {
                    // For image links spu_code takes priority over id. Nav links at 245 use the
                    // reverse order.
                    if (templateBean.getData().get(j).getLink().getData().getSpu_code() != null) {
                        linkBean.setValue(templateBean.getData().get(j).getLink().getData().getSpu_code());
                    } else if (!StringUtils.isNullOrEmpty(templateBean.getData().get(j).getLink().getData().getId())) {
                        linkBean.setValue(templateBean.getData().get(j).getLink().getData().getId());
                    }
                    if (!StringUtils.isNullOrEmpty(templateBean.getData().get(j).getLink().getData().getPage())) {
                        linkBean.setPage(templateBean.getData().get(j).getLink().getData().getPage());
                    }
                    if (templateBean.getData().get(j).getLink().getData().getStore_id() != null) {
                        linkBean.setStore_id(templateBean.getData().get(j).getLink().getData().getStore_id());
                    }
                    // An empty page_name falls back to name. Nav links at 256 check only for null,
                    // so an empty page_name is kept there.
                    if (!StringUtils.isNullOrEmpty(templateBean.getData().get(j).getLink().getData().getPage_name())) {
                        linkBean.setTitle(templateBean.getData().get(j).getLink().getData().getPage_name());
                    } else {
                        linkBean.setTitle(templateBean.getData().get(j).getLink().getData().getName());
                    }
                }
            }
            // Items without a link still get an empty NewOleLinkToBean, never null.
            imagesBean.setNewLinkTo(linkBean);
            imagesBeanlist.add(imagesBean);
        }
        textBean.setDatas(imagesBeanlist);
        titleImageBean.setFloor(textBean);
    }


    /**
     * 首页处理导航楼层数据
     *
     * @param templateBean
     * @param i
     * @param floorlistbeanlist
     */
    public void GoodsNavDetailData(NewMarketComponentsData templateBean, int i, List<NewFloorListBean.NewFloorList> floorlistbeanlist) {
        // Builds one nav tab floor from data item i. It is added to floorlistbeanlist only when
        // that item has at least one nav.
        NewFloorListBean.NewFloorList tabBean = new NewFloorListBean.NewFloorList();
        if (templateBean.getData().get(i).getNavs() != null && templateBean.getData().get(i).getNavs().size() > 0) {
            List<NewFloorListBean.NewGoodsFloorList> tabtList = new ArrayList<>();
            int count = 0;
            // At most two navs become tabs. With 5 navs, count is 2.
            count = templateBean.getData().get(i).getNavs().size() > 2 ? 2 : templateBean.getData().get(i).getNavs().size();
            for (int j = 0; j < count; j++) {
                List<NewFloorListBean.NewGoodsList> productBeanlist = new ArrayList<>();
                NewFloorListBean.NewGoodsFloorList bean = new NewFloorListBean.NewGoodsFloorList();
                // Only the first non-empty goods group is used, in this order: integral goods,
                // then presale goods, then plain goods. A nav with none of them still becomes a
                // tab, with an empty goods list.
                if (templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods().size() > 0) {
                    StringBuilder spuCodeList = new StringBuilder();
                    for (int k = 0; k < templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods().size(); k++) {
                        // Each integral item uses spu_code, or spuCode if spu_code is empty. Items
                        // with neither are left out.
                        if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods().get(k).getSpu_code())) {
                            spuCodeList.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods().get(k).getSpu_code());
                            spuCodeList.append(",");
                        } else if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods().get(k).getSpuCode())) {
                            spuCodeList.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods().get(k).getSpuCode());
                            spuCodeList.append(",");
                        }
                    }
                    String codeList = spuCodeList.toString();
                    String spu_code_list = "";
                    // Same trailing-comma trim as in CommodityGoodsArticle. For example, "A1,B2,"
                    // becomes "A1,B2".
                    spu_code_list = TextUtils.isEmpty(codeList) ? "" : codeList.substring(0, codeList.length() - 1);
                    getNavNewUserImgProductList(productBeanlist, spu_code_list, i, j, templateBean);
                } else if (templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().size() > 0) {
                    //预售楼层数据
                    StringBuilder spu_code_id = new StringBuilder();
                    for (int k = 0; k < templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().size(); k++) {
                        // The filter is on spuCode, but the value sent is id and goodsId joined by
                        // "_". For id 12 and goodsId 34 the entry is "12_34".
                        if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(k).getSpuCode())) {
                            spu_code_id.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(k).getId() + "_" + templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(k).getGoodsId());
                            spu_code_id.append(",");
                        }
                    }
                    String codeList = null;
                    try {
                        codeList = new String(spu_code_id.toString().getBytes("UTF-8"));
                        String spu_code_list = "";
                        spu_code_list = TextUtils.isEmpty(codeList) ? "" : codeList.substring(0, codeList.length() - 1);
                        getNavImgPreGoodsProductList(productBeanlist, spu_code_list, i, j, templateBean);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().size() > 0) {
                    StringBuilder spuCodeLists = new StringBuilder();
                    for (int k = 0; k < templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().size(); k++) {
                        if (templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().get(k).getSpu_code() != null) {
                            spuCodeLists.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getGoods().get(k).getSpu_code());
                            spuCodeLists.append(",");
                        }
                    }
                    String codeList = spuCodeLists.toString();
                    String spu_code_list = "";
                    spu_code_list = TextUtils.isEmpty(codeList) ? "" : codeList.substring(0, codeList.length() - 1);
                    getNavImgNewProductLists(productBeanlist, spu_code_list);
                }
                // The tab's link is set only when the nav has a link. Otherwise setNewLinkTo is
                // never called for this tab.
                NewOleLinkToBean linkBean = new NewOleLinkToBean();
                if (templateBean.getData().get(i).getNavs().get(j).getLink() != null) {
                    linkBean.setPageType(templateBean.getData().get(i).getNavs().get(j).getLink().getType());
                    if (templateBean.getData().get(i).getNavs().get(j).getLink().getData() != null) {
                        if (templateBean.getData().get(i).getNavs().get(j).getLink().getData().getId() != null) {
                            linkBean.setValue(templateBean.getData().get(i).getNavs().get(j).getLink().getData().getId());
                        } else if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getNavs().get(j).getLink().getData().getSpu_code())) {
                            linkBean.setValue(templateBean.getData().get(i).getNavs().get(j).getLink().getData().getSpu_code());
                        }
                        if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getNavs().get(j).getLink().getData().getPage())) {
                            linkBean.setPage(templateBean.getData().get(i).getNavs().get(j).getLink().getData().getPage());
                        }
                        if (templateBean.getData().get(i).getNavs().get(j).getLink().getData().getStore_id() != null) {
                            linkBean.setStore_id(templateBean.getData().get(i).getNavs().get(j).getLink().getData().getStore_id());
                        }
                        if (templateBean.getData().get(i).getNavs().get(j).getLink().getData().getPage_name() != null) {
                            linkBean.setTitle(templateBean.getData().get(i).getNavs().get(j).getLink().getData().getPage_name());
                        } else {
                            linkBean.setTitle(templateBean.getData().get(i).getNavs().get(j).getLink().getData().getName());
                        }
                    }
                    bean.setNewLinkTo(linkBean);
                }
                // j is the tab's position among the capped navs, so it is 0 or 1.
                bean.setI(j);
                bean.setShowStyle(templateBean.getData().get(i).getNavs().get(j).getShowStyle());
                // The same productBeanlist handed to the goods request above is set on the tab
                // here.
                bean.setNewGoodsList(productBeanlist);
                bean.setImg(templateBean.getData().get(i).getNavs().get(j).getImg());
                tabtList.add(bean);
            }
            tabBean.setData(tabtList);
            floorlistbeanlist.add(tabBean);
        }
        // The title is set after tabBean was added to floorlistbeanlist, and it still shows
        // because the list holds that same object. When there are no navs, tabBean is never added
        // and this title goes nowhere.
        tabBean.setTabTitle(templateBean.getData().get(i).getTitle());
    }


}
