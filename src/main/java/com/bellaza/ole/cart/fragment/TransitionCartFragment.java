/*
 * Hosts three cart fragments in a CustomScrollViewPager and switches between them with three tab
 * TextViews mapped to pages 0, 1 and 2. onCreateView binds the views and then runs initVariables,
 * initViews and initData in that order; the adapter reads the fragments list, so the list must
 * exist before initViews. The toolbar subtitle toggles an edit mode that is pushed to every child
 * through the StateController interface. A main-thread EventBus handler swaps the location layouts
 * based on the application's address flag. The adapter writes back whichever fragment instances
 * the FragmentManager actually returns, so later edit-mode calls reach the pages on screen.
 */
package com.bellaza.ole.cart.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellaza.ole.BaseApplication;
import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.cart.activity.CartActivity;
import com.bellaza.ole.cart.interfaces.StateController;
import com.bellaza.ole.login.activity.LoginActivity;
import com.bellaza.ole.personalcenter.activity.EditGoodsAddressActivity;
import com.bellaza.ole.personalcenter.tools.MemberUtils;
import com.bellaza.ole.view.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A simple {@link Fragment} subclass.
 */
public class TransitionCartFragment extends OleBaseFragment {


    /**
     * The selected tab is shown by disabling it; a disabled TextView does not fire its click
     * listener, so clicking the current tab again does nothing.
     */
    @BindView(R.id.tv_ole)
    TextView tvOle;
    @BindView(R.id.tv_merchant)
    TextView tvMerchant;
    @BindView(R.id.tv_pre_sale)
    TextView tvPreSale;
    @BindView(R.id.toolbarSubtitle)
    TextView toolbarSubtitle;
    @BindView(R.id.view_pager)
    CustomScrollViewPager viewPager;
    /**
     * The list index equals the pager position: 0 is OldThreeCartFragment, 1 is CartFragment and 2
     * is PresaleCartFragment.
     */
    private List<OleBaseFragment> fragments;
    /**
     * Starts false, so the first subtitle click enters edit mode.
     */
    private boolean isEditStatus = false;


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.location_fail_layout)
    LinearLayout location_fail_layout;
    @BindView(R.id.location_success_layout)
    LinearLayout location_success_layout;
    @BindView(R.id.add_address_btn)
    TextView add_address_btn;

    public static TransitionCartFragment newInstance() {
        TransitionCartFragment fragment = new TransitionCartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public TransitionCartFragment() {
        // Required empty public constructor
    }


    /**
     * 初始化变量
     */
    private void initVariables() {
        // The insertion order fixes the page numbers that onViewClicked passes to setCurrentItem.
        fragments = new ArrayList<>();
        fragments.add(OldThreeCartFragment.newInstance());
        fragments.add(CartFragment.newInstance());
        fragments.add(PresaleCartFragment.newInstance());
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        viewPager.setNoScroll(true);
        // With three fragments the limit is 2, so every page stays attached and no page is
        // destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        // The adapter reads fragments on each call, so this line must run after initVariables.
        viewPager.setAdapter(new MyAdapter(getFragmentManager()));
        // Inside CartActivity the navigation icon is a back button that finishes the activity;
        // elsewhere a different drawable is set and no listener is attached.
        if (mContext instanceof CartActivity) {
            toolBar.setNavigationIcon(R.drawable.navigation_back_button_selector);
            toolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.finish();
                }
            });
        } else {
            toolBar.setNavigationIcon(R.drawable.bg_ffffff_circle);
        }
        //默认选中ole购物车
        showOleCart();
        // false switches the page without the scroll animation, matching the tab styling applied
        // just above.
        viewPager.setCurrentItem(0, false);

    }

    /**
     * 初始化数据
     */
    private void initData() {

        //查询是否自提地址
        BaseApplication.getInstance().fetchAddressFlag();
        // Logged-in users go to address editing and others go to login; both intents carry
        // "param0" set to true.
        add_address_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MemberUtils.isLogin()) {
                    startActivity(new Intent(mContext, EditGoodsAddressActivity.class)
                            .putExtra("param0", true));
                } else {
                    startActivity(new Intent(mContext, LoginActivity.class)
                            .putExtra("param0", true));
                }
            }
        });
    }

    /**
     * Reacts to only the one tag; the boolean from fetchAddressFlag decides which of the two
     * location layouts is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(String tag){
        if("event_enter_shop_success".equals(tag)){
                //查询是否自提地址
                if(BaseApplication.getInstance().fetchAddressFlag()){
                    location_fail_layout.setVisibility(View.GONE);
                    location_success_layout.setVisibility(View.VISIBLE);
                }else{
                    location_fail_layout.setVisibility(View.VISIBLE);
                    location_success_layout.setVisibility(View.GONE);
                }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means layout params on the root element are not applied
        // against the container.
        View  view = inflater.inflate(getLayoutId(), null);
        // Binding has to come before the init methods because each of them uses the bound view
        // fields.
        ButterKnife.bind(this,view);

        initVariables();
        initViews();
        initData();

        return view;
    }

    /**
     * Casts every child to StateController, so each fragment in the list must implement it or a
     * ClassCastException is thrown.
     */
    private void showEditStatus() {
        for (OleBaseFragment fragment : fragments) {
            ((StateController) fragment).showEditStatus();
        }
    }

    private void shodDefault() {
        for (OleBaseFragment fragment : fragments) {
            ((StateController) fragment).shodDefault();
        }
    }

    @OnClick({R.id.tv_ole, R.id.tv_merchant, R.id.tv_pre_sale, R.id.toolbarSubtitle})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_ole:
                showOleCart();
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.tv_merchant:
                showMerchantCart();
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.tv_pre_sale:
                showPreSaleCart();
                viewPager.setCurrentItem(2, false);
                break;
            case R.id.toolbarSubtitle:
                // The label shows the action that ends the current mode: "完成" while editing and
                // "编辑" otherwise, and every child is switched to match.
                isEditStatus = !isEditStatus;
                if (isEditStatus) {
                    toolbarSubtitle.setText("完成");
                    showEditStatus();
                } else {
                    toolbarSubtitle.setText("编辑");
                    shodDefault();
                }
                break;
        }
    }

    /**
     * Selected tab: disabled, 17dp, bold. The other two tabs: enabled, 15dp, normal.
     */
    private void showOleCart() {
        tvOle.setEnabled(false);
        tvMerchant.setEnabled(true);
        tvPreSale.setEnabled(true);
        tvOle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvMerchant.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvPreSale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvOle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMerchant.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPreSale.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

    }

    /**
     * Same styling pattern as showOleCart, with the merchant tab as the selected one.
     */
    private void showMerchantCart() {
        tvOle.setEnabled(true);
        tvMerchant.setEnabled(false);
        tvPreSale.setEnabled(true);
        tvOle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvMerchant.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvPreSale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvMerchant.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvOle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvPreSale.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    /**
     * Same styling pattern, with the pre-sale tab as the selected one.
     */
    private void showPreSaleCart() {
        tvOle.setEnabled(true);
        tvMerchant.setEnabled(true);
        tvPreSale.setEnabled(false);
        tvOle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvMerchant.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvPreSale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvPreSale.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvMerchant.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvOle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    protected int getLayoutId() {
        return R.layout.fragment_transition_cart;
    }

    /**
     * No work happens on visibility changes; the children refresh themselves.
     */
    @Override
    public void onUserVisible() {

    }

    @Override
    public void onUserInvisible() {

    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // When state is restored, super may return a fragment that the FragmentManager already
            // holds instead of the one from getItem. Storing it back keeps the showEditStatus and
            // shodDefault calls aimed at the live instance.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, (OleBaseFragment) fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // Always 3 once initVariables has run.
            return fragments.size();
        }
    }

}
