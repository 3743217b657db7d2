/*
 * A WebView exposes this object to page script. Each method hands its raw string argument to the
 * JsCallbackLister given at construction and does nothing when that lister is null; no argument is
 * parsed here. Only methods annotated with @JavascriptInterface can be called from script. They
 * run on a WebView background thread, not the main thread, so the lister must switch threads
 * before it touches views.
 */
package com.bellaza.ole.base.web;

import android.webkit.JavascriptInterface;

/**
 * 注入网页的 JS 对象：页面脚本的每个调用原样转给 JsCallbackLister
 */
public class JSHook {

    /**
     * The lister is final and set only in the constructor, so a null check on each call is enough;
     * a null lister turns every script call into a no-op.
     */
    private final JsCallbackLister lister;

    public JSHook(JsCallbackLister lister) {
        this.lister = lister;
    }

    @JavascriptInterface
    public void setProperties(String properties) {
        if (lister != null) {
            lister.setProperties(properties);
        }
    }

    @JavascriptInterface
    public void handleCollect(String properties) {
        if (lister != null) {
            lister.handleCollect(properties);
        }
    }

    @JavascriptInterface
    public void toSegue(String properties) {
        if (lister != null) {
            lister.toSegue(properties);
        }
    }

    @JavascriptInterface
    public void jsToOcWithPrams(String properties) {
        if (lister != null) {
            lister.jsToOcWithPrams(properties);
        }
    }

    @JavascriptInterface
    public void toogleLoading(String properties) {
        if (lister != null) {
            lister.toogleLoading(properties);
        }
    }

    @JavascriptInterface
    public void showToast(String properties) {
        if (lister != null) {
            lister.showToast(properties);
        }
    }

    @JavascriptInterface
    public void showPictureCollection(String properties) {
        if (lister != null) {
            lister.showPictureCollection(properties);
        }
    }

    @JavascriptInterface
    public void fetch(String properties) {
        if (lister != null) {
            lister.fetch(properties);
        }
    }

    @JavascriptInterface
    public void getCurrentPosition(String properties) {
        if (lister != null) {
            lister.getCurrentPosition(properties);
        }
    }

    @JavascriptInterface
    public void actionEvent(String properties) {
        if (lister != null) {
            lister.actionEvent(properties);
        }
    }

    @JavascriptInterface
    public void goTo(String properties) {
        if (lister != null) {
            lister.goTo(properties);
        }
    }
}
