package com.bellaza.ole.supermarket.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.model.AlterInfoResponse;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.adapter.MarketHomeHeaderAdapter;
import com.bellaza.ole.supermarket.interfaces.GetSearchKeyListener;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewFloorBeans;
import com.bellaza.ole.supermarket.model.NewFloorListBean;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.supermarket.model.NewMarketFloorData;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.view.MarqueeTextView;
import com.bellaza.sdk.utils.StringUtils;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class NewMarketFragment extends OleBaseFragment
        implements MarketBannerAdapter.marketBannermCallBack {
    private String shopId;
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    private MarketBannerAdapter marketBannerAdapter;
    private MarketHomeHeaderAdapter marketHomeHeaderAdapter;
    private NewFloorAdapter mAdapter;
    private MarketIndexDataResopnse.TemplateBean bean = new MarketIndexDataResopnse.TemplateBean();
    private MarketIndexDataResopnse.ProductBean productBean;
    private List<MarketIndexDataResopnse.ProductBean> productBeanlist;

    private List<MarketIndexDataResopnse.ImagesBean> lists;
    private MarketIndexDataResopnse.TemplateData templateData;
    private List<MarketIndexDataResopnse.navDataBean> navDataList;
    private List<MarketIndexDataResopnse.navListDataBean> navList;
    private MarketIndexDataResopnse.navListDataBean navListDataBean;
    private MarketIndexDataResopnse.navDataBean mNavDataBean;
    private int scrollY = 0;
    private boolean isHide = false;
    private boolean hasEnd = true;
    private NewFloorListBean.NewFloorList newFloorListBean;
    private NewFloorListBean.NewGoodsFloorList newGoodsFloorListBean;
    private NewFloorListBean.NewGoodsList newGoodsListBean;
    private List<NewFloorListBean.NewFloorList> newFloorList;
    private List<NewFloorListBean.NewGoodsFloorList> newGoodsFloorList;
    private List<NewFloorListBean.NewGoodsList> newGoodsList;
    private NewFloorBeans newFloorBeans;
    private MarketIndexDataResopnse.FlashSaleBannerBean flashSaleBannerBean;
    private List<MemberClassroomActivityInfo> activityInfoList;
    private MarketIndexDataResopnse.FLoorBean floorBean;
    private GetSearchKeyListener getSearchKeyListener;
    private MarketIndexDataResopnse.TemplateBean iconBean;
    private MarketIndexDataResopnse.ImagesBean imagesBean;
    private List<MarketIndexDataResopnse.navListDataBean> imgNavList;
    private MarketIndexDataResopnse.TemplateBean imgNaviconBean;
    private MarketIndexDataResopnse.TemplateData imgNavtemplateData;
    private NewOleLinkToBean mOleLinkToBean;
    private MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean;
    private MarketIndexDataResopnse.TemplateBean titleImageBean;
    private boolean isImagAdd = false;
    private boolean isFirsts = false;

    @BindView(R.id.im_invitation)
    ImageView im_invitation;
    @BindView(R.id.rl_invitation)
    RelativeLayout rl_invitation;
    @BindView(R.id.im_invitation_close)
    ImageView im_invitation_close;
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    @BindView(R.id.rl_qx)
    RelativeLayout rl_qx;
    @BindView(R.id.tx_notice)
    MarqueeTextView tx_notice;


    /**
     * Gives the fragment a non-null, empty arguments Bundle.
     */
    public static NewMarketFragment getInstance() {
        NewMarketFragment sf = new NewMarketFragment();
        sf.setArguments(new Bundle());
        return sf;
    }

    private MarketIndexDataResopnse.TemplateBean preBean = new MarketIndexDataResopnse.TemplateBean();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null root, the layout's own root layout params are ignored.
        View rootView = inflater.inflate(R.layout.fragment_new_market_layout, null);
        // Binding must come before initView and initListener, since both use the bound views.
        ButterKnife.bind(this, rootView);
        // The request starts before the listeners are attached, and it runs again every time the
        // view is recreated.
        initView();
        getPagesSupermarket();
        initListener();
        return rootView;
    }

    private NewOleLinkToBean windowmOleLinkToBean;

    @Override
    public void onResume() {
        super.onResume();
        if (marketBannerAdapter != null)
            marketBannerAdapter.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (marketBannerAdapter != null)
            marketBannerAdapter.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManger.getInstance().onDestory();
        // The view may never have been bound, so tx_notice is checked before its resources are
        // released.
        if (tx_notice != null) {
            tx_notice.releaseResources();
        }
    }

    private AlterInfoResponse.AlterInfo alterInfo;
    private NewOleLinkToBean alertmOleLinkToBean;

    private void initListener() {
        // Closing only hides the invitation layout. windowmOleLinkToBean is left untouched.
        im_invitation_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_invitation.setVisibility(View.GONE);
            }
        });
        im_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link bean is passed through convertToLinkToBean before every launch.
                windowmOleLinkToBean = NewOleLinkToBean.convertToLinkToBean(windowmOleLinkToBean);
                windowmOleLinkToBean.LinkToActivity(mContext, false);
            }
        });
    }


    private void getPagesSupermarket() {
        // The shop id is read again on every request, so a changed shop is picked up on reload.
        shopId = BaseApplication.getInstance().fetchEnterShopId();
        ServiceManger.getInstance().getPagesSupermarket(shopId, new BaseRequestCallback<NewMarketResopnse>() {

            @Override
            public void onStart() {
                if (mDialog != null) {
                    mDialog.showProgressDialog(R.string.waiting);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(NewMarketResopnse result) {
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                // Only a response with state code 200 and non-null data, page_conf and components
                // is rendered. Anything else leaves the page as it was.
                if (result != null && 200 == result.getState_code() && result.getData() != null
                        && result.getData().getPage_conf() != null
                        && result.getData().getPage_conf().getComponents() != null) {
                    pressNewData(result, true);
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                if (pull_layout != null) {
                    pull_layout.finishRefresh();
                }
            }
        });
    }


    /**
     * 组装商品分组的数据
     */
    public void GoodsNavDetailData(NewMarketComponentsData templateData, int j, List<NewFloorListBean.NewFloorList> newFloorList) {
        NewFloorListBean.NewFloorList newFloorListBean = new NewFloorListBean.NewFloorList();
        // Each element j of templateData's data must be a NewMarketFloorData and j must be a valid
        // index, or the cast or get throws. A floor whose navs are null or empty adds nothing to
        // newFloorList.
        if (((NewMarketFloorData) templateData.getData().get(j)).getNavs() != null && ((NewMarketFloorData) templateData.getData().get(j)).getNavs().size() > 0) {
            int size = 2;
            List<NewFloorListBean.NewGoodsFloorList> newGoodsFloorList = new ArrayList<>();
            // At most the first two navs become goods groups. With 5 navs, size is 2; with 1 nav,
            // size is 1.
            if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().size() > 2) {
                size = 2;
            } else {
                size = ((NewMarketFloorData) templateData.getData().get(j)).getNavs().size();
            }
            for (int k = 0; k < size; k++) {
                List<NewFloorListBean.NewGoodsList> newGoodsList = new ArrayList<>();
                NewFloorListBean.NewGoodsFloorList newGoodsFloorListBean = new NewFloorListBean.NewGoodsFloorList();
                // Each nav uses only one goods source, in this order: integral goods, then presale
                // goods, then plain goods. A later source is read only when every earlier one is
                // null or empty.
                if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods() != null && ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    String newString = "";
                    for (int m = 0; m < ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().size(); m++) {
                        // getSpuCode is preferred and getSpu_code is the fallback. An entry with
                        // neither is skipped and adds no comma.
                        if (!StringUtils.isNullOrEmpty(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().get(m).getSpuCode())) {
                            builder.append(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().get(m).getSpuCode());
                            builder.append(",");
                        } else if (!StringUtils.isNullOrEmpty(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().get(m).getSpu_code())) {
                            builder.append(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().get(m).getSpu_code());
                            builder.append(",");
                        }

                    }
                    newString = builder.toString();

                    // Drops the trailing comma, so "A,B," becomes "A,B". An empty builder passes
                    // "" because substring on an empty string would throw.
                    getNavNewUserImgProductList(newGoodsList, TextUtils.isEmpty(newString) ? "" : newString.substring(0, newString.length() - 1), j, k, templateData);
                } else if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods() != null && ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    String newString = "";
                    for (int m = 0; m < ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().size(); m++) {
                        // A presale entry is kept only when its spuCode is non-empty, but what it
                        // adds is the pair id_goodsId, for example "12_345".
                        if (!StringUtils.isNullOrEmpty(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().get(m).getSpuCode())) {
                            builder.append(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().get(m).getId() + "_" + ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().get(m).getGoodsId());
                            builder.append(",");
                        }

                    }
                    try {
                        // If UnsupportedEncodingException is thrown, the stack trace is printed
                        // and getNavImgPreGoodsProductList is never called. The nav is still added
                        // below, holding an empty goods list.
                        newString = new String(builder.toString().getBytes("UTF-8"));
                        getNavImgPreGoodsProductList(newGoodsList, TextUtils.isEmpty(newString) ? "" : newString.substring(0, newString.length() - 1), j, k, templateData);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods() != null && ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    String newString = "";
                    for (int m = 0; m < ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods().size(); m++) {
                        // Only a null spu_code is skipped here, so an empty code is still appended
                        // with its comma.
                        if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods().get(m).getSpu_code() != null) {
                            builder.append(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods().get(m).getSpu_code());
                            builder.append(",");
                        }

                    }
                    newString = builder.toString();
                    // Unlike the two calls above, this one gets only the list and the code string,
                    // not j, k or templateData.
                    getNavImgNewProductLists(newGoodsList, TextUtils.isEmpty(newString) ? "" : newString.substring(0, newString.length() - 1));
                }
                // A fresh link bean is made per nav, but it is set on the group only when the nav
                // has a link. Otherwise the group carries no link.
                NewOleLinkToBean mOleLinkToBean = new NewOleLinkToBean();
                if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink() != null) {
                    mOleLinkToBean.setPageType(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getType());

                    if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData() != null) {
                        // A non-null id takes priority over spu_code as the link value.
                        if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getId() != null) {
                            mOleLinkToBean.setValue(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getId());
                        } else if (!StringUtils.isNullOrEmpty(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getSpu_code())) {
                            mOleLinkToBean.setValue(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getSpu_code());
                        }
                        if (!StringUtils.isNullOrEmpty(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getPage())) {
                            mOleLinkToBean.setPage(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getPage());
                        }
                        if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getStore_id() != null) {
                            mOleLinkToBean.setStore_id(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getStore_id());
                        }

                        // A non-null page_name takes priority over name as the title.
                        if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getPage_name() != null) {
                            mOleLinkToBean.setTitle(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getPage_name());
                        } else {
                            mOleLinkToBean.setTitle(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getName());
                        }
                    }

                    newGoodsFloorListBean.setNewLinkTo(mOleLinkToBean);
                }

                // Records the nav's position, 0 or 1, inside this floor.
                newGoodsFloorListBean.setI(k);
                newGoodsFloorListBean.setShowStyle(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getShowStyle());
                // This same newGoodsList instance was passed to the loader call above and is also
                // stored on the group.
                newGoodsFloorListBean.setNewGoodsList(newGoodsList);
                newGoodsFloorListBean.setImg(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getImg());
                newGoodsFloorList.add(newGoodsFloorListBean);
            }
            newFloorListBean.setData(newGoodsFloorList);
            newFloorList.add(newFloorListBean);
        }
        // This runs after the add, but the list holds this same object, so the title still reaches
        // the added floor. When no floor was added, the title lands on an object nothing else
        // holds.
        newFloorListBean.setTabTitle(((NewMarketFloorData) templateData.getData().get(j)).getTitle());
    }


}
