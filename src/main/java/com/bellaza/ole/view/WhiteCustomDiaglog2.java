/*
 * Uses CustomDiaglog on its own layout with a title and two buttons. It always passes a null
 * subtitle and allows cancel by touching outside.
 */
package com.bellaza.ole.view;

import android.content.Context;

import com.bellaza.ole.R;

/**
 * 白底确认框（注销等需二次确认的操作）：标题、取消与确认两个按钮
 */
public class WhiteCustomDiaglog2 extends CustomDiaglog {

    public WhiteCustomDiaglog2(Context context, String title, String cancelText, String confirmText) {
        super(context, R.layout.white_custom_diaglog_2, title, null, cancelText, confirmText, true);
    }

    /**
     * 此布局没有正文
     */
    @Override
    protected void showContent(String content) {
    }
}
