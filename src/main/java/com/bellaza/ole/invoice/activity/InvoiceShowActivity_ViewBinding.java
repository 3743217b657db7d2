/*
 * Connects InvoiceShowActivity's annotated fields to the views in its layout and routes taps on
 * the send-email view to onViewClicked. The constructor does all lookups at once, and unbind
 * reverses them exactly once.
 */
package com.bellaza.ole.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.github.barteksc.pdfviewer.PDFView;

public class InvoiceShowActivity_ViewBinding implements Unbinder {
  private InvoiceShowActivity target;

  /**
   * Keeps the clickable view so unbind can detach its listener after the activity's fields are
   * cleared.
   */
  private View view2131299346;

  @UiThread
  public InvoiceShowActivity_ViewBinding(InvoiceShowActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceShowActivity_ViewBinding(final InvoiceShowActivity target, View source) {
    this.target = target;

    View view;
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    // A required lookup: a missing id throws with a message naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_send_email, "field 'tvSendEmail' and method 'onViewClicked'");
    target.tvSendEmail = Utils.castView(view, R.id.tv_send_email, "field 'tvSendEmail'", TextView.class);
    view2131299346 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so the email
    // screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceShowActivity target = this.target;
    // target is cleared on the first call, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvSendEmail = null;

    view2131299346.setOnClickListener(null);
    view2131299346 = null;
  }
}
