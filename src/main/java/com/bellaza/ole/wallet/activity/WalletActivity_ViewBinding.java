/*
 * ButterKnife view binding for WalletActivity: the constructor finds each required view by id in
 * the source view, casts it into the matching activity field and gives three of them debounced
 * click listeners that forward to onViewClick. unbind then clears every field and detaches those
 * listeners, and can succeed only once.
 */
package com.bellaza.ole.wallet.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

/**
 * description：钱包
 **/
public class WalletActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private WalletActivity target;
    /**
     * The clickable views are kept separately so unbind can remove their listeners after the
     * target fields are nulled.
     */
    private View llYhqView;
    private View llPointView;
    private View txBindCardView;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        // Binds against the window's decor view, so it only works once the activity's content view
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(final WalletActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from the layout; the description names both the field and the
        // click method so the error points at what needs it.
        view = Utils.findRequiredView(source, R.id.ll_yhq, "field 'll_yhq' and method 'onViewClick'");
        target.ll_yhq = Utils.castView(view, R.id.ll_yhq, "field 'll_yhq'", LinearLayout.class);
        llYhqView = view;
        // The debouncing listener drops clicks that arrive right after another, so a double tap
        // opens a screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_point, "field 'll_point' and method 'onViewClick'");
        target.ll_point = Utils.castView(view, R.id.ll_point, "field 'll_point'", LinearLayout.class);
        llPointView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // Views without click handling are found and cast in one step and throw the same way if
        // missing.
        target.tx_point = Utils.findRequiredViewAsType(source, R.id.tx_point, "field 'tx_point'", TextView.class);
        target.rl_normal_user = Utils.findRequiredViewAsType(source, R.id.rl_normal_user, "field 'rl_normal_user'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tx_bind_card, "field 'tx_bind_card' and method 'onViewClick'");
        target.tx_bind_card = Utils.castView(view, R.id.tx_bind_card, "field 'tx_bind_card'", TextView.class);
        txBindCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rl_member = Utils.findRequiredViewAsType(source, R.id.rl_member, "field 'rl_member'", RelativeLayout.class);
        target.im_barcode = Utils.findRequiredViewAsType(source, R.id.im_barcode, "field 'im_barcode'", ImageView.class);
        target.im_qr_code = Utils.findRequiredViewAsType(source, R.id.im_qr_code, "field 'im_qr_code'", ImageView.class);
        target.ll_refresh = Utils.findRequiredViewAsType(source, R.id.ll_refresh, "field 'll_refresh'", LinearLayout.class);
        target.tx_point_two = Utils.findRequiredViewAsType(source, R.id.tx_point_two, "field 'tx_point_two'", TextView.class);
        target.tx_member_card = Utils.findRequiredViewAsType(source, R.id.tx_member_card, "field 'tx_member_card'", TextView.class);
        target.tx_show_number = Utils.findRequiredViewAsType(source, R.id.tx_show_number, "field 'tx_show_number'", TextView.class);
        target.tx_refresh = Utils.findRequiredViewAsType(source, R.id.tx_refresh, "field 'tx_refresh'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the state reads as unbound even if a later step throws.
        this.target = null;

        target.ll_yhq = null;
        target.ll_point = null;
        target.tx_point = null;
        target.rl_normal_user = null;
        target.tx_bind_card = null;
        target.rl_member = null;
        target.im_barcode = null;
        target.im_qr_code = null;
        target.ll_refresh = null;
        target.tx_point_two = null;
        target.tx_member_card = null;
        target.tx_show_number = null;
        target.tx_refresh = null;

        // Removing the listeners releases the anonymous classes that hold the activity.
        llYhqView.setOnClickListener(null);
        llYhqView = null;
        llPointView.setOnClickListener(null);
        llPointView = null;
        txBindCardView.setOnClickListener(null);
        txBindCardView = null;
    }
}
