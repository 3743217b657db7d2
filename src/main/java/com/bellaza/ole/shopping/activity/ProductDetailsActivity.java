package com.bellaza.ole.shopping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bellaza.ole.R;
import com.bellaza.ole.base.activity.BaseActivity;
import com.bellaza.ole.shopping.fragment.GoodInfoFragment;
import com.bellaza.ole.shopping.fragment.PageFragment;
import com.bellaza.ole.shopping.ui.VerticalSlide;

/**
 * A product (extra "productId") as a two-page vertical slide: GoodInfoFragment holds the product's
 * main page above and its picture-and-text details below. The details are loaded when the lower
 * page is first slid into view.
 */
public class ProductDetailsActivity extends BaseActivity implements VerticalSlide.OnShowNextPageListener {

    private String productId;

    @Override
    protected int getLayoutId() {
        // A plain page with one fragment container, fg_content.
        return R.layout.activity_cart_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productId = getIntent().getStringExtra("productId");
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fg_content, GoodInfoFragment.newInstance(productId))
                    .commitAllowingStateLoss();
        }
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public void onShowNextPage() {
        Fragment goodInfo = getSupportFragmentManager().findFragmentById(R.id.fg_content);
        if (goodInfo == null) {
            return;
        }
        Fragment lowerPage = goodInfo.getChildFragmentManager().findFragmentById(R.id.second_content);
        if (lowerPage instanceof PageFragment) {
            ((PageFragment) lowerPage).showPage(productId);
        }
    }
}
