/*
 * Binds CityPickerDialog's two wheels and two text views by resource id and clears them again on
 * unbind. It sets no listeners, since the dialog attaches its own in onCreateContentView.
 */
package com.bellaza.ole.memberclass.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bellaza.ole.R;

public class CityPickerDialog_ViewBinding implements Unbinder {
  private CityPickerDialog target;

  @UiThread
  public CityPickerDialog_ViewBinding(CityPickerDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the view or the
    // view has the wrong type.
    target.wheelPickerCity = Utils.findRequiredViewAsType(source, R.id.wheel_picker_city, "field 'wheelPickerCity'", WheelPicker.class);
    target.wheelPickerProvince = Utils.findRequiredViewAsType(source, R.id.wheel_picker_province, "field 'wheelPickerProvince'", WheelPicker.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickerDialog target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wheelPickerCity = null;
    target.wheelPickerProvince = null;
    target.tvCancel = null;
    target.tvConfirm = null;
  }
}
