/*
 * A ButterKnife binder for BindVipCardActivity. It fills nine view fields and attaches debounced
 * click listeners to three views, the bind button and two clear controls. All three listeners
 * forward to onViewClicked. The three clickable views are kept in their own fields because unbind
 * must detach their listeners, not just null the activity's fields.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class BindVipCardActivity_ViewBinding implements Unbinder {
  private BindVipCardActivity target;

  /**
   * Holds the bind button view so unbind can remove its listener.
   */
  private View view2131296409;

  /**
   * Holds the name clear view for listener removal in unbind.
   */
  private View view2131297768;

  /**
   * Holds the card clear view for listener removal in unbind.
   */
  private View view2131297210;

  @UiThread
  public BindVipCardActivity_ViewBinding(BindVipCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindVipCardActivity_ViewBinding(final BindVipCardActivity target, View source) {
    this.target = target;

    View view;
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.bindCard_phoneTv, "field 'phoneTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.bindCard_name, "field 'nameEt'", EditText.class);
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.bindCard_card, "field 'cardEt'", EditText.class);
    // Looked up untyped first. The raw view is kept for the listener, and castView supplies the
    // typed field.
    view = Utils.findRequiredView(source, R.id.bindCard_bind, "field 'bindBtn' and method 'onViewClicked'");
    target.bindBtn = Utils.castView(view, R.id.bindCard_bind, "field 'bindBtn'", Button.class);
    view2131296409 = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks. The clicked view is
    // passed on so onViewClicked can tell the three sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agree_iv = Utils.findRequiredViewAsType(source, R.id.agree_iv, "field 'agree_iv'", CheckBox.class);
    target.agree_layout = Utils.findRequiredViewAsType(source, R.id.agree_layout, "field 'agree_layout'", LinearLayout.class);
    target.ll_new_agree = Utils.findRequiredViewAsType(source, R.id.ll_new_agree, "field 'll_new_agree'", LinearLayout.class);
    target.tx_one = Utils.findRequiredViewAsType(source, R.id.tx_one, "field 'tx_one'", TextView.class);
    target.tx_two = Utils.findRequiredViewAsType(source, R.id.tx_two, "field 'tx_two'", TextView.class);
    // This view and the next get no activity field, only a click listener, so these fields are
    // their only references.
    view = Utils.findRequiredView(source, R.id.name_clear, "method 'onViewClicked'");
    view2131297768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.idcard_clear, "method 'onViewClicked'");
    view2131297210 = view;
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
    BindVipCardActivity target = this.target;
    // As in the other binder, a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneTv = null;
    target.nameEt = null;
    target.cardEt = null;
    target.bindBtn = null;
    target.agree_iv = null;
    target.agree_layout = null;
    target.ll_new_agree = null;
    target.tx_one = null;
    target.tx_two = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity, so
    // the views no longer hold it.
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131297768.setOnClickListener(null);
    view2131297768 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
  }
}
