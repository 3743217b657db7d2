/*
 * Holds typed references to the views of the merchant product list layout, plus a nested
 * SearchBarBinding for its included search bar. The constructor fills a 24-slot array with
 * mapBindings, registers the search bar as a contained binding, and observes it as local field 0.
 * Invalidation, pending checks, execution and lifecycle ownership each handle this binding's flags
 * and then forward to the search bar, so the two are always rebound together. The static inflate
 * and bind overloads work as in the other layouts: bind checks the root tag before the constructor
 * runs.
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

public class ActivityMerchantProductListBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Sizes the include table to the same 24 slots. Inside slot 1, the include tagged
		// "search_bar" is inflated from R.layout.search_bar and its binding is stored at slot 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(24);
		sIncludes.setIncludes(1, new String[]{"search_bar"}, new int[]{2}, new int[]{R.layout.search_bar});
		// The ids start at slot 3 because slot 0 is the root, slot 1 is the tagged LinearLayout
		// and slot 2 is the search bar binding.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.productTabLayout, 3);
		sViewsWithIds.put(R.id.ll_total, 4);
		sViewsWithIds.put(R.id.tx_total, 5);
		sViewsWithIds.put(R.id.v_total_tag, 6);
		sViewsWithIds.put(R.id.ll_new, 7);
		sViewsWithIds.put(R.id.tx_new, 8);
		sViewsWithIds.put(R.id.v_new_tag, 9);
		sViewsWithIds.put(R.id.rl_xl, 10);
		sViewsWithIds.put(R.id.ll_xl, 11);
		sViewsWithIds.put(R.id.tx_xl, 12);
		sViewsWithIds.put(R.id.im_xl_state, 13);
		sViewsWithIds.put(R.id.v_xl_tag, 14);
		sViewsWithIds.put(R.id.rl_price, 15);
		sViewsWithIds.put(R.id.ll_price, 16);
		sViewsWithIds.put(R.id.tx_price, 17);
		sViewsWithIds.put(R.id.im_price_state, 18);
		sViewsWithIds.put(R.id.v_price_tag, 19);
		sViewsWithIds.put(R.id.no_product_tip, 20);
		sViewsWithIds.put(R.id.rl_recommend, 21);
		sViewsWithIds.put(R.id.productListRecycleView, 22);
		sViewsWithIds.put(R.id.recyclerView, 23);
	}
	
	/**
	 * Bit 0x1 records a change reported by the search bar, and bit 0x2 is set by invalidateAll.
	 * Zero means nothing is pending.
	 */
	private long mDirtyFlags;
	@NonNull
	public final ImageView imPriceState;
	@NonNull
	public final ImageView imXlState;
	@NonNull
	public final LinearLayout llNew;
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
	@NonNull
	public final RelativeLayout rlXl;
	@Nullable
	public final SearchBarBinding searchBar;
	@NonNull
	public final TextView txNew;
	@NonNull
	public final TextView txPrice;
	@NonNull
	public final TextView txTotal;
	@NonNull
	public final TextView txXl;
	@NonNull
	public final View vNewTag;
	@NonNull
	public final View vPriceTag;
	@NonNull
	public final View vTotalTag;
	@NonNull
	public final View vXlTag;
	
	public ActivityMerchantProductListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		// One observed field: the search bar, at local field id 0, the case that onFieldChange
		// handles.
		super(bindingComponent, root, 1);
		this.mDirtyFlags = -1L;
		// Views sit at the slots from the id table. For example, R.id.productTabLayout maps to 3,
		// so productTabLayout is read from mapBindings[3].
		Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, root, 24, ActivityMerchantProductListBinding.sIncludes, ActivityMerchantProductListBinding.sViewsWithIds);
		this.imPriceState = (ImageView) mapBindings[18];
		this.imXlState = (ImageView) mapBindings[13];
		this.llNew = (LinearLayout) mapBindings[7];
		this.llPrice = (LinearLayout) mapBindings[16];
		this.llTotal = (LinearLayout) mapBindings[4];
		this.llXl = (LinearLayout) mapBindings[11];
		this.mboundView0 = (CoordinatorLayout) mapBindings[0];
		this.mboundView0.setTag((Object) null);
		this.mboundView1 = (LinearLayout) mapBindings[1];
		// Slot 1 holds the include, and its tag is cleared the same way as the root's tag.
		this.mboundView1.setTag((Object) null);
		this.noProductTip = (RelativeLayout) mapBindings[20];
		this.productListRecycleView = (PullToRefreshLayout) mapBindings[22];
		this.productTabLayout = (TabLayout) mapBindings[3];
		this.recyclerView = (RecyclerView) mapBindings[23];
		this.rlPrice = (RelativeLayout) mapBindings[15];
		this.rlRecommend = (RecyclerView) mapBindings[21];
		this.rlXl = (RelativeLayout) mapBindings[10];
		this.searchBar = (SearchBarBinding) mapBindings[2];
		// Makes this binding the container of the search bar, so the search bar's rebind requests
		// go through this binding.
		this.setContainedBinding(this.searchBar);
		this.txNew = (TextView) mapBindings[8];
		this.txPrice = (TextView) mapBindings[17];
		this.txTotal = (TextView) mapBindings[5];
		this.txXl = (TextView) mapBindings[12];
		this.vNewTag = (View) mapBindings[9];
		this.vPriceTag = (View) mapBindings[19];
		this.vTotalTag = (View) mapBindings[6];
		this.vXlTag = (View) mapBindings[14];
		// Stores this binding on the root, where DataBindingUtil.getBinding can find it.
		this.setRootTag(root);
		// Sets this binding's flags, invalidates the search bar, and schedules the first pass.
		this.invalidateAll();
	}
	
	@NonNull
	public static ActivityMerchantProductListBinding inflate(@NonNull final LayoutInflater layoutInflater) {
		return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityMerchantProductListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
		// Inflates with no parent, then passes the root to bind for the tag check.
		return bind(layoutInflater.inflate(R.layout.activity_merchant_product_list, (ViewGroup) null, false), dataBindingComponent);
	}
	
	@NonNull
	public static ActivityMerchantProductListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
		return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityMerchantProductListBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
		// DataBindingUtil picks the binding class from the layout id.
		return (ActivityMerchantProductListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.activity_merchant_product_list, viewGroup, b, dataBindingComponent);
	}
	
	@NonNull
	public static ActivityMerchantProductListBinding bind(@NonNull final View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	@NonNull
	public static ActivityMerchantProductListBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
		// Only the root of this layout carries this tag. Any other view, or a root already bound
		// here, ends in the exception.
		if ("layout/activity_merchant_product_list_0".equals(view.getTag())) {
			return new ActivityMerchantProductListBinding(dataBindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
	}
	
	/**
	 * Field id 0 is the library's catch-all id for a change to the whole object. Only that id
	 * marks bit 0x1 and returns true, which asks for a rebind. Any other id returns false.
	 */
	private boolean onChangeSearchBar(final SearchBarBinding searchBarBinding, final int n) {
		if (n == 0) {
			synchronized (this) {
				this.mDirtyFlags |= 0x1;
				return true;
			}
		}
		return false;
	}
	
	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// Local field 0 is the search bar, as registered in the constructor. No other local field
		// exists, so every other case returns false.
		switch (n) {
			default: {
				return false;
			}
			case 0: {
				return this.onChangeSearchBar((SearchBarBinding) o, n2);
			}
		}
	}
	
	@Override
	public boolean setVariable(final int n, @Nullable final Object o) {
		// The layout declares no variables. Every id is reported as accepted and the value is
		// dropped.
		return true;
	}
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			// Clears the flags under the lock before the nested pass. A change that arrives during
			// that pass sets a fresh bit instead of being lost.
			this.mDirtyFlags = 0L;
		}
		// Runs any pending bindings of the search bar in the same pass, so it never lags behind
		// this binding.
		ViewDataBinding.executeBindingsOn(this.searchBar);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		// Reached only when this binding's own flags are clear. The search bar's pending work
		// still counts as pending here.
		return this.searchBar.hasPendingBindings();
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets bit 0x2, the invalidate bit, and drops any earlier search-bar bit.
			this.mDirtyFlags = 2L;
		}
		// Invalidates the included binding too, so both are fully redone on the next pass.
		this.searchBar.invalidateAll();
		this.requestRebind();
	}
	
	@Override
	public void setLifecycleOwner(@Nullable final LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		// Gives the search bar the same owner, so both bindings follow the same lifecycle.
		this.searchBar.setLifecycleOwner(owner);
	}
}
