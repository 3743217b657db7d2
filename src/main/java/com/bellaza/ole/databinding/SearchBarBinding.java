/*
 * Wraps the inflated search_bar layout and exposes its seven views as fields, including the
 * RelativeLayout root, which unlike in a plain frame is public as searchLl. Every inflate overload
 * ends in bind's tag check and then the constructor, which reads each view from a seven-slot array
 * filled through the id table. The only state is a dirty-flag word that invalidateAll sets and
 * executeBindings clears under the object's lock. There are no variables, so no view value is ever
 * written.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;

public class SearchBarBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Every bit is set at creation; invalidateAll in the constructor narrows it to 1 until a pass
     * zeroes it.
     */
    private long mDirtyFlags = -1L;

    static {
        // The numbers are slots in the binding array and must equal the indexes the constructor
        // reads; R.id.search_et, for example, goes to 2 and becomes searchEt.
        sViewsWithIds.put(R.id.search_cancel, 1);
        sViewsWithIds.put(R.id.search_et, 2);
        sViewsWithIds.put(R.id.search_line, 3);
        sViewsWithIds.put(R.id.rl_cart, 4);
        sViewsWithIds.put(R.id.im_cart, 5);
        sViewsWithIds.put(R.id.tx_cart_num, 6);
    }
    // views
    @NonNull
    public final ImageView imCart;
    @NonNull
    public final RelativeLayout rlCart;
    @NonNull
    public final TextView searchCancel;
    @NonNull
    public final EditText searchEt;
    /**
     * Typed as a plain View, so any view type under search_line is accepted.
     */
    @NonNull
    public final View searchLine;
    /**
     * The root, stored in slot 0 by mapBindings.
     */
    @NonNull
    public final RelativeLayout searchLl;
    @NonNull
    public final TextView txCartNum;

    public SearchBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the root slot plus six ids in slots 1 to 6. A type mismatch under any id
        // makes its cast throw ClassCastException; searchLine's cast to View cannot fail.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imCart = (android.widget.ImageView) bindings[5];
        this.rlCart = (android.widget.RelativeLayout) bindings[4];
        this.searchCancel = (android.widget.TextView) bindings[1];
        this.searchEt = (android.widget.EditText) bindings[2];
        this.searchLine = (android.view.View) bindings[3];
        this.searchLl = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag bind matched, so a later bind on the same view is rejected.
        this.searchLl.setTag(null);
        this.txCartNum = (android.widget.TextView) bindings[6];
        // Ties this binding to the root view, then requests the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Written under the lock shared with hasPendingBindings and executeBindings; the
                // rebind request is made after the lock is released.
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
        // Copies and clears the flags in one locked step, so pending work reads false afterwards.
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
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, the root's layout parameters resolve against it; attachToRoot
        // decides whether it is added.
        return DataBindingUtil.<SearchBarBinding>inflate(inflater, com.bellaza.ole.R.layout.search_bar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.search_bar, null, false), bindingComponent);
    }
    @NonNull
    public static SearchBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag equals the layout string passes; a null or other tag throws with
        // that tag in the message.
        if (!"layout/search_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchBarBinding(bindingComponent, view);
    }
}
