/*
 * Connects AddressSelectorDialog to its views with ButterKnife. The constructor finds the
 * delivery-address container and the add-address button in source and stores them on the dialog.
 * It routes taps on add_address and ok_btn to onViewClicked through debouncing listeners. unbind
 * clears the fields and listeners, and calling it a second time throws.
 */
package com.bellaza.ole.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AddressSelectorDialog_ViewBinding implements Unbinder {
  private AddressSelectorDialog target;

  private View addAddressView;
  private View okBtnView;

  @UiThread
  public AddressSelectorDialog_ViewBinding(final AddressSelectorDialog target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type throws here, with the quoted field name in the
    // message.
    target.llDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.ll_delivery_address, "field 'llDeliveryAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onViewClicked'");
    target.addAddress = Utils.castView(view, R.id.add_address, "field 'addAddress'", Button.class);
    addAddressView = view;
    // The debouncing listener ignores further taps until the next main-thread frame, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // ok_btn has no field; it is held here only for its click.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onViewClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelectorDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDeliveryAddress = null;
    target.addAddress = null;

    // Each listener captures the dialog, so it is removed to drop that reference.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
