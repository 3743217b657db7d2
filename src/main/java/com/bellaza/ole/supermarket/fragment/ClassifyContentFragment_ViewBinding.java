/*
 * Uses Butter Knife to bind four views from the fragment's layout, by id, onto the fragment's
 * fields: the RecyclerView list, the pull-to-refresh container, the select area and the flexbox
 * layout. The constructor fills these fields, and unbind sets them back to null, once only.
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

public class ClassifyContentFragment_ViewBinding implements Unbinder {
    private ClassifyContentFragment target;

    /**
     * Every lookup is required: if an id is missing or its view has another type, Butter Knife's
     * Utils throws an error naming the quoted field.
     */
    @UiThread
    public ClassifyContentFragment_ViewBinding(ClassifyContentFragment target, View source) {
        this.target = target;

        target.ry_classify_content_list = Utils.findRequiredViewAsType(source, R.id.ry_classify_content_list, "field 'ry_classify_content_list'", RecyclerView.class);
        target.common_item_layout = Utils.findRequiredViewAsType(source, R.id.common_item_layout, "field 'common_item_layout'", PullToRefreshLayout.class);
        target.rl_select_area = Utils.findRequiredViewAsType(source, R.id.rl_select_area, "field 'rl_select_area'", RelativeLayout.class);
        target.flx_classify = Utils.findRequiredViewAsType(source, R.id.flx_classify, "field 'flx_classify'", FlexboxLayout.class);
    }

    /**
     * The target is read once and nulled before the fields are cleared, so a second unbind throws
     * IllegalStateException instead of running again; the fragment must not touch these fields
     * after unbinding.
     */
    @Override
    @CallSuper
    public void unbind() {
        ClassifyContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ry_classify_content_list = null;
        target.common_item_layout = null;
        target.rl_select_area = null;
        target.flx_classify = null;
    }
}
