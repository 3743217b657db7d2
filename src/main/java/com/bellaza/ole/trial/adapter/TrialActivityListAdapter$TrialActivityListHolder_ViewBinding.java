/*
 * Binds the seven view fields of a TrialActivityListHolder to the views with matching ids within
 * the row, including the card container, the background layout and the finished marker, and clears
 * them again on unbind. Every lookup is required, so a missing id or a mismatched type fails as
 * soon as the holder is built. unbind may run only once per binding.
 */
package com.bellaza.ole.trial.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class TrialActivityListAdapter$TrialActivityListHolder_ViewBinding implements Unbinder {
  private TrialActivityListAdapter.TrialActivityListHolder target;

  @UiThread
  public TrialActivityListAdapter$TrialActivityListHolder_ViewBinding(TrialActivityListAdapter.TrialActivityListHolder target,
      View source) {
    // unbind later clears this stored target, and a null target marks that unbinding has already
    // happened.
    this.target = target;

    target.tx_trial_product_count = Utils.findRequiredViewAsType(source, R.id.tx_trial_product_count, "field 'tx_trial_product_count'", TextView.class);
    target.tx_trial_product_name = Utils.findRequiredViewAsType(source, R.id.tx_trial_product_name, "field 'tx_trial_product_name'", TextView.class);
    target.tx_into_report = Utils.findRequiredViewAsType(source, R.id.tx_into_report, "field 'tx_into_report'", TextView.class);
    target.im_product = Utils.findRequiredViewAsType(source, R.id.im_product, "field 'im_product'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CardView.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", RelativeLayout.class);
    target.im_finish = Utils.findRequiredViewAsType(source, R.id.im_finish, "field 'im_finish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrialActivityListAdapter.TrialActivityListHolder target = this.target;
    // Calling unbind twice throws here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_trial_product_count = null;
    target.tx_trial_product_name = null;
    target.tx_into_report = null;
    target.im_product = null;
    target.content = null;
    target.img_backgroud = null;
    target.im_finish = null;
  }
}
