/*
 * Sets ScanBuyBlankActivity's im_detil field to the ImageView with id im_detil and clears it again
 * on unbind.
 */
package com.bellaza.ole.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;

public class ScanBuyBlankActivity_ViewBinding implements Unbinder {
    private ScanBuyBlankActivity target;

    @UiThread
    public ScanBuyBlankActivity_ViewBinding(ScanBuyBlankActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanBuyBlankActivity_ViewBinding(ScanBuyBlankActivity target, View source) {
        this.target = target;

        target.im_detil = Utils.findRequiredViewAsType(source, R.id.im_detil, "field 'im_detil'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanBuyBlankActivity target = this.target;
        // The target reference is cleared first, so a second unbind throws instead of silently
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.im_detil = null;
    }
}
