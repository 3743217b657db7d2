package com.bellaza.ole.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**
 * Attaches ProductSearchHistoryActivity's search box, cart count, product list container and
 * recycler to its fields by id, and routes clicks on the back button and the cart view to the
 * activity's onClick. unbind reverses all of this and refuses to run twice.
 */
public class ProductSearchHistoryActivity_ViewBinding implements Unbinder {
  private ProductSearchHistoryActivity target;

  /**
   * Holds the back-button view until unbind strips its listener; the following field plays the
   * same role for the cart view.
   */
  private View view2131298945;

  private View view2131298517;

  @UiThread
  public ProductSearchHistoryActivity_ViewBinding(ProductSearchHistoryActivity target) {
    // Uses the decor view as the search root, covering the entire window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchHistoryActivity_ViewBinding(final ProductSearchHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is missing or the view has a different type, so the layout
    // must provide all four.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.tx_cart_num = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'tx_cart_num'", TextView.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.product_list_recycler = Utils.findRequiredViewAsType(source, R.id.product_list_recycler, "field 'product_list_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onClick'");
    view2131298945 = view;
    // Rapid repeat taps are debounced before reaching onClick, which receives the tapped view to
    // tell the two buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClick'");
    view2131298517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchHistoryActivity target = this.target;
    // Nulling target below makes any later unbind hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.tx_cart_num = null;
    target.ll_product_list = null;
    target.product_list_recycler = null;

    // Removing the listeners first breaks the path from the views back to the activity held by
    // each listener.
    view2131298945.setOnClickListener(null);
    view2131298945 = null;
    view2131298517.setOnClickListener(null);
    view2131298517 = null;
  }
}
