/*
 * Binds the views of a GdMapLocateActivity layout into the activity's fields and routes clicks
 * from three views to its onViewClicked method, then undoes all of that in unbind. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each required view by id, casts it and stores it on the target. It also keeps the clickable
 * views in private fields so unbind can detach their listeners. unbind works once; a second call
 * throws IllegalStateException.
 */
package com.bellaza.ole.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.bellaza.ole.R;

public class GdMapLocateActivity_ViewBinding implements Unbinder {
    private GdMapLocateActivity target;

    /**
     * These fields keep the three views that got click listeners so unbind can clear them; the
     * ll_city_container view is held only here, not on the activity.
     */
    private View view2131297546;
    private View view2131299104;
    private View view2131297788;

    @UiThread
    public GdMapLocateActivity_ViewBinding(GdMapLocateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GdMapLocateActivity_ViewBinding(final GdMapLocateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field and
        // method in its error; the same view then serves as both the field value and the click
        // source.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297546 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // reaches onViewClicked once; all three views share that handler, which receives the
        // clicked view as v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131299104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.sugRecyclerView = Utils.findRequiredViewAsType(source, R.id.sug_recycler_view, "field 'sugRecyclerView'", RecyclerView.class);
        target.llSugContainer = Utils.findRequiredViewAsType(source, R.id.ll_sug_container, "field 'llSugContainer'", LinearLayout.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.gdmapView = Utils.findRequiredViewAsType(source, R.id.gdmapView, "field 'gdmapView'", MapView.class);
        view = Utils.findRequiredView(source, R.id.ll_city_container, "method 'onViewClicked'");
        view2131297788 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GdMapLocateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is nulled before the fields are cleared, so any later call to
        // unbind hits the throw above.
        this.target = null;

        target.ivBack = null;
        target.tvCancel = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.sugRecyclerView = null;
        target.llSugContainer = null;
        target.tvCity = null;
        target.gdmapView = null;

        view2131297546.setOnClickListener(null);
        view2131297546 = null;
        view2131299104.setOnClickListener(null);
        view2131299104 = null;
        view2131297788.setOnClickListener(null);
        view2131297788 = null;
    }
}
