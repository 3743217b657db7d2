/*
 * Assigns the image, name text and root layout of a ClassifyContentAdapter.ClassifyContentHolder
 * to its fields by looking each one up by id in the source view, and clears them again in unbind.
 * The constructor must run before unbind, and unbind may run only once per binding.
 */
package com.bellaza.ole.supermarket.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ClassifyContentAdapter$ClassifyContentHolder_ViewBinding implements Unbinder {
  private ClassifyContentAdapter.ClassifyContentHolder target;

  @UiThread
  public ClassifyContentAdapter$ClassifyContentHolder_ViewBinding(
      ClassifyContentAdapter.ClassifyContentHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name labels that error.
    target.im_classify_second = Utils.findRequiredViewAsType(source, R.id.im_classify_second, "field 'im_classify_second'", ImageView.class);
    target.tx_classify_second = Utils.findRequiredViewAsType(source, R.id.tx_classify_second, "field 'tx_classify_second'", TextView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyContentAdapter.ClassifyContentHolder target = this.target;
    // After a first unbind, target is null, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what marks the binding as released before the holder's fields are
    // nulled.
    this.target = null;

    target.im_classify_second = null;
    target.tx_classify_second = null;
    target.root_layout = null;
  }
}
