/*
 * Subclasses the platform AlertDialog and adds its own Builder. The Builder collects a title, a
 * message and up to two buttons. create builds a new dialog on each call and applies only what was
 * set.
 */
package com.bellaza.sdk.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认提示框
 */
public class AlertDialog extends android.app.AlertDialog {

    /**
     * Protected, so outside code gets instances through Builder.create.
     */
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {

        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call returns a new dialog, so one Builder can produce several.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            // The title is applied only when it is non-null. The message is always applied, even
            // when null.
            if (title != null) {
                dialog.setTitle(title);
            }
            dialog.setMessage(message);
            // Each button is added only when its text is non-null. A null listener still gives a
            // button that closes the dialog.
            if (positiveText != null) {
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            return dialog;
        }
    }
}
