/*
 * Binds the dialog's title and content text views by id and routes taps on the close icon to
 * onViewClicked through a debouncing click listener. unbind clears both fields and removes that
 * listener.
 */
package com.bellaza.ole.memberclass.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class SignInRuleDescriptionDialog_ViewBinding implements Unbinder {
    private SignInRuleDescriptionDialog target;

    private View ivCloseView;

    @UiThread
    public SignInRuleDescriptionDialog_ViewBinding(final SignInRuleDescriptionDialog target, View source) {
        this.target = target;

        View view;
        // Lookups throw, naming the field or method, when an id is absent from the inflated
        // layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignInRuleDescriptionDialog target = this.target;
        // unbind may run only once; target is set to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;

        // Detaching the listener drops its reference to the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
