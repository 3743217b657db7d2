/*
 * Shows two coupon-history pages, each a NewCouponHistoryFragment, in a ViewPager, and keeps two
 * tab headers in step with the current page. A header is a text view, which is marked selected,
 * and an underline, which is shown or hidden. onCreate binds the views and sets up the title bar,
 * then initViewPager builds the fragments, the adapter and the page listener, and opens page 0. A
 * tab click goes through onClick, which moves the pager. The page listener then tells the matching
 * fragment to show its data and closes the loading dialog. The fragment list is shared with the
 * inner adapter, so it must be filled before the adapter is set.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.fragment.NewCouponHistoryFragment;

import java.util.ArrayList;

public class NewCouponHistoryActivity extends BaseActivity {


    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.ll_tab1)
    LinearLayout ll_tab1;
    @BindView(R.id.tx_tab1)
    TextView tx_tab1;
    @BindView(R.id.ll_tab2)
    LinearLayout ll_tab2;
    @BindView(R.id.tx_tab2)
    TextView tx_tab2;
    @BindView(R.id.line_tab1)
    View line_tab1;
    @BindView(R.id.line_tab2)
    View line_tab2;

    /**
     * Backing list for MyPagerAdapter. Index 0 holds the type-1 fragment and index 1 the type-2
     * fragment, which matches the positions used in onPageSelected and onClick.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Kept beside the list so the page listener can call showThisPage without casting list
     * entries.
     */
    private NewCouponHistoryFragment fragment1,fragment2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initTitleViews();
        initBackButton();
        setBarTitle("优惠券");
        // The title button is hidden, so its "完成" text and its finish listener have no effect
        // unless something makes it visible.
        title_iv_1.setVisibility(View.GONE);
        title_iv_1.setText("完成");
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initViewPager();
    }

    private void initViewPager() {

        // Each fragment gets its own Bundle with a different "type" value: 1 for the first page
        // and 2 for the second.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);

        fragment1 = NewCouponHistoryFragment.getInstance(bundle1);
        fragment2 = NewCouponHistoryFragment.getInstance(bundle2);

        // The order of these adds sets the page order. The adds must come before setAdapter
        // because getCount reads the list size.
        mFragments.add(fragment1);
        mFragments.add(fragment2);
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Brings the headers in line with the new page. Any position other than 0 or 1
                // falls to default and only closes the dialog.
                switch (position) {
                    case 0:
                        tx_tab1.setSelected(true);
                        tx_tab2.setSelected(false);
                        fragment1.showThisPage();
                        line_tab1.setVisibility(View.VISIBLE);
                        line_tab2.setVisibility(View.GONE);
                        break;
                    case 1:
                        tx_tab1.setSelected(false);
                        tx_tab2.setSelected(true);
                        fragment2.showThisPage();
                        line_tab1.setVisibility(View.GONE);
                        line_tab2.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
                // Runs on every page selection, from a swipe or from a tab click, so the loading
                // dialog is closed once a page is selected.
                dismissProgressDialog();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The loading dialog is shown before the first page is asked for its data. Page 0 is then
        // loaded by calling fragment1.showThisPage directly rather than through the listener.
        showProgressDialog(R.string.loading);
        mViewPager.setCurrentItem(0);
        fragment1.showThisPage();
        tx_tab1.setSelected(true);
        tx_tab2.setSelected(false);

        // The activity itself is the click listener, so taps on either tab arrive in onClick
        // below.
        ll_tab1.setOnClickListener(this);
        ll_tab2.setOnClickListener(this);

        line_tab1.setVisibility(View.VISIBLE);
        line_tab2.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Lets BaseActivity handle the click first, before the tab ids are checked here.
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.ll_tab1:
                // Only the text selection is set here. The underline changes in onPageSelected
                // when the page actually changes.
                mViewPager.setCurrentItem(0);
                tx_tab1.setSelected(true);
                tx_tab2.setSelected(false);
                break;
            case R.id.ll_tab2:
                mViewPager.setCurrentItem(1);
                tx_tab1.setSelected(false);
                tx_tab2.setSelected(true);
                break;
            default:
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_coupon_history_layout;
    }

    /**
     * Hands out the pre-built fragments from mFragments by position. getPageTitle simply defers to
     * the superclass.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return super.getPageTitle(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
