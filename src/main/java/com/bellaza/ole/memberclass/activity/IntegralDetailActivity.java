/*
 * Shows a member's points screen. The member info is read from the application instance, and a
 * two-tab pager is set up with a tab strip. The member's points are then requested through
 * ServiceManger. A successful response with state code 200 and non-null data is stored as a
 * PointInfo, and refreshView copies it into three text views. onCreate must bind views first, then
 * read member info, then build the title and pager, and only then start the request, because each
 * later step uses what an earlier one set up.
 */
package com.bellaza.ole.memberclass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.net.BaseRequestCallback;
import com.bellaza.ole.base.net.ServiceManger;
import com.bellaza.ole.home.model.MemberinfoBean;
import com.bellaza.ole.memberclass.adapter.pageadapter.IntegralDetailPageAdapter;
import com.bellaza.ole.personalcenter.ui.OrderPagerSlidingTabStrip;
import com.bellaza.ole.utils.ToolUtils;
import com.bellaza.ole.wallet.modle.PointInfo;
import com.bellaza.ole.wallet.modle.PointInfoResponse;

import io.reactivex.disposables.Disposable;

public class IntegralDetailActivity extends BaseActivity {
    @BindView(R.id.myOrder_pagerSlideTab)
    OrderPagerSlidingTabStrip myOrder_pagerSlideTab;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_available_points)
    TextView tvAvailablePoints;
    @BindView(R.id.tv_hold_points)
    TextView tvHoldPoints;
    @BindView(R.id.tv_expired_points)
    TextView tvExpiredPoints;

    /**
     * Filled once in initVariables. It can be null, and getMemberPoint then skips the request.
     */
    private MemberinfoBean memberinfoBean;
    private IntegralDetailPageAdapter mAdapter;
    /**
     * Two title resource ids, one per pager page, handed to IntegralDetailPageAdapter. The states
     * array in initViews has the same length, 2.
     */
    private int[] mTitles = new int[]{R.string.integral_detail, R.string.integral_consume};

    /**
     * Null until the first successful response. refreshView does nothing while it is null.
     */
    private PointInfo mPointInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the init methods, since initViews uses the @BindView fields.
        ButterKnife.bind(this);
        // Runs before initData because getMemberPoint reads memberinfoBean.
        initVariables();
        initTitleViews();
        initBackButton();
        initViews();
        initData();
    }

    private void initVariables(){
        memberinfoBean = BaseApplication.getInstance().fetchMemberInfo();
    }

    private void initViews(){
        setBarTitle("我的积分");
        // title_name_tv and title_iv_1 come from BaseActivity. onCreate calls initTitleViews and
        // initBackButton before this method.
        title_name_tv.getPaint().setFakeBoldText(true);

        title_iv_1.setText("积分规则");
        title_iv_1.setVisibility(View.VISIBLE);

        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext,IntegralRuleActivity.class));
            }
        });

        //选项卡部分的实现
        mViewPager.setOffscreenPageLimit(3);
        mAdapter = new IntegralDetailPageAdapter(mContext, getSupportFragmentManager(), mTitles);
        mViewPager.setAdapter(mAdapter);

        myOrder_pagerSlideTab.setTextColor(getResources().getColor(R.color.c_999999));
        myOrder_pagerSlideTab.setSelectedTextColorResource(R.color.c_ab6e1f);
        myOrder_pagerSlideTab.setScanScroll(true);
        myOrder_pagerSlideTab.setTextSize(ToolUtils.dp2(13));

        // One entry per tab, matching the two titles. Both are set explicitly to false, since a
        // new Boolean[] starts with null elements.
        Boolean[] states = new Boolean[2];
        states[0] = false;
        states[1] = false;
        myOrder_pagerSlideTab.setViewPager(mViewPager, states);

        // Selecting a page by swiping calls setCurrentItem on the strip itself, so the highlighted
        // tab follows the pager.
        myOrder_pagerSlideTab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                myOrder_pagerSlideTab.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData(){
        getMemberPoint();
    }

    private void refreshView(){
        if(mPointInfo!=null){
            // The available-points value is shown as returned, with no prefix.
            tvAvailablePoints.setText(mPointInfo.getAvailable_points());
            tvHoldPoints.setText("冻结积分："+mPointInfo.getHold_points());
            // An empty or null expired-points value is shown as "0" after the label. For example,
            // a value of "" displays the label followed by 0.
            tvExpiredPoints.setText("即将过期积分："+(TextUtils.isEmpty(mPointInfo.getExpired_points())?"0":mPointInfo.getExpired_points()));
        }
    }

    private void getMemberPoint(){
        // Makes no request when there is no member or no member number. The three text views then
        // keep whatever the layout gives them.
        if(memberinfoBean!=null && !TextUtils.isEmpty(memberinfoBean.member_no)){
            ServiceManger.getInstance().getMemberPoint(memberinfoBean.member_no, new BaseRequestCallback<PointInfoResponse>() {
                @Override
                public void onSuccess(PointInfoResponse response) {
                    // Any other state code, or a null data object, is ignored without a message,
                    // and the previous values stay on screen.
                    if(response.getState_code() == 200 && response.getData()!=null){
                        mPointInfo = response.getData();
                        refreshView();
                    }
                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_detail;
    }
}
