/*
 * Connects HistoryOrderInfoActivity to the views of its layout and later releases them,
 * implementing Butter Knife's Unbinder. The two-argument constructor finds each view field of the
 * activity under a root view by resource id, checks that it is present and of the stated type, and
 * writes it straight into the activity's field, so those fields must be reachable from this
 * package. The only state kept here is the activity reference, held until unbind() runs; unbind()
 * nulls the same fields and that reference. Calls must go construct, use, then unbind exactly
 * once: the lookups need the layout already inflated, and a second unbind() throws.
 */
package com.bellaza.ole.historyorder.activity;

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
 * Holds no views of its own: every lookup result is written onto the activity, and the only state
 * here is the reference used to reach those fields again in unbind().
 */
public class HistoryOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the two-argument constructor and cleared to null by unbind(), so null marks a binding
   * already released.
   */
  private HistoryOrderInfoActivity target;

  /**
   * Searches from the window's decor view, which contains the content view, so the activity must
   * have called setContentView before constructing this, or the first lookup finds nothing and
   * throws.
   */
  @UiThread
  public HistoryOrderInfoActivity_ViewBinding(HistoryOrderInfoActivity target) {
    // Delegates to the two-argument constructor so both entry points share one list of lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so a caller can bind against a hierarchy other than the window; every
   * id below must exist beneath source. The annotation marks it for the main thread because it
   * reads the view tree.
   */
  @UiThread
  public HistoryOrderInfoActivity_ViewBinding(HistoryOrderInfoActivity target, View source) {
    // Stored before the lookups; if a lookup throws, construction aborts and any fields already
    // assigned stay set on the activity.
    this.target = target;

    // Each call finds the view with the given id under source, throws IllegalStateException naming
    // the quoted field if the view is absent or not of the given class, and otherwise returns it
    // already cast. The lookups run in this order, so the first missing id in the list is the one
    // reported, and a layout edit that drops or retypes any id here fails the whole bind.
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
    // Bound as ImageButton, unlike the neighbouring info views, so the layout element with this id
    // must be an ImageButton or a subclass of it, or the type check fails.
    target.physicalInfo = Utils.findRequiredViewAsType(source, R.id.physical_info, "field 'physicalInfo'", ImageButton.class);
    target.physicalBrief = Utils.findRequiredViewAsType(source, R.id.physical_brief, "field 'physicalBrief'", TextView.class);
    target.physicalTime = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physicalTime'", TextView.class);
    target.physicalInfoLayout = Utils.findRequiredViewAsType(source, R.id.physical_info_layout, "field 'physicalInfoLayout'", LinearLayout.class);
    // Uses the app's own MyListView class, so the layout must declare MyListView or a subclass for
    // this id; a plain ListView there fails the type check.
    target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", MyListView.class);
    target.tyContent = Utils.findRequiredViewAsType(source, R.id.ty_content, "field 'tyContent'", TextView.class);
    target.tkLayout = Utils.findRequiredViewAsType(source, R.id.tk_layout, "field 'tkLayout'", LinearLayout.class);
    target.ddContent = Utils.findRequiredViewAsType(source, R.id.dd_content, "field 'ddContent'", TextView.class);
    // Each container and its text view are looked up as separate ids; both must exist in the
    // layout even for rows that are not shown, because every lookup here is required.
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
    // The quoted string only feeds the error message, so it follows the field name exactly as
    // written, underscores included, rather than the id.
    target.sfk_content_unit = Utils.findRequiredViewAsType(source, R.id.sfk_content_unit, "field 'sfk_content_unit'", TextView.class);
    target.xdsjContent = Utils.findRequiredViewAsType(source, R.id.xdsj_content, "field 'xdsjContent'", TextView.class);
    target.zfsjContent = Utils.findRequiredViewAsType(source, R.id.zfsj_content, "field 'zfsjContent'", TextView.class);
    target.zfsjLayout = Utils.findRequiredViewAsType(source, R.id.zfsj_layout, "field 'zfsjLayout'", LinearLayout.class);
    target.bzContent = Utils.findRequiredViewAsType(source, R.id.bz_content, "field 'bzContent'", TextView.class);
    target.bzLayout = Utils.findRequiredViewAsType(source, R.id.bz_layout, "field 'bzLayout'", LinearLayout.class);
    target.fqshBtn = Utils.findRequiredViewAsType(source, R.id.fqsh_btn, "field 'fqshBtn'", TextView.class);
    target.yjfgBtn = Utils.findRequiredViewAsType(source, R.id.yjfg_btn, "field 'yjfgBtn'", TextView.class);
    target.cksh_btn = Utils.findRequiredViewAsType(source, R.id.cksh_btn, "field 'cksh_btn'", TextView.class);
    target.pjddBtn = Utils.findRequiredViewAsType(source, R.id.pjdd_btn, "field 'pjddBtn'", TextView.class);
    target.bddhBtn = Utils.findRequiredViewAsType(source, R.id.bddh_btn, "field 'bddhBtn'", TextView.class);
    target.qxddBtn = Utils.findRequiredViewAsType(source, R.id.qxdd_btn, "field 'qxddBtn'", TextView.class);
    target.zfwkBtn = Utils.findRequiredViewAsType(source, R.id.zfwk_btn, "field 'zfwkBtn'", TextView.class);
    target.tkxxTitle = Utils.findRequiredViewAsType(source, R.id.tkxx_title, "field 'tkxxTitle'", ImageView.class);
    // Field name and id differ here: sqtkBtn is read from R.id.bnReimburse, so a search of the
    // layout for the field name finds nothing, and renaming either side means updating this line.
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
    // The three head images are three separate required ids, each bound to its own field; the
    // layout must provide all three even if fewer are filled.
    target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", ImageView.class);
    target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", ImageView.class);
    target.tvSpellStatus = Utils.findRequiredViewAsType(source, R.id.tv_spell_status, "field 'tvSpellStatus'", TextView.class);
    // Bound as the app's TimerTextView, so the layout must use that class or a subclass for
    // tv_spell_timer; a plain TextView there fails the type check.
    target.tvSpellTimer = Utils.findRequiredViewAsType(source, R.id.tv_spell_timer, "field 'tvSpellTimer'", TimerTextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvPieceTips = Utils.findRequiredViewAsType(source, R.id.tv_piece_tips, "field 'tvPieceTips'", TextView.class);
    target.tvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'tvEllipsis'", TextView.class);
    target.tvDeliveryStore = Utils.findRequiredViewAsType(source, R.id.tv_delivery_store, "field 'tvDeliveryStore'", TextView.class);
    target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    target.bnInvoice = Utils.findRequiredViewAsType(source, R.id.bnInvoice, "field 'bnInvoice'", TextView.class);
    target.pickUpCode = Utils.findRequiredViewAsType(source, R.id.pickUpCode, "field 'pickUpCode'", TextView.class);
    target.chqxBtn = Utils.findRequiredViewAsType(source, R.id.chqx_btn, "field 'chqxBtn'", TextView.class);
    target.tx_order_type = Utils.findRequiredViewAsType(source, R.id.tx_order_type, "field 'tx_order_type'", TextView.class);
    target.rl_pre_sale_tag = Utils.findRequiredViewAsType(source, R.id.rl_pre_sale_tag, "field 'rl_pre_sale_tag'", RelativeLayout.class);
    target.rl_copy = Utils.findRequiredViewAsType(source, R.id.rl_copy, "field 'rl_copy'", RelativeLayout.class);
    // The ScrollView is bound as an ordinary field so the activity can reach it directly; it plays
    // no part in the search, which always starts from source.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.tvDeliveryStoreTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_store_title, "field 'tvDeliveryStoreTitle'", TextView.class);
    target.tvDeliveryDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date_title, "field 'tvDeliveryDateTitle'", TextView.class);
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    target.tx_point = Utils.findRequiredViewAsType(source, R.id.tx_point, "field 'tx_point'", TextView.class);
    target.tx_point_desc = Utils.findRequiredViewAsType(source, R.id.tx_point_desc, "field 'tx_point_desc'", TextView.class);
    target.tx_add = Utils.findRequiredViewAsType(source, R.id.tx_add, "field 'tx_add'", TextView.class);
    target.rl_need_pay = Utils.findRequiredViewAsType(source, R.id.rl_need_pay, "field 'rl_need_pay'", RelativeLayout.class);
    target.tx_need_pay = Utils.findRequiredViewAsType(source, R.id.tx_need_pay, "field 'tx_need_pay'", TextView.class);
    // Last lookup; reaching the end means every field listed above is non-null on the activity
    // until unbind() clears it.
    target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the field can be cleared before the view fields are touched.
    HistoryOrderInfoActivity target = this.target;
    // A second call finds the reference already null and throws, so callers must unbind exactly
    // once, typically when the activity is torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, which is what makes the guard above trip on any later
    // call.
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order; a field added to the
    // constructor needs a matching line here, or the activity keeps that view after unbinding.
    // Activity code that reads any of these fields after unbind() sees null.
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
    // Underscore-named fields are cleared like the rest; the name here must match the activity's
    // field exactly, as in the constructor.
    target.sfk_content_unit = null;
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
    // Cleared by field name, not by id, so the bnReimburse id plays no part in unbinding.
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
    // The timer view is only dropped from the field here; nothing in this method stops or resets
    // it.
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
    // After this line the activity holds none of the views bound above, and this binder can no
    // longer reach the activity.
    target.tvSoldOut = null;
  }
}
