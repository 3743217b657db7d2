/*
 * Wraps the inflated hw_list_fragment layout and exposes three views as fields: a LinearLayout
 * root, a ProgressBar and a BaseWebView. The inflate overloads and bind meet in the constructor,
 * which reads the views from a three-slot array built through the id table. Dirty flags are the
 * only state; they are set by invalidateAll and cleared by executeBindings under the object's
 * lock, and no view is ever written.
 */
package com.bellaza.ole.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class HwListFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * All bits set at creation, so there is pending work until the first executeBindings;
     * invalidateAll later sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, so these two ids take slots 1 and 2.
        sViewsWithIds.put(R.id.progressBar2, 1);
        sViewsWithIds.put(R.id.webview2, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final BaseWebView webview2;

    public HwListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 covers the root slot plus both ids; a view of a different type under either
        // id makes its cast throw ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag bind checked, so binding the same view a second time throws.
        this.rootLayout.setTag(null);
        this.progressBar2 = (android.widget.ProgressBar) bindings[1];
        this.webview2 = (com.bellaza.ole.base.BaseWebView) bindings[2];
        // Links the binding to the root view after its tag was cleared, then schedules a first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The flag is set under the lock; requestRebind runs after the lock is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
		long dirtyFlags = 0;
        // Reads and zeroes the flags atomically; afterwards hasPendingBindings reports false.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static HwListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HwListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating against the parent lets the root's layout parameters be resolved; attachToRoot
        // controls whether it is added.
        return DataBindingUtil.<HwListFragmentBinding>inflate(inflater, com.bellaza.ole.R.layout.hw_list_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HwListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HwListFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.hw_list_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static HwListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HwListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared, fails here with a
        // RuntimeException.
        if (!"layout/hw_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HwListFragmentBinding(bindingComponent, view);
    }
}
