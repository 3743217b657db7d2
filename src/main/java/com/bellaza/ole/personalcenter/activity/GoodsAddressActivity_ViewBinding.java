/*
 * Looks up the activity's list, empty-state text, title container and add button by id, and routes
 * clicks on the add button, back layout and cancel icon to the activity's single onViewClicked
 * handler. The constructor does all lookups and listener wiring at once; unbind reverses it by
 * nulling the fields and detaching the listeners. A required view missing from the layout makes
 * construction throw, and unbind may succeed only once per instance.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.sdk.slidelistview.SlideListView;

public class GoodsAddressActivity_ViewBinding implements Unbinder {
    private GoodsAddressActivity target;

    private View view2131298946;
    private View view2131296365;
    private View view2131297650;

    @UiThread
    public GoodsAddressActivity_ViewBinding(GoodsAddressActivity target) {
        // Uses the window's decor view as the search root, so ids are resolved across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsAddressActivity_ViewBinding(final GoodsAddressActivity target, View source) {
        this.target = target;

        View view;
        target.mSlideListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mSlideListView'", SlideListView.class);
        target.non_tv = Utils.findRequiredViewAsType(source, R.id.non_tv, "field 'non_tv'", TextView.class);
        target.rlTitleContainer = Utils.findRequiredViewAsType(source, R.id.rl_title_container, "field 'rlTitleContainer'", RelativeLayout.class);
        // The add button is looked up once and used both to fill the field and to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", TextView.class);
        view2131296365 = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The back layout and cancel icon only get click handling; no field on the activity refers
        // to them.
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
        view2131298946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_cancel, "method 'onViewClicked'");
        view2131297650 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsAddressActivity target = this.target;
        // Nulling target right after this check makes any second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSlideListView = null;
        target.non_tv = null;
        target.rlTitleContainer = null;
        target.addBtn = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131298946.setOnClickListener(null);
        view2131298946 = null;
        view2131297650.setOnClickListener(null);
        view2131297650 = null;
    }
}
