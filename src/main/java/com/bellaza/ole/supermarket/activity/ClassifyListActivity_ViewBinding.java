/*
 * Binds ClassifyListActivity's annotated fields to views found under a root view, and attaches its
 * onClick handler to the back button and the cart area. The constructor does the lookups. unbind
 * reverses them by nulling the activity's fields and removing the two listeners it stored.
 */
package com.bellaza.ole.supermarket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.utils.NewVerticalScrollTextView;

public class ClassifyListActivity_ViewBinding implements Unbinder {
  private ClassifyListActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131298945;

  private View view2131298517;

  @UiThread
  public ClassifyListActivity_ViewBinding(ClassifyListActivity target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassifyListActivity_ViewBinding(final ClassifyListActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing under the root or the view has
    // another type, so a mismatched layout fails at bind time.
    target.ry_classify_list = Utils.findRequiredViewAsType(source, R.id.ry_classify_list, "field 'ry_classify_list'", RecyclerView.class);
    target.ry_merchant_category = Utils.findRequiredViewAsType(source, R.id.ry_merchant_category, "field 'ry_merchant_category'", RecyclerView.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
    target.tx_cart_num = Utils.findRequiredViewAsType(source, R.id.tx_cart_num, "field 'tx_cart_num'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.et_search_hint = Utils.findRequiredViewAsType(source, R.id.et_search_hint, "field 'et_search_hint'", NewVerticalScrollTextView.class);
    view = Utils.findRequiredView(source, R.id.title_back_btn, "method 'onClick'");
    view2131298945 = view;
    // DebouncingOnClickListener lets only one of several clicks in quick succession reach onClick,
    // so a fast double tap is handled once.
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
    ClassifyListActivity target = this.target;
    // A second unbind call throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ry_classify_list = null;
    target.ry_merchant_category = null;
    target.search_et = null;
    target.tx_cart_num = null;
    target.et_search = null;
    target.et_search_hint = null;

    view2131298945.setOnClickListener(null);
    view2131298945 = null;
    view2131298517.setOnClickListener(null);
    view2131298517 = null;
  }
}
