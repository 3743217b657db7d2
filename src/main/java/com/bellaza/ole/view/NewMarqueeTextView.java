/*
 * Text view that always reports itself as focused, so marquee scrolling, which runs only on
 * focused or selected views, can run without real focus.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NewMarqueeTextView extends TextView {
    public NewMarqueeTextView(Context context) {
        super(context);

    }

    public NewMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public NewMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
