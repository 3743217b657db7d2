/*
 * Shows a single scrolling page of trial activities plus a two-column grid of evaluations, with
 * banners at the top. Both sections are built as header and footer views of the outer trial list.
 * initView wires the views and adapters once, then initData fetches everything in one request and
 * fills the adapters, the banner pager and the head image. A pull-to-refresh simply runs initData
 * again. A background TimeThread lowers each trial's time field every second and posts message 1
 * to handler, which refreshes the trial adapter on the thread that created the activity.
 */
package com.bellaza.ole.trial.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.activity.TrialDetailActivity;
import com.bellaza.ole.shopping.activity.TrialActiveListActivity;
import com.bellaza.ole.trial.adapter.TrialActivityListAdapter;
import com.bellaza.ole.trial.adapter.TrialAndEvaListAdapter;
import com.bellaza.ole.trial.model.EvaluationBean;
import com.bellaza.ole.trial.model.TrialActivityBean;
import com.bellaza.ole.trial.model.TrialAndEvaInfoResponse;
import com.bellaza.ole.trial.model.TrialAndEvaInfoResult;
import com.bellaza.ole.trial.view.StaggereItemDecoration;
import com.bellaza.ole.utils.LoadImageUtil;
import com.bellaza.ole.utils.OleLinkToBean;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.xutils.common.util.LogUtil;

/**
 * 所有精品试用和测评
 */
public class TrialAndEvaListActivity extends BaseActivity {
    /**
     * Outer list for the whole page; the banners and the evaluation grid live inside its adapter's
     * header and footer, so this one view does all vertical scrolling.
     */
    @BindView(R.id.ry_trial_list)
    RecyclerView ry_trial_list;
    /**
     * Not bound by id from the activity layout, because it sits inside tri_footView; initView
     * looks it up from that footer instead.
     */
    private RecyclerView rl_eva_list;
    @BindView(R.id.rl_trial_history)
    RelativeLayout rl_trial_history;

    private TrialActivityListAdapter trialActivityListAdapter;
    /**
     * Shared with TimeThread, which changes each bean's time in place while the UI thread replaces
     * the list on refresh.
     */
    private List<TrialActivityBean> trialActivityBeanList;

    /**
     * Latest non-null response payload; the banner item listener and the header click listener
     * read their link targets from it.
     */
    private TrialAndEvaInfoResult return_data;
    private TrialAndEvaListAdapter trialAndEvaListAdapter;
    private List<EvaluationBean> evaluationBeans;

    private View tri_headView;
    private View tri_footView;

    private View eve_headView;
    private View eve_footView;

    private String headUrl;

    private LayoutInflater inflater;

    private ConvenientBanner banner_trialer;

    /**
     * Loop flag for TimeThread; onDestroy sets it true so the countdown loop ends after its
     * current sleep.
     */
    private boolean kill = false;

    private TimeThread timeThread;

    private ImageView im_head_view;
    @BindView(R.id.pullToRefresher)
    PullToRefreshLayout pullToRefresher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses rl_trial_history and pullToRefresher.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("精品试用");
        initView();
        // Runs after initView because the response callback writes into the adapters, banner and
        // head image set up there.
        initData();
    }

    private void initView() {
        inflater = LayoutInflater.from(TrialAndEvaListActivity.this);
        tri_headView = inflater.inflate(R.layout.activity_trial_list_head_layout, null);
        banner_trialer = (ConvenientBanner) tri_headView.findViewById(R.id.banner_trialer);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) banner_trialer.getLayoutParams();
        // Keeps a 750:424 aspect ratio across screen widths, e.g. a 1080 px wide device gives 1080
        // * 424 / 750 = 610 px (integer division).
        layoutParams1.height = BaseApplication.getDeviceWidth() * 424 / 750;
        banner_trialer.setLayoutParams(layoutParams1);
        int[] indexArray = new int[]{R.mipmap.ic_wxz2, R.mipmap.ic_xz2};
        banner_trialer.setPageIndicator(indexArray);
        banner_trialer.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner_trialer.setManualPageable(true);
        banner_trialer.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The pager position indexes getBannerList, the same list handed to setPages.
                String linkTo = return_data.getBannerList().get(position).getImgLinkTo();
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertPushToLinkToBean(linkTo);
                oleLinkToBean.LinkToActivity(TrialAndEvaListActivity.this, false);
            }
        });
        banner_trialer.startTurning(5000);

        // A click anywhere on the header that the banner pager does not take opens the single
        // getBanner link, not an item of getBannerList.
        tri_headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String linkTo = return_data.getBanner().getImgLinkTo();
                OleLinkToBean oleLinkToBean = OleLinkToBean.convertPushToLinkToBean(linkTo);
                oleLinkToBean.LinkToActivity(TrialAndEvaListActivity.this, false, return_data.getBanner().getImgUrl(),tri_headView);
            }
        });
        tri_footView = inflater.inflate(R.layout.activity_trial_eve_list_layout, null);
        rl_trial_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TrialAndEvaListActivity.this, TrialActiveListActivity.class));
            }
        });
        im_head_view = (ImageView) tri_headView.findViewById(R.id.im_head_view);
        LinearLayout.LayoutParams ll_head = (LinearLayout.LayoutParams) im_head_view.getLayoutParams();
        // Same 750:424 starting height as the pager; it is replaced once the banner bitmap's real
        // size is known.
        ll_head.height = BaseApplication.getDeviceWidth() * 424 / 750;
        im_head_view.setLayoutParams(ll_head);

        rl_eva_list = (RecyclerView) tri_footView.findViewById(R.id.rl_eva_list);
        eve_headView = inflater.inflate(R.layout.activity_trial_eva_list_head_layout, null);
        eve_footView = inflater.inflate(R.layout.activity_trial_eva_list_foot_layout, null);
        RelativeLayout rl_more_evl = (RelativeLayout) eve_footView.findViewById(R.id.rl_more);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_more_evl.getLayoutParams();
        // A 70/750 share of the width, e.g. 1080 * 70 / 750 = 100 px on a 1080 px wide screen.
        layoutParams.height = BaseApplication.getDeviceWidth() * 70 / 750;
        rl_more_evl.setLayoutParams(layoutParams);
        eve_footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(TrialAndEvaListActivity.this, EvaluationListActivity.class));
            }
        });
        trialActivityListAdapter = new TrialActivityListAdapter(this);
        // The trial adapter owns both views, so the banner header sits above the trials and the
        // evaluation grid below them.
        trialActivityListAdapter.setHeadAndFoot(tri_headView, tri_footView);
        trialActivityListAdapter.setOnItemClickListener(new com.bellaza.ole.supermarket.interfaces.OnItemClickListener<TrialActivityBean>() {
            @Override
            public void OnItemClick(TrialActivityBean data, int pos) {
                Intent intent = new Intent(TrialAndEvaListActivity.this, TrialInfoActivity.class);
                intent.putExtra("activeId", data.getId());
                startActivity(intent);
            }
        });
        ry_trial_list.setLayoutManager(new LinearLayoutManager(this));
        ry_trial_list.setAdapter(trialActivityListAdapter);
        trialAndEvaListAdapter = new TrialAndEvaListAdapter(this);
        trialAndEvaListAdapter.setHeadView(eve_headView);
        // Two fixed vertical columns; items of different heights are packed into the shorter
        // column.
        rl_eva_list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rl_eva_list.addItemDecoration(new StaggereItemDecoration(this, 10));
        rl_eva_list.setAdapter(trialAndEvaListAdapter);
        // Lets the grid be measured at full height and scroll together with the outer list instead
        // of scrolling on its own.
        rl_eva_list.setNestedScrollingEnabled(false);
        trialAndEvaListAdapter.setOnItemClickListener(new com.bellaza.ole.supermarket.interfaces.OnItemClickListener<EvaluationBean>() {
            @Override
            public void OnItemClick(EvaluationBean data, int pos) {
                String linkTo = data.getLinkTo();
                Intent intent = new Intent(TrialAndEvaListActivity.this, TrialDetailActivity.class);
                intent.putExtra("id", linkTo);
                intent.putExtra("fromclass", TrialAndEvaListActivity.class.getSimpleName());
                startActivity(intent);
            }
        });
        // Only pull-down refresh is used; loadMore is left empty since the page has no paging.
        pullToRefresher.setCanLoadMore(false);
        pullToRefresher.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Re-fetches the whole page and replaces the adapter data.
                initData();
            }

            @Override
            public void loadMore() {

            }
        });
        // Only built here; initData starts it once there are trials to count down.
        timeThread = new TimeThread();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initData() {
        // Dismissed in onEnd, which runs for success and failure alike.
        showProgressDialog(R.string.waiting);
        HashMap<String, Object> params = new HashMap<>();
        ServiceManger.getInstance().getTryUserListData(params, new BaseRequestCallback<TrialAndEvaInfoResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onSuccess(TrialAndEvaInfoResponse data) {
                // A missing payload leaves the previous data and views as they were; onEnd still
                // stops the refresh spinner.
                if (data.getRETURN_DATA() != null) {
                    return_data = data.getRETURN_DATA();
                    headUrl = return_data.getImageUrl();
                    trialActivityBeanList = return_data.getTryList();
                    evaluationBeans = return_data.getAppraisal();
                    trialActivityListAdapter.setData(trialActivityBeanList);
                    trialAndEvaListAdapter.setData(evaluationBeans);
                    if (data != null && data.getRETURN_DATA() != null
                            && data.getRETURN_DATA().getBanner() != null
                            && !TextUtils.isEmpty(data.getRETURN_DATA().getBanner().getImgUrl())) {
                        // Loads the image once as a bitmap just to read its size, so the head view
                        // can be resized before the image is shown.
                        Glide.with(TrialAndEvaListActivity.this).load(data.getRETURN_DATA().getBanner().getImgUrl())
                                .asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                LinearLayout.LayoutParams ll_head = (LinearLayout.LayoutParams) im_head_view.getLayoutParams();
                                // Scales the height to the device width at the image's own ratio,
                                // e.g. a 750x400 image on a 1080 px screen gives 400 * 1080 / 750
                                // = 576 px.
                                ll_head.height = height * BaseApplication.getDeviceWidth() / width;
                                ll_head.width = BaseApplication.getDeviceWidth();
                                im_head_view.setLayoutParams(ll_head);
                                // Second load that actually puts the image into the resized view.
                                Glide.with(TrialAndEvaListActivity.this).load(data.getRETURN_DATA().getBanner().getImgUrl())
                                        .asBitmap().into(im_head_view);
                            }
                        });
                    }
                    trialAndEvaListAdapter.setFootView(eve_footView);
                    // Starts the countdown only when trials exist and it is not already running;
                    // on later refreshes the running thread simply picks up the new list.
                    if (trialActivityBeanList.size() > 0 && timeThread != null && !timeThread.isAlive()) {
                        timeThread.start();
                    }
                    if (return_data.getBannerList() != null && return_data.getBannerList().size() > 0) {
                        // With one page, looping and the indicator dots are turned off because
                        // there is nothing to page through.
                        if (return_data.getBannerList().size() == 1) {
                            banner_trialer.setCanLoop(false);
                            banner_trialer.setPointViewVisible(false);
                        } else {
                            banner_trialer.setCanLoop(true);
                            banner_trialer.setPointViewVisible(true);
                        }
                        banner_trialer.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new LocalImageHolderView();
                            }
                        }, return_data.getBannerList());
                    } else {
                        // Hides the pager when there are no banner items.
                        banner_trialer.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onEnd() {
                super.onEnd();
                // Ends the pull-to-refresh animation whether or not the request succeeded.
                pullToRefresher.finishRefresh();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Page view for the banner pager: createView makes one ImageView per page and UpdateUI loads
     * that page's image URL into it.
     */
    public class LocalImageHolderView implements Holder<TrialAndEvaInfoResult.BannerInfo> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, TrialAndEvaInfoResult.BannerInfo data) {
            LogUtil.e("url" + data.getImgUrl());
            LoadImageUtil.getInstance().loadImage(imageView, data.getImgUrl());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial_info_list_layout;
    }

    @Override
    protected void onDestroy() {
        // Stops the TimeThread loop at its next check; clearing timeThread and handler below also
        // makes the thread skip sending further messages once it sees handler as null.
        kill = true;
        if (timeThread != null) {
            timeThread = null;
        }
        if (handler != null) {
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * activity, which lets it touch the adapter from messages sent by TimeThread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message code 1 is the only one sent, by TimeThread after each countdown pass.
            if (msg.what == 1) {
                trialActivityListAdapter.notifyData();
            }
            super.handleMessage(msg);
        }
    };

    // Counts down every trial's remaining time once per second and asks the UI to refresh
    class TimeThread extends Thread {
        @Override
        public void run() {
            while (!kill) {
                try {
                    Thread.sleep(1000);
                    // Waits for data instead of exiting, since the thread can start before a
                    // refresh swaps the list.
                    if (trialActivityBeanList == null || trialActivityBeanList.size() <= 0) {
                        continue;
                    }
                    for (int i = 0; i < trialActivityBeanList.size(); i++) {
                        long time = trialActivityBeanList.get(i).getTime();
                        // Values of 1000 or less are left unchanged, e.g. 2500 goes to 1500 then
                        // 500 and then stays at 500.
                        if (time > 1000) {
                            trialActivityBeanList.get(i).setTime(time - 1000);
                        }
                    }
                    Message message = new Message();
                    message.what = 1;
                    // Checked each time because onDestroy sets handler to null while this thread
                    // may still be in its loop.
                    if (handler != null) {
                        handler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        }
    }
}
