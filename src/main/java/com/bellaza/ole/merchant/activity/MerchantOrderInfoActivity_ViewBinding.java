/*
 * Binds the views of the merchant order detail screen into fields of MerchantOrderInfoActivity and
 * clears them again on unbind. Each constructor looks up every id under a root view and casts it
 * to the type its field expects; the one-argument form uses the activity window's decor view as
 * that root. Utils.findRequiredViewAsType throws if an id is absent or its view has a different
 * type, so a layout edit that drops or retypes one of these ids fails when the binding is created,
 * not when the field is later used. The binding only assigns fields and attaches no listeners. It
 * is single-use: unbind nulls every field and the second call throws.
 */
package com.bellaza.ole.merchant.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.personalcenter.ui.MyListView;
import com.bellaza.ole.view.TimerTextView;

/**
 * Keeps a reference to the activity from construction until unbind, so each instance binds exactly
 * one activity once.
 */
public class MerchantOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that the
     * bindings are already cleared.
     */
    private MerchantOrderInfoActivity target;

    @UiThread
    public MerchantOrderInfoActivity_ViewBinding(MerchantOrderInfoActivity target) {
        // The decor view is the window's top-level view, so any id in the activity's content
        // layout is reachable from it, provided that layout was inflated before this constructor
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantOrderInfoActivity_ViewBinding(MerchantOrderInfoActivity target, View source) {
        // Stored before the lookups, but if a later lookup throws, this object is never returned
        // and fields assigned before the failure stay set on the activity.
        this.target = target;

        // Each line follows one pattern: find the view by id under source, check it against the
        // class argument, then assign it. The quoted field name is used only in the exception
        // message when the id is missing or of the wrong type. The class argument must agree with
        // the field's declared type and with the element in the layout.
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
        // Bound as ImageButton, so the layout element at physical_info must be an ImageButton or a
        // subclass; a plain ImageView there would make the lookup throw.
        target.physicalInfo = Utils.findRequiredViewAsType(source, R.id.physical_info, "field 'physicalInfo'", ImageButton.class);
        target.physicalBrief = Utils.findRequiredViewAsType(source, R.id.physical_brief, "field 'physicalBrief'", TextView.class);
        target.physicalTime = Utils.findRequiredViewAsType(source, R.id.physical_time, "field 'physicalTime'", TextView.class);
        target.physicalInfoLayout = Utils.findRequiredViewAsType(source, R.id.physical_info_layout, "field 'physicalInfoLayout'", LinearLayout.class);
        // The layout must declare the custom MyListView at info_list; an ordinary ListView with
        // this id would fail the type check.
        target.infoList = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoList'", MyListView.class);
        target.tyContent = Utils.findRequiredViewAsType(source, R.id.ty_content, "field 'tyContent'", TextView.class);
        target.tkLayout = Utils.findRequiredViewAsType(source, R.id.tk_layout, "field 'tkLayout'", LinearLayout.class);
        target.ddContent = Utils.findRequiredViewAsType(source, R.id.dd_content, "field 'ddContent'", TextView.class);
        target.ddLayout = Utils.findRequiredViewAsType(source, R.id.dd_layout, "field 'ddLayout'", LinearLayout.class);
        target.yhqContent = Utils.findRequiredViewAsType(source, R.id.yhq_content, "field 'yhqContent'", TextView.class);
        target.yhqLayout = Utils.findRequiredViewAsType(source, R.id.yhq_layout, "field 'yhqLayout'", LinearLayout.class);
        target.jfContent = Utils.findRequiredViewAsType(source, R.id.jf_content, "field 'jfContent'", TextView.class);
        target.jfLayout = Utils.findRequiredViewAsType(source, R.id.jf_layout, "field 'jfLayout'", LinearLayout.class);
        target.yfqLayout = Utils.findRequiredViewAsType(source, R.id.yfq_layout, "field 'yfqLayout'", LinearLayout.class);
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
        // These button fields are typed as TextView, so the layout elements only need to be
        // TextViews or subclasses. Click handling for them is not set up in this class.
        target.fqshBtn = Utils.findRequiredViewAsType(source, R.id.fqsh_btn, "field 'fqshBtn'", TextView.class);
        target.yjfgBtn = Utils.findRequiredViewAsType(source, R.id.yjfg_btn, "field 'yjfgBtn'", TextView.class);
        target.cksh_btn = Utils.findRequiredViewAsType(source, R.id.cksh_btn, "field 'cksh_btn'", TextView.class);
        target.pjddBtn = Utils.findRequiredViewAsType(source, R.id.pjdd_btn, "field 'pjddBtn'", TextView.class);
        target.bddhBtn = Utils.findRequiredViewAsType(source, R.id.bddh_btn, "field 'bddhBtn'", TextView.class);
        target.qxddBtn = Utils.findRequiredViewAsType(source, R.id.qxdd_btn, "field 'qxddBtn'", TextView.class);
        target.zfwkBtn = Utils.findRequiredViewAsType(source, R.id.zfwk_btn, "field 'zfwkBtn'", TextView.class);
        target.tkxxTitle = Utils.findRequiredViewAsType(source, R.id.tkxx_title, "field 'tkxxTitle'", ImageView.class);
        // The id here is bt_sqtk, which does not follow the field name the way the other lookups
        // do; renaming either one means updating this line and the matching line in unbind.
        target.sqtkBtn = Utils.findRequiredViewAsType(source, R.id.bt_sqtk, "field 'sqtkBtn'", TextView.class);
        target.djzfContent = Utils.findRequiredViewAsType(source, R.id.djzf_content, "field 'djzfContent'", TextView.class);
        target.djzfLayout = Utils.findRequiredViewAsType(source, R.id.djzf_layout, "field 'djzfLayout'", LinearLayout.class);
        target.wkzfContent = Utils.findRequiredViewAsType(source, R.id.wkzf_content, "field 'wkzfContent'", TextView.class);
        target.wkzfLayout = Utils.findRequiredViewAsType(source, R.id.wkzf_layout, "field 'wkzfLayout'", LinearLayout.class);
        target.fhsjContent = Utils.findRequiredViewAsType(source, R.id.fhsj_content, "field 'fhsjContent'", TextView.class);
        target.fhsjLayout = Utils.findRequiredViewAsType(source, R.id.fhsj_layout, "field 'fhsjLayout'", LinearLayout.class);
        target.wcsjContent = Utils.findRequiredViewAsType(source, R.id.wcsj_content, "field 'wcsjContent'", TextView.class);
        target.wcsjLayout = Utils.findRequiredViewAsType(source, R.id.wcsj_layout, "field 'wcsjLayout'", LinearLayout.class);
        target.qzLayout = Utils.findRequiredViewAsType(source, R.id.qz_layout, "field 'qzLayout'", LinearLayout.class);
        target.djContent = Utils.findRequiredViewAsType(source, R.id.dj_content, "field 'djContent'", TextView.class);
        target.djLayout = Utils.findRequiredViewAsType(source, R.id.dj_layout, "field 'djLayout'", LinearLayout.class);
        target.wkContent = Utils.findRequiredViewAsType(source, R.id.wk_content, "field 'wkContent'", TextView.class);
        target.wkLayout = Utils.findRequiredViewAsType(source, R.id.wk_layout, "field 'wkLayout'", LinearLayout.class);
        target.jygbContent = Utils.findRequiredViewAsType(source, R.id.jygb_content, "field 'jygbContent'", TextView.class);
        target.jygbLayout = Utils.findRequiredViewAsType(source, R.id.jygb_layout, "field 'jygbLayout'", LinearLayout.class);

        // The three head images are bound from three separate ids, each required, so the layout
        // must contain all three even when fewer are shown.
        target.ivHead1 = Utils.findRequiredViewAsType(source, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
        target.ivHead2 = Utils.findRequiredViewAsType(source, R.id.iv_head2, "field 'ivHead2'", ImageView.class);
        target.ivHead3 = Utils.findRequiredViewAsType(source, R.id.iv_head3, "field 'ivHead3'", ImageView.class);

        target.tvSpellStatus = Utils.findRequiredViewAsType(source, R.id.tv_spell_status, "field 'tvSpellStatus'", TextView.class);
        // The layout must contain the custom TimerTextView at this id; the declared field type
        // follows from this class argument.
        target.tvSpellTimer = Utils.findRequiredViewAsType(source, R.id.tv_spell_timer, "field 'tvSpellTimer'", TimerTextView.class);
        target.layoutSpellStatus = Utils.findRequiredViewAsType(source, R.id.layout_spell_status, "field 'layoutSpellStatus'", LinearLayout.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.tvPieceTips = Utils.findRequiredViewAsType(source, R.id.tv_piece_tips, "field 'tvPieceTips'", TextView.class);
        target.tvEllipsis = Utils.findRequiredViewAsType(source, R.id.tv_ellipsis, "field 'tvEllipsis'", TextView.class);
        target.tvDeliveryStore = Utils.findRequiredViewAsType(source, R.id.tv_delivery_store, "field 'tvDeliveryStore'", TextView.class);
        target.tvDeliveryDate = Utils.findRequiredViewAsType(source, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
        target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
        // These ids are camelCase (bnInvoice, pickUpCode) rather than snake_case, and must match
        // the layout exactly as written.
        target.bnInvoice = Utils.findRequiredViewAsType(source, R.id.bnInvoice, "field 'bnInvoice'", TextView.class);
        target.pickUpCode = Utils.findRequiredViewAsType(source, R.id.pickUpCode, "field 'pickUpCode'", TextView.class);
        target.chqxBtn = Utils.findRequiredViewAsType(source, R.id.chqx_btn, "field 'chqxBtn'", TextView.class);
        target.tx_order_type = Utils.findRequiredViewAsType(source, R.id.tx_order_type, "field 'tx_order_type'", TextView.class);
        target.spyh_content = Utils.findRequiredViewAsType(source, R.id.spyh_content, "field 'spyh_content'", TextView.class);

        target.rl_copy = Utils.findRequiredViewAsType(source, R.id.rl_copy, "field 'rl_copy'", RelativeLayout.class);
        // The yfq content view is bound here, apart from yfqLayout above. Position in this list
        // has no effect because each lookup is independent of the others.
        target.yfq_content = Utils.findRequiredViewAsType(source, R.id.yfq_content, "field 'yfq_content'", TextView.class);
        target.tvSoldOut = Utils.findRequiredViewAsType(source, R.id.tv_sold_out, "field 'tvSoldOut'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the instance field can be cleared before the activity's
        // fields are nulled.
        MerchantOrderInfoActivity target = this.target;
        // A second unbind, or one after the first completed, finds target null and throws instead
        // of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call on this object reaches the exception above.
        this.target = null;

        // Every field assigned in the constructor is nulled here, in the same order, so the
        // activity no longer references views from its old layout. A field added to the
        // constructor needs a matching line here, or it keeps its view after unbind.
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
        target.ddLayout = null;
        target.yhqContent = null;
        target.yhqLayout = null;
        target.jfContent = null;
        target.jfLayout = null;
        target.yfqLayout = null;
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
        target.sqtkBtn = null;
        target.djzfContent = null;
        target.djzfLayout = null;
        target.wkzfContent = null;
        target.wkzfLayout = null;
        target.fhsjContent = null;
        target.fhsjLayout = null;
        target.wcsjContent = null;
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
        target.tvSpellTimer = null;
        target.layoutSpellStatus = null;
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
        target.spyh_content = null;
        target.rl_copy = null;
        target.yfq_content = null;
        target.tvSoldOut = null;
    }
}
