/*
 * Connects PickUpConfirmOrderActivity's fields to the views of its layout and routes three views'
 * clicks to the activity. The constructor looks up each view by id and fails at once with an
 * exception naming the field if one is absent or of the wrong type. The total-row layout, the
 * submit button and the deduction-details layout also get listeners that call onViewClicked with
 * the clicked view. unbind undoes both steps: it nulls the activity's fields and detaches the
 * three listeners, so it may run only once, after the constructor.
 */
package com.bellaza.ole.pay.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class PickUpConfirmOrderActivity_ViewBinding implements Unbinder {
    private PickUpConfirmOrderActivity target;

    /**
     * The three clickable views are kept here, apart from the activity's fields, so unbind can
     * still remove their listeners after those fields are nulled.
     */
    private View confirmOrderHjLayoutView;
    private View confirmOrderSubmitBtnView;
    private View confirmOrderDkxxLayoutView;

    @UiThread
    public PickUpConfirmOrderActivity_ViewBinding(PickUpConfirmOrderActivity target) {
        // Uses the window's decor view as the root, so setContentView must have run already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickUpConfirmOrderActivity_ViewBinding(final PickUpConfirmOrderActivity target, View source) {
        // The target is dereferenced for every view, so it must be non-null.
        this.target = target;

        target.rvContainer = Utils.findRequiredViewAsType(source, R.id.rv_container, "field 'rvContainer'", RecyclerView.class);
        // Views with only a field and no click method go through findRequiredViewAsType, which
        // does the lookup and the type check in one step.
        target.confirmOrderIc3 = Utils.findRequiredViewAsType(source, R.id.confirm_order_ic3, "field 'confirmOrderIc3'", ImageView.class);
        target.confirmOrderAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_amount, "field 'confirmOrderAmount'", TextView.class);
        target.confirmOrderYh = Utils.findRequiredViewAsType(source, R.id.confirm_order_yh, "field 'confirmOrderYh'", TextView.class);
        target.confirmOrderYf = Utils.findRequiredViewAsType(source, R.id.confirm_order_yf, "field 'confirmOrderYf'", TextView.class);
        // findRequiredView returns a plain View; castView then checks the type separately, so the
        // untyped view stays available for the listener below.
        View hjLayout = Utils.findRequiredView(source, R.id.confirm_order_hj_layout, "field 'confirmOrderHjLayout' and method 'onViewClicked'");
        target.confirmOrderHjLayout = Utils.castView(hjLayout,
                R.id.confirm_order_hj_layout, "field 'confirmOrderHjLayout'", RelativeLayout.class);
        confirmOrderHjLayoutView = hjLayout;
        // Debouncing listeners filter rapid repeat clicks. Since all three views share one
        // handler, onViewClicked must tell them apart by the view it receives.
        confirmOrderHjLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View submitBtn = Utils.findRequiredView(source, R.id.confirm_order_submit_btn,
                "field 'confirmOrderSubmitBtn' and method 'onViewClicked'");
        target.confirmOrderSubmitBtn = Utils.castView(submitBtn, R.id.confirm_order_submit_btn,
                "field 'confirmOrderSubmitBtn'", TextView.class);
        confirmOrderSubmitBtnView = submitBtn;
        confirmOrderSubmitBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.confirmOrderBottomLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_bottom_layout, "field 'confirmOrderBottomLayout'", LinearLayout.class);
        // Each deduction row is bound as a pair: the amount label and the layout that holds it.
        target.confirmOrderDkxxYhqAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yhq_amount, "field 'confirmOrderDkxxYhqAmount'", TextView.class);
        target.confirmOrderDkxxYhqLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yhq_layout, "field 'confirmOrderDkxxYhqLayout'", RelativeLayout.class);

        target.confirmOrderDkxxJfdxAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_jfdx_amount, "field 'confirmOrderDkxxJfdxAmount'", TextView.class);
        target.confirmOrderDkxxJfdxLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_jfdx_layout, "field 'confirmOrderDkxxJfdxLayout'", RelativeLayout.class);

        target.confirmOrderDkxxLpkzfAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_lpkzf_amount, "field 'confirmOrderDkxxLpkzfAmount'", TextView.class);
        target.confirmOrderDkxxLpkzfLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_lpkzf_layout, "field 'confirmOrderDkxxLpkzfLayout'", RelativeLayout.class);

        target.confirmOrderDkxxHdyjAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_hdyj_amount, "field 'confirmOrderDkxxHdyjAmount'", TextView.class);
        target.confirmOrderDkxxHdyjLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_hdyj_layout, "field 'confirmOrderDkxxHdyjLayout'", RelativeLayout.class);
        target.confirmOrderDkxxYfAmount = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yf_amount, "field 'confirmOrderDkxxYfAmount'", TextView.class);
        target.confirmOrderDkxxYfLayout = Utils.findRequiredViewAsType(source, R.id.confirm_order_dkxx_yf_layout, "field 'confirmOrderDkxxYfLayout'", RelativeLayout.class);
        View dkxxLayout = Utils.findRequiredView(source, R.id.confirm_order_dkxx_layout,
                "field 'confirmOrderDkxxLayout' and method 'onViewClicked'");
        target.confirmOrderDkxxLayout = Utils.castView(dkxxLayout, R.id.confirm_order_dkxx_layout,
                "field 'confirmOrderDkxxLayout'", RelativeLayout.class);
        confirmOrderDkxxLayoutView = dkxxLayout;
        confirmOrderDkxxLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The contact rows are looked up under ids that differ from their field names, so renaming
        // either the fields or the ids must keep this mapping.
        target.confirmOrderUserLayout = Utils.findRequiredViewAsType(source, R.id.rl_delivery_users_container, "field 'confirmOrderUserLayout'", RelativeLayout.class);
        target.confirmOrderPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_delivery_phones_container, "field 'confirmOrderPhoneLayout'", RelativeLayout.class);

        // line is bound as a plain View with no type check; phone and user are editable fields.
        target. line= Utils.findRequiredView(source, R.id.order_line, "field 'line'");
        target. phone=  Utils.findRequiredViewAsType(source, R.id.tv_delivery_phone, "field 'phone'", EditText.class);
        target. user=  Utils.findRequiredViewAsType(source, R.id.tv_delivery_user, "field 'user'", EditText.class);
    }

    /**
     * Subclasses overriding unbind must call this version, as the annotation requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads and clears the target first, so a second call throws instead of nulling the fields
        // twice.
        PickUpConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContainer = null;
        target.confirmOrderIc3 = null;
        target.confirmOrderAmount = null;
        target.confirmOrderYh = null;
        target.confirmOrderYf = null;
        target.confirmOrderHjLayout = null;
        target.confirmOrderSubmitBtn = null;
        target.confirmOrderBottomLayout = null;
        target.confirmOrderDkxxYhqAmount = null;
        target.confirmOrderDkxxYhqLayout = null;

        target.confirmOrderDkxxJfdxAmount = null;
        target.confirmOrderDkxxJfdxLayout = null;

        target.confirmOrderDkxxLpkzfAmount = null;
        target.confirmOrderDkxxLpkzfLayout = null;

        target.confirmOrderDkxxHdyjAmount = null;
        target.confirmOrderDkxxHdyjLayout = null;
        target.confirmOrderDkxxYfAmount = null;
        target.confirmOrderDkxxYfLayout = null;
        target.confirmOrderDkxxLayout = null;
        target. confirmOrderUserLayout=null;
        target. confirmOrderPhoneLayout=null;

        target.line=null;
        target.phone=null;
        target. user=null;


        // Detaching the listeners drops their references to the activity, which were captured
        // through the final target parameter, so the views no longer keep it reachable. The three
        // view fields are then nulled too.
        confirmOrderHjLayoutView.setOnClickListener(null);
        confirmOrderHjLayoutView = null;
        confirmOrderSubmitBtnView.setOnClickListener(null);
        confirmOrderSubmitBtnView = null;
        confirmOrderDkxxLayoutView.setOnClickListener(null);
        confirmOrderDkxxLayoutView = null;
    }
}
