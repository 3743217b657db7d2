/*
 * Uses CustomDiaglog on the white layout and routes the subtitle into the bound dialog_titles view
 * through showContent. The short constructor passes no subtitle and allows cancel by touching
 * outside.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.widget.TextView;

import com.bellaza.ole.R;

import butterknife.BindView;

/**
 * 白底提示框：标题、可选的副标题、取消与确认两个按钮
 */
public class WhiteCustomDiaglog extends CustomDiaglog {

    /**
     * Bound by ButterKnife to R.id.dialog_titles in dialog_white_custom. showContent writes the
     * subtitle here.
     */
    @BindView(R.id.dialog_titles)
    public TextView dialog_titles;

    public WhiteCustomDiaglog(Context context, String title, String cancelText, String confirmText) {
        this(context, title, null, cancelText, confirmText, true);
    }

    public WhiteCustomDiaglog(Context context, String title, String subTitle, String cancelText, String confirmText, boolean canceledOnTouchOutside) {
        super(context, R.layout.dialog_white_custom, title, subTitle, cancelText, confirmText, canceledOnTouchOutside);
    }

    /**
     * 副标题为空时隐藏副标题
     */
    @Override
    protected void showContent(String subTitle) {
        showText(dialog_titles, subTitle);
    }
}
