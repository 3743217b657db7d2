/*
 * Connects BindAccountActivity's annotated view fields to the views of its layout and later
 * releases them. The constructor looks up each id under a root view and writes the result into the
 * activity's package-visible fields, so it must run after the layout exists. unbind then sets
 * those same fields to null and can run only once per binding.
 */
package com.bellaza.ole.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class BindAccountActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark the binding as cleared.
   */
  private BindAccountActivity target;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched for under source, so views outside it are not found.
   */
  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.user1 = Utils.findRequiredViewAsType(source, R.id.user1, "field 'user1'", LinearLayout.class);
    target.user2 = Utils.findRequiredViewAsType(source, R.id.user2, "field 'user2'", LinearLayout.class);
    target.user3 = Utils.findRequiredViewAsType(source, R.id.user3, "field 'user3'", LinearLayout.class);
    target.user4 = Utils.findRequiredViewAsType(source, R.id.user4, "field 'user4'", LinearLayout.class);
    target.user5 = Utils.findRequiredViewAsType(source, R.id.user5, "field 'user5'", LinearLayout.class);
    target.user6 = Utils.findRequiredViewAsType(source, R.id.user6, "field 'user6'", LinearLayout.class);
    target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", ImageView.class);
    target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", ImageView.class);
    target.icon3 = Utils.findRequiredViewAsType(source, R.id.icon3, "field 'icon3'", ImageView.class);
    target.icon4 = Utils.findRequiredViewAsType(source, R.id.icon4, "field 'icon4'", ImageView.class);
    target.icon5 = Utils.findRequiredViewAsType(source, R.id.icon5, "field 'icon5'", ImageView.class);
    target.im_head1 = Utils.findRequiredViewAsType(source, R.id.im_head1, "field 'im_head1'", ImageView.class);
    target.im_head2 = Utils.findRequiredViewAsType(source, R.id.im_head2, "field 'im_head2'", ImageView.class);
    target.im_head3 = Utils.findRequiredViewAsType(source, R.id.im_head3, "field 'im_head3'", ImageView.class);
    target.im_head4 = Utils.findRequiredViewAsType(source, R.id.im_head4, "field 'im_head4'", ImageView.class);
    target.im_head5 = Utils.findRequiredViewAsType(source, R.id.im_head5, "field 'im_head5'", ImageView.class);
    target.im_head6 = Utils.findRequiredViewAsType(source, R.id.im_head6, "field 'im_head6'", ImageView.class);
    target.user_name1 = Utils.findRequiredViewAsType(source, R.id.user_name1, "field 'user_name1'", TextView.class);
    target.user_name2 = Utils.findRequiredViewAsType(source, R.id.user_name2, "field 'user_name2'", TextView.class);
    target.user_name3 = Utils.findRequiredViewAsType(source, R.id.user_name3, "field 'user_name3'", TextView.class);
    target.user_name4 = Utils.findRequiredViewAsType(source, R.id.user_name4, "field 'user_name4'", TextView.class);
    target.user_name5 = Utils.findRequiredViewAsType(source, R.id.user_name5, "field 'user_name5'", TextView.class);
    target.user_name6 = Utils.findRequiredViewAsType(source, R.id.user_name6, "field 'user_name6'", TextView.class);
    target.agree_iv1 = Utils.findRequiredViewAsType(source, R.id.agree_iv1, "field 'agree_iv1'", CheckBox.class);
    target.agree_iv2 = Utils.findRequiredViewAsType(source, R.id.agree_iv2, "field 'agree_iv2'", CheckBox.class);
    target.agree_iv3 = Utils.findRequiredViewAsType(source, R.id.agree_iv3, "field 'agree_iv3'", CheckBox.class);
    target.agree_iv4 = Utils.findRequiredViewAsType(source, R.id.agree_iv4, "field 'agree_iv4'", CheckBox.class);
    target.agree_iv5 = Utils.findRequiredViewAsType(source, R.id.agree_iv5, "field 'agree_iv5'", CheckBox.class);
    target.agree_iv6 = Utils.findRequiredViewAsType(source, R.id.agree_iv6, "field 'agree_iv6'", CheckBox.class);
    // Each of the 31 bound fields gets one lookup; a field added to the activity needs a line here
    // and a matching null in unbind.
    target.ok_btn = Utils.findRequiredViewAsType(source, R.id.ok_btn, "field 'ok_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local and nulling this.target before clearing makes a second call throw
    // instead of clearing twice.
    BindAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds none of its bound views.
    target.line2 = null;
    target.user1 = null;
    target.user2 = null;
    target.user3 = null;
    target.user4 = null;
    target.user5 = null;
    target.user6 = null;
    target.icon1 = null;
    target.icon2 = null;
    target.icon3 = null;
    target.icon4 = null;
    target.icon5 = null;
    target.im_head1 = null;
    target.im_head2 = null;
    target.im_head3 = null;
    target.im_head4 = null;
    target.im_head5 = null;
    target.im_head6 = null;
    target.user_name1 = null;
    target.user_name2 = null;
    target.user_name3 = null;
    target.user_name4 = null;
    target.user_name5 = null;
    target.user_name6 = null;
    target.agree_iv1 = null;
    target.agree_iv2 = null;
    target.agree_iv3 = null;
    target.agree_iv4 = null;
    target.agree_iv5 = null;
    target.agree_iv6 = null;
    target.ok_btn = null;
  }
}
