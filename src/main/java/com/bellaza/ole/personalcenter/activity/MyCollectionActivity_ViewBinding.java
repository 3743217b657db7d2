/*
 * Binds the views of a MyCollectionActivity layout to the activity's fields and sends clicks on
 * six of those views to its onTabClick method, using ButterKnife's Utils helpers. The constructor
 * looks up each view by id in the source view and stores it on the activity. It also keeps each
 * clickable view in a field of its own, so that unbind can detach the listener later. unbind
 * clears the activity's fields and those listeners, and may succeed only once per binding.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
    /**
     * This field also marks whether the binding is still active: unbind sets it to null, and a
     * second unbind call then throws.
     */
    private MyCollectionActivity target;
    /**
     * Each of these view fields holds a view that received a click listener, so unbind can remove
     * that listener without looking the view up again.
     */
    private View view2131296801;
    private View view2131296802;
    private View view2131296803;
    private View view2131296468;
    private View view2131296477;
    private View view2131298950;

    @UiThread
    public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
        // The search starts at the window's decor view, so the activity's layout must already be
        // set; otherwise each required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
        this.target = target;

        View view;
        // The view is found first, then cast to TextView; the description string names the field
        // and the method, and Utils uses it in its error when the view is missing or has the wrong
        // type.
        view = Utils.findRequiredView(source, R.id.collection_tab1_txt, "field 'collection_tab1_txt' and method 'onTabClick'");
        target.collection_tab1_txt = Utils.castView(view, R.id.collection_tab1_txt, "field 'collection_tab1_txt'", TextView.class);
        view2131296801 = view;
        // ButterKnife's debouncing listener suppresses a rapid repeat click, so a double tap
        // reaches onTabClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_tab2_txt, "field 'collection_tab2_txt' and method 'onTabClick'");
        target.collection_tab2_txt = Utils.castView(view, R.id.collection_tab2_txt, "field 'collection_tab2_txt'", TextView.class);
        view2131296802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.collection_tab3_txt, "field 'collection_tab3_txt' and method 'onTabClick'");
        target.collection_tab3_txt = Utils.castView(view, R.id.collection_tab3_txt, "field 'collection_tab3_txt'", TextView.class);
        view2131296803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });
        // These views get no listener, so a single lookup-and-cast call is enough and no extra
        // field keeps them.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.ll_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'll_list'", LinearLayout.class);
        target.select_list = Utils.findRequiredViewAsType(source, R.id.select_list, "field 'select_list'", RecyclerView.class);
        target.im_select = Utils.findRequiredViewAsType(source, R.id.im_select, "field 'im_select'", ImageView.class);
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        // The cancel and delete buttons share onTabClick with the tabs, so that method must tell
        // them apart by the clicked view's id.
        view = Utils.findRequiredView(source, R.id.bt_cancle, "field 'bt_cancle' and method 'onTabClick'");
        target.bt_cancle = Utils.castView(view, R.id.bt_cancle, "field 'bt_cancle'", TextView.class);
        view2131296468 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'bt_delete' and method 'onTabClick'");
        target.bt_delete = Utils.castView(view, R.id.bt_delete, "field 'bt_delete'", TextView.class);
        view2131296477 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });
        target.check_all = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'check_all'", CheckBox.class);
        // title_iv_1 gets no field on the activity; view2131298950 is this binding's only
        // reference to it.
        view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onTabClick'");
        view2131298950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is cleared before any other work, so a
        // repeated call fails at the null check instead of clearing fields twice.
        MyCollectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity's view fields are null, so any code that touches them
        // after unbind must check for null.
        target.collection_tab1_txt = null;
        target.collection_tab2_txt = null;
        target.collection_tab3_txt = null;
        target.mViewPager = null;
        target.ll_list = null;
        target.select_list = null;
        target.im_select = null;
        target.rl_bottom = null;
        target.bt_cancle = null;
        target.bt_delete = null;
        target.check_all = null;

        // Removing each listener drops the views' references to the anonymous listeners, which
        // hold the activity.
        view2131296801.setOnClickListener(null);
        view2131296801 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
        view2131296803.setOnClickListener(null);
        view2131296803 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
        view2131296477.setOnClickListener(null);
        view2131296477 = null;
        view2131298950.setOnClickListener(null);
        view2131298950 = null;
    }
}
