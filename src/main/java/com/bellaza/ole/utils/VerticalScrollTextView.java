package com.bellaza.ole.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 搜索框里上下轮播的热词，行为同 NewVerticalScrollTextView
 */
public class VerticalScrollTextView extends NewVerticalScrollTextView {

    public VerticalScrollTextView(Context context) {
        super(context);
    }

    public VerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
