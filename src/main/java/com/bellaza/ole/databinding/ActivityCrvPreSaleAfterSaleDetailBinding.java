/*
 * Maps the activity_crv_pre_sale_after_sale_detail layout into typed view fields; the layout has
 * no variables, expressions or included bindings. The static id table gives each id'd view a slot
 * from 1 to 58, and slot 0 is the root. mapBindings fills a 59-element array, and the constructor
 * reads each index from 0 to 58 once and casts it into its field. The dirty-flag cycle still runs:
 * invalidateAll sets 0x1L and requests a pass, hasPendingBindings reads the flag, and
 * executeBindings clears it. executeBindings writes to no view. The static inflate and bind
 * factories check the root tag and then call the constructor.
 */
package com.bellaza.ole.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.bellaza.ole.R;

public class ActivityCrvPreSaleAfterSaleDetailBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include table is needed, so mapBindings receives null and resolves only ids and the
        // tagged root.
        sIncludes = null;
        // Every id gets its own slot, and slot 0 is kept for the root. The highest slot, 58,
        // therefore fixes the array size at 59.
        sViewsWithIds = new SparseIntArray();
        // ll_state_area and the three views listed after it take slots 1 to 4.
        sViewsWithIds.put(R.id.ll_state_area, 1);
        sViewsWithIds.put(R.id.status_icon, 2);
        sViewsWithIds.put(R.id.tvState, 3);
        sViewsWithIds.put(R.id.status_time, 4);
        // ll_logic_info takes 5, and the five physical_* views take 6 to 10.
        sViewsWithIds.put(R.id.ll_logic_info, 5);
        sViewsWithIds.put(R.id.physical_info_layout, 6);
        sViewsWithIds.put(R.id.physical_icon, 7);
        sViewsWithIds.put(R.id.physical_info, 8);
        sViewsWithIds.put(R.id.physical_brief, 9);
        sViewsWithIds.put(R.id.physical_time, 10);
        // rl_express_info and its two text views take slots 11 to 13.
        sViewsWithIds.put(R.id.rl_express_info, 11);
        sViewsWithIds.put(R.id.tx_express_mum, 12);
        sViewsWithIds.put(R.id.tx_express_company, 13);
        // rl_th_address and the five views listed after it take slots 14 to 19.
        sViewsWithIds.put(R.id.rl_th_address, 14);
        sViewsWithIds.put(R.id.th_title_copy, 15);
        sViewsWithIds.put(R.id.th_title, 16);
        sViewsWithIds.put(R.id.tx_th_receiver, 17);
        sViewsWithIds.put(R.id.tx_th_phone, 18);
        sViewsWithIds.put(R.id.tx_th_address, 19);
        // ll_return_info at 20 is followed by its order text at 21 and the copy control at 22.
        sViewsWithIds.put(R.id.ll_return_info, 20);
        sViewsWithIds.put(R.id.tx_return_order, 21);
        sViewsWithIds.put(R.id.bt_copy_refund_order_num, 22);
        // The product list, reason and note texts and ll_imgs take 23 to 28; the two amount texts
        // take 29 and 30.
        sViewsWithIds.put(R.id.ll_product_list, 23);
        sViewsWithIds.put(R.id.tvTkyy, 24);
        sViewsWithIds.put(R.id.tx_sm, 25);
        sViewsWithIds.put(R.id.tvTksm, 26);
        sViewsWithIds.put(R.id.tx_tkpz, 27);
        sViewsWithIds.put(R.id.ll_imgs, 28);
        sViewsWithIds.put(R.id.tx_tukuan, 29);
        sViewsWithIds.put(R.id.tx_return_cash, 30);
        // The order-number row spans 31 to 34, and tvSqsj follows at 35.
        sViewsWithIds.put(R.id.rl_order_num, 31);
        sViewsWithIds.put(R.id.tx_order_num_key, 32);
        sViewsWithIds.put(R.id.tvDdh, 33);
        sViewsWithIds.put(R.id.bt_copy_order_num, 34);
        sViewsWithIds.put(R.id.tvSqsj, 35);
        // The seven time rows from 36 to 49 follow one pattern: each rl_* container takes an even
        // slot and its tx_* text takes the next odd one. For example, rl_close_time is 46 and
        // tx_close_time is 47.
        sViewsWithIds.put(R.id.rl_rejection_time, 36);
        sViewsWithIds.put(R.id.tx_rejection_time, 37);
        sViewsWithIds.put(R.id.rl_sh_success_time, 38);
        sViewsWithIds.put(R.id.tx_sh_success_time, 39);
        sViewsWithIds.put(R.id.rl_send_time, 40);
        sViewsWithIds.put(R.id.tx_send_time, 41);
        sViewsWithIds.put(R.id.rl_check_reject_time, 42);
        sViewsWithIds.put(R.id.tx_check_reject_time, 43);
        sViewsWithIds.put(R.id.rl_check_success_time, 44);
        sViewsWithIds.put(R.id.tx_check_success_time, 45);
        sViewsWithIds.put(R.id.rl_close_time, 46);
        sViewsWithIds.put(R.id.tx_close_time, 47);
        sViewsWithIds.put(R.id.rl_refund_time, 48);
        sViewsWithIds.put(R.id.tx_refund_time, 49);
        // Slots 50 to 54 hold views whose fields are typed LinearLayout despite the tx prefix. The
        // cast follows the view's class, not its id.
        sViewsWithIds.put(R.id.tx_phone, 50);
        sViewsWithIds.put(R.id.tx_online, 51);
        sViewsWithIds.put(R.id.tx_cxtj, 52);
        sViewsWithIds.put(R.id.tx_qxsq, 53);
        sViewsWithIds.put(R.id.tx_txwl, 54);
        // The title bar group takes 55 to 57, and kf_layout is last at 58.
        sViewsWithIds.put(R.id.title_layout, 55);
        sViewsWithIds.put(R.id.title_back_layout, 56);
        sViewsWithIds.put(R.id.title_name_tv, 57);
        sViewsWithIds.put(R.id.kf_layout, 58);
    }
    // views
    @NonNull
    public final android.widget.TextView btCopyOrderNum;
    @NonNull
    public final android.widget.TextView btCopyRefundOrderNum;
    @NonNull
    public final android.widget.RelativeLayout kfLayout;
    @NonNull
    public final android.widget.LinearLayout llImgs;
    @NonNull
    public final android.widget.LinearLayout llLogicInfo;
    @NonNull
    public final android.widget.LinearLayout llProductList;
    @NonNull
    public final android.widget.LinearLayout llReturnInfo;
    @NonNull
    public final android.widget.LinearLayout llStateArea;
    /**
     * Private handle to the root at slot 0. Unlike the public fields, the constructor clears its
     * tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView physicalBrief;
    @NonNull
    public final android.widget.ImageView physicalIcon;
    /**
     * An ImageButton, which is a subclass of ImageView, is cast here to its own type.
     */
    @NonNull
    public final android.widget.ImageButton physicalInfo;
    @NonNull
    public final android.widget.LinearLayout physicalInfoLayout;
    @NonNull
    public final android.widget.TextView physicalTime;
    /**
     * The rl*Time containers here pair with the tx*Time text fields further down; each row sits
     * one slot before its text.
     */
    @NonNull
    public final android.widget.RelativeLayout rlCheckRejectTime;
    @NonNull
    public final android.widget.RelativeLayout rlCheckSuccessTime;
    @NonNull
    public final android.widget.RelativeLayout rlCloseTime;
    @NonNull
    public final android.widget.RelativeLayout rlExpressInfo;
    @NonNull
    public final android.widget.RelativeLayout rlOrderNum;
    @NonNull
    public final android.widget.RelativeLayout rlRefundTime;
    @NonNull
    public final android.widget.RelativeLayout rlRejectionTime;
    @NonNull
    public final android.widget.RelativeLayout rlSendTime;
    @NonNull
    public final android.widget.RelativeLayout rlShSuccessTime;
    @NonNull
    public final android.widget.RelativeLayout rlThAddress;
    /**
     * statusIcon, statusTime and tvState sit in the state area at slots 2 to 4.
     */
    @NonNull
    public final android.widget.ImageView statusIcon;
    @NonNull
    public final android.widget.TextView statusTime;
    @NonNull
    public final android.widget.TextView thTitle;
    @NonNull
    public final android.widget.TextView thTitleCopy;
    @NonNull
    public final android.widget.RelativeLayout titleBackLayout;
    @NonNull
    public final android.widget.LinearLayout titleLayout;
    @NonNull
    public final android.widget.TextView titleNameTv;
    @NonNull
    public final android.widget.TextView tvDdh;
    @NonNull
    public final android.widget.TextView tvSqsj;
    @NonNull
    public final android.widget.TextView tvState;
    @NonNull
    public final android.widget.TextView tvTksm;
    @NonNull
    public final android.widget.TextView tvTkyy;
    @NonNull
    public final android.widget.TextView txCheckRejectTime;
    @NonNull
    public final android.widget.TextView txCheckSuccessTime;
    @NonNull
    public final android.widget.TextView txCloseTime;
    /**
     * Typed LinearLayout to match the view at slot 52, as are txOnline, txPhone, txQxsq and
     * txTxwl.
     */
    @NonNull
    public final android.widget.LinearLayout txCxtj;
    @NonNull
    public final android.widget.TextView txExpressCompany;
    /**
     * Name kept as written; it takes slot 12, the view with id tx_express_mum.
     */
    @NonNull
    public final android.widget.TextView txExpressMum;
    @NonNull
    public final android.widget.LinearLayout txOnline;
    @NonNull
    public final android.widget.TextView txOrderNumKey;
    @NonNull
    public final android.widget.LinearLayout txPhone;
    @NonNull
    public final android.widget.LinearLayout txQxsq;
    @NonNull
    public final android.widget.TextView txRefundTime;
    @NonNull
    public final android.widget.TextView txRejectionTime;
    @NonNull
    public final android.widget.TextView txReturnCash;
    @NonNull
    public final android.widget.TextView txReturnOrder;
    @NonNull
    public final android.widget.TextView txSendTime;
    @NonNull
    public final android.widget.TextView txShSuccessTime;
    @NonNull
    public final android.widget.TextView txSm;
    @NonNull
    public final android.widget.TextView txThAddress;
    @NonNull
    public final android.widget.TextView txThPhone;
    @NonNull
    public final android.widget.TextView txThReceiver;
    @NonNull
    public final android.widget.TextView txTkpz;
    @NonNull
    public final android.widget.TextView txTukuan;
    @NonNull
    public final android.widget.LinearLayout txTxwl;

    public ActivityCrvPreSaleAfterSaleDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, so the base class never routes a change to onFieldChange.
        super(bindingComponent, root, 0);
        // The 59 must cover slot 58. With a smaller count, reading bindings[58] for kfLayout would
        // throw ArrayIndexOutOfBoundsException.
        final Object[] bindings = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        // The casts are in field-name order, not slot order. Each index must match the slot number
        // in the static table.
        this.btCopyOrderNum = (android.widget.TextView) bindings[34];
        this.btCopyRefundOrderNum = (android.widget.TextView) bindings[22];
        this.kfLayout = (android.widget.RelativeLayout) bindings[58];
        this.llImgs = (android.widget.LinearLayout) bindings[28];
        this.llLogicInfo = (android.widget.LinearLayout) bindings[5];
        this.llProductList = (android.widget.LinearLayout) bindings[23];
        this.llReturnInfo = (android.widget.LinearLayout) bindings[20];
        this.llStateArea = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has served mapBindings and is cleared before setRootTag stores
        // this binding on root.
        this.mboundView0.setTag(null);
        this.physicalBrief = (android.widget.TextView) bindings[9];
        this.physicalIcon = (android.widget.ImageView) bindings[7];
        this.physicalInfo = (android.widget.ImageButton) bindings[8];
        this.physicalInfoLayout = (android.widget.LinearLayout) bindings[6];
        this.physicalTime = (android.widget.TextView) bindings[10];
        // rlCheckRejectTime reads 42 and txCheckRejectTime reads 43, an example of the even/odd
        // row pairing set up in the static table.
        this.rlCheckRejectTime = (android.widget.RelativeLayout) bindings[42];
        this.rlCheckSuccessTime = (android.widget.RelativeLayout) bindings[44];
        this.rlCloseTime = (android.widget.RelativeLayout) bindings[46];
        this.rlExpressInfo = (android.widget.RelativeLayout) bindings[11];
        this.rlOrderNum = (android.widget.RelativeLayout) bindings[31];
        this.rlRefundTime = (android.widget.RelativeLayout) bindings[48];
        this.rlRejectionTime = (android.widget.RelativeLayout) bindings[36];
        this.rlSendTime = (android.widget.RelativeLayout) bindings[40];
        this.rlShSuccessTime = (android.widget.RelativeLayout) bindings[38];
        this.rlThAddress = (android.widget.RelativeLayout) bindings[14];
        this.statusIcon = (android.widget.ImageView) bindings[2];
        this.statusTime = (android.widget.TextView) bindings[4];
        this.thTitle = (android.widget.TextView) bindings[16];
        this.thTitleCopy = (android.widget.TextView) bindings[15];
        this.titleBackLayout = (android.widget.RelativeLayout) bindings[56];
        this.titleLayout = (android.widget.LinearLayout) bindings[55];
        this.titleNameTv = (android.widget.TextView) bindings[57];
        this.tvDdh = (android.widget.TextView) bindings[33];
        this.tvSqsj = (android.widget.TextView) bindings[35];
        this.tvState = (android.widget.TextView) bindings[3];
        this.tvTksm = (android.widget.TextView) bindings[26];
        this.tvTkyy = (android.widget.TextView) bindings[24];
        this.txCheckRejectTime = (android.widget.TextView) bindings[43];
        this.txCheckSuccessTime = (android.widget.TextView) bindings[45];
        this.txCloseTime = (android.widget.TextView) bindings[47];
        // txCxtj reads slot 52 as a LinearLayout, the same type as its field.
        this.txCxtj = (android.widget.LinearLayout) bindings[52];
        this.txExpressCompany = (android.widget.TextView) bindings[13];
        this.txExpressMum = (android.widget.TextView) bindings[12];
        this.txOnline = (android.widget.LinearLayout) bindings[51];
        this.txOrderNumKey = (android.widget.TextView) bindings[32];
        this.txPhone = (android.widget.LinearLayout) bindings[50];
        this.txQxsq = (android.widget.LinearLayout) bindings[53];
        this.txRefundTime = (android.widget.TextView) bindings[49];
        this.txRejectionTime = (android.widget.TextView) bindings[37];
        this.txReturnCash = (android.widget.TextView) bindings[30];
        this.txReturnOrder = (android.widget.TextView) bindings[21];
        this.txSendTime = (android.widget.TextView) bindings[41];
        this.txShSuccessTime = (android.widget.TextView) bindings[39];
        this.txSm = (android.widget.TextView) bindings[25];
        this.txThAddress = (android.widget.TextView) bindings[19];
        this.txThPhone = (android.widget.TextView) bindings[18];
        this.txThReceiver = (android.widget.TextView) bindings[17];
        this.txTkpz = (android.widget.TextView) bindings[27];
        this.txTukuan = (android.widget.TextView) bindings[29];
        this.txTxwl = (android.widget.LinearLayout) bindings[54];
        // Stores this binding on root, so DataBindingUtil can later return it for that view.
        setRootTag(root);
        // Sets the flag and requests the first pass. That pass only clears the mask, because no
        // view has a bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in the mapping below and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero covers both invalidateAll and the all-ones start value. With no nested
            // bindings, nothing else is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored. The method returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, matching the zero observed fields passed to the
        // superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the mask under the lock, which leaves hasPendingBindings false
            // until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityCrvPreSaleAfterSaleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCrvPreSaleAfterSaleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding. root supplies layout
        // parameters, and the view is attached to it only when attachToRoot is true.
        return DataBindingUtil.<ActivityCrvPreSaleAfterSaleDetailBinding>inflate(inflater, com.bellaza.ole.R.layout.activity_crv_pre_sale_after_sale_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCrvPreSaleAfterSaleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCrvPreSaleAfterSaleDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes the view through bind so its tag is checked.
        return bind(inflater.inflate(com.bellaza.ole.R.layout.activity_crv_pre_sale_after_sale_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCrvPreSaleAfterSaleDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCrvPreSaleAfterSaleDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker passes. Any other tag, or null, raises a
        // RuntimeException naming the tag found.
        if (!"layout/activity_crv_pre_sale_after_sale_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCrvPreSaleAfterSaleDetailBinding(bindingComponent, view);
    }
}
