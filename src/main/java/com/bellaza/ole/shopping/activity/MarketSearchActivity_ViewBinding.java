/*
 * Binds a MarketSearchActivity's views and click handlers from a view tree, and later releases
 * them. The constructor looks up four required views into the activity's fields. It attaches
 * debouncing click listeners to the back button and the cart row, and both forward to the
 * activity's onClick. It keeps those two views so unbind can detach the listeners. unbind may run
 * only once; a second call throws.
 */
package com.bellaza.ole.shopping.activity;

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

public class MarketSearchActivity_ViewBinding implements Unbinder {
  private MarketSearchActivity target;

  private View view2131298945;

  private View view2131298517;

  @UiThread
  public MarketSearchActivity_ViewBinding(MarketSearchActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketSearchActivity_ViewBinding(final MarketSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing any of these ids fails here.
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.tx_cart_num = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'tx_cart_num'", TextView.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.product_list_recycler = Utils.findRequiredViewAsType(source, R.id.product_list_recycler, "field 'product_list_recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onClick'");
    view2131298945 = view;
    // The debouncing listener suppresses a rapid repeat click, so onClick is not invoked twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cart, "method 'onClick'");
    view2131298517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketSearchActivity target = this.target;
    // Nulling target before the clearing below makes any later unbind call throw rather than
    // repeat the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.tx_cart_num = null;
    target.ll_product_list = null;
    target.product_list_recycler = null;

    // Detaching the listeners drops their captured reference to the activity.
    view2131298945.setOnClickListener(null);
    view2131298945 = null;
    view2131298517.setOnClickListener(null);
    view2131298517 = null;
  }
}
