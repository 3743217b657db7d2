/*
 * Wires a BindMessageActivity to its views: it looks up two DelEditText inputs and two buttons by
 * resource id, stores them in the activity's fields, and sends clicks on those buttons and on the
 * title back layout to the activity's onViewClicked. The three clicked views are kept in fields so
 * unbind can detach their listeners later. Construct it once the layout is set, and call unbind at
 * most once.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class BindMessageActivity_ViewBinding implements Unbinder {
  private BindMessageActivity target;

  private View view2131296699;

  private View view2131297158;

  private View view2131298946;

  @UiThread
  public BindMessageActivity_ViewBinding(BindMessageActivity target) {
    // The window's decor view is the root for every lookup, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMessageActivity_ViewBinding(final BindMessageActivity target, View source) {
    this.target = target;

    View view;
    target.message_et = Utils.findRequiredViewAsType(source, R.id.message_et, "field 'message_et'", DelEditText.class);
    target.checkcode_et = Utils.findRequiredViewAsType(source, R.id.checkcode_et, "field 'checkcode_et'", DelEditText.class);
    // findRequiredView throws if the id is missing, and the message text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.checkcode_bt, "field 'checkcode_bt' and method 'onViewClicked'");
    target.checkcode_bt = Utils.castView(view, R.id.checkcode_bt, "field 'checkcode_bt'", Button.class);
    view2131296699 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_btn, "field 'finish_bt' and method 'onViewClicked'");
    target.finish_bt = Utils.castView(view, R.id.finish_btn, "field 'finish_bt'", Button.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back layout only gets a listener, and no activity field holds it.
    view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
    view2131298946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMessageActivity target = this.target;
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message_et = null;
    target.checkcode_et = null;
    target.checkcode_bt = null;
    target.finish_bt = null;

    // Clearing each listener means the views no longer hold the anonymous listeners that reference
    // the activity.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131298946.setOnClickListener(null);
    view2131298946 = null;
  }
}
