/*
 * Binds the four views of a recommend-list row holder by resource id and clears them again on
 * unbind. The constructor looks up each view in the given root and stores it in the holder's
 * fields; `unbind` reverses this and may be called only once.
 */
package com.bellaza.ole.memberclass.adapter.delegate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberRecommendListAdapterDelegate$ViewHolder_ViewBinding implements Unbinder {
  private MemberRecommendListAdapterDelegate.ViewHolder target;

  @UiThread
  public MemberRecommendListAdapterDelegate$ViewHolder_ViewBinding(
      MemberRecommendListAdapterDelegate.ViewHolder target, View source) {
    this.target = target;

    target.recommendGoodsRv = Utils.findRequiredViewAsType(source, R.id.recommendGoodsRv, "field 'recommendGoodsRv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivEnter = Utils.findRequiredViewAsType(source, R.id.iv_enter, "field 'ivEnter'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberRecommendListAdapterDelegate.ViewHolder target = this.target;
    // A second `unbind` call finds the target already null and fails here, so a double release is
    // reported rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // reaches the holder after unbind.
    this.target = null;

    target.recommendGoodsRv = null;
    target.tvTitle = null;
    target.ivEnter = null;
    target.llTitle = null;
  }
}
