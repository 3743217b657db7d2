package com.bellaza.ole.supermarket.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.supermarket.adapter.MarketBannerAdapter;
import com.bellaza.sdk.utils.DisplayUtil;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.jwenfeng.library.pulltorefresh.view.HeadRefreshView;

/**
 * 新版超市界面
 */
public class NewMarketFragment extends OleBaseFragment implements MarketBannerAdapter.marketBannermCallBack {
    @BindView(R.id.pull_layout)
    PullToRefreshLayout pull_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.rl_notice)
    RelativeLayout rl_notice;
    private int scrollY = 0;
    //头部是否隐藏
    private boolean isHide = false;
    private boolean hasEnd = true;

    /**
     * 下拉刷新头部
     */
    private void setHeader() {
        pull_layout.setHeaderView(new HeadRefreshView(mContext) {
            @Override
            public void begin() {
                // Each refresh state is forwarded to the list item at position 0 when it is a
                // HeadRefreshView, so that item mirrors the pull header. The holder is null once
                // that item has scrolled out of the layout.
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
                // The pull header stays invisible, so the visible feedback comes from the item at
                // position 0.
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
        // Clearing first keeps repeated calls from stacking several scroll listeners.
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
                // The parent fragment must be a MarketHomeFragment, or this cast throws.
                int headerHeight = ((MarketHomeFragment) getParentFragment()).layoutHomeHeader.getHeight();
                if (firstVisibleItemPosition == 1) {
                    //可见的第二个，就开始记录
                    View view = recyclerView.findViewHolderForAdapterPosition(positionFirst).itemView;
                    //第一个可见项的top值
                    int bannerHeight = view.getTop();
                    // This resets the offset from the first visible item's top. For example, a top
                    // of -120 gives scrollY 120, which replaces the drift accumulated from summing
                    // dy.
                    scrollY = 0 - bannerHeight;
                } else {
                    // Otherwise the offset is kept as a running sum of scroll deltas.
                    scrollY += dy;
                }

                /**
                 * 控制滑动事件
                 */
                if (scrollY > headerHeight && dy > 3 && !isHide) {
                    isHide = true;
                    //此时隐藏，头部执行动画
                    ((MarketHomeFragment) getParentFragment()).headerAnimator(true);
                    // This must run after isHide is set to true, because noticeTopChange reads the
                    // flag to choose a top margin of 0.
                    noticeTopChange();
                }
                // The header shows again on an upward move of more than 3 px, and only while it is
                // hidden.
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
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //当前屏幕显示的最后一个item的position
                        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                        //所有项目的总数
                        int totalItemCount = linearLayoutManager.getItemCount();
                        // An empty list returns here, before totalItemCount - 1 would become -1.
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
                            // Only the 0 to 1 fraction of this animator is used. The scrolling
                            // itself happens in the update listener below.
                            ObjectAnimator animator = ObjectAnimator.ofFloat(recyclerView, "s", 0f, 1f);
                            animator.setDuration(500);
                            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                // Holds the fraction seen on the previous frame and starts at 0.
                                private float dy;

                                @Override
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    float v = (float) animation.getAnimatedValue();
                                    // Each frame scrolls by the change in fraction since the last
                                    // frame times moveY, so the steps add up to moveY. For
                                    // example, with moveY 300 and fractions 0.2 then 0.5, the
                                    // steps are 60 then 90. The int cast drops the fractional part
                                    // each frame, so the total can fall a few pixels short.
                                    float num = (v - dy) * moveY;
                                    dy = v;
                                    // The negative value scrolls the list back toward its start by
                                    // the computed step.
                                    recycler.scrollBy(0, -(int) num);
                                }
                            });
                            animator.start();
                        }
                    }
                } catch (Exception e) {
                    // Failures in the bounce logic are only printed, and super still runs
                    // afterwards.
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
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rl_notice.getLayoutParams();
        if (isHide) {
            rl.topMargin = 0;
        } else {
            // 90 dp is converted to pixels. For example, a density of 3 gives 270 px.
            rl.topMargin = (int) (90 * BaseApplication.getInstance().getResources().getDisplayMetrics().density);
        }
        rl_notice.setLayoutParams(rl);
    }

    /**
     * 列表下移
     */
    private void recyclerDown() {
        // The top margin animates from 0 to 40 dp over 200 ms at a constant rate. recyclerUp runs
        // the same animation in reverse.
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


    @Override
    public void banneronPageSelected(int position, ImageView rl_dots) {
        // The drawable is set only while the fragment is attached to an activity.
        if (getActivity() != null) {
            rl_dots.setBackground(getActivity().getResources().getDrawable(R.color.main_color));
        }
    }


    public interface NewMarketFragmengCallBack {
        void onCallback(int type, Object... args);
    }

    /**
     * 显示头部
     */
    public void showHeader() {
        if (recycler.findViewHolderForAdapterPosition(0) != null) {
            View view = recycler.findViewHolderForAdapterPosition(0).itemView;
            view.setVisibility(View.VISIBLE);

        }
    }

    /**
     * 隐藏头部
     */
    public void hideHeader() {
        if (recycler.findViewHolderForAdapterPosition(0) != null) {
            View view = recycler.findViewHolderForAdapterPosition(0).itemView;
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showThisPage() {
        super.showThisPage();
        getPagesSupermarket();
    }
}
