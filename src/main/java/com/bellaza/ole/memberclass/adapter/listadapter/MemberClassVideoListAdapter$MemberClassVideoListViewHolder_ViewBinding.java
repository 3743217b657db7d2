/*
 * Binds a MemberClassVideoListAdapter.MemberClassVideoListViewHolder to the views of one list row.
 * The constructor finds eleven views by id in the source view, checks each against the expected
 * widget class and stores it in the holder's matching field. unbind() clears those fields.
 * ButterKnife throws if an id is missing or a view has another type, so the row layout must supply
 * all eleven ids. The binding keeps its reference to the holder until unbind() runs, and a second
 * call throws IllegalStateException.
 */
package com.bellaza.ole.memberclass.adapter.listadapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class MemberClassVideoListAdapter$MemberClassVideoListViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the null check in unbind relies on this.
   */
  private MemberClassVideoListAdapter.MemberClassVideoListViewHolder target;

  @UiThread
  public MemberClassVideoListAdapter$MemberClassVideoListViewHolder_ViewBinding(MemberClassVideoListAdapter.MemberClassVideoListViewHolder target,
      View source) {
    this.target = target;

    // content and ll_sc must be LinearLayouts because the holder declares them so; the adapter
    // hangs the row click and the collect click on them.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.llVideoTime = Utils.findRequiredViewAsType(source, R.id.ll_video_time, "field 'llVideoTime'", LinearLayout.class);
    target.ll_sc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    target.iv_class_poster = Utils.findRequiredViewAsType(source, R.id.iv_class_poster, "field 'iv_class_poster'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_second_name = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tv_second_name'", TextView.class);
    target.item_star_state = Utils.findRequiredViewAsType(source, R.id.item_star_state, "field 'item_star_state'", ImageView.class);
    target.item_star_num = Utils.findRequiredViewAsType(source, R.id.item_star_num, "field 'item_star_num'", TextView.class);
    target.item_scan_state = Utils.findRequiredViewAsType(source, R.id.item_scan_state, "field 'item_scan_state'", ImageView.class);
    target.item_scan_num = Utils.findRequiredViewAsType(source, R.id.item_scan_num, "field 'item_scan_num'", TextView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberClassVideoListAdapter.MemberClassVideoListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call fails fast instead of clearing
    // again.
    this.target = null;

    target.content = null;
    target.llVideoTime = null;
    target.ll_sc = null;
    target.iv_class_poster = null;
    target.tv_name = null;
    target.tv_second_name = null;
    target.item_star_state = null;
    target.item_star_num = null;
    target.item_scan_state = null;
    target.item_scan_num = null;
    target.tvVideoTime = null;
  }
}
