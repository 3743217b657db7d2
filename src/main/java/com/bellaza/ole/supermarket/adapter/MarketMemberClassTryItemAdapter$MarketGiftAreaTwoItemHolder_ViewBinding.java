/*
 * Looks up the nine views of one member-class-try card holder by id inside the source view and
 * stores them in the holder's fields. The card is a CardView around a sized background, two header
 * images with name texts, a large image, and title and subtitle texts. Construction must come
 * first. unbind nulls every field and may run once per construction.
 */
package com.bellaza.ole.supermarket.adapter;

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

public class MarketMemberClassTryItemAdapter$MarketGiftAreaTwoItemHolder_ViewBinding implements Unbinder {
  private MarketMemberClassTryItemAdapter.MarketGiftAreaTwoItemHolder target;

  @UiThread
  public MarketMemberClassTryItemAdapter$MarketGiftAreaTwoItemHolder_ViewBinding(
      MarketMemberClassTryItemAdapter.MarketGiftAreaTwoItemHolder target, View source) {
    this.target = target;

    // Each id must resolve to a view of the given class, otherwise the lookup throws and the
    // holder cannot be created.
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
    MarketMemberClassTryItemAdapter.MarketGiftAreaTwoItemHolder target = this.target;
    // Repeat calls throw, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
