/*
 * Fills the six view fields of an experience history row holder from the row view when ButterKnife
 * binds it, and sets them back to null on unbind.
 */
package com.bellaza.ole.trial.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ExperienceHistoryListAdapter$ExperienceHistoryListHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a later unbind throws rather than clearing twice.
   */
  private ExperienceHistoryListAdapter.ExperienceHistoryListHolder target;

  @UiThread
  public ExperienceHistoryListAdapter$ExperienceHistoryListHolder_ViewBinding(
      ExperienceHistoryListAdapter.ExperienceHistoryListHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or the view has another type,
    // so the item layout must provide all six ids.
    target.im_experience_bg = Utils.findRequiredViewAsType(source, R.id.im_experience_bg, "field 'im_experience_bg'", ImageView.class);
    target.im_experience = Utils.findRequiredViewAsType(source, R.id.im_experience, "field 'im_experience'", ImageView.class);
    target.tx_experience_title = Utils.findRequiredViewAsType(source, R.id.tx_experience_title, "field 'tx_experience_title'", TextView.class);
    target.tx_experience_time = Utils.findRequiredViewAsType(source, R.id.tx_experience_time, "field 'tx_experience_time'", TextView.class);
    target.tx_like_count = Utils.findRequiredViewAsType(source, R.id.tx_like_count, "field 'tx_like_count'", TextView.class);
    target.tx_view_count = Utils.findRequiredViewAsType(source, R.id.tx_view_count, "field 'tx_view_count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceHistoryListAdapter.ExperienceHistoryListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so that the holder no longer refers to its views after unbinding.
    target.im_experience_bg = null;
    target.im_experience = null;
    target.tx_experience_title = null;
    target.tx_experience_time = null;
    target.tx_like_count = null;
    target.tx_view_count = null;
  }
}
