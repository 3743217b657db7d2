/*
 * Looks up the order screen's views by resource id and stores each one in a field of an
 * OrderInfoActivity, then clears those same fields again on request. The two constructors are the
 * entry point: the one-argument form searches the activity's window decor view, and the
 * two-argument form searches any given root view. After that the activity reads its fields
 * directly, and unbind() ends the binding by setting every field back to null and dropping its own
 * reference to the activity. The instance keeps just one piece of state, the target reference, so
 * it is used once: bind on construction, unbind once, then discard.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.MyListView;
import com.bellaza.ole.view.TimerTextView;

/**
 * Implements the ButterKnife Unbinder contract, so whoever builds this object keeps it and calls
 * unbind() when the activity's views should no longer be reachable through its fields.
 */
public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs; null afterwards, and that null is what unbind()
   * uses to detect a second call.
   */
  private OrderInfoActivity target;

  /**
   * Annotated for the UI thread because it reads the window and walks the view hierarchy, which
   * Android only allows from the main thread.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    // Delegates with the window's decor view as the search root, so the activity must already have
    // its content view set; otherwise the first lookup finds nothing and the two-argument
    // constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same bindings can be run against a view tree other than the
   * window, as long as every id below is present under that root.
   */
  @UiThread
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target, View source) {
    // Stored before any lookup, so the reference is already set even if a later lookup throws
    // partway through.
    this.target = target;

    // Each findRequiredViewAsType call looks up the id under source and throws
    // IllegalStateException if it is absent or not of the requested class, naming the quoted field
    // in the message. Binding stops at the first failure, leaving the fields above it set and
    // those below it still null.
    target.titleBackLayout = Utils.findRequiredViewAsType(source, R.id.title_back_layout, "field 'titleBackLayout'", RelativeLayout.class);
    target.kfLayout = Utils.findRequiredViewAsType(source, R.id.kf_layout, "field 'kfLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", ImageView.class);
    target.statusConetent = Utils.findRequiredViewAsType(source, R.id.status_conetent, "field 'statusConetent'", TextView.class);
    target.statusTime = Utils.findRequiredViewAsType(source, R.id.status_time, "field 'statusTime'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextView.class);
    target.userAddress = Utils.findRequiredViewAsType(source, R.id.user_address, "field 'userAddress'", TextView.class);
    target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", LinearLayout.class);
    target.physicalIcon = Utils.findRequiredViewAsType(source, R.id.physical_icon, "field 'physicalIcon'", ImageView.class);
    // This lookup requires an ImageButton, unlike the plain ImageView icons around it; if the
    // layout changes the widget's type, the class here and the field's declared type must change
    // with it.
    target.physicalInfo = Utils.findRequiredViewAsType(source, R.id.physical_info, "field 'physicalInfo'", ImageButton.class);
    target.physicalBrief = Utils.findRequiredViewAsType(source, R.id.physical_brief, "field 'physicalBrief'", TextView.class);
    target.physicalTime = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physicalTime'", TextView.class);
    target.physicalInfoLayout = Utils.findRequiredViewAsType(source, R.id.physical_info_layout, "field 'physicalInfoLayout'", LinearLayout.class);
    // Bound as the project's own MyListView rather than a stock ListView, so the view under
    // info_list in the layout has to be that exact class or a subclass.
    target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", MyListView.class);
    target.tyContent = Utils.findRequiredViewAsType(source, R.id.ty_content, "field 'tyContent'", TextView.class);
    target.tkLayout = Utils.findRequiredViewAsType(source, R.id.tk_layout, "field 'tkLayout'", LinearLayout.class);
    target.ddContent = Utils.findRequiredViewAsType(source, R.id.dd_content, "field 'ddContent'", TextView.class);
    target.llDeliveryCoupon = Utils.findRequiredViewAsType(source, R.id.ll_delivery_coupon, "field 'llDeliveryCoupon'", LinearLayout.class);
    target.tvDeliveryCoupon = Utils.findRequiredViewAsType(source, R.id.tv_delivery_coupon, "field 'tvDeliveryCoupon'", TextView.class);
    target.llPreDeliveryTime = Utils.findRequiredViewAsType(source, R.id.ll_pre_delivery_time, "field 'llPreDeliveryTime'", LinearLayout.class);
    target.tvPreDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_pre_delivery_time, "field 'tvPreDeliveryTime'", TextView.class);
    target.llCancelTime = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'llCancelTime'", LinearLayout.class);
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.llPickupTime = Utils.findRequiredViewAsType(source, R.id.ll_pickup_time, "field 'llPickupTime'", LinearLayout.class);
    target.tvPickupTime = Utils.findRequiredViewAsType(source, R.id.tv_pickup_time, "field 'tvPickupTime'", TextView.class);
    target.llPackageFee = Utils.findRequiredViewAsType(source, R.id.ll_package_fee, "field 'llPackageFee'", LinearLayout.class);
    target.tvPackageFee = Utils.findRequiredViewAsType(source, R.id.tv_package_fee, "field 'tvPackageFee'", TextView.class);
    target.ddLayout = Utils.findRequiredViewAsType(source, R.id.dd_layout, "field 'ddLayout'", LinearLayout.class);
    target.yhqContent = Utils.findRequiredViewAsType(source, R.id.yhq_content, "field 'yhqContent'", TextView.class);
    target.yhqLayout = Utils.findRequiredViewAsType(source, R.id.yhq_layout, "field 'yhqLayout'", LinearLayout.class);
    target.jfContent = Utils.findRequiredViewAsType(source, R.id.jf_content, "field 'jfContent'", TextView.class);
    target.jfLayout = Utils.findRequiredViewAsType(source, R.id.jf_layout, "field 'jfLayout'", LinearLayout.class);
    target.yskContent = Utils.findRequiredViewAsType(source, R.id.ysk_content, "field 'yskContent'", TextView.class);
    target.yskLayout = Utils.findRequiredViewAsType(source, R.id.ysk_layout, "field 'yskLayout'", LinearLayout.class);
    target.spContent = Utils.findRequiredViewAsType(source, R.id.sp_content, "field 'spContent'", TextView.class);
    target.spLayout = Utils.findRequiredViewAsType(source, R.id.sp_layout, "field 'spLayout'", LinearLayout.class);
    target.yfContent = Utils.findRequiredViewAsType(source, R.id.yf_content, "field 'yfContent'", TextView.class);
    target.yfLayout = Utils.findRequiredViewAsType(source, R.id.yf_layout, "field 'yfLayout'", LinearLayout.class);
    target.sfkContent = Utils.findRequiredViewAsType(source, R.id.sfk_content, "field 'sfkContent'", TextView.class);
    target.xdsjContent = Utils.findRequiredViewAsType(source, R.id.xdsj_content, "field 'xdsjContent'", TextView.class);
    target.zfsjContent = Utils.findRequiredViewAsType(source, R.id.zfsj_content, "field 'zfsjContent'", TextView.class);
    target.zfsjLayout = Utils.findRequiredViewAsType(source, R.id.zfsj_layout, "field 'zfsjLayout'", LinearLayout.class);
    target.bzContent = Utils.findRequiredViewAsType(source, R.id.bz_content, "field 'bzContent'", TextView.class);
    target.bzLayout = Utils.findRequiredViewAsType(source, R.id.bz_layout, "field 'bzLayout'", LinearLayout.class);
    // The action views from here down to chqx_btn are requested as TextView even where their field
    // names end in Btn, so the layout may declare them as TextView or any subclass of it, such as
    // Button.
    target.fqshBtn = Utils.findRequiredViewAsType(source, R.id.fqsh_btn, "field 'fqshBtn'", TextView.class);
    target.yjfgBtn = Utils.findRequiredViewAsType(source, R.id.yjfg_btn, "field 'yjfgBtn'", TextView.class);
    target.cksh_btn = Utils.findRequiredViewAsType(source, R.id.cksh_btn, "field 'cksh_btn'", TextView.class);
    target.pjddBtn = Utils.findRequiredViewAsType(source, R.id.pjdd_btn, "field 'pjddBtn'", TextView.class);
    target.bddhBtn = Utils.findRequiredViewAsType(source, R.id.bddh_btn, "field 'bddhBtn'", TextView.class);
    target.qxddBtn = Utils.findRequiredViewAsType(source, R.id.qxdd_btn, "field 'qxddBtn'", TextView.class);
    target.zfwkBtn = Utils.findRequiredViewAsType(source, R.id.zfwk_btn, "field 'zfwkBtn'", TextView.class);
    // Unlike the other ids ending in _title, this one is bound as an ImageView, so the layout must
    // place an image there, not text.
    target.tkxxTitle = Utils.findRequiredViewAsType(source, R.id.tkxx_title, "field 'tkxxTitle'", ImageView.class);
    // Here the field name and the resource id differ: sqtkBtn is looked up by R.id.bnReimburse.
    // Renaming either one in the layout or the activity means updating this line by hand, because
    // nothing links the two names.
    target.sqtkBtn = Utils.findRequiredViewAsType(source, R.id.bnReimburse, "field 'sqtkBtn'", TextView.class);
    target.fpContent = Utils.findRequiredViewAsType(source, R.id.fp_content, "field 'fpContent'", TextView.class);
    target.fpLayout = Utils.findRequiredViewAsType(source, R.id.fp_layout, "field 'fpLayout'", LinearLayout.class);
    target.djzfContent = Utils.findRequiredViewAsType(source, R.id.djzf_content, "field 'djzfContent'", TextView.class);
    target.djzfLayout = Utils.findRequiredViewAsType(source, R.id.djzf_layout, "field 'djzfLayout'", LinearLayout.class);
    target.wkzfContent = Utils.findRequiredViewAsType(source, R.id.wkzf_content, "field 'wkzfContent'", TextView.class);
    target.wkzfLayout = Utils.findRequiredViewAsType(source, R.id.wkzf_layout, "field 'wkzfLayout'", LinearLayout.class);
    target.fhsjContent = Utils.findRequiredViewAsType(source, R.id.fhsj_content, "field 'fhsjContent'", TextView.class);
    target.fhsjLayout = Utils.findRequiredViewAsType(source, R.id.fhsj_layout, "field 'fhsjLayout'", LinearLayout.class);
    target.wcsjContent = Utils.findRequiredViewAsType(source, R.id.wcsj_content, "field 'wcsjContent'", TextView.class);
    // The ll/tv pairs here and above come as a container plus the text inside it; both halves are
    // required, so neither view can be dropped from the layout without dropping its line here too.
    target.llCancelAbort = Utils.findRequiredViewAsType(source, R.id.ll_cancel_abort, "field 'llCancelAbort'", LinearLayout.class);
    target.tvCancelAbort = Utils.findRequiredViewAsType(source, R.id.tv_cancel_abort, "field 'tvCancelAbort'", TextView.class);
    target.llRefundSuccessTime = Utils.findRequiredViewAsType(source, R.id.ll_refund_success_time, "field 'llRefundSuccessTime'", LinearLayout.class);
    target.tvRefundSuccessTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_success_time, "field 'tvRefundSuccessTime'", TextView.class);
    target.wcsjLayout = Utils.findRequiredViewAsType(source, R.id.wcsj_layout, "field 'wcsjLayout'", LinearLayout.class);
    target.qzLayout = Utils.findRequiredViewAsType(source, R.id.qz_layout, "field 'qzLayout'", LinearLayout.class);
    target.djContent = Utils.findRequiredViewAsType(source, R.id.dj_content, "field 'djContent'", TextView.class);
    target.djLayout = Utils.findRequiredViewAsType(source, R.id.dj_layout, "field 'djLayout'", LinearLayout.class);
    target.wkContent = Utils.findRequiredViewAsType(source, R.id.wk_content, "field 'wkContent'", TextView.class);
    target.wkLayout = Utils.findRequiredViewAsType(source, R.id.wk_layout, "field 'wkLayout'", LinearLayout.class);
    target.jygbContent = Utils.findRequiredViewAsType(source, R.id.jygb_content, "field 'jygbContent'", TextView.class);
    target.jygbLayout = Utils.findRequiredViewAsType(source, R.id.jygb_layout, "field 'jygbLayout'", LinearLayout.class);
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", ImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", ImageView.class);
    target.tvSpellStatus = Utils.findRequiredViewAsType(source, R.id.tv_spell_status, "field 'tvSpellStatus'", TextView.class);
    // Requires the project's TimerTextView, so a plain TextView under tv_spell_timer in the layout
    // would fail the type check and abort the whole binding.
    target.tvSpellTimer = Utils.findRequiredViewAsType(source, R.id.tv_spell_timer, "field 'tvSpellTimer'", TimerTextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvPieceTips = Utils.findRequiredViewAsType(source, R.id.tv_piece_tips, "field 'tvPieceTips'", TextView.class);
    target.tvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'tvEllipsis'", TextView.class);
    target.tvDeliveryStore = Utils.findRequiredViewAsType(source, R.id.tv_delivery_store, "field 'tvDeliveryStore'", TextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    // Bound by an id that keeps its camel-case form (bnInvoice), like pickUpCode and scrollView
    // below, so these ids must match the layout's spelling exactly, case included.
    target.bnInvoice = Utils.findRequiredViewAsType(source, R.id.bnInvoice, "field 'bnInvoice'", TextView.class);
    target.pickUpCode = Utils.findRequiredViewAsType(source, R.id.pickUpCode, "field 'pickUpCode'", TextView.class);
    target.chqxBtn = Utils.findRequiredViewAsType(source, R.id.chqx_btn, "field 'chqxBtn'", TextView.class);
    target.tx_order_type = Utils.findRequiredViewAsType(source, R.id.tx_order_type, "field 'tx_order_type'", TextView.class);
    target.rl_pre_sale_tag = Utils.findRequiredViewAsType(source, R.id.rl_pre_sale_tag, "field 'rl_pre_sale_tag'", RelativeLayout.class);
    target.rl_copy = Utils.findRequiredViewAsType(source, R.id.rl_copy, "field 'rl_copy'", RelativeLayout.class);
    // The screen's ScrollView is bound like any other field, so the activity can reach it through
    // this field once binding succeeds.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvDeliveryStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_store_title, "field 'tvDeliveryStoreTitle'", TextView.class);
    target.tvDeliveryDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date_title, "field 'tvDeliveryDateTitle'", TextView.class);
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    target.tx_point = Utils.findRequiredViewAsType(source, R.id.tx_point, "field 'tx_point'", TextView.class);
    target.tx_point_desc = Utils.findRequiredViewAsType(source, R.id.tx_point_desc, "field 'tx_point_desc'", TextView.class);
    target.tx_add = Utils.findRequiredViewAsType(source, R.id.tx_add, "field 'tx_add'", TextView.class);
    target.rl_need_pay = Utils.findRequiredViewAsType(source, R.id.rl_need_pay, "field 'rl_need_pay'", RelativeLayout.class);
    target.tx_need_pay = Utils.findRequiredViewAsType(source, R.id.tx_need_pay, "field 'tx_need_pay'", TextView.class);
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    // Last lookup; reaching the end of the constructor means every listed id was found with the
    // right type, so all fields of the target are non-null from here on.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the member can be cleared at once while the nulling below still
    // has a reference to work on.
    OrderInfoActivity target = this.target;
    // A second unbind() finds the member already null and fails fast with this exception instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which is what makes any later call hit the check
    // above.
    this.target = null;

    // Each field bound in the constructor is reset to null in the same order, so the activity no
    // longer holds references into the view tree. Any code that touches these fields after
    // unbind() gets a NullPointerException, so reads must be guarded or finished before this
    // point.
    target.titleBackLayout = null;
    target.kfLayout = null;
    target.titleLayout = null;
    target.statusIcon = null;
    target.statusConetent = null;
    target.statusTime = null;
    target.orderId = null;
    target.userIcon = null;
    target.userName = null;
    target.userPhone = null;
    target.userAddress = null;
    target.userInfo = null;
    target.physicalIcon = null;
    target.physicalInfo = null;
    target.physicalBrief = null;
    target.physicalTime = null;
    target.physicalInfoLayout = null;
    // Clearing the field does not clear the list's adapter or its contents; it only removes the
    // activity's reference to the view.
    target.infoList = null;
    target.tyContent = null;
    target.tkLayout = null;
    target.ddContent = null;
    target.llDeliveryCoupon = null;
    target.tvDeliveryCoupon = null;
    target.llPreDeliveryTime = null;
    target.tvPreDeliveryTime = null;
    target.llCancelTime = null;
    target.tvCancelTime = null;
    target.llPickupTime = null;
    target.tvPickupTime = null;
    target.llPackageFee = null;
    target.tvPackageFee = null;
    target.ddLayout = null;
    target.yhqContent = null;
    target.yhqLayout = null;
    target.jfContent = null;
    target.jfLayout = null;
    target.yskContent = null;
    target.yskLayout = null;
    target.spContent = null;
    target.spLayout = null;
    target.yfContent = null;
    target.yfLayout = null;
    target.sfkContent = null;
    target.xdsjContent = null;
    target.zfsjContent = null;
    target.zfsjLayout = null;
    target.bzContent = null;
    target.bzLayout = null;
    target.fqshBtn = null;
    target.yjfgBtn = null;
    target.cksh_btn = null;
    target.pjddBtn = null;
    target.bddhBtn = null;
    target.qxddBtn = null;
    target.zfwkBtn = null;
    target.tkxxTitle = null;
    // Cleared under its field name, sqtkBtn; the bnReimburse id used when binding plays no part in
    // unbinding.
    target.sqtkBtn = null;
    target.fpContent = null;
    target.fpLayout = null;
    target.djzfContent = null;
    target.djzfLayout = null;
    target.wkzfContent = null;
    target.wkzfLayout = null;
    target.fhsjContent = null;
    target.fhsjLayout = null;
    target.wcsjContent = null;
    target.llCancelAbort = null;
    target.tvCancelAbort = null;
    target.llRefundSuccessTime = null;
    target.tvRefundSuccessTime = null;
    target.wcsjLayout = null;
    target.qzLayout = null;
    target.djContent = null;
    target.djLayout = null;
    target.wkContent = null;
    target.wkLayout = null;
    target.jygbContent = null;
    target.jygbLayout = null;
    target.ivHead1 = null;
    target.ivHead2 = null;
    target.ivHead3 = null;
    target.tvSpellStatus = null;
    // Nulling the field only drops the reference; the TimerTextView itself is not stopped here, so
    // any timer it runs keeps whatever state it had.
    target.tvSpellTimer = null;
    target.tvConfirm = null;
    target.tvPieceTips = null;
    target.tvEllipsis = null;
    target.tvDeliveryStore = null;
    target.tvDeliveryDate = null;
    target.llDelivery = null;
    target.bnInvoice = null;
    target.pickUpCode = null;
    target.chqxBtn = null;
    target.tx_order_type = null;
    target.rl_pre_sale_tag = null;
    target.rl_copy = null;
    target.scrollView = null;
    target.tvDeliveryStoreTitle = null;
    target.tvDeliveryDateTitle = null;
    target.ll_point = null;
    target.tx_point = null;
    target.tx_point_desc = null;
    target.tx_add = null;
    target.rl_need_pay = null;
    target.tx_need_pay = null;
    target.tvSoldOut = null;
    // Final reset; when a field is added to the constructor it needs a matching line here,
    // otherwise it keeps its view after unbind().
    target.tvTip = null;
  }
}
