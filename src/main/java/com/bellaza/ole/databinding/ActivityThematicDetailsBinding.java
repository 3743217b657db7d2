/*
 * Binds the activity_thematic_details layout, whose root is the only view kept. With no include or
 * id tables, mapBindings fills a one-slot array and the root becomes pullToNextLayout. There are
 * no variables, includes or local fields, so invalidateAll only sets a flag and schedules a
 * rebind, and executeBindings only clears that flag. Instances come from inflate or from bind
 * after a root tag check.
 */
package com.bellaza.ole.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.mingle.pulltonextlayout.PullToNextLayout;

public class ActivityThematicDetailsBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null tables mean mapBindings collects only the root, into slot 0.
        sIncludes = null;
        sViewsWithIds = null;
    }


    // views
    @NonNull
    public final PullToNextLayout pullToNextLayout;
    /**
     * Every bit is set at first, so work counts as pending until the first pass clears the flags.
     */
    private long mDirtyFlags = -1;

    public ActivityThematicDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local field slots: nothing is observed.
        super(bindingComponent, root, 0);
        // One slot only, matching the null tables above.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.pullToNextLayout = (PullToNextLayout) bindings[0];
        // Clears the layout marker tag once the root is mapped; setRootTag then stores this
        // binding on it.
        this.pullToNextLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no child bindings, pending work depends on this object's flags alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field id returns false and nothing is marked dirty.
        switch (localFieldId) {
        }
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing the flags under the lock is the whole pass; there are no expressions or
            // child bindings to run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityThematicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityThematicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_thematic_details, optionally attaching it to
        // root, and returns its binding.
        return DataBindingUtil.<ActivityThematicDetailsBinding>inflate(inflater, R.layout.activity_thematic_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityThematicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityThematicDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then maps the tree through bind.
        return bind(inflater.inflate(R.layout.activity_thematic_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityThematicDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityThematicDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/activity_thematic_details_0" is accepted; a null or
        // different tag throws a RuntimeException quoting it.
        if (!"layout/activity_thematic_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityThematicDetailsBinding(bindingComponent, view);
    }
}
