/*
 * Activity whose only job is hosting the cart screen: on creation it puts a new
 * TransitionCartFragment into the fg_content container of its layout.
 */
package com.bellaza.ole.cart.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.base.fragment.OleBaseFragment;
import com.bellaza.ole.cart.fragment.TransitionCartFragment;

public class CartActivity extends BaseActivity {
    /**
     * 购物车fragment
     */
    private OleBaseFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        fragment = TransitionCartFragment.newInstance();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // replace rather than add, so on recreation a fragment restored into fg_content is swapped
        // for the new one instead of being stacked with it.
        fragmentTransaction.replace(R.id.fg_content, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cart_layout;
    }
}
