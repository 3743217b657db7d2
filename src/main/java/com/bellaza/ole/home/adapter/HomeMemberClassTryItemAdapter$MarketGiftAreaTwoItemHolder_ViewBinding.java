/*
 * Connects each field of a MarketGiftAreaTwoItemHolder to a view in its item layout, and later
 * disconnects it. The constructor looks up nine views by resource id under the given root and
 * stores them in the holder's fields. unbind sets all nine back to null. The binding keeps the
 * holder in target from construction until unbind, and unbind may run only once.
 */
package com.bellaza.ole.home.adapter;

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

public class HomeMemberClassTryItemAdapter$MarketGiftAreaTwoItemHolder_ViewBinding implements Unbinder {

  /**
   * Holder whose fields are filled here. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private HomeMemberClassTryItemAdapter.MarketGiftAreaTwoItemHolder target;

  @UiThread
  public HomeMemberClassTryItemAdapter$MarketGiftAreaTwoItemHolder_ViewBinding(
      HomeMemberClassTryItemAdapter.MarketGiftAreaTwoItemHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the named class,
    // so the item layout must contain all nine ids.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CardView.class);
    target.rl_background = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rl_background'", RelativeLayout.class);
    target.img_backgroud = Utils.findRequiredViewAsType(source, R.id.img_backgroud, "field 'img_backgroud'", ImageView.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", ImageView.class);
    target.tx_name = Utils.findRequiredViewAsType(source, R.id.tx_name, "field 'tx_name'", TextView.class);
    target.tx_sub_mame = Utils.findRequiredViewAsType(source, R.id.tx_sub_mame, "field 'tx_sub_mame'", TextView.class);
    target.im_big_background = Utils.findRequiredViewAsType(source, R.id.im_big_background, "field 'im_big_background'", ImageView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'tx_title'", TextView.class);
    target.tx_sub_title = Utils.findRequiredViewAsType(source, R.id.tx_sub_title, "field 'tx_sub_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeMemberClassTryItemAdapter.MarketGiftAreaTwoItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above and throws
    // instead of clearing a second time.
    this.target = null;

    target.content = null;
    target.rl_background = null;
    target.img_backgroud = null;
    target.im_head = null;
    target.tx_name = null;
    target.tx_sub_mame = null;
    target.im_big_background = null;
    target.tx_title = null;
    target.tx_sub_title = null;
  }
}
