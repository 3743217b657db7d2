/*
 * Binds a pull-to-refresh layout and a list view, found by ID in a source view, onto two fields of
 * a SpecialFragment, and unbind sets both fields back to null.
 */
package com.bellaza.ole.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SpecialFragment_ViewBinding implements Unbinder {
  private SpecialFragment target;

  @UiThread
  public SpecialFragment_ViewBinding(SpecialFragment target, View source) {
    this.target = target;

    // The lookup fails at once if the ID is absent from source or the view is not of the given
    // class, and the quoted field name is used in that error.
    target.fragment_market_special_layout = Utils.findRequiredViewAsType(source, R.id.fragment_market_special_layout, "field 'fragment_market_special_layout'", PullToRefreshLayout.class);
    target.fragment_market_special_list = Utils.findRequiredViewAsType(source, R.id.fragment_market_special_list, "field 'fragment_market_special_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialFragment target = this.target;
    // Clearing target before the fields means a second unbind call hits this check and throws, so
    // each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment_market_special_layout = null;
    target.fragment_market_special_list = null;
  }
}
