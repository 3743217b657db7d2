/*
 * Shows one club's classroom page as a single RecyclerView list built from four separate network
 * loads: classroom activities, teaching videos, classic activity reviews and paged comments. Each
 * load stores its result in a field and calls updatePageData. That method rebuilds the whole row
 * list from whichever fields are set, so the responses can arrive in any order. The club comes
 * from the launching intent, or else from the first club the server returns. Switching club clears
 * the stored results and reloads everything, picking a city reloads only the activities, and
 * liking a comment updates the row before the record is sent.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.activity.PicPreviewActivity;
import com.bellaza.ole.base.model.UserManger;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.login.model.RegisterCityBean;
import com.bellaza.ole.login.model.RegisterProviceBean;
import com.bellaza.ole.login.model.RegisterRegionBean;
import com.bellaza.ole.memberclass.adapter.delegate.MemberClassBannerFourAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberClassBannerOneAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberClassBannerThreeAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberClassBannerTwoAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberClassCommentItemAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberClassCommentTitleAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberClassVideoAdapterDelegate;
import com.bellaza.ole.memberclass.adapter.delegate.MemberHomeEndAdapterDelegate;
import com.bellaza.ole.memberclass.dialog.CityPickerDialog;
import com.bellaza.ole.memberclass.dialog.RecreationClubCheckDialog;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityInfo;
import com.bellaza.ole.memberclass.model.MemberClassroomActivityResponse;
import com.bellaza.ole.memberclass.model.MemberClubCommentData;
import com.bellaza.ole.memberclass.model.MemberClubCommentInfo;
import com.bellaza.ole.memberclass.model.MemberClubCommentResponse;
import com.bellaza.ole.memberclass.model.MemberClubInfo;
import com.bellaza.ole.memberclass.model.MemberClubResponse;
import com.bellaza.ole.memberclass.model.MemberClubReviewData;
import com.bellaza.ole.memberclass.model.MemberClubReviewResponse;
import com.bellaza.ole.memberclass.model.MemberClubVideoData;
import com.bellaza.ole.memberclass.model.MemberClubVideoResponse;
import com.bellaza.ole.net.CrvHttpParams;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.supermarket.model.NewMarketComponentsData;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.ole.utils.ToolUtils;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.kevin.delegationadapter.DelegationAdapter;
import com.kevin.delegationadapter.ItemData;
import com.lzy.imagepicker.bean.ImageItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员课堂首页
 */

public class MemberClassActivity extends BaseActivity implements MemberClassVideoAdapterDelegate.CallBack,
        RecreationClubCheckDialog.OnClubCheckListener, MemberClassCommentItemAdapterDelegate.CallBack,
        CityPickerDialog.OnCityPickListener{

    /**
     * Used as the data of the comment-title row in updatePageData: the list key when there are
     * comments, the empty key when there are none.
     */
    public static final String KEY_COMMENT_EMPTY = "comment_empty";
    public static final String KEY_COMMENT_LIST = "comment_list";
    /**
     * Type tags: each ItemData carries one of these, and the adapter picks the delegate that
     * initVariable registered under the same tag.
     */
    private final static String FLOOR_AVAILABLE_ACTIVITY_LIST = "available_activity_list";
    private final static String FLOOR_AVAILABLE_ACTIVITY_SINGLE = "available_activity_single";
    private final static String FLOOR_AVAILABLE_ACTIVITY_EMPTY = "available_activity_empty";
    private final static String FLOOR_CLASSIC_ACTIVITY = "classic_activity";
    private final static String FLOOR_TEACH_VIDEO = "teach_video";
    private final static String FLOOR_COMMENT_TITLE = "comment_title";
    private final static String FLOOR_COMMENT_ITEM = "comment_item";
    private final static String FLOOR_END = "end";

    @BindView(R.id.iv_more) ImageView ivMore;
    @BindView(R.id.location) ImageView location;
    @BindView(R.id.navigationbar_rl) LinearLayout navigationBarRl;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.pullToRefresher) PullToRefreshLayout pullToRefresher;

    /**
     * mClubInfo is the current club; its id goes into every content request, and an empty id is
     * sent when it is null.
     */
    private List<MemberClubInfo> clubList;
    private MemberClubInfo mClubInfo;
    /**
     * Current city, filled lazily by setCity from the entry shop's city and replaced by
     * onCityPick; mRegionInfoList holds the province tree, fetched on the first city tap and
     * reused after that.
     */
    private RegisterCityBean mRegionInfo;
    private List<RegisterProviceBean> mRegionInfoList;
    /**
     * Latest result of each section load; a null or empty value leaves that section out of the
     * list (the activity section then shows its empty state instead).
     */
    private List<MemberClassroomActivityInfo> activityInfoList;
    private MemberClubVideoData memberClubVideoData;
    private MemberClubReviewData memberClubReviewData;
    private List<MemberClubCommentInfo> commentList;
    private DelegationAdapter mAdapter;
    /**
     * Reused for every rebuild: cleared and refilled by updatePageData, then handed to the
     * adapter.
     */
    private List<Object> dataItems;
    private RecreationClubCheckDialog mPopup;
    private CityPickerDialog cityPopup;//地区选择器

    /**
     * Last comment page requested; a load-more call derives it from the number of comments already
     * held.
     */
    private int commentPage = 1;
    private int commentPageSize = 10;

    /**
     * The steps run in this order because initViews attaches mAdapter and reads mClubInfo, both
     * set by initVariable, and initData comes last because its callbacks update those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initVariable();
        initTitleViews();
        initBackButton();
        initViews();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_class;
    }

    /**
     * Reads the club ("param0") and the club list ("param1") from the intent, then registers one
     * delegate per floor tag; the video and comment-item delegates get this activity as their
     * callback.
     */
    private void initVariable() {
        mClubInfo = (MemberClubInfo) getIntent().getSerializableExtra("param0");
        clubList = (List<MemberClubInfo>) getIntent().getSerializableExtra("param1");
        commentList = new ArrayList<>();
        dataItems = new ArrayList<>();
        mAdapter = new DelegationAdapter();

        MemberClassBannerOneAdapterDelegate mcb1ADelegate = new MemberClassBannerOneAdapterDelegate(mContext);
        mAdapter.addDelegate(mcb1ADelegate, FLOOR_AVAILABLE_ACTIVITY_LIST);
        MemberClassBannerTwoAdapterDelegate mcb2ADelegate = new MemberClassBannerTwoAdapterDelegate(mContext);
        mAdapter.addDelegate(mcb2ADelegate, FLOOR_AVAILABLE_ACTIVITY_SINGLE);
        MemberClassBannerThreeAdapterDelegate mcb3ADelegate = new MemberClassBannerThreeAdapterDelegate(mContext);
        mAdapter.addDelegate(mcb3ADelegate, FLOOR_AVAILABLE_ACTIVITY_EMPTY);
        MemberClassBannerFourAdapterDelegate mcb4ADelegate = new MemberClassBannerFourAdapterDelegate(mContext);
        mAdapter.addDelegate(mcb4ADelegate, FLOOR_CLASSIC_ACTIVITY);
        MemberClassVideoAdapterDelegate mcvADelegate = new MemberClassVideoAdapterDelegate(mContext, this);
        mAdapter.addDelegate(mcvADelegate, FLOOR_TEACH_VIDEO);
        MemberClassCommentTitleAdapterDelegate mcctADelegate = new MemberClassCommentTitleAdapterDelegate(mContext);
        mAdapter.addDelegate(mcctADelegate, FLOOR_COMMENT_TITLE);
        MemberClassCommentItemAdapterDelegate mccibADelegate = new MemberClassCommentItemAdapterDelegate(mContext, this);
        mAdapter.addDelegate(mccibADelegate, FLOOR_COMMENT_ITEM);
        MemberHomeEndAdapterDelegate mcEndDelegate = new MemberHomeEndAdapterDelegate(mContext);
        mAdapter.addDelegate(mcEndDelegate, FLOOR_END);
    }

    /**
     * Also run by pull-to-refresh. With no club but a club list, it first fetches clubs; that
     * success picks the first club and calls initData again, which then takes the loading branch.
     * Otherwise it starts all four loads at once, with comments reset to page 1.
     */
    private void initData() {
        if (mClubInfo == null && clubList != null) {
            processGetMemberClubList();
        } else {
            processGetMemberClassroomActivity();
            processGetMemberClubVideo();
            processGetMemberClubReview();
            processGetMemberClubComment(false);
        }
    }

    private void processGetMemberClubList() {
        // Without a stored entry shop id it returns before any request, so no club is chosen and
        // no content loads.
        if (TextUtils.isEmpty(BaseApplication.getInstance().fetchEnterShopId())) {
           return;
        }
        CrvHttpParams params = new CrvHttpParams();
        params.put("enter_shop_code", BaseApplication.getInstance().fetchEnterShopId());
        ServiceManger.getInstance().getMemberClubList(params, new BaseRequestCallback<MemberClubResponse>() {
            @Override
            public void onSuccess(MemberClubResponse response) {
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    clubList = response.getData().getClubs();
                    // Adopts the first club only when none was chosen in the meantime. Once
                    // mClubInfo is set, the next initData call takes its content branch, so it
                    // does not come back here. If the server returns no clubs, nothing further is
                    // requested.
                    if (clubList != null && clubList.size() > 0 && mClubInfo == null) {
                        mClubInfo = clubList.get(0);
                        setBarTitle(mClubInfo.getName());
                        initData();
                    }
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Drops the previous club's section results so the updatePageData call that follows shows none
     * of them. activityInfoList is null until the first activity reply, hence the check;
     * commentList is always created in initVariable.
     */
    private void clearAllData() {
        if (activityInfoList != null) {
            activityInfoList.clear();
        }
        memberClubVideoData = null;
        memberClubReviewData = null;
        commentList.clear();
    }

    private void initViews() {
        if (mClubInfo != null)
            setBarTitle(mClubInfo.getName());
        setCity();
        location.setVisibility(View.VISIBLE);
        ivMore.setVisibility(View.VISIBLE);
        title_iv_1.setVisibility(View.VISIBLE);

        // title_iv_1 shows the city name. The province tree is fetched only while the held list is
        // null or empty, so an empty reply means the next tap fetches it again.
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRegionInfoList != null && mRegionInfoList.size() > 0) {
                    showCityPicker();
                } else {
                    processGetRegionTree();
                }
            }
        });

        // The page starts with the dark bar, and updatePageData switches to the light scheme
        // whenever there are no activities.
        setNavigationBar(R.style.Theme_AppCompat_Light_DarkActionBar);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        // Load-more appends the next comment page; refresh reruns initData, which resets comments
        // to page 1 when a club is set.
        pullToRefresher.setCanLoadMore(true);
        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initData();
            }

            @Override
            public void loadMore() {
                processGetMemberClubComment(true);
            }
        });
    }

    /**
     * On the first call it fills in the entry shop's city id and name; after a pick it keeps the
     * chosen bean and only shows its name.
     */
    private void setCity() {
        if (mRegionInfo == null) {
            mRegionInfo = new RegisterCityBean();
            mRegionInfo.id = BaseApplication.getInstance().fetchEnterShopCityId();
            mRegionInfo.name = BaseApplication.getInstance().fetchStoreCity();
        }
        title_iv_1.setText(mRegionInfo.name);
    }

    //设置标题栏样式
    private void setNavigationBar(@StyleRes int theme) {
        // The style id only selects a colour scheme and is never applied as a theme. Only the
        // DarkActionBar id gives white icons and text on the dark bar with a dark-mode status bar;
        // any other id gives black on white with a light-mode status bar.
        if (theme == R.style.Theme_AppCompat_Light_DarkActionBar) {
            title_back_btn.setBackgroundResource(R.drawable.navigation_back_button_selector_white);
            title_name_tv.setTextColor(getResources().getColor(R.color.white));
            title_iv_1.setTextColor(getResources().getColor(R.color.white));
            location.setImageResource(R.mipmap.ic_location_white);
            ivMore.setBackgroundResource(R.drawable.navigation_more_white_selector);
            navigationBarRl.setBackgroundColor(getResources().getColor(R.color.c_222222));
            StatusBarUtil.setColor(this, getResources().getColor(R.color.c_222222), 0); //设置状态栏底色
            StatusBarUtil.setDarkMode(this);
        } else {
            title_back_btn.setBackgroundResource(R.drawable.navigation_back_button_selector);
            title_name_tv.setTextColor(getResources().getColor(R.color.black));
            title_iv_1.setTextColor(getResources().getColor(R.color.black));
            location.setImageResource(R.drawable.ic_location);
            ivMore.setBackgroundResource(R.mipmap.icon_unfold_black);
            navigationBarRl.setBackgroundColor(getResources().getColor(R.color.white));
            StatusBarUtil.setColor(this, getResources().getColor(R.color.white), 0); //设置状态栏底色
            StatusBarUtil.setLightMode(this);
        }
    }

    /**
     * Bound to the title area; tapping it opens the club selector.
     */
    @OnClick({R.id.ll_title_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_title_name:
                showClubSelector();
                break;
        }
    }

    /**
     * The dialog is created once, but each show passes the latest club list and current club, so
     * it reflects any reload. It is anchored to the navigation bar.
     */
    private void showClubSelector() {
        if (mPopup == null) {
            mPopup = new RecreationClubCheckDialog(mContext);
        }
        mPopup.setData(clubList)
                .setCurrent(mClubInfo)
                .setOnClubCheckListener(this)
                .setAlignBackground(true)
                .showPopupWindow(navigationBarRl);
    }

    /**
     * Called by the video delegate's title; opens the full video list.
     */
    @Override
    public void onTitleClick() {
        startActivity(new Intent(mContext, MemberClassVideoListActivity.class));
    }

    /**
     * The comparison is by reference, so picking the current instance does nothing. After a
     * switch, updatePageData runs at once, and until the new replies arrive the list shows only
     * the empty activity floor and the empty comment title.
     */
    @Override
    public void onClubCheck(MemberClubInfo club) {
        if (club == mClubInfo) {
            return;
        }
        mClubInfo = club;
        setBarTitle(mClubInfo.getName());
        clearAllData();
        updatePageData();
        initData();
    }

    /**
     * The picker is built once with a fixed 250dp height at the bottom; its data and current city
     * are refreshed on every show.
     */
    private void showCityPicker() {
        if (cityPopup == null) {
            cityPopup = new CityPickerDialog(mContext);
            cityPopup.setOnCityPickListener(this)
                    .setHeight(ToolUtils.dp2(250))
                    .setPopupGravity(Gravity.BOTTOM);
        }
        cityPopup.setData(mRegionInfoList)
                .setCurrent(mRegionInfo)
                .showPopupWindow();
    }

    /**
     * Requests only the first page of 10 activities. The city code comes from the chosen city, or
     * from the entry shop city if none is set yet, and the club id is sent only when a club is
     * set. Only this load shows the progress dialog, and it dismisses it on both success and
     * failure.
     */
    private void processGetMemberClassroomActivity() {
        showProgressDialog("加载中...", null);
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", 1);
        params.put("per_page", 10);
        if (mRegionInfo == null) {
            params.put("city_code", BaseApplication.getInstance().fetchEnterShopCityId());
        } else {
            params.put("city_code", mRegionInfo.id);
        }
        if (mClubInfo != null)
            params.put("club_id", mClubInfo.getId() + "");
        ServiceManger.getInstance().getMemberClassroomList(params, new BaseRequestCallback<MemberClassroomActivityResponse>() {
            @Override
            public void onSuccess(MemberClassroomActivityResponse response) {
                dismissProgressDialog();
                // The old list is cleared before the reply is checked. On a rejected reply
                // updatePageData is not called here, so the old rows stay on screen until another
                // section triggers a rebuild.
                if (activityInfoList != null) { activityInfoList.clear(); }
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    activityInfoList = response.getData().getItems();
                    updatePageData();
                }
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * The club id is passed separately from the params and is empty when no club is set. No
     * onFailed is overridden, so failures go to the base callback.
     */
    private void processGetMemberClubVideo() {
        String club_id = "";
        if (mClubInfo != null)
            club_id = mClubInfo.getId();
        CrvHttpParams params = new CrvHttpParams();
        params.put("enter_shop_code", BaseApplication.getInstance().fetchEnterShopId());
        ServiceManger.getInstance().getMemberClubVideo(club_id, params, new BaseRequestCallback<MemberClubVideoResponse>() {
            @Override
            public void onSuccess(MemberClubVideoResponse response) {
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    memberClubVideoData = response.getData();
                    updatePageData();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Sends only the club id; the result fills the classic-activity floor.
     */
    private void processGetMemberClubReview() {
        String club_id = "";
        if (mClubInfo != null)
            club_id = mClubInfo.getId();
        ServiceManger.getInstance().getMemberClubReview(club_id, new BaseRequestCallback<MemberClubReviewResponse>() {
            @Override
            public void onSuccess(MemberClubReviewResponse response) {
                if (response != null && response.getState_code() == 200 && response.getData() != null) {
                    memberClubReviewData = response.getData();
                    updatePageData();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Load-more derives the page from the comments held: 20 comments at 10 per page gives 20/10+1
     * = 3. Only full pages count, so 15 comments gives page 2. A refresh always asks for page 1.
     */
    private void processGetMemberClubComment(boolean isLoadMore) {
        if (isLoadMore) {
            commentPage = commentList.size() / commentPageSize + 1;
        } else {
            commentPage = 1;
        }
        CrvHttpParams params = new CrvHttpParams();
        params.put("page", commentPage);
        params.put("per_page", commentPageSize);
        String club_id = "";
        if (mClubInfo != null) {
            club_id = mClubInfo.getId();
        }
        ServiceManger.getInstance().getMemberClubComment(club_id, params, new BaseRequestCallback<MemberClubCommentResponse>() {
            @Override
            public void onSuccess(MemberClubCommentResponse response) {
                // Both spinners stop on every reply, because the same request serves refresh and
                // load-more.
                pullToRefresher.finishLoadMore();
                pullToRefresher.finishRefresh();
                // A rejected reply, or one without items, leaves the comments and the paging state
                // unchanged.
                if (response != null && response.getState_code() == 200 && response.getData() != null && response.getData().getItems() != null) {
                    MemberClubCommentData data = response.getData();
                    if (!isLoadMore) {
                        commentList.clear();
                    }
                    // The end footer is cleared on each good reply and added back only on the last
                    // page when comments exist, so it appears at most once, at the bottom.
                    if (mAdapter.getFooterItems() != null)
                        mAdapter.getFooterItems().clear();
                    commentList.addAll(data.getItems());
                    // For example, with total_page 3, reaching commentPage 3 adds the footer and
                    // turns off load-more, while commentPage 2 keeps load-more on.
                    if (data.getTotal_page() <= commentPage) {
                        if (commentList.size() > 0)
                            mAdapter.setFooterItem(new ItemData(MemberClassActivity.FLOOR_END, MemberClassActivity.FLOOR_END));
                        pullToRefresher.setCanLoadMore(false);
                    } else {
                        pullToRefresher.setCanLoadMore(true);
                    }
                    updatePageData();
                }
            }

            @Override
            public void onFailed(String msg) {
                pullToRefresher.finishLoadMore();
                pullToRefresher.finishRefresh();
                super.onFailed(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Sends the JSON body with the cancel flag. The callbacks ignore the reply, so the local
     * change made in onCommentThumbRecord stays either way.
     */
    private void processThumbRecord(String json, boolean isCancel) {
        ServiceManger.getInstance().thumbRecord(json, isCancel, new BaseRequestCallback() {
            @Override
            public void onSuccess(Object o) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    //获取城市列表
    private void processGetRegionTree() {
        // On success it stores the province tree and opens the picker at once; on failure it shows
        // the server message as a toast.
        showProgressDialog("加载中...", null);
        UserManger.fetchRegisterProviceList(new BaseRequestCallback<RegisterRegionBean>() {
            @Override
            public void onSuccess(RegisterRegionBean bean) {
                dismissProgressDialog();
                mRegionInfoList = bean.regionList;
                showCityPicker();
            }

            @Override
            public void onFailed(String msg) {
                super.onFailed(msg);
                dismissProgressDialog();
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Row order is: exactly one activity floor (empty, single or list), then videos, then classic
     * reviews, then the comment title and its items. The end marker is kept apart as an adapter
     * footer. The method also sets the bar colours, dark when activities exist.
     */
    private void updatePageData() {
        dataItems.clear();//清空列表
        if (activityInfoList == null || activityInfoList.size() == 0) {
            setNavigationBar(R.style.Theme_AppCompat_Light);
            // The empty floor gets the club itself as its data.
            dataItems.add(new ItemData(mClubInfo, FLOOR_AVAILABLE_ACTIVITY_EMPTY));
        } else {
            setNavigationBar(R.style.Theme_AppCompat_Light_DarkActionBar);
            // One activity uses the single-banner floor; two or more are wrapped in
            // NewMarketComponentsData for the list floor.
            if (activityInfoList.size() == 1) dataItems.add(new ItemData(activityInfoList.get(0), FLOOR_AVAILABLE_ACTIVITY_SINGLE));
            else {
                NewMarketComponentsData componentsData = new NewMarketComponentsData();
                componentsData.setActivityInfoList(activityInfoList);
                dataItems.add(new ItemData(componentsData, FLOOR_AVAILABLE_ACTIVITY_LIST));
            }
        }

        if (memberClubVideoData != null && memberClubVideoData.getClub_video_list() != null && memberClubVideoData.getClub_video_list().size() > 0)
            dataItems.add(new ItemData(memberClubVideoData, FLOOR_TEACH_VIDEO));

        if (memberClubReviewData != null && memberClubReviewData.getReview_front_list() != null && memberClubReviewData.getReview_front_list().size() > 0)
            dataItems.add(new ItemData(memberClubReviewData, FLOOR_CLASSIC_ACTIVITY));

        // The comment title row is always added, carrying KEY_COMMENT_LIST when comments exist and
        // KEY_COMMENT_EMPTY otherwise.
        if (commentList != null && commentList.size() > 0) {
            dataItems.add(new ItemData(KEY_COMMENT_LIST, FLOOR_COMMENT_TITLE));
            for (MemberClubCommentInfo info : commentList) {
                dataItems.add(new ItemData(info, FLOOR_COMMENT_ITEM));
            }
        } else {
            dataItems.add(new ItemData(KEY_COMMENT_EMPTY, FLOOR_COMMENT_TITLE));
        }
        mAdapter.setDataItems(dataItems);
    }

    /**
     * A user who is not logged in is sent to login with no change made. Otherwise the like is
     * toggled on the row object first: flag "Y" with amount 5 becomes "N" with 4, and isCancel
     * true tells the server to remove the like. The whole list is redrawn because position is not
     * used.
     */
    @Override
    public void onCommentThumbRecord(MemberClubCommentInfo info, int position) {
        if (!MemberUtils.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        boolean isCancel = "Y".equals(info.getThumb_flag());
        if (isCancel) {
            info.setThumb_amount(info.getThumb_amount() - 1);
            info.setThumb_flag("N");
        } else {
            info.setThumb_flag("Y");
            info.setThumb_amount(info.getThumb_amount() + 1);
        }
        mAdapter.notifyDataSetChanged();
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("is_comment", true);
        paramsMap.put("content_id", info.getId());
        processThumbRecord(new Gson().toJson(paramsMap), isCancel);
    }

    /**
     * Only the activity request uses the city, so only that section reloads.
     */
    @Override
    public void onCityPick(RegisterCityBean bean) {
        mRegionInfo = bean;
        setCity();
        processGetMemberClassroomActivity();
    }

    /**
     * Wraps each comment image URL in an ImageItem and opens the preview with flags marking the
     * images as remote and read-only, under request code 1003.
     */
    @Override
    public void onPreviewPhotos(MemberClubCommentInfo info, int position, int index) {
        List<String> urls = info.getImage_urls();
        ArrayList<ImageItem> images = new ArrayList<>();
        for (String url : urls) {
            ImageItem image = new ImageItem();
            image.path = url;
            images.add(image);
        }
        Intent intent1 = new Intent(this, PicPreviewActivity.class);
        intent1.putExtra("extra_image_items", images);
        intent1.putExtra("selected_image_position", position);
        intent1.putExtra("extra_from_items", true);
        intent1.putExtra("is_edit_mode", false);
        intent1.putExtra("is_from_net", true);
        startActivityForResult(intent1, 1003);
    }
}
