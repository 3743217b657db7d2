/*
 * Connects NewMemberFragment to its inflated layout. The constructor looks up the recycler view
 * and the location-failure layout by id, assigns them to the fragment's fields, and sends
 * debounced clicks on the add-address button to the fragment's onViewClicked. unbind undoes every
 * assignment and the listener, and it can succeed only once for a given binding.
 */
package com.bellaza.ole.memberclass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

@SuppressWarnings({"ResourceType", "RawTypeCanBeGeneric"})
public class NewMemberFragment_ViewBinding implements Unbinder {
    // Cleared by unbind; a null here marks the binding as already released.
    private NewMemberFragment target;

    // Kept so unbind can detach the click listener that the constructor set.
    private View addAddressBtn;

    @UiThread
    public NewMemberFragment_ViewBinding(final NewMemberFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutLocationFail = Utils.findRequiredView(source, R.id.layout_location_fail, "field 'layoutLocationFail'");
        view = Utils.findRequiredView(source, R.id.add_address_btn, "method 'onViewClicked'");
        addAddressBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMemberFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.layoutLocationFail = null;

        addAddressBtn.setOnClickListener(null);
        addAddressBtn = null;
    }
}
