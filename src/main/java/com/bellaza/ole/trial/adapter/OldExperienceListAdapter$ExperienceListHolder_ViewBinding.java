/*
 * Binds the eight view fields of an ExperienceListHolder to the views with matching ids inside the
 * row view, and releases them again. The constructor does every lookup up front, so a missing id
 * or a wrong view type fails as soon as the holder is created rather than later during binding.
 * unbind then nulls the same fields and the stored target, and it may run only once.
 */
package com.bellaza.ole.trial.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class OldExperienceListAdapter$ExperienceListHolder_ViewBinding implements Unbinder {
  private OldExperienceListAdapter.ExperienceListHolder target;

  @UiThread
  public OldExperienceListAdapter$ExperienceListHolder_ViewBinding(OldExperienceListAdapter.ExperienceListHolder target,
      View source) {
    // Keeping the target lets unbind clear the same holder later; a null target also marks that
    // unbind has already run.
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.im_experience_bg = Utils.findRequiredViewAsType(source, R.id.im_experience_bg, "field 'im_experience_bg'", ImageView.class);
    target.im_experience = Utils.findRequiredViewAsType(source, R.id.im_experience, "field 'im_experience'", ImageView.class);
    target.tx_experience_title = Utils.findRequiredViewAsType(source, R.id.tx_experience_title, "field 'tx_experience_title'", TextView.class);
    target.tx_experience_time = Utils.findRequiredViewAsType(source, R.id.tx_experience_time, "field 'tx_experience_time'", TextView.class);
    target.tx_like_count = Utils.findRequiredViewAsType(source, R.id.tx_like_count, "field 'tx_like_count'", TextView.class);
    target.tx_view_count = Utils.findRequiredViewAsType(source, R.id.tx_view_count, "field 'tx_view_count'", TextView.class);
    target.im_icon = Utils.findRequiredViewAsType(source, R.id.im_icon, "field 'im_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OldExperienceListAdapter.ExperienceListHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding instance can be
    // cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.im_experience_bg = null;
    target.im_experience = null;
    target.tx_experience_title = null;
    target.tx_experience_time = null;
    target.tx_like_count = null;
    target.tx_view_count = null;
    target.im_icon = null;
  }
}
