/*
 * Shows a screen of two swipeable pages with a tab strip above them, one tab per title resource in
 * mTitles. onCreate binds the annotated views first, then sets up the title bar and back button,
 * then builds the pager and its adapter. The tab strip is tied to the pager, and a page-change
 * listener keeps the selected tab in step with swipes.
 */
package com.bellaza.ole.memberclass.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.memberclass.adapter.pageadapter.MemberClassPageAdapter;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;
import com.bellaza.ole.utils.ToolUtils;

public class MyMemberClassActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.myOrder_pagerSlideTab)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab;
    private MemberClassPageAdapter mAdapter;
    /**
     * String resource ids for the tab titles, handed to the adapter. Its two entries match the
     * two-element flag array given to the tab strip.
     */
    private int[] mTitles = new int[]{R.string.join_calss, R.string.collect_calss};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initViews, which dereferences mViewPager and myOrder_pagerSlideTab.
        // Those fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        initViews();
    }

    private void initViews() {
        setBarTitle("我的课堂活动");
        // title_name_tv is inherited, not bound here, so it must already be set up when this runs,
        // after initTitleViews.
        title_name_tv.getPaint().setFakeBoldText(true);
        // A limit of 2 keeps pages within two positions of the current one. With only two pages,
        // both stay attached and are not rebuilt when the user switches.
        mViewPager.setOffscreenPageLimit(2);
        mAdapter = new MemberClassPageAdapter(mContext, getSupportFragmentManager(), mTitles);
        mViewPager.setAdapter(mAdapter);
        myOrder_pagerSlideTab.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab.setSelectedTextColorResource(R.color.c_ab6e1f);
        myOrder_pagerSlideTab.setScanScroll(true);
        myOrder_pagerSlideTab.setTextSize(ToolUtils.dp2(13));
        // One flag per tab, in the same order as mTitles. Adding a page means growing both arrays
        // together.
        Boolean[] bs = new Boolean[]{false, false};
        myOrder_pagerSlideTab.setViewPager(mViewPager, bs);
        myOrder_pagerSlideTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the strip's selection to the page the pager has just selected.
                myOrder_pagerSlideTab.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen, reported through BaseActivity's getLayoutId hook.
        return R.layout.activity_member_class_video_list;
    }

}
