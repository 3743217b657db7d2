/*
 * Binds the fragment's four annotated view fields to views in the inflated layout, and clears them
 * again on unbind. The constructor fills the fields; unbind sets them back to null.
 */
package com.bellaza.ole.supermarket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.google.android.flexbox.FlexboxLayout;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * 分类界面，商家列表Fragment 的 ViewBinding
 */

public class ClassifyContentMerchantFragment_ViewBinding implements Unbinder {
    private ClassifyContentMerchantFragment target;

    @UiThread
    public ClassifyContentMerchantFragment_ViewBinding(ClassifyContentMerchantFragment target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing from the layout or the view is not of the
        // expected type. The string names the field in that error.
        target.ry_classify_content_list = Utils.findRequiredViewAsType(source, R.id.ry_classify_content_list, "field 'ry_classify_content_list'", RecyclerView.class);
        target.common_item_layout = Utils.findRequiredViewAsType(source, R.id.common_item_layout, "field 'common_item_layout'", PullToRefreshLayout.class);
        target.rl_select_area = Utils.findRequiredViewAsType(source, R.id.rl_select_area, "field 'rl_select_area'", RelativeLayout.class);
        target.flx_classify = Utils.findRequiredViewAsType(source, R.id.flx_classify, "field 'flx_classify'", FlexboxLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ClassifyContentMerchantFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ry_classify_content_list = null;
        target.common_item_layout = null;
        target.rl_select_area = null;
        target.flx_classify = null;
    }
}
