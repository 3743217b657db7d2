/*
 * Looks up a WebViewFragment's seven view fields by id in a root view and later clears them. Call
 * unbind at most once, because a second call throws.
 */
package com.bellaza.ole.information.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class WebViewFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind runs; null marks the bindings as already cleared.
     */
    private WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if source lacks the id or the view has a different class,
        // so a layout missing any of these views fails here.
        target.baseWebView = Utils.findRequiredViewAsType(source, R.id.baseWebView, "field 'baseWebView'", BaseWebView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom'", LinearLayout.class);
        target.plTxt = Utils.findRequiredViewAsType(source, R.id.pl_txt, "field 'plTxt'", TextView.class);
        target.scTxt = Utils.findRequiredViewAsType(source, R.id.sc_txt, "field 'scTxt'", TextView.class);
        target.dzTxt = Utils.findRequiredViewAsType(source, R.id.dz_txt, "field 'dzTxt'", TextView.class);
        target.scIbtn = Utils.findRequiredViewAsType(source, R.id.sc_image, "field 'scIbtn'", ImageButton.class);
        target.dzIbtn = Utils.findRequiredViewAsType(source, R.id.dz_image, "field 'dzIbtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind call hits the check above.
        this.target = null;

        // Dropping these references keeps the fragment from holding the old views.
        target.baseWebView = null;
        target.bottom = null;
        target.plTxt = null;
        target.scTxt = null;
        target.dzTxt = null;
        target.scIbtn = null;
        target.dzIbtn = null;
    }
}
