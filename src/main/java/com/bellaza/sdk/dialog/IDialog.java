/*
 * The contract for loading dialogs: show one by string resource or by message with a cancel
 * callback, dismiss it, and ask whether it is showing.
 */
package com.bellaza.sdk.dialog;

/**
 * 加载框
 */
public interface IDialog {

    void showProgressDialog(int resId);

    void showProgressDialog(String message, DialogFrag.DialogCallBackListerner callBackListerner);

    void dissmissDialog();

    boolean isShow();
}
