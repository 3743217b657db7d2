package com.bellaza.ole.supermarket.fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.home.adapter.HomeArticleAdapter;
import com.bellaza.ole.home.adapter.HomeFourProductsAdapter;
import com.bellaza.ole.home.adapter.HomeNewMemberClassAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.adapter.NewHomeProductAdapter;
import com.bellaza.ole.home.adapter.NewHomeThreeProductAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.memberclass.adapter.PointHomeBigOneAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigThreeAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeTopAdapter;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.MarkIconAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAdverAdapter;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTopAdapter;
import com.bellaza.ole.supermarket.adapter.NewClassNavAdapter;
import com.bellaza.ole.supermarket.adapter.SuperSjAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewFloorBeans;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds the market home list from a NewMarketResopnse. Each component with a known key adds at
 * most one floor, except pictures, which adds one per entry. The result replaces the adapter's
 * items.
 */
public class NewMarketFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {


    private MarketIndexDataResopnse.TemplateData imgNavtemplateData;
    @BindView(R.id.rl_invitation)
    RelativeLayout rl_invitation;
    @BindView(R.id.im_invitation)
    ImageView im_invitation;
    /**
     * Link of the popup. It follows the same rule as windowmOleLinkToBean.
     */
    private NewOleLinkToBean alertmOleLinkToBean;
    private List<MemberClassroomActivityInfo> activityInfoList;

    private MarketIndexDataResopnse.TemplateBean bean = new MarketIndexDataResopnse.TemplateBean();
    /**
     * floorBean, iconBean, titleImageBean and imgNaviconBean are overwritten every time their
     * matching component is processed.
     */
    private MarketIndexDataResopnse.FLoorBean floorBean;
    private MarketIndexDataResopnse.TemplateBean iconBean;
    private MarketIndexDataResopnse.TemplateBean imgNaviconBean;
    private MarketIndexDataResopnse.TemplateBean titleImageBean;
    private NewFloorAdapter mAdapter;

    /**
     * Link of the floating button. It is set only on the first call, and only when the first buoy
     * has a link type.
     */
    private NewOleLinkToBean windowmOleLinkToBean;
    /**
     * 是否是第一次进来
     */
    private boolean isFirsts=false;


    /**
     * 根据类型处理页面数据
     */
    private void pressNewData(NewMarketResopnse data, boolean saveCache) {
        // Any exception while building stops the whole rebuild. The adapter keeps its old items
        // and the response is not cached, because both of those steps come at the end of this try
        // block.
        try{
            List<NewFloorItem> mlists = new ArrayList<NewFloorItem>();
            mlists.clear();
            // 添加header头部
            NewFloorItem headerItem = new NewFloorItem();
            // Header type 101 is always the first item and footer type 100 is always the last,
            // whatever the components contain.
            headerItem.setType(101);
            mlists.add(headerItem);

            // Components become floors in the order the server sends them. Without components, no
            // floor is added between header and footer.
            if (data.getData()!=null&&data.getData().getPage_conf()!=null&&data.getData().getPage_conf().getComponents()!=null&&data.getData().getPage_conf().getComponents().size()>0){
                // This counter is shared by every slide component. It goes up for each entry
                // before any filtering and is passed to BannerData. For example, two slide
                // components with 3 and 2 entries hand BannerData 1, 2, 3 and then 4, 5, even when
                // some of those entries are hidden.
                int bannercount=0;
                for (int x=0;x<data.getData().getPage_conf().getComponents().size();x++){
                    NewMarketComponentsData components=data.getData().getPage_conf().getComponents().get(x);
                    Log.e("积分商城楼层:"+components.getKey());
                    //添加真实数据--Banner
                    if ("slide".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        NewFloorItem bannerItem = new NewFloorItem();
                        List<MarketIndexDataResopnse.ImagesBean> mbannerLists = new ArrayList<MarketIndexDataResopnse.ImagesBean>();
                        for (int y=0;y<components.getData().size();y++){
                            bannerItem.setType(MarketBannerAdapter.MARKET_BANNER_ID);
                            bannercount++;
                            //只对新人生效字段
                            boolean isTopShow=!(components.getData().get(y).isOnlyNew()
                            &&(!MemberUtils.isLogin()||StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchMemberInfo().new_member_state)||!BaseApplication.getInstance().fetchMemberInfo().new_member_state.equals("NEW")));
                            // isTopShow is false only for entries marked onlyNew when the user is
                            // not logged in, or when new_member_state is empty or not exactly
                            // "NEW". Unmarked entries always pass. The isLogin check comes first,
                            // so fetchMemberInfo is only reached for logged-in users.
                            if (isTopShow){
                                //处理渠道
                                if (components.getData().get(y).getChannel()!=null&&components.getData().get(y).getChannel().size()>0){
                                    // A non-empty channel list keeps the entry only when
                                    // StringUtils.useList(channel, 3) returns false. A null or
                                    // empty channel list always keeps it.
                                    if (!StringUtils.useList(components.getData().get(y).getChannel(),3)){
                                        BannerData(components, bannercount, mbannerLists,y);
                                    }
                                }else{
                                    BannerData(components, bannercount, mbannerLists,y);
                                }
                            }
                        }
                        if (mbannerLists!=null&&mbannerLists.size()>0){
                            bannerItem.setData(mbannerLists);
                            mlists.add(bannerItem);
                        }
                    }
                    // 添加真实数据--广告位
                    else if ("pictures".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        for (int y=0;y<components.getData().size();y++){
                            //只对新人生效字段
                            boolean isTopShow=!(components.getData().get(y).isOnlyNew()
                                    &&(!MemberUtils.isLogin()||StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchMemberInfo().new_member_state)||!BaseApplication.getInstance().fetchMemberInfo().new_member_state.equals("NEW")));
                            if (isTopShow){
                                // 是否显示
                                boolean h5Topshow=false;
                                //处理渠道
                                if (components.getData().get(y).getChannel()!=null&&components.getData().get(y).getChannel().size()>0){
                                    if (!StringUtils.useList(components.getData().get(y).getChannel(),3)){
                                        //处理时间显示
                                        if (components.getData().get(y).getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getData().get(y).getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getData().get(y).getDatePicker().getEnd())){
                                            // Display window: when both start and end are
                                            // non-empty, the entry shows only if
                                            // Morethanpredate(start) is false and
                                            // Morethanpredate(end) is true. A missing or empty
                                            // bound skips the window check and the entry shows.
                                            if (DateTimeUtil.Morethanpredate(components.getData().get(y).getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(components.getData().get(y).getDatePicker().getEnd())){
                                                h5Topshow=false;
                                            }else{
                                                h5Topshow=true;
                                            }
                                        }else{
                                            h5Topshow=true;
                                        }
                                    }
                                }else{
                                    //处理时间显示
                                    if (components.getData().get(y).getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getData().get(y).getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getData().get(y).getDatePicker().getEnd())){
                                        if (DateTimeUtil.Morethanpredate(components.getData().get(y).getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(components.getData().get(y).getDatePicker().getEnd())){
                                            h5Topshow=false;
                                        }else{
                                            h5Topshow=true;
                                        }
                                    }else{
                                        h5Topshow=true;
                                    }
                                }
                                if (h5Topshow){
                                    NewFloorItem pictureItem = new NewFloorItem();
                                    pictureItem.setType(MarketAdverAdapter.MARKET_ADVER_ID);
                                    PictureData(components, pictureItem, y);
                                    // A picture floor is added only if PictureData attached data
                                    // to it.
                                    if (pictureItem.getData()!=null){
                                        mlists.add(pictureItem);
                                    }
                                }
                            }
                        }
                    }

                    // 添加真实数据--图片数据融合
                    else if ("imageAds".equals(components.getKey())&&components.getGoods()!=null){
                        NewFloorItem pointgoodstItem = new NewFloorItem();
                        if (!StringUtils.isNullOrEmpty(components.getShowType())){
                            if (components.getShowType().equals("carousel")){
                                pointgoodstItem.setType(PointHomeProductsAdapter.POINT_HOME_PRODUCTS);
                            }else{
                                pointgoodstItem.setType(PointHomeProductsTwoAdapter.POINT_HOME_BIG_TWO);
                            }
                        }else{
                            pointgoodstItem.setType(PointHomeProductsAdapter.POINT_HOME_PRODUCTS);
                        }


                        // This local bean hides the field of the same name, as does the one in the
                        // nav branch. The field is not changed here.
                        MarketIndexDataResopnse.FlashSaleBannerBean bean = new MarketIndexDataResopnse.FlashSaleBannerBean();
                        NewOleLinkToBean linkBean = new NewOleLinkToBean();
                        ArrayList<MarketIndexDataResopnse.ProductBean> mlist = new ArrayList<>();
                        MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                        MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                        GoodsData(components, mlist);
                        //处理跳转
                        if (components.getLink()!=null){
                            linkBean.setPageType(components.getLink().getType());
                            if (components.getLink().getData()!=null){
                                // The link value prefers id. spu_code is used only when id is null
                                // and spu_code is non-empty; otherwise no value is set.
                                if (components.getLink().getData().getId()!=null){
                                    linkBean.setValue(components.getLink().getData().getId());
                                }else{
                                    if (!StringUtils.isNullOrEmpty(components.getLink().getData().getSpu_code())){
                                        linkBean.setValue(components.getLink().getData().getSpu_code());
                                    }
                                }
                                if (!StringUtils.isNullOrEmpty(components.getLink().getData().getPage())){
                                    linkBean.setPage(components.getLink().getData().getPage());
                                }
                                // Here a non-null name wins over page_name. The commodity, nav,
                                // buoy and popup links do the opposite: they prefer a non-empty
                                // page_name and fall back to name.
                                if (components.getLink().getData().getName()!=null){
                                    linkBean.setTitle(components.getLink().getData().getName());
                                }else{
                                    linkBean.setTitle(components.getLink().getData().getPage_name());
                                }
                                if (components.getLink().getData().getStore_id()!=null){
                                    linkBean.setStore_id(components.getLink().getData().getStore_id());
                                }

                            }
                            // Without a link, the template carries no newLinkTo.
                            templatedata.setNewLinkTo(linkBean);
                        }
                        bean.setImgUrl(components.getBackgroundImage());
                        templatedata.setProductList(mlist);
                        templatedata.setBanner(bean);
                        templateBean.setData(templatedata);
                        pointgoodstItem.setData(templateBean);
                        // The floor is added only with a non-empty background image. The product
                        // list may be empty.
                        if (!StringUtils.isNullOrEmpty(bean.getImgUrl())&&pointgoodstItem.getData()!=null){
                            mlists.add(pointgoodstItem);
                        }

                    }
                    // 添加真实数据--品牌信息
                    else if ("merchant".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        //模块处理逻辑
                        NewFloorItem pictureItem1 = new NewFloorItem();
                        List<MarketIndexDataResopnse.ImagesBean> mlist = new ArrayList<MarketIndexDataResopnse.ImagesBean>();
                        // This local floorBean hides the field. Only the memberClass branch writes
                        // to the field.
                        MarketIndexDataResopnse.FLoorBean floorBean = new MarketIndexDataResopnse.FLoorBean();
                        MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                        pictureItem1.setType(SuperSjAdapter.MARKET_TOP_ID);
                        //处理时间显示
                        if (components.getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getDatePicker().getEnd())){
                            // Outside the display window the list is set to null, so the floor is
                            // dropped by the size check below.
                            if (DateTimeUtil.Morethanpredate(components.getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(components.getDatePicker().getEnd())){
                                mlist=null;
                            }else{
                                //处理渠道
                                if (!StringUtils.useList(components.getChannel(),3)){
                                    for (int y=0;y<components.getData().size();y++){
                                        if (components.getData().get(y).getChannel()!=null&&components.getData().get(y).getChannel().size()>0){
                                            if (!StringUtils.useList(components.getData().get(y).getChannel(),3)){
                                                MerchantInfoData(components,mlist,y);
                                            }
                                        }else{
                                            MerchantInfoData(components,mlist,y);
                                        }
                                    }
                                }
                            }
                        }else{
                            //处理渠道
                            if (!StringUtils.useList(components.getChannel(),3)){
                                for (int y=0;y<components.getData().size();y++){
                                    if (components.getData().get(y).getChannel()!=null&&components.getData().get(y).getChannel().size()>0){
                                        if (!StringUtils.useList(components.getData().get(y).getChannel(),3)){
                                            MerchantInfoData(components,mlist,y);
                                        }
                                    }else{
                                        MerchantInfoData(components,mlist,y);
                                    }
                                }
                            }
                        }

                        floorBean.setDatas(mlist);
                        floorBean.setImgUrl(components.getBackgroundImage());
                        templateBean.setFloor(floorBean);
                        pictureItem1.setData(templateBean);
                        // A null list covers the out-of-window case. An empty list covers every
                        // entry being filtered out, or the component channel failing.
                        if (mlist!=null&&mlist.size()>0){
                            mlists.add(pictureItem1);
                        }
                    }
                    // 添加真实数据--新商品
                    else if ("commodity".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        // Only the styles "two", "three" and "four" produce a floor. An empty
                        // style or any other value adds nothing.
                        if (!StringUtils.isNullOrEmpty(components.getStyle())){
                            if (components.getStyle().equals("two")){
                                //模块处理逻辑
                                NewFloorItem marketshowItem = new NewFloorItem();
                                marketshowItem.setType(NewHomeProductAdapter.MARKET_PRODUCT_LIST_ID);
                                NewOleLinkToBean linkBean = new NewOleLinkToBean();
                                ArrayList<MarketIndexDataResopnse.ProductBean> mlist = new ArrayList<>();
                                MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                                MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                                //数据
                                CommodityGoodsData(components, mlist, templateBean);
                                //处理跳转
                                if (components.getLink()!=null){
                                    linkBean.setPageType(components.getLink().getType());
                                    if (components.getLink().getData()!=null){
                                        if (components.getLink().getData().getId()!=null){
                                            linkBean.setValue(components.getLink().getData().getId());
                                        }else{
                                            if (!StringUtils.isNullOrEmpty(components.getLink().getData().getSpu_code())){
                                                linkBean.setValue(components.getLink().getData().getSpu_code());
                                            }
                                        }
                                        if (!StringUtils.isNullOrEmpty(components.getLink().getData().getPage())){
                                            linkBean.setPage(components.getLink().getData().getPage());
                                        }
                                        if (components.getLink().getData().getStore_id()!=null){
                                            linkBean.setStore_id(components.getLink().getData().getStore_id());
                                        }
                                        //标题处理
                                        if (!StringUtils.isNullOrEmpty(components.getLink().getData().getPage_name())){
                                            linkBean.setTitle(components.getLink().getData().getPage_name());
                                        }else{
                                            linkBean.setTitle(components.getLink().getData().getName());
                                        }
                                    }
                                    templatedata.setNewLinkTo(linkBean);
                                }

                                templatedata.setProductList(mlist);
                                if (templateBean!=null){
                                    templateBean.setTitles(components.getTitle());
                                    templateBean.setData(templatedata);
                                    marketshowItem.setData(templateBean);
                                    // templateBean was just created, so a commodity floor is added
                                    // whenever its style matches, even when no products were
                                    // collected.
                                    if (marketshowItem.getData()!=null){
                                        mlists.add(marketshowItem);
                                    }
                                }
                            }else if (components.getStyle().equals("three")){
                                //模块处理逻辑
                                NewFloorItem marketshowItem = new NewFloorItem();
                                marketshowItem.setType(NewHomeThreeProductAdapter.MARKET_PRODUCT_LIST_IDS);
                                NewOleLinkToBean linkBean = new NewOleLinkToBean();
                                ArrayList<MarketIndexDataResopnse.ProductBean> mlist = new ArrayList<>();
                                MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                                MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                                //数据
                                CommodityGoodsData(components, mlist, templateBean);
                                //处理跳转
                                if (components.getLink()!=null){
                                    linkBean.setPageType(components.getLink().getType());
                                    if (components.getLink().getData()!=null){
                                        if (components.getLink().getData().getId()!=null){
                                            linkBean.setValue(components.getLink().getData().getId());
                                        }else{
                                            if (!StringUtils.isNullOrEmpty(components.getLink().getData().getSpu_code())){
                                                linkBean.setValue(components.getLink().getData().getSpu_code());
                                            }
                                        }
                                        if (!StringUtils.isNullOrEmpty(components.getLink().getData().getPage())){
                                            linkBean.setPage(components.getLink().getData().getPage());
                                        }
                                        if (components.getLink().getData().getStore_id()!=null){
                                            linkBean.setStore_id(components.getLink().getData().getStore_id());
                                        }
                                        //标题处理
                                        if (!StringUtils.isNullOrEmpty(components.getLink().getData().getPage_name())){
                                            linkBean.setTitle(components.getLink().getData().getPage_name());
                                        }else{
                                            linkBean.setTitle(components.getLink().getData().getName());
                                        }
                                    }
                                    templatedata.setNewLinkTo(linkBean);
                                }

                                templatedata.setProductList(mlist);
                                if (templateBean!=null){
                                    templateBean.setTitles(components.getTitle());
                                    templateBean.setData(templatedata);
                                    marketshowItem.setData(templateBean);
                                    if (marketshowItem.getData()!=null){
                                        mlists.add(marketshowItem);
                                    }
                                }
                            }else if (components.getStyle().equals("four")){
                                //模块处理逻辑
                                NewFloorItem marketshowItem = new NewFloorItem();
                                marketshowItem.setType(HomeFourProductsAdapter.HOME_PRODUCTS);
                                NewOleLinkToBean linkBean = new NewOleLinkToBean();
                                ArrayList<MarketIndexDataResopnse.ProductBean> mlist = new ArrayList<>();
                                MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                                //数据
                                MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                                CommodityGoodsData(components, mlist, templateBean);
                                templatedata.setProductList(mlist);
                                //处理跳转
                                if (components.getLink()!=null){
                                    linkBean.setPageType(components.getLink().getType());
                                    if (components.getLink().getData()!=null){
                                        if (components.getLink().getData().getId()!=null){
                                            linkBean.setValue(components.getLink().getData().getId());
                                        }else{
                                            if (!StringUtils.isNullOrEmpty(components.getLink().getData().getSpu_code())){
                                                linkBean.setValue(components.getLink().getData().getSpu_code());
                                            }
                                        }
                                        if (!StringUtils.isNullOrEmpty(components.getLink().getData().getPage())){
                                            linkBean.setPage(components.getLink().getData().getPage());
                                        }
                                        if (components.getLink().getData().getStore_id()!=null){
                                            linkBean.setStore_id(components.getLink().getData().getStore_id());
                                        }
                                        //标题处理
                                        if (!StringUtils.isNullOrEmpty(components.getLink().getData().getPage_name())){
                                            linkBean.setTitle(components.getLink().getData().getPage_name());
                                        }else{
                                            linkBean.setTitle(components.getLink().getData().getName());
                                        }
                                    }
                                    templatedata.setNewLinkTo(linkBean);
                                }
                                if (templateBean!=null){
                                    templateBean.setTitles(components.getTitle());
                                    templateBean.setData(templatedata);
                                    marketshowItem.setData(templateBean);
                                    if (marketshowItem.getData()!=null){
                                        mlists.add(marketshowItem);
                                    }
                                }
                            }
                        }
                    }
                    // 添加真实数据--图文模块
                    else if ("goodsArticle".equals(components.getKey())&&components.getLink()!=null&&components.getLink().getData()!=null
                            &&components.getLink().getData().getDataList()!=null&&components.getLink().getData().getDataList().size()>0
                            ){
                        // goodsArticle needs a non-empty link.data.dataList. The display window
                        // rule is the same as for pictures, applied to the whole component.
                        boolean h5Topshow=false;
                        //处理时间显示
                        if (components.getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getDatePicker().getEnd())){
                            if (DateTimeUtil.Morethanpredate(components.getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(components.getDatePicker().getEnd())){
                                h5Topshow=false;
                            }else{
                                h5Topshow=true;
                            }
                        }else{
                            h5Topshow=true;
                        }

                        if (h5Topshow){
                            //模块处理逻辑
                            NewFloorItem articleItem = new NewFloorItem();
                            articleItem.setType(HomeArticleAdapter.HOME_ARRICLE_ID);
                            List<MarketIndexDataResopnse.ImagesBean> mlist = new ArrayList<MarketIndexDataResopnse.ImagesBean>();
                            MarketIndexDataResopnse.FLoorBean floorBean = new MarketIndexDataResopnse.FLoorBean();
                            MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                            //数据
                            if (components.getLink().getData().getDataList()!=null&&components.getLink().getData().getDataList().size()>0){
                                for (int y=0;y<components.getLink().getData().getDataList().size();y++){
                                    MarketIndexDataResopnse.ImagesBean imageBean = new MarketIndexDataResopnse.ImagesBean();

                                    imageBean.setImgUrl(components.getLink().getData().getDataList().get(y).getMain_image());
                                    imageBean.setName(components.getLink().getData().getDataList().get(y).getName());
                                    // The article id is stored in storeId.
                                    imageBean.setStoreId(components.getLink().getData().getDataList().get(y).getId());
                                    mlist.add(imageBean);
                                }
                                floorBean.setDatas(mlist);
                                floorBean.setTitle(components.getTitle());
                                templateBean.setFloor(floorBean);
                                articleItem.setData(templateBean);
                                if (mlist.size()>0){
                                    mlists.add(articleItem);
                                }
                            }
                        }

                    }else if ("memberClass".equals(components.getKey())){
                        //模块处理逻辑
                        NewFloorItem bannerItem = new NewFloorItem();
                        bannerItem.setType(HomeNewMemberClassAdapter.HOME_NEW_MEMBER);
                        // floorBean and iconBean are fields, so each memberClass component
                        // replaces them, and afterwards they hold the last one's values.
                        floorBean=new MarketIndexDataResopnse.FLoorBean();
                        iconBean=new MarketIndexDataResopnse.TemplateBean();
                        // activityInfoList is read straight after this call and attached as it
                        // stands. The floor is added only when the list is non-empty.
                        processGetMemberClassroomActivity();
                        floorBean.setMemberClassroomActivityList(activityInfoList);
                        iconBean.setFloor(floorBean);
                        bannerItem.setData(iconBean);
                        if (bannerItem.getData()!=null&&activityInfoList.size()>0){
                            mlists.add(bannerItem);
                        }
                    }
                    // 添加真实数据--icon
                    else if ("nav".equals(components.getKey())){
                        // The display window rule is applied to the nav component as a whole, not
                        // to each entry.
                        boolean h5Topshow=false;
                        //处理时间显示
                        if (components.getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getDatePicker().getEnd())){
                            if (DateTimeUtil.Morethanpredate(components.getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(components.getDatePicker().getEnd())){
                                h5Topshow=false;
                            }else{
                                h5Topshow=true;
                            }
                        }else{
                            h5Topshow=true;
                        }
                        if (h5Topshow){
                            NewFloorItem marketiconItem = new NewFloorItem();
                            marketiconItem.setType(MarkIconAdapter.MARKET_ICON_LIST_ID);
                            List<MarketIndexDataResopnse.navListDataBean> mlist = new ArrayList<MarketIndexDataResopnse.navListDataBean>();
                            for (int y=0;y<components.getData().size();y++){
                                // Every nav entry gets a link bean. The bean is left empty when
                                // the entry has no link or no link type.
                                NewOleLinkToBean linkBean=new NewOleLinkToBean();
                                MarketIndexDataResopnse.navListDataBean bean = new MarketIndexDataResopnse.navListDataBean();
                                bean.setNavDataListName(components.getData().get(y).getName());
                                bean.setImgUrl(components.getData().get(y).getImg());
                                //处理跳转
                                if (components.getData().get(y).getLink()!=null&&components.getData().get(y).getLink().getType()!=null){
                                    linkBean.setPageType(components.getData().get(y).getLink().getType());
                                    if (components.getData().get(y).getLink().getData()!=null){
                                        if (components.getData().get(y).getLink().getData().getId()!=null){
                                            linkBean.setValue(components.getData().get(y).getLink().getData().getId());
                                        }else{
                                            if (!StringUtils.isNullOrEmpty(components.getData().get(y).getLink().getData().getSpu_code())){
                                                linkBean.setValue(components.getData().get(y).getLink().getData().getSpu_code());
                                            }
                                        }
                                        if (!StringUtils.isNullOrEmpty(components.getData().get(y).getLink().getData().getPage())){
                                            linkBean.setPage(components.getData().get(y).getLink().getData().getPage());
                                        }
                                        if (components.getData().get(y).getLink().getData().getStore_id()!=null){
                                            linkBean.setStore_id(components.getData().get(y).getLink().getData().getStore_id());
                                        }
                                        //标题处理
                                        if (!StringUtils.isNullOrEmpty(components.getData().get(y).getLink().getData().getPage_name())){
                                            linkBean.setTitle(components.getData().get(y).getLink().getData().getPage_name());
                                        }else{
                                            // The title falls back to name only when page_name is
                                            // empty and name is non-empty; otherwise the title
                                            // stays unset.
                                            if (!StringUtils.isNullOrEmpty(components.getData().get(y).getLink().getData().getName())){
                                                linkBean.setTitle(components.getData().get(y).getLink().getData().getName());
                                            }
                                        }
                                    }
                                }
                                bean.setNewLinkTo(linkBean);

                                mlist.add(bean);
                            }
                            MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                            MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                            templatedata.setNavDataList(mlist);
                            templateBean.setData(templatedata);
                            marketiconItem.setData(templateBean);
                            if (mlist.size()>0&&marketiconItem.getData()!=null){
                                mlists.add(marketiconItem);
                            }
                        }

                    }
                    // 添加真实数据--榜单
                    else if ("rank".equals(components.getKey())){
                        NewFloorItem toplistItem = new NewFloorItem();
                        toplistItem.setType(MarketTopAdapter.MARKET_TOP_ID);
                        List<MarketIndexDataResopnse.navListDataBean> mlist = new ArrayList<MarketIndexDataResopnse.navListDataBean>();
                        MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                        MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                        MarketIndexDataResopnse.ContentTitleBean contentTitleBean = new MarketIndexDataResopnse.ContentTitleBean();
                        //数据获取处理
                        TopShowTimeData(components, mlist);
                        contentTitleBean.setContent(components.getTitle());
                        templatedata.setTitle(contentTitleBean);
                        templatedata.setNavDataList(mlist);
                        templateBean.setData(templatedata);
                        toplistItem.setData(templateBean);
                        if (mlist.size()>0&&toplistItem.getData()!=null){
                            mlists.add(toplistItem);
                        }
                    }
                    // 添加真实数据--分类导航
                    else if ("classNav".equals(components.getKey())&&components.getData()!=null){
                        //模块处理逻辑
                        NewFloorItem newsupermarketItem = new NewFloorItem();
                        newsupermarketItem.setType(NewClassNavAdapter.MARKET_NAV_LIST_ID);
                        List<NewFloorListBean.NewFloorList> mlist = new ArrayList<NewFloorListBean.NewFloorList>();
                        NewFloorBeans newfloorbeans = new NewFloorBeans();
                        NewFloorListBean newfloorListBean = new NewFloorListBean();
                        // Each classNav entry goes through GoodsNavData with the flag true. The
                        // floor is added only if something was collected.
                        for (int y=0;y<components.getData().size();y++){
                            //商品数据处理
                            GoodsNavData(components, y, mlist,true);
                        }
                        newfloorListBean.setData(mlist);
                        newfloorbeans.setDatas(newfloorListBean);
                        newsupermarketItem.setData(newfloorbeans);
                        if (newsupermarketItem.getData()!=null&&mlist.size()>0){
                            mlists.add(newsupermarketItem);
                        }
                    }
                    //轮播带标题图片
                    else if ("titleImg".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        //模块处理逻辑
                        NewFloorItem bigoneItem = new NewFloorItem();
                        // showStyle 1, 2 and 3 each pick their own adapter type; any other value
                        // falls back to the style-1 layout.
                        if (components.getShowStyle()==1){
                            bigoneItem.setType(PointHomeBigOneAdapter.POINT_HOME_BIG_ONE);
                        }else if (components.getShowStyle()==2){
                            bigoneItem.setType(PointHomeBigTwoAdapter.POINT_HOME_BIG_TWO);
                        } else if (components.getShowStyle()==3){
                            bigoneItem.setType(PointHomeBigThreeAdapter.POINT_HOME_BIG_THREE);
                        }else{
                            bigoneItem.setType(PointHomeBigOneAdapter.POINT_HOME_BIG_ONE);
                        }
                        List<MarketIndexDataResopnse.ImagesBean> mlist = new ArrayList<MarketIndexDataResopnse.ImagesBean>();
                        // titleImageBean is a field, and it is replaced before TitleImgData runs.
                        // The floor then gets whatever the field holds after that call, so the
                        // replacement has to stay ahead of the call.
                        titleImageBean=new MarketIndexDataResopnse.TemplateBean();
                        TitleImgData(components,mlist);
                        bigoneItem.setData(titleImageBean);
                        if (bigoneItem.getData()!=null&&mlist.size()>0){
                            mlists.add(bigoneItem);
                        }
                    }
                    //图文导航
                    else if ("imgNav".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        //模块处理逻辑
                        NewFloorItem toplistItem = new NewFloorItem();
                        List<MarketIndexDataResopnse.navListDataBean> mlist = new ArrayList<MarketIndexDataResopnse.navListDataBean>();
                        // imgNaviconBean and imgNavtemplateData are fields that are replaced for
                        // each imgNav component. imgNavtemplateData is attached to the floor only
                        // after TopData has run.
                        imgNaviconBean = new MarketIndexDataResopnse.TemplateBean();
                        imgNavtemplateData=new MarketIndexDataResopnse.TemplateData();
                        toplistItem.setType(PointHomeTopAdapter.MARKET_TOP_ID);
                        //数据获取处理
                        //处理时间显示
                        if (components.getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getDatePicker().getEnd())){
                            // This is the same display window written the other way round. TopData
                            // runs only when Morethanpredate(start) is false and
                            // Morethanpredate(end) is true, or when a bound is missing.
                            if (!DateTimeUtil.Morethanpredate(components.getDatePicker().getStart())&&DateTimeUtil.Morethanpredate(components.getDatePicker().getEnd())){
                                TopData(components, mlist);
                            }
                        }else{
                            TopData(components, mlist);
                        }

                        imgNaviconBean.setData(imgNavtemplateData);
                        toplistItem.setData(imgNaviconBean);
                        if (mlist.size()>0&&toplistItem.getData()!=null){
                            mlists.add(toplistItem);
                        }
                    }


                }
            }

            //悬浮按钮
            if (!isFirsts){
                isFirsts=true;
                // Only the first buoy entry is used, and only while getActivity() is non-null,
                // which the Glide call below needs.
                if (data.getData().getPage_conf().getPageProps()!=null&&data.getData().getPage_conf().getPageProps().getBuoy()!=null&&getActivity()!=null&&data.getData().getPage_conf().getPageProps().getBuoy().size()>0){
                    // The display window for the first buoy is checked only when both bounds are
                    // non-empty; otherwise the buoy shows.
                    boolean topShowstroe=data.getData().getPage_conf().getPageProps().getBuoy()!=null&&
                            data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker()!=null&&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker().getStart())
                    &&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker().getEnd())?
                            !(DateTimeUtil.Morethanpredate(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker().getEnd())):true;
                    if (topShowstroe){
                        rl_invitation.setVisibility(View.VISIBLE);
                        Glide.with(getActivity()).load(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getImg()).into(im_invitation);
                        if (data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink()!=null&&data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getType()!=null){
                            // The field is set only when the first buoy has a link type; otherwise
                            // it keeps its previous value.
                            windowmOleLinkToBean=new NewOleLinkToBean();
                            //处理跳转
                            windowmOleLinkToBean.setPageType(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getType());
                            if (data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData()!=null){
                                if (data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getId()!=null){
                                    windowmOleLinkToBean.setValue(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getId());
                                }else{
                                    if (!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getSpu_code())){
                                        windowmOleLinkToBean.setValue(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getSpu_code());
                                    }
                                }
                                if (!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getPage())){
                                    windowmOleLinkToBean.setPage(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getPage());
                                }
                                if (data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getStore_id()!=null){
                                    windowmOleLinkToBean.setStore_id(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getStore_id());
                                }
                                //标题处理
                                if (!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getPage_name())){
                                    windowmOleLinkToBean.setTitle(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getPage_name());
                                }else{
                                    if (!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getName())){
                                        windowmOleLinkToBean.setTitle(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getData().getName());
                                    }
                                }
                            }
                        }
                    }
                }

                //弹窗
                if(data.getData().getPage_conf().getPageProps()!=null&&data.getData().getPage_conf().getPageProps().getPopupWindow()!=null&&
                        data.getData().getPage_conf().getPageProps().getPopupWindow().size()>0){
                    // Only the first popup entry is used, with the same window rule as the buoy.
                    boolean topShowstroe=data.getData().getPage_conf().getPageProps().getPopupWindow()!=null&&
                            data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker()!=null&&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker().getStart())
                            &&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker().getEnd())?
                            !(DateTimeUtil.Morethanpredate(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker().getEnd())):true;
                    if (topShowstroe){
                        //数据导入到弹窗
                        final RewardInfo rewardInfo = new RewardInfo();
                        if (data.getData().getPage_conf().getPageProps().getPopupWindow()!=null&&data.getData().getPage_conf().getPageProps().getPopupWindow().size()>0
                                &&data.getData().getPage_conf().getPageProps().getPopupWindow().get(0)!=null&&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getImg())){
                            rewardInfo.setImageUrl(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getImg());
                        }
                        rewardInfo.setRulestateval("3");
                        if (data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink()!=null&&data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getType()!=null){
                            alertmOleLinkToBean=new NewOleLinkToBean();
                            //处理跳转
                            alertmOleLinkToBean.setPageType(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getType());
                            if (data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData()!=null){
                                if (data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getId()!=null){
                                    alertmOleLinkToBean.setValue(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getId());
                                }else{
                                    if (!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getSpu_code())){
                                        alertmOleLinkToBean.setValue(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getSpu_code());
                                    }
                                }
                                if (!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getPage())){
                                    alertmOleLinkToBean.setPage(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getPage());
                                }
                                if (data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getStore_id()!=null){
                                    alertmOleLinkToBean.setStore_id(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getStore_id());
                                }
                                //标题处理
                                if (!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getPage_name())){
                                    alertmOleLinkToBean.setTitle(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getPage_name());
                                }else{
                                    if (!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getName())){
                                        alertmOleLinkToBean.setTitle(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getLink().getData().getName());
                                    }
                                }
                            }
                        }
                        // alertmOleLinkToBean keeps its previous value, which is null on a new
                        // fragment, when the first popup entry has no link type.
                        rewardInfo.setNewlinkTo(alertmOleLinkToBean);
                        showWindoDialog(rewardInfo);
                    }
                }

            }
            // On every call the search word is stored and posted as "Y:" followed by the word, not
            // only on the first call.
            if (data.getData().getPage_conf().getPageProps()!=null&&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getSearchWord())){
                BaseApplication.getInstance().saveSearchContent(data.getData().getPage_conf().getPageProps().getSearchWord());
                EventBus.getDefault().post("Y:"+data.getData().getPage_conf().getPageProps().getSearchWord());
            }


            // 添加footer
            NewFloorItem footerItem = new NewFloorItem();
            // The footer is added after the buoy, popup and search word handling, so it always
            // ends the list.
            footerItem.setType(100);
            mlists.add(footerItem);
            // The cache holds the raw response as JSON, not the built list. It is written only
            // when saveCache is true and only after every floor was built without an exception.
            if (saveCache){
                OleCacheUtils.saveSuperHomePage(new Gson().toJson(data));
            }

            // If the adapter does not exist yet, the built list is dropped, because nothing else
            // keeps it.
            if (mAdapter!=null){
                mAdapter.setDataItems(mlists);
            }
        }catch (Exception e){

        }
    }

}
