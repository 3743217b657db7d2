/*
 * Shows two tabbed pages from RefundAndAfSaleAdapter in a ViewPager, driven by a
 * PagerSlidingTabStrip, plus a title-bar button that calls UnicornModel.openChat. onCreate binds
 * the views first, then sets up the title bar, styles the strip, and finally attaches the adapter
 * and listeners. The activity registers itself as the strip's page listener, but its own callbacks
 * do nothing. The anonymous pager listener is what moves the strip's current item to match the
 * selected page.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.adapter.RefundAndAfSaleAdapter;
import com.bellaza.ole.personalcenter.model.UnicornModel;
import com.bellaza.ole.personalcenter.ui.PagerSlidingTabStrip;

/**
 * 退换货和售后
 */
public class RefundAndAfSalActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.refund_pagerSlideTab)
    PagerSlidingTabStrip myOrder_pagerSlideTab;

    /**
     * Tab title string resources, handed to the adapter; there are two entries, one per page.
     */
    private int[] mTitles = {R.string.refund_after_sale_title_one, R.string.refund_after_sale_title_two};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView and initListener, because both use mViewPager and
        // myOrder_pagerSlideTab, which are null until bound.
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle(R.string.myOrder_service);
        initView();
        initListener();
    }

    private void initView() {
        title_iv_1.setVisibility(View.VISIBLE);
        title_iv_1.setBackground(getResources().getDrawable(R.drawable.order_kf_button_selector));
        myOrder_pagerSlideTab.setTextColor(getResources().getColor(R.color.white));
        myOrder_pagerSlideTab.setTabBackground(R.color.transparent);
        myOrder_pagerSlideTab.setSelectedTextColorResource(R.color.c_222222);
        myOrder_pagerSlideTab.setScanScroll(true);
        myOrder_pagerSlideTab.setOnPageChangeListener(this);
    }

    private void initListener() {
        RefundAndAfSaleAdapter adapter = new RefundAndAfSaleAdapter(mContext, getSupportFragmentManager(), mTitles);
        mViewPager.setAdapter(adapter);
        // Keeps up to two pages on either side alive, so with two titles neither page is torn down
        // when the user switches tabs.
        mViewPager.setOffscreenPageLimit(2);
        myOrder_pagerSlideTab.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the strip's highlighted tab in step when the page changes by swiping
                // rather than by tapping a tab.
                myOrder_pagerSlideTab.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UnicornModel.openChat(mContext);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_aftersal_layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
