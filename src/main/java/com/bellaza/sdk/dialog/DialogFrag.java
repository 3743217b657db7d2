/*
 * A loading dialog built in code, with a spinner above a centred message inside 20dp padding.
 * Touching outside does not close it. A cancel, such as the back key, is passed to the optional
 * callback through the dialog's OnCancelListener.
 */
package com.bellaza.sdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框本体：转圈 + 文字
 */
public class DialogFrag extends Dialog {

    /**
     * 用户取消加载框时回调
     */
    public interface DialogCallBackListerner {
        void onCancel();
    }

    private final TextView messageView;
    private DialogCallBackListerner callBackListerner;

    public DialogFrag(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 20dp to pixels by density. For example, at density 2 this is 40 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        layout.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The listener is read when the cancel happens, so the most recently set one is
                // called.
                if (callBackListerner != null) {
                    callBackListerner.onCancel();
                }
            }
        });
    }

    public void setMessage(String message) {
        // A null message is shown as empty text.
        messageView.setText(message == null ? "" : message);
    }

    public void setCallBackListerner(DialogCallBackListerner callBackListerner) {
        this.callBackListerner = callBackListerner;
    }
}
