/*
 * Holds typed references to the views of the activity_new_shopping_cart_list layout, plus a nested
 * binding for its included toolbar_layout. The static tables tell mapBindings where to put each
 * view that has an id, and the toolbar's binding, in an 18-slot array. The constructor casts those
 * slots into fields and registers the toolbar binding as a child. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each handle this binding's own state
 * and then pass the call to toolBar. Instances come from the static inflate overloads or from
 * bind, which checks the root's layout tag first.
 */
package com.bellaza.ole.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bellaza.ole.R;

public class ActivityNewShoppingCartListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 18 slots, the same count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Inside the view at slot 0 (the root), the include of toolbar_layout is given slot 1;
        // mapBindings stores a binding object there instead of a plain view.
        sIncludes.setIncludes(0, new String[] {"toolbar_layout"}, new int[] {1}, new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_container, 2);
        sViewsWithIds.put(R.id.iv_title_cancel, 3);
        sViewsWithIds.put(R.id.shopGcLl, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.swipeMenuRecyclerView, 6);
        sViewsWithIds.put(R.id.rlJieSuan, 7);
        sViewsWithIds.put(R.id.rbQuanXuans, 8);
        sViewsWithIds.put(R.id.btnJieSuan, 9);
        sViewsWithIds.put(R.id.tvShiFu, 10);
        sViewsWithIds.put(R.id.hj, 11);
        sViewsWithIds.put(R.id.tvYiSheng, 12);
        sViewsWithIds.put(R.id.tvYunfei, 13);
        sViewsWithIds.put(R.id.rlBianJi, 14);
        sViewsWithIds.put(R.id.rbQuanXuan, 15);
        sViewsWithIds.put(R.id.btnDel, 16);
        // Slot 17 is the highest, which gives the 18 slots (0 through 17) used both by
        // IncludedLayouts and by mapBindings.
        sViewsWithIds.put(R.id.btnCollection, 17);
    }
    // views
    @NonNull
    public final android.widget.Button btnCollection;
    @NonNull
    public final android.widget.Button btnDel;
    @NonNull
    public final android.widget.Button btnJieSuan;
    @NonNull
    public final android.widget.TextView hj;
    @NonNull
    public final android.widget.ImageView ivTitleCancel;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView rbQuanXuan;
    @NonNull
    public final android.widget.TextView rbQuanXuans;
    @NonNull
    public final android.widget.RelativeLayout rlBianJi;
    @NonNull
    public final android.widget.RelativeLayout rlJieSuan;
    @NonNull
    public final android.widget.RelativeLayout rlTitleContainer;
    @NonNull
    public final android.widget.LinearLayout shopGcLl;
    @NonNull
    public final com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView swipeMenuRecyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Nested binding read from slot 1; it is observed as local field 0, which onFieldChange routes
     * to onChangeToolBar.
     */
    @Nullable
    public final ToolbarLayoutBinding toolBar;
    @NonNull
    public final android.widget.TextView tvShiFu;
    @NonNull
    public final android.widget.TextView tvYiSheng;
    @NonNull
    public final android.widget.TextView tvYunfei;
    /**
     * Starts with every bit set; bit 0x1 records a change reported by toolBar and bit 0x2 a full
     * invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityNewShoppingCartListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is observed: the toolbar binding, at id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btnCollection = (android.widget.Button) bindings[17];
        this.btnDel = (android.widget.Button) bindings[16];
        this.btnJieSuan = (android.widget.Button) bindings[9];
        this.hj = (android.widget.TextView) bindings[11];
        this.ivTitleCancel = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbQuanXuan = (android.widget.TextView) bindings[15];
        this.rbQuanXuans = (android.widget.TextView) bindings[8];
        this.rlBianJi = (android.widget.RelativeLayout) bindings[14];
        this.rlJieSuan = (android.widget.RelativeLayout) bindings[7];
        this.rlTitleContainer = (android.widget.RelativeLayout) bindings[2];
        this.shopGcLl = (android.widget.LinearLayout) bindings[4];
        this.swipeMenuRecyclerView = (com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) bindings[6];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.toolBar = (ToolbarLayoutBinding) bindings[1];
        // Links toolBar to this binding as its container, so the child's rebinds go through this
        // one; the cast above relies on slot 1 holding a ToolbarLayoutBinding.
        setContainedBinding(this.toolBar);
        this.tvShiFu = (android.widget.TextView) bindings[10];
        this.tvYiSheng = (android.widget.TextView) bindings[12];
        this.tvYunfei = (android.widget.TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, invalidates the toolbar's own state as well, and then schedules a single
     * rebind of this binding.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the toolbar binding still has work; this
     * binding's own flags are checked first, under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts any variable id and stores no value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        final boolean variableSet = true;
        return variableSet;
    }

    /**
     * Gives the toolbar the same lifecycle owner, so both bindings observe under one owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar binding; any other id is ignored and reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind;
     * other field ids return false and leave the flags unchanged.
     */
    private boolean onChangeToolBar(ToolbarLayoutBinding ToolBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears this binding's flags under the lock, then runs any pending toolbar bindings, so
        // both are current when this method returns.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolBar);
    }


    @NonNull
    public static ActivityNewShoppingCartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewShoppingCartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates the layout and builds this binding from its
        // root.
        return DataBindingUtil.<ActivityNewShoppingCartListBinding>inflate(inflater, R.layout.activity_new_shopping_cart_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewShoppingCartListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewShoppingCartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then builds the binding through bind() so the tag check runs.
        return bind(inflater.inflate(R.layout.activity_new_shopping_cart_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityNewShoppingCartListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewShoppingCartListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's marker tag; the constructor clears that tag
        // from the root once it has mapped it.
        if (!"layout/activity_new_shopping_cart_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewShoppingCartListBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): toolBar
    flag 1 (0x2L): null
    flag mapping end*/
}
