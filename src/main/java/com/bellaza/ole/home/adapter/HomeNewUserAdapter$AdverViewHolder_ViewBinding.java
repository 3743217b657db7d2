/*
 * Binds AdverViewHolder's single im_adver field to the im_adver view and clears it on unbind,
 * which throws if called twice.
 */
package com.bellaza.ole.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class HomeNewUserAdapter$AdverViewHolder_ViewBinding implements Unbinder {

  private HomeNewUserAdapter.AdverViewHolder target;

  @UiThread
  public HomeNewUserAdapter$AdverViewHolder_ViewBinding(HomeNewUserAdapter.AdverViewHolder target,
      View source) {
    this.target = target;

    // Throws if im_adver is missing from the layout or is not an ImageView.
    target.im_adver = Utils.findRequiredViewAsType(source, R.id.im_adver, "field 'im_adver'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNewUserAdapter.AdverViewHolder target = this.target;
    // target is nulled below, so this check is what makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.im_adver = null;
  }
}
