/*
 * Fills the seven view fields of an evaluation list row holder by looking up each id in the row
 * view, and sets them back to null on unbind. The constructor runs when ButterKnife.bind is called
 * in the holder's constructor, and unbind may run only once.
 */
package com.bellaza.ole.trial.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvalutionListAdapter$EvalutionListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private EvalutionListAdapter.EvalutionListViewHolder target;

  @UiThread
  public EvalutionListAdapter$EvalutionListViewHolder_ViewBinding(
      EvalutionListAdapter.EvalutionListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks the id or the view is not
    // of the requested type, so the row layout must contain all seven ids.
    target.im_eva_des = Utils.findRequiredViewAsType(source, R.id.im_eva_des, "field 'im_eva_des'", ImageView.class);
    target.im_like = Utils.findRequiredViewAsType(source, R.id.im_like, "field 'im_like'", ImageView.class);
    target.tx_eva_title = Utils.findRequiredViewAsType(source, R.id.tx_eva_title, "field 'tx_eva_title'", TextView.class);
    target.im_head = Utils.findRequiredViewAsType(source, R.id.im_head, "field 'im_head'", CircleImageView.class);
    target.tx_eve_name = Utils.findRequiredViewAsType(source, R.id.tx_eve_name, "field 'tx_eve_name'", TextView.class);
    target.tx_view_count = Utils.findRequiredViewAsType(source, R.id.tx_view_count, "field 'tx_view_count'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvalutionListAdapter.EvalutionListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_eva_des = null;
    target.im_like = null;
    target.tx_eva_title = null;
    target.im_head = null;
    target.tx_eve_name = null;
    target.tx_view_count = null;
    target.content = null;
  }
}
