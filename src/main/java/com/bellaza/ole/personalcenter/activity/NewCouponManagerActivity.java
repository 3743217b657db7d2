/*
 * Shows three coupon pages in a ViewPager: CouponCanUserFragment at position 0,
 * CouponGetedFragment at 1 and CouponGivedFragment at 2. Three tab headers track the current page,
 * each through a text view's selected state and an underline image. A history row opens
 * NewCouponHistoryActivity. initViewPager builds the fragments, the adapter and the page listener
 * and opens page 0. onClick handles tab and history taps. The page listener tells the matching
 * fragment to show its data and closes the loading dialog. The fragment fields, mFragments and the
 * tab indexes must all agree on position.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.personalcenter.fragment.CouponCanUserFragment;
import com.bellaza.ole.personalcenter.fragment.CouponGetedFragment;
import com.bellaza.ole.personalcenter.fragment.CouponGivedFragment;

import java.util.ArrayList;

public class NewCouponManagerActivity extends BaseActivity {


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
    @BindView(R.id.ll_tab3)
    LinearLayout ll_tab3;
    @BindView(R.id.tx_tab3)
    TextView tx_tab3;
    /**
     * A tap on this row opens NewCouponHistoryActivity through onClick.
     */
    @BindView(R.id.rl_history)
    RelativeLayout rl_history;
    /**
     * The lines1 to lines3 underline images sit under tabs 1 to 3. The code keeps exactly one of
     * them visible.
     */
    @BindView(R.id.lines1)
    ImageView lines1;
    @BindView(R.id.lines2)
    ImageView lines2;
    @BindView(R.id.lines3)
    ImageView lines3;


    /**
     * Backing list for MyPagerAdapter. Its order, not the order of the field declarations, decides
     * which fragment each position shows.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    private CouponCanUserFragment canUserFragment;

    private CouponGivedFragment givedFragment;
    private CouponGetedFragment getedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initTitleViews();
        initBackButton();
        setBarTitle("优惠券");
        // The title button is hidden. If it is made visible, its listener opens
        // CouponGivingActivity.
        title_iv_1.setVisibility(View.GONE);
        title_iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewCouponManagerActivity.this,CouponGivingActivity.class));
            }
        });

        initViewPager();
    }

    private void initViewPager() {
        canUserFragment = CouponCanUserFragment.getInstance();
        givedFragment = CouponGivedFragment.getInstance();
        getedFragment = CouponGetedFragment.getInstance();

        // getedFragment is added before givedFragment, so position 1 is the geted page and
        // position 2 the gived page. The cases in onPageSelected and the setCurrentItem indexes in
        // onClick depend on this order.
        mFragments.add(canUserFragment);
        mFragments.add(getedFragment);
        mFragments.add(givedFragment);

        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Each case shows one underline, selects one tab text and asks the fragment at
                // that same position to show its data. For example, position 2 shows lines3,
                // selects tx_tab3 and calls givedFragment.showThisPage.
                switch (position) {
                    case 0:
                        lines1.setVisibility(View.VISIBLE);
                        lines2.setVisibility(View.GONE);
                        lines3.setVisibility(View.GONE);
                        tx_tab1.setSelected(true);
                        tx_tab2.setSelected(false);
                        tx_tab3.setSelected(false);
                        canUserFragment.showThisPage();
                        break;
                    case 1:
                        lines2.setVisibility(View.VISIBLE);
                        lines1.setVisibility(View.GONE);
                        lines3.setVisibility(View.GONE);
                        tx_tab1.setSelected(false);
                        tx_tab2.setSelected(true);
                        tx_tab3.setSelected(false);
                        getedFragment.showThisPage();
                        break;
                    case 2:
                        lines3.setVisibility(View.VISIBLE);
                        lines1.setVisibility(View.GONE);
                        lines2.setVisibility(View.GONE);
                        tx_tab1.setSelected(false);
                        tx_tab2.setSelected(false);
                        tx_tab3.setSelected(true);
                        givedFragment.showThisPage();
                        break;
                    default:
                        break;
                }
                // Runs after any selection, including positions outside 0 to 2, so the loading
                // dialog is closed whenever a page is selected.
                dismissProgressDialog();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Page 0 is loaded by calling canUserFragment.showThisPage directly rather than through
        // the listener. Its header state is set by hand just below.
        mViewPager.setCurrentItem(0);
        showProgressDialog(R.string.loading);
        canUserFragment.showThisPage();
        tx_tab1.setSelected(true);
        tx_tab2.setSelected(false);
        tx_tab3.setSelected(false);

        ll_tab1.setOnClickListener(this);
        ll_tab2.setOnClickListener(this);
        ll_tab3.setOnClickListener(this);
        // The history row shares the same onClick dispatch as the three tabs.
        rl_history.setOnClickListener(this);

        lines1.setVisibility(View.VISIBLE);
        lines2.setVisibility(View.GONE);
        lines3.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Unlike the history screen, each tab case here sets the underline as well as the text, so
        // the header changes at once. onPageSelected sets the same state again when the page
        // changes.
        switch (id) {
            case R.id.ll_tab1:
                mViewPager.setCurrentItem(0);
                tx_tab1.setSelected(true);
                tx_tab2.setSelected(false);
                tx_tab3.setSelected(false);

                lines1.setVisibility(View.VISIBLE);
                lines2.setVisibility(View.GONE);
                lines3.setVisibility(View.GONE);
                break;
            case R.id.ll_tab2:
                mViewPager.setCurrentItem(1);
                tx_tab1.setSelected(false);
                tx_tab2.setSelected(true);
                tx_tab3.setSelected(false);

                lines2.setVisibility(View.VISIBLE);
                lines1.setVisibility(View.GONE);
                lines3.setVisibility(View.GONE);
                break;
            case R.id.ll_tab3:
                mViewPager.setCurrentItem(2);
                tx_tab1.setSelected(false);
                tx_tab2.setSelected(false);
                tx_tab3.setSelected(true);

                lines3.setVisibility(View.VISIBLE);
                lines2.setVisibility(View.GONE);
                lines1.setVisibility(View.GONE);
                break;
            // This case has no break and falls into default, which does nothing more, so the only
            // effect is opening the history screen.
            case R.id.rl_history:
                startActivity(new Intent(this,NewCouponHistoryActivity.class));
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_coupon_manager_layout;
    }

    /**
     * Serves fragments from mFragments by position, so the page count follows the list size, which
     * is 3 here. getPageTitle simply defers to the superclass.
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
