/*
 * Builds the supermarket home feed: it asks the server for the entered shop's page configuration,
 * turns each component into a typed NewFloorItem row for one NewFloorAdapter, and wraps the rows
 * between a header item and a footer item. Before a row is made, components and most of their
 * entries pass the same gates: a date window tested with DateTimeUtil.Morethanpredate, a channel
 * test with StringUtils.useList, a delivery-position test against the shop's appoint type and, for
 * some, a new-member flag. Product rows reach the adapter holding empty lists that chained search
 * requests fill later, each reply appending beans and calling notifyDataSetChanged. An accepted
 * reply is cached as JSON and replayed on the next view creation before the network request, and
 * list scrolling drives the parent MarketHomeFragment's header animation and the notice bar.
 */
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
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoShopData;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bumptech.glide.Glide;
import com.bellaza.ole.home.adapter.HomeArticleAdapter;
import com.bellaza.ole.home.adapter.HomeFourProductsAdapter;
import com.bellaza.ole.home.adapter.HomeNewMemberClassAdapter;
import com.bellaza.ole.home.adapter.NewHomeProductAdapter;
import com.bellaza.ole.home.adapter.NewHomeThreeProductAdapter;
import com.bellaza.ole.home.model.RewardInfo;
import com.bellaza.ole.memberclass.adapter.PointHomeBigOneAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigThreeAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeTopAdapter;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.MarkIconAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAdverAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTopAdapter;
import com.bellaza.ole.supermarket.adapter.NewClassNavAdapter;
import com.bellaza.ole.supermarket.adapter.SuperSjAdapter;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleCacheUtils;
import com.google.gson.Gson;
import org.greenrobot.eventbus.EventBus;
import android.content.Intent;
import com.bellaza.ole.home.activity.WindowActivity;
import android.Manifest;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import com.bellaza.ole.home.adapter.HomeEndAdapter;
import com.bellaza.ole.supermarket.adapter.MarketPreSaleOneAdapter;
import com.bellaza.ole.supermarket.adapter.NewMarketSecondKillOneAdapter;
import com.bellaza.sdk.utils.DeviceUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.annotation.RequiresApi;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;

/**
 * Fragment holding the feed. It implements the banner adapter's callback so that
 * MarketBannerAdapter, built with this fragment in initView, can report page changes to
 * banneronPageSelected. Its fields fall into three groups: bound views, the adapter with the
 * delegates kept for lifecycle calls, and scratch beans that the helper methods overwrite while
 * pressNewData walks the components.
 */
public class NewMarketFragment extends OleBaseFragment
        implements MarketBannerAdapter.marketBannermCallBack {
    /**
     * Entered shop id, read again from BaseApplication at the start of every page request, so a
     * change of shop is picked up by the next refresh; the product searches read the same value
     * from BaseApplication themselves.
     */
    private String shopId;
    /**
     * Pull-to-refresh container around the list. A pull calls getPagesSupermarket, and recyclerUp
     * and recyclerDown animate its top margin between 40 dp and 0.
     */
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;

    /**
     * Feed list. setHeader, showHeader and hideHeader reach its row at adapter position 0, which
     * pressNewData fills with the header item.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Kept as a field so onResume and onPause can forward to it; it is null until initView runs.
     */
    private MarketBannerAdapter marketBannerAdapter;
    /**
     * Header delegate, kept so showNotice can pass the notice progress to it.
     */
    private MarketHomeHeaderAdapter marketHomeHeaderAdapter;
    /**
     * Single adapter for every row of the feed. It is created in initView before any request
     * starts; every product callback appends to a list that a row already holds and then calls
     * notifyDataSetChanged, so rows are refreshed in place rather than through setDataItems.
     */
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
    /**
     * Running vertical scroll offset in pixels, compared against the parent header height to
     * decide when to hide that header. It is re-anchored whenever adapter position 1 is the first
     * fully visible row.
     */
    private int scrollY = 0;
    /**
     * True while the parent header is hidden. It makes each hide or show animation run once per
     * change of direction and tells noticeTopChange which top margin to give the notice bar.
     */
    private boolean isHide = false;
    /**
     * Gates the bounce-back animation when the list comes to rest on its last row; it starts true.
     */
    private boolean hasEnd = true;
    private NewFloorListBean.NewFloorList newFloorListBean;
    private NewFloorListBean.NewGoodsFloorList newGoodsFloorListBean;
    private NewFloorListBean.NewGoodsList newGoodsListBean;
    private List<NewFloorListBean.NewFloorList> newFloorList;
    private List<NewFloorListBean.NewGoodsFloorList> newGoodsFloorList;
    private List<NewFloorListBean.NewGoodsList> newGoodsList;
    private NewFloorBeans newFloorBeans;
    private MarketIndexDataResopnse.FlashSaleBannerBean flashSaleBannerBean;
    /**
     * Member classroom activities from the latest classroom reply. It starts empty, so the first
     * pressNewData pass adds no member-class row, and processGetMemberClassroomActivity replaces
     * the reference instead of filling the existing list.
     */
    private List<MemberClassroomActivityInfo> activityInfoList = new ArrayList<>();
    /**
     * Member-class floor bean created by the memberClass branch of pressNewData and kept here so
     * the classroom reply can attach its activities to that same bean.
     */
    private MarketIndexDataResopnse.FLoorBean floorBean;
    /**
     * Listener stored by setGetSearchKeyListener.
     */
    private GetSearchKeyListener getSearchKeyListener;
    /**
     * Template bean rebuilt by PictureInfoData and by the memberClass branch; PictureData sets it
     * to null when an ad is outside its date window. Rows keep their own reference, so replacing
     * the field leaves rows already added unchanged.
     */
    private MarketIndexDataResopnse.TemplateBean iconBean;
    /**
     * Scratch bean replaced on every MerchantInfoData call, so each merchant entry ends up as its
     * own instance in the list.
     */
    private MarketIndexDataResopnse.ImagesBean imagesBean;
    private List<MarketIndexDataResopnse.navListDataBean> imgNavList;
    /**
     * Template bean of the imgNav row, created fresh in pressNewData before TopData runs.
     */
    private MarketIndexDataResopnse.TemplateBean imgNaviconBean;
    /**
     * Receives the imgNav entries from TopInfoData, which writes into this field directly;
     * pressNewData therefore creates it before calling TopData for each imgNav component.
     */
    private MarketIndexDataResopnse.TemplateData imgNavtemplateData;
    /**
     * Link scratch object replaced at the start of MerchantInfoData and PictureInfoData, so each
     * row built there gets a separate link object.
     */
    private NewOleLinkToBean mOleLinkToBean;
    private MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean;
    /**
     * Target of TitleImgDetailData. pressNewData creates it just before TitleImgData and then
     * hands it to the titleImg row.
     */
    private MarketIndexDataResopnse.TemplateBean titleImageBean;
    private boolean isImagAdd = false;
    /**
     * Set on the first pressNewData pass that reaches the floating-button section, so the floating
     * button and the popup window are set up once per fragment instance. initView replays the
     * cached page before the network request starts, so when that replay gets this far the cached
     * page decides both.
     */
    private boolean isFirsts = false;

    /**
     * Floating button image; a click opens windowmOleLinkToBean.
     */
    @BindView(R.id.im_invitation)
    ImageView im_invitation;
    /**
     * Floating button container, made visible by pressNewData when the first buoy entry is inside
     * its date window.
     */
    @BindView(R.id.rl_invitation)
    RelativeLayout rl_invitation;
    /**
     * Close icon that only hides the floating button container.
     */
    @BindView(R.id.im_invitation_close)
    ImageView im_invitation_close;
    /**
     * Notice bar, slid out by the rl_qx animation and re-margined by noticeTopChange.
     */
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    /**
     * Tap target that collapses the notice bar.
     */
    @BindView(R.id.rl_qx)
    RelativeLayout rl_qx;
    /**
     * Scrolling notice text; its resources are released in onDestroy.
     */
    @BindView(R.id.tx_notice)
    MarqueeTextView tx_notice;


    /**
     * Factory returning a new fragment with an empty Bundle already attached as its arguments.
     */
    public static NewMarketFragment getInstance() {
        NewMarketFragment sf = new NewMarketFragment();
        sf.setArguments(new Bundle());
        return sf;
    }

    private MarketIndexDataResopnse.TemplateBean preBean = new MarketIndexDataResopnse.TemplateBean();

    /**
     * Inflates the layout, binds the views, then calls initView, getPagesSupermarket and
     * initListener in that order. ButterKnife.bind must come first because initView uses
     * pull_layout, recycler and rl_qx; initView must come before the request because the request's
     * callbacks use mAdapter and pull_layout. Because initView replays the cached page, the cached
     * feed is on screen while the request is in flight.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_new_market_layout, null);
        ButterKnife.bind(this, rootView);
        initView();
        getPagesSupermarket();
        initListener();
        return rootView;
    }

    /**
     * Link opened by the floating button. It is rebuilt only when the first buoy entry has a link
     * with a type; otherwise it keeps its previous value, null at first.
     */
    private NewOleLinkToBean windowmOleLinkToBean;

    /**
     * Forwards resume to the banner adapter; the null check covers a call before initView created
     * it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (marketBannerAdapter != null)
            marketBannerAdapter.onResume();

    }

    /**
     * Forwards pause to the banner adapter under the same null check as onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (marketBannerAdapter != null)
            marketBannerAdapter.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called on the shared ServiceManger singleton, not on an object owned by this fragment.
        ServiceManger.getInstance().onDestory();
        // tx_notice is only bound once onCreateView has run, hence the null check before releasing
        // it.
        if (tx_notice != null) {
            tx_notice.releaseResources();
        }
    }

    private AlterInfoResponse.AlterInfo alterInfo;
    /**
     * Link of the popup window, built in pressNewData when the first popup entry has a typed link.
     * It starts null, and that null is what RewardInfo receives when no link was built.
     */
    private NewOleLinkToBean alertmOleLinkToBean;

    /**
     * Wires the floating button: the close icon only hides its container, and the image opens the
     * stored buoy link.
     */
    private void initListener() {
        im_invitation_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_invitation.setVisibility(View.GONE);
            }
        });
        im_invitation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored link goes through NewOleLinkToBean.convertToLinkToBean and the result
                // replaces the field before LinkToActivity runs with mContext and false.
                windowmOleLinkToBean = NewOleLinkToBean.convertToLinkToBean(windowmOleLinkToBean);
                windowmOleLinkToBean.LinkToActivity(mContext, false);
            }
        });
    }


    /**
     * Requests the page configuration for the entered shop. It is called from onCreateView, a
     * pull-to-refresh, the new_event_market_refresh_data event and showThisPage, and each call
     * rebuilds the whole feed through pressNewData.
     */
    private void getPagesSupermarket() {
        shopId = BaseApplication.getInstance().fetchEnterShopId();
        ServiceManger.getInstance().getPagesSupermarket(shopId, new BaseRequestCallback<NewMarketResopnse>() {

            // Shows the waiting dialog when the base fragment provides one.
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
                // Only a reply with state code 200 and a non-null component list reaches
                // pressNewData; any other reply leaves the current rows untouched, which may be
                // the cached replay.
                if (result != null && 200 == result.getState_code() && result.getData() != null
                        && result.getData().getPage_conf() != null
                        && result.getData().getPage_conf().getComponents() != null) {
                    // true makes pressNewData store this reply in the cache for the next view
                    // creation.
                    pressNewData(result, true);
                }

            }

            // Dismisses the dialog again, because onSuccess only dismisses it on an accepted reply
            // path, and ends the pull-to-refresh spinner.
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
        // Builds one tab of a classNav row from component entry j. At most the first two navs of
        // the entry are used; each becomes a NewGoodsFloorList whose goods list is created empty,
        // placed in the tab and filled later by the request chain chosen from the nav's goods. The
        // tab is added to newFloorList only when the entry has at least one nav.
        NewFloorListBean.NewFloorList newFloorListBean = new NewFloorListBean.NewFloorList();
        if (((NewMarketFloorData) templateData.getData().get(j)).getNavs() != null && ((NewMarketFloorData) templateData.getData().get(j)).getNavs().size() > 0) {
            // size is the nav count capped at 2: five navs give 2, one nav gives 1.
            int size = 2;
            List<NewFloorListBean.NewGoodsFloorList> newGoodsFloorList = new ArrayList<>();
            if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().size() > 2) {
                size = 2;
            } else {
                size = ((NewMarketFloorData) templateData.getData().get(j)).getNavs().size();
            }
            for (int k = 0; k < size; k++) {
                List<NewFloorListBean.NewGoodsList> newGoodsList = new ArrayList<>();
                NewFloorListBean.NewGoodsFloorList newGoodsFloorListBean = new NewFloorListBean.NewGoodsFloorList();
                // The first non-empty goods kind decides where the chain starts. Integral goods
                // start with the point search, which continues to presale or regular goods;
                // presale goods start with the presale search, which continues to regular goods;
                // regular goods alone go straight to the regular search.
                if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods() != null && ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    String newString = "";
                    // Each integral entry contributes spuCode, or spu_code when spuCode is empty,
                    // followed by a comma; entries with neither are skipped. For codes A, B and C
                    // the builder holds "A,B,C," and the trailing comma is cut when the string is
                    // passed on, giving "A,B,C".
                    for (int m = 0; m < ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().size(); m++) {
                        if (!StringUtils.isNullOrEmpty(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().get(m).getSpuCode())) {
                            builder.append(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().get(m).getSpuCode());
                            builder.append(",");
                        } else if (!StringUtils.isNullOrEmpty(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().get(m).getSpu_code())) {
                            builder.append(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getIntegralGoods().get(m).getSpu_code());
                            builder.append(",");
                        }

                    }
                    newString = builder.toString();

                    // An empty builder sends an empty code string; otherwise the last character,
                    // the trailing comma, is dropped.
                    getNavNewUserImgProductList(newGoodsList, TextUtils.isEmpty(newString) ? "" : newString.substring(0, newString.length() - 1), j, k, templateData);
                } else if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods() != null && ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    String newString = "";
                    // Presale entries are keyed by id and goodsId joined with an underscore, but
                    // only entries with a non-empty spuCode take part; id 12 with goodsId 34
                    // contributes "12_34".
                    for (int m = 0; m < ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().size(); m++) {
                        if (!StringUtils.isNullOrEmpty(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().get(m).getSpuCode())) {
                            builder.append(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().get(m).getId() + "_" + ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getPresaleGoods().get(m).getGoodsId());
                            builder.append(",");
                        }

                    }
                    try {
                        // Encoding to UTF-8 and decoding with the platform default charset, which
                        // is UTF-8 on Android, gives back the same text; getBytes with a charset
                        // name declares the checked UnsupportedEncodingException, which is why
                        // this sits in a try block.
                        newString = new String(builder.toString().getBytes("UTF-8"));
                        getNavImgPreGoodsProductList(newGoodsList, TextUtils.isEmpty(newString) ? "" : newString.substring(0, newString.length() - 1), j, k, templateData);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                } else if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods() != null && ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods().size() > 0) {
                    StringBuilder builder = new StringBuilder();
                    String newString = "";
                    // Regular entries are joined whenever spu_code is non-null, even when it is
                    // empty: codes "" and "X" build ",X," and, after the cut, ",X".
                    for (int m = 0; m < ((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods().size(); m++) {
                        if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods().get(m).getSpu_code() != null) {
                            builder.append(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getGoods().getGoods().get(m).getSpu_code());
                            builder.append(",");
                        }

                    }
                    newString = builder.toString();
                    getNavImgNewProductLists(newGoodsList, TextUtils.isEmpty(newString) ? "" : newString.substring(0, newString.length() - 1));
                }
                // The nav's own link: id is preferred over a non-empty spu_code as the value, and
                // page_name over name as the title. A nav without a link gives its tab row no
                // link.
                NewOleLinkToBean mOleLinkToBean = new NewOleLinkToBean();
                if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink() != null) {
                    mOleLinkToBean.setPageType(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getType());

                    if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData() != null) {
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

                        if (((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getPage_name() != null) {
                            mOleLinkToBean.setTitle(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getPage_name());
                        } else {
                            mOleLinkToBean.setTitle(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getLink().getData().getName());
                        }
                    }

                    newGoodsFloorListBean.setNewLinkTo(mOleLinkToBean);
                }

                // Index of the nav inside the tab, 0 or 1 given the cap above.
                newGoodsFloorListBean.setI(k);
                newGoodsFloorListBean.setShowStyle(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getShowStyle());
                // The still-empty goods list is attached now; the request callbacks append into
                // this same list object and then notify mAdapter, so the tab fills in after the
                // row is on screen.
                newGoodsFloorListBean.setNewGoodsList(newGoodsList);
                newGoodsFloorListBean.setImg(((NewMarketFloorData) templateData.getData().get(j)).getNavs().get(k).getImg());
                newGoodsFloorList.add(newGoodsFloorListBean);
            }
            newFloorListBean.setData(newGoodsFloorList);
            newFloorList.add(newFloorListBean);
        }
        // Setting the title after the add still reaches the added tab, since the list holds this
        // same object; when the entry has no navs the tab is discarded with its title.
        newFloorListBean.setTabTitle(((NewMarketFloorData) templateData.getData().get(j)).getTitle());
    }





    /**
     * @param productBeanlist 商品集合
     * @param spucodelist     商品id集合
     * @des 列表数据 新商品类型
     */
    private void getNavNewUserImgProductList(List<NewFloorListBean.NewGoodsList> productBeanlist,
                                             String spucodelist, int i, int j, NewMarketComponentsData templateBean) {
        // Point-goods search for one nav, page 1 with 20 results, using the shop id, city, appoint
        // type and coordinates held by BaseApplication. Here i is the component entry index and j
        // the nav index, the opposite letters to those GoodsNavDetailData uses. Matching items
        // become type 3 beans without prices, and the success handler then continues to the nav's
        // presale or regular goods.
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(), BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(), 1, 20, "", "", "", spucodelist, 0, 0, true, new BaseRequestCallback<NewSearchProductListResponseData>() {


            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base fragment through addDisposable, as in
                // every product request here.
                addDisposable(d);
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData data) {
                // Success needs the return code "00000" and a data block; an item with its
                // product, goods or shop part missing still yields a bean carrying only the parts
                // that are present.
                if (data != null && "00000".equals(data.getReturncode()) && data.getData() != null ) {
                    if (data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                        for (int i = 0; i < data.getData().getItems().size(); i++) {
                            NewSearchProductItemData bean = data.getData().getItems().get(i);
                            NewFloorListBean.NewGoodsList mDataBean = new NewFloorListBean.NewGoodsList();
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
                                    // A point amount of 0 is shown as an empty string rather than
                                    // "0", and a null point value is likewise shown as empty.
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
                                    // Delivery tag mapping used by every product builder in this
                                    // class: CITY_DELIVERY becomes "cityDistribution",
                                    // FAST_DELIVERY becomes "velocity" and any other tag an empty
                                    // string. Here a null tag leaves the field unset.
                                    if (goods.getAppointTag() != null) {
                                        if (goods.getAppointTag().equals("CITY_DELIVERY")) {
                                            mDataBean.setDisProperCheckBoxGroup("cityDistribution");
                                        } else if (goods.getAppointTag().equals("FAST_DELIVERY")) {
                                            mDataBean.setDisProperCheckBoxGroup("velocity");
                                        }else{
                                            mDataBean.setDisProperCheckBoxGroup("");
                                        }
                                    }
                                    // The goods only report a stock flag, so an in-stock item gets
                                    // a sellable count of 1 and an out-of-stock item keeps the
                                    // bean's default count.
                                    if (goods.getStockState()) {
                                        mDataBean.setSellableCount(1);
                                    }
                                }
                                if(shop!=null) {
                                    mDataBean.setShopCode(shop.getShopCode());
                                }
                                // Point-search beans get type 3, presale beans type 1 and
                                // regular-search beans type 0 across these builders; the row
                                // adapters receive beans of mixed types in one list.
                                mDataBean.setType(3);
                            }
                            productBeanlist.add(mDataBean);
                        }
                    }
                    // Only a successful reply notifies here; the continuation below runs after any
                    // reply that reaches onSuccess.
                    mAdapter.notifyDataSetChanged();
                }
                // Presale goods take precedence. Their callback requests the regular goods itself,
                // so along this path the regular goods are requested from one place only.
                if (templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().size() > 0) {
                    StringBuilder goodsIdsstr = new StringBuilder();
                    for (int l = 0; l < templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().size(); l++) {
                        if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(l).getSpuCode())) {
                            goodsIdsstr.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(l).getId() + "_" + templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(l).getGoodsId());
                            goodsIdsstr.append(",");
                        }
                    }
                    String debug1 = goodsIdsstr.toString();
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
        // Presale search for one nav, keyed by the "id_goodsId" list. A state code of 0 counts as
        // success; each item becomes a type 1 bean with the origin price as market price and the
        // activity price as member price. The adapter is notified whatever the reply, and the
        // nav's regular goods are then requested into the same list.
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
                    // Items are read only when the state code is 0 and the data list is non-empty;
                    // otherwise nothing is appended but the steps after the block still run.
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
                                // Stock is copied as the sellable count only when positive;
                                // otherwise the bean keeps its default.
                                if (data.getData().get(i).getStock() > 0) {
                                    mDataBean.setSellableCount(data.getData().get(i).getStock());
                                }
                                mDataBean.setActivityId(data.getData().get(i).getActivityId() + "");
                                mDataBean.setSpuCode(data.getData().get(i).getSpuCode() + "");
                                mDataBean.setGoodsId(data.getData().get(i).getGoodsId() + "");
                                if (data.getData().get(i).getPromotionLabel() != null && data.getData().get(i).getPromotionLabel().size() > 0) {
                                    // Only the first promotion label is kept.
                                    mDataBean.setPromotionLabel(data.getData().get(i).getPromotionLabel().get(0));
                                }
                                productBeanlist.add(mDataBean);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Runs after an empty or failed-state reply as well, so the regular goods still
                // load when the presale search returns nothing.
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
        // Last step of a nav's chain: a regular search, page 1 with up to 100 results. Each item
        // becomes a type 0 bean with the goods price as market price and the sale price as member
        // price, and the adapter is notified whatever the reply.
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
                // The reply counts only with the return code "00000" and at least one item; an
                // empty or failed reply appends nothing.
                if (data != null && "00000".equals(data.getReturncode()) && data.getData() != null && (data.getData().getItems() != null && data.getData().getItems().size() > 0)) {

                    for (int i = 0; i < data.getData().getItems().size(); i++) {
                        NewFloorListBean.NewGoodsList mDataBean = new NewFloorListBean.NewGoodsList();
                        if (data.getData().getItems().get(i).getProduct() != null && data.getData().getItems().get(i).getProduct().getImages() != null && data.getData().getItems().get(i).getProduct().getImages().size() > 0)
                            mDataBean.setImgUrl(data.getData().getItems().get(i).getProduct().getImages().get(0));
                        mDataBean.setName(data.getData().getItems().get(i).getProduct().getName());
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
     * Delivery-position gate for a classNav entry: a COUNTRY_DELIVERY shop keeps only entries
     * placed "national", a CITY_DELIVERY shop keeps "city" or "national", and a shop with any
     * other appoint type keeps every entry. For the first two types an entry with an empty
     * position is dropped.
     */
    public void GoodsInfoNavData(NewMarketComponentsData templateBean, int i,
                                 List<NewFloorListBean.NewFloorList> floorBeanList,boolean ddquery) {
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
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
        // Channel gate: an entry with a non-empty channel list goes on only when
        // StringUtils.useList(channel, 3) returns false, and an entry without channels goes on
        // unchecked.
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
        // Date gate, first of the three tests applied to each classNav entry in the order date,
        // channel, position. With both start and end set, the entry goes on only when
        // Morethanpredate is false for the start and true for the end; if either bound is missing
        // or empty, no date test applies.
        if (templateBean.getData().get(i).getDatePicker() != null && !StringUtils.isNullOrEmpty(templateBean.getData().get(i).getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(templateBean.getData().get(i).getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(templateBean.getData().get(i).getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(templateBean.getData().get(i).getDatePicker().getEnd())) {
                GoodsListNavData(templateBean, i, floorBeanList,ddquery);
            }
        } else {
            GoodsListNavData(templateBean, i, floorBeanList,ddquery);
        }
    }




    /**
     * Turns every rank entry into a nav bean with its image and link, taking all entries rather
     * than the first three as TopInfoData does. The link value prefers id over spu_code and the
     * title prefers name over page_name; an entry without link data still gets an empty link
     * object.
     */
    public void TopShowaDta(NewMarketComponentsData TopcomponentsData, List<MarketIndexDataResopnse.navListDataBean> navListData) {
        for (int j = 0; j < TopcomponentsData.getData().size(); j++) {
            NewOleLinkToBean linkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.navListDataBean navListDataBean = new MarketIndexDataResopnse.navListDataBean();
            if (TopcomponentsData.getData().get(j).getLink() != null && TopcomponentsData.getData().get(j).getLink().getData() != null) {

                linkToBean.setPageType(TopcomponentsData.getData().get(j).getLink().getType());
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
     * Position gate for the rank component as a whole, with the rules used by every position gate
     * here: national only for country delivery, city or national for city delivery, any position
     * otherwise.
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
     * Channel gate for the rank component: no channels lets it through, otherwise
     * StringUtils.useList(channel, 3) must be false.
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
     * Date gate for the rank component and the outermost of its three tests; pressNewData calls
     * only this one, which leads to the channel gate, then the position gate, then TopShowaDta.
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
        // Requests page 1 of member classroom activities, 10 per page, for the entered shop's
        // city. pressNewData starts it from the memberClass branch and reads activityInfoList
        // straight after, before the reply can have arrived.
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", 1);
        params.put("per_page", 10);
        params.put("city_code", BaseApplication.getInstance().fetchEnterShopCityId());
        ServiceManger.getInstance().getMemberClassroomList(params, new BaseRequestCallback<MemberClassroomActivityResponse>() {
            @Override
            public void onSuccess(MemberClassroomActivityResponse response) {
                // A new list is assigned instead of clearing the old one, because pressNewData may
                // already have attached the previous list object to a floor bean; clearing it
                // would also empty the activities shown by that row.
                activityInfoList = new ArrayList<>();
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    // The reply's items are taken as they come; a reply without a 200 state or
                    // without data leaves the empty list set above.
                    activityInfoList = response.getData().getItems();
                }
                // The first load built its floors before this list arrived, so it left the member-class floor out: the
                // reply adds it before the footer and tells the adapter, as the home page's reply does.
                if (mAdapter != null && floorBean != null && activityInfoList != null && !activityInfoList.isEmpty() && mAdapter.getDataItems().size() > 0
                        && (floorBean.getMemberClassroomActivityList() == null || floorBean.getMemberClassroomActivityList().isEmpty())) {
                    floorBean.setMemberClassroomActivityList(activityInfoList);
                    MarketIndexDataResopnse.TemplateBean floorData = new MarketIndexDataResopnse.TemplateBean();
                    floorData.setFloor(floorBean);
                    NewFloorItem floor = new NewFloorItem();
                    floor.setType(HomeNewMemberClassAdapter.HOME_NEW_MEMBER);
                    floor.setData(floorData);
                    // The new row goes right before the footer, which is the last item: with
                    // header, banner and footer at indexes 0 to 2 it is inserted at index 2 and
                    // the footer moves to 3.
                    mAdapter.getDataItems().add(mAdapter.getDataItems().size() - 1, floor);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String message) {
                super.onFailed(message);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Starts the product chain for one commodity entry. The first non-empty goods kind decides
     * where it begins: integral goods go to the point search, presale goods to the presale search
     * and regular goods to the regular search, with the earlier steps continuing to the later
     * kinds themselves. All results land in productBeanlist, the list the row already holds.
     */
    public void CommodityGoodsDetailShowData(NewMarketComponentsData newMarketComponentsData, NewMarketFloorData newMarketFloorData, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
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
            constugoodsSpucode1 = TextUtils.isEmpty(constugoodsSpucode1) ? "" : constugoodsSpucode1.substring(0, constugoodsSpucode1.length() - 1);
            getNewUserProductList(productBeanlist, constugoodsSpucode1, newMarketFloorData);
        } else if (newMarketFloorData.getGoods().getPresaleGoods() != null && newMarketFloorData.getGoods().getPresaleGoods().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < newMarketFloorData.getGoods().getPresaleGoods().size(); i++) {
                if (!StringUtils.isNullOrEmpty(newMarketFloorData.getGoods().getPresaleGoods().get(i).getSpuCode())) {
                    // Presale keys are "id_goodsId" pairs, included only for entries whose spuCode
                    // is non-empty, as in the other presale builders.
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
                // Regular codes are joined whenever spu_code is non-null, so an empty code still
                // contributes a comma-separated empty slot.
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
     * Applies the per-entry date gate and starts each passing entry's chain into the one list
     * shared by the whole commodity row. Replies append in the order they arrive, so products of
     * different entries can interleave instead of following entry order.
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
     * Component-level gates for a commodity row in the order date, channel, position; each entry
     * then gets its own date test inside CommodityGoodsDetailData. A component with no complete
     * window goes straight to the channel test.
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

    /**
     * Channel gate for a commodity component, with the same useList(channel, 3) rule as the other
     * channel gates.
     */
    public void CommodityGoodsListData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        if (newMarketComponentsData.getChannel() != null && newMarketComponentsData.getChannel().size() > 0) {
            if (!StringUtils.useList(newMarketComponentsData.getChannel(), 3)) {
                CommodityGoodsInfoData(newMarketComponentsData, productBeanlist);
            }
        } else {
            CommodityGoodsInfoData(newMarketComponentsData, productBeanlist);
        }
    }

    /**
     * Position gate for a commodity component: national for a country-delivery shop, city or
     * national for a city-delivery shop, any position otherwise.
     */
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
     * Adds one merchant entry as an image bean. When the link data has an id, its name and id go
     * onto the bean as name and store id; otherwise a store_id, if present, goes onto the link.
     * The link title prefers a non-empty page_name over name, and the link object is attached even
     * when the entry has no link data, in which case it carries nothing.
     */
    public void MerchantInfoData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ImagesBean> imgProductList, int i) {
        imagesBean = new MarketIndexDataResopnse.ImagesBean();
        mOleLinkToBean = new NewOleLinkToBean();
        imagesBean.setImgUrl(newMarketComponentsData.getData().get(i).getImg());
        if (newMarketComponentsData.getData().get(i).getLink() != null && newMarketComponentsData.getData().get(i).getLink().getData() != null) {
            if (newMarketComponentsData.getData().get(i).getLink().getData().getId() != null) {
                imagesBean.setName(newMarketComponentsData.getData().get(i).getLink().getData().getName());
                imagesBean.setStoreId(newMarketComponentsData.getData().get(i).getLink().getData().getId());
            } else if (newMarketComponentsData.getData().get(i).getLink().getData().getStore_id() != null) {
                mOleLinkToBean.setStore_id(newMarketComponentsData.getData().get(i).getLink().getData().getStore_id());
            }
            if (!StringUtils.isNullOrEmpty(newMarketComponentsData.getData().get(i).getLink().getData().getPage_name())) {
                mOleLinkToBean.setTitle(newMarketComponentsData.getData().get(i).getLink().getData().getPage_name());

            } else {
                mOleLinkToBean.setTitle(newMarketComponentsData.getData().get(i).getLink().getData().getName());

            }

        }
        imagesBean.setNewLinkTo(mOleLinkToBean);
        imgProductList.add(imagesBean);
    }

    /**
     * Starts the product chain for an imageAds component from its component-level goods rather
     * than from per-entry data. Integral goods lead to getNewUserImgProductList, presale goods to
     * getImgPreGoodsProductList and regular goods to getImgNewProductLists, each appending into
     * the list the row already holds.
     */
    public void GoodsDetailData(NewMarketComponentsData newMarketComponentsData, List<MarketIndexDataResopnse.ProductBean> imgProductList) {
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
    /**
     * Presale search for an imageAds row, building type 1 beans as the nav version does. The
     * adapter is notified whatever the reply, and the component's regular goods are then requested
     * into the same list.
     */
    private void getImgPreGoodsProductList(final List<MarketIndexDataResopnse.ProductBean> productBeanlist2, String constugoodsSpucode, final NewMarketComponentsData newMarketComponentsData) {
        ServiceManger.getInstance().getYsGoodsNewSeach(constugoodsSpucode, new BaseRequestCallback<PreGoodsBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean result) {
                // State code 0 and at least one item are needed before anything is appended.
                if (result != null && result.getStateCode() == 0 && result.getData() != null && result.getData().size() > 0) {
                    for (int i = 0; i < result.getData().size(); i++) {
                        MarketIndexDataResopnse.ProductBean productBean = new MarketIndexDataResopnse.ProductBean();
                        productBean.setImgUrl(result.getData().get(i).getGoodsPic());
                        productBean.setName(result.getData().get(i).getGoodsName());
                        productBean.setMarketPrice(result.getData().get(i).getOriginPrice() + "");
                        productBean.setMemberPrice(result.getData().get(i).getActivityPrice() + "");
                        productBean.setPoint_amount("");
                        productBean.setPoint_value("");
                        productBean.setType(1);
                        productBean.setDisProperCheckBoxGroup("");
                        if (result.getData().get(i).getStock() > 0) {
                            productBean.setSellableCount(result.getData().get(i).getStock());
                        }
                        productBean.setActivityId(result.getData().get(i).getActivityId() + "");
                        productBean.setSpuCode(result.getData().get(i).getSpuCode() + "");
                        productBean.setGoodsId(result.getData().get(i).getGoodsId() + "");

                        if (result.getData().get(i).getPromotionLabel() != null && result.getData().get(i).getPromotionLabel().size() > 0) {
                            productBean.setPromotionLabel(result.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist2.add(productBean);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Regular goods load even when the presale reply was empty or failed its state
                // test.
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

            @Override
            public void onFailed(String message) {

            }
        });
    }







    //获取特殊楼层商品列表
    private void getImgNewProductLists(final List<MarketIndexDataResopnse.ProductBean>productBeanlist,String pSpuCodes,final NewMarketComponentsData templateBean) {
        // Regular search for an imageAds row, page 1 with up to 100 results, closing that row's
        // chain. The adapter is notified whatever the reply.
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
                // The reply counts only with the return code "00000" and at least one item.
                if ( s != null && "00000".equals(s.getReturncode()) && s.getData() != null
                        && s.getData().getItems() != null && s.getData().getItems().size() > 0){
                    for (int i = 0; i < s.getData().getItems().size(); i++) {
                            // Null items are skipped, and the product, goods and shop parts are
                            // each read only when present, so a partial item still yields a bean
                            // with the parts it has.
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
                                bean.setType(0);
                                if(s.getData().getItems().get(i).getProductShop()!=null){
                                    bean.setShopCode(s.getData().getItems().get(i).getProductShop().getShopCode());
                                }
                                productBeanlist.add(bean);
                            }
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


    //获取特殊楼层积分商品
    private void getNewUserImgProductList(final List<MarketIndexDataResopnse.ProductBean>productBeanlist, String pSpuCodes,final NewMarketComponentsData templateBean) {
        // Point search for an imageAds row, page 1 with 20 results, building type 3 beans without
        // prices. The adapter is notified only after a successful reply, while the presale or
        // regular continuation below runs after any reply that reaches onSuccess.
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
                // Success needs the return code "00000" and a data block; the item loop then also
                // needs a non-empty item list.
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
                                    bean.setMemberPrice(null);
                                    bean.setMarketPrice(null);
                                    bean.setPromotionRuleNameList(goods.getPromotionTags());
                                    // A null delivery tag leaves the delivery field unset rather
                                    // than empty.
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
                                bean.setType(3);
                            }
                            productBeanlist.add(bean);
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

                // Presale goods come next when present, otherwise regular goods; the presale
                // callback requests the regular goods itself, so the two are not both started
                // here.
                if(templateBean.getGoods().getPresaleGoods()!=null && templateBean.getGoods().getPresaleGoods().size()>0){
                    StringBuilder shopCodeString = new StringBuilder();
                    for (int i = 0; i < templateBean.getGoods().getPresaleGoods().size(); i++) {
                        if(!StringUtils.isNullOrEmpty(templateBean.getGoods().getPresaleGoods().get(i).getSpuCode())){
                            shopCodeString.append(templateBean.getGoods().getPresaleGoods().get(i).getId()+"_"+templateBean.getGoods().getPresaleGoods().get(i).getGoodsId());
                            shopCodeString.append(",");
                        }
                    }
                    String productIds = shopCodeString.toString();
                    productIds = TextUtils.isEmpty(productIds) ? "" : productIds.substring(
                            0, productIds.length() - 1);
                    getImgPreGoodsProductList(productBeanlist,productIds,templateBean);
                }else if ( templateBean.getGoods().getGoods() != null&& templateBean.getGoods().getGoods().size() > 0) {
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
        // Regular search for a commodity entry, page 1 with up to 100 results; each item becomes a
        // type 0 bean and the adapter is notified whatever the reply. It ends that entry's chain.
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
                // The reply counts only with the return code "00000" and at least one item.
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
        // Presale search for a commodity entry: builds type 1 beans, notifies the adapter whatever
        // the reply, then requests the entry's regular goods into the same list.
        ServiceManger.getInstance().getYsGoodsNewSeach(probuctIds, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean preGoodsBean) {
                // State code 0 and a non-empty data list are needed before any bean is built.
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
                        if(preGoodsBean.getData().get(i).getStock()>0){
                            bean.setSellableCount(preGoodsBean.getData().get(i).getStock());
                        }
                        bean.setActivityId(preGoodsBean.getData().get(i).getActivityId()+"");
                        bean.setSpuCode(preGoodsBean.getData().get(i).getSpuCode()+"");
                        bean.setGoodsId(preGoodsBean.getData().get(i).getGoodsId()+"");
                        if (preGoodsBean.getData().get(i).getPromotionLabel() != null && preGoodsBean.getData().get(i).getPromotionLabel().size()>0) {
                            bean.setPromotionLabel(preGoodsBean.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(bean);
                    }
                }
                mAdapter.notifyDataSetChanged();

                // Runs after an empty or failed-state reply too, so the regular goods still load.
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




    /**
     * 新人商品列表，加载完成后继续加载预售或普通商品
     *
     * @param productBeanlist
     * @param goodsIds
     * @param templateBean
     */
    private void getNewUserProductList(List<MarketIndexDataResopnse.ProductBean> productBeanlist, String goodsIds, NewMarketFloorData templateBean) {
        // Point search for a commodity entry, page 1 with 20 results, using the shop, city,
        // appoint type and coordinates held by BaseApplication like every product search here.
        ServiceManger.getInstance().getPointSeach(
                BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", goodsIds, 0, 0, true,
                new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData data) {
                        // Items are appended to the list, which other floors may share. onFailed
                        // leaves it as it was and stops the chain below.
                        if (data != null) {
                            if ("00000".equals(data.getReturncode())) {

                                if (data.getData() != null && data.getData().getItems() != null && data.getData().getItems().size() > 0) {
                                    for (int j = 0; j < data.getData().getItems().size(); j++) {
                                        NewSearchProductItemData content = (NewSearchProductItemData) data.getData().getItems().get(j);
                                        MarketIndexDataResopnse.ProductBean postBean = new MarketIndexDataResopnse.ProductBean();
                                        if(content!=null){
                                            NewProductInfoProductData product = content.getProduct();
                                            NewProductInfoGoodsData goods = content.getGoods();
                                            NewProductInfoShopData productShop = content.getProductShop();
                                            if (product != null) {
                                                if (product.getImages() != null && product.getImages().size() > 0) {
                                                    postBean.setImgUrl(product.getImages().get(0));
                                                }
                                                postBean.setName(product.getName());
                                                postBean.setProductId(product.getProductId());
                                                /**标签**/
                                                postBean.setTag(product.getTagImage());
                                                postBean.setSpuCode(product.getSpuCode());
                                            }
                                            if(goods!=null){
                                                postBean.setGoodsId(goods.getGoodsId());
                                                // A non-zero point amount is shown as its number and
                                                // zero as an empty string; a null point value also
                                                // becomes empty. Both prices are set to null for
                                                // these beans.
                                                if (goods.getPointAmount() != 0) {
                                                    postBean.setPoint_amount(goods.getPointAmount() + "");

                                                } else {
                                                    postBean.setPoint_amount("");
                                                }
                                                if (goods.getPointValue() != null) {
                                                    postBean.setPoint_value(goods.getPointValue() + "");

                                                } else {
                                                    postBean.setPoint_value("");
                                                }
                                                postBean.setMemberPrice(null);
                                                postBean.setMarketPrice(null);
                                                postBean.setPromotionRuleNameList(goods.getPromotionTags());

                                                if(goods.getAppointTag()!=null){
                                                    if(goods.getAppointTag().equals("CITY_DELIVERY")){
                                                        postBean.setDisProperCheckBoxGroup("cityDistribution");
                                                    }else if(goods.getAppointTag().equals("FAST_DELIVERY")){
                                                        postBean.setDisProperCheckBoxGroup("velocity");
                                                    }else{
                                                        postBean.setDisProperCheckBoxGroup("");
                                                    }
                                                }

                                                //商品是否有库存
                                                if (goods.getStockState()) {
                                                    postBean.setSellableCount(1);
                                                }
                                            }
                                            if(productShop!=null){
                                                postBean.setShopCode(productShop.getShopCode());
                                            }
                                            postBean.setType(3);
                                        }

                                        productBeanlist.add(postBean);
                                    }

                                }
                            }
                        }

                        mAdapter.notifyDataSetChanged();
                        // Presale goods take priority over regular goods; only one of the two
                        // requests starts here, and the presale callback adds the regular goods
                        // afterwards.
                        if (templateBean.getGoods().getPresaleGoods() != null && templateBean.getGoods().getPresaleGoods().size() > 0) {
                            StringBuilder preGoodsIds = new StringBuilder();
                            for (int j = 0; j < templateBean.getGoods().getPresaleGoods().size(); j++) {
                                // Entries without a spuCode are skipped even though the key itself
                                // is built from id and goodsId.
                                if (StringUtils.isNullOrEmpty(templateBean.getGoods().getPresaleGoods().get(j).getSpuCode())) {
                                    continue;
                                } else {
                                    preGoodsIds.append(templateBean.getGoods().getPresaleGoods().get(j).getId() + "_" + templateBean.getGoods().getPresaleGoods().get(j).getGoodsId());
                                    preGoodsIds.append(",");
                                }

                            }
                            String newPregIds = preGoodsIds.toString();
                            if (TextUtils.isEmpty(newPregIds)) {
                                newPregIds = "";
                            } else {
                                newPregIds = newPregIds.substring(0, newPregIds.length() - 1);
                            }
                            getPreProductList(productBeanlist, newPregIds, templateBean);
                        } else {
                            // Reached only when there are no presale goods; the regular search
                            // then closes the chain.
                            if (templateBean.getGoods().getGoods() != null && templateBean.getGoods().getGoods().size() > 0) {

                                StringBuilder goodsIds = new StringBuilder();
                                for (int j = 0; j < templateBean.getGoods().getGoods().size(); j++) {
                                    if (templateBean.getGoods().getGoods().get(j).getSpu_code() != null) {
                                        goodsIds.append(templateBean.getGoods().getGoods().get(j).getSpu_code());
                                        goodsIds.append(",");
                                    }
                                }
                                String newgoIds = goodsIds.toString();
                                if (TextUtils.isEmpty(newgoIds)) {
                                    newgoIds = "";
                                } else {
                                    newgoIds = newgoIds.substring(0, newgoIds.length() - 1);
                                }
                                getNewProductLists(productBeanlist, newgoIds, templateBean);
                            }
                        }
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
    }


    /*商品信息*/
    public void GoodsInfoData(NewMarketComponentsData templateBeans, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        // Position gate for an imageAds component: national for a country-delivery shop, city or
        // national for a city-delivery shop, any position otherwise; an empty position is dropped
        // for the first two types.
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(templateBeans.getPosition())) {
                if (templateBeans.getPosition().equals("national")) {
                    GoodsDetailData(templateBeans, productBeanlist);
                }
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(templateBeans.getPosition())) {
                if (templateBeans.getPosition().equals("city") || templateBeans.getPosition().equals("national")) {
                    GoodsDetailData(templateBeans, productBeanlist);
                }
            }
        } else {
            GoodsDetailData(templateBeans, productBeanlist);
        }
    }

    /*商品列表*/
    public void GoodsListData(NewMarketComponentsData templateBeans, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        /*按渠道展示*/
        if (templateBeans.getChannel() != null && templateBeans.getChannel().size() > 0) {
            // A non-empty channel list lets the component through only when
            // StringUtils.useList(channel, 3) is false.
            if (!StringUtils.useList(templateBeans.getChannel(), 3)) {
                GoodsInfoData(templateBeans, productBeanlist);
            }
        } else {
            GoodsInfoData(templateBeans, productBeanlist);
        }
    }

    /*商品数据*/
    public void GoodsData(NewMarketComponentsData templateBeans, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        /*按时间段展示-开始时间与结束时间*/
        if (templateBeans.getDatePicker() == null || StringUtils.isNullOrEmpty(templateBeans.getDatePicker().getStart()) || StringUtils.isNullOrEmpty(templateBeans.getDatePicker().getEnd())) {
            // With no date picker or a missing start or end there is no window, so the component
            // moves straight on to the channel gate.
            GoodsListData(templateBeans, productBeanlist);
        } else {
            /*判断是否在开始时间之后*/
            if (!DateTimeUtil.Morethanpredate(templateBeans.getDatePicker().getStart())) {
                /*判断是否在结束时间之前*/
                if (DateTimeUtil.Morethanpredate(templateBeans.getDatePicker().getEnd())) {
                    GoodsListData(templateBeans, productBeanlist);
                }
            }
        }
    }

    /*图片详情*/
    public void PictureInfoData(NewMarketComponentsData templateBeans, NewFloorItem floorItem, int i) {
        // Fills floorItem with one ad entry: the image goes into a PanicBugImageBean, the link, if
        // any, into the template data, and both are wrapped in the iconBean field. Unlike the rows
        // built in pressNewData, the link value prefers spu_code over id, and the title falls back
        // from page_name to name to an empty string.
        mOleLinkToBean = new NewOleLinkToBean();
        iconBean = new MarketIndexDataResopnse.TemplateBean();
        panicBugImageBean = new MarketIndexDataResopnse.PanicBugImageBean();
        templateData = new MarketIndexDataResopnse.TemplateData();


        // The image is set before the link check, so an entry without a link still yields a row
        // showing its image.
        panicBugImageBean.setImgUrl(templateBeans.getData().get(i).getImg());
        templateData.setPanicBugImg(panicBugImageBean);

        if (templateBeans.getData().get(i).getLink() != null) {
            mOleLinkToBean.setPageType(templateBeans.getData().get(i).getLink().getType());
            if (templateBeans.getData().get(i).getLink().getData() != null) {
                // spu_code wins when non-null, even if empty; id is used only when spu_code is
                // null and id is non-empty.
                if (templateBeans.getData().get(i).getLink().getData().getSpu_code() != null) {
                    mOleLinkToBean.setValue(templateBeans.getData().get(i).getLink().getData().getSpu_code());
                } else {
                    if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getLink().getData().getId())) {
                        mOleLinkToBean.setValue(templateBeans.getData().get(i).getLink().getData().getId());
                    }
                }
                if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getLink().getData().getPage())) {
                    mOleLinkToBean.setPage(templateBeans.getData().get(i).getLink().getData().getPage());
                }
                if (templateBeans.getData().get(i).getLink().getData().getStore_id() != null) {
                    mOleLinkToBean.setStore_id(templateBeans.getData().get(i).getLink().getData().getStore_id());
                }
                if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getLink().getData().getPage_name())) {
                    mOleLinkToBean.setTitle(templateBeans.getData().get(i).getLink().getData().getPage_name());
                } else if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getLink().getData().getName())) {
                    mOleLinkToBean.setTitle(templateBeans.getData().get(i).getLink().getData().getName());
                } else {
                    mOleLinkToBean.setTitle("");
                }
            }
            // The link is attached only when the entry has one; a link without data still carries
            // its page type.
            templateData.setNewLinkTo(mOleLinkToBean);
        }

        iconBean.setData(templateData);
        floorItem.setData(iconBean);
    }

    /*图片列表*/
    public void PictureListData(NewMarketComponentsData templateBeans, NewFloorItem floorItem, int i) {
        // Position gate for one ad entry; when it rejects the entry, floorItem keeps no data and
        // pressNewData leaves the row out.
        if ("COUNTRY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType())) {
            if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getPosition())) {
                if (templateBeans.getData().get(i).getPosition().equals("national")) {
                    PictureInfoData(templateBeans, floorItem, i);
                }
            }
        } else if ("CITY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType())) {
            if (!StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getPosition())) {
                if (templateBeans.getData().get(i).getPosition().equals("city") || templateBeans.getData().get(i).getPosition().equals("national")) {
                    PictureInfoData(templateBeans, floorItem, i);
                }
            }
        } else {
            PictureInfoData(templateBeans, floorItem, i);
        }
    }

    /*图片数据*/
    public void PictureData(NewMarketComponentsData templateBeans, NewFloorItem floorItem, int i) {
        /*按时间段展示-开始时间与结束时间*/
        if (templateBeans.getData().get(i).getDatePicker() == null || StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getDatePicker().getStart()) || StringUtils.isNullOrEmpty(templateBeans.getData().get(i).getDatePicker().getEnd())) {
            // An entry without a complete date window goes straight to the position gate.
            // pressNewData applies the same window test before calling here.
            PictureListData(templateBeans, floorItem, i);
        } else {
            /*判断是否在开始时间之后、结束时间之前*/
            if (!DateTimeUtil.Morethanpredate(templateBeans.getData().get(i).getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(templateBeans.getData().get(i).getDatePicker().getEnd())) {
                PictureListData(templateBeans, floorItem, i);
            } else {
                // Outside the window floorItem is left without data, which is what pressNewData
                // tests before adding the row.
                iconBean = null;
            }
        }
    }

    /*banner图数据*/
    public void BannerData(NewMarketComponentsData bannerData, int listSize, List<MarketIndexDataResopnse.ImagesBean> banlist, int i) {
        /*按城市展示*/
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            // Position gate for one slide entry, with the same rules as the other position gates,
            // before BannerInfoData applies the date gate and builds the image bean.
            if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getPosition()) && bannerData.getData().get(i).getPosition().equals("national")) {
                BannerInfoData(bannerData, listSize, banlist, i);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getPosition())) {
                if (bannerData.getData().get(i).getPosition().equals("city") || bannerData.getData().get(i).getPosition().equals("national")) {
                    /*Banner图信息*/
                    BannerInfoData(bannerData, listSize, banlist, i);
                }
            }
        } else {
            BannerInfoData(bannerData, listSize, banlist, i);
        }
    }

    /*banner图列表*/
    public void BannerInfoData(NewMarketComponentsData bannerData, int listSize, List<MarketIndexDataResopnse.ImagesBean> banlist, int i) {
        /*按时间段展示-开始时间与结束时间*/
        if (bannerData.getData().get(i).getDatePicker() == null || StringUtils.isNullOrEmpty(bannerData.getData().get(i).getDatePicker().getStart()) || StringUtils.isNullOrEmpty(bannerData.getData().get(i).getDatePicker().getEnd())) {
            // Both branches build the same bean; the second one runs only when Morethanpredate is
            // false for the start and true for the end. The link value prefers spu_code over id
            // and the title prefers name over page_name.
            NewOleLinkToBean mOleLinkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();

            imagesBean.setImgUrl(bannerData.getData().get(i).getImg());
            if (bannerData.getData().get(i).getLink() != null) {
                mOleLinkToBean.setPageType(bannerData.getData().get(i).getLink().getType());
                if (bannerData.getData().get(i).getLink().getData() != null) {
                    // spu_code wins whenever it is non-null; a non-empty id is the fallback.
                    if (bannerData.getData().get(i).getLink().getData().getSpu_code() != null) {
                        mOleLinkToBean.setValue(bannerData.getData().get(i).getLink().getData().getSpu_code());
                    } else {
                        if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getId())) {
                            mOleLinkToBean.setValue(bannerData.getData().get(i).getLink().getData().getId());
                        }
                    }
                    if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getPage())) {
                        mOleLinkToBean.setPage(bannerData.getData().get(i).getLink().getData().getPage());
                    }
                    // The title falls back to page_name when name is empty, which may itself be
                    // null.
                    if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getName())) {
                        mOleLinkToBean.setTitle(bannerData.getData().get(i).getLink().getData().getName());
                    } else {
                        mOleLinkToBean.setTitle(bannerData.getData().get(i).getLink().getData().getPage_name());
                    }
                    if (bannerData.getData().get(i).getLink().getData().getStore_id() != null) {
                        mOleLinkToBean.setStore_id(bannerData.getData().get(i).getLink().getData().getStore_id());
                    }
                }
            }
            // listSize is bannercount from pressNewData, counted before any gate rather than the
            // length of banlist: with two slide entries where the first is filtered out, the
            // surviving entry still gets 2.
            imagesBean.setSize(listSize);
            imagesBean.setNewLinkTo(mOleLinkToBean);
            banlist.add(imagesBean);
        } else {
            /*判断是否在开始时间之后*/
            if (!DateTimeUtil.Morethanpredate(bannerData.getData().get(i).getDatePicker().getStart())) {
                /*判断是否在结束时间之前*/
                if (DateTimeUtil.Morethanpredate(bannerData.getData().get(i).getDatePicker().getEnd())) {
                    NewOleLinkToBean mOleLinkToBean = new NewOleLinkToBean();
                    MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();

                    imagesBean.setImgUrl(bannerData.getData().get(i).getImg());
                    if (bannerData.getData().get(i).getLink() != null) {
                        mOleLinkToBean.setPageType(bannerData.getData().get(i).getLink().getType());
                        if (bannerData.getData().get(i).getLink().getData() != null) {
                            if (bannerData.getData().get(i).getLink().getData().getSpu_code() != null) {
                                mOleLinkToBean.setValue(bannerData.getData().get(i).getLink().getData().getSpu_code());
                            } else {
                                if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getId())) {
                                    mOleLinkToBean.setValue(bannerData.getData().get(i).getLink().getData().getId());
                                }
                            }
                            if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getPage())) {
                                mOleLinkToBean.setPage(bannerData.getData().get(i).getLink().getData().getPage());
                            }
                            if (!StringUtils.isNullOrEmpty(bannerData.getData().get(i).getLink().getData().getName())) {
                                mOleLinkToBean.setTitle(bannerData.getData().get(i).getLink().getData().getName());
                            } else {
                                mOleLinkToBean.setTitle(bannerData.getData().get(i).getLink().getData().getPage_name());
                            }
                            if (bannerData.getData().get(i).getLink().getData().getStore_id() != null) {
                                mOleLinkToBean.setStore_id(bannerData.getData().get(i).getLink().getData().getStore_id());
                            }
                        }
                    }
                    imagesBean.setSize(listSize);
                    imagesBean.setNewLinkTo(mOleLinkToBean);
                    banlist.add(imagesBean);
                }
            }
        }
    }







    /**
     * 是否是第一次进来
     */


    /**
     * 根据类型处理页面数据
     */
    private void pressNewData(NewMarketResopnse data, boolean saveCache) {
        // Rebuilds the whole row list from a page reply. It starts a fresh list with the header
        // item, walks the components in server order adding at most one row per component, or one
        // per entry for pictures, then handles the floating button and popup once, publishes the
        // search word, appends the footer, optionally caches the reply and swaps the list into the
        // adapter. Any exception ends the rebuild silently, so the adapter keeps its previous
        // rows.
        try{
            List<NewFloorItem> mlists = new ArrayList<NewFloorItem>();
            mlists.clear();
            // 添加header头部
            NewFloorItem headerItem = new NewFloorItem();
            // Type 101 is the header row; setHeader, showHeader and hideHeader reach it as adapter
            // position 0.
            headerItem.setType(101);
            mlists.add(headerItem);

            // With no components the feed holds just the header and the footer, while the floating
            // button, popup and search word below are still handled.
            if (data.getData()!=null&&data.getData().getPage_conf()!=null&&data.getData().getPage_conf().getComponents()!=null&&data.getData().getPage_conf().getComponents().size()>0){
                // Counts slide entries across every slide component of this reply, before any
                // gate, and is passed to BannerData as each entry's size.
                int bannercount=0;
                for (int x=0;x<data.getData().getPage_conf().getComponents().size();x++){
                    NewMarketComponentsData components=data.getData().getPage_conf().getComponents().get(x);
                    Log.e("积分商城楼层:"+components.getKey());
                    //添加真实数据--Banner
                    if ("slide".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        // All entries of one slide component share a single banner row, which is
                        // added only if some entry passed every gate.
                        NewFloorItem bannerItem = new NewFloorItem();
                        List<MarketIndexDataResopnse.ImagesBean> mbannerLists = new ArrayList<MarketIndexDataResopnse.ImagesBean>();
                        for (int y=0;y<components.getData().size();y++){
                            bannerItem.setType(MarketBannerAdapter.MARKET_BANNER_ID);
                            // Incremented for every entry before the member and channel checks, so
                            // entries that are later rejected still use up a number.
                            bannercount++;
                            //只对新人生效字段
                            boolean isTopShow=!(components.getData().get(y).isOnlyNew()
                            &&(!MemberUtils.isLogin()||StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchMemberInfo().new_member_state)||!BaseApplication.getInstance().fetchMemberInfo().new_member_state.equals("NEW")));
                            // An onlyNew entry is shown only to a logged-in member whose
                            // new_member_state is "NEW"; a logged-out user or an empty or
                            // different state hides it. Entries without onlyNew are shown to
                            // everyone.
                            if (isTopShow){
                                //处理渠道
                                if (components.getData().get(y).getChannel()!=null&&components.getData().get(y).getChannel().size()>0){
                                    // Entries with channels pass only when
                                    // StringUtils.useList(channel, 3) is false; entries without
                                    // channels skip this test.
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
                        // Each ad entry becomes a row of its own, so three passing entries give
                        // three consecutive ad rows.
                        for (int y=0;y<components.getData().size();y++){
                            //只对新人生效字段
                            boolean isTopShow=!(components.getData().get(y).isOnlyNew()
                                    &&(!MemberUtils.isLogin()||StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchMemberInfo().new_member_state)||!BaseApplication.getInstance().fetchMemberInfo().new_member_state.equals("NEW")));
                            if (isTopShow){
                                // 是否显示
                                boolean h5Topshow=false;
                                //处理渠道
                                if (components.getData().get(y).getChannel()!=null&&components.getData().get(y).getChannel().size()>0){
                                    // An entry whose channel test fails keeps h5Topshow false and
                                    // is skipped.
                                    if (!StringUtils.useList(components.getData().get(y).getChannel(),3)){
                                        //处理时间显示
                                        if (components.getData().get(y).getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getData().get(y).getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getData().get(y).getDatePicker().getEnd())){
                                            // The window test is written inverted here: hidden
                                            // when Morethanpredate is true for the start or false
                                            // for the end, the exact opposite of the show test the
                                            // helper gates use.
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
                                    // PictureData repeats the date test and applies the position
                                    // gate; the row is kept only if it left data on pictureItem.
                                    PictureData(components, pictureItem, y);
                                    // A rejected entry leaves pictureItem without data, so nothing
                                    // is added for it.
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
                        // showType "carousel" or an empty showType selects POINT_HOME_PRODUCTS;
                        // any other value selects PointHomeProductsTwoAdapter's POINT_HOME_BIG_TWO
                        // type.
                        if (!StringUtils.isNullOrEmpty(components.getShowType())){
                            if (components.getShowType().equals("carousel")){
                                pointgoodstItem.setType(PointHomeProductsAdapter.POINT_HOME_PRODUCTS);
                            }else{
                                pointgoodstItem.setType(PointHomeProductsTwoAdapter.POINT_HOME_BIG_TWO);
                            }
                        }else{
                            pointgoodstItem.setType(PointHomeProductsAdapter.POINT_HOME_PRODUCTS);
                        }


                        MarketIndexDataResopnse.FlashSaleBannerBean bean = new MarketIndexDataResopnse.FlashSaleBannerBean();
                        NewOleLinkToBean linkBean = new NewOleLinkToBean();
                        ArrayList<MarketIndexDataResopnse.ProductBean> mlist = new ArrayList<>();
                        MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                        MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                        // GoodsData gates the component and starts its product requests; mlist is
                        // still empty here and fills as replies arrive, after the row is already
                        // in the adapter.
                        GoodsData(components, mlist);
                        //处理跳转
                        if (components.getLink()!=null){
                            linkBean.setPageType(components.getLink().getType());
                            if (components.getLink().getData()!=null){
                                // Link value: id first, then a non-empty spu_code. The title below
                                // prefers name and falls back to page_name.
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
                                if (components.getLink().getData().getName()!=null){
                                    linkBean.setTitle(components.getLink().getData().getName());
                                }else{
                                    linkBean.setTitle(components.getLink().getData().getPage_name());
                                }
                                if (components.getLink().getData().getStore_id()!=null){
                                    linkBean.setStore_id(components.getLink().getData().getStore_id());
                                }

                            }
                            templatedata.setNewLinkTo(linkBean);
                        }
                        // The background image is the component's own, not an entry's; the row
                        // depends on it below.
                        bean.setImgUrl(components.getBackgroundImage());
                        templatedata.setProductList(mlist);
                        templatedata.setBanner(bean);
                        templateBean.setData(templatedata);
                        pointgoodstItem.setData(templateBean);
                        // The row is added only when the component has a non-empty background
                        // image.
                        if (!StringUtils.isNullOrEmpty(bean.getImgUrl())&&pointgoodstItem.getData()!=null){
                            mlists.add(pointgoodstItem);
                        }

                    }
                    // 添加真实数据--品牌信息
                    else if ("merchant".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        //模块处理逻辑
                        NewFloorItem pictureItem1 = new NewFloorItem();
                        // The row keeps entries only inside the component's date window; outside
                        // it mlist becomes null and the row is left out.
                        List<MarketIndexDataResopnse.ImagesBean> mlist = new ArrayList<MarketIndexDataResopnse.ImagesBean>();
                        MarketIndexDataResopnse.FLoorBean floorBean = new MarketIndexDataResopnse.FLoorBean();
                        MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                        pictureItem1.setType(SuperSjAdapter.MARKET_TOP_ID);
                        //处理时间显示
                        if (components.getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getDatePicker().getEnd())){
                            // Inside the window the component's own channel list is tested first
                            // and then each entry's channel list, and every passing entry is added
                            // through MerchantInfoData.
                            if (DateTimeUtil.Morethanpredate(components.getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(components.getDatePicker().getEnd())){
                                // A null list marks the component as outside its window; the size
                                // test below treats it as empty.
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

                        // The null or empty list is still stored on the floor bean, but the size
                        // test below keeps such a row out.
                        floorBean.setDatas(mlist);
                        floorBean.setImgUrl(components.getBackgroundImage());
                        templateBean.setFloor(floorBean);
                        pictureItem1.setData(templateBean);
                        if (mlist!=null&&mlist.size()>0){
                            mlists.add(pictureItem1);
                        }
                    }
                    // 添加真实数据--新商品
                    else if ("commodity".equals(components.getKey())&&components.getData()!=null&&components.getData().size()>0){
                        // The style chooses the row type: "two", "three" and "four" map to three
                        // product adapters, and an empty or any other style adds no row. The three
                        // branches differ only in type and in where setProductList is called.
                        if (!StringUtils.isNullOrEmpty(components.getStyle())){
                            if (components.getStyle().equals("two")){
                                //模块处理逻辑
                                NewFloorItem marketshowItem = new NewFloorItem();
                                marketshowItem.setType(NewHomeProductAdapter.MARKET_PRODUCT_LIST_ID);
                                NewOleLinkToBean linkBean = new NewOleLinkToBean();
                                ArrayList<MarketIndexDataResopnse.ProductBean> mlist = new ArrayList<>();
                                MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                                // The row is added holding an empty mlist that
                                // CommodityGoodsData's requests fill afterwards, so the row
                                // appears with its title and link before any product arrives.
                                MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                                //数据
                                CommodityGoodsData(components, mlist, templateBean);
                                //处理跳转
                                if (components.getLink()!=null){
                                    linkBean.setPageType(components.getLink().getType());
                                    if (components.getLink().getData()!=null){
                                        // Commodity link rules: id before a non-empty spu_code for
                                        // the value, and page_name before name for the title, the
                                        // reverse title order of the imageAds row.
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
                            }else if (components.getStyle().equals("three")){
                                //模块处理逻辑
                                NewFloorItem marketshowItem = new NewFloorItem();
                                // Style "three": the same build as style "two" with a different
                                // row type.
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
                                // Style "four": the same build, with the product list attached
                                // before the link is built.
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
                        // The outer condition already requires a non-empty dataList on the
                        // component's link; only the component's date window is tested, with no
                        // channel or position gate.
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
                            // Article row built from the link's data list rather than from
                            // component entries.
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
                                    // Each article maps main_image to the image, name to the name
                                    // and its id to the store id field.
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
                        // Row type HOME_NEW_MEMBER, the same type
                        // processGetMemberClassroomActivity uses when it inserts the row after its
                        // reply.
                        bannerItem.setType(HomeNewMemberClassAdapter.HOME_NEW_MEMBER);
                        // Assigns the field, so the classroom reply can find this bean; the
                        // merchant branch's floorBean is a separate local of the same name.
                        floorBean=new MarketIndexDataResopnse.FLoorBean();
                        // iconBean is reused as this row's template bean; a later picture entry
                        // replaces the field but not the reference this row holds.
                        iconBean=new MarketIndexDataResopnse.TemplateBean();
                        // activityInfoList is read straight after this call and attached as it
                        // stands: a list that is still empty here gets its floor from the reply.
                        processGetMemberClassroomActivity();
                        // The current list object is attached by reference; the classroom reply
                        // assigns a new list to the field rather than changing this one.
                        floorBean.setMemberClassroomActivityList(activityInfoList);
                        iconBean.setFloor(floorBean);
                        bannerItem.setData(iconBean);
                        // The row is added now only when activityInfoList already holds items, as
                        // it does when an earlier reply has arrived.
                        if (bannerItem.getData()!=null&&activityInfoList.size()>0){
                            mlists.add(bannerItem);
                        }
                    }
                    // 添加真实数据--icon
                    else if ("nav".equals(components.getKey())){
                        // Only the component's date window applies; entries are neither channel-
                        // nor position-checked.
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
                            // Every entry becomes an icon with its name and image.
                            for (int y=0;y<components.getData().size();y++){
                                NewOleLinkToBean linkBean=new NewOleLinkToBean();
                                MarketIndexDataResopnse.navListDataBean bean = new MarketIndexDataResopnse.navListDataBean();
                                // Name and image are copied before the link check, so an entry
                                // without a link still shows as an icon.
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
                                            if (!StringUtils.isNullOrEmpty(components.getData().get(y).getLink().getData().getName())){
                                                linkBean.setTitle(components.getData().get(y).getLink().getData().getName());
                                            }
                                        }
                                    }
                                }
                                // The link object is attached even when nothing was set on it.
                                bean.setNewLinkTo(linkBean);

                                mlist.add(bean);
                            }
                            MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                            MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                            templatedata.setNavDataList(mlist);
                            templateBean.setData(templatedata);
                            marketiconItem.setData(templateBean);
                            // The icon row is added only when the component has entries.
                            if (mlist.size()>0&&marketiconItem.getData()!=null){
                                mlists.add(marketiconItem);
                            }
                        }

                    }
                    // 添加真实数据--榜单
                    else if ("rank".equals(components.getKey())){
                        // Rank row: TopShowTimeData runs the date, channel and position gates for
                        // the whole component and then adds every entry.
                        NewFloorItem toplistItem = new NewFloorItem();
                        toplistItem.setType(MarketTopAdapter.MARKET_TOP_ID);
                        List<MarketIndexDataResopnse.navListDataBean> mlist = new ArrayList<MarketIndexDataResopnse.navListDataBean>();
                        MarketIndexDataResopnse.TemplateBean templateBean = new MarketIndexDataResopnse.TemplateBean();
                        MarketIndexDataResopnse.TemplateData templatedata=new MarketIndexDataResopnse.TemplateData();
                        MarketIndexDataResopnse.ContentTitleBean contentTitleBean = new MarketIndexDataResopnse.ContentTitleBean();
                        //数据获取处理
                        TopShowTimeData(components, mlist);
                        // The component title becomes the row's content title, set whether or not
                        // any entry was added.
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
                        // Each entry becomes a tab through GoodsNavData's gates and
                        // GoodsNavDetailData; the row appears only if at least one tab was built.
                        // The final argument true is passed down through every gate.
                        newsupermarketItem.setType(NewClassNavAdapter.MARKET_NAV_LIST_ID);
                        List<NewFloorListBean.NewFloorList> mlist = new ArrayList<NewFloorListBean.NewFloorList>();
                        NewFloorBeans newfloorbeans = new NewFloorBeans();
                        NewFloorListBean newfloorListBean = new NewFloorListBean();
                        for (int y=0;y<components.getData().size();y++){
                            //商品数据处理
                            GoodsNavData(components, y, mlist,true);
                        }
                        // mlist is the tab list the row shows, already holding tabs whose goods
                        // lists are still being filled.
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
                        // showStyle 2 and 3 select the big-two and big-three types; 1 and every
                        // other value select big-one.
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
                        // Created before TitleImgData, because TitleImgDetailData writes the
                        // finished floor into this field.
                        titleImageBean=new MarketIndexDataResopnse.TemplateBean();
                        // mlist is filled by TitleImgDetailData only when the date, channel and
                        // position gates all pass, so an empty list means the component was
                        // filtered.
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
                        // Both fields are created fresh per imgNav component and must exist before
                        // TopData, since TopInfoData writes the nav list into imgNavtemplateData.
                        imgNaviconBean = new MarketIndexDataResopnse.TemplateBean();
                        imgNavtemplateData=new MarketIndexDataResopnse.TemplateData();
                        toplistItem.setType(PointHomeTopAdapter.MARKET_TOP_ID);
                        //数据获取处理
                        //处理时间显示
                        if (components.getDatePicker()!=null&&!StringUtils.isNullOrEmpty(components.getDatePicker().getStart())&&!StringUtils.isNullOrEmpty(components.getDatePicker().getEnd())){
                            // Show test: Morethanpredate false for the start and true for the end;
                            // TopData then tests the channels and keeps at most three entries.
                            if (!DateTimeUtil.Morethanpredate(components.getDatePicker().getStart())&&DateTimeUtil.Morethanpredate(components.getDatePicker().getEnd())){
                                TopData(components, mlist);
                            }
                        }else{
                            TopData(components, mlist);
                        }

                        // The template data is attached whether or not TopData ran; the size test
                        // below decides whether the row appears.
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
                // Set before any test, so a page without buoy or popup still ends the one-time
                // handling.
                isFirsts=true;
                // Only the first buoy entry is used, and an attached activity is needed because
                // Glide is given getActivity().
                if (data.getData().getPage_conf().getPageProps()!=null&&data.getData().getPage_conf().getPageProps().getBuoy()!=null&&getActivity()!=null&&data.getData().getPage_conf().getPageProps().getBuoy().size()>0){
                    // The buoy shows when its entry has no complete date window, or when
                    // Morethanpredate is false for the start and true for the end.
                    boolean topShowstroe=data.getData().getPage_conf().getPageProps().getBuoy()!=null&&
                            data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker()!=null&&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker().getStart())
                    &&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker().getEnd())?
                            !(DateTimeUtil.Morethanpredate(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getDatePicker().getEnd())):true;
                    if (topShowstroe){
                        rl_invitation.setVisibility(View.VISIBLE);
                        // Glide loads the first buoy image into im_invitation.
                        Glide.with(getActivity()).load(data.getData().getPage_conf().getPageProps().getBuoy().get(0).getImg()).into(im_invitation);
                        // The link is rebuilt only when it has a type; otherwise the click handler
                        // keeps whatever link it had.
                        if (data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink()!=null&&data.getData().getPage_conf().getPageProps().getBuoy().get(0).getLink().getType()!=null){
                            // Value from id, else a non-empty spu_code; title from page_name, else
                            // a non-empty name.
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
                    // Only the first popup entry is used, with the same date test as the buoy.
                    boolean topShowstroe=data.getData().getPage_conf().getPageProps().getPopupWindow()!=null&&
                            data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker()!=null&&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker().getStart())
                            &&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker().getEnd())?
                            !(DateTimeUtil.Morethanpredate(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker().getStart())||!DateTimeUtil.Morethanpredate(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getDatePicker().getEnd())):true;
                    if (topShowstroe){
                        //数据导入到弹窗
                        final RewardInfo rewardInfo = new RewardInfo();
                        // The image is copied only when the first popup entry exists and its image
                        // is non-empty.
                        if (data.getData().getPage_conf().getPageProps().getPopupWindow()!=null&&data.getData().getPage_conf().getPageProps().getPopupWindow().size()>0
                                &&data.getData().getPage_conf().getPageProps().getPopupWindow().get(0)!=null&&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getImg())){
                            rewardInfo.setImageUrl(data.getData().getPage_conf().getPageProps().getPopupWindow().get(0).getImg());
                        }
                        // The rule state is set to the string "3" for every popup shown from here.
                        rewardInfo.setRulestateval("3");
                        // The link is built only when the popup has a typed link, with the same
                        // value and title rules as the buoy.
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
                        // alertmOleLinkToBean is still null here when no typed link was built.
                        rewardInfo.setNewlinkTo(alertmOleLinkToBean);
                        // showWindoDialog opens WindowActivity with this RewardInfo as an extra.
                        showWindoDialog(rewardInfo);
                    }
                }

            }
            // A non-empty search word is saved in BaseApplication and posted on the default
            // EventBus as a string with the prefix "Y:"; the word milk is posted as "Y:milk". This
            // runs on every pass, cached replay included.
            if (data.getData().getPage_conf().getPageProps()!=null&&!StringUtils.isNullOrEmpty(data.getData().getPage_conf().getPageProps().getSearchWord())){
                BaseApplication.getInstance().saveSearchContent(data.getData().getPage_conf().getPageProps().getSearchWord());
                EventBus.getDefault().post("Y:"+data.getData().getPage_conf().getPageProps().getSearchWord());
            }


            // 添加footer
            NewFloorItem footerItem = new NewFloorItem();
            // Type 100 is the footer. It stays last, which processGetMemberClassroomActivity
            // relies on when it inserts at size minus one.
            footerItem.setType(100);
            mlists.add(footerItem);
            // The network path passes true and the cached replay in initView passes false, so a
            // replay does not write the same data back.
            if (saveCache){
                // The whole reply is stored as Gson JSON rather than the built rows, so a replay
                // runs every gate again against the current time, shop and member state.
                OleCacheUtils.saveSuperHomePage(new Gson().toJson(data));
            }

            // setDataItems swaps in the new rows; the product lists referenced by these rows keep
            // filling as their replies arrive.
            if (mAdapter!=null){
                mAdapter.setDataItems(mlists);
            }
        }catch (Exception e){

        }
    }


    //新版超市页面


    //超市顶部数据处理
    public void TopData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.navListDataBean> navlist) {
        // Channel gate for imgNav: no channels means every channel, otherwise
        // StringUtils.useList(channel, 3) must be false.
        if (shopComponentsDataList.getChannel() == null || shopComponentsDataList.getChannel().size() <= 0) {//渠道数据为空，属于全部渠道
            TopInfoData(shopComponentsDataList, navlist);
        } else {
            //不为空
            if (!StringUtils.useList(shopComponentsDataList.getChannel(), 3)) {
                TopInfoData(shopComponentsDataList, navlist);
            }
        }

    }

    //超市顶部数据处理，最多取前三条
    public void TopInfoData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.navListDataBean> navlist) {
        // cnt caps the entries at three: five entries give 3, two give 2.
        int cnt = shopComponentsDataList.getData().size() > 3 ? 3 : shopComponentsDataList.getData().size();
        for (int i = 0; i < cnt; i++) {
            NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.navListDataBean navListDataBean = new MarketIndexDataResopnse.navListDataBean();
            // A link is attached only when the entry has one; its value prefers id over a
            // non-empty spu_code and its title prefers page_name over name.
            if (shopComponentsDataList.getData().get(i).getLink() != null) {
                newOleLinkToBean.setPageType(shopComponentsDataList.getData().get(i).getLink().getType());
                if (shopComponentsDataList.getData().get(i).getLink().getData() != null) {
                    if (shopComponentsDataList.getData().get(i).getLink().getData().getId() != null) {
                        newOleLinkToBean.setValue(shopComponentsDataList.getData().get(i).getLink().getData().getId());
                    } else if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getSpu_code())) {
                        newOleLinkToBean.setValue(shopComponentsDataList.getData().get(i).getLink().getData().getSpu_code());
                    }
                    if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getPage())) {
                        newOleLinkToBean.setPage(shopComponentsDataList.getData().get(i).getLink().getData().getPage());
                    }
                    if (shopComponentsDataList.getData().get(i).getLink().getData().getStore_id() != null) {
                        newOleLinkToBean.setStore_id(shopComponentsDataList.getData().get(i).getLink().getData().getStore_id());
                    }
                    if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getPage_name())) {
                        newOleLinkToBean.setTitle(shopComponentsDataList.getData().get(i).getLink().getData().getPage_name());
                    } else {
                        newOleLinkToBean.setTitle(shopComponentsDataList.getData().get(i).getLink().getData().getName());
                    }
                }
                navListDataBean.setNewLinkTo(newOleLinkToBean);
            }
            navListDataBean.setImgUrl(shopComponentsDataList.getData().get(i).getImg());
            navlist.add(navListDataBean);
        }
        // The list is written into the imgNavtemplateData field, which pressNewData must have
        // created for this component first.
        imgNavtemplateData.setNavDataList(navlist);

    }

    //超市单排多列ICON数据处理
    public void TitleImgData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.ImagesBean> list) {
        //在活动时间内才绘制
        if (shopComponentsDataList.getDatePicker() != null && !StringUtils.isNullOrEmpty(shopComponentsDataList.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(shopComponentsDataList.getDatePicker().getEnd())) {
            // Date gate for a titleImg component, first of date, channel and position; a component
            // without a complete window passes.
            if (!DateTimeUtil.Morethanpredate(shopComponentsDataList.getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(shopComponentsDataList.getDatePicker().getEnd())) {
                TitleImgListData(shopComponentsDataList, list);
            }
        } else {
            TitleImgListData(shopComponentsDataList, list);
        }
    }

    //超市单排多列ICON数据处理
    public void TitleImgListData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.ImagesBean> list) {
        //不为空
        if (shopComponentsDataList.getChannel() != null && shopComponentsDataList.getChannel().size() > 0) {
            // Channel gate: a non-empty channel list passes only when StringUtils.useList(channel,
            // 3) is false.
            if (!StringUtils.useList(shopComponentsDataList.getChannel(), 3)) {
                TitleImgInfoData(shopComponentsDataList, list);
            }
        } else {
            TitleImgInfoData(shopComponentsDataList, list);
        }

    }

    //超市单排多列ICON数据处理
    public void TitleImgInfoData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.ImagesBean> list) {
        //全国配送在全国有效时才绘制，同城配送在同城/全国有效时才绘制
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            // Position gate: national for a country-delivery shop, city or national for a
            // city-delivery shop, any position otherwise.
            if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getPosition()) && shopComponentsDataList.getPosition().equals("national")) {
                TitleImgDetailData(shopComponentsDataList, list);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getPosition()) && (shopComponentsDataList.getPosition().equals("city") || shopComponentsDataList.getPosition().equals("national"))) {
                TitleImgDetailData(shopComponentsDataList, list);
            }
        } else {
            TitleImgDetailData(shopComponentsDataList, list);
        }
    }

    //超市单排多列ICON数据处理
    public void TitleImgDetailData(NewMarketComponentsData shopComponentsDataList, List<MarketIndexDataResopnse.ImagesBean> list) {
        // Builds the titleImg floor: an empty title becomes "", every entry becomes an image bean
        // with its link, and the finished floor is stored in titleImageBean, which pressNewData
        // must have created. Link value prefers spu_code over a non-empty id; title prefers
        // page_name over name.
        MarketIndexDataResopnse.FLoorBean entity = new MarketIndexDataResopnse.FLoorBean();
        if (StringUtils.isNullOrEmpty(shopComponentsDataList.getTitle())) {
            entity.setTitle("");
        } else {
            entity.setTitle(shopComponentsDataList.getTitle());
        }
        for (int i = 0; i < shopComponentsDataList.getData().size(); i++) {
            MarketIndexDataResopnse.ImagesBean bean = new MarketIndexDataResopnse.ImagesBean();
            NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
            bean.setImgUrl(shopComponentsDataList.getData().get(i).getImg());
            if (shopComponentsDataList.getData().get(i).getLink() != null) {
                newOleLinkToBean.setPageType(shopComponentsDataList.getData().get(i).getLink().getType());
                if (shopComponentsDataList.getData().get(i).getLink().getData() != null) {
                    if (shopComponentsDataList.getData().get(i).getLink().getData().getSpu_code() != null) {
                        newOleLinkToBean.setValue(shopComponentsDataList.getData().get(i).getLink().getData().getSpu_code());
                    } else if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getId())) {
                        newOleLinkToBean.setValue(shopComponentsDataList.getData().get(i).getLink().getData().getId());
                    }
                    if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getPage())) {
                        newOleLinkToBean.setPage(shopComponentsDataList.getData().get(i).getLink().getData().getPage());
                    }
                    if (shopComponentsDataList.getData().get(i).getLink().getData().getStore_id() != null) {
                        newOleLinkToBean.setStore_id(shopComponentsDataList.getData().get(i).getLink().getData().getStore_id());
                    }
                    if (!StringUtils.isNullOrEmpty(shopComponentsDataList.getData().get(i).getLink().getData().getPage_name())) {
                        newOleLinkToBean.setTitle(shopComponentsDataList.getData().get(i).getLink().getData().getPage_name());
                    } else {
                        newOleLinkToBean.setTitle(shopComponentsDataList.getData().get(i).getLink().getData().getName());
                    }
                }
            }
            bean.setNewLinkTo(newOleLinkToBean);
            list.add(bean);
        }
        // The caller's list itself goes into the floor, so the size test in pressNewData sees
        // these same entries.
        entity.setDatas(list);
        titleImageBean.setFloor(entity);
    }

    /**
     * 显示窗口
     *
     * @param info
     */
    private void showWindoDialog(RewardInfo info) {
        // Returns at once when the fragment is detached, since the Intent needs the activity as
        // context. WindowActivity is started with FLAG_ACTIVITY_NEW_TASK, and the RewardInfo
        // travels under the extra key "rewardInfo".
        if (null == getActivity()) return;
        Intent intent = new Intent(getActivity(), WindowActivity.class);
        intent.putExtra("rewardInfo", info);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    //按编码搜索商品并加入楼层列表
    private void getNewUserProductList(final int type, final List<NewFloorListBean.NewGoodsList> productBeanlist,
                                       String skuCode) {
        // Regular search by code for a nav goods list, page 1 with up to 20 results. Each item
        // becomes a type 0 bean whose position field is set to type, and the adapter is notified
        // after any reply that reaches onSuccess.
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", skuCode, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData newSearchProductListResponseData) {
                        // The reply counts only with the return code "00000" and at least one
                        // item.
                        if (newSearchProductListResponseData != null && "00000".equals(newSearchProductListResponseData.getReturncode()) && newSearchProductListResponseData.getData() != null
                                && newSearchProductListResponseData.getData().getItems() != null && newSearchProductListResponseData.getData().getItems().size() > 0) {
                            for (int i = 0; i < newSearchProductListResponseData.getData().getItems().size(); i++) {
                                NewSearchProductItemData newSearchProductItemData = newSearchProductListResponseData.getData().getItems().get(i);
                                NewFloorListBean.NewGoodsList entity = new NewFloorListBean.NewGoodsList();
                                if (null != newSearchProductItemData) {
                                    NewProductInfoProductData productData = newSearchProductItemData.getProduct();
                                    NewProductInfoGoodsData goods = newSearchProductItemData.getGoods();
                                    NewProductInfoShopData shopData = newSearchProductItemData.getProductShop();
                                    if (null != productData) {
                                        if (null != productData.getImages() && productData.getImages().size() > 0) {
                                            entity.setImgUrl(productData.getImages().get(0));
                                        }
                                        entity.setName(productData.getName());
                                        entity.setProductId(productData.getProductId());
                                        entity.setTag(productData.getTagImage());
                                        entity.setSpuCode(productData.getSpuCode());
                                    }
                                    if (null != goods) {
                                        entity.setGoodsId(goods.getGoodsId());
                                        entity.setMarketPrice(goods.getPrice() + "");
                                        entity.setMemberPrice(goods.getSalePrice() + "");
                                        entity.setPromotionRuleNameList(goods.getPromotionTags());
                                        if (goods.getAppointTag().equals("CITY_DELIVERY")) {
                                            entity.setDisProperCheckBoxGroup("cityDistribution");
                                        } else if (goods.getAppointTag().equals("FAST_DELIVERY")) {
                                            entity.setDisProperCheckBoxGroup("velocity");
                                        } else {
                                            entity.setDisProperCheckBoxGroup("");
                                        }
                                        if (goods.getStockState()) {
                                            entity.setSellableCount(1);
                                        }
                                    }
                                    if (null != shopData) {
                                        entity.setShopCode(shopData.getShopCode());
                                    }
                                    // The caller's type value is stored as the bean's position,
                                    // while the bean type itself is fixed at 0.
                                    entity.setPostion(type);
                                    entity.setType(0);
                                }
                                productBeanlist.add(entity);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String errorMag) {

                    }
                });
    }

    /**
     * Regular search into a product bean list, page 1 with up to 20 results, building type 0 beans
     * like the three-argument getNewProductLists but with no follow-up request.
     */
    private void getNewProductLists(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String skuCode) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", skuCode, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData newSearchProductListResponseData) {
                        // The reply counts only with the return code "00000" and at least one
                        // item; the adapter is notified either way.
                        if (newSearchProductListResponseData != null && "00000".equals(newSearchProductListResponseData.getReturncode()) && newSearchProductListResponseData.getData() != null
                                && newSearchProductListResponseData.getData().getItems() != null && newSearchProductListResponseData.getData().getItems().size() > 0) {
                            for (int i = 0; i < newSearchProductListResponseData.getData().getItems().size(); i++) {
                                MarketIndexDataResopnse.ProductBean bean = new MarketIndexDataResopnse.ProductBean();
                                if (newSearchProductListResponseData.getData().getItems().get(i).getProduct() != null && newSearchProductListResponseData.getData().getItems().get(i).getProduct().getImages() != null && newSearchProductListResponseData.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                    bean.setImgUrl(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getImages().get(0));
                                }
                                bean.setName(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getName());
                                bean.setMarketPrice(newSearchProductListResponseData.getData().getItems().get(i).getGoods().getPrice() + "");
                                bean.setType(0);
                                bean.setMemberPrice(newSearchProductListResponseData.getData().getItems().get(i).getGoods().getSalePrice() + "");
                                if (newSearchProductListResponseData.getData().getItems().get(i).getGoods().getStockState()) {
                                    bean.setSellableCount(1);
                                }
                                bean.setProductId(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getProductId());
                                bean.setSpuCode(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getSpuCode());
                                bean.setTag(newSearchProductListResponseData.getData().getItems().get(i).getProduct().getTagImage());
                                bean.setGoodsId(newSearchProductListResponseData.getData().getItems().get(i).getGoods().getGoodsId());
                                bean.setPromotionRuleNameList(newSearchProductListResponseData.getData().getItems().get(i).getGoods().getPromotionTags());
                                bean.setShopCode(newSearchProductListResponseData.getData().getItems().get(i).getProductShop().getShopCode());
                                if (newSearchProductListResponseData.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                    bean.setDisProperCheckBoxGroup("cityDistribution");
                                } else if (newSearchProductListResponseData.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                    bean.setDisProperCheckBoxGroup("velocity");
                                } else {
                                    bean.setDisProperCheckBoxGroup("");
                                }
                                productBeanlist.add(bean);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String errorMag) {

                    }
                });
    }

    /**
     * Presale search keyed by activity id and code. It copies each returned item's fields onto the
     * given entity, appends that entity and notifies the adapter after each append; a reply with a
     * non-zero state or no data changes nothing.
     */
    private void getNewPreProductList(final List<NewFloorListBean.NewGoodsList> productBeanlist,
                                      final NewFloorListBean.NewGoodsList entity, String activityId, String skuCode) {
        ServiceManger.getInstance().getYsNewSeach(activityId, skuCode, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                super.onEnd();
            }

            @Override
            public void onSuccess(PreGoodsBean preGoodsBean) {
                // State code 0 and a non-null data list are required; an empty list leaves the
                // caller's list as it was.
                if (preGoodsBean != null && 0 == preGoodsBean.getStateCode() && preGoodsBean.getData() != null) {
                    for (int i = 0; i < preGoodsBean.getData().size(); i++) {
                        entity.setImgUrl(preGoodsBean.getData().get(i).getGoodsPic());
                        entity.setName(preGoodsBean.getData().get(i).getGoodsName());
                        entity.setMarketPrice(preGoodsBean.getData().get(i).getOriginPrice() + "");
                        entity.setMemberPrice(preGoodsBean.getData().get(i).getActivityPrice() + "");
                        entity.setType(1);
                        if (preGoodsBean.getData().get(i).getStock() > 0) {
                            entity.setSellableCount(preGoodsBean.getData().get(i).getStock());
                        }
                        entity.setActivityId(preGoodsBean.getData().get(i).getActivityId() + "");
                        entity.setSpuCode(preGoodsBean.getData().get(i).getSpuCode() + "");
                        entity.setGoodsId(preGoodsBean.getData().get(i).getGoodsId() + "");
                        if (null != preGoodsBean.getData().get(i).getPromotionLabel() && preGoodsBean.getData().get(i).getPromotionLabel().size() > 0) {
                            entity.setPromotionLabel(preGoodsBean.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(entity);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(String errorMag) {

            }
        });
    }




    /**
     * Fills one given bean from a regular search. When the reply has items their fields are copied
     * onto the bean and it is appended; an unsuccessful or empty reply removes the bean from the
     * list instead. The adapter is notified in both cases.
     */
    private void getProductList(List<MarketIndexDataResopnse.ProductBean> productBeanlist, MarketIndexDataResopnse.ProductBean bean,String searchKeys) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", searchKeys, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData json) {
                         // Each failed level of the nested test, from a null reply to an empty
                         // item list, ends in the same removal of the bean.
                         if(json!=null){
                           if("00000".equals(json.getReturncode())){
                               if(json.getData()!=null){
                                   if(json.getData().getItems()!=null&&json.getData().getItems().size()>0){
                                       for (int i = 0; i <json.getData().getItems().size() ; i++) {
                                           if(json.getData().getItems().get(i).getProduct()!=null&&json.getData().getItems().get(i).getProduct().getImages()!=null&&json.getData().getItems().get(i).getProduct().getImages().size()>0){
                                               String imageUrl=json.getData().getItems().get(i).getProduct().getImages().get(0);
                                               bean.setImgUrl(imageUrl);
                                           }
                                           bean.setName(json.getData().getItems().get(i).getProduct().getName());
                                           bean.setMarketPrice(""+json.getData().getItems().get(i).getGoods().getPrice());
                                           bean.setType(0);
                                           bean.setMemberPrice(""+json.getData().getItems().get(i).getGoods().getSalePrice());
                                           if(json.getData().getItems().get(i).getGoods().getStockState()){
                                               bean.setSellableCount(1);
                                           }
                                           bean.setProductId(json.getData().getItems().get(i).getProduct().getProductId());
                                           bean.setSpuCode(json.getData().getItems().get(i).getProduct().getSpuCode());
                                           bean.setTag(json.getData().getItems().get(i).getProduct().getTagImage());
                                           bean.setGoodsId(json.getData().getItems().get(i).getGoods().getGoodsId());
                                           bean.setPromotionRuleNameList(json.getData().getItems().get(i).getGoods().getPromotionTags());
                                           bean.setShopCode(json.getData().getItems().get(i).getProductShop().getShopCode());
                                           if (json.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                               bean.setDisProperCheckBoxGroup("cityDistribution");

                                           } else if (json.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                               bean.setDisProperCheckBoxGroup("velocity");

                                           } else {
                                               bean.setDisProperCheckBoxGroup("");
                                           }
                                           productBeanlist.add(bean);
                                       }
                                   }else {
                                       productBeanlist.remove(bean);
                                   }
                               }else{
                                   productBeanlist.remove(bean);
                               }
                           }else {
                               productBeanlist.remove(bean);
                           }
                         }else {
                             productBeanlist.remove(bean);
                         }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String message) {
                    }


                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }

    /**
     * Same as getProductList for a nav goods list, additionally storing position on the bean
     * before the other fields.
     */
    private void getNewProductList(int position,List<NewFloorListBean.NewGoodsList> productBeanlist, NewFloorListBean.NewGoodsList bean,String searchKeys) {
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(), BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", searchKeys, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData json) {
                        // As in getProductList, any failed level of this test removes the bean
                        // from the list.
                        if(json!=null){
                            if("00000".equals(json.getReturncode())){
                                if(json.getData()!=null){
                                    if(json.getData().getItems()!=null&&json.getData().getItems().size()>0){
                                        for (int i = 0; i <json.getData().getItems().size() ; i++) {
                                            if(json.getData().getItems().get(i).getProduct()!=null&&json.getData().getItems().get(i).getProduct().getImages()!=null&&json.getData().getItems().get(i).getProduct().getImages().size()>0){
                                                String imageUrl=json.getData().getItems().get(i).getProduct().getImages().get(0);
                                                bean.setImgUrl(imageUrl);
                                            }
                                            bean.setPostion(position);
                                            bean.setName(json.getData().getItems().get(i).getProduct().getName());
                                            bean.setMarketPrice(""+json.getData().getItems().get(i).getGoods().getPrice());
                                            bean.setMemberPrice(""+json.getData().getItems().get(i).getGoods().getSalePrice());
                                            bean.setType(0);
                                            if(json.getData().getItems().get(i).getGoods().getStockState()){
                                                bean.setSellableCount(1);
                                            }
                                            bean.setProductId(json.getData().getItems().get(i).getProduct().getProductId());
                                            bean.setGoodsId(json.getData().getItems().get(i).getGoods().getGoodsId());
                                            bean.setTag(json.getData().getItems().get(i).getProduct().getTagImage());

                                            bean.setSpuCode(json.getData().getItems().get(i).getProduct().getSpuCode());
                                            bean.setPromotionRuleNameList(json.getData().getItems().get(i).getGoods().getPromotionTags());
                                            if(json.getData().getItems().get(i).getGoods().getAppointTag().equals("CITY_DELIVERY")){
                                                bean.setDisProperCheckBoxGroup("cityDistribution");
                                            }else if(json.getData().getItems().get(i).getGoods().getAppointTag().equals("FAST_DELIVERY")){
                                                bean.setDisProperCheckBoxGroup("velocity");
                                            }else{
                                                bean.setDisProperCheckBoxGroup("");
                                            }
                                            bean.setShopCode(json.getData().getItems().get(i).getProductShop().getShopCode());
                                            productBeanlist.add(bean);
                                        }
                                    }else {
                                        productBeanlist.remove(bean);
                                    }
                                }else{
                                    productBeanlist.remove(bean);
                                }
                            }else {
                                productBeanlist.remove(bean);
                            }
                        }else {
                            productBeanlist.remove(bean);
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailed(String message) {
                    }


                    @Override
                    public void onEnd() {
                        super.onEnd();
                    }
                });
    }


    /**
     * Presale version of getProductList: copies each presale item onto the given bean as a type 1
     * product and appends it, or removes the bean when the reply is missing, has a non-zero state
     * or has no data.
     */
    private void getPreProductList(List<MarketIndexDataResopnse.ProductBean> productBeanlist, MarketIndexDataResopnse.ProductBean bean,String shopId,String cityId) {
        ServiceManger.getInstance().getYsNewSeach(shopId, cityId, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean goodsBean) {
                // The three nested tests each end in the bean's removal when they fail, and the
                // adapter is notified afterwards.
                if(goodsBean!=null){
                    if(goodsBean.getStateCode()==0){
                        if(goodsBean.getData()!=null&&goodsBean.getData().size()>0){
                            for (int i = 0; i < goodsBean.getData().size(); i++) {
                                bean.setImgUrl(goodsBean.getData().get(i).getGoodsPic());
                                bean.setName((goodsBean.getData().get(i).getGoodsName()));
                                bean.setMarketPrice("" + goodsBean.getData().get(i).getOriginPrice());
                                bean.setMemberPrice("" + goodsBean.getData().get(i).getActivityPrice());
                                bean.setType(1);
                                bean.setDisProperCheckBoxGroup("");
                                if (goodsBean.getData().get(i).getStock() > 0) {
                                    bean.setSellableCount(goodsBean.getData().get(i).getStock());
                                }
                                bean.setActivityId("" + goodsBean.getData().get(i).getActivityId());
                                bean.setSpuCode("" + goodsBean.getData().get(i).getSpuCode());
                                bean.setGoodsId("" + goodsBean.getData().get(i).getGoodsId());
                                if(goodsBean.getData().get(i).getPromotionLabel()!=null&&goodsBean.getData().get(i).getPromotionLabel().size()>0 ){
                                    bean.setPromotionLabel(goodsBean.getData().get(i).getPromotionLabel().get(0));
                                }

                                productBeanlist.add(bean);
                            }
                        }else {
                            productBeanlist.remove(bean);
                        }
                    }else {
                        productBeanlist.remove(bean);
                    }
                }else {
                    productBeanlist.remove(bean);
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(String message) {
            }


            @Override
            public void onEnd() {
                super.onEnd();
            }
        });
    }


    /**
     * True only when both coarse and fine location permissions are granted and DeviceUtil reports
     * location as enabled; RxPermissions.isGranted only reads the current grant state and does not
     * prompt.
     */
    private boolean isCanLocate() {
        RxPermissions rxPermissions = new RxPermissions(mContext);
        return rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                DeviceUtil.isOpenLocation(mContext);
    }

    /**
     * Callback taking an integer flag and any number of payload objects; the implementation in
     * initView reads its first payload as a Disposable.
     */
    public interface NewMarketFragmengCallBack {
        void onCallback(int typeFlag, Object... datas);
    }


    /**
     * Reloads the whole page when the "new_event_market_refresh_data" key arrives; other keys are
     * ignored.
     */
    @Override
    public void eventBus(String key) {
        if ("new_event_market_refresh_data".equals(key)) {
            getPagesSupermarket();
        }
    }

    /**
     * Passes the progress to the header delegate, then sets mAdapter on the list again, which
     * makes RecyclerView rebuild its visible rows, the header included. It does nothing before
     * initView has created the delegate.
     */
    public void showNotice(int progress) {
        if (marketHomeHeaderAdapter != null) {
            marketHomeHeaderAdapter.showNotice(progress);
            recycler.setAdapter(mAdapter);
        }

    }

    public void setGetSearchKeyListener(GetSearchKeyListener getSearchKeyListener) {
        this.getSearchKeyListener = getSearchKeyListener;
    }

    /**
     * Sets up the list in this order: pull header, refresh listener, adapter with its delegates,
     * cached replay, scroll to the top, notice collapse and, from Android 6.0, the scroll
     * listener. mAdapter must exist before the replay because pressNewData hands its rows to it.
     */
    private void initView() {
        setHeader();
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A pull reloads the whole page through getPagesSupermarket.
                getPagesSupermarket();
            }

            @Override
            public void loadMore() {

            }
        });
        new NewMarketFragmengCallBack() {
            @Override
            public void onCallback(int typeFlag, Object... datas) {
                if (typeFlag != NewMarketSecondKillOneAdapter.MARKET_SECKOND_KILL_ONE_ID
                        && typeFlag == MarketPreSaleOneAdapter.MARKET_PRE_SALE_ONE_ID) {
                    addDisposable((Disposable) datas[0]);
                }
            }
        };
        // Loading more is switched off; the feed is a single page rebuilt on each refresh.
        pull_layout.setCanLoadMore(false);
        //liner
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // adapter
        mAdapter = new NewFloorAdapter(mContext);
        marketHomeHeaderAdapter = new MarketHomeHeaderAdapter(mContext);
        mAdapter.addDelegate(marketHomeHeaderAdapter);
        marketBannerAdapter = new MarketBannerAdapter(mContext, this);
        mAdapter.addDelegate(marketBannerAdapter);
        mAdapter.addDelegate(new MarketAdverAdapter(mContext));
        mAdapter.addDelegate(new PointHomeProductsAdapter(mContext));
        mAdapter.addDelegate(new PointHomeProductsTwoAdapter(mContext));
        mAdapter.addDelegate(new SuperSjAdapter(mContext));
        mAdapter.addDelegate(new NewHomeProductAdapter(mContext));
        mAdapter.addDelegate(new NewHomeThreeProductAdapter(mContext));
        mAdapter.addDelegate(new HomeArticleAdapter(mContext));
        mAdapter.addDelegate(new HomeNewMemberClassAdapter(mContext));
        mAdapter.addDelegate(new HomeFourProductsAdapter(mContext));
        mAdapter.addDelegate(new MarkIconAdapter(mContext));
        mAdapter.addDelegate(new MarketTopAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigOneAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigTwoAdapter(mContext));
        mAdapter.addDelegate(new PointHomeBigThreeAdapter(mContext));
        mAdapter.addDelegate(new PointHomeTopAdapter(mContext));
        mAdapter.addDelegate(new NewClassNavAdapter(mContext));
        mAdapter.addDelegate(new HomeEndAdapter(mContext));

        recycler.setAdapter(mAdapter);


        // The last cached reply is replayed without re-caching, so rows appear before the network
        // answer; an unreadable cache is swallowed by the catch and the feed simply waits for the
        // request.
        String cacheMarket = OleCacheUtils.fetchSuperHomePage();
        if (!TextUtils.isEmpty(cacheMarket)) {
            try {
                pressNewData(new Gson().fromJson(cacheMarket, NewMarketResopnse.class), false);
            } catch (Exception e) {
            }
        }

        // Posted so the scroll runs after the first layout pass, leaving the list at its top after
        // the replay.
        recycler.post(new Runnable() {
            @Override
            public void run() {

                recycler.scrollToPosition(0);

            }
        });
        // Collapses the notice bar with a 200 ms linear slide_top_out animation that keeps its end
        // state; the list margin animates up as it starts and the bar is set to GONE when it ends.
        rl_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动画收起
                Animation animationOut = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_top_out);
                animationOut.setDuration(200);
                animationOut.setFillAfter(true);
                animationOut.setFillEnabled(true);
                // 设置不停顿
                animationOut.setInterpolator(new LinearInterpolator());
                animationOut.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // recyclerUp animates the list margin from 40 dp to 0 in step with the
                        // slide.
                        recyclerUp();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        rl_notice.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                rl_notice.startAnimation(animationOut);
            }
        });

        // setRecyclerScroll is marked @RequiresApi for API 23, so the scroll listener is only
        // installed from Android 6.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setRecyclerScroll();
        }
    }

    /**
     * 新版超市界面
     */

    //头部是否隐藏

    /**
     * 下拉刷新头部
     */
    private void setHeader() {
        // Installs a refresh header that forwards each pull state to the list's own first row when
        // that row is a HeadRefreshView, then runs its own handling. getView makes this header
        // invisible, so the feedback the user sees comes from the in-list header.
        pull_layout.setHeaderView(new HeadRefreshView(mContext) {
            @Override
            public void begin() {
                // Row 0 only receives the call while it is bound; once it is scrolled away
                // findViewHolderForAdapterPosition returns null and the forward is skipped.
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View view = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (view != null && view instanceof HeadRefreshView) {
                        ((HeadRefreshView) view).begin();
                    }
                }
                super.begin();
            }

            @Override
            public void progress(float fraction, float progress) {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View view = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (view != null && view instanceof HeadRefreshView) {
                        ((HeadRefreshView) view).progress(fraction, progress);
                    }
                }
                super.progress(fraction, progress);
            }

            @Override
            public void finishing(float fraction, float progress) {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View view = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (view != null && view instanceof HeadRefreshView) {
                        ((HeadRefreshView) view).finishing(fraction, progress);
                    }
                }
                super.finishing(fraction, progress);
            }

            @Override
            public void loading() {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View view = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (view != null && view instanceof HeadRefreshView) {
                        ((HeadRefreshView) view).loading();
                    }
                }
                super.loading();
            }


            @Override
            public void normal() {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View view = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (view != null && view instanceof HeadRefreshView) {
                        ((HeadRefreshView) view).normal();
                    }
                }
                super.normal();
            }


            @Override
            public View getView() {
                // Hides this header's own view so only the in-list header shows the pull state.
                this.setVisibility(View.INVISIBLE);
                return super.getView();
            }
        });
    }

    /**
     * 滑动事件监听
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setRecyclerScroll() {
        // Clears earlier scroll listeners first, so a second call does not stack them.
        recycler.clearOnScrollListeners();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                /**
                 * 隐藏部分，头部HeaderView和Notice布局隐藏
                 */
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //可见的第一个
                int positionFirst = linearLayoutManager.findFirstVisibleItemPosition();
                //完全显示的第一个
                int firstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                // The parent must be a MarketHomeFragment; its header height is the hiding
                // threshold.
                int headerHeight = ((MarketHomeFragment) getParentFragment()).layoutHomeHeader.getHeight();
                // When row 1 is the first fully visible row, scrollY is re-anchored to how far the
                // first visible row has moved up: a top of -120 px gives scrollY 120. Otherwise
                // each dy is added to the running total.
                if (firstVisibleItemPosition == 1) {
                    //可见的第二个，就开始记录
                    View view = recyclerView.findViewHolderForAdapterPosition(positionFirst).itemView;
                    //第一个可见项的top值
                    int bannerHeight = view.getTop();
                    scrollY = 0 - bannerHeight;
                } else {
                    scrollY += dy;
                }

                /**
                 * 控制滑动事件
                 */
                if (scrollY > headerHeight && dy > 3 && !isHide) {
                    // Hides the parent header once scrolled past its height while moving down by
                    // more than 3 px: with a 150 px header, scrollY 200 and dy 10 it hides; with
                    // dy 2 it does not. noticeTopChange then gives the notice bar a top margin of
                    // 0.
                    isHide = true;
                    //此时隐藏，头部执行动画
                    ((MarketHomeFragment) getParentFragment()).headerAnimator(true);
                    noticeTopChange();
                }
                // Shows the header again on an upward move of more than 3 px: dy -5 shows it, dy
                // -2 does not. The notice margin is not changed on this path.
                if (dy < 0 && Math.abs(dy) > 3 && dy < 0 && isHide) {
                    isHide = false;
                    ((MarketHomeFragment) getParentFragment()).headerAnimator(false);
                }
                super.onScrolled(recyclerView, dx, dy);

            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //缓慢滑动最下等待回弹
                try {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // When scrolling stops on the last row, the list is animated back by the
                    // distance between the list's bottom and that row's top.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //当前屏幕显示的最后一个item的position
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        //所有项目的总数
                        int totalItemCount = linearLayoutManager.getItemCount();
                        // An empty list has nothing to bounce.
                        if (totalItemCount <= 0) {
                            return;
                        }
                        //判断是不是最后一条
                        if (lastItemPosition == totalItemCount - 1 && hasEnd) {
                            //获取到最后一个itemview的top值
                            View view = recyclerView.findViewHolderForAdapterPosition(totalItemCount - 1).itemView;
                            int itemViewYTop = view.getTop();
                            //获取到列表底部的值
                            int endTop = recyclerView.getBottom();
                            //两值差就是要显示的距离
                            int moveY = endTop - itemViewYTop;
                            // The animator's target property only serves to produce values from 0
                            // to 1 over 500 ms; the update listener does the scrolling.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerView, "s", 0f, 1f);
                            animator.setDuration(500);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                // Previous animated value, so each frame scrolls only by the
                                // growth since the last one.
                                private float dy;

                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float v = (float) animation.getAnimatedValue();
                                    // Per-frame step: with moveY 300 and values 0.25 then 0.5, the
                                    // steps are 75 and 75, each scrolled as -75; the casts to int
                                    // drop fractions, so the total can fall a few pixels short of
                                    // moveY.
                                    float num = (v - dy) * moveY;
                                    dy = v;
                                    recycler.scrollBy(0, -(int) num);
                                }
                            });
                            animator.start();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * 头部下滑时通知栏布局修改margin
     */
    public void noticeTopChange() {
        // Sets the notice bar's top margin to 0 while the parent header is hidden and to 90 dp
        // otherwise; at a density of 3 that is 270 px.
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rl_notice.getLayoutParams();
        if (isHide) {
            rl.topMargin = 0;
        } else {
            rl.topMargin = (int) (90 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        }
        rl_notice.setLayoutParams(rl);
    }

    /**
     * 列表下移
     */
    private void recyclerDown() {
        // Animates pull_layout's top margin from 0 to 40 dp over 200 ms, linearly, opening a gap
        // above the list; recyclerUp is its reverse.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DisplayUtil.dip2px(mContext, 40));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pull_layout.getLayoutParams();
                params.topMargin = animatedValue;
                pull_layout.setLayoutParams(params);
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());

        valueAnimator.setDuration(200);
        valueAnimator.start();

    }

    /**
     * 列表上移
     */
    private void recyclerUp() {
        // Reverse of recyclerDown: 40 dp back to 0 over 200 ms, started when the notice bar begins
        // to slide out.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(DisplayUtil.dip2px(mContext, 40), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int animatedValue = (int) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pull_layout.getLayoutParams();
                params.topMargin = animatedValue;
                pull_layout.setLayoutParams(params);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }


    /**
     * Banner callback: paints the selected page's dot with main_color, only while the fragment is
     * attached to an activity.
     */
    @Override
    public void banneronPageSelected(int position, ImageView rl_dots) {
        if (getActivity() != null) {
            rl_dots.setBackground(getActivity().getResources().getDrawable(R.color.main_color));
        }
    }



    /**
     * 显示头部
     */
    public void showHeader() {
        // Makes row 0 visible again if it is bound; nothing happens while it is scrolled off.
        if (recycler.findViewHolderForAdapterPosition(0) != null) {
            View view = recycler.findViewHolderForAdapterPosition(0).itemView;
            view.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 隐藏头部
     */
    public void hideHeader() {
        // INVISIBLE rather than GONE, so the row keeps its height and the rows below do not shift.
        if (recycler.findViewHolderForAdapterPosition(0) != null) {
            View view = recycler.findViewHolderForAdapterPosition(0).itemView;
            view.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Each time the page is shown again the whole feed is reloaded from the server.
     */
    @Override
    public void showThisPage() {
        super.showThisPage();
        getPagesSupermarket();
    }
}
