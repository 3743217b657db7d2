/*
 * A ButterKnife binder for BindIdCardActivity that looks up four views by id in a source view and
 * stores them in the activity's fields. unbind later nulls those fields and drops the activity
 * reference.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.view.DelEditText;

public class BindIdCardActivity_ViewBinding implements Unbinder{

    private BindIdCardActivity target;

    @UiThread
    public BindIdCardActivity_ViewBinding(BindIdCardActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindIdCardActivity_ViewBinding(BindIdCardActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
        // layout mismatch fails here rather than later.
        target.auth_name_edt = Utils.findRequiredViewAsType(source, R.id.auth_name_edt, "field 'auth_name_edt'", DelEditText.class);
        target.auth_card_edt = Utils.findRequiredViewAsType(source, R.id.auth_card_edt, "field 'auth_card_edt'", DelEditText.class);
        target.next_btn = Utils.findRequiredViewAsType(source, R.id.next_btn, "field 'next_btn'", Button.class);
        target.tx_error = Utils.findRequiredViewAsType(source, R.id.tx_error, "field 'tx_error'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindIdCardActivity target = this.target;
        // unbind may run only once. A second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the stored reference first, then nulls the fields through the local copy.
        this.target = null;

        target.auth_name_edt = null;
        target.auth_card_edt = null;
        target.next_btn = null;
        target.tx_error = null;
    }
}
