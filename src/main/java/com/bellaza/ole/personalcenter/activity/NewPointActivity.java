/*
 * Points page. It shows the member's point balance from the member info held by the application.
 * Below that is a tab strip over a three-page ViewPager whose pages come from PointPagerAdapter
 * for the current member id, titled by mTitles. onCreate sets up the title bar, the views and the
 * pager, then calls getMemberPoint. Tapping the rule text opens WebActivity on a page under
 * BASE_ACTION.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.personalcenter.adapter.PointPagerAdapter;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;
import com.bellaza.ole.utils.ToolUtils;

/**
 * 新版积分界面
 */

public class NewPointActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.point_pagerSlideTab)
    OrderPagerSlidingTabStrip point_pagerSlideTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tx_point)
    TextView tx_point;
    @BindView(R.id.tx_point_rule)
    TextView tx_point_rule;

    /**
     * Tab title string ids in page order (all, earned, used), handed to the pager adapter.
     */
    private int[] mTitles={R.string.point_all,R.string.point_get,R.string.point_used};
    /**
     * Prefix to which a page file name is appended to build the web page address.
     */
    private static final String BASE_ACTION = "https://appres.shop.example/serviceAgreement/pages/conversionHtml.jsx?pages=";
    MemberinfoBean memberinfoBean;
    private String pages="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Member info must be fetched before initView, which reads its points.
        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
        initTitleViews();
        initBackButton();
        setBarTitle("积分");
        initView();
        initListener();
        getMemberPoint();

    }

    private void initView() {
        point_pagerSlideTab.setTextColor(getResources().getColor(R.color.c_222222));
        point_pagerSlideTab.setSelectedTextColorResource(R.color.c_83561C);
        point_pagerSlideTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD);
        point_pagerSlideTab.setScanScroll(true);
        point_pagerSlideTab.setOnPageChangeListener(this);
        point_pagerSlideTab.setTextSize(ToolUtils.dp2(13));
        tx_point.setText(memberinfoBean.points);
        // Taps go to onClick below, which dispatches by view id.
        tx_point_rule.setOnClickListener(this);
    }

    private void initListener() {
        mViewPager.setAdapter(new PointPagerAdapter(mContext,getSupportFragmentManager(), mTitles, MemberUtils.fetchMemberId()));
        // A limit of 3 with three pages keeps every tab's page alive, so switching tabs does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(3);
        // One flag per tab; the array length matches the three entries in mTitles.
        point_pagerSlideTab.setViewPager(mViewPager, new Boolean[]{false, false, false});
        // A page selected by swiping is pushed back to the tab strip, so the highlighted tab
        // follows the page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                point_pagerSlideTab.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base activity's click handling runs first, then the rule link is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tx_point_rule:
                // Stores the page name in the field and opens it under BASE_ACTION with the rules
                // title.
                pages = "Integralrule.html";
                startWeb(pages,"积分规则");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_point_layout;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    private void getMemberPoint() {
    }

    //WebView跳转小页面
    private void startWeb(String pages,String title) {
        // The address is BASE_ACTION followed directly by the page name with no separator added,
        // so pages must be a bare file name.
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", BASE_ACTION + pages);
        startActivity(intent);
    }
}
