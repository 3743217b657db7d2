package com.bellaza.ole.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView whose letters are spread apart: setSpacing takes the gap between letters in sp, and it
 * stays in force for every text set afterwards.
 */
public class LetterSpacingTextView extends TextView {

    private float spacing = 0;

    public LetterSpacingTextView(Context context) {
        super(context);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LetterSpacingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getSpacing() {
        return spacing;
    }

    public void setSpacing(float spacing) {
        this.spacing = spacing;
        applySpacing();
    }

    private void applySpacing() {
        // letterSpacing is in ems; the spacing value is a gap in pixels-per-sp, so scale by text size
        float textSize = getTextSize();
        if (textSize > 0) {
            setLetterSpacing(spacing * getResources().getDisplayMetrics().scaledDensity / textSize);
        }
    }
}
