/*
 * Runs a home-page fragment with four panels, switched by tabs: a floor list built from a server
 * page configuration, two paged article lists, and a paged experience list. pressData turns each
 * page component into a typed NewFloorItem row for one delegate adapter. Many rows are added
 * holding empty lists, which chained product, article and activity requests fill later; each
 * request then calls notifyDataSetChanged. The header holds city picking, address selection,
 * notices, rotating search hints and an address popup. Floors first come from cached JSON in
 * initView and are reloaded when the shop-entered event arrives on the bus.
 */
package com.bellaza.ole.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.HomeBannerAdapter;
import com.bellaza.ole.home.adapter.HomeBannerTwoAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.adapter.SpecialListAdapter;
import com.bellaza.ole.home.adapter.ZzListAdapter;
import com.bellaza.ole.home.model.AlterInfoResponse;
import com.bellaza.ole.home.model.ArticleItemBean;
import com.bellaza.ole.home.model.ArticleListResponse;
import com.bellaza.ole.home.model.HomeMenuResponseData;
import com.bellaza.ole.home.model.LocationRequestBean;
import com.bellaza.ole.home.model.NewHomePageDataResopnse;
import com.bellaza.ole.home.model.Pois;
import com.bellaza.ole.home.model.SimpleListBean;
import com.bellaza.ole.information.model.ContentID;
import com.bellaza.ole.information.model.FindResult;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.trial.adapter.ExperienceListAdapter;
import com.bellaza.ole.utils.ImageUtils;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.NewOleLinkToBean;
import com.bellaza.ole.utils.OleCacheUtils;
import com.bellaza.ole.utils.VerticalScrollTextView;
import com.bellaza.ole.view.NewMarqueeTextView;
import com.bellaza.sdk.utils.DateTimeUtil;
import com.bellaza.sdk.utils.StringUtils;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import android.app.ActivityOptions;
import android.content.Intent;
import android.widget.AdapterView;
import com.bellaza.ole.db.DBHelper;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.merchant.activity.ProductSearchHistoryActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.supermarket.model.CityBean;
import com.bellaza.ole.supermarket.model.NewMarketResopnse;
import com.bellaza.ole.view.CustomDiaglog;
import com.bellaza.ole.wallet.modle.PointInfoResponse;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;
import org.greenrobot.eventbus.EventBus;
import org.xutils.ex.DbException;
import com.bellaza.ole.home.adapter.HomeArticleAdapter;
import com.bellaza.ole.home.adapter.HomeFourProductsAdapter;
import com.bellaza.ole.home.adapter.HomeNewMemberClassAdapter;
import com.bellaza.ole.home.adapter.NewHomeProductAdapter;
import com.bellaza.ole.home.adapter.NewHomeThreeProductAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.memberclass.adapter.PointHomeBigOneAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigThreeAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeBigTwoAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsAdapter;
import com.bellaza.ole.memberclass.adapter.PointHomeProductsTwoAdapter;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.supermarket.adapter.MarkIconAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAdverAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTopAdapter;
import com.bellaza.ole.supermarket.adapter.NewClassNavAdapter;
import com.bellaza.ole.supermarket.adapter.SuperSjAdapter;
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
import com.google.gson.Gson;
import com.bellaza.ole.merchant.model.MerchantOrderListResponseData;
import java.io.UnsupportedEncodingException;
import java.util.Map;
import com.bellaza.ole.shopping.model.NewSearchProductItemData;
import com.bellaza.ole.shopping.model.NewSearchProductListResponseData;
import com.bellaza.ole.supermarket.model.PreGoodsBean;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityResponse;
import com.bellaza.ole.shopping.model.NewProductInfoGoodsData;
import com.bellaza.ole.shopping.model.NewProductInfoProductData;
import com.bellaza.ole.shopping.model.NewProductInfoShopData;
import android.Manifest;
import com.bellaza.sdk.utils.DeviceUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.activity.AddressSelectActivity;
import com.bellaza.ole.home.activity.MainActivity;
import com.bellaza.ole.home.adapter.HomeEndAdapter;
import com.bellaza.ole.memberclass.activity.PointHomeActivity;
import com.bellaza.ole.personalcenter.activity.MsgCenterActivity;
import com.bellaza.ole.supermarket.model.NewCityResponse;
import com.bellaza.ole.supermarket.model.SelectCityResponse;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.OleStatService;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.UmengEventUtils;
import com.google.gson.reflect.TypeToken;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HistoryCity;
import com.zaaach.citypicker.model.HotCity;
import org.xutils.common.util.LogUtil;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import com.bellaza.ole.home.activity.NewOleCaptureActivity;
import com.bellaza.ole.home.adapter.SjAdapter;
import com.bellaza.ole.home.model.NewFloorName;
import com.bellaza.ole.home.model.NewFloorNameData;
import com.bellaza.ole.view.CommonDiaglog2;
import io.reactivex.functions.Consumer;

/**
 * Implements the banner callback so MarketBannerAdapter can recolour the header as pages change.
 * The class relies on mContext, mDialog, addDisposable and showAlertDialog, which it uses but does
 * not declare. Every request callback registers its Disposable through addDisposable, except those
 * whose onSubscribe is left empty.
 */
public class NewHomeFragment extends OleBaseFragment implements
        MarketBannerAdapter.marketBannermCallBack {

    /**
     * Android fragments need a public no-argument constructor so the framework can re-create them
     * from saved state; newInstance goes through it as well.
     */
    public NewHomeFragment (){}

    /**
     * Page label for statistics; goToSearch and goToScan pass the same "pageview_shop" text as a
     * literal rather than through this field.
     */
    private final String pageName="pageview_shop";

    /**
     * Attaches an empty Bundle so getArguments() returns non-null; no argument keys are written.
     */
    public static NewHomeFragment  newInstance(){
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Public request code for address selection. goToAddressSelect starts AddressSelectActivity
     * with the literal 32322, and onActivityResult matches that literal together with result code
     * 32323.
     */
    public static final int SELECT_ADDRESS_CODE_REQUEST = 0x7e42; //选择地址页面请求码
    /**
     * Read in onHiddenChanged: while it is false, un-hiding the fragment calls showPop, which
     * re-shows the address popup if one exists and was not dismissed by the user.
     */
    private boolean isHide = false;
    /**
     * One-shot latch for "event_show_city_check" messages. The first such message sets it to
     * false, and every later one is ignored for the life of this fragment instance.
     */
    private boolean isFirstShowCityPop = true;
    /**
     * When true, the next un-hide shows the location confirmation dialog with cacheLocationBean,
     * lists and listss. onHiddenChanged sets it back to false first, so the deferred dialog
     * appears once per request.
     */
    private boolean isShowCheckLocationDialog = false;
    /**
     * Becomes true after the user taps the address popup, and showPop re-shows the popup only
     * while it is false. showDeliveryAddressHint sets it to false each time it builds or shows the
     * window.
     */
    private boolean dismissPop = true;
    /**
     * Starts as an empty TemplateBean. In pressDatas the "template_61" branch wraps this field
     * rather than the floor being read, and the non-null check there passes because of this
     * initial value.
     */
    private NewHomePageDataResopnse.TemplateBean bean = new NewHomePageDataResopnse.TemplateBean();
    /**
     * Experience list page, starting at 1. Refresh and the ty tab reset it to 1, and loadMore
     * increments it before the request. A failed request steps it back, but never below 1.
     */
    private int pageNum = 1;
    /**
     * "Y" or "N". onCreateView computes it from the cached skin settings and passes it to
     * ImageUtils.setGreyStyle for the root view.
     */
    private String isSkinShow = "N";
    /**
     * Read by the invitation image click. While it is null, or while its link is null, the click
     * does nothing.
     */
    private AlterInfoResponse.AlterInfo alterInfo;
    /**
     * Wall-clock time in milliseconds at which the fragment last became visible to the user.
     * onUserInvisible subtracts it from the current time to report how long the user stayed.
     */
    private long enterTime;
    private MarketIndexDataResopnse.FLoorBean floorBean;
    /**
     * Scratch holders shared by the picture builders. PictureInfoData replaces iconBean,
     * panicBugImageBean and templateData with new objects on every call, and PictureData sets
     * iconBean to null when an entry is outside its date window. Each floor item keeps its own
     * reference, so replacing these fields does not change rows that were already built.
     */
    private MarketIndexDataResopnse.TemplateBean iconBean;
    /**
     * MerchantInfoData assigns a new ImagesBean here for each merchant entry before adding it to
     * the banner list. Only the list keeps these objects for rendering.
     */
    private MarketIndexDataResopnse.ImagesBean imagesBean;
    private MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean;
    private MarketIndexDataResopnse.TemplateData templateData;
    /**
     * pressData sets this to a new TemplateBean for each titleImg component before calling
     * TitleImgData. TitleImgDetailData then attaches its floor to whatever this field holds, so
     * the helpers must run right after that assignment.
     */
    private MarketIndexDataResopnse.TemplateBean titleImageBean;
    /**
     * Warehouse list passed, together with listss and cacheLocationBean, to
     * showCheckLocationDialog when a deferred dialog is replayed on un-hide.
     */
    private List<SimpleListBean> lists;
    private List<Pois> listss;
    /**
     * Delegate adapter for the home floor recycler, created in initView before the cached page is
     * replayed. Every async product, article and activity callback calls notifyDataSetChanged on
     * it after appending to a list that an existing floor item holds by reference.
     */
    private NewFloorAdapter mAdapter;
    /**
     * Replaced by PictureInfoData for each picture entry. The TemplateData of the row built in
     * that call keeps its own reference.
     */
    private NewOleLinkToBean mOleLinkToBean;
    /**
     * Entries of the last successful menu response from getMenuList; the tab visibility set at the
     * same time follows their count.
     */
    private List<HomeMenuResponseData.HomeMenuData> menuData;
    //视图相关
    @BindView(R.id.fragment_market_special_list)
    ListView fragment_market_special_list;
    @BindView(R.id.fragment_market_zz_list)
    ListView fragment_market_zz_list;
    private SpecialListAdapter adapter;
    private ZzListAdapter zzadapter;
    /**
     * Backs SpecialListAdapter, which wraps this same list. Refresh clears it and load-more
     * appends to it. The row click reads it by position, so its order must match the adapter rows.
     */
    private List<ArticleItemBean> datas = new ArrayList<>();//专题列表数据
    /**
     * Child columns of the article column, taken by getTitleList and searched by findImgs when a
     * column id needs its first image.
     */
    private List<FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean> ChildColumnBeans = new ArrayList<>();//二级栏目标题列表数据
    /**
     * Backs ZzListAdapter. getContentList(boolean) also derives the next page from its size, so
     * entries added or removed anywhere else would shift the page requested on load-more.
     */
    private List<ArticleItemBean> zzdatas = new ArrayList<>();
    /**
     * Experience items gathered across pages. A non-empty page 1 clears it, later pages append to
     * it, and the whole list is handed to mEAdapter after each success.
     */
    private List<ArticleItemBean> experienceList = new ArrayList<>();
    /**
     * Images of the magazine column, taken by getTitleList from the column whose id matches the
     * cached magazine id.
     */
    private List<FindResult.RETURNDATABean.ColumnListBean.ImagesBean> zzChildColumnBeans = new ArrayList<>();//二级栏目标题列表数据

    @BindView(R.id.fragment_market_special_layout)
    PullToRefreshLayout fragment_market_special_layout;
    @BindView(R.id.fragment_market_zz_layout)
    PullToRefreshLayout fragment_market_zz_layout;

    @BindView(R.id.one_line)
    ImageView one_line;
    @BindView(R.id.two_line)
    ImageView two_line;
    @BindView(R.id.three_line)
    ImageView three_line;
    @BindView(R.id.four_line)
    ImageView four_line;

    @BindView(R.id.jx_layout)
    LinearLayout jx_layout;
    @BindView(R.id.hw_layout)
    LinearLayout hw_layout;
    @BindView(R.id.zz_layout)
    LinearLayout zz_layout;
    @BindView(R.id.ty_layout)
    LinearLayout ty_layout;

    @BindView(R.id.jx)
    TextView jx;
    @BindView(R.id.hw)
    TextView hw;
    @BindView(R.id.zz)
    TextView zz;
    @BindView(R.id.ty)
    TextView ty;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.et_search_hint)
    VerticalScrollTextView etSearchHint;//各种提示信息查值标签位置
    @BindView(R.id.fragment_market_tab_title_search_layout)
    RelativeLayout fragmentMarketTabTitleSearchLayout;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.layout_city_check)
    RelativeLayout layoutCityCheck;
    @BindView(R.id.layout_home_header)
    RelativeLayout layoutHomeHeader;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.rl_search_container)
    RelativeLayout rlSearchContainer;
    @BindView(R.id.tv_check_city_tips)
    TextView tvCheckCityTips;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.xx_cart)
    RelativeLayout xx_cart;

    /**
     * Search hint words from the page configuration, in the same order as the rotating hint view.
     * The hint click handler reads the word at the tapped position.
     */
    private List<String> titleLists;
    /**
     * Created on first use by showDeliveryAddressHint and reused after that. showPop and hidePop
     * act only when it exists.
     */
    private PopupWindow popupWindow;//城市选择的pop


    /**
     * Refresh container of the floor panel. Only pull-to-refresh is enabled, and a pull calls
     * getHomeData, which ends the spinner in its onEnd or in its no-network branch.
     */
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    /**
     * Refresh container of the experience panel. Both refresh and load-more go through
     * getExperienceList, whose onEnd stops both spinners.
     */
    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;

    @BindView(R.id.ry_exp_list)
    RecyclerView  ry_exp_list;
    /**
     * Adapter of the experience recycler. It receives the whole experienceList after every page,
     * and the footer view when paging ends.
     */
    private ExperienceListAdapter mEAdapter;
    /**
     * End-of-list view for the experience panel. It is attached only after a page of one to nine
     * items, and detached again after a full page.
     */
    private View footView;

    /**
     * Sampled in onCreateView and again on every message button tap. Other checks in this class
     * call MemberUtils.isLogin directly instead of reading this field.
     */
    private boolean isLogin;//是否登录

    //广告轮播图
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Banner adapters whose lifecycle is forwarded in onResume and onPause. Both may be null, and
     * those methods check for that.
     */
    private HomeBannerAdapter homeBannerAdapter;//轮播图适配器
    private HomeBannerTwoAdapter homeBannerTwoAdapter;//轮播图适配器

    //滚动公告
    @BindView(R.id.noti_content)
    NewMarqueeTextView noti_content;
    @BindView(R.id.noti_finish)
    TextView noti_finish;

    //判断城市权限的按钮

    @BindView(R.id.add_address_btn)
    TextView add_address_btn;
    @BindView(R.id.add_location_btn)
    TextView add_location_btn;
    @BindView(R.id.notifice)
    RelativeLayout notifice;

    @BindView(R.id.location_fail_layout)
    LinearLayout location_fail_layout;
    @BindView(R.id.location_success_layout)
    RelativeLayout location_success_layout;
    @BindView(R.id.tv_pop_city)
    TextView tvPopCity;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    /**
     * Location request replayed by showCheckLocationDialog. That method returns without showing
     * anything while this is null.
     */
    private LocationRequestBean cacheLocationBean;
    /**
     * getHomeData stores the entered shop here before requesting the page. CommodityGoodsArticle
     * sends it as enter_shop_code, so article details follow the shop of the latest page load.
     */
    private String shopId;//选中的门店ID
    @BindView(R.id.im_invitation)
    ImageView im_invitation;
    @BindView(R.id.im_invitation_close)
    ImageView im_invitation_close;
    @BindView(R.id.rl_invitation)
    RelativeLayout rl_invitation;


    /**
     * Sets up the whole view tree in one pass: bound views, tab listeners, the two article list
     * adapters, the experience list and its paging, the city label, column ids and the skin
     * decision. Network loading of floors is not started here; it waits for the shop-entered event
     * handled in eventBus.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so the fragment container supplies the layout
        // parameters of the root view when it is attached.
        View rootView = inflater.inflate(R.layout.fragment_new_home_layout, null);
        // ButterKnife must bind before initView and initListener, because both touch the bound
        // views right away and would otherwise see null fields.
        ButterKnife.bind(this,rootView);
        // initView also builds mAdapter and replays the cached home page, so floors from the last
        // session appear before any network answer arrives.
        initView();
        isLogin = MemberUtils.isLogin();
        initListener();

        // Both list adapters wrap datas and zzdatas directly. Later code therefore changes those
        // lists in place and calls notifyDataSetChanged, instead of handing new lists over.
        adapter = new SpecialListAdapter(mContext, datas);
        fragment_market_special_list.setAdapter(adapter);

        zzadapter = new ZzListAdapter(mContext, zzdatas);
        fragment_market_zz_list.setAdapter(zzadapter);

        //体验圈
        footView=inflater.inflate(R.layout.home_holder_end_layout,null);
        // The footer was inflated with a null parent, so layout attributes on its XML root are
        // ignored at that point. It goes to this adapter only when paging ends.
        mEAdapter=new ExperienceListAdapter(mContext);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ry_exp_list.setLayoutManager(manager);
        ry_exp_list.setAdapter(mEAdapter);

        //获取当前定位
        tvCity.setText(TextUtils.isEmpty(BaseApplication.getInstance().fetchLocationName())?
                "":BaseApplication.getInstance().fetchLocationName());
        // Load-more starts enabled. getExperienceList turns it off after a page shorter than ten
        // items and back on after a full page.
        pullToRefresher.setCanLoadMore(true);
        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Restarting from page 1 makes the success handler clear experienceList before it
                // adds the new page, so a refresh replaces the list instead of appending to it.
                pageNum=1;
                getExperienceList();
            }

            @Override
            public void loadMore() {
                // The page advances before the request is sent. onFailed undoes the step, so a
                // failed load-more asks for the same page on the next pull.
                pageNum++;
                getExperienceList();
            }
        });
        //获取栏目名称
        getTitleList(false);
        // isSkinShow ends as "Y" only when the cached enable flag is exactly "Y", both the begin
        // and end times are non-empty, the begin time is not later than now and the end time is
        // later than now; this reading of Morethanpredate follows the notes in TitleImgData. Every
        // other path leaves "N".
        if (StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinEnable())) {
            isSkinShow = "N";
        } else {
            /**
             * 如果是N，表示不在皮肤展示限制时间内
             */
            if (OleCacheUtils.fetchSkinEnable().equals("Y")) {
                if (StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinBeginTime()) || StringUtils.isNullOrEmpty(OleCacheUtils.fetchSkinEndTime())) {
                    isSkinShow = "N";
                } else {
                    // Window test shared by many filters below: start must not be later than now,
                    // and end must be later than now. Example: begin yesterday and end tomorrow
                    // passes; begin tomorrow fails the first half.
                    if (!DateTimeUtil.Morethanpredate(OleCacheUtils.fetchSkinBeginTime()) && DateTimeUtil.Morethanpredate(OleCacheUtils.fetchSkinEndTime())) {
                        isSkinShow = "Y";
                    } else {
                        isSkinShow = "N";
                    }
                }
            } else {
                isSkinShow = "N";
            }
        }
        // The skin decision is applied once, when the view is created. A window that opens or
        // closes while this view lives does not change the grey style until the view is built
        // again.
        ImageUtils.setGreyStyle(rootView, isSkinShow);

        return rootView;
    }

    /**
     * Forwards resume to each banner adapter that exists, so their own paused work can continue
     * along with the fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (homeBannerAdapter != null) {
            homeBannerAdapter.onResume();
        }

        if (homeBannerTwoAdapter != null) {
            homeBannerTwoAdapter.onResume();
        }
    }


    /**
     * Forwards pause to each banner adapter that exists, mirroring onResume, so both adapters
     * follow the fragment's lifecycle in pairs.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (homeBannerAdapter != null) {
            homeBannerAdapter.onPause();
        }
        if (homeBannerTwoAdapter != null) {
            homeBannerTwoAdapter.onPause();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Calls onDestory on the shared ServiceManger singleton as the fragment is destroyed. This
     * runs after the base class's own onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceManger.getInstance().onDestory();

    }



    /*---------------------获取自动轮播栏位的 数字版---------------------*/
    private void getMenuList() {
        // Sets the tab strip from the size of the menu list: one entry shows jx only, two add hw,
        // three add zz and four add ty. Entries 1 to 3 supply the texts of hw, zz and ty; entry 0
        // does not change the jx label here.
        HashMap<String, String> params = new HashMap<>();
        ServiceManger.getInstance().getHomeMenu(params, new BaseRequestCallback<HomeMenuResponseData>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                mDialog.dissmissDialog();
            }

            @Override
            public void onSuccess(HomeMenuResponseData response) {
                try {
                    // Success is the literal code "S0A00000". Any other code, or a null response,
                    // leaves the tabs as they were.
                    if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                        menuData = response.getRETURN_DATA();
                        // Only sizes 1 to 4 are handled. An empty list, or one with more than four
                        // entries, falls through every branch and leaves visibility unchanged.
                        // ty_layout is made visible only in the four-entry case and is not hidden
                        // in the others.
                        if (response.getRETURN_DATA().size()==1){
                            jx_layout.setVisibility(View.VISIBLE);
                            hw_layout.setVisibility(View.GONE);
                            zz_layout.setVisibility(View.GONE);
                        }else if (response.getRETURN_DATA().size() == 2){
                            jx_layout.setVisibility(View.VISIBLE);
                            hw_layout.setVisibility(View.VISIBLE);
                            hw.setText(response.getRETURN_DATA().get(1).getContent());
                            zz_layout.setVisibility(View.GONE);
                        }else if (response.getRETURN_DATA().size() == 3){
                            jx_layout.setVisibility(View.VISIBLE);
                            hw_layout.setVisibility(View.VISIBLE);
                            hw.setText(response.getRETURN_DATA().get(1).getContent());
                            zz_layout.setVisibility(View.VISIBLE);
                            zz.setText(response.getRETURN_DATA().get(2).getContent());
                        }else if (response.getRETURN_DATA().size() == 4){
                            jx_layout.setVisibility(View.VISIBLE);
                            hw_layout.setVisibility(View.VISIBLE);
                            hw.setText(response.getRETURN_DATA().get(1).getContent());
                            zz_layout.setVisibility(View.VISIBLE);
                            zz.setText(response.getRETURN_DATA().get(2).getContent());
                            ty_layout.setVisibility(View.VISIBLE);
                            ty.setText(response.getRETURN_DATA().get(3).getContent());
                        }
                    }
                }catch (Exception e){
                    // Any exception, such as a null entry list or a null entry, is printed and
                    // swallowed, so a malformed menu answer cannot crash the fragment.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                mDialog.dissmissDialog();
            }
        });
    }

    /*--------------------------获取栏目名称----------------------------*/
    public void getTitleList(final boolean needRefreshToView){
        // Records two columns by matching their ids against ids cached by OleCacheUtils. The
        // magazine column fills ContentID.ZZID and zzChildColumnBeans. The article column fills
        // ContentID.SPID, ChildColumnBeans and ContentID.SP_TYPE_IMAGES. The static ContentID
        // fields let other code read the resolved ids.
        Log.i("获取态度模块标题");
        HashMap<String, String> params = new HashMap<>();
        ServiceManger.getInstance().getInfoColumn(params, new BaseRequestCallback<FindResult>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                // Closes mDialog whatever opened it. onStart here opens nothing, so this also ends
                // a dialog shown by another request.
                mDialog.dissmissDialog();
            }

            @Override
            public void onSuccess(FindResult response) {
                try {
                    if (response!=null){
                        Log.i("获取资讯标题" ,response.toString());
                        if ("S0A00000".equals(response.getRETURN_CODE())){
                            // Each column is checked against both cached ids. If one id matched
                            // both, both blocks would run for that column. A later matching column
                            // overwrites an earlier one, so the last match wins. A null column id
                            // throws on equals, and the catch below then stops the scan for the
                            // remaining columns.
                            for(int i = 0; i< response.getRETURN_DATA().getColumnList().size(); i++){
                                if (response.getRETURN_DATA().getColumnList().get(i).getId().equals(OleCacheUtils.fetchMagazine())){
                                    ContentID.ZZID=response.getRETURN_DATA().getColumnList().get(i).getId();
                                    zzChildColumnBeans =response.getRETURN_DATA().getColumnList().get(i).getImages();
                                }
                                if (response.getRETURN_DATA().getColumnList().get(i).getId().equals(OleCacheUtils.fetchArticle())){
                                    ContentID.SPID=response.getRETURN_DATA().getColumnList().get(i).getId();
                                    ChildColumnBeans =response.getRETURN_DATA().getColumnList().get(i).getChildColumn();
                                    ContentID.SP_TYPE_IMAGES=response.getRETURN_DATA().getColumnList().get(i).getImages();
                                }
                            }
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String msg) {
                mDialog.dissmissDialog();
            }
        });
    }

    /*体验圈*/
    private int num = 1;
    /**
     * Requests page pageNum of the experience list, ten items per page, for the current shop. On
     * success the page is merged into experienceList, and the footer and load-more state are set
     * from the page length.
     */
    private void getExperienceList() {
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", pageNum);
        params.put("per_page",10);
        // The shop code is read at call time, so every page, including a later load-more, uses
        // whichever shop is entered at that moment.
        params.put("enter_shop_code",BaseApplication.getInstance().fetchEnterShopId());
        ServiceManger.getInstance().getExperience(params, new BaseRequestCallback<ArticleListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // Stops both spinners, whichever gesture started this request. Stopping the one that
            // is not running has no visible effect.
            @Override
            public void onEnd() {
                pullToRefresher.finishRefresh();
                pullToRefresher.finishLoadMore();
            }

            @Override
            public void onSuccess(ArticleListResponse mIntegralInfoResponse) {
                try {
                    // An empty or missing page skips everything: experienceList, the footer and
                    // load-more keep their state, and pageNum keeps its advanced value. The code
                    // must be the number 200, not a string code as in the menu requests.
                    if (mIntegralInfoResponse != null && mIntegralInfoResponse.getState_code() == 200 &&
                            mIntegralInfoResponse.getData() != null && mIntegralInfoResponse.getData().getItems() != null && mIntegralInfoResponse.getData().getItems().size() > 0) {
                        List<ArticleItemBean> listData=mIntegralInfoResponse.getData().getItems();
                        // experienceList is cleared only for page 1, and only after a non-empty
                        // answer, so the old items stay visible when a refresh returns nothing.
                        if (pageNum==1){
                            experienceList.clear();
                        }
                        // A page of one to nine items counts as the last page: load-more turns off
                        // and the footer shows. Exactly ten items keeps load-more on, so a total
                        // that is a multiple of ten needs one more, empty request, which changes
                        // nothing. Example: 23 items arrive as 10, 10 and 3, and the third answer
                        // ends paging.
                        if (listData.size() < 10 && listData.size() > 0) {
                            pullToRefresher.setCanLoadMore(false);
                            mEAdapter.setFootView(footView);
                        } else {
                            pullToRefresher.setCanLoadMore(true);
                            mEAdapter.setFootView(null);
                        }
                        experienceList.addAll(listData);
                        // The adapter receives the same list object after every page, so it shows
                        // the whole list gathered so far, not just the newest page.
                        mEAdapter.setData(experienceList);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String msg) {
                // Only load-more failures step back. A failed refresh keeps pageNum at 1, so the
                // next pull asks for page 1 again.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        });
    }

    /**
     * 首页
     */






    private void initListener() {
        // Tab clicks each show exactly one of the four panels and its matching underline. The hw,
        // zz and ty tabs also reload their data from the first page. jx only switches back to the
        // floor list and keeps the floors that were last loaded or cached.
        add_location_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Both targets receive the boolean extra "param0" = true. Logged-out users are sent to the
        // login screen instead of the address editor.
        add_address_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtils.isLogin()){
                    startActivity(new Intent(mContext,EditGoodsAddressActivity.class).putExtra("param0",true));
                }else {
                    startActivity(new Intent(mContext,LoginActivity.class).putExtra("param0",true));
                }
            }
        });
        // Only hides the notice bar. getNotices shows it again on the next shop load if a
        // logged-in user has notices.
        noti_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifice.setVisibility(View.GONE);
            }
        });
        // Shows the experience panel and the fourth underline, then reloads the experience list
        // from its first page.
        ty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pull_layout.setVisibility(View.GONE);
                fragment_market_special_layout.setVisibility(View.GONE);
                fragment_market_zz_layout.setVisibility(View.GONE);
                pullToRefresher.setVisibility(View.VISIBLE);
                three_line.setVisibility(View.GONE);
                two_line.setVisibility(View.GONE);
                one_line.setVisibility(View.GONE);
                four_line.setVisibility(View.VISIBLE);

                // Resetting to page 1 makes the success handler clear experienceList, so the list
                // starts again from the top rather than appending.
                pageNum = 1;
                getExperienceList();

            }
        });
        // Switching back to the floor panel sends no request. The floors shown are whatever
        // pressData last built from the network or the cache.
        jx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pull_layout.setVisibility(View.VISIBLE);
                fragment_market_special_layout.setVisibility(View.GONE);
                fragment_market_zz_layout.setVisibility(View.GONE);
                pullToRefresher.setVisibility(View.GONE);

                three_line.setVisibility(View.GONE);
                two_line.setVisibility(View.GONE);
                one_line.setVisibility(View.VISIBLE);
                four_line.setVisibility(View.GONE);
            }
        });
        hw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pull_layout.setVisibility(View.GONE);
                fragment_market_special_layout.setVisibility(View.VISIBLE);
                fragment_market_zz_layout.setVisibility(View.GONE);
                pullToRefresher.setVisibility(View.GONE);
                // num is reset together with the page-1 request, so the special list's counter and
                // its contents start over together.
                num = 1;


                three_line.setVisibility(View.GONE);
                two_line.setVisibility(View.VISIBLE);
                one_line.setVisibility(View.GONE);
                four_line.setVisibility(View.GONE);

                // With isrf = true, the answer clears datas and re-enables load-more before it
                // adds the first page.
                getContentList(ContentID.SPID, 1, true);
            }
        });
        zz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pull_layout.setVisibility(View.GONE);
                fragment_market_special_layout.setVisibility(View.GONE);
                fragment_market_zz_layout.setVisibility(View.VISIBLE);
                pullToRefresher.setVisibility(View.GONE);


                three_line.setVisibility(View.VISIBLE);
                two_line.setVisibility(View.GONE);
                one_line.setVisibility(View.GONE);
                four_line.setVisibility(View.GONE);

                // false means page 1. The callback clears zzdatas before adding the new items, so
                // the tab always restarts the magazine list.
                getContentList(false);
            }
        });
        // This panel has no counter: getContentList(boolean) derives the page from how many items
        // zzdatas holds, so refresh and load-more differ only in the flag.
        fragment_market_zz_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getContentList(false);
            }

            @Override
            public void loadMore() {
                getContentList(true);
            }
        });
        // Pull handlers for the special panel. Refresh needs a resolved SPID; load-more advances
        // num and requests that page.
        fragment_market_special_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // A refresh is sent only after getTitleList has filled ContentID.SPID. Before
                // that, a pull sends no request, so no callback of this panel runs.
                if (!StringUtils.isNullOrEmpty(ContentID.SPID)) {
                    num = 1;
                    getContentList(ContentID.SPID, 1, true);

                }

            }

            @Override
            public void loadMore() {
                // num advances before the request. onFailed in the three-argument getContentList
                // steps it back when isrf is false, so a failed load-more retries the same page.
                num++;
                getContentList(ContentID.SPID, num, false);
            }
        });
        fragment_market_special_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The view count is bumped locally so the list shows it at once. The detail screen
                // gets "param0" = 0 for a special article and the article id in "param1".
                ArticleItemBean articleItemBean = datas.get(i);
                articleItemBean.setPage_view(articleItemBean.getPage_view() + 1);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.setClass(mContext, ArticleDetailActivity.class);
                intent.putExtra("param0", 0);
                intent.putExtra("param1", datas.get(i).getId());
                // Opens the detail screen with a shared-element transition from the row's icon_rl
                // view under the name "myitem". This needs findViewById on the tapped row to
                // return that view.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext,
                        view.findViewById(R.id.icon_rl), "myitem").toBundle());
            }

        });
        fragment_market_zz_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Same flow as the special list, but "param0" = 1 marks the article as coming from
                // the magazine list, and ids are read from zzdatas.
                ArticleItemBean articleItemBean = zzdatas.get(i);
                articleItemBean.setPage_view(articleItemBean.getPage_view() + 1);
                zzadapter.notifyDataSetChanged();
                Intent intent = new Intent();
                intent.setClass(mContext, ArticleDetailActivity.class);
                intent.putExtra("param0", 1);
                intent.putExtra("param1", zzdatas.get(i).getId());
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(mContext,
                        view.findViewById(R.id.icon_rl), "myitem").toBundle());
            }
        });

        etSearchHint.setClickLisener(new VerticalScrollTextView.ItemClickLisener() {
            @Override
            public void onClick(int position) {
                // With no hint list, or when the first hint is the single default that
                // getSearchContent uses when no search word is configured, the search screen opens
                // with an empty key. Otherwise it gets the hint at the tapped position, which must
                // be a valid index into titleLists.
                if (titleLists!=null&&titleLists.size()>0){
                    if (titleLists.get(0).equals("搜索商品")){
                        startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key",""));
                    }else {
                        startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key",titleLists.get(position)));
                    }
                }else {
                    startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key",""));
                }
            }
        });
    }
    /**
     * Loads the magazine list, ten per page, for the current shop. The page is derived from what
     * zzdatas already holds, so this method is the only place that should change that list's
     * length.
     */
    public void getContentList(boolean isLoadMore) {
        int page;
        if (isLoadMore) {
            // Integer division gives the next page. Example: 20 items give 1 + 2 = page 3, and 10
            // items give page 2. A short last page has already turned load-more off, so the
            // division never has to skip a partial page.
            page = (1 + zzdatas.size() / 10);
        } else {
            page = 1;
        }
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", page);
        params.put("per_page", 10);
        params.put("enter_shop_code", BaseApplication.getInstance().fetchEnterShopId());
        ServiceManger.getInstance().getTopLife(params, new BaseRequestCallback<ArticleListResponse>() {
            @Override
            public void onSuccess(ArticleListResponse response) {

                fragment_market_zz_layout.finishRefresh();
                fragment_market_zz_layout.finishLoadMore();

                if (response != null && response.getState_code() == 200) {
                    if (response.getData() != null) {
                        if (response.getData().getItems() != null) {
                            // zzdatas is cleared only once a list actually arrives, so a failed or
                            // empty refresh keeps the old items on screen.
                            if (!isLoadMore) {
                                zzdatas.clear();
                            }
                            zzdatas.addAll(response.getData().getItems());
                            // A page of one to nine items marks its last item with
                            // setShowEnd(true) and turns load-more off. A full page turns
                            // load-more back on. An empty list also turns it on while adding
                            // nothing.
                            if (response.getData().getItems().size() < 10 && response.getData().getItems().size() > 0) {
                                zzdatas.get(zzdatas.size() - 1).setShowEnd(true);
                                fragment_market_zz_layout.setCanLoadMore(false);
                            } else {
                                fragment_market_zz_layout.setCanLoadMore(true);
                            }
                            zzadapter.notifyDataSetChanged();
                            isLoad = true;

                        }
                    }

                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onEnd() {
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                fragment_market_zz_layout.finishRefresh();
                fragment_market_zz_layout.finishLoadMore();
            }

            @Override
            public void onFailed(String message) {
            }

        });
    }

    /**
     * Loads one page of the special article list, ten per page, for the current shop. isrf true
     * replaces datas and re-enables load-more; false appends. The page number comes from the
     * caller, which keeps num in step.
     */
    public void getContentList(String id, int page, boolean isrf) {
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", page);
        params.put("per_page", 10);
        params.put("enter_shop_code", BaseApplication.getInstance().fetchEnterShopId());
            ServiceManger.getInstance().getArticleGoods(params, new BaseRequestCallback<ArticleListResponse>() {
                @Override
                public void onSuccess(ArticleListResponse response) {
                    fragment_market_special_layout.finishRefresh();
                    fragment_market_special_layout.finishLoadMore();

                    if (response != null && response.getState_code() == 200) {
                        if (response.getData() != null) {
                            if (response.getData().getItems() != null) {
                                mDialog.dissmissDialog();
                                // Clearing waits for a real list, so a refresh that fails or
                                // returns no data keeps the old rows on screen.
                                if (isrf) {
                                    fragment_market_special_layout.setCanLoadMore(true);
                                    datas.clear();//刷新清空
                                }
                                datas.addAll(response.getData().getItems());

                                // A page of one to nine items ends paging and flags its last item
                                // for the end marker. A full page leaves load-more as it was,
                                // which is on after any refresh.
                                if (response.getData().getItems().size() < 10 && response.getData().getItems().size() > 0) {
                                    fragment_market_special_layout.setCanLoadMore(false);
                                    datas.get(datas.size() - 1).setShowEnd(true);
                                }
                                adapter.notifyDataSetChanged();
                                isLoad = true;
                            }
                        }
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onEnd() {
                    fragment_market_special_layout.finishRefresh();
                    fragment_market_special_layout.finishLoadMore();
                }
                @Override
                public void onFailed(String message) {
                    // Only load-more failures roll num back, so the next pull asks for the same
                    // page again. A failed refresh keeps num at 1.
                    if (!isrf) {
                        num--;
                    }
                }

            });


    }

    /**
     * Returns the first image of the first child column whose id equals id and which has images,
     * or null when none does. A matching column without images does not end the search. id must be
     * non-null, because equals is called on it.
     */
    private FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean.ImagesBeanX findImgs(String id) {
        for (FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean columnBean : ChildColumnBeans) {
            if (id.equals(columnBean.getId())) {
                if (columnBean.getImages() != null && columnBean.getImages().size() > 0) {
                    return columnBean.getImages().get(0);
                }
            }
        }
        return null;
    }


    /**
     * Hiding closes the address popup. Showing re-shows it unless isHide is set, then replays a
     * location dialog that was deferred while the fragment was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hidePop();
        } else {
            if (!isHide) {
                showPop();
            }
            // The flag is cleared before the dialog is shown, so a dialog that is dismissed is not
            // shown again on the next un-hide.
            if (isShowCheckLocationDialog) {
                isShowCheckLocationDialog = false;
                showCheckLocationDialog(cacheLocationBean, lists, listss);
            }
        }
    }

    /**
     * Dispatches string events by substring match, except the shop-entered event, which needs an
     * exact match. A null message is ignored.
     */
    @Override
    public void eventBus(String msg) {
        if (msg == null) {
            return;
        }

        // This check is separate from the chain below, so one message can trigger the picker's
        // loading state and also one branch of the chain.
        if (msg.contains("event_locate_loading")) {
            CityPicker.from(mContext).locateLoading();
        }
        // A "selectCity" match opens the city picker and returns, so the branches after it are not
        // tested for that message.
        if (msg.contains("selectCity")) {
            goToCitySelect();
            return;
        } else if (msg.contains("event_locate_succeed")) {

            // A locate-success message carries the located name after the first colon. Each cached
            // CityBean is tested in turn, and the first one whose region name appears inside that
            // text is reported to the picker. Example: "event_locate_succeed:Shenzhen City"
            // matches a stored region named "Shenzhen". No match, a database error, or a message
            // without the part after the colon reports a failed locate.
            String[] strs = msg.split(":");
            if (strs != null && strs.length > 1) {
                try {
                    List<CityBean> areas = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
                    if (areas != null) {
                        for (CityBean bean : areas) {
                            if (strs[1].contains(bean.getRegionName())) {
                                CityPicker.from(mContext).locateComplete(new LocatedCity(bean.getRegionName(), bean.getMerchantId(),
                                        bean.getRegionId()), 132);
                                return;
                            }
                        }
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                CityPicker.from(mContext).locateFailed();
            } else {
                CityPicker.from(mContext).locateFailed();
            }

        } else if (msg.contains("event_show_city_check")) {

            // Only the first city-check message gets past the latch. That message's city name is
            // read after the colon; a message without one throws ArrayIndexOutOfBoundsException
            // here.
            if (isFirstShowCityPop) {
                isFirstShowCityPop = false;

                String cityName = msg.split(":")[1];

            }
        } else if ("event_enter_shop_success".equals(msg)) {
            // The shop-entered reload runs only when BaseApplication reports its address flag as
            // set. Otherwise the event changes nothing on this page.
            if (BaseApplication.getInstance().fetchAddressFlag()) {
                onEnterShop();
            }
        }
    }

    /**
     * Full reload after entering a shop. It refreshes the city label, posts
     * "new_event_market_refresh_data" for other subscribers, and requests notices, the page
     * configuration, the experience list and both article lists. These requests are independent,
     * so their answers can arrive in any order.
     */
    private void onEnterShop() {
        String name;
        if (TextUtils.isEmpty(BaseApplication.getInstance().fetchLocationName())) {
            name = "";
        } else {
            name = BaseApplication.getInstance().fetchLocationName();
        }
        tvCity.setText(name);
        EventBus.getDefault().post("new_event_market_refresh_data");
        // 获取消息通知
        getNotices();
        // 获取页面组件内容
        getHomeData("");
        // getExperienceList sends whatever pageNum currently holds; this method does not reset it.
        // The two article lists, in contrast, are requested from page 1 with the replace flags
        // set.
        getExperienceList();

        getContentList(false);
        getContentList(ContentID.SPID, 1, true);


    }

    /**
     * 获取消息通知
     */
    private void getNotices() {
        // Shows the notice bar only for a logged-in user who has at least one notice. The list is
        // joined into one string by StringUtils.arrayListToString and shown in the marquee.
        // onStart hides the bar first, so a failed or empty answer leaves it hidden.
        ServiceManger.getInstance().getNotices("APP_INDEX", new BaseRequestCallback<PointInfoResponse>() {
            @Override
            public void onSuccess(PointInfoResponse response) {
                // Login is checked when the answer arrives, not when the request is sent, so
                // logging out in between hides the bar.
                if (MemberUtils.isLogin()) {
                    if (response.getState_code() == 200 && response.getData() != null) {
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            notifice.setVisibility(View.VISIBLE);// 头部文字
                            String text = StringUtils.arrayListToString(response.getData().getList());
                            noti_content.setText(text);
                        } else {
                            notifice.setVisibility(View.GONE);
                        }
                    }
                } else {
                    notifice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onStart() {
                // Hiding at the start means stale notices from a previous shop never stay on
                // screen while the new request is running.
                notifice.setVisibility(View.GONE);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }
        });
    }

    /**
     * 获取页面组件内容
     */
    private void getHomeData(final String tag) {
        // shopId is stored before the request. CommodityGoodsArticle, called later from pressData,
        // sends it with article requests.
        shopId = BaseApplication.getInstance().fetchEnterShopId();
        // Without a network, no request is made: the refresh spinner stops and a dialog offers to
        // open the network settings through openNetSettings. Cancelling only closes the dialog.
        if (NetWorkUtil.isNetworkAvailable(getActivity())) {

            ServiceManger.getInstance().getNewHome(shopId, new BaseRequestCallback<NewMarketResopnse>() {

                @Override
                public void onSuccess(NewMarketResopnse response) {
                    if (mDialog != null) {
                        mDialog.dissmissDialog();
                    }
                    // data, page_conf and components must all be present. Otherwise the current
                    // floors and the cached page stay untouched, and only the dialog and spinner
                    // are closed.
                    if (response != null && 200 == response.getState_code() && response.getData() != null && response.getData().getPage_conf() != null && response.getData().getPage_conf().getComponents() != null) {
                        pressData(response, true);
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {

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

                @Override
                public void onStart() {

                }
            });


        } else {
            if (pull_layout != null) {
                pull_layout.finishRefresh();
            }
            showAlertDialog("连接失败,请开启您的网络", "确定", "取消", new CustomDiaglog.OnConfimClickListerner() {
                @Override
                public void OnConfimClick() {
                    openNetSettings(null);
                }

                @Override
                public void onCanleClick() {
                }
            });
        }
    }
 /**
  * Builds the rotating search hints from pageProps.searchWord through StringUtils.stringToList. A
  * missing or empty word falls back to one default hint, which the hint click handler treats as
  * "no keyword". The scroller is stopped, given the new list and started again.
  */
 private void getSearchContent(NewMarketResopnse response1) {
        titleLists=new ArrayList<>();
        if (response1.getData().getPage_conf().getPageProps()!=null && !StringUtils.isNullOrEmpty(response1.getData().getPage_conf().getPageProps().getSearchWord())){
            titleLists= StringUtils.stringToList(response1.getData().getPage_conf().getPageProps().getSearchWord());

        }else {
            titleLists= StringUtils.stringToList("搜索商品");

        }
        etSearchHint.stopScroll();
        etSearchHint.setList(titleLists);
        etSearchHint.startScroll();
    }


    /**
     * 积分商城(新)
     */




    private void pressData(NewMarketResopnse mData,boolean isPost) {

        // Any exception while building leaves the adapter's current items in place, because
        // setDataItems is reached only after the whole loop, and the catch at the end swallows it
        // without logging. The cache is written only after a complete build as well.
        try {
            List<NewFloorItem> listResult = new ArrayList<>();
            listResult.clear();
            if (mData.getData() != null && mData.getData().getPage_conf() != null) {
                //搜索
                getSearchContent(mData);
                // Components are handled in server order, and each key maps to its own row type.
                // Components that fail their filters add no row. Rows whose lists are filled by
                // later requests keep their position here, while their content arrives
                // asynchronously.
                if (mData.getData().getPage_conf().getComponents() != null) {
                    // index counts every slide entry across all slide components, including
                    // entries the new-member, channel or position rules drop, and is stored as
                    // each banner's size. Example: a first slide component with three entries and
                    // a second with two give the second component's banners sizes 4 and 5.
                    int index = 0;
                    for (int i = 0; i < mData.getData().getPage_conf().getComponents().size(); i++) {
                        NewMarketComponentsData marketComponentsData = mData.getData().getPage_conf().getComponents().get(i);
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
                                    // An entry is shown when it is not limited to new members, or
                                    // when a member is logged in and new_member_state is exactly
                                    // "NEW". A logged-in member with an empty state counts as not
                                    // new, and a logged-out user never sees new-member entries.
                                    if (!show) {
                                        continue;
                                    }
                                    // A non-empty channel list excludes the entry when
                                    // StringUtils.useList(channel, 3) returns true; a null or
                                    // empty channel list never excludes it. BannerData then
                                    // applies the position rule, and BannerInfoData the date
                                    // window.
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
                                    // One banner row holds all surviving entries of this
                                    // component. If every entry was filtered out, the component
                                    // adds no row at all.
                                    floorItem.setData(list);
                                    listResult.add(floorItem);
                                }
                            }
                        } else if (("pictures").equals(marketComponentsData.getKey())) {
                            if (marketComponentsData.getData() != null && marketComponentsData.getData().size() > 0) {
                                for (int k = 0; k < marketComponentsData.getData().size(); k++) {
                                    //仅限新人的数据只对已登录的新人显示
                                    boolean show = !marketComponentsData.getData().get(k).isOnlyNew() || (MemberUtils.isLogin() && !StringUtils.isNullOrEmpty(BaseApplication.getInstance().fetchMemberInfo().new_member_state) && BaseApplication.getInstance().fetchMemberInfo().new_member_state.equals("NEW"));
                                    if (!show) {
                                        continue;
                                    }
                                    if (marketComponentsData.getData().get(k).getChannel() != null && marketComponentsData.getData().get(k).getChannel().size() > 0) {
                                        if (!StringUtils.useList(marketComponentsData.getData().get(k).getChannel(), 3)) {
                                            if (marketComponentsData.getData().get(k).getDatePicker() != null && !StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(marketComponentsData.getData().get(k).getDatePicker().getEnd())) {
                                                //满足条件
                                                if (!DateTimeUtil.Morethanpredate(marketComponentsData.getData().get(k).getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(marketComponentsData.getData().get(k).getDatePicker().getEnd())) {
                                                    NewFloorItem floorItem = new NewFloorItem();
                                                    floorItem.setType(MarketAdverAdapter.MARKET_ADVER_ID);
                                                    PictureData(marketComponentsData, floorItem, k);
                                                    // PictureData leaves the item's data null when the
                                                    // position rule rejects the entry, so this check is
                                                    // what drops it.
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
                            // Builds one product row from the component. "carousel" or an unset
                            // showType picks POINT_HOME_PRODUCTS; any other value picks
                            // POINT_HOME_BIG_TWO. The product list starts empty, and GoodsData
                            // fills it through requests that notify mAdapter.
                            if (marketComponentsData.getGoods() != null) {
                                NewFloorItem mAdresiAdapter = new NewFloorItem();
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

                                // Component links map like this: id is preferred over spu_code for
                                // the target value, a null name falls back to page_name, and page
                                // and store id are copied only when present. Without a link,
                                // templateData gets no link bean.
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
                                    templateData.setNewLinkTo(linkTo);
                                }


                                bannerBean.setImgUrl(marketComponentsData.getBackgroundImage());
                                templateData.setProductList(productList);
                                templateData.setBanner(bannerBean);
                                templateBean.setData(templateData);
                                mAdresiAdapter.setData(templateBean);
                                // The row needs a background image. Without one it is dropped,
                                // although GoodsData has already started its product requests for
                                // a list that nothing displays.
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
                                if (marketComponentsData.getDatePicker() != null && !StringUtils.isNullOrEmpty(marketComponentsData.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(marketComponentsData.getDatePicker().getEnd())) {
                                    //满足条件
                                    if (!DateTimeUtil.Morethanpredate(marketComponentsData.getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(marketComponentsData.getDatePicker().getEnd())) {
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
                                        // Null, rather than an empty list, marks the out-of-window
                                        // case. The size check before the row is added treats null
                                        // and empty the same.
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
                                if (banners != null && banners.size() > 0) {
                                    listResult.add(topAdresiAdapter);
                                }

                            }
                        } else if (("commodity").equals(marketComponentsData.getKey())) {
                            if (marketComponentsData.getData() != null) {
                                if (marketComponentsData.getData().size() <= 0) {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                            if (!StringUtils.isNullOrEmpty(marketComponentsData.getStyle())) {
                                if (marketComponentsData.getStyle().equals("two")) {
                                    NewFloorItem rxFloorItem = new NewFloorItem();
                                    rxFloorItem.setType(NewHomeProductAdapter.MARKET_PRODUCT_LIST_ID);
                                    NewOleLinkToBean linkTo = new NewOleLinkToBean();
                                    ArrayList<ProductBean> productList = new ArrayList<>();
                                    TemplateData rxTemplate = new TemplateData();
                                    TemplateBean floorBean = new TemplateBean();

                                    // The row is built before any product arrives. The requests
                                    // append into productList, which rxTemplate holds by
                                    // reference, and notify mAdapter when done.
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
                                    // floorBean was created just above, so this check passes and
                                    // the row is added even when no product is found later; the
                                    // adapter then receives an empty product list.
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
                            // Opposite form of the usual window test: the component is hidden when
                            // its start is still in the future or its end has already passed.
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

                                // These checks repeat the guard at the top of this branch, so
                                // CommodityGoodsArticle always runs here. It fills articleList
                                // only after the row has been added, through a request that
                                // notifies mAdapter.
                                if (marketComponentsData.getLink().getData().getDataList() != null) {
                                    if (marketComponentsData.getLink().getData().getDataList() != null && marketComponentsData.getLink().getData().getDataList().size() > 0) {
                                        CommodityGoodsArticle(marketComponentsData, articleList);
                                    }
                                }

                                floorBean.setDatas(articleList);
                                floorBean.setTitle(marketComponentsData.getTitle());
                                floorTemplateBean.setFloor(floorBean);
                                articleFloorItem.setData(floorTemplateBean);
                                if (articleFloorItem.getData() != null) {
                                    listResult.add(articleFloorItem);
                                }
                            }

                        } else if (("memberClass").equals(marketComponentsData.getKey())) {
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
                                TemplateBean templateBean = new TemplateBean();
                                TemplateData iconData = new TemplateData();
                                iconData.setNavDataList(navList);
                                templateBean.setData(iconData);
                                navItem.setData(templateBean);
                                if (navList.size() > 0 && navItem.getData() != null) {
                                    listResult.add(navItem);
                                }
                            }
                        } else if (("rank").equals(marketComponentsData.getKey())) {
                            NewFloorItem rankItem = new NewFloorItem();
                            rankItem.setType(MarketTopAdapter.MARKET_TOP_ID);
                            List<navListDataBean> listData = new ArrayList<>();
                            TemplateBean iconT = new TemplateBean();
                            TemplateData iconData = new TemplateData();
                            ContentTitleBean title = new ContentTitleBean();
                            TopShowTimeData(marketComponentsData, listData);
                            title.setContent(marketComponentsData.getTitle());
                            iconData.setTitle(title);
                            iconData.setNavDataList(listData);
                            iconT.setData(iconData);
                            rankItem.setData(iconT);

                            if (listData.size() > 0 && rankItem.getData() != null) {
                                listResult.add(rankItem);
                            }
                        } else if (("classNav").equals(marketComponentsData.getKey())) {
                            if (marketComponentsData.getData() != null) {
                                NewFloorItem navItem = new NewFloorItem();
                                navItem.setType(NewClassNavAdapter.MARKET_NAV_LIST_ID);
                                List<NewFloorList> navList = new ArrayList<>();
                                NewFloorBeans floorBeans = new NewFloorBeans();
                                NewFloorListBean newFloorListBean = new NewFloorListBean();
                                for (int k = 0; k < marketComponentsData.getData().size(); k++) {
                                    GoodsNavData(marketComponentsData, k, navList);
                                }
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
                                    titleImageBean = new TemplateBean();
                                    TitleImgData(marketComponentsData, list);
                                    floorItem.setData(titleImageBean);
                                    // TitleImgDetailData fills list synchronously, so its size
                                    // already tells whether the date, channel and position rules
                                    // let the component through.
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
            // Type 100 marks the closing row and carries no data. It is appended after every
            // component, whatever survived.
            floorItem.setType(100);
            listResult.add(floorItem);
            if (mAdapter != null) {
                mAdapter.setDataItems(listResult);
            }
            // The cached replay in initView passes isPost = false, so reading the cache does not
            // write it back; only live network answers are saved.
            if (isPost){
                OleCacheUtils.saveHomePage(new Gson().toJson(mData));
            }
        } catch (Exception e) {
        }
    }




    /**
     * 商品文章
     *
     * @param templateBean
     */
    public void CommodityGoodsArticle(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        Map<String, String> params = new HashMap<>();
        params.put("enter_shop_code", shopId);
        StringBuilder articleIdList = new StringBuilder();
        for (int i = 0; i < templateBean.getLink().getData().getDataList().size(); i++) {
            if (!StringUtils.isNullOrEmpty(templateBean.getLink().getData().getDataList().get(i).getId())) {
                articleIdList.append(templateBean.getLink().getData().getDataList().get(i).getId());
                articleIdList.append(",");
            }
        }
        String arIdList = articleIdList.toString();
        String id_list = "";
        // Every id is followed by a comma, so the last character is cut off. An empty builder
        // stays empty, and the request is still sent with an empty id_list.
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
                        // mAdapter is notified even when the detail list is empty, so the row
                        // redraws with whatever it holds.
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    /**
     * First gate for titleImg components. With a complete date window, entries are used only
     * between start and end; a missing picker, start or end skips the date check. Then come the
     * channel and position rules.
     */
    public void TitleImgData(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        if (templateBean.getDatePicker() != null) {
            if (!StringUtils.isNullOrEmpty(templateBean.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(templateBean.getDatePicker().getEnd())) {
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

    /**
     * Channel rule at component level: a non-empty channel list for which
     * StringUtils.useList(channel, 3) returns true removes the whole component. A null or empty
     * list always passes.
     */
    public void TitleImgListData(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        if (templateBean.getChannel() != null && templateBean.getChannel().size() > 0) {
            if (!StringUtils.useList(templateBean.getChannel(), 3)) {
                TitleImgInfoData(templateBean, imagesBeanlist);
            }
        } else {
            TitleImgInfoData(templateBean, imagesBeanlist);
        }
    }

    /**
     * Position rule. A "COUNTRY_DELIVERY" shop keeps only "national" components. A "CITY_DELIVERY"
     * shop keeps "city" and "national". Any other appointment type keeps every component, even one
     * without a position.
     */
    public void TitleImgInfoData(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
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
     * Converts every entry of the component into an ImagesBean with its image and link, appends
     * them to imagesBeanlist, and puts that list, with the title (empty when unset), in a
     * FLoorBean on titleImageBean. All entries are taken; no per-entry filter applies here.
     */
    public void TitleImgDetailData(NewMarketComponentsData templateBean, List<MarketIndexDataResopnse.ImagesBean> imagesBeanlist) {
        MarketIndexDataResopnse.FLoorBean textBean = new MarketIndexDataResopnse.FLoorBean();
        if (StringUtils.isNullOrEmpty(templateBean.getTitle())) {
            textBean.setTitle("");
        } else {
            textBean.setTitle(templateBean.getTitle());
        }
        for (int j = 0; j < templateBean.getData().size(); j++) {
            MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();
            NewOleLinkToBean linkBean = new NewOleLinkToBean();
            imagesBean.setImgUrl(templateBean.getData().get(j).getImg());
            if (templateBean.getData().get(j).getLink() != null) {
                linkBean.setPageType(templateBean.getData().get(j).getLink().getType());
                if (templateBean.getData().get(j).getLink().getData() != null) {
                    // For image links spu_code takes priority over id. The nav tab links of
                    // GoodsNavDetailData use the reverse order.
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
                    // An empty page_name falls back to name. The nav tab links of GoodsNavDetailData
                    // check only for null, so an empty page_name is kept there.
                    if (!StringUtils.isNullOrEmpty(templateBean.getData().get(j).getLink().getData().getPage_name())) {
                        linkBean.setTitle(templateBean.getData().get(j).getLink().getData().getPage_name());
                    } else {
                        linkBean.setTitle(templateBean.getData().get(j).getLink().getData().getName());
                    }
                }
            }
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
        // Builds the tab group for one class-nav entry. Only the first two navs become tabs. Each
        // tab's product list is filled by a chain of requests: new-member goods first, then
        // presale goods, then regular goods, as far as each kind is configured.
        NewFloorListBean.NewFloorList tabBean = new NewFloorListBean.NewFloorList();
        if (templateBean.getData().get(i).getNavs() != null && templateBean.getData().get(i).getNavs().size() > 0) {
            List<NewFloorListBean.NewGoodsFloorList> tabtList = new ArrayList<>();
            int count = 0;
            // count is the smaller of the nav count and 2. Example: three navs give two tabs, one
            // nav gives one.
            count = templateBean.getData().get(i).getNavs().size() > 2 ? 2 : templateBean.getData().get(i).getNavs().size();
            for (int j = 0; j < count; j++) {
                List<NewFloorListBean.NewGoodsList> productBeanlist = new ArrayList<>();
                NewFloorListBean.NewGoodsFloorList bean = new NewFloorListBean.NewGoodsFloorList();
                // Each nav must carry a goods object. The first non-empty kind, in the order
                // integral, presale, regular, starts the chain, and the callbacks continue with
                // the kinds after it.
                if (templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods().size() > 0) {
                    StringBuilder spuCodeList = new StringBuilder();
                    for (int k = 0; k < templateBean.getData().get(i).getNavs().get(j).getGoods().getIntegralGoods().size(); k++) {
                        // Each code comes from spu_code, or from spuCode when spu_code is empty.
                        // Entries with neither are left out.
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
                    spu_code_list = TextUtils.isEmpty(codeList) ? "" : codeList.substring(0, codeList.length() - 1);
                    getNavNewUserImgProductList(productBeanlist, spu_code_list, i, j, templateBean);
                } else if (templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods() != null && templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().size() > 0) {
                    //预售楼层数据
                    StringBuilder spu_code_id = new StringBuilder();
                    for (int k = 0; k < templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().size(); k++) {
                        if (!StringUtils.isNullOrEmpty(templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(k).getSpuCode())) {
                            // Presale entries are keyed as id_goodsId, and only those with a
                            // non-empty spuCode are included. Example: id 12 and goodsId 34 give
                            // "12_34".
                            spu_code_id.append(templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(k).getId() + "_" + templateBean.getData().get(i).getNavs().get(j).getGoods().getPresaleGoods().get(k).getGoodsId());
                            spu_code_id.append(",");
                        }
                    }
                    String codeList = null;
                    try {
                        // On Android the default charset is UTF-8, so decoding the UTF-8 bytes
                        // yields the same text again.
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
                        // Regular goods are included whenever spu_code is non-null, so an empty
                        // code still adds an empty slot. Example: codes "A" and "" give "A,,",
                        // which is trimmed to "A,".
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
                // The tab gets a link bean only when the nav has a link; otherwise its link stays
                // unset.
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
                // setI records the tab's position within its group, which is 0 or 1 because of the
                // two-tab limit.
                bean.setI(j);
                bean.setShowStyle(templateBean.getData().get(i).getNavs().get(j).getShowStyle());
                bean.setNewGoodsList(productBeanlist);
                bean.setImg(templateBean.getData().get(i).getNavs().get(j).getImg());
                tabtList.add(bean);
            }
            tabBean.setData(tabtList);
            // The group is added only when the entry has navs. The tab title is set just after
            // adding, and still reaches the added object because the list holds the same
            // reference.
            floorlistbeanlist.add(tabBean);
        }
        tabBean.setTabTitle(templateBean.getData().get(i).getTitle());
    }






    /**
     * Fetches new-member point goods for one nav tab (page 1, up to 20) and appends them as type 3
     * entries without prices. It then continues the chain for the same nav, found again through
     * index and H5FloorIndex: presale goods if any, otherwise regular goods.
     */
    private void getNavNewUserImgProductList(List<NewFloorListBean.NewGoodsList> productBeanlist, String spuCodes, int index,
                                             int H5FloorIndex, NewMarketComponentsData data) {
        ServiceManger.getInstance().getPointSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(), BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 20, "", "", "", spuCodes, 0, 0, true, new BaseRequestCallback<NewSearchProductListResponseData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(NewSearchProductListResponseData info) {
                if (null != info && "00000".equals(info.getReturncode())) {
                    if (null != info.getData()) {
                        if (null != info.getData().getItems() && info.getData().getItems().size() > 0) {
                            for (int i = 0; i < info.getData().getItems().size(); i++) {
                                NewSearchProductItemData newGoodsNavNewUserListDataBean = info.getData().getItems().get(i);
                                NewFloorListBean.NewGoodsList goodsInfoNavList = new NewFloorListBean.NewGoodsList();
                                if (newGoodsNavNewUserListDataBean != null) {
                                    if (newGoodsNavNewUserListDataBean.getProduct() != null) {
                                        if (newGoodsNavNewUserListDataBean.getProduct().getImages() != null && newGoodsNavNewUserListDataBean.getProduct().getImages().size() > 0) {
                                            goodsInfoNavList.setImgUrl(newGoodsNavNewUserListDataBean.getProduct().getImages().get(0));
                                        }
                                        goodsInfoNavList.setName(newGoodsNavNewUserListDataBean.getProduct().getName());
                                        goodsInfoNavList.setProductId(newGoodsNavNewUserListDataBean.getProduct().getProductId());
                                        goodsInfoNavList.setTag(newGoodsNavNewUserListDataBean.getProduct().getTagImage());
                                        goodsInfoNavList.setSpuCode(newGoodsNavNewUserListDataBean.getProduct().getSpuCode());
                                    }
                                    if (newGoodsNavNewUserListDataBean.getGoods() != null) {
                                        goodsInfoNavList.setGoodsId(newGoodsNavNewUserListDataBean.getGoods().getGoodsId());
                                        // Zero points show as an empty string, and so does a null
                                        // point value, so the tab never shows "0" or "null".
                                        if (newGoodsNavNewUserListDataBean.getGoods().getPointAmount() == 0) {
                                            goodsInfoNavList.setPoint_amount("");
                                        } else {
                                            goodsInfoNavList.setPoint_amount(newGoodsNavNewUserListDataBean.getGoods().getPointAmount() + "");
                                        }
                                        if (newGoodsNavNewUserListDataBean.getGoods().getPointValue() == null) {
                                            goodsInfoNavList.setPoint_value("");
                                        } else {
                                            goodsInfoNavList.setPoint_value(newGoodsNavNewUserListDataBean.getGoods().getPointValue() + "");
                                        }
                                        goodsInfoNavList.setMemberPrice(null);
                                        goodsInfoNavList.setMarketPrice(null);
                                        goodsInfoNavList.setPromotionRuleNameList(newGoodsNavNewUserListDataBean.getGoods().getPromotionTags());
                                        if (newGoodsNavNewUserListDataBean.getGoods().getAppointTag() != null) {
                                            if (newGoodsNavNewUserListDataBean.getGoods().getAppointTag().equals("CITY_DELIVERY")) {
                                                goodsInfoNavList.setDisProperCheckBoxGroup("cityDistribution");
                                            } else if (newGoodsNavNewUserListDataBean.getGoods().getAppointTag().equals("FAST_DELIVERY")) {
                                                goodsInfoNavList.setDisProperCheckBoxGroup("velocity");
                                            } else {
                                                goodsInfoNavList.setDisProperCheckBoxGroup("");
                                            }
                                        }
                                        // In-stock items get a sellable count of 1. Out-of-stock
                                        // items keep the bean's default count.
                                        if (newGoodsNavNewUserListDataBean.getGoods().getStockState()) {
                                            goodsInfoNavList.setSellableCount(1);
                                        }
                                    }
                                    if (newGoodsNavNewUserListDataBean.getProductShop() != null) {
                                        goodsInfoNavList.setShopCode(newGoodsNavNewUserListDataBean.getProductShop().getShopCode());
                                    }
                                    goodsInfoNavList.setType(3);
                                }
                                productBeanlist.add(goodsInfoNavList);
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                }
                // The chain continues after every success callback, even when the point search
                // failed its code check, so presale and regular goods still load.
                if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods() != null && data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().size() > 0) {
                    String spuCodePres = "";
                    StringBuilder spuCodePre = new StringBuilder();
                    for (int i = 0; i < data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().size(); i++) {
                        if (!StringUtils.isNullOrEmpty(data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().get(i).getSpuCode())) {
                            spuCodePre.append(data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().get(i).getId() + "_" + data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getPresaleGoods().get(i).getGoodsId());
                            spuCodePre.append(",");
                        }
                    }
                    spuCodePres = spuCodePre.toString();
                    spuCodePres = TextUtils.isEmpty(spuCodePres) ? "" : spuCodePres.substring(0,
                            spuCodePres.length() - 1);
                    getNavImgPreGoodsProductList(productBeanlist, spuCodePres, index, H5FloorIndex, data);
                } else if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods() != null && data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().size() > 0) {
                    String spuCodePres = "";
                    StringBuilder spuCodePre = new StringBuilder();
                    for (int i = 0; i < data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().size(); i++) {
                        if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().get(i).getSpu_code() != null) {
                            spuCodePre.append(data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().get(i).getSpu_code());
                            spuCodePre.append(",");
                        }
                    }
                    spuCodePres = spuCodePre.toString();
                    spuCodePres = TextUtils.isEmpty(spuCodePres) ? "" : spuCodePres.substring(0,
                            spuCodePres.length() - 1);
                    getNavImgNewProductLists(productBeanlist, spuCodePres);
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
     * Fetches presale goods by their id_goodsId keys and appends them as type 1 entries with
     * origin and activity prices. Success here is state code 0, not 200. Afterwards it requests
     * the nav's regular goods, if any.
     */
    private void getNavImgPreGoodsProductList(List<NewFloorListBean.NewGoodsList> productBeanlist, String spuCodePres, int index,
                                              int H5FloorIndex, NewMarketComponentsData data) {
        ServiceManger.getInstance().getYsGoodsNewSeach(spuCodePres, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean info) {
                if (null != info && info.getStateCode() == 0 && null != info.getData() && info.getData().size() > 0) {
                    for (int i = 0; i < info.getData().size(); i++) {
                        NewFloorListBean.NewGoodsList goodsInfoNavList = new NewFloorListBean.NewGoodsList();
                        goodsInfoNavList.setImgUrl(info.getData().get(i).getGoodsPic());
                        goodsInfoNavList.setName(info.getData().get(i).getGoodsName());
                        goodsInfoNavList.setMarketPrice("" + info.getData().get(i).getOriginPrice());
                        goodsInfoNavList.setMemberPrice("" + info.getData().get(i).getActivityPrice());
                        goodsInfoNavList.setPoint_amount("");
                        goodsInfoNavList.setPoint_value("");
                        goodsInfoNavList.setType(1);
                        goodsInfoNavList.setDisProperCheckBoxGroup("");
                        // Only a positive stock is copied as the sellable count. Zero or negative
                        // stock keeps the default.
                        if (info.getData().get(i).getStock() > 0) {
                            goodsInfoNavList.setSellableCount(info.getData().get(i).getStock());
                        }
                        goodsInfoNavList.setActivityId("" + info.getData().get(i).getActivityId());
                        goodsInfoNavList.setSpuCode("" + info.getData().get(i).getSpuCode());
                        goodsInfoNavList.setGoodsId("" + info.getData().get(i).getGoodsId());
                        if (info.getData().get(i).getPromotionLabel() != null && info.getData().get(i).getPromotionLabel().size() > 0) {
                            goodsInfoNavList.setPromotionLabel(info.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(goodsInfoNavList);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Regular goods are requested after this callback whatever the presale answer was,
                // so a failed presale lookup does not stop the chain.
                if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods() != null && data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().size() > 0) {
                    String spuCodePres = "";
                    StringBuilder spuCodePre = new StringBuilder();
                    for (int i = 0; i < data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().size(); i++) {
                        if (data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().get(i).getSpu_code() != null) {
                            spuCodePre.append(data.getData().get(index).getNavs().get(H5FloorIndex).getGoods().getGoods().get(i).getSpu_code());
                            spuCodePre.append(",");
                        }
                    }
                    spuCodePres = spuCodePre.toString();
                    spuCodePres = TextUtils.isEmpty(spuCodePres) ? "" : spuCodePres.substring(0,
                            spuCodePres.length() - 1);
                    getNavImgNewProductLists(productBeanlist, spuCodePres);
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
     * 新获取商品详情接口
     */
    private void getNavImgNewProductLists(final List<NewFloorListBean.NewGoodsList> productBeanlist, String spuCodes) {
        // Fetches regular goods by spu codes for the current shop, city, appointment type and
        // coordinates (page 1, up to 100), and appends type 0 entries with list and sale prices.
        // This ends a tab's chain.
        ServiceManger.getInstance().getNewSeach(BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(), BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 100, "", "", "", spuCodes, new BaseRequestCallback<NewSearchProductListResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(NewSearchProductListResponseData info) {
                        if (null != info && "00000".equals(info.getReturncode())) {
                            if (null != info.getData()) {
                                if (null != info.getData().getItems() && info.getData().getItems().size() > 0) {
                                    for (int i = 0; i < info.getData().getItems().size(); i++) {
                                        NewFloorListBean.NewGoodsList goodsInfoNavList = new NewFloorListBean.NewGoodsList();
                                        if (info.getData().getItems().get(i).getProduct() != null) {
                                            if (info.getData().getItems().get(i).getProduct().getImages() != null && info.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                                goodsInfoNavList.setImgUrl(info.getData().getItems().get(i).getProduct().getImages().get(0));
                                            }
                                        }
                                        // getProduct() is checked only for the image, so each
                                        // returned item must carry product, goods and productShop
                                        // objects.
                                        goodsInfoNavList.setName(info.getData().getItems().get(i).getProduct().getName());
                                        goodsInfoNavList.setMarketPrice(info.getData().getItems().get(i).getGoods().getPrice() + "");
                                        goodsInfoNavList.setType(0);
                                        goodsInfoNavList.setMemberPrice(info.getData().getItems().get(i).getGoods().getSalePrice() + "");
                                        if (info.getData().getItems().get(i).getGoods().getStockState()) {
                                            goodsInfoNavList.setSellableCount(1);
                                        }
                                        goodsInfoNavList.setProductId(info.getData().getItems().get(i).getProduct().getProductId());
                                        goodsInfoNavList.setSpuCode(info.getData().getItems().get(i).getProduct().getSpuCode());
                                        goodsInfoNavList.setTag(info.getData().getItems().get(i).getProduct().getTagImage());
                                        goodsInfoNavList.setGoodsId(info.getData().getItems().get(i).getGoods().getGoodsId());
                                        goodsInfoNavList.setPromotionRuleNameList(info.getData().getItems().get(i).getGoods().getPromotionTags());
                                        goodsInfoNavList.setShopCode(info.getData().getItems().get(i).getProductShop().getShopCode());
                                        // The appointment tag maps to a delivery label:
                                        // "CITY_DELIVERY" becomes "cityDistribution",
                                        // "FAST_DELIVERY" becomes "velocity", and anything else,
                                        // including null, becomes empty.
                                        if ("CITY_DELIVERY".equals(info.getData().getItems().get(i).getGoods().getAppointTag())) {
                                            goodsInfoNavList.setDisProperCheckBoxGroup("cityDistribution");
                                        } else if ("FAST_DELIVERY".equals(info.getData().getItems().get(i).getGoods().getAppointTag())) {
                                            goodsInfoNavList.setDisProperCheckBoxGroup("velocity");
                                        } else {
                                            goodsInfoNavList.setDisProperCheckBoxGroup("");
                                        }
                                        productBeanlist.add(goodsInfoNavList);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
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
     * 判断H5楼层流程外部第一层判断
     */
    public void GoodsInfoNavData(NewMarketComponentsData data, int index, List<NewFloorListBean.NewFloorList> list) {
        // Position rule for one class-nav entry. A "COUNTRY_DELIVERY" shop keeps only "national"
        // entries, a "CITY_DELIVERY" shop keeps "city" and "national", and any other appointment
        // type keeps every entry.
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) { //全国配送流程
            if (!StringUtils.isNullOrEmpty(data.getData().get(index).getPosition()) && data.getData().get(index).getPosition().equals("national")) {
                GoodsNavDetailData(data, index, list);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) { //同城配送流程
            if (!StringUtils.isNullOrEmpty(data.getData().get(index).getPosition()) && (data.getData().get(index).getPosition().equals("city") || data.getData().get(index).getPosition().equals("national"))) {
                GoodsNavDetailData(data, index, list);
            }
        } else { //超市流程
            GoodsNavDetailData(data, index, list);
        }
    }

    /**
     * 判断H5楼层流程外部第二层判断
     */
    public void GoodsListNavData(NewMarketComponentsData data, int index, List<NewFloorListBean.NewFloorList> list) {
        // Channel rule for one class-nav entry. A non-empty channel list for which
        // StringUtils.useList(channel, 3) returns true drops the entry; a null or empty list
        // passes.
        if (data.getData().get(index).getChannel() != null && data.getData().get(index).getChannel().size() > 0) {
            if (!StringUtils.useList(data.getData().get(index).getChannel(), 3)) {
                GoodsInfoNavData(data, index, list);
            }
        } else {
            GoodsInfoNavData(data, index, list);
        }
    }

    /**
     * 判断H5楼层流程外部第三层判断
     */
    public void GoodsNavData(NewMarketComponentsData data, int index, List<NewFloorListBean.NewFloorList> list) {
        // Outermost filter for one class-nav entry. A complete date window must contain now; a
        // missing picker, start or end skips the check. The checks run in this order: date,
        // channel, position.
        if (data.getData().get(index).getDatePicker() != null
                && !StringUtils.isNullOrEmpty(data.getData().get(index).getDatePicker().getStart())
                && !StringUtils.isNullOrEmpty(data.getData().get(index).getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(data.getData().get(index).getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(data.getData().get(index).getDatePicker().getEnd())) {
                GoodsListNavData(data, index, list);
            }
        } else {
            GoodsListNavData(data, index, list);
        }
    }

    /**
     * 展示漂浮图片数据筛选
     */
    public void TopShowaDta(NewMarketComponentsData data, List<MarketIndexDataResopnse.navListDataBean> list) {
        // Converts every rank entry into a navListDataBean, including entries without a link,
        // which get an empty link bean. Links prefer spu_code over id, and a non-empty page_name
        // over name.
        for (int i = 0; i < data.getData().size(); i++) {
            NewOleLinkToBean newOleLinkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.navListDataBean navListDataBean = new MarketIndexDataResopnse.navListDataBean();
            if (data.getData().get(i).getLink() != null && data.getData().get(i).getLink().getData() != null) {
                newOleLinkToBean.setPageType(data.getData().get(i).getLink().getType());
                if (data.getData().get(i).getLink().getData().getSpu_code() != null) {
                    newOleLinkToBean.setValue(data.getData().get(i).getLink().getData().getSpu_code());
                } else if (!StringUtils.isNullOrEmpty(data.getData().get(i).getLink().getData().getId())) {
                    newOleLinkToBean.setValue(data.getData().get(i).getLink().getData().getId());
                }
                if (!StringUtils.isNullOrEmpty(data.getData().get(i).getLink().getData().getPage())) {
                    newOleLinkToBean.setPage(data.getData().get(i).getLink().getData().getPage());
                }
                if (data.getData().get(i).getLink().getData().getStore_id() != null) {
                    newOleLinkToBean.setStore_id(data.getData().get(i).getLink().getData().getStore_id());
                }
                if (!StringUtils.isNullOrEmpty(data.getData().get(i).getLink().getData().getPage_name())) {
                    newOleLinkToBean.setTitle(data.getData().get(i).getLink().getData().getPage_name());
                } else {
                    newOleLinkToBean.setTitle(data.getData().get(i).getLink().getData().getName());
                }
            }
            navListDataBean.setNewLinkTo(newOleLinkToBean);
            navListDataBean.setImgUrl(data.getData().get(i).getImg());
            list.add(navListDataBean);
        }
    }

    /**
     * 展示漂浮图片第一层筛选
     */
    public void TopShowTypeData(NewMarketComponentsData data, List<MarketIndexDataResopnse.navListDataBean> list) {
        // Position rule for the whole rank component, read from the component rather than from its
        // entries. It uses the same appointment-type rules as the other position filters.
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) { //全国配送流程
            if (!StringUtils.isNullOrEmpty(data.getPosition()) && data.getPosition().equals("national")) {
                TopShowaDta(data, list);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) { //同城配送流程
            if (!StringUtils.isNullOrEmpty(data.getPosition()) && (data.getPosition().equals("city") || data.getPosition().equals("national"))) {
                TopShowaDta(data, list);
            }
        } else { //超市流程
            TopShowaDta(data, list);
        }
    }

    /**
     * 展示漂浮图片第二层筛选
     */
    public void TopShowChannelData(NewMarketComponentsData data, List<MarketIndexDataResopnse.navListDataBean> list) {
        // Channel rule for the whole rank component. A null or empty channel list always passes to
        // the position rule.
        if (data.getChannel() != null && data.getChannel().size() > 0) {
            if (!StringUtils.useList(data.getChannel(), 3)) {
                TopShowTypeData(data, list);
            }
        } else {
            TopShowTypeData(data, list);
        }
    }


    /**
     * 首页fragment
     */




    public void TopShowTimeData(NewMarketComponentsData datax, List<MarketIndexDataResopnse.navListDataBean> list){
        // datePicker为空或者起始时间和结束时间有一项为空
        if (datax.getDatePicker() == null || StringUtils.isNullOrEmpty(datax.getDatePicker().getStart()) || StringUtils.isNullOrEmpty(datax.getDatePicker().getEnd())) {
            // A missing picker, start or end skips the time check. A complete window must contain
            // now, or no rank entries are collected and the rank row is dropped.
            TopShowChannelData(datax, list);
        } else {// 时间判断
            if (!DateTimeUtil.Morethanpredate(datax.getDatePicker().getStart()) && DateTimeUtil.Morethanpredate(datax.getDatePicker().getEnd())) {
                TopShowChannelData(datax, list);
            }
        }
    }

    /**
     * Requests the first ten member-class activities for the entered shop's city and appends a
     * summary of each to the list the floor row holds. Registration is shown as "start-end", using
     * only the part of each time before its first space.
     */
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
                                    // Example: a value "D T" becomes "D". If a time is null, the
                                    // split throws, the catch keeps the values read just before,
                                    // and the concatenation prints "null" for that side.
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
                        // The adapter is notified whenever data is present, even with no items, so
                        // the row redraws even when it stays empty.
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


    /**
     * For one commodity entry, the first non-empty kind starts the product chain: new-member
     * goods, otherwise presale goods, otherwise regular goods. The callbacks then add the
     * remaining kinds in that order. All entries append into the same row list.
     */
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

    /**
     * Per-entry date rule for commodity components. An entry without a complete window always
     * passes; one with a window passes only while now is inside it. Each passing entry starts its
     * own product chain.
     */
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
    /**
     * Component-level date rule for commodity rows. It runs before the channel and position rules,
     * so a component outside its window never reaches any product request.
     */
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
    /**
     * Channel rule for commodity components. When StringUtils.useList(channel, 3) returns true for
     * a non-empty list, nothing is requested.
     */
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
    /**
     * Position rule for commodity components: "national" only for a "COUNTRY_DELIVERY" shop,
     * "city" or "national" for a "CITY_DELIVERY" shop, everything for any other type.
     */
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

    /**
     * Adds one merchant banner with its image. Name and store id are copied only when the link
     * data has a non-null id, so entries without such a link still show, without a store id.
     */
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
    /**
     * imageAds counterpart of CommodityGoodsDetailShowData. It reads goods from the component
     * itself and calls the variants that take the component, so the chain continues from the same
     * goods object.
     */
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



    /**
     * Fetches presale goods for an imageAds row and appends type 1 entries with origin and
     * activity prices; success is state code 0. It then requests the component's regular goods, if
     * any, through getImgNewProductLists.
     */
    private void getImgPreGoodsProductList(List<MarketIndexDataResopnse.ProductBean> productBeanlist, String structureRequestSpuCodes, NewMarketComponentsData templateBeanx) {
        ServiceManger.getInstance().getYsGoodsNewSeach(structureRequestSpuCodes, new BaseRequestCallback<PreGoodsBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess(PreGoodsBean orderDetailResponse) {
                // A failed or empty presale answer adds nothing, but the code after this block
                // still notifies the adapter and continues to regular goods.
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



    /**
     * Fetches regular goods for an imageAds row (page 1, up to 100) and appends type 0 entries.
     * This ends that row's chain.
     */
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
                        // The adapter is notified after any non-null answer, so an error code also
                        // redraws the row unchanged.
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
                                    // Only the image is guarded, so each item must carry product,
                                    // goods, productShop and a non-null appointment tag.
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






    //获取商品列表
    private void getNewProductLists(final List<MarketIndexDataResopnse.ProductBean> productBeanlist, String spuCode, final NewMarketFloorData templateBean) {
        // Regular-goods fetch for one commodity entry, with the same mapping as
        // getImgNewProductLists. It ends that entry's chain.
        ServiceManger.getInstance().getNewSeach(
                BaseApplication.getInstance().fetchEnterShopId(),
                BaseApplication.getInstance().fetchEnterShopCityId(),
                BaseApplication.getInstance().fetchEnterShopAppointType(),
                BaseApplication.getInstance().fetchEnterShopLongitude(),
                BaseApplication.getInstance().fetchEnterShopLatitude(),
                1, 100, "", "", "", spuCode, new BaseRequestCallback<NewSearchProductListResponseData>() {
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
                                            MarketIndexDataResopnse.ProductBean product = new MarketIndexDataResopnse.ProductBean();
                                            if (data.getData().getItems().get(i).getProduct() != null && data.getData().getItems().get(i).getProduct().getImages() != null && data.getData().getItems().get(i).getProduct().getImages().size() > 0) {
                                                product.setImgUrl(data.getData().getItems().get(i).getProduct().getImages().get(0));
                                            }
                                            product.setName(data.getData().getItems().get(i).getProduct().getName());
                                            product.setMarketPrice("" + data.getData().getItems().get(i).getGoods().getPrice());
                                            product.setType(0);
                                            product.setMemberPrice("" + data.getData().getItems().get(i).getGoods().getSalePrice());
                                            if (data.getData().getItems().get(i).getGoods().getStockState()) {
                                                product.setSellableCount(1);
                                            }
                                            product.setProductId(data.getData().getItems().get(i).getProduct().getProductId());
                                            product.setSpuCode(data.getData().getItems().get(i).getProduct().getSpuCode());
                                            product.setTag(data.getData().getItems().get(i).getProduct().getTagImage());
                                            product.setGoodsId(data.getData().getItems().get(i).getGoods().getGoodsId());
                                            product.setPromotionRuleNameList(data.getData().getItems().get(i).getGoods().getPromotionTags());
                                            product.setShopCode(data.getData().getItems().get(i).getProductShop().getShopCode());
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
                        mAdapter.notifyDataSetChanged();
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
     * Presale fetch for one commodity entry. After any success callback it continues with the
     * entry's regular goods through getNewProductLists, whatever this answer held.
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

                        if (preGoodsBean.getData().get(i).getStock() > 0) {
                            product.setSellableCount(preGoodsBean.getData().get(i).getStock());
                        }
                        product.setActivityId("" + preGoodsBean.getData().get(i).getActivityId());
                        product.setSpuCode("" + preGoodsBean.getData().get(i).getSpuCode());
                        product.setGoodsId("" + preGoodsBean.getData().get(i).getGoodsId());
                        if (preGoodsBean.getData().get(i).getPromotionLabel() != null && preGoodsBean.getData().get(i).getPromotionLabel().size() > 0) {
                            product.setPromotionLabel(preGoodsBean.getData().get(i).getPromotionLabel().get(0));
                        }
                        productBeanlist.add(product);
                    }


                }
                mAdapter.notifyDataSetChanged();

                // Regular goods continue the chain only when the entry lists some. With none, the
                // chain stops after presale.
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
     * New-member fetch for an imageAds row (page 1, up to 20). Items are mapped with point amounts
     * and null prices as type 3 and appended. Then presale goods are requested if configured,
     * otherwise regular goods.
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
                                    mAdapter.notifyDataSetChanged();
                                }

                            }
                        }
                        // The continuation runs for every success callback, even when the search
                        // returned nothing or failed its code check, so the later kinds still
                        // load.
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
                            getImgPreGoodsProductList(productBeanlist, goodsIds, templateBean);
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
     * New-member fetch for one commodity entry, with the same mapping and continuation as
     * getNewUserImgProductList, but continuing through getPreProductList or getNewProductLists.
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
                        // productBeanlist is cleared first, and that list is shared by every entry
                        // of the commodity row. Items already appended for other entries of the
                        // same row are removed when this answer arrives.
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
                        // Presale goods take priority in the continuation. Regular goods are
                        // requested here only when the entry lists no presale goods; otherwise
                        // getPreProductList requests them after presale.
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
    * Position rule for imageAds components, with the same three cases as the other position
    * filters. It leads into GoodsDetailData.
    */
   public void GoodsInfoData(NewMarketComponentsData data, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {

        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(data.getPosition())) {
                if (data.getPosition().equals("national")) {
                    GoodsDetailData(data, productBeanlist);
                }
            }

        } else {
            if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
                if (!StringUtils.isNullOrEmpty(data.getPosition())) {
                    if (data.getPosition().equals("city") || data.getPosition().equals("national")) {
                        GoodsDetailData(data, productBeanlist);
                    }
                }

            } else {
                GoodsDetailData(data, productBeanlist);
            }

        }

    }




    /**
     * Channel rule for imageAds components. A null or empty channel list always reaches the
     * position rule.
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
     * Outermost filter for imageAds products. A complete date window must contain now; otherwise
     * nothing is requested and the row keeps an empty product list.
     */
    public void GoodsData(NewMarketComponentsData data, List<MarketIndexDataResopnse.ProductBean> productBeanlist) {
        if (data.getDatePicker() != null && !StringUtils.isNullOrEmpty(data.getDatePicker().getStart()) && !StringUtils.isNullOrEmpty(data.getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(data.getDatePicker().getStart())) {
                if (DateTimeUtil.Morethanpredate(data.getDatePicker().getEnd())) {
                    GoodsListData(data, productBeanlist);
                }
            }
        } else {
            GoodsListData(data, productBeanlist);
        }
    }











    /**
     * Builds the row content for one picture entry: a panic-buy image and, when the entry has a
     * link, a link bean. Link values prefer spu_code over id. Titles fall back from page_name to
     * name to an empty string.
     */
    public void PictureInfoData(NewMarketComponentsData components, NewFloorItem item, int index) {
        mOleLinkToBean = new NewOleLinkToBean();
        iconBean = new MarketIndexDataResopnse.TemplateBean();
        panicBugImageBean = new MarketIndexDataResopnse.PanicBugImageBean();
        templateData = new MarketIndexDataResopnse.TemplateData();
        panicBugImageBean.setImgUrl(components.getData().get(index).getImg());
        templateData.setPanicBugImg(panicBugImageBean);
        if (components.getData().get(index).getLink() != null) {
            mOleLinkToBean.setPageType(components.getData().get(index).getLink().getType());
            if (components.getData().get(index).getLink().getData() != null) {
                //跳转
                if (components.getData().get(index).getLink().getData().getSpu_code() != null) {
                    mOleLinkToBean.setValue(components.getData().get(index).getLink().getData().getSpu_code());
                } else if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getId())) {
                    mOleLinkToBean.setValue(components.getData().get(index).getLink().getData().getId());
                }
                if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getPage())) {
                    mOleLinkToBean.setPage(components.getData().get(index).getLink().getData().getPage());
                }
                if (components.getData().get(index).getLink().getData().getStore_id() != null) {
                    mOleLinkToBean.setStore_id(components.getData().get(index).getLink().getData().getStore_id());
                }
                if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getPage_name())) {
                    mOleLinkToBean.setTitle(components.getData().get(index).getLink().getData().getPage_name());
                } else if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getName())) {
                    mOleLinkToBean.setTitle(components.getData().get(index).getLink().getData().getName());
                } else {
                    mOleLinkToBean.setTitle("");
                }
            }
            templateData.setNewLinkTo(mOleLinkToBean);
        }
        iconBean.setData(templateData);
        item.setData(iconBean);
    }

    /**
     * Position rule for one picture entry. When it rejects the entry, PictureInfoData does not run
     * and the item's data stays null, which pressData uses to drop the row.
     */
    public void PictureListData(NewMarketComponentsData components, NewFloorItem item, int index) {
        if ("COUNTRY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType())) {
            if (!StringUtils.isNullOrEmpty(components.getData().get(index).getPosition())
                    && components.getData().get(index).getPosition().equals("national")) {
                PictureInfoData(components, item, index);
            }
        } else if ("CITY_DELIVERY".equals(BaseApplication.getInstance().fetchEnterShopAppointType())) {
            if (!StringUtils.isNullOrEmpty(components.getData().get(index).getPosition())
                    && (components.getData().get(index).getPosition().equals("city")
                    || components.getData().get(index).getPosition().equals("national"))) {
                PictureInfoData(components, item, index);
            }
        } else {
            PictureInfoData(components, item, index);
        }
    }

    /**
     * Date rule for one picture entry. An entry outside its window sets the shared iconBean to
     * null and leaves the item's data unset.
     */
    public void PictureData(NewMarketComponentsData components, NewFloorItem item, int index) {
        if (components.getData().get(index).getDatePicker() != null &&
                !StringUtils.isNullOrEmpty(components.getData().get(index).getDatePicker().getStart())
                && !StringUtils.isNullOrEmpty(components.getData().get(index).getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(components.getData().get(index).getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(components.getData().get(index).getDatePicker().getEnd())) {
                PictureListData(components, item, index);
            } else {
                iconBean = null;
            }
        } else {

            PictureListData(components, item, index);
        }
    }

    /**
     * Position rule for one banner entry. size is the running slide count computed in pressData,
     * passed through unchanged.
     */
    public void BannerData(NewMarketComponentsData components, int size, List<MarketIndexDataResopnse.ImagesBean> images, int index) {
        if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("COUNTRY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(components.getData().get(index).getPosition())
                    && components.getData().get(index).getPosition().equals("national")) {
                BannerInfoData(components, size, images, index);
            }
        } else if (BaseApplication.getInstance().fetchEnterShopAppointType().equals("CITY_DELIVERY")) {
            if (!StringUtils.isNullOrEmpty(components.getData().get(index).getPosition()) &&
                    (components.getData().get(index).getPosition().equals("city")
                            || components.getData().get(index).getPosition().equals("national"))) {
                BannerInfoData(components, size, images, index);
            }
        } else {
            BannerInfoData(components, size, images, index);
        }
    }

    /**
     * Builds one banner: a complete date window must contain now, and an entry without a window is
     * always used. Link values prefer spu_code over id, and titles prefer a non-empty name over
     * page_name.
     */
    public void BannerInfoData(NewMarketComponentsData components, int size, List<MarketIndexDataResopnse.ImagesBean> images, int index) {
        if (components.getData().get(index).getDatePicker() != null &&
                !StringUtils.isNullOrEmpty(components.getData().get(index).getDatePicker().getStart())
                && !StringUtils.isNullOrEmpty(components.getData().get(index).getDatePicker().getEnd())) {
            if (!DateTimeUtil.Morethanpredate(components.getData().get(index).getDatePicker().getStart())
                    && DateTimeUtil.Morethanpredate(components.getData().get(index).getDatePicker().getEnd())) {
                NewOleLinkToBean bannerLinkToBean = new NewOleLinkToBean();
                MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();
                imagesBean.setImgUrl(components.getData().get(index).getImg());
                if (components.getData().get(index).getLink() != null) {
                    bannerLinkToBean.setPageType(components.getData().get(index).getLink().getType());
                    if (components.getData().get(index).getLink().getData() != null) {
                        //跳转
                        if (components.getData().get(index).getLink().getData().getSpu_code() != null) {
                            bannerLinkToBean.setValue(components.getData().get(index).getLink().getData().getSpu_code());
                        } else if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getId())) {
                            bannerLinkToBean.setValue(components.getData().get(index).getLink().getData().getId());
                        }
                        if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getPage())) {
                            bannerLinkToBean.setPage(components.getData().get(index).getLink().getData().getPage());
                        }
                        if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getName())) {
                            bannerLinkToBean.setTitle(components.getData().get(index).getLink().getData().getName());
                        } else {
                            bannerLinkToBean.setTitle(components.getData().get(index).getLink().getData().getPage_name());
                        }
                        if (components.getData().get(index).getLink().getData().getStore_id() != null) {
                            bannerLinkToBean.setStore_id(components.getData().get(index).getLink().getData().getStore_id());
                        }
                    }
                }

                // The banner keeps the running slide index computed in pressData as its size, not
                // the number of banners in its row.
                imagesBean.setSize(size);
                imagesBean.setNewLinkTo(bannerLinkToBean);
                images.add(imagesBean);
            }
        } else {
            NewOleLinkToBean bannerLinkToBean = new NewOleLinkToBean();
            MarketIndexDataResopnse.ImagesBean imagesBean = new MarketIndexDataResopnse.ImagesBean();
            imagesBean.setImgUrl(components.getData().get(index).getImg());
            if (components.getData().get(index).getLink() != null) {
                bannerLinkToBean.setPageType(components.getData().get(index).getLink().getType());
                if (components.getData().get(index).getLink().getData() != null) {
                    if (components.getData().get(index).getLink().getData() != null) {
                        //跳转
                        if (components.getData().get(index).getLink().getData().getSpu_code() != null) {
                            bannerLinkToBean.setValue(components.getData().get(index).getLink().getData().getSpu_code());
                        } else if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getId())) {
                            bannerLinkToBean.setValue(components.getData().get(index).getLink().getData().getId());
                        }
                        if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getPage())) {
                            bannerLinkToBean.setPage(components.getData().get(index).getLink().getData().getPage());
                        }
                        if (!StringUtils.isNullOrEmpty(components.getData().get(index).getLink().getData().getName())) {
                            bannerLinkToBean.setTitle(components.getData().get(index).getLink().getData().getName());
                        } else {
                            bannerLinkToBean.setTitle(components.getData().get(index).getLink().getData().getPage_name());
                        }
                        if (components.getData().get(index).getLink().getData().getStore_id() != null) {
                            bannerLinkToBean.setStore_id(components.getData().get(index).getLink().getData().getStore_id());
                        }
                    }
                }
            }
            imagesBean.setSize(size);
            imagesBean.setNewLinkTo(bannerLinkToBean);
            images.add(imagesBean);
        }
    }

    /**
     * Returns a new CityBean with no fields set.
     */
    private CityBean getCurrentCity() {
        return new CityBean();
    }

    /**
     * Runs on the main thread for every CityBean posted on the bus, such as the one selectCity
     * posts. Logged-in users return at once; only logged-out users have the region id stored as
     * the location city.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void busEvent(CityBean cityBean) {
        //未登录时存储当前选择的城市id
        if (MemberUtils.isLogin()) {
            return;
        }
        BaseApplication.getInstance().saveLocationCityId(cityBean.getRegionId());
    }

    //检测是否可以定位
    private boolean isCanLocate() {
        // Location is usable only when both the coarse and fine location permissions are granted
        // and DeviceUtil reports the device's location switch as on.
        RxPermissions rxPermissions = new RxPermissions(mContext);
        //是否拥有两个权限和开启手机定位开关
        boolean isLacationGranted = rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION);
        final boolean canLocate = isLacationGranted && DeviceUtil.isOpenLocation(mContext);
        return canLocate;
    }







    /**
     * Callback with an integer method code and loose values. The instance built in initView treats
     * code 0x12 as a Disposable in values[0] and ignores every other code.
     */
    public interface NewHomeFragmengCallBack {
        void onCallback(int callmethod, Object... values);
    }

    private void initView() {
        // Header margins scale with device width from a 375-unit design. Example: a width of 1080
        // gives 10 * 1080 / 375 = 28 pixels, using integer division.
        int width = BaseApplication.getDeviceWidth();
        three_line.setVisibility(View.GONE);
        two_line.setVisibility(View.GONE);
        four_line.setVisibility(View.GONE);
        one_line.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params_scan = (RelativeLayout.LayoutParams) rlCart.getLayoutParams();
        params_scan.rightMargin = 10 * width / 375;
        rlCart.setLayoutParams(params_scan);

        RelativeLayout.LayoutParams search_Params = (RelativeLayout.LayoutParams) rlSearchContainer.getLayoutParams();
        search_Params.leftMargin = 10 * width / 375;
        search_Params.rightMargin = 10 * width / 375;
        rlSearchContainer.setLayoutParams(search_Params);
        // Only pull-to-refresh applies to the floor panel; each pull reloads the page
        // configuration through getHomeData.
        pull_layout.setCanLoadMore(false);
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getHomeData("refresh");


            }

            @Override
            public void loadMore() {

            }
        });
        NewHomeFragmengCallBack fragmentCallBack = new NewHomeFragmengCallBack() {
            @Override
            public void onCallback(int callmethod, Object... values) {

                switch (callmethod) {
                    case 0x12:

                        addDisposable((Disposable) values[0]);
                        break;
                    default:
                        break;
                }

            }
        };

        //首页
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The type constants that pressData assigns to rows come from the delegate classes
        // registered here, so a new kind of floor needs both a branch there and a delegate here.
        mAdapter = new NewFloorAdapter(mContext);
        mAdapter.addDelegate(new MarketBannerAdapter(mContext, this));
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

        mAdapter.addDelegate(new NewClassNavAdapter(mContext));

        mAdapter.addDelegate(new HomeEndAdapter(mContext));


        recycler.setAdapter(mAdapter);

        // Replays the last saved page so floors show before the network answers. A parse error is
        // swallowed, leaving the list empty until the next load.
        String sJson = OleCacheUtils.fetchHomePage();
        if (!TextUtils.isEmpty(sJson)) {
            try {
                pressData(new Gson().fromJson(sJson, NewMarketResopnse.class), false);
            } catch (Exception e) {
            }
        }

        // getActivity() is cast to MainActivity, so this fragment must be hosted by MainActivity.
        // Its default city's name is stored as the location name.
        BaseApplication.getInstance().saveLocationName(((MainActivity)getActivity()).getDefaultCity().getRegionName());


        im_invitation_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_invitation.setVisibility(View.GONE);
            }
        });
        xx_cart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Login is re-read at tap time. Logged-in users are counted by the analytics
                // helper and go to the message centre; others go to login.
                isLogin = MemberUtils.isLogin();
                if (isLogin) {
                    UmengEventUtils.messageCenterButton();
                    toIntent(MsgCenterActivity.class);
                } else {
                    toIntent(LoginActivity.class);
                }
            }
        });
        im_invitation.setOnClickListener(new View.OnClickListener() {//跳转
            @Override
            public void onClick(View view) {

                // The stored alert link is converted to a link bean and opened. Nothing happens
                // without alterInfo or its link.
                if (null != alterInfo) {
                    OleLinkToBean linkTo = alterInfo.getLinkTo();
                    if (linkTo == null) return;
                    OleLinkToBean linkToBean = OleLinkToBean.convertToLinkToBean(linkTo);
                    linkToBean.LinkToActivity(mContext, false);
                }

            }
        });
        // Posting runs the scroll after the recycler's next layout pass, so the list starts at its
        // first row even after the cached replay filled it.
        recycler.post(new Runnable() {
            @Override
            public void run() {
                recycler.scrollToPosition(0);
            }
        });

        llCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToAddressSelect();
            }
        });

        fragmentMarketTabTitleSearchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSearch();
            }
        });

        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToSearch();
            }
        });

        ivScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toIntent(PointHomeActivity.class);
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeCityCheckView();
            }
        });
        tvCheckCityTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The analytics event is sent only when the host is MainActivity; the city check
                // view is hidden in every case.
                if(mContext instanceof MainActivity){
                    String cityName = tvCheckCityTips.getText().toString();
                    UmengEventUtils.appLocation(getString(R.string.event_pagename_home),
                            cityName ,getString(R.string.event_value_location_self)
                    );
                }

                removeCityCheckView();
            }
        });
        tvCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
    }


    private void goToAddressSelect() {

        Intent intent = new Intent(mContext, AddressSelectActivity.class);
        // Starts AddressSelectActivity for a result with request code 32322; onActivityResult
        // reacts only to result code 32323 for that request.
        startActivityForResult(intent, 32322);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request and result pair updates the label. A non-null data Intent is required,
        // and a missing location extra leaves the label unchanged.
        if (requestCode == 32322 && resultCode == 32323) {
            Log.d("onActivityResult", new Gson().toJson(data.getSerializableExtra("location")));
            LocationRequestBean locationRequestBean = (LocationRequestBean) data.getSerializableExtra("location");
            if (locationRequestBean != null) {
                tvCity.setText(locationRequestBean.getLocationName());
            }
        }
    }


    /**
     * Opens the city picker with hot cities and all cities from the local CityBean table, the last
     * selected cities from the cache, and a located city if it is recent. A database or JSON error
     * is printed, and the picker opens with whatever was gathered before it.
     */
    private void goToCitySelect() {
        List<HotCity> hotCities = new ArrayList<>();
        List<HistoryCity> historyCities = new ArrayList<>();
        List<City> cities = new ArrayList<>();
        try {
            List<CityBean> cityBeans = DBHelper.getInstance().getDbManager().selector(CityBean.class).findAll();
            if (cityBeans != null) {
                for (CityBean regionsBean : cityBeans) {
                    if (regionsBean.getIsHotRegion().equals("1")) {
                        hotCities.add(new HotCity(regionsBean.getRegionName(),
                                regionsBean.getMerchantId(), regionsBean.getRegionId()));
                    }
                    cities.add(new City(regionsBean.getRegionName(),
                            regionsBean.getMerchantId(), regionsBean.getSort(), regionsBean.getRegionId()));
                }
            }
            // The history JSON is a list of CityBean. A null or empty string parses to null, and
            // then no history is shown.
            String selectCityJson = OleCacheUtils.fetchHistorySelectLocationCityJson();
            List<CityBean> regionBeanList = new Gson().fromJson(selectCityJson,
                    new TypeToken<List<CityBean>>() {
                    }.getType());
            if (regionBeanList != null) {
                for (CityBean regionsBean : regionBeanList) {
                    historyCities.add(new HistoryCity(regionsBean.getRegionName(),
                            regionsBean.getMerchantId(), regionsBean.getRegionId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //用于判断当前时间是否超过上次定位超过半个小时
        long SPACE_TIME = 30 * 60 * 1000L;

        CityBean cityBean = ((MainActivity) getActivity()).getLocationCity();
        // The cached time of the last locate must parse as a long, because this line is outside
        // the try block above.
        long oldLatLyTime = Long.parseLong(OleCacheUtils.fetchLatlySelectPositionTime());
        long currentTime = System.currentTimeMillis();
        LocatedCity locatedCity = null;
        // A located city is offered only when MainActivity knows one and the last locate was less
        // than 30 minutes ago (1,800,000 ms). Otherwise null is passed to the picker.
        if (cityBean != null && currentTime - oldLatLyTime < SPACE_TIME) {
            locatedCity = new LocatedCity(cityBean.getRegionName(),
                    cityBean.getMerchantId(), cityBean.getRegionId());
        }

        CityPicker.from(mContext).setLocatedCity(locatedCity).setHotCities(hotCities).setHistoryCities(historyCities).setAllCities(cities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data, String currentType) {
                        /*
                         * 埋点统计：当前页面名、所选城市名、点击类型
                         */
                        UmengEventUtils.appLocation(
                                getString(R.string.event_pagename_home),
                                data.getName(),
                                currentType
                        );
                        selectCity(data);
                    }

                    @Override
                    public void onRefreshAll() {
                        getNewCities();
                    }

                    @Override
                    public void requestPermission() {

                        ActivityCompat.requestPermissions(mContext,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                                        , Manifest.permission.ACCESS_FINE_LOCATION},
                                1001);


                    }

                    @Override
                    public void onSearch(String key) {
                        List<City> matchedCities = new ArrayList<>();
                        try {
                            // Searches region names and sort keys with SQL LIKE, wrapping the key
                            // in % on both sides; the key is inserted as typed. Results replace
                            // the picker's search list.
                            List<CityBean> cityBeans = DBHelper.getInstance().getDbManager().selector(CityBean.class).where("regionName", "like", "%" + key + "%").or("sort", "like", "%" + key + "%").findAll();
                            if (cityBeans != null) {
                                for (CityBean regionsBean : cityBeans) {
                                    matchedCities.add(new City(regionsBean.getRegionName(),
                                            regionsBean.getMerchantId(), regionsBean.getSort(), regionsBean.getRegionId()));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CityPicker.from(mContext).refreshSearch(matchedCities);
                    }

                    @Override
                    public void onLocate() {

                        boolean isHaveLocationPermission = true;

                        PackageManager pm = mContext.getPackageManager();
                        boolean permission_location = (PackageManager.PERMISSION_GRANTED ==
                                pm.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, mContext.getPackageName()));
                        if (!permission_location) {
                            isHaveLocationPermission = false;
                        }

                        boolean permission_location_power = (PackageManager.PERMISSION_GRANTED ==
                                pm.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, mContext.getPackageName()));
                        if (!permission_location_power) {
                            isHaveLocationPermission = false;
                        }

                        // A locate runs only when both location permissions are granted. It stamps
                        // the current time for the 30-minute rule and asks the BaseActivity host
                        // to locate. Without permission, a fixed default city is reported with the
                        // code 1004.
                        if (isHaveLocationPermission) {
                            OleCacheUtils.saveLatlySelectPositionTime("" + System.currentTimeMillis());
                            ((BaseActivity) mContext).initLocation();
                        } else {
                            //无定位权限时使用默认城市
                            CityPicker.from(mContext).locateComplete(new LocatedCity("深圳", "广东", "101280601"), 1004);
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }

    private void getNewCities() {
        ServiceManger.getInstance().getNewAllCityList(new BaseRequestCallback<NewCityResponse>() {
            @Override
            public void onSuccess(NewCityResponse cityResopnse) {
                // The region list is accepted only with return code "00000" and at least one
                // initial-letter group. Each region gets its group's letter as its sort key, and
                // hotStatus 1 marks it as hot.
                if (cityResopnse != null
                        && cityResopnse.getReturncode() != null && "00000".equals(cityResopnse.getReturncode())
                        && cityResopnse.getData() != null && cityResopnse.getData().getInitialWordRegions() != null
                        && cityResopnse.getData().getInitialWordRegions().size() > 0) {
                    List<HotCity> hotCities = new ArrayList<>();
                    List<City> cities = new ArrayList<>();
                    List<CityBean> regionsBeans = new ArrayList<>();
                    for (int i = 0; i < cityResopnse.getData().getInitialWordRegions().size(); i++) {
                        if (cityResopnse.getData().getInitialWordRegions().get(i).getRegions() != null
                                && cityResopnse.getData().getInitialWordRegions().get(i).getRegions().size() > 0) {
                            for (int j = 0; j < cityResopnse.getData().getInitialWordRegions().get(i).getRegions().size(); j++) {
                                CityBean regionsBean = new CityBean();
                                regionsBean.setSort(cityResopnse.getData().getInitialWordRegions().get(i).getInitialWord());
                                cities.add(new City(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getName(), "",
                                        regionsBean
                                                .getSort(), cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode()));
                                regionsBean.setRegionName(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getName());
                                regionsBean.setRegionId(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode());
                                if(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getHotStatus() == 1){
                                    regionsBean.setIsHotRegion("1");
                                    hotCities.add(new HotCity(cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getName(), "",
                                            cityResopnse.getData().getInitialWordRegions().get(i).getRegions().get(j).getCode()));
                                }else {
                                    regionsBean.setIsHotRegion("0");
                                }

                                regionsBeans.add(regionsBean);
                            }
                        }
                    }
                    try {
                        // The whole table is deleted before saving, so if saving fails the local
                        // city list is empty until the next refresh.
                        DBHelper.getInstance().getDbManager().delete(CityBean.class);
                        DBHelper.getInstance().getDbManager().saveOrUpdate(regionsBeans);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // The picker is refreshed in memory at once, whether or not the database write
                    // succeeded.
                    CityPicker.from(mContext).setHotCities(hotCities).refreshAllCity(cities);
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }


        });


    }

    /**
     * Sends the chosen region id. On success it records the city in the selection cache and at the
     * front of a history of at most three cities, posts the CityBean on the bus, and stores the
     * city's code and name.
     */
    private void selectCity(final City city) {
        Map<String, String> regionId = new HashMap<>(1);
        regionId.put("regionId", city.getCode());
        ServiceManger.getInstance().selectCity(regionId, new BaseRequestCallback<String>() {
            @Override
            public void onSuccess(String stringResponse) {
                // The answer arrives as a raw string and is parsed here. A code other than
                // "S0A00000" shows its description as a toast and stops.
                SelectCityResponse cityResponse = new Gson().fromJson(stringResponse, SelectCityResponse.class);
                if (cityResponse == null) {
                    return;
                }
                if (!"S0A00000".equals(cityResponse.getRETURN_CODE())) {
                    ToastUtil.showToast(cityResponse.getRETURN_DESC());
                    return;
                }
                CityBean regionsBean = cityResponse.getRETURN_DATA();
                regionsBean.setHistory(true);
                String selectCityJson = new Gson().toJson(regionsBean);
                OleCacheUtils.saveSelectLocationCityJson(selectCityJson);
                String selectCityStr = OleCacheUtils.fetchHistorySelectLocationCityJson();
                List<CityBean> regionBeanList;
                if (!TextUtils.isEmpty(selectCityStr)) {
                    regionBeanList = new Gson().fromJson(selectCityStr,
                            new TypeToken<List<CityBean>>() {
                            }.getType());
                    CityBean delCityBean = null;
                    // Removes an earlier copy of the same region, so selecting a city again moves
                    // it to the front instead of listing it twice. If several copies existed, only
                    // the last one is removed.
                    for (CityBean regionsBeans1 : regionBeanList) {
                        if(regionsBeans1.getRegionId().equals(regionsBean.getRegionId())){
                            delCityBean = regionsBeans1;
                        }
                    }
                    if(delCityBean!=null){
                        regionBeanList.remove(delCityBean);
                    }
                } else {
                    regionBeanList = new ArrayList<>();
                }

                // Keeps the history at three. Example: [A, B, C] plus D drops C and gives [D, A,
                // B]. Choosing B from [A, B, C] removes B first, so nothing is dropped, giving [B,
                // A, C].
                if (regionBeanList.size() >= 3) {
                    regionBeanList.remove(2);
                }
                regionBeanList.add(0, regionsBean);
                selectCityJson = new Gson().toJson(regionBeanList);
                OleCacheUtils.saveHistorySelectLocationCityJson(selectCityJson);
                // The posted CityBean reaches busEvent, which stores the region id only for
                // logged-out users; the lines below store the id and name in every case.
                EventBus.getDefault().post(cityResponse.getRETURN_DATA());
                BaseApplication.getInstance().saveLocationCityId(city.code);//保存当前城市id
                BaseApplication.getInstance().saveLocationCityName(city.getName());
                LogUtil.i("selectCity积分商场城市:" + BaseApplication.getInstance().fetchLocationCityName());
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable disposable) {

            }
        });
    }

    /**
     * Logs the search click, then opens search history with the current text of the search box as
     * "key".
     */
    private void goToSearch() {
        OleStatService.onEvent(mContext,"pageview_shop","category_click_search","点击搜索框");
        startActivity(new Intent(mContext, ProductSearchHistoryActivity.class).putExtra("key", etSearch.getText().toString()));
    }











    private void goToScan() {
        OleStatService.onEvent(getActivity(), "pageview_shop", "home_click_scan", "点击扫一扫icon");
        // The scanner opens only after the camera permission is granted; a refusal does nothing.
        new RxPermissions(mContext).request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            startActivity(new Intent(mContext, NewOleCaptureActivity.class));
                        }
                    }
                });
    }

    /**
     * Maps each template id of the older page format to a fixed row type number and sets the rows
     * on mAdapter, ending with a type 100 footer. needSave writes the raw answer to the same
     * home-page cache that pressData uses.
     */
    private void pressDatas(NewHomePageDataResopnse newHomePageDataResopnse, boolean needSave) {

        // The first search text, when present and non-null, becomes the text of the search box.
        if (newHomePageDataResopnse.getRETURN_DATA().getSearchTextList() != null && newHomePageDataResopnse.getRETURN_DATA().getSearchTextList().size() > 0) {
            if (newHomePageDataResopnse.getRETURN_DATA().getSearchTextList().get(0) != null) {
                etSearch.setText(newHomePageDataResopnse.getRETURN_DATA().getSearchTextList().get(0).getContent());
            }
        }

        List<NewFloorItem> items = new ArrayList<>();
        items.clear();
        if (newHomePageDataResopnse.getRETURN_DATA() != null && newHomePageDataResopnse.getRETURN_DATA().getFloorListData() != null &&     newHomePageDataResopnse.getRETURN_DATA().getFloorListData().size() > 0) {
            for (NewHomePageDataResopnse.TemplateBean dataBean : newHomePageDataResopnse.getRETURN_DATA().getFloorListData()
            ) {
                Log.e("首页楼层数:" + dataBean.getTempId());
                // template_24 and template_25 rows hold only the scroll image list, not the whole
                // floor. Most other templates hold the floor itself.
                if ("template_24".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(0);
                    item.setData(dataBean.getData().getScrollImgList());
                    if (item.getData() != null) items.add(item);
                } else if ("template_1".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(1);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_2".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(2);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_3".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(3);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_4".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_5".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(5);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_6".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(6);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_7".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(7);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_8".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(8);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_9".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(9);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_10".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(10);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_11".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(11);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("templ_1".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(12);
                    if (dataBean.getData().getItems() != null) {
                        for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                            // Each seckill item is stamped with the current time in milliseconds
                            // as it is processed, so every item of one page shares nearly the same
                            // load time.
                            bean.setLoadTime(System.currentTimeMillis());
                        }
                    }
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("templ_2".equals(dataBean.getTempId())) {

                    // Member-class and tryout floors are added only when their lists have entries,
                    // unlike most templates, which are added whenever the floor exists.
                    if (dataBean.getData() != null && dataBean.getData().getMemberClassTryList() != null && dataBean.getData().getMemberClassTryList().size() > 0) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(13);
                        item.setData(dataBean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_12".equals(dataBean.getTempId())) {

                    if (dataBean.getData() != null && dataBean.getData().getTryOutList() != null && dataBean.getData().getTryOutList().size() > 0) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(14);
                        item.setData(dataBean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_13".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(15);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_14".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(16);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_16".equals(dataBean.getTempId())) {
                    // The notice floor is copied into a separate bean holding only its name, title
                    // and other info fields.
                    if (dataBean.getData() != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(17);
                        NewHomePageDataResopnse.MarketActivityContentBean bean = new NewHomePageDataResopnse.MarketActivityContentBean();
                        bean.setShop_noticeName(dataBean.getData().getShop_noticeName());
                        bean.setShop_noticeTitle(dataBean.getData().getShop_noticeTitle());
                        bean.setShop_otherInfo(dataBean.getData().getShop_otherInfo());
                        item.setData(bean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_17".equals(dataBean.getTempId())) {
                    // 小吃窗口
                    NewFloorItem item = new NewFloorItem();
                    item.setType(20);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_18".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(21);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_19".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(18);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_20".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(19);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_21".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(24);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_22".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(22);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_23".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(23);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_25".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4009);
                    item.setData(dataBean.getData().getScrollImgList());
                    if (item.getData() != null) items.add(item);
                } else if ("template_26".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null && dataBean.getData().getCards() != null && dataBean.getData().getCards().size() > 0) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(26);
                        item.setData(dataBean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_27".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(2003);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_28".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(2001);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_29".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(1002);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_30".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(3002);
                    // The template_30 and template_31 floors stamp every item with the load time,
                    // as templ_1 does.
                    for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                        bean.setLoadTime(System.currentTimeMillis());
                    }
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_31".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(3001);
                        for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                            bean.setLoadTime(System.currentTimeMillis());
                        }
                        item.setData(dataBean);
                        if (item.getData() != null) items.add(item);
                    }
                } else if ("template_32".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(3004);
                        if (dataBean.getData().getItems() != null) {
                            for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                                bean.setLoadTime(System.currentTimeMillis());
                            }
                            item.setData(dataBean);
                            if (item.getData() != null) items.add(item);
                        }
                    }
                } else if ("template_33".equals(dataBean.getTempId())) {
                    if (dataBean.getData() != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(3003);
                        if (dataBean.getData().getItems() != null) {
                            for (NewHomePageDataResopnse.SeckillBean bean : dataBean.getData().getItems()) {
                                bean.setLoadTime(System.currentTimeMillis());
                            }
                            item.setData(dataBean);
                            if (item.getData() != null) items.add(item);
                        }
                    }
                } else if ("template_34".equals(dataBean.getTempId())||"template_35".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4007);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_36".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(5001);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_37".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4004);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_38".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4006);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_39".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(1001);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_40".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(4008);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_49".equals(dataBean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(49);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_47".equals(dataBean.getTempId()) && dataBean.getData() != null) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(NewHomeProductAdapter.MARKET_PRODUCT_LIST_ID);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_50".equals(dataBean.getTempId()) && dataBean.getData() != null) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketTopAdapter.MARKET_TOP_ID);
                    item.setData(dataBean);
                    if (item.getData() != null) items.add(item);
                } else if ("template_61".equals(dataBean.getTempId()) && bean != null) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(SjAdapter.MARKET_TOP_ID);
                    item.setData(bean);
                    if (item.getData() != null) items.add(item);
                }
            }
        }
        NewFloorItem item = new NewFloorItem();
        item.setType(100);
        items.add(item);
        // needSave decides only the cache write; the adapter is updated either way.
        if (needSave)
            OleCacheUtils.saveHomePage(new Gson().toJson(newHomePageDataResopnse));
        mAdapter.setDataItems(items);

    }

    /**
     * 获取楼层信息名称
     *
     */
    private void getFloorInfoName(final NewHomePageDataResopnse.ImagesBean img, String code) {
        // Looks up floor names by code and writes a name onto img. Each entry overwrites the
        // previous one, so the last entry wins: entries X and Y leave "Y". An empty list leaves
        // the name unchanged, and a failure or missing data sets it to empty.
        ServiceManger.getInstance().getNewFloorInfoName(code, new BaseRequestCallback<NewFloorName>() {
            @Override
            public void onSuccess(NewFloorName result) {
                if (result.getSuccess()) {
                    if (result.getData() != null) {
                        for (int i = 0; i < result.getData().size(); i++) {
                            NewFloorNameData data = result.getData().get(i);
                            img.setName(data.getName());
                        }
                    } else {
                        img.setName("");
                    }
                } else {
                    img.setName("");
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                img.setName("");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void showThisPage() {
        super.showThisPage();
    }

    /**
     * Shows the city check banner. The popup city name comes from MainActivity's check city, and
     * the tip text puts the given city into the string resource.
     */
    public void showCityCheckView(String city) {
        tvPopCity.setText(((MainActivity) getActivity()).getCheckCity().getRegionName());
        tvCheckCityTips.setText(getString(R.string.str_city_chek_pop_tips, city));
        layoutCityCheck.setVisibility(View.VISIBLE);
    }

    public void removeCityCheckView() {
        layoutCityCheck.setVisibility(View.GONE);
    }

    /**
     * Recolours the header and the banner background to the main colour on every page change,
     * whatever the position; a failure, such as no attached activity, is ignored.
     */
    @SuppressLint("ResourceType")
    @Override
    public void banneronPageSelected(int position, ImageView ivBackground) {
        try {
            layoutHomeHeader.setBackgroundColor(getActivity().getResources().getColor(R.color.main_color));
            ivBackground.setBackground(getActivity().getResources().getDrawable(R.color.main_color));
        } catch (Exception e) {

        }

    }

    /**
     * 设置配送地址文案
     */
    private void showDeliveryAddressHint(String address) {
        // The cast binds to density before the multiplication. Example: density 2.75 gives (int)
        // 2.75 = 2, so xOffSet is -16 and yOffSet is -12 pixels; density 3 gives -24 and -18.
        int xOffSet = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 8;
        int yOffSet = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 6;
        // The window is built once, with wrap-content size, an empty background and no focus, and
        // then reused. It is shown only while the fragment is not hidden.
        if (popupWindow == null) {
            popupWindow = new PopupWindow();
            View contentView = View.inflate(mContext, R.layout
                    .popup_delivery_address_hint, null);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    dismissPop = true;
                }
            });
            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setOutsideTouchable(false);
            popupWindow.setFocusable(false);

            if (!isHidden()) {
                popupWindow.showAsDropDown(llCity, xOffSet,
                        yOffSet);
            }
            dismissPop = false;
        } else {
            if (!isHidden()) {
                popupWindow.showAsDropDown(llCity, xOffSet,
                        yOffSet);
            }
            dismissPop = false;
        }
        // The address text is set after the window has been shown, prefixed with the same delivery
        // wording each time.
        TextView txtHint = popupWindow.getContentView().findViewById(R.id.tv_address_hint);
        txtHint.setText("送至" + address);
        // The window is dismissed right after being shown, while dismissPop stays false, so
        // showPop can bring it back when the fragment is un-hidden.
        popupWindow.dismiss();
    }

    /**
     * Re-shows the address popup at the same offsets as showDeliveryAddressHint, but only when it
     * exists, the city view is bound, and the user has not tapped it away.
     */
    private void showPop() {
        int xOffSet = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 8;
        int yOffSet = -(int) BaseApplication.getInstance().getResources().getDisplayMetrics().density * 6;
        if (popupWindow != null && llCity != null && !dismissPop) {
            popupWindow.showAsDropDown(llCity, xOffSet,
                    yOffSet);
        }
    }

    private void hidePop() {
        // Dismisses only a showing popup; dismissPop keeps its value, so the popup can come back
        // on the next un-hide.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 弹出定位确认对话框，确认后重新发送定位请求
     */
    private void showCheckLocationDialog(final LocationRequestBean locationBean, List<SimpleListBean> warehouseBeans, List<Pois> newDepartments) {
        // Without a location request nothing is shown. Confirming tags the request with the source
        // "NewHomeFragment" and posts it on the bus; cancelling does nothing.
        if (locationBean == null) {
            return;
        }
        ((MainActivity) getActivity()).showWhiteAlertDialog(warehouseBeans,newDepartments, true, new CommonDiaglog2.OnConfimClickListerner() {
            @Override
            public void OnConfimClick() {
                locationBean.setRequestFrom("NewHomeFragment");
                EventBus.getDefault().post(locationBean);
            }

            @Override
            public void OnCancelfimClick() {

            }
        });
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        // Reports the visible time in whole seconds. Example: leaving 95,400 ms after enterTime
        // gives 95, which DateTimeUtil.formatSecond formats for the analytics helper.
        UmengEventUtils.appHomepage(DateTimeUtil.formatSecond((System.currentTimeMillis() - enterTime) / 1000));
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        // Resets the start of the stay each time the fragment becomes visible, so each visible
        // stretch is reported on its own.
        enterTime = System.currentTimeMillis();
    }

    /**
     * Every screen opened this way gets the "pageFrom" extra, set from the personal-centre string
     * resource.
     */
    private void toIntent(Class<?> intentClass) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), intentClass);
        intent.putExtra("pageFrom", getString(R.string.envent_personal_center));
        startActivity(intent);

    }



}
