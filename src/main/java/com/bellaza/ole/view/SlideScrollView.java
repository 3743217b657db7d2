/*
 * A ScrollView subclass that adds no behaviour. Its three constructors only forward to ScrollView,
 * so it can be created in code or inflated from XML.
 */
package com.bellaza.ole.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 竖向滚动的内容容器（权益页整页内容）
 */
public class SlideScrollView extends ScrollView {

    public SlideScrollView(Context context) {
        super(context);
    }

    public SlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
