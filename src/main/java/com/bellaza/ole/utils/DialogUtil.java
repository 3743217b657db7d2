package com.bellaza.ole.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.bellaza.ole.R;
import com.bellaza.sdk.dialog.AlertDialog;
import com.bellaza.sdk.dialog.FragmentDialog;
import com.bellaza.sdk.dialog.IDialog;
import com.bellaza.sdk.utils.TextUtil;

/**
 * AlertDiaLog Builder
 */


public class DialogUtil {
    /**
     * Needs to be volatile so the double-checked locking in getInstance() never publishes a
     * half-built instance.
     */
    private volatile static DialogUtil dialogUtil;
    /**
     * The progress dialog shown last, built on the context it was shown for.
     */
    private IDialog dialog;

    public static DialogUtil getInstance() {
        if (dialogUtil == null) {
            synchronized (DialogUtil.class) {
                if (dialogUtil == null) {
                    dialogUtil = new DialogUtil();
                }
            }
        }
        return dialogUtil;
    }

    private DialogUtil() {

    }

    /**
     * LoadDialog
     */
    public void showProgressDialog(Context mContext) {
        // A dialog shown before is dismissed, and the dialog is built again on this context.
        if (dialog != null) {
            dialog.dissmissDialog();
        }
        dialog = new FragmentDialog(mContext);
        dialog.showProgressDialog(R.string.waiting);
    }

    /**
     * Dismiss LoadDialog
     */
    public void dissmissDialog() {
        // Does nothing if no progress dialog is held. The dialog, and the screen it was built on,
        // is let go.
        if (dialog != null) {
            dialog.dissmissDialog();
            dialog = null;
        }
    }

    /**
     * AlertDialog
     *
     * @param context
     * @param title         title
     * @param message       message
     * @param yes           yesBtn text
     * @param no            noBtn text
     * @param yesLister     positive Click
     * @param noLister      negative Click
     */
    public static void showAlertDialog(Context context, String title, String message, String yes, String no,
                                       DialogInterface.OnClickListener yesLister, DialogInterface.OnClickListener noLister) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // An empty title is left out. An empty message or button text falls back to "" or the
        // default confirm and cancel labels.
        if (!TextUtil.isEmpty(title))
            builder.setTitle(title);
        if (TextUtil.isEmpty(message))
            message = "";
        if (TextUtil.isEmpty(yes))
            yes = "确定";
        if (TextUtil.isEmpty(no))
            no = "取消";

        builder.setMessage(message);
        builder.setPositiveButton(yes, yesLister);
        builder.setNegativeButton(no, noLister);

        // Each call builds a separate dialog; the shared progress dialog is not used.
        builder.create().show();
    }
}
