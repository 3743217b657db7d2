/*
 * Shows all videos in two pages, selected by a sliding tab strip whose titles come from two string
 * resources. initViews sets up the pager adapter first, then styles the strip and attaches it to
 * the pager. The indicator margin is derived from the screen width.
 */
package com.bellaza.ole.memberclass.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.memberclass.adapter.pageadapter.MemberClassVideoPageAdapter;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.sdk.utils.DisplayUtil;

/**
 * 全部视频列表
 */
public class MemberClassVideoListActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.myOrder_pagerSlideTab)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab;

    /**
     * Two titles means two pager pages; the dots array passed to the strip has one entry per
     * title.
     */
    private int[] mTitles = {R.string.hot_sort, R.string.nearly_sort};
    private MemberClassVideoPageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initViews();
    }

    private void initViews() {
        setBarTitle("所有视频");
        // A limit of 2 keeps both pages alive while switching between them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter = new MemberClassVideoPageAdapter(mContext, getSupportFragmentManager(), mTitles));

        myOrder_pagerSlideTab.setTextColor(getResources().getColor(R.color.c_222222));
        myOrder_pagerSlideTab.setSelectedTextColorResource(R.color.c_ab6e1f);
        myOrder_pagerSlideTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) myOrder_pagerSlideTab.getLayoutParams();
        // With a 1080-pixel-wide screen, no margins and 60dp equal to 180 pixels, w is (1080 -
        // 180) / 4 = 225, used as the indicator's left and right margin.
        int w = (BaseApplication.getDeviceWidth() - params.rightMargin - params.leftMargin- DisplayUtil
                .dip2px(mContext, 60)) / 4;
        myOrder_pagerSlideTab.setIndicatorMarginLeftRight(w);
        myOrder_pagerSlideTab.setScanScroll(true);
        myOrder_pagerSlideTab.setTextSize(ToolUtils.dp2(14));
        Boolean[] mhasDots = {false, false};
        myOrder_pagerSlideTab.setViewPager(mViewPager, mhasDots);
        // Page selection only moves the strip's current item; the other two callbacks do nothing.
        myOrder_pagerSlideTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                myOrder_pagerSlideTab.setCurrentItem(arg0);

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_class_video_list;
    }
}
