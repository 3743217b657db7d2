/*
 * Binds four views of a gift-card list screen to fields of ChooseGiftCardActivity and clears them
 * again. The constructor looks up each view by resource id under a root view, and unbind() nulls
 * the fields and can run only once.
 */
package com.bellaza.ole.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ChooseGiftCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value afterwards marks the binding as cleared.
   */
  private ChooseGiftCardActivity target;

  @UiThread
  public ChooseGiftCardActivity_ViewBinding(ChooseGiftCardActivity target) {
    // Uses the window's decor view as root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGiftCardActivity_ViewBinding(ChooseGiftCardActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent under source or the view is not of the given
    // class.
    target.choose_gift_card_list_layout = Utils.findRequiredViewAsType(source, R.id.choose_gift_card_list_layout, "field 'choose_gift_card_list_layout'", PullToRefreshLayout.class);
    target.choose_gift_card_list = Utils.findRequiredViewAsType(source, R.id.choose_gift_card_list, "field 'choose_gift_card_list'", ListView.class);
    target.choose_gift_card_amount = Utils.findRequiredViewAsType(source, R.id.choose_gift_card_amount, "field 'choose_gift_card_amount'", TextView.class);
    target.choose_gift_card_confirm_btn = Utils.findRequiredViewAsType(source, R.id.choose_gift_card_confirm_btn, "field 'choose_gift_card_confirm_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGiftCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choose_gift_card_list_layout = null;
    target.choose_gift_card_list = null;
    target.choose_gift_card_amount = null;
    target.choose_gift_card_confirm_btn = null;
  }
}
