/*
 * Binds HottyActivity's views to its fields and click handler. The constructor looks up the
 * confirm button, the grid and the title back layout under the source view, and stores the button
 * and grid in the activity. Clicks on the button and on the back layout both go to
 * target.onViewClicked through debouncing listeners. unbind may run only once; it clears the two
 * fields and detaches both listeners.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HottyActivity_ViewBinding implements Unbinder {
  private HottyActivity target;

  /**
   * Kept only so unbind can remove the confirm button's click listener.
   */
  private View view2131296864;

  private View view2131298946;

  @UiThread
  public HottyActivity_ViewBinding(HottyActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HottyActivity_ViewBinding(final HottyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.confirm_bt, "field 'confirm_bt' and method 'onViewClicked'");
    target.confirm_bt = Utils.castView(view, R.id.confirm_bt, "field 'confirm_bt'", Button.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.hotty_gv = Utils.findRequiredViewAsType(source, R.id.hotty_gv, "field 'hotty_gv'", GridView.class);
    // The back layout is not stored on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131298946 = view;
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
    HottyActivity target = this.target;
    // A second unbind call fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirm_bt = null;
    target.hotty_gv = null;

    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131298946.setOnClickListener(null);
    view2131298946 = null;
  }
}
