/*
 * A ClickableSpan that forwards its click to an OnTextClickListener and draws without underline.
 */
package com.bellaza.ole.trial.callback;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable span without underline that reports its click to an OnTextClickListener.
 */
public class TextClick extends ClickableSpan {

    /**
     * May be null; the click is then ignored.
     */
    private OnTextClickListener listener;

    public TextClick(OnTextClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onTextClickListen();
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the link colour and underline first, so only the underline is switched off
        // afterwards.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
