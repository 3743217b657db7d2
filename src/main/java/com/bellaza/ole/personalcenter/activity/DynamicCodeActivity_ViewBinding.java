package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**
 * Assigns DynamicCodeActivity's seven view fields from a source view by id. Each lookup fails with
 * an error naming the field if the view is absent or of another type, and unbind sets every field
 * to null and detaches the target.
 */
public class DynamicCodeActivity_ViewBinding implements Unbinder {
  private DynamicCodeActivity target;

  @UiThread
  public DynamicCodeActivity_ViewBinding(DynamicCodeActivity target) {
    // The default source is the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicCodeActivity_ViewBinding(DynamicCodeActivity target, View source) {
    this.target = target;

    // Each class given must match the view declared in the layout; for example, ll_refresh must be
    // a LinearLayout, or binding fails for that field.
    target.im_barcode = Utils.findRequiredViewAsType(source, R.id.im_barcode, "field 'im_barcode'", ImageView.class);
    target.im_qr_code = Utils.findRequiredViewAsType(source, R.id.im_qr_code, "field 'im_qr_code'", ImageView.class);
    target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
    target.tx_point = Utils.findRequiredViewAsType(source, R.id.tx_point, "field 'tx_point'", TextView.class);
    target.tx_member_card = Utils.findRequiredViewAsType(source, R.id.tx_member_card, "field 'tx_member_card'", TextView.class);
    target.tx_show_number = Utils.findRequiredViewAsType(source, R.id.tx_show_number, "field 'tx_show_number'", TextView.class);
    target.tx_refresh = Utils.findRequiredViewAsType(source, R.id.tx_refresh, "field 'tx_refresh'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCodeActivity target = this.target;
    // Unbinding twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, after target has been detached.
    target.im_barcode = null;
    target.im_qr_code = null;
    target.ll_refresh = null;
    target.tx_point = null;
    target.tx_member_card = null;
    target.tx_show_number = null;
    target.tx_refresh = null;
  }
}
