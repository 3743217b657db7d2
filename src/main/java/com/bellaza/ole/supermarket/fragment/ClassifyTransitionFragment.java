/*
 * Holds two category content fragments in a pager and switches between them with two header text
 * views. The fragment list is built once, so it survives view recreation, and it is shared by the
 * pager adapter and the setCurrentBean overloads, which route a bean to index 0 or 1 by its type.
 * A header click restyles both headers, tells the host activity (which is cast to
 * ClassifyListActivity) which category is shown, and then jumps to the page without animation.
 */
package com.bellaza.ole.supermarket.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.merchant.model.CategoryItemBean;
import com.bellaza.ole.supermarket.activity.ClassifyListActivity;
import com.bellaza.ole.supermarket.model.ClassifyItemBean;
import com.bellaza.ole.view.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTransitionFragment extends OleBaseFragment {

    @BindView(R.id.tv_ole)
    TextView tvOle;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;

    /**
     * Index 0 is a ClassifyContentFragment and index 1 a ClassifyContentMerchantFragment; the
     * casts in setCurrentBean depend on this order.
     */
    private List<OleBaseFragment> fragments;

    public static ClassifyTransitionFragment newInstance() {
        ClassifyTransitionFragment fragment = new ClassifyTransitionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind fills the bound fields and the click handler. initVariables must run
        // before initViews, because the pager adapter reads the fragment list.
        View view = inflater.inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initVariables();
        initViews();
        initData();
        return view;
    }

    private void initVariables () {
        // When the view is recreated, the existing child fragments are kept instead of new ones
        // being created.
        if (fragments != null) {
            return;
        }
        fragments = new ArrayList<>();

        Bundle bundle = new Bundle();
        bundle.putString("storeId", "");
        fragments.add(ClassifyContentFragment.getInstance());
        fragments.add(ClassifyContentMerchantFragment.getInstance(bundle));
    }

    private void initViews () {
        viewPager.setNoScroll(true);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new MyAdapter(getChildFragmentManager()));
    }

    /**
     * Makes the first header bold to match the pager's starting page 0; text sizes stay as set in
     * the layout until the first click.
     */
    private void initData() {
        tvOle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMerchant.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @OnClick({R.id.tv_ole, R.id.tv_merchant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ole:
                showOle();
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.tv_merchant:
                showMerchant();
                viewPager.setCurrentItem(1, false);
                break;
        }
    }

    /**
     * Disables the active header, so a disabled view takes no clicks and the shown tab cannot be
     * clicked again; the other header is enabled again.
     */
    private void showOle () {
        tvOle.setEnabled(false);
        tvMerchant.setEnabled(true);
        tvOle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvOle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMerchant.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvMerchant.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        ((ClassifyListActivity) getActivity()).showSelfCategory();
    }

    private void showMerchant () {
        tvOle.setEnabled(true);
        tvMerchant.setEnabled(false);
        tvOle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvMerchant.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvMerchant.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvOle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ((ClassifyListActivity) getActivity()).showMerchantCategory();
    }

    /**
     * The two overloads are told apart by bean type: a ClassifyItemBean goes to page 0 and a
     * CategoryItemBean goes to page 1.
     */
    public void setCurrentBean (ClassifyItemBean bean) {
        ClassifyContentFragment fragment = (ClassifyContentFragment) fragments.get(0);
        fragment.setCurrentBean(bean);
    }

    public void setCurrentBean (CategoryItemBean bean) {
        ClassifyContentMerchantFragment fragment = (ClassifyContentMerchantFragment) fragments.get(1);
        fragment.setCurrentBean(bean);
    }

    protected int getLayoutId() {
        return R.layout.fragment_transition_category;
    }

    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    /**
     * Reads the shared fragment list, so the pager has exactly as many pages as that list has
     * entries.
     */
    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
