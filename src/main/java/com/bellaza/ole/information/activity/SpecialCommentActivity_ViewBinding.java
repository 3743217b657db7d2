/*
 * Binds the comment screen's views to a SpecialCommentActivity. It looks up four views under a
 * root view and stores them in the activity's fields. It also routes debounced clicks on the send
 * view to the activity's onClick. unbind undoes all of this and may run only once per binding,
 * because the second call throws.
 */
package com.bellaza.ole.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class SpecialCommentActivity_ViewBinding implements Unbinder {
  private SpecialCommentActivity target;

  private View view2131296836;

  @UiThread
  public SpecialCommentActivity_ViewBinding(SpecialCommentActivity target) {
    // Searches the window's decor view, so the layout must already be set when this runs, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialCommentActivity_ViewBinding(final SpecialCommentActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.comment_refreshLayout, "field 'refreshLayout'", PullToRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.comment_listView, "field 'listView'", ListView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.comment_none, "field 'noData'", TextView.class);
    target.inputEt = Utils.findRequiredViewAsType(source, R.id.comment_inputEt, "field 'inputEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comment_sendTv, "method 'onClick'");
    // Keeps the send view so that unbind can later detach its listener.
    view2131296836 = view;
    // The debouncing listener drops repeated clicks that arrive before it re-enables, so a fast
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialCommentActivity target = this.target;
    // target is cleared below, so a second unbind reaches this check and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.listView = null;
    target.noData = null;
    target.inputEt = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    view2131296836.setOnClickListener(null);
    view2131296836 = null;
  }
}
