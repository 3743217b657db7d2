/*
 * Connects HelpFeedbackActivity to its layout. The constructor finds each required view under the
 * given root, writes the twelve that have fields into the activity, and gives all fourteen a
 * debounced listener that forwards to the activity's onClick. The views are also kept here so
 * unbind can detach their listeners later. unbind clears the activity's fields and the listeners,
 * and a second call throws.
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

public class HelpFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated call is detected.
   */
  private HelpFeedbackActivity target;

  /**
   * Each view field is kept only so unbind can remove its listener. help_call and help_words have
   * no activity field and are held only here.
   */
  private View viewAccountManager;

  private View viewUserAccount;

  private View viewIntegral;

  private View viewUserLeave;

  private View viewExchange;

  private View viewPurchaseProcess;

  private View viewInstructions;

  private View viewHelpCoupon;

  private View viewPayType;

  private View viewDelivery;

  private View viewInvoiceProblem;

  private View viewKfCall;

  private View viewHelpCall;

  private View viewHelpWords;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window.
   */
  @UiThread
  public HelpFeedbackActivity_ViewBinding(HelpFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpFeedbackActivity_ViewBinding(final HelpFeedbackActivity target, View source) {
    this.target = target;

    // Reused for each lookup in turn. Each view is handled independently, so their order does not
    // change the result.
    View view;
    // findRequiredView throws if the id is missing from the layout, and its message names both the
    // field and the method needing the view. castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tx_accountManager, "field 'tx_accountManager' and method 'onClick'");
    target.tx_accountManager = Utils.castView(view, R.id.tx_accountManager, "field 'tx_accountManager'", TextView.class);
    viewAccountManager = view;
    // The debouncing listener ignores taps that arrive before it re-enables itself after the
    // previous one. A quick double tap therefore runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the tapped view so the activity's switch can choose the action by its id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_user_account, "field 'tx_user_account' and method 'onClick'");
    target.tx_user_account = Utils.castView(view, R.id.tx_user_account, "field 'tx_user_account'", TextView.class);
    viewUserAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_integral, "field 'tx_integral' and method 'onClick'");
    target.tx_integral = Utils.castView(view, R.id.tx_integral, "field 'tx_integral'", TextView.class);
    viewIntegral = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_user_leave, "field 'tx_user_leave' and method 'onClick'");
    target.tx_user_leave = Utils.castView(view, R.id.tx_user_leave, "field 'tx_user_leave'", TextView.class);
    viewUserLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_exchange, "field 'tx_exchange' and method 'onClick'");
    target.tx_exchange = Utils.castView(view, R.id.tx_exchange, "field 'tx_exchange'", TextView.class);
    viewExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_purchase_process, "field 'tx_purchase_process' and method 'onClick'");
    target.tx_purchase_process = Utils.castView(view, R.id.tx_purchase_process, "field 'tx_purchase_process'", TextView.class);
    viewPurchaseProcess = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_instructions, "field 'tx_instructions' and method 'onClick'");
    target.tx_instructions = Utils.castView(view, R.id.tx_instructions, "field 'tx_instructions'", TextView.class);
    viewInstructions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_help_coupon, "field 'tx_help_coupon' and method 'onClick'");
    target.tx_help_coupon = Utils.castView(view, R.id.tx_help_coupon, "field 'tx_help_coupon'", TextView.class);
    viewHelpCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_pay_type, "field 'tx_pay_type' and method 'onClick'");
    target.tx_pay_type = Utils.castView(view, R.id.tx_pay_type, "field 'tx_pay_type'", TextView.class);
    viewPayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_delivery, "field 'tx_delivery' and method 'onClick'");
    target.tx_delivery = Utils.castView(view, R.id.tx_delivery, "field 'tx_delivery'", TextView.class);
    viewDelivery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_invoice_problem, "field 'tx_invoice_problem' and method 'onClick'");
    target.tx_invoice_problem = Utils.castView(view, R.id.tx_invoice_problem, "field 'tx_invoice_problem'", TextView.class);
    viewInvoiceProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // kf_call is both a field and a click source. In the activity it shares the messaging branch
    // with help_words.
    view = Utils.findRequiredView(source, R.id.kf_call, "field 'kf_call' and method 'onClick'");
    target.kf_call = Utils.castView(view, R.id.kf_call, "field 'kf_call'", TextView.class);
    viewKfCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Looked up only for its click, so there is no cast or field write, and the message names just
    // the method.
    view = Utils.findRequiredView(source, R.id.help_call, "method 'onClick'");
    viewHelpCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Same click-only binding as help_call.
    view = Utils.findRequiredView(source, R.id.help_words, "method 'onClick'");
    viewHelpWords = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes a local copy before clearing the field, so the rest of the method can still reach the
    // activity.
    HelpFeedbackActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to views of a window that may be going away.
    target.tx_accountManager = null;
    target.tx_user_account = null;
    target.tx_integral = null;
    target.tx_user_leave = null;
    target.tx_exchange = null;
    target.tx_purchase_process = null;
    target.tx_instructions = null;
    target.tx_help_coupon = null;
    target.tx_pay_type = null;
    target.tx_delivery = null;
    target.tx_invoice_problem = null;
    target.kf_call = null;

    // Each listener is removed before its reference is dropped. Otherwise a view kept elsewhere
    // would still forward taps to the unbound activity.
    viewAccountManager.setOnClickListener(null);
    viewAccountManager = null;
    viewUserAccount.setOnClickListener(null);
    viewUserAccount = null;
    viewIntegral.setOnClickListener(null);
    viewIntegral = null;
    viewUserLeave.setOnClickListener(null);
    viewUserLeave = null;
    viewExchange.setOnClickListener(null);
    viewExchange = null;
    viewPurchaseProcess.setOnClickListener(null);
    viewPurchaseProcess = null;
    viewInstructions.setOnClickListener(null);
    viewInstructions = null;
    viewHelpCoupon.setOnClickListener(null);
    viewHelpCoupon = null;
    viewPayType.setOnClickListener(null);
    viewPayType = null;
    viewDelivery.setOnClickListener(null);
    viewDelivery = null;
    viewInvoiceProblem.setOnClickListener(null);
    viewInvoiceProblem = null;
    viewKfCall.setOnClickListener(null);
    viewKfCall = null;
    // The two click-only views are detached the same way, although the activity never held them.
    viewHelpCall.setOnClickListener(null);
    viewHelpCall = null;
    viewHelpWords.setOnClickListener(null);
    viewHelpWords = null;
  }
}
