/*
 * Shows the coupon list fragment and lets the toolbar subtitle switch between a normal mode and a
 * giving mode. In giving mode a give button appears and the more-coupons row hides. The fragment
 * reports through showState and resetText, while the activity sends title clicks and give presses
 * back to it. Activity results are also passed to UMShareAPI.
 */
package com.bellaza.ole.personalcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseAppCompatActivity;
import com.bellaza.ole.databinding.ActivityCouponBinding;
import com.bellaza.ole.personalcenter.fragment.CouponHistoryFragment;
import com.umeng.socialize.UMShareAPI;

/**
 * 向朋友转赠优惠券
 */

public class CouponActivity extends BaseAppCompatActivity<ActivityCouponBinding> implements CouponHistoryFragment.ShowStateInterface {
    /**
     * Assigned only at the end of initView, after the listeners that use it are set, which is why
     * they null-check it.
     */
    private CouponHistoryFragment fragment;
    /**
     * True while giving mode is shown: the subtitle reads "完成", the give button is visible and the
     * more-coupons row is hidden.
     */
    private boolean isGiving = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        // The subtitle starts hidden; it becomes visible only when the fragment calls
        // showState(true).
        mViewDataBinding.title.toolbarSubtitle.setVisibility(View.GONE);
        mViewDataBinding.title.toolbarSubtitle.setText("转赠优惠券");
        mViewDataBinding.title.toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewDataBinding.discountCouponMoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CouponHistoryActivity.class));
            }
        });

        mViewDataBinding.title.toolbarSubtitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is told of every toggle. The branch then reads the old flag: for
                // example, false sets "完成", shows the give button and hides the more row.
                if (fragment != null) {
                    fragment.onTitleClick();
                }
                if (isGiving) {
                    mViewDataBinding.title.toolbarSubtitle.setText("转赠优惠券");
                    mViewDataBinding.btGive.setVisibility(View.GONE);
                    mViewDataBinding.discountCouponMoreLayout.setVisibility(View.VISIBLE);
                } else {
                    mViewDataBinding.title.toolbarSubtitle.setText("完成");
                    mViewDataBinding.btGive.setVisibility(View.VISIBLE);
                    mViewDataBinding.discountCouponMoreLayout.setVisibility(View.GONE);
                }
                // The flip comes last because the branch above depends on the previous value.
                isGiving = !isGiving;
            }
        });
        mViewDataBinding.btGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fragment != null) {
                    // The button is only visible in giving mode, and the share itself is left to
                    // the fragment.
                    fragment.shareCoupon();
                }
            }
        });

        // The callback is registered before the commit so the fragment's showState and resetText
        // calls reach this activity.
        fragment = CouponHistoryFragment.getInstance("0");
        fragment.setShowStateInterface(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
    }


    @Override
    public void showState(boolean showEdit) {
        mViewDataBinding.title.toolbarSubtitle.setVisibility(showEdit ? View.VISIBLE : View.GONE);
    }

    @Override
    public void resetText(boolean is) {
        // Sets the mode outright rather than toggling it, so isGiving stays in step when the
        // fragment changes mode itself.
        if (!is) {
            mViewDataBinding.title.toolbarSubtitle.setText("转赠优惠券");
            mViewDataBinding.btGive.setVisibility(View.GONE);
            mViewDataBinding.discountCouponMoreLayout.setVisibility(View.VISIBLE);
        } else {
            mViewDataBinding.title.toolbarSubtitle.setText("完成");
            mViewDataBinding.btGive.setVisibility(View.VISIBLE);
            mViewDataBinding.discountCouponMoreLayout.setVisibility(View.GONE);
        }
        isGiving = is;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // UMShareAPI receives the result first, so share flows started from here get their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
