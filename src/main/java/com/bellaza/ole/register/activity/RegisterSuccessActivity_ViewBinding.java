/*
 * Uses ButterKnife to bind a RegisterSuccessActivity's two EditText fields and its bindBtn from
 * the layout, and sends clicks on four views to the activity's onViewClicked. The constructor
 * finds each required view by id and keeps every clickable view in a field so that unbind can
 * detach its listener later. unbind clears all of these references and can run only once after
 * construction.
 */
package com.bellaza.ole.register.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class RegisterSuccessActivity_ViewBinding implements Unbinder {
    private RegisterSuccessActivity target;

    private View view7f090098;
    private View view7f0908af;
    private View view7f0905e8;
    private View view7f0903ba;

    @UiThread
    public RegisterSuccessActivity_ViewBinding(RegisterSuccessActivity target) {
        // The one-argument form searches from the window's decor view, so the activity's content
        // view must already be set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterSuccessActivity_ViewBinding(final RegisterSuccessActivity target, View source) {
        this.target = target;

        target.username_edt = Utils.findRequiredViewAsType(source, R.id.username_edt, "field 'username_edt'", EditText.class);
        target.userident_edt = Utils.findRequiredViewAsType(source, R.id.userident_edt, "field 'userident_edt'", EditText.class);
        // bindBtn is both a field and a click source, so it is found once as a plain View and then
        // cast, and that same instance is kept for removing the listener.
        View view = Utils.findRequiredView(source, R.id.bindBtn, "field 'bindBtn' and method 'onViewClicked'");
        target.bindBtn = Utils.castView(view, R.id.bindBtn, "field 'bindBtn'", Button.class);
        view7f090098 = view;
        // DebouncingOnClickListener ignores clicks that come in too soon after an earlier one;
        // every listener passes on the clicked view so onViewClicked can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // title_iv_1, name_clear and idcard_clear only get click handlers and have no field in
        // target, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
        view7f0908af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.name_clear, "method 'onViewClicked'");
        view7f0905e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.idcard_clear, "method 'onViewClicked'");
        view7f0903ba = view;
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
        RegisterSuccessActivity target = this.target;
        // A second unbind throws instead of doing nothing, because the first call already cleared
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.username_edt = null;
        target.userident_edt = null;
        target.bindBtn = null;

        // Each listener is cleared before the view reference is dropped, so the views stop holding
        // anonymous listeners that capture target.
        view7f090098.setOnClickListener(null);
        view7f090098 = null;
        view7f0908af.setOnClickListener(null);
        view7f0908af = null;
        view7f0905e8.setOnClickListener(null);
        view7f0905e8 = null;
        view7f0903ba.setOnClickListener(null);
        view7f0903ba = null;
    }
}
