/*
 * Binding helper that ButterKnife uses for AgreemenUpdateDialog. The constructor looks up each
 * view by id under a source view, checks its class and stores it in the dialog's package-private
 * fields. unbind nulls those fields and may be called only once. The dialog binds through
 * ButterKnife.bind with its inflated content view as the source.
 */
package com.bellaza.ole.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class AgreemenUpdateDialog_ViewBinding implements Unbinder {
    private AgreemenUpdateDialog target;

    /**
     * Uses the window's decor view as the root for the lookup, so the content view must already be
     * set on the dialog.
     */
    @UiThread
    public AgreemenUpdateDialog_ViewBinding(AgreemenUpdateDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreemenUpdateDialog_ViewBinding(AgreemenUpdateDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another class, so the layout must contain all eleven ids.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.agree_layout = Utils.findRequiredViewAsType(source, R.id.agree_layout, "field 'agree_layout'", LinearLayout.class);
        target.agree_iv = Utils.findRequiredViewAsType(source, R.id.agree_iv, "field 'agree_iv'", CheckBox.class);
        target.ll_new_agree = Utils.findRequiredViewAsType(source, R.id.ll_new_agree, "field 'll_new_agree'", LinearLayout.class);
        target.tx_one = Utils.findRequiredViewAsType(source, R.id.tx_one, "field 'tx_one'", TextView.class);
        target.tx_two = Utils.findRequiredViewAsType(source, R.id.tx_two, "field 'tx_two'", TextView.class);
        target.tx_three = Utils.findRequiredViewAsType(source, R.id.tx_three, "field 'tx_three'", TextView.class);
        target.tx_four = Utils.findRequiredViewAsType(source, R.id.tx_four, "field 'tx_four'", TextView.class);
        target.tx_five = Utils.findRequiredViewAsType(source, R.id.tx_five, "field 'tx_five'", TextView.class);
        target.bt_click = Utils.findRequiredViewAsType(source, R.id.bt_click, "field 'bt_click'", TextView.class);
        target.im_close = Utils.findRequiredViewAsType(source, R.id.im_close, "field 'im_close'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AgreemenUpdateDialog target = this.target;
        // A second unbind throws rather than passing quietly, because the first call cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what lets a repeat call be detected.
        this.target = null;

        target.content = null;
        target.agree_layout = null;
        target.agree_iv = null;
        target.ll_new_agree = null;
        target.tx_one = null;
        target.tx_two = null;
        target.tx_three = null;
        target.tx_four = null;
        target.tx_five = null;
        target.bt_click = null;
        target.im_close = null;
    }
}
