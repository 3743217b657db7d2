/*
 * Binds an inflated fragment_coupon_history view tree to typed fields. Each static inflate and
 * bind path ends in the constructor, which maps the root and the four views with ids into a
 * five-slot array and casts each slot to its field. The layout has no variables or observables, so
 * the only state is mDirtyFlags, read and written under the object's lock. invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without writing to any view.
 */
package com.bellaza.ole.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * Gives typed access to the pull-to-refresh coupon list and the two no-data views of fragment_coupon_history.
 * No variables are declared, so the binding writes nothing.
 */
public class FragmentCouponHistoryBinding extends ViewDataBinding {

    /**
     * No other layout is included, so mapBindings is given null for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then sets it to 0x1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root; the views with ids take slots 1 to 4.
        sViewsWithIds.put(R.id.history_pull_to_refresh_recycler_view, 1);
        sViewsWithIds.put(R.id.coupon_list, 2);
        sViewsWithIds.put(R.id.no_data_tv2, 3);
        sViewsWithIds.put(R.id.sc_no_date, 4);
    }
    // views
    @NonNull
    private final ViewGroup mboundView0;
    @NonNull
    public final RecyclerView couponList;
    @NonNull
    public final PullToRefreshLayout historyPullToRefreshRecyclerView;
    @NonNull
    public final View noDataTv2;
    @NonNull
    public final View scNoDate;

    public FragmentCouponHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observable local fields the binding tracks, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // The count 5 covers the root in slot 0 plus slots 1 to 4 from sViewsWithIds; a new id'd
        // view needs both a new slot and a larger count.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The root is held as a ViewGroup, so any container element at the top of the layout fits.
        this.mboundView0 = (ViewGroup) bindings[0];
        // Clearing the marker tag means a later call to bind on this same root fails the tag check
        // and throws.
        this.mboundView0.setTag(null);
        this.historyPullToRefreshRecyclerView = (PullToRefreshLayout) bindings[1];
        this.couponList = (RecyclerView) bindings[2];
        this.noDataTv2 = (View) bindings[3];
        this.scNoDate = (View) bindings[4];
        // Stores this binding on the root so the data binding library can find it again from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings; until that runs,
        // hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending; after executeBindings the flags stay 0 until
            // invalidateAll is called again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only clears the flags and touches no view.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @NonNull
    public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, the root's layout_ attributes are resolved against that parent, and
        // it is attached only if attachToRoot is true.
        return DataBindingUtil.<FragmentCouponHistoryBinding>inflate(inflater, com.bellaza.ole.R.layout.fragment_coupon_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCouponHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout_ attributes have no parent to
        // apply to; the view is then checked and wrapped by bind.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.fragment_coupon_history, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCouponHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCouponHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of an inflated fragment_coupon_history carries this tag.
        if (!"layout/fragment_coupon_history_0".equals(view.getTag())) {
            // Thrown, for example, for a view from another layout, or for a root bound a second
            // time, since the constructor has cleared its tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCouponHistoryBinding(bindingComponent, view);
    }
}
