package com.bellaza.ole.home.fragment;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.home.adapter.HomeArticleAdapter;
import com.bellaza.ole.home.adapter.HomeFourProductsAdapter;
import com.bellaza.ole.home.adapter.HomeNewMemberClassAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.adapter.NewHomeProductAdapter;
import com.bellaza.ole.home.adapter.NewHomeThreeProductAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.memberclass.adapter.PointHomeBigOneAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigThreeAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsTwoAdapter;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.MarkIconAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAdverAdapter;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTopAdapter;
import com.bellaza.ole.supermarket.adapter.NewClassNavAdapter;
import com.bellaza.ole.supermarket.adapter.SuperSjAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse.ContentTitleBean;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse.FLoorBean;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse.FlashSaleBannerBean;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse.ImagesBean;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse.ProductBean;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse.TemplateBean;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse.TemplateData;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse.navListDataBean;
import com.bellaza.ole.supermarket.model.NewFloorBeans;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewFloorListBean.NewFloorList;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城(新)
 */
public class NewHomeFragment extends OleBaseFragment implements
        MarketBannerAdapter.marketBannermCallBack {

    private NewFloorAdapter mAdapter;
    /**
     * Holds the bean of the last titleImg floor built by pressData. It is replaced each time a
     * titleImg component is parsed.
     */
    private MarketIndexDataResopnse.TemplateBean titleImageBean;

    private NewHomePageDataResopnse.TemplateBean bean;

    /**
     * Turns the page_conf components into floor items for mAdapter, one branch per component key.
     * Floors keep the order of the components list, and unknown keys are ignored. A footer item is
     * always appended last. When isPost is true, the whole response is cached as JSON. Any
     * exception aborts the method silently, so neither the adapter update nor the cache write
     * happens for that call.
     */
    private void pressData(NewMarketResopnse mData,boolean isPost) {

        try {
            List<NewFloorItem> listResult = new ArrayList<>();
            listResult.clear();
            // With no data or page_conf, only the footer item is shown. The response is still
            // cached when isPost is true.
            if (mData.getData() != null && mData.getData().getPage_conf() != null) {
                //搜索
                getSearchContent(mData);
                if (mData.getData().getPage_conf().getComponents() != null) {
                    // index is shared by every "slide" component on the page, so a second slide
                    // component continues the numbering of the first. It is incremented before the
                    // new-member and channel checks. Hidden entries therefore still use up a
                    // number. Example: with three entries where the second is hidden, BannerData
                    // receives index 1 and index 3.
                    int index = 0;
                    for (int i = 0; i < mData.getData().getPage_conf().getComponents().size(); i++) {
                        NewMarketComponentsData marketComponentsData = mData.getData().getPage_conf().getComponents().get(i);
                        // Logs every component key, including keys that no branch handles.
                        Log.e("积分商城楼层:" + marketComponentsData.getKey());
                        if (("slide").equals(marketComponentsData.getKey())) {
                            if (marketComponentsData.getData() != null && marketComponentsData.getData().size() > 0) {
                                NewFloorItem floorItem = new NewFloorItem();
                                List<ImagesBean> list = new ArrayList<>();
                                for (int k = 0; k < marketComponentsData.getData().size(); k++) {
                                    index++;
                                    floorItem.setType(MarketBannerAdapter.MARKET_BANNER_ID);
                                    //仅限新人的数据只对已登录的新人显示
                                    boolean show = !marketComponentsData.getData().get(k).isOnlyNew() || (MemberUtils.isLogin() && !StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchMemberInfo().new_member_state) && BaseApplication.getInstance().fetchMemberInfo().new_member_state.equals("NEW"));
                                    if (!show) {
                                        continue;
                                    }
                                    // Channel rule: an entry with a non-empty channel list is kept
                                    // only when StringUtils.useList(channel, 3) returns false. A
                                    // null or empty channel list always keeps the entry.
                                    if (marketComponentsData.getData().get(k).getChannel() != null && marketComponentsData.getData().get(k).getChannel().size() > 0) {
                                        if (!StringUtils.useList(marketComponentsData.getData().get(k).getChannel(), 3)) {
                                            BannerData(marketComponentsData, index, list, k);
                                        }
                                    } else {
                                        BannerData(marketComponentsData, index, list, k);
                                    }
                                }
                                //有banner才添加
                                if (list.size() > 0) {
                                    // One banner floor holds every visible entry of this slide
                                    // component.
                                    floorItem.setData(list);
                                    listResult.add(floorItem);
                                }
                            }
                        } else if (("pictures").equals(marketComponentsData.getKey())) {
                            if (marketComponentsData.getData() != null && marketComponentsData.getData().size() > 0) {
                                // Unlike slides, which merge into one banner floor, each picture
                                // entry that passes becomes its own floor item.
                                for (int k = 0; k < marketComponentsData.getData().size(); k++) {
                                    //仅限新人的数据只对已登录的新人显示
                                    boolean show = !marketComponentsData.getData().get(k).isOnlyNew() || (MemberUtils.isLogin() && !StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchMemberInfo().new_member_state) && BaseApplication.getInstance().fetchMemberInfo().new_member_state.equals("NEW"));
                                    if (!show) {
                                        continue;
                                    }
                                    if (marketComponentsData.getData().get(k).getChannel() != null && marketComponentsData.getData().get(k).getChannel().size() > 0) {
                                        if (!StringUtils.useList(marketComponentsData.getData().get(k).getChannel(), 3)) {
                                            // The date window applies only when both start and end
                                            // are non-empty. With either bound missing, the entry
                                            // is shown with no date check. Inside the window means
                                            // Morethanpredate(start) is false and
                                            // Morethanpredate(end) is true.
                                            if (marketComponentsData.getData().get(k).getDatePicker() != null && !StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getDatePicker().getEnd())) {
                                                //满足条件
                                                if (!DateTimeUtil.Morethanpredate(marketComponentsData.getData().get(k).getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(marketComponentsData.getData().get(k).getDatePicker().getEnd())) {
                                                    NewFloorItem floorItem = new NewFloorItem();
                                                    floorItem.setType(MarketAdverAdapter.MARKET_ADVER_ID);
                                                    PictureData(marketComponentsData, floorItem, k);
                                                    // PictureData may leave the item without data. Only
                                                    // items it filled are added.
                                                    if (floorItem.getData() != null) {
                                                        listResult.add(floorItem);
                                                    }
                                                }
                                            } else {
                                                NewFloorItem floorItem = new NewFloorItem();
                                                floorItem.setType(MarketAdverAdapter.MARKET_ADVER_ID);
                                                PictureData(marketComponentsData, floorItem, k);
                                                if (floorItem.getData() != null) {
                                                    listResult.add(floorItem);
                                                }
                                            }
                                        }
                                    } else {
                                        if (marketComponentsData.getData().get(k).getDatePicker() != null && !StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getDatePicker().getEnd())) {
                                            //满足条件
                                            if (!DateTimeUtil.Morethanpredate(marketComponentsData.getData().get(k).getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(marketComponentsData.getData().get(k).getDatePicker().getEnd())) {
                                                NewFloorItem floorItem = new NewFloorItem();
                                                floorItem.setType(MarketAdverAdapter.MARKET_ADVER_ID);
                                                PictureData(marketComponentsData, floorItem, k);
                                                if (floorItem.getData() != null) {
                                                    listResult.add(floorItem);
                                                }
                                            }
                                        } else {
                                            NewFloorItem floorItem = new NewFloorItem();
                                            floorItem.setType(MarketAdverAdapter.MARKET_ADVER_ID);
                                            PictureData(marketComponentsData, floorItem, k);
                                            if (floorItem.getData() != null) {
                                                listResult.add(floorItem);
                                            }
                                        }
                                    }

                                }
                            }
                        } else if (("imageAds").equals(marketComponentsData.getKey())) {
                            // imageAds reads its products from getGoods(), not getData(). The
                            // floor is added only when a background image URL is present, even if
                            // the product list is empty.
                            if (marketComponentsData.getGoods() != null) {
                                NewFloorItem mAdresiAdapter = new NewFloorItem();
                                // A "carousel" or empty showType gives the POINT_HOME_PRODUCTS
                                // layout. Any other non-empty value gives POINT_HOME_BIG_TWO.
                                if (!StringUtils.isNullOrEmpty(marketComponentsData.getShowType())) {
                                    if (marketComponentsData.getShowType().equals("carousel")) {
                                        mAdresiAdapter.setType(PointHomeProductsAdapter.POINT_HOME_PRODUCTS);
                                    } else {
                                        mAdresiAdapter.setType(PointHomeProductsTwoAdapter.POINT_HOME_BIG_TWO);
                                    }
                                } else {
                                    mAdresiAdapter.setType(PointHomeProductsAdapter.POINT_HOME_PRODUCTS);
                                }
                                FlashSaleBannerBean bannerBean = new FlashSaleBannerBean();
                                NewOleLinkToBean linkTo = new NewOleLinkToBean();
                                ArrayList<ProductBean> productList = new ArrayList<>();
                                TemplateBean templateBean = new TemplateBean();
                                TemplateData templateData = new TemplateData();
                                //广告图商品
                                GoodsData(marketComponentsData, productList);

                                if (marketComponentsData.getLink() != null) {
                                    //新跳转
                                    linkTo.setPageType(marketComponentsData.getLink().getType());
                                    if (marketComponentsData.getLink().getData() != null) {
                                        // The link value prefers id, and spu_code is used only
                                        // when id is null. If both are missing, the value stays
                                        // unset.
                                        if (marketComponentsData.getLink().getData().getId() != null) {
                                            linkTo.setValue(marketComponentsData.getLink().getData().getId());
                                        } else if (!StringUtils.isNullOrEmpty(marketComponentsData.getLink().getData().getSpu_code())) {
                                            linkTo.setValue(marketComponentsData.getLink().getData().getSpu_code());
                                        }
                                        if (!StringUtils.isNullOrEmpty(marketComponentsData.getLink().getData().getPage())) {
                                            linkTo.setPage(marketComponentsData.getLink().getData().getPage());
                                        }
                                        // A null name falls back to page_name, even when page_name
                                        // is also null or empty.
                                        if (marketComponentsData.getLink().getData().getName() != null) {
                                            linkTo.setTitle(marketComponentsData.getLink().getData().getName());
                                        } else {
                                            linkTo.setTitle(marketComponentsData.getLink().getData().getPage_name());
                                        }
                                        if (marketComponentsData.getLink().getData().getStore_id() != null) {
                                            linkTo.setStore_id(marketComponentsData.getLink().getData().getStore_id());
                                        }
                                    }
                                    templateData.setNewLinkTo(linkTo);
                                }


                                bannerBean.setImgUrl(marketComponentsData.getBackgroundImage());
                                templateData.setProductList(productList);
                                templateData.setBanner(bannerBean);
                                templateBean.setData(templateData);
                                mAdresiAdapter.setData(templateBean);
                                // Without a background image URL, the imageAds floor is not added.
                                if (!StringUtils.isNullOrEmpty(bannerBean.getImgUrl()) && mAdresiAdapter.getData() != null) {
                                    listResult.add(mAdresiAdapter);
                                }
                            }
                        } else if (("merchant").equals(marketComponentsData.getKey())) {
                            if (marketComponentsData.getData() != null && marketComponentsData.getData().size() > 0) {
                                NewFloorItem topAdresiAdapter = new NewFloorItem();
                                List<ImagesBean> banners = new ArrayList<>();
                                FLoorBean fLoorBean = new FLoorBean();
                                TemplateBean templateBean = new TemplateBean();
                                topAdresiAdapter.setType(SuperSjAdapter.MARKET_TOP_ID);
                                // Merchant filtering has three layers. First comes the
                                // component-level date window, only when both start and end are
                                // non-empty. Then the component-level channel goes through
                                // useList. Last, each entry's own channel list is checked, as for
                                // slides.
                                if (marketComponentsData.getDatePicker() != null && !StringUtils.isNullOrEmpty(marketComponentsData.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(marketComponentsData.getDatePicker().getEnd())) {
                                    //满足条件
                                    if (!DateTimeUtil.Morethanpredate(marketComponentsData.getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(marketComponentsData.getDatePicker().getEnd())) {
                                        // The component-level channel is checked before any entry
                                        // is looked at. A match here leaves banners empty, and the
                                        // floor is dropped.
                                        if (!StringUtils.useList(marketComponentsData.getChannel(), 3)) {
                                            for (int k = 0; k < marketComponentsData.getData().size(); k++) {
                                                if (marketComponentsData.getData().get(k).getChannel() != null && marketComponentsData.getData().get(k).getChannel().size() > 0) {
                                                    if (!StringUtils.useList(marketComponentsData.getData().get(k).getChannel(), 3)) {
                                                        MerchantInfoData(marketComponentsData, banners, k);
                                                    }
                                                } else {
                                                    MerchantInfoData(marketComponentsData, banners, k);
                                                }
                                            }
                                        }
                                    } else {
                                        // Setting banners to null is what drops this floor outside
                                        // its date window. setDatas(null) still runs below, but
                                        // the null check before listResult.add keeps the item out.
                                        banners = null;
                                    }
                                } else {
                                    if (!StringUtils.useList(marketComponentsData.getChannel(), 3)) {
                                        for (int k = 0; k < marketComponentsData.getData().size(); k++) {
                                            if (marketComponentsData.getData().get(k).getChannel() != null && marketComponentsData.getData().get(k).getChannel().size() > 0) {
                                                if (!StringUtils.useList(marketComponentsData.getData().get(k).getChannel(), 3)) {
                                                    MerchantInfoData(marketComponentsData, banners, k);
                                                }
                                            } else {
                                                MerchantInfoData(marketComponentsData, banners, k);
                                            }
                                        }
                                    }
                                }


                                fLoorBean.setDatas(banners);
                                fLoorBean.setImgUrl(marketComponentsData.getBackgroundImage());
                                templateBean.setFloor(fLoorBean);
                                topAdresiAdapter.setData(templateBean);
                                // Empty banner lists are also dropped. An empty merchant floor is
                                // never added.
                                if (banners != null && banners.size() > 0) {
                                    listResult.add(topAdresiAdapter);
                                }

                            }
                        } else if (("commodity").equals(marketComponentsData.getKey())) {
                            // A commodity component with null or empty data adds no floor and
                            // moves to the next component.
                            if (marketComponentsData.getData() != null) {
                                if (marketComponentsData.getData().size() <= 0) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                            // Only styles "two", "three" and "four" produce a floor. An empty or
                            // other style adds nothing for this component.
                            if (!StringUtils.isNullOrEmpty(marketComponentsData.getStyle())) {
                                if (marketComponentsData.getStyle().equals("two")) {
                                    NewFloorItem rxFloorItem = new NewFloorItem();
                                    rxFloorItem.setType(NewHomeProductAdapter.MARKET_PRODUCT_LIST_ID);
                                    NewOleLinkToBean linkTo = new NewOleLinkToBean();
                                    ArrayList<ProductBean> productList = new ArrayList<>();
                                    TemplateData rxTemplate = new TemplateData();
                                    TemplateBean floorBean = new TemplateBean();

                                    // CommodityGoodsData fills both productList and floorBean.
                                    // setTitles and setData below are applied after it, on the
                                    // same bean.
                                    CommodityGoodsData(marketComponentsData, productList, floorBean);

                                    if (marketComponentsData.getLink() != null) {
                                        //新跳转
                                        linkTo.setPageType(marketComponentsData.getLink().getType());
                                        if (marketComponentsData.getLink().getData() != null) {
                                            if (marketComponentsData.getLink().getData().getId() != null) {
                                                linkTo.setValue(marketComponentsData.getLink().getData().getId());
                                            } else if (!StringUtils.isNullOrEmpty(marketComponentsData.getLink().getData().getSpu_code())) {
                                                linkTo.setValue(marketComponentsData.getLink().getData().getSpu_code());
                                            }
                                            if (!StringUtils.isNullOrEmpty(marketComponentsData.getLink().getData().getPage())) {
                                                linkTo.setPage(marketComponentsData.getLink().getData().getPage());
                                            }
                                            if (marketComponentsData.getLink().getData().getName() != null) {
                                                linkTo.setTitle(marketComponentsData.getLink().getData().getName());
                                            } else {
                                                linkTo.setTitle(marketComponentsData.getLink().getData().getPage_name());
                                            }
                                            if (marketComponentsData.getLink().getData().getStore_id() != null) {
                                                linkTo.setStore_id(marketComponentsData.getLink().getData().getStore_id());
                                            }
                                        }
                                        rxTemplate.setNewLinkTo(linkTo);
                                    }
                                    rxTemplate.setProductList(productList);
                                    if (floorBean != null) {
                                        floorBean.setTitles(marketComponentsData.getTitle());
                                        floorBean.setData(rxTemplate);
                                        rxFloorItem.setData(floorBean);
                                        if (rxFloorItem.getData() != null) {
                                            listResult.add(rxFloorItem);
                                        }
                                    }
                                } else if (marketComponentsData.getStyle().equals("three")) {
                                    NewFloorItem threeFloorItem = new NewFloorItem();
                                    threeFloorItem.setType(NewHomeThreeProductAdapter.MARKET_PRODUCT_LIST_IDS);
                                    NewOleLinkToBean linkTo = new NewOleLinkToBean();
                                    ArrayList<ProductBean> productThreeList = new ArrayList<>();
                                    TemplateData rxThreeTemplate = new TemplateData();
                                    TemplateBean floorThreeBean = new TemplateBean();

                                    CommodityGoodsData(marketComponentsData, productThreeList, floorThreeBean);

                                    if (marketComponentsData.getLink() != null) {
                                        //新跳转
                                        linkTo.setPageType(marketComponentsData.getLink().getType());
                                        if (marketComponentsData.getLink().getData() != null) {
                                            if (marketComponentsData.getLink().getData().getId() != null) {
                                                linkTo.setValue(marketComponentsData.getLink().getData().getId());
                                            } else if (!StringUtils.isNullOrEmpty(marketComponentsData.getLink().getData().getSpu_code())) {
                                                linkTo.setValue(marketComponentsData.getLink().getData().getSpu_code());
                                            }
                                            if (!StringUtils.isNullOrEmpty(marketComponentsData.getLink().getData().getPage())) {
                                                linkTo.setPage(marketComponentsData.getLink().getData().getPage());
                                            }
                                            if (marketComponentsData.getLink().getData().getName() != null) {
                                                linkTo.setTitle(marketComponentsData.getLink().getData().getName());
                                            } else {
                                                linkTo.setTitle(marketComponentsData.getLink().getData().getPage_name());
                                            }
                                            if (marketComponentsData.getLink().getData().getStore_id() != null) {
                                                linkTo.setStore_id(marketComponentsData.getLink().getData().getStore_id());
                                            }
                                        }
                                        rxThreeTemplate.setNewLinkTo(linkTo);
                                    }
                                    rxThreeTemplate.setProductList(productThreeList);

                                    if (floorThreeBean != null) {
                                        floorThreeBean.setTitles(marketComponentsData.getTitle());
                                        floorThreeBean.setData(rxThreeTemplate);
                                        threeFloorItem.setData(floorThreeBean);
                                        if (threeFloorItem.getData() != null) {
                                            listResult.add(threeFloorItem);
                                        }
                                    }

                                } else if (marketComponentsData.getStyle().equals("four")) {
                                    NewFloorItem fourFloorItem = new NewFloorItem();
                                    fourFloorItem.setType(HomeFourProductsAdapter.HOME_PRODUCTS);
                                    NewOleLinkToBean linkTo = new NewOleLinkToBean();
                                    ArrayList<ProductBean> productThreeList = new ArrayList<>();
                                    TemplateData rxFourTemplate = new TemplateData();
                                    TemplateBean floorFourBean = new TemplateBean();

                                    CommodityGoodsData(marketComponentsData, productThreeList, floorFourBean);
                                    // Here the product list is attached before the link is built.
                                    // Both go into the same TemplateData, so the order does not
                                    // change the result.
                                    rxFourTemplate.setProductList(productThreeList);
                                    if (marketComponentsData.getLink() != null) {
                                        //新跳转
                                        linkTo.setPageType(marketComponentsData.getLink().getType());
                                        if (marketComponentsData.getLink().getData() != null) {
                                            if (marketComponentsData.getLink().getData().getId() != null) {
                                                linkTo.setValue(marketComponentsData.getLink().getData().getId());
                                            } else if (!StringUtils.isNullOrEmpty(marketComponentsData.getLink().getData().getSpu_code())) {
                                                linkTo.setValue(marketComponentsData.getLink().getData().getSpu_code());
                                            }
                                            if (!StringUtils.isNullOrEmpty(marketComponentsData.getLink().getData().getPage())) {
                                                linkTo.setPage(marketComponentsData.getLink().getData().getPage());
                                            }
                                            if (marketComponentsData.getLink().getData().getName() != null) {
                                                linkTo.setTitle(marketComponentsData.getLink().getData().getName());
                                            } else {
                                                linkTo.setTitle(marketComponentsData.getLink().getData().getPage_name());
                                            }
                                            if (marketComponentsData.getLink().getData().getStore_id() != null) {
                                                linkTo.setStore_id(marketComponentsData.getLink().getData().getStore_id());
                                            }
                                        }
                                        rxFourTemplate.setNewLinkTo(linkTo);
                                    }


                                    if (floorFourBean != null) {
                                        floorFourBean.setTitles(marketComponentsData.getTitle());
                                        floorFourBean.setData(rxFourTemplate);
                                        fourFloorItem.setData(floorFourBean);
                                        if (fourFloorItem.getData() != null) {
                                            listResult.add(fourFloorItem);
                                        }
                                    }

                                }
                            }
                        } else if (("goodsArticle").equals(marketComponentsData.getKey())) {
                            // goodsArticle needs a link whose data has a non-empty dataList.
                            // Without one, the component is skipped before any date check.
                            if (marketComponentsData.getLink() == null) {
                                continue;
                            }
                            if (marketComponentsData.getLink().getData() != null) {
                                if (marketComponentsData.getLink().getData().getDataList() != null) {
                                    if (marketComponentsData.getLink().getData().getDataList().size() > 0) {
                                    } else {
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                            boolean show = true;
                            if (marketComponentsData.getDatePicker() != null && !StringUtils.isNullOrEmpty(marketComponentsData.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(marketComponentsData.getDatePicker().getEnd())) {
                                //不在展示时间内则不显示
                                if (DateTimeUtil.Morethanpredate(marketComponentsData.getDatePicker().getStart()) || !DateTimeUtil.Morethanpredate(marketComponentsData.getDatePicker().getEnd())) {
                                    show = false;
                                }
                            }
                            if (show) {
                                NewFloorItem articleFloorItem = new NewFloorItem();
                                articleFloorItem.setType(HomeArticleAdapter.HOME_ARRICLE_ID);
                                List<ImagesBean> articleList = new ArrayList<>();
                                FLoorBean floorBean = new FLoorBean();
                                TemplateBean floorTemplateBean = new TemplateBean();

                                // dataList was already checked for null and size above, so
                                // CommodityGoodsArticle always runs here.
                                if (marketComponentsData.getLink().getData().getDataList() != null) {
                                    if (marketComponentsData.getLink().getData().getDataList() != null && marketComponentsData.getLink().getData().getDataList().size() > 0) {
                                        CommodityGoodsArticle(marketComponentsData, articleList);
                                    }
                                }

                                floorBean.setDatas(articleList);
                                floorBean.setTitle(marketComponentsData.getTitle());
                                floorTemplateBean.setFloor(floorBean);
                                articleFloorItem.setData(floorTemplateBean);
                                // The article floor is added whenever the date check passes. The
                                // size of articleList is not checked here.
                                if (articleFloorItem.getData() != null) {
                                    listResult.add(articleFloorItem);
                                }
                            }

                        } else if (("memberClass").equals(marketComponentsData.getKey())) {
                            // memberClass has no data, date or channel checks. The floor is always
                            // added, and its content comes from processGetMemberClassroomActivity.
                            NewFloorItem newFloorItem = new NewFloorItem();
                            newFloorItem.setType(HomeNewMemberClassAdapter.HOME_NEW_MEMBER);
                            FLoorBean floorBean = new FLoorBean();
                            TemplateBean floorTemplateBean = new TemplateBean();
                            ArrayList<MemberClassroomActivityInfo> memberClassroomActivityList = new ArrayList<>();
                            processGetMemberClassroomActivity(memberClassroomActivityList, floorBean, floorTemplateBean);
                            floorBean.setMemberClassroomActivityList(memberClassroomActivityList);
                            floorTemplateBean.setFloor(floorBean);
                            newFloorItem.setData(floorTemplateBean);
                            if (newFloorItem.getData() != null) {
                                listResult.add(newFloorItem);
                            }
                        } else if (("nav").equals(marketComponentsData.getKey())) {
                            boolean show = true;
                            if (marketComponentsData.getDatePicker() != null && !StringUtils.isNullOrEmpty(marketComponentsData.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(marketComponentsData.getDatePicker().getEnd())) {
                                //不在展示时间内则不显示
                                if (DateTimeUtil.Morethanpredate(marketComponentsData.getDatePicker().getStart()) || !DateTimeUtil.Morethanpredate(marketComponentsData.getDatePicker().getEnd())) {
                                    show = false;
                                }
                            }
                            if (show) {
                                NewFloorItem navItem = new NewFloorItem();
                                navItem.setType(MarkIconAdapter.MARKET_ICON_LIST_ID);
                                List<navListDataBean> navList = new ArrayList<>();
                                for (int k = 0; k < marketComponentsData.getData().size(); k++) {
                                    navListDataBean iconBean = new navListDataBean();
                                    iconBean.setNavDataListName(marketComponentsData.getData().get(k).getName());
                                    iconBean.setImgUrl(marketComponentsData.getData().get(k).getImg());

                                    NewOleLinkToBean linkTo = new NewOleLinkToBean();
                                    if (marketComponentsData.getData().get(k).getLink() != null) {
                                        // The link is filled only when its type is non-null.
                                        // Otherwise the icon gets an empty NewOleLinkToBean rather
                                        // than null.
                                        if (marketComponentsData.getData().get(k).getLink().getType() != null) {
                                            linkTo.setPageType(marketComponentsData.getData().get(k).getLink().getType());
                                            if (marketComponentsData.getData().get(k).getLink().getData() != null) {
                                                if (marketComponentsData.getData().get(k).getLink().getData().getId() != null) {
                                                    linkTo.setValue(marketComponentsData.getData().get(k).getLink().getData().getId());
                                                } else if (!StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getLink().getData().getSpu_code())) {
                                                    linkTo.setValue(marketComponentsData.getData().get(k).getLink().getData().getSpu_code());
                                                }
                                                if (!StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getLink().getData().getPage())) {
                                                    linkTo.setPage(marketComponentsData.getData().get(k).getLink().getData().getPage());
                                                }
                                                if (marketComponentsData.getData().get(k).getLink().getData().getStore_id() != null) {
                                                    linkTo.setStore_id(marketComponentsData.getData().get(k).getLink().getData().getStore_id());
                                                }
                                                // The nav title prefers page_name over name. The
                                                // slide-free floors above (imageAds, commodity)
                                                // prefer name over page_name. Keep each order as it
                                                // is when editing only one of them.
                                                if (!StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getLink().getData().getPage_name())) {
                                                    linkTo.setTitle(marketComponentsData.getData().get(k).getLink().getData().getPage_name());
                                                } else if (!StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getLink().getData().getName())) {
                                                    linkTo.setTitle(marketComponentsData.getData().get(k).getLink().getData().getName());
                                                }
                                            }
                                        }
                                    }
                                    iconBean.setNewLinkTo(linkTo);
                                    navList.add(iconBean);
                                }
                                // Icons are wrapped as TemplateBean to TemplateData to
                                // navDataList, the shape MarkIconAdapter receives.
                                TemplateBean templateBean = new TemplateBean();
                                TemplateData iconData = new TemplateData();
                                iconData.setNavDataList(navList);
                                templateBean.setData(iconData);
                                navItem.setData(templateBean);
                                // The nav floor is dropped when the component has no entries.
                                if (navList.size() > 0 && navItem.getData() != null) {
                                    listResult.add(navItem);
                                }
                            }
                        } else if (("rank").equals(marketComponentsData.getKey())) {
                            NewFloorItem topAdapterTime = new NewFloorItem();
                            topAdapterTime.setType(MarketTopAdapter.MARKET_TOP_ID);
                            List<navListDataBean> listData = new ArrayList<>();
                            TemplateBean iconT = new TemplateBean();
                            TemplateData iconData = new TemplateData();
                            ContentTitleBean title = new ContentTitleBean();
                            // TopShowTimeData fills listData. The rank floor is added only when it
                            // produced at least one entry, with the component title as its
                            // heading.
                            TopShowTimeData(marketComponentsData, listData);
                            title.setContent(marketComponentsData.getTitle());
                            iconData.setTitle(title);
                            iconData.setNavDataList(listData);
                            iconT.setData(iconData);
                            topAdapterTime.setData(iconT);

                            if (listData.size() > 0 && topAdapterTime.getData() != null) {
                                listResult.add(topAdapterTime);
                            }
                        } else if (("classNav").equals(marketComponentsData.getKey())) {
                            if (marketComponentsData.getData() != null) {
                                NewFloorItem navItem = new NewFloorItem();
                                navItem.setType(NewClassNavAdapter.MARKET_NAV_LIST_ID);
                                List<NewFloorList> navList = new ArrayList<>();
                                NewFloorBeans floorBeans = new NewFloorBeans();
                                NewFloorListBean newFloorListBean = new NewFloorListBean();
                                // GoodsNavData decides per index whether an entry is added. The
                                // floor is dropped when none were added.
                                for (int k = 0; k < marketComponentsData.getData().size(); k++) {
                                    GoodsNavData(marketComponentsData, k, navList);
                                }
                                // classNav uses NewFloorBeans to NewFloorListBean, not
                                // TemplateBean, as the item data.
                                newFloorListBean.setData(navList);
                                floorBeans.setDatas(newFloorListBean);
                                navItem.setData(floorBeans);

                                if (navItem.getData() != null && navList.size() > 0) {
                                    listResult.add(navItem);
                                }
                            }
                        } else if (("titleImg").equals(marketComponentsData.getKey())) {
                            if (marketComponentsData.getData() != null) {
                                if (marketComponentsData.getData().size() > 0) {
                                    NewFloorItem floorItem = new NewFloorItem();
                                    // showStyle 1, 2 and 3 select the one, two and three layouts.
                                    // Any other value, including 0, falls back to the one layout.
                                    if (marketComponentsData.getShowStyle() == 1) {
                                        floorItem.setType(PointHomeBigOneAdapter.POINT_HOME_BIG_ONE);
                                    } else if (marketComponentsData.getShowStyle() == 2) {
                                        floorItem.setType(PointHomeBigTwoAdapter.POINT_HOME_BIG_TWO);
                                    } else if (marketComponentsData.getShowStyle() == 3) {
                                        floorItem.setType(PointHomeBigThreeAdapter.POINT_HOME_BIG_THREE);
                                    } else {
                                        floorItem.setType(PointHomeBigOneAdapter.POINT_HOME_BIG_ONE);
                                    }
                                    List<ImagesBean> list = new ArrayList<>();
                                    // A fresh bean is assigned to the field before TitleImgData
                                    // runs, and that bean is attached to this item. Each titleImg
                                    // floor thus holds its own bean. The field is left pointing at
                                    // the last titleImg floor built.
                                    titleImageBean = new TemplateBean();
                                    TitleImgData(marketComponentsData, list);
                                    floorItem.setData(titleImageBean);
                                    if (floorItem.getData() != null && list.size() > 0) {
                                        listResult.add(floorItem);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            //为底部添加自定义类型
            NewFloorItem floorItem = new NewFloorItem();
            // The footer item of type 100 is appended even when page_conf is missing or produced
            // no floors. The adapter must handle this type.
            floorItem.setType(100);
            listResult.add(floorItem);
            // With no adapter attached, the built list is discarded. The cache write below still
            // runs.
            if (mAdapter != null) {
                mAdapter.setDataItems(listResult);
            }
            // The response is cached only on the isPost path and only after the adapter update.
            // The whole NewMarketResopnse is serialized, including components that produced no
            // floor.
            if (isPost){
                OleCacheUtils.saveHomePage(new Gson().toJson(mData));
            }
        } catch (Exception e) {
        }
    }

}
