/*
 * ButterKnife binding for ScanBuyActivity. The constructor finds the progress bar and web view by
 * id, requiring each to exist, and stores them in the activity's fields. It also routes
 * title_back_layout clicks to onViewClicked through a debouncing listener. unbind clears those
 * fields and the click listener.
 */
package com.bellaza.ole.personalcenter.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellaza.ole.R;
import com.bellaza.ole.base.BaseWebView;

public class ScanBuyActivity_ViewBinding implements Unbinder {
    private ScanBuyActivity target;

    private View titleBackLayoutView;

    @UiThread
    public ScanBuyActivity_ViewBinding(ScanBuyActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanBuyActivity_ViewBinding(final ScanBuyActivity target, View source) {
        this.target = target;

        View view;
        target.pg = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'pg'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", BaseWebView.class);
        view = Utils.findRequiredView(source, R.id.title_back_layout, "method 'onViewClicked'");
        titleBackLayoutView = view;
        // A debouncing listener drops rapid repeat taps, so onViewClicked is not run twice in a
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanBuyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.pg = null;
        target.webView = null;

        titleBackLayoutView.setOnClickListener(null);
        titleBackLayoutView = null;
    }
}
