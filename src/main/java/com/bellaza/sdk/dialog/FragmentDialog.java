/*
 * An IDialog implementation that creates one DialogFrag per instance on first use and reuses it
 * afterwards. Each show first checks that the context can host a window. It then updates the
 * message and callback and shows the dialog only if it is not already visible.
 */
package com.bellaza.sdk.dialog;

import android.app.Activity;
import android.content.Context;

/**
 * 页面共用的加载框
 */
public class FragmentDialog implements IDialog {

    private final Context context;
    private DialogFrag dialog;

    public FragmentDialog(Context context) {
        this.context = context;
    }

    /**
     * For an Activity, showing is allowed only while it is neither finishing nor destroyed. Any
     * other context only needs to be non-null.
     */
    private boolean canShow() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    @Override
    public void showProgressDialog(int resId) {
        if (!canShow()) {
            return;
        }
        // Resolves the string resource and shows it without a cancel callback.
        showProgressDialog(context.getString(resId), null);
    }

    @Override
    public void showProgressDialog(String message, DialogFrag.DialogCallBackListerner callBackListerner) {
        if (!canShow()) {
            return;
        }
        if (dialog == null) {
            dialog = new DialogFrag(context);
        }
        dialog.setMessage(message);
        // Replaces the callback on every call. Passing null clears a callback set earlier.
        dialog.setCallBackListerner(callBackListerner);
        // Skips show() when the dialog is already visible, so repeated calls only update the text
        // and callback.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    @Override
    public void dissmissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }
}
