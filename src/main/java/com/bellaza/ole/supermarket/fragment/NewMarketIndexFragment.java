/*
 * Builds the supermarket home screen as one RecyclerView whose rows are chosen by a type number,
 * with a multi-delegate adapter that holds one delegate per floor layout. On creation, on every
 * pull-to-refresh and on showThisPage, three requests start: getFloorInfo fills the shared bean
 * field, getPreFloorInfo fills preBean, and getData fetches the page and hands it to pressData.
 * pressData maps each template id to a row type and copies bean or preBean into the template_61
 * and template_71 rows. getData also slides in a notice bar and pushes the list down. A scroll
 * listener hides or shows the parent MarketHomeFragment's header and springs the footer back, and
 * lifecycle callbacks pause the banner and stop adapter timers.
 */
package com.bellaza.ole.supermarket.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.adapter.HomeEndAdapter;
import com.bellaza.ole.home.adapter.NewFloorAdapter;
import com.bellaza.ole.home.adapter.SjAdapter;
import com.bellaza.ole.home.model.NewFloorItem;
import com.bellaza.ole.home.model.NewFloorName;
import com.bellaza.ole.home.model.NewFloorNameData;
import com.bellaza.ole.supermarket.adapter.MarkIconAdapter;
import com.bellaza.ole.supermarket.adapter.MarkNavAdapter;
import com.bellaza.ole.supermarket.adapter.MarkProductAdapter;
import com.bellaza.ole.supermarket.adapter.MarketActivityAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAdverAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAdverTwoAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAssembleOneAdapter;
import com.bellaza.ole.supermarket.adapter.MarketAssemleTwoAdapter;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.ole.supermarket.adapter.MarketCouponListAdapter;
import com.bellaza.ole.supermarket.adapter.MarketFlashSaleFourAdapter;
import com.bellaza.ole.supermarket.adapter.MarketFlashSaleOneAdapter;
import com.bellaza.ole.supermarket.adapter.MarketFlashSaleThreeAdapter;
import com.bellaza.ole.supermarket.adapter.MarketFlashSaleTwoAdapter;
import com.bellaza.ole.supermarket.adapter.MarketGiftAreaFourAdapter;
import com.bellaza.ole.supermarket.adapter.MarketGiftAreaOneAdapter;
import com.bellaza.ole.supermarket.adapter.MarketGiftAreaThreeAdapter;
import com.bellaza.ole.supermarket.adapter.MarketGiftAreaTwoAdapter;
import com.bellaza.ole.supermarket.adapter.MarketGoodCommondOneAdapter;
import com.bellaza.ole.supermarket.adapter.MarketGoodCommondThreeAdapter;
import com.bellaza.ole.supermarket.adapter.MarketGoodCommondTwoAdapter;
import com.bellaza.ole.supermarket.adapter.MarketHomeHeaderAdapter;
import com.bellaza.ole.supermarket.adapter.MarketMemberClassTryAdapter;
import com.bellaza.ole.supermarket.adapter.MarketPreSaleOneAdapter;
import com.bellaza.ole.supermarket.adapter.MarketPreSaleTwoAdapter;
import com.bellaza.ole.supermarket.adapter.MarketSecondKillThreeAdapter;
import com.bellaza.ole.supermarket.adapter.MarketSecondKillTwoAdapter;
import com.bellaza.ole.supermarket.adapter.MarketStoreActivityAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTopAdapter;
import com.bellaza.ole.supermarket.adapter.MarketTryOutAdapter;
import com.bellaza.ole.supermarket.adapter.NewMarketSecondKillOneAdapter;
import com.bellaza.ole.supermarket.adapter.PreGoodsAdapter;
import com.bellaza.ole.supermarket.adapter.SuperSjAdapter;
import com.bellaza.ole.supermarket.interfaces.GetSearchKeyListener;
import com.bellaza.ole.supermarket.model.ComponentsBean;
import com.bellaza.ole.supermarket.model.EntryBean;
import com.bellaza.ole.supermarket.model.MarketIndexDataResopnse;
import com.bellaza.ole.supermarket.model.NewFloorResult;
import com.bellaza.ole.supermarket.model.PreFloorBean;
import com.bellaza.ole.supermarket.model.PreFloorResult;
import com.bellaza.ole.utils.Log;
import com.bellaza.ole.utils.OleLinkToBean;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.view.MarqueeTextView;
import com.bellaza.sdk.utils.DeviceUtil;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商城首页
 */

public class NewMarketIndexFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {
    /**
     * Multi-type adapter that holds every delegate registered in initView; pressData replaces its
     * whole item list on each successful page load.
     */
    private NewFloorAdapter mAdapter;
    /**
     * Shared between getFloorInfo, which stores the floor image list here, and pressData, which
     * shows it in the template_61 row. It starts as an empty TemplateBean, so that row can be
     * built before getFloorInfo has answered.
     */
    MarketIndexDataResopnse.TemplateBean bean = new MarketIndexDataResopnse.TemplateBean();
    /**
     * Filled by getPreFloorInfo and shown by pressData for template_71. The row keeps a reference
     * to this same object, so data set later is seen whenever the row is bound again.
     */
    MarketIndexDataResopnse.TemplateBean preBean = new MarketIndexDataResopnse.TemplateBean();
    /**
     * Kept as a field so onPause and onResume can reach it; it also reports page changes back to
     * this fragment through banneronPageSelected.
     */
    private MarketBannerAdapter marketBannerAdapter;
    /**
     * Kept so onDestroy can call cancelAllTimers on it.
     */
    private MarketTryOutAdapter marketTryOutAdapter;
    /**
     * Kept so onDestroy can call cancelAllTimers on it; it also receives the no-op callback from
     * initView.
     */
    private NewMarketSecondKillOneAdapter newMarketSecondKillOneAdapter;
    /**
     * Marquee for the head notices; getData fills it with texts and a click handler, and onDestroy
     * releases it.
     */
    @BindView(R.id.tx_notice)
    MarqueeTextView tx_notice;

    /**
     * Creates the fragment with an empty argument bundle; all content is loaded over the network
     * once the view exists.
     */
    public static NewMarketIndexFragment getInstance() {
        NewMarketIndexFragment fragment = new NewMarketIndexFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params declared on the XML root are not applied against
        // any container.
        View view = inflater.inflate(R.layout.fragment_new_market_layout, null);
        ButterKnife.bind(this, view);

        // initView must run first because it builds mAdapter, the pull header and the scroll
        // listener that the requests below update. The three requests are started one after
        // another and nothing here waits for one reply before another, so pressData uses whatever
        // bean and preBean hold when getData answers.
        initView();
        getFloorInfo();
        getPreFloorInfo();
        getData();
        return view;
    }

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    /**
     * Estimated vertical scroll offset of the list in pixels; compared with the parent header's
     * height to decide when to hide it.
     */
    private int scrollY = 0;
    /**
     * True while the parent header is hidden; it keeps headerAnimator from being called again on
     * every scroll event in the same direction.
     */
    private boolean isHide = false;
    /**
     * True when pressData appended the footer row of type 100; the spring-back in
     * onScrollStateChanged runs only while this is true.
     */
    private boolean hasEnd = true;
    private GetSearchKeyListener getSearchKeyListener;

    @Override
    public void onPause() {
        // Forwards the pause to the banner delegate; the null check covers the case where initView
        // has not built it yet.
        super.onPause();
        if (marketBannerAdapter!=null){
            marketBannerAdapter.onPause();
        }
    }

    @Override
    public void onResume() {
        // Forwards the resume to the banner delegate, mirroring onPause.
        super.onResume();
        if (marketBannerAdapter!=null){
            marketBannerAdapter.onResume();
        }
    }

    /**
     * Receives the first search suggestion from pressData; if no listener is set, that suggestion
     * is dropped.
     */
    public void setGetSearchKeyListener(GetSearchKeyListener getSearchKeyListener) {
        this.getSearchKeyListener = getSearchKeyListener;
    }

    //定位权限
    private boolean isCanLocate() {
        // Returns true only when both coarse and fine location permissions are granted and the
        // device location service is on; any one of the three missing gives false.
        RxPermissions rxPermissions = new RxPermissions(mContext);
        return rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
                DeviceUtil.isOpenLocation(mContext);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        // The custom pull header is installed before the refresh listener, so even the first pull
        // uses it.
        setHeader();
        // A pull reloads the same three requests as onCreateView; loadMore stays empty because
        // load-more is turned off a few lines below.
        pull_layout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getFloorInfo();
                getPreFloorInfo();
                getData();
            }

            @Override
            public void loadMore() {

            }
        });
        // No-op callback handed to the seckill and pre-sale delegates; anything they report
        // through it is ignored here.
        NewMarketFragmengCallBack callBack = new NewMarketFragmengCallBack() {
            @Override
            public void onCallback(int type, Object... objects) {

            }
        };
        pull_layout.setCanLoadMore(false);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // The type numbers that pressData sets on each NewFloorItem select among the delegates
        // registered here.
        mAdapter = new NewFloorAdapter(mContext);
        // The banner delegate gets this fragment as its callback, which is how
        // banneronPageSelected is reached.
        marketBannerAdapter = new MarketBannerAdapter(mContext,this);
        mAdapter.addDelegate(marketBannerAdapter);
        mAdapter.addDelegate(new MarketAdverAdapter(mContext));
        mAdapter.addDelegate(new MarketActivityAdapter(mContext));
        mAdapter.addDelegate(new MarketGoodCommondOneAdapter(mContext));
        mAdapter.addDelegate(new MarketGoodCommondTwoAdapter(mContext));
        mAdapter.addDelegate(new MarketGoodCommondThreeAdapter(mContext));
        marketTryOutAdapter = new MarketTryOutAdapter(mContext);
        mAdapter.addDelegate(marketTryOutAdapter);
        mAdapter.addDelegate(new MarketFlashSaleOneAdapter(mContext));
        mAdapter.addDelegate(new MarketFlashSaleTwoAdapter(mContext));
        mAdapter.addDelegate(new MarketFlashSaleThreeAdapter(mContext));
        mAdapter.addDelegate(new MarketFlashSaleFourAdapter(mContext));
        newMarketSecondKillOneAdapter = new NewMarketSecondKillOneAdapter(mContext, callBack);
        mAdapter.addDelegate(newMarketSecondKillOneAdapter);
        mAdapter.addDelegate(new MarketSecondKillTwoAdapter(mContext));
        mAdapter.addDelegate(new MarketSecondKillThreeAdapter(mContext));
        mAdapter.addDelegate(new MarketMemberClassTryAdapter(mContext));
        mAdapter.addDelegate(new MarketGiftAreaOneAdapter(mContext));
        mAdapter.addDelegate(new MarketGiftAreaTwoAdapter(mContext));
        mAdapter.addDelegate(new MarketGiftAreaThreeAdapter(mContext));
        mAdapter.addDelegate(new MarketGiftAreaFourAdapter(mContext));
        mAdapter.addDelegate(new MarketStoreActivityAdapter(mContext));
        mAdapter.addDelegate(new MarketAdverTwoAdapter(mContext));
        mAdapter.addDelegate(new MarketAssembleOneAdapter(mContext));
        mAdapter.addDelegate(new MarketAssemleTwoAdapter(mContext));
        mAdapter.addDelegate(new MarketPreSaleOneAdapter(mContext, callBack));
        mAdapter.addDelegate(new MarketPreSaleTwoAdapter(mContext));
        mAdapter.addDelegate(new MarketCouponListAdapter(mContext));
        mAdapter.addDelegate(new MarkIconAdapter(mContext));
        mAdapter.addDelegate(new MarkProductAdapter(mContext));
        mAdapter.addDelegate(new MarkNavAdapter(mContext, getChildFragmentManager()));
        mAdapter.addDelegate(new MarketTopAdapter(mContext));
        mAdapter.addDelegate(new SuperSjAdapter(mContext));
        mAdapter.addDelegate(new SjAdapter(mContext));
        mAdapter.addDelegate(new MarketHomeHeaderAdapter(mContext));
        mAdapter.addDelegate(new HomeEndAdapter(mContext));
        mAdapter.addDelegate(new PreGoodsAdapter(mContext));
        recycler.setAdapter(mAdapter);
        // Posted so the jump to the top runs after the list has been attached and laid out.
        recycler.post(new Runnable() {
            @Override
            public void run() {
                recycler.scrollToPosition(0);
            }
        });
        // Close button of the notice bar: it slides the bar out over 200 ms, moves the list back
        // up as the slide starts, and sets the bar GONE when the slide ends so it no longer takes
        // space.
        rl_qx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //给一个动画
                Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_top_out);
                animIn.setDuration(200);
                // fillAfter keeps the bar at the slide's end position until onAnimationEnd hides
                // it, so it does not snap back for a frame.
                animIn.setFillAfter(true);
                animIn.setFillEnabled(true);
                animIn.setInterpolator(new LinearInterpolator());
                animIn.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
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
                rl_notice.startAnimation(animIn);
            }
        });
        // The scroll listener is attached last, once the layout manager and adapter are in place.
        setRecyclerScroll();
    }

    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    @BindView(R.id.rl_qx)
    RelativeLayout rl_qx;

    /**
     * The library's own header is made invisible in getView. Each state callback is first passed
     * to the list's position-0 row when that row is itself a HeadRefreshView, so the refresh
     * animation appears inside the list's first item. If that row is not bound, for example after
     * scrolling away, only the hidden header receives the call.
     */
    private void setHeader() {
        HeadRefreshView mHeadRefreshView = new HeadRefreshView(mContext) {
            @Override
            public void begin() {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View itemView = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (itemView != null && itemView instanceof HeadRefreshView) {
                        HeadRefreshView mHeadRefreshView = (HeadRefreshView) itemView;
                        mHeadRefreshView.begin();
                    }
                }
                super.begin();
            }

            @Override
            public void progress(float progress, float all) {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View itemView = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (itemView != null && itemView instanceof HeadRefreshView) {
                        HeadRefreshView mHeadRefreshView = (HeadRefreshView) itemView;
                        mHeadRefreshView.progress(progress, all);
                    }
                }
                super.progress(progress, all);
            }

            @Override
            public void finishing(float maxProgress, float progress) {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View itemView = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (itemView != null && itemView instanceof HeadRefreshView) {
                        HeadRefreshView mHeadRefreshView = (HeadRefreshView) itemView;
                        mHeadRefreshView.finishing(maxProgress, progress);
                    }
                }
                super.finishing(maxProgress, progress);
            }

            @Override
            public void loading() {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View itemView = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (itemView != null && itemView instanceof HeadRefreshView) {
                        HeadRefreshView mHeadRefreshView = (HeadRefreshView) itemView;
                        mHeadRefreshView.loading();
                    }
                }
                super.loading();
            }

            @Override
            public void normal() {
                if (recycler.findViewHolderForAdapterPosition(0) != null) {
                    View itemView = recycler.findViewHolderForAdapterPosition(0).itemView;
                    if (itemView != null && itemView instanceof HeadRefreshView) {
                        HeadRefreshView mHeadRefreshView = (HeadRefreshView) itemView;
                        mHeadRefreshView.normal();
                    }
                }
                super.normal();
            }

            @Override
            public View getView() {
                // Runs every time the library asks for the view, so the library header stays
                // invisible.
                setVisibility(View.INVISIBLE);
                return super.getView();
            }
        };
        pull_layout.setHeaderView(mHeadRefreshView);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setRecyclerScroll() {
        // Clearing first means calling this method again does not stack a second listener.
        recycler.clearOnScrollListeners();
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //LayoutManager 线性
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int position = manager.findFirstVisibleItemPosition();
                int position2 = manager.findFirstCompletelyVisibleItemPosition();
                // The hide threshold is the parent's header height; the cast requires the parent
                // fragment to be a MarketHomeFragment with its layoutHomeHeader bound.
                int mTopHeight = ((MarketHomeFragment) getParentFragment()).layoutHomeHeader.getHeight();
                // When item 1 is the first fully visible row, the partly visible row 0 gives an
                // exact offset: a top of -120 px sets scrollY to 120. Otherwise dy is added up,
                // which only estimates the offset.
                if (position2 == 1) {
                    View mView = recyclerView.findViewHolderForAdapterPosition(position).itemView;
                    scrollY = 0 - mView.getTop();
                } else {
                    scrollY += dy;
                }
                // Hides the header once the offset passes its height while moving down by more
                // than 3 px, so small jitters do not toggle it; noticeTopChange then moves the
                // notice bar to the top.
                if (scrollY > mTopHeight && dy > 3 && !isHide) {
                    isHide = true;
                    ((MarketHomeFragment) getParentFragment()).headerAnimator(true);
                    noticeTopChange();
                }
                // Any upward move of more than 3 px brings the header back, whatever scrollY is at
                // that moment.
                if (dy < 0 && Math.abs(dy) > 3 && dy < 0 && isHide) {
                    isHide = false;
                    ((MarketHomeFragment) getParentFragment()).headerAnimator(false);
                }
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                try {
                    //线性
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // Spring-back: when the list settles with its last row visible and that row is
                    // the footer, the list scrolls up by the part of the footer that shows. With a
                    // list bottom at 1800 and the footer's top at 1650, animalY is 150 px.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int position = manager.findLastVisibleItemPosition();
                        int count = manager.getItemCount() - 1;
                        if (position == count && hasEnd) {
                            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(count);
                            int itemHight = holder.itemView.getTop();
                            int animalY = recyclerView.getBottom() - itemHight;
                            // The animator only supplies a 0-to-1 fraction over 500 ms; the update
                            // listener turns that fraction into scroll steps.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerView, "s", 0f, 1f);
                            animator.setDuration(500);
                            // 回弹：把尾部条目滚回可视区之外
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                private float mDeltaValue = 0;
                                @Override
                                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                    float alpha = (float) valueAnimator.getAnimatedValue();
                                    // Each frame scrolls by the fraction gained since the previous
                                    // frame times animalY: fractions 0.2 then 0.5 with animalY 150
                                    // give 30 px then 45 px. The int cast drops the fraction each
                                    // frame, so the total can end a few pixels short of animalY.
                                    float toMove = (alpha - mDeltaValue) * animalY;
                                    mDeltaValue = alpha;
                                    recycler.scrollBy(0, -(int) toMove);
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
     * Sets the notice bar's top margin to 0 while the header is hidden, or to 90 dp in pixels
     * otherwise; at density 3 that is 270 px. The scroll listener calls it when it hides the
     * header.
     */
    public void noticeTopChange() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_notice.getLayoutParams();
        if (isHide) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = (int) (90 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        }
        rl_notice.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shuts down ServiceManger's work, releases the marquee and cancels the timers held by the
        // try-out and seckill delegates.
        ServiceManger.getInstance().onDestory();
        if (null != tx_notice && tx_notice != null) {
            tx_notice.releaseResources();
        }
        if (marketTryOutAdapter != null) {
            marketTryOutAdapter.cancelAllTimers();
        }
        if (newMarketSecondKillOneAdapter != null) {
            newMarketSecondKillOneAdapter.cancelAllTimers();
        }
    }

    /**
     * Animates the pull layout's top margin from 0 to 40 dp over 200 ms with a linear pace, making
     * room for the notice bar as it slides in.
     */
    private void recyclerDown() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DisplayUtil.dip2px(mContext, 40));
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height = (int) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pull_layout.getLayoutParams();
                layoutParams.topMargin = height;
                pull_layout.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(200);
        valueAnimator.start();
    }

    /**
     * Exact reverse of recyclerDown, from 40 dp back to 0 over 200 ms; it runs when the notice
     * bar's close button starts its slide-out.
     */
    private void recyclerUp() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(DisplayUtil.dip2px(mContext, 40), 0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int height = (int) valueAnimator.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pull_layout.getLayoutParams();
                layoutParams.topMargin = height;
                pull_layout.setLayoutParams(layoutParams);
            }
        });
        valueAnimator.setDuration(200);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.start();
    }

    /**
     * 获取首页数据
     */
    private void getData() {
        // One-entry map with key "new" sent along with the page request.
        Map<String, String> params = new HashMap<>(1);
        params.put("key","new");
        ServiceManger.getInstance().appIndexPageV2(params, new BaseRequestCallback<MarketIndexDataResopnse>() {
            @Override
            public void onStart() {
                // Shows the waiting dialog; both onSuccess and onEnd dismiss it, so it closes on
                // success and on failure.
                super.onStart();
                if (mDialog != null) {
                    mDialog.showProgressDialog(R.string.waiting);
                }
            }

            @Override
            public void onSuccess(MarketIndexDataResopnse data) {

                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                // Only a reply with return code S0A00000 and a non-null body is used; any other
                // reply leaves the current rows as they are.
                if (data != null && "S0A00000".equals(data.getRETURN_CODE()) && data.getRETURN_DATA() != null) {
                    // With at least one head notice, the bar slides in and recyclerDown moves the
                    // list down at the moment the slide starts.
                    if (data.getRETURN_DATA().getHead_notice() != null && data.getRETURN_DATA().getHead_notice().size() > 0) {
                        if (data.getRETURN_DATA().getHead_notice() != null && data.getRETURN_DATA().getHead_notice().size() > 0) {
                            //给一个动画
                            Animation animIn = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_top_in);
                            animIn.setDuration(200);
                            animIn.setFillAfter(true);
                            animIn.setFillEnabled(true);
                            animIn.setInterpolator(new LinearInterpolator());
                            animIn.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    rl_notice.setVisibility(View.VISIBLE);
                                    recyclerDown();
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            rl_notice.startAnimation(animIn);
                            // Copies each notice's content in order, so the marquee's click
                            // position points at the same notice in head_notice.
                            String[] content = new String[data.getRETURN_DATA().getHead_notice().size()];
                            for (int i = 0; i < data.getRETURN_DATA().getHead_notice().size(); i++)
                            {
                                content[i] = data.getRETURN_DATA().getHead_notice().get(i).getContent();

                            }
                            tx_notice.setTextArraysAndClickListener(content, new MarqueeTextView.MarqueeTextViewClickListener() {
                                @Override
                                public void onClick(int position) {
                                    // Looks up the clicked notice by position in the reply
                                    // captured by this callback, converts its link data and opens
                                    // the target.
                                    OleLinkToBean bean = OleLinkToBean.convertToLinkToBean(data.getRETURN_DATA().getHead_notice().get(position).getLinkTo());
                                    bean.LinkToActivity(mContext, false);
                                }
                            });
                        }
                    }
                    // Rows are rebuilt after the notice handling, whether or not any notices were
                    // present.
                    pressData(data, true);
                }
            }

            @Override
            public void onEnd() {
                // Runs when the request ends; finishRefresh stops the pull header whether or not
                // the reply was used.
                super.onEnd();
                if (mDialog != null) {
                    mDialog.dissmissDialog();
                }
                if (pull_layout != null) pull_layout.finishRefresh();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Registers the subscription with the base fragment through addDisposable; the
                // other requests in this class do not.
                addDisposable(disposable);
            }
        });
    }
    /**
     * Rebuilds the full row list from the reply: a fixed type-101 row first, then one row per
     * floor whose template id and data pass the checks, then a type-100 footer unless a product
     * list floor turned it off. Floors with unknown ids or failed checks are skipped, and row
     * order follows getFloorListData.
     */
    private void pressData(MarketIndexDataResopnse data, boolean refresh) {
        // Passes the content of the first search suggestion to the listener, when both the
        // suggestion and the listener exist.
        if (null != data.getRETURN_DATA().getSearchTextList() && data.getRETURN_DATA().getSearchTextList().size() > 0) {
            if (getSearchKeyListener != null && data.getRETURN_DATA().getSearchTextList().get(0) != null)
                getSearchKeyListener.getSearchKey(data.getRETURN_DATA().getSearchTextList().get(0).getContent());
        }
        List<NewFloorItem> array = new ArrayList<>();
        array.clear();
        // This row always sits at position 0, the row that setHeader, showHeader and hideHeader
        // look up.
        NewFloorItem bannerItem = new NewFloorItem();
        bannerItem.setType(101);
        array.add(bannerItem);
        // Reset on each build so a product list floor from an earlier reply does not keep the
        // footer away.
        hasEnd = true;
        if (data.getRETURN_DATA() != null && data.getRETURN_DATA().getFloorListData() != null && data.getRETURN_DATA().getFloorListData().size() > 0) {
            for (MarketIndexDataResopnse.TemplateBean bean : data.getRETURN_DATA().getFloorListData()) {
                Log.e("楼层数:"+bean.getTempId());
                // template_1 to template_3 need a non-empty goodCommends list, while template_5 to
                // 11, 13, 17, 18, 20 and 50 are added with no data check at all.
                if ("template_1".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getGoodCommends() != null && bean.getData().getGoodCommends().size() > 0) {
                    //推荐品牌
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketGoodCommondOneAdapter.MARKET_GOOD_COMMOND_ONE_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_2".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getGoodCommends() != null && bean.getData().getGoodCommends().size() > 0) {
                    //推荐品牌
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketGoodCommondTwoAdapter.MARKET_GOOD_COMMOND_TWO_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_3".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getGoodCommends() != null && bean.getData().getGoodCommends().size() > 0) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketGoodCommondThreeAdapter.MARKET_GOOD_COMMOND_THREE_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_14".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getPanicBugImg() != null && !TextUtils.isEmpty(bean.getData().getPanicBugImg().getImgUrl())) {
                    //广告
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketAdverAdapter.MARKET_ADVER_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                }else if ("template_15".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getPanicBugImg() != null && !TextUtils.isEmpty(bean.getData().getPanicBugImg().getImgUrl())) {
                    //广告
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketAdverTwoAdapter.MARKET_ADVER_TWO_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                }else if ("template_4".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getTabList() != null && bean.getData().getTabList().size() > 0) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketFlashSaleOneAdapter.MARKET_FLASH_SALE_ONE_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_5".equals(bean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketFlashSaleTwoAdapter.MARKET_FLASH_SALE_TWO_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_6".equals(bean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketFlashSaleThreeAdapter.MARKET_FLASH_SALE_THREE_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_7".equals(bean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketFlashSaleFourAdapter.MARKET_FLASH_SALE_FOUR_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("templ_1".equals(bean.getTempId())
                        && bean.getData() != null && bean.getData().getItems() != null && bean.getData().getItems().size() > 0) {
                    //秒杀
                    NewFloorItem item = new NewFloorItem();
                    item.setType(NewMarketSecondKillOneAdapter.MARKET_SECKOND_KILL_ONE_ID);
                    // Each seckill item is stamped with the current time in milliseconds when the
                    // rows are built, so every rebuild stamps a new time.
                    for (MarketIndexDataResopnse.SeckillBean seckillBean : (bean.getData().getItems())) {
                        seckillBean.setLoadTime(System.currentTimeMillis());
                    }
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_16".equals(bean.getTempId()) && bean.getData() != null) {
                    //店铺公告新版
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketActivityAdapter.MARKET_ACTIVITY_ID);
                    // Template 16 gets a new content bean holding only the three shop notice
                    // fields instead of the whole floor.
                    MarketIndexDataResopnse.MarketActivityContentBean mbean = new MarketIndexDataResopnse.MarketActivityContentBean();
                    mbean.setShop_noticeName(bean.getData().getShop_noticeName());
                    mbean.setShop_noticeTitle(bean.getData().getShop_noticeTitle());
                    mbean.setShop_otherInfo(bean.getData().getShop_otherInfo());
                    item.setData(mbean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_12".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getTryOutList() != null && bean.getData().getTryOutList().size() > 0) {
                    //试吃试用
                    NewFloorItem item = new NewFloorItem();
                    // The try-out floor uses the literal type 6 rather than a constant taken from
                    // a delegate.
                    item.setType(6);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("templ_2".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getMemberClassTryList() != null && bean.getData().getMemberClassTryList().size() > 0) {
                    //会员试听新版
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketMemberClassTryAdapter.MARKET_MEMBERCLASS_TRY_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_8".equals(bean.getTempId())) {
                    //礼品区域
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketGiftAreaOneAdapter.MARKET_GIFT_AREA_ONE_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_9".equals(bean.getTempId())) {
                    //礼品区域
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketGiftAreaTwoAdapter.MARKET_GIFT_AREA_TWO_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_10".equals(bean.getTempId())) {
                    //礼品区域
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketGiftAreaThreeAdapter.MARKET_GIFT_AREA_THREE_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_11".equals(bean.getTempId())) {
                    //礼品区域
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketGiftAreaFourAdapter.MARKET_GIFT_AREA_FOUR_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_13".equals(bean.getTempId())) {
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketStoreActivityAdapter.MARKET_STORE_ACTIVITY_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_17".equals(bean.getTempId())) {
                    //拼单
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketAssembleOneAdapter.MARKET_ASSEMBLE_ONE_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_18".equals(bean.getTempId())) {
                    //拼单
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketAssemleTwoAdapter.MARKET_ASSEMBLE_TWO_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_19".equals(bean.getTempId())
                        && bean.getData() != null && bean.getData().getItems() != null && bean.getData().getItems().size() > 0) {
                    //预售
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketPreSaleOneAdapter.MARKET_PRE_SALE_ONE_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_20".equals(bean.getTempId())) {
                    //预售
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketPreSaleTwoAdapter.MARKET_PRE_SALE_TWO_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_25".equals(bean.getTempId()) && bean.getData() != null) {
                    //轮播图
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketBannerAdapter.MARKET_BANNER_ID);
                    // The banner row's data is the scroll image list itself, so the null check
                    // drops this row when that list is missing.
                    item.setData(bean.getData().getScrollImgList());
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_26".equals(bean.getTempId()) && bean.getData() != null && bean.getData().getCards() != null && bean.getData().getCards().size() > 0) {
                    //优惠券
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketCouponListAdapter.MARKET_COUPON_LIST_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_46".equals(bean.getTempId()) && bean.getData() != null) {
                    //快捷入口
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarkIconAdapter.MARKET_ICON_LIST_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_47".equals(bean.getTempId()) && bean.getData() != null) {
                    //商品列表
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarkProductAdapter.MARKET_PRODUCT_LIST_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                    // A non-empty product list suppresses the footer, which also switches off the
                    // spring-back in onScrollStateChanged.
                    if (bean.getData().getProductList() != null && bean.getData().getProductList().size() > 0) {
                        hasEnd = false;
                    }
                } else if ("template_48".equals(bean.getTempId()) && bean.getData() != null) {
                    //导航
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarkNavAdapter.MARKET_NAV_LIST_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                } else if ("template_50".equals(bean.getTempId())) {
                    //超市置顶
                    NewFloorItem item = new NewFloorItem();
                    item.setType(MarketTopAdapter.MARKET_TOP_ID);
                    item.setData(bean);
                    if (item.getData() != null)
                        array.add(item);
                }else if ("template_61".equals(bean.getTempId())) {
                    // Uses the fragment's bean field from getFloorInfo, not the loop's floor;
                    // since that field starts as an empty object, the row can be added before
                    // getFloorInfo has answered.
                    if (this.bean != null) {
                        NewFloorItem item = new NewFloorItem();
                        item.setType(SuperSjAdapter.MARKET_TOP_ID);
                        item.setData(this.bean);
                        if (item.getData() != null)
                            array.add(item);
                    }
                }else if ("template_71".equals(bean.getTempId()) && preBean != null) {
                    //预售商品
                    NewFloorItem item = new NewFloorItem();
                    item.setType(PreGoodsAdapter.MARKET_SECKOND_KILL_ONE_ID);
                    item.setData(preBean);
                    if (item.getData() != null)
                        array.add(item);
                }
            }
        }
               // The footer closes the list only when no product list floor with products was
               // found.
               if (hasEnd) {
            //列表尾部
            NewFloorItem item = new NewFloorItem();
            item.setType(100);
            array.add(item);
        }

        if (mAdapter != null) {
            // Replaces all rows at once; mAdapter is null only if initView has not run.
            mAdapter.setDataItems(array);
        }
    }
    /**
     * Turns every pre-sale entry into a ProductBean and stores the list as preBean's data. Prices
     * are formatted to two decimals and then passed through ToolUtils.disposFloatStr, so 12.5
     * becomes "12.50" before that call. A null price leaves its field unset, and a failed reply
     * leaves preBean as it was.
     */
    private void getPreFloorInfo() {
        DecimalFormat df = new DecimalFormat("#0.00");
        ServiceManger.getInstance().getNewPreFloorInfo(new BaseRequestCallback<PreFloorResult>() {
            @Override
            public void onSuccess(PreFloorResult preFloorResult) {
                if (preFloorResult.getSuccess() && preFloorResult.getData() != null) {
                    MarketIndexDataResopnse.TemplateData data = new MarketIndexDataResopnse.TemplateData();
                    List<MarketIndexDataResopnse.ProductBean> bean = new ArrayList<>();
                    for (int i = 0; i < preFloorResult.getData().size(); i++) {
                        MarketIndexDataResopnse.ProductBean productBean = new MarketIndexDataResopnse.ProductBean();
                        productBean.setProductId(preFloorResult.getData().get(i).getActivityId());//活动ID
                        productBean.setName(preFloorResult.getData().get(i).getGoodsName());//商品名称
                        productBean.setImgUrl(preFloorResult.getData().get(i).getGoodsPic());//商品图片
                        if (preFloorResult.getData().get(i).getPosActivityPrice() != null)
                            productBean.setPosActivityPrice(ToolUtils.disposFloatStr(df.format(preFloorResult.getData().get(i).getPosActivityPrice())));//营销价格
                        if (preFloorResult.getData().get(i).getOriginPrice() != null)
                            productBean.setOriginPrice(ToolUtils.disposFloatStr(df.format(preFloorResult.getData().get(i).getOriginPrice())));//市场价
                        if (preFloorResult.getData().get(i).getActivityPrice() != null)
                            productBean.setActivityPrice(ToolUtils.disposFloatStr(df.format(preFloorResult.getData().get(i).getActivityPrice())));//预售价
                        productBean.setBuyStartTime(preFloorResult.getData().get(i).getBuyStartTime());//下定开始时间
                        productBean.setBuyEndTime(preFloorResult.getData().get(i).getBuyEndTime());//下定结束时间
                        bean.add(productBean);
                    }
                    data.setProductList(bean);
                    // Sets data on the existing preBean object, so a template_71 row already built
                    // from it sees the new list when it is next bound.
                    preBean.setData(data);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }
    /**
     * 获取楼层信息
     */
    void getFloorInfo() {
        // Reads only the first component of the supermarket page config: each entry becomes an
        // ImagesBean with its picture and store id, and the component's title background becomes
        // the floor image. The result is set on the shared bean for pressData's template_61 row. A
        // successful reply must carry page_config with at least one component and a non-null entry
        // list.
        ServiceManger.getInstance().getNewFloorInfo("supermarket", new BaseRequestCallback<NewFloorResult>() {
            @Override
            public void onSuccess(NewFloorResult bean) {
                if (bean.getSuccess() && bean.getData() != null) {
                    MarketIndexDataResopnse.FLoorBean floor = new MarketIndexDataResopnse.FLoorBean();
                    List<MarketIndexDataResopnse.ImagesBean> list = new ArrayList<>();
                    for (int i = 0; i < bean.getData().getPage_config().getComponents().get(0).getEntry().size(); i++) {
                        MarketIndexDataResopnse.ImagesBean o = new MarketIndexDataResopnse.ImagesBean();
                        o.setImgUrl(bean.getData().getPage_config().getComponents().get(0).getEntry().get(i).getPic());
                        o.setStoreId(bean.getData().getPage_config().getComponents().get(0).getEntry().get(i).getStoreId());
                        list.add(o);
                    }
                    floor.setImgUrl(bean.getData().getPage_config().getComponents().get(0).getTitleBackground());
                    floor.setDatas(list);
                    // Writes into the shared bean rather than replacing it, so a row already
                    // holding that bean sees the new floor when it is next bound.
                    NewMarketIndexFragment.this.bean.setFloor(floor);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Sets a name on the given image bean from a name lookup for ids. The loop overwrites the name
     * for every returned entry, so the last one wins: with three names, the third is kept. A
     * failed request, a false success flag or null data gives an empty name, while an empty list
     * leaves the name unchanged.
     */
    private void getFloorInfoName(MarketIndexDataResopnse.ImagesBean bean, String ids) {
        ServiceManger.getInstance().getNewFloorInfoName(ids, new BaseRequestCallback<NewFloorName>() {
            @Override
            public void onSuccess(NewFloorName floorName) {
                if (floorName.getSuccess()) {
                    if (floorName.getData() != null) {
                        for (int i = 0; i < floorName.getData().size(); i++) bean.setName(floorName.getData().get(i).getName());
                    } else {
                        bean.setName("");
                    }
                } else {
                    bean.setName("");
                }


            }

            @Override
            public void onFailed(String errorMsg) {
                super.onFailed(errorMsg);
                bean.setName("");
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void eventBus(String eventBus) {

    }

    /**
     * Callback shape handed to delegates: an int type tag plus any number of extra arguments.
     */
    public interface  NewMarketFragmengCallBack{
        void onCallback(int type,Object...objects);
    }

    /**
     * Sets both the status bar and the given banner view to main_color whatever the position; the
     * system-bar flag is needed for setStatusBarColor to take effect.
     */
    @Override
    public void banneronPageSelected(int position, ImageView view) {
        //状态栏
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getActivity().getResources().getColor(R.color.main_color));
        view.setBackground(getActivity().getResources().getDrawable(R.color.main_color));
    }
    public void showHeader(){
        // Shows the position-0 row only when it is currently bound; otherwise nothing happens.
        if (recycler.findViewHolderForAdapterPosition(0) != null)recycler.findViewHolderForAdapterPosition(0).itemView.setVisibility(View.VISIBLE);
    }
    public void hideHeader(){
        // Hides the position-0 row while keeping its space, only when it is currently bound.
        if (recycler.findViewHolderForAdapterPosition(0) != null)recycler.findViewHolderForAdapterPosition(0).itemView.setVisibility(View.INVISIBLE);
    }
    @Override
    public void showThisPage() {
        // Reloads all three requests each time the page is shown, as a pull does, but without the
        // pull header.
        super.showThisPage();
        getFloorInfo();
        getPreFloorInfo();
        getData();
    }
}
