/*
 * Binds the activity_product_list layout to typed view fields and hands rebinding work to its
 * included search bar binding. The static tables tell mapBindings which slot of a 19-entry array
 * each tagged view or include lands in, and the constructor casts those slots into fields,
 * registers the search bar as a child and invalidates everything. Dirty state lives in one long
 * guarded by this object's monitor. invalidateAll and search bar change notifications set bits in
 * it, hasPendingBindings reads it together with the child's state, and executeBindings clears it
 * before running the child's bindings. The static inflate and bind factories are the entry points,
 * and bind checks the root tag before constructing.
 */
package com.bellaza.ole.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ActivityProductListBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: index 0 is the root, 1 the inner LinearLayout, 2 the search bar include,
        // and 3 to 18 the id-mapped views below. The count must match the 19 passed to
        // mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The view in slot 1 hosts one include, the search_bar layout, whose binding is stored in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"search_bar"},
            new int[] {2},
            new int[] {R.layout.search_bar});
        // Maps each view id to its slot, e.g. R.id.productTabLayout to 3, which the constructor
        // reads back as bindings[3]. Changing a number here without changing the matching cast
        // index makes the cast pick the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productTabLayout, 3);
        sViewsWithIds.put(R.id.ll_total, 4);
        sViewsWithIds.put(R.id.tx_total, 5);
        sViewsWithIds.put(R.id.v_total_tag, 6);
        sViewsWithIds.put(R.id.ll_xl, 7);
        sViewsWithIds.put(R.id.tx_xl, 8);
        sViewsWithIds.put(R.id.v_xl_tag, 9);
        sViewsWithIds.put(R.id.rl_price, 10);
        sViewsWithIds.put(R.id.ll_price, 11);
        sViewsWithIds.put(R.id.tx_price, 12);
        sViewsWithIds.put(R.id.im_price_state, 13);
        sViewsWithIds.put(R.id.v_price_tag, 14);
        sViewsWithIds.put(R.id.no_product_tip, 15);
        sViewsWithIds.put(R.id.rl_recommend, 16);
        sViewsWithIds.put(R.id.productListRecycleView, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
    }
    // views
    @NonNull
    public final ImageView imPriceState;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final LinearLayout llTotal;
    @NonNull
    public final LinearLayout llXl;
    @NonNull
    private final CoordinatorLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RelativeLayout noProductTip;
    @NonNull
    public final PullToRefreshLayout productListRecycleView;
    @NonNull
    public final TabLayout productTabLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlPrice;
    @NonNull
    public final RecyclerView rlRecommend;
    /**
     * Binding of the included search bar, taken from slot 2 and registered as a child, so its
     * invalidation, pending state and lifecycle owner follow this binding.
     */
    @Nullable
    public final SearchBarBinding searchBar;
    @NonNull
    public final TextView txPrice;
    @NonNull
    public final TextView txTotal;
    @NonNull
    public final TextView txXl;
    @NonNull
    public final View vPriceTag;
    @NonNull
    public final View vTotalTag;
    @NonNull
    public final View vXlTag;

    public ActivityProductListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the search
        // bar.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns the 19-slot array described by the static tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.imPriceState = (ImageView) bindings[13];
        this.llPrice = (LinearLayout) bindings[11];
        this.llTotal = (LinearLayout) bindings[4];
        this.llXl = (LinearLayout) bindings[7];
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Slots 0 and 1 keep no tag once mapping has read them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.noProductTip = (RelativeLayout) bindings[15];
        this.productListRecycleView = (PullToRefreshLayout) bindings[17];
        this.productTabLayout = (TabLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[18];
        this.rlPrice = (RelativeLayout) bindings[10];
        this.rlRecommend = (RecyclerView) bindings[16];
        this.searchBar = (SearchBarBinding) bindings[2];
        // Links the child binding so it is treated as part of this one.
        setContainedBinding(this.searchBar);
        this.txPrice = (TextView) bindings[12];
        this.txTotal = (TextView) bindings[5];
        this.txXl = (TextView) bindings[8];
        this.vPriceTag = (View) bindings[14];
        this.vTotalTag = (View) bindings[6];
        this.vXlTag = (View) bindings[9];
        // Stores this binding on the root view, then marks it dirty and requests the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with bit 1 instead of OR-ing, which also replaces the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too so its own bindings rerun in the same pass.
        searchBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's flags or the search bar's are set; flags of 0
     * with a dirty child still give true.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Stores nothing; any variable id is answered with true.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the search bar; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearchBar((SearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearchBar(SearchBarBinding SearchBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to signal the change was taken; any other
        // id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one synchronized step, so a change arriving during the
        // rebind sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work here is running the included search bar's pending bindings.
        executeBindingsOn(searchBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchBar
        flag 1 (0x2L): null
    flag mapping end*/
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, so root and attachToRoot are
        // passed on.
        return android.databinding.DataBindingUtil.<ActivityProductListBinding>inflate(inflater, R.layout.activity_product_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the layout is inflated detached and then checked by bind.
        return bind(inflater.inflate(R.layout.activity_product_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityProductListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/activity_product_list_0. A view from another layout,
        // or one with no tag, fails here with its actual tag in the message.
        if (!"layout/activity_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductListBinding(bindingComponent, view);
    }
}
