/*
 * Binds twenty VipCardActivity view fields by id and wires six more views, which have no fields,
 * to its onClick. Each lookup throws if its id is absent from the layout, so the layout must
 * contain every id used here. The six clickable views are kept in private fields only so unbind
 * can detach their listeners. unbind also nulls every bound field and refuses a second call.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.ObservableScrollView;
import com.flyco.tablayout.CommonTabLayout;

public class VipCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private VipCardActivity target;

  /**
   * Clickable views kept only for unbind; none of them has a matching activity field.
   */
  private View view2131296591;

  private View view2131298950;

  private View view2131296596;

  private View view2131296602;

  private View view2131296599;

  private View view2131296593;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public VipCardActivity_ViewBinding(VipCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardActivity_ViewBinding(final VipCardActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups cast to the given class and throw if the view has another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", ImageView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'cardNum'", TextView.class);
    // Two separate CommonTabLayout instances are bound, from card_tab_layout and
    // card_tabTop_layout.
    target.commonTabLayout = Utils.findRequiredViewAsType(source, R.id.card_tab_layout, "field 'commonTabLayout'", CommonTabLayout.class);
    target.topTabLayout = Utils.findRequiredViewAsType(source, R.id.card_tabTop_layout, "field 'topTabLayout'", CommonTabLayout.class);
    target.card_hjmk_arrow = Utils.findRequiredViewAsType(source, R.id.card_hjmk_arrow, "field 'card_hjmk_arrow'", ImageView.class);
    target.card_hysjj_arrow = Utils.findRequiredViewAsType(source, R.id.card_hysjj_arrow, "field 'card_hysjj_arrow'", ImageView.class);
    target.card_hyqy_arrow = Utils.findRequiredViewAsType(source, R.id.card_hyqy_arrow, "field 'card_hyqy_arrow'", ImageView.class);
    target.card_lmqy_arrow = Utils.findRequiredViewAsType(source, R.id.card_lmqy_arrow, "field 'card_lmqy_arrow'", ImageView.class);
    target.card_hjmk_content = Utils.findRequiredViewAsType(source, R.id.card_hjmk_content, "field 'card_hjmk_content'", TextView.class);
    target.card_hysjj_content = Utils.findRequiredViewAsType(source, R.id.card_hysjj_content, "field 'card_hysjj_content'", TextView.class);
    target.card_hyqy_content = Utils.findRequiredViewAsType(source, R.id.card_hyqy_content, "field 'card_hyqy_content'", LinearLayout.class);
    target.barcodeIv = Utils.findRequiredViewAsType(source, R.id.card_barCodeIv, "field 'barcodeIv'", ImageView.class);
    target.ll_detail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'll_detail'", LinearLayout.class);
    target.card_lmqy_content = Utils.findRequiredViewAsType(source, R.id.card_lmqy_content, "field 'card_lmqy_content'", TextView.class);
    // These four are looked up without a type and stored as plain View.
    target.tx_line_mk = Utils.findRequiredView(source, R.id.tx_line_mk, "field 'tx_line_mk'");
    target.tx_line_sjj = Utils.findRequiredView(source, R.id.tx_line_sjj, "field 'tx_line_sjj'");
    target.tx_line_qy = Utils.findRequiredView(source, R.id.tx_line_qy, "field 'tx_line_qy'");
    target.tx_line_gd = Utils.findRequiredView(source, R.id.tx_line_gd, "field 'tx_line_gd'");
    // Click-only binding: the view is found but not assigned to the activity, and its clicks go to
    // the same onClick as the other five.
    view = Utils.findRequiredView(source, R.id.card_active, "method 'onClick'");
    view2131296591 = view;
    // Each listener passes the clicked view along, so onClick tells the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onClick'");
    view2131298950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_hjmk_layout, "method 'onClick'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_hysjj_layout, "method 'onClick'");
    view2131296602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_hyqy_layout, "method 'onClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_gd_layout, "method 'onClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the twenty fields first, then removes each listener and drops the held view.
   */
  @Override
  @CallSuper
  public void unbind() {
    VipCardActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.cardImg = null;
    target.cardName = null;
    target.cardNum = null;
    target.commonTabLayout = null;
    target.topTabLayout = null;
    target.card_hjmk_arrow = null;
    target.card_hysjj_arrow = null;
    target.card_hyqy_arrow = null;
    target.card_lmqy_arrow = null;
    target.card_hjmk_content = null;
    target.card_hysjj_content = null;
    target.card_hyqy_content = null;
    target.barcodeIv = null;
    target.ll_detail = null;
    target.card_lmqy_content = null;
    target.tx_line_mk = null;
    target.tx_line_sjj = null;
    target.tx_line_qy = null;
    target.tx_line_gd = null;

    view2131296591.setOnClickListener(null);
    view2131296591 = null;
    view2131298950.setOnClickListener(null);
    view2131298950 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296602.setOnClickListener(null);
    view2131296602 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
