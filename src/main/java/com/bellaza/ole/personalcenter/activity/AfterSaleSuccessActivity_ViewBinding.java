/*
 * Connects one text view of the after-sale success activity to its field and sends its clicks,
 * debounced, to the activity's no-argument onViewClicked. unbind removes that listener and clears
 * the field, and it succeeds only once.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AfterSaleSuccessActivity_ViewBinding implements Unbinder {
  private AfterSaleSuccessActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's field has been nulled.
   */
  private View versionTvView;

  @UiThread
  public AfterSaleSuccessActivity_ViewBinding(AfterSaleSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleSuccessActivity_ViewBinding(final AfterSaleSuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.versionTv, "field 'versionTv' and method 'onViewClicked'");
    target.versionTv = Utils.castView(view, R.id.versionTv, "field 'versionTv'", TextView.class);
    versionTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because only this one view is wired to the handler,
        // so no id check is needed.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleSuccessActivity target = this.target;
    // Throws on a second unbind, since the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTv = null;

    versionTvView.setOnClickListener(null);
    versionTvView = null;
  }
}
