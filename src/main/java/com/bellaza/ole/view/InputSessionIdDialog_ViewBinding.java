/*
 * Holds the ButterKnife view lookups for InputSessionIdDialog. The constructors find the three
 * views by id and assign them to the dialog's fields, and unbind clears those fields again. The
 * one-argument constructor searches the dialog window's decor view.
 */
package com.bellaza.ole.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class InputSessionIdDialog_ViewBinding implements Unbinder {
    private InputSessionIdDialog target;

    @UiThread
    public InputSessionIdDialog_ViewBinding(InputSessionIdDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputSessionIdDialog_ViewBinding(InputSessionIdDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field in the message, if the id is missing or the view
        // has another type.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", TextView.class);
        target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputSessionIdDialog target = this.target;
        // A second unbind call throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.confirm = null;
        target.cancle = null;
    }
}
