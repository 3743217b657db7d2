/*
 * Binds each view field of TitleEditActivity to its layout. It looks up every view by id under the
 * given root view, which is the window's decor view when only the activity is given.
 * findRequiredViewAsType fails when an id is missing or the view has another type, so a layout
 * change breaks binding at once. Unbind clears all thirteen fields.
 */
package com.bellaza.ole.invoice.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.ReverseEditText;

public class TitleEditActivity_ViewBinding implements Unbinder {
  private TitleEditActivity target;

  @UiThread
  public TitleEditActivity_ViewBinding(TitleEditActivity target) {
    // Delegates to the two-argument constructor with the decor view as root, so every id must
    // exist in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleEditActivity_ViewBinding(TitleEditActivity target, View source) {
    this.target = target;

    // Each description string names the field, for use in the failure message when the view is
    // absent.
    target.tvTitleSave = Utils.findRequiredViewAsType(source, R.id.tv_title_save, "field 'tvTitleSave'", TextView.class);
    target.llTitleSave = Utils.findRequiredViewAsType(source, R.id.ll_title_save, "field 'llTitleSave'", LinearLayout.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rbPersonage = Utils.findRequiredViewAsType(source, R.id.rb_personage, "field 'rbPersonage'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    // The six text fields after the title field are also bound as ReverseEditText, so their layout
    // views must be that type or a subclass.
    target.etInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.et_invoice_title, "field 'etInvoiceTitle'", ReverseEditText.class);
    target.etTaxId = Utils.findRequiredViewAsType(source, R.id.et_tax_id, "field 'etTaxId'", ReverseEditText.class);
    target.etBank = Utils.findRequiredViewAsType(source, R.id.et_bank, "field 'etBank'", ReverseEditText.class);
    target.etBankUsername = Utils.findRequiredViewAsType(source, R.id.et_bank_username, "field 'etBankUsername'", ReverseEditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", ReverseEditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", ReverseEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", ReverseEditText.class);
    target.tvStarTaxId = Utils.findRequiredViewAsType(source, R.id.tv_star_tax_id, "field 'tvStarTaxId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleEditActivity target = this.target;
    // A second unbind throws, so whoever holds this binder must call it once at most.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the layout. The activity must not touch
    // them after unbind.
    target.tvTitleSave = null;
    target.llTitleSave = null;
    target.rbCompany = null;
    target.rbPersonage = null;
    target.radioGroup = null;
    target.etInvoiceTitle = null;
    target.etTaxId = null;
    target.etBank = null;
    target.etBankUsername = null;
    target.etPhoneNum = null;
    target.etAddress = null;
    target.etEmail = null;
    target.tvStarTaxId = null;
  }
}
