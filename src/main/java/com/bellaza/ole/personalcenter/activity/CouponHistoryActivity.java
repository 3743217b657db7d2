/*
 * Shows coupon history as three ViewPager pages, each a CouponHistoryFragment built with the
 * argument "1", "2" or "3", and uses a RadioGroup as the tabs. Two listeners keep the widgets in
 * step: checking a radio button selects the page at the matching index, and swiping to a page
 * checks the matching button. The mapping is fixed at indexes 0 to 2 in both switches and in the
 * order of the fragment list, so adding a tab means changing all three places together.
 */
package com.bellaza.ole.personalcenter.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.databinding.ActivityCouponHistoryBinding;
import com.bellaza.ole.personalcenter.fragment.CouponHistoryFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponHistoryActivity extends BaseAppCompatActivity<ActivityCouponHistoryBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_history;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        // Radio button ids map to page indexes 0, 1 and 2; any other id is ignored.
        mViewDataBinding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radioButton01:
                        mViewDataBinding.viewPager.setCurrentItem(0);
                        break;
                    case R.id.radioButton02:
                        mViewDataBinding.viewPager.setCurrentItem(1);
                        break;
                    case R.id.radioButton03:
                        mViewDataBinding.viewPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });

        // The order in which fragments are added defines the page indexes, so position 1 is the
        // fragment built with "2" and pairs with radioButton02.
        List<Fragment> mFragments = new ArrayList<>();
        CouponHistoryFragment mAll = CouponHistoryFragment.getInstance("1");
        CouponHistoryFragment mPre = CouponHistoryFragment.getInstance("2");
        CouponHistoryFragment mLose = CouponHistoryFragment.getInstance("3");
        mFragments.add(mAll);
        mFragments.add(mPre);
        mFragments.add(mLose);

        // All three fragments are created up front and handed to the adapter, which serves them by
        // position.
        mViewDataBinding.viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), mFragments));
        mViewDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button also triggers the radio listener above, which asks the pager
                // for the page that is already shown.
                switch (position) {
                    case 0:
                        mViewDataBinding.radioGroup.check(R.id.radioButton01);
                        break;
                    case 1:
                        mViewDataBinding.radioGroup.check(R.id.radioButton02);
                        break;
                    case 2:
                        mViewDataBinding.radioGroup.check(R.id.radioButton03);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * Serves fragments straight from the list it is given, so getCount equals the list size, here
     * 3. FragmentPagerAdapter identifies pages by position, so the list must keep its order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
            super(fm);
            this.mFragments = mFragments;
        }


        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }
}
