/*
 * Builds the pager with two callback objects that report back from the fragments. The product
 * callback may set the head picture, and both callbacks end the pull state through finishLoading.
 * The report callback also toggles the lines view. The refresh listener reaches the adapter's
 * fragments by type. The page listener allows load-more only on the second page.
 */
package com.bellaza.ole.trial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.trial.adapter.TrialInfoPageAdapter;
import com.bellaza.ole.trial.callback.TrialInfoCallBack;
import com.bellaza.ole.trial.model.TrialInfoData;
import com.bellaza.ole.trial.view.MyScrollViewPager;
import com.bellaza.ole.utils.ToastUtil;
import com.bellaza.sdk.utils.NetWorkUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * One trial activity, by the "activeId" extra: its head picture ("url" extra, else the picture of
 * the loaded activity) over two pages, the products to apply for (TrialProductFragment) and the
 * trial reports (TrialReportFragment). Pulling refreshes both pages; loading more pages the
 * reports.
 */
public class TrialInfoActivity extends BaseActivity {
    /**
     * These views are used without null checks from initPager on, so they must be set before
     * onCreate reaches it.
     */
    PullToRefreshLayout trial_refreshLayout;
    MyScrollViewPager mViewPager;
    RelativeLayout rl_im;

    /**
     * activeId is handed to the page adapter. A non-empty url fixes the head picture, so later
     * product data does not replace it.
     */
    private String activeId;
    private String url;
    private TrialInfoPageAdapter pageAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_trial_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bind before anything below reads the view fields.
        ButterKnife.bind(this);
        initTitleViews();
        activeId = getIntent().getStringExtra("activeId");
        url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        // title_name_tv and title_back_layout are not declared here and may be null, hence the
        // checks. A missing or empty title falls back to the trial string.
        if (title_name_tv != null) {
            title_name_tv.setText(TextUtils.isEmpty(title) ? getString(R.string.trial) : title);
        }
        if (title_back_layout != null) {
            title_back_layout.setOnClickListener(this);
        }
        // A given url shows at once. Without one, the head waits for refreshProductView.
        if (!TextUtils.isEmpty(url)) {
            showHeadImage(url);
        }
        initPager();
        initRefresh();
        // The pages are built even without a network; this only warns.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            ToastUtil.showToast(R.string.network_error);
        }
    }

    private void initPager() {
        pageAdapter = new TrialInfoPageAdapter(this, getSupportFragmentManager(), activeId,
                new TrialInfoCallBack.TrialInfoProductCallBack() {
                    @Override
                    public void startActivity(Intent intent) {
                        startActivityWithAnim(intent);
                    }

                    @Override
                    public void refreshProductView(TrialInfoData data) {
                        // The loaded activity's picture becomes the head only when no url extra
                        // was given. Each product load repeats this.
                        if (TextUtils.isEmpty(url) && data != null && data.getActiveObj() != null) {
                            showHeadImage(data.getActiveObj().getHeadImage());
                        }
                        // Asks the pager to measure again now that the product page has new
                        // content.
                        mViewPager.requestLayout();
                    }

                    @Override
                    public void finishLoding(boolean isRefresh) {
                        finishLoading(isRefresh);
                    }
                },
                new TrialInfoCallBack.TrialInfoReportCallBack() {
                    @Override
                    public void startActivity(Intent intent) {
                        startActivityWithAnim(intent);
                    }

                    @Override
                    public void finishLoding(boolean isRefresh) {
                        finishLoading(isRefresh);
                    }

                    @Override
                    public void showLine(boolean isShow) {
                        // lines is not declared here and may be null.
                        if (lines != null) {
                            lines.setVisibility(isShow ? View.VISIBLE : View.GONE);
                        }
                    }
                });
        mViewPager.setAdapter(pageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the report page has more to load.
                trial_refreshLayout.setCanLoadMore(position == 1);
                // Measures again for the newly selected page.
                mViewPager.requestLayout();
            }
        });
        // The pager opens on page 0, so load-more starts off until the report page is selected.
        trial_refreshLayout.setCanLoadMore(false);
    }

    private void initRefresh() {
        trial_refreshLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // No request is made without a network, so the pull spinner is stopped here.
                // Otherwise no callback would end it.
                if (!NetWorkUtil.isNetworkAvailable(TrialInfoActivity.this)) {
                    ToastUtil.showToast(R.string.network_error);
                    trial_refreshLayout.finishRefresh();
                    return;
                }
                // Asks each fragment the adapter holds to reload. The report fragment is first
                // reset to page 1 and then loaded with isRefresh true. The spinner is ended later
                // through finishLoading when a callback reports back.
                for (OleBaseFragment fragment : pageAdapter.getFragments()) {
                    if (fragment instanceof TrialProductFragment) {
                        ((TrialProductFragment) fragment).getDate();
                    } else if (fragment instanceof TrialReportFragment) {
                        ((TrialReportFragment) fragment).setPageNum(1);
                        ((TrialReportFragment) fragment).getDate(true);
                    }
                }
            }

            @Override
            public void loadMore() {
                if (!NetWorkUtil.isNetworkAvailable(TrialInfoActivity.this)) {
                    ToastUtil.showToast(R.string.network_error);
                    trial_refreshLayout.finishLoadMore();
                    return;
                }
                // Only the first TrialReportFragment is asked for its next page, and the method
                // then returns. If no such fragment exists, the load-more state is closed below.
                for (OleBaseFragment fragment : pageAdapter.getFragments()) {
                    if (fragment instanceof TrialReportFragment) {
                        ((TrialReportFragment) fragment).getDate(false);
                        return;
                    }
                }
                trial_refreshLayout.finishLoadMore();
            }
        });
    }

    private void finishLoading(boolean isRefresh) {
        // Returns quietly when the layout is null.
        if (trial_refreshLayout == null) {
            return;
        }
        // Ends only the state that started the load. The pager is then measured again for the
        // changed content.
        if (isRefresh) {
            trial_refreshLayout.finishRefresh();
        } else {
            trial_refreshLayout.finishLoadMore();
        }
        mViewPager.requestLayout();
    }

    /** The head picture becomes the background of rl_im. */
    private void showHeadImage(String imageUrl) {
        // An empty address leaves the current background as it is.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        // Loaded into a SimpleTarget rather than an ImageView, so the drawable can be set as a
        // background.
        Glide.with(this).load(imageUrl).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                if (rl_im != null) {
                    rl_im.setBackground(resource);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The back area closes the screen; any other click is handled only by the base class.
        if (v.getId() == R.id.title_back_layout) {
            finish();
        }
    }
}
