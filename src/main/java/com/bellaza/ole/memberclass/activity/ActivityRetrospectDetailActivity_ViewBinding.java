/*
 * Binds the views of ActivityRetrospectDetailActivity from a root view into its fields with
 * ButterKnife, and routes clicks on five views to the activity's single onViewClicked(View)
 * handler. The constructor looks up every required view, casts it to the field's type and assigns
 * it. Clickable views are also kept in this object's own fields so their listeners can be removed
 * later. unbind() reverses all of this and may run only once per binding.
 */
package com.bellaza.ole.memberclass.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ActivityRetrospectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind(), and that null is how a second
   * unbind() is detected.
   */
  private ActivityRetrospectDetailActivity target;

  /**
   * The five clickable views are held here only so that unbind() can remove their listeners. Each
   * listener captures the activity.
   */
  private View detailTab1View;
  private View detailTab2View;
  private View detailCommentView;
  private View detailBackView;
  private View detailShareView;

  @UiThread
  public ActivityRetrospectDetailActivity_ViewBinding(ActivityRetrospectDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // hierarchy can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityRetrospectDetailActivity_ViewBinding(final ActivityRetrospectDetailActivity target,
      View source) {
    // Stored before any lookup, so unbind() always has the activity that this binding filled.
    this.target = target;

    View view;
    // The description string only feeds ButterKnife's exception message. If the id is missing from
    // the layout, the lookup throws and binding stops at that point.
    view = Utils.findRequiredView(source, R.id.detail_tab_1, "field 'detail_tab_1' and method 'onViewClicked'");
    // castView checks that the found view is a TextView. A view of the wrong type in the layout
    // throws here rather than failing later in the activity.
    target.detail_tab_1 = Utils.castView(view, R.id.detail_tab_1, "field 'detail_tab_1'", TextView.class);
    detailTab1View = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before they reach doClick. The
    // actual view is passed through, so onViewClicked must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_tab_2, "field 'detail_tab_2' and method 'onViewClicked'");
    target.detail_tab_2 = Utils.castView(view, R.id.detail_tab_2, "field 'detail_tab_2'", TextView.class);
    detailTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no click handling. Each one is found and type-checked in a single call and
    // fails the same way if its id is absent.
    target.detail_content_1 = Utils.findRequiredViewAsType(source, R.id.detail_content_1, "field 'detail_content_1'", ViewGroup.class);
    target.detail_content_2 = Utils.findRequiredViewAsType(source, R.id.detail_content_2, "field 'detail_content_2'", ViewGroup.class);
    target.detail_web_view_1 = Utils.findRequiredViewAsType(source, R.id.detail_web_view_1, "field 'detail_web_view_1'", WebView.class);
    target.detail_web_view_2 = Utils.findRequiredViewAsType(source, R.id.detail_web_view_2, "field 'detail_web_view_2'", WebView.class);
    target.detail_refresh_layout = Utils.findRequiredViewAsType(source, R.id.detail_refresh_layout, "field 'detail_refresh_layout'", PullToRefreshLayout.class);
    target.detail_scroll_view = Utils.findRequiredViewAsType(source, R.id.detail_scroll_view, "field 'detail_scroll_view'", ScrollView.class);
    target.detail_recycler_1 = Utils.findRequiredViewAsType(source, R.id.detail_recycler_1, "field 'detail_recycler_1'", RecyclerView.class);
    target.detail_recycler_2 = Utils.findRequiredViewAsType(source, R.id.detail_recycler_2, "field 'detail_recycler_2'", RecyclerView.class);
    // Bound the same way as the two tabs. The detail_comment field is a LinearLayout, and the
    // whole container is the click target.
    view = Utils.findRequiredView(source, R.id.detail_comment, "field 'detail_comment' and method 'onViewClicked'");
    target.detail_comment = Utils.castView(view, R.id.detail_comment, "field 'detail_comment'", LinearLayout.class);
    detailCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBannerContainer = Utils.findRequiredViewAsType(source, R.id.rl_banner_container, "field 'rlBannerContainer'", RelativeLayout.class);
    target.detail_img = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'detail_img'", ImageView.class);
    target.detail_title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detail_title'", TextView.class);
    target.tvMemberLevel = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tvMemberLevel'", TextView.class);
    target.detail_time = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'detail_time'", TextView.class);
    target.item_star_state = Utils.findRequiredViewAsType(source, R.id.item_star_state, "field 'item_star_state'", ImageView.class);
    target.item_star_num = Utils.findRequiredViewAsType(source, R.id.item_star_num, "field 'item_star_num'", TextView.class);
    target.im_bottom_star_state = Utils.findRequiredViewAsType(source, R.id.im_bottom_star_state, "field 'im_bottom_star_state'", ImageView.class);
    target.tx_bottom_item_star_num = Utils.findRequiredViewAsType(source, R.id.tx_bottom_item_star_num, "field 'tx_bottom_item_star_num'", TextView.class);
    target.im_thumb_state = Utils.findRequiredViewAsType(source, R.id.im_thumb_state, "field 'im_thumb_state'", ImageView.class);
    target.tx_thumb_num = Utils.findRequiredViewAsType(source, R.id.tx_thumb_num, "field 'tx_thumb_num'", TextView.class);
    target.tx_comment_count = Utils.findRequiredViewAsType(source, R.id.tx_comment_count, "field 'tx_comment_count'", TextView.class);
    target.ll_sc = Utils.findRequiredViewAsType(source, R.id.ll_sc, "field 'll_sc'", LinearLayout.class);
    target.ll_bottom_sc = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sc, "field 'll_bottom_sc'", LinearLayout.class);
    target.ll_bottom_dz = Utils.findRequiredViewAsType(source, R.id.ll_bottom_dz, "field 'll_bottom_dz'", LinearLayout.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    // The back and share views are not stored on the activity. They are looked up only to attach
    // the shared click handler, and their references live only in this binding.
    view = Utils.findRequiredView(source, R.id.detail_back, "method 'onViewClicked'");
    detailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_share, "method 'onViewClicked'");
    detailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityRetrospectDetailActivity target = this.target;
    // A repeated unbind() throws instead of silently doing nothing. This works because the line
    // below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later call fails the guard above.
    this.target = null;

    // Nulling each field releases the view references the activity held. Any activity code that
    // touches these fields after unbind() will see null.
    target.detail_tab_1 = null;
    target.detail_tab_2 = null;
    target.detail_content_1 = null;
    target.detail_content_2 = null;
    target.detail_web_view_1 = null;
    target.detail_web_view_2 = null;
    target.detail_refresh_layout = null;
    target.detail_scroll_view = null;
    target.detail_recycler_1 = null;
    target.detail_recycler_2 = null;
    target.detail_comment = null;
    target.rlBannerContainer = null;
    target.detail_img = null;
    target.detail_title = null;
    target.tvMemberLevel = null;
    target.detail_time = null;
    target.item_star_state = null;
    target.item_star_num = null;
    target.im_bottom_star_state = null;
    target.tx_bottom_item_star_num = null;
    target.im_thumb_state = null;
    target.tx_thumb_num = null;
    target.tx_comment_count = null;
    target.ll_sc = null;
    target.ll_bottom_sc = null;
    target.ll_bottom_dz = null;
    target.ll_comment = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous listener. The stored view reference is then dropped too.
    detailTab1View.setOnClickListener(null);
    detailTab1View = null;
    detailTab2View.setOnClickListener(null);
    detailTab2View = null;
    detailCommentView.setOnClickListener(null);
    detailCommentView = null;
    detailBackView.setOnClickListener(null);
    detailBackView = null;
    detailShareView.setOnClickListener(null);
    detailShareView = null;
  }
}
