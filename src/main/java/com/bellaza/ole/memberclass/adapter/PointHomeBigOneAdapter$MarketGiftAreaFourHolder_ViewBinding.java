/*
 * Fills the fourteen view fields of PointHomeBigOneAdapter.MarketGiftAreaFourHolder from an
 * inflated item view and clears them again on unbind. The constructor looks up each view by id and
 * type. A view that is absent, or of another class, makes the lookup throw, so the layout must
 * hold all fourteen. unbind may run once per binding.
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

public class PointHomeBigOneAdapter$MarketGiftAreaFourHolder_ViewBinding implements Unbinder {
  private PointHomeBigOneAdapter.MarketGiftAreaFourHolder target;

  @UiThread
  public PointHomeBigOneAdapter$MarketGiftAreaFourHolder_ViewBinding(
      PointHomeBigOneAdapter.MarketGiftAreaFourHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.tv_gitf_title = Utils.findRequiredViewAsType(source, R.id.tv_gitf_title, "field 'tv_gitf_title'", TextView.class);
    target.tx_left_title = Utils.findRequiredViewAsType(source, R.id.tx_left_title, "field 'tx_left_title'", TextView.class);
    target.tx_left_subTitle = Utils.findRequiredViewAsType(source, R.id.tx_left_subTitle, "field 'tx_left_subTitle'", TextView.class);
    target.tx_right1_title = Utils.findRequiredViewAsType(source, R.id.tx_right1_title, "field 'tx_right1_title'", TextView.class);
    target.tx_right1_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_right1_subtitle, "field 'tx_right1_subtitle'", TextView.class);
    target.tx_right2_title = Utils.findRequiredViewAsType(source, R.id.tx_right2_title, "field 'tx_right2_title'", TextView.class);
    target.tx_right2_subtitle = Utils.findRequiredViewAsType(source, R.id.tx_right2_subtitle, "field 'tx_right2_subtitle'", TextView.class);
    // rl_left must be a RelativeLayout here. The adapter also casts its layout params to
    // LinearLayout.LayoutParams, which holds only while its parent is a LinearLayout.
    target.rl_left = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rl_left'", RelativeLayout.class);
    target.rl_right_1 = Utils.findRequiredViewAsType(source, R.id.rl_right_1, "field 'rl_right_1'", RelativeLayout.class);
    target.rl_right_2 = Utils.findRequiredViewAsType(source, R.id.rl_right_2, "field 'rl_right_2'", RelativeLayout.class);
    // The adapter casts im_left's params to RelativeLayout.LayoutParams, which holds only while
    // im_left's parent is a RelativeLayout.
    target.im_left = Utils.findRequiredViewAsType(source, R.id.im_left, "field 'im_left'", ImageView.class);
    target.im_right_1 = Utils.findRequiredViewAsType(source, R.id.im_right_1, "field 'im_right_1'", ImageView.class);
    target.im_right_2 = Utils.findRequiredViewAsType(source, R.id.im_right_2, "field 'im_right_2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointHomeBigOneAdapter.MarketGiftAreaFourHolder target = this.target;
    // The null check makes a second unbind throw instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled, so the holder no longer reaches the item's views through these
    // references.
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
