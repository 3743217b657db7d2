/*
 * Connects MerchantProductSearchActivity to its layout: four views are looked up into fields, and
 * the back button and cart container get click listeners that forward to the activity's onClick.
 * unbind detaches both listeners, nulls every field, and throws if called a second time.
 */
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

public class MerchantProductSearchActivity_ViewBinding implements Unbinder {
  private MerchantProductSearchActivity target;

  /**
   * Kept so unbind can remove the listener from the back button; the next field does the same for
   * the cart view.
   */
  private View view2131298945;

  private View view2131298517;

  @UiThread
  public MerchantProductSearchActivity_ViewBinding(MerchantProductSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantProductSearchActivity_ViewBinding(final MerchantProductSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.tx_cart_num = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'tx_cart_num'", TextView.class);
    target.ll_product_list = Utils.findRequiredViewAsType(source, R.id.ll_product_list, "field 'll_product_list'", LinearLayout.class);
    target.product_list_recycler = Utils.findRequiredViewAsType(source, R.id.product_list_recycler, "field 'product_list_recycler'", RecyclerView.class);
    // Click-only views are found without a type cast, since only a listener is attached; the
    // description names the method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onClick'");
    view2131298945 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, then passes the view to onClick, which branches on its id.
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
    MerchantProductSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_et = null;
    target.tx_cart_num = null;
    target.ll_product_list = null;
    target.product_list_recycler = null;

    // Listeners are cleared before the references are dropped, since each anonymous listener holds
    // the activity through the captured target.
    view2131298945.setOnClickListener(null);
    view2131298945 = null;
    view2131298517.setOnClickListener(null);
    view2131298517 = null;
  }
}
