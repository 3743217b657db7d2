package com.bellaza.ole.trial.callback;

/**
 * Click on a clickable span of a text (see TextClick).
 */
public interface OnTextClickListener {
    void onTextClickListen();
}
