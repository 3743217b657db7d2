/*
 * Binds and releases the single ImageView of an ImageOneAdapter.ImageOneHolder. The constructor
 * looks up R.id.image_view in the item view and stores it on the holder, and unbind clears it
 * again.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ImageOneAdapter$ImageOneHolder_ViewBinding implements Unbinder {
  private ImageOneAdapter.ImageOneHolder target;

  @UiThread
  public ImageOneAdapter$ImageOneHolder_ViewBinding(ImageOneAdapter.ImageOneHolder target,
      View source) {
    this.target = target;

    target.image_view = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'image_view'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageOneAdapter.ImageOneHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_view = null;
  }
}
