/*
 * Connects BasketProductListActivity to its views with ButterKnife: the constructor looks up the
 * recycler view and the back control in the given root and routes the back control's debounced
 * click to onViewClicked, and unbind releases those references once.
 */
package com.bellaza.ole.cart.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class BasketProductListActivity_ViewBinding implements Unbinder {
    private BasketProductListActivity target;
    private View view2131298946;

    @UiThread
    public BasketProductListActivity_ViewBinding(BasketProductListActivity target) {
        // The one-argument form searches the whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BasketProductListActivity_ViewBinding(final BasketProductListActivity target, View source) {
        this.target = target;

        View view;
       target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        // The click view is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
        view2131298946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
               target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BasketProductListActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

       target.recyclerView = null;

        view2131298946.setOnClickListener(null);
        view2131298946 = null;
    }
}
