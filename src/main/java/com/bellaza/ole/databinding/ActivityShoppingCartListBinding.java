/*
 * Binds the activity_shopping_cart_list layout to typed view fields. A 16-slot table puts the
 * toolbar include in slot 1 and fourteen view ids in slots 2 to 15, and the constructor casts each
 * slot into a field; the toolbar binding is exposed publicly as toolBar. The binding has one local
 * field slot, which onFieldChange treats as the toolbar: a change there sets dirty bit 0x1, while
 * invalidateAll sets 0x2. Rebinding, pending checks and the lifecycle owner are all passed on to
 * toolBar, and instances come from inflate or from bind after a root tag check.
 */
package com.bellaza.ole.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellaza.ole.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ActivityShoppingCartListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 16 slots: the root at 0, the toolbar include at 1, and ids at 2 to 15. This must equal
        // the count passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Slot 0's view holds one include tagged "toolbar_layout", whose binding goes to slot 1.
        sIncludes.setIncludes(0,
                new String[]{"toolbar_layout"},
                new int[]{1},
                new int[]{R.layout.toolbar_layout});
        // Each id maps to a unique slot below 16, and the constructor reads the same index back;
        // changing one side alone puts the wrong view, or the wrong type, into a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title_container, 2);
        sViewsWithIds.put(R.id.iv_title_cancel, 3);
        sViewsWithIds.put(R.id.shopGcLl, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.swipeMenuRecyclerView, 6);
        sViewsWithIds.put(R.id.rlJieSuan, 7);
        sViewsWithIds.put(R.id.btnJieSuan, 8);
        sViewsWithIds.put(R.id.tvShiFu, 9);
        sViewsWithIds.put(R.id.tvYiSheng, 10);
        sViewsWithIds.put(R.id.tvYunfei, 11);
        sViewsWithIds.put(R.id.rlBianJi, 12);
        sViewsWithIds.put(R.id.rbQuanXuan, 13);
        sViewsWithIds.put(R.id.btnDel, 14);
        sViewsWithIds.put(R.id.btnCollection, 15);
    }


    // views
    @NonNull
    public final Button btnCollection;
    @NonNull
    public final Button btnDel;
    @NonNull
    public final Button btnJieSuan;
    @NonNull
    public final ImageView ivTitleCancel;
    /**
     * Public child binding for the toolbar from slot 1, which the overrides below call directly.
     */
    @Nullable
    public final ToolbarLayoutBinding toolBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView rbQuanXuan;
    @NonNull
    public final RelativeLayout rlBianJi;
    @NonNull
    public final RelativeLayout rlJieSuan;
    @NonNull
    public final RelativeLayout rlTitleContainer;
    @NonNull
    public final LinearLayout shopGcLl;
    @NonNull
    public final SwipeMenuRecyclerView swipeMenuRecyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final TextView tvShiFu;
    @NonNull
    public final TextView tvYiSheng;
    @NonNull
    public final TextView tvYunfei;
    /**
     * Starts with every bit set, so a rebind is pending. Bit 0x1 records a toolbar change and 0x2
     * a full invalidation.
     */
    private long mDirtyFlags = -1;

    public ActivityShoppingCartListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one local field slot; onFieldChange maps id 0 of that slot to
        // the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnCollection = (Button) bindings[15];
        this.btnDel = (Button) bindings[14];
        this.btnJieSuan = (Button) bindings[8];
        this.ivTitleCancel = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once mapping is done; setRootTag then stores
        // this binding on it.
        this.mboundView0.setTag(null);
        this.rbQuanXuan = (TextView) bindings[13];
        this.rlBianJi = (RelativeLayout) bindings[12];
        this.rlJieSuan = (RelativeLayout) bindings[7];
        this.rlTitleContainer = (RelativeLayout) bindings[2];
        this.shopGcLl = (LinearLayout) bindings[4];
        this.swipeMenuRecyclerView = (SwipeMenuRecyclerView) bindings[6];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.toolBar = (ToolbarLayoutBinding) bindings[1];
        // Makes toolBar a child of this binding so its rebinds run from here.
        setContainedBinding(this.toolBar);
        this.tvShiFu = (TextView) bindings[9];
        this.tvYiSheng = (TextView) bindings[10];
        this.tvYunfei = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it in, so any earlier 0x1 is absorbed into the
            // full-invalidation bit.
            mDirtyFlags = 0x2L;
        }
        // The toolbar's own flags are separate, so it is invalidated too.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if any bit is set here, or otherwise if the toolbar reports pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled; any other id returns false and records
        // nothing.
        switch (localFieldId) {
            case 0:
                return onChangeToolBar((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolBar(ToolbarLayoutBinding ToolBar, int fieldId) {
        // field id 0 means any property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Uses OR so the bit adds to existing ones; for example, flags of 0x2 become 0x3
                // after a toolbar change. Other field ids return false and leave the flags
                // untouched.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // this layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock, so bits set after the copy wait for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is flushing the toolbar's pending bindings.
        executeBindingsOn(toolBar);
    }

    @NonNull
    public static ActivityShoppingCartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.activity_shopping_cart_list, optionally attaching it
        // to root, and returns its binding.
        return DataBindingUtil.<ActivityShoppingCartListBinding>inflate(inflater, R.layout.activity_shopping_cart_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityShoppingCartListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then maps the tree through bind.
        return bind(inflater.inflate(R.layout.activity_shopping_cart_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityShoppingCartListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityShoppingCartListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly "layout/activity_shopping_cart_list_0", null
        // included, with a RuntimeException quoting the tag.
        if (!"layout/activity_shopping_cart_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShoppingCartListBinding(bindingComponent, view);
    }
}
