/*
 * Wires an EvaluationViewHolder to its item layout. The constructor looks up seven child views of
 * source by resource id and stores each, cast to its widget type, in the matching holder field.
 * unbind later nulls those same fields and drops the holder reference. The holder must be bound
 * before unbind, and unbind may run only once.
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

public class TrialAndEvaListAdapter$EvaluationViewHolder_ViewBinding implements Unbinder {
  private TrialAndEvaListAdapter.EvaluationViewHolder target;

  @UiThread
  public TrialAndEvaListAdapter$EvaluationViewHolder_ViewBinding(
      TrialAndEvaListAdapter.EvaluationViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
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
    TrialAndEvaListAdapter.EvaluationViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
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
