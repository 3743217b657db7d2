/*
 * Looks up fourteen views in an inflated row by resource id and stores them in the matching fields
 * of a MarketGiftAreaFourHolder, then clears those fields again on request. The constructor does
 * all lookups at once, and unbind releases the same fields in the same order. The two calls must
 * come in that order: the holder is kept in a field between them, and after the first unbind that
 * field is null, so a second unbind throws.
 */
package com.bellaza.ole.memberclass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PointHomeBigThreeAdapter$MarketGiftAreaFourHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder, kept so unbind can reach it; it is null once the bindings have been cleared.
   */
  private PointHomeBigThreeAdapter.MarketGiftAreaFourHolder target;

  @UiThread
  public PointHomeBigThreeAdapter$MarketGiftAreaFourHolder_ViewBinding(PointHomeBigThreeAdapter.MarketGiftAreaFourHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent under source or the view is not of
    // the requested class; the quoted field name is only used to build that error message.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tv_gitf_title = Utils.findRequiredViewAsType(source, R.id.tv_gitf_title, "field 'tv_gitf_title'", TextView.class);
    target.tx_left_title = Utils.findRequiredViewAsType(source, R.id.tx_left_title, "field 'tx_left_title'", TextView.class);
    target.tx_left_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_left_subTitle, "field 'tx_left_subTitle'", TextView.class);
    target.tx_right1_title = Utils.findRequiredViewAsType(source, R.id.tx_right1_title, "field 'tx_right1_title'", TextView.class);
    target.tx_right1_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_right1_subtitle, "field 'tx_right1_subtitle'", TextView.class);
    target.tx_right2_title = Utils.findRequiredViewAsType(source, R.id.tx_right2_title, "field 'tx_right2_title'", TextView.class);
    target.tx_right2_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_right2_subtitle, "field 'tx_right2_subtitle'", TextView.class);
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.rl_right_1 = Utils.findRequiredViewAsType(source, R.id.rl_right_1, "field 'rl_right_1'", RelativeLayout.class);
    target.rl_right_2 = Utils.findRequiredViewAsType(source, R.id.rl_right_2, "field 'rl_right_2'", RelativeLayout.class);
    target.im_left = Utils.findRequiredViewAsType(source, R.id.im_left, "field 'im_left'", ImageView.class);
    target.im_right_1 = Utils.findRequiredViewAsType(source, R.id.im_right_1, "field 'im_right_1'", ImageView.class);
    target.im_right_2 = Utils.findRequiredViewAsType(source, R.id.im_right_2, "field 'im_right_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and the field cleared before the views are nulled, so any
    // later call meets the null check and throws instead of clearing twice.
    PointHomeBigThreeAdapter.MarketGiftAreaFourHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the holder no longer
    // keeps that view tree reachable.
    target.content = null;
    target.tv_gitf_title = null;
    target.tx_left_title = null;
    target.tx_left_subTitle = null;
    target.tx_right1_title = null;
    target.tx_right1_subtitle = null;
    target.tx_right2_title = null;
    target.tx_right2_subtitle = null;
    target.rl_left = null;
    target.rl_right_1 = null;
    target.rl_right_2 = null;
    target.im_left = null;
    target.im_right_1 = null;
    target.im_right_2 = null;
  }
}
