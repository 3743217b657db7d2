/*
 * Sets up a product page with two stacked child fragments inside a vertical slide layout. The
 * slide layout's next-page listener is the host activity. newInstance stores the product id in the
 * arguments under "param0".
 */
package com.bellaza.ole.shopping.fragment;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.fragment.BaseFragment;
import com.bellaza.ole.databinding.FragmentGoodInfoBinding;
import com.bellaza.ole.shopping.activity.ProductDetailsActivity;

public class GoodInfoFragment extends BaseFragment<FragmentGoodInfoBinding> {

    public static GoodInfoFragment newInstance(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("param0", productId);
        GoodInfoFragment fragment = new GoodInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_good_info;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

        // The host must be a ProductDetailsActivity, or this cast throws ClassCastException.
        ProductDetailsActivity productDetailsActivity = (ProductDetailsActivity) mContext;
        mViewDataBinding.verticalSlide.setOnShowNextPageListener(productDetailsActivity);
    }

    @TargetApi(23)
    private void initView() {
        InfoPageFragment infoPageFragment = new InfoPageFragment();
        PageFragment pageFragment = PageFragment.newInstance(2);
        // commitAllowingStateLoss avoids an exception if the state was already saved, but the
        // replacement can then be lost when the state is restored.
        getChildFragmentManager().beginTransaction().replace(R.id.first_content, infoPageFragment).commitAllowingStateLoss();
        getChildFragmentManager().beginTransaction().replace(R.id.second_content, pageFragment).commitAllowingStateLoss();
    }

}
