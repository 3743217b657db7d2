/*
 * Wraps the inflated fragment_web_view layout and exposes its seventeen views as typed, non-null
 * fields: a FrameLayout root, a BaseWebView and fifteen layouts, images and texts. The static
 * inflate and bind methods either inflate the layout or take an existing view, check its layout
 * tag, and pass it to the constructor, which looks up every view once through the id table. Dirty
 * flags are read and reset under the object's lock. The class has no variables or observed fields,
 * so a binding pass only clears those flags and writes nothing to the views.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class FragmentWebViewBinding extends ViewDataBinding {

    /**
     * No included sub-layouts exist, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the ids fill slots 1 to 16.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding reports pending work from the moment it exists;
     * invalidateAll narrows it to 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each slot number here must match the index the constructor reads; for example,
        // R.id.pl_txt is put at 8, and bindings[8] becomes plTxt.
        sViewsWithIds.put(R.id.baseWebView, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.lines, 3);
        sViewsWithIds.put(R.id.back_layout, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.pl_layout, 6);
        sViewsWithIds.put(R.id.pl_image, 7);
        sViewsWithIds.put(R.id.pl_txt, 8);
        sViewsWithIds.put(R.id.sc_layout, 9);
        sViewsWithIds.put(R.id.sc_image, 10);
        sViewsWithIds.put(R.id.sc_txt, 11);
        sViewsWithIds.put(R.id.dz_layout, 12);
        sViewsWithIds.put(R.id.dz_image, 13);
        sViewsWithIds.put(R.id.dz_txt, 14);
        sViewsWithIds.put(R.id.fx_layout, 15);
        sViewsWithIds.put(R.id.fx_image, 16);
    }
    // views
    @NonNull
    public final TextView back;
    @NonNull
    public final LinearLayout backLayout;
    @NonNull
    public final BaseWebView baseWebView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final ImageButton dzImage;
    @NonNull
    public final LinearLayout dzLayout;
    @NonNull
    public final TextView dzTxt;
    @NonNull
    public final ImageButton fxImage;
    @NonNull
    public final LinearLayout fxLayout;
    @NonNull
    public final ImageView lines;
    /**
     * The root view, kept private; only its tag is touched after construction.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final ImageButton plImage;
    @NonNull
    public final LinearLayout plLayout;
    @NonNull
    public final TextView plTxt;
    @NonNull
    public final ImageButton scImage;
    @NonNull
    public final LinearLayout scLayout;
    @NonNull
    public final TextView scTxt;

    public FragmentWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 17 covers slot 0 for the root plus the sixteen mapped ids in slots 1 to 16.
        // Each cast below throws ClassCastException if the layout holds a different view type
        // under that id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.back = (android.widget.TextView) bindings[5];
        this.backLayout = (android.widget.LinearLayout) bindings[4];
        this.baseWebView = (com.bellaza.ole.base.BaseWebView) bindings[1];
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.dzImage = (android.widget.ImageButton) bindings[13];
        this.dzLayout = (android.widget.LinearLayout) bindings[12];
        this.dzTxt = (android.widget.TextView) bindings[14];
        this.fxImage = (android.widget.ImageButton) bindings[16];
        this.fxLayout = (android.widget.LinearLayout) bindings[15];
        this.lines = (android.widget.ImageView) bindings[3];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the plain tag that bind matched on. After this the tag no longer equals the
        // layout string, so calling bind again on the same view throws.
        this.rootLayout.setTag(null);
        this.plImage = (android.widget.ImageButton) bindings[7];
        this.plLayout = (android.widget.LinearLayout) bindings[6];
        this.plTxt = (android.widget.TextView) bindings[8];
        this.scImage = (android.widget.ImageButton) bindings[10];
        this.scLayout = (android.widget.LinearLayout) bindings[9];
        this.scTxt = (android.widget.TextView) bindings[11];
        // Attaches this binding to the root view so it can be found from the view later; this
        // comes after the plain tag was cleared.
        setRootTag(root);
        // Schedules the first binding pass as soon as the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings and executeBindings use;
        // requestRebind runs outside the lock.
        synchronized (this) {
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
        // Copies and zeroes the flags in one locked step, so hasPendingBindings returns false
        // after a pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report falls through and returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Passes the parent so the root's layout parameters can be resolved against it;
        // attachToRoot decides whether the view is also added to it.
        return DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, com.bellaza.ole.R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then still goes through bind's tag check.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.fragment_web_view, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails, because equals on the literal returns false for null; the message
        // then ends in "null".
        if (!"layout/fragment_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebViewBinding(bindingComponent, view);
    }
}
