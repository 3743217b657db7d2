/*
 * Connects a NewRegistSuccessActivity to its layout. The constructor fills the three image and
 * button fields and gives goMain, title_iv_1 and tv_back debouncing listeners that all call
 * target.onViewClicked. unbind clears those fields, detaches the listeners and forgets the
 * activity. ButterKnife.bind(this) in the activity's onCreate hands this class the activity
 * together with its decor view.
 */
package com.bellaza.ole.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class NewRegistSuccessActivity_ViewBinding implements Unbinder {
    private NewRegistSuccessActivity target;

    private View view2131297280;
    private View view2131298950;
    private View view2131299091;

    @UiThread
    public NewRegistSuccessActivity_ViewBinding(NewRegistSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewRegistSuccessActivity_ViewBinding(final NewRegistSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.regist_arrow_iv = Utils.findRequiredViewAsType(source, R.id.regist_arrow_iv, "field 'regist_arrow_iv'", ImageView.class);
        target.ivSucceed = Utils.findRequiredViewAsType(source, R.id.iv_succeed, "field 'ivSucceed'", ImageView.class);
        // goMain needs both a field and a listener, so the untyped view is kept for unbind and
        // cast separately for the field; a missing id or a wrong type throws here.
        view = Utils.findRequiredView(source, R.id.goMain, "field 'goMain' and method 'onViewClicked'");
        target.goMain = Utils.castView(view, R.id.goMain, "field 'goMain'", Button.class);
        view2131297280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls through the captured constructor parameter, which unbind cannot null, so
                // detaching the listener is what stops later calls.
                target.onViewClicked(p0);
            }
        });
        // title_iv_1 and tv_back get listeners only, so the activity has no field for them that
        // unbind would need to null.
        view = Utils.findRequiredView(source, R.id.title_iv_1, "method 'onViewClicked'");
        view2131298950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view2131299091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRegistSuccessActivity target = this.target;
        // A second unbind is rejected, because the view fields it would detach are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.regist_arrow_iv = null;
        target.ivSucceed = null;
        target.goMain = null;

        view2131297280.setOnClickListener(null);
        view2131297280 = null;
        view2131298950.setOnClickListener(null);
        view2131298950 = null;
        view2131299091.setOnClickListener(null);
        view2131299091 = null;
    }
}
