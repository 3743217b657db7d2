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

public class NewHomeFragment extends OleBaseFragment implements
        MarketBannerAdapter.marketBannermCallBack {

    public NewHomeFragment (){}

    private final String pageName="pageview_shop";

    /**
     * Creates the fragment with an empty arguments bundle, so getArguments() is non-null.
     */
    public static NewHomeFragment  newInstance(){
        NewHomeFragment fragment = new NewHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Request code for the address selection page. It fits in 16 bits, as fragment request codes
     * must.
     */
    public static final int SELECT_ADDRESS_CODE_REQUEST = 0x7e42; //选择地址页面请求码
    private boolean isHide = false;
    private boolean isFirstShowCityPop = true;
    private boolean isShowCheckLocationDialog = false;
    private boolean dismissPop = true;
    /**
     * Holds the home template. It starts as an empty instance rather than null.
     */
    private NewHomePageDataResopnse.TemplateBean bean = new NewHomePageDataResopnse.TemplateBean();
    private int pageNum = 1;
    /**
     * "Y" or "N", set once in onCreateView and passed to ImageUtils.setGreyStyle.
     */
    private String isSkinShow = "N";
    private AlterInfoResponse.AlterInfo alterInfo;
    private long enterTime;
    private MarketIndexDataResopnse.FLoorBean floorBean;
    private MarketIndexDataResopnse.TemplateBean iconBean;
    private MarketIndexDataResopnse.ImagesBean imagesBean;
    private MarketIndexDataResopnse.PanicBugImageBean panicBugImageBean;
    private MarketIndexDataResopnse.TemplateData templateData;
    private MarketIndexDataResopnse.TemplateBean titleImageBean;
    private List<SimpleListBean> lists;
    private List<Pois> listss;
    private NewFloorAdapter mAdapter;
    private NewOleLinkToBean mOleLinkToBean;
    private List<HomeMenuResponseData.HomeMenuData> menuData;
    //视图相关
    @BindView(R.id.fragment_market_special_list)
    ListView fragment_market_special_list;
    @BindView(R.id.fragment_market_zz_list)
    ListView fragment_market_zz_list;
    private SpecialListAdapter adapter;
    private ZzListAdapter zzadapter;
    /**
     * The list adapter keeps this list instance, so its contents must be changed in place rather
     * than reassigned.
     */
    private List<ArticleItemBean> datas = new ArrayList<>();//专题列表数据
    private List<FindResult.RETURNDATABean.ColumnListBean.ChildColumnBean> ChildColumnBeans = new ArrayList<>();//二级栏目标题列表数据
    private List<ArticleItemBean> zzdatas = new ArrayList<>();
    /**
     * Accumulates experience items across pages and is cleared only when page 1 returns items.
     */
    private List<ArticleItemBean> experienceList = new ArrayList<>();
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

    private List<String> titleLists;
    private PopupWindow popupWindow;//城市选择的pop


    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;

    @BindView(R.id.ry_exp_list)
    RecyclerView  ry_exp_list;
    private ExperienceListAdapter mEAdapter;
    private View footView;

    private boolean isLogin;//是否登录

    //广告轮播图
    @BindView(R.id.recycler)
    RecyclerView recycler;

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
     * Location last read from cache, used by the city selection views.
     */
    private LocationRequestBean cacheLocationBean;
    private String shopId;//选中的门店ID
    @BindView(R.id.im_invitation)
    ImageView im_invitation;
    @BindView(R.id.im_invitation_close)
    ImageView im_invitation_close;
    @BindView(R.id.rl_invitation)
    RelativeLayout rl_invitation;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root layout_* attributes are not resolved against
        // the container.
        View rootView = inflater.inflate(R.layout.fragment_new_home_layout, null);
        ButterKnife.bind(this,rootView);
        initView();
        // The login state is read once when the view is created and is not refreshed on resume.
        isLogin = MemberUtils.isLogin();
        initListener();

        adapter = new SpecialListAdapter(mContext, datas);
        fragment_market_special_list.setAdapter(adapter);

        zzadapter = new ZzListAdapter(mContext, zzdatas);
        fragment_market_zz_list.setAdapter(zzadapter);

        //体验圈
        footView=inflater.inflate(R.layout.home_holder_end_layout,null);
        mEAdapter=new ExperienceListAdapter(mContext);
        LinearLayoutManager manager=new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ry_exp_list.setLayoutManager(manager);
        ry_exp_list.setAdapter(mEAdapter);

        //获取当前定位
        tvCity.setText(TextUtils.isEmpty(BaseApplication.getInstance().fetchLocationName())?
                "":BaseApplication.getInstance().fetchLocationName());
        // Load more starts enabled and is switched off only when a short page arrives.
        pullToRefresher.setCanLoadMore(true);
        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Resetting to 1 makes onSuccess clear the list instead of appending to it.
                pageNum=1;
                getExperienceList();
            }

            @Override
            public void loadMore() {
                // The page is advanced before the request, so the response for page n is appended
                // after pages 1 to n-1.
                pageNum++;
                getExperienceList();
            }
        });
        //获取栏目名称
        getTitleList(false);
        // A missing enable flag is treated the same as "N".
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
                    // The skin is shown ("Y") only when the enable flag is "Y", both times are
                    // non-empty, Morethanpredate is false for the begin time and true for the end
                    // time; every other combination leaves "N".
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
        // The flag is applied once to the whole root view at creation, so a change in the cached
        // skin settings takes effect only when the view is rebuilt.
        ImageUtils.setGreyStyle(rootView, isSkinShow);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner adapters stay null until they are assigned. Resume and pause are passed on
        // only to those that exist.
        if (homeBannerAdapter != null) {
            homeBannerAdapter.onResume();
        }

        if (homeBannerTwoAdapter != null) {
            homeBannerTwoAdapter.onResume();
        }
    }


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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The service manager is told to release its state when this fragment is destroyed.
        ServiceManger.getInstance().onDestory();

    }



    /*---------------------获取自动轮播栏位的 数字版---------------------*/
    private void getMenuList() {
        HashMap<String, String> params = new HashMap<>();
        ServiceManger.getInstance().getHomeMenu(params, new BaseRequestCallback<HomeMenuResponseData>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to the base class so it can be disposed with the
                // fragment.
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                // The dialog is dismissed in both onEnd and onFailed, so failure paths dismiss it
                // too.
                mDialog.dissmissDialog();
            }

            @Override
            public void onSuccess(HomeMenuResponseData response) {
                try {
                    // "S0A00000" is the success code this fragment checks on both the menu and the
                    // column responses. Any other code leaves the current state unchanged.
                    if (response != null && "S0A00000".equals(response.getRETURN_CODE())) {
                        menuData = response.getRETURN_DATA();
                        // The number of menu entries, 1 to 4, decides how many tabs are visible.
                        // Entry 0 never sets a label, so jx keeps its layout text. A count of 0 or
                        // above 4 changes no visibility. ty_layout is only set in the four-entry
                        // case.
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
                mDialog.dissmissDialog();
            }

            @Override
            public void onSuccess(FindResult response) {
                // Any exception while reading the nested response, such as a null column list or
                // id, is caught and printed, so a partial update can remain.
                try {
                    if (response!=null){
                        Log.i("获取资讯标题" ,response.toString());
                        if ("S0A00000".equals(response.getRETURN_CODE())){
                            // Each column id is compared with the magazine and article ids cached
                            // in OleCacheUtils. A match writes the static ContentID fields. With
                            // no match they keep earlier values, and with duplicate ids the last
                            // match wins.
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
     * Requests one page of the experience list for the entered shop. pageNum decides whether the
     * result replaces or extends experienceList.
     */
    private void getExperienceList() {
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", pageNum);
        params.put("per_page",10);
        params.put("enter_shop_code",BaseApplication.getInstance().fetchEnterShopId());
        ServiceManger.getInstance().getExperience(params, new BaseRequestCallback<ArticleListResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onEnd() {
                // Both finish calls run for every request, whichever gesture started it, so
                // neither spinner stays on after a refresh or a load more.
                pullToRefresher.finishRefresh();
                pullToRefresher.finishLoadMore();
            }

            @Override
            public void onSuccess(ArticleListResponse mIntegralInfoResponse) {
                try {
                    if (mIntegralInfoResponse != null && mIntegralInfoResponse.getState_code() == 200 &&
                            mIntegralInfoResponse.getData() != null && mIntegralInfoResponse.getData().getItems() != null && mIntegralInfoResponse.getData().getItems().size() > 0) {
                        List<ArticleItemBean> listData=mIntegralInfoResponse.getData().getItems();
                        // Page 1 comes from a refresh, so the old items are dropped before
                        // appending. This runs only when the response has items, so an empty or
                        // failed response keeps the current list and load-more state.
                        if (pageNum==1){
                            experienceList.clear();
                        }
                        // Fewer than 10 items, the per_page value sent in the request, marks the
                        // last page: load more is turned off and the end footer is shown. Exactly
                        // 10 keeps load more on. The two tens must change together.
                        if (listData.size() < 10 && listData.size() > 0) {
                            pullToRefresher.setCanLoadMore(false);
                            mEAdapter.setFootView(footView);
                        } else {
                            pullToRefresher.setCanLoadMore(true);
                            mEAdapter.setFootView(null);
                        }
                        experienceList.addAll(listData);
                        mEAdapter.setData(experienceList);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
