/*
 * Finds the trial product detail screen's views by resource id, stores them in the activity's
 * fields, and clears those fields again on unbind. The one-argument constructor searches the
 * activity's decor view and passes it to the two-argument constructor, which fills each field.
 * unbind nulls the fields and the stored target, so calling it a second time throws. The layout
 * must already be set when binding runs, because every lookup is required.
 */
package com.bellaza.ole.trial.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.trial.view.ScrollBottomScrollView;

import me.codeboy.android.aligntextview.AlignTextView;

public class TrialProductDetilActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Null afterwards means the bindings are already cleared.
   */
  private TrialProductDetilActivity target;

  @UiThread
  public TrialProductDetilActivity_ViewBinding(TrialProductDetilActivity target) {
    // The decor view is the window's root, so a search from it reaches every view in the content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrialProductDetilActivity_ViewBinding(TrialProductDetilActivity target, View source) {
    // The target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    // Each required lookup throws if the id is missing or the view is not the given class. The
    // quoted field name goes into that error. A failure partway leaves the earlier fields already
    // assigned.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollBottomScrollView.class);
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.tx_count = Utils.findRequiredViewAsType(source, R.id.tx_count, "field 'tx_count'", TextView.class);
    target.tx_finish_time = Utils.findRequiredViewAsType(source, R.id.tx_finish_time, "field 'tx_finish_time'", TextView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_price = Utils.findRequiredViewAsType(source, R.id.tx_price, "field 'tx_price'", TextView.class);
    // The layout must declare this id as an AlignTextView, not a plain TextView, or the typed
    // lookup fails.
    target.tx_desc = Utils.findRequiredViewAsType(source, R.id.tx_desc, "field 'tx_desc'", AlignTextView.class);
    target.info_number = Utils.findRequiredViewAsType(source, R.id.info_number, "field 'info_number'", TextView.class);
    target.info_day = Utils.findRequiredViewAsType(source, R.id.info_day, "field 'info_day'", TextView.class);
    target.info_address = Utils.findRequiredViewAsType(source, R.id.info_address, "field 'info_address'", TextView.class);
    target.info_wk = Utils.findRequiredViewAsType(source, R.id.info_wk, "field 'info_wk'", TextView.class);
    target.info_gg = Utils.findRequiredViewAsType(source, R.id.info_gg, "field 'info_gg'", TextView.class);
    target.info_place = Utils.findRequiredViewAsType(source, R.id.info_place, "field 'info_place'", TextView.class);
    target.ll_im_detil = Utils.findRequiredViewAsType(source, R.id.ll_im_detil, "field 'll_im_detil'", LinearLayout.class);
    target.bt_applay = Utils.findRequiredViewAsType(source, R.id.bt_applay, "field 'bt_applay'", Button.class);
    target.bt_down = Utils.findRequiredViewAsType(source, R.id.bt_down, "field 'bt_down'", Button.class);
    target.tx_current_count = Utils.findRequiredViewAsType(source, R.id.tx_current_count, "field 'tx_current_count'", TextView.class);
    target.tx_current_peoper = Utils.findRequiredViewAsType(source, R.id.tx_current_peoper, "field 'tx_current_peoper'", TextView.class);
    target.bt_finshed = Utils.findRequiredViewAsType(source, R.id.bt_finshed, "field 'bt_finshed'", Button.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", LinearLayout.class);
    target.bt_buy = Utils.findRequiredViewAsType(source, R.id.bt_buy, "field 'bt_buy'", Button.class);
  }

  /**
   * CallSuper makes any overriding subclass call this method so these fields still get cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrialProductDetilActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be released after unbind. This list mirrors the
    // constructor's assignments, so an added binding needs a line in both places.
    target.scrollView = null;
    target.im_product = null;
    target.tx_count = null;
    target.tx_finish_time = null;
    target.tx_name = null;
    target.tx_price = null;
    target.tx_desc = null;
    target.info_number = null;
    target.info_day = null;
    target.info_address = null;
    target.info_wk = null;
    target.info_gg = null;
    target.info_place = null;
    target.ll_im_detil = null;
    target.bt_applay = null;
    target.bt_down = null;
    target.tx_current_count = null;
    target.tx_current_peoper = null;
    target.bt_finshed = null;
    target.ll_buy = null;
    target.bt_buy = null;
  }
}
